/*
 * Keeps a local copy of a routing unit's state, with eight ports of 64 channels each, and keeps it
 * in step with the unit through the getValue and setValue requests inherited from DeviceConnector.
 * The constructor loads everything once through getAllSettings and then starts a watcher thread.
 * compareSettings, when called, re-reads the configuration and fires ConfigListener events for
 * each value that differs. Setters send one query and return the value the unit echoes back.
 * Routing is held in one flat 512-entry array indexed as port * 64 + channel, and every route
 * method overwrites a port's slots from the unit's reply. Presets, devices, chains and default
 * presets are Java-serialized objects stored as files under fixed folders: they are written with
 * PUT, removed with DELETE, and read back through an ObjectInputStream that rejects classes
 * outside a few package prefixes.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.base.events.ConfigListener;
import com.tellatra.remote.base.events.OnLineListener;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.Preset;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends DeviceConnector, whose getValue, setValue, getURL, getScriptURL, getUser and getUnitName
 * are called here without qualification to reach the unit and to find the current user.
 */
public class MADIX8 extends DeviceConnector{

    /* all madi route configuration */
    private int [] m_RoutingTable = new int[64 * 8];
    /**
     * Value of the configuration key 'rate', set by getAllSettings and compareSettings.
     */
    private int m_SampleRate;
    
    /* preset folders */
    private final String m_PresetFolder = "presets";
    private final String m_TempFolder = "temp";
    private final String m_DefaultsFolder = "defaults";
    private final String m_DeviceFolder = "devices";
    private final String m_ChainFolder = "chains";
    /**
     * Preset and device names as reported by the unit. isPermittedToWrite checks new names against
     * these lists, and getAllSettings replaces both lists.
     */
    private ArrayList<String> m_PresetStringList = new ArrayList<String>();
    private ArrayList<String> m_DeviceStringList = new ArrayList<String>();
    /**
     * Option lists filled by getAllSettings. Each getSupported method fetches its single key again
     * only when its list is null or empty.
     */
    private ArrayList<String> m_SupportedSampleRates;
    private ArrayList<String> m_SupportedIOModes;
    private ArrayList<String> m_SupportedMuxModes;
    private ArrayList<String> m_SupportedClocks;
    private ArrayList<String> m_SupportedLEDModes;
    private ArrayList<String> m_SupportedUsers;
    private String m_PackageVersion;
    private String m_Firmware;
    private String m_UpTime;

    /**
     * Objects loaded for each listed name. getAllSettings clears and refills these same Vector
     * instances, so references obtained earlier from getPresetList or getDeviceList see the
     * refreshed contents.
     */
    private Vector<Preset> m_PresetList = new Vector<Preset>();
    private Vector<Device> m_DeviceList = new Vector<Device>();
    /**
     * Names of the files stored in the defaults folder. hasDefaultPreset searches this list.
     */
    private ArrayList<String> m_DefaultList = new ArrayList<String>();
    /**
     * The configuration's 'update' value, kept in whatever type the reply holds. The constructor
     * passes it to the watcher, and compareSettings overwrites it.
     */
    private Object m_UpdateCounter;
    /**
     * Set to true when saveDevice or deleteDevice changes m_DeviceList; read through hasChanged.
     */
    private boolean m_Changed;

    /**
     * Per-port values of 'muxmode' and 'encmode', indexed by port number 0 to 7.
     */
    private int [] m_MuxModes = new int[8];
    private int [] m_IOMode = new int[8];

    private int m_VariSpeed;
    private int m_VariScale;
    /**
     * Becomes true once construction has loaded the settings. fireOnLineChanged stores new values
     * here through setOnline.
     */
    private boolean online;

    private int m_LEDMode;
    private int m_ClockSource;
    private int m_AltClockSource;
    /**
     * Value of 'ratemode', or -1 when the configuration has no such key.
     */
    private int m_RateMode;

    /**
     * Thread that runs the WatchMadiX8 object created in the constructor.
     */
    private Thread m_TheWatcher;
    /**
     * Connect and read timeout, in milliseconds, used by most requests made in this class.
     */
    private int m_ConnectionTimeOut = 5000;
    /**
     * Three separate listener lists: one for configuration changes, one for backup restore, and
     * one for online state. Each add method ignores a listener that is already present.
     */
    private ArrayList<ConfigListener> m_Listeners = new ArrayList<ConfigListener>();
    private ArrayList<ConfigListener> m_RestoreBackupListeners = new ArrayList<ConfigListener>();
    private ArrayList<OnLineListener> m_OnlineListener = new ArrayList<OnLineListener>();

    public boolean hasChanged()
    {
        return m_Changed;
    }

    /**
     * super must run first because getAllSettings uses the connection details it stores.
     * getAllSettings must finish before the watcher is built, since it sets m_UpdateCounter. Any
     * failure while loading propagates out of the constructor before a thread is started.
     */
    public MADIX8(BonjourClass aClass) throws Exception
    {

        super(aClass);
        getAllSettings();
        online = true;
        // The watcher receives the update object as it is now. Later, compareSettings assigns a
        // new object to the field, but the reference already handed to the watcher stays the same.
        WatchMadiX8 stat = new WatchMadiX8(m_UpdateCounter, this);
        m_TheWatcher = new Thread(stat);
        m_TheWatcher.start();
    }

