/*
 * Callbacks for path changes: source and destination changes pass an event, while name, lock, mute
 * and colour changes pass only the new value.
 */
package com.tellatra.remote.base.events;

public interface PathChangedListener {

    public void PathNameChanged(String aName);

    public void PathSourceChanged(PathChangedEvent e);

    public void PathDestinationChanged(PathChangedEvent e);

    public void PathLockStatusChanged(boolean isLocked);

    public void PathMuteStatusChanged(boolean isMuted);
    
    public void PathColorChanged(int aColor);
}
