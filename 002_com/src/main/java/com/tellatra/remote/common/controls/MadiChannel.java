package com.tellatra.remote.common.controls;

public class MadiChannel {
    private String channelName = "";
    private int usedCount = 0;

    /**
     * Increase the number of times in use.
     */
    public void incUsedCount() {
        usedCount++;
    }

    /**
     * Decrease the number of times in use.
     */
    public void decUsedCount() {
        // The count never goes below zero, so extra decrements are ignored; setUsedCount can still
        // store any value, negatives included.
        if (usedCount > 0)
            usedCount--;
    }

    /**
     * Channel name that overrides the default channel name.
     * @return  String
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Set the channels name.
     * @param channelName String
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    
    /**
     * Gets the number of times that this channel is in use.
     * @return Integer
     */
    public int getUsedCount() {
        return usedCount;
    }

    /**
     * Set how many times this channel is in use.
     * @param usedCount Integer
     */
    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
    
}