    /**
    * Gets all the settings from the madi options
    */
        public HashMap getAllSettings() throws Exception
    {
        // The empty key asks for the whole state in one map: the option lists, the stored file
        // names, and a 'config' map holding global values plus one map per port named 'madi0' to
        // 'madi7'. Numeric values are cast to Long, so a reply holding another number type throws
        // ClassCastException.
        HashMap settings = (HashMap) getValue("", m_ConnectionTimeOut);

        // The Vectors are emptied in place so their identity is kept. The string lists are emptied
        // and then replaced by the lists from the reply, so a list handed out earlier by
        // getPresetStrings or getDeviceStrings ends up empty.
        m_PresetStringList.clear();
        m_PresetList.clear();
        m_DeviceStringList.clear();
        m_DeviceList.clear();
        m_DefaultList.clear();

        m_SupportedClocks = (ArrayList<String>)settings.get("clocks");
        m_SupportedMuxModes = (ArrayList<String>)settings.get("muxmodes");
        m_SupportedIOModes = (ArrayList<String>)settings.get("encmodes");
        m_SupportedUsers = (ArrayList<String>)settings.get("users");
        m_SupportedSampleRates = (ArrayList<String>)settings.get("rates");
        m_PackageVersion = (String)settings.get("package");
        m_Firmware = (String)settings.get("firmware");
        m_SupportedLEDModes = (ArrayList<String>)settings.get("ledmodes");

        // Each listed preset costs one more request through loadPreset. A single failing load
        // throws out of this method, leaving m_PresetList only partly filled.
        m_PresetStringList = (ArrayList<String>)settings.get("presets");
        if (m_PresetStringList != null)
        {
            for (int i = 0; i < m_PresetStringList.size(); i++)
            {
                Preset pres = loadPreset(m_PresetStringList.get(i));
                m_PresetList.add(pres);
            }
        }

        // Devices are loaded the same way. loadDevice also sets each object's name back to the
        // list entry it was loaded from.
        m_DeviceStringList = (ArrayList<String>)settings.get("devices");
        if (m_DeviceStringList != null)
        {
            for (int i = 0; i < m_DeviceStringList.size(); i++)
            {
                Device dev = loadDevice(m_DeviceStringList.get(i));
                m_DeviceList.add(dev);
            }
        }

        m_DefaultList = (ArrayList<String>)settings.get("defaults");

        // These keys are required: each value is cast to Long and unboxed directly, so a missing
        // key throws NullPointerException.
        HashMap config = (HashMap)settings.get("config");
        m_VariSpeed =((Long)config.get("varispeed")).intValue();
        m_VariScale = ((Long)config.get("variscale")).intValue();
        m_UpdateCounter = config.get("update");
        m_LEDMode = ((Long)config.get("ledmode")).intValue();
        m_ClockSource = ((Long)config.get("clock")).intValue();
        m_AltClockSource = ((Long)config.get("altclock")).intValue();
        m_SampleRate = ((Long)config.get("rate")).intValue();

        // Only 'ratemode' is optional; when it is absent the value -1 is stored instead.
        Long rateMode = ((Long)config.get("ratemode"));
        if (rateMode != null)
            m_RateMode = rateMode.intValue();
        else
            m_RateMode = -1; // no rate mode supported

        // For port i, route entry number index goes to slot index + i * 64. A port's list is
        // therefore expected to hold at most 64 entries; a longer list spills into the next port's
        // slots, and on port 7 it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 8; i++)
        {
            HashMap madi = (HashMap)config.get("madi" + i);
            ArrayList route = (ArrayList<Long>)madi.get("route");

            m_MuxModes[i] = ((Long)madi.get("muxmode")).intValue();
            m_IOMode[i] = ((Long)madi.get("encmode")).intValue();

            for (int index = 0; index < route.size(); index++)
                m_RoutingTable[index + (i*64)] = ((Long)route.get(index)).intValue();
        }
        return settings;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public int [] getRoutingTable() {
        return m_RoutingTable;
    }

    /*function returns true if there is a default preset set*/
    public boolean hasDefaultPreset()
    {
        // True only when the defaults list holds the exact name 'defPreset'.
        if ((m_DefaultList.indexOf("defPreset") >= 0))
            return true;
        else
            return false;
    }

    /* function returns true if the user has writing permission*/
    public boolean isPermittedToWrite(Object aFile)
    {
        // The 'admin' user may write anything. The 'user' user may write only a Device or Preset
        // whose name is not yet among the names reported by the unit, so it can add new files but
        // never overwrite listed ones. No user, any other user name, a null file, or an object of
        // another type all give false. The type test uses getClass(), so subclasses of Device or
        // Preset are refused for 'user'.
        boolean permission = false;

        if (getUser() != null && getUser().getName().equals("admin"))
            permission = true;
        else
        {
            if (getUser() != null && getUser().getName().equals("user"))
            {
                if (aFile == null)
                    permission = false;
                else if (aFile.getClass() == Device.class)
                {
                    if (m_DeviceStringList.contains(((Device)aFile).getName()))
                        permission = false;
                    else
                        permission = true;
                }
                else if (aFile.getClass() == Preset.class)
                {
                    if (m_PresetStringList.contains(((Preset)aFile).getName()))
                        permission = false;
                    else
                        permission = true;
                }
            }
        }
        return permission;
    }

     /**
      * anInput is a flat index (port * 64 + channel). Values outside 0 to 511 throw
      * ArrayIndexOutOfBoundsException.
      */
     public int getOutput(int anInput) {
        return m_RoutingTable[anInput];
    }

    /**
    * returns the varispeed value set in the madix8
    */
    public int getVariSpeed() {
        return m_VariSpeed;
    }

    /**
    * sets the varispeed value in the madix8
    */
    public int setVariSpeed(int aVariSpeed) throws Exception {
        // Stays -1 when the reply is a map with other than exactly one entry.
        int returnValue = -1;
        // The reply is either a bare Long echoing the stored value or a map. A one-entry map
        // without the 'varispeed' key is treated as a refusal and throws. The same three-way
        // handling is repeated by the other setters below, each keyed on its own name.
        Object result = setValue("config?varispeed=" + aVariSpeed);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("varispeed");
                if (value == null)
                    throw new Exception("No permission to change the varispeed !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
    * returns the variscale value set in the madix8
    */
    public int getVariScale() {
        return m_VariScale;
    }
    /**
     * get online status of device
     **/
    public boolean isOnline() {
        return online;
    }

    /**
     * set the current online status of device
     **/
    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Changes only the local copy; nothing is sent to the unit.
     */
    public void set_VariScale(int aVariScale) {
        m_VariScale = aVariScale;
    }

    /**
    * connects the inport to the outport
    */
    public int[] setRoute (int inPort, int srcFromChannel, int channelWidth, int outPort, int destToChannel) throws Exception
    {
        try
        {
            // Query format is config/madi<out>?route=<dest>:<flat source>/<width>. Example: inPort
            // 1, srcFromChannel 3, width 4, outPort 2 and destToChannel 5 give
            // config/madi2?route=5:67/4, because the source is sent as 3 + 1 * 64.
            HashMap<Object, Object> result = (HashMap<Object, Object>)setValue("config/madi"+outPort + "?route=" + destToChannel + ":" + (srcFromChannel + (inPort * 64)) + "/" + channelWidth);
            if (result == null) //permission denied!
            {
                throw new Exception("Permission denied");
            }

            // Each list value in the reply is taken as the complete route list of outPort and is
            // copied over its slots from channel 0 upward. The table therefore mirrors what the
            // unit answers rather than what was requested. Values that are not an ArrayList are
            // skipped.
            Collection indexes = result.values();
            Iterator it = indexes.iterator();
            while (it.hasNext())
            {
               Object value = it.next();
               if (value.getClass() == ArrayList.class)
               {
                   ArrayList<Long> elements = (ArrayList<Long>)value;

                   for (int i = 0; i < elements.size(); i++)
                       m_RoutingTable[i + (outPort * 64)] = elements.get(i).intValue();
               }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    /**
    * sets the input specified by the query
    */
    public int[] setRoute (String aQuery, int anOutport) throws Exception
    {
        try
        {
            // The caller builds the whole query. anOutport must name the port that the query
            // addresses, because it alone decides which 64 slots the reply list is copied into.
            HashMap<Object, Object> result = (HashMap<Object, Object>)setValue(aQuery);
            if (result == null) //permission denied!
            {
                throw new Exception("Permission denied");
            }

            Collection indexes = result.values();
            Iterator it = indexes.iterator();
            while (it.hasNext())
            {
               Object value = it.next();
               if (value.getClass() == ArrayList.class)
               {
                   ArrayList<Long> elements = (ArrayList<Long>)value;

                   for (int i = 0; i < elements.size(); i++)
                       m_RoutingTable[i + (anOutport * 64)] = elements.get(i).intValue();
               }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    /**
    * disconnect route
    */
    public int [] disconnectRoute(int inPort, int channelWidth, int outPort, int destToChannel) throws Exception
    {
        try
        {
            // The source part is the letter d instead of a channel number. Example: width 8,
            // outPort 0 and destToChannel 16 give config/madi0?route=16:d/8.
            HashMap<Object, Object> result = (HashMap<Object, Object>)setValue("config/madi"+outPort + "?route=" + destToChannel + ":d/" + channelWidth);
            if (result == null) //permission denied!
            {
                throw new Exception("Permission denied");
            }

            Collection indexes = result.values();
            Iterator it = indexes.iterator();
            while (it.hasNext())
            {
               Object value = it.next();
               if (value.getClass() == ArrayList.class)
               {
                   ArrayList<Long> elements = (ArrayList<Long>)value;

                   for (int i = 0; i < elements.size(); i++)
                       m_RoutingTable[i + (outPort * 64)] = elements.get(i).intValue();
               }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    public int [] disconnectAllRoutes() throws Exception
    {
        try
        {
            for (int i = 0; i < 8; i++)
            {
                // Starting at channel 0 with width 64 covers a whole port. A refusal on one port
                // throws at once, leaving the earlier ports already cleared both on the unit and
                // in the table.
                HashMap<Object, Object> result = (HashMap<Object, Object>)setValue("config/madi"+ i + "?route=0:d/64");
                if (result == null) //permission denied!
                {
                    throw new Exception("Permission denied");
                }

                Collection indexes = result.values();
                Iterator it = indexes.iterator();
                while (it.hasNext())
                {
                   Object value = it.next();
                   if (value.getClass() == ArrayList.class)
                   {
                       ArrayList<Long> elements = (ArrayList<Long>)value;

                       for (int x = 0; x < elements.size(); x++)
                           m_RoutingTable[x + (i * 64)] = elements.get(x).intValue();
                   }
                }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    /**
    * mute route
    */
    public int [] muteRoute(int channelWidth, int outPort, int destChannel) throws Exception
    {
        try
        {
            // Same route query with m as the source. Example: width 2, outPort 3 and destChannel
            // 10 give config/madi3?route=10:m/2.
            HashMap<Object, Object> result = (HashMap<Object, Object>)setValue("config/madi"+outPort+"?route=" + destChannel + ":m/" + channelWidth);
            if (result == null) //permission denied!
            {
                throw new Exception("Permission denied");
            }

            Collection indexes = result.values();
            Iterator it = indexes.iterator();
            while (it.hasNext())
            {
               Object value = it.next();
               if (value.getClass() == ArrayList.class)
               {
                   ArrayList<Long> elements = (ArrayList<Long>)value;

                   for (int i = 0; i < elements.size(); i++)
                       m_RoutingTable[i + (outPort * 64)] = elements.get(i).intValue();
               }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    /**
    * unmute route
    */
    public int [] unMuteRoute(int channelWidth, int outPort, int destToChannel) throws Exception
    {
        try
        {
            // Same route query with u as the source; the reply is copied the same way, except for
            // the value handled in the loop below.
            HashMap<Object, Object> result = (HashMap<Object, Object>)setValue("config/madi"+outPort+"?route=" + destToChannel + ":u/" + channelWidth);
            if (result == null) //permission denied!
            {
                throw new Exception("Permission denied");
            }

            Collection indexes = result.values();
            Iterator it = indexes.iterator();
            while (it.hasNext())
            {
               Object value = it.next();
               if (value.getClass() == ArrayList.class)
               {
                   ArrayList<Long> elements = (ArrayList<Long>)value;

                   for (int i = 0; i < elements.size(); i++)
                   {
                       // a value of 1024 is stored as 512
                       if (elements.get(i).longValue() == 1024L)
                           m_RoutingTable[i + (outPort * 64)] = 512;
                       else
                           m_RoutingTable[i + (outPort * 64)] = elements.get(i).intValue();
                   }
               }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return m_RoutingTable;
    }

    /**
    * fills the table with all settings that already exist
    */
    public void fillRoutingTable()
    {
        try
        {
            if (m_RoutingTable == null)
            {
                for (int i = 0; i < 8; i++)
                {
                    ArrayList<Long> result =(ArrayList<Long>) getValue("config/madi" + i + "/route", m_ConnectionTimeOut);

                    for (int index = 0; index < result.size(); index++)
                        m_RoutingTable[index + (i * 64)] = result.get(index).intValue();
                }
            }
        }
        catch (Exception ex)
        {
            // Failures here are logged and not rethrown.
            Logger.getLogger(MADIX8.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
    * returns the current sample rate set in the madix8
    */
    public int getSampleRate() {
        return m_SampleRate;
    }

    /**
    * set the currentsample rate for the madix8
    */
    public int setSampleRate(int aSampleRateIndex) throws Exception {
        //config?rate=1
        int returnValue = -1;
        // Reply handling matches setVariSpeed, keyed on 'rate'. m_SampleRate itself changes only
        // on the next getAllSettings or compareSettings.
        Object result = setValue("config?rate=" + aSampleRateIndex);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("rate");
                if (value == null)
                    throw new Exception("No permission to change the sample rate !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    public int getSampleRateMode()
    {
        return m_RateMode;
    }

    public int setSampleRateMode(int aMode) throws Exception
    {
        int returnValue = -1;
        // Unlike the other setters, a one-entry map without 'ratemode' leaves the result at -1
        // instead of throwing.
        Object result = setValue("config?ratemode=" + aMode);

        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("ratemode");
                if (value != null)
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
    * returns the firmware version
    */
    public String getFirmwareVersion() throws Exception
    {
        // Fetched only when getAllSettings left the field null.
        if (m_Firmware == null)
            m_Firmware =(String) getValue("firmware", m_ConnectionTimeOut);
        // Keeps the first underscore plus the next three characters, so 'ab_cdef' becomes '_cde'.
        // Applying the cut again to that result yields the same four characters. A value with no
        // underscore, or with fewer than three characters after it, throws
        // StringIndexOutOfBoundsException.
        m_Firmware = m_Firmware.substring(m_Firmware.indexOf("_"), m_Firmware.indexOf("_") + 4);
        return m_Firmware;
    }

    public String getPackageVersion() throws Exception
    {
        // Always re-read, replacing the value stored by getAllSettings.
        m_PackageVersion = (String) getValue("package", m_ConnectionTimeOut);
        return m_PackageVersion;
    }

    /*returns MADIX8 up time*/
    public String getUpTime() throws Exception
    {
        // For a reply like '10:02 up 3 days, 4:12, 1 user', the text starts three characters after
        // 'up' (skipping the word and one space) and ends before the second comma, giving '3 days,
        // 4:12'. A reply with fewer than two commas, or without 'up', makes substring throw.
        String temp =(String) getValue("uptime", m_ConnectionTimeOut);
        String finalUptime = "";
        int firstComma = temp.indexOf(",");
        int lastComma = temp.indexOf(",", (firstComma+1) );
        finalUptime = temp.substring(temp.indexOf("up")+3, lastComma);
        m_UpTime = finalUptime;
        return m_UpTime;
    }

    /**
    * returns the clock source setting set in the madix8
    */
    public int getClockSourceIndex() {
        return m_ClockSource;
    }

    public int getAltClockSource()
    {
        return m_AltClockSource;
    }

    /**
    * sets the new clock source to the one specified
    */
    public int setClockSource(int aClockIndex) throws Exception {
        //config?clock=1
        int returnValue = -1;
        // Keyed on 'clock'; m_ClockSource is updated only by a later refresh.
        Object result = setValue("config?clock=" + aClockIndex);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("clock");
                if (value == null)
                    throw new Exception("No permission to change the clock source !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    public int setAltClockSource(int aClockIndex) throws Exception
    {
        int returnValue = -1;
        // Keyed on 'altclock', with the same reply rules.
        Object result = setValue("config?altclock=" + aClockIndex);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("altclock");
                if (value == null)
                    throw new Exception("No permission to change the alternate clock source !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
    * sets the encoding mode in the madix8, for the given madi port
    */
    public int setIOMode (int aMadiPort, int aMode) throws Exception
    {
        //config/madi0?encmode=1
        int returnValue = -1;
        // Per-port query; for example, port 3 with mode 1 gives config/madi3?encmode=1. The local
        // m_IOMode is not changed here; only getAllSettings and compareSettings change it.
        Object result = setValue("config/madi" + aMadiPort + "?encmode=" + aMode);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("encmode");
                if (value == null)
                    throw new Exception("No permission to change the I/O mode !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
    * sets the muxmode in the madix8, for the given madi port
    */
    public int setMuxMode(int aMadiPort, int aModeIndex) throws Exception {
        //config/madi0?muxmode=1
        int returnValue = -1;
        // Per-port query on 'muxmode'; m_MuxModes is likewise left to the next refresh.
        Object result = setValue("config/madi" + aMadiPort +"?muxmode=" + aModeIndex);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("muxmode");
                if (value == null)
                    throw new Exception("No permission to change the frame mode !");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
    * returns the available sample rates from the madix8
    */
    public ArrayList<String> getSupportedSampleRates() throws Exception {
        // Reuses the list from getAllSettings. An empty list counts as missing and triggers a
        // request for just this key.
        if (m_SupportedSampleRates == null || m_SupportedSampleRates.size() == 0)
            m_SupportedSampleRates = (ArrayList<String>) getValue("rates", m_ConnectionTimeOut);
        return m_SupportedSampleRates;
    }
    
    public ArrayList<String> getSupportedUsers() throws Exception {
        // Same lazy fetch, key 'users'.
        if (m_SupportedUsers == null || m_SupportedUsers.size() == 0)
            m_SupportedUsers = (ArrayList<String>) getValue("users", m_ConnectionTimeOut);
        return m_SupportedUsers;
    }

    /**
    * returns the available clocks from the madix8
    */
    public ArrayList<String> getSupportedClocks() throws Exception{
        // Same lazy fetch, key 'clocks'.
        if (m_SupportedClocks == null || m_SupportedClocks.size() == 0)
            m_SupportedClocks = (ArrayList<String>) getValue("clocks", m_ConnectionTimeOut);
        return m_SupportedClocks;
    }

    /**
    * returns the available muxmodes from the madix8
    */
    public ArrayList<String> getSupportedMuxModes() throws Exception{
        // Same lazy fetch, key 'muxmodes'.
        if (m_SupportedMuxModes == null || m_SupportedMuxModes.size() == 0)
            m_SupportedMuxModes = (ArrayList<String>) getValue("muxmodes", m_ConnectionTimeOut);
        return m_SupportedMuxModes;
    }

    /**
    * returns the available modes for the LEDs in the MADIX8
    */
    public ArrayList<String> getSupportedLEDModes() throws Exception {
        // Same lazy fetch, key 'ledmodes'.
        if (m_SupportedLEDModes == null || m_SupportedLEDModes.size() == 0)
            m_SupportedLEDModes = (ArrayList<String>) getValue("ledmodes", m_ConnectionTimeOut);
        return m_SupportedLEDModes;
    }

    /**
    * returns the available encodemodes from the madix8
    */
    public ArrayList<String> getSupportedIOModes() throws Exception {
        // Same lazy fetch, key 'encmodes'.
        if (m_SupportedIOModes == null || m_SupportedIOModes.size() == 0)
            m_SupportedIOModes = (ArrayList<String>) getValue("encmodes", m_ConnectionTimeOut);
        return m_SupportedIOModes;
    }

    /**
    * returns the IO mode for the given madi port
    */
    public int getIOModeFromMadiPort(int aMadiPort)
    {
        // aMadiPort must be 0 to 7; this and the next getter read values stored by the last
        // refresh.
        return m_IOMode[aMadiPort];
    }

    /**
    * returns the muxmode for the given madi port
    */
    public int getMuxModeFromMadiPort(int aMadiPort)
    {
        return m_MuxModes[aMadiPort];
    }

    /**
    * returns the current mode the hardware leds are set in, on the MADIX8
    */
    public int getCurrentLEDMode()
    {
        return m_LEDMode;
    }

    /**
    * returns the presets list
    */
    public Vector <Preset> getPresetList()
    {
        // Returns the Vector filled by getAllSettings. savePreset and deletePreset do not change
        // it.
        return m_PresetList;
    }

    public ArrayList<String> getPresetStrings()
    {
        try {
            // Re-reads the names. On failure the error is logged and the previous list is returned
            // unchanged.
            m_PresetStringList = (ArrayList<String>) getValue("presets", m_ConnectionTimeOut);
        } catch (Exception ex) {
            Logger.getLogger(MADIX8.class.getName()).log(Level.SEVERE, null, ex);
        }  
        return m_PresetStringList;
    }
    
    public boolean savePreset (String aPresetName, Preset aPreset) throws Exception
    {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;

        // URLEncoder turns 'My Preset' into 'My+Preset'. The encoded name is appended as text
        // after the URI is built, so the URI does not escape it a second time.
        aPresetName = URLEncoder.encode(aPresetName, "UTF-8");
        String urlString = null;
        // The URI takes the base host, port and path plus the folder, with no query or fragment.
        // The same pattern builds every file URL in this class.
        URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_PresetFolder + "/", null, null);
        urlString = t.toString() + aPresetName;
        try {

            // The preset is Java-serialized into memory, and those bytes are sent as the raw PUT
            // body.
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(file);
            
            oos.writeObject(aPreset);
            oos.close();

            byte[] buffer = file.toByteArray();
            URL url = new URL(urlString);

            
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            // Sends the current user's cookie when a user is set. The file methods below do the
            // same, while the script requests do not.
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            dos = new DataOutputStream(conn.getOutputStream());
            dos.write(buffer);
            dos.flush();
            dos.close();
            
            // A status other than 200 throws with the status message. A timeout is rethrown as it
            // is, and every other failure is replaced by a new exception holding the connection's
            // response message.
            if (conn.getResponseCode() != 200)
                throw new Exception(conn.getResponseMessage());

            return true;
        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        }
    }

    /**
     * Wraps a stream in an ObjectInputStream whose resolveClass throws InvalidClassException for
     * class names outside java.lang, java.util and the package root this class lives under.
     * loadPreset, loadDevice, loadChain and loadDefaultPreset all read through it.
     */
    private static ObjectInputStream openObjectStream(InputStream anInput) throws IOException
    {
        return new ObjectInputStream(anInput) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass aDesc) throws IOException, ClassNotFoundException
            {
                // Leading array brackets and an L are stripped first, so '[[Ljava.util.HashMap;'
                // is checked as 'java.util.HashMap;'. A primitive array such as '[I' leaves the
                // single letter 'I', which the length test lets through.
                String name = aDesc.getName().replaceFirst("^\\[+L?", "");
                if (name.length() > 1 && !name.startsWith("java.lang.") && !name.startsWith("java.util.") && !name.startsWith("com.tellatra."))
                    throw new InvalidClassException(name, "class not allowed");
                return super.resolveClass(aDesc);
            }
        };
    }

    public Preset loadPreset (String aPresetName) throws Exception
    {
        Preset loadedPreset = null;
        try
        {
            String urlString = null;
            aPresetName = URLEncoder.encode(aPresetName, "UTF-8");
            
            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_PresetFolder + "/", null, null);
            urlString = t.toString() + aPresetName;
            
            URL newUrl = new URL(urlString);
            URLConnection connection =  newUrl.openConnection();
            connection.setConnectTimeout(m_ConnectionTimeOut);
            connection.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                   connection.setRequestProperty("Cookie", getUser().getCookie());
            // An object that is not a Preset gives null rather than an error. An HTTP error status
            // throws from getInputStream before anything is read.
            ObjectInputStream objIn = openObjectStream(connection.getInputStream());
            Object tempObject = objIn.readObject();
            if (tempObject instanceof Preset)
                loadedPreset = (Preset)tempObject;
            
            objIn.close();
            return loadedPreset;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * delete specified preset
     * @param presetname to delete
     **/
    public boolean deletePreset(String aPresetName) throws Exception
    {
        HttpURLConnection conn = null;
        try
        {
            String urlString = null;

            aPresetName = URLEncoder.encode(aPresetName, "UTF-8");
            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_PresetFolder + "/", null, null);
            urlString = t.toString() + aPresetName;
            URL url = new URL(urlString);
            
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("DELETE");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");      
            // The DELETE reply body is read in full and then discarded before the status is
            // checked. Nothing in m_PresetList or m_PresetStringList is changed.
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null) {
              fullString.append(decodedString);
            }
            in.close();

            if (conn.getResponseCode() != 200) // ok
                throw new Exception(conn.getResponseMessage());   

            return true;
        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        }
    }

    /**
    * returns the device list
    */
    public Vector <Device> getDeviceList()
    {
        // saveDevice and deleteDevice keep this Vector in step with their successful requests.
        return m_DeviceList;
    }

    public ArrayList<String> getDeviceStrings() throws Exception
    {
        // Re-reads device names; unlike getPresetStrings, a failure is thrown to the caller.
        m_DeviceStringList = (ArrayList<String>)getValue("devices", m_ConnectionTimeOut);
        return m_DeviceStringList;
    }

    public boolean saveDevice (String aDeviceName, Device aDevice) throws Exception
    {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;        

        aDeviceName = URLEncoder.encode(aDeviceName, "UTF-8");
        URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_DeviceFolder + "/", null, null);
        String urlString = t.toString() + aDeviceName;

        try {

            ByteArrayOutputStream file = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(file);
            
            oos.writeObject(aDevice);
            oos.close();

            byte[] buffer = file.toByteArray();
            URL url = new URL(urlString);

            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            dos = new DataOutputStream(conn.getOutputStream());
            dos.write(buffer);
            dos.flush();
            dos.close();

            if (conn.getResponseCode() != 200) // ok
                throw new Exception(conn.getResponseMessage());

            // Runs only after a 200 reply. indexOf uses Device.equals: a device not found is
            // appended, and a found one is removed and re-inserted at the same index, so it keeps
            // its position in the list.
            int index = m_DeviceList.indexOf(aDevice);
            if (index == -1)
            {
                m_DeviceList.add( aDevice);
                m_Changed = true;
            }
            else
            {
                m_DeviceList.remove(aDevice);
                m_DeviceList.add(index, aDevice);
                m_Changed = true;
            }

            return true;
        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        }
    }

    public Device loadDevice (String aDeviceName) throws Exception
    {
        Device tempDevice = null;
        try {
            String urlString = null;
            // Only the URL gets the encoded form. aDeviceName keeps the raw text, so setName below
            // gives the object its name as listed.
            String fileName = URLEncoder.encode(aDeviceName, "UTF-8");

            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_DeviceFolder + "/", null, null);
            urlString = t.toString() + fileName;

            URL newUrl = new URL(urlString);
            URLConnection connection =  newUrl.openConnection();
            connection.setConnectTimeout(m_ConnectionTimeOut);
            connection.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                connection.setRequestProperty("Cookie", getUser().getCookie());
            ObjectInputStream objIn = openObjectStream(connection.getInputStream());
            Object tempObject = objIn.readObject();
            if (tempObject instanceof Device)
            {
                tempDevice = (Device)tempObject; 
                tempDevice.setName(aDeviceName);
            }

            objIn.close();
            return tempDevice;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * delete specified Device
     * @param deviceName to delete
     **/
    public boolean deleteDevice(String aDeviceName) throws Exception
    {
        HttpURLConnection conn = null;
        try {
            String urlString = null;

            // Kept in a separate variable so the raw aDeviceName can still be matched against
            // device names after the request.
            String encodedName = URLEncoder.encode(aDeviceName, "UTF-8");
            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_DeviceFolder + "/", null, null);
            urlString = t.toString() + encodedName;

            URL url = new URL(urlString);

            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("DELETE");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null)
            {
              fullString.append(decodedString);
            }
            in.close();

            if (conn.getResponseCode() == 200)
            {
                int count = m_DeviceList.size();
                Device currentDev = null;
                int i = -1;
                
                // Only the first device with a matching name is removed. If no name matches, the
                // loop ends with i equal to count, and the size check below skips the removal.
                for (i = 0; i < count; i++)
                {
                    currentDev = m_DeviceList.get(i);
                    if (currentDev.getName().equals(aDeviceName))
                        break;
                }
                if (currentDev != null && i != -1 && i < m_DeviceList.size())
                {
                    m_DeviceList.remove(i);
                    m_Changed = true;
                }
                return true;
            }
            else
                throw new Exception(conn.getResponseMessage());
        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
    * returns the chain list
    */
    public ArrayList <String> getChainList() throws Exception
    {
        // Not cached; each call makes a new request.
        return (ArrayList <String>) getValue("chains", m_ConnectionTimeOut);
    }

    public boolean saveChain (String aChainName, Device aDevice) throws Exception
    {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        
        aChainName = URLEncoder.encode(aChainName, "UTF-8");
        URI t = new URI("http", "",  getURL().getHost(),getURL().getPort(), getURL().getPath() + "/" + m_ChainFolder + "/", null, null);
        String urlString = t.toString() + aChainName;

        try {

            ByteArrayOutputStream file = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(file);

            // A chain is stored as a serialized Device under the chains folder. No local list is
            // updated afterwards.
            oos.writeObject(aDevice);
            oos.close();

            byte[] buffer = file.toByteArray();
            URL url = new URL(urlString);

            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            
            dos = new DataOutputStream(conn.getOutputStream());
            dos.write(buffer);
            dos.flush();
            dos.close();

            if (conn.getResponseCode() == 200) // ok
                return true;
            else
                throw new Exception(conn.getResponseMessage());
        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        }
    }

    public Device loadChain (String aChainName) throws Exception
    {
        Device tempDevice = null;
        try {
            String urlString = null;
            aChainName = URLEncoder.encode(aChainName, "UTF-8");

            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_ChainFolder + "/", null, null);
            urlString = t.toString() + aChainName;

            URL newUrl = new URL(urlString);
            URLConnection connection =  newUrl.openConnection();
            connection.setConnectTimeout(m_ConnectionTimeOut);
            connection.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                connection.setRequestProperty("Cookie", getUser().getCookie());
            ObjectInputStream objIn = openObjectStream(connection.getInputStream());
            Object tempObject = objIn.readObject();
            // Unlike loadDevice, the loaded object's name is not reset.
            if (tempObject instanceof Device)
                tempDevice = (Device) tempObject;

            objIn.close();
            return  tempDevice;
        } catch(Exception ex) {
            throw ex;
        }
    }

    /**
    * delete specified Chain
    * @param chainName to delete
    */
    public boolean deleteChain(String aChainName) throws Exception
    {
        HttpURLConnection conn = null;
        try {
            String urlString = null;
            aChainName = URLEncoder.encode(aChainName, "UTF-8");

            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_ChainFolder + "/", null, null);
            urlString = t.toString() + aChainName;
            
            URL url = new URL(urlString);

            // Same DELETE handling as deletePreset, under the chains folder; no local state
            // changes.
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("DELETE");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null) {
              fullString.append(decodedString);
            }
            in.close();

            if (conn.getResponseCode() == 200) // ok
                return true;
            else
                throw new Exception(conn.getResponseMessage());

        } catch (SocketTimeoutException se) {
            throw se;
        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        }
    }

    /**
     * make the preset active on the MADI
     */
    public void applyPreset()
    {
    }

    public String RestoreFactorySettings() throws Exception
    {
        String returnMessage = "";
        HttpURLConnection conn = null;
        try
        {
            // Sent to the script URL rather than the file URL, and without the user's cookie.
            URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/restore", null, null);
            URL newUrl = new URL(t.toString());
            conn = (HttpURLConnection) newUrl.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.connect();
            
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null) {
              fullString.append(decodedString);
            }
            in.close();
            // On 200, all local state is reloaded and an empty string is returned. For any other
            // status the reply text is returned as the message. getInputStream already throws for
            // 4xx and 5xx statuses, so those reach the caller as exceptions instead.
            if (conn.getResponseCode() != 200) // ok
                returnMessage = fullString.toString();                 
            else
                getAllSettings();

            return returnMessage;
        }
        catch (Exception ex)
        {
             throw ex;
        } 
    }

    public String changeRegisteredName(String aName)  throws Exception
    {
        String returnMessage = "";
        HttpURLConnection conn = null;
        
        // A fixed display prefix is removed first, so a name shown with that prefix is sent
        // without it.
        if (aName.contains("MADI-X8 on "))
            aName = aName.replace("MADI-X8 on ", "");
        aName = URLEncoder.encode(aName, "UTF-8");
        URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/hostname", null, null);
        // The encoded name forms the whole query string with no key, so 'Studio A' is sent as
        // /hostname?Studio+A.
        URL newUrl = new URL(t.toString() + "?" + aName);
        conn = (HttpURLConnection) newUrl.openConnection();
        conn.setConnectTimeout(m_ConnectionTimeOut);
        conn.setReadTimeout(m_ConnectionTimeOut);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("GET");
        conn.connect();

        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        StringBuilder fullString = new StringBuilder();
        String decodedString;
        while ((decodedString = in.readLine()) != null) {
          fullString.append(decodedString);
        }
        in.close();
        // An empty string means the unit answered 200.
        if (conn.getResponseCode() != 200) // ok
            returnMessage = fullString.toString();
        return returnMessage;
    }

    /**
    * requests the firmware update on the madix8 and returns its response
    */
    public String updateFirmware() throws Exception {
        String returnMessage = "";
        HttpURLConnection conn = null;
        try
        {
            // No timeouts are set, so the connection's defaults apply. Each reply line is kept
            // with a newline appended, and the text is returned without checking the status code.
            URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/update", null, null);
            URL newUrl = new URL(t.toString());
            conn = (HttpURLConnection) newUrl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null) {
              fullString.append(decodedString);
              fullString.append('\n'); 
            }
            
            returnMessage = fullString.toString();
            in.close();
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return returnMessage;
    }

    public String upgradeFirmware() throws Exception
    {
        String returnMessage = "";
        HttpURLConnection conn = null;
        try
        {
            // Same as updateFirmware, against /upgrade.
            URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/upgrade", null, null);
            URL newUrl = new URL(t.toString());
            conn = (HttpURLConnection) newUrl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null) {
              fullString.append(decodedString);
              fullString.append('\n');
            }
            in.close();
            returnMessage = fullString.toString();
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return returnMessage;
    }

    /**
    * sets the leds on the MADIX8 to the specifed mode
    * @param aMode
    */
    public int setLEDMode(int aMode) throws Exception {
        //config?ledmode=1
        int returnValue = -1;
        // Keyed on 'ledmode'; m_LEDMode is left for a later refresh to update.
        Object result = setValue("config?ledmode=" + aMode);
        if (result.getClass() == HashMap.class)
        {
            HashMap tmpMap = (HashMap)result;
            if (tmpMap.size() == 1)
            {
                Object value = tmpMap.get("ledmode");
                if (value == null)
                    throw new Exception("No permission to change the led mode on the hardware!");
                else
                    returnValue = ((Long)value).intValue();
            }
        }
        else
            returnValue = ((Long)result).intValue();
        return returnValue;
    }

    /**
     * save the preset as a default
     * @param aPresetName string
     * @param aPreset preset to save
     */
    public boolean saveDefaultPreset(String aPresetName, Preset aPreset) throws Exception
    {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;

        aPresetName = URLEncoder.encode(aPresetName, "UTF-8");
        String urlString = null;
        // Same PUT as savePreset, under the defaults folder. m_DefaultList is not updated, so
        // hasDefaultPreset reflects the new file only after getAllSettings.
        URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_DefaultsFolder + "/", null, null);
        urlString = t.toString() + aPresetName;
        try
        {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(file);

            oos.writeObject(aPreset);
            oos.close();

            byte[] buffer = file.toByteArray();
            URL url = new URL(urlString);

            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                conn.setRequestProperty("Cookie", getUser().getCookie());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("PUT");
            dos = new DataOutputStream(conn.getOutputStream());
            dos.write(buffer);
            dos.flush();
            dos.close();

            if (conn.getResponseCode() != 200)
                throw new Exception(conn.getResponseMessage());
            
            return true;
        }catch (SocketTimeoutException se) {
            throw se;

        } catch (Exception ex) {
            throw new Exception(conn.getResponseMessage());
        } 
    }

    public Preset loadDefaultPreset(String aPresetName) throws Exception
    {
        Preset loadedPreset = null;
        try
        {
            String urlString = null;
            aPresetName = URLEncoder.encode(aPresetName, "UTF-8");

            // Reads from the defaults folder through the filtered stream; an object that is not a
            // Preset gives null.
            URI t = new URI("http", "",  getURL().getHost(), getURL().getPort(), getURL().getPath() + "/" + m_DefaultsFolder + "/", null, null);
            urlString = t.toString() + aPresetName;

            URL newUrl = new URL(urlString);
            URLConnection connection =  newUrl.openConnection();
            connection.setConnectTimeout(m_ConnectionTimeOut);
            connection.setReadTimeout(m_ConnectionTimeOut);
            if (getUser()!= null)
                connection.setRequestProperty("Cookie", getUser().getCookie());
            ObjectInputStream objIn = openObjectStream(connection.getInputStream());
            Object tempObject = objIn.readObject();
            if (tempObject instanceof Preset)
                loadedPreset = (Preset)tempObject;

            objIn.close();
            return loadedPreset;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    public String getX8SetupFileName() throws Exception
    {
        HttpURLConnection conn = null;
        URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/backup", null, null);
        URL newUrl = new URL(t.toString());
        conn = (HttpURLConnection) newUrl.openConnection();
        conn.setConnectTimeout(m_ConnectionTimeOut);
        conn.setReadTimeout(m_ConnectionTimeOut);

        // getHeaderField opens the connection and sends the request to /backup. Everything after
        // 'filename=' is returned, so 'attachment; filename=setup.bak' yields 'setup.bak',
        // including any quotes. A reply without this header leaves temp null, and the next line
        // throws.
        String temp = conn.getHeaderField("Content-Disposition");

        return temp.substring(temp.indexOf("filename=") + 9);
    }
    
    public void saveX8SetupFileToPC(String aFileName) throws Exception
    {
        String returnMessage = "";
        HttpURLConnection conn = null;
        try
        {
            URI t = new URI("http", "",  getScriptURL().getHost(), getScriptURL().getPort(), getScriptURL().getPath() + "/backup", null, null);
            URL newUrl = new URL(t.toString());
            conn = (HttpURLConnection) newUrl.openConnection();
            conn.setConnectTimeout(m_ConnectionTimeOut);
            conn.setReadTimeout(m_ConnectionTimeOut);

            
            // Downloads the backup from /backup into the local file aFileName.
            InputStream reader = newUrl.openStream();
            FileOutputStream writer = new FileOutputStream(aFileName);

            // Copies in chunks of up to 153600 bytes; the loop stops when read returns 0 or -1.
            byte[] buffer = new byte[153600];
            int totalBytesRead = 0;
            int bytesRead = 0;

            while ((bytesRead = reader.read(buffer)) > 0)
            {  
                writer.write(buffer, 0, bytesRead);
                buffer = new byte[153600];
                totalBytesRead += bytesRead;
            }

            writer.close();  
            reader.close();              
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    public void uploadX8SetupFileFromPC(String aFileName) throws Exception
    {
        HttpURLConnection conn = null;
        String returnMessage = null;
        String contentDisposition = "Content-Disposition: form-data; ";
        String lineFeed = "\r\n";

        try
        {
            URL url = new URL(getScriptURL().toString() + "/backup-restore");
            conn = (HttpURLConnection)url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // setFollowRedirects is static, so it turns off redirect following for every
            // HttpURLConnection created later in the JVM. The next line does the same for this
            // connection only.
            HttpURLConnection.setFollowRedirects(false);
            conn.setInstanceFollowRedirects(false);

            // The boundary must not occur inside the file bytes, or the server would split the
            // multipart body at that point.
            String boundary = "----------ThIs_Is_tHe_bouNdaRY_$";
            conn.setRequestProperty("Content-type", "multipart/form-data; boundary=" + boundary);
            
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + boundary + lineFeed);
            // The filename field carries aFileName exactly as passed, including any directory
            // part.
            out.writeBytes(contentDisposition + "name=\"file\"; filename=\"" + aFileName + "\"" + lineFeed);
            out.writeBytes("Content-Type: application/octet-stream" + lineFeed);
            out.writeBytes(lineFeed);
            
            FileInputStream input = new FileInputStream(aFileName);
            byte[] buffer = new byte[153600];
            int totalBytesRead = 0;
            int bytesRead = 0;

            while ((bytesRead = input.read(buffer)) > 0)
            {
                out.write(buffer, 0, bytesRead);
                buffer = new byte[153600];
                totalBytesRead += bytesRead;
            }
            
            // The closing delimiter is the boundary followed by two dashes.
            out.writeBytes("--" + boundary + "--" + lineFeed);

            out.flush();
            out.close();

            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder fullString = new StringBuilder();
            String decodedString;
            while ((decodedString = in.readLine()) != null)
                fullString.append(decodedString);
            in.close();
            returnMessage = fullString.toString();
            // Restore listeners are notified only after the reply has been read in full. Nothing
            // is reloaded here.
            fireRestoreBackup("restorebackup", -1);
        }
        catch (Exception ex)
        {
            // When a connection exists, the error is replaced by one holding its response message.
            if (conn != null)
                throw new Exception(conn.getResponseMessage());
            else
                throw ex;
        }
    }

    public synchronized void compareSettings() throws Exception
    {
        // Reads only the config map. Each value that differs from the local copy is stored and
        // fires ConfigChanged with the key name, plus -1 for a global value or the port index for
        // a per-port one. The update value and the routing table are overwritten without any
        // event, and variscale is not compared.
        HashMap config = (HashMap)getValue("config/",m_ConnectionTimeOut);

        if (m_VariSpeed != ((Long)config.get("varispeed")).intValue())
            {m_VariSpeed = ((Long)config.get("varispeed")).intValue();fireConfigChanged("varispeed", -1);}
        m_UpdateCounter = config.get("update");

        if (m_LEDMode != ((Long)config.get("ledmode")).intValue())
           {m_LEDMode = ((Long)config.get("ledmode")).intValue();fireConfigChanged("ledmode", -1);}
        if (m_ClockSource != ((Long)config.get("clock")).intValue())
            {m_ClockSource = ((Long)config.get("clock")).intValue();fireConfigChanged("clock", -1);}
        if (m_AltClockSource != ((Long)config.get("altclock")).intValue())
            {m_AltClockSource = ((Long)config.get("altclock")).intValue();fireConfigChanged("altclock",-1);}
        if (m_SampleRate != ((Long)config.get("rate")).intValue())
            {m_SampleRate = ((Long)config.get("rate")).intValue();fireConfigChanged("rate", -1);}

         // A missing 'ratemode' sets -1 without firing an event.
         Long rateMode = ((Long)config.get("ratemode"));
        if (rateMode != null)
        {
            if (rateMode.intValue() != m_RateMode)
                {m_RateMode = rateMode.intValue();fireConfigChanged("ratemode", -1);}
        }
        else
            m_RateMode = -1; // no rate mode supported

        // Per-port events carry i, so a changed muxmode on the fourth port fires ('muxmode', 3).
        for (int i = 0; i < 8; i++)
        {
            HashMap madi = (HashMap)config.get("madi" + i);
            ArrayList route = (ArrayList<Long>)madi.get("route");

            if (m_MuxModes[i] != ((Long)madi.get("muxmode")).intValue())
                {m_MuxModes[i] = ((Long)madi.get("muxmode")).intValue();fireConfigChanged("muxmode", i);}
            if (m_IOMode[i] != ((Long)madi.get("encmode")).intValue())
                {m_IOMode[i] = ((Long)madi.get("encmode")).intValue();fireConfigChanged("encmode", i);}

            // Routes are copied silently; listeners learn of route changes only through their own
            // reads of the table.
            for (int index = 0; index < route.size(); index++)
                m_RoutingTable[index + (i*64)] = ((Long)route.get(index)).intValue();
        }
    }

    /*adds a new listener to the configListener object*/
    public synchronized void addConfigListener(ConfigListener aListener)
    {
        // Duplicates are ignored, so each listener is called at most once per event. All listener
        // methods share this object's lock with compareSettings.
        if(!m_Listeners.contains(aListener))
           m_Listeners.add(aListener);
    }

    /*removes the listener from the configListener object*/
    public synchronized void removeConfigListener(ConfigListener aListener)
    {
        if(m_Listeners.contains(aListener))
            m_Listeners.remove(aListener);
    }

    /*fires an event to all listeners that a config property has been changed; a listener may
      add or remove listeners meanwhile (a restore redraws the path buttons), so a copy is walked*/
    public synchronized void fireConfigChanged(String aProperty,  int aPort)
    {
        Iterator listeners = new ArrayList<ConfigListener>(m_Listeners).iterator();
        while (listeners.hasNext())
            ((ConfigListener)listeners.next()).ConfigChanged(aProperty, aPort);       
    }

    public synchronized void addRestoreBackupListener(ConfigListener aListener)
    {
        if(!m_RestoreBackupListeners.contains(aListener))
           m_RestoreBackupListeners.add(aListener);
    }

    /*removes the listener from the restoreBackupListener object*/
    public synchronized void removeRestoreBackupListener(ConfigListener aListener)
    {
        if(m_RestoreBackupListeners.contains(aListener))
            m_RestoreBackupListeners.remove(aListener);
    }

    /*fires an event to all restore backup listeners*/
    public synchronized void fireRestoreBackup(String aProperty,  int aPort)
    {
        // Walks the list itself rather than a copy, unlike fireConfigChanged.
        Iterator listeners = m_RestoreBackupListeners.iterator();
        while (listeners.hasNext())
            ((ConfigListener)listeners.next()).ConfigChanged(aProperty, aPort);
    }
    /*adds a new listener to the online listener object*/
    public synchronized void addOnLineListener(OnLineListener aListener)
    {
        if(!m_OnlineListener.contains(aListener))
           m_OnlineListener.add(aListener);
    }

    /*removes the listener from the online listener object*/
    public synchronized void removeOnLineListener(OnLineListener aListener)
    {
        if(m_OnlineListener.contains(aListener))
            m_OnlineListener.remove(aListener);
    }

    public synchronized void fireOnLineChanged(boolean aValue)
    {
        // The flag is stored before any listener runs, so isOnline already returns the new value
        // inside OnLineChanged.
        setOnline(aValue);
        Iterator listeners = m_OnlineListener.iterator();
        while (listeners.hasNext())
            ((OnLineListener)listeners.next()).OnLineChanged(this, aValue);
    }

    @Override
    public String toString()
    {
        // Uses the unit name from DeviceConnector as the text form of this object.
        return this.getUnitName();
    }
}
