/*
 * Shows the unit's routing presets in a table and the paths of one current preset as a grid of
 * path buttons, and handles loading, previewing, applying, saving, renaming and creating presets
 * and adding or deleting paths. Presets and devices come from the MADIX8 object, and showPreset
 * turns the chosen Preset into MadiPathButton objects. m_CurrentPreset and m_PreviewMode are
 * shared by most methods, and the status label text "Changed" serves as the unsaved-changes flag.
 * The constructor must call initComponents, then setupGUI, then loadPresetTable, because each step
 * uses the widgets or the table model set up by the one before it.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.PresetDataModel;
import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.ConfigListener;
import com.tellatra.remote.base.events.PathChangedEvent;
import com.tellatra.remote.base.events.PathChangedListener;
import com.tellatra.remote.base.events.PresetEvent;
import com.tellatra.remote.base.events.PresetListener;
import com.tellatra.remote.base.events.PresetNameEvent;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;
import com.tellatra.remote.common.controls.MadiPathButton;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.PathData;
import com.tellatra.remote.common.data.Preset;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.WarningDialog;
import com.tellatra.remote.controllers.PresetController;
import com.tellatra.remote.madix8.RemoteForm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;

import net.miginfocom.swing.MigLayout;

/**
 * Listens to four event sources. It is registered as a config and restore-backup listener on the
 * unit, as a preset listener on the PresetController and on the table model, and as a path-changed
 * listener on the PathData of every path button it shows.
 */
public class PanelPaths extends JPanel implements UserListener, PresetListener, ConfigListener, PathChangedListener {

    /**
     * Source of the preset list, device list, logged-in user and write permission. Every save,
     * delete and load of a preset goes through it.
     */
    private MADIX8 m_MadiX8;
    private PanelDeviceSetup pnlDeviceSetup;
    /** The popup of each path button, kept to unregister it from the unit with the button. */
    private final HashMap<MadiPathButton, PopUpMenuPanelForPathButton> m_PathPopups = new HashMap<MadiPathButton, PopUpMenuPanelForPathButton>();

    public MADIX8 getMadiX8() {
        return m_MadiX8;
    }

    public PanelPageButtons getPageButtonsControl() {
        return panelPageButtonsControl;
    }

    public JPanel getPanelPathButtons() {
        return panelPathButtons;
    }

    public void setDevicePanel(PanelDeviceSetup aPanel) {
        this.pnlDeviceSetup = aPanel;
    }
    private RemoteForm m_MainForm;
    /**
     * Created with the panel. The constructor hands it this panel as preset listener, the unit and
     * the panel before any preset is loaded. After that, every load, apply, cancel and new preset
     * passes the resulting preset to it through setPreset.
     */
    private PresetController pc = new PresetController();
    /**
     * Together with m_DestinationDevices, filled by setupDeviceLists from the device types. These
     * same Vector objects are passed to every path button, and setupDeviceLists clears and refills
     * them instead of creating new ones.
     */
    private Vector<Device> m_SourceDevices;
    private Vector<Device> m_DestinationDevices;
    /**
     * Preset whose paths are on screen, and the one path additions, deletions and saves act on.
     * Load, preview, apply, cancel, new preset and save all replace it. It stays null if the
     * constructor's active-preset load returns null.
     */
    private Preset m_CurrentPreset;
    /**
     * True only between previewPreset and Cancel or Apply. While true, showPreset leaves devices
     * inactive and does not count missing devices as errors, and UserChanged uses it to decide
     * whether Apply is enabled for an admin.
     */
    private boolean m_PreviewMode;
    /**
     * Change listeners taken off the lock checkbox when a user without admin rights, or no user,
     * is reported. They are added back when an admin logs in. The field is null until the first
     * removal, which is why the restore loop checks for null.
     */
    private ChangeListener[] m_chkLockAllPathListeners;
    private MouseListener[] m_lblLockAllPathListeners;
    private MouseListener[] m_SourceSplittingListeners;

