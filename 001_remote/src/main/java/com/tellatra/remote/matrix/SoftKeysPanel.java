/*
 * Builds and runs the Swing panel for editing soft key sets, the transport keys and the profile
 * settings of each of four DAW layers. User actions arrive through mouse and action listeners,
 * which read shared selection state: the selected layer, key set, transport master and menu
 * button, the edit panel type, the sub-key mode and the unsaved flag. The listeners turn that
 * state into calls on the SoftKeysHandler, usually a change followed by a request for the affected
 * key data and the key map size. Answers come back through public methods such as
 * setSelectedDawLayer, setSoftKeySet and updateEditKeyData, which refill the labels and buttons.
 * setSoftKeysHandler must be called after construction and before any listener fires, because
 * nearly every handler dereferences softKeysHandler, and the upload and download handlers reach
 * only the profile dialog built in the constructor.
 */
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
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import java.awt.Insets;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import com.tellatra.remote.common.dialogs.KeyBoardDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;

/*
 * Soft key, DAW layer and transport panel handling: popup menus, mouse
 * listeners for the key set, DAW layer and transport buttons, and the
 * edit panel updates.
 */
public class SoftKeysPanel extends javax.swing.JPanel {
    /**
     * Edit button whose popup menu was opened last. The Unassign, Rename, Key Assign, Menu and DAW
     * command actions all read its index and key type, so it has to be set by
     * SoftKeyButtonPopupTrigger before any of them runs. It stays null until the first popup
     * opens.
     */
    private CustomToggleButton selectedSoftKeyEditButton;
    /**
     * In sub-key mode, this is the top-row soft key whose sub keys are being edited, and its index
     * goes out as the menu index in every sub-key call. The constructor points it at
     * softKeyEditButton1, so later code can dereference it without a null check.
     */
    private CustomToggleButton selectedMenuButton;
    /**
     * Radio button of the current soft key set. Its component name, "1" to "6", is the set number,
     * and it is turned into a key map name as "keymap" plus (number minus 1). It is null until
     * setDefaultEditPanel, setSoftKeySet or a press on a set button assigns it.
     */
    private JRadioButton selectedSoftKeySetButton;
    /**
     * Selected DAW layer button. Its name "1" to "4" is parsed as the layer number by almost every
     * outgoing call, so it must always refer to one of the four layer buttons.
     */
    private JRadioButton selectedDawLayer;
    /**
     * Selected transport master button. Its name "0" to "4" is sent as the transport lock layer,
     * and "0" belongs to the None button.
     */
    private JRadioButton selectedTransportMaster;
    /**
     * Changed through setUnSavedData, which also repaints both status labels. The set, layer and
     * profile listeners read it to offer a save before they switch away.
     */
    private boolean unSavedData = false;
    /**
     * When true, the next opening of the DAW CMDS submenu requests the MIDI function list and
     * clears the flag. Profile and layer changes set it again, so the list is fetched once per
     * change instead of on every opening.
     */
    private boolean refreshDawMidiMenu = true;
    /**
     * Sub-key mode. When it is on, top-row presses choose a menu key and the bottom row shows that
     * menu's sub keys. It changes how SoftKeyButtonPopupTrigger, updateEditKeyData and the popup
     * actions read button indexes.
     */
    private boolean showSubKeys = false;

    /**
     * initComponents has to run first because every later line reads a component it creates. The
     * three defaults then match the buttons initComponents marks selected or treats as defaults,
     * and setEnableSoftKeySet(false, false) keeps all six set buttons disabled until a profile
     * reply arrives.
     */
    public SoftKeysPanel(MatrixRemote remote, MatrixRemoteForm remoteForm) {
        this.remote = remote;
        this.remoteForm = remoteForm;
        profileList = new Vector<ProfileItem>();
        initComponents();
        selectedDawLayer = dawRadioButton1;
        selectedMenuButton = softKeyEditButton1;
        selectedTransportMaster = transMasRadioButton1;
        setEnableSoftKeySet(false, false);

        // Indexes 1 to 16 cover every soft key edit button, and each press goes to the popup
        // trigger.
        for (int i = 1; i < 17; i++) {
            getsoftKeyEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // NUM_TRANSPORT_EDIT_BUTTONS * 2 + 1 is 25, so i runs from 1 to 24. getTransportEditButton
        // resolves 10, 11 and 12 to button 10, so that button is handed one listener for each of
        // those three numbers.
        for (int i = 1; i < NUM_TRANSPORT_EDIT_BUTTONS * 2 + 1; i++) {
            getTransportEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // replace the default listener of each button with the panel's own
        for (int i = 1; i < 7; i++) {
            // Indexing [0] requires each set button to already have at least one mouse listener;
            // with none, this line throws ArrayIndexOutOfBoundsException. After the swap,
            // SoftKeyButtonSetTrigger alone decides whether the selection changes.
            getSoftKeySetButton(i).removeMouseListener(getSoftKeySetButton(i).getMouseListeners()[0]);
            getSoftKeySetButton(i).addMouseListener(new SoftKeyButtonSetTrigger());
        }
        for (int i = 1; i < 5; i++) {
            // The same swap for the four layer buttons, so a press can be refused, for example
            // after a failed save, without Swing having already moved the selection.
            getDawRadioButton(i).removeMouseListener(getDawRadioButton(i).getMouseListeners()[0]);
            getDawRadioButton(i).addMouseListener(new DawLayerMouseListerner());
        }
        for (int i = 0; i < 5; i++) {
            // Transport buttons are numbered 0 to 4 here, unlike the other groups, because
            // getTransportRadioButton starts at 0 for the None button.
            getTransportRadioButton(i).removeMouseListener(getTransportRadioButton(i).getMouseListeners()[0]);
            getTransportRadioButton(i).addMouseListener(new TransportMouseListerner());
        }
        // The profile dialog is created once and reused. The handler setters below forward to it,
        // so it must exist before they are called.
        manageProfileDialog = new ManageProfileDialog(remoteForm, true, remote, this);
    }


    /**
     * Null until setSoftKeysHandler runs. Every listener and most public methods call into it
     * without a null check.
     */
    SoftKeysHandler softKeysHandler;

    /**
     * Forwards the handler to the profile dialog as well, so the panel and the dialog send through
     * the same handler.
     */
    public void setSoftKeysHandler(SoftKeysHandler softKeysHandler) {
        this.softKeysHandler = softKeysHandler;
        manageProfileDialog.setSoftKeysHandler(softKeysHandler);
    }


    /**
     * The upload handler goes only to the profile dialog; this panel keeps no reference to it.
     */
    void setUploadHandler(UploadHandler uploadHandler) {
        manageProfileDialog.setUploadHandler(uploadHandler);
    }


    /**
     * Like the upload handler, the download handler is only forwarded to the profile dialog.
     */
    void setDownloadHandler(DownloadHandler downloadHandler) {
        manageProfileDialog.setDownloadHandler(downloadHandler);
    }

    // gets the current SoftKey and DAW layer and protocol values and
    // sets the values/buttons/etc. on the edit panel
    private void setDefaultEditPanel() {
        // Any previous set selection is dropped and the panel falls back to set button 2,
        // "Default", whose name "2" later becomes "keymap1".
        if (selectedSoftKeySetButton != null)
            selectedSoftKeySetButton.setSelected(false);
        selectedSoftKeySetButton = softKeySetButton2;
        // Scribble controls are hidden and the handshake and dB readout boxes are disabled first,
        // so the protocol branches below only need to switch on what applies to them.
        ccScribbleButton.setVisible(false);
        ccScribbleCheckBox.setVisible(false);
        hSCheckBox.setEnabled(false);
        dBReadoutCheckBox.setSelected(false);
        dBReadoutCheckBox.setEnabled(false);


        // Only the HUI protocol offers the fader dB readout. The current status is requested for
        // the layer, and the reply is expected through updateFaderDbReadoutStatus.
        if (curProtocolLabel.getText().equals("HUI")) {
            dBReadoutCheckBox.setEnabled(true);
            remote.sendGetFaderDbReadoutStatus(Integer.parseInt(selectedDawLayer.getName()));
        }
        // "-" is the label text setProtocolLabel writes for protocol 0. blankPanelCalled is set so
        // that the next "NONE" passed to setSoftKeySet hides both edit panels.
        if (curProtocolLabel.getText().equals("-")) {
            selectedSoftKeySetButton.setSelected(false);
            blankPanelCalled = true;
            setEnableSoftKeySet(false, false);
        } else if (curProtocolLabel.getText().equals("CC")) {
            selectedSoftKeySetButton.setSelected(true);
            setEnableSoftKeySet(true, true);
            ccScribbleCheckBox.setVisible(true);
        } else {
            // HUI and MCU both arrive here with all sets enabled. Only MCU also unlocks the
            // handshake check box.
            selectedSoftKeySetButton.setSelected(true);
            setEnableSoftKeySet(true, true);

            if (curProtocolLabel.getText().equals("MCU")) {
                hSCheckBox.setEnabled(true);
            }

        }
        // The layer is read after the protocol branches, and it is also the layer the edit key map
        // name is sent for below.
        int dawLayer = Integer.parseInt(selectedDawLayer.getName());

        softKeysHandler.sendGetEditKeyMapSize();

        // These defaults hold for the "-" protocol, where no set button is selected and the key
        // map name "NONE" goes out.
        int softkeySetButtonVal = 0;
        String keySetName = "NONE";

        // Example: set button 2 named "2" gives keymap1, and set button 6 gives keymap5.
        if (!curProtocolLabel.getText().equals("-")) {
            softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            keySetName = "keymap" + (softkeySetButtonVal - 1);
        }
        // Sub-key mode is reset so that the data requested next is filled in as top-level keys,
        // not as sub keys of a stale menu.
        showSubKeysCheckBox.setSelected(false);
        showSubKeys = false;
        // The key map is named first, then both rows are requested with index 255 and row flag 1,
        // then row flag 0. Every set switch in this panel sends the same sequence.
        softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
        softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);

    }

    // draws the panel with antialiasing switched on
    @Override
    public void paintComponent(Graphics g) {
        // The antialiasing hint is set before super.paintComponent so the default painting of this
        // panel already uses it. The same pattern is repeated in the anonymous subclasses built in
        // initComponents.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }


    // number of the transport button editor buttons.
    public final static int NUM_TRANSPORT_EDIT_BUTTONS = 12;

    /**
     * Used for the fader dB readout request and passed to the profile and scribble dialogs.
     */
    private MatrixRemote remote = null;

    /**
     * Parent window for every modal dialog here, and the second target of the busy and normal
     * cursor changes.
     */
    private MatrixRemoteForm remoteForm = null;

    /**
     * 0 means no edit panel, 1 the transport panel and 2 the soft key panel. It sets the row
     * length in index conversion (12 for transport, 8 for soft keys) and decides which popup items
     * and which label set a reply updates.
     */
    private int editPanelType;

    /**
     * Profiles in the same order as the combo box items. refreshProfileComboBox adds one extra
     * "none" item after them, so combo index k matches list index k and "none" sits at
     * profileList.size().
     */
    private Vector<ProfileItem> profileList;
    /**
     * Three-state status: 1 and 0 are stored as given, any other value becomes -1. saveAsEditPanel
     * treats -1 as a failed copy.
     */
    private int profileCopyComplete = 1;
    /**
     * True only while the modal profile dialog is showing. setSelectedDawLayer then leaves the
     * edit panel alone, because layer replies can arrive while the dialog edits profiles.
     */
    private boolean manageProfileDialogOpen = false;
    /**
     * One-shot permission for setSoftKeySet("NONE") to blank the edit panels. It starts true and
     * is armed again by setDefaultEditPanel on the "-" protocol and by restartErrorDialogBox.
     */
    private boolean blankPanelCalled = true;
    /**
     * Like profileCopyComplete, these acknowledgements hold 1, 0 or -1 for any other value,
     * through their setters.
     */
    private int profileChangeAck = 1;
    private int profileListAck = 1;
    /**
     * Backup path and its wait flag are only stored and returned by this class, through the setter
     * and getter pairs further down.
     */
    private String profilePathOfBackup = "";
    private boolean waitForProfilePathOfBackup = false;

    //flags marking a protocol change on DAW layers 1 to 4
    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;
    private boolean protocolChangeDawLayer4 = false;

    //the current standard IDs for DAW layers 1 to 4, 0 = none
    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;
    private int protocolDawLayer4 = 0;

    /**
     * A snapshot taken when the combo popup opens. profileComboBoxActionPerformed compares the new
     * choice against selectedProfile to skip re-picking the same profile, and the Ctrl branch
     * restores selectedProfileIndex.
     */
    private int selectedProfileIndex = -1;
    private String selectedProfile = "";

    /**
     * Set when the combo popup opens and cleared once a selection has been acted on, so a
     * selection is only processed after the user has opened the list.
     */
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
    //define whether we're currently in the middle of doing a scribble strip update
    private boolean waitingForScrbbleStripUpdate = false;


    /**
     * Column-major layout with 25 rows for the DAW CMDS submenu, used once the list reaches 25 or
     * more items.
     */
    GridLayout menuGrid;

    /**
     * A one-column layout rebuilt by setMidiFunctionListLayout to fit lists shorter than 25 items
     * exactly.
     */
    GridLayout ccMenuGrid;

    Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Built in the constructor and reused every time Edit Profiles is pressed.
     */
    ManageProfileDialog manageProfileDialog;

    /**
     * Non-null only while a scribble dialog is being shown from this panel, so
     * setCCScribbleStripString has a dialog to forward to during that time and drops strings
     * otherwise.
     */
    CCScribbleStripDialog ccScribbleStripDialog = null;

    /**
     * Thread.sleep blocks the calling thread. Called from the listeners, it holds up the Swing
     * event thread, so the window does not respond for that time. An interruption or other
     * exception is only printed.
     */
    private void sleepForX(long x) {
        try {
            Thread.sleep(x);
        } catch (Exception excep) {
            System.err.println(excep);
        }
    }

    /**
     * Sets the wait cursor on this panel and on the main form together; setNormalCursor undoes
     * both.
     */
    private void setHourGlassCursor() {
        setCursor(hourglassCursor);
        remoteForm.setHourGlassCursor();
    }

    private void setNormalCursor() {
        setCursor(normalCursor);
        remoteForm.setNormalCursor();

    }

    /**
     * Any non-zero result checks the box and zero clears it. The layer argument plays no part, so
     * the box reflects whichever layer is shown.
     */
    void updateFaderDbReadoutStatus(int daw, int res) {
        dBReadoutCheckBox.setSelected(res != 0);
    }

    /**
     * Converts the box state to 1 or 0 for callers that send it as a number.
     */
    int getDbReadoutState() {
        return dBReadoutCheckBox.isSelected() ? 1 : 0;
    }

    private JButton ccScribbleButton;
    private JCheckBox ccScribbleCheckBox;
    /**
     * Its text ("HUI", "MCU", "CC" or "-") selects the branch in setDefaultEditPanel, and its name
     * holds the numeric protocol. setupPanel(false) sets the text to an empty string.
     */
    protected JLabel curProtocolLabel;
    private JCheckBox dBReadoutCheckBox;
    /**
     * Submenu of DAW commands, emptied by clearDawMidiMenu and refilled item by item through
     * addMidiFunctionToDawMidiMenu.
     */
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
    /**
     * Holds ProfileItem entries plus a trailing "none" item once refreshProfileComboBox has run.
     * Before that, and after setupPanel(false), it holds the plain String "none".
     */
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
    /**
     * A single popup shared by every soft key and transport edit button. Its items are shown or
     * hidden and its height is set on each opening.
     */
    private JPopupMenu softKeyPopupMenu;
    private JButton softKeySaveAsButton;
    private JButton softKeySaveButton;
    private JRadioButton softKeySetButton1;
    private JRadioButton softKeySetButton2;
    private JRadioButton softKeySetButton3;
    private JRadioButton softKeySetButton4;
    private JRadioButton softKeySetButton5;
    private JRadioButton softKeySetButton6;
    /**
     * Only the six set buttons are added to this group. Layer and transport buttons are not
     * grouped, so their exclusive selection is kept by hand in the listeners and in setDawLayer
     * and setTransportLayer.
     */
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

  /**
   * Handles presses on edit buttons. In sub-key mode a top-row press chooses the menu key; in
   * every other case it opens the shared popup menu next to the pressed button.
   */
  class SoftKeyButtonPopupTrigger extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      // The event point is used for the hit test first, then reused to hold the popup position
      // computed below.
      Point p = e.getPoint();
      CustomToggleButton source = (CustomToggleButton) e.getSource();
      // Disabled keys and presses outside the button's hit area do nothing; both checks are
      // methods of CustomToggleButton.
      if (!source.getDisabled() && source.isInHitArea(p)) {
        // In sub-key mode, a press on a top-row key (index 8 or less) chooses which menu's sub
        // keys are shown instead of opening the popup.
        if (showSubKeys && source.getIndex() <= 8) {
          // The previous menu button is cleared when a different one is pressed, so at most one
          // menu key looks selected.
          if (selectedMenuButton.getSelected() && selectedMenuButton.getIndex() != source.getIndex()) {
            selectedMenuButton.setSelected(false);
          }
          // If the pressed key now reports selected, its data is requested with the sub flag 1.
          // Otherwise index 255 is requested for row flag 0 without the sub flag, which refills
          // the bottom row from top-level data.
          if (source.getSelected()) {
            softKeysHandler.sendGetEditKeyMapData(source.getIndex(), 0, 1);
          }
          else {
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
          }
          // Remembered even when deselected, because sub-key edits later read its index and
          // updateEditKeyData reads its selected state.
          selectedMenuButton = source;
          return;
        }
        // Width is fixed at 83. Height is chosen below from the items left visible.
        int width = 83;
        int height = 0;
        // Position relative to the button's parent: x is the button x plus popup point x minus 3,
        // and y is just below the button plus popup point y. Example: a button at (140, 18), 45
        // high, with popup point (10, 5) shows the menu at (147, 68).
        p.x = source.getX() + source.getPopupPoint().x - 3;
        p.y = source.getY() + source.getHeight() + source.getPopupPoint().y;
        if (p != null) {
          // Stored for the menu actions, which run after this method has returned.
          selectedSoftKeyEditButton = source;

          // Every item is made visible again first, because the previous opening may have hidden
          // some.
          unassignMenuItem.setVisible(true);
          dawMidiMenu.setVisible(true);
          keyAssignMenuItem.setVisible(true);
          menuMenuItem.setVisible(true);
          renameMenuItem.setVisible(true);

          // On the soft key panel all five entries fit in 110. A bottom-row key (index above 8)
          // loses "Menu" and drops to 90, so menu keys can only be made on the top row.
          if (editPanelType == 2) {
            height = 110;
            if (source.getIndex() > 8) {
              menuMenuItem.setVisible(false);
              height = 90;
            }
          }
          else if (editPanelType == 1) {
            menuMenuItem.setVisible(false);
            height = 90;

            if (source.getIndex() == 22) {
              dawMidiMenu.setVisible(false);
              height = 65;
            }
          }

          // The key stays highlighted while its popup is open;
          // softKeyPopupMenuPopupMenuWillBecomeInvisible clears it.
          selectedSoftKeyEditButton.setSelected(true);
          // The size is set explicitly so it matches the items just hidden or shown.
          softKeyPopupMenu.setPopupSize(width, height);
          softKeyPopupMenu.show(source.getParent(), p.x, p.y);
        }
        else {
          System.err.println("Point has no point : SoftKeyButtonPopupTrigger");
        }
      }
    }
  }

