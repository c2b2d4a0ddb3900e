/*
 * Event whose source must be a PathData. Its getters read the name, lock and mute values from that
 * object when called, not from a stored copy.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.common.data.PathData;

import java.util.EventObject;

public class PathChangedEvent extends EventObject {
    private PathData m_PathData;

    public boolean getLockedStatus() {
        return m_PathData.isLocked();
    }

    public String getName() {
        return m_PathData.getName();
    }

    public boolean getMuteStatus() {
        return m_PathData.isMuted();
    }

    public PathChangedEvent(Object source) {
        super(source);
        m_PathData = (PathData) source;
    }
}
