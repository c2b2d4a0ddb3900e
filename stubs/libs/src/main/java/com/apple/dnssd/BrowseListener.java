/*
 * Stand-in for the DNS-SD library's browse callback, with the members the program implements.
 */
package com.apple.dnssd;

public interface BrowseListener {

    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void operationFailed(DNSSDService service, int errorCode);
}
