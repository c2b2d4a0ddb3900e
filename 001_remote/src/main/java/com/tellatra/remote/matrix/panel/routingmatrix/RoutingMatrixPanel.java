/*
 * Builds and drives the insert-routing screen: a scrollable grid of desk channels, a devices tab
 * and a chains tab that share one area, a chain detail view, and load and save preset buttons.
 * Requests leave through the MatrixHandler passed to setMatrixHandler, or through the
 * MatrixRemote. Replies come back through setDeviceList, setChainList, setMatrixPresetList,
 * updateChainToChannel and setChanLabel, which refill the lists and push their items into the
 * device buttons and the chain display. The remembered indexes lastDevIndexSelected and
 * lastChainIndexSelected decide which row the shared ListRenderer highlights.
 * devicesPanelClickedItem and chainsPanelClickedItem record the row a popup menu was opened on, so
 * each menu action knows its target. setMatrixHandler must run before any method that sends
 * through the handler, setDeviceList and setChainList included, and the device list should arrive
 * before the chain list because chain states are computed from device assignments.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.zalnotra.liquid.LiquidScrollBarUI;
import com.tellatra.remote.base.DragAndDrop;
import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.MatrixHandler;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuEvent;

/**
 * Every child is placed with absolute coordinates, so the devices panel and the chains panel sit
 * in overlapping space and visibility alone decides which one shows.
 */
public class RoutingMatrixPanel extends javax.swing.JPanel {

    /**
     * Set to 16 by the constructor; releaseAllDevices walks exactly this many device rows and
     * sizes its array from it.
     */
    private int numberOfDevices;
    /**
     * Preset dialog modes; matrixPresetMode is handed to the dialog with each list so it knows
     * whether it is saving or loading.
     */
    public static final int DORMANT = 0;
    public static final int SAVING = 1;
    public static final int LOADING = 2;
    private static final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
    /**
     * Also serves as the renderer's unselected background, so every row is painted with the list
     * fill whatever the JList selection is.
     */
    private static final Color LIST_FILL = new Color(247, 247, 247);
    private static final LineBorder LIST_BORDER = new LineBorder(LIST_BORDER_COLOR, 1, false);
    private MatrixRemote remote = null;
    private MatrixRemoteForm remoteForm = null;
    /**
     * Screen coordinates (list or button origin plus click offset) of the last popup trigger; the
     * rename dialog is opened at this point.
     */
    private int popupTreeX = 0;
    private int popupTreeY = 0;
    /**
     * Device row that the renderer paints as selected. It moves only when a free device is
     * released on, so an assigned device never becomes the highlighted row.
     */
    private int lastDevIndexSelected = 0;
    /**
     * Chain row that the renderer paints as selected; updateChainDisplay clamps it when the chain
     * list shrinks.
     */
    private int lastChainIndexSelected = 0;
    /**
     * Null until setMatrixHandler is called; any send through it before then throws
     * NullPointerException.
     */
    private MatrixHandler matrixHandler;
    /**
     * These three fields hold one drag between its start and its drop. clearDragSource returns
     * them to the idle values: no item, channel 0 and slot 0.
     */
    private ListItem draggingListItem = null;
    private int dragSourceChannel = 0;
    private int dragSourceInsertSlot = 0;
    private InsertMatrixLoadSaveDialog insertMatrixLoadSave;
    /**
     * Starts as DORMANT; the save and load buttons set SAVING or LOADING just before the dialog is
     * launched.
     */
    private int matrixPresetMode = DORMANT;
    /**
     * Stays null until the first preset list arrives, and launchMatrixPresetDialog does nothing
     * while it is null.
     */
    private Vector<ListItem> myMatrixPresetList = null;
    /**
     * Each tab label has four icons: active, inactive, and a hover form of each.
     * setInsertListVisible and the hover handlers pick among them from whether devicesPanel1 is
     * visible.
     */
    private ImageIcon chainListOn = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Chains Button/Chains-Button-4.png"));
    private ImageIcon chainListOff = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Chains Button/Chains-Button-2.png"));
    private ImageIcon chainListOnHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Chains Button/Chains-Button-3.png"));
    private ImageIcon chainListOffHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Chains Button/Chains-Button-1.png"));
    private ImageIcon devListOn = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Devices Button/Devices-Button-4.png"));
    private ImageIcon devListOff = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Devices Button/Devices-Button-2.png"));
    private ImageIcon devListOnHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Devices Button/Devices-Button-3.png"));
    private ImageIcon devListOffHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Devices Button/Devices-Button-1.png"));
    private ImageIcon loadPresetOn = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-2.png"));
    private ImageIcon loadPresetOnHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-1.png"));
    private ImageIcon savePresetOn = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-2.png"));
    private ImageIcon savePresetOnHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-1.png"));
    /**
     * Item of the device button last pressed or released through doDevicesPanePopup; rename,
     * stereo and release act on it while the devices tab is active.
     */
    private ListItem devicesPanelClickedItem = null;
    /**
     * Row last pressed or released in either JList through DevListPopupTrigger; delete, and rename
     * and release in the chains tab, act on it.
     */
    private ChainListItem chainsPanelClickedItem = null;

