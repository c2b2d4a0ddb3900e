/*
 * Holds one preset: its number, used flag, name and a source value for each destination index.
 * getDisplayName chooses what to show when no name is set.
 */
package com.tellatra.remote.common.data;

public class PresetId {

    private int num;
    private boolean used;
    private String name;
    private int[] srcs;

    public PresetId(int num, boolean used, String name, int[] srcs) {
        this.num = num;
        this.used = used;
        this.name = name;
        // Copies the given sources, so later changes to the caller's array do not reach this
        // preset.
        this.srcs = new int[srcs.length];
        System.arraycopy(srcs, 0, this.srcs, 0, srcs.length);
    }

    public int getNum() {
        return num;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName(boolean showDefaultName) {
        // With an empty name, an unused preset shows "----" unless showDefaultName is true;
        // otherwise preset 4 shows "Preset 4".
        if (this.name.equals("")) {
            if ((!used) && (!showDefaultName)) {
                return "----";
            } else {
                return  "Preset " + this.num;
            }
        } else {
            return this.name;
        }
    }

    public int[] getSrcs() {
        // Returns the internal array itself, so changes through it change this preset.
        return srcs;
    }

    public void setDestSrc(int dest, int src) {
        // dest must be an index within the current sources array.
        this.srcs[dest] = src;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setSrcs(int[] srcs) {
        // Stores the given array without copying, unlike the constructor.
        this.srcs = srcs;
    }
}
