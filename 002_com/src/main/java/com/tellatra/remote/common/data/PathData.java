package com.tellatra.remote.common.data;

import com.tellatra.remote.base.events.PathChangedEvent;
import com.tellatra.remote.base.events.PathChangedListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 *  This class represents a path which has a name, colour, number, source and destination point within the system.
 */
public class PathData implements Serializable, Cloneable {
    /**
     * These are ints rather than enums; the colour codes NONE to YELLOW are at the end of the
     * class.
     */
    private static final long serialVersionUID = 1L;
    
    /*Name of the path.                 */
    private String m_Name = "";
    
    /*Colour of the path.               */
    private int m_Colour = NONE;
    
    /*The Number assigned to this path. */
    private int m_Number;

    /*Source association port.   */
    private int m_SourcePort = 0;
    
    /*The first channel of the source to start the path from.   */
    private int m_SourceStartChan = 0;
    
    /*Number of channels from m_SourceStartChan to include.     */
    private int m_SourceWidth = 2;
    
    /*Destination association port.   */
    private int m_DestPort = 0;
    
    /*The first channel of the destination to start the path at.    */
    private int m_DestStartChan = 0;
    
    /*Number of channels starting from m_DestStartChan to include in this path.*/
    private int m_DestWidth = 2;
    
    /*UUID of the source device associated with this path.*/
    private UUID m_SourceDeviceID = UUID.randomUUID();
    
    /*UUID of the destination device associated with this path.*/
    private UUID m_DestDeviceID = UUID.randomUUID();
    
    /*Is the path muted? */
    private boolean m_IsMuted;
    
    /*Is the path locked? */
    private boolean m_IsLocked;
    
