package com.tellatra.remote.base.events;

/**
 * Single callback used when a file list changes.
 */
public interface FileListener{

    /**
     * Notifies all registered <code>FileListener</code>'s that a file list has
     * been changed.
     *
     */
    public void FileListChanged();

}