  /**
   * Runs when a DAW command item is released. It assigns that MIDI function to the key whose popup
   * is open, or to the sub key under the selected menu.
   */
  class DawMidiMenuItemFunctionListerner extends MouseAdapter {

    @Override
    public void mouseReleased(MouseEvent e) {
      // The function index is the item's name, which addMidiFunctionToDawMidiMenu sets to the list
      // index plus 1.
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());
      int functionIndex = Integer.parseInt(((JMenuItem) e.getSource()).getName());
      // Key type 3 is the type updateEditKeyData draws in the menu colour. Replacing such a key
      // needs the user's confirmation, and No cancels.
      if (selectedSoftKeyEditButton.getKeyType() == 3) {
        if (!menuSoftKeyCheck()) {
          return;
        }
      }
      // Only the transport (1) and soft key (2) panels take commands; with no panel shown the
      // release is ignored.
      switch (editPanelType) {
        case 1:
        case 2:
          int buttonIndex = selectedSoftKeyEditButton.getIndex();
          // Example on the soft key panel: button 11 gives keyIndex 3 with isTopRow 0; on the
          // transport panel, button 17 gives keyIndex 5 with isTopRow 0.
          int temp[] = getIndexAndIsTopRow(buttonIndex);
          int keyIndex = temp[0];
          int isTopRow = temp[1];
          // In sub-key mode, keyIndex addresses a sub key under the selected menu, and the refresh
          // asks for the menu key's sub keys with row 1 and sub flag 1.
          if (showSubKeys) {
            softKeysHandler.sendSetMenuSubMidiCmd(dawLayer, selectedMenuButton.getIndex(), keyIndex, functionIndex);
            softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
          }
          else {
            // Otherwise the command goes to the key itself and only that key is requested again.
            softKeysHandler.sendSetMidiCmd(dawLayer, isTopRow, keyIndex, functionIndex);
            softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
          }
          // The key map size is requested after either kind of change.
          softKeysHandler.sendGetEditKeyMapSize();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Replaces the default press handling on the six set buttons. It can offer a save, refuse the
   * switch, or name a new edit key map and request its data.
   */
  class SoftKeyButtonSetTrigger extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      String keySetName = "";
      JRadioButton source = (JRadioButton) e.getSource();
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());

      // The default listener was removed, so disabled buttons would otherwise still react to
      // presses.
      if (!source.isEnabled()) {
        return;
      }

      // While a protocol change is pending for this layer, the restart dialog is shown again and
      // no set is loaded.
      if (getProtocolChangeOnDawLayer(dawLayer)) {
        restartErrorDialogBox();
        return;
      }

      // The size request goes out before the unsaved flag is read below.
      softKeysHandler.sendGetEditKeyMapSize();

      // The save prompt only appears while an edit panel is shown (type 1 or 2).
      if (unSavedData && editPanelType != 0) {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
          // saveEditPanel returns false when a read-only profile's Save As is cancelled or fails,
          // and the switch is then dropped with the old set kept.
          if (!saveEditPanel()) {
            confirmDialog = null;
            return;
          }
          // wait 300 ms with the busy cursor shown
          setHourGlassCursor();
          sleepForX(300);
          setNormalCursor();
        }
        confirmDialog = null;
        // Reached after both Yes and No: the edit key map is named "NONE" for the layer before a
        // new set is named further down.
        cancelEditPanel();
      }
      // First press with no earlier set selection: the pressed button becomes the set.
      if (selectedSoftKeySetButton == null) {
        selectedSoftKeySetButton = source;
        selectedSoftKeySetButton.setSelected(true);
      }
      else if (selectedSoftKeySetButton.getName().equals(source.getName())) {
        selectedSoftKeySetButton.setSelected(true);
        return;
      }
      else {
        // A different set: the old button is cleared and the pressed one becomes the selected set.
        selectedSoftKeySetButton.setSelected(false);
        selectedSoftKeySetButton = source;
        selectedSoftKeySetButton.setSelected(true);
      }
      // The button was just selected above, so the "NONE" branch only applies if its selection did
      // not hold.
      int softkeySetButtonVal = 0;
      if (selectedSoftKeySetButton.isSelected()) {
        // Example: button named "4" gives "keymap3".
        softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
        keySetName = "keymap" + (softkeySetButtonVal - 1);
      }
      else {
        softkeySetButtonVal = 0;
        keySetName = "NONE";
      }

      // Sub-key mode is left so the new set's data arrives as top-level keys.
      showSubKeysCheckBox.setSelected(false);
      showSubKeys = false;

