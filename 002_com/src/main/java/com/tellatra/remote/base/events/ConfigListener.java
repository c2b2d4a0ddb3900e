package com.tellatra.remote.base.events;

/**
 * Notified when a configuration property of the unit changes, for one MADI port or, with port -1,
 * for the whole unit.
 */
public interface ConfigListener {

    public void ConfigChanged(String aProperty, int aPort);
}
