/*
 * Receives each status list that WatchStatus fires.
 */
package com.tellatra.remote.base.events;

public interface StatusListener {

    public void StatusChanged(StatusEvent e);

}
