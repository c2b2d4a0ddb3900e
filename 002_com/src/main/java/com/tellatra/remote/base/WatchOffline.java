/*
 * Polls m_Madix8 until it answers, then fires one online-changed event with true and stops. Each
 * round asks for "config/update" with a 5000 ms timeout. A null reply or any exception other than
 * an interrupt waits 10 seconds before the next try.
 */
package com.tellatra.remote.base;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WatchOffline implements Runnable {

    private int m_TimeOut = 5000;
    private MADIX8 m_Madix8;

    public WatchOffline(MADIX8 Madix8) {
        m_Madix8 = Madix8;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Object reply = m_Madix8.getValue("config/update", m_TimeOut);
                if (reply != null) {
                    // The return after firing stops polling, so listeners get one event per run.
                    m_Madix8.fireOnLineChanged(true);
                    return;
                } else {
                    Thread.sleep(10000);
                }
            } catch (InterruptedException ex) {
                // An interrupt during the query or sleep ends the loop without firing.
                return;
            } catch (Exception ex) {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ex1) {
                    // An interrupt during this sleep is logged and ends the watcher.
                    Logger.getLogger(WatchOffline.class.getName()).log(Level.SEVERE, null, ex1);
                    return;
                }
            }
        }
    }
}
