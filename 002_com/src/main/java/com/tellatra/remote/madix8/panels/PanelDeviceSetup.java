/*
 * Edits the devices of one MADIX8 unit. The constructor loads the unit's devices into the table
 * model, listens to each device and to the model, attaches the table's popup menu, and starts a
 * new device. The editor always works on m_Device. That is either a fresh unsaved device, with
 * m_Original null, or a clone of the stored device selected in the table, with m_Original set to
 * that device. Save writes m_Device to the unit and puts it into the table. The status label text
 * doubles as the unsaved-changes flag, which checkForUnsavedDevice reads before New or a table
 * selection discards the edits.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.DeviceDataModel;
import com.tellatra.remote.base.HelperTextClass;
import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.events.DeviceListener;
import com.tellatra.remote.base.events.DeviceNameEvent;
import com.tellatra.remote.common.controls.ChannelButton;
import com.tellatra.remote.common.data.ChannelData;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.WarningDialog;
import com.tellatra.remote.madix8.RemoteForm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The Devices page: the unit's devices in a table (rename and delete from its menu), and an editor
 * for one device: name, type (source, I/O, destination), MADI port and the state of its 64
 * channels. New starts an unsaved device; Save stores it on the unit.
 */
public class PanelDeviceSetup extends JPanel implements DeviceListener {

    /**
     * The index order matches cmbType, whose selected index is saved as the device type.
     */
    private static final String[] TYPES = {"Source", "I/O", "Destination"};
    private MADIX8 m_MadiX8;
    private RemoteForm m_MainForm;
    /**
     * The device in the editor; for a stored device this is a copy until Save replaces the table
     * row with it.
     */
    private Device m_Device;
    private Device m_Original;
    /**
     * True while edit fills the controls, so their change events do not mark the device changed.
     */
    private boolean m_Loading;
    private DeviceDataModel m_Model = new DeviceDataModel();
    private JTable deviceTable = new JTable(m_Model);
    private JTextField txtDeviceName = new JTextField();
    private JComboBox<String> cmbType = new JComboBox<String>(TYPES);
    private JComboBox<String> cmbPort = new JComboBox<String>();
    private JLabel lblTypeIcon = new JLabel();
    private JLabel lblStatus = new JLabel(" ");
    private JButton btnNewDevice = new JButton("New");
    private JButton btnSaveDevice = new JButton("Save");
    /**
     * Four rows of 16 channel buttons, one per input channel.
     */
    private JPanel panelChannels = new JPanel(new GridLayout(4, 16, 2, 2));
    private PanelPageButtons panelPageButtonsControl = new PanelPageButtons();

    public PanelDeviceSetup(PanelPaths aPaths, RemoteForm aForm, MADIX8 aMadiX8) {
        m_MadiX8 = aMadiX8;
        m_MainForm = aForm;
        aPaths.setDevicePanel(this);
        initComponents();
        for (Device dev : m_MadiX8.getDeviceList()) {
            // Null entries in the unit's list are skipped.
            if (dev != null) {
                m_Model.add(dev);
                dev.addDeviceListener(this);
            }
        }
        m_Model.addDeviceListener(this);
        PopUpMenuPanelForTable popUpForTable = new PopUpMenuPanelForTable(deviceTable, aForm, aMadiX8, this);
        m_MadiX8.addUserListener(popUpForTable);
        // Runs last, so the page opens on an unsaved new device.
        newDevice();
    }

    public PanelPageButtons getPageButtonsControl() {
        return panelPageButtonsControl;
    }

