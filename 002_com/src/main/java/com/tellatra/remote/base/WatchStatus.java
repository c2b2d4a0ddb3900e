/*
 * Polls the unit's status in a loop on the thread that runs it and hands each result to the
 * registered status listeners. Each pass calls MADIX8.getValue on the status path, passing the
 * last seen status text as the wait argument. It then fires a StatusEvent with the returned list
 * and keeps that list's text as the next wait value. The loop ends only through an exception; a
 * timeout or any other failure except an interrupt also reports the unit offline through
 * fireOnLineChanged(false).
 */
package com.tellatra.remote.base;

import com.tellatra.remote.base.events.StatusEvent;
import com.tellatra.remote.base.events.StatusListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

public class WatchStatus implements Runnable {
    MADIX8 m_MadiX8;
    /**
     * Passed as the timeout to every getValue call made by run.
     */
    private int m_TimeOut = 35000;
    /**
     * Starts as the constructor value and is replaced after each poll by the space-free text of
     * the returned list.
     */
    String currentStatus;

    private ArrayList<StatusListener> m_StatusListeners = new ArrayList<StatusListener>();

    public WatchStatus(String aStatus, MADIX8 aMadiX8) {
        currentStatus = aStatus;
        m_MadiX8 = aMadiX8;
    }

    public final void run() {
        try {
            while (true) {
                ArrayList status = (ArrayList) m_MadiX8.getValue("config/status?wait=" + currentStatus,m_TimeOut);
                // Listeners are notified before the interrupt check, so a result that arrives
                // while the thread is being stopped is still delivered.
                fireStatusEvent(status);
                if (Thread.interrupted())
                {
                    throw new InterruptedException();
                }
                // ArrayList.toString gives "[1, 0]" for the elements 1 and 0. Removing the spaces
                // makes "[1,0]", so the next request is config/status?wait=[1,0].
                String statusString = status.toString();
                statusString = statusString.replace(" ", "");
                if (!statusString.equals(this.currentStatus)) {
                    this.currentStatus = statusString;
                }
            }
        } catch (SocketTimeoutException se) {
            // Restores the interrupted flag for whoever owns the thread before reporting the unit
            // offline.
            Thread.currentThread().interrupt();
            m_MadiX8.fireOnLineChanged(false);
            return;
        } catch (InterruptedException iex) {
            // An interrupt stops polling without reporting the unit offline.
            Thread.currentThread().interrupt();
            return;
        } catch (Exception ex) {
            Thread.currentThread().interrupt();
            m_MadiX8.fireOnLineChanged(false);
            return;
        }
    }

    public synchronized void addStatusListener(StatusListener l) {
        m_StatusListeners.add(l);
    }

    public synchronized void removeStatusListener(StatusListener l) {
        m_StatusListeners.remove(l);
    }

    /**
     * Runs on the polling thread under the same lock as add and remove, so changes to the listener
     * list from other threads wait until a round of notification ends.
     */
    public synchronized void fireStatusEvent(ArrayList aStatus) {
        StatusEvent se = new StatusEvent(this, aStatus);
        Iterator listeners = m_StatusListeners.iterator();
        while (listeners.hasNext()) {
            ((StatusListener) listeners.next()).
                    StatusChanged(se);
        }
    }
}
