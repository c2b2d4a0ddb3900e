/*
 * Keeps the source and destination device registries and the current, active and preview presets,
 * and turns preset paths into route commands sent to the MADI unit through setRoute, one query per
 * port of the form config/madi<port>?route=<entries>. collectChannels is the shared step: it pairs
 * runs of connected destination output channels with runs of connected source input channels, and
 * the per-path route methods and SetAllRoutingQueries build their entries from that map. Preview
 * mode is set by setPreviewPreset and left by setPreset or loadActivePreset. While it is on, the
 * route methods return true without sending, SetAllRoutingQueries sends nothing and
 * saveActivePreset saves nothing. Results and failures reach the UI through the registered
 * PresetListener callbacks, and setMadiX8 must be called before any method that talks to the unit.
 */
package com.tellatra.remote.controllers;

import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.MultiMap;
import com.tellatra.remote.base.events.PresetListener;
import com.tellatra.remote.base.events.PresetNameEvent;
import com.tellatra.remote.common.controls.MadiPathButton;
import com.tellatra.remote.common.data.ChannelData;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.PathData;
import com.tellatra.remote.common.data.Preset;
import com.tellatra.remote.madix8.panels.PanelPaths;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class PresetController {

    /**
     * PresetListener instances in registration order; duplicates are kept, so a listener added
     * twice is notified twice.
     */
    private ArrayList m_listeners = new ArrayList();
    /**
     * m_CurrentPreset is the one being edited and shown, m_ActivePreset is the committed routing
     * that saveActivePreset persists and loadActivePreset restores, and m_PreviewPreset is set
     * only while previewing.
     */
    private Preset m_CurrentPreset, m_ActivePreset = null, m_PreviewPreset = null;
    /**
     * True between setPreviewPreset and the next setPreset or successful loadActivePreset; while
     * set, no route command is sent to the unit.
     */
    private boolean m_PreviewMode = false;
    /**
     * Must be a PanelPaths when DeletePath runs, because that method casts it.
     */
    private JPanel m_CurrentPanel;
    private MADIX8 m_MadiX8;
    /**
     * Both maps are keyed by the value of getDeviceId and looked up by UUID; a device of type 1
     * sits in both at once.
     */
    private Hashtable m_SourceDevices = new Hashtable();
    private Hashtable m_DestinationDevices = new Hashtable();
    /**
     * Target routing for 8 ports of 64 channels, indexed port * 64 + destination channel; each
     * slot holds a source index as collectChannels builds it (port * 64 + channel - 1), that index
     * plus 512 when muted, or 1024 for no source.
     */
    private int[] m_RoutingTableToSet = new int[512];
    /**
     * Scratch list of the source devices already seen while adjustAvailabilityDevices walks the
     * preset paths; it is cleared at the start of each call.
     */
    private Vector<Device> m_UsedSourceDevices = new Vector<Device>();


    public void clearAll() {
    }

    /**
     * Only the two lookups are emptied; the presets, the panel and the devices' active flags are
     * left untouched.
     */
    public void clearDevices() {
        m_SourceDevices.clear();
        m_DestinationDevices.clear();
    }

    // Device type 0 = source, 1 = source and destination, 2 = destination
    public void addDevice(Device aDevice) {
        // Putting a device whose id is already present replaces the earlier one; a type outside 0
        // to 2 falls through every case and is not registered.
        switch (aDevice.getDeviceType()) {
            case 0:
                m_SourceDevices.put(aDevice.getDeviceId(), aDevice);
                break;
            case 1:
                m_SourceDevices.put(aDevice.getDeviceId(), aDevice);
                m_DestinationDevices.put(aDevice.getDeviceId(), aDevice);
                break;
            case 2:
                m_DestinationDevices.put(aDevice.getDeviceId(), aDevice);
                break;
        }
    }

    public void removeDevice(Device aDevice) {
        // The device is marked inactive before removal, so a device of an unknown type is still
        // deactivated even though neither map changes.
        aDevice.setActive(false);
        switch (aDevice.getDeviceType()) {
            case 0:
                if (m_SourceDevices.containsKey(aDevice.getDeviceId()))
                    m_SourceDevices.remove(aDevice.getDeviceId());
                break;
            case 1:
                if (m_SourceDevices.containsKey(aDevice.getDeviceId()))
                    m_SourceDevices.remove(aDevice.getDeviceId());
                if (m_DestinationDevices.containsKey(aDevice.getDeviceId()))
                    m_DestinationDevices.remove(aDevice.getDeviceId());
                break;
            case 2:
                if (m_DestinationDevices.containsKey(aDevice.getDeviceId()))
                    m_DestinationDevices.remove(aDevice.getDeviceId());
                break;
        }
    }


    /**
     * Returns null when no source has that id, which ClearPath, DeletePath and the path loops test
     * for.
     */
    public Device getSourceDevice(UUID anID) {
        return (Device) m_SourceDevices.get(anID);
    }

    public Device getDestinationDevice(UUID anID) {
        return (Device) m_DestinationDevices.get(anID);
    }

    /**
     * Commits aPreset: it becomes both the edited and the active preset, and preview mode ends, so
     * later route calls reach the unit again.
     */
    public void setPreset(Preset aPreset) {
        m_CurrentPreset = aPreset;
        m_PreviewPreset = null;
        m_ActivePreset = m_CurrentPreset;
        m_PreviewMode = false;
    }

    /**
     * m_ActivePreset is left as it was, so loadActivePreset(false) can return to the committed
     * preset after the preview.
     */
    public void setPreviewPreset(Preset aPreset) {
        m_CurrentPreset = aPreset;
        m_PreviewPreset = m_CurrentPreset;
        m_PreviewMode = true;
    }

    public void setPanel(JPanel aPanel) {
        m_CurrentPanel = aPanel;
    }

    public void setMadiX8(MADIX8 aMadi) {
        m_MadiX8 = aMadi;
    }

    private void clearRoutingTableToSet() {
        // 1024 marks a slot with no source; SetAllRoutingQueries then overwrites only the slots
        // that the preset's paths use.
        for (int i = 0; i < 512; i++) {
            m_RoutingTableToSet[i] = 1024;
        }
    }

    /**
     * Adds every device to the source map regardless of its type and without clearing the map
     * first; an id already present is overwritten.
     */
    public void initSources(Vector<Device> aList) {
        Device dev;
        Iterator<Device> iterator = aList.iterator();
        while (iterator.hasNext()) {
            dev = iterator.next();
            m_SourceDevices.put(dev.getDeviceId(), dev);
        }
    }

    /**
     * Works like initSources, but fills the destination map.
     */
    public void initDestination(Vector<Device> aList) {
        Device dev;
        Iterator<Device> iterator = aList.iterator();
        while (iterator.hasNext()) {
            dev = iterator.next();
            m_DestinationDevices.put(dev.getDeviceId(), dev);
        }
    }

    public void AddPreset(Preset aPreset) {

        // Without write permission nothing is sent and the listeners get an error; when savePreset
        // returns false, neither an event nor an error is raised.
        if (m_MadiX8.isPermittedToWrite(aPreset)) {
            try {
                if (m_MadiX8.savePreset(aPreset.getName(), aPreset)) {
                    firePresetAddedEvent(aPreset);
                }
            } catch (Exception ex) {
                // An exception from the save, or from a PresetAdded listener called inside the
                // try, becomes a listener error with the exception message as details.
                this.fireShowError("Saving preset " + aPreset.getName() + " failed !",
                        ex.getMessage());
            }
        } else {
            this.fireShowError("Saving preset " + aPreset.getName() + " failed !",
                    "You do not have permissions to write to the device");

        }

    }

    public void ChangePresetName(Preset aPreset, String anOldName, String aNewName) {

    }

    /**
     * Follows the same permission, save and error path as AddPreset and differs only in firing
     * PresetSaved instead of PresetAdded.
     */
    public void SavePreset(Preset aPreset) {
        if (m_MadiX8.isPermittedToWrite(aPreset)) {
            try {
                if (m_MadiX8.savePreset(aPreset.getName(), aPreset)) {
                    firePresetSavedEvent(aPreset);
                }
            } catch (Exception ex) {
                this.fireShowError("Saving preset " + aPreset.getName() + " failed !",
                        ex.getMessage());
            }
        } else {
            this.fireShowError("Saving preset " + aPreset.getName() + " failed !",
                    "You do not have permissions to write to the device");
        }
    }

    public void saveActivePreset() {
        try {

            // While previewing, the preview must not replace the stored default, so nothing is
            // written; the boolean result of saveDefaultPreset is not used.
            if (!m_PreviewMode) {
                if (m_MadiX8.saveDefaultPreset("defPreset", m_ActivePreset)) {
                }
            }

        } catch (Exception ex) {
            // Failures here are only logged, unlike AddPreset and SavePreset, so no listener hears
            // of them.
            Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, "Saving default preset", ex);

        }
    }

    /**
     * With init true the active preset is read from the unit's stored default; with init false the
     * in-memory active preset is reused, which is how a preview is left.
     */
    public Preset loadActivePreset(boolean init) {
        try {
            // Is it a cold load or simple preview exit ?
            if (init) {
                m_ActivePreset = m_MadiX8.loadDefaultPreset("defPreset");
            }
            // When the load throws, control jumps to the catch before these three steps, so the
            // preview state stays as it was and the earlier active preset is returned.
            m_CurrentPreset = m_ActivePreset;
            m_PreviewPreset = null;
            m_PreviewMode = false;

        } catch (Exception ex) {
            this.fireShowError("Loading active routing failed !", ex.getMessage());
        }
        return m_ActivePreset;
    }


    // Collect channels
    // Create a multimap allowing one destination channel to receive data from multiple sources
    private MultiMap collectChannels(Device srcDevice, Device destDevice) {
        int sourceChannel, i;
        ChannelData ch;
        int startDestChannel;
        int startSourceChannel;
        int channels;
        int previousChannel;
        // Keys are 0-based destination channels within the destination device, each the start of a
        // run of connected outputs; values are source indexes (port * 64 + channel - 1) in run
        // order.
        MultiMap mm = new MultiMap();
        // At most this many connected channels are taken from each side, counted by
        // countConnectedChannels from 1, so both passes stop at the destination's output channel
        // count.
        channels = destDevice.getNumberOfOutputChannels();

        previousChannel = -1;
        startSourceChannel = 0;

        // Group the connected output channels in columns

        int countConnectedChannels = 1;
        for (i = 0; i < destDevice.getOutputChannels().size(); i++) {
            ch = destDevice.getOutputChannels().get(i);
            // Connected ?
            if (ch.getState() == 1) {
                // Example: with 2 output channels and outputs 1, 2 and 3 connected, channels 1 and
                // 2 are counted, and the loop breaks when channel 3 would make the count 3.
                if (countConnectedChannels > channels) break;
                countConnectedChannels++;
                // Start of a new group
                if (previousChannel != ch.getNumber() - 1) {
                    startDestChannel = ch.getNumber() - 1;
                    // Channel numbers are 1-based and keys 0-based: connected outputs 3, 4, 5 and
                    // 10 give the keys 2 and 9.
                    mm.putKey(startDestChannel);
                }
                previousChannel = ch.getNumber();
            }
        }

        previousChannel = -1;
        startSourceChannel = 0;

        // Sequence through all destination column startpoints
        Iterator keyIterator = mm.getKeys().iterator();
        // Each new run of source channels takes the next key from the key iterator, so the n-th
        // source run is paired with the n-th destination run in the order getKeys returns them.
        startDestChannel = 0;

        countConnectedChannels = 1;
        for (i = 0; i < srcDevice.getInputChannels().size(); i++) {
            ch = srcDevice.getInputChannels().get(i);
            // Connected ?
            if (ch.getState() == 1) {
                if (countConnectedChannels > channels) break;
                countConnectedChannels++;
                // The source port shifts the index into the 512-entry table, e.g. input 7 on port
                // 1 gives 6 + 64 = 70.
                sourceChannel = (ch.getNumber() - 1) + (srcDevice.getPort() * 64);
                // A channel that directly follows the previous connected one joins the current
                // run, even when that makes the source run longer than its destination run.
                if (previousChannel == ch.getNumber() - 1) {
                    mm.add(startDestChannel, sourceChannel);
                }
                else {
                    // When the destination runs are used up, the remaining source runs are
                    // dropped. Example: if getKeys yields 2 then 9 and inputs 1, 2 and 7 on port 1
                    // are connected, the map becomes 2 -> [64, 65] and 9 -> [70].
                    if (keyIterator.hasNext()) {
                        Integer start = (Integer) keyIterator.next();
                        startDestChannel = start;
                        mm.add(startDestChannel, sourceChannel);
                    }
                }

                previousChannel = ch.getNumber();
            }
        }
        return mm;

    }

    /**
     * Sends the routing for one source/destination pair to the destination's port; returns false
     * when the pair has no connected channels or setRoute throws.
     */
    public boolean applySimpleRoute(Device srcDevice, Device destDevice) {
        boolean returnValue = false;
        // In preview mode nothing is sent and true is returned, so callers treat the route as
        // made.
        if (!m_PreviewMode) {
            MultiMap mm = collectChannels(srcDevice, destDevice);
            int channelWidth = 0;
            Integer startSourceChannel = 0;
            StringBuilder routeQuery = new StringBuilder();// e.g. config/madi0?route=0
            // Create the command string for the madi port to use

            routeQuery.append("config/madi" + destDevice.getPort() + "?route=");

            Iterator keysIterator = mm.getKeys().iterator();
            //                           destination channel         source channel or channels
            while (keysIterator.hasNext()) {

                Integer destChannel = (Integer) keysIterator.next();

                ArrayList sourceCol = mm.get(destChannel);
                // The width is the number of source channels collected for the key, and the start
                // is the first of them.
                channelWidth = sourceCol.size();
                if (channelWidth >= 1) {
                    startSourceChannel = (Integer) mm.get(destChannel, 0);
                }

                // Example: key 2 -> [64, 65] and key 9 -> [70] on destination port 2 give
                // config/madi2?route=2:64/2,9:70/1.
                routeQuery.append(destChannel + ":" + startSourceChannel + "/" + channelWidth);
                if (keysIterator.hasNext()) {
                    routeQuery.append(",");
                }
            }

            // An empty map would leave only the prefix, so no command is sent and the result is
            // false.
            if (!mm.getKeys().isEmpty()) {
                try {
                    // The destination port is passed as well, since every entry in this query
                    // belongs to that one port.
                    m_MadiX8.setRoute(routeQuery.toString(), destDevice.getPort());
                    returnValue = true;
                } catch (Exception ex) {
                    Logger.getLogger(PresetController.class.getName()).log(Level.SEVERE, null, ex);
                    returnValue = false;
                }
            } else {
                returnValue = false;
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Builds the same keys as applySimpleRoute but writes d in place of the source, so each
     * destination run is disconnected, e.g. 2:d/2,9:d/1.
     */
    public boolean removeSimpleRoute(Device srcDevice, Device destDevice) {
        boolean returnValue = false;
        if (!m_PreviewMode) {
            MultiMap mm = collectChannels(srcDevice, destDevice);
            int channelWidth = 0;
            Integer startSourceChannel = 0;
            StringBuilder routeQuery = new StringBuilder();// e.g. config/madi0?route=0
            // Create the command string for the madi port to use

            routeQuery.append("config/madi" + destDevice.getPort() + "?route=");

            Iterator keysIterator = mm.getKeys().iterator();
            //                           destination channel         source channel or channels
            while (keysIterator.hasNext()) {

                Integer destChannel = (Integer) keysIterator.next();

                ArrayList sourceCol = mm.get(destChannel);
                // A key without a source list produces no entry.
                if (sourceCol == null) {
                    channelWidth = 0;
                } else {
                    channelWidth = sourceCol.size();
                    if (channelWidth >= 1) {
                        startSourceChannel = (Integer)
                            mm.get(destChannel, 0);
                    }
                    routeQuery.append(destChannel + ":d/" + channelWidth);
                    if (keysIterator.hasNext()) {
                        routeQuery.append(",");
                    }
                }

            }

            // Follows the same result rules as applySimpleRoute: false when there is nothing to
            // send or the call throws, true in preview mode.
            if (!mm.getKeys().isEmpty()) {
                try {
                    m_MadiX8.setRoute(routeQuery.toString(), destDevice.getPort());
                    returnValue = true;
                } catch (Exception ex) {
                    Logger.getLogger(PresetController.class.getName()).log(Level.SEVERE, null, ex);
                    returnValue = false;
                }
            } else {
                returnValue = false;
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Walks the map like removeSimpleRoute but writes m, so each run of the pair is muted, e.g.
     * 2:m/2; the source start is not part of the entry.
     */
    public boolean muteRoute(Device srcDevice, Device destDevice) {
        boolean returnValue = false;
        if (!m_PreviewMode) {
            MultiMap mm = collectChannels(srcDevice, destDevice);
            int channelWidth = 0;
            Integer startSourceChannel = 0;
            StringBuilder routeQuery = new StringBuilder();// e.g. config/madi0?route=0
            // Create the command string for the madi port to use

            routeQuery.append("config/madi" + destDevice.getPort() + "?route=");

            Iterator keysIterator = mm.getKeys().iterator();
            //                           destination channel         source channel or channels
            while (keysIterator.hasNext()) {

                Integer destChannel = (Integer) keysIterator.next();

                ArrayList sourceCol = mm.get(destChannel);
                if (sourceCol == null) {
                    channelWidth = 0;
                } else {
                    channelWidth = sourceCol.size();
                    if (channelWidth >= 1) {
                        startSourceChannel = (Integer)
                            mm.get(destChannel, 0);
                    }
                    routeQuery.append(destChannel + ":m/" + channelWidth);
                    if (keysIterator.hasNext()) {
                        routeQuery.append(",");
                    }
                }

            }

            if (!mm.getKeys().isEmpty()) {
                try {
                    m_MadiX8.setRoute(routeQuery.toString(), destDevice.getPort());
                    returnValue = true;
                } catch (Exception ex) {
                    Logger.getLogger(PresetController.class.getName()).log(Level.SEVERE, null, ex);
                    returnValue = false;
                }
            } else {
                returnValue = false;
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Counterpart of muteRoute, writing u for each run of the pair, e.g. 2:u/2,9:u/1.
     */
    public boolean unmuteRoute(Device srcDevice, Device destDevice) {
        boolean returnValue = false;
        if (!m_PreviewMode) {
            MultiMap mm = collectChannels(srcDevice, destDevice);
            int channelWidth = 0;
            Integer startSourceChannel = 0;
            StringBuilder routeQuery = new StringBuilder();// e.g. config/madi0?route=0
            // Create the command string for the madi port to use

            routeQuery.append("config/madi" + destDevice.getPort() + "?route=");

            Iterator keysIterator = mm.getKeys().iterator();
            //                           destination channel         source channel or channels
            while (keysIterator.hasNext()) {

                Integer destChannel = (Integer) keysIterator.next();

                ArrayList sourceCol = mm.get(destChannel);
                if (sourceCol == null) {
                    channelWidth = 0;
                } else {
                    channelWidth = sourceCol.size();
                    if (channelWidth >= 1) {
                        startSourceChannel = (Integer)
                            mm.get(destChannel, 0);
                    }
                    routeQuery.append(destChannel + ":u/" + channelWidth);
                    if (keysIterator.hasNext()) {
                        routeQuery.append(",");
                    }
                }

            }

            if (!mm.getKeys().isEmpty()) {
                try {
                    m_MadiX8.setRoute(routeQuery.toString(), destDevice.getPort());
                    returnValue = true;
                } catch (Exception ex) {
                    Logger.getLogger(PresetController.class.getName()).log(Level.SEVERE, null, ex);
                    returnValue = false;
                }
            } else {
                returnValue = false;
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }


    /**
     * Disconnects every channel the unit currently reports as routed, taking getRoutingTable
     * rather than any preset as its input, and sends one d query per port that has routes.
     */
    public void clearRoutes() {
        int head;

        int i, previous;
        previous = -1;
        int startChannel = 0;
        // One MultiMap per port, index 0 to 7; each key starts a run of adjacent connected
        // destination channels and holds one 1024 per channel, so the list size is the run width.
        ArrayList heads = new ArrayList();
        // Fill array list having a multimap for every port
        for (head = 0; head < 8; head++) {
            heads.add(new MultiMap());
            previous = -1;
            for (i = 0; i < 64; i++) {
                // 1024 in the unit's table marks an unconnected slot, the same code
                // m_RoutingTableToSet uses.
                if (m_MadiX8.getRoutingTable()[i + (head * 64)] == 1024) {
                    continue; // Not connected
                }
                // Adjacency is judged on destination channels only, so the sources feeding them
                // need not be consecutive. Example on port 0: with channels 0 to 3 and 10
                // connected, the map holds 0 -> four entries and 10 -> one.
                if (previous == i - 1) {
                    ((MultiMap) heads.get(head)).add(startChannel, 1024);
                } else {
                    startChannel = i;
                    //           destination channel, source
                    ((MultiMap) heads.get(head)).add(startChannel, 1024);
                }
                previous = i;
            }
        }

        StringBuilder query = new StringBuilder();
        for (head = 0; head < 8; head++) {
            MultiMap mm = ((MultiMap) heads.get(head));
            Iterator keysIterator = mm.getKeys().iterator();
            if (!mm.getKeys().isEmpty()) {
                query.append("config/madi" + head + "?route=");
                //                           destination channel         source channel or channels
                while (keysIterator.hasNext()) {
                    Integer destChannel = (Integer) keysIterator.next();
                    ArrayList sourceCol = mm.get(destChannel);
                    int startSourceChannel = (Integer) mm.get(destChannel, 0);
                    // Every stored value is 1024, so each entry becomes d with the run width,
                    // giving config/madi0?route=0:d/4,10:d/1 for the example above.
                    if (startSourceChannel == 1024) {
                        query.append(destChannel + ":d/" + sourceCol.size());
                    } else {
                        query.append(destChannel + ":" + startSourceChannel + "/" + sourceCol.size());
                    }
                    if (keysIterator.hasNext()) {
                        query.append(",");
                    }
                }
                try {
                    // A failed port is logged and the loop goes on to the next port.
                    m_MadiX8.setRoute(query.toString(), head);
                } catch (Exception ex) {
                    Logger.getLogger(PanelPaths.class.getName()).log(Level.SEVERE, null, ex);
                }
                // A fresh builder per port keeps one port's entries out of the next query.
                query = new StringBuilder();
            }
        }
    }


    public void DeletePreset(Preset aPreset) {

    }

    /**
     * Empties a path but keeps its slot: the button gets a new blank PathData, which is added to
     * the preset in place of the old data.
     */
    public void ClearPath(MadiPathButton aButton) {
        Device destDevice;
        Device srcDevice;
        destDevice = getDestinationDevice(aButton.getDestDeviceID());
        srcDevice = getSourceDevice(aButton.getSourceDeviceID());
        // With no destination found, nothing is sent and no device is deactivated, yet the button
        // and the preset are still reset.
        if (destDevice != null) {
            // The source lookup may return null, and the route is then not removed.
            if (srcDevice != null)
                removeSimpleRoute(srcDevice, destDevice);
            destDevice.setActive(false);
        }
        // srcDevice may be null here when the lookup failed.
        aButton.RemoveUsedSourceDevice(srcDevice);
        aButton.setSourceDevice(null);
        aButton.setDestinationDevice(null);
        // Requires m_CurrentPreset to be set, through setPreset, setPreviewPreset or
        // loadActivePreset.
        m_CurrentPreset.removePath(aButton.getData());
        aButton.setData(new PathData());
        m_CurrentPreset.addPath(aButton.getData());
        // Availability is recomputed after the preset change, so the emptied path no longer blocks
        // devices for this button.
        adjustAvailabilityDevices(aButton, m_CurrentPreset);

        // saveActivePreset writes m_ActivePreset, which holds this change only when it is the same
        // object as m_CurrentPreset, as after setPreset; in preview mode nothing is saved.
        this.saveActivePreset();
        this.firePresetChangedEvent();

    }

    /**
     * Removes the path completely: the route is taken down, the button leaves the panel and its
     * data leaves the current preset, with no blank path put back.
     */
    public void DeletePath(MadiPathButton aButton) {
        Device destDevice;
        Device srcDevice;
        destDevice = getDestinationDevice(aButton.getDestDeviceID());
        srcDevice = getSourceDevice(aButton.getSourceDeviceID());
        if (destDevice != null) {
            if (srcDevice != null)
                removeSimpleRoute(srcDevice, destDevice);
            destDevice.setActive(false);
        }
        // Remove the source device from the used source list in other buttons
        aButton.RemoveUsedSourceDevice(srcDevice);
        ((PanelPaths) m_CurrentPanel).removePathButton(aButton);
        ((PanelPaths) m_CurrentPanel).updateUI();

        // Unlike ClearPath, this method does not call adjustAvailabilityDevices.
        m_CurrentPreset.removePath(aButton.getData());
        this.saveActivePreset();
        this.firePresetChangedEvent();
    }

    /**
     * Recomputes which devices the path button may offer. Destinations that would clash on a port
     * another path uses are disabled, as are sources with too few inputs for the chosen
     * destination, and sources already in use or overlapping are recorded on the button. A null
     * preset means the current one.
     */
    public void adjustAvailabilityDevices(MadiPathButton aNewPath, Preset aPreset) {
        boolean overlapping = false;
        Device dev;
        int currentDestinationPort = -1;
        Device usedDestDevice;
        Device usedSourceDevice;
        if (aPreset == null) {
            aPreset = m_CurrentPreset;
        }

        // m_UsedSourceDevices collects each path's source as the loop goes, so a source met again
        // in a later path is known to be shared.
        m_UsedSourceDevices.clear();

        usedDestDevice = aNewPath.getDestinationDevice();
        usedSourceDevice = aNewPath.getSourceDevice();
        if (usedDestDevice != null) {
            // -1 matches no port, so with no destination chosen every destination candidate is
            // checked for overlap.
            currentDestinationPort = usedDestDevice.getPort();
        }

        Iterator pathIterator = aPreset.getPaths().iterator();
        PathData path;
        // Reset all disabled paths and used source devices
        aNewPath.ResetDisabled();
        // Resetting first makes the result depend only on the current paths and the button's own
        // devices.
        aNewPath.ResetUsedSourceDevices();
        while (pathIterator.hasNext()) {
            path = (PathData) pathIterator.next();
            // Either lookup can give null for a path whose device is unset or no longer
            // registered.
            Device srcDevice = getSourceDevice(path.getSourceDeviceID());
            Device destDevice = getDestinationDevice(path.getDestDeviceID());

            // A source already seen in an earlier path is marked as used on the button.
            if (m_UsedSourceDevices.contains(srcDevice)) {
                aNewPath.AddUsedSourceDevice(srcDevice);
            }
            // While the button has no source of its own, every path's source is marked used, a
            // null one included.
            if (usedSourceDevice == null) {
                aNewPath.AddUsedSourceDevice(srcDevice);
            }

            if (path != aNewPath.getData()) {

            }
            // Each source, null included, is recorded at most once.
            if (!m_UsedSourceDevices.contains(srcDevice)) m_UsedSourceDevices.add(srcDevice);
            //DestinationDeviceList must check
            for (int j = 0; j < aNewPath.getDestinationDeviceList().size(); j++) {
                dev = aNewPath.getDestinationDeviceList().get(j);
                // The button's own destination is enabled whenever a path is checked, and a path
                // without a destination cannot clash, so both skip the overlap test.
                if ((dev == usedDestDevice) || (destDevice == null)) {
                    if (dev == usedDestDevice) aNewPath.EnableDestinationDevice(dev);
                    continue;
                }
                // Only candidates on a port other than the button's destination port, and on this
                // path's destination port, are tested, since destination devices on one port index
                // the same 64 slots of the routing table.
                if (dev.getPort() != currentDestinationPort) {
                    if (dev.getPort() == destDevice.getPort()) {
                        int maxChannels = 0;
                        ChannelData srcChannel;
                        ChannelData destChannel;
                        if (destDevice.getNumberOfOutputChannels() > dev.getNumberOfOutputChannels()) {
                            maxChannels = destDevice.getNumberOfOutputChannels();
                        } else {
                            maxChannels = dev.getNumberOfOutputChannels();
                        }
                        // The scan covers channel indexes 0 to 63, so both devices need at least
                        // 64 entries in their output channel lists; a channel connected in both
                        // makes the candidate overlap.
                        for (int i = 0; i < 64; i++) {
                            srcChannel = dev.getOutputChannels().get(i);
                            destChannel = destDevice.getOutputChannels().get(i);
                            if ((srcChannel.getState() == 1) && (destChannel.getState() == 1)) {
                                overlapping = true;
                                break;
                            }
                        }
                        // overlapping is reset at once, so the next candidate starts clean.
                        if (overlapping) {
                            aNewPath.DisableDestinationDevice(dev);
                            overlapping = false;
                        }
                    }
                }
            }
            //SourceDeviceList must check
            for (int j = 0; j < aNewPath.getSourceDeviceList().size(); j++) {
                dev = aNewPath.getSourceDeviceList().get(j);
                // The button's own source and paths with no source skip the checks for this
                // candidate.
                if ((dev == usedSourceDevice) || (srcDevice == null)) {
                    if (dev == usedDestDevice) aNewPath.EnableDestinationDevice(dev);
                    continue;
                }
                // Disable sources with fewer input channels than the
                // output channels of the selected destination device
                if (usedDestDevice != null) {
                    // Example: with a chosen destination of 8 outputs, a source of 4 inputs is
                    // disabled, while one with 8 or more stays enabled.
                    if (dev.getNumberOfInputChannels() < usedDestDevice.getNumberOfOutputChannels()) {

                        aNewPath.DisableSourceDevice(dev);

                    }
                }


                // The scan length comes from the path's destination device, so the scan runs only
                // when destDevice is non-null.
                if ((destDevice != null) && (dev.getPort() == srcDevice.getPort())) {
                    int maxChannels = 0;
                    ChannelData srcChannel;
                    ChannelData destChannel;
                    // Input indexes from 0 up to the path destination's output count minus 1 are
                    // compared on the path's source and on the candidate, so both need at least
                    // that many inputs.
                    for (int i = 0; i < destDevice.getNumberOfOutputChannels(); i++) {
                        srcChannel = srcDevice.getInputChannels().get(i);
                        destChannel = dev.getInputChannels().get(i);
                        if ((srcChannel.getState() == 1) && (destChannel.getState() == 1)) {
                            overlapping = true;
                            break;
                        }
                    }
                    if (overlapping) {
                        // A candidate sharing a connected input with another path's source on the
                        // same port is recorded as used, unless that path is the button's own or
                        // the candidate is the button's or the path's own source.
                        if ((srcDevice != null) && (aNewPath.getData() != path)) {
                            if ((dev != usedSourceDevice) && (dev != srcDevice)) {
                                aNewPath.AddUsedSourceDevice(dev);
                            }
                        }
                        overlapping = false;
                    }
                }


            }
            // Cleared again per path, so a flag left by a break cannot carry into the next path.
            overlapping = false;
        }
    }

    /**
     * Brings the unit to a preset: it builds the full target table, compares it with the table the
     * unit reports and sends, per port, only the changed channels as d, m or source entries.
     */
    public void SetAllRoutingQueries(Preset aPreset) {
        clearRoutingTableToSet();
        // In preview mode the current (preview) preset is always used and the argument ignored;
        // otherwise a null argument means the active preset.
        if ((aPreset == null) && (!m_PreviewMode)) {
            aPreset = m_ActivePreset;
        } else if (m_PreviewMode) {
            aPreset = m_CurrentPreset;
        }
        Iterator pathIterator = aPreset.getPaths().iterator();
        PathData path;
        Iterator deviceIterator;
        Device dev;
        // Every registered device is set inactive first, so afterwards only the devices of paths
        // with both ends found are active.
        deviceIterator = m_DestinationDevices.values().iterator();
        while (deviceIterator.hasNext()) {
            dev = (Device) deviceIterator.next();
            dev.setActive(false);
        }
        deviceIterator = m_SourceDevices.values().iterator();
        while (deviceIterator.hasNext()) {
            dev = (Device) deviceIterator.next();
            dev.setActive(false);
        }


        while (pathIterator.hasNext()) {
            path = (PathData) pathIterator.next();
            Device srcDevice = getSourceDevice(path.getSourceDeviceID());
            Device destDevice = getDestinationDevice(path.getDestDeviceID());
            if ((srcDevice != null) && (destDevice != null)) {
                srcDevice.setActive(true);
                destDevice.setActive(true);
                // Paths are written in iteration order, so when two paths target the same slot the
                // later one wins.
                MultiMap mm = collectChannels(srcDevice, destDevice);
                int channelWidth = 0;
                Integer startSourceChannel = 0;
                Iterator keysIterator = mm.getKeys().iterator();
                //                           destination channel         source channel or channels
                if (path.isMuted()) {


                    while (keysIterator.hasNext()) {

                        Integer destChannel = (Integer) keysIterator.next();

                        ArrayList sourceCol = mm.get(destChannel);
                        if (sourceCol == null) {
                            channelWidth = 0;
                        } else {
                            channelWidth = sourceCol.size();
                            if (channelWidth >= 1) {
                                startSourceChannel = (Integer)
                                    mm.get(destChannel, 0);
                                // Muted sources are stored with an offset of 512
                                for (int i = 0; i < channelWidth; i++) {
                                    // Example: a destination on port 2 with key 2 -> [64, 65] sets
                                    // slots 130 and 131 to 576 and 577 when muted.
                                    m_RoutingTableToSet[destChannel + i + (destDevice.getPort() * 64)] =
                                        (Integer) mm.get(destChannel, i) + 512;
                                }
                            }
                            
                        }

                    }
                } else {
                    while (keysIterator.hasNext()) {

                        Integer destChannel = (Integer) keysIterator.next();

                        ArrayList sourceCol = mm.get(destChannel);
                        if (sourceCol == null) {
                            channelWidth = 0;
                        } else {
                            channelWidth = sourceCol.size();
                            if (channelWidth >= 1) {
                                startSourceChannel = (Integer)
                                    mm.get(destChannel, 0);
                                for (int i = 0; i < channelWidth; i++) {
                                    
                                    // Unmuted, the same example stores 64 and 65 in slots 130 and
                                    // 131; slots that no path touches keep 1024.
                                    m_RoutingTableToSet[destChannel + i + (destDevice.getPort() * 64)] = (Integer)
                                        mm.get(destChannel, i);
                                }


                            }
                        }

                    }
                }
            }
        }
        // Compare with the active routing table to find the changes to send
        int[] activeRouting = m_MadiX8.getRoutingTable();
        // Queries are created only for ports with at least one changed channel, so unchanged ports
        // get no command.
        StringBuilder[] queries = new StringBuilder[8];
        int head, i;
        // previous is the target value of the last changed channel, or -10000 when no block is
        // open; startDestChannel is -1 when no start is recorded, and width counts the channels in
        // the open block.
        int previous = -10000, startDestChannel = 0, startSourceChannel = 0, width = 1;
        for (head = 0; head < 8; head++) {
            // Block state is reset for each port, so runs never span two ports.
            width = 1;
            startDestChannel = -1;
            previous = -10000;
            // Loop heads, loop channels
            for (i = 0; i < 64; i++) {
                // Only channels whose target differs from the unit's current value take part; an
                // unchanged channel closes any open block.
                if (m_RoutingTableToSet[i + (head * 64)] != activeRouting[i + (head * 64)]) {
                    if (queries[head] == null) {
                        queries[head] = new StringBuilder("config/madi" + head + "?route=");
                    }
                    // No source in the to set routing table
                    if (m_RoutingTableToSet[i + (head * 64)] == 1024) {
                        // On channel 0 a disconnect is handled as continuing a disconnect block,
                        // which starts the block at 0.
                        if (i == 0) {
                            previous = 1024;
                        }
                        if ((previous == 1024) || (previous == -10000)) {
                            // At the maximum width or on channel 63, the disconnect block, this
                            // channel included, is written at once and the state reset.
                            if ((width == 64) || (i == 63)) {
                                if (startDestChannel == -1) {
                                    startDestChannel = i;
                                    width = 1;
                                } else {
                                    width++;
                                }
                                queries[head].append(startDestChannel + ":d/" + width);
                                queries[head].append(",");
                                startDestChannel = -1;
                                width = 1;

                            } else { // extend the block and increment width
                                if (startDestChannel == -1) startDestChannel = i;
                                else width++;
                            }
                        } else { // previous was a route, close that block
                            // A disconnect that follows another block writes that block as
                            // start:source/width before a new disconnect block opens here.
                            if (previous != -10000) {
                                // close the previous width
                                queries[head].append(startDestChannel + ":" + startSourceChannel + "/" + width);
                                queries[head].append(",");
                            }
                            startDestChannel = i;
                            width = 1;
                        }
                        // Stored as 1024, so the following channels see an open disconnect block.
                        previous = m_RoutingTableToSet[i + (head * 64)];

                    } // if it's a sequence
                    else if (m_RoutingTableToSet[i + (head * 64)] == previous + 1) {
                        // A target one higher than the last continues the block, so consecutive
                        // sources map to consecutive destinations; muted values continue the same
                        // way because both carry the 512 offset.
                        width++;
                        // Close the block at the maximum width or the last channel
                        if ((width == 64) || (i == 63)) {
                            // Muted sequence
                            if (m_RoutingTableToSet[i + (head * 64)] >=512) {
                                queries[head].append(startDestChannel + ":m/" + width);
                                queries[head].append(",");
                            } else {
                                queries[head].append(startDestChannel + ":" + startSourceChannel + "/" + width);
                                queries[head].append(",");
                            }
                            startDestChannel = -1;
                            width = 1;
                        }

                        previous = m_RoutingTableToSet[i + (head * 64)];

                    } // If previous is a disconnect
                    else if (previous == 1024) {
                        // A route after a disconnect block writes that block and opens a route
                        // block at this channel, with this value as its start source.
                        queries[head].append(startDestChannel + ":d/" + width);
                        queries[head].append(",");

                        // this channel's route opens the next block
                        width = 1;
                        startDestChannel = i;
                        startSourceChannel = m_RoutingTableToSet[i + (head * 64)];
                        previous = m_RoutingTableToSet[i + (head * 64)];
                    }
                    else if ((m_RoutingTableToSet[i + (head * 64)] >= 512) && (m_RoutingTableToSet[i + (head * 64)] < 1024)) {
                            width++;
                            if ((width == 64)) {
                                queries[head].append(startDestChannel + ":m/" + width);
                                queries[head].append(",");
                                startDestChannel = -1;
                                width = 1;
                            } else {
                                startDestChannel = i;
                            }

                            previous = m_RoutingTableToSet[i + (head * 64)];


                    } // Not a disconnect and not following , start a new block
                    else {

                        if ((width == 64) || (i == 63)) {
                            if (startDestChannel == -1) {
                                startDestChannel = i;
                            }
                            queries[head].append(startDestChannel + ":" + startSourceChannel + "/" + width);
                            queries[head].append(",");
                            startDestChannel = -1;
                            width = 1;
                        } else {
                            startDestChannel = i;
                        }
                        // This value becomes the start source of the block opened here.
                        startSourceChannel = m_RoutingTableToSet[i + (head * 64)];
                        previous = m_RoutingTableToSet[i + (head * 64)];
                    }
                }// No difference, close the open block
                else {
                    // Example: with channels 0 to 2 changed to 1024 and channel 3 unchanged, width
                    // is 3 at this point and the entry is 0:d/3.
                    if (previous == 1024) {
                        queries[head].append(startDestChannel + ":d/" + width);
                        queries[head].append(",");
                        startDestChannel = -1;
                    } else if (previous != -10000) {
                       // The kind of block is decided by the open block's last value, and a muted
                       // value produces "m".
                       if ((previous >= 512) && (previous < 1024)) {
                            queries[head].append(startDestChannel + ":m/" + width);
                            queries[head].append(",");
                            startDestChannel = -1;
                        }
                        else {

                            // Example: with channels 2 and 3 changed to 64 and 65 and channel 4
                            // unchanged, the entry written here is 2:64/2.
                            queries[head].append(startDestChannel + ":" + startSourceChannel + "/" + width);
                            queries[head].append(",");
                            startDestChannel = -1;
                        }
                    }
                    width = 1;
                    // previous back at -10000 means no block is open, so the next changed channel
                    // starts fresh.
                    previous = -10000;
                }

            }
            // A disconnect or route opened on channel 63 after a block of the other kind is
            // still open here, so it is written as the next unchanged channel would write it.
            if ((startDestChannel != -1) && ((previous == 1024) || ((previous >= 0) && (previous < 512)))) {
                queries[head].append(startDestChannel + ":" + (previous == 1024 ? "d" : startSourceChannel) + "/" + width);
                queries[head].append(",");
            }

        }

        // In preview mode the table is still built and the active flags updated, but nothing is
        // sent.
        if (!m_PreviewMode) {
            for (head = 0; head < 8; head++) {
                if (queries[head] != null) {

                    String query = queries[head].toString();
                    // Every entry is written with a trailing comma, so the last one is cut before
                    // sending, e.g. config/madi2?route=2:64/2.
                    if (query.endsWith(",")) {
                        query = query.substring(0, query.length() - 1);
                    }

                    try {
                        m_MadiX8.setRoute(query, head);
                    } catch (Exception ex) {
                        // A failure on one port is logged, and the remaining ports are still sent.
                        Logger.getLogger(PresetController.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }

    }

    // Add listeners
    public synchronized void addPresetListener(PresetListener l) {
        // Duplicates are allowed; the lock is the controller itself, shared with removal and every
        // fire method.
        m_listeners.add(l);
    }
    // Remove listeners

    public synchronized void removePresetListener(PresetListener l) {
        // Removes only the first occurrence of a listener added more than once.
        m_listeners.remove(l);
    }
    // Fire name  change on events

    public synchronized void firePresetNameChangeEvent(Preset aPreset, String anOldName, String aNewName) {
        // Listeners are called in registration order while this object's lock is held.
        PresetNameEvent pe = new PresetNameEvent(aPreset, anOldName, aNewName);
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).PresetNameChanged(pe);
        }
    }

    /**
     * Passes m_CurrentPreset, which is the preview preset while previewing.
     */
    public synchronized void firePresetChangedEvent() {
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).PresetChanged(m_CurrentPreset);
        }
    }

    public synchronized void firePresetAddedEvent(Preset aPreset) {
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).PresetAdded(aPreset);
        }
    }

    public synchronized void firePresetSavedEvent(Preset aPreset) {
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).PresetSaved(aPreset);
        }
    }

    /**
     * Used by the save and load methods to report failures as a title and a details text; with no
     * listener registered, the error goes nowhere.
     */
    public synchronized void fireShowError(String aTitle, String details) {
        Iterator listeners = m_listeners.iterator();
        while (listeners.hasNext()) {
            ((PresetListener) listeners.next()).ShowError(aTitle, details);
        }
    }
}
