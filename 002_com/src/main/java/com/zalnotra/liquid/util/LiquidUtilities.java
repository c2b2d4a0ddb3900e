package com.zalnotra.liquid.util;

import java.awt.FontMetrics;

/**
 Utility class with common text code.
 */

public class LiquidUtilities {

    /**
     String to display when width of label is to small to fit full text.
     */
    public static final String CLIP_STRING = "...";

    public LiquidUtilities() {
    }

    public static int stringWidth(FontMetrics fm, String string) {
        return fm.stringWidth(string);
    }

    /**
     Clips the passed in String to the space provided.
     */
    public static String clipStringIfNecessary(FontMetrics fm,
                                               String string, int availTextWidth) {
        // Null or empty input gives an empty string rather than a bare "...".
        if (string == null || string.length() == 0) {
            return "";
        }
        int textWidth = stringWidth(fm, string);
        if (textWidth > availTextWidth) {
            return clipString(fm, string, availTextWidth);
        }
        return string;
    }

    /**
     Clips the passed in String to the space provided. NOTE: this assumes
     the width available is less than the width of the string, if the
     width of the string is less than the available space this will
     blindly append "..." to the string and return a bogus string.
     */
    public static String clipString(FontMetrics fm, String string,
                                    int availTextWidth) {
        // Starts from the width of "..." so the suffix always fits. Example: "..." is 12 wide, the
        // limit is 30 and each char is 7 wide: 19, 26, then 33 > 30, so "ab..." is returned.
        int totalWidth = stringWidth(fm, CLIP_STRING);
        int nChars;
        for (nChars = 0; nChars < string.length(); nChars++) {
            totalWidth += fm.charWidth(string.charAt(nChars));
            if (totalWidth > availTextWidth) {
                break;
            }
        }
        // The char that pushed the total over the limit is excluded, because nChars stops at its
        // index.
        string = string.substring(0, nChars) + CLIP_STRING;
        return string;
    }
}
