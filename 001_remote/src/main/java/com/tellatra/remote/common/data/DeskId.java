/*
 * Describes one desk as seen over the network: serial, product name, version, build and time
 * strings, own name, online and selection state, desk number, last heartbeat time and address.
 * setOnline(false) clears the version and naming data so that getVerStr and toString show only
 * what is still known. getAddressToUse picks between the stored address and the limited broadcast
 * address according to useAddress, which the full constructor sets to false.
 */
package com.tellatra.remote.common.data;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DeskId {

    private int serial = 0;
    private String productName;
    private int ver;
    private int sub;
    private int issue;
    private String builtStr;
    private String timeStr;
    private String ownName;
    private boolean online;
    private boolean selected;
    private boolean showName;
    private boolean allowMultiple;
    private int deskNumber;
    private long lastHeartBeatReceived;
    private InetAddress address;
    private boolean useAddress;

    /**
     * Leaves every field at its Java default: null strings and address, zero numbers and false
     * flags.
     */
    public DeskId() {
    }

    public DeskId(InetAddress address, int serial, String productName,
            int ver, int sub, int issue, String builtStr, String timeStr,
            String ownName,
            boolean online, boolean selected, boolean showName,
            boolean allowMultiple,
            int deskNumber, long lastHeartBeatReceived) {
        this.address = address; 
        // Starts in broadcast mode; setUseAddress(true) is needed before getAddressToUse returns
        // the stored address.
        this.useAddress = false;
        this.serial = serial;
        this.productName = productName;
        this.ver = ver;
        this.sub = sub;
        this.issue = issue;
        this.builtStr = builtStr;
        this.timeStr = timeStr;
        this.ownName = ownName;
        this.online = online;
        this.selected = selected;
        this.showName = showName;
        this.allowMultiple = allowMultiple;
        this.deskNumber = deskNumber;
        this.lastHeartBeatReceived = lastHeartBeatReceived;
    }
    
    public int getSerial() {
        return this.serial;
    }

    public String getSerialStr() {
        // Keeps only the low 16 bits of the serial, so 0x12345 becomes 0x2345 and is shown as "SN
        // 9029".
        return "SN " + (this.serial & 0xFFFF);
    }

    public String getProductName() {
        return this.productName;
    }

    public double getVersionNumeric() {
        // Treats sub as hundredths: ver 2 and sub 5 give 2.05, and sub 50 gives 2.5; a sub of 100
        // or more carries into the whole part.
        return (double)getVer()+((getSub())/100.0);
    }
    
    public int getVer() {
        return this.ver;
    }

    public int getSub() {
        return this.sub;
    }

    public int getIssue() {
        return this.issue;
    }

    public String getVerStr() {
        // An offline desk shows no version; online with ver 2, sub 5 and issue 3 gives "V2.5/3".
        if (this.online) {
            return "V" + (this.ver) + "." + (this.sub) + "/" + (this.issue);
        }
        else {
        return "";
        }
    }

    public String getBuiltStr() {
        return this.builtStr;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    public String getOwnName() {
        return this.ownName;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOnline() {
        return this.online;
    }

    public void setOnline(boolean online) {
        this.online = online;
        // Going offline clears the own name, version parts and time string, but keeps serial,
        // product name, build string and address.
        if (online == false) {
            this.ownName = "";
            this.ver = 0;
            this.sub = 0;
            this.issue = 0;
            this.timeStr = "";
        }
    }

    @Override
    public String toString() {
        // Own name is appended only when showName is set and the name is not empty, as in
        // "<product> SN 9029 <own name>".
        String s = productName + " " + getSerialStr();
        if (showName && ownName.length() > 0) {
            s = s + " " + this.ownName;
        }
        return s;
    }

    /**
     * @param ver the ver to set
     */
    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * @param sub the sub to set
     */
    public void setSub(int sub) {
        this.sub = sub;
    }

    /**
     * @param issue the issue to set
     */
    public void setIssue(int issue) {
        this.issue = issue;
    }

    /**
     * @param builtStr the builtStr to set
     */
    public void setBuiltStr(String builtStr) {
        this.builtStr = builtStr;
    }

    /**
     * @param timeStr the timeStr to set
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * @param ownName the ownName to set; an empty name falls back to the product name
     */
    public void setOwnName(String ownName) {
        if(ownName.length() == 0){
            this.ownName = this.productName;
        }
        else{
            this.ownName = ownName;
        }
    }

    /**
     * @return the allowMultiple
     */
    public boolean isAllowMultiple() {
        return this.allowMultiple;
    }

    /**
     * @return the deskNumber
     */
    public int getDeskNumber() {
        return this.deskNumber;
    }

    /**
     * @param deskNumber the deskNumber to set
     */
    public void setDeskNumber(int deskNumber) {
        this.deskNumber = deskNumber;
    }

    /**
     * @return the lastHeartBeatReceived
     */
    public long getLastHeartBeatReceived() {
        return lastHeartBeatReceived;
    }

    /**
     * @param lastHeartBeatReceived the lastHeartBeatReceived to set
     */
    public void setLastHeartBeatReceived(long lastHeartBeatReceived) {
        this.lastHeartBeatReceived = lastHeartBeatReceived;
    }

    /**
     * @return the address
     */
    public InetAddress getAddress() {
        return this.address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(InetAddress address) {
        this.address = address;
    }
    
    /**
     * sets if this desk is only reachable via an address or accessible by broadcast 
     *
     * @param useAddress
     */
    public void setUseAddress(boolean useAddress){
        this.useAddress = useAddress;
    }
    
    /**
     * 
     * @return the address if useAddress is true, otherwise the broadcast address
     */
    public InetAddress getAddressToUse(){
        if(this.useAddress){
            return this.address;
        }
        else{
            // getByName with a literal numeric address parses it without a name lookup.
            try {
                return InetAddress.getByName("255.255.255.255");
            } catch (UnknownHostException ex) {
               // On failure the stack trace is printed and null is returned, so callers must allow
               // for a null address.
               ex.printStackTrace();
               return null;
            }
        }
    }

}
