/*
 * Runs a setup dialog for one numbered unit, with a Channels tab of sixteen rows (device name,
 * input level box, three mode buttons, output level box, destination name), a Network tab for DHCP
 * or static addresses and a Midi tab. User edits leave through document listeners and per-control
 * action methods, which call an OwnNameHandler or an XpatchSetupHandler and pass xpatchNum with
 * each call. The public set methods push outside values in. A single blockUpdate flag is raised
 * around programmatic changes that would fire a listener, so pushed-in values are not sent back
 * out. Incoming names are stored in tmp fields and shown only in fields without focus, and
 * matchNames copies them back in whenever a name field loses focus. Network changes are sent only
 * when Save is confirmed.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddress;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddressField;
import com.tellatra.remote.common.data.ChanId;
import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.handlers.OwnNameHandler;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;
import com.tellatra.remote.common.util.StringUtil;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The constructor leaves both handlers unset and loads only default network settings, so all other
 * state shown comes from the public setters. Those setters address channels by 1-based number and
 * do not call the handlers back.
 */
public class XpatchSetupDialog extends javax.swing.JDialog {
    /**
     * Channel count used to size the per-channel arrays and to bound every 1..NUM_CHANS loop. The
     * widget getters below only have cases 1 to 16, so raising this value also needs new cases and
     * new row widgets.
     */
    private final int NUM_CHANS = 16;
    /**
     * Zero-based index of the unit this dialog edits. It is passed unchanged as the last argument
     * of each handler call and is shown one-based in the name label.
     */
    private int xpatchNum;
    /**
     * Receives the own-name edits. It stays null until setOwnNameHandler is called, and
     * XpatchNameDocumentListener dereferences it on the first unblocked edit.
     */
    OwnNameHandler ownNameHandler;
    /**
     * Receives every channel, MIDI and IP change. It stays null until setXpatchSetupHandler is
     * called, and the action methods and name listeners call it without a null check.
     */
    private XpatchSetupHandler xpatchSetupHandler;
    /**
     * Raised around programmatic updates to the name fields, the IP fields and the MIDI combo box.
     * Listeners and handlers that see it set do nothing, so values pushed in by the set methods
     * are not sent back to the handlers.
     */
    private boolean blockUpdate = false;
    /**
     * Per-channel lock, indexed by chan-1. A true entry keeps that channel's three mode radio
     * buttons disabled. It is written by setChanIsUsed and setChainsSrcCount and read by
     * setupPanel.
     */
    private boolean[] chanIsUsed = new boolean[NUM_CHANS];

    /**
     * Last own name pushed in through setOwnName; matchNames copies it into the field on focus
     * loss. It starts as an empty string rather than null.
     */
    private String tmpOwnName = "";
    /**
     * Last device and destination names pushed in per channel, indexed by chan-1. Entries stay
     * null until the matching setter runs, and getChanId reports these values rather than the
     * visible text.
     */
    private String[] tmpDeviceName = new String[NUM_CHANS];
    private String[] tmpDestName = new String[NUM_CHANS];
    /**
     * Owner frame, reused as the parent of the warning and confirmation dialogs that Save raises.
     */
    private java.awt.Frame parentForm;
    /**
     * IP, subnet and gateway editors. They are not created in initComponents, so the constructor
     * adds them to ipPanel itself.
     */
    private IPAddressField ipField = new IPAddressField();
    private IPAddressField subnetField = new IPAddressField();
    private IPAddressField gatewayField = new IPAddressField();
    /**
     * Current DHCP choice in the dialog, changed by the two network radio buttons and by
     * setIPSettings. Save sends it, and setupPanel uses it to decide whether the address fields
     * may be enabled.
     */
    private boolean isDHCP = false;
    /**
     * Snapshot of the last setIPSettings arguments, used by Revert to restore the tab. Save does
     * not update it, so after a Save, Revert goes back to the values last pushed in, not to those
     * just saved.
     */
    private boolean originalIsDHCP;
    private int originalIpAddr;
    private int originalSubnet;
    private int originalGateway;
    private boolean originalDHCPFailed;

    /**
     * Builds all widgets, then wires each channel's button group, documents and listeners, and
     * finally loads default network settings. The handlers are not set here, so the caller must
     * set both before the user edits a control that reports out.
     */
    public XpatchSetupDialog(java.awt.Frame parent, boolean modal, String productName, int xpatchNum) {
        super(parent, modal);
        // Must come first: every component field used below is created inside initComponents and
        // would be null before it.
        initComponents();

        parentForm = parent;

        // The Test button is kept hidden and disabled, so its action method cannot be reached
        // through the button.
        testButton.setEnabled(false);
        testButton.setVisible(false);

        this.xpatchNum = xpatchNum;
        // xpatchNum is zero-based, so with productName "P" and xpatchNum 0 the label reads "P 1:".
        xpatchNameLabel.setText(productName + " " + (xpatchNum + 1) + ":");

        // The MIDI check box starts unselected, so this leaves the channel combo box disabled
        // until setEnableMidi or a click enables it.
        setMidiControlEnables();

        setTitle("X-Patch Setup");

        // Tabs are added in the order Channels, Network, Midi, so index 1 is the Network tab that
        // receives this icon.
        jTabbedPane1.setIconAt(1, new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/no_text.png"))));
        // With focus on Close rather than on a name field, names pushed through setOwnName,
        // setDeviceName and setDestName are shown at once, since those setters skip a field that
        // owns focus.
        closeButton.requestFocus(true);

        // The document must be replaced before listeners are added, because a listener added to
        // the old document would be dropped along with it. The channel fields below follow the
        // same order.
        ownNameTextField.setDocument(new FieldLimitDocument(16));
        // Every insert or removal in the own-name field is forwarded to ownNameHandler unless
        // blockUpdate is set.
        ownNameTextField.getDocument().addDocumentListener(new XpatchNameDocumentListener());

        // Channels are numbered 1 to 16 here and in every public method; the arrays are indexed
        // with i-1.
        for (int i = 1; i <= NUM_CHANS; i++) {
            chanIsUsed[(i -1)] = false;
            // Each channel gets its own group, so selecting one mode button clears only the other
            // two buttons in the same row.
            ButtonGroup buttonGroup = getRadioButtonGroup(i);

            buttonGroup.add(getUnlinkedRadioButton(i));
            buttonGroup.add(getInsertRadioButton(i));
            buttonGroup.add(getDeviceRadioButton(i));

            // New channels start unlinked, which getMode reports as 0. setSelected fires no action
            // event, so nothing is sent to the handler here.
            getUnlinkedRadioButton(i).setSelected(true);

            getDeviceTextField(i).setDocument(new FieldLimitDocument(16));
            getDeviceTextField(i).getDocument().addDocumentListener(new DeviceDocumentListener());
            // The channel number is stored on the document itself. This lets one listener class
            // serve all sixteen fields, because update reads the number back to know which channel
            // changed.
            getDeviceTextField(i).getDocument().putProperty("num", new Integer(i));

            // When any device field loses focus, matchNames rewrites every name field from the
            // stored values. Typed text that never came back through setDeviceName is dropped at
            // that point.
            getDeviceTextField(i).addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    matchNames();
                }
            });

            // Destination fields go through the same steps as the device fields: new document,
            // listener, channel property, then the focus-loss resync.
            getDestTextField(i).setDocument(new FieldLimitDocument(16));
            getDestTextField(i).getDocument().addDocumentListener(new DestDocumentListener());
            getDestTextField(i).getDocument().putProperty("num", new Integer(i));