    /**
     * Creates new form PanelPaths
     */
    public PanelPaths(RemoteForm aMainForm, MADIX8 aMadi) {

        // UIManager defaults are global to the application, so this light grey for disabled label
        // text and the black shadow apply to labels everywhere that the look and feel reads these
        // keys, not only on this panel.
        UIManager.put("Label.disabledForeground", new Color(228, 228, 228));
        UIManager.put("Label.disabledShadow", Color.BLACK);

        // Every widget field is null until this runs, and setupGUI and loadPresetTable below use
        // those fields.
        initComponents();
        // All setup after the widgets are built shares one try. If any step throws, the exception
        // is logged and the remaining steps are skipped, so the panel may lack a current preset or
        // its unit listeners.
        try {
            m_MadiX8 = aMadi;
            m_MainForm = aMainForm;
            // Installs the PresetDataModel. loadPresetTable casts the table model to that type.
            // Swapping the two calls would meet the DefaultTableModel from initComponents and
            // throw a ClassCastException.
            setupGUI();
            loadPresetTable();
            // Fills the device lists and the controller's devices. showPreset needs these when it
            // looks up each path's devices by ID.
            setupDeviceLists();
            spPaths.getViewport().setOpaque(false);
            spPaths.setViewportBorder(null);
            pc.addPresetListener(this);
            pc.setMadiX8(aMadi);
            pc.setPanel(this);
            // *********************************************************************************
            // If the layout supports it, get the active preset from the unit,
            // load it into the view and set it as the current preset
            // *********************************************************************************
            if (this.m_MadiX8.hasDefaultPreset()) {
                // If loadActivePreset returns null, nothing is shown and m_CurrentPreset stays
                // null.
                m_CurrentPreset = pc.loadActivePreset(true);
                if (m_CurrentPreset != null) {
                    this.showPreset(m_CurrentPreset);
                    this.pc.setPreset(m_CurrentPreset);
                }
            } else {
                // Without a default preset on the unit, an empty preset named Active with number 0
                // becomes current, so paths added by the user have a preset to go into.
                m_CurrentPreset = new Preset("Active", 0);
                this.pc.setPreset(m_CurrentPreset);
            }
            // Registered only after the initial preset is in place, so a restore handled by
            // ConfigChanged starts from a fully built panel.
            m_MadiX8.addConfigListener(this);
            m_MadiX8.addRestoreBackupListener(this);
        } catch (Exception ex) {
            Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, "Initialise PanelPaths", ex);
        }
    }

    /**
     * Appends every preset the unit lists to the table model, sorts the rows, installs the cell
     * editor used for renaming, and registers this panel for name-change events. It never clears
     * the model first. ConfigChanged depends on setupGUI having installed a fresh, empty model
     * just before calling it.
     */
    private void loadPresetTable() {
        PresetDataModel model = (PresetDataModel) this.presetTable.getModel();

        // getPresetList is called again on each pass. A preset that throws while being read or
        // added is logged and skipped, and the rest are still added.
        for (int i = 0; i < this.m_MadiX8.getPresetList().size(); i++) {
            Preset pres;
            try {
                pres = this.m_MadiX8.getPresetList().get(i);
                ((PresetDataModel) this.presetTable.getModel()).add(pres);
            } catch (Exception ex) {
                Logger.getLogger(PanelPaths.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // The model's raw data Vector is sorted in place with the model's own ColumnSorter on
        // column 0. fireTableStructureChanged then makes the table reread both columns and rows in
        // the new order.
        Vector data = model.getDataVector();

        Collections.sort(data, ((PresetDataModel) (presetTable.getModel())).new ColumnSorter(0, true));
        model.fireTableStructureChanged();

        // This editor decides when a preset name cell may be edited. A rename finishes through the
        // model's preset listener, which reaches PresetNameChanged.
        presetTable.setDefaultEditor(Object.class, new DefaultCellEditor(new JTextField()) {
            @Override
            public boolean isCellEditable(EventObject e) {

                // A mouse edit starts only on a single click on the row that is already selected.
                // Example: row 3 selected, single click on row 3 gives 3 == 3 with count 1, so
                // editing starts. A click on row 5 only selects it. A double click has count 2, so
                // it never edits and is left to presetTableMouseClicked to load the preset.
                if (e instanceof MouseEvent) {
                    int count = ((MouseEvent) e).getClickCount();
                    Point p = ((MouseEvent) e).getPoint();
                    int previousRow = presetTable.getSelectedRow();
                    int selectedRow = presetTable.rowAtPoint(p);
                    return previousRow == selectedRow && count == 1;
                }
                // Events that are not mouse clicks, such as typing, start an edit as long as the
                // selected row index is below the number of presets in the model.
                if (presetTable.getSelectedRow() < ((PresetDataModel) presetTable.getModel()).getDataVector().size()) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                    int row, int column) {
                // The editor text is filled from the cell value's toString. A null value leaves
                // whatever text the superclass editor put there.
                JTextField editor = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
                if (value != null) {
                    editor.setText(value.toString());
                }
                return editor;
            }
        });

        ((PresetDataModel) this.presetTable.getModel()).addPresetListener(this);
        this.presetTable.getTableHeader().setUpdateTableInRealTime(true);
        this.presetTable.getTableHeader().setReorderingAllowed(true);
    }

    /**
     * Rebuilds both device lists and the controller's devices from the unit's current device list.
     * It is synchronized on the panel, like ConfigChanged, which calls it during a restore.
     */
    synchronized private void setupDeviceLists() {
        if (m_SourceDevices == null) {
            m_SourceDevices = new Vector<>();
        } else {
            // Cleared instead of replaced, so path buttons that already hold these Vector objects
            // see the refilled contents.
            m_SourceDevices.clear();
        }
        if (m_DestinationDevices == null) {
            m_DestinationDevices = new Vector<>();
        } else {
            m_DestinationDevices.clear();
        }
        // The controller's devices are cleared and then re-added in the loop, so they match the
        // unit's list exactly.
        pc.clearDevices();
        // Null entries are skipped. A device with a type other than 0, 1 or 2 still goes to the
        // controller but joins neither list, so no path button offers it.
        for (Device dev : m_MadiX8.getDeviceList()) {
            if (dev != null) {
                pc.addDevice(dev);
                switch (dev.getDeviceType()) {
                    case 0:
                        // Source Only
                        m_SourceDevices.add(dev);
                        break;
                    case 1:
                        // Source and Destination
                        m_SourceDevices.add(dev);
                        m_DestinationDevices.add(dev);
                        break;
                    case 2:
                        //Destination only
                        m_DestinationDevices.add(dev);
                        break;
                }
            }
        }

    }

    /**
     * Replaces all path buttons with one per path of aPreset. Returns false if an exception
     * occurs, or, outside preview, if any path's source or destination device cannot be found. For
     * a preset with no paths it only clears the buttons and returns true, leaving the name, status
     * and m_CurrentPreset unchanged.
     */
    public boolean showPreset(Preset aPreset) {
        try {
            Iterator it = aPreset.getPaths().iterator();
            boolean noError = true;
            // Old buttons are unregistered from the unit and their paths before new ones are made,
            // so removed buttons stop receiving events.
            this.removeAllPathButtons();
            if (!aPreset.getPaths().isEmpty()) {
                PathData thisPath;
                while (it.hasNext()) {
                    thisPath = (PathData) it.next();
                    MadiPathButton newPath = new MadiPathButton(pc, thisPath, this.m_MadiX8);
                    newPath.setSourceDeviceList(this.m_SourceDevices);
                    newPath.setDestinationDeviceList(this.m_DestinationDevices);
                    // Devices are looked up by the IDs stored in the path. A null result is still
                    // set on the button, so a path whose device is gone still gets a button.
                    Device destDevice = pc.getDestinationDevice(thisPath.getDestDeviceID());
                    Device srcDevice = pc.getSourceDevice(thisPath.getSourceDeviceID());
                    newPath.setDestinationDevice(destDevice);
                    newPath.setSourceDevice(srcDevice);
                    // Devices are marked active only for a preset that is really applied. A
                    // preview only shows the routing, so it neither activates devices nor counts
                    // missing devices as errors.
                    if (!this.m_PreviewMode) {
                        if (destDevice != null) {
                            destDevice.setActive(true);
                        } else {
                            noError = false;
                        }
                        if (srcDevice != null) {
                            srcDevice.setActive(true);
                        } else {
                            noError = false;
                        }
                    }
                    // addNewPath registers the button and its popup. The controller then adjusts
                    // device availability against the whole preset, once per path, as each button
                    // is added.
                    this.addNewPath(newPath);
                    pc.adjustAvailabilityDevices(newPath, aPreset);
                }
                if (!noError) {
                    Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, "Loading preset incomplete ! Some paths could not be made because some devices are no longer available.");
                    m_PreviewMode = false;
                }
                this.txtPresetName.setText(aPreset.getName());
                // During preview, the Cancel and Apply buttons are left as previewPreset sets
                // them. Otherwise both are disabled.
                if (!m_PreviewMode) {
                    btnCancelPreview.setEnabled(false);
                    btnApplyPreview.setEnabled(false);
                }
                // This sets yellow "Loaded" even during a preview. previewPreset overwrites it
                // with "Preview" after this returns true.
                lblStatus.setText("Loaded");
                lblStatus.setForeground(Color.YELLOW);
                this.m_CurrentPreset = aPreset;
            }
            this.panelPathButtons.repaint();
            return noError;
        } catch (Exception ex) {
            ErrorDialog.getValue(m_MainForm, "<HTML><P>Loading preset failed !"
                    + "<BR> Some paths could not be made because some devices are no longer available."
                    + "</P></HTML>");
            Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, "Loading preset incomplete !"
                    + "  Some paths could not be made because some devices are no longer available.");
        }
        return false;
    }

    /**
     * Applies a preset to the unit: the controller queues all its routes, takes it as the current
     * preset and saves it as the active preset, and then the panel shows it. Returns true once
     * these calls finish, whatever showPreset reports. Returns false, after an error dialog naming
     * the preset, if any step throws.
     */
    public boolean loadPreset(Preset aPreset) {
        try {
            this.pc.SetAllRoutingQueries(aPreset);
            this.pc.setPreset(aPreset);
            this.pc.saveActivePreset();

            this.showPreset(aPreset);
            btnCancelPreview.setEnabled(false);
            btnApplyPreview.setEnabled(false);
            // Switches the background back from the preview image and leaves preview mode. From
            // here on, further edits count as edits of an applied preset.
            this.lblBackGround.setIcon(ImageLoader.getInstance().getNormalPathBG());
            m_PreviewMode = false;
            m_CurrentPreset = aPreset;
            return true;
        } catch (Exception ex) {
            ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to load preset " + aPreset.getName() + ". <BR>" + ex.getMessage() + "</P></HTML>");
            return false;
        }

    }

    /**
     * Shows a preset without sending its routes, and only when a user is logged in. m_PreviewMode
     * is set before showPreset so devices stay inactive. Only when showPreset returns true do
     * Cancel and Apply become enabled, the controller get the preview preset, the preview
     * background appear and New get disabled. Cancel or Apply enables New again.
     */
    public void previewPreset(Preset aPreset) {
        int index = 1;
        this.pc.setPanel(this);
        if (m_MadiX8.getUser() != null) {
            m_PreviewMode = true;
            if (showPreset(aPreset)) {
                txtPresetName.setText(aPreset.getName());
                btnCancelPreview.setEnabled(true);
                lblStatus.setText("Preview");
                lblStatus.setForeground(Color.YELLOW);
                index += 1;
                m_CurrentPreset = aPreset;
                btnApplyPreview.setEnabled(true);
                this.pc.setPreviewPreset(aPreset);
                lblBackGround.setIcon(ImageLoader.getInstance().getPreviewPathBG());
                btnNewPreset.setEnabled(false);

            }
        }

    }

    /**
     * Sets up the table and the path area. It installs a new empty PresetDataModel, so any rows
     * already in the table are dropped, and ConfigChanged relies on that before reloading. The
     * selection mode value 0 is ListSelectionModel.SINGLE_SELECTION.
     */
    private void setupGUI() {
        this.panelPageButtonsControl.PageChanged(0);
        this.spPresetTable.setBorder(new LineBorder(new Color(128, 128, 128), 1, false));
        this.presetTable.setModel(new PresetDataModel());
        this.presetTable.setSelectionMode(0);
        this.presetTable.setRowSelectionAllowed(true);
        JTableHeader header = this.presetTable.getTableHeader();
        header.setUpdateTableInRealTime(true);
        // The header listener is built from the model that was just installed, so it refers to the
        // model that loadPresetTable fills afterwards.
        header.addMouseListener(((PresetDataModel) (this.presetTable.getModel())).new ColumnListener(this.presetTable));
        header.setReorderingAllowed(true);

        // Add PopupMenu to PresetTable
        PopUpMenuPanelForTable popUpForTable = new PopUpMenuPanelForTable(this.presetTable, this.m_MainForm, this.m_MadiX8, this);
        popUpForTable.setOpaque(true);
        m_MadiX8.addUserListener(popUpForTable);

        // Add PopupMenu to the path panel
        PopUpMenuPanelForPaths popUpForPaths = new PopUpMenuPanelForPaths(this, panelPathButtons);
        popUpForPaths.setOpaque(true);
        m_MadiX8.addUserListener(popUpForPaths);

        // MigLayout with wrap 4 replaces the GridBagLayout from initComponents and puts path
        // buttons four to a row. Example: 9 paths give rows of 4, 4 and 1.
        MigLayout mg = new MigLayout("wrap 4");
        this.panelPathButtons.setLayout(mg);


    }

    /**
     * Used when no user is logged in. It disables the table, every component in the path area
     * (path buttons also get their own Disable), and New, Save and Add Path. Cancel, Apply and the
     * lock checkbox are left as they are.
     */
    public void DisableAll() {
        this.presetTable.setEnabled(false);
        Component[] paths = this.panelPathButtons.getComponents();
        for (Component comp : paths) {
            if (comp instanceof MadiPathButton) {
                ((MadiPathButton) comp).Disable();
            }
            comp.setEnabled(false);
        }
        this.btnNewPreset.setEnabled(false);
        this.btnSavePreset.setEnabled(false);
        this.btnAddPath.setEnabled(false);
    }

    /**
     * Re-enables the table, each path button together with its child components, and every other
     * component in the path area. It leaves New, Save and Add Path alone, because UserChanged
     * enables those only for an admin.
     */
    public void EnableAll() {
        this.presetTable.setEnabled(true);
        Component[] paths = this.panelPathButtons.getComponents();
        for (Component comp : paths) {
            if (comp instanceof MadiPathButton) {
                Component[] button = ((MadiPathButton) comp).getComponents();
                for (Component btnComp : button) {
                    btnComp.setEnabled(true);
                }
            }
            comp.setEnabled(true);
        }
    }

    /**
     * Every path button passes through here. Its popup is created, registered with the unit as a
     * user listener and stored in m_PathPopups so removePathButton can unregister it later. The
     * button itself becomes a config listener, and both the popup and this panel listen to the
     * button's PathData.
     */
    private void addNewPath(MadiPathButton aPathBtn) {
        PopUpMenuPanelForPathButton popUpPathButton = new PopUpMenuPanelForPathButton(this.m_MadiX8, aPathBtn);
        popUpPathButton.setOpaque(false);
        m_MadiX8.addUserListener(popUpPathButton);
        m_PathPopups.put(aPathBtn, popUpPathButton);
        m_MadiX8.addConfigListener(aPathBtn);
        aPathBtn.getData().addPathChangedListener(popUpPathButton);
        aPathBtn.getData().addPathChangedListener(this);
        // The MigLayout constraint sets a gap of 2 on the left and right and 4 on the top and
        // bottom. revalidate makes the layout place the new button.
        this.panelPathButtons.add(aPathBtn, "gap 2 2 4 4");
        this.panelPathButtons.revalidate();

    }

    /**
     * Takes a path button off the panel and unregisters it, its popup and this panel from the unit
     * and from the button's path, so a removed button gets no more events.
     */
    public void removePathButton(MadiPathButton aPathBtn) {
        // m_PathPopups.remove both drops the map entry and returns the popup that addNewPath
        // registered, and that popup is then unregistered from the unit.
        m_MadiX8.removeUserListener(m_PathPopups.remove(aPathBtn));
        m_MadiX8.removeConfigListener(aPathBtn);
        aPathBtn.getData().removePathChangedListeners();
        this.panelPathButtons.remove(aPathBtn);
    }

    /** Removes every path button as removePathButton does. */
    private void removeAllPathButtons() {
        // getComponents returns an array, so removing buttons inside the loop does not disturb the
        // iteration. removeAll afterwards also clears any component that is not a path button.
        for (Component comp : this.panelPathButtons.getComponents()) {
            if (comp instanceof MadiPathButton) {
                removePathButton((MadiPathButton) comp);
            }
        }
        this.panelPathButtons.removeAll();
    }

    /**
     * Adds an empty path to the current preset. The controller adjusts device availability with no
     * preset, because the empty path has no devices yet. Marking the preset changed turns the
     * status red and enables Save if writing is permitted.
     */
    public void createNewPathButton() {
        PathData path = new PathData();
        MadiPathButton newPath = new MadiPathButton(pc, path, this.m_MadiX8);
        newPath.setSourceDeviceList(m_SourceDevices);
        newPath.setDestinationDeviceList(m_DestinationDevices);
        this.pc.adjustAvailabilityDevices(newPath, null);
        this.addNewPath(newPath);
        this.m_CurrentPreset.addPath(path);
        this.PresetChanged(m_CurrentPreset);
    }

    /**
     * Removes a path. Its PathData listeners are dropped first, so the deletion does not fire this
     * panel's path handlers. The controller deletes the path and updates device availability, and
     * the preset is then marked changed.
     */
    public void DeletePath(MadiPathButton aButton) {
        aButton.getData().removePathChangedListeners();
        pc.DeletePath(aButton);
        this.pc.adjustAvailabilityDevices(aButton, m_CurrentPreset);
        this.panelPathButtons.remove(aButton);
        this.panelPathButtons.repaint();
        this.PresetChanged(m_CurrentPreset);
    }

    /**
     * Builds "New Preset n" and, if any preset on the unit already has that name, recurses with n
     * + 1. Example: with "New Preset 1" and "New Preset 2" present, a call with 1 recurses to 2,
     * then to 3, and returns "New Preset 3". On an exception it shows an error and returns the
     * name built so far.
     */
    private String getUniquePresetName(int aStart) {
        String presetName = "New Preset " + aStart;
        try {
            for (String presName : this.m_MadiX8.getPresetStrings()) {
                if (presName.equals(presetName)) {
                    presetName = getUniquePresetName(aStart + 1);
                }
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to get an unique preset name. <BR>" + ex.getMessage() + "</P></HTML>");

        }
        return presetName;
    }

    /**
     * Returns true when the caller must not go on. It only asks while the status reads "Changed".
     * Answer 1 saves and aborts only if the save fails, 0 goes on without saving, and -1 aborts.
     * Any other answer goes on.
     */
    private boolean checkForUnsavedPreset() {
        boolean returnValue = false;
        if (this.lblStatus.getText().equals("Changed")) {
            int answer = WarningDialog.getValue(m_MainForm, "<HTML><p>You have not saved the current preset. Do you want to save it first ? </p></HTML>", "Yes", "No", "Cancel");
            if (answer == 1) {
                returnValue = !saveCurrentPreset();
            } else if (answer == 0) {
                returnValue = false;
            } else if (answer == -1) {
                returnValue = true;
            }
        }
        return returnValue;
    }

    /**
     * Saves the current preset on the unit; on failure shows the error and returns false.
     */
    private boolean saveCurrentPreset() {
        // The name is read before saving so the catch can put it back on the preset.
        String oldName = m_CurrentPreset.getName();
        try {
            this.m_MadiX8.savePreset(m_CurrentPreset.getName(), m_CurrentPreset);
            return true;
        } catch (Exception ex) {
            m_CurrentPreset.setPresetName(oldName);
            ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to save the preset " + m_CurrentPreset.getName() + ". " + ex.getMessage() + "</P></HTML>");
            return false;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        popupMenuPaths = new javax.swing.JPopupMenu();
        // Each widget built as an anonymous subclass here turns on antialiasing on its Graphics2D
        // before the normal painting, so its text is drawn smooth.
        txtPresetName = new javax.swing.JTextField(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            btnAddPath = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            chkLockAllPaths = new javax.swing.JCheckBox();
            lblLockAllPaths = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            spPaths = new javax.swing.JScrollPane();
            panelPathButtons = new javax.swing.JPanel();
            spPresetTable = new javax.swing.JScrollPane();
            presetTable = new javax.swing.JTable();
            btnNewPreset = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            btnSavePreset = new javax.swing.JButton(){
                @Override
                public void paintComponent(Graphics g) 
                {
                    Graphics2D g2 = (Graphics2D)g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
                };
            lblStatusText = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            btnCancelPreview = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            btnApplyPreview = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) 
            {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            };
                };
            lblStatus = new javax.swing.JLabel(){
                @Override
                public void paintComponent(Graphics g) 
                {
                    Graphics2D g2 = (Graphics2D)g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
                };
            panelPageButtonsControl = new com.tellatra.remote.madix8.panels.PanelPageButtons();
            lblTextBckGround = new javax.swing.JLabel();
            lblBackGround = new javax.swing.JLabel();

            setForeground(new java.awt.Color(128, 128, 128));
            // Maximum and preferred size are both fixed at 999 by 467, the size of the background
            // image label placed at the end.
            setMaximumSize(new java.awt.Dimension(999, 467));
            setOpaque(false);
            setPreferredSize(new java.awt.Dimension(999, 467));
            // componentShown calls formComponentShown, which rebuilds the device lists and shows
            // the current preset each time the panel becomes visible.
            addComponentListener(new java.awt.event.ComponentAdapter() {
                public void componentHidden(java.awt.event.ComponentEvent evt) {
                    formComponentHidden(evt);
                }
                public void componentShown(java.awt.event.ComponentEvent evt) {
                    formComponentShown(evt);
                }
            });
            // AbsoluteLayout places each widget at the fixed x, y, width and height of its
            // AbsoluteConstraints. A width or height of -1 uses the component's preferred size.
            setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtPresetName.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            txtPresetName.setForeground(new java.awt.Color(228, 228, 228));
            txtPresetName.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtPresetName.setBorder(null);
            txtPresetName.setOpaque(false);
            txtPresetName.setPreferredSize(new java.awt.Dimension(59, 23));
            add(txtPresetName, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 4, 178, -1));

            btnAddPath.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            btnAddPath.setText("Add Path");
            btnAddPath.setBorder(null);
            btnAddPath.setMargin(new java.awt.Insets(2, 3, 2, 3));
            btnAddPath.setMaximumSize(new java.awt.Dimension(65, 23));
            btnAddPath.setMinimumSize(new java.awt.Dimension(65, 23));
            btnAddPath.setPreferredSize(new java.awt.Dimension(60, 23));
            btnAddPath.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAddPathActionPerformed(evt);
                }
            });
            add(btnAddPath, new org.netbeans.lib.awtextra.AbsoluteConstraints(212, 4, -1, -1));

            chkLockAllPaths.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            chkLockAllPaths.setForeground(new java.awt.Color(228, 228, 228));
            chkLockAllPaths.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            chkLockAllPaths.setMargin(new java.awt.Insets(0, 0, 0, 0));
            chkLockAllPaths.setOpaque(false);
            chkLockAllPaths.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkLockAllPathsActionPerformed(evt);
                }
            });
            add(chkLockAllPaths, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 432, 20, 23));

            lblLockAllPaths.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            lblLockAllPaths.setForeground(new java.awt.Color(228, 228, 228));
            lblLockAllPaths.setText("Lock All Paths");
            lblLockAllPaths.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    lblLockAllPathsMouseClicked(evt);
                }
            });
            add(lblLockAllPaths, new org.netbeans.lib.awtextra.AbsoluteConstraints(867, 432, 80, 23));

            spPaths.setBorder(null);
            spPaths.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            spPaths.setOpaque(false);

            // Lets the path area use its parent's popup menu when it has none of its own.
            panelPathButtons.setInheritsPopupMenu(true);
            panelPathButtons.setOpaque(false);
            panelPathButtons.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    panelPathButtonsMouseClicked(evt);
                }
            });
            panelPathButtons.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                public void mouseDragged(java.awt.event.MouseEvent evt) {
                    panelPathButtonsMouseDragged(evt);
                }
            });
            // setupGUI later replaces this layout with MigLayout.
            panelPathButtons.setLayout(new java.awt.GridBagLayout());
            spPaths.setViewportView(panelPathButtons);

            add(spPaths, new org.netbeans.lib.awtextra.AbsoluteConstraints(193, 32, 802, 397));

            presetTable.setBackground(new java.awt.Color(230, 230, 230));
            presetTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            // setupGUI replaces this model with a PresetDataModel before any preset is added.
            presetTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {},
                    {},
                    {},
                    {}
                },
                new String [] {

                }
            ));
            presetTable.setToolTipText("Available Routing Presets");
            presetTable.setSelectionBackground(new java.awt.Color(60, 60, 60));
            presetTable.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    presetTableMouseClicked(evt);
                }
            });
            presetTable.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    presetTableKeyPressed(evt);
                }
            });
            spPresetTable.setViewportView(presetTable);

            add(spPresetTable, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 32, 190, 397));

            btnNewPreset.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            btnNewPreset.setText("New");
            btnNewPreset.setBorder(null);
            btnNewPreset.setMargin(new java.awt.Insets(2, 3, 2, 3));
            btnNewPreset.setMaximumSize(new java.awt.Dimension(60, 23));
            btnNewPreset.setMinimumSize(new java.awt.Dimension(60, 23));
            btnNewPreset.setPreferredSize(new java.awt.Dimension(60, 23));
            btnNewPreset.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnNewPresetActionPerformed(evt);
                }
            });
            add(btnNewPreset, new org.netbeans.lib.awtextra.AbsoluteConstraints(29, 4, 60, -1));

            btnSavePreset.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            btnSavePreset.setText("Save");
            btnSavePreset.setBorder(null);
            btnSavePreset.setMargin(new java.awt.Insets(2, 3, 2, 3));
            btnSavePreset.setMaximumSize(new java.awt.Dimension(65, 23));
            btnSavePreset.setMinimumSize(new java.awt.Dimension(65, 23));
            btnSavePreset.setPreferredSize(new java.awt.Dimension(60, 23));
            btnSavePreset.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSavePresetActionPerformed(evt);
                }
            });
            add(btnSavePreset, new org.netbeans.lib.awtextra.AbsoluteConstraints(94, 4, -1, -1));

            lblStatusText.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            lblStatusText.setForeground(new java.awt.Color(228, 228, 228));
            lblStatusText.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            lblStatusText.setText("Status |");
            lblStatusText.setPreferredSize(new java.awt.Dimension(41, 23));
            add(lblStatusText, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 4, 50, 23));

            btnCancelPreview.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            btnCancelPreview.setText("Cancel");
            btnCancelPreview.setBorder(null);
            btnCancelPreview.setEnabled(false);
            btnCancelPreview.setMargin(new java.awt.Insets(2, 3, 2, 3));
            btnCancelPreview.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelPreviewActionPerformed(evt);
                }
            });
            add(btnCancelPreview, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 4, 60, 23));

            btnApplyPreview.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            btnApplyPreview.setText("Apply");
            btnApplyPreview.setBorder(null);
            btnApplyPreview.setEnabled(false);
            btnApplyPreview.setMargin(new java.awt.Insets(2, 3, 2, 3));
            btnApplyPreview.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnApplyPreviewActionPerformed(evt);
                }
            });
            add(btnApplyPreview, new org.netbeans.lib.awtextra.AbsoluteConstraints(905, 4, 60, 23));

            lblStatus.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            lblStatus.setForeground(new java.awt.Color(0, 255, 0));
            lblStatus.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            lblStatus.setPreferredSize(new java.awt.Dimension(41, 23));
            add(lblStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 4, 70, -1));

            add(panelPageButtonsControl, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 433, -1, -1));

            lblTextBckGround.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
            lblTextBckGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/LabelBG.png"))); // NOI18N
            // Components added earlier are painted over those added later, so txtPresetName, added
            // first, draws on top of this label image placed two pixels to its left.
            add(lblTextBckGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 4, 180, -1));

            lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/UsrAreaBG.png"))); // NOI18N
            // Added last so that it paints beneath every other widget. previewPreset and the apply
            // paths swap its icon to signal preview mode.
            add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 999, 467));
        }

    /**
     * Saves the current preset in one of four ways, depending on the table selection. presetStore
     * is the row count before anything is added, so it is the index of a row appended by the
     * no-selection case. Example: with 5 presets, the new copy becomes row 5 and is selected.
     */
    private void btnSavePresetActionPerformed(java.awt.event.ActionEvent evt) {                                              
        int presetStore = 0;
        String st = "";
        Preset newPreset;
        presetStore = ((PresetDataModel) this.presetTable.getModel()).getDataVector().size();
        if (this.presetTable.getSelectedRow() == -1) {
            try {
                // With no row selected, a clone of the current preset is saved under a fresh "New
                // Preset n" name, added as a row, and becomes the current preset.
                newPreset = (Preset) this.m_CurrentPreset.clone();
                newPreset.setPresetName(getUniquePresetName(1));
                this.m_MadiX8.savePreset(newPreset.getName(), newPreset);
                lblStatus.setText("Saved");
                lblStatus.setForeground(Color.green);
                ((PresetDataModel) this.presetTable.getModel()).add(newPreset);
                m_CurrentPreset = newPreset;
                pc.setPreset(newPreset);
                this.presetTable.setRowSelectionInterval(presetStore, presetStore);
            } catch (Exception ex) {
                ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to save the preset " + m_CurrentPreset.getName() + ". " + ex.getMessage() + "</P></HTML>");

            }


        } else {
            int selectedRow = this.presetTable.getSelectedRow();
            Preset pres = (Preset) ((PresetDataModel) this.presetTable.getModel()).get(selectedRow);
            // A selected row with no preset behind it is saved like the no-selection case, except
            // that the selected row index is reselected.
            if (pres == null) {
                String oldName = m_CurrentPreset.getName();
                newPreset = (Preset) this.m_CurrentPreset.clone();
                newPreset.setPresetName(getUniquePresetName(1));
                try {
                    this.m_MadiX8.savePreset(newPreset.getName(), newPreset);
                    lblStatus.setText("Saved");
                    lblStatus.setForeground(Color.green);
                    ((PresetDataModel) this.presetTable.getModel()).add(newPreset);
                    m_CurrentPreset = newPreset;
                    pc.setPreset(newPreset);
                    this.presetTable.setRowSelectionInterval(selectedRow, selectedRow);
                } catch (Exception ex) {
                    m_CurrentPreset.setPresetName(oldName);
                    ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to save the preset " + m_CurrentPreset.getName() + ". " + ex.getMessage() + "</P></HTML>");

                }
            } else if (pres != m_CurrentPreset){
                int answer = WarningDialog.getValue(m_MainForm, "<HTML><p>Do you want to overwrite " + pres.getName() + " with " + m_CurrentPreset.getName() + " ? </P></HTML>");
                if (answer == 1) {
                    String oldName = m_CurrentPreset.getName();
                    newPreset = (Preset) this.m_CurrentPreset.clone();
                    newPreset.setPresetName(pres.getName());
                    try {
                        this.m_MadiX8.savePreset(pres.getName(), newPreset);
                        lblStatus.setText("Saved");
                        lblStatus.setForeground(Color.green);
                        ((PresetDataModel) this.presetTable.getModel()).replaceElement(newPreset, selectedRow);
                        m_CurrentPreset = newPreset;
                        pc.setPreset(newPreset);
                        this.presetTable.setRowSelectionInterval(selectedRow, selectedRow);
                    } catch (Exception ex) {
                        m_CurrentPreset.setPresetName(oldName);
                        ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to save the preset " + m_CurrentPreset.getName() + ". " + ex.getMessage() + "</P></HTML>", oldName, oldName);
                    }

                }


            }else{
                  // The selected row is the current preset itself, so it is saved in place under
                  // the row's name, with no copy and no change to the table.
                  String oldName = m_CurrentPreset.getName();
                    try {
                        this.m_MadiX8.savePreset(pres.getName(), m_CurrentPreset);
                        m_CurrentPreset.setPresetName(pres.getName());
                        lblStatus.setText("Saved");
                        lblStatus.setForeground(Color.green);
                    } catch (Exception ex) {
                        m_CurrentPreset.setPresetName(oldName);
                        ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while trying to save the preset " + m_CurrentPreset.getName() + ". " + ex.getMessage() + "</P></HTML>", oldName, oldName);
                    }
            }
        }
    }                                             

    public void mouseMoved(MouseEvent me) {
    }

    private void panelPathButtonsMouseDragged(java.awt.event.MouseEvent evt) {                                              
    }                                             

    /**
     * Leaves preview mode and goes back to the preset that is active on the unit. Cancel in the
     * dialog aborts. Yes saves the changed preset first, and No goes on without saving.
     */
    private void btnCancelPreviewActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        if (this.lblStatus.getText().equals("Changed")) {
            int answer = WarningDialog.getValue(m_MainForm, "<HTML><P>The preset has been changed during preview. Do you want to save ?</P></HTML>", "YES", "NO", "CANCEL");
            if (answer == -1) {
                return;
            }
            if (answer == 1 && !saveCurrentPreset()) {
                return;
            }
        }
        this.m_PreviewMode = false;
        // The row is found before the reload, while m_CurrentPreset still points to the object the
        // table holds.
        int row = ((PresetDataModel) presetTable.getModel()).getRow(m_CurrentPreset);
        try {
            // The table row is reloaded from the unit, which throws away any unsaved edits made to
            // that preset during preview.
            Preset pres = this.m_MadiX8.loadPreset(m_CurrentPreset.getName());
            ((PresetDataModel) this.presetTable.getModel()).replaceElement(pres, row);
        } catch (Exception ex) {
            Logger.getLogger(PanelPaths.class.getName()).log(Level.SEVERE, null, ex);

        }
        // After the row is restored, the preset active on the unit becomes current and is shown.
        // m_PreviewMode is already false, so its devices are marked active again.
        this.m_CurrentPreset = this.pc.loadActivePreset(false);
        this.pc.setPreset(m_CurrentPreset);
        this.showPreset(m_CurrentPreset);
        this.btnCancelPreview.setEnabled(false);
        this.btnApplyPreview.setEnabled(false);
        // Change listeners are detached around setSelected(false), so unticking the checkbox here
        // notifies none of them. setSelected also fires no action listeners, so
        // chkLockAllPathsActionPerformed does not run and the path locks are left alone.
        ChangeListener[] list = this.chkLockAllPaths.getChangeListeners();
        for (int i = 0; i < list.length; i++) {
            this.chkLockAllPaths.removeChangeListener(list[i]);
        }
        this.chkLockAllPaths.setSelected(false);
        for (int i = 0; i < list.length; i++) {
            this.chkLockAllPaths.addChangeListener(list[i]);
        }
        this.lblBackGround.setIcon(ImageLoader.getInstance().getNormalPathBG());
        this.btnNewPreset.setEnabled(true);


    }                                                

    /**
     * Creates an empty current preset, after checking write permission and getting a confirming
     * answer of 1, because the controller's clearRoutes runs first. The preset number is the row
     * count plus one, and the new row is selected by index. Example: with 5 presets, it gets
     * number 6 and row 5 is selected.
     */
    private void btnNewPresetActionPerformed(java.awt.event.ActionEvent evt) {                                             
        if (m_MadiX8.isPermittedToWrite(null)) {
            int answer = WarningDialog.getValue(m_MainForm, "<HTML><P>Creating a new preset will clear the active routing ! Are you sure ?</P></HTML>", "Yes", "No", null);
            if (answer == 1) {
                pc.clearRoutes();
                int lastRow = ((PresetDataModel) this.presetTable.getModel()).getDataVector().size();
                int presetStore = lastRow + 1;
                this.removeAllPathButtons();
                this.panelPathButtons.updateUI();
                String st = getUniquePresetName(1);
                m_CurrentPreset = new Preset(st, presetStore);
                m_CurrentPreset.setPresetName(st);
                this.pc.setPreset(m_CurrentPreset);
                ((PresetDataModel) this.presetTable.getModel()).add(m_CurrentPreset);
                this.presetTable.getSelectionModel().setSelectionInterval(lastRow, lastRow);
                this.btnAddPath.setEnabled(true);
                this.btnCancelPreview.setEnabled(false);
                this.btnApplyPreview.setEnabled(false);
                if (this.m_MadiX8.isPermittedToWrite(null)) {
                    this.btnSavePreset.setEnabled(true);
                } else {
                    this.btnSavePreset.setEnabled(false);
                }
                // The trailing asterisk and the red "Changed" status that PresetChanged sets both
                // mark the preset as not yet on the unit, so loading another preset prompts to
                // save it first.
                this.txtPresetName.setText(st + "*");
                this.PresetChanged(m_CurrentPreset);
            }
        } else {
            ErrorDialog.getValue(m_MainForm, "<HTML><P>You do not have permission to write to the device ! </P></HTML>");
        }

    }                                            

    private void btnApplyPreviewActionPerformed(java.awt.event.ActionEvent evt) {                                                
        this.m_PreviewMode = false;
        // The controller leaves preview mode first, otherwise it sends no routes.
        this.pc.setPreset(m_CurrentPreset);
        this.pc.SetAllRoutingQueries(m_CurrentPreset);
        this.pc.saveActivePreset();
        // Shown after preview mode ends, so the preset's devices are now marked active.
        this.showPreset(m_CurrentPreset);
        btnCancelPreview.setEnabled(false);
        btnApplyPreview.setEnabled(false);
        this.lblBackGround.setIcon(ImageLoader.getInstance().getNormalPathBG());
        btnNewPreset.setEnabled(true);

    }                                               

    /**
     * Runs on every show of the panel. The device lists are rebuilt and the current preset
     * redrawn, so devices changed elsewhere take effect. With no user logged in, everything is
     * disabled again.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {                                    
        setupDeviceLists();
        showPreset(m_CurrentPreset);
        if (m_MadiX8.getUser() == null) {
            DisableAll();
        }
    }                                   

    private void formComponentHidden(java.awt.event.ComponentEvent evt) {                                     
    }                                    

    private void btnAddPathActionPerformed(java.awt.event.ActionEvent evt) {                                           
        createNewPathButton();
    }                                          

    private void presetTableMouseClicked(java.awt.event.MouseEvent evt) {                                         
        // A disabled table ignores clicks, so a logged-out user cannot load presets.
        if (evt.getComponent().isEnabled()) {
            if (!evt.isPopupTrigger()) {
                // A double click loads the selected preset, after giving a chance to save unsaved
                // changes. The row check keeps the selection inside the data; -1 means none.
                if (evt.getClickCount() == 2 && presetTable.getSelectedRow() >= 0 && presetTable.getSelectedRow() < ((PresetDataModel) presetTable.getModel()).getDataVector().size()) {
                    if (!checkForUnsavedPreset()) {
                        loadPreset((Preset) ((PresetDataModel) this.presetTable.getModel()).get(this.presetTable.getSelectedRow()));
                    }
                }
            }
        }
    }                                        

    /**
     * Clicking the label works like clicking the box. doClick fires the box's action listeners,
     * which run chkLockAllPathsActionPerformed.
     */
    private void lblLockAllPathsMouseClicked(java.awt.event.MouseEvent evt) {                                             
        if (this.chkLockAllPaths.isEnabled()) {
            this.chkLockAllPaths.doClick();
        }
    }                                            

    private void presetTableKeyPressed(java.awt.event.KeyEvent evt) {                                       
        // While a rename edits a cell, Enter is left to the table, where it ends the edit.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !presetTable.isEditing()) {
            if (evt.getComponent().isEnabled()) {
                // Same range check as for a double click, then the same unsaved-changes prompt
                // before loading.
                if (presetTable.getSelectedRow() >= 0 && presetTable.getSelectedRow() < ((PresetDataModel) presetTable.getModel()).getDataVector().size()) {
                    if (!checkForUnsavedPreset()) {
                        loadPreset((Preset) ((PresetDataModel) this.presetTable.getModel()).get(this.presetTable.getSelectedRow()));
                    }
                }
            }
            // Consuming Enter here stops JTable's own Enter key binding, which would move the
            // selection to the next row after the load.
            evt.consume();
        }
    }                                      

    private void panelPathButtonsMouseClicked(java.awt.event.MouseEvent evt) {                                              
        // A double click in the path area adds a new empty path, like the Add Path button.
        if (evt.getClickCount() == 2) {
            createNewPathButton();
        }
    }                                             

    /**
     * Sets every path button's lock to the checkbox state. Only buttons whose lock differs are
     * touched. Example: ticking the box with paths locked, unlocked and unlocked calls
     * setLocked(true) on the last two only.
     */
    private void chkLockAllPathsActionPerformed(java.awt.event.ActionEvent evt) {                                                
        boolean lockAll = this.chkLockAllPaths.isSelected();
        for (Component comp : this.panelPathButtons.getComponents()) {
            if (comp instanceof MadiPathButton) {
                MadiPathButton btn = (MadiPathButton) comp;
                if (lockAll) {
                    if (!btn.isLocked()) {
                        btn.setLocked(lockAll);
                    }
                } else if (btn.isLocked()) {
                    btn.setLocked(lockAll);
                }
            }
        }

    }                                               
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnAddPath;
    private javax.swing.JButton btnApplyPreview;
    private javax.swing.JButton btnCancelPreview;
    private javax.swing.JButton btnNewPreset;
    private javax.swing.JButton btnSavePreset;
    private javax.swing.JCheckBox chkLockAllPaths;
    private javax.swing.JLabel lblBackGround;
    private javax.swing.JLabel lblLockAllPaths;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblStatusText;
    private javax.swing.JLabel lblTextBckGround;
    private com.tellatra.remote.madix8.panels.PanelPageButtons panelPageButtonsControl;
    private javax.swing.JPanel panelPathButtons;
    private javax.swing.JPopupMenu popupMenuPaths;
    private javax.swing.JTable presetTable;
    private javax.swing.JScrollPane spPaths;
    private javax.swing.JScrollPane spPresetTable;
    private javax.swing.JTextField txtPresetName;
    // End of variables declaration                   

    @Override
    public void UserChanged(UserEvent anEvent) {
        // No user disables everything, a logged-in user gets the table and paths back. The else
        // branch below also runs for a null user.
        if (anEvent.getUser() == null) {
            DisableAll();
        } else {
            EnableAll();
        }
        // Only an admin gets Add Path, Save, New, the lock checkbox and its listeners back. Apply
        // is enabled only while a preview is open. A logged-in user whose name matches neither
        // User.USER nor User.ADMIN falls into neither branch, so these controls keep their earlier
        // state.
        if (anEvent.getUser() != null && !anEvent.getUser().getName().equals(User.USER)) {


            if (anEvent.getUser().getName().equals(User.ADMIN)) {
                this.btnAddPath.setEnabled(true);
                this.btnSavePreset.setEnabled(true);
                this.btnNewPreset.setEnabled(true);
                if (m_PreviewMode) {
                    this.btnApplyPreview.setEnabled(true);
                } else {
                    this.btnApplyPreview.setEnabled(false);
                }
                this.chkLockAllPaths.setEnabled(true);
                if (m_chkLockAllPathListeners != null) {
                    for (int i = 0; i < m_chkLockAllPathListeners.length; i++) {
                        this.chkLockAllPaths.addChangeListener(m_chkLockAllPathListeners[i]);

                    }
                }
            }
        } else {
            this.btnAddPath.setEnabled(false);
            this.btnSavePreset.setEnabled(false);
            this.btnNewPreset.setEnabled(false);
            this.btnApplyPreview.setEnabled(false);

            // The listeners are saved before they are removed, so the admin branch can put them
            // back. The checkbox is then disabled, so nobody can lock or unlock all paths.
            this.m_chkLockAllPathListeners = this.chkLockAllPaths.getChangeListeners();
            for (int i = 0; i < m_chkLockAllPathListeners.length; i++) {
                this.chkLockAllPaths.removeChangeListener(m_chkLockAllPathListeners[i]);

            }
            this.chkLockAllPaths.setEnabled(false);


        }
    }

    @Override
    public void PresetNameChanged(PresetNameEvent anEvent) {
        // A new name starting with a dot is refused with an error, and nothing is saved or
        // deleted.
        if (anEvent.getNewName().startsWith(".")) {
            ErrorDialog.getValue(m_MainForm, "Renaming " + anEvent.getOldName() + " to " + anEvent.getNewName() + "failed \n . is not allowed as start of the preset name");
        } else {
            try {
                // The new name is saved before the old one is deleted, so a failed save still
                // leaves the preset on the unit under its old name. If only the delete fails, both
                // names remain and an error is shown.
                this.m_MadiX8.savePreset(anEvent.getNewName(), anEvent.getPreset());
                this.m_MadiX8.deletePreset(anEvent.getOldName());
                this.txtPresetName.setText(anEvent.getNewName());
            } catch (Exception ex) {
                ErrorDialog.getValue(m_MainForm, "Renaming " + anEvent.getOldName() + " to " + anEvent.getNewName() + "failed \n" + ex.getMessage());
            }
        }
    }

    @Override
    public void PresetDeleted(Preset aPreset) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Adds a preset reported by a listener source to the table and shows its name with a yellow
     * "Loaded" status.
     */
    @Override
    public void PresetAdded(Preset aPreset) {

        ((PresetDataModel) this.presetTable.getModel()).add(aPreset);
        this.lblStatus.setForeground(Color.yellow);
        this.lblStatus.setText("Loaded");
        this.txtPresetName.setText(aPreset.getName());
    }

    @Override
    public void PresetSaved(Preset aPreset) {
        this.lblStatus.setForeground(Color.green);
        this.lblStatus.setText("Saved");
        this.txtPresetName.setText(aPreset.getName());

    }

    /**
     * Marks the current preset as unsaved. The red "Changed" text it sets is what
     * checkForUnsavedPreset and the Cancel preview handler check. Save is enabled only when the
     * unit permits writing.
     */
    @Override
    public void PresetChanged(Preset aPreset) {

        this.lblStatus.setForeground(Color.red);
        this.lblStatus.setText("Changed");
        if (m_MadiX8.isPermittedToWrite(null)) {
            this.btnSavePreset.setEnabled(true);
        } else {
            this.btnSavePreset.setEnabled(false);
        }
    }

    @Override
    public void ShowError(String aTitle, String details) {
        ErrorDialog.getValue(m_MainForm, aTitle + "\n" + details);
    }

    @Override
    public void PresetChanged(PresetEvent anEvent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Acts only on the "restoredefaults" and "restorebackup" properties, and ignores the port. It
     * reloads all settings from the unit and then rebuilds the view in the constructor's order: a
     * new empty model, presets, device lists, cleared path buttons, then the active preset. Any
     * exception is logged and the rest of the rebuild is skipped.
     */
    @Override
    synchronized public void ConfigChanged(String aProperty, int aPort) {
        if (aProperty.equals("restoredefaults") || aProperty.equals("restorebackup")) {
            try {
                this.m_MadiX8.getAllSettings();
                this.setupGUI();
                this.loadPresetTable();
                this.setupDeviceLists();
                this.removeAllPathButtons();
                // *********************************************************************************
                // If the layout supports it, get the active preset from the unit,
                // load it into the view and set it as the current preset
                // *********************************************************************************
                if (this.m_MadiX8.hasDefaultPreset()) {
                    m_CurrentPreset = pc.loadActivePreset(true);
                    if (m_CurrentPreset != null) {
                        this.showPreset(m_CurrentPreset);
                        this.pc.setPreset(m_CurrentPreset);
                    }
                } else {
                    m_CurrentPreset = new Preset("Active", 0);
                    this.pc.setPreset(m_CurrentPreset);
                }
                this.panelPathButtons.repaint();
            } catch (Exception ex) {
                Logger.getLogger(PanelPaths.class.getName()).log(Level.SEVERE, null, ex);
            }
        }


    }

    /**
     * PathNameChanged and the five path handlers below it all react to an edit of a shown path the
     * same way, by marking the current preset changed so the user is prompted to save before
     * loading another preset.
     */
    @Override
    public void PathNameChanged(String aPathName) {
        this.PresetChanged(m_CurrentPreset);
    }

    @Override
    public void PathSourceChanged(PathChangedEvent anEvent) {
        this.PresetChanged(m_CurrentPreset);
    }

    @Override
    public void PathDestinationChanged(PathChangedEvent anEvent) {
        this.PresetChanged(m_CurrentPreset);

    }

    @Override
    public void PathLockStatusChanged(boolean aLockStatus) {

        this.PresetChanged(m_CurrentPreset);
    }

    @Override
    public void PathMuteStatusChanged(boolean aMuteStatus) {
        this.PresetChanged(m_CurrentPreset);
    }

    @Override
    public void PathColorChanged(int aColor) {
        this.PresetChanged(m_CurrentPreset);

    }
}
