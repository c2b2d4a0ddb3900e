package com.tellatra.remote.common.controls.IPAddressTextBox;

import java.io.Serializable;

/**
 * This class provides functionality for a four byte IP Address.
 */
public class IPAddress implements Comparable, Cloneable, Serializable {

    /** 
     * instance referenced segments of the IP Address
     */
    private int[] segments = null;

    /**
     * default constructor
     */
    public IPAddress() {
        this.segments = new int[4];
        for (int x = 0; x < 4; x++) {
            segments[x] = 0;
        }
    }

    /**
     * Instantiate an instance with string representation of an IP Address
     *
     * @param addressString String representation of the desired IP Address
     */
    public IPAddress(String addressString) throws Exception {
        if (addressString == null) {
            throw new Exception("Unable to create IP Address from null String");
        }
        
        // split yields one entry per dot-delimited part; "10.0.1" leaves the fourth segment 0,
        // while five or more parts overflow the four-slot array and throw an index exception.
        String[] tempStrArray = addressString.split("\\.");          
        int[] tempIntArray = new int[4];
        for(int x = 0; x < tempStrArray.length; x++){           
            // Non-numeric parts throw NumberFormatException; ranges are checked afterwards in
            // init.
            tempIntArray[x] = Integer.parseInt(tempStrArray[x]);            
        }
        this.init(tempIntArray[0], tempIntArray[1], tempIntArray[2], tempIntArray[3]);      
    }
    
    /**
     * programatic representation of the IPAddress in dot delimited string form.
     */
    @Override
    public String toString() {
        return segments[0] + "." + segments[1] + "." + segments[2] + "." + segments[3];
    }
    
    /**
     * Compares segment by segment, most significant first.
     */
    public int compareTo(Object object){
        for(int x = 0; x < 4; x++){
            if(this.segments[x] < ((IPAddress)object).getSegments()[x]){
                return -1; 
            }
            else if(this.segments[x] > ((IPAddress)object).getSegments()[x]){
                return 1;
            }
        }
        return 0;
    }

    /**
     * Constructor
     * @throws Exception
     */
    public IPAddress(int octet1, int octet2, int octet3, int octet4) throws Exception {
        this.init(octet1, octet2, octet3, octet4);
    }

    /**
     * Initializing method
     * @throws Exception
     */
    private void init(int octet1, int octet2, int octet3, int octet4) throws Exception {
                
        // Each octet must lie in 0..255; the first out-of-range value aborts before any segment is
        // replaced.
        if (octet1 < 0 || octet1 > 255) {
            throw new Exception("Parameter value: " + octet1 + " cannot be contained in a valid IP address");
        }
        if (octet2 < 0 || octet2 > 255) {
            throw new Exception("Parameter value: " + octet2 + " cannot be contained in a valid IP address");
        }
        if (octet3 < 0 || octet3 > 255) {
            throw new Exception("Parameter value: " + octet3 + " cannot be contained in a valid IP address");
        }
        if (octet4 < 0 || octet4 > 255) {
            throw new Exception("Parameter value: " + octet4 + " cannot be contained in a valid IP address");
        }
        // A fresh array is built, so a failed check leaves the previous segments untouched.
        segments = new int[4];
        segments[0] = octet1;
        segments[1] = octet2;
        segments[2] = octet3;
        segments[3] = octet4;
    }

    /**
     * Returns Segments array
     *
     * @return Segments array
     */
    public int[] getSegments() {
        // The live array is returned, so callers that write into it bypass the range checks.
        return segments;
    }

    /**
     *
     * Sets segments array
     *
     * @param segments new segments array.
     * @throws java.lang.Exception
     *
     */
    public void setSegments(int[] segments) throws Exception {
        // Exactly four entries are checked; a shorter array throws an index exception and extra
        // entries are kept unchecked.
        for (int x = 0; x < 4; x++) {
            if (segments[x] < 0 || segments[x] > 255) {
                throw new Exception("Parameter value: " + segments[x] + " (segments[" + x + "]) cannot be contained in a valid IP address");
            }
        }
        // The caller's array is stored without copying, so later writes to it change this address.
        this.segments = segments;
    }

    /**
     * returns a clone of this instance. Real deep clone of segments array.
     *
     * @return exact copy of this instance.
     */
    @Override
    public Object clone() {
        try {

            IPAddress temp = (IPAddress) super.clone();
            // Each clone gets its own segment array, so changing a clone never affects the source.
            temp.setSegments((int[]) segments.clone());  // deep clone
            return temp;
        }
        catch (CloneNotSupportedException e) {
            // Unreachable in practice because the class implements Cloneable.
            throw new InternalError(e.toString());
        }
        catch (Exception e) {

            return null;
        }
    }
}
