/*
 * Reports a preset rename with its old and new names. The source must be the renamed Preset,
 * because the constructor casts it and any other type throws ClassCastException.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Preset;

import java.util.EventObject;

public class PresetNameEvent extends EventObject {
    private String m_OldName;
    private String m_NewName;
    private Preset m_Preset;

    public String getNewName() {
        return m_NewName;
    }

    public String getOldName() {
        return m_OldName;
    }

    public Preset getPreset() {
        return m_Preset;
    }

    public PresetNameEvent(Object source, String anOldName, String newName) {
        super(source);
        m_OldName = anOldName;
        m_NewName = newName;
        m_Preset = (Preset) source;
    }
}
