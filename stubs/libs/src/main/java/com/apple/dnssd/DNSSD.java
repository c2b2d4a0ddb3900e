/*
 * Stand-in for the DNS-SD library's entry point (the library is not served by a registry).
 * Only browse and resolve, as the program calls them; the multicast DNS work is handed on
 * to JmDNS, one instance on each IPv4 address of each running multicast interface.
 */
package com.apple.dnssd;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

public class DNSSD {

    private static final long RESOLVE_TIMEOUT_MS = 3000;
    private static List<JmDNS> responders;

    private static synchronized List<JmDNS> responders() throws DNSSDException {
        if (responders == null) {
            List<JmDNS> found = new ArrayList<JmDNS>();
            try {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!nif.isUp() || nif.isLoopback() || !nif.supportsMulticast()) {
                        continue;
                    }
                    for (Enumeration<InetAddress> e = nif.getInetAddresses(); e.hasMoreElements();) {
                        InetAddress address = e.nextElement();
                        if (address instanceof Inet4Address) {
                            found.add(JmDNS.create(address));
                        }
                    }
                }
            } catch (IOException e) {
                throw new DNSSDException("cannot start multicast DNS", e);
            }
            responders = found;
        }
        return responders;
    }

    private static String fullType(String regType, String domain) {
        String type = regType.endsWith(".") ? regType : regType + ".";
        return type.endsWith(".local.") ? type : type + (domain == null || domain.isEmpty() ? "local." : domain);
    }

    public static DNSSDService browse(String regType, final BrowseListener listener) throws DNSSDException {
        final String type = fullType(regType, null);
        final String shortType = type.substring(0, type.length() - "local.".length());
        final List<JmDNS> browsing = responders();
        final ServiceListener relay = new ServiceListener() {
            public void serviceAdded(ServiceEvent event) {
                // Browser, flags and interface index are always null or 0 here, unlike the DNS-SD
                // library, which passes its browse handle and the interface the service was seen
                // on.
                listener.serviceFound(null, 0, 0, event.getName(), shortType, "local.");
            }

            public void serviceRemoved(ServiceEvent event) {
                listener.serviceLost(null, 0, 0, event.getName(), shortType, "local.");
            }

            public void serviceResolved(ServiceEvent event) {
            }
        };
        for (JmDNS jmdns : browsing) {
            jmdns.addServiceListener(type, relay);
        }
        return new DNSSDService() {
            public void stop() {
                for (JmDNS jmdns : browsing) {
                    jmdns.removeServiceListener(type, relay);
                }
            }
        };
    }

    public static DNSSDService resolve(int flags, int ifIndex, final String serviceName, String regType, String domain,
            final ResolveListener listener) throws DNSSDException {
        final String type = fullType(regType, domain);
        final List<JmDNS> asked = responders();
        final Thread resolver = new Thread("dnssd-resolve " + serviceName) {
            @Override
            public void run() {
                for (JmDNS jmdns : asked) {
                    ServiceInfo info = jmdns.getServiceInfo(type, serviceName, RESOLVE_TIMEOUT_MS);
                    // The TXT record may come in after the address: ask again until it has.
                    for (int i = 0; i < 10 && info != null && !info.getPropertyNames().hasMoreElements(); i++) {
                        try {
                            Thread.sleep(RESOLVE_TIMEOUT_MS / 10);
                        } catch (InterruptedException e) {
                            return;
                        }
                        info = jmdns.getServiceInfo(type, serviceName, RESOLVE_TIMEOUT_MS);
                    }
                    if (info != null && info.getInet4Addresses().length > 0) {
                        TXTRecord txt = new TXTRecord();
                        for (Enumeration<String> names = info.getPropertyNames(); names.hasMoreElements();) {
                            String key = names.nextElement();
                            txt.set(key, info.getPropertyString(key));
                        }
                        // The host given here is an IPv4 address string, and the flags and ifIndex
                        // arguments are ignored. The DNS-SD library instead gives the target host
                        // name.
                        listener.serviceResolved(null, 0, 0, info.getQualifiedName(),
                                info.getInet4Addresses()[0].getHostAddress(), info.getPort(), txt);
                        return;
                    }
                }
                // Once every lookup has failed, this stub reports -1 once and ends. The DNS-SD
                // library's resolve keeps running until it is stopped.
                listener.operationFailed(null, -1);
            }
        };
        resolver.setDaemon(true);
        resolver.start();
        return new DNSSDService() {
            public void stop() {
                resolver.interrupt();
            }
        };
    }
}
