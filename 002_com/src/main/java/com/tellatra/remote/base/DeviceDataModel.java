package com.tellatra.remote.base;

/**
 * Two-column table of Device rows (name and type), the device counterpart of PresetDataModel.
 */
public class DeviceDataModel extends BaseTableModel {

    public DeviceDataModel() {
        // Column titles, left to right: the device's name, then its type.
        super(23, new String[] {"Device Name", "Type"});
    }
}
