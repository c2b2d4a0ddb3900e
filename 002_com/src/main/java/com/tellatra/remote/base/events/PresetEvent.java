package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Preset;

import java.util.EventObject;

/**
 * Event whose source must be a Preset; getPreset returns that preset.
 */
public class PresetEvent extends EventObject {
    private Preset m_Preset;

    public Preset getPreset() {
        return m_Preset;
    }

    public PresetEvent(Object source) {
        super(source);
        m_Preset = (Preset) source;
    }
}
