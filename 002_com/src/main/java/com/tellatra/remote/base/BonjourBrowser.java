/*
 * Browses DNS-SD for _logictivity._tcp services and keeps a list of those that resolve as MADI-X8
 * units. Each service that is found is resolved asynchronously. Only when its TXT record has type
 * "madi-x8" is its host looked up, its BonjourClass filled in, handed to RemoteStart and stored. A
 * lost service is removed from the list by service name and reported to RemoteStart, so both
 * callbacks rely on setRemote having been called first.
 */
package com.tellatra.remote.base;

import com.apple.dnssd.BrowseListener;
import com.apple.dnssd.DNSSD;
import com.apple.dnssd.DNSSDException;
import com.apple.dnssd.DNSSDService;
import com.apple.dnssd.ResolveListener;
import com.apple.dnssd.TXTRecord;
import com.tellatra.remote.madix8.RemoteStart;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BonjourBrowser implements BrowseListener{ 
    /**
     * Browse handle; stays null if starting the browse failed.
     */
    private DNSSDService m_Browser;
    private Vector<BonjourClass> foundBonjours= new Vector<BonjourClass>();

	private RemoteStart m_RemoteBrowser;

    public Vector<BonjourClass> getFoundBonjours() {
        return foundBonjours;
    }
    
    public BonjourBrowser() {
        try {
	        // Browsing starts at once, and results arrive at this object's serviceFound and
	        // serviceLost.
	        m_Browser = DNSSD.browse("_logictivity._tcp",this);
        } catch (DNSSDException e) {                                                  
            System.out.println(e);                     
        }     
    }
   
    public void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain) {
        System.out.println ("service lost");
    	// Only the first entry with a matching service name is removed; a service that never
    	// resolved as a MADI-X8 is not in the list and causes no removal.
    	for (int i=0; i < foundBonjours.size(); i++) {
			BonjourClass element = foundBonjours.elementAt(i);
			if (element.ServiceName.equals(serviceName)) {
				//This is a late message we will delete the entry
				foundBonjours.remove(i);
				m_RemoteBrowser.removeUnit(element);
				break;
			}
		}
    }
   
    public void serviceFound(DNSSDService browser, int flags, int ifIndex, final String serviceName, String regType, String domain) {
        try {
			// Built before resolving so the anonymous listener can fill it in, which is why it is
			// final.
			final BonjourClass bClass = new BonjourClass(serviceName, regType, domain);
			DNSSD.resolve(0, ifIndex, serviceName, regType, domain, new ResolveListener() {
			    // Resolve failures are ignored, so such a service never appears.
			    public void operationFailed(DNSSDService arg0, int arg1) {}
			    public void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullname, String hostname, int port, TXTRecord txtRecord) {
			        try{
                        // Services without a TXT record or without type "madi-x8" are only
                        // printed, never stored.
                        if ((txtRecord != null) && (txtRecord.getValueAsString("type") != null) && (txtRecord.getValueAsString("type").equals("madi-x8"))) {
                            // If this lookup throws UnknownHostException it is swallowed, so
                            // neither RemoteStart nor the list sees the service.
                            InetAddress theAddress = InetAddress.getByName(hostname);
				        	bClass.FullName = fullname;
				        	bClass.HostName = hostname;
				        	bClass.IPAddress = theAddress;
				        	bClass.Notes = txtRecord;
				        	bClass.Port = port;
				        	// RemoteStart is told before the entry is added to foundBonjours.
				        	m_RemoteBrowser.addConnectedMADI(bClass);
				        	if (!foundBonjours.contains(bClass)) {
				        		foundBonjours.add(bClass);
							}
                        } else {
                            System.out.println("TXTRECORD not defined");
                            System.out.println(String.valueOf(txtRecord));
                        }
                    } catch (UnknownHostException e) { }
			    }
			});
		} catch (DNSSDException ex) {
			Logger.getLogger(BonjourBrowser.class.getName()).log(Level.SEVERE, null, ex);
		}
    }	        

    public void operationFailed(DNSSDService arg0, int arg1) {}
    
    public void setRemote(RemoteStart remote) {
        m_RemoteBrowser = remote;
    }
}
