/*
 * Callbacks for renaming, deleting, adding and saving a device; DeviceChanged carries no data.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.Device;

public interface DeviceListener {

    public void DeviceNameChanged(DeviceNameEvent e);

    public void DeviceDeleted(Device aDevice);

    public void DeviceAdded(Device aDevice);

    public void DeviceSaved(Device aDevice);

    public void DeviceChanged();
}
