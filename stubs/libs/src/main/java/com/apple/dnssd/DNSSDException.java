/*
 * Stand-in for the DNS-SD library's exception (the library is not served by a registry).
 */
package com.apple.dnssd;

public class DNSSDException extends Exception {

    public DNSSDException(String message, Throwable cause) {
        super(message, cause);
    }
}
