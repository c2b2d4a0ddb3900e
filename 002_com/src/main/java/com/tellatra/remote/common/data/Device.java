/*
 * Models one networked device: its name, comment, type, port, 64 input and 64 output ChannelData
 * entries, a separate row-indexed deviceInfo vector, a chain of up to six device ids and usage
 * counters. Equality, hashing and ordering all use the name alone, so two devices with different
 * ids but the same name are equal. setDeviceName and delete notify registered DeviceListeners,
 * while the plain setters do not. The listener list, status and active flag are transient and come
 * back empty, 0 and false after deserialisation, and clone deep-copies the channel data.
 */
package com.tellatra.remote.common.data;

import com.tellatra.remote.base.events.DeviceListener;
import com.tellatra.remote.base.events.DeviceNameEvent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Device class.
 * Devices represent physical hardware on the network e.g Orb, System X, Mx-2 etc.
 */
public class Device implements Serializable, Cloneable, Comparable<Object> {
    public static final long serialVersionUID = 1L;
    
    /**
     * Values for deviceType; getTypeString labels the first four, and any other value, CHAIN
     * included, shows as "???".
     */
    public static final int SOURCE = 0;
    public static final int IO = 1;
    public static final int DESTINATION = 2;
    public static final int INSERT = 3;
    
    public static final int CHAIN = 4;
    
    private String m_DeviceName;
    private String m_Comment;
    private String inChanNameTemplate;
    private String outChanNameTemplate;
    private int m_Port;
    private int inFromChannel = 0;
    private int outFromChannel = 0;
    private int deviceType;
    /**
     * The dec methods stop at zero, but setDeviceInCount and setDeviceOutCount store any value,
     * negatives included.
     */
    private int inUsedCount = 0; //number of times device in used as a source
    private int outUsedCount = 0; //number of times device in used as a destination
    private UUID deviceId;
    /**
     * Separate from m_InputChannels; getInChannelNameAt reads its rows, and
     * setChannelInfoVectorSize can pad it with null entries.
     */
    public Vector<ChannelData> deviceInfo = new Vector<>(); //old system
    
    private boolean okToUpdate = false;
    
    /**
     * Ids of chained devices; a zero marks the end, so only the leading non-zero slots count
     * toward getChainLength.
     */
    private int[] chainDevices = new int[6];
    
    private Vector<ChannelData> m_InputChannels;
    private Vector<ChannelData> m_OutputChannels;

    /**
     * One flag per channel, scanned by hasComplexInputChannels and hasComplexOutputChannels for
     * separate runs of set flags.
     */
    private boolean[] inChannels = new boolean[64];
    private boolean[] outChannels = new boolean[64];
        
    private boolean chainLinked = false;
    
