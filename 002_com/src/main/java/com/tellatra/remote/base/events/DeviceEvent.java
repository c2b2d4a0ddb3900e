/*
 * Event for a device change whose source must itself be a Device, because the constructor casts
 * it.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Device;

import java.util.EventObject;

public class DeviceEvent extends EventObject {
    private Device m_Device;

    public Device getDevice() {
        return m_Device;
    }

    public DeviceEvent(Object source) {
        super(source);
        m_Device = (Device) source;
    }
}
