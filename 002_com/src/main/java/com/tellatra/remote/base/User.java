/*
 * Stores and reads remembered logins in a per-user text file named user.config. Each line holds an
 * IP, a space, user=NAME, a space, and then the Crypt.crypt result. The constructor that takes a
 * password builds the cookie and, depending on aRemember, rewrites the file with or without a line
 * for this IP. The constructor that takes only an IP and a name reads a matching line back and
 * recovers the salt field from it. The two static lookForCookie methods search the same file
 * without creating a User. Each method that reads or writes the file catches its exceptions, logs
 * them and reports failure as false or null.
 */
package com.tellatra.remote.base;

import de.evbebex.crypt.Crypt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class User 
{
    public static String ADMIN = "admin";
    public static String USER = "user";
    
    private String m_Name = null;
    /**
     * Read once when the class loads; together with m_OS it decides where the file is for every
     * method here.
     */
    private static String m_HomeFolder = System.getProperty("user.home");
    private static String m_OS = System.getProperty("os.name");
    /**
     * Holds user=NAME followed by a space and the crypt result; saveCookie puts the IP in front of
     * it when writing.
     */
    private String m_Cookie = null;
    private String m_Salt = null;
    private String m_CurrentIP;
    
    
    public String getName()
    {
        return m_Name;
    }
    
    public String getCookie()
    {
        return m_Cookie;
    }
    
    public void setSalt(String aSalt)
    {
        m_Salt = aSalt;
    }
    
    public User()
    {
    
    }
    
    public User(String anIP, String aUser)
    {
        m_CurrentIP = anIP;
        m_Name = aUser;
        
        // loadCookie also returns true when no line matched, leaving m_Cookie null, so both checks
        // are needed before parsing.
        if (loadCookie() && m_Cookie != null) {
            m_Cookie = m_Cookie.substring(m_Cookie.indexOf(" ")+1,m_Cookie.length());
            m_Cookie.indexOf("=");
            int endIndex = m_Cookie.lastIndexOf(" ");
            // m_Salt takes the text after the last space, which is x7 in the example above.
            m_Salt = m_Cookie.substring(endIndex+1, m_Cookie.length());
        } 
    }
        
    public User(String anIP, String aName, String aPassword, String aSalt, boolean aRemember)
    {
        m_CurrentIP = anIP;
        m_Name = aName;
        m_Salt = aSalt;
        
        try {
            // If Crypt.crypt throws, the catch below logs it, m_Cookie stays null and the file is
            // left untouched.
            m_Cookie = "user=" + aName + " " + Crypt.crypt(aPassword, m_Salt);
        if (aRemember) {
            // Removing first means the file does not collect a second line for this IP, because
            // saveCookie appends rather than replaces.
            removeCookie();
            saveCookie();
        } else {
            // Without remember, every stored line for this IP is deleted, whatever user name it
            // carries.
            removeCookie();
        }
        }   catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
      
    /**
     * Picks the config file by os.name: under AppData Local on Windows, in a hidden folder in the
     * home directory on OS X, and directly in the home directory otherwise. The first two create
     * their folder if it is missing. Any exception passes to the caller.
     */
    private File determineCookieLocation() throws Exception
    {
        File cookieFile = null;
        if (m_OS.contains("Windows")) {
            File homeFolder = new File(m_HomeFolder + File.separator + "AppData"+ File.separator + "Local" +File.separator+ "MadiX8Remote");
            if(!homeFolder.exists())
            {
                homeFolder.mkdirs();
            }
            cookieFile = new File(homeFolder + File.separator + "user.config");
        } else if (m_OS.contains("OS X")) {
            File homeFolder = new File(m_HomeFolder + File.separator + ".MadiX8Remote");
             if(!homeFolder.exists())
             {
                 homeFolder.mkdirs();
             }
            cookieFile = new File(homeFolder + File.separator + "user.config");            
        } else {
            cookieFile = new File(m_HomeFolder + File.separator + "user.config");                        
        }
        return cookieFile;
    }
    
    public boolean saveCookie()
    {
        try {
                       
            BufferedWriter output = null;
 
            File cookieFile = determineCookieLocation();            
            // Append mode keeps the earlier lines for other IPs; the new line is the IP, a space
            // and m_Cookie.
            output = new BufferedWriter(new FileWriter(cookieFile, true));
            output.write(m_CurrentIP + " " + m_Cookie);
            output.write("\n");
            output.close();
            
            return true;
        } catch (Exception ex) {
            Logger.getLogger(DeviceConnector.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
    /**
     * Sets m_Cookie to the whole line that matches m_CurrentIP and getName(). Returns true once
     * the file has been read, whether or not a line matched, and false when the file is missing or
     * unreadable.
     */
    public boolean loadCookie()
    {
        try {
            File cookieFile = determineCookieLocation();            
            
            BufferedReader reader = null;
            String text = null;              
            StringBuffer sb = new StringBuffer();
            reader = new BufferedReader(new FileReader(cookieFile));

            while ((text = reader.readLine()) != null) {
                // contains finds the IP anywhere in the line, not only in its first field.
                if (text.contains(m_CurrentIP)) {
                    int index = text.indexOf("user=");
                    int lastIndex = text.lastIndexOf(" "); 
                    String user = text.substring(index+5, lastIndex);
                    if (user.equals(getName())) {
                        // The loop has no break, so when several lines match, the last one wins.
                        m_Cookie = text;
                    }                    
                }
            }
            reader.close();
            
            return true;
        } catch (FileNotFoundException ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        } catch (IOException ex) {            
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        } catch (Exception ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }        
    }    
     
    /**
     * Reports whether any line for anIP names aUser; a missing file gives false.
     */
    public static boolean lookForCookie(String anIP, String aUser)
    {
        boolean cookieExists = false;
        try {
            
            File cookieFile = null;
            // Repeats the location rules of determineCookieLocation, except that this Windows
            // branch does not create the folder; the exists check below covers that case.
            if (m_OS.contains("Windows")) {
                File homeFolder= new File(m_HomeFolder + File.separator + "AppData"+ File.separator + "Local" +File.separator+ "MadiX8Remote");
                cookieFile = new File(homeFolder + File.separator + "user.config");
            } else if (m_OS.contains("OS X")) {
                File homeFolder = new File(m_HomeFolder + File.separator + ".MadiX8Remote");
                 if(!homeFolder.exists())
                 {
                     homeFolder.mkdirs();
                 }
                cookieFile = new File(homeFolder + File.separator + "user.config");            
            } else {
                cookieFile = new File(m_HomeFolder + File.separator + "user.config");                
            }

            if (cookieFile.exists()) {
                BufferedReader reader = null;
                String text = null;
                StringBuffer sb = new StringBuffer();

                reader = new BufferedReader(new FileReader(cookieFile));

                while ((text = reader.readLine()) != null) {
                    if (text.contains(anIP)) {
                        int index = text.indexOf("user=");
                        int lastIndex = text.lastIndexOf(" ");
                        String user = text.substring(index + 5, lastIndex);
                        if (user.equals(aUser)) {
                            cookieExists = true;
                        }
                    }
                }
                reader.close();
            }
            
            return cookieExists;
        } catch (Exception ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
    
    /**
     * Returns the user name from the first line that contains anIP. Returns null when no line
     * matches, when the file is missing or when reading fails.
     */
    public static String lookForCookie(String anIP)
    {
        String returnValue = null;
        try {
            File cookieFile = null;
            if (m_OS.contains("Windows")) {
                File homeFolder = new File(m_HomeFolder + File.separator + "AppData"+ File.separator + "Local" +File.separator+ "MadiX8Remote");                                
                cookieFile = new File(homeFolder + File.separator + "user.config");
            } else if (m_OS.contains("OS X")) {
                File homeFolder = new File(m_HomeFolder + File.separator + ".MadiX8Remote");
                if(!homeFolder.exists())
                    {
                        homeFolder.mkdirs();
                    }
                cookieFile = new File(homeFolder + File.separator + "user.config");            
            } else {
                cookieFile = new File(m_HomeFolder + File.separator + "user.config");
                
            }
            
            if (cookieFile.exists()) {
                BufferedReader reader = null;
                String text = null;
                StringBuffer sb = new StringBuffer();

                reader = new BufferedReader(new FileReader(cookieFile));

                while ((text = reader.readLine()) != null) {
                    if (text.contains(anIP)) {
                        int index = text.indexOf("user=");
                        int lastIndex = text.lastIndexOf(" ");
                        String user = text.substring(index + 5, lastIndex);
                         
                        returnValue = user;  
                        // Stops at the first match, whereas loadCookie keeps the last one.
                        break;
                    }
                }
                reader.close();
            } 

        } catch (Exception ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        
        return returnValue;
    }

    /**
     * Removes every line containing m_CurrentIP by copying the other lines to a .tmp file beside
     * the config file and then copying them back over the original. Returns false if the config
     * file does not exist.
     */
    private boolean removeCookie()
    {
        try {
            File cookieFile = determineCookieLocation();
            
            if (!cookieFile.exists()) {
                return false;
            } else {
                File tempFile = new File(cookieFile.getAbsolutePath() + ".tmp");
                PrintWriter pw
                        = new PrintWriter(new FileWriter(tempFile, false));
                BufferedReader reader = new BufferedReader(new FileReader(cookieFile));
                String text = null;

                // Both copy loops end at the first empty line, so no lines after an empty one are
                // carried over; lines written by saveCookie are never empty.
                while ((text = reader.readLine()) != null && !text.equals("")) {
                    if (!text.contains(m_CurrentIP)) {
                        pw.println(text);
                    }
                }

                pw.flush();
                pw.close();
                reader.close();

                // The original is truncated only after the filtered copy has been written in full.
                PrintWriter cookieWriter
                        = new PrintWriter(new FileWriter(cookieFile, false));
                BufferedReader tempCookie = new BufferedReader(new FileReader(tempFile));
                while ((text = tempCookie.readLine()) != null && !text.equals("")) {
                    cookieWriter.println(text);
                }

                cookieWriter.flush();
                cookieWriter.close();
                tempCookie.close();

                return true;
            }
          
        } catch (Exception ex) {
            Logger.getLogger(User.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
