/*
 * Holds one mix file's name, extension, mix number, base mix, time, date and size, and formats a
 * one-line label in toString.
 */
package com.tellatra.remote.common.data;

public class MixFileId {
    
    
    private String name;
    private String extension;
    private int mixNumber;
    private int basedOn;
    private String time;
    private String date;
    private int size;
    
    
    public MixFileId(String name, String extension, int mixNumber, int basedOn, String time, String date, int size) {
        this.name = name;
        this.extension = extension;
        this.mixNumber = mixNumber;
        this.basedOn = basedOn;
        this.time = time;
        this.date = date;
        this.size = size;
    }

    @Override
    public String toString() {
        // return format for list:
        // "Mix xxx: <name> -> Based on Mix xxx
        String returnString = "Mix " + getMixNumber() + ": ";
        
        // Appends a space before the name, so mix 3 named "Vocals" reads "Mix 3:  Vocals" with two
        // spaces; an empty name adds nothing.
        if(!this.name.equals("")) {
            returnString += " " + getName();
        }

        // Only a positive base mix adds the suffix, so basedOn 1 gives "Mix 3:  Vocals -> Based on
        // Mix 1" and 0 gives no suffix.
        if(this.getBasedOn() > 0) {
           returnString += " -> Based on Mix " + this.getBasedOn();
        }

        return returnString;
                
    }
    
    
    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public int getMixNumber() {
        return mixNumber;
    }

    public int getBasedOn() {
        return basedOn;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public int getSize() {
        return size;
    }
    
    
}
