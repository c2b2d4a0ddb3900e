/*
 * Keeps the list of known desks for one remote: it finds them over UDP, lets the user select them,
 * saves the selection and watches heartbeats. A find broadcasts a command-5 packet and then polls
 * each online desk by address, waiting one second after each. Replies arrive through
 * receiveSetDeskAddressPacket, and the findByAddress flag decides whether a reply may add a new
 * desk. Selecting a desk gives it a desk number and enables the remote for that number; the
 * selection is stored in Java Preferences and reloaded before the thread starts. The run loop
 * marks silent selected desks offline, while receiveHeartbeatPacket brings them back online, so
 * deskIds is shared with the Swing event thread.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.common.data.DeskId;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

public class ConnectionManager extends Thread {

    /**
     * Stored under the "ver" key; loadPrefs reads back stored desks only when the saved version
     * equals this value.
     */
    private final int CUR_VER = 3;

    private final String prefVer = "ver";

    private final String prefNumDesks = "num";

    /**
     * The prod, serial and tab keys get the entry's index appended, e.g. "serial0", "serial1";
     * prefNumDesks holds how many entries there are.
     */
    private final String prefProd = "prod";

    private final String prefSerial = "serial";

    private final String prefTab = "tab";

    /**
     * Caps both how many desks can be selected at once and the desk numbers handed out, which run
     * from 0 to maxDesks-1.
     */
    private int maxDesks;

    private Remote remote;

    private int outPort;

    private String titleProductName;

    private String productName;

    private String altProductName;

    private boolean showName;

    private boolean allowMultiple;

    /**
     * Holds every known desk, selected or not; the index here is the row index in the table model.
     */
    private Vector<DeskId> deskIds = new Vector<DeskId>();

    private ConnectionTableModel connectionTableModel;

    private Class prefsClass;

    /**
     * When true, the heartbeat loop never marks a desk offline.
     */
    private boolean overrideHeartbeat;

    /**
     * True only during the unicast phase of sendFind; while it is set, replies update known desks
     * but never add new ones.
     */
    private boolean findByAddress;

    /**
     * In seconds: the heartbeat check multiplies it by 1000 to compare with millisecond times.
     */
    private int timeOut;

    public ConnectionManager(Remote remote, int outPort, String titleProductName, String productName, String altProductName, boolean showName, boolean allowMultiple, int maxDesks, Class prefsClass, int timeOut) {
        this.remote = remote;
        this.outPort = outPort;
        this.titleProductName = titleProductName;
        this.productName = productName;
        this.altProductName = altProductName;
        this.showName = showName;
        this.allowMultiple = allowMultiple;
        this.maxDesks = maxDesks;
        this.prefsClass = prefsClass;
        overrideHeartbeat = false;
        this.timeOut = timeOut;

        // allowMultiple is passed as the model's showTab flag, so the Tab column appears only in
        // multiple-desk mode.
        connectionTableModel = new ConnectionTableModel(this, showName, allowMultiple);
    }

    /**
     * Only selected desks count; a discovered but unselected desk with this serial gives false.
     */
    public boolean selectedSerial(int deskSerial) {
        for (int i=0; i<deskIds.size(); i++) {
            DeskId deskId = deskIds.get(i);
            if (deskId.isSelected() && deskId.getSerial() == deskSerial) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no selected desk has this number.
     */
    public DeskId getDeskId(int deskNum) {
        for (int i=0; i<deskIds.size(); i++) {
            DeskId deskId = deskIds.get(i);
            if (deskId.isSelected() && deskId.getDeskNumber() == deskNum) {
                return deskId;
            }
        }
        return null;
    }

    public int getDeskSerial(int deskNum) {
        DeskId deskId = getDeskId(deskNum);
        if (deskId == null) return 0;
        return deskId.getSerial();
    }

    /**
     * Returns 0 both for a desk numbered 0 and when no selected desk has the serial.
     */
    public int getDeskNum(int deskSerial) {
        for (int i=0; i<deskIds.size(); i++) {
            DeskId deskId = deskIds.get(i);
            if (deskId.isSelected() && deskId.getSerial() == deskSerial) {
                return deskId.getDeskNumber();
            }
        }
        return 0;
    }

    /**
     * Toggles the selection of the desk at this row; desks whose product matches neither name stay
     * unchanged, but prefs, message and table are still refreshed.
     */
    public void selectDesk(int index) {
        DeskId deskId = deskIds.get(index);

        // Deselecting turns off the remote for the desk's number before that number is reset to 0.
        if ((deskId.getProductName().equals(productName) || deskId.getProductName().equals(altProductName)) && deskId.isSelected()) {
            deskId.setSelected(false);
            remote.enableRemote(false, false, deskId.getDeskNumber());
            deskId.setDeskNumber(0);
        } else if (deskId.getProductName().equals(productName) || deskId.getProductName().equals(altProductName)) {
            if (!deskId.isSelected()) {
                int max=0;
                int num=0;
                // In single mode every other selected desk is deselected first and max stays 0; in
                // multiple mode max becomes the count of selected desks.
                for (int i=0; i<deskIds.size(); i++) {
                    if (deskIds.get(i).isSelected()) {
                        if (allowMultiple) max++;
                        else {
                            deskIds.get(i).setSelected(false);
                            remote.enableRemote(false, false, deskIds.get(i).getDeskNumber());
                            deskIds.get(i).setDeskNumber(0);
                        }
                    }
                }
                if (max < maxDesks) {
                    if (deskId.isAllowMultiple()) {
                        // The new number is one above the highest number in use, so gaps are not
                        // reused: with 0 and 2 in use, num is 3; with maxDesks 3 the selection is
                        // then refused.
                        for (int i=0; i<deskIds.size(); i++) {
                            if (deskIds.get(i).isSelected() && deskIds.get(i).getDeskNumber() >= num) num = deskIds.get(i).getDeskNumber()+1;
                        }
                    }
                    if (num < maxDesks) {
                        deskId.setSelected(true);
                        deskId.setDeskNumber(num);
                        remote.enableRemote(true, true, num);
                    }
                }
            }
        }
        savePrefs();
        updateConnectionMessage();
        connectionTableModel.fireTableStructureChanged();
    }

    /**
     * Clears the node and rewrites only the selected desks, numbered 0 to n-1 with no gaps, so the
     * stored count always matches the indexes written.
     */
    private void savePrefs() {
        Preferences prefs = Preferences.userNodeForPackage(prefsClass);

        try {
            prefs.clear();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }

        prefs.putInt(prefVer, CUR_VER);

        int numPrefs = 0;
        for (int i=0; i<deskIds.size(); i++){
            if (deskIds.get(i).isSelected()) {
                prefs.put(prefProd+numPrefs, deskIds.get(i).getProductName());
                prefs.putInt(prefSerial+numPrefs, deskIds.get(i).getSerial());
                prefs.putInt(prefTab+numPrefs, deskIds.get(i).getDeskNumber());

                numPrefs++;
            }
        }
        prefs.putInt(prefNumDesks, numPrefs);
    }

    /**
     * A missing version reads as -1 and any mismatch loads nothing; each entry is rebuilt with no
     * address, zeroed version fields and the stored tab, and holds no live data until a find
     * updates it.
     */
    private void loadPrefs() {
        Preferences prefs = Preferences.userNodeForPackage(prefsClass);

        int ver = prefs.getInt(prefVer, -1);
        if (ver == CUR_VER) {
            int numPrefs = prefs.getInt(prefNumDesks, 0);
            if (numPrefs > 0) {
                for (int i=0; i<numPrefs; i++ ) {
                    String prod = prefs.get(prefProd + i, "");
                    int serial = prefs.getInt(prefSerial + i, 0);
                    int tab = prefs.getInt(prefTab + i, 0);

                    deskIds.addElement(new DeskId(null, serial, prod, 0, 0, 0, "", "", "", false, true, showName, allowMultiple, tab, 0));
                }
            }
        }
    }

    /**
     * Sends command 5 with this remote's serial to outPort; desks answer with the reply that
     * receiveSetDeskAddressPacket parses.
     */
    private void sendGetDeskAddressPacket(InetAddress destAddr) {
        TxMessage txMessage = new TxMessage(5,0,remote.getMySerial(),destAddr,outPort);
        txMessage.tx();
    }

    /**
     * Every get advances the read position, so these reads must stay in this order; the bare
     * getByte calls skip fields to keep later strings aligned.
     */
    public void receiveSetDeskAddressPacket(RxMessage rxMessage) {

        String prodName = rxMessage.getString();
        int ver = rxMessage.getInt();
        int sub = rxMessage.getInt();
        int issue = rxMessage.getInt();
        rxMessage.getByte();
        String builtStr = rxMessage.getString();
        String timeStr = rxMessage.getString();
        rxMessage.getByte();
        rxMessage.getByte();
        String ownName = rxMessage.getString();

        System.out.println("ConnectionManager.receiveSetDeskAddressPacket: "+prodName+" "+ver+" "+sub+" "+issue+" "+builtStr+" "+timeStr+" "+ownName);

        if (!prodName.equals(productName) && !prodName.equals(altProductName)) return;

        boolean allreadyInList = false;

        InetAddress address = rxMessage.getAddress();

        // A known serial is refreshed in place and marked online with the current time as its last
        // heartbeat.
        for (int i=0; i<deskIds.size(); i++) {
            if (deskIds.get(i).getSerial() == rxMessage.getDeskSerial()) {
                deskIds.get(i).setAddress(address);
                deskIds.get(i).setVer(ver);
                deskIds.get(i).setSub(sub);
                deskIds.get(i).setIssue(issue);
                deskIds.get(i).setBuiltStr(builtStr);
                deskIds.get(i).setTimeStr(timeStr);
                deskIds.get(i).setOwnName(ownName);
                deskIds.get(i).setOnline(true);
                deskIds.get(i).setLastHeartBeatReceived(System.currentTimeMillis());
                deskIds.get(i).setUseAddress(findByAddress);
                allreadyInList = true;
                break;
            }
        }

        // New desks are added only from broadcast replies; during the unicast phase an unknown
        // serial is ignored.
        if (!allreadyInList && !findByAddress) {
            deskIds.addElement(new DeskId(address, rxMessage.getDeskSerial(), prodName, ver, sub, issue, builtStr, timeStr, ownName, true, false, showName, allowMultiple, 0, System.currentTimeMillis()));
        }
    }

    /**
     * Restarts the scan after each removal because removing shifts the indexes of the later
     * entries.
     */
    public void removeNotSelected() {
        boolean scan = true;
        while (scan) {
            scan = false;
            for (int i=0; i<deskIds.size(); i++) {
                if (!deskIds.get(i).isSelected()) {
                    deskIds.remove(i);
                    scan = true;
                    break;
                }
            }
        }
        connectionTableModel.fireTableStructureChanged();
    }

    /**
     * Run before a find so that only desks that answer come back online.
     */
    private void markAllAsOffline() {
        for (int i=0; i<deskIds.size(); i++) {
            deskIds.get(i).setOnline(false);
        }
    }

    /**
     * Blocks for about two seconds while replies come in on another thread; the unicast phase
     * reaches only desks marked online by the broadcast replies.
     */
    private void sendFind() {
        // broadcast -
        // receive packets from all active desks, sending set desk address command, setting based on address
        findByAddress = false;
        try {
            sendGetDeskAddressPacket(InetAddress.getByName("255.255.255.255"));
        } catch (UnknownHostException e) {
        }
        try {
            Thread.sleep(1000);
        }catch(Exception e) {
            e.printStackTrace();
        }

        findByAddress = true;
        // unicast -
        // polls each desk that is online at its known address
        for (int i=0; i<deskIds.size(); i++) {
            if (deskIds.get(i).isOnline()) {
                sendGetDeskAddressPacket(deskIds.get(i).getAddress());
            }
        }

        try {
            Thread.sleep(1000);
        }catch(Exception e) {
            e.printStackTrace();
        }
        findByAddress = false;
    }

    /**
     * Returns true when any desk is known afterwards, whether it is online or not.
     */
    public boolean findDesks() {
        removeNotSelected();
        markAllAsOffline();
        sendFind();
        connectionTableModel.fireTableStructureChanged();
        return deskIds.size()>0;
    }

    public Vector<DeskId> getDeskIds() {
        return deskIds;
    }

    public ConnectionTableModel getTableModel() {
        return connectionTableModel;
    }

    /**
     * In single mode the text names the last selected desk in the list; in multiple mode any
     * offline selected desk makes the whole status offline.
     */
    private void updateConnectionMessage() {
        boolean somethingSelected = false;
        boolean error = false;
        String msg="";
        for (int i=0; i<deskIds.size(); i++) {
            DeskId deskId = deskIds.get(i);
            if (deskId.isSelected()) {
                somethingSelected = true;
                if (!deskId.isOnline()) {
                    error = true;
                    msg = deskId.toString()+" is offline";
                } else {
                    msg = deskId.toString()+" is online";
                }
            }
        }
        if (!somethingSelected) {
            remote.setMessage("No "+titleProductName+" selected - Click on Find", true);
        } else {
            if (!allowMultiple) remote.setMessage(msg, error);
            else {
                if (error) remote.setMessage(titleProductName+" offline", true);
                else remote.setMessage(titleProductName+" online", false);
            }
        }
    }

    /**
     * Needs a selected desk with this number, since getDeskId returns null otherwise.
     */
    public void setOwnName(String ownName, int deskNum) {
        getDeskId(deskNum).setOwnName(ownName);
        updateConnectionMessage();
        connectionTableModel.fireTableStructureChanged();
    }

    public void setOverrideHeartbeat(boolean override) {
        this.overrideHeartbeat = override;
    }

    /**
     * Runs a first find only when prefs loaded desks, then on the event thread drops unanswered
     * unselected entries and enables each selected desk with its online state.
     */
    public void run() {
        if (deskIds.size() > 0) sendFind();

        try {
            javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    removeNotSelected();
                    updateConnectionMessage();
                    for (int i=0; i<deskIds.size(); i++) {
                        DeskId deskId = deskIds.get(i);
                        if (deskId.isSelected()) {
                            remote.enableRemote(true, deskId.isOnline(), deskId.getDeskNumber());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // monitor dropped heartbeats
        while (true) {
            // Loops over a copy so that desks added or removed on other threads do not shift the
            // indexes during the pass.
            Vector<DeskId> monitored = new Vector<DeskId>(deskIds);
            for (int i=0; i<monitored.size(); i++) {
                final DeskId deskId = monitored.get(i);

                // With timeOut 5 and a last heartbeat at T, the desk is flagged once the time
                // passes T+5000; this repeats every 2 s pass while the desk stays silent.
                if (deskId.isSelected() && !overrideHeartbeat && deskId.getLastHeartBeatReceived()+(1000*timeOut) < System.currentTimeMillis()) {
                    try {
                        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                deskId.setOnline(false);
                                connectionTableModel.fireTableStructureChanged();
                                updateConnectionMessage();
                                remote.enableRemote(true, false, deskId.getDeskNumber());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                Thread.sleep(2000);
            } catch(Exception e) {
            }
        }
    }

    /**
     * Only a selected desk with the sender's serial is updated; the version and name are read from
     * the packet only when it changes from offline to online.
     */
    public void receiveHeartbeatPacket(RxMessage msg) {
        String prodName = msg.getString();
        if (!prodName.equals(productName) && !prodName.equals(altProductName)) return;

        for (int i=0; i<deskIds.size(); i++) {
            DeskId deskId = deskIds.get(i);
            if (deskId.isSelected() && deskId.getSerial() == msg.getDeskSerial()) {

                deskId.setLastHeartBeatReceived(System.currentTimeMillis());
                if (!deskId.isOnline()) {

                    deskId.setOnline(true);
                    deskId.setVer(msg.getInt());
                    deskId.setSub(msg.getInt());
                    deskId.setIssue(msg.getInt());
                    deskId.setOwnName(msg.getString());

                    connectionTableModel.fireTableStructureChanged();
                    updateConnectionMessage();
                    remote.enableRemote(true, true, deskId.getDeskNumber());
                    return;
                }
            }
        }
    }

    /**
     * loadPrefs must run before start because run checks deskIds to decide on the first find; a
     * Thread can be started only once.
     */
    public void manageConnections() {
        loadPrefs();
        start();
    }
}
