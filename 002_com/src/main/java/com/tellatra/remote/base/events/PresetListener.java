/*
 * Callbacks for preset changes; PresetChanged is overloaded to take either a PresetEvent or the
 * Preset itself, and ShowError passes a title and a text.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Preset;

public interface PresetListener {

    public void PresetNameChanged(PresetNameEvent e);

    public void PresetDeleted(Preset aPreset);

    public void PresetAdded(Preset aPreset);

    public void PresetSaved(Preset aPreset);

    public void PresetChanged(PresetEvent e);

    public void ShowError(String mTitle, String mText);

    public void PresetChanged(Preset aPreset);
}
