package com.tellatra.remote.matrix;

import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;

public class SoftKeysPanel extends javax.swing.JPanel {
    private CustomToggleButton selectedSoftKeyEditButton;
    private CustomToggleButton selectedMenuButton;
    private JRadioButton selectedSoftKeySetButton;
    private JRadioButton selectedDawLayer;
    private JRadioButton selectedTransportMaster;
    private boolean unSavedData = false;
    private boolean refreshDawMidiMenu = true;
    private boolean showSubKeys = false;

    public SoftKeysPanel(MatrixRemote remote, MatrixRemoteForm remoteForm) {
        this.remote = remote;
        this.remoteForm = remoteForm;
        profileList = new Vector<ProfileItem>();
        initComponents();
        // These defaults must be set before any listener or setDefaultEditPanel reads them,
        // because selectedDawLayer's name is parsed as the layer number.
        selectedDawLayer = dawRadioButton1;
        selectedMenuButton = softKeyEditButton1;
        selectedTransportMaster = transMasRadioButton1;
        setEnableSoftKeySet(false, false);

        // This covers soft key edit buttons 1 to 16, the same count as the softKeyEditButton
        // fields.
        for (int i = 1; i < 17; i++) {
            getsoftKeyEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // This covers indices 1 to NUM_TRANSPORT_EDIT_BUTTONS * 2, which is 1 to 24 when the
        // constant is 12.
        for (int i = 1; i < NUM_TRANSPORT_EDIT_BUTTONS * 2 + 1; i++) {
            getTransportEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // replace the default listener of each button with the panel's own
        for (int i = 1; i < 7; i++) {
            // Each button must already have at least one mouse listener, or indexing [0] throws.
            // Only the first registered one is dropped, so any listeners added later stay
            // attached.
            getSoftKeySetButton(i).removeMouseListener(getSoftKeySetButton(i).getMouseListeners()[0]);
            getSoftKeySetButton(i).addMouseListener(new SoftKeyButtonSetTrigger());
        }
        for (int i = 1; i < 5; i++) {
            getDawRadioButton(i).removeMouseListener(getDawRadioButton(i).getMouseListeners()[0]);
            getDawRadioButton(i).addMouseListener(new DawLayerMouseListerner());
        }
        // Transport master buttons are looked up from index 0 to 4, while DAW layers use 1 to 4
        // and soft key sets use 1 to 6. Keep each loop's range matched to the getter it calls.
        for (int i = 0; i < 5; i++) {
            getTransportRadioButton(i).removeMouseListener(getTransportRadioButton(i).getMouseListeners()[0]);
            getTransportRadioButton(i).addMouseListener(new TransportMouseListerner());
        }
        // The dialog is created last, and the handler setters below forward to it. This relies on
        // the constructor having finished before any setter is called.
        manageProfileDialog = new ManageProfileDialog(remoteForm, true, remote, this);
    }


    SoftKeysHandler softKeysHandler;

    /**
     * The handler must be set before setDefaultEditPanel runs, because that method calls
     * softKeysHandler without a null check.
     */
    public void setSoftKeysHandler(SoftKeysHandler softKeysHandler) {
        this.softKeysHandler = softKeysHandler;
        manageProfileDialog.setSoftKeysHandler(softKeysHandler);
    }


    void setUploadHandler(UploadHandler uploadHandler) {
        manageProfileDialog.setUploadHandler(uploadHandler);
    }


    void setDownloadHandler(DownloadHandler downloadHandler) {
        manageProfileDialog.setDownloadHandler(downloadHandler);
    }

    // gets the current SoftKey and DAW layer and protocol values and
    // sets the values/buttons/etc. on the edit panel
    private void setDefaultEditPanel() {
        if (selectedSoftKeySetButton != null)
            selectedSoftKeySetButton.setSelected(false);
        selectedSoftKeySetButton = softKeySetButton2;
        ccScribbleButton.setVisible(false);
        ccScribbleCheckBox.setVisible(false);
        hSCheckBox.setEnabled(false);
        dBReadoutCheckBox.setSelected(false);
        dBReadoutCheckBox.setEnabled(false);


        // Only the HUI protocol enables the dB readout box. It also asks the remote for the
        // current state of the selected DAW layer, and the reply arrives later through
        // updateFaderDbReadoutStatus.
        if (curProtocolLabel.getText().equals("HUI")) {
            dBReadoutCheckBox.setEnabled(true);
            remote.sendGetFaderDbReadoutStatus(Integer.parseInt(selectedDawLayer.getName()));
        }
        // The label "-" means no protocol is assigned. In that case the set buttons are disabled,
        // and "NONE" is sent as the key map name further down.
        if (curProtocolLabel.getText().equals("-")) {
            selectedSoftKeySetButton.setSelected(false);
            blankPanelCalled = true;
            setEnableSoftKeySet(false, false);
        } else if (curProtocolLabel.getText().equals("CC")) {
            selectedSoftKeySetButton.setSelected(true);
            setEnableSoftKeySet(true, true);
            ccScribbleCheckBox.setVisible(true);
        } else {
            selectedSoftKeySetButton.setSelected(true);
            setEnableSoftKeySet(true, true);

            if (curProtocolLabel.getText().equals("MCU")) {
                hSCheckBox.setEnabled(true);
            }

        }
        // The DAW layer button's name must be a decimal number, or parseInt throws
        // NumberFormatException.
        int dawLayer = Integer.parseInt(selectedDawLayer.getName());

        softKeysHandler.sendGetEditKeyMapSize();

        int softkeySetButtonVal = 0;
        String keySetName = "NONE";

        // The key map name is built from the selected set button's name minus one. For example, a
        // button named 2 gives "keymap1".
        if (!curProtocolLabel.getText().equals("-")) {
            softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            keySetName = "keymap" + (softkeySetButtonVal - 1);
        }
        // The sub-key view is cleared before new key map data is requested, so the display and the
        // flag start out in step.
        showSubKeysCheckBox.setSelected(false);
        showSubKeys = false;
        // The name has to be sent before the data requests so that they apply to this layer's key
        // map. The two requests go out in a fixed order: the second argument is 1 first, then 0.
        softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
        softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);

    }

    // draws the panel with antialiasing switched on
    @Override
    public void paintComponent(Graphics g) {
        // This cast assumes Swing passes a Graphics2D. The hint is set before super.paintComponent
        // so that the background painting is antialiased too.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }


    // number of the transport button editor buttons.
    public final static int NUM_TRANSPORT_EDIT_BUTTONS = 12;

    private MatrixRemote remote = null;

    private MatrixRemoteForm remoteForm = null;

    private int editPanelType;

    private Vector<ProfileItem> profileList;
    /**
     * The acknowledgement counters start at 1 rather than 0.
     */
    private int profileCopyComplete = 1;
    private boolean manageProfileDialogOpen = false;
    private boolean blankPanelCalled = true;
    private int profileChangeAck = 1;
    private int profileListAck = 1;
    private String profilePathOfBackup = "";
    private boolean waitForProfilePathOfBackup = false;

    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;
    private boolean protocolChangeDawLayer4 = false;

    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;
    private int protocolDawLayer4 = 0;

    /**
     * No profile index is selected at start, so the value is -1.
     */
    private int selectedProfileIndex = -1;
    private String selectedProfile = "";

    boolean comboBoxPressed;

    private String ccScribbleStrip1 = "";
    private String ccScribbleStrip2 = "";
    private String ccScribbleStrip3 = "";
    private String ccScribbleStrip4 = "";
    private String ccScribbleStrip5 = "";
    private String ccScribbleStrip6 = "";
    private String ccScribbleStrip7 = "";
    private String ccScribbleStrip8 = "";
    private String ccScribbleStrip9 = "";
    private String ccScribbleStrip10 = "";
    private String ccScribbleStrip11 = "";
    private String ccScribbleStrip12 = "";
    private String ccScribbleStrip13 = "";
    private String ccScribbleStrip14 = "";
    private String ccScribbleStrip15 = "";
    private String ccScribbleStrip16 = "";
    private boolean waitingForScrbbleStripUpdate = false;


    GridLayout menuGrid;

    GridLayout ccMenuGrid;

    Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    ManageProfileDialog manageProfileDialog;

    CCScribbleStripDialog ccScribbleStripDialog = null;

    /**
     * An interrupt during the sleep is only printed. The method returns early and does not
     * rethrow.
     */
    private void sleepForX(long x) {
        try {
            Thread.sleep(x);
        } catch (Exception excep) {
            System.err.println(excep);
        }
    }

    /**
     * Both this panel and the owning form change cursor together, so the whole window shows the
     * wait state.
     */
    private void setHourGlassCursor() {
        setCursor(hourglassCursor);
        remoteForm.setHourGlassCursor();
    }

    /**
     * This restores the default cursor on the panel and on the owning form, undoing
     * setHourGlassCursor.
     */
    private void setNormalCursor() {
        setCursor(normalCursor);
        remoteForm.setNormalCursor();

    }

    /**
     * Any nonzero result ticks the dB readout box, and zero clears it.
     */
    void updateFaderDbReadoutStatus(int daw, int res) {
        dBReadoutCheckBox.setSelected(res != 0);
    }

    /**
     * The checkbox state is reported as 1 when ticked and 0 otherwise.
     */
    int getDbReadoutState() {
        return dBReadoutCheckBox.isSelected() ? 1 : 0;
    }

    private JButton ccScribbleButton;
    private JCheckBox ccScribbleCheckBox;
    protected JLabel curProtocolLabel;
    private JCheckBox dBReadoutCheckBox;
    private JMenu dawMidiMenu;
    private JRadioButton dawRadioButton1;
    private JRadioButton dawRadioButton2;
    private JRadioButton dawRadioButton3;
    private JRadioButton dawRadioButton4;
    private JCheckBox flipCheckBox;
    private JPanel footSwitches;
    private JCheckBox hSCheckBox;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JSeparator jSeparator10;
    private JSeparator jSeparator11;
    private JSeparator jSeparator12;
    private JSeparator jSeparator13;
    private JSeparator jSeparator14;
    private JSeparator jSeparator15;
    private JSeparator jSeparator16;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JSeparator jSeparator8;
    private JSeparator jSeparator9;
    private JMenuItem keyAssignMenuItem;
    private JPanel kvm;
    private JPanel layerPanel;
    private JPanel ledPanel;
    private JButton manageProfilesButton;
    private JMenuItem menuMenuItem;
    private JComboBox profileComboBox;
    private JPanel profileSetupPanel;
    private JLabel protocolLabel;
    private JMenuItem renameMenuItem;
    private JLabel savedDataStatusLabel3;
    private JLabel savedDataStatusLabel4;
    private JLabel savedDataStatusLabelSoft;
    private JLabel savedDataStatusLabelTrans;
    private JLabel selectedProfileLabel;
    private JToggleButton showSubKeysButton;
    private JCheckBox showSubKeysCheckBox;
    private JButton softKeyCancelButton;
    private CustomToggleButton softKeyEditButton1;
    private CustomToggleButton softKeyEditButton10;
    private CustomToggleButton softKeyEditButton11;
    private CustomToggleButton softKeyEditButton12;
    private CustomToggleButton softKeyEditButton13;
    private CustomToggleButton softKeyEditButton14;
    private CustomToggleButton softKeyEditButton15;
    private CustomToggleButton softKeyEditButton16;
    private CustomToggleButton softKeyEditButton2;
    private CustomToggleButton softKeyEditButton3;
    private CustomToggleButton softKeyEditButton4;
    private CustomToggleButton softKeyEditButton5;
    private CustomToggleButton softKeyEditButton6;
    private CustomToggleButton softKeyEditButton7;
    private CustomToggleButton softKeyEditButton8;
    private CustomToggleButton softKeyEditButton9;
    private JLabel softKeyEditLabel1;
    private JLabel softKeyEditLabel10;
    private JLabel softKeyEditLabel11;
    private JLabel softKeyEditLabel12;
    private JLabel softKeyEditLabel13;
    private JLabel softKeyEditLabel14;
    private JLabel softKeyEditLabel15;
    private JLabel softKeyEditLabel16;
    private JLabel softKeyEditLabel2;
    private JLabel softKeyEditLabel3;
    private JLabel softKeyEditLabel4;
    private JLabel softKeyEditLabel5;
    private JLabel softKeyEditLabel6;
    private JLabel softKeyEditLabel7;
    private JLabel softKeyEditLabel8;
    private JLabel softKeyEditLabel9;
    private JPanel softKeyPanel;
    private JPopupMenu softKeyPopupMenu;
    private JButton softKeySaveAsButton;
    private JButton softKeySaveButton;
    private JRadioButton softKeySetButton1;
    private JRadioButton softKeySetButton2;
    private JRadioButton softKeySetButton3;
    private JRadioButton softKeySetButton4;
    private JRadioButton softKeySetButton5;
    private JRadioButton softKeySetButton6;
    private ButtonGroup softKeySetGroup;
    private JPanel softKeySetPanel;
    private JLabel softKeySetupBG;
    private JPanel softKeySetupCtrlPanel;
    private JPanel transMasPanel;
    private JRadioButton transMasRadioButton1;
    private JRadioButton transMasRadioButton2;
    private JRadioButton transMasRadioButton3;
    private JRadioButton transMasRadioButton4;
    private JRadioButton transMasRadioButton5;
    private JButton transportCancelButton;
    private CustomToggleButton transportEditButton1;
    private CustomToggleButton transportEditButton10;
    private CustomToggleButton transportEditButton13;
    private CustomToggleButton transportEditButton14;
    private CustomToggleButton transportEditButton15;
    private CustomToggleButton transportEditButton16;
    private CustomToggleButton transportEditButton17;
    private CustomToggleButton transportEditButton18;
    private CustomToggleButton transportEditButton19;
    private CustomToggleButton transportEditButton2;
    private CustomToggleButton transportEditButton20;
    private CustomToggleButton transportEditButton21;
    private CustomToggleButton transportEditButton22;
    private CustomToggleButton transportEditButton23;
    private CustomToggleButton transportEditButton24;
    private CustomToggleButton transportEditButton3;
    private CustomToggleButton transportEditButton4;
    private CustomToggleButton transportEditButton5;
    private CustomToggleButton transportEditButton6;
    private CustomToggleButton transportEditButton7;
    private CustomToggleButton transportEditButton8;
    private CustomToggleButton transportEditButton9;
    private JLabel transportEditLabel1;
    private JLabel transportEditLabel10;
    private JLabel transportEditLabel13;
    private JLabel transportEditLabel14;
    private JLabel transportEditLabel15;
    private JLabel transportEditLabel16;
    private JLabel transportEditLabel17;
    private JLabel transportEditLabel18;
    private JLabel transportEditLabel19;
    private JLabel transportEditLabel2;
    private JLabel transportEditLabel20;
    private JLabel transportEditLabel21;
    private JLabel transportEditLabel22;
    private JLabel transportEditLabel23;
    private JLabel transportEditLabel24;
    private JLabel transportEditLabel3;
    private JLabel transportEditLabel4;
    private JLabel transportEditLabel5;
    private JLabel transportEditLabel6;
    private JLabel transportEditLabel7;
    private JLabel transportEditLabel8;
    private JLabel transportEditLabel9;
    private JLabel transportLabel1;
    private JLabel transportLabel10;
    private JLabel transportLabel13;
    private JLabel transportLabel14;
    private JLabel transportLabel15;
    private JLabel transportLabel16;
    private JLabel transportLabel17;
    private JLabel transportLabel18;
    private JLabel transportLabel19;
    private JLabel transportLabel2;
    private JLabel transportLabel20;
    private JLabel transportLabel21;
    private JLabel transportLabel22;
    private JLabel transportLabel23;
    private JLabel transportLabel24;
    private JLabel transportLabel3;
    private JLabel transportLabel4;
    private JLabel transportLabel5;
    private JLabel transportLabel6;
    private JLabel transportLabel7;
    private JLabel transportLabel8;
    private JLabel transportLabel9;
    private JPanel transportPanel;
    private JButton transportSaveAsButton;
    private JButton transportSaveButton;
    private JMenuItem unassignMenuItem;

}
