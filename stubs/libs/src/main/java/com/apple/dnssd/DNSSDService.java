/*
 * Stand-in for the DNS-SD library's handle of a running browse or resolve.
 */
package com.apple.dnssd;

public interface DNSSDService {

    void stop();
}