      // Names the key map for the layer, then requests both rows with index 255, the same sequence
      // setDefaultEditPanel sends.
      softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
      softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
      softKeysHandler.sendGetEditKeyMapData(255, 0, 0);

    }
  }

  /**
   * Replaces the default press handling on the four layer buttons. It offers a save first, then
   * switches layer and reloads that layer's profile and transport lock setting.
   */
  class DawLayerMouseListerner extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      JRadioButton source = (JRadioButton) e.getSource();

      JRadioButton lastSelectedDawLayer = selectedDawLayer;
      // sleep for 150 ms and reset window cursor
      setHourGlassCursor();
      // The size request goes out and the thread pauses 150 ms with the wait cursor before
      // unSavedData is read below.
      softKeysHandler.sendGetEditKeyMapSize();
      sleepForX(150);
      setNormalCursor();

      // Unlike the set buttons, the prompt here does not depend on the edit panel type.
      if (unSavedData) {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
        confirmDialog.setOkText("Yes");
        confirmDialog.setCancelText("No");

        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
          // When the save fails, the press is undone by hand: the pressed button is cleared and
          // the current layer reselected. This is needed because the layer buttons are not
          // grouped.
          if (!saveEditPanel()) {
            source.setSelected(false);
            selectedDawLayer.setSelected(true);
            confirmDialog = null;
            return;
          }
        }
        else {
          // No discards the edits by clearing the layer's edit key map; the Yes path keeps them as
          // saved.
          cancelEditPanel();
        }
        confirmDialog = null;

      }
      // Same selection logic as the set buttons: a null selection takes the source, and the same
      // layer only reselects itself.
      if (selectedDawLayer == null) {
        selectedDawLayer = source;
        selectedDawLayer.setSelected(true);
      }
      else if (selectedDawLayer.getName().equals(source.getName())) {
        selectedDawLayer.setSelected(true);
        return;
      }
      else {
        // The new layer is kept in selectedDawLayer, which every later call parses for the layer
        // number.
        selectedDawLayer.setSelected(false);
        selectedDawLayer = source;
        selectedDawLayer.setSelected(true);
      }
      // The new layer's profile is requested, then its transport lock layer.
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());
      updateProfileForDawLayer(dawLayer);
      softKeysHandler.sendGetTransportLockDawLayer();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }
  }

  /**
   * Press handling for the five transport master buttons. It has no unsaved-data check and no
   * early return, so pressing the current master sends it again.
   */
  class TransportMouseListerner extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {

      JRadioButton source = (JRadioButton) e.getSource();

      // The transport buttons are not grouped, so the previous master is cleared by hand before
      // the new one is selected.
      if (selectedTransportMaster == null) {
        selectedTransportMaster = source;
        selectedTransportMaster.setSelected(true);
      }
      else if (selectedTransportMaster.getName().equals(source.getName())) {
        selectedTransportMaster.setSelected(true);
      }
      else {
        selectedTransportMaster.setSelected(false);
        selectedTransportMaster = source;
        selectedTransportMaster.setSelected(true);
      }
      // The button name, "0" for None through "4", is sent as the lock layer.
      softKeysHandler.sendSetTransportLockDawLayer(Integer.parseInt(selectedTransportMaster.getName()));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }
  }

  /**
   * Maps a set number to the visible edit panel and editPanelType. Example: 1 shows the transport
   * panel as type 1, and 4 shows the soft key panel as type 2.
   */
  private void setSoftKeysEditPanel(int softkeySetButtonVal) {

    // 0 hides both panels. Numbers outside 0 to 6 change nothing, not even editPanelType.
    switch (softkeySetButtonVal) {
      case 0:
        transportPanel.setVisible(false);
        softKeyPanel.setVisible(false);
        editPanelType = 0;
        break;
      // Set 1 is "Transport / Utility", the only set edited on the transport panel.
      case 1:
        softKeyPanel.setVisible(false);
        transportPanel.setVisible(true);
        editPanelType = 1;
        break;
      // Sets 2 to 6, "Default" and "User 1" to "User 4", share the soft key panel.
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        transportPanel.setVisible(false);
        softKeyPanel.setVisible(true);
        editPanelType = 2;
        break;
      default:
        break;
    }

  }

  /**
   * Accepts key map names as produced elsewhere in this class. Example: "keymap2" has the suffix
   * "2", so set button 3 is selected and the soft key panel shown; "keymap0" selects set button 1
   * and the transport panel.
   */
  public void setSoftKeySet(String keySetName) {
    int keyMapValue;
    // A name longer than six characters has a suffix after "keymap". A suffix that is not a number
    // makes parseInt throw NumberFormatException.
    if (!keySetName.equals("NONE") && keySetName.length() > 6) {
      keyMapValue = Integer.parseInt(keySetName.substring(6));
      if (keyMapValue > 0 || keyMapValue < 5) {
        setSoftKeysEditPanel(keyMapValue + 1);
        // keyMapValue + 1 turns the zero-based key map number back into the one-based set button
        // number.
        selectedSoftKeySetButton = getSoftKeySetButton(keyMapValue + 1);
        selectedSoftKeySetButton.setSelected(true);
      }
    }
    else {
      // A "NONE" reply blanks the panels only while blankPanelCalled is armed, so repeated "NONE"
      // answers after the first are ignored.
      if (keySetName.equals("NONE")) {
        // only the first "NONE" blanks the edit panel
        if (blankPanelCalled) {
          setSoftKeysEditPanel(0);
          if (selectedSoftKeySetButton != null) {
            selectedSoftKeySetButton.setSelected(false);
          }
        }

        // Cleared after every "NONE", whether or not it blanked anything.
        blankPanelCalled = false;
      }
      else {
        // Any other short name is only logged and changes nothing.
        System.out.println("ERROR in 'setSoftKeySet': \"" + keySetName + "\"");
      }
    }
  }

  /**
   * Selects layer 1 to 4 and clears the other three by hand, since the layer buttons share no
   * ButtonGroup.
   */
  public void setDawLayer(int dawLayer) {
    // Out of range values keep the current layer, which is then simply selected again.
    if (dawLayer > 0 && dawLayer < 5) {
      selectedDawLayer = getDawRadioButton(dawLayer);
      for (int i = 1; i < 5; i++) {
        if (i != dawLayer) {
          getDawRadioButton(i).setSelected(false);
        }
      }
    }
    // Runs in both cases and needs selectedDawLayer to be non-null, which the constructor ensures.
    selectedDawLayer.setSelected(true);
  }

  /**
   * Selects transport master 0 to 4 and clears the others by hand.
   */
  public void setTransportLayer(int transportLayer) {
    // Values outside 0 to 4 are ignored and change no selection.
    if (transportLayer < 0 || transportLayer > 4) {
      return;
    }

    // Index 0 is the None button, matching the names the transport listener sends.
    selectedTransportMaster = getTransportRadioButton(transportLayer);
    for (int i = 0; i < 5; i++) {
      if (i != transportLayer) {
        getTransportRadioButton(i).setSelected(false);
      }
    }
    selectedTransportMaster.setSelected(true);
  }

  /**
   * Applies one key's data reply to the visible panel. The path depends on whether the panel is in
   * sub-key mode (showSubKeys) and whether the reply is for sub keys (showSubs).
   */
  public void updateEditKeyData(int keyIndex, int isTopRow, int keyType, String keyCapName, String data, int showSubs) {
    int index;
    // Normal keys are drawn orange and menu keys (type 3) yellow. Orange matches the initial
    // colour of the soft key labels.
    Color normal = new Color(255, 177, 42); // orange
    Color menu = new Color(255, 238, 42);   // yellow

    CustomToggleButton curKey;

    JLabel curLabel;

    // A sub-key reply in sub-key mode. The isTopRow argument is used as the key number and placed
    // on the bottom row: on the soft key panel getEditButtonIndex(3, 0) gives 3 + 8, which is
    // button 11.
    if (showSubKeys && showSubs == 1) {
      // Transport replies in sub-key mode are not drawn, because only panel type 2 is handled
      // here.
      index = getEditButtonIndex(isTopRow, 0);
      if (editPanelType == 2) {
        curKey = getsoftKeyEditButton(index);
        curLabel = getSoftKeyEditLabel(index);
        curLabel.setForeground(normal);
        curLabel.setText(keyCapName);
        curKey.setDisabled(false);
        curKey.setToolTipText(data);
        curKey.setKeytype(keyType);
      }
    }
    else {
      // A top-level reply outside sub-key mode. Example: keyIndex 4 with isTopRow 0 maps to button
      // 12 on the soft key panel and to button 16 on the transport panel.
      if (!showSubKeys && showSubs == 0) {
        // Rows are 8 keys on the soft key panel and 12 on the transport panel, which is why the
        // same reply lands on different buttons.
        index = getEditButtonIndex(keyIndex, isTopRow);

        if (editPanelType == 2) {
          curKey = getsoftKeyEditButton(index);
          curLabel = getSoftKeyEditLabel(index);
          // Menu keys (type 3) are drawn in yellow so they stand out from plain keys.
          if (keyType == 3) {
            curLabel.setForeground(menu);
          }
          else {
            curLabel.setForeground(normal);
          }
          curKey.setKeytype(keyType);
        }
        else if (editPanelType == 1) {
          curKey = getTransportEditButton(index);
          curLabel = getTransportEditLabel(index);
          curKey.setKeytype(keyType);
        }
        else {
          // With no edit panel shown, the reply is dropped.
          return;
        }
        // A reply re-enables its key and puts the data text in the tooltip.
        curLabel.setText(keyCapName);
        curKey.setDisabled(false);
        curKey.setToolTipText(data);
        curKey.setKeytype(keyType);
      }
      else {
        // A top-level reply in sub-key mode. A sub reply outside sub-key mode falls through both
        // branches and changes nothing.
        if (showSubKeys) {
          index = getEditButtonIndex(keyIndex, isTopRow);

          if (editPanelType == 2) {
            curKey = getsoftKeyEditButton(index);
            curLabel = getSoftKeyEditLabel(index);
            curLabel.setForeground(normal);
            curKey.setKeytype(keyType);
            // Top row in sub-key mode: non-menu keys are blanked and disabled, so only menu keys
            // can be pressed to show sub keys.
            if (index <= 8) {
              // Only type 3 keys stay usable on the top row here.
              if (keyType != 3) {
                curLabel.setText("");
                curKey.setToolTipText(null);
                curKey.setDisabled(true);
                return;
              }
              // menu key
              curLabel.setForeground(menu);
              curLabel.setText(keyCapName);
              curKey.setDisabled(false);
              curKey.setToolTipText(data);
              curKey.setKeytype(keyType);
            }
            else {
              // Bottom row: while a menu is selected, the bottom row shows that menu's sub keys,
              // so top-level data for it is ignored.
              if (selectedMenuButton.getSelected()) {
                return;
              }
              else {
                // With no menu selected, the bottom row is cleared and disabled, and its type
                // reset to 0.
                curLabel.setText("");
                curKey.setToolTipText(null);
                curKey.setDisabled(true);
                curKey.setKeytype(0);
                return;
              }
            }
          }
        }
      }
    }

  }
    
    /**
     * Writes a key cap name straight into a label, printing the pair to standard output first.
     */
    public void setKeyCapName(int keyIndex, String name)
    {
    	System.out.println( keyIndex +  " || " + name);
    	// On the transport panel, numbers 10 to 12 all reach label 10 through
    	// getTransportEditLabel. In sub-key mode the soft key labels show sub keys, so top-level
    	// names are not written there.
    	switch(editPanelType)
    	{
    		case 1:
    			this.getTransportEditLabel(keyIndex).setText(name);
    			break;
    		case 2:
    			if(showSubKeys == false)
    				this.getSoftKeyEditLabel(keyIndex).setText(name);
    			break;
    		default:
    			break;
    	}
    }

    /**
     * Both status labels are updated, so the text is correct whichever edit panel is visible.
     */
    public void setUnSavedData(boolean b)
    {
    	unSavedData = b;
    	if(unSavedData)
    	{
			savedDataStatusLabelTrans.setText("Unsaved");
			savedDataStatusLabelTrans.setForeground(Color.RED);
			savedDataStatusLabelSoft.setText("Unsaved");
			savedDataStatusLabelSoft.setForeground(Color.RED);
    	}
    	else
    	{
			savedDataStatusLabelTrans.setText("Saved");
			savedDataStatusLabelTrans.setForeground(Color.GREEN);
			savedDataStatusLabelSoft.setText("Saved");
			savedDataStatusLabelSoft.setForeground(Color.GREEN);
    	}
    }
    
    /**
     * Changes only the type. Panel visibility stays as it is, unlike setSoftKeysEditPanel.
     */
    public void setEditPanelType(int type)
    {
    	editPanelType = type;
    }
    
    /**
     * Function used to find the type of button that should
     * be associated with the values on the edit panels. 
     * 
     * @return - {int index, int isTopRow} 
     *              index - position within its row
     *              isTopRow - 1 == true 0 == false
     */
    private int[] getIndexAndIsTopRow(int index)
    {
    	// Result when the panel type is neither 1 nor 2, also returned by the default branch.
    	int[] result = {-1, -1};
    	int rowLength = 0;
    	
    	// Examples: type 1, button 5 gives {5, 1}, button 17 gives {5, 0}, button 22 gives {10,
    	// 0}; type 2, button 8 gives {8, 1}, button 9 gives {1, 0}.
    	switch(editPanelType)
    	{
    	case 1:
    		rowLength = 12;
    		break;
    	case 2:
    		rowLength = 8;
    		break;
    	default:
    		System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ " + index + " ]");
    		return result;
    	}
    	
    	// An index equal to the row length still counts as top row. Example: 12 on the transport
    	// panel gives {12, 1}.
    	if(index <= rowLength)
    	{
    		result[0] = index;
    		result[1] = 1;
    	}
    	else
    	{
    		// Bottom-row numbering starts again at 1. Example: soft key button 16 gives 16 - 8 =
    		// 8.
    		result[0] = index - rowLength;
    		result[1] = 0;
    	}
    	return result;
    }
    
    /**
     * Function used to find the index associated with the edit panel buttons
     * 
     * @return - the proper index
     */
    private int getEditButtonIndex(int index, int isTopRow)
    {
    	// Returned as 0 when no edit panel type applies. The button and label getters give null
    	// for 0 on the soft key panel and label or button 10 on the transport panel.
    	int result = 0;
    	int rowLength = 0;
    	
    	switch(editPanelType)
    	{
    	case 1:
    		rowLength = 12;
    		break;
    	case 2:
    		rowLength = 8;
    		break;
    	default:
    		System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ " + index + " ]");
    		return result;
    	}
    	
    	// The inverse of getIndexAndIsTopRow. Example: keyIndex 5, isTopRow 0 on the soft key
    	// panel gives 13, and on the transport panel gives 17.
    	if(isTopRow == 1)
    		result = index;
    	else
    		result = index + rowLength;
    	
    	return result;
    }

    /**
     * Removes every item. Call it before refilling through addMidiFunctionToDawMidiMenu so old
     * functions are not kept.
     */
    public void clearDawMidiMenu()
    {
    	dawMidiMenu.removeAll();
    }
    
    /**
     * Setting this to true makes the next submenu opening fetch the list again.
     */
    public void setRefreshDawMidiMenu(boolean b)
    {
    	refreshDawMidiMenu = b;
    }
    
    /**
     * Builds one DAW command item that shows the function's user name, with its key cap name as
     * tooltip, and appends it to the submenu.
     */
    public void addMidiFunctionToDawMidiMenu(int index, String userName, String keycapName)
    {
    	// The offset makes the item name one-based: list index 0 is named "1", which the listener
    	// parses back as the function index.
    	int offSet = 1;
    	int newIndex = index + offSet;
    	JMenuItem temp = new JMenuItem()
    	{
    		public void paintComponent(Graphics g)
    		{
    			Graphics2D g2 = (Graphics2D)g;
    			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    			super.paintComponent(g);
    		}
    	};
    	temp.setText(userName);
    	temp.setToolTipText(keycapName);
    	temp.setName("" + newIndex);
    	// Each item gets its own listener instance, and the function index is read from the item
    	// name at release time.
    	temp.addMouseListener(new DawMidiMenuItemFunctionListerner());
    	temp.setMargin(new java.awt.Insets(2, 2, 2, 2));
    	dawMidiMenu.add(temp);
    	temp = null;
    }
    
    /**
     * Picks the submenu layout from the number of items already added, so it belongs after the
     * last addMidiFunctionToDawMidiMenu call.
     */
    public void setMidiFunctionListLayout()
    {
    	// Example: 10 items get a fresh one-column, 10-row grid. 30 items use menuGrid, whose 25
    	// rows spread them over two columns.
    	int numElements = dawMidiMenu.getItemCount();
    	if(numElements < 25)
    	{
    		// ccMenuGrid is replaced on each call so its row count matches the current list.
    		ccMenuGrid = new GridLayout(numElements, 1);
    		dawMidiMenu.getPopupMenu().setLayout(ccMenuGrid);
    	}
    	else
    		dawMidiMenu.getPopupMenu().setLayout(menuGrid);
    	
    }
    
    /**
     * Only the box changes; showSubKeys and the shown key data are not touched.
     */
    public void setShowSubKeysButtonSelected(boolean b)
    {
    	showSubKeysCheckBox.setSelected(b);
    }
    
    /**
     * Only the flag changes; the caller has to request key data for the panel to follow.
     */
    public void setShowSubKeysFlag(boolean b)
    {
    	showSubKeys = b;
    }
    
    /**
     * The first argument enables set 1, "Transport / Utility", and the second enables sets 2 to 6
     * together with the flip check box.
     */
    public void setEnableSoftKeySet(boolean transport, boolean theRest)
    {
        this.getSoftKeySetButton(1).setEnabled(transport);
        for(int i = 2; i < 7; i++)
            this.getSoftKeySetButton(i).setEnabled(theRest);
        flipCheckBox.setEnabled(theRest);
    }
    
	/**
	 * Read by callers that need to know about unsaved edits before acting.
	 */
	public boolean getUnSavedData()
	{
		return unSavedData;
	}
	
	// requests the profile of the selected DAW layer (layer 1 if none is selected)
	public void getProfileForSelectedDawLayer()
	{
		// Layer 1 is used when no layer button is selected.
		int dawLayer = 1;
		if(selectedDawLayer != null)
			dawLayer = Integer.parseInt(selectedDawLayer.getName());
		
		// The radio buttons are synced to the layer before its profile is requested.
		setDawLayer(dawLayer);
		updateProfileForDawLayer(dawLayer);
	}
	
	/**
	 * Requests the profile list, then the flip, handshake and profile settings for the layer.
	 */
	private void updateProfileForDawLayer(int dawLayer)
	{
		// The list request goes first, with a 150 ms pause under the wait cursor before the
		// per-layer requests.
		softKeysHandler.sendGetProfile();
		remoteForm.setHourGlassCursor();
		sleepForX(150);
		remoteForm.setNormalCursor();
		// The flip, handshake and profile requests follow in this order.
		softKeysHandler.sendGetProfileFlipScribbleStrip(dawLayer);
		softKeysHandler.sendGetProfileHandShake(dawLayer);
		softKeysHandler.sendGetProfileForDawLayer(dawLayer);
	}
	
	/**
	 * Uses the current layer button, which the constructor sets, so the parse has a name to read.
	 */
	public void updateProfileForDawLayer()
	{
		this.updateProfileForDawLayer(Integer.parseInt(selectedDawLayer.getName()));
	}
		
	/**
	 * Handles a profile reply for a layer. It selects the matching combo entry, shows its
	 * protocol, and either reports a protocol change or resets the edit panel.
	 */
	public void setSelectedDawLayer(int dawLayer, String profileName)
	{
		// Stays 0 when the name is not in profileList or is empty, and that 0 is compared with the
		// stored protocol below.
		int newProtocol = 0;
		// change the profile in the profile combo box
		for(int i = 0; i < profileList.size(); i++)
		{
			// Names are matched exactly and the first match wins.
			if(profileList.get(i).getName().equals(profileName))
			{
				// The bounds check keeps a combo box that has fewer items than the list from
				// throwing.
				if(i < profileComboBox.getItemCount())
					profileComboBox.setSelectedIndex(i);
				
				newProtocol = profileList.get(i).getProtocol();
				setProtocolLabel(newProtocol);
				break;
			}
		}
		// An empty name means no profile. Set buttons are disabled and the trailing "none" item is
		// selected, which sits at index profileList.size() after refreshProfileComboBox.
		if(profileName.equals(""))
		{
			this.setEnableSoftKeySet(false, false);
			// An empty name selects the trailing "none" item; a combo box with fewer items than
			// profileList.size() + 1 throws here.
			profileComboBox.setSelectedIndex(profileList.size());
			setProtocolLabel(0);
		}

		// The stored protocol comes from setProtocolForDawLayer. Example: stored 1 (HUI) with a
		// reply naming an MCU profile (2) marks the layer as changed and shows the restart dialog.
		if(getProtocolForDawLayer(dawLayer) != newProtocol)
		{
			setProtocolChangeOnDawLayer(dawLayer, true);
			restartErrorDialogBox();
		}
		else
		{
			// A matching protocol clears any pending change for the layer.
			setProtocolChangeOnDawLayer(dawLayer, false);
			if(!manageProfileDialogOpen && !getProtocolChangeOnDawLayer(dawLayer))
			{
				// While the profile dialog is open, the edit panel is left as it is. Otherwise it
				// is reset and the DAW command list marked for refetch.
				setDefaultEditPanel();
				setRefreshDawMidiMenu(true);
			}
		}
	}
	
	/**
	 * Protocol numbers 1, 2 and 3 show as "HUI", "MCU" and "CC"; anything else shows "-".
	 */
	private void setProtocolLabel(int protocol)
	{
		String protocolName;
		switch(protocol)
		{
		case 1:
			protocolName = "HUI";
			break;
		case 2:
			protocolName = "MCU";
			break;
		case 3:
			protocolName = "CC";
			break;
		default:
			protocolName = "-";
			break;
		}
		
		// write the protocol to the current protocol display label
		curProtocolLabel.setText(protocolName);
		// The number is kept as the label's name, for example "2" for MCU, next to its display
		// text.
		curProtocolLabel.setName("" + protocol);
	}
	
	/**
	 * Rebuilds the combo from profileList and appends a "none" ProfileItem with protocol 0,
	 * keeping combo positions equal to list positions.
	 */
	public void refreshProfileComboBox()
	{
		profileComboBox.removeAllItems();
		for(int i = 0; i < profileList.size(); i++)
			profileComboBox.addItem(profileList.get(i));
		// The "none" entry is always added last, which is where setSelectedDawLayer looks for it.
		profileComboBox.addItem(new ProfileItem("none", 0, false, false));
		// The same list is handed to the profile dialog, so both show the same profiles.
		manageProfileDialog.setProfileList(profileList);
	}
	
	/**
	 * Returns 1, 0, or -1 as stored by the setter.
	 */
	public int getProfileCopyComplete()
	{
		return profileCopyComplete;
	}
	
	/**
	 * Values 0 and 1 are kept as given; anything else is stored as -1.
	 */
	public void setProfileCopyComplete(int val)
	{
		if(val == 0 || val == 1)
			profileCopyComplete = val;
		else
			profileCopyComplete = -1;
	}
	
	/**
	 * The delete getter and setter read and write profileCopyComplete as well, so copy and delete
	 * status share one value.
	 */
	public int getProfileDeleteComplete()
	{
		return profileCopyComplete;
	}
	
	/**
	 * Maps values the same way as setProfileCopyComplete, into the same field.
	 */
	public void setProfileDeleteComplete(int val)
	{
		if(val == 0 || val == 1)
			profileCopyComplete = val;
		else
			profileCopyComplete = -1;

	}
	
	/**
	 * Empties the list; the combo box keeps its items until refreshProfileComboBox runs.
	 */
	public void clearProfileList()
	{
		if(profileList.size() != 0)
			profileList.removeAllElements();
	}
	
	/**
	 * Entries are appended in arrival order, which becomes the combo box order on the next
	 * refresh.
	 */
	public void addToProfileList(ProfileItem item)
	{
		profileList.addElement(item);
	}
	
	/**
	 * Reacts to a protocol change on a layer: arms blanking, clears the edit key map, disables
	 * every set and blocks on a modal error dialog.
	 */
	private void restartErrorDialogBox()
	{
		// Armed so that the "NONE" reply following cancelEditPanel blanks the panels.
		blankPanelCalled = true;
		cancelEditPanel();
		setEnableSoftKeySet(false, false);
		// The dialog is modal, so this call returns only after the user closes it.
		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "Please restart console");
		errorDialog.setTitle("Restart Required");
		errorDialog.setErrorEvent("Profile protocol has changed for this layer");
		errorDialog.setVisible(true);	
		errorDialog = null;
	}
	
	/**
	 * Returns 1, 0, or -1 as stored by the setter.
	 */
	public int getProfileChangeAck()
	{
		return profileChangeAck;
	}
	
	/**
	 * Values 0 and 1 are kept; anything else becomes -1.
	 */
	public void setProfileChangeAck(int val)
	{
		if(val == 0 || val == 1)
			profileChangeAck = val;
		else
			profileChangeAck = -1;
	}
	
	/**
	 * Returns 1, 0, or -1 as stored by the setter.
	 */
	public int getProfileListAck()
	{
		return profileListAck;
	}
	
	/**
	 * Values 0 and 1 are kept; anything else becomes -1.
	 */
	public void setProfileListAck(int val)
	{
		if(val == 0 || val == 1)
			profileListAck = val;
		else
			profileListAck = -1;
	}
	
	
	/**
	 * Clears only the change flags. The stored protocols stay, so the next mismatch is still
	 * detected.
	 */
	public void resetDawLayerStates()
	{
		protocolChangeDawLayer1 = false;
		protocolChangeDawLayer2 = false;
		protocolChangeDawLayer3 = false;
		protocolChangeDawLayer4 = false;
	}
	
	/**
	 * Stored as given, with no check on the path.
	 */
	public void setBackupProfilePath(String profilePath)
	{
		profilePathOfBackup = profilePath;
	}
	
	public String getBackupProfilePath()
	{
		return profilePathOfBackup;
	}
	
	/**
	 * A plain flag with a getter, kept for callers that wait for the backup path.
	 */
	public void setWaitForProfilePathOfBackup(boolean b)
	{
		waitForProfilePathOfBackup = b;
	}
	
	public boolean getWaitForProfilePathOfBackup()
	{
		return waitForProfilePathOfBackup;
	}
	
	/**
	 * Switches the whole control area on or off. Disabling also resets every selection to its
	 * default, hides both edit panels and empties the profile box.
	 */
	public void setupPanel(boolean enabled)
	{
		// Profile button, layer, transport and set buttons, flip box and dB box all follow the
		// same flag.
		this.manageProfilesButton.setEnabled(enabled);
		this.dawRadioButton1.setEnabled(enabled);
		this.dawRadioButton2.setEnabled(enabled);
		this.dawRadioButton3.setEnabled(enabled);
		this.dawRadioButton4.setEnabled(enabled);
		this.transMasRadioButton1.setEnabled(enabled);
		this.transMasRadioButton2.setEnabled(enabled);
		this.transMasRadioButton3.setEnabled(enabled);
		this.transMasRadioButton4.setEnabled(enabled);
		this.transMasRadioButton5.setEnabled(enabled);
		this.softKeySetButton1.setEnabled(enabled);
		this.softKeySetButton2.setEnabled(enabled);
		this.softKeySetButton3.setEnabled(enabled);
		this.softKeySetButton4.setEnabled(enabled);
		this.softKeySetButton5.setEnabled(enabled);
		this.softKeySetButton6.setEnabled(enabled);
		this.flipCheckBox.setEnabled(enabled);
		this.dBReadoutCheckBox.setEnabled(enabled);
		// Enabling only re-enables the box. Its items and the edit panels come back through later
		// profile replies.
		if(enabled)
			this.profileComboBox.setEnabled(true);
		else
		{
		    // Resets to layer 1, set "Default" and transport None, clearing each old button by
		    // hand first because only the set buttons are grouped.
		    if(selectedDawLayer != null)
		    {
		    	selectedDawLayer.setSelected(false);
				selectedDawLayer = dawRadioButton1;
				selectedDawLayer.setSelected(true);
		    }
		    
		    if(selectedSoftKeySetButton != null)
		    {
		    	selectedSoftKeySetButton.setSelected(false);
				selectedSoftKeySetButton = softKeySetButton2;
				selectedSoftKeySetButton.setSelected(true);
		    }
		    
		    if(selectedTransportMaster != null)
		    {
				selectedTransportMaster.setSelected(false);
				selectedTransportMaster = transMasRadioButton1;
				selectedTransportMaster.setSelected(true);
		    }
		    // Scribble controls are hidden because they belong to the CC protocol, and no protocol
		    // is shown after this.
		    this.ccScribbleButton.setVisible(false);
		    this.ccScribbleCheckBox.setVisible(false);
		    // Until refreshProfileComboBox runs again, the box holds a plain String "none" rather
		    // than a ProfileItem.
		    this.profileComboBox.removeAllItems();
		    this.profileComboBox.addItem("none");
		    this.profileComboBox.setSelectedIndex(0);
			this.profileComboBox.setEnabled(false);
			this.transportPanel.setVisible(false);
			this.softKeyPanel.setVisible(false);
			hSCheckBox.setEnabled(false);
			// The label is emptied rather than set to "-", and its name keeps the previous
			// protocol number.
			curProtocolLabel.setText("");
		}
	}
	
	/**
	 * Modal Yes/No prompt shown before a menu key and its sub keys are replaced. It returns true
	 * only for Yes.
	 */
	private boolean menuSoftKeyCheck()
    {
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Overwrite Menu Key", "<html><center>Are you sure you want to overwrite<br>this menu key and all it's sub keys?");
		confirmDialog.setCancelText("No");
  	  	confirmDialog.setOkText("Yes");
  	    confirmDialog.setVisible(true);
  	    return confirmDialog.getOk();
    }

    /**
     * Sets the check box without firing its action, so nothing is sent.
     */
    public void setFlipScribbleSelect(boolean b)
    {
        flipCheckBox.setSelected(b);
    }
    
    public boolean getFlipScribbleSelect()
    {
        return flipCheckBox.isSelected();
    }
    
    /**
     * Sets the handshake box without sending anything. A checked box means handshake disabled.
     */
    public void setHandShakeSelect(boolean b)
    {
        hSCheckBox.setSelected(b);
    }
    
    public boolean getHandShakeSelect()
    {
        return hSCheckBox.isSelected();
    }
	
	/**
	 * Shows a modal error dialog with the given event and message, and returns once it is closed.
	 */
	public void cmdErrorDialogBox(String event, String msg)
	{
		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, event, msg);
		errorDialog.setVisible(true);
		errorDialog = null;
	}

    /**
     * Creates every component, wires each listener to its handler method and places everything
     * with absolute and group layouts. The constructor depends on it for every field it reads.
     */
    private void initComponents() {

        // The popup menu and its items are subclassed only to turn on antialiasing before their
        // default painting.
        softKeyPopupMenu = new JPopupMenu() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        unassignMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        dawMidiMenu = new JMenu()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        keyAssignMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        menuMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        jSeparator2 = new javax.swing.JSeparator();
        renameMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        jLabel1 = new javax.swing.JLabel();
        softKeySetGroup = new javax.swing.ButtonGroup();
        softKeySetupCtrlPanel = new javax.swing.JPanel();
        layerPanel = new javax.swing.JPanel();
        dawRadioButton1 = new javax.swing.JRadioButton();
        dawRadioButton2 = new javax.swing.JRadioButton();
        dawRadioButton3 = new javax.swing.JRadioButton();
        dawRadioButton4 = new javax.swing.JRadioButton();
        transMasPanel = new javax.swing.JPanel();
        transMasRadioButton1 = new javax.swing.JRadioButton();
        transMasRadioButton2 = new javax.swing.JRadioButton();
        transMasRadioButton3 = new javax.swing.JRadioButton();
        transMasRadioButton4 = new javax.swing.JRadioButton();
        transMasRadioButton5 = new javax.swing.JRadioButton();
        softKeySetPanel = new javax.swing.JPanel();
        softKeySetButton1 = new javax.swing.JRadioButton();
        softKeySetButton2 = new javax.swing.JRadioButton();
        softKeySetButton3 = new javax.swing.JRadioButton();
        softKeySetButton4 = new javax.swing.JRadioButton();
        softKeySetButton5 = new javax.swing.JRadioButton();
        softKeySetButton6 = new javax.swing.JRadioButton();
        profileSetupPanel = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        manageProfilesButton = new javax.swing.JButton();
        selectedProfileLabel = new javax.swing.JLabel();
        profileComboBox = new JComboBox() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        protocolLabel = new JLabel();
        curProtocolLabel = new javax.swing.JLabel();
        flipCheckBox = new javax.swing.JCheckBox();
        hSCheckBox = new javax.swing.JCheckBox();
        dBReadoutCheckBox = new javax.swing.JCheckBox();
        softKeyPanel = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        ledPanel = new javax.swing.JPanel();
        softKeyEditLabel1 = new javax.swing.JLabel();
        softKeyEditLabel2 = new javax.swing.JLabel();
        softKeyEditLabel3 = new javax.swing.JLabel();
        softKeyEditLabel4 = new javax.swing.JLabel();
        softKeyEditLabel5 = new javax.swing.JLabel();
        softKeyEditLabel6 = new javax.swing.JLabel();
        softKeyEditLabel7 = new javax.swing.JLabel();
        softKeyEditLabel8 = new javax.swing.JLabel();
        softKeyEditLabel9 = new javax.swing.JLabel();
        softKeyEditLabel10 = new javax.swing.JLabel();
        softKeyEditLabel11 = new javax.swing.JLabel();
        softKeyEditLabel12 = new javax.swing.JLabel();
        softKeyEditLabel13 = new javax.swing.JLabel();
        softKeyEditLabel14 = new javax.swing.JLabel();
        softKeyEditLabel15 = new javax.swing.JLabel();
        softKeyEditLabel16 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        softKeyEditButton1 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator3 = new javax.swing.JSeparator();
        softKeyEditButton2 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator4 = new javax.swing.JSeparator();
        softKeyEditButton3 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator6 = new javax.swing.JSeparator();
        softKeyEditButton4 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator7 = new javax.swing.JSeparator();
        softKeyEditButton5 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator9 = new javax.swing.JSeparator();
        softKeyEditButton6 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator10 = new javax.swing.JSeparator();
        softKeyEditButton7 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator12 = new javax.swing.JSeparator();
        softKeyEditButton8 = new com.tellatra.remote.matrix.CustomToggleButton();
        softKeyEditButton9 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator5 = new javax.swing.JSeparator();
        softKeyEditButton10 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator8 = new javax.swing.JSeparator();
        softKeyEditButton11 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator11 = new javax.swing.JSeparator();
        softKeyEditButton12 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator13 = new javax.swing.JSeparator();
        softKeyEditButton13 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator14 = new javax.swing.JSeparator();
        softKeyEditButton14 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator15 = new javax.swing.JSeparator();
        softKeyEditButton15 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator16 = new javax.swing.JSeparator();
        softKeyEditButton16 = new com.tellatra.remote.matrix.CustomToggleButton();
        showSubKeysButton = new javax.swing.JToggleButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySaveButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySaveAsButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeyCancelButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        savedDataStatusLabel4 = new javax.swing.JLabel();
        savedDataStatusLabelSoft = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        showSubKeysCheckBox = new javax.swing.JCheckBox() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        transportPanel = new javax.swing.JPanel();
        transportSaveButton = new javax.swing.JButton();
        transportSaveAsButton = new javax.swing.JButton();
        transportCancelButton = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        transportEditButton9 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel9 = new javax.swing.JLabel();
        transportLabel9 = new javax.swing.JLabel();
        transportEditButton21 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel21 = new javax.swing.JLabel();
        transportLabel21 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        transportEditButton4 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel4 = new javax.swing.JLabel();
        transportLabel4 = new javax.swing.JLabel();
        transportEditButton5 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel5 = new javax.swing.JLabel();
        transportLabel5 = new javax.swing.JLabel();
        transportEditButton6 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel6 = new javax.swing.JLabel();
        transportLabel6 = new javax.swing.JLabel();
        transportEditButton7 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel7 = new javax.swing.JLabel();
        transportLabel7 = new javax.swing.JLabel();
        transportEditButton8 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel8 = new javax.swing.JLabel();
        transportLabel8 = new javax.swing.JLabel();
        transportEditButton16 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel16 = new javax.swing.JLabel();
        transportLabel16 = new javax.swing.JLabel();
        transportEditButton17 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel17 = new javax.swing.JLabel();
        transportLabel17 = new javax.swing.JLabel();
        transportEditButton18 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel18 = new javax.swing.JLabel();
        transportLabel18 = new javax.swing.JLabel();
        transportEditButton19 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel19 = new javax.swing.JLabel();
        transportLabel19 = new javax.swing.JLabel();
        transportEditButton20 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel20 = new javax.swing.JLabel();
        transportLabel20 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        transportEditButton3 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel3 = new javax.swing.JLabel();
        transportLabel3 = new javax.swing.JLabel();
        transportEditButton15 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel15 = new javax.swing.JLabel();
        transportLabel15 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        transportEditButton1 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel1 = new javax.swing.JLabel();
        transportLabel1 = new javax.swing.JLabel();
        transportEditButton13 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel13 = new javax.swing.JLabel();
        transportLabel13 = new javax.swing.JLabel();
        transportEditButton2 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel2 = new javax.swing.JLabel();
        transportLabel2 = new javax.swing.JLabel();
        transportEditButton14 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel14 = new javax.swing.JLabel();
        transportLabel14 = new javax.swing.JLabel();
        savedDataStatusLabel3 = new javax.swing.JLabel();
        savedDataStatusLabelTrans = new javax.swing.JLabel();
        kvm = new javax.swing.JPanel();
        transportEditLabel22 = new javax.swing.JLabel();
        transportEditButton22 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportLabel22 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        transportEditLabel10 = new javax.swing.JLabel();
        transportEditButton10 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportLabel10 = new javax.swing.JLabel();
        ccScribbleButton = new JButton();
        footSwitches = new JPanel();
        transportEditLabel23 = new JLabel();
        transportEditButton23 = new CustomToggleButton();
        transportLabel24 = new JLabel();
        transportEditButton24 = new CustomToggleButton();
        transportEditLabel24 = new JLabel();
        transportLabel23 = new JLabel();
        jLabel4 = new javax.swing.JLabel();
        ccScribbleCheckBox = new javax.swing.JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySetupBG = new javax.swing.JLabel();

        // Only the hide event is used; it clears the highlighted edit button.
        softKeyPopupMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                softKeyPopupMenuPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });

        // The Unassign, DAW CMDS, Key Assign and Menu items are added in that order, then a
        // separator and Rename. SoftKeyButtonPopupTrigger hides items by reference, not by
        // position.
        unassignMenuItem.setText("Unassign");
        unassignMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        unassignMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        unassignMenuItem.setName("unassign"); // NOI18N
        unassignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unassignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(unassignMenuItem);

        // The submenu starts empty and is filled on demand when it is first selected.
        dawMidiMenu.setText("DAW CMDS");
        dawMidiMenu.setBorderPainted(true);
        dawMidiMenu.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dawMidiMenu.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        dawMidiMenu.setName("dawmidi"); // NOI18N
        // Grid layout that fills the menu column by column instead of row by row
        menuGrid = new GridLayout(25,2) {
            // The override lays items out column by column instead of row by row, so long command
            // lists read down one column before continuing in the next.
            public void layoutContainer(Container parent) {
        // The tree lock is held while bounds are set, as GridLayout does itself.
        synchronized(parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int ncomponents = parent.getComponentCount();
            int nrows = super.getRows();
            int ncols = super.getColumns();

            boolean ltr = parent.getComponentOrientation().isLeftToRight();

            // An empty submenu has nothing to place.
            if (ncomponents == 0) {
                return;
            }
            // Rows are fixed at 25, so the column count rounds up. Example: 30 items give (30 +
            // 24) / 25 = 2 columns.
            if (nrows > 0) {
                ncols = (ncomponents + nrows - 1) / nrows;
            } else {
                nrows = (ncomponents + ncols - 1) / ncols;
            }
            // Each cell gets an equal share of the space left after insets and gaps.
            int w = parent.getWidth() - (insets.left + insets.right);
            int h = parent.getHeight() - (insets.top + insets.bottom);
            // Example: 400 pixels wide with 2 columns and no gap gives cells 200 wide.
            w = (w - (ncols - 1) * super.getHgap()) / ncols;
            h = (h - (nrows - 1) * super.getVgap()) / nrows;

            // Left to right, item i goes to column i / rows and row i % rows. With 25 rows, item
            // 26 lands in column 1, row 1.
            if (ltr) {
                for (int c = 0, x = insets.left ; c < ncols ; c++, x += w + super.getHgap()) {
                    for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
                        int i = c * nrows + r;
                        if (i < ncomponents) {
                            parent.getComponent(i).setBounds(x, y, w, h);
                        }
                    }
                }
            } else {
                // Right to left, columns are placed from the right edge, and the item number is
                // computed row-major as r * ncols + c.
                for (int c = 0, x = parent.getWidth() - insets.right - w; c < ncols ; c++, x -= w + super.getHgap()) {
                    for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
                        int i = r * ncols + c;
                        if (i < ncomponents) {
                            parent.getComponent(i).setBounds(x, y, w, h);
                        }
                    }
                }
            }
        }
    }
        };
        // This replaces the submenu popup's default layout; setMidiFunctionListLayout switches
        // between it and ccMenuGrid later.
        dawMidiMenu.getPopupMenu().setLayout(menuGrid);
        dawMidiMenu.addMenuListener(new javax.swing.event.MenuListener() {
            public void menuDeselected(javax.swing.event.MenuEvent evt) {
            }
            public void menuCanceled(javax.swing.event.MenuEvent evt) {
            }
            // Selecting the submenu triggers the fetch controlled by refreshDawMidiMenu.
            public void menuSelected(javax.swing.event.MenuEvent evt) {
                dawMidiMenuMenuSelected(evt);
            }
        });
        softKeyPopupMenu.add(dawMidiMenu);

        keyAssignMenuItem.setText("Key Assign");
        keyAssignMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        keyAssignMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        keyAssignMenuItem.setName("keyassign"); // NOI18N
        keyAssignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                keyAssignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(keyAssignMenuItem);

        menuMenuItem.setText("Menu");
        menuMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        menuMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        menuMenuItem.setName("menu"); // NOI18N
        menuMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(menuMenuItem);

        jSeparator2.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator2.setForeground(new java.awt.Color(196, 195, 195));
        softKeyPopupMenu.add(jSeparator2);

        renameMenuItem.setText("Rename");
        renameMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        renameMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        renameMenuItem.setName("rename"); // NOI18N
        renameMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(renameMenuItem);

        jLabel1.setText("jLabel1");

        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeySetupCtrlPanel.setBackground(new java.awt.Color(220, 220, 220));
        softKeySetupCtrlPanel.setOpaque(false);
        softKeySetupCtrlPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        layerPanel.setBackground(new java.awt.Color(220, 220, 220));
        layerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Layer", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        layerPanel.setOpaque(false);

        // Layer 1 starts selected, matching the constructor setting selectedDawLayer to this
        // button.
        dawRadioButton1.setSelected(true);
        dawRadioButton1.setText("DAW 1");
        dawRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton1.setFocusable(false);
        dawRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Layer button names are parsed as layer numbers everywhere, so they must stay "1" to "4".
        dawRadioButton1.setName("1"); // NOI18N
        dawRadioButton1.setOpaque(false);
        dawRadioButton1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton2.setText("DAW 2");
        dawRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton2.setFocusable(false);
        dawRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton2.setName("2"); // NOI18N
        dawRadioButton2.setOpaque(false);
        dawRadioButton2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton3.setText("DAW 3");
        dawRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton3.setFocusable(false);
        dawRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton3.setName("3"); // NOI18N
        dawRadioButton3.setOpaque(false);
        dawRadioButton3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton4.setText("DAW 4");
        dawRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton4.setFocusable(false);
        dawRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton4.setName("4"); // NOI18N
        dawRadioButton4.setOpaque(false);
        dawRadioButton4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        // Lays the four layer buttons out left to right, 30 pixels apart after a 22-pixel margin.
        org.jdesktop.layout.GroupLayout layerPanelLayout = new org.jdesktop.layout.GroupLayout(layerPanel);
        layerPanel.setLayout(layerPanelLayout);
        layerPanelLayout.setHorizontalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(22, 22, 22)
                .add(dawRadioButton1)
                .add(30, 30, 30)
                .add(dawRadioButton2)
                .add(30, 30, 30)
                .add(dawRadioButton3)
                .add(30, 30, 30)
                .add(dawRadioButton4))
        );
        layerPanelLayout.setVerticalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(dawRadioButton1)
                    .add(dawRadioButton2)
                    .add(dawRadioButton3)
                    .add(dawRadioButton4))
                .add(15, 15, 15))
        );

        // AbsoluteConstraints take x, y, width and height; this places the layer box at (350, 0),
        // 294 by 65.
        softKeySetupCtrlPanel.add(layerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 0, 294, 65));

        transMasPanel.setBackground(new java.awt.Color(220, 220, 220));
        transMasPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Master", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        transMasPanel.setOpaque(false);

        transMasRadioButton1.setText("None");
        transMasRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton1.setFocusable(false);
        transMasRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The None button carries "0", which the transport listener sends as the lock layer.
        transMasRadioButton1.setName("0"); // NOI18N
        transMasRadioButton1.setOpaque(false);
        transMasRadioButton1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton2.setText("1");
        transMasRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton2.setFocusable(false);
        transMasRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton2.setName("1"); // NOI18N
        transMasRadioButton2.setOpaque(false);
        transMasRadioButton2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton3.setText("2");
        transMasRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton3.setFocusable(false);
        transMasRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton3.setName("2"); // NOI18N
        transMasRadioButton3.setOpaque(false);
        transMasRadioButton3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton4.setText("3");
        transMasRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton4.setFocusable(false);
        transMasRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton4.setName("3"); // NOI18N
        transMasRadioButton4.setOpaque(false);
        transMasRadioButton4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton5.setText("4");
        transMasRadioButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton5.setFocusable(false);
        transMasRadioButton5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton5.setName("4"); // NOI18N
        transMasRadioButton5.setOpaque(false);
        transMasRadioButton5.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout transMasPanelLayout = new org.jdesktop.layout.GroupLayout(transMasPanel);
        transMasPanel.setLayout(transMasPanelLayout);
        transMasPanelLayout.setHorizontalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .add(19, 19, 19)
                .add(transMasRadioButton1)
                .add(30, 30, 30)
                .add(transMasRadioButton2)
                .add(30, 30, 30)
                .add(transMasRadioButton3)
                .add(30, 30, 30)
                .add(transMasRadioButton4)
                .add(30, 30, 30)
                .add(transMasRadioButton5))
        );
        transMasPanelLayout.setVerticalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(2, transMasRadioButton1)
                    .add(2, transMasRadioButton2)
                    .add(2, transMasRadioButton3)
                    .add(2, transMasRadioButton4)
                    .add(2, transMasRadioButton5))
                .add(15, 15, 15))
        );

        softKeySetupCtrlPanel.add(transMasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(662, 0, 264, 65));

        softKeySetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Soft Key Set", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        softKeySetPanel.setOpaque(false);

        // Adding the set buttons to one group makes Swing keep at most one of them selected.
        softKeySetGroup.add(softKeySetButton1);
        softKeySetButton1.setText("Transport / Utility");
        softKeySetButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton1.setFocusable(false);
        softKeySetButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Set 1, named "1", maps to keymap0 and the transport panel.
        softKeySetButton1.setName("1"); // NOI18N
        softKeySetButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton2);
        softKeySetButton2.setText("Default");
        softKeySetButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton2.setFocusable(false);
        softKeySetButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton2.setName("2"); // NOI18N
        softKeySetButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton3);
        softKeySetButton3.setText("User 1");
        softKeySetButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton3.setFocusable(false);
        softKeySetButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton3.setName("3"); // NOI18N
        softKeySetButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton4);
        softKeySetButton4.setText("User 2");
        softKeySetButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton4.setFocusable(false);
        softKeySetButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton4.setName("4"); // NOI18N
        softKeySetButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton5);
        softKeySetButton5.setText("User 3");
        softKeySetButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton5.setFocusable(false);
        softKeySetButton5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton5.setName("5"); // NOI18N
        softKeySetButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton6);
        softKeySetButton6.setText("User 4");
        softKeySetButton6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton6.setFocusable(false);
        softKeySetButton6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton6.setName("6"); // NOI18N
        softKeySetButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout softKeySetPanelLayout = new org.jdesktop.layout.GroupLayout(softKeySetPanel);
        softKeySetPanel.setLayout(softKeySetPanelLayout);
        // On screen the sets run Default, User 1 to User 4, then Transport / Utility, although the
        // transport set is number 1.
        softKeySetPanelLayout.setHorizontalGroup(
            softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(softKeySetPanelLayout.createSequentialGroup()
                .add(30, 30, 30)
                .add(softKeySetButton2)
                .add(47, 47, 47)
                .add(softKeySetButton3)
                .add(47, 47, 47)
                .add(softKeySetButton4)
                .add(47, 47, 47)
                .add(softKeySetButton5)
                .add(47, 47, 47)
                .add(softKeySetButton6)
                .add(47, 47, 47)
                .add(softKeySetButton1))
        );
        softKeySetPanelLayout.setVerticalGroup(
            softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(softKeySetPanelLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(softKeySetButton2)
                    .add(softKeySetButton3)
                    .add(softKeySetButton4)
                    .add(softKeySetButton5)
                    .add(softKeySetButton6)
                    .add(softKeySetButton1)))
        );

        softKeySetupCtrlPanel.add(softKeySetPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 68, 576, 82));

        profileSetupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Profile Setup"));
        profileSetupPanel.setOpaque(false);
        profileSetupPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        manageProfilesButton.setText("Edit Profiles");
        manageProfilesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                manageProfilesButtonActionPerformed(evt);
            }
        });
        profileSetupPanel.add(manageProfilesButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 72, 170, 22));

        selectedProfileLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        selectedProfileLabel.setText(" Selected Profile:");
        profileSetupPanel.add(selectedProfileLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 100, 20));

        // The initial model holds a plain String; refreshProfileComboBox later replaces it with
        // ProfileItem entries.
        profileComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"none"}));
        profileComboBox.setToolTipText("Select a profile for the selected DAW layer");
        profileComboBox.setFocusable(false);
        // Removes every key listener, last first
        for (int i=profileComboBox.getKeyListeners().length - 1; i>=0; i--)
        {
            profileComboBox.removeKeyListener(profileComboBox.getKeyListeners()[i]);
        }
        // Opening the list takes the snapshot the action handler compares against.
        profileComboBox.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                profileComboBoxPopupMenuWillBecomeVisible(evt);
            }
        });
        // All selection changes pass through profileComboBoxActionPerformed, which filters them by
        // their modifiers.
        profileComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                profileComboBoxActionPerformed(evt);
            }
        });
        // A height of -1 leaves the box at its preferred height.
        profileSetupPanel.add(profileComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 174, -1));

        protocolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        protocolLabel.setText("Protocol:");
        profileSetupPanel.add(protocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 100, 20));

        curProtocolLabel.setToolTipText("Protocol type of the selected profile");
        // The initial name "0" matches protocol 0 before any profile arrives.
        curProtocolLabel.setName("0"); // NOI18N
        profileSetupPanel.add(curProtocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 45, 62, 20));

        flipCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        flipCheckBox.setText("Flip Scribble Strips");
        flipCheckBox.setBorder(null);
        flipCheckBox.setContentAreaFilled(false);
        flipCheckBox.setFocusPainted(false);
        flipCheckBox.setFocusable(false);
        flipCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        flipCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        flipCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        flipCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each toggle of the flip box is sent straight away for the current layer.
        flipCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flipCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(flipCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 100, 120, -1));

        hSCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        hSCheckBox.setText("Disable HandShake");
        hSCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hSCheckBox.setFocusable(false);
        hSCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hSCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hSCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hSCheckBox.setOpaque(false);
        hSCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // The handshake box is sent inverted: checked sends 0 and unchecked sends 1.
        hSCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hSCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(hSCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 120, 120, -1));

        dBReadoutCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        dBReadoutCheckBox.setText("Fader dB Readout");
        dBReadoutCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dBReadoutCheckBox.setFocusable(false);
        dBReadoutCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dBReadoutCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        dBReadoutCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dBReadoutCheckBox.setOpaque(false);
        dBReadoutCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // The dB readout box is sent straight away as a boolean for the current layer.
        dBReadoutCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dBReadoutCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(dBReadoutCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 100, 110, -1));

        softKeySetupCtrlPanel.add(profileSetupPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 0, 310, 150));

        add(softKeySetupCtrlPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 936, 164));

        softKeyPanel.setBackground(new java.awt.Color(118, 131, 149));
        softKeyPanel.setOpaque(false);
        softKeyPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        softKeyPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ledPanel.setBackground(new java.awt.Color(29, 29, 29));
        ledPanel.setOpaque(false);
        ledPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The labels start orange with a "------" placeholder, the same orange updateEditKeyData
        // uses for normal keys.
        softKeyEditLabel1.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel1.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel1.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel1.setText("------");
        // Label names match their indexes; lookups go through getSoftKeyEditLabel, not by name.
        softKeyEditLabel1.setName("1"); // NOI18N
        ledPanel.add(softKeyEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 22, 86, 24));

        softKeyEditLabel2.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel2.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel2.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel2.setText("------");
        softKeyEditLabel2.setName("2"); // NOI18N
        ledPanel.add(softKeyEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 22, 86, 24));

        softKeyEditLabel3.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel3.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel3.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel3.setText("------");
        softKeyEditLabel3.setName("3"); // NOI18N
        ledPanel.add(softKeyEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 22, 86, 24));

        softKeyEditLabel4.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel4.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel4.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel4.setText("OFF");
        softKeyEditLabel4.setName("4"); // NOI18N
        ledPanel.add(softKeyEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 22, 86, 24));

        softKeyEditLabel5.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel5.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel5.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel5.setText("LINE");
        softKeyEditLabel5.setName("5"); // NOI18N
        ledPanel.add(softKeyEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 22, 86, 24));

        softKeyEditLabel6.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel6.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel6.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel6.setText("------");
        softKeyEditLabel6.setName("6"); // NOI18N
        ledPanel.add(softKeyEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 22, 86, 24));

        softKeyEditLabel7.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel7.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel7.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel7.setText("------");
        softKeyEditLabel7.setName("7"); // NOI18N
        ledPanel.add(softKeyEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 22, 86, 24));

        softKeyEditLabel8.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel8.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel8.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel8.setText("------");
        softKeyEditLabel8.setName("8"); // NOI18N
        ledPanel.add(softKeyEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 22, 86, 24));

        softKeyEditLabel9.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel9.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel9.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel9.setText("------");
        softKeyEditLabel9.setName("9"); // NOI18N
        ledPanel.add(softKeyEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 52, 86, 24));

        softKeyEditLabel10.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel10.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel10.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel10.setText("------");
        softKeyEditLabel10.setName("10"); // NOI18N
        ledPanel.add(softKeyEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 52, 86, 24));

        softKeyEditLabel11.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel11.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel11.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel11.setText("------");
        softKeyEditLabel11.setName("11"); // NOI18N
        ledPanel.add(softKeyEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 52, 86, 24));

        softKeyEditLabel12.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel12.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel12.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel12.setText("------");
        softKeyEditLabel12.setName("12"); // NOI18N
        ledPanel.add(softKeyEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 52, 86, 24));

        softKeyEditLabel13.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel13.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel13.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel13.setText("------");
        softKeyEditLabel13.setName("13"); // NOI18N
        ledPanel.add(softKeyEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 52, 86, 24));

        softKeyEditLabel14.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel14.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel14.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel14.setText("------");
        softKeyEditLabel14.setName("14"); // NOI18N
        ledPanel.add(softKeyEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 52, 86, 24));

        softKeyEditLabel15.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel15.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel15.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel15.setText("------");
        softKeyEditLabel15.setName("15"); // NOI18N
        ledPanel.add(softKeyEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 52, 86, 24));

        softKeyEditLabel16.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel16.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel16.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel16.setText("------");
        softKeyEditLabel16.setName("16"); // NOI18N
        ledPanel.add(softKeyEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 52, 86, 24));

        // Added after the sixteen labels, the screen image sits beneath them, because Swing paints
        // components added earlier on top.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/softkey screen.png"))); // NOI18N
        ledPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // The LED strip sits between the two button rows inside jPanel3.
        jPanel3.add(ledPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 58, 788, 94));

        softKeyEditButton1.setText("customToggleButton1");
        // The index given by setIndex must equal the number getsoftKeyEditButton uses, because
        // listeners turn getIndex into key and row numbers.
        softKeyEditButton1.setIndex(1);
        softKeyEditButton1.setName("1"); // NOI18N
        jPanel3.add(softKeyEditButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 18, -1, -1));

        jSeparator3.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator3.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 10, 10, 44));

        softKeyEditButton2.setText("customToggleButton1");
        softKeyEditButton2.setIndex(2);
        softKeyEditButton2.setName("2"); // NOI18N
        jPanel3.add(softKeyEditButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 18, -1, -1));

        jSeparator4.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator4.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(212, 10, 10, 44));

        softKeyEditButton3.setText("customToggleButton1");
        softKeyEditButton3.setIndex(3);
        softKeyEditButton3.setName("3"); // NOI18N
        jPanel3.add(softKeyEditButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(228, 18, -1, -1));

        jSeparator6.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator6.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 10, 44));

        softKeyEditButton4.setText("customToggleButton1");
        softKeyEditButton4.setIndex(4);
        softKeyEditButton4.setName("4"); // NOI18N
        jPanel3.add(softKeyEditButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(316, 18, -1, -1));

        jSeparator7.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator7.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator7.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(388, 10, 10, 44));

        softKeyEditButton5.setText("customToggleButton1");
        softKeyEditButton5.setIndex(5);
        softKeyEditButton5.setName("5"); // NOI18N
        jPanel3.add(softKeyEditButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(404, 18, -1, -1));

        jSeparator9.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator9.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator9.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(476, 10, 10, 44));

        softKeyEditButton6.setText("customToggleButton1");
        softKeyEditButton6.setIndex(6);
        softKeyEditButton6.setName("6"); // NOI18N
        jPanel3.add(softKeyEditButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(492, 18, -1, -1));

        jSeparator10.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator10.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator10.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(564, 10, 10, 44));

        softKeyEditButton7.setText("customToggleButton1");
        softKeyEditButton7.setIndex(7);
        softKeyEditButton7.setName("7"); // NOI18N
        jPanel3.add(softKeyEditButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 18, -1, -1));

        jSeparator12.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator12.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator12.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(652, 10, 10, 44));

        softKeyEditButton8.setText("customToggleButton1");
        softKeyEditButton8.setIndex(8);
        softKeyEditButton8.setName("8"); // NOI18N
        jPanel3.add(softKeyEditButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(668, 18, -1, -1));

        // Button 9 starts the bottom row, which getIndexAndIsTopRow maps to key 1 of row 0.
        softKeyEditButton9.setText("customToggleButton1");
        softKeyEditButton9.setIndex(9);
        softKeyEditButton9.setName("9"); // NOI18N
        jPanel3.add(softKeyEditButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, -1));

        jSeparator5.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator5.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 155, 10, 44));

        softKeyEditButton10.setText("customToggleButton1");
        softKeyEditButton10.setIndex(10);
        softKeyEditButton10.setName("10"); // NOI18N
        jPanel3.add(softKeyEditButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 160, -1, -1));

        jSeparator8.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator8.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator8.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(212, 155, 10, 44));

        softKeyEditButton11.setText("customToggleButton1");
        softKeyEditButton11.setIndex(11);
        softKeyEditButton11.setName("11"); // NOI18N
        jPanel3.add(softKeyEditButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(228, 160, -1, -1));

        jSeparator11.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator11.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator11.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 155, 10, 44));

        softKeyEditButton12.setText("customToggleButton1");
        softKeyEditButton12.setIndex(12);
        softKeyEditButton12.setName("12"); // NOI18N
        jPanel3.add(softKeyEditButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(316, 160, -1, -1));

        jSeparator13.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator13.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator13.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(388, 155, 10, 44));

        softKeyEditButton13.setText("customToggleButton1");
        softKeyEditButton13.setIndex(13);
        softKeyEditButton13.setName("13"); // NOI18N
        jPanel3.add(softKeyEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(404, 160, -1, -1));

        jSeparator14.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator14.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator14.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(476, 155, 10, 44));

        softKeyEditButton14.setText("customToggleButton1");
        softKeyEditButton14.setIndex(14);
        softKeyEditButton14.setName("14"); // NOI18N
        jPanel3.add(softKeyEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(492, 160, -1, -1));

        jSeparator15.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator15.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator15.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(564, 155, 10, 44));

        softKeyEditButton15.setText("customToggleButton1");
        softKeyEditButton15.setIndex(15);
        softKeyEditButton15.setName("15"); // NOI18N
        jPanel3.add(softKeyEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 160, -1, -1));

        jSeparator16.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator16.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator16.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(652, 155, 10, 44));

        softKeyEditButton16.setText("customToggleButton1");
        softKeyEditButton16.setIndex(16);
        softKeyEditButton16.setName("16"); // NOI18N
        jPanel3.add(softKeyEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(668, 160, -1, -1));

        softKeyPanel.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 58, 798, 212));

        showSubKeysButton.setText("<html><center>Show<br>Sub Keys");
        showSubKeysButton.setFocusable(false);
        // This toggle is created hidden. The Show Sub Keys check box is the visible control for
        // the same mode.
        showSubKeysButton.setVisible(false);
        showSubKeysButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        // The soft key panel's save, save-as and undo buttons call the same methods as the
        // transport panel's.
        softKeySaveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        softKeySaveButton.setToolTipText("Save current softkey set");
        softKeySaveButton.setFocusable(false);
        softKeySaveButton.setOpaque(false);
        softKeySaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        softKeySaveAsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        softKeySaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        softKeySaveAsButton.setFocusable(false);
        softKeySaveAsButton.setOpaque(false);
        softKeySaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveAsButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        softKeyCancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        softKeyCancelButton.setToolTipText("Return to the last saved softkey set");
        softKeyCancelButton.setFocusable(false);
        softKeyCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeyCancelButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeyCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        savedDataStatusLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
        savedDataStatusLabel4.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel4.setText("Status |");
        softKeyPanel.add(savedDataStatusLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelSoft.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelSoft.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        savedDataStatusLabelSoft.setText(" ");
        softKeyPanel.add(savedDataStatusLabelSoft, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeyPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        showSubKeysCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        showSubKeysCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        showSubKeysCheckBox.setText("Show Sub Keys");
        showSubKeysCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showSubKeysCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        showSubKeysCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        showSubKeysCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showSubKeysCheckBox.setOpaque(false);
        showSubKeysCheckBox.setPreferredSize(new java.awt.Dimension(73, 20));
        showSubKeysCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysCheckBoxActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(627, 10, 115, -1));

        // Both edit panels occupy the same bounds at (0, 160); setSoftKeysEditPanel shows at most
        // one of them.
        add(softKeyPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        transportPanel.setBackground(new java.awt.Color(118, 131, 149));
        transportPanel.setMinimumSize(new java.awt.Dimension(878, 280));
        transportPanel.setOpaque(false);
        transportPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        // The transport panel starts hidden, while the soft key panel starts visible until the
        // first set decision.
        transportPanel.setVisible(false);
        transportPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportSaveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        transportSaveButton.setToolTipText("Save current softkey set");
        transportSaveButton.setFocusable(false);
        transportSaveButton.setOpaque(false);
        transportSaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportSaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        transportSaveAsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        transportSaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        transportSaveAsButton.setFocusable(false);
        transportSaveAsButton.setOpaque(false);
        transportSaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveAsButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportSaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton.setToolTipText("Return to the last saved softkey set");
        transportCancelButton.setFocusable(false);
        transportCancelButton.setOpaque(false);
        transportCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        // The transport buttons are laid out by function, not by number. Indexes 11 and 12 have no
        // button of their own.
        transportEditButton9.setIndex(9);
        transportEditButton9.setName("9"); // NOI18N
        jPanel2.add(transportEditButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 23, 60, 45));

        transportEditLabel9.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel9.setText("SAVE");
        // Transport labels all carry the name "1" and are addressed by number through
        // getTransportEditLabel instead.
        transportEditLabel9.setName("1"); // NOI18N
        jPanel2.add(transportEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 59, 60, -1));

        transportLabel9.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel9.setText("SAVE");
        transportLabel9.setName("1"); // NOI18N
        jPanel2.add(transportLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 60, -1));

        transportEditButton21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton21.setIndex(21);
        transportEditButton21.setName("21"); // NOI18N
        jPanel2.add(transportEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 23, 60, 45));

        transportEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel21.setText("UNDO");
        transportEditLabel21.setName("1"); // NOI18N
        jPanel2.add(transportEditLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 59, 60, -1));

        transportLabel21.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel21.setText("UNDO");
        transportLabel21.setName("1"); // NOI18N
        jPanel2.add(transportLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 11, 60, -1));

        transportPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(674, 46, 186, 76));

        jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel4.setOpaque(false);
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton4.setIndex(4);
        transportEditButton4.setName("4"); // NOI18N
        jPanel4.add(transportEditButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, -1));

        transportEditLabel4.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel4.setText("PREVIOUS");
        transportEditLabel4.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel4.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel4.setText("PREVIOUS");
        transportLabel4.setName("1"); // NOI18N
        jPanel4.add(transportLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 4, 65, -1));

        transportEditButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton5.setIndex(5);
        transportEditButton5.setName("5"); // NOI18N
        jPanel4.add(transportEditButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, -1));

        transportEditLabel5.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel5.setText("NEXT");
        transportEditLabel5.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel5.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel5.setText("NEXT");
        transportLabel5.setName("1"); // NOI18N
        jPanel4.add(transportLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 4, 60, -1));

        transportEditButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton6.setIndex(6);
        transportEditButton6.setName("6"); // NOI18N
        jPanel4.add(transportEditButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 16, 60, -1));

        transportEditLabel6.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel6.setText("LAST CUE");
        transportEditLabel6.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 52, 60, -1));

        transportLabel6.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel6.setText("LAST CUE");
        transportLabel6.setName("1"); // NOI18N
        jPanel4.add(transportLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 4, 60, -1));

        transportEditButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton7.setIndex(7);
        transportEditButton7.setName("7"); // NOI18N
        jPanel4.add(transportEditButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 16, 60, -1));

        transportEditLabel7.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel7.setText("NUDGE -");
        transportEditLabel7.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 52, 60, -1));

        transportLabel7.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel7.setText("NUDGE -");
        transportLabel7.setName("1"); // NOI18N
        jPanel4.add(transportLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 4, 60, -1));

        transportEditButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton8.setIndex(8);
        transportEditButton8.setName("8"); // NOI18N
        jPanel4.add(transportEditButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 16, 60, -1));

        transportEditLabel8.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel8.setText("NUDGE +");
        transportEditLabel8.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 52, 60, -1));

        transportLabel8.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel8.setText("NUDGE +");
        transportLabel8.setName("1"); // NOI18N
        jPanel4.add(transportLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 4, 60, -1));

        transportEditButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton16.setIndex(16);
        transportEditButton16.setName("16"); // NOI18N
        jPanel4.add(transportEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 86, 60, -1));

        transportEditLabel16.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel16.setText("RTZ");
        transportEditLabel16.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel16.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel16.setText("RTZ");
        transportLabel16.setName("1"); // NOI18N
        jPanel4.add(transportLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportEditButton17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton17.setIndex(17);
        transportEditButton17.setName("17"); // NOI18N
        jPanel4.add(transportEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, -1));

        transportEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel17.setText("END");
        transportEditLabel17.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        transportLabel17.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel17.setText("END");
        transportLabel17.setName("1"); // NOI18N
        jPanel4.add(transportLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 73, 60, -1));

        transportEditButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton18.setIndex(18);
        transportEditButton18.setName("18"); // NOI18N
        jPanel4.add(transportEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 86, 60, -1));

        transportEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel18.setText("LOOP");
        transportEditLabel18.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 122, 60, -1));

        transportLabel18.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel18.setText("LOOP");
        transportLabel18.setName("1"); // NOI18N
        jPanel4.add(transportLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 73, 60, -1));

        transportEditButton19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton19.setIndex(19);
        transportEditButton19.setName("19"); // NOI18N
        jPanel4.add(transportEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 86, 60, -1));

        transportEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel19.setText("ONLINE");
        transportEditLabel19.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 122, 60, -1));

        transportLabel19.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel19.setText("ONLINE");
        transportLabel19.setName("1"); // NOI18N
        jPanel4.add(transportLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 73, 60, -1));

        transportEditButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton20.setIndex(20);
        transportEditButton20.setName("20"); // NOI18N
        jPanel4.add(transportEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 86, 60, -1));

        transportEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel20.setText("PUNCH");
        transportEditLabel20.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 122, 60, -1));

        transportLabel20.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel20.setText("PUNCH");
        transportLabel20.setName("1"); // NOI18N
        jPanel4.add(transportLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 73, 60, -1));

        transportPanel.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(376, 136, 484, 140));

        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setOpaque(false);
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton3.setIndex(3);
        transportEditButton3.setName("3"); // NOI18N
        jPanel5.add(transportEditButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel3.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel3.setText("ESC");
        transportEditLabel3.setName("1"); // NOI18N
        jPanel5.add(transportEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel3.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel3.setText("ESC");
        transportLabel3.setName("1"); // NOI18N
        jPanel5.add(transportLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 60, -1));

        transportEditButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton15.setIndex(15);
        transportEditButton15.setName("15"); // NOI18N
        jPanel5.add(transportEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel15.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel15.setText("ENTER");
        transportEditLabel15.setName("1"); // NOI18N
        jPanel5.add(transportEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel15.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel15.setText("ENTER");
        transportLabel15.setName("1"); // NOI18N
        jPanel5.add(transportLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportPanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 136, 82, 140));

        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel6.setOpaque(false);
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton1.setIndex(1);
        transportEditButton1.setName("1"); // NOI18N
        jPanel6.add(transportEditButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel1.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel1.setText("SHIFT");
        transportEditLabel1.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel1.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel1.setText("SHIFT");
        transportLabel1.setName("1"); // NOI18N
        jPanel6.add(transportLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 60, -1));

        transportEditButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton13.setIndex(13);
        transportEditButton13.setName("13"); // NOI18N
        jPanel6.add(transportEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel13.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel13.setText("CTRL");
        transportEditLabel13.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel13.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel13.setText("CTRL");
        transportLabel13.setName("1"); // NOI18N
        jPanel6.add(transportLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportEditButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton2.setIndex(2);
        transportEditButton2.setName("2"); // NOI18N
        jPanel6.add(transportEditButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, 45));

        transportEditLabel2.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel2.setText("OPT/ALL");
        transportEditLabel2.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel2.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel2.setText("OPT/ALL");
        transportLabel2.setName("1"); // NOI18N
        jPanel6.add(transportLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 4, 60, -1));

        transportEditButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton14.setIndex(14);
        transportEditButton14.setName("14"); // NOI18N
        jPanel6.add(transportEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, 45));

        transportEditLabel14.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel14.setText("#/ALT");
        transportEditLabel14.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        transportLabel14.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel14.setText("#/ALT");
        transportLabel14.setName("1"); // NOI18N
        jPanel6.add(transportLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 73, 60, -1));

        transportPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 136, 186, 140));

        savedDataStatusLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        savedDataStatusLabel3.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel3.setText("Status |");
        transportPanel.add(savedDataStatusLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelTrans.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelTrans.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        savedDataStatusLabelTrans.setText(" ");
        savedDataStatusLabelTrans.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transportPanel.add(savedDataStatusLabelTrans, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        kvm.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "KVM Hot Key"));
        kvm.setOpaque(false);
        kvm.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel22.setText("KVM");
        transportEditLabel22.setName("1"); // NOI18N
        kvm.add(transportEditLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 65, 60, -1));

        transportEditButton22.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        // Index 22 is the KVM key, for which the popup hides DAW CMDS.
        transportEditButton22.setIndex(22);
        transportEditButton22.setName("22"); // NOI18N
        kvm.add(transportEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 29, 60, 45));

        transportLabel22.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel22.setName("1"); // NOI18N
        kvm.add(transportLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 16, 60, -1));

        transportPanel.add(kvm, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 86, 85));

        jPanel8.setOpaque(false);
        // The panel holding button 10 (JOG) is created hidden, so that button stays out of view.
        jPanel8.setVisible(false);

        transportEditLabel10.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel10.setText("JOG");
        transportEditLabel10.setName("1"); // NOI18N

        transportEditButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        // Index 10 also serves numbers 11 and 12 in the transport getters.
        transportEditButton10.setIndex(10);
        transportEditButton10.setName("10"); // NOI18N

        transportLabel10.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel10.setText("JOG");
        transportLabel10.setName("1"); // NOI18N

        org.jdesktop.layout.GroupLayout jPanel8Layout = new org.jdesktop.layout.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(transportEditLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(transportEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(transportLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(2, jPanel8Layout.createSequentialGroup()
                .addContainerGap(19, Short.MAX_VALUE)
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel8Layout.createSequentialGroup()
                        .add(48, 48, 48)
                        .add(transportEditLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel8Layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(transportEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 45, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(transportLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // An x of -2 places this hidden panel just past the left edge of the transport panel.
        transportPanel.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, 190, 72, 92));

        ccScribbleButton.setText("<html><center>Scribble<br>Strips");
        ccScribbleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ccScribbleButtonActionPerformed(evt);
            }
        });
        transportPanel.add(ccScribbleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        footSwitches.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Foot Switches"));
        footSwitches.setOpaque(false);
        footSwitches.setLayout(new AbsoluteLayout());

        transportEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel23.setText("FOOT 1");
        transportEditLabel23.setName("1"); // NOI18N
        footSwitches.add(transportEditLabel23, new AbsoluteConstraints(14, 65, 60, -1));

        // Foot switch buttons 23 and 24 take their indexes from this panel's own numbering.
        transportEditButton23.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton23.setIndex(23);
        transportEditButton23.setName("23"); // NOI18N
        footSwitches.add(transportEditButton23, new AbsoluteConstraints(14, 29, 60, 45));

        transportLabel24.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel24.setText("2");
        transportLabel24.setName("1"); // NOI18N
        footSwitches.add(transportLabel24, new AbsoluteConstraints(114, 16, 60, -1));

        transportEditButton24.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton24.setIndex(24);
        transportEditButton24.setName("24"); // NOI18N
        // Button 24 uses its preferred size, while button 23 is fixed at 60 by 45.
        footSwitches.add(transportEditButton24, new AbsoluteConstraints(114, 29, -1, -1));

        transportEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel24.setText("FOOT 2");
        transportEditLabel24.setName("1"); // NOI18N
        footSwitches.add(transportEditLabel24, new AbsoluteConstraints(114, 65, 60, -1));

        transportLabel23.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel23.setText("1");
        transportLabel23.setName("1"); // NOI18N
        footSwitches.add(transportLabel23, new AbsoluteConstraints(14, 16, 60, -1));

        transportPanel.add(footSwitches, new AbsoluteConstraints(374, 40, 190, 85));

        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transportPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        ccScribbleCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        ccScribbleCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        ccScribbleCheckBox.setText("  Scribble Strips");
        ccScribbleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccScribbleCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        ccScribbleCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        ccScribbleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        ccScribbleCheckBox.setOpaque(false);
        ccScribbleCheckBox.setPreferredSize(new java.awt.Dimension(85, 20));
        ccScribbleCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ccScribbleCheckBoxActionPerformed(evt);
            }
        });
        transportPanel.add(ccScribbleCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(627, 10, 115, -1));

        add(transportPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        // The background image is added last to the main panel, so it lies under both edit panels.
        softKeySetupBG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/soft_keys_box.png"))); // NOI18N
        softKeySetupBG.setPreferredSize(new java.awt.Dimension(939, 289));
        add(softKeySetupBG, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, -1, -1));

    }

  /**
   * Toggles sub-key mode from the check box and redraws both rows in the new mode.
   */
  private void showSubKeysCheckBoxActionPerformed(
      java.awt.event.ActionEvent evt) {// GEN-FIRST:event_showSubKeysCheckBoxActionPerformed
    // The mode follows the box, which setDefaultEditPanel and the set listener also clear.
    showSubKeys = showSubKeysCheckBox.isSelected();
    // Any menu chosen in the previous mode is cleared, so the bottom row is not read as its sub
    // keys.
    selectedMenuButton.setSelected(false);
    // Both rows are requested again so updateEditKeyData repaints them under the new mode.
    softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
    softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
  }// GEN-LAST:event_showSubKeysCheckBoxActionPerformed

  /**
   * Opens the modal scribble strip dialog for the current layer.
   */
  private void ccScribbleCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_ccScribbleCheckBoxActionPerformed
    setHourGlassCursor();
    ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm, true, remote, this, Integer
        .parseInt(selectedDawLayer.getName()), softKeysHandler);
    setNormalCursor();
    ccScribbleStripDialog.setVisible(true);
    // The box is unchecked again once the dialog closes, so it acts as a push button.
    ccScribbleCheckBox.setSelected(false);
    ccScribbleStripDialog = null;
  }// GEN-LAST:event_ccScribbleCheckBoxActionPerformed

  /**
   * The flag is inverted: a checked box disables handshake and sends 0.
   */
  private void hSCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_hSCheckBoxActionPerformed
    int handShakeValue = 1;
    if (hSCheckBox.isSelected()) {
      handShakeValue = 0;
    }
    softKeysHandler.sendSetProfileHandShake(Integer.parseInt(selectedDawLayer.getName()),
        handShakeValue);
  }// GEN-LAST:event_hSCheckBoxActionPerformed

  /**
   * Same dialog as the check box path, opened from the scribble button.
   */
  private void ccScribbleButtonActionPerformed(java.awt.event.ActionEvent evt) {
    setHourGlassCursor();
    ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm, true, remote, this, Integer
        .parseInt(selectedDawLayer.getName()), softKeysHandler);
    setNormalCursor();
    ccScribbleStripDialog.setVisible(true);
    ccScribbleStripDialog = null;
  }

  /**
   * A checked flip box sends 1 and an unchecked one sends 0.
   */
  private void flipCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    int flipValue = 0;
    if (flipCheckBox.isSelected()) {
      flipValue = 1;
    }
    softKeysHandler.sendSetProfileFlipScribbleStrip(
        Integer.parseInt(selectedDawLayer.getName()), flipValue);
  }

  /**
   * The selection and its text are saved when the list opens; the action handler compares against
   * them.
   */
  private void profileComboBoxPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
    selectedProfileIndex = profileComboBox.getSelectedIndex();
    selectedProfile = profileComboBox.getSelectedItem().toString();
    // Marks that the user opened the list, which the action handler requires.
    comboBoxPressed = true;
  }

  private void profileComboBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_profileComboBoxActionPerformed

    // 16: left button; 18: left button with Ctrl held
    if (evt.getModifiers() == 16) {
      // The item count guards the cast of the selected item below, which needs a ProfileItem.
      int comboxSize = ((JComboBox) evt.getSource()).getItemCount();
      ((JComboBox) evt.getSource()).getSelectedIndex();
      // Acts only if the list has items and was opened by the user.
      if (comboxSize > 0 && comboBoxPressed) {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        // This cast needs ProfileItem entries, as refreshProfileComboBox provides.
        ProfileItem profile = (ProfileItem) ((JComboBox) evt.getSource()).getSelectedItem();

        String profileName = profile.getName();

        // Re-picking the profile that was selected when the list opened does nothing, and
        // comboBoxPressed stays set.
        if (profileName.equals(selectedProfile)) {
          return;
        }

        // The save prompt only appears while an edit panel is shown. No leads to undoEditPanel,
        // which asks its own confirmation.
        if (unSavedData && editPanelType != 0) {
          ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
              "Unsaved Soft Key Set",
              "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
          confirmDialog.setCancelText("No");
          confirmDialog.setOkText("Yes");

          confirmDialog.setVisible(true);
          if (confirmDialog.getOk()) {
            // The result of the save is not checked; the profile change goes ahead either way.
            saveEditPanel();
          } else {
            undoEditPanel();
          }
          confirmDialog = null;
        }

        // "none" in any letter case clears the layer's profile; any other name is assigned to the
        // layer.
        if (profileName.toLowerCase().equals("none")) {
          softKeysHandler.sendClearProfileForDawLayer(selectedDawLayerNum);
        } else {
          softKeysHandler.sendSetProfileForDawLayer(selectedDawLayerNum, profile.getName());
        }

        // The command list is marked for refetch, the press consumed, and the layer's profile
        // reloaded.
        setRefreshDawMidiMenu(true);
        comboBoxPressed = false;
        updateProfileForDawLayer(selectedDawLayerNum);
      }
    } else if (evt.getModifiers() == 18) {
      refreshProfileComboBox();
      profileComboBox.setSelectedIndex(selectedProfileIndex);
    }
  }

  private void transportSaveAsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveAsEditPanel();
  }

  /**
   * An exact, case-sensitive name match. An empty list gives false.
   */
  public boolean profileNameExists(String newName) {
    boolean found = false;
    for (int i = 0; i < profileList.size(); i++) {
      if (profileList.get(i).getName().equals(newName)) {
        found = true;
        break;
      }
    }
    return found;
  }

  /**
   * Prompts for a new profile name (up to 32 characters), confirms any overwrite, copies the
   * layer's profile under that name and reloads it. It returns true only when the copy is sent and
   * not marked failed.
   */
  private boolean saveAsEditPanel() {
    RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Save Profile As",
        "New Profile Name: ", "", 32);

    newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 350);
    newProfileName.setVisible(true);
    String newName = newProfileName.getNewName();
    // Cancel or an empty name returns false with nothing sent.
    if (newProfileName.getOk() && !newName.equals("")) {
      // An existing name needs an explicit overwrite confirmation, and declining returns false.
      if (profileNameExists(newName)) {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Overwite",
            "<html><center>Overwrite profile " + newName + "</center>");
        confirmDialog.setVisible(true);
        if (!confirmDialog.getOk()) {
          confirmDialog = null;
          newProfileName = null;
          return false;
        }
        confirmDialog = null;
      }

      newProfileName.setEnabled(false);
      // Status is set to 0 before sending, so -1 afterwards can only come from
      // setProfileCopyComplete.
      setProfileCopyComplete(0);
      remoteForm.setHourGlassCursor();

      // The copy is sent for the current layer under the new name.
      softKeysHandler.sendSaveProfileAs(Integer.parseInt(selectedDawLayer.getName()), newName);
      remoteForm.setNormalCursor();
      // The check runs right after the send returns, so it sees -1 only if a value other than 0 or
      // 1 was set before then.
      if (getProfileCopyComplete() == -1) {
        return false;
      } else {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        updateProfileForDawLayer(selectedDawLayerNum);
      }
      newProfileName = null;
      return true;
    }
    return false;
  }

  /**
   * The dialog is modal, so the open flag is true for exactly as long as it is shown.
   */
  private void manageProfilesButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_manageProfilesButtonActionPerformed
    manageProfileDialog.setLocation(remoteForm.getX() + 200, remoteForm.getY() + 200);
    // While the flag is set, setSelectedDawLayer skips resetting the edit panel.
    manageProfileDialogOpen = true;
    manageProfileDialog.setVisible(true);
    manageProfileDialogOpen = false;
  }// GEN-LAST:event_manageProfilesButtonActionPerformed

  private void softKeySaveAsButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_softKeySaveAsButtonActionPerformed
    saveAsEditPanel();
  }// GEN-LAST:event_softKeySaveAsButtonActionPerformed

  /**
   * Turns the selected key into a menu key and refreshes it as a top-row key. The popup offers
   * Menu only for top-row soft keys.
   */
  private void menuMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_menuMenuItemActionPerformed
    // The key's own index is sent, since menu keys only exist on the top row.
    softKeysHandler.sendSetNewMenuCmd(Integer.parseInt(selectedDawLayer.getName()),
        selectedSoftKeyEditButton.getIndex());
    softKeysHandler.sendGetEditKeyMapData(selectedSoftKeyEditButton.getIndex(),
        1, 0);
    softKeysHandler.sendGetEditKeyMapSize();
  }// GEN-LAST:event_menuMenuItemActionPerformed

  /**
   * Same effect as the check box, driven by the hidden toggle button.
   */
  private void showSubKeysButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_showSubKeysButtonActionPerformed
    showSubKeys = showSubKeysButton.isSelected();
    selectedMenuButton.setSelected(false);
    softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
    softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
  }// GEN-LAST:event_showSubKeysButtonActionPerformed

  /**
   * The function list is requested once per refresh flag rather than on every opening.
   */
  private void dawMidiMenuMenuSelected(javax.swing.event.MenuEvent evt) {// GEN-FIRST:event_dawMidiMenuMenuSelected
    if (refreshDawMidiMenu) {
      softKeysHandler.sendGetMidiFunctionList(Integer.parseInt(selectedDawLayer.getName()));
      this.setRefreshDawMidiMenu(false);
    }
  }// GEN-LAST:event_dawMidiMenuMenuSelected

  /**
   * Opens a rename dialog for the key whose popup is open and sends the new name as a key or
   * sub-key cap.
   */
  private void renameMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_renameMenuItemActionPerformed
    // Key and row come from the button index, for example button 13 gives key 5 of row 0 on the
    // soft key panel.
    int[] temp = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
    int keyIndex = temp[0];
    int isTopRow = temp[1];
    String oldName;
    boolean hasStarPostfix = false;
    // The current text is taken from the transport or soft key label, depending on the panel type.
    if (editPanelType == 1) {
      oldName = getTransportEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
    }

    else {
      oldName = getSoftKeyEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
    }
    // A current name of 7 or more characters is cut to 6 for editing, and a "*" is appended again
    // afterwards. Example: "ABCDEF*" is edited as "ABCDEF" and sent as the new text plus "*".
    if (oldName.length() >= 7) {
      oldName = oldName.substring(0, 6);
      hasStarPostfix = true;
    }
    RenameDialog renameDialog = new RenameDialog(remoteForm, true, "Keycap Name",
        "New Keycap Name (6 char max):", oldName, 6);
    // The dialog opens at the key's screen position.
    renameDialog.setLocation(selectedSoftKeyEditButton.getLocationOnScreen().x,
        selectedSoftKeyEditButton.getLocationOnScreen().y);
    renameDialog.setVisible(true);
    String newName = renameDialog.getNewName();
    // A null result is treated as an empty name, which the check below rejects.
    if (newName == null) {
      newName = "";
    }
    if (renameDialog.getOk()) {
      // Empty, one-space and two-space names are refused with an error dialog.
      if (!newName.equals("") && !newName.equals(" ") && !newName.equals("  ")) {
        if (hasStarPostfix) {
          newName = newName + "*";
        }
        // In sub-key mode the name goes to the sub key under the selected menu, and the menu's sub
        // keys are requested again.
        if (showSubKeys) {
          softKeysHandler.sendSetMenuSubKeycapName(Integer.parseInt(selectedDawLayer.getName()),
              selectedMenuButton.getIndex(), keyIndex, newName);
          softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1,
              1);
        } else {
          // Outside sub-key mode the key itself is renamed and refreshed.
          softKeysHandler.sendSetKeyCapName(keyIndex, isTopRow, newName);
          softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
        }
      } else {
        // The refused name is shown in quotes in the error message.
        ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "New keycap name \""
            + newName + "\" is invalid!");
        errorDialog.setErrorEvent("Invalid Name");
        errorDialog.setVisible(true);
        errorDialog = null;
      }
    }
    renameDialog = null;
    // The size request is sent whether or not the rename went through.
    softKeysHandler.sendGetEditKeyMapSize();
  }// GEN-LAST:event_renameMenuItemActionPerformed

  /**
   * Blanks the key whose popup is open, or the sub key under the selected menu.
   */
  private void unassignMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_unassignMenuItemActionPerformed
    // The button's name is parsed here instead of its index; the two hold the same number for
    // every edit button built in initComponents.
    int[] temp = getIndexAndIsTopRow(Integer.parseInt(selectedSoftKeyEditButton.getName()));
    int keyIndex = temp[0];
    int isTopRow = temp[1];
    // menu soft keys must pass menuSoftKeyCheck before they can be changed
    if (selectedSoftKeyEditButton.getKeyType() == 3) {
      if (!menuSoftKeyCheck()) {
        return;
      }
    }
    // In sub-key mode the sub key is blanked under the selected menu, and that menu's sub keys are
    // refreshed.
    if (showSubKeys) {
      softKeysHandler.sendSetMenuSubBlankCmd(Integer.parseInt(selectedDawLayer.getName()),
          selectedMenuButton.getIndex(), keyIndex);
      softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
    } else {
      // Otherwise the key itself is blanked and requested again.
      softKeysHandler.sendSetKeyBlank(keyIndex, isTopRow);
      softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
    }
    // The size request follows either kind of blanking.
    softKeysHandler.sendGetEditKeyMapSize();
  }

  /**
   * Saves the edited key map into the current profile, or into a new profile when the current one
   * is read-only. It returns false only if that Save As does not complete.
   */
  public boolean saveEditPanel() {
    int dawLayer = Integer.parseInt(selectedDawLayer.getName());
    int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());

    // The profile is looked up at the combo box position, relying on combo and list sharing the
    // same order.
    if (profileList.get(profileComboBox.getSelectedIndex()).getReadOnly()) {
      return saveAsEditPanel();
    }
    // The save is sent before the size request and the renaming of the key map.
    softKeysHandler.sendSetSaveEditKeyMap();
    softKeysHandler.sendGetEditKeyMapSize();
    // Naming the set's key map again reloads the saved set as the edit map. Example: set 3 becomes
    // "keymap2".
    if (this.selectedSoftKeySetButton.isSelected()) {
      String keySetName = "keymap" + (softkeySetButtonVal - 1);
      softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
    }
    return true;
  }

  /**
   * Clears the layer's edit key map by naming it "NONE", then requests the size.
   */
  private void cancelEditPanel() {
    int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
    // The "NONE" reply that follows is handled by setSoftKeySet, which blanks the panels only if
    // blankPanelCalled is armed.
    softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, "NONE");
    softKeysHandler.sendGetEditKeyMapSize();
  }

  /**
   * Drops unsaved edits after confirmation by clearing the edit key map and loading the same set
   * again.
   */
  public void undoEditPanel() {
    // Without unsaved data there is nothing to undo, and only the size request is sent.
    if (unSavedData) {
      int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
      int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
      // Declining the confirmation leaves the edits in place.
      ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Undo",
          "<html><center>Undo and lose unsaved changes to softkey set");
      confirmDialog.setVisible(true);
      if (!confirmDialog.getOk()) {
        confirmDialog = null;
        return;
      }
      // The edit map is cleared before the set is named again, so the saved version is loaded.
      cancelEditPanel();
      // Reloads the same set. Example: set button 5 gives "keymap4", followed by requests for both
      // rows.
      if (selectedSoftKeySetButton.isSelected()) {
        int offSet = 1;
        String editPanel = "keymap" + (softkeySetButtonVal - offSet);
        softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, editPanel);
        softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
      }
      confirmDialog = null;
    }
    // The size request is sent in every case.
    softKeysHandler.sendGetEditKeyMapSize();
  }

  /**
   * The transport and soft key cancel buttons share undoEditPanel.
   */
  private void transportCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    undoEditPanel();
  }

  private void transportSaveButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveEditPanel();
  }

  private void softKeyCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    undoEditPanel();
  }

  private void softKeySaveButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveEditPanel();
  }

  /**
   * Clears the highlight set when the popup opened.
   */
  private void softKeyPopupMenuPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {// GEN-FIRST:event_softKeyPopupMenuPopupMenuWillBecomeInvisible

    // The trigger sets selectedSoftKeyEditButton before showing the popup, so it is non-null when
    // this runs.
    selectedSoftKeyEditButton.setSelected(false);
  }// GEN-LAST:event_softKeyPopupMenuPopupMenuWillBecomeInvisible

  /**
   * Captures a keyboard shortcut for the key whose popup is open and sends it with the key's
   * follow-key state.
   */
  private void keyAssignMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_keyAssignMenuItemActionPerformed
    int[] convert = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
    int keyIndex = convert[0];
    int isTopRow = convert[1];
    // menu soft keys must pass menuSoftKeyCheck before they can be changed
    if (selectedSoftKeyEditButton.getKeyType() == 3) {
      if (!menuSoftKeyCheck()) {
        return;
      }
    }
    // The modal keyboard dialog returns the raw shortcut and the follow-key option.
    KeyBoardDialog keyBoardDialog = new KeyBoardDialog(remoteForm, true, "");
    keyBoardDialog.setVisible(true);

    if (keyBoardDialog.getOk()) {
      // An empty shortcut sends nothing, even after OK.
      if (!keyBoardDialog.getRawShortCut().equals("")) {
        // In sub-key mode the shortcut goes to the sub key under the selected menu; otherwise to
        // the key itself.
        if (showSubKeys) {
          softKeysHandler.sendSetMenuSubUsbCmd(Integer.parseInt(selectedDawLayer.getName()),
              selectedMenuButton.getIndex(), keyIndex, keyBoardDialog.getRawShortCut());
          softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(),
              1, 1);
        } else {
          softKeysHandler.sendSetUsbCmd(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
              isTopRow, keyBoardDialog.getRawShortCut());
          softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
        }
        // The follow-key option is sent as 1 or 0, addressed by the key and row of the pressed
        // button.
        int fol_key_state = 0;
        if (keyBoardDialog.getFollowKeyState()) {
          fol_key_state = 1;
        }
        // This goes out in both modes, after the shortcut.
        softKeysHandler.sendFollowKeyState(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
            isTopRow, fol_key_state);
        keyBoardDialog = null;
        softKeysHandler.sendGetEditKeyMapSize();
        return;
      }
    }
    keyBoardDialog = null;
  }// GEN-LAST:event_keyAssignMenuItemActionPerformed

  /**
   * The dB readout box is sent as a boolean for the current layer.
   */
  private void dBReadoutCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_dBReadoutCheckBoxActionPerformed
    boolean status = false;
    if (dBReadoutCheckBox.isSelected()) {
      status = true;
    }
    softKeysHandler.sendSetFaderDbReadoutStatus(Integer.parseInt(selectedDawLayer.getName()),
        status);
  }// GEN-LAST:event_dBReadoutCheckBoxActionPerformed

  /**
   * Parses the current layer button's name, "1" to "4".
   */
  public int getDawLayer() {
    return Integer.parseInt(selectedDawLayer.getName());
  }

    /**
     * Method for obtaining the standard identifier for the DAW protocol on a particular layer
     * @param num the layer number to retrieve the standard identifier for
     * @return the standard identifier for the DAW protocol on the indicated layer, 0 for an unknown layer
     */
    public int getProtocolForDawLayer(int num) {
        // Layers outside 1 to 4 give 0, the same value as "no protocol".
        int prot = 0;//none
          switch(num)
          {
              case 1: prot =  protocolDawLayer1; break;
              case 2: prot = protocolDawLayer2; break;
              case 3: prot =  protocolDawLayer3; break;
              case 4: prot =  protocolDawLayer4; break;
          }
          return(prot);
    }

     /**
     * Method for setting the standard identifier for the DAW protocol on a particular layer
     * @param num the layer number to set
     * @param prot the identifier for the protocol to set, 0 for none
     */
    public void setProtocolForDawLayer(int num, int prot)
    {
        // Layers outside 1 to 4 are ignored.
        switch(num)
        {
            case 1: protocolDawLayer1 = prot; break;
            case 2: protocolDawLayer2 = prot; break;
            case 3: protocolDawLayer3 = prot; break;
            case 4: protocolDawLayer4 = prot; break;
        }//end switch
    }//end setProtocolForDawLayer

    /**
     * Retrieves whether we are changing the protocol on the given layer
     * @param num the layer number to check
     * @return whether we are changing the protocol on the given layer
     */
    public boolean getProtocolChangeOnDawLayer(int num) {
        //by default return false
        boolean aReturnValue = false;
          // Layers outside 1 to 4 report no pending change.
          switch(num)
          {
              case 1: aReturnValue =  protocolChangeDawLayer1; break;
              case 2: aReturnValue = protocolChangeDawLayer2; break;
              case 3: aReturnValue =  protocolChangeDawLayer3; break;
              case 4: aReturnValue =  protocolChangeDawLayer4; break;
          }
          return( aReturnValue );
    }

    /**
     * Retrieves whether we are changing the protocol on any of the layers
     * @return whether we are changing the protocol on any of the layers
     */
    public boolean getAnyProtocolChangeOnDawLayers() {
        // True if any of the four layers has a pending protocol change.
        return( (protocolChangeDawLayer1 || protocolChangeDawLayer2 || protocolChangeDawLayer3 || protocolChangeDawLayer4));
    }

     /**
     * Sets a flag depending on whether we are currently changing the protocol on the  DAW layer indicated
     * @param num  the DAW layer we are checking on
     * @param val the flag value to set
     */
    private void setProtocolChangeOnDawLayer(int num, boolean val)
    {
        // Layers outside 1 to 4 are ignored.
        switch(num)
          {
              case 1: protocolChangeDawLayer1 = val; break;
              case 2: protocolChangeDawLayer2 = val; break;
              case 3: protocolChangeDawLayer3 = val; break;
              case 4: protocolChangeDawLayer4 = val; break;
          }
    }

    /**
     * Gives null outside 1 to 4.
     */
    private JRadioButton getDawRadioButton( int num ) {
        JRadioButton aResult = null;
        switch(num)
          {
              case 1: aResult = dawRadioButton1; break;
              case 2: aResult = dawRadioButton2; break;
              case 3: aResult = dawRadioButton3; break;
              case 4: aResult = dawRadioButton4; break;
          }
        return(aResult);
    }
    
    /**
     * Numbering starts at 0 for the None button; values outside 0 to 4 give null.
     */
    private JRadioButton getTransportRadioButton( int num ) {
        JRadioButton aResult = null;
        switch(num)
        {
            case 0: aResult = transMasRadioButton1; break;
            case 1: aResult = transMasRadioButton2; break;
            case 2: aResult = transMasRadioButton3; break;
            case 3: aResult = transMasRadioButton4; break;
            case 4: aResult = transMasRadioButton5; break;
        }
        return(aResult);
    }
    
    
    /**
     * Gives null outside 1 to 6.
     */
    private JRadioButton getSoftKeySetButton( int num ) {
        JRadioButton aResult = null;
        switch(num)
        {
            case 1: aResult = softKeySetButton1; break;
            case 2: aResult = softKeySetButton2; break;
            case 3: aResult = softKeySetButton3; break;
            case 4: aResult = softKeySetButton4; break;
            case 5: aResult = softKeySetButton5; break;
            case 6: aResult = softKeySetButton6; break;
        }
        return(aResult);
    }
    
    /**
     * Gives null outside 1 to 16.
     */
    private CustomToggleButton getsoftKeyEditButton( int num ) {
        CustomToggleButton aResult = null;
        switch(num)
        {
            case 1: aResult = softKeyEditButton1; break;
            case 2: aResult = softKeyEditButton2; break;
            case 3: aResult = softKeyEditButton3; break;
            case 4: aResult = softKeyEditButton4; break;
            case 5: aResult = softKeyEditButton5; break;
            case 6: aResult = softKeyEditButton6; break;
            case 7: aResult = softKeyEditButton7; break;
            case 8: aResult = softKeyEditButton8; break;
            case 9: aResult = softKeyEditButton9; break;
            case 10: aResult = softKeyEditButton10; break;
            case 11: aResult = softKeyEditButton11; break;
            case 12: aResult = softKeyEditButton12; break;
            case 13: aResult = softKeyEditButton13; break;
            case 14: aResult = softKeyEditButton14; break;
            case 15: aResult = softKeyEditButton15; break;
            case 16: aResult = softKeyEditButton16; break;
        }
        return(aResult);
    }
    
    /**
     * Gives null outside 1 to 16.
     */
    private JLabel getSoftKeyEditLabel( int num ) {
        JLabel aResult = null;
        switch(num)
        {
            case 1: aResult = softKeyEditLabel1; break;
            case 2: aResult = softKeyEditLabel2; break;
            case 3: aResult = softKeyEditLabel3; break;
            case 4: aResult = softKeyEditLabel4; break;
            case 5: aResult = softKeyEditLabel5; break;
            case 6: aResult = softKeyEditLabel6; break;
            case 7: aResult = softKeyEditLabel7; break;
            case 8: aResult = softKeyEditLabel8; break;
            case 9: aResult = softKeyEditLabel9; break;
            case 10: aResult = softKeyEditLabel10; break;
            case 11: aResult = softKeyEditLabel11; break;
            case 12: aResult = softKeyEditLabel12; break;
            case 13: aResult = softKeyEditLabel13; break;
            case 14: aResult = softKeyEditLabel14; break;
            case 15: aResult = softKeyEditLabel15; break;
            case 16: aResult = softKeyEditLabel16; break;
        }
        return(aResult);
    }
    
    // any number without its own button, 10 to 12 included, maps to button 10
    private CustomToggleButton getTransportEditButton( int num ) {
        // Indexes 11 and 12 have no buttons, so lookups for them land on the JOG button.
        CustomToggleButton aResult = transportEditButton10;
        switch(num)
        {
            case 1: aResult = transportEditButton1; break;
            case 2: aResult = transportEditButton2; break;
            case 3: aResult = transportEditButton3; break;
            case 4: aResult = transportEditButton4; break;
            case 5: aResult = transportEditButton5; break;
            case 6: aResult = transportEditButton6; break;
            case 7: aResult = transportEditButton7; break;
            case 8: aResult = transportEditButton8; break;
            case 9: aResult = transportEditButton9; break;

            case 13: aResult = transportEditButton13; break;
            case 14: aResult = transportEditButton14; break;
            case 15: aResult = transportEditButton15; break;
            case 16: aResult = transportEditButton16; break;
            case 17: aResult = transportEditButton17; break;
            case 18: aResult = transportEditButton18; break;
            case 19: aResult = transportEditButton19; break;
            case 20: aResult = transportEditButton20; break;
            case 21: aResult = transportEditButton21; break;
            case 22: aResult = transportEditButton22; break;
            case 23: aResult = transportEditButton23; break;
            case 24: aResult = transportEditButton24; break;
        }
        return(aResult);
    }
    
    // any number without its own label, 10 to 12 included, maps to label 10
    private JLabel getTransportEditLabel( int num ) {
        // Lookups for 11 and 12 land on the JOG label, matching getTransportEditButton.
        JLabel aResult = transportEditLabel10;
        switch(num)
        {
            case 1: aResult = transportEditLabel1; break;
            case 2: aResult = transportEditLabel2; break;
            case 3: aResult = transportEditLabel3; break;
            case 4: aResult = transportEditLabel4; break;
            case 5: aResult = transportEditLabel5; break;
            case 6: aResult = transportEditLabel6; break;
            case 7: aResult = transportEditLabel7; break;
            case 8: aResult = transportEditLabel8; break;
            case 9: aResult = transportEditLabel9; break;

            case 13: aResult = transportEditLabel13; break;
            case 14: aResult = transportEditLabel14; break;
            case 15: aResult = transportEditLabel15; break;
            case 16: aResult = transportEditLabel16; break;
            case 17: aResult = transportEditLabel17; break;
            case 18: aResult = transportEditLabel18; break;
            case 19: aResult = transportEditLabel19; break;
            case 20: aResult = transportEditLabel20; break;
            case 21: aResult = transportEditLabel21; break;
            case 22: aResult = transportEditLabel22; break;
            case 23: aResult = transportEditLabel23; break;
            case 24: aResult = transportEditLabel24; break;

        }
        return(aResult);
    }

  
    /**
     * Strings only reach a scribble dialog opened from this panel; otherwise they are dropped.
     */
    public void setCCScribbleStripString( int controlNum , String cCScribbleStripString) {
        if ( ccScribbleStripDialog != null ) {
            ccScribbleStripDialog.setCCScribbleStripString( controlNum , cCScribbleStripString );
        }
    }
    
    /**
     * Returns the flag set through setWaitingForScrbbleStripUpdate.
     */
    public boolean isWaitingForScrbbleStripUpdate()
    {
        return(waitingForScrbbleStripUpdate);
    }

    /**
     * Method for indicating whether we are waiting for a scribble strip update
     * @param aVal whether we are waiting for a scribble strip update
     */
    public void setWaitingForScrbbleStripUpdate( boolean aVal )
    {
        // Stored as given; no other state changes.
        waitingForScrbbleStripUpdate = aVal;
    }
}
