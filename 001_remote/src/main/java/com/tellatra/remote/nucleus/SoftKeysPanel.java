package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.controls.CustomToggleButton;
import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * This class contains all the page elements for the SoftKeys Tab.
 * <ul>
 * <li>Provides editing of the Soft Keys, i.e. Select Applications, Key Assignments etc.
 * <li>Also provides option to Import and Export ProFiles and access to ProFile Manager
 * </ul>
 */
public class SoftKeysPanel extends JPanel
{
    private CustomToggleButton selectedSoftKeyEditButton;
    private CustomToggleButton selectedTransportEditButton;
    private javax.swing.JRadioButton selectedSoftKeySetButton;
    private javax.swing.JRadioButton selectedDawLayer;
    private javax.swing.JRadioButton selectedTransportMaster;
    /**
     * unSavedData starts false when the panel is created.
     */
    private boolean unSavedData = false;
    private javax.swing.JMenuItem renameMenuItem;
    private javax.swing.JMenuItem unassignMenuItem;
    private javax.swing.JMenuItem keyAssignMenuItem;
    private javax.swing.JMenuItem menuMenuItem;
    private boolean isKeyMapInEdit = false;
    private CustomToggleButton selectedMenuButton;
    private boolean refreshDawMidiMenu = true;
    private boolean showSubKeys = false;
    private NucleusRemote remote = null;
    private NucleusRemoteForm remoteForm = null;
    SoftKeysHandler softKeysHandler;
    private int editPanelType;
    CCScribbleStripDialog ccScribbleStripDialog = null;
    /**
     * These limits set the loop bounds in the constructor. The numbered buttons they index are
     * named from 1 upward, for example softKeySetButton1 to softKeySetButton4.
     */
    private static final int MAX_SOFT_KEY_SETS = 4;
    private static final int MAX_TRANSPORT_MASTERS = 3;
    public static final int MAX_DAW_LAYERS = 3;
    /**
     * This is the number of soft key edit buttons. The constructor adds a popup trigger to each of
     * them, numbered 1 to 32.
     */
    public static final int NUM_SOFT_KEY_EDIT_BUTTONS = 32;
    public static final int NUM_TRANSPORT_EDIT_BUTTONS = 15;
    private static final int TP204_FF_RW = 0;
    private static final int TP204_JOG = 1;
    private static final int TP204_SHUTTLE = 2;
    private static final int TP204_NUDGE = 3;
    private static final int TP204_TRACKS = 4;
    private static final int TP204_WHEEL = 5;
    private static final int KVM_SWITCH = 30;
    private Vector<ProfileItem> profileList;
    private int profileCopyComplete = 1;
    private int profileDeleteComplete = 1;
    private boolean manageProfileDialogOpen = false;
    private boolean blankPanelCalled = true;
    private int profileChangeAck = 1;
    private int profileListAck = 1;
    /**
     * The backup path starts empty. waitForProfilePathOfBackup records whether a path is still
     * expected.
     */
    private String profilePathOfBackup = "";
    private boolean waitForProfilePathOfBackup = false;
    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;
    private boolean initiatedDawLayer1 = false;
    private boolean initiatedDawLayer2 = false;
    private boolean initiatedDawLayer3 = false;
    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;
    /**
     * The value -1 is not a valid list index, so it marks that no profile is selected yet.
     */
    private int selectedProfileIndex = -1;
    private String selectedProfile = "";
    boolean comboBoxPressed;
    ManageProfileDialog manageProfileDialog;
    //-------------------------------------------------------------------------------------------
    // Cursors shown while longer operations are performed.
    Cursor hourglassCursor = new Cursor(java.awt.Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
    GridLayout menuGrid;
    GridLayout ccMenuGrid;
    /**
     * This object groups the DAW layer radio buttons.
     */
    private javax.swing.ButtonGroup dawLayerGroup;
    /**
     * This object holds the Key Set menu used by the radio buttons
     * on the Edit panel
     */
    private javax.swing.ButtonGroup softKeySetGroup;
    /**
     * This object groups the jog wheel default radio buttons.
     */
    private javax.swing.ButtonGroup jogWheelDefaultGroup;
    private javax.swing.JButton blankSaveAsButton1;
    private javax.swing.JPanel blankButtonsPanel;
    private javax.swing.JPanel blankPanel;
    private javax.swing.JButton blankSaveButton1;
    private javax.swing.JCheckBox ccScribbleCheckBox;
    protected javax.swing.JLabel curProtocolLabel;
    private javax.swing.JPanel dawHeaderPanel;
    private javax.swing.JMenu dawMidiMenu;
    private javax.swing.JRadioButton dawRadioButton1;
    private javax.swing.JRadioButton dawRadioButton2;
    private javax.swing.JRadioButton dawRadioButton3;
    private javax.swing.JPanel defaultLedPanelBottom;
    private javax.swing.JPanel defaultLedPanelTop;
    private javax.swing.JCheckBox flipCheckBox;
    private javax.swing.JPanel footSwitches;
    private javax.swing.JCheckBox hSCheckBox;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator13;
    private javax.swing.JSeparator jSeparator14;
    private javax.swing.JSeparator jSeparator15;
    private javax.swing.JSeparator jSeparator16;
    private javax.swing.JSeparator jSeparator17;
    private javax.swing.JSeparator jSeparator18;
    private javax.swing.JSeparator jSeparator19;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator20;
    private javax.swing.JSeparator jSeparator21;
    private javax.swing.JSeparator jSeparator22;
    private javax.swing.JSeparator jSeparator23;
    private javax.swing.JSeparator jSeparator24;
    private javax.swing.JSeparator jSeparator25;
    private javax.swing.JSeparator jSeparator26;
    private javax.swing.JSeparator jSeparator27;
    private javax.swing.JSeparator jSeparator28;
    private javax.swing.JSeparator jSeparator29;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator30;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JPanel jogWheel;
    private javax.swing.JPanel jogWheelDefaultPanel;
    private javax.swing.JRadioButton jogWheelFFRW;
    private javax.swing.JRadioButton jogWheelPlusMinus;
    private javax.swing.JRadioButton jogWheelTracks;
    private javax.swing.JRadioButton jogWheelWheel;
    private javax.swing.JPanel kvm;
    private javax.swing.JPanel layerPanel;
    private javax.swing.JPanel ledPanel;
    private javax.swing.JComboBox profileComboBox;
    private javax.swing.JButton manageProfilesButton;
    private javax.swing.JPanel profileSetupPanel;
    private javax.swing.JLabel protocolLabel;
    private javax.swing.JLabel savedDataStatusLabel3;
    private javax.swing.JLabel savedDataStatusLabel4;
    private javax.swing.JLabel savedDataStatusLabelSoft;
    private javax.swing.JLabel savedDataStatusLabelTrans;
    private javax.swing.JLabel selectedProfileLabel;
    private javax.swing.ButtonGroup showAutoModeGroup;
    private javax.swing.JRadioButton showAutoModeOff;
    private javax.swing.JRadioButton showAutoModeOn;
    private javax.swing.JPanel showAutoModePanel;
    private javax.swing.JCheckBox showSubKeysCheckBox;
    private javax.swing.JToggleButton showSubKeysButton;
    private javax.swing.JButton softKeyCancelButton;
    private CustomToggleButton softKeyEditButton1;
    private CustomToggleButton softKeyEditButton10;
    private CustomToggleButton softKeyEditButton11;
    private CustomToggleButton softKeyEditButton12;
    private CustomToggleButton softKeyEditButton13;
    private CustomToggleButton softKeyEditButton14;
    private CustomToggleButton softKeyEditButton15;
    private CustomToggleButton softKeyEditButton16;
    private CustomToggleButton softKeyEditButton17;
    private CustomToggleButton softKeyEditButton18;
    private CustomToggleButton softKeyEditButton19;
    private CustomToggleButton softKeyEditButton2;
    private CustomToggleButton softKeyEditButton20;
    private CustomToggleButton softKeyEditButton21;
    private CustomToggleButton softKeyEditButton22;
    private CustomToggleButton softKeyEditButton23;
    private CustomToggleButton softKeyEditButton24;
    private CustomToggleButton softKeyEditButton25;
    private CustomToggleButton softKeyEditButton26;
    private CustomToggleButton softKeyEditButton27;
    private CustomToggleButton softKeyEditButton28;
    private CustomToggleButton softKeyEditButton29;
    private CustomToggleButton softKeyEditButton3;
    private CustomToggleButton softKeyEditButton30;
    private CustomToggleButton softKeyEditButton31;
    private CustomToggleButton softKeyEditButton32;
    private CustomToggleButton softKeyEditButton4;
    private CustomToggleButton softKeyEditButton5;
    private CustomToggleButton softKeyEditButton6;
    private CustomToggleButton softKeyEditButton7;
    private CustomToggleButton softKeyEditButton8;
    private CustomToggleButton softKeyEditButton9;
    private javax.swing.JLabel softKeyEditLabel1;
    private javax.swing.JLabel softKeyEditLabel10;
    private javax.swing.JLabel softKeyEditLabel11;
    private javax.swing.JLabel softKeyEditLabel12;
    private javax.swing.JLabel softKeyEditLabel13;
    private javax.swing.JLabel softKeyEditLabel14;
    private javax.swing.JLabel softKeyEditLabel15;
    private javax.swing.JLabel softKeyEditLabel16;
    private javax.swing.JLabel softKeyEditLabel17;
    private javax.swing.JLabel softKeyEditLabel18;
    private javax.swing.JLabel softKeyEditLabel19;
    private javax.swing.JLabel softKeyEditLabel2;
    private javax.swing.JLabel softKeyEditLabel20;
    private javax.swing.JLabel softKeyEditLabel21;
    private javax.swing.JLabel softKeyEditLabel22;
    private javax.swing.JLabel softKeyEditLabel23;
    private javax.swing.JLabel softKeyEditLabel24;
    private javax.swing.JLabel softKeyEditLabel25;
    private javax.swing.JLabel softKeyEditLabel26;
    private javax.swing.JLabel softKeyEditLabel27;
    private javax.swing.JLabel softKeyEditLabel28;
    private javax.swing.JLabel softKeyEditLabel29;
    private javax.swing.JLabel softKeyEditLabel3;
    private javax.swing.JLabel softKeyEditLabel30;
    private javax.swing.JLabel softKeyEditLabel31;
    private javax.swing.JLabel softKeyEditLabel32;
    private javax.swing.JLabel softKeyEditLabel4;
    private javax.swing.JLabel softKeyEditLabel5;
    private javax.swing.JLabel softKeyEditLabel6;
    private javax.swing.JLabel softKeyEditLabel7;
    private javax.swing.JLabel softKeyEditLabel8;
    private javax.swing.JLabel softKeyEditLabel9;
    private javax.swing.JPanel softKeyPanel;
    private javax.swing.JPopupMenu softKeyPopupMenu;
    private javax.swing.JButton softKeySaveAsButton;
    private javax.swing.JButton softKeySaveButton;
    private javax.swing.JRadioButton softKeySetButton1;
    private javax.swing.JRadioButton softKeySetButton2;
    private javax.swing.JRadioButton softKeySetButton3;
    private javax.swing.JRadioButton softKeySetButton4;
    private javax.swing.JPanel softKeySetPanel;
    private javax.swing.JPanel softKeysDefaultBottom;
    private javax.swing.JPanel softKeysDefaultLegend;
    private javax.swing.JPanel softKeysDefaultPanel;
    private javax.swing.JPanel softKeysDefaultTop;
    private javax.swing.JPanel softKeysUserPanel;
    private javax.swing.JButton transportCancelButton;
    private javax.swing.JButton transportCancelButton1;
    private javax.swing.JPanel transportControls;
    private CustomToggleButton transportEditButton01;
    private CustomToggleButton transportEditButton02;
    private CustomToggleButton transportEditButton03;
    private CustomToggleButton transportEditButton04;
    private CustomToggleButton transportEditButton05;
    private CustomToggleButton transportEditButton06;
    private CustomToggleButton transportEditButton07;
    private CustomToggleButton transportEditButton08;
    private CustomToggleButton transportEditButton09;
    private CustomToggleButton transportEditButton10;
    private CustomToggleButton transportEditButton11;
    private CustomToggleButton transportEditButton12;
    private CustomToggleButton transportEditButton13;
    private CustomToggleButton transportEditButton14;
    private CustomToggleButton transportEditButton15;
    private CustomToggleButton transportEditButton16;
    private CustomToggleButton transportEditButton17;
    private CustomToggleButton transportEditButton18;
    private CustomToggleButton transportEditButton19;
    private CustomToggleButton transportEditButton20;
    private CustomToggleButton transportEditButton21;
    private CustomToggleButton transportEditButton22;
    private CustomToggleButton transportEditButton23;
    private CustomToggleButton transportEditButton24;
    private CustomToggleButton transportEditButton30;
    private javax.swing.JLabel transportEditLabel01;
    private javax.swing.JLabel transportEditLabel02;
    private javax.swing.JLabel transportEditLabel03;
    private javax.swing.JLabel transportEditLabel04;
    private javax.swing.JLabel transportEditLabel05;
    private javax.swing.JLabel transportEditLabel06;
    private javax.swing.JLabel transportEditLabel07;
    private javax.swing.JLabel transportEditLabel08;
    private javax.swing.JLabel transportEditLabel09;
    private javax.swing.JLabel transportEditLabel10;
    private javax.swing.JLabel transportEditLabel11;
    private javax.swing.JLabel transportEditLabel12;
    private javax.swing.JLabel transportEditLabel13;
    private javax.swing.JLabel transportEditLabel14;
    private javax.swing.JLabel transportEditLabel15;
    private javax.swing.JLabel transportEditLabel16;
    private javax.swing.JLabel transportEditLabel17;
    private javax.swing.JLabel transportEditLabel18;
    private javax.swing.JLabel transportEditLabel19;
    private javax.swing.JLabel transportEditLabel20;
    private javax.swing.JLabel transportEditLabel21;
    private javax.swing.JLabel transportEditLabel22;
    private javax.swing.JLabel transportEditLabel23;
    private javax.swing.JLabel transportEditLabel24;
    private javax.swing.JLabel transportEditLabel30;
    private javax.swing.JLabel transportLabel01;
    private javax.swing.JLabel transportLabel02;
    private javax.swing.JLabel transportLabel09;
    private javax.swing.JLabel transportLabel10;
    private javax.swing.JLabel transportLabel11;
    private javax.swing.JLabel transportLabel12;
    private javax.swing.JLabel transportLabel13;
    private javax.swing.JLabel transportLabel14;
    private javax.swing.JLabel transportLabel15;
    private javax.swing.JLabel transportLabel16;
    private javax.swing.JLabel transportLabel17;
    private javax.swing.JLabel transportLabel18;
    private javax.swing.JLabel transportLabel19;
    private javax.swing.JLabel transportLabel20;
    private javax.swing.JLabel transportLabel21;
    private javax.swing.JLabel transportLabel22;
    private javax.swing.JLabel transportLabel23;
    private javax.swing.ButtonGroup transportMasterGroup;
    private javax.swing.JPanel transMasPanel;
    private javax.swing.JRadioButton transMasRadioButton1;
    private javax.swing.JRadioButton transMasRadioButton2;
    private javax.swing.JRadioButton transMasRadioButton3;
    private javax.swing.JRadioButton transMasRadioButton4;
    private javax.swing.JButton transportSaveAsButton;
    private javax.swing.JButton transportSaveButton;
    private javax.swing.JLabel transportUpperLabel19;
    private javax.swing.JLabel transportUpperLabel20;
    private javax.swing.JLabel transportUpperLabel21;
    private javax.swing.JPanel xDawTransportPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;

    public SoftKeysPanel(NucleusRemote remote, NucleusRemoteForm remoteForm) {
        this.remote = remote;
        this.remoteForm = remoteForm;
        profileList = new Vector<ProfileItem>();
        initComponents();
        // These defaults can only be set after initComponents(), because that call creates the
        // buttons. Before it, every component field is null.
        selectedDawLayer = dawRadioButton1;
        selectedMenuButton = softKeyEditButton1;
        selectedTransportMaster = transMasRadioButton1;
        // The soft key set buttons start disabled. setDefaultEditPanel() enables them only once a
        // protocol other than "-" is shown.
        setEnableSoftKeySet(false, false);

        for (int i = 1; i <= NUM_SOFT_KEY_EDIT_BUTTONS; i++) {
            getsoftKeyEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // The upper bound is KVM_SWITCH (30), not NUM_TRANSPORT_EDIT_BUTTONS (15), so
        // getTransportEditButton is called with every index from 1 to 30.
        for (int i = 1; i <= KVM_SWITCH; i++) {
            getTransportEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }

        // Replace the first mouse listener of the radio buttons with the custom one.
        for (int i = 1; i <= MAX_SOFT_KEY_SETS; i++) {
            // Each soft key set button has its first mouse listener removed and
            // SoftKeyButtonSetTrigger added in its place. This relies on index 0 being the
            // listener installed when the button was created. If a button had no listeners at all,
            // reading index 0 would throw ArrayIndexOutOfBoundsException, so this must run after
            // initComponents().
            getSoftKeySetButton(i).removeMouseListener(getSoftKeySetButton(i).getMouseListeners()[0]);
            getSoftKeySetButton(i).addMouseListener(new SoftKeyButtonSetTrigger());
        }
        for (int i = 1; i <= MAX_DAW_LAYERS; i++) {
            // The same swap is made for the DAW layer buttons. Their clicks then go through
            // DawLayerMouseListerner rather than the default listener that was removed.
            getDawRadioButton(i).removeMouseListener(getDawRadioButton(i).getMouseListeners()[0]);
            getDawRadioButton(i).addMouseListener(new DawLayerMouseListerner());
        }
        // This loop starts at 0 and runs to MAX_TRANSPORT_MASTERS inclusive, so it visits four
        // indices (0 to 3) and not three. That is one more than the constant's value, so
        // getTransportRadioButton must accept 0 as an index.
        for (int i = 0; i <= MAX_TRANSPORT_MASTERS; i++) {
            getTransportRadioButton(i).removeMouseListener(getTransportRadioButton(i).getMouseListeners()[0]);
            getTransportRadioButton(i).addMouseListener(new TransportMouseListerner());
        }
        // Initialise the manageProfileDialog
        manageProfileDialog = new ManageProfileDialog(remoteForm, true, remote, this);
    }

    public void setSoftKeysHandler(SoftKeysHandler softKeysHandler) {
        this.softKeysHandler = softKeysHandler;
        // The handler is stored here and also passed to the dialog, so both use the same instance.
        // setDefaultEditPanel() calls softKeysHandler directly, so it must not run before this
        // setter.
        manageProfileDialog.setSoftKeysHandler(softKeysHandler);
    }

    void setUploadHandler(UploadHandler uploadHandler) {
        manageProfileDialog.setUploadHandler(uploadHandler);
    }

    void setDownloadHandler(DownloadHandler downloadHandler) {
        manageProfileDialog.setDownloadHandler(downloadHandler);
    }

    /**
     * Returns true if the specified profile exists..
     * @param newName - the name of the profile to check for.
     * @return boolean - true/false.
     */
    public boolean profileNameExists(String newName) {
        // Check if the input profile already exisits.
        boolean found = false;
        // The search is a linear scan using case-sensitive String.equals. An empty profile list
        // returns false. A profile whose name is null throws NullPointerException here.
        for (int i = 0; i < profileList.size(); i++) {
            if (profileList.get(i).getName().equals(newName)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Populates the Edit Panel for the currently selected DAW Layer.
     * Sets the Edit Key Map Name, then requests the key bindings.
     */
    private void setDefaultEditPanel() {
        int dawLayer;
        int softkeySetButtonVal;
        String keySetName;

        if (selectedSoftKeySetButton != null) {
            selectedSoftKeySetButton.setSelected(false);
        }
        // Soft key set 2 is always the selection this method falls back to. The earlier selection
        // is cleared first, so only one set button stays selected.
        selectedSoftKeySetButton = softKeySetButton2;
        // The CC scribble box is always enabled and the HS box always disabled at this point. The
        // branches below then enable HS only when the protocol is "MCU".
        ccScribbleCheckBox.setEnabled(true);
        hSCheckBox.setEnabled(false);

        // "-" is the label shown when no protocol is set. In that case the set buttons are
        // disabled and blankPanelCalled is set.
        if (curProtocolLabel.getText().equals("-")) {
            selectedSoftKeySetButton.setSelected(false);
            blankPanelCalled = true;
            setEnableSoftKeySet(false, false);

        } else if (curProtocolLabel.getText().equals("CC")) {
            selectedSoftKeySetButton.setSelected(true);
            ccScribbleCheckBox.setEnabled(true);
            setEnableSoftKeySet(true, true);

        } else {
            selectedSoftKeySetButton.setSelected(true);
            setEnableSoftKeySet(true, true);
            if (curProtocolLabel.getText().equals("MCU")) {
                hSCheckBox.setEnabled(true);
            }
        }

        // The DAW layer number is read from the component name of the selected radio button. A
        // name that is not an integer throws NumberFormatException.
        dawLayer = Integer.parseInt(selectedDawLayer.getName());
        // The edit key map size is requested before the name and data requests that follow. The
        // requests are sent in the same order they appear here.
        softKeysHandler.sendGetEditKeyMapSize();
        // With no protocol, layer number 0 and the name "NONE" are used instead of a key map name.
        if (curProtocolLabel.getText().equals("-")) {
            softkeySetButtonVal = 0;
            keySetName = "NONE";
        } else {
            // The map name is built from the button name minus one. For example, softKeySetButton2
            // with name "2" gives "keymap1".
            softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            keySetName = "keymap" + (softkeySetButtonVal - 1);
        }
        // Switch off subkeys when selecting a new soft key set.
        showSubKeysCheckBox.setSelected(false);
        showSubKeys = false;

        // The edit key map name is set before the soft key and transport data are requested. The
        // requests then refer to the map that was just selected.
        softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
        // Now make the the call to get Soft Key Map Data.
        softKeysHandler.sendGetEditKeyMapData(0xFF, 1, 0);
        // Now make the the call to get Transport Key Map Data.
        softKeysHandler.sendGetEditKeyMapData(0xFF, 0, 0);
    }

    @Override
    public void paintComponent(Graphics g) {

        // Turn on Anti Aliasing
        Graphics2D g2 = (Graphics2D) g;
        // The hint is set before super.paintComponent(g), so the background painting also uses
        // anti-aliasing. The same Graphics object is used for both, so the hint stays on it for
        // the rest of this paint pass.
        g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
                java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    //-------------------------------------------------------------------------------
    //  Method to sleep the thread for a given number of milliseconds.
    //-------------------------------------------------------------------------------
    private void sleepForX(long x) {
        // Thread.sleep blocks the calling thread. If this is called on the event dispatch thread,
        // the user interface freezes for x milliseconds.
        try {
            java.lang.Thread.sleep(x);
        } catch (Exception excep) {
            System.err.println(excep);
        }
    }

    /**
     * The wait cursor is set on both this panel and the parent form, so the wait shows wherever
     * the pointer is. Nothing here restores normalCursor, so the caller has to do that.
     */
    private void setHourGlassCursor() {
        setCursor(hourglassCursor);
        remoteForm.setHourGlassCursor();
    }
}
