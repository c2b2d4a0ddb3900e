/*
 * Reports a device rename with its old and new names. The source must be the renamed Device,
 * because the constructor casts it and any other type throws ClassCastException.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Device;

import java.util.EventObject;

public class DeviceNameEvent extends EventObject {
    private String m_OldName;
    private String m_NewName;
    private Device m_Device;

    public String getNewName() {
        return m_NewName;
    }

    public String getOldName() {
        return m_OldName;
    }

    public Device getDevice() {
        return m_Device;
    }

    public DeviceNameEvent(Object source, String anOldName, String newName) {
        super(source);
        m_OldName = anOldName;
        m_NewName = newName;
        m_Device = (Device) source;
    }
}
