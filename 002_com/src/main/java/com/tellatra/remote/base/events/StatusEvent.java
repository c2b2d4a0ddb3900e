/*
 * Carries a status list with its sender as the source; the list is stored and returned as passed.
 */
package com.tellatra.remote.base.events;

import java.util.ArrayList;
import java.util.EventObject;

public class StatusEvent extends EventObject {
    private ArrayList m_Status;

    public ArrayList getStatus() {
        return m_Status;
    }

    public StatusEvent(Object source, ArrayList status) {
        super(source);
        m_Status = status;
    }
}
