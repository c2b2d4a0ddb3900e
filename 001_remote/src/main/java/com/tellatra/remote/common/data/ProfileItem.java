/*
 * Holds a named profile with a protocol code and read-only and in-use flags; each field has a
 * getter and setter, and toString returns the name so lists display it.
 */
package com.tellatra.remote.common.data;

public class ProfileItem {

    private String name;
    private int protocol;
    private boolean readOnly;
    private boolean inUse;

    public ProfileItem(String name, int protocol, boolean readOnly, boolean inUse) {
        this.name = name;
        this.protocol = protocol;
        this.readOnly = readOnly;
        this.inUse = inUse;
    }

    public String getName() {
        return name;
    }

    public int getProtocol() {
        return protocol;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public boolean getInUse() {
        return inUse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    @Override
    public String toString() {
        return name;
    }
}
