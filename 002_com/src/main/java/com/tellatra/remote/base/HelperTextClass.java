/*
 * Shared UI constants: three gray shades, status labels, HTML prompts asking whether to save an
 * unsaved device or preset, and two restore action strings.
 */
package com.tellatra.remote.base;

import java.awt.Color;

public class HelperTextClass {
    //####### GLOBAL VARIABLES #######
    public static final Color WHITE_COLOR = new Color(228,228,228);
    public static final Color GRAY_COLOR = new Color(175,175,175);
    public static final Color BORDER_COLOR = new Color(102,102,102);
    public static final String STATUS_LOADED = "Loaded";
    public static final String STATUS_CHANGED = "Changed";
    public static final String STATUS_SAVED = "Saved";
    public static final String STATUS_PREVIEW = "Preview";
    public static final String UNSAVED_DEVICE = "<HTML><p>You have not saved the current device. Do you want to save it first ? </p></HTML>";
    public static final String UNSAVED_PRESET = "<HTML><p>You have not saved the current preset. Do you want to save it first ? </p></HTML>";
    public static final String RestoreDefaults = "restoredefaults";
    public static final String RestoreBackup = "restorebackup";

}
