/*
 * A fixed 190×110 Swing panel that shows and edits one routing path, from a source device to a
 * destination device, backed by a PathData model. Picks in the two ChannelComboBoxes flow through
 * the action handlers into PathData, then to the PresetController for routing queries and preset
 * saves. Lock, mute, colour and name changes reported by the model rebuild the look through
 * setUpPathButton, and ConfigListener calls refresh the channel-width and port labels. Code that
 * selects a device detaches the combo action listeners first, so the commit flow does not run. The
 * channel width comes from the MADIX8 IO mode and sample rate and from each channel's online
 * state.
 */
package com.tellatra.remote.common.controls;

import com.tellatra.remote.base.HelperTextClass;
import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.events.ConfigListener;
import com.tellatra.remote.base.events.DeviceEvent;
import com.tellatra.remote.base.events.DeviceNameEvent;
import com.tellatra.remote.base.events.PathChangedEvent;
import com.tellatra.remote.base.events.PathChangedListener;
import com.tellatra.remote.common.data.ChannelData;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.PathData;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.controllers.PresetController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.UUID;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class MadiPathButton extends JPanel implements PathChangedListener, ConfigListener {

    /**
     * Bit flags: isActive tests bit 0x01 and isSelected tests bit 0x08.
     */
    private int pathStatus = 0;
    private int lastPathStatus = 0;
    private int pathIndex = 0;
    private boolean enabled = true;
    private PresetController pc;
    private boolean validSource = false;
    private boolean validDestination = false;
    private boolean isPartOfPreview = false;
    Point popupPoint;
    Color black = new Color(0, 0, 0);
    Color red = new Color(255, 0, 0);
    Color darkBlue = new Color(0, 0, 150);
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    /**
     * The current selections, copied from the combo boxes by the action handlers; each previous*
     * field keeps the selection it replaced.
     */
    private Device sourceDevice = null;
    private Device previousSourceDevice = null;
    private Device destinationDevice = null;
    private Device previousDestinationDevice = null;
    private JFrame m_MainForm;
    /**
     * The model that every path getter and setter delegates to. The constructor creates a fresh
     * PathData when none is passed, so this is non-null once construction ends.
     */
    private PathData m_Data;
    private Vector<Device> m_UsedSourceDevices = new Vector<Device>();
    private Vector<Device> m_UsedDestinationDevices = new Vector<Device>();
    private MADIX8 m_MadiX8;
    /**
     * The lock label's mouse listeners, captured once so that setUpPathButton can remove and
     * re-add them to allow or deny lock toggling for each user.
     */
    private MouseListener[] m_LockSymbolMouseListeners;
    private ChannelComboBox cmbDestinationDevices;
    private ChannelComboBox cmbSourceDevices;
    private JLabel destPort;
    private JLabel lblChannelWidth;
    private JLabel lblConnection;
    private JLabel lblImage;
    private JLabel lblMuteButtons;
    private JLabel locksymbol;
    public JTextField txtPathName;

    /**
     * Order matters here. initComponents must run before any label or combo is touched, m_MadiX8
     * must be set before setUpPathButton reads the user, and m_Data must exist before
     * setUpPathButton reads its colour, lock state and name.
     */
    public MadiPathButton(PresetController aPresetController, PathData aPathData, MADIX8 aMadiX8) {

        pc = aPresetController;
        m_MadiX8 = aMadiX8;

        initComponents();

        setTransferHandler(new TransferHandler("text"));

        // This icon is only provisional; setUpPathButton below picks the image again from the new
        // model's colour and mute state.
        if (aPathData == null) {
            lblImage.setIcon(ImageLoader.getInstance().getPathButtonEmpty());
        }

        createToolTip();

        // ToolTipManager is shared by the whole application, so this 6000 ms dismiss delay applies
        // to every tooltip and is set again by each new button.
        ToolTipManager.sharedInstance().setDismissDelay(6000);

        if (aPathData == null) {
            m_Data = new PathData();
        } else {
            m_Data = aPathData;
        }

        // Registering here routes the model's name, lock, mute and colour changes back to the
        // PathNameChanged and Path...StatusChanged callbacks below.
        m_Data.addPathChangedListener(this);

        popupPoint = new Point(8, 51);
        // The snapshot must be taken now, after initComponents has added the click handler and
        // before setUpPathButton can strip it. Taken later, it could be empty, and lock toggling
        // could never be granted again.
        m_LockSymbolMouseListeners = locksymbol.getMouseListeners();

        setUpPathButton();

        locksymbol.setVisible(true);

        cmbSourceDevices.addMouseListener(new ComboBoxMouseAdapter());
        // A double press on the name starts a rename, and the key adapter then commits it on Enter
        // or drops it on Escape.
        txtPathName.addMouseListener(new PathNameMouseAdapter());
        txtPathName.addKeyListener(new PathNameKeyAdapter());
    }

    /**
     * Rebuilds the visible state from m_Data and the current user alone: the background icon, the
     * lock icon and combo enabling, the name text, and whether clicking the lock does anything. It
     * runs from the constructor, from each model callback and after every committed selection, so
     * it must stay free of side effects on the model.
     */
    private void setUpPathButton() {
        // Each listed colour has a normal and a muted image; any colour value not listed here
        // falls through to the empty image.
        if (m_Data.getColour() == PathData.BLUE) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonBlueMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonBlue());
            }
        } else if (m_Data.getColour() == PathData.GREEN) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonGreenMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonGreen());
            }
        } else if (m_Data.getColour() == PathData.MAGENTA) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonMagentaMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonMagenta());
            }
        } else if (m_Data.getColour() == PathData.ORANGE) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonOrangeMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonOrange());
            }
        } else if (m_Data.getColour() == PathData.PURPLE) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonPurpleMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonPurple());
            }
        } else if (m_Data.getColour() == PathData.RED) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonRedMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonRed());
            }
        } else if (m_Data.getColour() == PathData.TURKOISE) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonTurkoiseMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonTurkoise());
            }
        } else if (m_Data.getColour() == PathData.YELLOW) {
            if (isMuted()) {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonYellowMuted());
            } else {
                lblImage.setIcon(ImageLoader.getInstance().getPathButtonYellow());
            }
        } else {
            lblImage.setIcon(ImageLoader.getInstance().getPathButtonEmpty());
        }


        // A locked path disables both combos, so its source and destination cannot be changed from
        // the UI.
        if (isLocked()) {
            locksymbol.setIcon(ImageLoader.getInstance().getLocked());
            cmbSourceDevices.setEnabled(false);
            cmbDestinationDevices.setEnabled(false);
        } else {
            locksymbol.setIcon(ImageLoader.getInstance().getUnLocked());
            cmbSourceDevices.setEnabled(true);
            cmbDestinationDevices.setEnabled(true);
        }

        txtPathName.setText(getPathName());

        // Only non-"user" accounts may toggle the lock symbol
        if (m_MadiX8.getUser() != null && !m_MadiX8.getUser().getName().equals("user")) {
            // The saved listeners are re-added only when the label has none, so repeated calls
            // never stack duplicate handlers. A label with any listener at all counts as already
            // set up.
            if (locksymbol.getMouseListeners() == null || locksymbol.getMouseListeners().length == 0) {
                for (int i = 0; i < m_LockSymbolMouseListeners.length; i++) {
                    locksymbol.addMouseListener(m_LockSymbolMouseListeners[i]);
                }
            }
        } else {
            // Runs when there is no user or the account is named "user". Removing a listener that
            // is not registered does nothing, so repeated calls are harmless.
            for (int i = 0; i < m_LockSymbolMouseListeners.length; i++) {
                locksymbol.removeMouseListener(m_LockSymbolMouseListeners[i]);
            }
        }
    }

    /**
     * Changes only the image; the model, the labels and the combo selections are left as they are.
     */
    public void setUpEmptyPathButton() {
        lblImage.setIcon(ImageLoader.getInstance().getPathButtonEmpty());
    }

    public void ResetDisabled() {
        cmbSourceDevices.clearDisabled();
        cmbDestinationDevices.clearDisabled();
    }

    public void ResetUsedSourceDevices() {
        cmbSourceDevices.clearUsedSources();
    }

    /**
     * Collections.sort reorders the caller's vector in place, using Device's natural order, before
     * the combo receives it.
     */
    public void setSourceDeviceList(Vector<Device> aList) {
        Collections.sort(aList);
        cmbSourceDevices.setDeviceList(aList);
    }

    /**
     * Like the source list, this sorts the caller's vector in place before handing it to the
     * combo.
     */
    public void setDestinationDeviceList(Vector<Device> aList) {
        Collections.sort(aList);
        cmbDestinationDevices.setDeviceList(aList);

        for (int i = 0; i < cmbDestinationDevices.getItemCount(); i++) {
            Device destDev = (Device) cmbDestinationDevices.getItemAt(i);
        }
    }

    public Vector<Device> getDestinationDeviceList() {
        return cmbDestinationDevices.getDeviceList();
    }

    public Device getDestinationDevice() {
        return destinationDevice;
    }

    /**
     * Entries are matched by device id, not by object identity, so a different Device instance
     * with the same id is still found, and every matching index is marked disabled.
     */
    public void DisableDestinationDevice(Device aDevice) {
        for (int i = 0; i < cmbDestinationDevices.getItemCount(); i++) {
            Device destDevice = (Device) cmbDestinationDevices.getItemAt(i);

            if (aDevice.getDeviceId().equals(destDevice.getDeviceId())) {
                cmbDestinationDevices.setDisableIndex(i);
            }
        }
    }

    public void EnableDestinationDevice(Device aDevice) {
        for (int i = 0; i < cmbDestinationDevices.getItemCount(); i++) {
            Device destDevice = (Device) cmbDestinationDevices.getItemAt(i);

            if (aDevice.getDeviceId().equals(destDevice.getDeviceId())) {
                cmbDestinationDevices.removeDisableID(i);
            }
        }
    }

    /**
     * Selects a destination from code. The combo's action listeners are detached around the
     * selection so cmbDestinationDevicesActionPerformed does not run, which would write the model,
     * save the preset and requery routing, and they are restored afterwards.
     */
    public void setDestinationDevice(Device aDevice) {

        if (aDevice != null) {
            ActionListener[] list = cmbDestinationDevices.getActionListeners();
            for (int i = 0; i < list.length; i++) {
                cmbDestinationDevices.removeActionListener(list[i]);
            }

            Device src = (Device) cmbSourceDevices.getSelectedItem();

            // The labels are refreshed only when a source is already chosen, and they use the
            // passed device rather than the matching combo entry.
            if (src != null) {
                updateInfoLabels(src, aDevice);
            }

            int index = -1;

            // When no id matches, the loop ends with index equal to the item count, and the next
            // line turns that into -1 to clear the selection. For example, with 3 entries and no
            // match, index becomes 3, so -1 is selected. destinationDevice then keeps its earlier
            // value.
            for (index = 0; index < cmbDestinationDevices.getItemCount(); index++) {
                Device dev = (Device) cmbDestinationDevices.getItemAt(index);
                if (dev.getDeviceId().equals(aDevice.getDeviceId())) {
                    destinationDevice = dev;
                    break;
                }
            }

            cmbDestinationDevices.setSelectedIndex(index < cmbDestinationDevices.getItemCount() ? index : -1);
            for (int i = 0; i < list.length; i++) {
                cmbDestinationDevices.addActionListener(list[i]);
            }

            // Disables every source with fewer inputs than this destination has outputs. For
            // example, with a 64-output destination, a 56-input source is disabled. Nothing is
            // re-enabled here, so entries disabled by earlier calls stay disabled.
            for (index = 0; index < cmbSourceDevices.getItemCount(); index++) {
                Device dev = (Device) cmbSourceDevices.getItemAt(index);
                if (dev.getNumberOfInputChannels() < aDevice.getNumberOfOutputChannels()) {
                    cmbSourceDevices.setDisableIndex(index);
                }
            }
        } else {
            // With no destination, every source entry is enabled again, and the destination
            // selection is cleared while its listeners are detached. The destinationDevice field
            // itself is not cleared.
            for (int index = 0; index < cmbSourceDevices.getItemCount(); index++) {
                cmbSourceDevices.removeDisableID(index);
            }
            ActionListener[] list = cmbDestinationDevices.getActionListeners();
            for (int i = 0; i < list.length; i++) {
                cmbDestinationDevices.removeActionListener(list[i]);
            }
            cmbDestinationDevices.setSelectedIndex(-1);
            for (int i = 0; i < list.length; i++) {
                cmbDestinationDevices.addActionListener(list[i]);
            }
        }
    }

    public Vector<Device> getSourceDeviceList() {
        return cmbSourceDevices.getDeviceList();
    }

    public Device getSourceDevice() {
        return sourceDevice;
    }

    public void AddUsedSourceDevice(Device aDevice) {
        cmbSourceDevices.addUsedSourceDevice(aDevice);
    }

    public void RemoveUsedSourceDevice(Device aDevice) {
        cmbSourceDevices.removeUsedSourceDevice(aDevice);
    }

    public void DisableSourceDevice(Device aDevice) {
        for (int i = 0; i < cmbSourceDevices.getItemCount(); i++) {
            Device srcDev = (Device) cmbSourceDevices.getItemAt(i);

            if (aDevice.getDeviceId().equals(srcDev.getDeviceId())) {
                cmbSourceDevices.setDisableIndex(i);
            }
        }
    }

    public void EnableSourceDevice(Device aDevice) {
        for (int i = 0; i < cmbSourceDevices.getItemCount(); i++) {
            Device srcDev = (Device) cmbSourceDevices.getItemAt(i);

            if (aDevice.getDeviceId().equals(srcDev.getDeviceId())) {
                cmbSourceDevices.removeDisableID(i);
            }
        }
    }

    /**
     * Selects a source from code, with the same listener detaching as setDestinationDevice. This
     * is also called from cmbSourceDevicesActionPerformed, and the detaching stops that call from
     * setting off its own handler again.
     */
    public void setSourceDevice(Device aDevice) {
        if (aDevice != null) {
            ActionListener[] list = cmbSourceDevices.getActionListeners();
            for (int i = 0; i < list.length; i++) {
                cmbSourceDevices.removeActionListener(list[i]);
            }

            Device dest = (Device) cmbDestinationDevices.getSelectedItem();

            if (dest != null) {
                updateInfoLabels(aDevice, dest);
            }

            int index = -1;

            for (index = 0; index < cmbSourceDevices.getItemCount(); index++) {
                Device dev = (Device) cmbSourceDevices.getItemAt(index);
                if (dev.getDeviceId().equals(aDevice.getDeviceId())) {
                    sourceDevice = dev;
                    break;
                }
            }

            cmbSourceDevices.setSelectedItem(sourceDevice);
            for (int i = 0; i < list.length; i++) {
                cmbSourceDevices.addActionListener(list[i]);
            }

            // Destination entries are re-decided for every row. An entry stays enabled only when
            // its output count does not exceed the source's input count. For example, with a
            // 64-input source, a 56- or 64-output destination is enabled and a larger one is disabled.
            for (index = 0; index < cmbDestinationDevices.getItemCount(); index++) {
                Device dev = (Device) cmbDestinationDevices.getItemAt(index);
                if (dev.getNumberOfOutputChannels() <= aDevice.getNumberOfInputChannels()) {
                    cmbDestinationDevices.removeDisableID(index);
                } else {
                    cmbDestinationDevices.setDisableIndex(index);
                }
            }
        } else {
            // With no source, every destination entry is enabled again before the source selection
            // is cleared.
            for (int index = 0; index < cmbDestinationDevices.getItemCount(); index++) {
                cmbDestinationDevices.removeDisableID(index);
            }

            cmbSourceDevices.setSelectedIndex(-1);
        }
    }

    public boolean isMuted() {
        return m_Data.isMuted();
    }

    public void setMuted(boolean aMuteValue) {
        m_Data.setMuted(aMuteValue);
    }

    public PathData getData() {
        return m_Data;
    }

    public void setData(PathData aData) {
        m_Data = aData;
    }

    public boolean isLocked() {
        return m_Data.isLocked();
    }

    /**
     * Does nothing when the state is already aValue, so there is no redundant preset save. Unlike
     * setUpPathButton, it also switches the name field's editable flag.
     */
    public void setLocked(boolean aLockValue) {
        if (isLocked() != aLockValue) {
            m_Data.setLocked(aLockValue);

            pc.saveActivePreset();

            if (isLocked()) {
                locksymbol.setIcon(ImageLoader.getInstance().getLocked());
                cmbSourceDevices.setEnabled(false);
                cmbDestinationDevices.setEnabled(false);
                txtPathName.setEditable(false);
            } else {
                locksymbol.setIcon(ImageLoader.getInstance().getUnLocked());
                cmbSourceDevices.setEnabled(true);
                cmbDestinationDevices.setEnabled(true);
                txtPathName.setEditable(true);
            }
        }
    }

    /**
     * Stores only the id and port in the model, not the Device itself; aDevice must not be null.
     */
    public void setSourceDeviceData(Device aDevice) {

        m_Data.setSourceDeviceID(aDevice.getDeviceId());
        m_Data.setSourcePort(aDevice.getPort());

    }

    public void setDestinationDeviceData(Device aDevice) {
        m_Data.setDestDeviceID(aDevice.getDeviceId());
        m_Data.setDestPort(aDevice.getPort());
    }

    public int getCurrentDestinationPort() {
        return m_Data.getDestPort();
    }

    public int getCurrentSourcePort() {
        return m_Data.getSourcePort();
    }

    public UUID getSourceDeviceID() {
        return m_Data.getSourceDeviceID();
    }

    public UUID getDestDeviceID() {
        return m_Data.getDestDeviceID();
    }

    public int getSourceFromChannel() {
        return m_Data.getSourceStartChan();
    }

    public int getDestFromChannel() {
        return m_Data.getDestStartChan();
    }

    /**
     * updateUI reinstalls each combo's look and feel, which makes it repaint entries with their
     * new names.
     */
    public void DeviceNameChanged(DeviceNameEvent anEvent) {
        cmbSourceDevices.updateUI();
        cmbDestinationDevices.updateUI();
    }

    /**
     * The selection check runs after removeElement and compares against the removed element's
     * former index. setSelectedIndex(0) fires the combo's action listener just as a user pick
     * would, so it can commit a new route.
     */
    public void DeviceDeleted(DeviceEvent anEvent) {
        int index;

        // Device types: 0 = source, 2 = destination, 1 = both
        if (anEvent.getDevice().getDeviceType() == 0) {
            index = ((DefaultComboBoxModel) cmbSourceDevices.getModel()).getIndexOf(anEvent.getDevice());

            if (index > -1) {
                ((DefaultComboBoxModel) cmbSourceDevices.getModel()).removeElement(anEvent.getDevice());
            }

            if (cmbSourceDevices.getSelectedIndex() == index) {
                cmbSourceDevices.setSelectedIndex(0);
            }

            cmbSourceDevices.updateUI();
        } else if (anEvent.getDevice().getDeviceType() == 2) {
            index = ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).getIndexOf(anEvent.getDevice());

            if (index > -1) {
                ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).removeElement(anEvent.getDevice());
            }

            if (cmbDestinationDevices.getSelectedIndex() == index) {
                cmbDestinationDevices.setSelectedIndex(0);
            }

            cmbDestinationDevices.updateUI();
        } else if (anEvent.getDevice().getDeviceType() == 1) {
            index = ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).getIndexOf(anEvent.getDevice());

            if (index > -1) {
                ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).removeElement(anEvent.getDevice());
            }

            if (cmbDestinationDevices.getSelectedIndex() == index) {
                cmbDestinationDevices.setSelectedIndex(0);
            }

            cmbDestinationDevices.updateUI();

            index = ((DefaultComboBoxModel) cmbSourceDevices.getModel()).getIndexOf(anEvent.getDevice());

            if (index > -1) {
                ((DefaultComboBoxModel) cmbSourceDevices.getModel()).removeElement(anEvent.getDevice());
            }

            if (cmbSourceDevices.getSelectedIndex() == index) {
                cmbSourceDevices.setSelectedIndex(0);
            }

            cmbSourceDevices.updateUI();
        }
    }

    /**
     * Duplicates are skipped through the model's equals-based getIndexOf. New entries are appended
     * at the end, unsorted, unlike the lists set through setSourceDeviceList and
     * setDestinationDeviceList.
     */
    public void DeviceAdded(DeviceEvent anEvent) {
        if (anEvent.getDevice().getDeviceType() == 0) {
            if (((DefaultComboBoxModel) cmbSourceDevices.getModel()).getIndexOf(anEvent.getDevice()) < 0) {
                ((DefaultComboBoxModel) cmbSourceDevices.getModel()).addElement(anEvent.getDevice());
            }
            cmbSourceDevices.updateUI();
        } else if (anEvent.getDevice().getDeviceType() == 2) {
            if (((DefaultComboBoxModel) cmbDestinationDevices.getModel()).getIndexOf(anEvent.getDevice()) < 0) {
                ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).addElement(anEvent.getDevice());
            }
            cmbDestinationDevices.updateUI();
        } else if (anEvent.getDevice().getDeviceType() == 1) {
            if (((DefaultComboBoxModel) cmbDestinationDevices.getModel()).getIndexOf(anEvent.getDevice()) < 0) {
                ((DefaultComboBoxModel) cmbDestinationDevices.getModel()).addElement(anEvent.getDevice());
            }

            if (((DefaultComboBoxModel) cmbSourceDevices.getModel()).getIndexOf(anEvent.getDevice()) < 0) {
                ((DefaultComboBoxModel) cmbSourceDevices.getModel()).addElement(anEvent.getDevice());
            }

            cmbSourceDevices.updateUI();
            cmbDestinationDevices.updateUI();
        }
    }

    public void PathNameChanged(String aPathName) {
        txtPathName.setText(aPathName);
    }

    public void PathSourceChanged(PathChangedEvent anEvent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void PathDestinationChanged(PathChangedEvent anEvent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The lock, mute and colour callbacks ignore their argument and rebuild the whole button from
     * m_Data.
     */
    public void PathLockStatusChanged(boolean aLockStatus) {
        setUpPathButton();
    }

    public void PathMuteStatusChanged(boolean aMuteStatus) {
        setUpPathButton();
    }

    public void PathColorChanged(int aColor) {
        setUpPathButton();
    }

    /**
     * keyTyped reports characters, not key codes. The comparisons still work because VK_ENTER
     * equals '\n' (10) and VK_ESCAPE equals the escape character (27).
     */
    class PathNameKeyAdapter extends KeyAdapter {
        public void keyTyped(KeyEvent e) {
            int ch = e.getKeyChar();
            if (ch == KeyEvent.VK_ENTER) {
                acceptPathNameEdit();
            } else if (ch == KeyEvent.VK_ESCAPE) {
                abandonPathNameEdit();
            }
        }
    } // end KeyAdapter class

    private void pathEditError() {
        ErrorDialog.getValue(m_MainForm, "Unable to edit path while locked ");

    }

    /**
     * Disabling the field leaves edit mode, and the white disabled-text colour set in
     * initComponents then shows the name again. The typed text is written to the model and the
     * preset is saved at once.
     */
    private void acceptPathNameEdit() {
        txtPathName.setEnabled(false);
        txtPathName.setOpaque(false);
        txtPathName.setBorder(null);
        txtPathName.setForeground(Color.BLACK);
        m_Data.setName(txtPathName.getText());
        pc.saveActivePreset();
    }

    /**
     * Restores the model's name without saving; the model is left unchanged.
     */
    private void abandonPathNameEdit() {
        txtPathName.setText(m_Data.getName());
        txtPathName.setEnabled(false);
        txtPathName.setOpaque(false);
        txtPathName.setBorder(null);
    }

    /**
     * Only a press that reports a click count of 2 starts a rename; popup-trigger presses are
     * ignored, so opening a context menu never begins an edit.
     */
    class PathNameMouseAdapter extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            if (!e.isPopupTrigger()) {
                int numClicks = e.getClickCount();

                if (numClicks == 2) {
                    RenamePath();
                }
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    public boolean isActive() {
        return (pathStatus & 0x01) == 1;
    }

    /**
     * Adds the "MADI " prefix, so "A" is shown as "MADI A". updateInfoLabels later overwrites this
     * label with both ports.
     */
    public void setSourcePortLabel(String st) {
        lblConnection.setText("MADI " + st);
    }

    /**
     * Returns the displayed text, prefix included, not a port number.
     */
    public String getSourcePort() {
        return lblConnection.getText();
    }

    public String getDestinationPort() {
        return destPort.getText();
    }

    public void setDestinationPortLabel(String st) {
        destPort.setText("MADI " + st);
    }

    /**
     * Maps port numbers 0 to 7 to the letters A to H. For example, port 2 gives "C", and any value
     * outside the range, such as 9, gives "?".
     */
    private String toMadiPortLetter(int n) {
        String st;

        switch (n) {
            case 0:
                st = "A";
                break;
            case 1:
                st = "B";
                break;
            case 2:
                st = "C";
                break;
            case 3:
                st = "D";
                break;
            case 4:
                st = "E";
                break;
            case 5:
                st = "F";
                break;
            case 6:
                st = "G";
                break;
            case 7:
                st = "H";
                break;
            default:
                st = "?";
        }

        return st;
    }

    /**
     * For example, 56 is shown as "56Ch".
     */
    public void setChannelWidthLabel(int cw) {
        String st = cw + "Ch";
        lblChannelWidth.setText(st);
    }

    public String getChannelWidth() {
        return lblChannelWidth.getText();
    }

    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    /**
     * Overrides JComponent.setEnabled without calling super, so the panel's own enabled state and
     * the combos stay as they are; only the name field's visibility follows b.
     */
    public void setEnabled(boolean b) {
        enabled = b;
        txtPathName.setVisible(enabled);
    }

    class ButtonMouseAdapter extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            if (isSelected()) {
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    class ComboBoxMouseAdapter extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    public JLabel getImageLabel() {
        return lblImage;
    }

    /**
     * The path number is kept only on this button and is not stored in PathData.
     */
    public void setPathNumber(int i) {
        pathIndex = i;
    }

    public int getPathNumber() {
        return pathIndex;
    }

    /**
     * Updates the model only; unlike setPathColor, it does not save the preset.
     */
    public void setPathName(String name) {
        m_Data.setName(name);
    }

    public String getPathName() {
        return m_Data.getName();
    }

    public boolean isSelected() {
        return (pathStatus & 0x8) != 0;
    }

    /**
     * Saves the preset on every call, even when the colour is unchanged, as happens with each
     * committed selection.
     */
    public void setPathColor(int aColor) {
        m_Data.setColour(aColor);

        pc.saveActivePreset();
    }

    /**
     * Puts the name field into edit mode: it gets focus, is enabled, becomes opaque and gains a
     * border. A locked path shows an error dialog instead.
     */
    public void RenamePath() {
        if (!isLocked()) {
            txtPathName.requestFocus();
            txtPathName.setEnabled(true);
            txtPathName.setOpaque(true);
            txtPathName.setForeground(Color.BLACK);
            txtPathName.setBorder(BorderFactory.createLineBorder(HelperTextClass.BORDER_COLOR));
        } else {
            pathEditError();
        }
    }

    public void LockPath() {
        if (isLocked()) {
            setLocked(false);
        } else {
            setLocked(true);
        }
    }

    public void DeletePath() {
        pc.DeletePath(this);
    }

    /**
     * Does nothing on a locked path, and unlike RenamePath it shows no dialog. The controller does
     * the clearing, and only the width label, the connection label and the image are reset here.
     */
    public void ClearPath() {
        if (!isLocked()) {
            pc.ClearPath(this);
            lblChannelWidth.setText("");
            lblConnection.setText("");
            lblImage.setIcon(ImageLoader.getInstance().getPathButtonEmpty());
        }
    }

    public int getPathColour() {
        return m_Data.getColour();
    }

    /**
     * The controller mutes the route first, using the current combo selections. The model flag and
     * the preset change only if that succeeds; on an exception the model stays unmuted and an
     * error dialog shows the message. A path that is already muted is left alone.
     */
    public void mutePath() {
        if (!isLocked()) {
            try {
                if (!isMuted()) {
                    pc.muteRoute((Device) cmbSourceDevices.getSelectedItem(), (Device) cmbDestinationDevices.getSelectedItem());
                    setMuted(true);

                    pc.saveActivePreset();
                }
            } catch (Exception ex) {
                ErrorDialog.getValue(m_MainForm, "Unable to mute path. \n " + ex.getMessage());
            }
        }
    }

    /**
     * Mirrors mutePath: the model is marked unmuted and saved only after the controller unmutes
     * the route.
     */
    public void unmutePath() {
        if (!isLocked()) {
            try {
                if (isMuted()) {
                    pc.unmuteRoute((Device) cmbSourceDevices.getSelectedItem(), (Device) cmbDestinationDevices.getSelectedItem());
                    setMuted(false);

                    pc.saveActivePreset();
                }
            } catch (Exception ex) {
                ErrorDialog.getValue(m_MainForm, "Unable to unmute path. \n " + ex.getMessage());
            }
        }
    }

    /**
     * aProperty must be non-null. A "rate" change refreshes the labels regardless of port; an
     * "encmode" change does so only when aPort is the port at either end. For example, encmode on
     * port 3 with a source on port 3 refreshes the labels.
     */
    public void ConfigChanged(String aProperty, int aPort) {
        Device srcDevice = (Device) cmbSourceDevices.getSelectedItem();
        Device destDevice = (Device) cmbDestinationDevices.getSelectedItem();

        // An empty, cleared or deleted path has no devices: nothing to redraw (this runs on the
        // unit's watcher thread, which an exception would end).
        if (srcDevice == null || destDevice == null) {
            return;
        }
        if (aProperty.equals("rate")) {
            updateInfoLabels(srcDevice, destDevice);
        } else if (aProperty.equals("encmode")) {
            if ((srcDevice.getPort() == aPort) || (destDevice.getPort() == aPort)) {
                updateInfoLabels(srcDevice, destDevice);
            }
        }
    }

    /**
     * Turns off the name field, both combos and the mute and lock labels, and removes every mouse
     * listener from the two labels so clicks on them do nothing.
     */
    public void Disable() {
        txtPathName.setEnabled(false);
        cmbDestinationDevices.setEnabled(false);
        cmbSourceDevices.setEnabled(false);
        lblMuteButtons.setEnabled(false);
        MouseListener[] list = lblMuteButtons.getMouseListeners();
        for (int i = 0; i < list.length; i++) {
            lblMuteButtons.removeMouseListener(list[i]);
        }

        list = locksymbol.getMouseListeners();
        for (int i = 0; i < list.length; i++) {
            locksymbol.removeMouseListener(list[i]);
        }

        locksymbol.setEnabled(false);
    }

    /**
     * Produces, for example, "56Ch" and "MADI A ► MADI C" from the width calculation and the two
     * port letters.
     */
    private void updateInfoLabels(Device srcDevice, Device destDevice) {
        lblChannelWidth.setText(String.valueOf(calculateChannelWidth(srcDevice, destDevice)) + "Ch");
        lblConnection.setText("MADI " + toMadiPortLetter(srcDevice.getPort()) + " \u25ba " + "MADI " + toMadiPortLetter(destDevice.getPort()));
    }

    /**
     * Counts channel pairs that are online at both ends. For each online destination output below
     * the smaller channel count, it scans forward to the next online source input, counts it if
     * one was found, then steps past it. For example, with outputs 0, 1 and 3 online, inputs 1 and
     * 2 online, and all other channels offline: output 0 pairs with input 1, output 1 with input
     * 2, and output 3 finds no online input, so the result is 2.
     */
    private int calculateChannelWidth(Device srcDevice, Device destDevice) {
        int validChannels = 0;
        int sourceChannels = calculateAvailableChannels(srcDevice);
        int destChannels = calculateAvailableChannels(destDevice);
        int connectedSource = -1;
        int sourceIndex = 0;

        int smallest = sourceChannels < destChannels ? sourceChannels : destChannels;

        // Pair each online destination channel with the next online source channel
        for (int i = 0; i < smallest; i++) {
            // Each device's output and input lists must hold at least as many channels as
            // calculateAvailableChannels reports for it, or get() throws.
            if (destDevice.getOutputChannels().get(i).getState() == 1) {
                while ((srcDevice.getInputChannels().get(sourceIndex).getState() != 1)
                        && (sourceIndex < (sourceChannels - 1))) {
                    sourceIndex++;
                }

                if (srcDevice.getInputChannels().get(sourceIndex).getState() == 1) {
                    validChannels++;
                }

                if (sourceIndex < 63) {
                    sourceIndex++;
                }
            }
        }

        return validChannels;
    }

    /**
     * For example, mode 1 with rate 2 gives 64 >> 1 = 32, and rate 4 gives 64 >> 2 = 16. Rates 0
     * and 1 leave the count unshifted, giving 64, or 56 in any other mode.
     */
    public int calculateAvailableChannels(Device aDevice) {
        int returnValue = 0;
        int mode = m_MadiX8.getIOModeFromMadiPort(aDevice.getPort());
        returnValue = mode == 1 ? 64 : 56;

        // Channel count halves for each sample rate step
        int rate = m_MadiX8.getSampleRate();
        int temp = rate / 2;
        returnValue >>= temp;

        return returnValue;
    }

    private void locksymbolMouseClicked(java.awt.event.MouseEvent evt) {
        LockPath();
    }

    private void lblMuteButtonsMouseClicked(java.awt.event.MouseEvent evt) {

        if (isMuted()) {
            unmutePath();
        } else {
            mutePath();
        }
    }

    /**
     * Losing focus commits the edit, so clicking elsewhere during a rename saves the text just as
     * Enter does.
     */
    private void txtPathNameFocusLost(java.awt.event.FocusEvent evt) {
        acceptPathNameEdit();
    }

    /**
     * Runs on every user pick and on any selection change made while listeners are attached.
     * setSourceDevice re-decides which destinations are enabled. The route is committed only when
     * both combos hold a device: both are marked active, then colour, ids and ports are written,
     * the button is redrawn, routing is requeried, the labels are updated and the preset is saved.
     */
    private void cmbSourceDevicesActionPerformed(java.awt.event.ActionEvent evt) {
        previousSourceDevice = sourceDevice;
        sourceDevice = (Device) cmbSourceDevices.getSelectedItem();
        previousDestinationDevice = destinationDevice;
        destinationDevice = (Device) cmbDestinationDevices.getSelectedItem();

        setSourceDevice(sourceDevice);

        if ((sourceDevice != null) && (destinationDevice != null)) {
            sourceDevice.setActive(true);
            destinationDevice.setActive(true);

            // A path without a colour becomes red the first time it is complete; an existing
            // colour is set again unchanged.
            if (getPathColour() != PathData.NONE)
                setPathColor(getPathColour());
            else
                setPathColor(PathData.RED);

            setSourceDeviceData(sourceDevice);
            setDestinationDeviceData(destinationDevice);

            setUpPathButton();
            pc.SetAllRoutingQueries(null);
            updateInfoLabels(sourceDevice, destinationDevice);
            pc.saveActivePreset();
            pc.adjustAvailabilityDevices(this, null);
        }
    }

    /**
     * Like the source handler, except that it only disables sources with fewer inputs than the new
     * destination's outputs and never re-enables any. For example, picking a 64-output destination
     * disables a 56-input source.
     */
    private void cmbDestinationDevicesActionPerformed(java.awt.event.ActionEvent evt) {
        previousSourceDevice = sourceDevice;
        sourceDevice = (Device) cmbSourceDevices.getSelectedItem();
        previousDestinationDevice = destinationDevice;
        destinationDevice = (Device) cmbDestinationDevices.getSelectedItem();


        if (destinationDevice != null) {
            for (int i = 0; i < cmbSourceDevices.getItemCount(); i++) {
                Device srcDev = (Device) cmbSourceDevices.getItemAt(i);
                if (srcDev.getNumberOfInputChannels() < destinationDevice.getNumberOfOutputChannels()) {
                    cmbSourceDevices.setDisableIndex(i);
                }
            }
        }

        if ((sourceDevice != null) && (destinationDevice != null)) {
            sourceDevice.setActive(true);
            destinationDevice.setActive(true);

            if (getPathColour() != PathData.NONE)
                setPathColor(getPathColour());
            else
                setPathColor(PathData.RED);

            setSourceDeviceData(sourceDevice);
            setDestinationDeviceData(destinationDevice);

            setUpPathButton();
            pc.SetAllRoutingQueries(null);
            updateInfoLabels(sourceDevice, destinationDevice);
            pc.saveActivePreset();
        }
    }

    /**
     * Before the list opens, the controller's availability adjustment runs first. Then
     * destinations that are active or have more outputs than the current source's inputs are
     * disabled. This path's own committed destination is active too, so it is disabled as well.
     */
    private void cmbSourceDevicesPopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        pc.adjustAvailabilityDevices(this, null);

        if (sourceDevice != null) {
            int input = sourceDevice.getNumberOfInputChannels();

            for (int i = 0; i < cmbDestinationDevices.getItemCount(); i++) {
                Device destDev = (Device) cmbDestinationDevices.getItemAt(i);

                if (destDev.isActive() || (input < destDev.getNumberOfOutputChannels())) {
                    cmbDestinationDevices.setDisableIndex(i);
                }
            }
        }
    }

    /**
     * Does the same for the source list: sources with fewer inputs than the current destination's
     * outputs are disabled before it opens.
     */
    private void cmbDestinationDevicesPopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        pc.adjustAvailabilityDevices(this, null);

        if (destinationDevice != null) {
            int output = destinationDevice.getNumberOfOutputChannels();

            for (int i = 0; i < cmbSourceDevices.getItemCount(); i++) {
                Device srcDev = (Device) cmbSourceDevices.getItemAt(i);

                if (srcDev.getNumberOfInputChannels() < output) {
                    cmbSourceDevices.setDisableIndex(i);
                }
            }
        }
    }

    /**
     * Builds the children and places them with AbsoluteConstraints (x, y, width, height). Swing
     * paints the last child added underneath the earlier ones, which is why lblImage, added last,
     * serves as the full-size background.
     */
    private void initComponents() {
        locksymbol = new JLabel();
        // Each anonymous subclass turns on antialiasing before the default painting, so its text
        // is drawn smoothed.
        lblChannelWidth = new JLabel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        lblConnection = new JLabel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destPort = new JLabel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        txtPathName = new JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        cmbSourceDevices = new ChannelComboBox(true);
        cmbDestinationDevices = new ChannelComboBox(false);
        lblMuteButtons = new JLabel();
        lblImage = new JLabel();

        setMaximumSize(new Dimension(190, 110));
        setMinimumSize(new Dimension(190, 110));
        setOpaque(false);
        setPreferredSize(new Dimension(190, 110));
        setLayout(new AbsoluteLayout());

        // Font style 0 is Font.PLAIN, and the name field's style 1 is Font.BOLD.
        locksymbol.setFont(new Font("Arial", 0, 12));
        locksymbol.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                locksymbolMouseClicked(evt);
            }
        });
        add(locksymbol, new AbsoluteConstraints(152, 7, 21, 21));

        lblChannelWidth.setFont(new Font("Arial", 0, 11));
        lblChannelWidth.setForeground(new Color(175, 175, 175));
        lblChannelWidth.setFocusable(false);
        add(lblChannelWidth, new AbsoluteConstraints(13, 23, 30, 12));

        lblConnection.setFont(new Font("Arial", 0, 11));
        lblConnection.setForeground(new Color(175, 175, 175));
        lblConnection.setFocusable(false);
        // 10 is SwingConstants.LEADING.
        lblConnection.setHorizontalTextPosition(10);
        add(lblConnection, new AbsoluteConstraints(40, 23, 110, 12));

        destPort.setFont(new Font("Arial", 0, 10));
        destPort.setForeground(new Color(150, 150, 150));
        // 2 is SwingConstants.LEFT.
        destPort.setHorizontalAlignment(2);
        destPort.setFocusable(false);
        add(destPort, new AbsoluteConstraints(110, 22, 50, 16));
        destPort.getAccessibleContext().setAccessibleName("dPort");

        txtPathName.setFont(new Font("Arial", 1, 12));
        txtPathName.setToolTipText("Enter Path Name");
        txtPathName.setAutoscrolls(false);
        txtPathName.setBorder(null);
        // The field stays disabled except during a rename, so this white disabled colour is how
        // the path name normally appears.
        txtPathName.setDisabledTextColor(new Color(255, 255, 255));
        txtPathName.setEnabled(false);
        // Right-clicking the name shows the panel's popup menu, if it has one, rather than a menu
        // of the field's own.
        txtPathName.setInheritsPopupMenu(true);
        txtPathName.setOpaque(false);
        txtPathName.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtPathNameFocusLost(evt);
            }
        });
        add(txtPathName, new AbsoluteConstraints(13, 6, 140, 15));

        cmbSourceDevices.setFont(new Font("Arial", 0, 12));
        // Only the opening event matters: entries are disabled again each time the list is about
        // to show.
        cmbSourceDevices.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
            }

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                cmbSourceDevicesPopupMenuWillBecomeVisible(evt);
            }
        });
        cmbSourceDevices.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbSourceDevicesActionPerformed(evt);
            }
        });
        add(cmbSourceDevices, new AbsoluteConstraints(13, 39, 162, 21));

        cmbDestinationDevices.setFont(new Font("Arial", 0, 12));
        cmbDestinationDevices.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
            }

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                cmbDestinationDevicesPopupMenuWillBecomeVisible(evt);
            }
        });
        cmbDestinationDevices.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbDestinationDevicesActionPerformed(evt);
            }
        });
        add(cmbDestinationDevices, new AbsoluteConstraints(13, 75, 162, 21));

        lblMuteButtons.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                lblMuteButtonsMouseClicked(evt);
            }
        });
        add(lblMuteButtons, new AbsoluteConstraints(50, 62, 80, 12));
        // Added last, so it is painted beneath every other child and covers the whole 190×110
        // area.
        add(lblImage, new AbsoluteConstraints(0, 0, 190, 110));
    }
}
