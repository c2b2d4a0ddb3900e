/*
 * Stand-in for the DNS-SD library's resolve callback, with the members the program implements.
 */
package com.apple.dnssd;

public interface ResolveListener {

    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, TXTRecord txtRecord);

    void operationFailed(DNSSDService service, int errorCode);
}
