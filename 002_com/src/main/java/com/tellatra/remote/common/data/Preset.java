/*
 * Holds one preset: a name, a number, a source-splitting flag and its own Vector of PathData, plus
 * a status and a listener list that are not serialized. Equality rests on the name alone, because
 * equals and hashCode both read only presetName. clone deep-copies every PathData into a new
 * Vector, so the copy's paths can be edited without touching the source. Listeners are added,
 * removed and notified under the instance lock, and readObject rebuilds the empty listener list
 * after deserialization.
 */
package com.tellatra.remote.common.data;

import com.tellatra.remote.base.events.PresetEvent;
import com.tellatra.remote.base.events.PresetListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Encapsulates all data for a preset.
 *
 */

public class Preset
        implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /** PRESET OWNS THE PATH DATA, IT IS NOT LOCAL/SHARED */
    private String presetName;
    /**
     * setPaths installs the caller's Vector itself and getPaths returns the live Vector, so
     * changes made through either reach this preset directly.
     */
    private Vector<PathData> paths;
    private int presetNumber;
    /**
     * Codes for setStatus and getStatus. m_Status starts at 0, which is LOADED, and is 0 again
     * after deserialization because it is transient.
     */
    public static int LOADED = 0, SAVED = 1, CHANGED = 2, PREVIEW = 3;
    private transient int m_Status;
    /**
     * Transient, so it is not serialized and is recreated empty during deserialization.
     */
    private transient ArrayList m_listeners = new ArrayList();
    private boolean sourceSplitting;

    public Preset(String pName, int pNum) {
        this.presetName = pName;
        this.presetNumber = pNum;

        paths = new Vector<PathData>();
    }

    public void setPresetName(String st) {
        this.presetName = st;
    }

    public void ChangePresetName(String st) {
        String oldName = this.presetName;
        this.presetName = st;
    }

    public String getName() {
        return this.presetName;
    }

    public int getPresetNumber() {
        return this.presetNumber;
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    public void setEmpty() {
        paths.clear();
    }

    public void setPaths(Vector<PathData> aPaths) {
        paths = aPaths;
    }

    public Vector<PathData> getPaths() {
        return paths;
    }

    public void addPath(PathData aPath) {
        paths.add(aPath);
    }

    public void removePath(PathData aPath) {
        paths.remove(aPath);
    }

    public void setStatus(int aStatus) {
        m_Status = aStatus;
    }

    public int getStatus() {
        return m_Status;
    }

    public void setSourceSplitting(boolean aState) {
        sourceSplitting = aState;
    }

    public boolean getSourceSplitting() {
        return sourceSplitting;
    }

    @Override
    public boolean equals(Object aPreset) {
        //check for reference equality.
        if (this == aPreset) {
            return true;
        }

        //Check for null and incompatible class
        if (!(aPreset instanceof Preset)) {
            return false;
        }

        Preset pres = (Preset) aPreset;
        // Only names are compared, so for example presets ("Stage", 1) and ("Stage", 4) are equal
        // whatever their paths.
        if (pres.getName().equals(this.getName())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Uses just the name, so equal presets share a hash. A null name adds 0, giving 97 * 7 =
        // 679.
        hash = 97 * hash + (this.presetName != null ? this.presetName.hashCode() : 0);
        return hash;
    }

    @Override
    public Object clone() {
        try {
            //paths vector also needs to be deep cloned.
            Vector<PathData> clonedPaths = new Vector<PathData>();
            PathData clonedPath;

            //for each entry in original paths array, make a deep clone of each PathData object.
            for (PathData path : this.paths) {
                clonedPath = (PathData) path.clone();
                clonedPaths.add(clonedPath);
            }

            // super.clone copies the name, number, flag, status and the listener list reference;
            // paths is then replaced by the deep copy.
            Preset clonedPreset = (Preset) super.clone();
            clonedPreset.paths = clonedPaths;

            return clonedPreset;

        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // defaultReadObject leaves this transient field null and the field initializer does not
        // run, so a fresh list is needed before listeners can be added or fired.
        m_listeners = new ArrayList();
    }

    public synchronized void addPresetListener(PresetListener l) {
        m_listeners.add(l);
    }

    public synchronized void removePresetListener(PresetListener l) {
        m_listeners.remove(l);
    }

    public synchronized void firePresetChangedEvent() {
        PresetEvent pe = new PresetEvent(this);
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).PresetChanged(pe);
        }
    }

    /**
     * Listeners are told through the same PresetChanged callback that firePresetChangedEvent uses.
     */
    public synchronized void firePresetNameChangedEvent() {

        PresetEvent pe = new PresetEvent(this);
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {

            ((PresetListener) listeners.next()).PresetChanged(pe);
        }
    }
}