    public RoutingMatrixPanel(MatrixRemote matrixRemote, MatrixRemoteForm matrixRemoteForm) {
        remote = matrixRemote;
        remoteForm = matrixRemoteForm;
        numberOfDevices = 16;
        // The components exist only after initComponents, so every wiring step below must follow
        // this call.
        initComponents();
        MatrixChansScrollBar.setUI(new LiquidScrollBarUI());
        chainDisplay1.setRemote(matrixRemote);
        matrixChannels.matrixChannelsInit(remote, remoteForm);
        // The scroll bar's value is the first channel shown. initComponents sets minimum 1,
        // maximum 17 and 8 visible, which clamps the value to 1 and limits it to 1..9, so the grid
        // shows channels 1–8 at the left end and 9–16 at the right.
        matrixChannels.setMatrixChannelsStartChan(MatrixChansScrollBar.getValue());
        devicesNameScrollPane.setBorder(null);
        devicesIndexScrollPane.setBorder(null);
        // A single renderer instance serves both lists.
        ListRenderer renderer = new ListRenderer();
        devicesPanel.setBorder(LIST_BORDER);
        deviceNameList.setBackground(LIST_FILL);
        devicesIndexList.setBackground(LIST_FILL);
        deviceNameList.setCellRenderer(renderer);
        deviceNameList.addMouseListener(new DevListPopupTrigger());
        chainsScrollPane.setBorder(LIST_BORDER);
        // The field is switched to the list owned by chainsPanel1. The list built in
        // initComponents stays inside chainsScrollPane, and the listeners and renderer below go to
        // the list swapped in.
        chainList = chainsPanel1.getChainsList();
        chainList.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                chainListMouseClicked(evt);
            }
        });

        chainList.setBackground(LIST_FILL);
        // The renderer picks chain or device styling from the list's component name, so this list
        // is drawn as chains only if chainsPanel1 names it "chainList".
        chainList.setCellRenderer(renderer);
        // Press and release both reach the popup logic, because which of them counts as the popup
        // trigger depends on the platform.
        chainList.addMouseListener(new DevListPopupTrigger());
        // Both sub-panels are initialised last, once both lists are wired, and receive this panel
        // as their callback target.
        devicesPanel1.devicesPanelInit(remote, this);
        chainsPanel1.chainsPanelInit(remote, this);
    }

    private void chainListMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chainListMouseClicked
        Point p = evt.getPoint();
        JList list = (JList) evt.getSource();

        list.locationToIndex(p);

    }//GEN-LAST:event_chainListMouseClicked

    public void sendGetInsertInfo_V2(int firstIns, int lastIns) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void sendGetInsertNames_V2() {
        // Asks for names of inserts 1 through the remote's device count; this goes through
        // matrixHandler, so that must already be set.
        matrixHandler.sendGetInsertNames_V2(1, remote.getNumDevices());
    }

    public void sendSetInsertNames_V2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void sendGetChainInfo_V2(int chainStart, int chainEnd) {
        // The chain range is passed through unchanged.
        matrixHandler.sendGetChainInfo_V2(chainStart, chainEnd);

    }

    public void sendSetInsertToChan_V2(int deskChan, int insAssignment, int deviceNum) {
        matrixHandler.sendSetInsertToChan_V2(deskChan, insAssignment, deviceNum);
    }

    public void sendGetChanMatrixInfo_V2(int startChan, int endChan) {
        matrixHandler.sendGetChanMatrixInfo_V2(startChan, endChan);
    }

    public void updateChainToChannel(final int chanIdx, final String chainName, final int insertSlot, final int deviceNum) {
        // The assignment goes straight to the channel grid; this panel keeps no copy of it.
        matrixChannels.updateChainToChannel(chanIdx, chainName, insertSlot, deviceNum);
    }

    public void sendGetNumChains_V2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // The hint is set on the shared Graphics before super paints, so the panel's own
        // background drawing is antialiased.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    public void setMatrixHandler(MatrixHandler mtxHandle) {
        matrixHandler = mtxHandle;
    }

    public ListItem getInsertListItemFromInsertNumber(int insertNum) {
        // Insert numbers are 1-based, so insert 3 maps to row 2. Only the upper bound is checked:
        // insertNum must be at least 1, and a number past the end returns null.
        if ((insertNum - 1) < deviceNameList.getModel().getSize()) {
            return (ListItem) deviceNameList.getModel().getElementAt(insertNum - 1);
        }
        return null;
    }

    public ListItem getInsertListItemFromListIdx(int listidx) {
        // Lookup by 0-based row; returns null for a row past the end of the list.
        if (listidx < deviceNameList.getModel().getSize()) {
            return (ListItem) deviceNameList.getModel().getElementAt(listidx);
        }
        return null;
    }

    public ChainListItem getChainItemFromListIdx(int listidx) {
        // Reads whichever chain list the field holds after the constructor; returns null for a row
        // past its end.
        if (listidx < chainList.getModel().getSize()) {
            return (ChainListItem) chainList.getModel().getElementAt(listidx);
        }
        return null;
    }

    public void clearChanMatrixInfo() {
        matrixChannels.clearChanMatrixInfo();
    }

    public void clearChanInsertsDisplay(int chanNum) {
        matrixChannels.clearChanInsertsDisplay(chanNum);
    }

    public boolean insertListActive() {
        // True while the devices tab is up; it is read from the chain list's visibility, which
        // setInsertListVisible keeps opposite to devicesPanel1.
        return !chainList.isVisible();
    }

    private void setInsertListVisible(boolean val) {
         // true shows the devices tab and false the chains tab. The chain list, its container and
         // chainsPanel1 always take the opposite state to devicesPanel1, and the tab icons follow;
         // the hover handlers rely on this pairing.
         chains.setVisible(!val);
         chainList.setVisible(!val);
        devicesPanel1.setVisible(val);
        chainsPanel1.setVisible(!val);
        if (val) { // devices list
            // The chain detail view appears only with the chains tab.
            chainDisplay1.setVisible(false);
            chainListLabel.setIcon(chainListOff);
            deviceListLabel.setIcon(devListOn);
        } else { // chains list
            chainDisplay1.setVisible(true);
            chainListLabel.setIcon(chainListOn);
            deviceListLabel.setIcon(devListOff);
        }
    }

    /**
     * Sends a command to delete an insert slot assigned to a channel
     * @param deskChan this is the channle assigned to the insert to delete
     * @param insertSlot this is the slot of the insert
     */
    public void sendDeleteChannelInsert(int deskChan, int insertSlot) {
        // Forwarded unchanged; like every send through matrixHandler, this needs setMatrixHandler
        // to have run first.
        matrixHandler.sendDeleteChannelInsert(deskChan, insertSlot);
    }

    /**
     * Sends a command to rename the a chain
     * @param chainName is the current chain name
     * @param newChainName replaces the current chainName
     */
    public void sendRenameChain(String chainName, String newChainName) {
        // The chain is identified by its current name, not by a list index.
        matrixHandler.sendRenameChain(chainName, newChainName);
    }

    /**
     * Sends a command to save the current chain inserts to a new chain
     * @param deskChan this is the channel who's inserts need to be saved
     * @param chainName this is the named of the chain we want to save as
     */
    public void sendSaveInsertsToChain(int deskChan, String chainName) {
        matrixHandler.sendSaveInsertsToChain(deskChan, chainName);
    }

    /**
     * Sends a command to assign a chain to a channel
     * @param deskChan this is the channel we a routing a chain to
     * @param chainName this is the chain to route
     */
    public void sendAssignChainToChan_V2(int deskChan, String chainName) {
        // Routes by chain name; the panel's chain rows change only when a new list reaches
        // setChainList.
        matrixHandler.sendAssignChainToChan(deskChan, chainName);
    }

    /**
     * Sends a command to de-assign a chain from a channel
     * @param deskChan thsi is the channel that has a chain routed to it
     */
    public void sendDeassignChan(int deskChan) {
        matrixHandler.sendDeassignChan(deskChan);
    }

    /**
     * Sends a command to set a device or collection of devices as stereo
     * @param startInsertNum This is the first insert number in the stereo pair
     * @param endInsertNum This is the end insert in a group or pair
     * @param setStereo a true value sets the collection of devices as Stereo Pairs, a false value sets the pairs as Mono
     */
    public void sendSetChanStereoInsert(int startInsertNum, int endInsertNum, boolean setStereo) {
        // The insert numbers given here are device numbers, not 0-based list rows.
        matrixHandler.sendSetChanStereoInsert(startInsertNum, endInsertNum, setStereo);
    }

    public void sendGetMatrixPresetList() {
        // The panel keeps the result only when setMatrixPresetList is later called with it.
        matrixHandler.sendGetMatrixPresetList();
    }

    public void setDraggingListItem(ListItem draggingListItem) {
        this.draggingListItem = draggingListItem;
    }

    public ListItem getDraggingListItem() {
        return draggingListItem;
    }

    public void setDragSourceChan(int dragSourceChannel) {
        this.dragSourceChannel = dragSourceChannel;
    }

    public int getDragSourceChan() {
        return dragSourceChannel;
    }

    public void setDragSourceInsertSlot(int dragSourceInsertSlot) {
        this.dragSourceInsertSlot = dragSourceInsertSlot;
    }

    public int getDragSourceInsertSlot() {
        return dragSourceInsertSlot;
    }

    public void clearDragSource() {
        // Zero channel, zero slot and a null item stand for "no drag in progress".
        dragSourceChannel = 0;
        dragSourceInsertSlot = 0;
        draggingListItem = null;
    }

    private void releaseAssignedDevice(byte insNum) {
        // A single insert number is wrapped in a one-element array with count 1, the shape that
        // sendClearInserts takes.
        byte[] insertsToRelease = new byte[1];
        insertsToRelease[0] = insNum;
        remote.sendClearInserts((byte) 1, insertsToRelease);
    }

    private void releaseAssignedDevices(ChainListItem cli) {
        // Elements are 1-based insert-number strings, read up to the end of the array or the first
        // null. Each one is parsed, looked up in the device list, and kept only if that device is
        // assigned. Example: elements {"3","5",null} with only device 5 assigned sends count 1 and
        // the bytes {5,0,0,0,0,0}.
        String[] chainElements = cli.getAllChainInserts();
        // Six slots; unused ones stay zero and the count tells how many of them carry inserts.
        byte[] insertsToRelease = new byte[6];
        for (byte i = 0; i < insertsToRelease.length; i++) {
            insertsToRelease[i] = 0;
        }
        byte numberOfInsertsToRelease = 0;
        for (int idx = 0; (idx < chainElements.length) &&
            (chainElements[idx] != null); idx++) {
            // A non-numeric element throws NumberFormatException, and the row lookup has no range
            // check, so each number must name an existing device.
            int insertToInt = Integer.parseInt(chainElements[idx]);
            ListItem li = (ListItem) deviceNameList.getModel().getElementAt(insertToInt - 1);
            int assignedToChan = li.getIsAssigned();
            if (assignedToChan != 0) {
                insertsToRelease[numberOfInsertsToRelease++] = (byte) li.getInsertNum();
            }
        }

        remote.sendClearInserts(numberOfInsertsToRelease, insertsToRelease);
    }

    /**
     * Same selection and popup rules as the list handler, but driven by a device button. The event
     * source must be a DeviceButton.MatrixDnDButton or the cast below fails.
     */
    void doDevicesPanePopup(MouseEvent e, final boolean mousePress) {
        Point p = e.getPoint();
        if (p != null) {

            ListItem curItem;
            DeviceButton.MatrixDnDButton but = (DeviceButton.MatrixDnDButton) e.getSource();
            devicesPanelClickedItem = but.getListItem();
            curItem = devicesPanelClickedItem;
            int index = devicesPanelClickedItem.getIndex();
            // A free device becomes the remembered selection only on release, so a press that
            // begins a drag leaves the highlight where it was; touching an assigned device snaps
            // the list back to the remembered row.
            if (index >= 0) {
                if (curItem.getIsAssigned() == 0) {
                    if (!mousePress) {
                        lastDevIndexSelected = index;
                        deviceNameList.setSelectedIndex(lastDevIndexSelected);
                    }
                } else {
                    deviceNameList.setSelectedIndex(lastDevIndexSelected);
                }

                if (e.isPopupTrigger()) {
                    // Button-relative click point plus the button's screen origin; kept for
                    // placing the rename dialog.
                    popupTreeX = p.x + ((DeviceButton.MatrixDnDButton) e.getSource()).getLocationOnScreen().x;
                    popupTreeY = p.y + ((DeviceButton.MatrixDnDButton) e.getSource()).getLocationOnScreen().y;

                    // Every optional item is hidden first and the device items are then shown
                    // again, so items left over from a chain popup don't linger. "Release ALL" is
                    // never hidden by either popup routine.
                    renameDevListMenuItem.setVisible(false);
                    deleteChainMenuItem.setVisible(false);
                    setInsertStereoMenuItem.setVisible(false);
                    releaseAssignedItems.setVisible(false);

                    // A nonzero stereo value marks the device as part of a pair, so the item
                    // offers the opposite mode.
                    if (((DeviceButton.MatrixDnDButton) e.getSource()).getListItem().getIsStereo() != 0) {
                        setInsertStereoMenuItem.setText("Set As Mono");
                    } else {
                        setInsertStereoMenuItem.setText("Set As Stereo");
                    }
                    devicePopupMenu.setName("deviceList");
                    setInsertStereoMenuItem.setVisible(true);
                    renameDevListMenuItem.setVisible(true);
                    releaseAssignedItems.setText("Release Assigned Device");
                    // Selects the clicked row even when it is assigned; cancelling the popup
                    // restores lastDevIndexSelected.
                    deviceNameList.setSelectedIndex(index);
                    // The release item appears only when the clicked device is assigned to a
                    // channel.
                    if (curItem.getIsAssigned() != 0) {
                        releaseAssignedItems.setVisible(true);
                    }
                    devicePopupMenu.show((DeviceButton.MatrixDnDButton) e.getSource(), p.x, p.y);
                }
            }
        }
    }

    public void resetChainsListIndex() {
        // The remembered chain selection returns to the first row, and the detail view is
        // refreshed to match.
        lastChainIndexSelected = 0;
        chainList.setSelectedIndex(lastChainIndexSelected);
        chainList.repaint();
        updateChainDisplay();
    }

    public void updateHasStereoInserts(int deskChan, int hasStereoInserts) {
        matrixChannels.updateHasStereoInserts(deskChan, hasStereoInserts);
    }

    public String getChainElementsString(int chainNumber) {
        String result = "";
        // A row past the end gives null here, so the empty string is returned.
        ChainListItem cli = getChainItemFromListIdx(chainNumber);
        if (cli != null) {
            result = cli.getToolTipText();
        }
        return result;
    }

    public void releaseAllDevices() {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Release All Devices From Matrix", "<html>" + "Release All Devices From Matrix" + "</html>");
        confirmDialog.setVisible(true);
        // The answer is read once setVisible returns; nothing is sent when the dialog is declined.
        if (confirmDialog.getOk()) {
            confirmDialog = null;
            // Walks the first numberOfDevices rows (16), so the device list must hold at least
            // that many; a shorter list yields null for the missing rows. Each assigned device's
            // insert number is packed to the front. Example: with inserts 3 and 10 assigned, the
            // request carries count 2 and the bytes 3, 10, then zeros.
            byte[] insertsToRelease = new byte[numberOfDevices];
            byte numberOfInsertsToRelease = 0;
            for (byte i = 0; i < numberOfDevices; i++) {
                ListItem li = this.getInsertListItemFromListIdx(i);
                if (li.getIsAssigned() != 0) // device in chain
                {
                    insertsToRelease[numberOfInsertsToRelease++] = (byte) li.getInsertNum();
                }
            }
            remote.sendClearInserts(numberOfInsertsToRelease, insertsToRelease);
        }
    }

    int getNumberOfDevices() {
        return numberOfDevices;
    }

    /**
     * Selection and popup handling for the two JLists, which are told apart by component name.
     */
    class DevListPopupTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            doPopup(e, true);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            doPopup(e, false);
        }

        private void doPopup(MouseEvent e, final boolean mousePress) {
            Point p = e.getPoint();


            if (p != null) {
                // locationToIndex returns -1 for an empty list, which skips everything below; a
                // point below the last row maps to the nearest row.
                int index = ((JList) e.getSource()).locationToIndex(p);
                String listName = ((JList) e.getSource()).getName();
                if (index >= 0) {
                    ListItem curListItem = (ListItem) ((JList) e.getSource()).getModel().getElementAt(index);
                    ChainListItem curChainListItem = (ChainListItem) ((JList) e.getSource()).getModel().getElementAt(index);
                    // Recorded whichever list fired; the chain menu actions read it later.
                    chainsPanelClickedItem = curChainListItem;

                    if (listName.equals("deviceNameList")) {
                        // Same rule as for device buttons: free devices are taken on release, and
                        // assigned ones restore the remembered row.
                        if (curListItem.getIsAssigned() == 0) {
                            if (!mousePress) {
                                lastDevIndexSelected = index;
                                deviceNameList.setSelectedIndex(lastDevIndexSelected);
                            }
                        } else {
                            deviceNameList.setSelectedIndex(lastDevIndexSelected);
                        }
                    } else if (listName.equals("chainList")) {
                        // A chain assigned to a channel (any value other than 0 or -1) can't
                        // become the remembered selection. A free chain, or one marked -1 because
                        // its devices are in use, can, but only on release.
                        if ((curChainListItem.getIsAssigned() != 0) &&
                                (curChainListItem.getIsAssigned() != -1)) {
                            chainList.setSelectedIndex(lastChainIndexSelected);
                        } else {
                            if (!mousePress) {
                                lastChainIndexSelected = index;
                                chainList.setSelectedIndex(lastChainIndexSelected);
                            }
                        }
                        chainList.repaint();
                        // The detail view follows the clicked chain even when the list highlight
                        // stays on the remembered row.
                        chainDisplay1.setChain(curChainListItem);

                    }
                    if (e.isPopupTrigger()) {
                        // Screen position of the click, computed from the list's screen origin,
                        // for the rename dialog.
                        popupTreeX = p.x + ((JList) e.getSource()).getLocationOnScreen().x;
                        popupTreeY = p.y + ((JList) e.getSource()).getLocationOnScreen().y;
                        renameDevListMenuItem.setVisible(false);
                        deleteChainMenuItem.setVisible(false);
                        setInsertStereoMenuItem.setVisible(false);
                        releaseAssignedItems.setVisible(false);

                        // Device popups offer stereo and rename; chain popups offer rename and
                        // delete. The release item's text is singular or plural to match.
                        if (listName.equals("deviceNameList")) {
                            devicePopupMenu.setName("deviceList");
                            setInsertStereoMenuItem.setVisible(true);
                            renameDevListMenuItem.setVisible(true);
                            releaseAssignedItems.setText("Release Assigned Device");
                            deviceNameList.setSelectedIndex(index);
                        } else {
                            devicePopupMenu.setName("chainList");
                            renameDevListMenuItem.setVisible(true);
                            deleteChainMenuItem.setVisible(true);
                            releaseAssignedItems.setText("Release Assigned Devices");
                            chainList.setSelectedIndex(index);
                        }
                        // Both variables refer to the same row, so the release item shows whenever
                        // that row carries any nonzero state, -1 for chains included.
                        if ((curListItem.getIsAssigned() != 0) ||
                                (curChainListItem.getIsAssigned() != 0)) {
                            releaseAssignedItems.setVisible(true);
                        }
                        devicePopupMenu.show((JList) e.getSource(), p.x, p.y);
                    }
                }
            }
        }
    }

    /**
     * The highlighted row comes from the remembered indexes, not from the JList selection: every
     * row gets the default background first, which overrides the selection colours the superclass
     * applied.
     */
    class ListRenderer extends DefaultListCellRenderer {

        Color chainInUse = new Color(195, 195, 195);
        Color insertInUse = new Color(135, 140, 140);
        Color defaultBackground = LIST_FILL;
        Color defaultForeground = new Color(82, 80, 81);
        Color defaultSelectedBackground = new Color(66, 66, 66);
        Color defaultSelectedForeground = new Color(253, 253, 253);

        public ListRenderer() {
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            // Any list not named "chainList" is styled as a device list.
            if (list.getName().equals("chainList")) {
                return styleChainListItem(value, index, label);
            } else {
                return styleListItem(value, index, label);
            }
        }

        /**
         * A nonzero isAssigned is used as the desk channel number. Example: device "Comp" on
         * channel 5 shows "Comp - Vox" when that channel is named "Vox", or "Comp - Chan5" when
         * the name is empty; if the name lookup returns null, the plain name and default colour
         * stay.
         */
        private JLabel styleListItem(Object value, int index, JLabel label) {
            ListItem li = (ListItem) value;
            int isAssigned = li.getIsAssigned();
            String deviceText = li.getName().toString();
            label.setText(deviceText);
            label.setBackground(defaultBackground);
            label.setForeground(defaultForeground);
            if (isAssigned == 0) { // device is not in chain
                label.setText(deviceText);
                label.setForeground(defaultForeground);
            } else { // device may be in chain

                String Labl = remote.getChanName(isAssigned);
                
                if (Labl != null) {
                    String chanLabel = Labl;
                    if (!chanLabel.equals("")) {
                        deviceText = deviceText + " - " + chanLabel;
                        label.setText(deviceText);
                    } else {
                        deviceText = deviceText + " - Chan" + isAssigned;
                        label.setText(deviceText);
                    }
                    label.setForeground(chainInUse);                    
                }
            }

            // Device rows show no tooltip.
            label.setToolTipText(null);
            // Only a free device at the remembered row gets the dark selected look; an assigned
            // device there is drawn like any other assigned row.
            if (index == lastDevIndexSelected) {
                if (isAssigned == 0) {
                    label.setBackground(defaultSelectedBackground);
                    label.setForeground(defaultSelectedForeground);
                } else {
                    label.setBackground(defaultBackground);
                    label.setForeground(chainInUse);
                }
            }


            return label;
        }

        /**
         * isAssigned 0 means free, and -1 means the chain is unassigned but some of its devices
         * are in use. Any other value is a channel number, shown the same way as on device rows.
         */
        private JLabel styleChainListItem(Object value, int index, JLabel label) {
            ChainListItem cli = (ChainListItem) value;
            int isAssigned = cli.getIsAssigned();
            label.setText(value.toString());
            label.setBackground(defaultBackground);
            label.setForeground(defaultForeground);
            if (isAssigned == 0) { // chain is unassigned
                label.setText(value.toString());
                label.setForeground(defaultForeground);
            } else if (isAssigned == -1) { //chain is assigned but inserts are in use
                label.setText(value.toString() + " - " + "Devs in use");
                label.setForeground(chainInUse);
            } else { // chain may be assigned

                String Labl = remote.getChanName(isAssigned);
                if (Labl != null) {
                    String chanLabel = Labl;
                    if (!chanLabel.equals("")) {
                        label.setText(value.toString() + " - " + chanLabel);
                    } else {
                        label.setText(value.toString() + " - Chan" + isAssigned);
                    }
                    label.setForeground(chainInUse);
                }
            }

            // Chain rows carry their tooltip text, the same string that getChainElementsString
            // returns.
            label.setToolTipText(cli.getToolTipText());

            // The highlight rule matches device rows: only an unassigned chain at the remembered
            // row is drawn dark.
            if (index == lastChainIndexSelected) {
                if (isAssigned == 0) {
                    label.setBackground(defaultSelectedBackground);
                    label.setForeground(defaultSelectedForeground);
                } else {
                    label.setBackground(defaultBackground);
                    label.setForeground(chainInUse);
                }
            }

            return label;
        }
    }

    /**
     * Checks to see if a 'chain' has any of its elements assigned to a channel
     */
    private int chainHasItemsAssigned(ChainListItem cli) {
        // The chain's own nonzero isAssigned wins; otherwise the result is -1 if any listed device
        // is assigned, and 0 if none is. Example: elements {"2","7"} with device 7 on channel 3
        // and the chain unassigned give -1; the same chain assigned to channel 4 gives 4.
        int result = 0;
        String[] chainElements = cli.getAllChainInserts();
        for (int idx = 0; (idx < chainElements.length) &&
            (chainElements[idx] != null); idx++) {
            // Insert numbers are 1-based; any that fall outside the device list, 0 included, are
            // skipped instead of failing.
            int listIndex = Integer.parseInt(chainElements[idx]) - 1;
            if ((listIndex < 0) || (listIndex >= deviceNameList.getModel().getSize())) {
                continue;
            }
            ListItem li = (ListItem) deviceNameList.getModel().getElementAt(listIndex);
            // The loop keeps going after a hit; the result stays -1 either way.
            if (li.getIsAssigned() != 0) { // a chain element is already in use
                result = -1;
            }
        }
        int isAssigned = cli.getIsAssigned();
        if (isAssigned != 0) {
            result = isAssigned;
        }
        return result;
    }

    /**
     * Updates the list model of devices
     */
    public void setDeviceList(Vector<ListItem> devList) {
        // The order matters. The list data is set first, the device buttons then copy from it,
        // full channel info for 1 through the remote's channel count is requested, and the chain
        // view redraws last. Chain states are not recomputed here; their -1 markers come from
        // setChainList.
        deviceNameList.clearSelection();
        deviceNameList.setListData(devList);
        updateDevicesPanel();
        matrixHandler.sendGetChanMatrixInfo_V2(1, remote.getNumChans());
        updateChainDisplay();
        chainList.repaint();
    }

    void updateDevicesPanel() {
        // Row idx is copied into device button idx, so devicesPanel1 must provide a button for
        // every row.
        for (int idx = 0; idx < deviceNameList.getModel().getSize(); idx++) {
            ListItem fromTheList = (ListItem) deviceNameList.getModel().getElementAt(idx);
            DeviceButton dev = devicesPanel1.getDevice(idx);
            dev.setListItem(fromTheList);

        }
    }

    void updateChainDisplay() {
        // Clamps the remembered chain index to the list size. Example: with 3 chains and
        // lastChainIndexSelected 5, the chain at row 2 is shown and 2 is stored; an empty list
        // clears the view with null.
        int listlen = chainList.getModel().getSize();
        if (listlen > 0) {
            if (listlen <= lastChainIndexSelected) { //chain list is smaller than the last selection
                chainDisplay1.setChain((ChainListItem) chainList.getModel().getElementAt(listlen - 1));
                lastChainIndexSelected = listlen - 1;
                chainList.repaint();
            } else {
                chainDisplay1.setChain((ChainListItem) chainList.getModel().getElementAt(lastChainIndexSelected));
            }
        } else {
            chainDisplay1.setChain(null);
        }
    }

    /**
     * Updates the list model of chainList
     * @param chainListData
     * Vector of ChainListItems
     */
    public void setChainList(Vector<ChainListItem> chainListData) {
        // Each chain's state is recomputed from the current device list before display, so the
        // device list should already be current.
        for (int i = 0; i < chainListData.size(); i++) {
            ChainListItem cli = (ChainListItem) chainListData.get(i);

            cli.setIsAssigned(chainHasItemsAssigned(cli));
        }

        chainList.clearSelection();
        chainList.setListData(chainListData);
        // Channel info is refreshed for every channel after each chain update, as it is for device
        // updates.
        matrixHandler.sendGetChanMatrixInfo_V2(1, remote.getNumChans());
        updateChainDisplay();
        chainList.repaint();
    }

    /**
     * Get the name of a device from the device number
     * @param insertNum this is the device number
     * @return String name of  device
     */
    public String getInsertNameFromInsertNumber(int insertNum) {
        // Insert numbers are 1-based, as in getInsertListItemFromInsertNumber, but there is no
        // range check, so insertNum must lie in 1..size.
        return deviceNameList.getModel().getElementAt(insertNum - 1).toString();
    }

    /**
     * Get the name of a device from the list
     * @param listindex this is the list index number
     * @return String name of  device
     */
    public String getInsertNameFromListIndex(int listindex) {
        // No range check; listindex must be a valid 0-based row.
        return deviceNameList.getModel().getElementAt(listindex).toString();
    }

    /**
     * Get the name of a chain
     * @param i this is the chain number
     * @return String name of chain
     */
    public String getChainName(int i) {
        // Chain numbers are 1-based. With 4 chains, i = 4 reads row 3 and i = 5 returns the
        // literal text "&nbsp"; i must be at least 1.
        String returnS = "&nbsp";
        if (chainList.getModel().getSize() >= i) {
            returnS = chainList.getModel().getElementAt(i - 1).toString();
        }
        return returnS;
    }

    /**
     * Setup the panel including the Devices, ChainList, and mixer channel display
     * @param enabled
     * If true than we can inquire sub panels.
     */
    public void setupPanel(boolean enabled) {
        // The devices tab is always shown first. When enabled, the sub-panels are shown and the
        // remote is asked for insert names, channel matrix info and presets; when disabled, both
        // lists are emptied.
        setInsertListVisible(true);
        matrixChannels.setPanelEnabled(enabled);
        MatrixChansScrollBar.setEnabled(enabled);
        chainsPanel1.setPanelVisible(enabled);
        devicesPanel1.setPanelVisible(enabled);
        chainDisplay1.setPanelVisible(enabled);
        deviceListLabel.setEnabled(enabled);
        chainListLabel.setEnabled(enabled);
        loadInsertMatrixLabel.setEnabled(enabled);
        saveInsertMatrixLabel.setEnabled(enabled);
        if (enabled) {
            remote.sendGetInsertNames_V2();
            remote.sendGetChanMatrixInfo_V2(0, 0);
            remote.sendGetMatrixPresetList();
        } else {
            chainList.setListData(new Object[0]);
            deviceNameList.setListData(new Object[0]);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The layout uses absolute coordinates for every child, so sizes and positions here must
        // be kept consistent by hand.
        chains = new javax.swing.JPanel();
        chainsPanel = new javax.swing.JPanel();
        chainsScrollPane = new javax.swing.JScrollPane();
        // A draggable list with antialiasing. The constructor later replaces this instance in the
        // field with chainsPanel1's list.
        chainList = new DragAndDrop.DraggablejList() {
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        devices = new javax.swing.JPanel();
        devicesPanel = new javax.swing.JPanel();
        devicesNameScrollPane = new javax.swing.JScrollPane();
        deviceNameList = new DragAndDrop.DraggablejList()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        devicesIndexScrollPane = new javax.swing.JScrollPane();
        devicesIndexList = new javax.swing.JList()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        jLabel1 = new javax.swing.JLabel();
        devicesBGLabel = new javax.swing.JLabel();
        devicePopupMenu = new javax.swing.JPopupMenu()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                // Antialiasing is switched off for the popup background, unlike the other widgets.
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                super.paintComponent(g);
            }
        }
        ;
        renameDevListMenuItem = new javax.swing.JMenuItem()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        deleteChainMenuItem = new javax.swing.JMenuItem()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        setInsertStereoMenuItem = new javax.swing.JMenuItem()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        releaseAssignedItems = new javax.swing.JMenuItem();
        releaseAllDevicesMenuItem = new javax.swing.JMenuItem();
        chainDisplayPanel = new javax.swing.JPanel();
        insertMatrix = new javax.swing.JPanel();
        insertMatrixTitle = new javax.swing.JLabel()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        matrixChannels = new MatrixChannels();
        MatrixChansScrollBar = new DragAndDrop.DropTargetJScrollBar();
        loadSavePresetPanel = new javax.swing.JPanel();
        saveInsertMatrixLabel = new javax.swing.JLabel();
        loadInsertMatrixLabel = new javax.swing.JLabel();
        deviceChainTabsPanel = new javax.swing.JPanel();
        deviceListLabel = new javax.swing.JLabel();
        chainListLabel = new javax.swing.JLabel();
        chainDisplay1 = new ChainDisplay();
        chainsPanel1 = new ChainsPanel();
        devicesPanel1 = new DevicesPanel();
        matrixPanelBG = new javax.swing.JLabel();

        chains.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chainsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chainsScrollPane.setBackground(new java.awt.Color(241, 239, 193));
        chainsScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(194, 192, 193)));
        chainsScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        chainList.setBackground(new java.awt.Color(252, 251, 251));
        chainList.setModel(new javax.swing.AbstractListModel() {
            // Placeholder rows, shown until a real chain list replaces the model.
            String[] strings = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        chainList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Both lists use 24-pixel rows, so device names line up with the fixed numbers in
        // devicesIndexList.
        chainList.setFixedCellHeight(24);
        chainList.setFocusable(false);
        // The renderer and the popup handler match this exact name.
        chainList.setName("chainList");
        chainList.setRequestFocusEnabled(false);
        chainList.setSelectionBackground(new java.awt.Color(66, 66, 66));
        chainList.setSelectionForeground(new java.awt.Color(253, 253, 253));
        chainList.setVisibleRowCount(16);
        chainsScrollPane.setViewportView(chainList);

        chainsPanel.add(chainsScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 2, 182, 390));

        chains.add(chainsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 23, 182, 400));

        devices.setOpaque(false);
        devices.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        devicesPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(194, 192, 193)));
        devicesPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        devicesNameScrollPane.setBorder(null);
        devicesNameScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        devicesNameScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        devicesNameScrollPane.setOpaque(false);

        deviceNameList.setBackground(new java.awt.Color(252, 251, 251));
        deviceNameList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        deviceNameList.setFixedCellHeight(24);
        deviceNameList.setFocusable(false);
        // The popup handler treats this exact name as the device list.
        deviceNameList.setName("deviceNameList");
        deviceNameList.setRequestFocusEnabled(false);
        deviceNameList.setSelectionBackground(new java.awt.Color(66, 66, 66));
        deviceNameList.setSelectionForeground(new java.awt.Color(253, 253, 253));
        deviceNameList.setVisibleRowCount(16);
        devicesNameScrollPane.setViewportView(deviceNameList);

        devicesPanel.add(devicesNameScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(26, 4, 150, 390));

        devicesIndexScrollPane.setBorder(null);
        devicesIndexScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        devicesIndexScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        devicesIndexScrollPane.setEnabled(false);
        devicesIndexScrollPane.setFocusable(false);
        devicesIndexScrollPane.setOpaque(false);
        devicesIndexScrollPane.setRequestFocusEnabled(false);
        devicesIndexScrollPane.setVerifyInputWhenFocusTarget(false);
        devicesIndexScrollPane.setWheelScrollingEnabled(false);

        devicesIndexList.setBackground(new java.awt.Color(252, 251, 251));
        devicesIndexList.setForeground(new java.awt.Color(47, 47, 47));
        devicesIndexList.setModel(new javax.swing.AbstractListModel() {
            // Fixed row labels 1. to 16., matching numberOfDevices.
            String[] strings = { "1.", "2.", "3.", "4.", "5.", "6.", "7.", "8.", "9.", "10.", "11.", "12.", "13.", "14.", "15.", "16." };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        devicesIndexList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        devicesIndexList.setAutoscrolls(false);
        devicesIndexList.setEnabled(false);
        devicesIndexList.setFixedCellHeight(24);
        devicesIndexList.setFocusable(false);
        devicesIndexList.setRequestFocusEnabled(false);
        devicesIndexList.setVerifyInputWhenFocusTarget(false);
        devicesIndexList.setVisibleRowCount(16);
        // Removes the first installed mouse listener so clicks on the number column do nothing;
        // this requires the UI to have installed at least one.
        devicesIndexList.removeMouseListener(devicesIndexList.getMouseListeners()[0]);
        devicesIndexScrollPane.setViewportView(devicesIndexList);

        devicesPanel.add(devicesIndexScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(4, 4, 26, 390));

        devices.add(devicesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 23, 182, 400));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Devices");
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        devices.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 30, 50, 20));

        devicesBGLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Devices-BG.png")));
        devices.add(devicesBGLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // Only cancellation is handled: closing the menu without choosing restores the remembered
        // device row.
        devicePopupMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                devicePopupMenuPopupMenuCanceled(evt);
            }
        });

        renameDevListMenuItem.setText("Rename");
        renameDevListMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameDevListMenuItemActionPerformed(evt);
            }
        });
        devicePopupMenu.add(renameDevListMenuItem);

        deleteChainMenuItem.setText("Delete");
        deleteChainMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteChainMenuItemActionPerformed(evt);
            }
        });
        devicePopupMenu.add(deleteChainMenuItem);

        setInsertStereoMenuItem.setText("Set As Stereo");
        setInsertStereoMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setInsertStereoMenuItemActionPerformed(evt);
            }
        });
        devicePopupMenu.add(setInsertStereoMenuItem);

        releaseAssignedItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                releaseAssignedItemsActionPerformed(evt);
            }
        });
        devicePopupMenu.add(releaseAssignedItems);

        releaseAllDevicesMenuItem.setText("Release ALL Devices From Matrix");
        releaseAllDevicesMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                releaseAllDevicesMenuItemActionPerformed(evt);
            }
        });
        // The release-all item is added last and is never hidden by either popup routine.
        devicePopupMenu.add(releaseAllDevicesMenuItem);

        org.jdesktop.layout.GroupLayout chainDisplayPanelLayout = new org.jdesktop.layout.GroupLayout(chainDisplayPanel);
        chainDisplayPanel.setLayout(chainDisplayPanelLayout);
        chainDisplayPanelLayout.setHorizontalGroup(
            chainDisplayPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 208, Short.MAX_VALUE)
        );
        chainDisplayPanelLayout.setVerticalGroup(
            chainDisplayPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 405, Short.MAX_VALUE)
        );

        setBackground(new java.awt.Color(255, 255, 255));
        setMinimumSize(new java.awt.Dimension(940, 460));
        setPreferredSize(new java.awt.Dimension(940, 460));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        insertMatrix.setBackground(new java.awt.Color(255, 255, 255));
        insertMatrix.setOpaque(false);
        insertMatrix.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        insertMatrixTitle.setBackground(new java.awt.Color(0, 0, 0));
        insertMatrixTitle.setFont(new java.awt.Font("Tahoma", 1, 14));
        insertMatrixTitle.setForeground(new java.awt.Color(255, 255, 255));
        insertMatrixTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        insertMatrixTitle.setText("Insert Matrix");
        insertMatrix.add(insertMatrixTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 9, 720, 20));

        matrixChannels.setOpaque(false);
        insertMatrix.add(matrixChannels, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 41, -1, -1));

        // With minimum 1, maximum 17 and eight visible, the value runs from 1 to 9 and gives the
        // first of the eight channels shown, so the last position reaches channel 16.
        MatrixChansScrollBar.setMaximum(17);
        MatrixChansScrollBar.setMinimum(1);
        MatrixChansScrollBar.setOrientation(javax.swing.JScrollBar.HORIZONTAL);
        MatrixChansScrollBar.setVisibleAmount(8);
        MatrixChansScrollBar.setOpaque(false);
        MatrixChansScrollBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
            public void adjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
                MatrixChansScrollBarAdjustmentValueChanged(evt);
            }
        });
        insertMatrix.add(MatrixChansScrollBar, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 437, 710, 14));

        loadSavePresetPanel.setOpaque(false);
        loadSavePresetPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        saveInsertMatrixLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        saveInsertMatrixLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-2.png")));
        saveInsertMatrixLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        saveInsertMatrixLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                saveInsertMatrixLabelMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                saveInsertMatrixLabelMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                saveInsertMatrixLabelMouseExited(evt);
            }
        });
        loadSavePresetPanel.add(saveInsertMatrixLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 0, 98, 33));

        loadInsertMatrixLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        loadInsertMatrixLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-2.png")));
        loadInsertMatrixLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        loadInsertMatrixLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                loadInsertMatrixLabelMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                loadInsertMatrixLabelMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                loadInsertMatrixLabelMouseExited(evt);
            }
        });
        loadSavePresetPanel.add(loadInsertMatrixLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 98, 33));

        insertMatrix.add(loadSavePresetPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(723, 2, -1, -1));

        deviceChainTabsPanel.setOpaque(false);
        deviceChainTabsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deviceListLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        deviceListLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Devices Button/Devices-Button-2.png")));
        deviceListLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        deviceListLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                deviceListLabelMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                deviceListLabelMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                deviceListLabelMouseExited(evt);
            }
        });
        deviceChainTabsPanel.add(deviceListLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 74, 26));

        chainListLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        chainListLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Chains Button/Chains-Button-2.png")));
        chainListLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        chainListLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                chainListLabelMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chainListLabelMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chainListLabelMouseExited(evt);
            }
        });
        deviceChainTabsPanel.add(chainListLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(74, 0, 74, 26));

        insertMatrix.add(deviceChainTabsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(747, 40, -1, -1));

        chainDisplay1.setOpaque(false);
        insertMatrix.add(chainDisplay1, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 69, -1, -1));
        // chainsPanel1 and devicesPanel1 overlap in the same area; setInsertListVisible shows one
        // at a time.
        insertMatrix.add(chainsPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(725, 69, -1, -1));

        devicesPanel1.setOpaque(false);
        insertMatrix.add(devicesPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(725, 38, -1, -1));

        // Added last, so with the z-order Swing gives later children it is painted beneath
        // everything else in insertMatrix.
        matrixPanelBG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/GenericBG.png")));
        insertMatrix.add(matrixPanelBG, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        add(insertMatrix, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 970, 550));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param evt
     * This is the 'Delete' menu items for deleting a chain only
     */
    private void deleteChainMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteChainMenuItemActionPerformed
        // Targets the chain recorded by the last list popup, not the current list selection, and
        // deletes it by name.
        String chainName = chainsPanelClickedItem.getName();
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Delete Chain", "<html>" +
                "Delete <strong>" + chainName + "</strong>" + "</html>" + "!");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
            matrixHandler.sendDeleteChain(chainName);
        }
        confirmDialog = null;
        // Restores the remembered highlight that the popup moved.
        chainList.setSelectedIndex(lastChainIndexSelected);
    }//GEN-LAST:event_deleteChainMenuItemActionPerformed

    private void devicePopupMenuPopupMenuCanceled(PopupMenuEvent evt) {//GEN-FIRST:event_devicePopupMenuPopupMenuCanceled
        deviceNameList.setSelectedIndex(lastDevIndexSelected);
    }//GEN-LAST:event_devicePopupMenuPopupMenuCanceled

    /**
     * @param evt
     * This is the 'Rename' menu items for renaming a device, or chain
     */
    private void renameDevListMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_renameDevListMenuItemActionPerformed
        int objectIndex = 0;
        JList thisList;
        String oldName;
        // Uses the remote's report of which tab is active to choose between the clicked device and
        // the clicked chain.
        if (remote.insertListActive()) {
            thisList = deviceNameList;
            oldName = devicesPanelClickedItem.getName();
            objectIndex = devicesPanelClickedItem.getInsertNum();
        } else {
            thisList = chainList;
            oldName = chainsPanelClickedItem.getName();
        }
        RenameDialog renameDialog = new RenameDialog(remoteForm, true, "New name", "New name:", oldName);
        // The dialog opens at the screen point stored when the popup appeared.
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        if (newName != null) {
            if (remote.insertListActive()) {
                // A cleared device name falls back to "Insert " plus its insert number, for
                // example "Insert 4". A chain can't be renamed to empty, and an unchanged name
                // sends nothing.
                if (newName.equals("")) {
                    newName = "Insert " + objectIndex;
                }
                if (!newName.equals(oldName)) { //Insert
                    matrixHandler.sendSetInsertNames_V2(objectIndex, newName);
                }
            } else {
                if (!newName.equals("") && !newName.equals(oldName)) { //Input Chain
                    matrixHandler.sendRenameChain(oldName, newName);
                }
            }
        }
        renameDialog = null;
        // The remembered device row is reselected on whichever list was used.
        thisList.setSelectedIndex(lastDevIndexSelected);
    }

    private void deviceListLabelMouseClicked(java.awt.event.MouseEvent evt) {
        if (deviceListLabel.isEnabled()) {
            // Shows the devices tab and requests insert names with both arguments 0.
            setInsertListVisible(true);
            matrixHandler.sendGetInsertNames_V2(0, 0);
        }
    }

    private void chainListLabelMouseClicked(java.awt.event.MouseEvent evt) {
        if (chainListLabel.isEnabled()) {
            setInsertListVisible(false);
            // The remembered chain is shown from the current model at once, before any reply to
            // the request arrives.
            matrixHandler.sendGetChainInfo_V2(0, 0);
            if (lastChainIndexSelected < chainList.getModel().getSize()) {
                ChainListItem cli = (ChainListItem) chainList.getModel().getElementAt(lastChainIndexSelected);
                chainDisplay1.setChain(cli);
            }
        }
    }

    private void MatrixChansScrollBarAdjustmentValueChanged(java.awt.event.AdjustmentEvent evt) {
        // The value is the first channel shown; the requests always cover channels 1 to 16
        // whatever the position, so channels out of view are refreshed too.
        matrixChannels.setMatrixChannelsStartChan(evt.getValue());
        remote.sendGetChanMatrixInfo_V2(1, 16);
        remote.sendGetChanNamesAndImagesPacket(1, 16);
    }

    /**
     * @param evt This is the 'Set As Stereo/Mono' menu to set a group of devices stereo or mono. Also note the '+1' as
     * the Set Stereo will always set two devices together.
     */
    private void setInsertStereoMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_setInsertStereoMenuItemActionPerformed
        // Pairs the clicked device with the row below it, and the last row with the row above.
        // Example: with 16 rows, clicking row 15 uses rows 14 and 15.
        if (remote.insertListActive()) {
            int maxindex = deviceNameList.getModel().getSize();
            int index = devicesPanelClickedItem.getIndex();
            if (index < maxindex) {
                if (index == maxindex - 1) {
                    index--;
                }
                ListItem liFirstInsert = (ListItem) deviceNameList.getModel().getElementAt(index);
                ListItem liSecondInsert = (ListItem) deviceNameList.getModel().getElementAt(index + 1);
                boolean isStereo = (liFirstInsert.getIsStereo() != 0);
                // Two mono devices are joined into a stereo pair by their insert numbers.
                if (!isStereo) { //Set as stereo
                    remote.sendSetChanStereoInsert(liFirstInsert.getInsertNum(), liSecondInsert.getInsertNum(), true);
                } else { //Set as mono
                    // The row below counts as the partner only if its stereo value equals the
                    // clicked device's insert number. Otherwise the clicked device is taken as the
                    // second of a pair with the row above. Example: clicking row 4 splits rows 4
                    // and 5 when row 5 holds row 4's insert number, and rows 3 and 4 when it
                    // doesn't.
                    if (liSecondInsert.getIsStereo() != liFirstInsert.getInsertNum()) {
                        liSecondInsert = liFirstInsert;
                        liFirstInsert = (ListItem) deviceNameList.getModel().getElementAt(index - 1);
                    }
                    remote.sendSetChanStereoInsert(liFirstInsert.getInsertNum(), liSecondInsert.getInsertNum(), false);
                }
            }
        }
    }//GEN-LAST:event_setInsertStereoMenuItemActionPerformed

    public void setMatrixPresetList(final Vector<ListItem> list) {
        // The list is stored, and a dialog that was already created is refreshed with the current
        // mode.
        myMatrixPresetList = list;
        if (insertMatrixLoadSave != null) {
            insertMatrixLoadSave.setList(myMatrixPresetList, matrixPresetMode);
        }
    }

    public Vector<ListItem> getMatrixPresetList() {
        return myMatrixPresetList;
    }

    void launchMatrixPresetDialog(boolean visible) {
        // Each show creates a new dialog and keeps it in insertMatrixLoadSave; hiding acts on the
        // last one created, so one must exist. Nothing happens until a preset list has arrived.
        if (myMatrixPresetList != null) {
            if (visible) {
                insertMatrixLoadSave = new InsertMatrixLoadSaveDialog(remoteForm, true, remote, this, matrixHandler);
                insertMatrixLoadSave.setList(myMatrixPresetList, matrixPresetMode);
                insertMatrixLoadSave.setVisible(true);
            }
            else {
                insertMatrixLoadSave.setVisible(false);
            }
        }
    }

    private void saveInsertMatrixLabelMouseClicked(java.awt.event.MouseEvent evt) {
        if (saveInsertMatrixLabel.isEnabled()) {
            // The mode is set before launching because the dialog receives it together with the
            // list.
            matrixPresetMode = SAVING;
            launchMatrixPresetDialog(true);
        }
    }

    private void loadInsertMatrixLabelMouseClicked(java.awt.event.MouseEvent evt) {
        if (loadInsertMatrixLabel.isEnabled()) {
            matrixPresetMode = LOADING;
            launchMatrixPresetDialog(true);
        }
    }

    /**
     * @param evt
     * This is the 'Release Assigned' menu item
     */
    private void releaseAssignedItemsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_releaseAssignedItemsActionPerformed
        // The device branch acts on the device button clicked last; the chain branch acts on the
        // chain row clicked last.
        if (remote.insertListActive()) {
            String insertName = devicesPanelClickedItem.getName();
            ListItem li = devicesPanelClickedItem;
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Release Device", "<html>" +
                "Release used device <strong>" + insertName + "</strong>" + "</html>" + "!");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                // A device is released by its insert number, not by its list row.
                releaseAssignedDevice((byte) li.getInsertNum());
            }
            confirmDialog = null;

            chainList.setSelectedIndex(lastChainIndexSelected);
        } else {
            String chainName = chainsPanelClickedItem.getName();
            ChainListItem cli = chainsPanelClickedItem;
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Release Devices", "<html>" +
                "Release used devices in <strong>" + chainName + "</strong>" + "</html>" + "!");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                // Only the chain's inserts that are currently assigned are included in the
                // request.
                releaseAssignedDevices(cli);
            }
            confirmDialog = null;
            chainList.setSelectedIndex(lastChainIndexSelected);
        }
    }//GEN-LAST:event_releaseAssignedItemsActionPerformed

    private void deviceListLabelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_deviceListLabelMouseEntered
        if (deviceListLabel.isEnabled()) {
            // The hover icon depends on which panel is showing; a disabled tab label keeps its
            // icon.
            if (devicesPanel1.isVisible()) {
                deviceListLabel.setIcon(devListOnHover);
            } else {
                deviceListLabel.setIcon(devListOffHover);
            }
        }
    }//GEN-LAST:event_deviceListLabelMouseEntered

    private void deviceListLabelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_deviceListLabelMouseExited
        if (deviceListLabel.isEnabled()) {
            if (devicesPanel1.isVisible()) {
                deviceListLabel.setIcon(devListOn);
            } else {
                deviceListLabel.setIcon(devListOff);
            }
        }
    }//GEN-LAST:event_deviceListLabelMouseExited

    private void chainListLabelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chainListLabelMouseEntered
        if (chainListLabel.isEnabled()) {
            // devicesPanel1 being hidden means the chains tab is showing.
            if (!devicesPanel1.isVisible()) { // chains list is shown
                chainListLabel.setIcon(chainListOnHover);
            } else {
                chainListLabel.setIcon(chainListOffHover);
            }
        }
    }//GEN-LAST:event_chainListLabelMouseEntered

    private void chainListLabelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chainListLabelMouseExited
        if (chainListLabel.isEnabled()) {
            if (!devicesPanel1.isVisible()) {
                chainListLabel.setIcon(chainListOn);
            } else {
                chainListLabel.setIcon(chainListOff);
            }
        }
    }//GEN-LAST:event_chainListLabelMouseExited

    private void loadInsertMatrixLabelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_loadInsertMatrixLabelMouseEntered
        if (loadInsertMatrixLabel.isEnabled()) {
            // A disabled preset label keeps its icon on hover.
            loadInsertMatrixLabel.setIcon(loadPresetOnHover);
        }
    }//GEN-LAST:event_loadInsertMatrixLabelMouseEntered

    private void loadInsertMatrixLabelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_loadInsertMatrixLabelMouseExited
        if (loadInsertMatrixLabel.isEnabled()) {
            loadInsertMatrixLabel.setIcon(loadPresetOn);
        }
    }//GEN-LAST:event_loadInsertMatrixLabelMouseExited

    private void saveInsertMatrixLabelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveInsertMatrixLabelMouseEntered
        if (saveInsertMatrixLabel.isEnabled()) {
            saveInsertMatrixLabel.setIcon(savePresetOnHover);
        }
    }//GEN-LAST:event_saveInsertMatrixLabelMouseEntered

    private void saveInsertMatrixLabelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveInsertMatrixLabelMouseExited
        if (saveInsertMatrixLabel.isEnabled()) {
            saveInsertMatrixLabel.setIcon(savePresetOn);
        }
    }//GEN-LAST:event_saveInsertMatrixLabelMouseExited

    private void releaseAllDevicesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_releaseAllDevicesMenuItemActionPerformed
        // Delegates to the remote rather than calling this panel's releaseAllDevices directly.
        remote.releaseAllDevices();
    }//GEN-LAST:event_releaseAllDevicesMenuItemActionPerformed

    public void setChanLabel(int deskChannel, final String labelIn) {
        // Only a channel that the grid has a strip for gets its label set; any other channel is
        // ignored.
        JLabel labl = getChanLabel(deskChannel);
        if (labl != null) {
            labl.setText(labelIn);
            // After the label changes, the device buttons and the chain detail view are refreshed.
            updateDevicesPanel();
            updateChainDisplay();
        }
    }

    private JLabel getChanLabel(final int deskChannel) {
        // Maps a desk channel to its strip in the grid; null when the grid has no strip for that
        // channel.
        MatrixChannel mc = matrixChannels.getMatrixDispChanFromDeskChan(deskChannel);
        if (mc != null) {
            return mc.getChannelLabel();
        }
        return null;
    }
    private ChainDisplay chainDisplay1;
    private JPanel chainDisplayPanel;
    /**
     * After the constructor this refers to chainsPanel1's list, not the list placed in
     * chainsScrollPane.
     */
    private JList chainList;
    private JLabel chainListLabel;
    private JPanel chains;
    private JPanel chainsPanel;
    private ChainsPanel chainsPanel1;
    private JScrollPane chainsScrollPane;
    private JMenuItem deleteChainMenuItem;
    private JPanel deviceChainTabsPanel;
    private JList deviceNameList;
    private JLabel deviceListLabel;
    private JPopupMenu devicePopupMenu;
    private JPanel devices;
    private JLabel devicesBGLabel;
    private JList devicesIndexList;
    private JScrollPane devicesIndexScrollPane;
    private JScrollPane devicesNameScrollPane;
    private JPanel devicesPanel;
    private DevicesPanel devicesPanel1;
    private JPanel insertMatrix;
    private JLabel insertMatrixTitle;
    private JLabel jLabel1;
    private JLabel loadInsertMatrixLabel;
    private JPanel loadSavePresetPanel;
    private MatrixChannels matrixChannels;
    private JLabel matrixPanelBG;
    private JMenuItem releaseAllDevicesMenuItem;
    private JMenuItem releaseAssignedItems;
    private JMenuItem renameDevListMenuItem;
    private JLabel saveInsertMatrixLabel;
    private JMenuItem setInsertStereoMenuItem;
    /**
     * The value of this scroll bar is the first channel the grid displays.
     */
    private JScrollBar MatrixChansScrollBar;
    // End of variables declaration//GEN-END:variables
}
