/*
 * Stand-in for the DNS-SD library's TXT record: the key/value pairs a service announces.
 */
package com.apple.dnssd;

import java.util.LinkedHashMap;
import java.util.Map;

public class TXTRecord {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public TXTRecord() {
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public String getValueAsString(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
