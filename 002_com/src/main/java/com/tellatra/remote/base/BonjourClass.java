package com.tellatra.remote.base;

import com.apple.dnssd.TXTRecord;

import java.net.InetAddress;

/**
 *
 * This class is used as storage for the details
 * of a discovered Bonjour service, so that they
 * remain available after the service itself
 * has been resolved or lost.
 * 
 */
public class BonjourClass {
    public String HostName;
    public InetAddress IPAddress;
    public String FullName;
    public int  Port;
    public TXTRecord Notes;    
    public String ServiceName;
    public String RegType;
    public String Domain;

    /**
     * Used at browse time. HostName, IPAddress, FullName, Port and Notes are filled after
     * resolution.
     */
    public BonjourClass(String aServiceName, String aRegType, String aDomain) {
        ServiceName = aServiceName;
        RegType = aRegType;
        Domain = aDomain;
    }

    /**
     * ServiceName, RegType and Domain stay null with this constructor. Instances compare by
     * identity.
     */
    public BonjourClass(String aHostName, InetAddress anAddress, String aFullName, int aPort, TXTRecord aRecord) {
        HostName = aHostName;
        IPAddress = anAddress;
        FullName = aFullName;
        Port = aPort;
        Notes = aRecord;
    }

}
