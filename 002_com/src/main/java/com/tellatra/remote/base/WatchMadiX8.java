/*
 * Long-polls a device for configuration changes on a background thread. Each round sends the last
 * known update counter as the wait parameter. When the reply differs from what was sent, the loop
 * asks the device object to compare its settings and keeps the reply as the new counter. The loop
 * runs until the thread is interrupted or a request fails, and a failure marks the device offline.
 */
package com.tellatra.remote.base;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class WatchMadiX8 implements Runnable
    {
        MADIX8 m_MadiX8;
        Object m_UpdateCounter;
        /**
         * Passed to getValue as the timeout of each poll request.
         */
        private int m_TimeOut = 35000; 
        
        public WatchMadiX8(Object aCounter, MADIX8 aMadiX8) {
            m_UpdateCounter = aCounter;
            m_MadiX8 = aMadiX8;
        }

        @Override
        @SuppressWarnings("empty-statement")
        public final void run() {
            try {

                while (true) {
                    String updateWait;
                    System.out.println("Running madix8 watcher on " + m_MadiX8.getUnitName() + " updatewait = " + m_UpdateCounter);
                    
                    updateWait = "";

                    // A Long is sent as its digits, and an ArrayList as its toString with the
                    // spaces removed, so [3, 7] becomes [3,7]. Any other type, including null,
                    // sends an empty wait value.
                    if (m_UpdateCounter instanceof Long) {
                        updateWait = String.valueOf(m_UpdateCounter);
                    } else if (m_UpdateCounter instanceof ArrayList) {
                        updateWait = m_UpdateCounter.toString();
                        updateWait = updateWait.replace(" ", "");
                    }
                    
                    Object update = m_MadiX8.getValue("config/update?wait=" + updateWait, m_TimeOut);
                    // Thread.interrupted clears the flag, which is why the catch below sets it
                    // again before the thread ends.
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }

                    // If getValue returns null, this throws NullPointerException, which the last
                    // catch handles by reporting the device offline.
                    String updateWaited = update.toString();
                    if (update instanceof ArrayList) {
                        // the wait value is sent without spaces, so compare it the same way
                        updateWaited = updateWaited.replace(" ", "");
                    }
                   
                    if (!updateWaited.equals(updateWait)) {
                        m_MadiX8.compareSettings();
                        // The raw reply becomes the counter, and the next round strips its spaces
                        // again.
                        m_UpdateCounter = update;
                    };
                }
            } catch (InterruptedException iex) {
                // An interrupt ends the watcher without reporting the device offline.
                Thread.currentThread().interrupt();
            } catch (SocketTimeoutException se) {
                Thread.currentThread().interrupt();
                m_MadiX8.fireOnLineChanged(false);
            } catch (Exception ex) {                
                Thread.currentThread().interrupt();
                m_MadiX8.fireOnLineChanged(false);
            }
        } 
    }