    /**
     * This list is transient, so after deserialisation readObject recreates it empty.
     */
    transient private ArrayList m_listeners = new ArrayList();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        m_listeners = new ArrayList();
    }
    
    /**
     * Is the path muted?
     * @return boolean
     */
    public boolean isMuted() {
        return m_IsMuted;
    }

    /**
     * Mute the path.
     * Fires a mute event when the mute state changes.
     * @param pathMuted 
     */
    public void setMuted(boolean pathMuted) {
        // Events fire only on a real change, so setting the same value twice notifies listeners
        // once.
        if (m_IsMuted != pathMuted) {
            m_IsMuted = pathMuted;
            firePathMuteStatusChangedEvent(m_IsMuted);
        }
    }

    
    /**
     * Is the path locked?
     * @return Boolean
     */
    @SuppressWarnings("all")
    public boolean isLocked() {
        return m_IsLocked;
    }

    /**
     * Sets whether the path is locked or not.
     * Fires a lock event when the lock state changes.
     * @param locked boolean
     */
    public void setLocked(boolean locked) {
        if (locked != m_IsLocked) {
            m_IsLocked = locked;
            firePathLockStatusChangedEvent(m_IsLocked);
        }
    }

    
    /**
     * Name of path. 
     * @return String
     */
    public String getName() {
        return m_Name;
    }
    
    public void setName(String pathName) {
        // A null name throws NullPointerException here. A name equal to the current one fires no
        // event.
        if (!pathName.equals(m_Name)) {
            m_Name = pathName;
            this.firePathNameChangedEvent( m_Name );
        }
    }
    
    /**
     * Colour assigned to path. 0 is NONE.
     * @return Integer
     */
    public int getColour() {
        return m_Colour;
    }

    public void setColour(int pathColour) {
        if (m_Colour != pathColour) {
            m_Colour = pathColour;
            /*Fire colour changed event to change the colour of all listeners.*/
            this.firePathColorChangedEvent(m_Colour);
        }
    }

    public int getNumber() {
        return m_Number;
    }
    
    public void setNumber(int pathNumber) {
        m_Number = pathNumber;
    }
    
        
    public int getSourcePort() {
        return m_SourcePort;
    }
    
    /**
     * The port, channel and width setters fire no event; callers must use
     * firePathSourceChangedEvent or firePathDestinationChangedEvent themselves.
     */
    public void setSourcePort(int sourcePort) {
        m_SourcePort = sourcePort;
    }
    
    public int getSourceStartChan() {
        return m_SourceStartChan;
    }
    
    public void setSourceStartChan(int sourceStartChan) {
        m_SourceStartChan = sourceStartChan;
    }
    
    public int getSourceWidth() {
        return m_SourceWidth;
    }
    
    public void setSourceWidth(int sourceWidth) {
        m_SourceWidth = sourceWidth;
    }
    
    public int getDestPort() {
        return m_DestPort;
    }
    
    public void setDestPort(int destPort) {
        m_DestPort = destPort;
    }    
    
    public int getDestStartChan() {
        return m_DestStartChan;
    }
    
    public void setDestStartChan(int destStartChan) {
        m_DestStartChan = destStartChan;
    }
    
    public int getDestWidth() {
        return m_DestWidth;
    }
    
    public void setDestWidth(int destWidth) {
        m_DestWidth = destWidth;
    }
    
    @SuppressWarnings("all")
    public UUID getSourceDeviceID() {
        return m_SourceDeviceID;
    }

    @SuppressWarnings("all")
    public void setSourceDeviceID(UUID sourceDeviceID) {
        m_SourceDeviceID = sourceDeviceID;
    }
    
    @SuppressWarnings("all")
    public UUID getDestDeviceID() {
        return m_DestDeviceID;
    }

    @SuppressWarnings("all")
    public void setDestDeviceID(UUID destDeviceID) {
        m_DestDeviceID = destDeviceID;
    }
    
    @Override
    @SuppressWarnings("all")
    public Object clone() {
        // Shallow copy that shares the listener list with the original, so listeners added to
        // either object are seen by both.
        try {
            return (super.clone());
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(PathData.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
    
    /**
     * Listener to say the path has changed.
     * @param l PathChangedListener
     */
    public synchronized void addPathChangedListener(PathChangedListener l)
    {
        if (m_listeners == null) {
            m_listeners = new ArrayList();
        }
        m_listeners.add(l);
    }

    /**
     * This removes every listener, since there is no way to remove just one.
     */
    public synchronized void removePathChangedListeners()
    {
        m_listeners.clear();
    }      
    
    public synchronized void firePathNameChangedEvent(String aPathName)
    {

        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathNameChanged(aPathName);
        }
    }
    
    public synchronized void firePathSourceChangedEvent()
    {
        PathChangedEvent pe = new PathChangedEvent(this);
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathSourceChanged(pe);
        }
    }
    
    public synchronized void firePathDestinationChangedEvent()
    {
        PathChangedEvent pe = new PathChangedEvent(this);
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathDestinationChanged(pe);
        }
    }
            
    /*
    * Fires a lock event.
    */
    public synchronized void firePathLockStatusChangedEvent(boolean aLockStatus)
    {
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathLockStatusChanged(aLockStatus);
        }
    }
    
    /*
    * Fires a mute event.
    */
    public synchronized void firePathMuteStatusChangedEvent(boolean aMuteStatus)
    {
        // This event object is built but the listeners receive only the boolean.
        PathChangedEvent pe = new PathChangedEvent(this);
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathMuteStatusChanged(aMuteStatus);
        }
    }
    
    public synchronized void  firePathColorChangedEvent(int aColor)
    {
        Iterator listeners = m_listeners.iterator();
        while( listeners.hasNext() )
        {
            ((PathChangedListener)listeners.next()).PathColorChanged(aColor);
        }
    }
    
    /* Possible colours  */
    public static int NONE = 0; 
    /**
     * These are non-final statics, so any code can reassign them.
     */
    public static int BLUE = 1; 
    public static int GREEN = 2;
    public static int MAGENTA = 3;
    public static int ORANGE = 4;
    public static int PURPLE = 5; 
    public static int RED = 6; 
    public static int TURKOISE = 7;
    public static int YELLOW = 8;
};
