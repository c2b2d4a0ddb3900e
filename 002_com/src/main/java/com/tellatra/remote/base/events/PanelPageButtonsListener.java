/*
 * Callbacks for panel page changes and for status-page activation.
 */
package com.tellatra.remote.base.events;

public interface PanelPageButtonsListener {
    public void PageChanged(int aPage);

    public void StatusPageActive(boolean aIsActive);
}
