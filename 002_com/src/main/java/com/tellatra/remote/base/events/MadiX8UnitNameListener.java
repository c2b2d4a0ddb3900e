package com.tellatra.remote.base.events;

/**
 * Callback for a change to the unit name.
 */
public interface MadiX8UnitNameListener {

    /**
     * Notifies all registered listeners that the unit name has changed.
     *
     * @param newUserName
     */
    public void UnitNameChanged(String newUserName);
}
