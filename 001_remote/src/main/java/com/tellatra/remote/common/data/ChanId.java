/*
 * Holds one channel's number, device and destination names, mode, and the input and output -10 dB
 * flags. Every field is private and set only by the constructor, with no setters, so an instance
 * does not change after it is built.
 */
package com.tellatra.remote.common.data;

public class ChanId {

    private int num;
    private String deviceName;
    private String destName;
    private int mode;
    private boolean inputMinus10Db;
    private boolean outputMinus10Db;

    public ChanId(int num, String deviceName, String destName,
            int mode, boolean inputMinus10Db, boolean outputMinus10Db) {
        this.num = num;
        this.deviceName = deviceName;
        this.destName = destName;
        this.mode = mode;
        this.inputMinus10Db = inputMinus10Db;
        this.outputMinus10Db = outputMinus10Db;
    }

    public int getNum() {
        return this.num;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDestName() {
        return this.destName;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * @return the inputMinus10Db
     */
    public boolean isInputMinus10Db() {
        return inputMinus10Db;
    }

    /**
     * @return the outputMinus10Db
     */
    public boolean isOutputMinus10Db() {
        return outputMinus10Db;
    }
}
