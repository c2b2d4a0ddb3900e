package com.tellatra.remote.common.data;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs queued RequestFileDataActioner items one at a time in queue order by calling action on
 * each; every queued item must implement that interface.
 */
public class RequestFileDataConsumer implements Runnable {

    private final LinkedBlockingQueue queue;

    public RequestFileDataConsumer(LinkedBlockingQueue q) {
        this.queue = q;
    } 

    public void run() {
        // take blocks while the queue is empty; an interrupt is printed and the loop keeps
        // waiting, so run does not return on interrupt.
        while (true) {
            try {
                ((RequestFileDataActioner)queue.take()).action();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        } // while(true)
    } // run

}
