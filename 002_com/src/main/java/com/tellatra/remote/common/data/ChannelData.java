package com.tellatra.remote.common.data;

import java.io.Serializable;

/**
 * Container class that holds information about a device's input/output 'channel'
 * Port this channel belongs to
 * Channel number
 * Channel name
 * Channel active state...
 */
public class ChannelData implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The ON, OFF, NA_ON and NA_OFF codes are plain ints and setState does not check them; Device
     * counts only ON as an active channel.
     */
    public static final int ON       = 1;  //this channel can be routed and input/out channel is enabled
    public static final int OFF      = 0;  //this channel can be routed but input/out channel is disabled
    public static final int NA_ON    = 2;  //this (input)channel cannot be routed but is enabled
    public static final int NA_OFF   = 3;  //this (input)channel cannot be routed and is disabled
    
    private int m_Port   = 0;
    private int m_Number = 0;
    private int m_Width  = 0;
    private String m_Name;
    /**
     * New channels start as OFF (0) unless setState is called.
     */
    private int m_State = OFF;
    
    public ChannelData() {
        
    }
    
    /**
     * Gives a default name from the number, for example 5 becomes "Ch 5". The no-argument
     * constructor leaves the name null.
     */
    public ChannelData(int aNumber) {
        m_Number = aNumber;
        m_Name = "Ch "+aNumber;
    }
    
    public ChannelData(int aPort, int aNumber, int aWidth, String aName) {
        m_Number = aNumber;
        m_Port = aPort;
        m_Name = aName;
        m_Width = aWidth;
    }
    
    @SuppressWarnings("all")
    public int getNumber() {
        return m_Number;
    }

    @SuppressWarnings("all")
    public int getPort() {
        return m_Port;
    }
    
    @SuppressWarnings("all")
    public void setPort(int aPort) {
        m_Port = aPort;
    }
    
    @SuppressWarnings("all")
    public String getName() {
        return m_Name;
    }
    
    @SuppressWarnings("all")
    public void setName(String aName) {
        m_Name = aName;
    }
    
    @SuppressWarnings("all")
    public int getState() {
        return m_State;
    }

    @SuppressWarnings("all")
    public void setState(int aState) {
        m_State = aState;
    }
    
    @Override
    @SuppressWarnings("all")
    public Object clone() {
        try {
            return (super.clone());
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }
}
