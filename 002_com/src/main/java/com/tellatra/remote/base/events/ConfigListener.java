package com.tellatra.remote.base.events;

/**
 * Notified when a named configuration group takes a new integer value.
 */
public interface ConfigListener {

    public void ConfigChanged(String grpName, int value);
}