    /**
     * Listeners are transient, so after deserialisation readObject recreates the list empty.
     */
    transient private ArrayList m_listeners = new ArrayList();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Field initialisers do not run for transient fields on deserialisation, so without the
        // explicit new list the fire methods would find it null.
        in.defaultReadObject();
        m_listeners = new ArrayList();
    }
    
    /**
     * Not serialised: after deserialisation m_Status reads 0 and m_Active false until set again.
     */
    private transient int m_Status;    
    private transient boolean m_Active;
    
    @SuppressWarnings("all")
    public void setActive(boolean aState) {
        m_Active = aState;
    }
    
    @SuppressWarnings("all")
    public boolean isActive() {
        return m_Active;
    }
    
    public Vector<ChannelData> getDeviceInfo() {
        return deviceInfo;
    }

    public int getInFromChannel() {
        return inFromChannel;
    }

    public void setInFromChannel(int inFromChannel) {
        this.inFromChannel = inFromChannel;
    }

    public int getOutFromChannel() {
        return outFromChannel;
    }

    public void setOutFromChannel(int outFromChannel) {
        this.outFromChannel = outFromChannel;
    }

    public String getInChanNameTemplate() {
        return inChanNameTemplate;
    }

    public void setInChanNameTemplate(String inChanNameTemplate) {
        this.inChanNameTemplate = inChanNameTemplate;
    }

    public String getOutChanNameTemplate() {
        return outChanNameTemplate;
    }

    public void setOutChanNameTemplate(String outChanNameTemplate) {
        this.outChanNameTemplate = outChanNameTemplate;
    }

    public boolean isOkToUpdate() {
        return okToUpdate;
    }

    public void setOkToUpdate(boolean okToUpdate) {
        this.okToUpdate = okToUpdate;
    }

    public boolean isChainLinked() {
        return chainLinked;
    }

    public void setChainLinked(boolean chainLinked) {
        this.chainLinked = chainLinked;
    }

    public void setStatus( int aStatus ) {
        m_Status = aStatus;
    }

    public int getStatus() {
        return m_Status;
    }

    @SuppressWarnings("all")
    public Vector<ChannelData> getInputChannels() {
        return m_InputChannels;
    }

    @SuppressWarnings("all")
    public Vector<ChannelData> getOutputChannels() {
        return m_OutputChannels;
    }

    @SuppressWarnings("all")
    public void setInputChannels(Vector<ChannelData> anInputChannels) {
        m_InputChannels = anInputChannels;
    }

    @SuppressWarnings("all")
    public void setOutputChannels(Vector<ChannelData> anOutputChannels) {
        m_OutputChannels = anOutputChannels;
    }

    public void setPort(int aPort) {
        m_Port = aPort;
    }

    /**
     * WARNING this will count the number of ACTIVE channels.
     * For matching user view device input size do not use this method!
     * Use getDeviceInCount(); instead
     */
    public int getNumberOfInputChannels() {
        // Only channels in state ON count; OFF, NA_ON and NA_OFF do not. ChannelData starts OFF,
        // so a freshly built device returns 0 here even though it holds 64 channels.
        int count = 0;

        for ( ChannelData ch : m_InputChannels) {
            if (ch.getState() == ChannelData.ON) {
                count ++;
            }
        }
        return count;
    }

    /**
     * Same rule as for inputs, applied to m_OutputChannels.
     */
    public int getNumberOfOutputChannels() {
        int count = 0;

        for ( ChannelData ch : m_OutputChannels) {
            if (ch.getState() == ChannelData.ON) {
                count ++;
            }
        }
        return count;
    }
    
    /**
     * Constructor.
     */
    public Device() {
        // No id is created here, so getDeviceId returns null until setDeviceId is called;
        // Device(true) creates a random one.
        m_DeviceName = "";
        m_Comment = "";
        inFromChannel = 0;
        outFromChannel = 0;
        deviceType = SOURCE;
        inChanNameTemplate = "";
        outChanNameTemplate = "";
        
        deviceInfo.clear();
        
        m_InputChannels = new Vector<>(64);
        m_OutputChannels = new Vector<>(64);

        /* set up default channels */
        for (int i = 0; i < 64; i++) {
            // Channels are numbered from 1, so index 0 holds "Ch 1" and index 63 holds "Ch 64".
            ChannelData newInputChannel = new ChannelData(i+1);
            ChannelData newOutputChannel = new ChannelData(i+1);
            m_InputChannels.add(newInputChannel);
            m_OutputChannels.add(newOutputChannel);
        }
    
        
    }
    
    /**
     * Constructor.
     * @param createID boolean. If true create an id.
     */
    public Device(boolean createID) {
        m_DeviceName = "";
        m_Comment = "";
        inFromChannel = 0;
        outFromChannel = 0;
        deviceType = SOURCE;
        if (createID)
            deviceId = UUID.randomUUID();
        inChanNameTemplate = "";
        outChanNameTemplate = "";

        deviceInfo.clear();
        
        m_InputChannels = new Vector<>(64);
        m_OutputChannels = new Vector<>(64);

        /* set up default channels */
        for (int i = 0; i < 64; i++) {
            ChannelData newInputChannel = new ChannelData(i+1);
            ChannelData newOutputChannel = new ChannelData(i+1);
            m_InputChannels.add(newInputChannel);
            m_OutputChannels.add(newOutputChannel);
        }

    }
        
    public void setUpAvailableChannels(int aNumber) {
        if (m_InputChannels.size() == 0) {

        }
    }
    
    public boolean hasComplexInputChannels() {
        boolean last = false;
        int group = 0;
        // Counts runs of set flags by noting each false-to-true step. Flags 0-3 and 6 set give two
        // runs and true; flags 0-7 set give one run and false; no flags set gives false.
        for (int i=0; i<64; i++) {
            if (inChannels[i] && !last)
                group++;
            last = inChannels[i];
        }
        return group > 1;
    }

    public boolean hasComplexOutputChannels() {
        boolean last = false;
        int group = 0;
        // Same run count as for inputs, over outChannels.
        for (int i=0; i<64; i++) {
            if (outChannels[i] && !last)
                group++;
            last = outChannels[i];
        }
        return group > 1;
    }
    
    public void setChainDevices(int chainDevice0, int chainDevice1, int chainDevice2, int chainDevice3, int chainDevice4, int chainDevice5) {
        chainDevices[0] = chainDevice0;
        chainDevices[1] = chainDevice1;
        chainDevices[2] = chainDevice2;
        chainDevices[3] = chainDevice3;
        chainDevices[4] = chainDevice4;
        chainDevices[5] = chainDevice5;
    }
    
    private String generateChannelName(int channel, String template) {
        String delimiter = "#";
        String chanName = "";
        
        // A null or empty template yields an empty name.
        if (template == null || template.length() == 0)
            return chanName;
        if (template.contains("#")) {
            // Splits at the first '#' only, so the channel number replaces that one mark: "Mic #L"
            // with channel 3 gives "Mic 3L", and "A#B#" with 2 gives "A2B#". A trailing mark works
            // because the limit keeps an empty second part.
            String[] parts = template.split(delimiter, 2);
            chanName = parts[0] + channel + parts[1];            
        } else {
            // Without a mark the number is appended: "Mic" with 3 gives "Mic-3".
            chanName = template + "-" + channel;
        }
        return chanName;
    }
    
    
    /*
     * Returns how many elements there are in the chain
     */
    public int getChainLength() {
        int j;
        // Stops at the first zero or after six slots; for {5, 9, 0, 7, 0, 0} the length is 2, and
        // the 7 beyond the gap is ignored.
        for (j=0; j<6 && chainDevices[j] != 0; j++) {}
        return j;
    }

    /**
     * Returns true if this device has a chain length of greater than 0.
     * @return boolean
     */
    public boolean isVirtual() {
        return getChainLength() > 0;
    }
    
    public int getChainIdAt(int elementPosition) {
        // No range check: positions outside 0 to 5 throw ArrayIndexOutOfBoundsException.
        return chainDevices[elementPosition];
    }

    public void  setChainIdAt(int id, int pos) {
        // Out-of-range positions are ignored, and writing 0 into a middle slot shortens the chain
        // as getChainLength sees it.
        if (pos >= 0 && pos <6)
            chainDevices[pos] = id;
    }
        
    public String getInChannelNameAt(int row) {
        // Row indexes deviceInfo, not m_InputChannels; an out-of-range row throws
        // ArrayIndexOutOfBoundsException.
        ChannelData chanData = deviceInfo.elementAt(row);
        return chanData.getName();
    }
    
    public void setInChannelNameAt(int row, String chanName) {
        ChannelData chanData = deviceInfo.elementAt(row);
        chanData.setName(chanName);
    }
    
    public void setChannelInfoVectorSize(int vectorSize) {
        // Vector.setSize drops entries beyond the new size or appends null entries to reach it.
        deviceInfo.setSize(vectorSize);
    }
    
    public void clearData() {
        // Empties only deviceInfo; the input and output channel vectors are left alone.
        getDeviceInfo().clear();
    }
    
    public void clearCounts() {
        inUsedCount = 0;
        outUsedCount = 0;
    }
    
    public void decDeviceInCount() {
        // Floors at zero, so extra decrements leave the count at 0.
        if (inUsedCount > 0)
            inUsedCount--;
    }

    public void decDeviceOutCount() {
        if (outUsedCount > 0)
            outUsedCount--;
    }
    
    public void incDeviceInCount() {
        if (isVirtual()) {
            int lastId = chainDevices[getChainLength()-1]; //get last device ID in the chain list
        }        
    }
    
    public void incDeviceOutCount() {
    }
    
    
    public int getDeviceInCount() {
        return inUsedCount;
    }

    public int getDeviceOutCount() {
        return outUsedCount;
    }

    public void setDeviceInCount(int c) {
        inUsedCount = c;
    }

    public void setDeviceOutCount(int c) {
        outUsedCount = c;
    }
    
    public String getTypeString() {
        String st = "";
        
        switch (deviceType) {
            // Each label has a trailing space so that toString reads like "Src Mixer".
            case SOURCE:   st = "Src "; break;
            case IO:       st = "I/O "; break;
            case DESTINATION: st = "Dst "; break;
            case INSERT:   st = "Ins "; break;
            default: st = "???";
        }
        return st;
    }
           
    public boolean isSource() { 
        return getDeviceType() == Device.SOURCE; 
    }
    
    public boolean isDestination() { 
        return getDeviceType() == Device.DESTINATION; 
    }
    
    public boolean isIO() {
        return getDeviceType() == Device.IO;
    }
    /**
     * Returns the Friendly name of device.
     * @return String
     */
    public String getName() {
        return m_DeviceName;
    }
    
    /*
     * Sets up device name.
     */
    public void setName( String deviceName ) {
        // Unlike setDeviceName, this fires no event, so listeners keep the old name.
        m_DeviceName = deviceName;
    }
    
     /**
     * Change this device's name.
     * @param deviceName String
     */
    public void setDeviceName(String deviceName ) {
        // The old name is kept first so the event carries both names, and the event fires even
        // when the name is unchanged.
        String oldName = m_DeviceName;
        m_DeviceName = deviceName;
        fireDeviceNameEvent(oldName, deviceName);
    }
    
        
    public void delete() {
        // Only calls DeviceDeleted on each listener; the device keeps its own state.
        fireDeviceDeleteEvent();
    }
    
    public void updateDeviceInfo(int inPort, int outPort, int width, int inStart, int outStart, String inNameTemplate, String outNameTemplate) {
        // When okToUpdate is false the call does nothing; when it is true, deviceInfo is emptied.
        if (isOkToUpdate()) {
            int inChanNum = inStart;
            int outChanNum = outStart;
            
            int inChanEnd = inChanNum + width;
            int outChanEnd = outChanNum + width;        

            deviceInfo.clear();
        }
    }    
    /**
     * Returns the user's comment on this device.
     * @return String
     */
    public String getComment() {
        return m_Comment;
    }

    /*
     * Sets a comment for the device.
     */
    public void setComment(String comment) {
        m_Comment = comment;
    }
    
    /*
     * Returns the port to which the device is connected.
     */
    public int getPort() {
        return m_Port;
    }        
    
    public int getDeviceType() {
        return deviceType;
    }
    
    public void setSource() {
        setDeviceType(Device.SOURCE);
    }
    
    public void setDestination() {
        setDeviceType(Device.DESTINATION);
    }
    
    public void setIO() {
        setDeviceType(Device.IO);
    }

    public void setInsert() {
        setDeviceType(Device.INSERT);
    }
    
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    
    @Override
    public String toString() {
        // Prefixes the type label, so a DESTINATION named "Monitors" prints "Dst Monitors".
        String st = getTypeString() + m_DeviceName;

        return st;
    }    
        
    @Override
    public boolean equals(Object aDevice) {
        if (this == aDevice) {
            return true;
        }
            if ( !(aDevice instanceof Device))
            return false;
        
        Device dev = (Device)aDevice;
        // Only names are compared; type, port, channels and id play no part.
        if (dev.getName().equals( getName() ) )
            return true;
            else
            return false;
    }
    
    /*
     * Generates a hashcode for this device.
     * Required because we are overiding the equals method.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        // Uses only the name to stay consistent with equals; a null name gives 47 * 3 = 141.
        hash = 47 * hash + (this.m_DeviceName != null ? this.m_DeviceName.hashCode() : 0);
        return hash;
    }
    
    /**
     * The ID of this device.
     * @return UUID
     */
    @SuppressWarnings("all")
    public UUID getDeviceId() {
        return deviceId;
    }
    
    /**
     * A clone of the Device and its channels.
     * The clone gets its own copies of the channels and a new id.
     * @return Object
     */
    @SuppressWarnings("all")
    @Override
    public Object clone() {
        Device cloned = null;
        try {
            // super.clone copies fields shallowly, so the steps below replace each shared vector
            // and the chain array with copies; otherwise edits to the clone's channels or chain
            // would show in the original.
            cloned = (Device)super.clone();
            Vector<ChannelData> newInputChannels = new Vector<>();
            Vector<ChannelData> newOutputChannels = new Vector<>();
            
            for (int i = 0; i < m_InputChannels.size(); i++) {
                ChannelData ch = (ChannelData)m_InputChannels.get(i).clone();
                newInputChannels.add(ch);
            }
            cloned.setInputChannels(newInputChannels);
            
            for (int i = 0; i < m_OutputChannels.size(); i++) {
                ChannelData ch = (ChannelData)m_OutputChannels.get(i).clone();
                newOutputChannels.add(ch);
            }
            cloned.setOutputChannels(newOutputChannels);
            cloned.chainDevices = chainDevices.clone();
            Vector<ChannelData> newDeviceInfo = new Vector<>();
            for (ChannelData ch : deviceInfo) {
                // Null rows, as left by setChannelInfoVectorSize, stay null rather than being
                // cloned.
                newDeviceInfo.add(ch == null ? null : (ChannelData)ch.clone());
            }
            cloned.deviceInfo = newDeviceInfo;
            // The copy starts with no listeners, inactive and with a new random id, so it still
            // equals the source by name but has a different id.
            cloned.m_listeners = new ArrayList();
            cloned.setActive(false);
            cloned.setDeviceId(UUID.randomUUID());
        } catch (CloneNotSupportedException ex) {
            // The failure is logged and the method then returns null.
            Logger.getLogger(Device.class.getName()).log(Level.SEVERE, null, ex);
        }
        return cloned;
    }
    
    /**
     * Sets the id of this device.
     * @param deviceId UUID
     */
    @SuppressWarnings("all")
    public void setDeviceId(UUID deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * Replaces every channel with a new default one and resets the type to SOURCE and the port to
     * 0; name, comment, id, chain, counters and deviceInfo keep their values.
     */
    public void resetDevice() {
        /* reset channels */
        m_InputChannels.clear();
        m_OutputChannels.clear();
        
        //Set Device back to the default type => Source.
        setDeviceType(Device.SOURCE);
        setPort(0);

         /* set up default channels */
        for (int i = 0; i < 64; i++) {
            ChannelData newInputChannel = new ChannelData(i+1);
            ChannelData newOutputChannel = new ChannelData(i+1);
            m_InputChannels.add(newInputChannel);
            m_OutputChannels.add(newOutputChannel);
        }
        
    } 
    
    /**
     * An object that listens to the device's events..
     * e.g if the device's name has changed.
     * @param l DeviceListener 
     */
    public synchronized void addDeviceListener(DeviceListener l)
    {
        // Guards against a null list, although readObject and clone already recreate it.
        if (m_listeners == null) {
            m_listeners = new ArrayList();
        }
        m_listeners.add(l);
    }

    public synchronized void removeDeviceListener(DeviceListener l)
    {
        // Removes the first listener equal to l; a listener that was never registered is ignored.
        m_listeners.remove(l);
    }

    public synchronized void fireDeviceNameEvent(String anOldName, String aNewName)
    {
        // Listeners are called in registration order while this device's lock is held.
        DeviceNameEvent ue = new DeviceNameEvent(this,anOldName,aNewName);
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((DeviceListener)listeners.next()).DeviceNameChanged(ue);
        }
    }
    
    public synchronized void fireDeviceDeleteEvent()
    {
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((DeviceListener)listeners.next()).DeviceDeleted(this);
        }
    }

    @Override
    public int compareTo(Object o) {
        // Orders by name with case-sensitive String.compareTo, consistent with equals; a
        // non-Device argument throws ClassCastException.
        int index = this.getName().compareTo(((Device)o).getName());
        return index;
    }
}