    private void initComponents() {
        setOpaque(false);
        setLayout(new AbsoluteLayout());
        Font font = new Font("Arial", Font.PLAIN, 12);
        btnNewDevice.setFont(font);
        btnNewDevice.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnSaveDevice.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnNewDevice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!checkForUnsavedDevice()) {
                    // Cleared first, so no stored device stays selected while a new one is edited.
                    deviceTable.clearSelection();
                    newDevice();
                }
            }
        });
        add(btnNewDevice, new AbsoluteConstraints(29, 4, 60, 23));
        btnSaveDevice.setFont(font);
        btnSaveDevice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveDevice();
            }
        });
        add(btnSaveDevice, new AbsoluteConstraints(94, 4, 60, 23));

        deviceTable.setFont(font);
        deviceTable.setBackground(new Color(230, 230, 230));
        deviceTable.setSelectionBackground(new Color(60, 60, 60));
        deviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        deviceTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                Device dev = (Device) m_Model.get(deviceTable.getSelectedRow());
                // Ignores events that are still adjusting and clicks on the device already being
                // edited. When checkForUnsavedDevice returns true, the current editor stays as it
                // is.
                if (!e.getValueIsAdjusting() && dev != null && !dev.equals(m_Original) && !checkForUnsavedDevice()) {
                    showDevice(dev);
                    int row = m_Model.getRow(dev);
                    deviceTable.getSelectionModel().setSelectionInterval(row, row);
                }
            }
        });
        add(new JScrollPane(deviceTable), new AbsoluteConstraints(2, 32, 190, 397));

        add(label("Device name"), new AbsoluteConstraints(220, 40, 100, 20));
        txtDeviceName.setFont(font);
        txtDeviceName.addKeyListener(new java.awt.event.KeyAdapter() {
            // Typing marks the device changed; the setText in edit fires no key events, so loading
            // does not.
            public void keyTyped(java.awt.event.KeyEvent e) {
                deviceChanged();
            }
        });
        add(txtDeviceName, new AbsoluteConstraints(320, 40, 200, 22));
        add(label("Type"), new AbsoluteConstraints(220, 70, 100, 20));
        cmbType.setFont(font);
        add(cmbType, new AbsoluteConstraints(320, 70, 160, 22));
        add(lblTypeIcon, new AbsoluteConstraints(490, 66, 30, 30));
        add(label("MADI port"), new AbsoluteConstraints(220, 100, 100, 20));
        // Items MADI A to MADI H take indices 0 to 7, which is the port value stored on the
        // device.
        for (char port = 'A'; port <= 'H'; port++) {
            cmbPort.addItem("MADI " + port);
        }
        cmbPort.setFont(font);
        add(cmbPort, new AbsoluteConstraints(320, 100, 160, 22));
        ActionListener changed = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deviceChanged();
            }
        };
        // These also fire on setSelectedIndex in edit, which m_Loading suppresses.
        cmbType.addActionListener(changed);
        cmbPort.addActionListener(changed);
        add(label("Status |"), new AbsoluteConstraints(720, 4, 50, 23));
        lblStatus.setFont(new Font("Arial", Font.BOLD, 12));
        add(lblStatus, new AbsoluteConstraints(770, 4, 70, 23));

        // a click on a channel's label is passed on to this panel (ChannelButton.redispatchMouseEvent)
        panelChannels.setOpaque(false);
        panelChannels.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Clicks passed on from a channel label land here, and getComponentAt finds the
                // button under the point.
                Component comp = panelChannels.getComponentAt(e.getPoint());
                if (comp instanceof ChannelButton) {
                    ((ChannelButton) comp).switchState();
                }
            }
        });
        // 16 columns of 38 pixels and 4 rows of 39 pixels give 608 by 156.
        add(panelChannels, new AbsoluteConstraints(220, 140, 16 * 38, 4 * 39));

        add(panelPageButtonsControl, new AbsoluteConstraints(410, 433, -1, -1));
        JLabel background = new JLabel(ImageLoader.getInstance().getNormalPathBG());
        // Added last, so it paints behind all other controls.
        add(background, new AbsoluteConstraints(0, 0, 999, 467));
    }

    private static JLabel label(String aText) {
        JLabel label = new JLabel(aText);
        label.setFont(new Font("Arial", Font.PLAIN, 12));
        label.setForeground(HelperTextClass.WHITE_COLOR);
        return label;
    }

    /** Starts an unsaved device with a name no stored device has. */
    private void newDevice() {
        Device dev = new Device(true);
        int n = 1;
        // Counts up while getRow finds a row for a probe device carrying only the name. With rows
        // found for New Device 1 and New Device 2, the name becomes New Device 3.
        while (m_Model.getRow(deviceNamed("New Device " + n)) >= 0) {
            n++;
        }
        dev.setName("New Device " + n);
        // Null marks the device as new: checkForUnsavedDevice then never asks, and saveDevice adds
        // a row instead of replacing one.
        m_Original = null;
        edit(dev);
        // A new device starts as changed, so it reads as not yet stored.
        setStatus(HelperTextClass.STATUS_CHANGED, Color.RED);
    }

    private static Device deviceNamed(String aName) {
        Device dev = new Device();
        dev.setName(aName);
        return dev;
    }

    /** Edits a copy of a stored device; the copy keeps its id, so paths still find it. */
    private void showDevice(Device aDevice) {
        Device copy = (Device) aDevice.clone();
        copy.setDeviceId(aDevice.getDeviceId());
        m_Original = aDevice;
        // Edits go to the copy, so the stored device and its row change only on Save.
        edit(copy);
        setStatus(HelperTextClass.STATUS_LOADED, Color.YELLOW);
    }

    private void edit(Device aDevice) {
        m_Loading = true;
        m_Device = aDevice;
        txtDeviceName.setText(aDevice.getName());
        // Types above 2 are shown as Destination; a type of 5 gives index 2.
        cmbType.setSelectedIndex(Math.min(aDevice.getDeviceType(), 2));
        cmbPort.setSelectedIndex(aDevice.getPort());
        // The previous device's buttons are removed before one button is made for each input
        // channel.
        panelChannels.removeAll();
        // Starts at 64 channels when the port's IO mode is 1 and at 56 otherwise, then halves once
        // per 2 of sample rate, using integer division. IO mode 1 at rate 2 gives 64 >> 1 = 32,
        // and another mode at rate 4 gives 56 >> 2 = 14.
        int available = (m_MadiX8.getIOModeFromMadiPort(aDevice.getPort()) == 1 ? 64 : 56) >> (m_MadiX8.getSampleRate() / 2);
        for (ChannelData channel : aDevice.getInputChannels()) {
            ChannelButton button = new ChannelButton(channel);
            button.setAvailableChannels(available);
            button.addDeviceListener(this);
            panelChannels.add(button);
        }
        // Needed because children were replaced on a panel that may already be showing.
        panelChannels.revalidate();
        panelChannels.repaint();
        showTypeIcon();
        m_Loading = false;
    }

    private void showTypeIcon() {
        int type = cmbType.getSelectedIndex();
        lblTypeIcon.setIcon(type == Device.SOURCE ? ImageLoader.getInstance().getDeviceTypeSource()
                : type == Device.IO ? ImageLoader.getInstance().getDeviceTypeIO() : ImageLoader.getInstance().getDeviceTypeDest());
    }

    private void deviceChanged() {
        if (!m_Loading) {
            showTypeIcon();
            setStatus(HelperTextClass.STATUS_CHANGED, Color.RED);
        }
    }

    private void setStatus(String aStatus, Color aColor) {
        lblStatus.setText(aStatus);
        lblStatus.setForeground(aColor);
    }

    /** True when the caller must not go on: the user cancelled, or saving failed. */
    private boolean checkForUnsavedDevice() {
        // Only edits to a stored device prompt; a new device that was never saved is dropped
        // without asking.
        if (!lblStatus.getText().equals(HelperTextClass.STATUS_CHANGED) || m_Original == null) {
            return false;
        }
        int answer = WarningDialog.getValue(m_MainForm, HelperTextClass.UNSAVED_DEVICE, "Yes", "No", "Cancel");
        // CANCEL (-1) stops the caller, and NO (0) lets the caller go on and lose the edits. YES
        // (1) saves, and stops the caller only if saving fails.
        return answer == -1 || (answer == 1 && !saveDevice());
    }

    /** Stores the edited device on the unit; a new name for a stored device renames it. */
    private boolean saveDevice() {
        String name = txtDeviceName.getText().trim();
        // Checked after trimming, so "   " and ".mix" are both refused and the editor keeps the
        // edits.
        if (name.isEmpty() || name.startsWith(".")) {
            ErrorDialog.getValue(m_MainForm, "<HTML><P>Please give the device a name that does not start with '.'</P></HTML>");
            return false;
        }
        m_Device.setName(name);
        m_Device.setDeviceType(cmbType.getSelectedIndex());
        m_Device.setPort(cmbPort.getSelectedIndex());
        // Only input channels have buttons, so each output channel takes the state of the input
        // channel at the same index.
        for (int i = 0; i < m_Device.getInputChannels().size(); i++) {
            m_Device.getOutputChannels().get(i).setState(m_Device.getInputChannels().get(i).getState());
        }
        try {
            // Stored under the new name before the old name is deleted, so a failed save leaves
            // the stored device in place.
            m_MadiX8.saveDevice(name, m_Device);
            if (m_Original != null && !m_Original.getName().equals(name)) {
                m_MadiX8.deleteDevice(m_Original.getName());
            }
            // Uses the row of the stored original when there is one. For a new device the row is
            // looked up, and when none is found the device is appended.
            int row = m_Model.getRow(m_Original != null ? m_Original : m_Device);
            if (row >= 0) {
                // The edited copy takes the original's row and becomes the stored device.
                m_Model.replaceElement(m_Device, row);
                m_Model.fireTableRowsUpdated(row, row);
            } else {
                m_Model.add(m_Device);
                row = m_Model.getRow(m_Device);
            }
            m_Device.addDeviceListener(this);
            // Reloads a fresh copy, so further edits do not touch the stored device. This sets the
            // status to loaded, which the next lines replace with saved.
            showDevice(m_Device);
            // The selected row now holds m_Original itself, so the table's selection listener does
            // not reload it.
            deviceTable.getSelectionModel().setSelectionInterval(row, row);
            setStatus(HelperTextClass.STATUS_SAVED, Color.GREEN);
            return true;
        } catch (Exception ex) {
            // Covers a failed save or delete. It is reported and false is returned, so
            // checkForUnsavedDevice keeps the caller from going on.
            ErrorDialog.getValue(m_MainForm, "<HTML><P>Saving device " + name + " failed.<BR>" + ex.getMessage() + "</P></HTML>");
            return false;
        }
    }

    /** A device renamed in the table is stored under its new name and removed under the old. */
    public void DeviceNameChanged(DeviceNameEvent e) {
        try {
            // Saved under the new name first and the old name removed after, as in saveDevice.
            m_MadiX8.saveDevice(e.getNewName(), e.getDevice());
            m_MadiX8.deleteDevice(e.getOldName());
            // An identity check: when the renamed device is the one being edited, the editor
            // reloads it with its new name and drops unsaved edits.
            if (e.getDevice() == m_Original) {
                showDevice(m_Original);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(m_MainForm, "Renaming " + e.getOldName() + " to " + e.getNewName() + " failed \n" + ex.getMessage());
        }
    }

    public void DeviceDeleted(Device aDevice) {
        if (aDevice.equals(m_Original)) {
            // When the device in the editor is deleted, the editor moves to a new device.
            newDevice();
        }
    }

    public void DeviceAdded(Device aDevice) {
    }

    public void DeviceSaved(Device aDevice) {
    }

    /** A channel was switched on or off. */
    public void DeviceChanged() {
        // Goes through deviceChanged, so a channel change reported while edit is loading is
        // ignored like changes to the other controls.
        deviceChanged();
    }
}
