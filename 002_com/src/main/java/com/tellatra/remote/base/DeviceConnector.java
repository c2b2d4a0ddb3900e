/*
 * Talks HTTP to one discovered device whose address, port and URL paths come from a BonjourClass.
 * The constructor builds two base URLs, one for values and one for scripts. getValue reads JSON
 * without credentials, while setValue needs a User with a cookie, set through setUser, which also
 * notifies UserListeners. Salt lookup and password change go to the script URL, and tryConnection
 * checks a cookie against the value URL's /user path. Network and HTTP failures surface as
 * Exceptions, often carrying the server's response message instead of the first error.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.stringtree.json.JSONReader;

public class DeviceConnector {
    private InetAddress m_IPAddress;
    private String m_FullName;
    private int m_Port;
    private String m_ServiceName;
    /**
     * Base URL for value reads and writes, built from the TXT key "path".
     */
    private URL m_URL;
    private User m_User;
    /**
     * Base URL for the salt and passwd requests, built from the TXT key "scriptpath".
     */
    private URL m_ScriptURL;
    private byte[] m_MACAddress;
    private String m_UnitName;
    /**
     * Connect and read timeout in milliseconds (35 s) for setValue, the salt request and
     * changePassword; getValue takes its own timeout and tryConnection uses 5 s.
     */
    private int m_TimeOut = 35000;
    private int m_ID;

    public String getUnitName() {
        // Strips the prefix from the service name, e.g. "MADI-X8 on Stage" gives "Stage"; a name
        // without the prefix comes back unchanged. It is recomputed on each call.
        m_UnitName = m_ServiceName.replace("MADI-X8 on ", "");
        return this.m_UnitName;
    }

    public InetAddress getIPAddress() {
        return this.m_IPAddress;
    }
    public void setIPAddress(InetAddress anAddress) {
        this.m_IPAddress = anAddress;
    }

    public byte[] getMACAddress() {
        return this.m_MACAddress;
    }

    public String getFullName() {
        return this.m_FullName;
    }

    public void setFullName(String aName) {
        this.m_FullName = aName;
    }

    public String getServiceName() {
        return this.m_ServiceName;
    }

    public void setServiceName(String aName) {
        this.m_ServiceName = aName;
    }

    public int getPort() {
        return this.m_Port;
    }

    public void setPort(int aPort) {
        this.m_Port = aPort;
    }

    public URL getURL() {
        return this.m_URL;
    }

    public URL getScriptURL() {
        return this.m_ScriptURL;
    }

    public int getId() {
		return m_ID;
	}

    public User getUser() {
		return m_User;
	}

	public void setUser(User aUser) {
		m_User = aUser;
        // Listeners are notified on every call, including with null or the same user.
        this.fireUserEvent();
	}

	private List m_listeners = new ArrayList();
    /**
	 * Sets the m_ID to the given value.
	 * @param anID the value to set as m_ID
	 */
	public void setId(int anID) {
		m_ID = anID;
	}

    public DeviceConnector(BonjourClass aBonjourClass) {
        try {
            // Set the IP, name and port
            this.setIPAddress(aBonjourClass.IPAddress);
            this.setFullName(aBonjourClass.FullName);
            this.setPort(aBonjourClass.Port);
            this.setServiceName(aBonjourClass.ServiceName);

            // A null TXT record throws NullPointerException here, which the outer catch logs,
            // leaving both URLs null.
            String path = aBonjourClass.Notes.getValueAsString("path");
            String scriptPath = aBonjourClass.Notes.getValueAsString("scriptpath");
            // Make the URL
            try{
                this.m_URL = new URL("http://" + m_IPAddress.getHostAddress() + ":" + m_Port + path);
                this.m_ScriptURL = new URL("http://" + m_IPAddress.getHostAddress() + ":" + m_Port + scriptPath);
     
            } catch (MalformedURLException mue) {
                Logger.getLogger(DeviceConnector.class.getName()).log(Level.SEVERE, null, mue);
            }
        } catch (Exception ex) {
            Logger.getLogger(DeviceConnector.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void ReName(String anOldName, String aNewName) {
        // Replaces every occurrence of the old name; the URLs keep the same address and paths.
        m_FullName = m_FullName.replace(anOldName, aNewName);
        m_ServiceName = m_ServiceName.replace(anOldName, aNewName);
    }

    public Object getValue(String aPath, int aTimeOut) throws Exception {
        // No cookie is sent, so reads need no logged-in user.
        String fullAdress = this.getURL().toString() + "/" + aPath;
        URL newUrl = new URL(fullAdress);
        URLConnection connection = newUrl.openConnection();
        connection.setConnectTimeout(aTimeOut);
        connection.setReadTimeout(aTimeOut);

        BufferedReader in = new BufferedReader(new InputStreamReader(
            connection.getInputStream(), "UTF-8"));

        String decodedString;
        StringBuilder fullString = new StringBuilder();
        // Lines are joined without separators; the JSON reader does not need the line breaks.
        while ((decodedString = in.readLine()) != null) {
            fullString.append(decodedString);
        }
        in.close();

        JSONReader reader = new JSONReader();
        return reader.read(fullString.toString());
    }

    public Object setValue(String aPath) throws Exception {
        String fullAddress = this.getURL().toString() + "/" + aPath;
        URL newUrl = new URL(fullAddress);
        URLConnection connection = newUrl.openConnection();
        connection.setConnectTimeout(m_TimeOut);
        connection.setReadTimeout(m_TimeOut);
        // Writing requires a user holding a cookie. The request only goes out when getInputStream
        // is called, so without a cookie no traffic is sent and the exception below is thrown.
        if ((m_User != null) && (m_User.getCookie() != null)) {
            // Request properties have to be set before getInputStream connects.
            connection.addRequestProperty("Cookie", m_User.getCookie());

            BufferedReader in = new BufferedReader(new InputStreamReader(
                connection.getInputStream(), "UTF-8"));

            String decodedString;
            StringBuilder fullString = new StringBuilder();
            while ((decodedString = in.readLine()) != null) {
                fullString.append(decodedString);
            }
            in.close();

            JSONReader reader = new JSONReader();
            return reader.read(fullString.toString());
        } else {
            throw new Exception("Forbidden to write to the Madi-X8 !");
        }
    
    }

    /**
     * Ask the device for a SALT, sending the user name in the query.
     * @param aUserName the user name to get the salt for
     * @return The salt from the Device
     */
    public String getSaltFromDevice(String aUserName) throws Exception {
        String returnValue = null;
        HttpURLConnection connection = null;

        try {
            // The whole query string is the user name, e.g. /salt?admin.
            String fullAddress = this.getScriptURL().toString() + "/salt?" + aUserName;
            URL newUrl = new URL(fullAddress);
            connection = (HttpURLConnection) newUrl.openConnection();
            connection.setConnectTimeout(m_TimeOut);
            connection.setReadTimeout(m_TimeOut);

            // No charset is given here, so the platform default decodes the reply.
            BufferedReader in = new BufferedReader(new InputStreamReader(
            connection.getInputStream()));

            String decodedString;
            StringBuilder fullString = new StringBuilder();
            while ((decodedString = in.readLine()) != null) {
                fullString.append(decodedString);
            }
            in.close();

            if (fullString != null) {
                // The salt is the text after the first space: "salt abc123" gives "abc123". With
                // no space, indexOf returns -1 and the whole reply is returned.
                int startIndex = fullString.indexOf(" ");
                returnValue = fullString.substring(startIndex+1, fullString.length());
            } else {
                returnValue = fullString.toString();
            }

        } catch (Exception ex) {
            // Once a connection exists, the first failure is replaced by an Exception carrying the
            // HTTP status message, which may be null; otherwise the first failure is rethrown.
            if (connection != null) {
                throw new Exception(connection.getResponseMessage());
            } else {
                throw ex;
            }
        }
        return returnValue;
    }

    public String changePassword(String aUserName, String anOldPasswd, String aNewPasswd, String aVfyPasswd) throws Exception {
        HttpURLConnection conn = null;
        String returnMessage = null;
        // Start of each part's header; the field name is appended per part.
        String contentDisposition = "Content-Disposition: form-data; ";
        String lineFeed = "\r\n";

        try {
            URL url = new URL(this.getScriptURL().toString() + "/passwd");
            conn = (HttpURLConnection)url.openConnection();
            conn.setConnectTimeout(m_TimeOut);
            conn.setReadTimeout(m_TimeOut);
            conn.setDoInput(true);          // enable reading from the connection
            conn.setDoOutput(true);        // enable output (true for POST, false for GET)
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // setFollowRedirects is static and turns off redirect following for HttpURLConnections
            // created later anywhere in the JVM; the next line covers this connection.
            HttpURLConnection.setFollowRedirects(false);
            conn.setInstanceFollowRedirects(false);

            // multipart boundary string
            String boundary = "----------ThIs_Is_tHe_bouNdaRY_$";
            // Every value is URL-encoded, which turns a "$" into %24, so the boundary with its
            // closing "$" cannot appear inside a value.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // Each part is a boundary line, a header line, a blank line and a value line, each
            // ending in CRLF.
            out.writeBytes("--" + boundary + lineFeed);
            out.writeBytes(contentDisposition + "name=\"action\"" + lineFeed);
            out.writeBytes(lineFeed);
            // The action field is "login" even for this password change.
            out.writeBytes("login" + lineFeed);

            out.writeBytes("--" + boundary + lineFeed);
            out.writeBytes(contentDisposition + "name=\"username\"" + lineFeed);
            out.writeBytes(lineFeed);
            out.writeBytes(URLEncoder.encode(aUserName,"UTF-8") + lineFeed);
            out.writeBytes("--" + boundary + lineFeed);
            out.writeBytes(contentDisposition + "name=\"password\"" + lineFeed);
            out.writeBytes(lineFeed);
            out.writeBytes(URLEncoder.encode(anOldPasswd,"UTF-8") + lineFeed);

            out.writeBytes("--" + boundary + lineFeed);
            out.writeBytes(contentDisposition + "name=\"new_password\"" + lineFeed);
            out.writeBytes(lineFeed);
            out.writeBytes(URLEncoder.encode(aNewPasswd, "UTF-8") + lineFeed);

            out.writeBytes("--" + boundary + lineFeed);
            out.writeBytes(contentDisposition + "name=\"vfy_password\"" + lineFeed);
            out.writeBytes(lineFeed);
            out.writeBytes(URLEncoder.encode(aVfyPasswd, "UTF-8") + lineFeed);
            // The closing delimiter adds "--" after the boundary and must come last.
            out.writeBytes("--" + boundary + "--" + lineFeed);

            // The body has to be complete before getInputStream sends the request and waits for
            // the reply.
            out.flush();
            out.close();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String decodedString;
            StringBuilder fullString = new StringBuilder();
            while ((decodedString = in.readLine()) != null) {
                fullString.append(decodedString);
            }
            in.close();
            // Returns the reply body with its line breaks removed.
            returnMessage = fullString.toString();
        } catch (Exception ex) {
            if (conn != null) {
                throw new Exception(conn.getResponseMessage());
            } else {
                throw ex;
            }
        }
        return returnMessage;
    }

    public boolean tryConnection(String aCookie) throws Exception {
        HttpURLConnection conn = null;
        try {
            // Check with the MADI-X8 whether the given cookie is accepted

            URL newUrl = new URL(this.getURL().toString() + "/user");
            conn = (HttpURLConnection) newUrl.openConnection();
            // Sends the cookie being tested, not the stored user's cookie.
            conn.addRequestProperty("Cookie", aCookie);
            // Uses a short 5 s timeout instead of m_TimeOut.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            conn.setDoInput(true);          // enable reading from the connection
            conn.setDoOutput(true);        // enable output (true for POST, false for GET)
            conn.setUseCaches(false);
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String decodedString;
            StringBuilder fullString = new StringBuilder();
            while ((decodedString = in.readLine()) != null) {
                fullString.append(decodedString);
            }
            in.close();

            // The body is read first, and any status other than 200 then fails. That throw is
            // caught below and rethrown with the same response message, so the method returns true
            // or throws, never false.
            if (conn.getResponseCode() != 200) {
                throw new Exception(conn.getResponseMessage());
            }
            return true;
        } catch (Exception ex) {
            if (conn != null) {
                throw new Exception(conn.getResponseMessage());
            } else {
                throw ex;
            }
        }

    }


    //  REGISTER PROVIDES METHOD TO REGISTER A LISTENER
    public synchronized void addUserListener(UserListener l) {
        // Listeners are kept in a raw list and cast back to UserListener when fired.
        m_listeners.add(l);
    }

    // FOR CONSISTENCY PROVIDES METHOD TO REMOVE A LISTENER
    public synchronized void removeUserListener(UserListener l) {
        m_listeners.remove(l);
    }
    // FOR CONSISTENCY PROVIDES METHOD TO FIRE EVENTS
    public synchronized void fireUserEvent() {
        // The event carries this connector as source and the current user, which may be null.
        UserEvent ue = new UserEvent(this, m_User);
        Iterator listeners = m_listeners.iterator();
        while(listeners.hasNext())
        ((UserListener)listeners.next()).UserChanged(ue);
    }
}