            getDestTextField(i).addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    matchNames();
                }
            });
        }

        // A separate group for the DHCP and static choices, so the two exclude each other without
        // touching the channel groups.
        buttonGroup17.add(dhcpRadioButton);
        buttonGroup17.add(staticRadioButton);

        // The three address fields line up with the labels that initComponents places at y 10, 45
        // and 80, and with the own-name field at x 83.
        ipPanel.add(ipField, new org.netbeans.lib.awtextra.AbsoluteConstraints(83, 10, -1, -1));
        ipPanel.add(subnetField, new org.netbeans.lib.awtextra.AbsoluteConstraints(83, 45, -1, -1));
        ipPanel.add(gatewayField, new org.netbeans.lib.awtextra.AbsoluteConstraints(83, 80, -1, -1));

        // All three fields use one listener type that only enables Save and Revert; nothing is
        // sent until Save is pressed.
        ipField.addDocumentListener(new IPDocumentListener());
        subnetField.addDocumentListener(new IPDocumentListener());
        gatewayField.addDocumentListener(new IPDocumentListener());
        // Starts with DHCP selected and all addresses zero. This also fills the original snapshot,
        // so Revert has a baseline before the caller pushes real settings.
        setIPSettings(true, 0, 0, 0, false);
    }

    /**
     * Marks the network settings as edited. It ignores events raised while blockUpdate is set, so
     * setIPSettings can fill the fields without enabling Save and Revert.
     */
    private class IPDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            if (!blockUpdate) {
                saveIPButton.setEnabled(true);
                revertIPButton.setEnabled(true);
            }
        }
        public void removeUpdate(DocumentEvent e) {
            if (!blockUpdate) {
                saveIPButton.setEnabled(true);
                revertIPButton.setEnabled(true);
            }
        }
        /**
         * Attribute changes are not edits of the address text, so they are ignored.
         */
        public void changedUpdate(DocumentEvent evt) {
        }
    }

    /**
     * Loads a full network state into the tab and records it as the point Revert returns to.
     * Addresses arrive as ints with the first octet in the top eight bits, and DHCPFailed is shown
     * only when useDHCP is true.
     */
    public void setIPSettings(boolean useDHCP, int ipAddr, int subnet, int gateway, boolean DHCPFailed) {
        isDHCP = useDHCP;

        originalIsDHCP = useDHCP;
        originalIpAddr = ipAddr;
        originalSubnet = subnet;
        originalGateway = gateway;
        originalDHCPFailed = DHCPFailed;

        // Under DHCP the label reports whether assignment failed; in static mode it is cleared.
        if (useDHCP) {
            dhcpRadioButton.setSelected(true);

            if (DHCPFailed)
                dhcpLabel.setText("DHCP assignment failed. X-Patch is using staic IP addresses.");
            else
                dhcpLabel.setText("");
        } else {
            staticRadioButton.setSelected(true);
            dhcpLabel.setText("");
        }

        // Address fields can be edited only in static mode.
        ipField.setEnabled(!useDHCP);
        subnetField.setEnabled(!useDHCP);
        gatewayField.setEnabled(!useDHCP);

        // A freshly loaded state has nothing to save or revert. The IP listeners are blocked
        // below, so they cannot re-enable these buttons.
        saveIPButton.setEnabled(false);
        revertIPButton.setEnabled(false);

        int octet1, octet2, octet3, octet4;

        // Unpacks most significant byte first: 0x0A000001 gives 10, 0, 0, 1. The mask after the
        // arithmetic shift handles negative ints: a mask packed as -256 gives (-256 >> 24) & 255 =
        // 255 for its first octet.
        octet1 = (ipAddr >> 24) & 255;
        octet2 = (ipAddr >> 16) & 255;
        octet3 = (ipAddr >> 8) & 255;
        octet4 = ipAddr & 255;

        try {
            // blockUpdate is raised only around the field update, so any document events the
            // update raises do not enable Save and Revert.
            blockUpdate = true;
            ipField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            // The error is only printed, and the subnet and gateway blocks below still run.
            ex.printStackTrace();
        }

        // Same unpacking for the subnet mask.
        octet1 = (subnet >> 24) & 255;
        octet2 = (subnet >> 16) & 255;
        octet3 = (subnet >> 8) & 255;
        octet4 = subnet & 255;

        try {
            blockUpdate = true;
            subnetField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Same unpacking for the gateway.
        octet1 = (gateway >> 24) & 255;
        octet2 = (gateway >> 16) & 255;
        octet3 = (gateway >> 8) & 255;
        octet4 = gateway & 255;

        try {
            blockUpdate = true;
            gatewayField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must be called before the user edits the own-name field, because the name listener calls
     * this handler directly.
     */
    public void setOwnNameHandler(OwnNameHandler ownNameHandler) {
        this.ownNameHandler = ownNameHandler;
    }

    /**
     * Must be called before the user changes any channel, MIDI or saved IP setting, because every
     * outgoing change goes through this handler.
     */
    public void setXpatchSetupHandler(XpatchSetupHandler xpatchSetupHandler) {
        this.xpatchSetupHandler = xpatchSetupHandler;
    }

    /**
     * Enables or disables every editable control at once. Disabling also blanks the channel rows
     * and resets the MIDI channel to its first entry. Enabling restores the combo state from the
     * MIDI check box and keeps the mode buttons of used channels locked.
     */
    public void setupPanel(boolean enabled) {
        ownNameTextField.setEnabled(enabled);
        enableMidiCheckBox.setEnabled(enabled);
        dhcpRadioButton.setEnabled(enabled);
        staticRadioButton.setEnabled(enabled);
        // Address fields need both the panel enabled and static mode.
        ipField.setEnabled(enabled && !isDHCP);
        subnetField.setEnabled(enabled && !isDHCP);
        gatewayField.setEnabled(enabled && !isDHCP);
        // In both cases nothing is pending, so Save and Revert start disabled.
        saveIPButton.setEnabled(false);
        revertIPButton.setEnabled(false);

        if (!enabled) {
            blockUpdate = true;
            // Index 0 is the entry "1". blockUpdate stops the combo's action event from sending
            // this reset to the handler.
            midiChannelComboBox.setSelectedIndex(0);
            blockUpdate = false;
            midiChannelComboBox.setEnabled(false);
        } else {
            // Re-enables the combo only if MIDI is checked.
            setMidiControlEnables();
        }

        for (int i = 1; i <= NUM_CHANS; i++) {
            getDeviceTextField(i).setEnabled(enabled);
            getInputCheckBox(i).setEnabled(enabled);
            // A channel marked as used keeps its mode buttons disabled even when the panel is
            // enabled.
            getUnlinkedRadioButton(i).setEnabled(enabled && !chanIsUsed[(i -1)]);
            getInsertRadioButton(i).setEnabled(enabled && !chanIsUsed[(i -1)]);
            getDeviceRadioButton(i).setEnabled(enabled && !chanIsUsed[(i -1)]);
            getOutputCheckBox(i).setEnabled(enabled);
            getDestTextField(i).setEnabled(enabled);

            if (!enabled) {
                // Clearing under blockUpdate keeps the device and destination listeners from
                // sending empty names to the handler. The check box and radio setSelected calls
                // fire no action events, so they send nothing either. The stored tmp names are
                // left unchanged.
                blockUpdate = true;
                getDeviceTextField(i).setText("");
                getInputCheckBox(i).setSelected(false);
                getUnlinkedRadioButton(i).setSelected(false);
                getInsertRadioButton(i).setSelected(false);
                getDeviceRadioButton(i).setSelected(false);
                getOutputCheckBox(i).setSelected(false);
                getDestTextField(i).setText("");
                blockUpdate = false;
            }
        }
    }

    /**
     * Forwards each edit of the own-name field with xpatchNum, sending the field's whole current
     * text rather than the changed fragment.
     */
    private class XpatchNameDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void changedUpdate(DocumentEvent evt) {
        }
        /**
         * getText(0, getLength()) reads the full text as it stands after the change, and
         * StringUtil.safe is applied to it before sending. Changes made while blockUpdate is set
         * are dropped.
         */
        public void update(DocumentEvent evt) {
            Document doc = evt.getDocument();
            try {
                if (!blockUpdate) {
                    ownNameHandler.setOwnName(StringUtil.safe(doc.getText(0, doc.getLength())), xpatchNum);
                }
            } catch (BadLocationException e) {
                // The range requested is exactly the document's own length, so this exception is
                // only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the whole current text of a device field, together with the channel number stored on
     * its document under "num".
     */
    private class DeviceDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void changedUpdate(DocumentEvent evt) {
        }
        public void update(DocumentEvent evt) {
            Document doc = evt.getDocument();
            try {
                // Documents without the "num" property are skipped. The constructor sets that
                // property on each device document right after adding this listener, and
                // putProperty fires no document event.
                if (doc.getProperty("num") != null && !blockUpdate) {
                    // The stored Integer is unboxed to the int channel argument. The text sent is
                    // the full field content, not the inserted or removed part.
                    xpatchSetupHandler.setDeviceName((Integer)doc.getProperty("num"), StringUtil.safe(doc.getText(0, doc.getLength())), xpatchNum);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as DeviceDocumentListener, but for the destination fields and the handler's
     * setDestName.
     */
    private class DestDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void changedUpdate(DocumentEvent evt) {
        }
        public void update(DocumentEvent evt) {
            Document doc = evt.getDocument();
            try {
                if (doc.getProperty("num") != null && !blockUpdate) {
                    xpatchSetupHandler.setDestName((Integer)doc.getProperty("num"), StringUtil.safe(doc.getText(0, doc.getLength())), xpatchNum);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The MIDI channel can be picked only while MIDI is enabled. This is called by the
     * constructor, setEnableMidi, setupPanel and the check box handler.
     */
    private void setMidiControlEnables() {
        midiChannelComboBox.setEnabled(enableMidiCheckBox.isSelected());
    }

    /**
     * Pushes an outside MIDI state in. setSelected fires no action event, so the handler is not
     * called back, but the combo's enabled state is still updated.
     */
    public void setEnableMidi(boolean selected) {
        enableMidiCheckBox.setSelected(selected);
        setMidiControlEnables();
    }

    /**
     * channel is the zero-based combo index, so 0 shows "1" and 15 shows "16". setSelectedIndex
     * rejects values outside 0..15.
     */
    public void setMidiChannel(int channel) {
        blockUpdate = true;
        // JComboBox fires an action event on a programmatic selection, and blockUpdate keeps
        // midiChannelComboBoxActionPerformed from sending it back.
        midiChannelComboBox.setSelectedIndex(channel);
        blockUpdate = false;
    }

    /**
     * Stores an incoming own name and shows it unless the user is typing in the field. A focused
     * field keeps the user's text, and the stored value appears when matchNames runs on focus
     * loss.
     */
    public void setOwnName(String name) {
        blockUpdate = true;

        tmpOwnName = name;

        // setText fires document events. With blockUpdate set, the name listener sends nothing, so
        // the incoming name is not echoed to ownNameHandler.
        if (!ownNameTextField.isFocusOwner())
            ownNameTextField.setText(name);

        blockUpdate = false;
    }

    /**
     * Same pattern as setOwnName, for one channel's device name. chan must be 1..16: chan-1
     * indexes the array, and getDeviceTextField returns null for any other value.
     */
    public void setDeviceName(int chan, String name) {
        blockUpdate = true;

        tmpDeviceName[chan - 1] = name;

        if (!getDeviceTextField(chan).isFocusOwner())
            getDeviceTextField(chan).setText(name);

        blockUpdate = false;
    }

    /**
     * Destination counterpart of setDeviceName, with the same 1..16 range.
     */
    public void setDestName(int chan, String name) {
        blockUpdate = true;

        tmpDestName[chan - 1] = name;

        if (!getDestTextField(chan).isFocusOwner())
            getDestTextField(chan).setText(name);

        blockUpdate = false;
    }

    /**
     * Overwrites the own-name field and all 32 channel name fields with the last values pushed
     * through the setters, under blockUpdate so the writes are not sent out. It runs whenever any
     * of these fields loses focus. Typed text therefore survives only if the caller has since
     * pushed the same value back through setOwnName, setDeviceName or setDestName.
     */
    private void matchNames() {
        blockUpdate = true;

        // tmpOwnName starts as an empty string and becomes null only if null is passed to
        // setOwnName; in that case the field keeps its text.
        if (tmpOwnName != null) {
            ownNameTextField.setText(tmpOwnName);
        }

        // There is no null check here, and the channel entries stay null until their setter has
        // run.
        for (int i = 1; i <= NUM_CHANS; i++) {
            getDeviceTextField(i).setText(tmpDeviceName[i - 1]);
            getDestTextField(i).setText(tmpDestName[i - 1]);
        }

        blockUpdate = false;
    }

    /**
     * Pushes a channel's input level box state in. setSelected fires no action event, so the
     * handler is not called back; setOutputMinus10Db below works the same way.
     */
    public void setInputMinus10Db(int chan, boolean selected) {
        getInputCheckBox(chan).setSelected(selected);
    }

    public void setOutputMinus10Db(int chan, boolean selected) {
        getOutputCheckBox(chan).setSelected(selected);
    }

    /**
     * Mode codes are 0 unlinked, 1 device and 2 insert, the same codes getMode returns. Any other
     * value changes nothing. setSelected fires no action event, so changeMode is not triggered.
     */
    public void setMode(int chan, int mode) {
        switch (mode) {
            case 0:
                getUnlinkedRadioButton(chan).setSelected(true);
                break;
            case 1:
                getDeviceRadioButton(chan).setSelected(true);
                break;
            case 2:
                getInsertRadioButton(chan).setSelected(true);
                break;
        }
    }

    /**
     * Snapshot of one channel. Names come from the stored tmp values rather than the text fields,
     * so text typed but not yet echoed back is not included; mode and level boxes are read from
     * the live widgets.
     */
    public ChanId getChanId(int chan) {
        return new ChanId(chan, tmpDeviceName[chan - 1], tmpDestName[chan - 1], getMode(chan), getInputCheckBox(chan).isSelected(), getOutputCheckBox(chan).isSelected());
    }

    /**
     * Locks (true) or unlocks (false) a channel's mode buttons immediately, and records the state
     * for setupPanel.
     */
    public void setChanIsUsed(int chan, boolean isUsed) {
        chanIsUsed[chan -1] = isUsed;
        getUnlinkedRadioButton(chan).setEnabled(!chanIsUsed[(chan -1)]);
        getInsertRadioButton(chan).setEnabled(!chanIsUsed[(chan -1)]);
        getDeviceRadioButton(chan).setEnabled(!chanIsUsed[(chan -1)]);
    }

    /**
     * Can only lock a channel. A positive useCount on an unlocked source channel marks it used,
     * while a zero count leaves any earlier lock in place. For example, useCount 2 on free channel
     * 3 disables its buttons, and a later useCount 0 for channel 3 does nothing.
     */
    public void setChainsSrcCount(int src, int useCount) {
        if (useCount > 0 && !chanIsUsed[(src -1)]) {
            setChanIsUsed(src, true);
        }
    }

    /**
     * Derives the mode from which button is selected: device gives 1, insert gives 2, and unlinked
     * or no selection gives 0.
     */
    public int getMode(int chan) {
        int m = 0;
        if (getDeviceRadioButton(chan).isSelected())
            m = 1;
        else if (getInsertRadioButton(chan).isSelected())
            m = 2;

        return m;
    }

    /**
     * Shared by all 48 mode radio handlers. It reads the selection back through getMode, so it
     * does not matter which of a row's three buttons was clicked.
     */
    private void changeMode(int chan) {
        xpatchSetupHandler.setMode(chan, getMode(chan), xpatchNum);
    }

    /**
     * Maps a 1-based channel to its device text field; any other number returns null.
     */
    private javax.swing.JTextField getDeviceTextField(int chan) {
        switch (chan) {
            case 1:
                return deviceTextField1;
            case 2:
                return deviceTextField2;
            case 3:
                return deviceTextField3;
            case 4:
                return deviceTextField4;
            case 5:
                return deviceTextField5;
            case 6:
                return deviceTextField6;
            case 7:
                return deviceTextField7;
            case 8:
                return deviceTextField8;
            case 9:
                return deviceTextField9;
            case 10:
                return deviceTextField10;
            case 11:
                return deviceTextField11;
            case 12:
                return deviceTextField12;
            case 13:
                return deviceTextField13;
            case 14:
                return deviceTextField14;
            case 15:
                return deviceTextField15;
            case 16:
                return deviceTextField16;
        }

        return null;
    }

    /**
     * Maps a 1-based channel to its destination text field; any other number returns null.
     */
    private javax.swing.JTextField getDestTextField(int chan) {
        switch (chan) {
            case 1:
                return destTextField1;
            case 2:
                return destTextField2;
            case 3:
                return destTextField3;
            case 4:
                return destTextField4;
            case 5:
                return destTextField5;
            case 6:
                return destTextField6;
            case 7:
                return destTextField7;
            case 8:
                return destTextField8;
            case 9:
                return destTextField9;
            case 10:
                return destTextField10;
            case 11:
                return destTextField11;
            case 12:
                return destTextField12;
            case 13:
                return destTextField13;
            case 14:
                return destTextField14;
            case 15:
                return destTextField15;
            case 16:
                return destTextField16;
        }

        return null;
    }

    /**
     * Maps a 1-based channel to its input level check box; any other number returns null.
     */
    private javax.swing.JCheckBox getInputCheckBox(int chan) {
        switch (chan) {
            case 1:
                return inputCheckBox1;
            case 2:
                return inputCheckBox2;
            case 3:
                return inputCheckBox3;
            case 4:
                return inputCheckBox4;
            case 5:
                return inputCheckBox5;
            case 6:
                return inputCheckBox6;
            case 7:
                return inputCheckBox7;
            case 8:
                return inputCheckBox8;
            case 9:
                return inputCheckBox9;
            case 10:
                return inputCheckBox10;
            case 11:
                return inputCheckBox11;
            case 12:
                return inputCheckBox12;
            case 13:
                return inputCheckBox13;
            case 14:
                return inputCheckBox14;
            case 15:
                return inputCheckBox15;
            case 16:
                return inputCheckBox16;
        }

        return null;
    }

    /**
     * Maps a 1-based channel to its output level check box; any other number returns null.
     */
    private javax.swing.JCheckBox getOutputCheckBox(int chan) {
        switch (chan) {
            case 1:
                return outputCheckBox1;
            case 2:
                return outputCheckBox2;
            case 3:
                return outputCheckBox3;
            case 4:
                return outputCheckBox4;
            case 5:
                return outputCheckBox5;
            case 6:
                return outputCheckBox6;
            case 7:
                return outputCheckBox7;
            case 8:
                return outputCheckBox8;
            case 9:
                return outputCheckBox9;
            case 10:
                return outputCheckBox10;
            case 11:
                return outputCheckBox11;
            case 12:
                return outputCheckBox12;
            case 13:
                return outputCheckBox13;
            case 14:
                return outputCheckBox14;
            case 15:
                return outputCheckBox15;
            case 16:
                return outputCheckBox16;
        }

        return null;
    }

    /**
     * Maps a 1-based channel to the group holding its three mode buttons; group 17 is not
     * reachable from here.
     */
    private javax.swing.ButtonGroup getRadioButtonGroup(int chan) {
        switch (chan) {
            case 1:
                return buttonGroup1;
            case 2:
                return buttonGroup2;
            case 3:
                return buttonGroup3;
            case 4:
                return buttonGroup4;
            case 5:
                return buttonGroup5;
            case 6:
                return buttonGroup6;
            case 7:
                return buttonGroup7;
            case 8:
                return buttonGroup8;
            case 9:
                return buttonGroup9;
            case 10:
                return buttonGroup10;
            case 11:
                return buttonGroup11;
            case 12:
                return buttonGroup12;
            case 13:
                return buttonGroup13;
            case 14:
                return buttonGroup14;
            case 15:
                return buttonGroup15;
            case 16:
                return buttonGroup16;
        }

        return null;
    }

    /**
     * Unlinked buttons are the a-series fields, placed in the first mode column of each row.
     */
    private javax.swing.JRadioButton getUnlinkedRadioButton(int chan) {
        switch (chan) {
            case 1:
                return aRadioButton1;
            case 2:
                return aRadioButton2;
            case 3:
                return aRadioButton3;
            case 4:
                return aRadioButton4;
            case 5:
                return aRadioButton5;
            case 6:
                return aRadioButton6;
            case 7:
                return aRadioButton7;
            case 8:
                return aRadioButton8;
            case 9:
                return aRadioButton9;
            case 10:
                return aRadioButton10;
            case 11:
                return aRadioButton11;
            case 12:
                return aRadioButton12;
            case 13:
                return aRadioButton13;
            case 14:
                return aRadioButton14;
            case 15:
                return aRadioButton15;
            case 16:
                return aRadioButton16;
        }

        return null;
    }

    /**
     * Device buttons are the b-series fields, placed in the second mode column.
     */
    private javax.swing.JRadioButton getDeviceRadioButton(int chan) {
        switch (chan) {
            case 1:
                return bRadioButton1;
            case 2:
                return bRadioButton2;
            case 3:
                return bRadioButton3;
            case 4:
                return bRadioButton4;
            case 5:
                return bRadioButton5;
            case 6:
                return bRadioButton6;
            case 7:
                return bRadioButton7;
            case 8:
                return bRadioButton8;
            case 9:
                return bRadioButton9;
            case 10:
                return bRadioButton10;
            case 11:
                return bRadioButton11;
            case 12:
                return bRadioButton12;
            case 13:
                return bRadioButton13;
            case 14:
                return bRadioButton14;
            case 15:
                return bRadioButton15;
            case 16:
                return bRadioButton16;
        }

        return null;
    }

    /**
     * Insert buttons are the c-series fields, placed in the third mode column.
     */
    private javax.swing.JRadioButton getInsertRadioButton(int chan) {
        switch (chan) {
            case 1:
                return cRadioButton1;
            case 2:
                return cRadioButton2;
            case 3:
                return cRadioButton3;
            case 4:
                return cRadioButton4;
            case 5:
                return cRadioButton5;
            case 6:
                return cRadioButton6;
            case 7:
                return cRadioButton7;
            case 8:
                return cRadioButton8;
            case 9:
                return cRadioButton9;
            case 10:
                return cRadioButton10;
            case 11:
                return cRadioButton11;
            case 12:
                return cRadioButton12;
            case 13:
                return cRadioButton13;
            case 14:
                return cRadioButton14;
            case 15:
                return cRadioButton15;
            case 16:
                return cRadioButton16;
        }

        return null;
    }

    /**
     * Creates and lays out every widget of the three tabs and the Close button, and connects each
     * control's action or focus event to its handler method. The sixteen row panels are created in
     * no particular order, because each row's position comes only from its absolute y constraint.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        buttonGroup3 = new javax.swing.ButtonGroup();
        buttonGroup4 = new javax.swing.ButtonGroup();
        buttonGroup5 = new javax.swing.ButtonGroup();
        buttonGroup6 = new javax.swing.ButtonGroup();
        buttonGroup7 = new javax.swing.ButtonGroup();
        buttonGroup8 = new javax.swing.ButtonGroup();
        buttonGroup9 = new javax.swing.ButtonGroup();
        buttonGroup10 = new javax.swing.ButtonGroup();
        buttonGroup11 = new javax.swing.ButtonGroup();
        buttonGroup12 = new javax.swing.ButtonGroup();
        buttonGroup13 = new javax.swing.ButtonGroup();
        buttonGroup14 = new javax.swing.ButtonGroup();
        buttonGroup15 = new javax.swing.ButtonGroup();
        buttonGroup16 = new javax.swing.ButtonGroup();
        // Group 17 is for the DHCP and static radio buttons, which the constructor adds to it.
        buttonGroup17 = new javax.swing.ButtonGroup();
        jPanel17 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        chanPanel = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        // Most labels, text fields and buttons are anonymous subclasses whose paintComponent sets
        // the antialiasing hint on the Graphics before the normal painting. That way the hint
        // applies to the text drawn by super.paintComponent.
        deviceTextField5 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel5 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // The level check boxes and mode radio buttons are plain Swing classes without the
        // antialiasing override.
        inputCheckBox5 = new javax.swing.JCheckBox();
        outputCheckBox5 = new javax.swing.JCheckBox();
        destLabel5 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField5 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton5 = new javax.swing.JRadioButton();
        bRadioButton5 = new javax.swing.JRadioButton();
        cRadioButton5 = new javax.swing.JRadioButton();
        // Each row is one panel holding a device field, a number label, two level check boxes, a
        // destination label, a destination field and three mode radio buttons; this block builds
        // channel 16.
        jPanel16 = new javax.swing.JPanel();
        deviceTextField16 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel16 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox16 = new javax.swing.JCheckBox();
        outputCheckBox16 = new javax.swing.JCheckBox();
        destLabel16 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField16 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton16 = new javax.swing.JRadioButton();
        bRadioButton16 = new javax.swing.JRadioButton();
        cRadioButton16 = new javax.swing.JRadioButton();
        jPanel14 = new javax.swing.JPanel();
        deviceTextField14 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel14 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox14 = new javax.swing.JCheckBox();
        outputCheckBox14 = new javax.swing.JCheckBox();
        destLabel14 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField14 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton14 = new javax.swing.JRadioButton();
        bRadioButton14 = new javax.swing.JRadioButton();
        cRadioButton14 = new javax.swing.JRadioButton();
        jPanel15 = new javax.swing.JPanel();
        deviceTextField15 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel15 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox15 = new javax.swing.JCheckBox();
        outputCheckBox15 = new javax.swing.JCheckBox();
        destLabel15 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField15 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton15 = new javax.swing.JRadioButton();
        bRadioButton15 = new javax.swing.JRadioButton();
        cRadioButton15 = new javax.swing.JRadioButton();
        jPanel10 = new javax.swing.JPanel();
        deviceTextField10 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel10 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox10 = new javax.swing.JCheckBox();
        outputCheckBox10 = new javax.swing.JCheckBox();
        destLabel10 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField10 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton10 = new javax.swing.JRadioButton();
        bRadioButton10 = new javax.swing.JRadioButton();
        cRadioButton10 = new javax.swing.JRadioButton();
        jPanel11 = new javax.swing.JPanel();
        deviceTextField11 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel11 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox11 = new javax.swing.JCheckBox();
        outputCheckBox11 = new javax.swing.JCheckBox();
        destLabel11 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField11 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton11 = new javax.swing.JRadioButton();
        bRadioButton11 = new javax.swing.JRadioButton();
        cRadioButton11 = new javax.swing.JRadioButton();
        jPanel12 = new javax.swing.JPanel();
        deviceTextField12 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel12 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox12 = new javax.swing.JCheckBox();
        outputCheckBox12 = new javax.swing.JCheckBox();
        destLabel12 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField12 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton12 = new javax.swing.JRadioButton();
        bRadioButton12 = new javax.swing.JRadioButton();
        cRadioButton12 = new javax.swing.JRadioButton();
        jPanel6 = new javax.swing.JPanel();
        deviceTextField6 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel6 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox6 = new javax.swing.JCheckBox();
        outputCheckBox6 = new javax.swing.JCheckBox();
        destLabel6 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField6 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton6 = new javax.swing.JRadioButton();
        bRadioButton6 = new javax.swing.JRadioButton();
        cRadioButton6 = new javax.swing.JRadioButton();
        // The header strip has seven text labels plus jLabel8, which carries an image.
        titlePanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel2 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel3 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel4 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel5 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel6 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel7 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // jLabel8 holds only an image, so it has no paint override.
        jLabel8 = new javax.swing.JLabel();
        jPanel13 = new javax.swing.JPanel();
        deviceTextField13 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel13 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox13 = new javax.swing.JCheckBox();
        outputCheckBox13 = new javax.swing.JCheckBox();
        destLabel13 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField13 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton13 = new javax.swing.JRadioButton();
        bRadioButton13 = new javax.swing.JRadioButton();
        cRadioButton13 = new javax.swing.JRadioButton();
        jPanel2 = new javax.swing.JPanel();
        deviceTextField2 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel2 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox2 = new javax.swing.JCheckBox();
        outputCheckBox2 = new javax.swing.JCheckBox();
        destLabel2 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField2 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton2 = new javax.swing.JRadioButton();
        bRadioButton2 = new javax.swing.JRadioButton();
        cRadioButton2 = new javax.swing.JRadioButton();
        jPanel7 = new javax.swing.JPanel();
        deviceTextField7 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel7 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox7 = new javax.swing.JCheckBox();
        outputCheckBox7 = new javax.swing.JCheckBox();
        destLabel7 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField7 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton7 = new javax.swing.JRadioButton();
        bRadioButton7 = new javax.swing.JRadioButton();
        cRadioButton7 = new javax.swing.JRadioButton();
        jPanel1 = new javax.swing.JPanel();
        deviceTextField1 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel1 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox1 = new javax.swing.JCheckBox();
        outputCheckBox1 = new javax.swing.JCheckBox();
        destLabel1 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField1 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton1 = new javax.swing.JRadioButton();
        bRadioButton1 = new javax.swing.JRadioButton();
        cRadioButton1 = new javax.swing.JRadioButton();
        jPanel8 = new javax.swing.JPanel();
        deviceTextField8 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel8 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox8 = new javax.swing.JCheckBox();
        outputCheckBox8 = new javax.swing.JCheckBox();
        destLabel8 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField8 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton8 = new javax.swing.JRadioButton();
        bRadioButton8 = new javax.swing.JRadioButton();
        cRadioButton8 = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        deviceTextField4 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel4 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox4 = new javax.swing.JCheckBox();
        outputCheckBox4 = new javax.swing.JCheckBox();
        destLabel4 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField4 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton4 = new javax.swing.JRadioButton();
        bRadioButton4 = new javax.swing.JRadioButton();
        cRadioButton4 = new javax.swing.JRadioButton();
        jPanel9 = new javax.swing.JPanel();
        deviceTextField9 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel9 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox9 = new javax.swing.JCheckBox();
        outputCheckBox9 = new javax.swing.JCheckBox();
        destLabel9 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField9 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton9 = new javax.swing.JRadioButton();
        bRadioButton9 = new javax.swing.JRadioButton();
        cRadioButton9 = new javax.swing.JRadioButton();
        jPanel3 = new javax.swing.JPanel();
        deviceTextField3 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deviceLabel3 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        inputCheckBox3 = new javax.swing.JCheckBox();
        outputCheckBox3 = new javax.swing.JCheckBox();
        destLabel3 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        destTextField3 = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        aRadioButton3 = new javax.swing.JRadioButton();
        bRadioButton3 = new javax.swing.JRadioButton();
        cRadioButton3 = new javax.swing.JRadioButton();
        // Network tab. ipPanel receives the address labels here and the three IP fields in the
        // constructor.
        netPanel = new javax.swing.JPanel();
        ipPanel = new javax.swing.JPanel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel9 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel10 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel12 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // jPanel22 holds the own-name field and the unit name label.
        jPanel22 = new javax.swing.JPanel();
        ownNameTextField = new javax.swing.JTextField() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        xpatchNameLabel = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // jPanel20 holds the DHCP and static radio buttons, stacked by GroupLayout.
        jPanel20 = new javax.swing.JPanel();
        dhcpRadioButton = new javax.swing.JRadioButton() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        staticRadioButton = new javax.swing.JRadioButton() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dhcpLabel = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // The Test button is built like the others, but the constructor hides and disables it.
        testButton = new javax.swing.JButton();
        saveIPButton = new javax.swing.JButton(){
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel14 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        revertIPButton = new javax.swing.JButton(){
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        midiPanel = new javax.swing.JPanel();
        enableMidiCheckBox = new javax.swing.JCheckBox() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel11 = new javax.swing.JLabel() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        // The MIDI combo box has no paint override.
        midiChannelComboBox = new javax.swing.JComboBox();
        jPanel19 = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton() {
            public void paintComponent(Graphics g) {
                // turn on antialising
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        // Closing through the window frame disposes the dialog, whereas the Close button only
        // hides it, so after Close the same instance and its state can be shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(120, 150));
        setResizable(false);
        // Absolute layout: every child is placed at fixed pixel coordinates taken from its
        // constraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Every panel is painted white, to match the white tabbed pane.
        jPanel17.setBackground(new java.awt.Color(255, 255, 255));

        jTabbedPane1.setBackground(new java.awt.Color(255, 255, 255));
        jTabbedPane1.setFocusable(false);

        chanPanel.setBackground(new java.awt.Color(255, 255, 255));
        chanPanel.setPreferredSize(new java.awt.Dimension(1, 1));
        chanPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All sixteen rows use the same layout: device field at x 12 (width 100), number label at
        // 124, input box at 161, mode buttons at 235, 265 and 294 (width 25), output box at 369,
        // destination label at 424 and destination field at 443 (width 100).
        jPanel5.add(deviceTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel5.setText("5");
        jPanel5.add(deviceLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        // Each check box and radio button forwards its click to a per-channel method that holds
        // the fixed channel number.
        inputCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox5ActionPerformed(evt);
            }
        });

        jPanel5.add(inputCheckBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox5ActionPerformed(evt);
            }
        });

        jPanel5.add(outputCheckBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel5.setText("5");
        jPanel5.add(destLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel5.add(destTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton5ActionPerformed(evt);
            }
        });

        jPanel5.add(aRadioButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton5ActionPerformed(evt);
            }
        });

        jPanel5.add(bRadioButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton5ActionPerformed(evt);
            }
        });

        jPanel5.add(cRadioButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Rows sit 30 pixels apart below the header at y 10. Channel n is placed at y = 10 + 30 *
        // n, so channel 5 is at 160.
        chanPanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, -1, -1));

        jPanel16.setBackground(new java.awt.Color(255, 255, 255));
        jPanel16.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel16.add(deviceTextField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel16.setText("16");
        jPanel16.add(deviceLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox16ActionPerformed(evt);
            }
        });

        jPanel16.add(inputCheckBox16, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox16ActionPerformed(evt);
            }
        });

        jPanel16.add(outputCheckBox16, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel16.setText("16");
        jPanel16.add(destLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel16.add(destTextField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton16ActionPerformed(evt);
            }
        });

        jPanel16.add(aRadioButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton16ActionPerformed(evt);
            }
        });

        jPanel16.add(bRadioButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton16ActionPerformed(evt);
            }
        });

        jPanel16.add(cRadioButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 16: 10 + 30 * 16 = 490.
        chanPanel.add(jPanel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 490, -1, -1));

        jPanel14.setBackground(new java.awt.Color(255, 255, 255));
        jPanel14.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel14.add(deviceTextField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel14.setText("14");
        jPanel14.add(deviceLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox14ActionPerformed(evt);
            }
        });

        jPanel14.add(inputCheckBox14, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox14ActionPerformed(evt);
            }
        });

        jPanel14.add(outputCheckBox14, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel14.setText("14");
        jPanel14.add(destLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel14.add(destTextField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton14ActionPerformed(evt);
            }
        });

        jPanel14.add(aRadioButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton14ActionPerformed(evt);
            }
        });

        jPanel14.add(bRadioButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton14ActionPerformed(evt);
            }
        });

        jPanel14.add(cRadioButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 14 at 10 + 30 * 14 = 430.
        chanPanel.add(jPanel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 430, -1, -1));

        jPanel15.setBackground(new java.awt.Color(255, 255, 255));
        jPanel15.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel15.add(deviceTextField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel15.setText("15");
        jPanel15.add(deviceLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox15ActionPerformed(evt);
            }
        });

        jPanel15.add(inputCheckBox15, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox15ActionPerformed(evt);
            }
        });

        jPanel15.add(outputCheckBox15, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel15.setText("15");
        jPanel15.add(destLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel15.add(destTextField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton15ActionPerformed(evt);
            }
        });

        jPanel15.add(aRadioButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton15ActionPerformed(evt);
            }
        });

        jPanel15.add(bRadioButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton15ActionPerformed(evt);
            }
        });

        jPanel15.add(cRadioButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 15 at 460, between rows 14 and 16.
        chanPanel.add(jPanel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 460, -1, -1));

        jPanel10.setBackground(new java.awt.Color(255, 255, 255));
        jPanel10.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel10.add(deviceTextField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel10.setText("10");
        jPanel10.add(deviceLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox10ActionPerformed(evt);
            }
        });

        jPanel10.add(inputCheckBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox10ActionPerformed(evt);
            }
        });

        jPanel10.add(outputCheckBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel10.setText("10");
        jPanel10.add(destLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel10.add(destTextField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton10ActionPerformed(evt);
            }
        });

        jPanel10.add(aRadioButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton10ActionPerformed(evt);
            }
        });

        jPanel10.add(bRadioButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton10ActionPerformed(evt);
            }
        });

        jPanel10.add(cRadioButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 10 at 310.
        chanPanel.add(jPanel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, -1, -1));

        jPanel11.setBackground(new java.awt.Color(255, 255, 255));
        jPanel11.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel11.add(deviceTextField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel11.setText("11");
        jPanel11.add(deviceLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox11ActionPerformed(evt);
            }
        });

        jPanel11.add(inputCheckBox11, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox11ActionPerformed(evt);
            }
        });

        jPanel11.add(outputCheckBox11, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel11.setText("11");
        jPanel11.add(destLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel11.add(destTextField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton11ActionPerformed(evt);
            }
        });

        jPanel11.add(aRadioButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton11ActionPerformed(evt);
            }
        });

        jPanel11.add(bRadioButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton11ActionPerformed(evt);
            }
        });

        jPanel11.add(cRadioButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, -1, -1));

        jPanel12.setBackground(new java.awt.Color(255, 255, 255));
        jPanel12.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel12.add(deviceTextField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel12.setText("12");
        jPanel12.add(deviceLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox12ActionPerformed(evt);
            }
        });

        jPanel12.add(inputCheckBox12, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox12ActionPerformed(evt);
            }
        });

        jPanel12.add(outputCheckBox12, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel12.setText("12");
        jPanel12.add(destLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel12.add(destTextField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton12ActionPerformed(evt);
            }
        });

        jPanel12.add(aRadioButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton12ActionPerformed(evt);
            }
        });

        jPanel12.add(bRadioButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton12ActionPerformed(evt);
            }
        });

        jPanel12.add(cRadioButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 370, -1, -1));

        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel6.add(deviceTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel6.setText("6");
        jPanel6.add(deviceLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox6ActionPerformed(evt);
            }
        });

        jPanel6.add(inputCheckBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox6ActionPerformed(evt);
            }
        });

        jPanel6.add(outputCheckBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel6.setText("6");
        jPanel6.add(destLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel6.add(destTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton6ActionPerformed(evt);
            }
        });

        jPanel6.add(aRadioButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton6ActionPerformed(evt);
            }
        });

        jPanel6.add(bRadioButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton6ActionPerformed(evt);
            }
        });

        jPanel6.add(cRadioButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 6 at 190.
        chanPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 190, -1, -1));

        // The header strip sits above the rows at y 10 and spans 543 pixels.
        titlePanel.setBackground(new java.awt.Color(255, 255, 255));
        titlePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // White header text over the image in jLabel8, at x positions matching the row columns:
        // Source over the device field, I/p near the number label, -10dBu over the input box, the
        // mode title over the three buttons, then -10dBu, O/p and Destination over the output
        // side.
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Source");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        titlePanel.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(44, 5, -1, -1));

        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Destination");
        titlePanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(459, 5, -1, -1));

        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("I/p");
        titlePanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 5, -1, -1));

        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("O/p");
        titlePanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(417, 5, -1, -1));

        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("-10dBu");
        titlePanel.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(154, 5, -1, -1));

        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("-10dBu");
        titlePanel.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 5, -1, -1));

        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Unlink/Device/Insert");
        titlePanel.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(221, 5, -1, -1));

        // The image label is added after the text labels. Swing paints earlier-added children on
        // top, so the white text is drawn over the image rather than hidden by it.
        jLabel8.setIcon(new ImageIcon(getClass().getResource("/xpatch_setup_top.png")));
        titlePanel.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 530, 25));

        chanPanel.add(titlePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 543, -1));

        jPanel13.setBackground(new java.awt.Color(255, 255, 255));
        jPanel13.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel13.add(deviceTextField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel13.setText("13");
        jPanel13.add(deviceLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox13ActionPerformed(evt);
            }
        });

        jPanel13.add(inputCheckBox13, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox13ActionPerformed(evt);
            }
        });

        jPanel13.add(outputCheckBox13, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel13.setText("13");
        jPanel13.add(destLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel13.add(destTextField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton13ActionPerformed(evt);
            }
        });

        jPanel13.add(aRadioButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton13ActionPerformed(evt);
            }
        });

        jPanel13.add(bRadioButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton13ActionPerformed(evt);
            }
        });

        jPanel13.add(cRadioButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 400, -1, -1));

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel2.add(deviceTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel2.setText("2");
        jPanel2.add(deviceLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox2ActionPerformed(evt);
            }
        });

        jPanel2.add(inputCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox2ActionPerformed(evt);
            }
        });

        jPanel2.add(outputCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel2.setText("2");
        jPanel2.add(destLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel2.add(destTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(aRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(bRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(cRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 2 at y 70.
        chanPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, -1, -1));

        jPanel7.setBackground(new java.awt.Color(255, 255, 255));
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel7.add(deviceTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel7.setText("7");
        jPanel7.add(deviceLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox7ActionPerformed(evt);
            }
        });

        jPanel7.add(inputCheckBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox7ActionPerformed(evt);
            }
        });

        jPanel7.add(outputCheckBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel7.setText("7");
        jPanel7.add(destLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel7.add(destTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton7ActionPerformed(evt);
            }
        });

        jPanel7.add(aRadioButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton7ActionPerformed(evt);
            }
        });

        jPanel7.add(bRadioButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton7ActionPerformed(evt);
            }
        });

        jPanel7.add(cRadioButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 220, -1, -1));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.add(deviceTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel1.setText("1");
        jPanel1.add(deviceLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox1ActionPerformed(evt);
            }
        });

        jPanel1.add(inputCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox1ActionPerformed(evt);
            }
        });

        jPanel1.add(outputCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel1.setText("1");
        jPanel1.add(destLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel1.add(destTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(aRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(bRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(cRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        // Channel 1 at y 40, directly under the header.
        chanPanel.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, -1));

        jPanel8.setBackground(new java.awt.Color(255, 255, 255));
        jPanel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel8.add(deviceTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel8.setText("8");
        jPanel8.add(deviceLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox8ActionPerformed(evt);
            }
        });

        jPanel8.add(inputCheckBox8, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox8ActionPerformed(evt);
            }
        });

        jPanel8.add(outputCheckBox8, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel8.setText("8");
        jPanel8.add(destLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel8.add(destTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton8ActionPerformed(evt);
            }
        });

        jPanel8.add(aRadioButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton8ActionPerformed(evt);
            }
        });

        jPanel8.add(bRadioButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton8ActionPerformed(evt);
            }
        });

        jPanel8.add(cRadioButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 250, -1, -1));

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel4.add(deviceTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel4.setText("4");
        jPanel4.add(deviceLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox4ActionPerformed(evt);
            }
        });

        jPanel4.add(inputCheckBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox4ActionPerformed(evt);
            }
        });

        jPanel4.add(outputCheckBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel4.setText("4");
        jPanel4.add(destLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel4.add(destTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton4ActionPerformed(evt);
            }
        });

        jPanel4.add(aRadioButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton4ActionPerformed(evt);
            }
        });

        jPanel4.add(bRadioButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton4ActionPerformed(evt);
            }
        });

        jPanel4.add(cRadioButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, -1, -1));

        jPanel9.setBackground(new java.awt.Color(255, 255, 255));
        jPanel9.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel9.add(deviceTextField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel9.setText("9");
        jPanel9.add(deviceLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox9ActionPerformed(evt);
            }
        });

        jPanel9.add(inputCheckBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox9ActionPerformed(evt);
            }
        });

        jPanel9.add(outputCheckBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel9.setText("9");
        jPanel9.add(destLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel9.add(destTextField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton9ActionPerformed(evt);
            }
        });

        jPanel9.add(aRadioButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton9ActionPerformed(evt);
            }
        });

        jPanel9.add(bRadioButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton9ActionPerformed(evt);
            }
        });

        jPanel9.add(cRadioButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 280, -1, -1));

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.add(deviceTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 100, -1));

        deviceLabel3.setText("3");
        jPanel3.add(deviceLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 2, -1, -1));

        inputCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCheckBox3ActionPerformed(evt);
            }
        });

        jPanel3.add(inputCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(161, 0, -1, -1));

        outputCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputCheckBox3ActionPerformed(evt);
            }
        });

        jPanel3.add(outputCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(369, 0, -1, -1));

        destLabel3.setText("3");
        jPanel3.add(destLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(424, 2, -1, -1));

        jPanel3.add(destTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(443, 0, 100, -1));

        aRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aRadioButton3ActionPerformed(evt);
            }
        });

        jPanel3.add(aRadioButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 0, 25, -1));

        bRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRadioButton3ActionPerformed(evt);
            }
        });

        jPanel3.add(bRadioButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 0, 25, -1));

        cRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cRadioButton3ActionPerformed(evt);
            }
        });

        jPanel3.add(cRadioButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(294, 0, 25, -1));

        chanPanel.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, -1, -1));

        // HTML titles with a fixed 65-pixel cell give each tab the same width and a centred
        // caption.
        jTabbedPane1.addTab("<html><table><tr><td width=65><center>Channels</center></td></tr></table></html>", chanPanel);

        netPanel.setBackground(new java.awt.Color(255, 255, 255));

        ipPanel.setBackground(new java.awt.Color(255, 255, 255));
        ipPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Address labels sit at x 3 in rows 10, 45 and 80; the constructor adds the matching
        // fields at x 83.
        jLabel9.setText("IP Address:");
        ipPanel.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 10, -1, -1));

        jLabel10.setText("Subnet:");
        ipPanel.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 45, -1, -1));

        jLabel12.setText("Gateway:");
        ipPanel.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 80, -1, -1));

        jPanel22.setBackground(new java.awt.Color(255, 255, 255));
        jPanel22.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // When the own-name field loses focus, matchNames runs through ownNameTextFieldFocusLost,
        // like the focus listeners the constructor adds to the channel name fields.
        ownNameTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                ownNameTextFieldFocusLost(evt);
            }
        });

        jPanel22.add(ownNameTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(83, 10, 100, -1));

        xpatchNameLabel.setText("-");
        // Placeholder text; the constructor replaces it with the product name and the one-based
        // unit number.
        jPanel22.add(xpatchNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 10, 101, -1));

        jPanel20.setBackground(new java.awt.Color(255, 255, 255));

        dhcpRadioButton.setText("Use DHCP");
        // Clicking either network radio button only changes the dialog state; nothing is sent
        // until Save.
        dhcpRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dhcpRadioButtonActionPerformed(evt);
            }
        });

        staticRadioButton.setText("Use Static IP settings");
        staticRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                staticRadioButtonActionPerformed(evt);
            }
        });

        // The two radio buttons are stacked vertically with a related gap and left-aligned, and a
        // container gap takes the remaining width.
        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel20Layout.createSequentialGroup()
                .add(jPanel20Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(dhcpRadioButton)
                    .add(staticRadioButton))
                .addContainerGap(329, Short.MAX_VALUE))
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel20Layout.createSequentialGroup()
                .add(dhcpRadioButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(staticRadioButton))
        );

        // dhcpLabel starts with a placeholder, which setIPSettings replaces when the constructor
        // runs it.
        dhcpLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dhcpLabel.setText("-");
        dhcpLabel.setVerticalAlignment(SwingConstants.TOP);

        testButton.setText("Test");
        testButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                testButtonActionPerformed(evt);
            }
        });

        saveIPButton.setText("Save");
        saveIPButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveIPButtonActionPerformed(evt);
            }
        });

        // Instruction text in a larger font, wrapped by HTML within the width the layout gives it.
        jLabel14.setFont(new Font("Tahoma", 0, 17)); // NOI18N
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel14.setText("<html>Click on Save after changing the settings below. To make the changes take affect: Switch the X-Patch off and then on, and restart this software.</html>");
        jLabel14.setVerticalAlignment(SwingConstants.TOP);

        revertIPButton.setText("Revert");
        revertIPButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                revertIPButtonActionPerformed(evt);
            }
        });

        // Network tab layout from top to bottom: name panel (43 high), instructions, DHCP status
        // label (18 high), radio buttons, address panel, then Save and Revert on one baseline. A
        // flexible gap pushes the hidden Test button to the bottom.
        GroupLayout netPanelLayout = new GroupLayout(netPanel);
        netPanel.setLayout(netPanelLayout);
        // Everything is indented 49 pixels. The inner trailing group is not resizable, so ipPanel,
        // the radio panel, dhcpLabel and the instructions share one width taken from their
        // preferred sizes, with jLabel14 asking for 456.
        netPanelLayout.setHorizontalGroup(
            netPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(netPanelLayout.createSequentialGroup()
                .add(49, 49, 49)
                .add(netPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(netPanelLayout.createSequentialGroup()
                        .add(saveIPButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(revertIPButton))
                    .add(testButton)
                    .add(jPanel22, GroupLayout.DEFAULT_SIZE, 501, Short.MAX_VALUE)
                    .add(netPanelLayout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(GroupLayout.LEADING, ipPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, jPanel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, dhcpLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, jLabel14, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)))
                .addContainerGap())
        );
        netPanelLayout.setVerticalGroup(
            netPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(netPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel22, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(jLabel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(26, 26, 26)
                .add(dhcpLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanel20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(33, 33, 33)
                .add(ipPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(49, 49, 49)
                .add(netPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(saveIPButton)
                    .add(revertIPButton))
                .addPreferredGap(LayoutStyle.RELATED, 65, Short.MAX_VALUE)
                .add(testButton)
                .addContainerGap())
        );

        jTabbedPane1.addTab("<html><table><tr><td width=65><center>Network</center></td></tr></table></html>", netPanel);

        midiPanel.setBackground(new java.awt.Color(255, 255, 255));

        enableMidiCheckBox.setText("Enable Midi");
        enableMidiCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enableMidiCheckBoxActionPerformed(evt);
            }
        });
        // midiPanel keeps JPanel's default flow layout, so the check box, label and combo box sit
        // in one row.
        midiPanel.add(enableMidiCheckBox);

        jLabel11.setText("      Channel:");
        midiPanel.add(jLabel11);

        // Entries "1" to "16" sit at indexes 0 to 15. The dialog sends and receives the index, not
        // the label.
        midiChannelComboBox.setModel(new DefaultComboBoxModel(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"}));
        midiChannelComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                midiChannelComboBoxActionPerformed(evt);
            }
        });
        midiPanel.add(midiChannelComboBox);

        jTabbedPane1.addTab("<html><table><tr><td width=65\n><center>Midi</center></td></tr></table></html>", midiPanel);

        jPanel19.setBackground(new java.awt.Color(255, 255, 255));

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel19.add(closeButton);

        // Outer layout: a 23-pixel top gap, then the tabbed pane at a fixed height of 577, then
        // the Close button panel, 562 wide and 39 high.
        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel17Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel19, GroupLayout.PREFERRED_SIZE, 562, GroupLayout.PREFERRED_SIZE)
                    .add(jTabbedPane1))
                .addContainerGap())
        );
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel17Layout.createSequentialGroup()
                .add(23, 23, 23)
                .add(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 577, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel19, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(15, Short.MAX_VALUE))
        );

        // The outer panel fills the content pane from the origin with a fixed height of 660.
        getContentPane().add(jPanel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 660));

        // pack sizes the dialog to this content; since the dialog is not resizable, this is its
        // final size.
        pack();
    }

    /**
     * Each level check box method sends its channel number, the box's new state and xpatchNum. The
     * same pattern repeats for input and output on all sixteen channels.
     */
    private void inputCheckBox1ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(1, getInputCheckBox(1).isSelected(), xpatchNum);
    }

    /**
     * Output counterpart for channel 1.
     */
    private void outputCheckBox1ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(1, getOutputCheckBox(1).isSelected(), xpatchNum); 
    }

    private void inputCheckBox2ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(2, getInputCheckBox(2).isSelected(), xpatchNum);
    }

    private void outputCheckBox2ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(2, getOutputCheckBox(2).isSelected(), xpatchNum);
    }

    private void inputCheckBox3ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(3, getInputCheckBox(3).isSelected(), xpatchNum);
    }

    private void outputCheckBox3ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(3, getOutputCheckBox(3).isSelected(), xpatchNum);
    }

    private void inputCheckBox4ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(4, getInputCheckBox(4).isSelected(), xpatchNum);
    }

    private void outputCheckBox4ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(4, getOutputCheckBox(4).isSelected(), xpatchNum);
    }

    private void inputCheckBox5ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(5, getInputCheckBox(5).isSelected(), xpatchNum);
    }

    private void outputCheckBox5ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(5, getOutputCheckBox(5).isSelected(), xpatchNum); 
    }

    private void inputCheckBox6ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(6, getInputCheckBox(6).isSelected(), xpatchNum);
    }

    private void outputCheckBox6ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(6, getOutputCheckBox(6).isSelected(), xpatchNum);
    }

    private void inputCheckBox7ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(7, getInputCheckBox(7).isSelected(), xpatchNum);
    }

    private void outputCheckBox7ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(7, getOutputCheckBox(7).isSelected(), xpatchNum);
    }

    private void inputCheckBox8ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(8, getInputCheckBox(8).isSelected(), xpatchNum);
    }

    private void outputCheckBox8ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(8, getOutputCheckBox(8).isSelected(), xpatchNum);
    }

    /**
     * Channel 9 input; only the fixed channel number differs from the other level methods.
     */
    private void inputCheckBox9ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(9, getInputCheckBox(9).isSelected(), xpatchNum);
    }

    private void outputCheckBox9ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(9, getOutputCheckBox(9).isSelected(), xpatchNum);
    }

    private void inputCheckBox10ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(10, getInputCheckBox(10).isSelected(), xpatchNum);
    }

    private void outputCheckBox10ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(10, getOutputCheckBox(10).isSelected(), xpatchNum);
    }

    private void inputCheckBox11ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(11, getInputCheckBox(11).isSelected(), xpatchNum);
    }

    private void outputCheckBox11ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(11, getOutputCheckBox(11).isSelected(), xpatchNum);
    }

    private void inputCheckBox12ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(12, getInputCheckBox(12).isSelected(), xpatchNum);
    }

    private void outputCheckBox12ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(12, getOutputCheckBox(12).isSelected(), xpatchNum);
    }

    private void inputCheckBox13ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(13, getInputCheckBox(13).isSelected(), xpatchNum);
    }

    private void outputCheckBox13ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(13, getOutputCheckBox(13).isSelected(), xpatchNum);
    }

    private void inputCheckBox14ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(14, getInputCheckBox(14).isSelected(), xpatchNum);
    }

    private void outputCheckBox14ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(14, getOutputCheckBox(14).isSelected(), xpatchNum);
    }

    private void inputCheckBox15ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(15, getInputCheckBox(15).isSelected(), xpatchNum);
    }

    private void outputCheckBox15ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(15, getOutputCheckBox(15).isSelected(), xpatchNum);
    }

    private void inputCheckBox16ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setInputMinus10Db(16, getInputCheckBox(16).isSelected(), xpatchNum);
    }

    /**
     * Last of the level methods: channel 16 output.
     */
    private void outputCheckBox16ActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setOutputMinus10Db(16, getOutputCheckBox(16).isSelected(), xpatchNum);
    }

    /**
     * Every unlinked button calls changeMode, which sends whatever mode getMode reads now. A click
     * on an already selected button sends the same mode again.
     */
    private void aRadioButton1ActionPerformed(ActionEvent evt) {
        changeMode(1);
    }

    private void aRadioButton2ActionPerformed(ActionEvent evt) {
        changeMode(2);
    }

    private void aRadioButton3ActionPerformed(ActionEvent evt) {
        changeMode(3);
    }

    private void aRadioButton4ActionPerformed(ActionEvent evt) {
        changeMode(4);
    }

    private void aRadioButton5ActionPerformed(ActionEvent evt) {
        changeMode(5);
    }

    private void aRadioButton6ActionPerformed(ActionEvent evt) {
        changeMode(6);
    }

    private void aRadioButton7ActionPerformed(ActionEvent evt) {
        changeMode(7);
    }

    private void aRadioButton8ActionPerformed(ActionEvent evt) {
        changeMode(8);
    }

    private void aRadioButton9ActionPerformed(ActionEvent evt) {
        changeMode(9);
    }

    private void aRadioButton10ActionPerformed(ActionEvent evt) {
        changeMode(10);
    }

    private void aRadioButton11ActionPerformed(ActionEvent evt) {
        changeMode(11);
    }

    private void aRadioButton12ActionPerformed(ActionEvent evt) {
        changeMode(12);
    }

    private void aRadioButton13ActionPerformed(ActionEvent evt) {
        changeMode(13);
    }

    private void aRadioButton14ActionPerformed(ActionEvent evt) {
        changeMode(14);
    }

    private void aRadioButton15ActionPerformed(ActionEvent evt) {
        changeMode(15);
    }

    private void aRadioButton16ActionPerformed(ActionEvent evt) {
        changeMode(16);
    }

    /**
     * Device buttons use the same changeMode path, where getMode maps them to 1.
     */
    private void bRadioButton1ActionPerformed(ActionEvent evt) {
        changeMode(1);
    }

    private void bRadioButton2ActionPerformed(ActionEvent evt) {
        changeMode(2);
    }

    private void bRadioButton3ActionPerformed(ActionEvent evt) {
        changeMode(3);
    }

    private void bRadioButton4ActionPerformed(ActionEvent evt) {
        changeMode(4);
    }

    private void bRadioButton5ActionPerformed(ActionEvent evt) {
        changeMode(5);
    }

    private void bRadioButton6ActionPerformed(ActionEvent evt) {
        changeMode(6);
    }

    private void bRadioButton7ActionPerformed(ActionEvent evt) {
        changeMode(7);
    }

    private void bRadioButton8ActionPerformed(ActionEvent evt) {
        changeMode(8);
    }

    private void bRadioButton9ActionPerformed(ActionEvent evt) {
        changeMode(9);
    }

    private void bRadioButton10ActionPerformed(ActionEvent evt) {
        changeMode(10);
    }

    private void bRadioButton11ActionPerformed(ActionEvent evt) {
        changeMode(11);
    }

    private void bRadioButton12ActionPerformed(ActionEvent evt) {
        changeMode(12);
    }

    private void bRadioButton13ActionPerformed(ActionEvent evt) {
        changeMode(13);
    }

    private void bRadioButton14ActionPerformed(ActionEvent evt) {
        changeMode(14);
    }

    private void bRadioButton15ActionPerformed(ActionEvent evt) {
        changeMode(15);
    }

    private void bRadioButton16ActionPerformed(ActionEvent evt) {
        changeMode(16);
    }

    /**
     * Insert buttons also use changeMode, where getMode maps them to 2.
     */
    private void cRadioButton1ActionPerformed(ActionEvent evt) {
        changeMode(1);
    }

    private void cRadioButton2ActionPerformed(ActionEvent evt) {
        changeMode(2);
    }

    private void cRadioButton3ActionPerformed(ActionEvent evt) {
        changeMode(3);
    }

    private void cRadioButton4ActionPerformed(ActionEvent evt) {
        changeMode(4);
    }

    private void cRadioButton5ActionPerformed(ActionEvent evt) {
        changeMode(5);
    }

    private void cRadioButton6ActionPerformed(ActionEvent evt) {
        changeMode(6);
    }

    private void cRadioButton7ActionPerformed(ActionEvent evt) {
        changeMode(7);
    }

    private void cRadioButton8ActionPerformed(ActionEvent evt) {
        changeMode(8);
    }

    private void cRadioButton9ActionPerformed(ActionEvent evt) {
        changeMode(9);
    }

    private void cRadioButton10ActionPerformed(ActionEvent evt) {
        changeMode(10);
    }

    private void cRadioButton11ActionPerformed(ActionEvent evt) {
        changeMode(11);
    }

    private void cRadioButton12ActionPerformed(ActionEvent evt) {
        changeMode(12);
    }

    private void cRadioButton13ActionPerformed(ActionEvent evt) {
        changeMode(13);
    }

    private void cRadioButton14ActionPerformed(ActionEvent evt) {
        changeMode(14);
    }

    private void cRadioButton15ActionPerformed(ActionEvent evt) {
        changeMode(15);
    }

    private void cRadioButton16ActionPerformed(ActionEvent evt) {
        changeMode(16);
    }

    /**
     * Sends the new MIDI enable state straight away, even while blockUpdate is set, then enables
     * or disables the channel combo to match.
     */
    private void enableMidiCheckBoxActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.setEnableMidi(enableMidiCheckBox.isSelected(), xpatchNum);
        setMidiControlEnables();
    }

    private void midiChannelComboBoxActionPerformed(ActionEvent evt) {
        // Skipped while setMidiChannel or setupPanel change the selection under blockUpdate. A
        // user pick sends the zero-based index, so choosing "10" sends 9.
        if (!blockUpdate)
            xpatchSetupHandler.setMidiChannel(midiChannelComboBox.getSelectedIndex(), xpatchNum);
    }

    /**
     * Rewrites all name fields from the stored values, the same as when a channel name field loses
     * focus.
     */
    private void ownNameTextFieldFocusLost(FocusEvent evt) {
        matchNames();
    }

    /**
     * Records DHCP locally, locks the address fields and marks the tab as edited; the choice
     * reaches the handler only through Save.
     */
    private void dhcpRadioButtonActionPerformed(ActionEvent evt) {
        isDHCP = true;
        ipField.setEnabled(!isDHCP);
        subnetField.setEnabled(!isDHCP);
        gatewayField.setEnabled(!isDHCP);

        saveIPButton.setEnabled(true);
        revertIPButton.setEnabled(true);
    }

    /**
     * Static mode unlocks the address fields and marks the tab as edited.
     */
    private void staticRadioButtonActionPerformed(ActionEvent evt) {
        isDHCP = false;
        ipField.setEnabled(!isDHCP);
        subnetField.setEnabled(!isDHCP);
        gatewayField.setEnabled(!isDHCP);

        saveIPButton.setEnabled(true);
        revertIPButton.setEnabled(true);
    }

    /**
     * Hides the dialog without disposing it, so the caller can show the same instance again with
     * its state.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Checks that every field is filled, asks for confirmation, packs the three addresses into
     * ints and sends them together with the DHCP choice. Save and Revert stay enabled afterwards,
     * and the Revert snapshot is unchanged.
     */
    private void saveIPButtonActionPerformed(ActionEvent evt) {
        // An empty fragment gives no address; nothing is sent and Save stays enabled.
        if (ipField.getIPAddress() == null || subnetField.getIPAddress() == null || gatewayField.getIPAddress() == null) {
            // A modal warning; the method returns before the confirmation is shown.
            new MessageDialog(parentForm, true, "Warning!", "Please fill in every part of the IP settings.").setVisible(true);
            return;
        }
        // The dialog is modal, so setVisible blocks until the user answers and getOk can be read
        // right after.
        ConfirmDialog confirmDialog = new ConfirmDialog(parentForm, true, "Warning!", "<html><center>Changing your IP settings may make your system inoperable if not setup correctly. Are you sure you want to change IP settings?");
        confirmDialog.setVisible(true);

        // Cancel sends nothing and leaves the edits on screen.
        if (confirmDialog.getOk()) {
            int[] segs = new int[4];
            IPAddress address;
            int ipAddr, subnet, gateway;

            address = ipField.getIPAddress();
            segs = address.getSegments();

            // Packs the segments most significant first, the inverse of the unpacking in
            // setIPSettings: 10, 0, 0, 1 gives 0x0A000001. A first segment of 128 or more gives a
            // negative int, which setIPSettings unpacks back to the same octets.
            ipAddr = (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];

            address = subnetField.getIPAddress();
            segs = address.getSegments();
            
            // Same packing for the subnet mask.
            subnet = (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];

            address = gatewayField.getIPAddress();
            segs = address.getSegments();

            // Same packing for the gateway.
            gateway = (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];

            // The addresses are sent even when DHCP is selected, and they are sent before the DHCP
            // flag; both calls carry xpatchNum.
            xpatchSetupHandler.setIP(ipAddr, subnet, gateway, xpatchNum);
            xpatchSetupHandler.setDHCP(isDHCP, xpatchNum);
        }

        confirmDialog = null;
    }

    /**
     * The constructor hides and disables the Test button, so the button cannot trigger this
     * method.
     */
    private void testButtonActionPerformed(ActionEvent evt) {
        xpatchSetupHandler.test(xpatchNum);
    }

    /**
     * Reloads the snapshot recorded by the last setIPSettings call, which also disables Save and
     * Revert again.
     */
    private void revertIPButtonActionPerformed(ActionEvent evt) {
        setIPSettings(originalIsDHCP, originalIpAddr, originalSubnet, originalGateway, originalDHCPFailed);
    }

    // Variables declaration - do not modify
    private javax.swing.JRadioButton aRadioButton1;
    /**
     * Unlinked mode buttons, one per channel, reached through getUnlinkedRadioButton.
     */
    private javax.swing.JRadioButton aRadioButton10;
    private javax.swing.JRadioButton aRadioButton11;
    private javax.swing.JRadioButton aRadioButton12;
    private javax.swing.JRadioButton aRadioButton13;
    private javax.swing.JRadioButton aRadioButton14;
    private javax.swing.JRadioButton aRadioButton15;
    private javax.swing.JRadioButton aRadioButton16;
    private javax.swing.JRadioButton aRadioButton2;
    private javax.swing.JRadioButton aRadioButton3;
    private javax.swing.JRadioButton aRadioButton4;
    private javax.swing.JRadioButton aRadioButton5;
    private javax.swing.JRadioButton aRadioButton6;
    private javax.swing.JRadioButton aRadioButton7;
    private javax.swing.JRadioButton aRadioButton8;
    private javax.swing.JRadioButton aRadioButton9;
    /**
     * Device mode buttons, reached through getDeviceRadioButton.
     */
    private javax.swing.JRadioButton bRadioButton1;
    private javax.swing.JRadioButton bRadioButton10;
    private javax.swing.JRadioButton bRadioButton11;
    private javax.swing.JRadioButton bRadioButton12;
    private javax.swing.JRadioButton bRadioButton13;
    private javax.swing.JRadioButton bRadioButton14;
    private javax.swing.JRadioButton bRadioButton15;
    private javax.swing.JRadioButton bRadioButton16;
    private javax.swing.JRadioButton bRadioButton2;
    private javax.swing.JRadioButton bRadioButton3;
    private javax.swing.JRadioButton bRadioButton4;
    private javax.swing.JRadioButton bRadioButton5;
    private javax.swing.JRadioButton bRadioButton6;
    private javax.swing.JRadioButton bRadioButton7;
    private javax.swing.JRadioButton bRadioButton8;
    private javax.swing.JRadioButton bRadioButton9;
    /**
     * Groups 1 to 16 each hold one channel's three mode buttons; group 17 holds the DHCP and
     * static buttons.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup10;
    private javax.swing.ButtonGroup buttonGroup11;
    private javax.swing.ButtonGroup buttonGroup12;
    private javax.swing.ButtonGroup buttonGroup13;
    private javax.swing.ButtonGroup buttonGroup14;
    private javax.swing.ButtonGroup buttonGroup15;
    private javax.swing.ButtonGroup buttonGroup16;
    private javax.swing.ButtonGroup buttonGroup17;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    private javax.swing.ButtonGroup buttonGroup4;
    private javax.swing.ButtonGroup buttonGroup5;
    private javax.swing.ButtonGroup buttonGroup6;
    private javax.swing.ButtonGroup buttonGroup7;
    private javax.swing.ButtonGroup buttonGroup8;
    private javax.swing.ButtonGroup buttonGroup9;
    /**
     * Insert mode buttons, reached through getInsertRadioButton.
     */
    private javax.swing.JRadioButton cRadioButton1;
    private javax.swing.JRadioButton cRadioButton10;
    private javax.swing.JRadioButton cRadioButton11;
    private javax.swing.JRadioButton cRadioButton12;
    private javax.swing.JRadioButton cRadioButton13;
    private javax.swing.JRadioButton cRadioButton14;
    private javax.swing.JRadioButton cRadioButton15;
    private javax.swing.JRadioButton cRadioButton16;
    private javax.swing.JRadioButton cRadioButton2;
    private javax.swing.JRadioButton cRadioButton3;
    private javax.swing.JRadioButton cRadioButton4;
    private javax.swing.JRadioButton cRadioButton5;
    private javax.swing.JRadioButton cRadioButton6;
    private javax.swing.JRadioButton cRadioButton7;
    private javax.swing.JRadioButton cRadioButton8;
    private javax.swing.JRadioButton cRadioButton9;
    /**
     * Content of the Channels tab: the header strip and the sixteen row panels.
     */
    private javax.swing.JPanel chanPanel;
    private javax.swing.JButton closeButton;
    /**
     * Number labels beside the destination fields; their text is set once in initComponents.
     */
    private javax.swing.JLabel destLabel1;
    private javax.swing.JLabel destLabel10;
    private javax.swing.JLabel destLabel11;
    private javax.swing.JLabel destLabel12;
    private javax.swing.JLabel destLabel13;
    private javax.swing.JLabel destLabel14;
    private javax.swing.JLabel destLabel15;
    private javax.swing.JLabel destLabel16;
    private javax.swing.JLabel destLabel2;
    private javax.swing.JLabel destLabel3;
    private javax.swing.JLabel destLabel4;
    private javax.swing.JLabel destLabel5;
    private javax.swing.JLabel destLabel6;
    private javax.swing.JLabel destLabel7;
    private javax.swing.JLabel destLabel8;
    private javax.swing.JLabel destLabel9;
    /**
     * Destination name fields. The constructor replaces their documents and adds a listener and a
     * focus-loss resync to each.
     */
    private javax.swing.JTextField destTextField1;
    private javax.swing.JTextField destTextField10;
    private javax.swing.JTextField destTextField11;
    private javax.swing.JTextField destTextField12;
    private javax.swing.JTextField destTextField13;
    private javax.swing.JTextField destTextField14;
    private javax.swing.JTextField destTextField15;
    private javax.swing.JTextField destTextField16;
    private javax.swing.JTextField destTextField2;
    private javax.swing.JTextField destTextField3;
    private javax.swing.JTextField destTextField4;
    private javax.swing.JTextField destTextField5;
    private javax.swing.JTextField destTextField6;
    private javax.swing.JTextField destTextField7;
    private javax.swing.JTextField destTextField8;
    private javax.swing.JTextField destTextField9;
    /**
     * Number labels beside the device fields.
     */
    private javax.swing.JLabel deviceLabel1;
    private javax.swing.JLabel deviceLabel10;
    private javax.swing.JLabel deviceLabel11;
    private javax.swing.JLabel deviceLabel12;
    private javax.swing.JLabel deviceLabel13;
    private javax.swing.JLabel deviceLabel14;
    private javax.swing.JLabel deviceLabel15;
    private javax.swing.JLabel deviceLabel16;
    private javax.swing.JLabel deviceLabel2;
    private javax.swing.JLabel deviceLabel3;
    private javax.swing.JLabel deviceLabel4;
    private javax.swing.JLabel deviceLabel5;
    private javax.swing.JLabel deviceLabel6;
    private javax.swing.JLabel deviceLabel7;
    private javax.swing.JLabel deviceLabel8;
    private javax.swing.JLabel deviceLabel9;
    /**
     * Device name fields, with the same replaced documents and listeners as the destination
     * fields.
     */
    private javax.swing.JTextField deviceTextField1;
    private javax.swing.JTextField deviceTextField10;
    private javax.swing.JTextField deviceTextField11;
    private javax.swing.JTextField deviceTextField12;
    private javax.swing.JTextField deviceTextField13;
    private javax.swing.JTextField deviceTextField14;
    private javax.swing.JTextField deviceTextField15;
    private javax.swing.JTextField deviceTextField16;
    private javax.swing.JTextField deviceTextField2;
    private javax.swing.JTextField deviceTextField3;
    private javax.swing.JTextField deviceTextField4;
    private javax.swing.JTextField deviceTextField5;
    private javax.swing.JTextField deviceTextField6;
    private javax.swing.JTextField deviceTextField7;
    private javax.swing.JTextField deviceTextField8;
    private javax.swing.JTextField deviceTextField9;
    /**
     * Shows the DHCP failure notice or nothing, as set by setIPSettings.
     */
    private javax.swing.JLabel dhcpLabel;
    private javax.swing.JRadioButton dhcpRadioButton;
    /**
     * Its state decides, through setMidiControlEnables, whether the MIDI combo is enabled.
     */
    private javax.swing.JCheckBox enableMidiCheckBox;
    /**
     * Input level boxes, read by getChanId and the input level methods.
     */
    private javax.swing.JCheckBox inputCheckBox1;
    private javax.swing.JCheckBox inputCheckBox10;
    private javax.swing.JCheckBox inputCheckBox11;
    private javax.swing.JCheckBox inputCheckBox12;
    private javax.swing.JCheckBox inputCheckBox13;
    private javax.swing.JCheckBox inputCheckBox14;
    private javax.swing.JCheckBox inputCheckBox15;
    private javax.swing.JCheckBox inputCheckBox16;
    private javax.swing.JCheckBox inputCheckBox2;
    private javax.swing.JCheckBox inputCheckBox3;
    private javax.swing.JCheckBox inputCheckBox4;
    private javax.swing.JCheckBox inputCheckBox5;
    private javax.swing.JCheckBox inputCheckBox6;
    private javax.swing.JCheckBox inputCheckBox7;
    private javax.swing.JCheckBox inputCheckBox8;
    private javax.swing.JCheckBox inputCheckBox9;
    /**
     * Holds the address labels and, once the constructor has run, the three IP fields.
     */
    private javax.swing.JPanel ipPanel;
    /**
     * Header and Network tab labels; jLabel8 carries the header image and jLabel14 the
     * instructions.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Row panels 1 to 16 hold one channel each. jPanel17 is the outer panel, jPanel19 holds Close,
     * jPanel20 the network radio buttons and jPanel22 the own-name row.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel19;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    /**
     * Its tab index order is Channels, Network, Midi, which the constructor relies on when setting
     * the icon.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Its selected index is the zero-based MIDI channel sent to and received from the caller.
     */
    private javax.swing.JComboBox midiChannelComboBox;
    private javax.swing.JPanel midiPanel;
    private javax.swing.JPanel netPanel;
    /**
     * Output level boxes, read by getChanId and the output level methods.
     */
    private javax.swing.JCheckBox outputCheckBox1;
    private javax.swing.JCheckBox outputCheckBox10;
    private javax.swing.JCheckBox outputCheckBox11;
    private javax.swing.JCheckBox outputCheckBox12;
    private javax.swing.JCheckBox outputCheckBox13;
    private javax.swing.JCheckBox outputCheckBox14;
    private javax.swing.JCheckBox outputCheckBox15;
    private javax.swing.JCheckBox outputCheckBox16;
    private javax.swing.JCheckBox outputCheckBox2;
    private javax.swing.JCheckBox outputCheckBox3;
    private javax.swing.JCheckBox outputCheckBox4;
    private javax.swing.JCheckBox outputCheckBox5;
    private javax.swing.JCheckBox outputCheckBox6;
    private javax.swing.JCheckBox outputCheckBox7;
    private javax.swing.JCheckBox outputCheckBox8;
    private javax.swing.JCheckBox outputCheckBox9;
    /**
     * Own-name field, with its replaced document and focus-loss resync.
     */
    private javax.swing.JTextField ownNameTextField;
    /**
     * Revert and Save are enabled by any IP edit or network radio click, and disabled again by
     * setIPSettings and setupPanel.
     */
    private javax.swing.JButton revertIPButton;
    private javax.swing.JButton saveIPButton;
    private javax.swing.JRadioButton staticRadioButton;
    /**
     * Hidden and disabled by the constructor.
     */
    private javax.swing.JButton testButton;
    private javax.swing.JPanel titlePanel;
    /**
     * Shows the product name and the one-based unit number set in the constructor.
     */
    private javax.swing.JLabel xpatchNameLabel;
    // End of variables declaration
}
