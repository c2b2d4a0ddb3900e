package com.tellatra.remote.common.data;

/**
 * Unit of work put on a queue; the run loop of RequestFileDataConsumer calls action on each one.
 */
public interface RequestFileDataActioner {
    public void action();
}
