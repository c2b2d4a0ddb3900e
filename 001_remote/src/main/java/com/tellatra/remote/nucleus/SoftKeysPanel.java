/*
 * Builds the Soft Keys tab and keeps its widgets in step with the console: presses on the radio
 * buttons, checkboxes, profile combo and key popup menu become handler requests, while public
 * setters such as updateEditKeyData, setSoftKeySet, setSelectedDawLayer and setDefaultWheelMode
 * write values back into the widgets. A blank, a transport and a soft key panel share one screen
 * area; setSoftKeysEditPanel shows one of them and records it in editPanelType, which then drives
 * the conversion between button numbers and row-plus-key numbers. setSoftKeysHandler must run
 * before any user action, because the constructor leaves the handler unset.
 */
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
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import java.awt.Insets;
import java.awt.RenderingHints;
import javax.swing.JButton;
import javax.swing.JComboBox;
import java.awt.Container;
import java.awt.event.KeyListener;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import com.tellatra.remote.common.dialogs.KeyBoardDialog;
import com.tellatra.remote.common.dialogs.MessageDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import java.awt.event.ActionEvent;
import javax.swing.event.MenuEvent;
import javax.swing.event.PopupMenuEvent;

/**
 * This class contains all the page elements for the SoftKeys Tab.
 * <ul>
 * <li>Provides editing of the Soft Keys, i.e. Select Applications, Key Assignments etc.
 * <li>Also provides option to Import and Export ProFiles and access to ProFile Manager
 * </ul>
 * <p>
 * Soft key, transport key and profile configuration panel for the Nucleus Remote
 * <p>
 * Swing panel that edits soft key sets and the per-layer profile options. Each edit goes out
 * through softKeysHandler, and most edits are followed by a data or size request. The selected
 * layer's number is read from the selectedDawLayer button name, which must parse as an int.
 * <p>
 * Keeps per-layer state for DAW layers 1 to 3 in separate fields, with a switch per accessor to
 * map the layer number to its field. Adding a layer means extending every switch below as well as
 * the aggregate check.
 */
public class SoftKeysPanel extends JPanel
{
    /**
     * The key whose popup menu was opened last; Unassign, DAW CMDS, Key Assign, Menu and Rename
     * all act on it. SoftKeyButtonPopupTrigger assigns it and marks it selected, and
     * softKeyPopupMenuPopupMenuWillBecomeInvisible removes that highlight when the popup closes,
     * so the highlight lasts only while the popup is open. The reference itself stays until the
     * next popup opens.
     */
    private CustomToggleButton selectedSoftKeyEditButton;
    private CustomToggleButton selectedTransportEditButton;
    /**
     * Current soft key set radio button, or null until setDefaultEditPanel, setSoftKeySet,
     * setupPanel(false) or a press assigns one. Its name "1" to "4" becomes the key map name
     * "keymap" plus the name minus one, so button 3 (User 1) gives "keymap2". When it is
     * softKeySetButton2 (Default), the edit button and label getters add 16 to every index and so
     * reach the widgets on the Default panel.
     */
    private javax.swing.JRadioButton selectedSoftKeySetButton;
    /**
     * Selected DAW layer radio button; its name "1" to "3" is parsed into the layer number sent
     * with the layer-specific commands. The constructor sets it to the first layer, so later
     * parses do not meet null, and setupPanel(false) resets it to the first layer again.
     */
    private javax.swing.JRadioButton selectedDawLayer;
    /**
     * Selected transport master; the button names run from "0" (None) to "3", and
     * TransportMouseListerner sends the parsed name as the transport lock layer.
     */
    private javax.swing.JRadioButton selectedTransportMaster;
    /**
     * True while the edit key map differs from the saved one, as reported through setUnSavedData.
     * When it is set, changing soft key set, layer or profile first asks whether to save; when it
     * is clear, undoEditPanel only sends a size request.
     */
    private boolean unSavedData = false;
    private javax.swing.JMenuItem renameMenuItem;
    private javax.swing.JMenuItem unassignMenuItem;
    private javax.swing.JMenuItem keyAssignMenuItem;
    private javax.swing.JMenuItem menuMenuItem;
    private boolean isKeyMapInEdit = false;
    /**
     * Top-row key whose sub keys are shown while showSubKeys is true; sub-key edits are sent
     * against its index. Starting on softKeyEditButton1 means the getSelected and getIndex calls
     * made on it do not meet null before any menu key has been pressed.
     */
    private CustomToggleButton selectedMenuButton;
    /**
     * When true, the next opening of the DAW CMDS submenu asks for the function list of the
     * selected layer and then clears the flag, so the list is fetched once per refresh request;
     * setSelectedDawLayer and the profile combo handler set it again after a profile change.
     */
    private boolean refreshDawMidiMenu = true;
    /**
     * Sub-key view switch. When true, updateEditKeyData shows only menu keys on the top row and
     * the selected menu's sub keys on the bottom row, top-row presses in SoftKeyButtonPopupTrigger
     * select a menu instead of opening the popup, and rename, unassign, key assign and DAW command
     * edits go out as the menu sub-key commands instead of the plain key commands.
     */
    private boolean showSubKeys = false;
    private NucleusRemote remote = null;
    private NucleusRemoteForm remoteForm = null;
    // sends the soft key related commands to the console
    SoftKeysHandler softKeysHandler;
    /**
     * Which edit panel is showing: 0 blank, 1 transport keys, 2 soft keys (Default or a User set).
     * It sets the row length used to split button indices (15 for transport, 8 for soft keys),
     * which widget getters updateEditKeyData and setKeyCapName use, and which items the key popup
     * shows.
     */
    private int editPanelType;
    /**
     * Holds the CC scribble strip dialog from its creation until its setVisible call returns, then
     * goes back to null, so setCCScribbleStripString forwards strings only while that dialog is
     * up.
     */
    CCScribbleStripDialog ccScribbleStripDialog = null;
    private static final int MAX_SOFT_KEY_SETS = 4;
    private static final int MAX_TRANSPORT_MASTERS = 3;
    public static final int MAX_DAW_LAYERS = 3;
    /**
     * Sixteen keys on the user panel (buttons 1 to 16) plus sixteen on the Default panel (buttons
     * 17 to 32); the constructor loop attaches the popup listener to all of them.
     */
    public static final int NUM_SOFT_KEY_EDIT_BUTTONS = 32;
    public static final int NUM_TRANSPORT_EDIT_BUTTONS = 15;
    private static final int TP204_FF_RW = 0;
    private static final int TP204_JOG = 1;
    private static final int TP204_SHUTTLE = 2;
    private static final int TP204_NUDGE = 3;
    private static final int TP204_TRACKS = 4;
    private static final int TP204_WHEEL = 5;
    /**
     * Index of the KVM hot key transport button. It is the upper bound of the constructor's
     * transport listener loop, and the popup hides DAW CMDS for it. With the transport row length
     * of 15 it splits into key 15 on the bottom row.
     */
    private static final int KVM_SWITCH = 30;
    /**
     * Profiles in combo box order: refreshProfileComboBox adds them in this order and then appends
     * a "none" item, so combo index i is list element i and the "none" item sits at index size().
     * saveEditPanel and setSelectedDawLayer rely on that alignment between the combo and this
     * list.
     */
    private Vector<ProfileItem> profileList;
    /**
     * Result of the last profile copy, which the delete accessors also read and write: 1 or 0 as
     * reported, -1 for any other value. saveAsEditPanel sets it to 0 before sending and treats a
     * -1 afterwards as a failed save.
     */
    private int profileCopyComplete = 1;
    private int profileDeleteComplete = 1;
    // manage profiles...
    private boolean manageProfileDialogOpen = false;
    /**
     * Chooses what a "NONE" key set does in setSoftKeySet: when true it hides the blank panel's
     * buttons and shows the blank panel, when false it only makes those buttons visible.
     * setSoftKeySet clears it after each NONE, while setDefaultEditPanel (no protocol) and
     * restartErrorDialogBox set it again.
     */
    private boolean blankPanelCalled = true;
    /**
     * Profile change acknowledgement, kept as 1, 0 or -1 by its setter; this class only stores it,
     * and the profile list acknowledgement below, for other code to read.
     */
    private int profileChangeAck = 1;
    private int profileListAck = 1;
    /**
     * Path of a profile backup plus a flag meaning that path is still awaited; both are plain
     * holders with accessors and are not read anywhere else in this class.
     */
    private String profilePathOfBackup = "";
    private boolean waitForProfilePathOfBackup = false;
    /**
     * Per-layer flags set when the profile chosen for a layer has a protocol other than the one
     * stored for it. While a layer's flag is set, pressing a soft key set button opens the restart
     * dialog instead of changing set; resetDawLayerStates clears all three.
     */
    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;
    /**
     * Per-layer flags reached only through getInitiatedDawLayer and setInitiatedDawLayer; their
     * meaning is decided by the code that sets them.
     */
    private boolean initiatedDawLayer1 = false;
    private boolean initiatedDawLayer2 = false;
    private boolean initiatedDawLayer3 = false;
    /**
     * Protocol code last stored for each layer (1 HUI, 2 MCU, 3 CC, 0 none, as setProtocolLabel
     * names them). setSelectedDawLayer compares the chosen profile's protocol with this value to
     * decide whether a restart is needed.
     */
    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;
    /**
     * Combo index and text captured when the profile popup opens. The action handler returns early
     * if the chosen name equals the captured text, and a ctrl-click rebuilds the combo and
     * reselects the captured index.
     */
    private int selectedProfileIndex = -1;
    private String selectedProfile = "";
    /**
     * Set when the profile popup opens and cleared once a profile command has been sent, so a
     * selection sends commands only after the user has opened the popup.
     */
    boolean comboBoxPressed;
	// Change Profiles dialog
    ManageProfileDialog manageProfileDialog;
    //-------------------------------------------------------------------------------------------
    // Cursors shown while longer operations are performed.
    Cursor hourglassCursor = new Cursor(java.awt.Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
	// widgets:
    // gridlayout to display midi cc menu item correctly
    GridLayout menuGrid;
    // gridlayout used by midi cc menu when number of midi cc's < 25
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
    // Variables declaration - do not modify
    private javax.swing.JCheckBox ccScribbleCheckBox;
    /**
     * Shows the current profile's protocol. Its text ("HUI", "MCU", "CC" or "-") is read back by
     * setDefaultEditPanel and the CC scribble checkbox to decide what is enabled, and its name
     * holds the numeric code, so both must be written together through setProtocolLabel.
     */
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
    /**
     * Holds ProfileItem entries in profileList order followed by a "none" ProfileItem after
     * refreshProfileComboBox; its index is used directly as an index into profileList.
     */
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
    /**
     * Created hidden; the Show Sub Keys checkbox is the visible control, and both handlers set
     * showSubKeys and request both rows again.
     */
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
    /**
     * Shown for the Default set (panel 2); it holds edit buttons and labels 17 to 32 and a fixed
     * legend.
     */
    private javax.swing.JPanel softKeysDefaultPanel;
    private javax.swing.JPanel softKeysDefaultTop;
    /**
     * Shown for User 1 and User 2 (panels 3 and 4); it holds edit buttons and labels 1 to 16 over
     * a screen image.
     */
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
    /**
     * Hidden button returned by the transport button getter for any index it does not list, which
     * covers 24 to 29.
     */
    private CustomToggleButton transportEditButton16;
    private CustomToggleButton transportEditButton17;
    private CustomToggleButton transportEditButton18;
    private CustomToggleButton transportEditButton19;
    private CustomToggleButton transportEditButton20;
    private CustomToggleButton transportEditButton21;
    private CustomToggleButton transportEditButton22;
    private CustomToggleButton transportEditButton23;
    private CustomToggleButton transportEditButton24;
    /**
     * KVM hot key button, reached with index 30.
     */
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

    /**
     * Creates the widgets, picks the first layer, the first top-row key and the None transport
     * master as starting selections, and disables the soft key set buttons until a profile with a
     * protocol is applied. The selection fields are assigned after initComponents because they
     * point at widgets it creates. The soft key handler is not set here; setSoftKeysHandler has to
     * follow before the panel is used.
     */
    public SoftKeysPanel(NucleusRemote remote, NucleusRemoteForm remoteForm) {
        this.remote = remote;
        this.remoteForm = remoteForm;
        profileList = new Vector<ProfileItem>();
        initComponents();
        selectedDawLayer = dawRadioButton1;
        selectedMenuButton = softKeyEditButton1;
        selectedTransportMaster = transMasRadioButton1;
        // Disables all four set buttons and the flip checkbox; setDefaultEditPanel enables them
        // again once a protocol is known.
        setEnableSoftKeySet(false, false);

        // selectedSoftKeySetButton is still null here, so getsoftKeyEditButton adds no offset and
        // indices 1 to 32 reach every user-panel and Default-panel edit button directly.
        for (int i = 1; i <= NUM_SOFT_KEY_EDIT_BUTTONS; i++) {
            getsoftKeyEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }
        // Runs i from 1 to 30: indices 1 to 23 and 30 have their own buttons, while 24 to 29 fall
        // into the getter's default case and return the hidden button 24.
        for (int i = 1; i <= KVM_SWITCH; i++) {
            getTransportEditButton(i).addMouseListener(new SoftKeyButtonPopupTrigger());
        }

        // Replace the first mouse listener of the radio buttons with the custom one.
        for (int i = 1; i <= MAX_SOFT_KEY_SETS; i++) {
            // Removes the mouse listener registered first on each set button and adds
            // SoftKeyButtonSetTrigger, which decides in mousePressed whether the selection changes
            // after the protocol and unsaved-data checks; the layer and transport master buttons
            // get the same swap below.
            getSoftKeySetButton(i).removeMouseListener(getSoftKeySetButton(i).getMouseListeners()[0]);
            getSoftKeySetButton(i).addMouseListener(new SoftKeyButtonSetTrigger());
        }
        for (int i = 1; i <= MAX_DAW_LAYERS; i++) {
            getDawRadioButton(i).removeMouseListener(getDawRadioButton(i).getMouseListeners()[0]);
            getDawRadioButton(i).addMouseListener(new DawLayerMouseListerner());
        }
        // Transport masters are numbered 0 to 3, so this loop starts at 0, unlike the two loops
        // above.
        for (int i = 0; i <= MAX_TRANSPORT_MASTERS; i++) {
            getTransportRadioButton(i).removeMouseListener(getTransportRadioButton(i).getMouseListeners()[0]);
            getTransportRadioButton(i).addMouseListener(new TransportMouseListerner());
        }
        // Initialise the manageProfileDialog
        manageProfileDialog = new ManageProfileDialog(remoteForm, true, remote, this);
    }

    /**
     * Also hands the handler to the profile dialog so both send through the same object. The
     * handler-driven methods in this class dereference the field, so this must run before the user
     * can press anything.
     */
    public void setSoftKeysHandler(SoftKeysHandler softKeysHandler) {
        this.softKeysHandler = softKeysHandler;
        manageProfileDialog.setSoftKeysHandler(softKeysHandler);
    }

    /**
     * The panel itself does no uploads or downloads; this setter and the next only pass the
     * handlers on to the profile dialog.
     */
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
        // Linear scan with case-sensitive String.equals, so "Mix" and "mix" count as different
        // names; an empty list returns false. saveAsEditPanel uses the answer to ask before
        // overwriting.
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

        // The Default set (button 2) is forced every time: any previous set is deselected first,
        // so after a profile or layer change the edit panel starts on Default, or on nothing when
        // no protocol is known.
        if (selectedSoftKeySetButton != null) {
            selectedSoftKeySetButton.setSelected(false);
        }
        selectedSoftKeySetButton = softKeySetButton2;
        // The scribble strip checkbox is enabled in every case, while the handshake checkbox is
        // disabled here and re-enabled only for the MCU protocol below.
        ccScribbleCheckBox.setEnabled(true);
        hSCheckBox.setEnabled(false);

        // Branches on the protocol text written by setProtocolLabel: "-" leaves Default
        // unselected, sets blankPanelCalled so the coming NONE reply shows the blank panel, and
        // disables all set buttons; "CC" and the other protocols select Default and enable all
        // four set buttons.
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

        // Layer number comes from the selected button's name, so that name must parse as an int.
        dawLayer = Integer.parseInt(selectedDawLayer.getName());
        // The size request goes out before the key map name is changed, as in the set and layer
        // handlers.
        softKeysHandler.sendGetEditKeyMapSize();
        // With no protocol the key map name is "NONE"; otherwise it is built from the Default
        // button's name "2", giving "keymap1", which setSoftKeySet maps back to panel 2 and button
        // 2.
        if (curProtocolLabel.getText().equals("-")) {
            softkeySetButtonVal = 0;
            keySetName = "NONE";
        } else {
            softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            keySetName = "keymap" + (softkeySetButtonVal - 1);
        }
        // Switch off subkeys when selecting a new soft key set.
        showSubKeysCheckBox.setSelected(false);
        // Both the checkbox and the flag are cleared, since they are separate states and a new set
        // starts in normal view.
        showSubKeys = false;

        // The key map name is sent before both data requests, the same order the set button
        // handler and undoEditPanel use; the top-row request (second argument 1) precedes the
        // bottom-row one (0), both with third argument 0, the form used outside sub-key requests.
        softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
        // Now make the the call to get Soft Key Map Data.
        softKeysHandler.sendGetEditKeyMapData(0xFF, 1, 0);
        // Now make the the call to get Transport Key Map Data.
        softKeysHandler.sendGetEditKeyMapData(0xFF, 0, 0);
    }

    /**
     * Sets the anti-aliasing hint before the superclass paints, so this panel's own painting is
     * smoothed; initComponents repeats the same override on the popup, its items, checkboxes, the
     * combo and several buttons.
     */
    @Override
    public void paintComponent(Graphics g) {

        // Turn on Anti Aliasing
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
                java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    //-------------------------------------------------------------------------------
    //  Method to sleep the thread for a given number of milliseconds.
    //-------------------------------------------------------------------------------
    private void sleepForX(long x) {
        // Blocks the calling thread for x milliseconds. When called from a mouse handler, as the
        // set and layer handlers do, the window does not repaint during the pause; an interruption
        // or other exception is printed and the method returns early.
        try {
            java.lang.Thread.sleep(x);
        } catch (Exception excep) {
            System.err.println(excep);
        }
    }

    /**
     * Sets the wait cursor on this panel and on the main form; setNormalCursor restores both, and
     * callers pair them around short sleeps and dialog creation.
     */
    private void setHourGlassCursor() {
        setCursor(hourglassCursor);
        remoteForm.setHourGlassCursor();
    }

    private void setNormalCursor() {
        this.setCursor(normalCursor);
        remoteForm.setNormalCursor();
    }

    /**
     * Shows one of the three panels sharing the area below the header and records the matching
     * editPanelType: 0 blank, 1 transport, 2 Default soft keys, 3 and 4 the User sets, which share
     * the user panel. Any other value leaves the panels and editPanelType unchanged but still
     * shows the two checkboxes.
     */
    private void setSoftKeysEditPanel(int softkeySetButtonVal) {
        
        switch (softkeySetButtonVal) {
            case 0:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(true);
                softKeyPanel.setVisible(false);
                editPanelType = 0;
                break;
            case 1:
                xDawTransportPanel.setVisible(true);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(false);
                editPanelType = 1;
                break;
            case 2:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(true);
                softKeysUserPanel.setVisible(false);
                softKeysDefaultPanel.setVisible(true);
                editPanelType = 2;
                break;
            // User 1 and User 2 show the same widgets; which key map fills them depends on the key
            // map name sent to the console, not on the panel.
            case 3:
            case 4:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(true);
                softKeysUserPanel.setVisible(true);
                softKeysDefaultPanel.setVisible(false);
                editPanelType = 2;
                break;
        }
        // Both checkboxes become visible for every value, including the blank panel.
        ccScribbleCheckBox.setVisible(true);
        showSubKeysCheckBox.setVisible(true);
    }
 
    /**
     * Applies a key map name to the edit panel. "keymap" has six letters, so substring(6) is the
     * number: "keymap2" gives 2, panel 3 and set button 3 (User 1), and "keymap0" gives the
     * transport panel and button 1. A name such as "keymapX" makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void setSoftKeySet(String keySetName) {
        if (!(keySetName.equals("NONE")) && keySetName.length() > 6) {
            int keyMapValue = Integer.parseInt(keySetName.substring(6));
            if ((keyMapValue > 0) || (keyMapValue <= 4)) {
                // The panel value and the button number are both the key map number plus one, the
                // inverse of the "keymap" plus name minus one rule used when sending.
                setSoftKeysEditPanel(keyMapValue + 1);
                selectedSoftKeySetButton = getSoftKeySetButton(keyMapValue + 1);
                selectedSoftKeySetButton.setSelected(true);
            }

        } else if (keySetName.equals("NONE")) {
            // A "NONE" name shows the blank panel only when blankPanelCalled is set; otherwise it
            // just reveals the blank panel's save buttons. The flag is cleared either way, so a
            // second NONE in a row takes the second path.
            if (blankPanelCalled) {
                setBlankPanelButtonsVisible(false);
                setSoftKeysEditPanel(0);
                if (selectedSoftKeySetButton != null){
                    selectedSoftKeySetButton.setSelected(false);
                }
            } else {
                setBlankPanelButtonsVisible(true);
            }
            blankPanelCalled = false;
        } else {
            // Any other string, including names of six characters or fewer other than "NONE", is
            // only printed.
            System.out.println("ERROR in 'setSoftKeySet': \"" + keySetName + "\"");
        }
    }


    /**
     * Used for "blank screen" - all data has been reset and no menu been
     * selected yet.
     */
    private void setBlankPanelButtonsVisible(boolean b) {
        blankButtonsPanel.setVisible(b);
    }

    /**
     * Selects the given layer's button and deselects the other two. Outside 1 to 3 the previous
     * selection is kept and simply reselected.
     */
    public void setDawLayer(int dawLayer) {
        if (dawLayer > 0 && dawLayer <= MAX_DAW_LAYERS) {
            selectedDawLayer = getDawRadioButton(dawLayer);
            for (int i = 1; i <= MAX_DAW_LAYERS; i++) {
                if (i != dawLayer) {
                    getDawRadioButton(i).setSelected(false);
                }
            }
        }
        selectedDawLayer.setSelected(true);
    }

    public void setTransportLayer(int transportLayer) {
        // Transport masters 0 (none) to 3 are valid; any other value changes nothing.
        if (transportLayer >= 0 && transportLayer <= MAX_TRANSPORT_MASTERS) {
            // Example: transportLayer 2 stores transMasRadioButton3, whose name is "2", and
            // deselects the buttons for 0, 1 and 3.
            selectedTransportMaster = getTransportRadioButton(transportLayer);
            for (int i = 0; i <= MAX_TRANSPORT_MASTERS; i++) {
                if (i != transportLayer) {
                    getTransportRadioButton(i).setSelected(false);
                }
            }
            selectedTransportMaster.setSelected(true);
        }
    }

    /**
     * Label colours depend on the set: the Default set uses grey, matching the 65,65,65 foreground
     * its labels 17 to 32 start with, and every other set uses the amber its labels 1 to 16 start
     * with.
     */
    private Color getColourForSoftKeyEditLabelNormal(JRadioButton button) {
        if (button == softKeySetButton2) {
            return new Color(65, 65, 65);
        } else {
            return new Color(255, 177, 42);
        }
    }

    /**
     * Colour for menu keys (key type 3): a lighter grey on the Default set, yellow elsewhere, so
     * menu keys stand out from the normal colour of the same set.
     */
    private Color getColourForSoftKeyEditLabelMenu(JRadioButton button) {
        if (button == softKeySetButton2) {
            return new Color(150, 150, 150);
        } else {
            return new Color(255, 238, 42);
        }
    }

    /**
     * Writes one key record into the current edit panel: keyIndex and isTopRow locate the key,
     * keyType, keyCapName and data give its type, label and tooltip, and showSubs says whether the
     * record describes a menu's sub key (1) or a normal key (0). Which branch runs depends on
     * showSubs and the showSubKeys view flag; a sub-key record arriving in normal view matches no
     * branch and is ignored.
     */
    public void updateEditKeyData(int keyIndex, int isTopRow, int keyType, String keyCapName, String data, int showSubs) {

        new Font("Courier", Font.BOLD, 15);
        new Font("Courier", Font.BOLD | Font.ITALIC, 15);
        // Colours are chosen from the current set before any branch, so the Default set's greys
        // apply to every key drawn here.
        Color normal = getColourForSoftKeyEditLabelNormal(selectedSoftKeySetButton);
        Color menu = getColourForSoftKeyEditLabelMenu(selectedSoftKeySetButton);
        CustomToggleButton curKey;
        JLabel curLabel;

        // Sub-key record in sub-key view: the isTopRow argument carries the sub key's position and
        // is placed on the bottom row, so position 3 becomes button 3 + 8 = 11, the same button
        // that getIndexAndIsTopRow(11) = [3, 0] turns back into position 3 when a sub-key edit is
        // sent. Only the soft key panel is updated.
        if (showSubKeys && showSubs == 1) {
            int index = this.getEditButtonIndex(isTopRow, 0);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                curLabel.setForeground(normal);
                curLabel.setText(keyCapName);
                curKey.setDisabled(false);
                curKey.setToolTipText(data);
                curKey.setKeytype(keyType);
            }
        } else if (showSubKeys == false && showSubs == 0) {
            // Normal record in normal view. With row length 8, key 3 of the bottom row is button
            // 11; on the transport panel (row length 15), key 15 of the bottom row is button 30,
            // the KVM key.
            int index = this.getEditButtonIndex(keyIndex, isTopRow);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                // Key type 3 is drawn in the menu colour; every other type uses the normal colour.
                if (keyType == 3) {
                    curLabel.setForeground(menu);
                } else {
                    curLabel.setForeground(normal);
                }
                curKey.setKeytype(keyType);
            } else if (editPanelType == 1) {
                // Transport labels keep their initial foreground; only soft key labels are
                // recoloured.
                curKey = getTransportEditButton(index);
                curLabel = getTransportEditLabel(index);
                curKey.setKeytype(keyType);
            } else {
                // On the blank panel (editPanelType 0) the record is dropped before any widget is
                // touched.
                return;
            }
            // Text, enabled state and tooltip are written for both soft and transport keys from
            // the record.
            curLabel.setText(keyCapName);
            curKey.setDisabled(false);
            curKey.setToolTipText(data);
            curKey.setKeytype(keyType);

        } else if (showSubKeys) {
            // Normal record in sub-key view: top-row keys (index 8 or less) stay visible only if
            // they are menu keys, since those are what the user presses to open a menu's sub keys;
            // other top-row keys are blanked and disabled. Bottom-row keys are blanked unless a
            // menu key is selected, because that row then holds the sub keys.
            int index = this.getEditButtonIndex(keyIndex, isTopRow);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                curLabel.setForeground(normal);
                curKey.setKeytype(keyType);
                if (index <= 8) {
                    if (keyType != 3) {
                        // leave non-menu keys empty
                        curLabel.setText("");
                        curKey.setToolTipText(null);
                        curKey.setDisabled(true);
                        return;
                    } else {
                        curLabel.setForeground(menu);
                        curLabel.setText(keyCapName);
                        curKey.setDisabled(false);
                        curKey.setToolTipText(data);
                        curKey.setKeytype(keyType);
                    }
                } else if (!selectedMenuButton.getSelected()) {
                    // bottom row, menu not selected: leave empty
                    curLabel.setText("");
                    // Blanking here also resets the key type to 0, so a later menu check on this
                    // key does not ask about overwriting a menu.
                    curKey.setToolTipText(null);
                    curKey.setDisabled(true);
                    curKey.setKeytype(0);
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Mouse listener on the edit keys. In sub-key view a top-row press selects which menu's sub
     * keys are shown; other presses that pass the checks open the edit popup below the key, with
     * items hidden to suit the panel and key.
     */
    class SoftKeyButtonPopupTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            int height;
            int width = 83;
            Point p = e.getPoint();
            CustomToggleButton source = (CustomToggleButton) e.getSource();
            
            // Presses on disabled keys or outside the key's hit area are ignored; the transport
            // and user bottom-row keys set their hit areas from their image sizes in
            // initComponents.
            if (!source.getDisabled() && source.isInHitArea(p)) {
                if (showSubKeys && source.getIndex() <= 8) {
                    // Only one menu key stays selected: a different previously selected menu is
                    // deselected before the new one is recorded.
                    if (selectedMenuButton.getSelected() && selectedMenuButton.getIndex() != source.getIndex()) {
                        selectedMenuButton.setSelected(false);
                    }
                    // If the pressed key reports itself selected, its sub keys are requested
                    // (third argument 1); otherwise the bottom row is requested in normal form
                    // with index 255, the value the other whole-row refreshes use, and
                    // updateEditKeyData then blanks that row.
                    if (source.getSelected()) {
                        softKeysHandler.sendGetEditKeyMapData(source.getIndex(), 0, 1);
                    } else {
                        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
                    }
                    selectedMenuButton = source;
                    
                } else {
                    // Places the popup just under the key, in the coordinates of the key's parent,
                    // which is the component passed to show: x is the key's position plus its
                    // popup point less 3 pixels, y is the key's bottom edge plus the popup point's
                    // y.
                    p.x = source.getX() + source.getPopupPoint().x - 3;
                    p.y = source.getY() + source.getHeight() + source.getPopupPoint().y;
                    if (p == null) {
                        System.err.println("Point has no point : SoftKeyButtonPopupTrigger");
                        return;
                    }
                    // Popup height follows the visible items at a fixed width of 83: 110 with all
                    // five items and the separator, 90 with one item hidden (Menu, on bottom-row
                    // soft keys and on every transport key), 65 with two hidden (DAW CMDS as well,
                    // on the KVM key, index 30).
                    height = 0;
                    selectedSoftKeyEditButton = source;
                    unassignMenuItem.setVisible(true);
                    dawMidiMenu.setVisible(true);
                    keyAssignMenuItem.setVisible(true);
                    menuMenuItem.setVisible(true);
                    renameMenuItem.setVisible(true);
                    if(editPanelType == 2) {
                        height = 110;
                        // Bottom-row soft keys (index 9 to 16) cannot become menus, so Menu is
                        // hidden; this also covers sub-key editing, where only the bottom row
                        // opens the popup.
                        if(source.getIndex() > 8) {
                            menuMenuItem.setVisible(false);
                            height = 90;
                        }
                    }
                    else if(editPanelType == 1) {
                        menuMenuItem.setVisible(false);
                        height = 90;
                        if(source.getIndex() == KVM_SWITCH) {
                            dawMidiMenu.setVisible(false);
                            height = 65;
                        }
                    }
                    // The key stays highlighted while its popup is open;
                    // softKeyPopupMenuPopupMenuWillBecomeInvisible deselects it.
                    selectedSoftKeyEditButton.setSelected(true);
                    softKeyPopupMenu.setPopupSize(width, height);
                    softKeyPopupMenu.show(source.getParent(), p.x, p.y);
                }
            }
        }
    }

    /**
     * Listener on each DAW CMDS item. The item name is the function index plus one, set by
     * addMidiFunctionToDawMidiMenu, and that value is sent as it is: the item added with index 0
     * sends function 1.
     */
    class DawMidiMenuItemFunctionListerner extends MouseAdapter {

        @Override
        public void mouseReleased(MouseEvent e) {
            int dawLayer = Integer.parseInt(selectedDawLayer.getName());
            int functionIndex = Integer.parseInt(((JMenuItem) e.getSource()).getName());
            int keyIndex, isTopRow;

            //-- validation
            if (selectedSoftKeyEditButton.getKeyType() == 3) {
                // A menu key (type 3) is overwritten only after the user confirms, since the new
                // command replaces the menu key together with its sub keys.
                if (!menuSoftKeyCheck()) {
                    return;
                }
            }

            // The blank panel sends nothing; transport and soft key panels share one path, with
            // the row length from editPanelType: soft key button 11 becomes key 3 of the bottom
            // row, transport button 19 becomes key 4 of the bottom row.
            switch (editPanelType) {
                case 0:
                    // do nothing
                    break;
                case 1:
                case 2:
                    int buttonIndex = selectedSoftKeyEditButton.getIndex();
                    int[] temp = getIndexAndIsTopRow(buttonIndex);
                    keyIndex = temp[0];
                    isTopRow = temp[1];
                    // In sub-key view the function goes to position keyIndex under the selected
                    // menu and that menu's sub keys are read again; otherwise the key itself is
                    // set and only that key is read again.
                    if (showSubKeys) {
                        softKeysHandler.sendSetMenuSubMidiCmd(dawLayer, selectedMenuButton.getIndex(), keyIndex, functionIndex);
                        softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);

                    } else {
                        softKeysHandler.sendSetMidiCmd(dawLayer, isTopRow, keyIndex, functionIndex);
                        softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
                    }
                    // now get the new size...
                    softKeysHandler.sendGetEditKeyMapSize();
                    // Every assignment ends with a size request, whichever branch sent the
                    // command.
                    break;
            }
        }
    }

    /**
     * Mouse listener that stands in for the default handling of the four soft key set buttons. It
     * refuses the change while the layer awaits a restart, offers to save unsaved edits, then
     * switches the key map and requests both rows.
     */
    class SoftKeyButtonSetTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            JRadioButton source;
            int softkeySetButtonVal;
            int dawLayer;
            String keySetName = "";

            source = (JRadioButton) e.getSource();
            dawLayer = Integer.parseInt(selectedDawLayer.getName());

            // Presses on disabled set buttons are ignored.
            if (!source.isEnabled()) {
                return;
            }

            // A pending protocol change on this layer blocks set changes; the restart dialog is
            // shown again instead.
            if (getProtocolChangeOnDawLayer(dawLayer)) {
                restartErrorDialogBox();
                return;
            }

            softKeysHandler.sendGetEditKeyMapSize();

            // The prompt appears only when an edit panel is showing. Yes saves, and a failed or
            // cancelled save (for example a cancelled Save As for a read-only profile) returns
            // with the set unchanged; after a good save the wait cursor shows for 300 ms. Both
            // answers then end with cancelEditPanel, which sets the key map name to NONE.
            if (unSavedData && (editPanelType != 0)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                confirmDialog.setCancelText("No");
                confirmDialog.setOkText("Yes");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    if (saveEditPanel() == false) {
                        confirmDialog = null;
                        return;
                    }
                    setHourGlassCursor();
                    sleepForX(300L);
                    setNormalCursor();
                }
                confirmDialog = null;
                cancelEditPanel();
            }

            // Selection bookkeeping: the first press adopts the source, a press on the set already
            // selected reselects it and returns without any further request, and otherwise the old
            // button is deselected before the new one is recorded.
            if (selectedSoftKeySetButton == null) {
                selectedSoftKeySetButton = source;
                selectedSoftKeySetButton.setSelected(true);
            } else if (selectedSoftKeySetButton.getName().equals(source.getName())) {
                selectedSoftKeySetButton.setSelected(true);
                return;
            } else {
                selectedSoftKeySetButton.setSelected(false);
                selectedSoftKeySetButton = source;
                selectedSoftKeySetButton.setSelected(true);

            }
            // The set button's name "1" to "4" becomes "keymap0" to "keymap3".
            if (selectedSoftKeySetButton.isSelected()) {
                softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
                keySetName = "keymap" + (softkeySetButtonVal - 1);
            } else {
                softkeySetButtonVal = 0;
                keySetName = "NONE";
            }

            // reset show sub keys buttons
            showSubKeysCheckBox.setSelected(false);
            // Sub-key view is switched off in the checkbox and the flag so the new set starts in
            // normal view.
            showSubKeys = false;

            // Key map name first, then top-row and bottom-row data, matching setDefaultEditPanel.
            softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
            softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
        }
    }

    /**
     * Mouse listener for the three layer buttons. After a size request and an unsaved-data prompt
     * it moves the selection to the pressed layer and reloads that layer's profile settings and
     * transport lock.
     */
    class DawLayerMouseListerner extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            int dawLayer;
            JRadioButton source;
            JRadioButton lastSelectedDawLayer;

            source = (JRadioButton) e.getSource();
            lastSelectedDawLayer = selectedDawLayer;
            if (!source.isEnabled()) {
                return;
            }

            // Requests the key map size and pauses 150 ms under the wait cursor before unSavedData
            // is checked.
            setHourGlassCursor();
            softKeysHandler.sendGetEditKeyMapSize();
            sleepForX(150L);
            setNormalCursor();

            // Unlike the set handler, No discards the edits with cancelEditPanel and a good save
            // is not followed by a cancel. If the save fails, the pressed button is deselected and
            // the previous layer's button reselected, so the layer does not change.
            if (unSavedData) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                confirmDialog.setOkText("Yes");
                confirmDialog.setCancelText("No");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    if (saveEditPanel() == false) {
                        source.setSelected(false);
                        selectedDawLayer.setSelected(true);
                        confirmDialog = null;
                        return;
                    }
                } else {
                    cancelEditPanel();
                }
                confirmDialog = null;
            }

            // Pressing the layer already selected returns before any profile request.
            if (selectedDawLayer == null) {
                selectedDawLayer = source;
                selectedDawLayer.setSelected(true);
            } else if (selectedDawLayer.getName().equals(source.getName())) {
                selectedDawLayer.setSelected(true);
                return;
            } else {
                selectedDawLayer.setSelected(false);
                selectedDawLayer = source;
                selectedDawLayer.setSelected(true);

            }

            dawLayer = Integer.parseInt(selectedDawLayer.getName());
            // Reloads the new layer's profile list, auto mode, wheel mode, flip, handshake and
            // profile, then requests the transport lock layer.
            updateProfileForDawLayer(dawLayer);

            softKeysHandler.sendGetTransportLockDawLayer();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }

    /**
     * Mouse listener for the transport master buttons. Unlike the layer and set handlers it has no
     * prompt, and it sends the lock command even when the pressed master was already selected.
     */
    class TransportMouseListerner extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            JRadioButton source;

            source = (JRadioButton) e.getSource();
            if (!source.isEnabled()) {
                return;
            }

            if (selectedTransportMaster == null) {
                selectedTransportMaster = source;
                selectedTransportMaster.setSelected(true);
            } else if (selectedTransportMaster.getName().equals(source.getName())) {
                selectedTransportMaster.setSelected(true);
            } else {
                selectedTransportMaster.setSelected(false);
                selectedTransportMaster = source;
                selectedTransportMaster.setSelected(true);
            }
            // The button name, 0 for None up to 3, is the layer number sent.
            softKeysHandler.sendSetTransportLockDawLayer(Integer.parseInt(selectedTransportMaster.getName()));

        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }
	
	/**
	 * Sets the key cap text of a key on the current edit panel
	 * (transport keys, or soft keys when sub keys are not shown)
	 * @param keyIndex
	 * @param name
	 */
	public void setKeyCapName(int keyIndex, String name)
	{
		// keyIndex is the overall button index; for the Default set getSoftKeyEditLabel adds 16 to
		// reach its label, and transport indices go straight to their labels. Each call is also
		// printed to standard output.
		System.out.println(keyIndex+" || "+name);
		switch(editPanelType)
		{
		    case 1: getTransportEditLabel(keyIndex).setText(name); // transport keys
		    	    break;
		    case 2: if(!showSubKeys)                                // soft keys
		    	        getSoftKeyEditLabel(keyIndex).setText(name);
		    	    break;
		    
		}
	}
	
	
	/**
	 * setUnSavedData - used to keep track of if the configuration currently
	 *                  in memory differs from what is saved
	 * @param b
	 */
	public void setUnSavedData(boolean b)
	{
		// Both status labels are updated even though only one of the soft key and transport panels
		// is visible, so whichever is shown next already has the right text and colour.
		unSavedData = b;
		
		// Update the label as well:
		if(b){
			savedDataStatusLabelTrans.setText("Unsaved");
		    savedDataStatusLabelTrans.setForeground( Color.RED );
            savedDataStatusLabelSoft.setText("Unsaved");
            savedDataStatusLabelSoft.setForeground( Color.RED );
		}else{
	        savedDataStatusLabelTrans.setText("Saved"); 
		    savedDataStatusLabelTrans.setForeground( Color.GREEN );
		    savedDataStatusLabelSoft.setText("Saved"); 
		    savedDataStatusLabelSoft.setForeground( Color.GREEN );
		}
		
	}
	
	/**
	 * setIsKeyMapInEdit
	 *   flags whether the button edit panel is in edit / data entry mode.
	 * @param b
	 */
	public void setIsKeyMapInEdit(boolean b)
	{
		isKeyMapInEdit = b;
	}
	
	public void setEditPanelType(int type)
	{
		// setSoftKeysEditPanel also writes this field, so a value set here lasts until the next
		// panel switch.
		editPanelType = type;
	}
	
	/**
	 * updates the index and top row flag for a button on the
	 * edit panel
	 * @param index
	 * @return
	 */
	private int[] getIndexAndIsTopRow(int index)
	{
		// Splits an overall button index into key index and top-row flag. With soft keys (row
		// length 8), button 5 gives [5, 1] and button 11 gives [3, 0]; with transport keys (row
		// length 15), button 30 gives [15, 0]. On the blank panel it prints an error and returns
		// [-1, -1].
		int[] result = {-1,-1};
		int rowLength = 0;
		
		switch(editPanelType)
		{
		    case 1: rowLength = 15; break;
		    case 2: rowLength = 8; break;
		    default: System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ "+index+" ]");
		             return result;
		}
		
		// An index equal to the row length still counts as top row: soft key button 8 gives [8,
		// 1], button 9 gives [1, 0].
		if(index <= rowLength)
		{
			result[0] = index;
			result[1] = 1;
		} else {
			result[0] = index-rowLength;
			result[1] = 0;
		}
		
		return result;
	}
	
	/**
	 * getEditButtonIndex - the reverse of getIndexAndIsTopRow, returns the
	 * overall button index from a row index and the top row flag
	 * @param index
	 * @param isTopRow
	 * @return
	 */
	private int getEditButtonIndex(int index, int isTopRow)
	{
        // Inverse mapping: key 3 on the bottom row gives 3 + 8 = 11 for soft keys and 3 + 15 = 18
        // for transport keys. On the blank panel it prints an error and returns 0, which the soft
        // key getters turn into null and the transport getters into the hidden button 24.
        int result = 0;
        int rowLength = 0;
        
        switch(editPanelType)
        {
            case 1: rowLength = 15; break;
            case 2: rowLength = 8; break;
            default: System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ "+index+" ]");
                     return result;
        }
		
		// Any flag other than 1 counts as bottom row.
		if(isTopRow == 1)
		{
			result = index;
		} else { 
		    result    = index + rowLength;
		}
        
		return result;
	}
	
	public void clearDawMidiMenu()
	{
		// Empties the DAW CMDS submenu so addMidiFunctionToDawMidiMenu can build it again;
		// setMidiFunctionListLayout then sizes the grid from the resulting item count.
		dawMidiMenu.removeAll();
	}
	
	public void setRefreshDawMidiMenu(boolean b)
	{
		refreshDawMidiMenu = b;
	}
	
	/**
	 * Adds an anti-aliased menu item for a midi function; the item name
	 * holds the function index plus one
	 * @param index
	 * @param userName
	 * @param keycapName
	 */
	public void addMidiFunctionToDawMidiMenu(int index, String userName, String keycapName)
	{
		// Item names carry index + 1: index 0 is named "1", index 11 is named "12";
		// DawMidiMenuItemFunctionListerner sends that number unchanged.
		int offSet = 1;
		int newIndex = index + offSet;
		
		// Each item paints with anti-aliasing like the other popup items; userName is shown as the
		// text and keycapName becomes the tooltip.
		JMenuItem temp = new JMenuItem()
		{
			@Override
			public void paintComponent(Graphics g)
			{
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				super.paintComponent(g);
			}
		};
		temp.setText(userName);
		temp.setToolTipText(keycapName);
		temp.setName(""+newIndex);
		// Each item gets its own listener instance, and the selected key and layer are read when
		// the item is released, so an item needs no reference to a key.
		temp.addMouseListener(new DawMidiMenuItemFunctionListerner());
		temp.setMargin(new Insets(2, 2, 2, 2));
		dawMidiMenu.add(temp);
		temp = null;
	}
	
	/**
	 * Picks the submenu's grid for the current item count: under 25 items, one column with a row
	 * per item, so 12 items fill 12 rows; from 25 items on, the shared 25-row grid that fills
	 * column by column, so 30 items use two columns of 25 and 5.
	 */
	public void setMidiFunctionListLayout()
	{
		int numElements = dawMidiMenu.getItemCount();
		int maxColumnSize = 25;
		int numColumns = 1;
		
		if(numElements < 25)
		{
			ccMenuGrid = new GridLayout(numElements, 1);
			dawMidiMenu.getPopupMenu().setLayout(ccMenuGrid);
		} else {
			dawMidiMenu.getPopupMenu().setLayout(menuGrid);
		}
	}
	
	public void setShowSubKeysButtonSelected(boolean b)
	{
		// Changes only the checkbox, not showSubKeys; setShowSubKeysFlag changes only the flag, so
		// callers keep the two in step.
		showSubKeysCheckBox.setSelected(b);
	}
	
	public void setShowSubKeysFlag(boolean b)
	{
		showSubKeys = b;
	}
	
	/**
	 * Enables the transport key set button and the remaining soft key set buttons
	 * @param transport
	 * @param theRest
	 */
	public void setEnableSoftKeySet(boolean transport, boolean theRest)
	{
		// Button 1 is the Transport / Utility set and follows the first argument; buttons 2 to 4
		// and the flip checkbox follow the second.
		getSoftKeySetButton(1).setEnabled(transport);
		for(int i = 2; i <= MAX_SOFT_KEY_SETS; i++)
		{
			getSoftKeySetButton(i).setEnabled(theRest);
		}
		flipCheckBox.setEnabled(theRest);
	}
	
	public boolean getUnSavedData()
	{
		return unSavedData;
	}
	
	public void getProfileForSelectedDawLayer()
	{
		// Uses the selected layer, falling back to 1 when none is recorded, selects that layer's
		// button and requests its profile settings.
		int dawLayer = 1;
		if(selectedDawLayer != null)
		{
			dawLayer = Integer.parseInt(selectedDawLayer.getName());
		}
		setDawLayer(dawLayer);
		updateProfileForDawLayer(dawLayer);
	}
	
	private void updateProfileForDawLayer(int dawLayer)
	{
		// Requests the profile list, pauses 150 ms under the wait cursor, then requests this
		// layer's auto mode, default wheel mode, flip, handshake and assigned profile, in that
		// order.
		softKeysHandler.sendGetProfile();
		remoteForm.setHourGlassCursor();
		sleepForX(150L);
		remoteForm.setNormalCursor();
		softKeysHandler.sendGetAutoModeOnScribs(dawLayer);
		softKeysHandler.sendGetDefaultWheelMode(dawLayer);
		softKeysHandler.sendGetProfileFlipScribbleStrip(dawLayer);
		softKeysHandler.sendGetProfileHandShake(dawLayer);
		softKeysHandler.sendGetProfileForDawLayer(dawLayer);
	}
	
	public void updateProfileForDawLayer()
	{
		// Same request sequence for the currently selected layer.
		updateProfileForDawLayer(Integer.parseInt(selectedDawLayer.getName()));
	}
	
	/**
	 * setSelectedDawLayer selects the named profile for a daw layer and
	 * asks for a restart if the layer's protocol has changed
	 * @param dawLayer
	 * @param profileName
	 */
	public void setSelectedDawLayer(int dawLayer, String profileName)
	{
	    // Applies the profile reported for a layer: selects it in the combo, shows its protocol,
	    // flags a protocol change against the layer's stored protocol, and otherwise resets the
	    // edit panel to the Default set.
	    int newProtocol = 0;
	    
	    // Insure the correct profile name in the combo box:
	    for(int i = 0; i < profileList.size(); i++)
	    {
	        // The first profile with an equal name wins; if none matches, newProtocol stays 0 and
	        // the combo and protocol label keep their previous state.
	        if((profileList.get(i)).getName().equals(profileName) )
	        {
	            profileComboBox.setSelectedIndex(i);
	            newProtocol = (profileList.get(i)).getProtocol();
	            setProtocolLabel(newProtocol);
	            break;
	        }
	    }
	    
	    // An empty name means no profile: set buttons are disabled and the combo moves to index
	    // profileList.size(), which is the "none" item refreshProfileComboBox appends, provided
	    // the combo was rebuilt from the current list.
	    if(profileName.equals("")){
	        setEnableSoftKeySet(false, false);
	        profileComboBox.setSelectedIndex(profileList.size());
	        setProtocolLabel(0);
	    }
	    
	    // A stored protocol differing from the new one marks the layer and opens the restart
	    // dialog, leaving the edit panel untouched. For example, stored 2 (MCU) and new 3 (CC) ask
	    // for a restart; equal values clear the flag.
	    if(getProtocolForDawLayer(dawLayer) != newProtocol) {
	        setProtocolChangeOnDawLayer(dawLayer, true);
	        // popup dialog to restart
	        restartErrorDialogBox();
	        return;
	    } else {
	        setProtocolChangeOnDawLayer(dawLayer, false);
	    }
	    
	    // While the Edit Profiles dialog is open the edit panel is left alone; otherwise it is
	    // reset to the Default set and the DAW CMDS list is marked for fetching again.
	    if(!manageProfileDialogOpen && !(getProtocolChangeOnDawLayer(dawLayer)))
	    {
		    setDefaultEditPanel();
		    setRefreshDawMidiMenu(true);
        }
	    
	}
	
	private void setProtocolLabel(int protocol)
	{
        String protocolName;

        // Maps the numeric protocol to its label text: 1 HUI, 2 MCU, 3 CC, anything else "-"; the
        // number is also kept as the label's name.
        switch(protocol)
        {
            case 1: protocolName = "HUI" ; break;
            case 2: protocolName = "MCU" ; break;
            case 3: protocolName = "CC"  ; break;
            default:  protocolName = "-" ; break;
        }
        
        curProtocolLabel.setText(protocolName);
        curProtocolLabel.setName(""+protocol);
	}
	
    public void refreshProfileComboBox()
    {
        // Rebuilds the combo from profileList and appends a "none" ProfileItem with protocol 0, so
        // the combo has one item more than the list. The profile dialog is given the same Vector
        // object.
        profileComboBox.removeAllItems();
        
        for(int i = 0; i < profileList.size(); i++)
        {
            profileComboBox.addItem(profileList.get(i));
        }
        
        // Add "none" to the end
        profileComboBox.addItem(new ProfileItem("none", 0, false, false ));
        manageProfileDialog.setProfileList(profileList);
    }
	
    /**
     * flag reporting if the profile copy operation was successful
     * or not (1 or 0, -1 for any other value)
     */
    public int getProfileCopyComplete()
    {
    	return profileCopyComplete;
    }
    
    public void setProfileCopyComplete(int val)
    {
    	// Any value other than 0 or 1 is stored as -1: 5 and -7 both become -1.
    	if(val != 0 && val != 1)
    	{
    		profileCopyComplete = -1;
    	} else {
    		profileCopyComplete = val;
    	}
    }
    
    /**
     * flag reporting if the profile delete operation was successful
     * or not, shares its state with the profile copy flag
     */
    public int getProfileDeleteComplete()
    {
        return profileCopyComplete;
    }
    
    public void setProfileDeleteComplete(int val)
    {
        if(val != 0 && val != 1)
        {
            profileCopyComplete = -1;
        } else {
            profileCopyComplete = val;
        }
    }
    
    public void clearProfileList()
    {
    	// Clearing does not touch the combo box; refreshProfileComboBox has to follow for the
    	// change to show.
    	if(profileList.size() != 0){
    		profileList.removeAllElements();
    	}
    }
    
    public void addToProfileList(ProfileItem item)
    {
    	// Appends without checking for an existing name and without updating the combo.
    	profileList.addElement(item);
    }
    
    public Vector<ProfileItem> getProfileList()
    {
    	// Returns the live Vector, not a copy, so changes made by the caller reach this panel's
    	// list and the combo's index alignment.
    	return profileList;
    }
    
    private ProfileItem getSelectedProfile()
    {
    	return (ProfileItem)profileComboBox.getSelectedItem();
    }
    
	/**
	 * A profile is changed error dialog box popup
	 */
	private void restartErrorDialogBox()
	{
		// Sets blankPanelCalled and cancels the edit key map before asking, so the NONE reply
		// shows the blank panel, and disables the set buttons. Now sends the restart command;
		// Later leaves the layer flagged, so a later set press shows this dialog again. The edit
		// map is cancelled again after either answer.
		blankPanelCalled = true;
		cancelEditPanel();
		setEnableSoftKeySet(false, false);
		
		
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Layer Protocol Changed","<html><center>The protocol for this layer has changed.<br> Nucleus requires a restart.");
		confirmDialog.setCancelText("Later");
        confirmDialog.setOkText("Now");
		confirmDialog.setVisible(true);
		
		if(confirmDialog.getOk())
		{
			System.out.println("Restart the Nucleus");
			softKeysHandler.sendRestartConsole();
		}
		

		confirmDialog = null;
		cancelEditPanel();
		
	}

	/**
	 * Acknowledgement flag methods (1 or 0, -1 for any other value)
	 */
	public int getProfileChangeAck()
	{
		return profileChangeAck;
	}
	
	public void setProfileChangeAck(int val)
	{
    	// Same 0, 1, -1 rule as the copy flag; the profile list acknowledgement below uses it too.
    	if(val != 0 && val != 1)
    	{
    		profileChangeAck = -1;
    	} else {
    		profileChangeAck = val;
    	}
		
	}
	
	public int getProfileListAck()
	{
		return profileListAck;
	}
	
	public void setProfileListAck(int val)
	{
    	if(val != 0 && val != 1)
    	{
    		profileListAck = -1;
    	} else {
    		profileListAck = val;
    	}
		
	}
	
	public void resetDawLayerStates()
	{
		// Only the protocol change flags are cleared; stored protocols and the initiated flags are
		// kept.
		protocolChangeDawLayer1 = false;
		protocolChangeDawLayer2 = false;
		protocolChangeDawLayer3 = false;
	}
	
	public void setBackupProfilePath(String profilePath)
	{
		profilePathOfBackup = profilePath;
	}
	
	public String getBackupProfilePath()
	{
		return profilePathOfBackup;
	}
	
	/**
	 * Plain flag accessors; nothing in this class waits on the flag.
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
	 * Enables the panel controls; when disabled the selections are reset
	 * to their first buttons and the blank panel is shown
	 * @param enabled
	 */
	public void setupPanel(boolean enabled)
	{
		// Enables or disables the manage button, flip checkbox and the listed header controls
		// together. Disabling also resets the selections to layer 1, the Default set and the None
		// master, puts a single "none" entry in the combo and shows the blank panel without its
		// buttons.
		manageProfilesButton.setEnabled(enabled);
		flipCheckBox.setEnabled(enabled);
		// Without a desk online the layer, transport, jog, auto mode and profile controls send nothing.
		for (javax.swing.JComponent c : new javax.swing.JComponent[] {dawRadioButton1, dawRadioButton2, dawRadioButton3, transMasRadioButton1, transMasRadioButton2,
				transMasRadioButton3, transMasRadioButton4, jogWheelWheel, jogWheelFFRW, jogWheelPlusMinus, jogWheelTracks, showAutoModeOn, showAutoModeOff, profileComboBox})
			c.setEnabled(enabled);
		
		if(!enabled)
		{
			// Each reset runs only when a selection exists, and deselects the old button before
			// selecting the default one.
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
			// A plain String replaces the ProfileItem entries here; refreshProfileComboBox is what
			// puts ProfileItem entries back.
			profileComboBox.removeAllItems();
			profileComboBox.addItem("none");
			profileComboBox.setSelectedIndex(0);
			// The scribble checkbox stays enabled and the handshake checkbox is disabled, as
			// setDefaultEditPanel leaves them for a profile without MCU.
			ccScribbleCheckBox.setEnabled(true);
			blankButtonsPanel.setVisible(false);
			blankPanel.setVisible(true);
			xDawTransportPanel.setVisible(false);
			softKeyPanel.setVisible(false);
			hSCheckBox.setEnabled(false);
		}
	}
	
	private boolean menuSoftKeyCheck()
	{
		// Yes/no question used before a menu key (type 3) is overwritten by unassign, key assign
		// or a DAW command; returns whether Yes was chosen once the dialog closes.
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Overwrite Menu Key","<html><center>Are you sure you want to overwrite<br>this menu key and all it's sub keys?");
		confirmDialog.setCancelText("No");
		confirmDialog.setOkText("Yes");
		confirmDialog.setVisible(true);
		return confirmDialog.getOk();
	}
	
	public void setFlipScribbleSelect(boolean b)
	{
		// These setters only change the widget. Calling setSelected on a Swing button does not
		// fire its ActionListener, so values written in from outside do not send a command back;
		// only user clicks reach the action methods.
		flipCheckBox.setSelected(b);
	}
	
	public boolean getFlipScribbleSelect()
	{
		return flipCheckBox.isSelected();
	}
	
	public void setAutoModeOnScribs(boolean b)
	{
		// Selecting either button of the pair deselects the other through their ButtonGroup.
		if(b){
			showAutoModeOn.setSelected(true);
		}else{
			showAutoModeOff.setSelected(true);
		}
	}
	
	public boolean getAutoModeOnScribs()
	{
		return showAutoModeOn.isSelected();
	}
	
	public void setJogWheelWheel(boolean b)
	{
		jogWheelWheel.setSelected(b);
	}
	
	public boolean getJogWheelWheel()
	{
		return jogWheelWheel.isSelected();
	}
	
	public void setJogWheelFFRW(boolean b)
	{
		jogWheelFFRW.setSelected(b);
	}
	
	public boolean getJogWheelFFRW()
	{
		return jogWheelFFRW.isSelected();
	}
	
	public void setJogWheelPlusMinus(boolean b)
	{
		jogWheelPlusMinus.setSelected(b);
	}
	
	public boolean getJogWheelPlusMinus()
	{
		return jogWheelPlusMinus.isSelected();
	}
	
	public void setJogWheelTracks(boolean b)
	{
		jogWheelTracks.setSelected(b);
	}
	
	public boolean getJogWheelTracks()
	{
		return jogWheelTracks.isSelected();
	}
	
	/**
	 * Wheel modes: 0 = FF/RW, 3 = plus/minus, 4 = tracks, anything else = wheel
	 * @param mode
	 */
	void setDefaultWheelMode(int mode)
	{
		// Maps a wheel mode number to a radio button: 0 FF/RW, 3 plus/minus, 4 tracks, anything
		// else, such as 5, wheel. getDefaultWheelMode returns 5 for wheel, so a value read from
		// the widgets round-trips through this switch.
		switch(mode)
		{
		    case 0: setJogWheelFFRW(true); break;
		    case 3: setJogWheelPlusMinus(true); break;
		    case 4: setJogWheelTracks(true); break;
		    default: setJogWheelWheel(true); break;
		}
	}
	
	int getDefaultWheelMode()
	{
		int result;
		// Checks tracks, FF/RW and plus/minus in turn and falls back to 5 for wheel, the same
		// numbers the jog wheel action methods send.
		if(getJogWheelTracks())
		{
			result = 4;
		} else if(getJogWheelFFRW()) {
			result = 0;
		} else if(getJogWheelPlusMinus()) {
			result = 3;
		} else {
			result = 5;
		}
		return result;
	}
	
	public void setHandShakeSelect(boolean b)
	{
		// The checkbox reads Disable HandShake, so ticked means handshake off;
		// hSCheckBoxActionPerformed sends 0 when ticked and 1 when clear.
		hSCheckBox.setSelected(b);
	}
	
	public boolean getHandShakeSelect()
	{
		return hSCheckBox.isSelected();
	}
	
	public void cmdErrorDialogBox(String event, String msg)
	{
		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, event, msg);
		errorDialog.setVisible(true);
		errorDialog = null;
	}

    /**
     * Builds every widget: the key popup (Unassign, DAW CMDS, Key Assign, Menu, separator,
     * Rename), the header with profile, layer, transport master, soft key set, auto mode and jog
     * wheel groups, and the three edit panels that share the area below it. Positions are
     * absolute, and button names are set to the numbers the handlers parse, so those names must
     * stay numeric.
     */
    private void initComponents() {

        // The popup and its items override paintComponent only to turn on anti-aliasing before the
        // normal painting.
        softKeyPopupMenu = new JPopupMenu(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        unassignMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dawMidiMenu = new JMenu(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        keyAssignMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        menuMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jSeparator2 = new javax.swing.JSeparator();
        renameMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel1 = new javax.swing.JLabel();
        // The groups make each radio set mutually exclusive; the custom mouse listeners added in
        // the constructor still deselect the old button themselves.
        softKeySetGroup = new ButtonGroup();
        jogWheelDefaultGroup = new ButtonGroup();
        dawLayerGroup = new ButtonGroup();
        transportMasterGroup = new ButtonGroup();
        showAutoModeGroup = new ButtonGroup();
        ccScribbleCheckBox = new JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        showSubKeysCheckBox = new JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dawHeaderPanel = new JPanel();
        layerPanel = new JPanel();
        dawRadioButton1 = new JRadioButton();
        dawRadioButton2 = new JRadioButton();
        dawRadioButton3 = new JRadioButton();
        transMasPanel = new JPanel();
        transMasRadioButton1 = new JRadioButton();
        transMasRadioButton2 = new JRadioButton();
        transMasRadioButton3 = new JRadioButton();
        transMasRadioButton4 = new JRadioButton();
        softKeySetPanel = new JPanel();
        softKeySetButton1 = new JRadioButton();
        softKeySetButton2 = new JRadioButton();
        softKeySetButton3 = new JRadioButton();
        softKeySetButton4 = new JRadioButton();
        profileSetupPanel = new JPanel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        manageProfilesButton = new JButton();
        selectedProfileLabel = new JLabel();
        profileComboBox = new JComboBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        protocolLabel = new JLabel();
        curProtocolLabel = new JLabel();
        flipCheckBox = new JCheckBox();
        hSCheckBox = new JCheckBox();
        showAutoModePanel = new JPanel();
        showAutoModeOff = new JRadioButton();
        showAutoModeOn = new JRadioButton();
        jogWheelDefaultPanel = new JPanel();
        jogWheelWheel = new JRadioButton();
        jogWheelFFRW = new JRadioButton();
        jogWheelPlusMinus = new JRadioButton();
        jogWheelTracks = new JRadioButton();
        softKeyPanel = new JPanel();
        softKeysDefaultPanel = new JPanel();
        defaultLedPanelTop = new JPanel();
        softKeyEditLabel17 = new JLabel();
        softKeyEditLabel18 = new JLabel();
        softKeyEditLabel19 = new JLabel();
        softKeyEditLabel20 = new JLabel();
        softKeyEditLabel21 = new JLabel();
        softKeyEditLabel22 = new JLabel();
        softKeyEditLabel23 = new JLabel();
        softKeyEditLabel24 = new JLabel();
        defaultLedPanelBottom = new JPanel();
        softKeyEditLabel25 = new JLabel();
        softKeyEditLabel26 = new JLabel();
        softKeyEditLabel27 = new JLabel();
        softKeyEditLabel28 = new JLabel();
        softKeyEditLabel29 = new JLabel();
        softKeyEditLabel30 = new JLabel();
        softKeyEditLabel31 = new JLabel();
        softKeyEditLabel32 = new JLabel();
        softKeysDefaultTop = new JPanel();
        softKeyEditButton17 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator17 = new JSeparator();
        softKeyEditButton18 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator18 = new JSeparator();
        softKeyEditButton19 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator19 = new JSeparator();
        softKeyEditButton20 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator20 = new JSeparator();
        softKeyEditButton21 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator21 = new JSeparator();
        softKeyEditButton22 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator22 = new JSeparator();
        softKeyEditButton23 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator23 = new JSeparator();
        softKeyEditButton24 = new com.tellatra.remote.common.controls.CustomToggleButton();
        softKeysDefaultBottom = new JPanel();
        softKeyEditButton25 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator24 = new JSeparator();
        softKeyEditButton26 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator25 = new JSeparator();
        softKeyEditButton27 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator26 = new JSeparator();
        softKeyEditButton28 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator27 = new JSeparator();
        softKeyEditButton29 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator28 = new JSeparator();
        softKeyEditButton30 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator29 = new JSeparator();
        softKeyEditButton31 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator30 = new JSeparator();
        softKeyEditButton32 = new com.tellatra.remote.common.controls.CustomToggleButton();
        softKeysDefaultLegend = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        softKeysUserPanel = new JPanel();
        jPanel8 = new JPanel();
        softKeyEditButton9 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator5 = new JSeparator();
        softKeyEditButton10 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator8 = new JSeparator();
        softKeyEditButton11 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator11 = new JSeparator();
        softKeyEditButton12 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator13 = new JSeparator();
        softKeyEditButton13 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator14 = new JSeparator();
        softKeyEditButton14 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator15 = new JSeparator();
        softKeyEditButton15 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator16 = new JSeparator();
        softKeyEditButton16 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jPanel1 = new JPanel();
        softKeyEditButton1 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator3 = new JSeparator();
        softKeyEditButton2 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator4 = new JSeparator();
        softKeyEditButton3 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator6 = new JSeparator();
        softKeyEditButton4 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator7 = new JSeparator();
        softKeyEditButton5 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator9 = new JSeparator();
        softKeyEditButton6 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator10 = new JSeparator();
        softKeyEditButton7 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator12 = new JSeparator();
        softKeyEditButton8 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ledPanel = new JPanel();
        softKeyEditLabel1 = new JLabel();
        softKeyEditLabel2 = new JLabel();
        softKeyEditLabel3 = new JLabel();
        softKeyEditLabel4 = new JLabel();
        softKeyEditLabel5 = new JLabel();
        softKeyEditLabel6 = new JLabel();
        softKeyEditLabel7 = new JLabel();
        softKeyEditLabel8 = new JLabel();
        softKeyEditLabel9 = new JLabel();
        softKeyEditLabel10 = new JLabel();
        softKeyEditLabel11 = new JLabel();
        softKeyEditLabel12 = new JLabel();
        softKeyEditLabel13 = new JLabel();
        softKeyEditLabel14 = new JLabel();
        softKeyEditLabel15 = new JLabel();
        softKeyEditLabel16 = new JLabel();
        jLabel2 = new JLabel();
        showSubKeysButton = new JToggleButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeySaveButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeySaveAsButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeyCancelButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        savedDataStatusLabel4 = new JLabel();
        savedDataStatusLabelSoft = new JLabel();
        jLabel3 = new JLabel();
        xDawTransportPanel = new JPanel();
        transportSaveButton = new JButton();
        transportSaveAsButton = new JButton();
        transportCancelButton = new JButton();
        footSwitches = new JPanel();
        transportLabel01 = new JLabel();
        transportEditButton01 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel01 = new JLabel();
        transportLabel02 = new JLabel();
        transportEditButton02 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel02 = new JLabel();
        kvm = new JPanel();
        transportEditLabel30 = new JLabel();
        transportEditButton30 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jogWheel = new JPanel();
        transportEditButton03 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel03 = new JLabel();
        transportControls = new JPanel();
        transportEditButton04 = new com.tellatra.remote.common.controls.CustomToggleButton();
        // Transport buttons 4 to 8 get off, on and focus images, and their hit area comes from
        // image sizes; buttons 5 to 8 take the width from their own image and the height from the
        // RW image.
        ImageIcon transportImageIcon = new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png"));
        transportEditButton04.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png")));
        transportEditButton04.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_on.png")));
        transportEditButton04.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png")));
        transportEditButton04.setHitPoint2(transportImageIcon.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel04 = new JLabel();
        transportEditButton05 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconFF = new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png"));
        transportEditButton05.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png")));
        transportEditButton05.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_on.png")));
        transportEditButton05.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png")));
        transportEditButton05.setHitPoint2(transportImageIconFF.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel05 = new JLabel();
        transportEditButton06 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconSTOP = new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png"));
        transportEditButton06.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png")));
        transportEditButton06.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_on.png")));
        transportEditButton06.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png")));
        transportEditButton06.setHitPoint2(transportImageIconSTOP.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel06 = new JLabel();
        transportEditButton07 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconPLAY = new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png"));
        transportEditButton07.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png")));
        transportEditButton07.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_on.png")));
        transportEditButton07.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png")));
        transportEditButton07.setHitPoint2(transportImageIconPLAY.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel07 = new JLabel();
        transportEditButton08 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconREC = new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png"));
        transportEditButton08.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png")));
        transportEditButton08.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_on.png")));
        transportEditButton08.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png")));
        transportEditButton08.setHitPoint2(transportImageIconREC.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel08 = new JLabel();
        jPanel6 = new JPanel();
        transportLabel09 = new JLabel();
        transportEditButton09 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel09 = new JLabel();
        transportLabel11 = new JLabel();
        transportEditButton11 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel11 = new JLabel();
        transportLabel10 = new JLabel();
        transportEditButton10 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel10 = new JLabel();
        transportLabel12 = new JLabel();
        transportEditButton12 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel12 = new JLabel();
        jPanel5 = new JPanel();
        transportLabel13 = new JLabel();
        transportEditButton13 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel13 = new JLabel();
        transportLabel15 = new JLabel();
        transportEditButton15 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel15 = new JLabel();
        transportLabel17 = new JLabel();
        transportEditButton17 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel17 = new JLabel();
        transportLabel22 = new JLabel();
        transportEditButton22 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel22 = new JLabel();
        transportLabel14 = new JLabel();
        transportEditButton14 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel14 = new JLabel();
        transportLabel16 = new JLabel();
        transportEditButton16 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel16 = new JLabel();
        transportLabel18 = new JLabel();
        transportEditButton18 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel18 = new JLabel();
        transportLabel23 = new JLabel();
        transportEditLabel23 = new JLabel();
        transportEditButton23 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jPanel2 = new JPanel();
        transportUpperLabel19 = new JLabel();
        transportLabel19 = new JLabel();
        transportEditButton19 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel19 = new JLabel();
        transportLabel20 = new JLabel();
        transportEditButton20 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel20 = new JLabel();
        transportUpperLabel20 = new JLabel();
        transportEditButton21 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportUpperLabel21 = new JLabel();
        transportEditLabel21 = new JLabel();
        transportLabel21 = new JLabel();
        savedDataStatusLabel3 = new JLabel();
        savedDataStatusLabelTrans = new JLabel();
        jLabel4 = new JLabel();
        transportEditButton24 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel24 = new JLabel();
        blankPanel = new JPanel();
        blankButtonsPanel = new JPanel();
        blankSaveButton1 = new JButton();
        blankSaveAsButton1 = new JButton();
        transportCancelButton1 = new JButton();
        jLabel5 = new JLabel();
        
        // Only the closing event has an action: it removes the highlight from the key whose popup
        // was open.
        softKeyPopupMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                softKeyPopupMenuPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        
        unassignMenuItem.setText("Unassign");
        unassignMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        unassignMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        unassignMenuItem.setName("unassign");        
        unassignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unassignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(unassignMenuItem);
        
        // Submenu of DAW commands filled on demand: selecting it calls dawMidiMenuMenuSelected,
        // which fetches the list only while refreshDawMidiMenu is set.
        dawMidiMenu.setText("DAW CMDS");
        dawMidiMenu.setBorderPainted(true);
        dawMidiMenu.setHorizontalAlignment(SwingConstants.LEFT);
        dawMidiMenu.setHorizontalTextPosition(SwingConstants.LEFT);
        dawMidiMenu.setName("dawmidi");
        // Fills the menu column by column instead of row by row
        menuGrid = new GridLayout(25,2){
            @Override
	public void layoutContainer(Container parent) {
	    // Layout runs under the component tree lock, as AWT layout managers do, so the child list
	    // does not change while bounds are being set.
	    synchronized (parent.getTreeLock()) {

	        Insets insets = parent.getInsets();
	        int ncomponents = parent.getComponentCount();
	        int nrows = super.getRows();
	        int ncols = super.getColumns();
	        boolean ltr = parent.getComponentOrientation().isLeftToRight();

	        // A menu with no items needs no placement.
	        if (ncomponents == 0) {
	            return;
	        }
	        // With rows fixed, the column count is rounded up: 30 items over 25 rows give (30 +
	        // 24) / 25 = 2 columns, 50 items also 2, 51 items 3.
	        if (nrows > 0) {
	            ncols = (ncomponents + nrows - 1) / nrows;
	        } else {
	            nrows = (ncomponents + ncols - 1) / ncols;
            	}
	        // Cell size splits the inner area evenly: a 400 by 500 area with zero gaps, 2 columns
	        // and 25 rows gives cells 200 by 20.
	        int w = parent.getWidth() - (insets.left + insets.right);
	        int h = parent.getHeight() - (insets.top + insets.bottom);
	        w = (w - (ncols - 1) * super.getHgap()) / ncols;
	        h = (h - (nrows - 1) * super.getVgap()) / nrows;

	        if (ltr) {
	            for (int c = 0, x = insets.left ; c < ncols ; c++, x += w + super.getHgap()) {
	                for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
	                    // Left-to-right order is column-major: item 0 at column 0 row 0, item 24
	                    // at column 0 row 24, item 25 at column 1 row 0.
	                    int i = c * nrows + r;
	                    if (i < ncomponents) {
	                        parent.getComponent(i).setBounds(x, y, w, h);
	                    }
	                }
	            }
	        } else {
	            // Right-to-left starts at the right edge and moves left, and computes the item as
	            // r * ncols + c, so items run across a row first.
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
        // The column-first grid is the starting layout; setMidiFunctionListLayout replaces it with
        // a single column when there are fewer than 25 items.
        dawMidiMenu.getPopupMenu().setLayout(menuGrid);
        dawMidiMenu.addMenuListener(new javax.swing.event.MenuListener() {
            public void menuCanceled(javax.swing.event.MenuEvent evt) {
            }
            public void menuDeselected(javax.swing.event.MenuEvent evt) {
            }
            public void menuSelected(javax.swing.event.MenuEvent evt) {
                dawMidiMenuMenuSelected(evt);
            }
        });
        softKeyPopupMenu.add(dawMidiMenu);

        keyAssignMenuItem.setText("Key Assign");
        keyAssignMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        keyAssignMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        keyAssignMenuItem.setName("keyassign");        
        keyAssignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                keyAssignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(keyAssignMenuItem);

        // Menu is the only item that turns a key into a menu key; the popup handler hides it
        // except on top-row soft keys.
        menuMenuItem.setText("Menu");
        menuMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        menuMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        menuMenuItem.setName("menu");        
        menuMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(menuMenuItem);

        jSeparator2.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator2.setForeground(new java.awt.Color(196, 195, 195));
        // Separator between the assignment items and Rename; it is counted in the popup heights
        // the key handler sets.
        softKeyPopupMenu.add(jSeparator2);

        renameMenuItem.setText("Rename");
        renameMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        renameMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        renameMenuItem.setName("rename");        
        renameMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(renameMenuItem);

        jLabel1.setText("jLabel1");
        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        // AbsoluteLayout places each child at fixed coordinates. Swing paints children in reverse
        // order of addition, so the first child added is drawn on top and the background image
        // added last sits behind everything.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ccScribbleCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        ccScribbleCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        ccScribbleCheckBox.setText("  Scribble Strips");
        ccScribbleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccScribbleCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
        ccScribbleCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        ccScribbleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        ccScribbleCheckBox.setOpaque(false);
        ccScribbleCheckBox.setPreferredSize(new java.awt.Dimension(85, 20));
        ccScribbleCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ccScribbleCheckBoxActionPerformed(evt);
            }
        });
        // Both checkboxes sit at y 170, inside the area of the edit panels added later at y 160;
        // being added first, they are drawn above those panels.
        add(ccScribbleCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(685, 170, 110, -1));

        showSubKeysCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        showSubKeysCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        showSubKeysCheckBox.setText("Show Sub Keys");
        showSubKeysCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showSubKeysCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        showSubKeysCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        showSubKeysCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showSubKeysCheckBox.setOpaque(false);
        showSubKeysCheckBox.setPreferredSize(new java.awt.Dimension(73, 20));
        showSubKeysCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysCheckBoxActionPerformed(evt);
            }
        });
        add(showSubKeysCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(565, 170, 110, -1));

        dawHeaderPanel.setBackground(new java.awt.Color(220, 220, 220));
        dawHeaderPanel.setOpaque(false);
        dawHeaderPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        layerPanel.setBackground(new java.awt.Color(220, 220, 220));
        layerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Layer", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        layerPanel.setOpaque(false);

        // Layer buttons are named "1" to "3"; these names are parsed as the layer number
        // throughout the class, so they must stay numeric.
        dawLayerGroup.add(dawRadioButton1);
        dawRadioButton1.setSelected(true);
        dawRadioButton1.setText("DAW 1");
        dawRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton1.setFocusable(false);
        dawRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton1.setName("1");
        dawRadioButton1.setOpaque(false);
        dawRadioButton1.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton1.setVerticalTextPosition(SwingConstants.BOTTOM);

        dawLayerGroup.add(dawRadioButton2);
        dawRadioButton2.setText("DAW 2");
        dawRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton2.setFocusable(false);
        dawRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton2.setName("2");
        dawRadioButton2.setOpaque(false);
        dawRadioButton2.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton2.setVerticalTextPosition(SwingConstants.BOTTOM);

        dawLayerGroup.add(dawRadioButton3);
        dawRadioButton3.setText("DAW 3");
        dawRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton3.setFocusable(false);
        dawRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton3.setName("3");
        dawRadioButton3.setOpaque(false);
        dawRadioButton3.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton3.setVerticalTextPosition(SwingConstants.BOTTOM);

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
                .add(63, 63, 63))
        );
        layerPanelLayout.setVerticalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(dawRadioButton1)
                    .add(dawRadioButton2)
                    .add(dawRadioButton3))
                .add(15, 15, 15))
        );

        dawHeaderPanel.add(layerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 220, 70));

        transMasPanel.setBackground(new java.awt.Color(220, 220, 220));
        transMasPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Master", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        transMasPanel.setOpaque(false);

        transportMasterGroup.add(transMasRadioButton1);
        transMasRadioButton1.setSelected(true);
        transMasRadioButton1.setText("None");
        transMasRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton1.setFocusable(false);
        transMasRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Transport master names run from "0" for None to "3" and are sent as the lock layer.
        transMasRadioButton1.setName("0");
        transMasRadioButton1.setOpaque(false);
        transMasRadioButton1.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton1.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton2);
        transMasRadioButton2.setText("1");
        transMasRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton2.setFocusable(false);
        transMasRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton2.setName("1");
        transMasRadioButton2.setOpaque(false);
        transMasRadioButton2.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton2.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton3);
        transMasRadioButton3.setText("2");
        transMasRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton3.setFocusable(false);
        transMasRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton3.setName("2");
        transMasRadioButton3.setOpaque(false);
        transMasRadioButton3.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton3.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton4);
        transMasRadioButton4.setText("3");
        transMasRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton4.setFocusable(false);
        transMasRadioButton4.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton4.setName("3");
        transMasRadioButton4.setOpaque(false);
        transMasRadioButton4.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton4.setVerticalTextPosition(SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout transMasPanelLayout = new org.jdesktop.layout.GroupLayout(transMasPanel);
        transMasPanel.setLayout(transMasPanelLayout);
        transMasPanelLayout.setHorizontalGroup(
                transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(transMasPanelLayout.createSequentialGroup()
                .add(20, 20, 20)
                .add(transMasRadioButton1)
                .add(36, 36, 36)
                .add(transMasRadioButton2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 49, Short.MAX_VALUE)
                .add(transMasRadioButton3)
                .add(41, 41, 41)
                .add(transMasRadioButton4)
                .add(38, 38, 38))
                );
        transMasPanelLayout.setVerticalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(transMasRadioButton3)
                    .add(transMasRadioButton2)
                    .add(transMasRadioButton4)
                    .add(transMasRadioButton1))
                .addContainerGap(14, Short.MAX_VALUE))
        );

        dawHeaderPanel.add(transMasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, 260, 82));

        softKeySetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Soft Key Set", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        softKeySetPanel.setOpaque(false);
        softKeySetPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeySetGroup.add(softKeySetButton1);
        softKeySetButton1.setText("Transport / Utility");
        softKeySetButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton1.setFocusable(false);
        softKeySetButton1.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Set button names "1" to "4" give the key map names "keymap0" to "keymap3"; button 1 is
        // the transport set, button 2 Default.
        softKeySetButton1.setName("1");
        softKeySetButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton2);
        softKeySetButton2.setText("Default");
        softKeySetButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton2.setFocusable(false);
        softKeySetButton2.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton2.setName("2");
        softKeySetButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton3);
        softKeySetButton3.setText("User 1");
        softKeySetButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton3.setFocusable(false);
        softKeySetButton3.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton3.setName("3");
        softKeySetButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton4);
        softKeySetButton4.setText("User 2");
        softKeySetButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton4.setFocusable(false);
        softKeySetButton4.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton4.setName("4");
        softKeySetButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(165, 30, -1, -1));

        dawHeaderPanel.add(softKeySetPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 70, 340, 82));

        profileSetupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Profile Setup"));
        profileSetupPanel.setOpaque(false);
        profileSetupPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Opens the Edit Profiles dialog through manageProfilesButtonActionPerformed.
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

        // The combo starts with one String "none"; refreshProfileComboBox replaces the entries
        // with ProfileItem objects.
        profileComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "none" }));
        profileComboBox.setToolTipText("Select a profile for the selected DAW layer");
        profileComboBox.setFocusable(false);
        // Every key listener present on the combo at this point is removed, and focus was turned
        // off just above.
        KeyListener[] profileKeyListeners = profileComboBox.getKeyListeners();
        for(int c = 0; c < profileKeyListeners.length; c++){
            profileComboBox.removeKeyListener(profileKeyListeners[c]);
        }
        profileComboBox.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                profileComboBoxMousePressed(evt);
            }
        });
        // Opening the popup records the current selection and sets comboBoxPressed; closing it
        // runs an empty handler.
        profileComboBox.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                profileComboBoxPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                profileComboBoxPopupMenuWillBecomeVisible(evt);
            }
        });
        profileComboBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                profileComboBoxActionPerformed(evt);
            }
        });
        
        profileSetupPanel.add(profileComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 174, -1));

        protocolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        protocolLabel.setText("Protocol:");
        profileSetupPanel.add(protocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 100, 20));

        // The name starts as "0", following setProtocolLabel's rule of keeping the protocol number
        // as the label's name.
        curProtocolLabel.setToolTipText("Protocol type of the selected profile");
        curProtocolLabel.setName("0");
        profileSetupPanel.add(curProtocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 45, 62, 20));

        // Ticking sends the flip value for the selected layer; setEnableSoftKeySet and setupPanel
        // enable and disable it.
        flipCheckBox.setText("Flip Scribble Strips");
        flipCheckBox.setBorder(null);
        flipCheckBox.setContentAreaFilled(false);
        flipCheckBox.setFocusPainted(false);
        flipCheckBox.setFocusable(false);
        flipCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        flipCheckBox.setHorizontalTextPosition(SwingConstants.CENTER);
        flipCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        flipCheckBox.setVerticalTextPosition(SwingConstants.BOTTOM);
        flipCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flipCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(flipCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(32, 107, -1, -1));

        hSCheckBox.setText("Disable HandShake");
        hSCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hSCheckBox.setFocusable(false);
        hSCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        hSCheckBox.setHorizontalTextPosition(SwingConstants.CENTER);
        hSCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hSCheckBox.setVerticalTextPosition(SwingConstants.BOTTOM);
        hSCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hSCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(hSCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(167, 107, -1, -1));

        dawHeaderPanel.add(profileSetupPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 0, 310, 152));

        showAutoModePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Show Auto Mode", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        showAutoModePanel.setOpaque(false);

        showAutoModeGroup.add(showAutoModeOff);
        showAutoModeOff.setSelected(true);
        showAutoModeOff.setText("OFF");
        showAutoModeOff.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showAutoModeOff.setFocusable(false);
        showAutoModeOff.setHorizontalAlignment(SwingConstants.CENTER);
        showAutoModeOff.setHorizontalTextPosition(SwingConstants.CENTER);
        showAutoModeOff.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showAutoModeOff.setName("2");
        showAutoModeOff.setVerticalTextPosition(SwingConstants.BOTTOM);
        showAutoModeOff.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAutoModeOffActionPerformed(evt);
            }
        });

        showAutoModeGroup.add(showAutoModeOn);
        showAutoModeOn.setText("ON");
        showAutoModeOn.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showAutoModeOn.setFocusable(false);
        showAutoModeOn.setHorizontalAlignment(SwingConstants.CENTER);
        showAutoModeOn.setHorizontalTextPosition(SwingConstants.CENTER);
        showAutoModeOn.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showAutoModeOn.setName("3");
        showAutoModeOn.setVerticalTextPosition(SwingConstants.BOTTOM);
        showAutoModeOn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAutoModeOnActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout showAutoModePanelLayout = new org.jdesktop.layout.GroupLayout(showAutoModePanel);
        showAutoModePanel.setLayout(showAutoModePanelLayout);
        showAutoModePanelLayout.setHorizontalGroup(
                showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(2, showAutoModePanelLayout.createSequentialGroup()
                .add(23, 23, 23)
                .add(showAutoModeOff)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                .add(showAutoModeOn)
                .add(28, 28, 28))
                );
        showAutoModePanelLayout.setVerticalGroup(
            showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(showAutoModePanelLayout.createSequentialGroup()
                .add(showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(showAutoModeOn)
                    .add(showAutoModeOff))
                .addContainerGap(13, Short.MAX_VALUE))
        );

        dawHeaderPanel.add(showAutoModePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, 140, 70));

        jogWheelDefaultPanel.setBackground(new java.awt.Color(220, 220, 220));
        jogWheelDefaultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Jog Wheel Default", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        jogWheelDefaultPanel.setOpaque(false);

        // Jog wheel button names are not read by the code; the mode numbers sent come from the jog
        // wheel action methods (wheel 5, FF/RW 0, plus/minus 3, tracks 4).
        jogWheelDefaultGroup.add(jogWheelWheel);
        jogWheelWheel.setSelected(true);
        jogWheelWheel.setText("WHEEL");
        jogWheelWheel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelWheel.setFocusable(false);
        jogWheelWheel.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelWheel.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelWheel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelWheel.setName("1");
        jogWheelWheel.setOpaque(false);
        jogWheelWheel.setVerticalAlignment(SwingConstants.TOP);
        jogWheelWheel.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelWheel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelWheelActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelFFRW);
        jogWheelFFRW.setText("FF/RW");
        jogWheelFFRW.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelFFRW.setFocusable(false);
        jogWheelFFRW.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelFFRW.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelFFRW.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelFFRW.setName("2");
        jogWheelFFRW.setOpaque(false);
        jogWheelFFRW.setVerticalAlignment(SwingConstants.TOP);
        jogWheelFFRW.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelFFRW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelFFRWActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelPlusMinus);
        jogWheelPlusMinus.setText("+/-");
        jogWheelPlusMinus.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelPlusMinus.setFocusable(false);
        jogWheelPlusMinus.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelPlusMinus.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelPlusMinus.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelPlusMinus.setName("3");
        jogWheelPlusMinus.setOpaque(false);
        jogWheelPlusMinus.setVerticalAlignment(SwingConstants.TOP);
        jogWheelPlusMinus.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelPlusMinus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelPlusMinusActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelTracks);
        jogWheelTracks.setText("TRACKS");
        jogWheelTracks.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelTracks.setFocusable(false);
        jogWheelTracks.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelTracks.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelTracks.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelTracks.setName("3");
        jogWheelTracks.setOpaque(false);
        jogWheelTracks.setVerticalAlignment(SwingConstants.TOP);
        jogWheelTracks.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelTracks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelTracksActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jogWheelDefaultPanelLayout = new org.jdesktop.layout.GroupLayout(jogWheelDefaultPanel);
        jogWheelDefaultPanel.setLayout(jogWheelDefaultPanelLayout);
        jogWheelDefaultPanelLayout.setHorizontalGroup(
                jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jogWheelDefaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jogWheelWheel)
                .add(18, 18, 18)
                .add(jogWheelFFRW)
                .add(32, 32, 32)
                .add(jogWheelPlusMinus)
                .add(18, 18, 18)
                .add(jogWheelTracks)
                .addContainerGap(26, Short.MAX_VALUE))
                );
        jogWheelDefaultPanelLayout.setVerticalGroup(
            jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jogWheelDefaultPanelLayout.createSequentialGroup()
                .add(jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jogWheelWheel)
                    .add(jogWheelFFRW)
                    .add(jogWheelPlusMinus)
                    .add(jogWheelTracks))
                .add(13, 13, 13))
        );

        dawHeaderPanel.add(jogWheelDefaultPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 0, 240, 70));

        // The header occupies the top 164 pixels; the edit panels and background start at y 160.
        add(dawHeaderPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 936, 164));

        softKeyPanel.setBackground(new java.awt.Color(118, 131, 149));
        softKeyPanel.setOpaque(false);
        softKeyPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        softKeyPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeysDefaultPanel.setOpaque(false);
        softKeysDefaultPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        defaultLedPanelTop.setOpaque(false);
        defaultLedPanelTop.setPreferredSize(new java.awt.Dimension(702, 35));

        // Default panel labels 17 to 32 start in the grey that getColourForSoftKeyEditLabelNormal
        // returns for the Default set.
        softKeyEditLabel17.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel17.setText("------");
        softKeyEditLabel17.setName("1");

        softKeyEditLabel18.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel18.setText("------");
        softKeyEditLabel18.setName("2");

        softKeyEditLabel19.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel19.setText("------");
        softKeyEditLabel19.setName("3");

        softKeyEditLabel20.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel20.setText("OFF");
        softKeyEditLabel20.setName("4");

        softKeyEditLabel21.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel21.setText("LINE");
        softKeyEditLabel21.setName("5");

        softKeyEditLabel22.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel22.setText("------");
        softKeyEditLabel22.setName("6");

        softKeyEditLabel23.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel23.setText("------");
        softKeyEditLabel23.setName("7");

        softKeyEditLabel24.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel24.setText("------");
        softKeyEditLabel24.setName("8");

        org.jdesktop.layout.GroupLayout defaultLedPanelTopLayout = new org.jdesktop.layout.GroupLayout(defaultLedPanelTop);
        defaultLedPanelTop.setLayout(defaultLedPanelTopLayout);
        defaultLedPanelTopLayout.setHorizontalGroup(
            defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 710, Short.MAX_VALUE)
            .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelTopLayout.createSequentialGroup()
                    .add(0, 4, Short.MAX_VALUE)
                    .add(softKeyEditLabel17, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(0, 4, Short.MAX_VALUE)))
        );
        defaultLedPanelTopLayout.setVerticalGroup(
            defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 30, Short.MAX_VALUE)
            .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelTopLayout.createSequentialGroup()
                    .add(0, 3, Short.MAX_VALUE)
                    .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(softKeyEditLabel17, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(0, 3, Short.MAX_VALUE)))
        );

        softKeysDefaultPanel.add(defaultLedPanelTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 70, 710, 30));

        defaultLedPanelBottom.setOpaque(false);

        softKeyEditLabel25.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel25.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel25.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel25.setText("------");
        softKeyEditLabel25.setName("9");

        softKeyEditLabel26.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel26.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel26.setText("------");
        softKeyEditLabel26.setName("10");

        softKeyEditLabel27.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel27.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel27.setText("------");
        softKeyEditLabel27.setName("11");

        softKeyEditLabel28.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel28.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel28.setText("------");
        softKeyEditLabel28.setName("12");

        softKeyEditLabel29.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel29.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel29.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel29.setText("------");
        softKeyEditLabel29.setName("13");

        softKeyEditLabel30.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel30.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel30.setText("------");
        softKeyEditLabel30.setName("14");

        softKeyEditLabel31.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel31.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel31.setText("------");
        softKeyEditLabel31.setName("15");

        softKeyEditLabel32.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel32.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel32.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel32.setText("------");
        softKeyEditLabel32.setName("16");

        org.jdesktop.layout.GroupLayout defaultLedPanelBottomLayout = new org.jdesktop.layout.GroupLayout(defaultLedPanelBottom);
        defaultLedPanelBottom.setLayout(defaultLedPanelBottomLayout);
        defaultLedPanelBottomLayout.setHorizontalGroup(
            defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 710, Short.MAX_VALUE)
            .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelBottomLayout.createSequentialGroup()
                    .add(0, 4, Short.MAX_VALUE)
                    .add(softKeyEditLabel25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel26, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel28, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel29, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel32, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(0, 4, Short.MAX_VALUE)))
        );
        defaultLedPanelBottomLayout.setVerticalGroup(
            defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 30, Short.MAX_VALUE)
            .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelBottomLayout.createSequentialGroup()
                    .add(0, 3, Short.MAX_VALUE)
                    .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(softKeyEditLabel25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel26, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel28, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel29, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel32, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(0, 3, Short.MAX_VALUE)))
        );

        softKeysDefaultPanel.add(defaultLedPanelBottom, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 160, 710, 30));

        softKeysDefaultTop.setOpaque(false);
        softKeysDefaultTop.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeyEditButton17.setText("customToggleButton1");
        // Default panel buttons 17 to 32 carry index and name 1 to 16, so getIndex on them gives
        // the same numbers as on the user panel; the +16 shift happens only in the getters.
        softKeyEditButton17.setIndex(1);
        softKeyEditButton17.setName("1");
        softKeysDefaultTop.add(softKeyEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, -1));

        jSeparator17.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator17.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator17.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(74, 0, 10, 88));

        softKeyEditButton18.setText("customToggleButton1");
        softKeyEditButton18.setIndex(2);
        softKeyEditButton18.setName("2");
        softKeysDefaultTop.add(softKeyEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, -1, -1));

        jSeparator18.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator18.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator18.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(162, 0, 10, 88));

        softKeyEditButton19.setText("customToggleButton1");
        softKeyEditButton19.setIndex(3);
        softKeyEditButton19.setName("3");
        softKeysDefaultTop.add(softKeyEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(178, 40, -1, -1));

        jSeparator19.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator19.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator19.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 10, 88));

        softKeyEditButton20.setText("customToggleButton1");
        softKeyEditButton20.setIndex(4);
        softKeyEditButton20.setName("4");
        softKeysDefaultTop.add(softKeyEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(266, 40, -1, -1));

        jSeparator20.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator20.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator20.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(338, 0, 10, 88));

        softKeyEditButton21.setText("customToggleButton1");
        softKeyEditButton21.setIndex(5);
        softKeyEditButton21.setName("5");
        softKeysDefaultTop.add(softKeyEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(354, 40, -1, -1));

        jSeparator21.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator21.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator21.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 0, 10, 88));

        softKeyEditButton22.setText("customToggleButton1");
        softKeyEditButton22.setIndex(6);
        softKeyEditButton22.setName("6");
        softKeysDefaultTop.add(softKeyEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 40, -1, -1));

        jSeparator22.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator22.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator22.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator22, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 0, 10, 88));

        softKeyEditButton23.setText("customToggleButton1");
        softKeyEditButton23.setIndex(7);
        softKeyEditButton23.setName("7");
        softKeysDefaultTop.add(softKeyEditButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, -1, -1));

        jSeparator23.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator23.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator23.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 0, 10, 88));

        softKeyEditButton24.setText("customToggleButton1");
        softKeyEditButton24.setIndex(8);
        softKeyEditButton24.setName("8");
        softKeysDefaultTop.add(softKeyEditButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(618, 40, -1, -1));

        softKeysDefaultPanel.add(softKeysDefaultTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, -1, -1));

        softKeysDefaultBottom.setOpaque(false);
        softKeysDefaultBottom.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Bottom-row Default buttons carry indices 9 to 16, matching the user panel's bottom row,
        // so row splitting works the same on both panels.
        softKeyEditButton25.setText("customToggleButton1");
        softKeyEditButton25.setIndex(9);
        softKeyEditButton25.setName("9");
        softKeysDefaultBottom.add(softKeyEditButton25, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 15, -1, -1));

        jSeparator24.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator24.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator24.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator24, new org.netbeans.lib.awtextra.AbsoluteConstraints(74, 0, 10, 88));

        softKeyEditButton26.setText("customToggleButton1");
        softKeyEditButton26.setIndex(10);
        softKeyEditButton26.setName("10");
        softKeysDefaultBottom.add(softKeyEditButton26, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 15, -1, -1));

        jSeparator25.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator25.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator25.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator25, new org.netbeans.lib.awtextra.AbsoluteConstraints(162, 0, 10, 88));

        softKeyEditButton27.setText("customToggleButton1");
        softKeyEditButton27.setIndex(11);
        softKeyEditButton27.setName("11");
        softKeysDefaultBottom.add(softKeyEditButton27, new org.netbeans.lib.awtextra.AbsoluteConstraints(178, 15, -1, -1));

        jSeparator26.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator26.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator26.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 10, 88));

        softKeyEditButton28.setText("customToggleButton1");
        softKeyEditButton28.setIndex(12);
        softKeyEditButton28.setName("12");
        softKeysDefaultBottom.add(softKeyEditButton28, new org.netbeans.lib.awtextra.AbsoluteConstraints(266, 15, -1, -1));

        jSeparator27.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator27.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator27.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator27, new org.netbeans.lib.awtextra.AbsoluteConstraints(338, 0, 10, 88));

        softKeyEditButton29.setText("customToggleButton1");
        softKeyEditButton29.setIndex(13);
        softKeyEditButton29.setName("13");
        softKeysDefaultBottom.add(softKeyEditButton29, new org.netbeans.lib.awtextra.AbsoluteConstraints(354, 15, -1, -1));

        jSeparator28.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator28.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator28.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 0, 10, 88));

        softKeyEditButton30.setText("customToggleButton1");
        softKeyEditButton30.setIndex(14);
        softKeyEditButton30.setName("14");
        softKeysDefaultBottom.add(softKeyEditButton30, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 15, -1, -1));

        jSeparator29.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator29.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator29.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator29, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 0, 10, 88));

        softKeyEditButton31.setText("customToggleButton1");
        softKeyEditButton31.setIndex(15);
        softKeyEditButton31.setName("15");
        softKeysDefaultBottom.add(softKeyEditButton31, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 15, -1, -1));

        jSeparator30.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator30.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator30.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator30, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 0, 10, 88));

        softKeyEditButton32.setText("customToggleButton1");
        softKeyEditButton32.setIndex(16);
        softKeyEditButton32.setName("16");
        softKeysDefaultBottom.add(softKeyEditButton32, new org.netbeans.lib.awtextra.AbsoluteConstraints(618, 15, -1, -1));

        softKeysDefaultPanel.add(softKeysDefaultBottom, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 115, -1, -1));

        softKeysDefaultLegend.setOpaque(false);
        softKeysDefaultLegend.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Fixed legend text for the Default set; nothing in the class changes it.
        jLabel6.setBackground(new java.awt.Color(0, 0, 0));
        jLabel6.setForeground(new java.awt.Color(204, 204, 204));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("DEFAULT");
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setOpaque(true);
        softKeysDefaultLegend.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 60, 16));

        jLabel7.setBackground(new java.awt.Color(0, 0, 0));
        jLabel7.setForeground(new java.awt.Color(204, 204, 204));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("MUTE");
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setOpaque(true);
        softKeysDefaultLegend.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 0, 60, 16));

        jLabel8.setBackground(new java.awt.Color(0, 0, 0));
        jLabel8.setForeground(new java.awt.Color(204, 204, 204));
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("SEND A");
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setOpaque(true);
        softKeysDefaultLegend.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 0, 60, 16));

        jLabel9.setBackground(new java.awt.Color(0, 0, 0));
        jLabel9.setForeground(new java.awt.Color(204, 204, 204));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText("SEND B");
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel9.setOpaque(true);
        softKeysDefaultLegend.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 0, 60, 16));

        jLabel10.setBackground(new java.awt.Color(0, 0, 0));
        jLabel10.setForeground(new java.awt.Color(204, 204, 204));
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("SEND C");
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setOpaque(true);
        softKeysDefaultLegend.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 0, 60, 16));

        jLabel11.setBackground(new java.awt.Color(0, 0, 0));
        jLabel11.setForeground(new java.awt.Color(204, 204, 204));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("SEND D");
        jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel11.setOpaque(true);
        softKeysDefaultLegend.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 0, 60, 16));

        jLabel12.setBackground(new java.awt.Color(0, 0, 0));
        jLabel12.setForeground(new java.awt.Color(204, 204, 204));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("SEND E");
        jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel12.setOpaque(true);
        softKeysDefaultLegend.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(538, 0, 60, 16));

        jLabel13.setBackground(new java.awt.Color(0, 0, 0));
        jLabel13.setForeground(new java.awt.Color(204, 204, 204));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("PAN");
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel13.setOpaque(true);
        softKeysDefaultLegend.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(626, 0, 60, 16));

        jLabel14.setForeground(new java.awt.Color(120, 120, 120));
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("INSTRUMENT");
        jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 80, -1));

        jLabel15.setForeground(new java.awt.Color(120, 120, 120));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("PLUG-IN");
        jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 20, 60, -1));

        jLabel16.setForeground(new java.awt.Color(120, 120, 120));
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setText("EQ");
        jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 20, 60, -1));

        jLabel17.setForeground(new java.awt.Color(120, 120, 120));
        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setText("PAN");
        jLabel17.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 20, 60, -1));

        jLabel18.setForeground(new java.awt.Color(120, 120, 120));
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("SEND");
        jLabel18.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 20, 60, -1));

        jLabel19.setForeground(new java.awt.Color(120, 120, 120));
        jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel19.setText("TRACK");
        jLabel19.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 20, 60, -1));

        jLabel20.setForeground(new java.awt.Color(120, 120, 120));
        jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel20.setText(" ");
        jLabel20.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(538, 20, 60, -1));

        jLabel21.setForeground(new java.awt.Color(120, 120, 120));
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText(" ");
        jLabel21.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(626, 20, 60, -1));

        softKeysDefaultPanel.add(softKeysDefaultLegend, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 710, 40));

        // Default and user panels sit at nearly the same spot inside softKeyPanel;
        // setSoftKeysEditPanel shows one and hides the other.
        softKeyPanel.add(softKeysDefaultPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 798, 212));

        softKeysUserPanel.setOpaque(false);
        softKeysUserPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel8.setOpaque(false);

        // User bottom-row buttons use one vpot switch image for up, down, focus and plain icons,
        // and the image size as their hit area, which SoftKeyButtonPopupTrigger tests with
        // isInHitArea.
        ImageIcon softKeyEditImageIcon = new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png"));
        softKeyEditButton9.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton9.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setText("customToggleButton1");
        softKeyEditButton9.setIndex(9);
        softKeyEditButton9.setName("9");

        jSeparator5.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator5.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator5.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton10.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton10.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setText("customToggleButton1");
        softKeyEditButton10.setIndex(10);
        softKeyEditButton10.setName("10");

        jSeparator8.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator8.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator8.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton11.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton11.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setText("customToggleButton1");
        softKeyEditButton11.setIndex(11);
        softKeyEditButton11.setName("11");

        jSeparator11.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator11.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator11.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton12.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton12.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setText("customToggleButton1");
        softKeyEditButton12.setIndex(12);
        softKeyEditButton12.setName("12");

        jSeparator13.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator13.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator13.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton13.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton13.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setText("customToggleButton1");
        softKeyEditButton13.setIndex(13);
        softKeyEditButton13.setName("13");

        jSeparator14.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator14.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator14.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton14.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton14.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setText("customToggleButton1");
        softKeyEditButton14.setIndex(14);
        softKeyEditButton14.setName("14");

        jSeparator15.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator15.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator15.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton15.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton15.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setText("customToggleButton1");
        softKeyEditButton15.setIndex(15);
        softKeyEditButton15.setName("15");

        jSeparator16.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator16.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator16.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton16.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton16.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setText("customToggleButton1");
        softKeyEditButton16.setIndex(16);
        softKeyEditButton16.setName("16");

        org.jdesktop.layout.GroupLayout jPanel8Layout = new org.jdesktop.layout.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 678, Short.MAX_VALUE)
            .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(softKeyEditButton9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(14, 14, 14)
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE)))
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 50, Short.MAX_VALUE)
            .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(0, 0, Short.MAX_VALUE)))
        );

        softKeysUserPanel.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, 50));

        jPanel1.setOpaque(false);

        // User top-row buttons get index and name 1 to 8; this row is where menu keys live.
        softKeyEditButton1.setText("customToggleButton1");
        softKeyEditButton1.setIndex(1);
        softKeyEditButton1.setName("1");

        jSeparator3.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator3.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton2.setText("customToggleButton1");
        softKeyEditButton2.setIndex(2);
        softKeyEditButton2.setName("2");

        jSeparator4.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator4.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator4.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton3.setText("customToggleButton1");
        softKeyEditButton3.setIndex(3);
        softKeyEditButton3.setName("3");

        jSeparator6.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator6.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator6.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton4.setText("customToggleButton1");
        softKeyEditButton4.setIndex(4);
        softKeyEditButton4.setName("4");

        jSeparator7.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator7.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator7.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton5.setText("customToggleButton1");
        softKeyEditButton5.setIndex(5);
        softKeyEditButton5.setName("5");

        jSeparator9.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator9.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator9.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton6.setText("customToggleButton1");
        softKeyEditButton6.setIndex(6);
        softKeyEditButton6.setName("6");

        jSeparator10.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator10.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator10.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton7.setText("customToggleButton1");
        softKeyEditButton7.setIndex(7);
        softKeyEditButton7.setName("7");

        jSeparator12.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator12.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator12.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton8.setText("customToggleButton1");
        softKeyEditButton8.setIndex(8);
        softKeyEditButton8.setName("8");

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                    .add(softKeyEditButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(14, 14, 14)
                    .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
        );

        softKeysUserPanel.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, -1, -1));

        ledPanel.setBackground(new java.awt.Color(29, 29, 29));
        ledPanel.setOpaque(false);
        ledPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // User labels start in the amber that getColourForSoftKeyEditLabelNormal returns for the
        // non-Default sets.
        softKeyEditLabel1.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel1.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel1.setText("------");
        softKeyEditLabel1.setName("1");
        ledPanel.add(softKeyEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 22, 86, 24));

        softKeyEditLabel2.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel2.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel2.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel2.setText("------");
        softKeyEditLabel2.setName("2");
        ledPanel.add(softKeyEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 22, 86, 24));

        softKeyEditLabel3.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel3.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel3.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel3.setText("------");
        softKeyEditLabel3.setName("3");
        ledPanel.add(softKeyEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 22, 86, 24));

        softKeyEditLabel4.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel4.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel4.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel4.setText("OFF");
        softKeyEditLabel4.setName("4");
        ledPanel.add(softKeyEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 22, 86, 24));

        softKeyEditLabel5.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel5.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel5.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel5.setText("LINE");
        softKeyEditLabel5.setName("5");
        ledPanel.add(softKeyEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 22, 86, 24));

        softKeyEditLabel6.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel6.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel6.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel6.setText("------");
        softKeyEditLabel6.setName("6");
        ledPanel.add(softKeyEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 22, 86, 24));

        softKeyEditLabel7.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel7.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel7.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel7.setText("------");
        softKeyEditLabel7.setName("7");
        ledPanel.add(softKeyEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 22, 86, 24));

        softKeyEditLabel8.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel8.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel8.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel8.setText("------");
        softKeyEditLabel8.setName("8");
        ledPanel.add(softKeyEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 22, 86, 24));

        softKeyEditLabel9.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel9.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel9.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel9.setText("------");
        softKeyEditLabel9.setName("9");
        ledPanel.add(softKeyEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 52, 86, 24));

        softKeyEditLabel10.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel10.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel10.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel10.setText("------");
        softKeyEditLabel10.setName("10");
        ledPanel.add(softKeyEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 52, 86, 24));

        softKeyEditLabel11.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel11.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel11.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel11.setText("------");
        softKeyEditLabel11.setName("11");
        ledPanel.add(softKeyEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 52, 86, 24));

        softKeyEditLabel12.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel12.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel12.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel12.setText("------");
        softKeyEditLabel12.setName("12");
        ledPanel.add(softKeyEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 52, 86, 24));

        softKeyEditLabel13.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel13.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel13.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel13.setText("------");
        softKeyEditLabel13.setName("13");
        ledPanel.add(softKeyEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 52, 86, 24));

        softKeyEditLabel14.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel14.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel14.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel14.setText("------");
        softKeyEditLabel14.setName("14");
        ledPanel.add(softKeyEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 52, 86, 24));

        softKeyEditLabel15.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel15.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel15.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel15.setText("------");
        softKeyEditLabel15.setName("15");
        ledPanel.add(softKeyEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 52, 86, 24));

        softKeyEditLabel16.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel16.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel16.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel16.setText("------");
        softKeyEditLabel16.setName("16");
        ledPanel.add(softKeyEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 52, 86, 24));

        // Added after the sixteen labels, so the screen image is drawn behind them.
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/softkey screen.png"))); // NOI18N
        ledPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        softKeysUserPanel.add(ledPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 58, 788, 94));

        // User and Default panels overlap here; only one is visible at a time.
        softKeyPanel.add(softKeysUserPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 58, 798, 212));

        // Kept hidden; the checkbox at the top of the tab does the same job.
        showSubKeysButton.setText("<html><center>Show<br>Sub Keys");
        showSubKeysButton.setFocusable(false);
        showSubKeysButton.setVisible(false);
        showSubKeysButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        // Save, Save As and Undo on this panel call the same methods as the transport panel's
        // buttons: saveEditPanel, saveAsEditPanel and undoEditPanel.
        softKeySaveButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        softKeySaveButton.setToolTipText("Save current softkey set");
        softKeySaveButton.setFocusable(false);
        softKeySaveButton.setOpaque(false);
        softKeySaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        softKeySaveAsButton.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        softKeySaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        softKeySaveAsButton.setFocusable(false);
        softKeySaveAsButton.setOpaque(false);
        softKeySaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveAsButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        softKeyCancelButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        softKeyCancelButton.setToolTipText("Return to the last saved softkey set");
        softKeyCancelButton.setFocusable(false);
        softKeyCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeyCancelButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeyCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        savedDataStatusLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        savedDataStatusLabel4.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel4.setText("Status |");
        softKeyPanel.add(savedDataStatusLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        // Status text and colour are written by setUnSavedData.
        savedDataStatusLabelSoft.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelSoft.setHorizontalAlignment(SwingConstants.CENTER);
        savedDataStatusLabelSoft.setText(" ");
        softKeyPanel.add(savedDataStatusLabelSoft, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeyPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // softKeyPanel, xDawTransportPanel and blankPanel share the bounds (0, 160, 930, 300);
        // setSoftKeysEditPanel and setupPanel toggle their visibility.
        add(softKeyPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        xDawTransportPanel.setBackground(new java.awt.Color(118, 131, 149));
        xDawTransportPanel.setMinimumSize(new java.awt.Dimension(878, 280));
        xDawTransportPanel.setOpaque(false);
        xDawTransportPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        // Starts hidden; editPanelType 1 shows it.
        xDawTransportPanel.setVisible(false);
        xDawTransportPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportSaveButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        transportSaveButton.setToolTipText("Save current softkey set");
        transportSaveButton.setFocusable(false);
        transportSaveButton.setOpaque(false);
        transportSaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportSaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        transportSaveAsButton.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        transportSaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        transportSaveAsButton.setFocusable(false);
        transportSaveAsButton.setOpaque(false);
        transportSaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveAsButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportSaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton.setToolTipText("Return to the last saved softkey set");
        transportCancelButton.setFocusable(false);
        transportCancelButton.setOpaque(false);
        transportCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        footSwitches.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Foot Switches"));
        footSwitches.setOpaque(false);
        footSwitches.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel01.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel01.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel01.setText("1");
        transportLabel01.setName("1");
        footSwitches.add(transportLabel01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 14, 60, -1));

        // Transport button indices are what updateEditKeyData and getIndexAndIsTopRow work with: 1
        // to 15 form the top row, 16 to 23 and 30 the bottom row, with row length 15.
        transportEditButton01.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton01.setIndex(1);
        transportEditButton01.setName("1");
        footSwitches.add(transportEditButton01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 29, 60, 45));

        transportEditLabel01.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel01.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel01.setText("FOOT 1");
        transportEditLabel01.setName("1");
        footSwitches.add(transportEditLabel01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 64, 60, -1));

        transportLabel02.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel02.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel02.setText("2");
        transportLabel02.setName("1");
        footSwitches.add(transportLabel02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 14, 60, -1));

        transportEditButton02.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton02.setIndex(2);
        transportEditButton02.setName("2");
        footSwitches.add(transportEditButton02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 29, -1, -1));

        transportEditLabel02.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel02.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel02.setText("FOOT 2");
        transportEditLabel02.setName("1");
        footSwitches.add(transportEditLabel02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 64, 60, -1));

        xDawTransportPanel.add(footSwitches, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 190, 85));
        kvm.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "KVM Hot Key"));
        kvm.setOpaque(false);
        kvm.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditLabel30.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel30.setText("KVM");
        transportEditLabel30.setName("1");
        kvm.add(transportEditLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 64, 60, -1));

        // The KVM key uses index 30 rather than 24, which stays the hidden fallback; with row
        // length 15 it is key 15 of the bottom row.
        transportEditButton30.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton30.setIndex(30);
        transportEditButton30.setName("30");
        kvm.add(transportEditButton30, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 29, 60, 45));

        xDawTransportPanel.add(kvm, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 85, 85));

        jogWheel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Jog Wheel"));
        jogWheel.setOpaque(false);
        jogWheel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton03.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton03.setIndex(3);
        transportEditButton03.setName("3");
        jogWheel.add(transportEditButton03, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 31, -1, -1));

        transportEditLabel03.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel03.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel03.setText("JOG");
        transportEditLabel03.setName("1");
        jogWheel.add(transportEditLabel03, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 64, 60, -1));

        xDawTransportPanel.add(jogWheel, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 40, 85, 85));

        transportControls.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Controls"));
        transportControls.setOpaque(false);
        transportControls.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton04.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png"))); // NOI18N
        transportEditButton04.setIndex(4);
        transportEditButton04.setName("4");
        transportControls.add(transportEditButton04, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 18, -1, -1));

        transportEditLabel04.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel04.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel04.setText("PREVIOUS");
        transportEditLabel04.setName("1");
        transportControls.add(transportEditLabel04, new org.netbeans.lib.awtextra.AbsoluteConstraints(18, 64, 60, -1));

        transportEditButton05.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png"))); // NOI18N
        transportEditButton05.setIndex(5);
        transportEditButton05.setName("5");
        transportControls.add(transportEditButton05, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 18, -1, -1));

        transportEditLabel05.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel05.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel05.setText("NEXT");
        transportEditLabel05.setName("1");
        transportControls.add(transportEditLabel05, new org.netbeans.lib.awtextra.AbsoluteConstraints(105, 64, 60, -1));

        transportEditButton06.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png"))); // NOI18N
        transportEditButton06.setIndex(6);
        transportEditButton06.setName("6");
        transportControls.add(transportEditButton06, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 18, -1, -1));

        transportEditLabel06.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel06.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel06.setText("CYCLE");
        transportEditLabel06.setName("1");
        transportControls.add(transportEditLabel06, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 64, 60, -1));

        transportEditButton07.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png"))); // NOI18N
        transportEditButton07.setIndex(7);
        transportEditButton07.setName("7");
        transportControls.add(transportEditButton07, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 18, -1, -1));

        transportEditLabel07.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel07.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel07.setText("NEXT");
        transportEditLabel07.setName("1");
        transportControls.add(transportEditLabel07, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 64, 60, -1));

        transportEditButton08.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png"))); // NOI18N
        transportEditButton08.setIndex(8);
        transportEditButton08.setName("8");
        transportControls.add(transportEditButton08, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 18, -1, -1));

        transportEditLabel08.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel08.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel08.setText("CYCLE");
        transportEditLabel08.setName("1");
        transportControls.add(transportEditLabel08, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 64, 60, -1));

        xDawTransportPanel.add(transportControls, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 470, 85));

        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel6.setOpaque(false);
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel09.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel09.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel09.setText("SHIFT");
        transportLabel09.setName("1");
        jPanel6.add(transportLabel09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 60, -1));

        transportEditButton09.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton09.setIndex(9);
        transportEditButton09.setName("9");
        jPanel6.add(transportEditButton09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel09.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel09.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel09.setText("SHIFT");
        transportEditLabel09.setName("1");
        jPanel6.add(transportEditLabel09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel11.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel11.setText("OPT/ALL");
        transportLabel11.setName("1");
        jPanel6.add(transportLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 1, 60, -1));

        transportEditButton11.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton11.setIndex(11);
        transportEditButton11.setName("11");
        jPanel6.add(transportEditButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, 40));

        transportEditLabel11.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel11.setText("OPT/ALL");
        transportEditLabel11.setName("1");
        jPanel6.add(transportEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel10.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel10.setText("CTRL");
        transportLabel10.setName("1");
        jPanel6.add(transportLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, -1));

        transportEditButton10.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton10.setIndex(10);
        transportEditButton10.setName("10");
        jPanel6.add(transportEditButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel10.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel10.setText("CTRL");
        transportEditLabel10.setName("1");
        jPanel6.add(transportEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel12.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel12.setText("#/ALT");
        transportLabel12.setName("1");
        jPanel6.add(transportLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 60, -1));

        transportEditButton12.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton12.setIndex(12);
        transportEditButton12.setName("12");
        jPanel6.add(transportEditButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, 45));

        transportEditLabel12.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel12.setText("#/ALT");
        transportEditLabel12.setName("1");
        jPanel6.add(transportEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        xDawTransportPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 190, 140));

        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setOpaque(false);
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel13.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel13.setText("ENTER");
        transportLabel13.setName("1");
        jPanel5.add(transportLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 60, -1));

        transportEditButton13.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton13.setIndex(13);
        transportEditButton13.setName("13");
        jPanel5.add(transportEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 17, 60, 45));

        transportEditLabel13.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel13.setText("ENTER");
        transportEditLabel13.setName("1");
        jPanel5.add(transportEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel15.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel15.setText("SAVE");
        transportLabel15.setName("1");
        jPanel5.add(transportLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 1, 60, -1));

        transportEditButton15.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton15.setIndex(15);
        transportEditButton15.setName("15");
        jPanel5.add(transportEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 17, 60, 45));

        transportEditLabel15.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel15.setText("SAVE");
        transportEditLabel15.setName("1");
        jPanel5.add(transportEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 52, 60, -1));

        transportLabel17.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel17.setText("F1");
        transportLabel17.setName("1");
        jPanel5.add(transportLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 1, 60, -1));

        transportEditButton17.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton17.setIndex(17);
        transportEditButton17.setName("17");
        jPanel5.add(transportEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 17, 60, 45));

        transportEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel17.setText("LAST CUE");
        transportEditLabel17.setName("1");
        jPanel5.add(transportEditLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 52, 60, -1));

        transportLabel22.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel22.setText("EQ");
        transportLabel22.setName("1");
        jPanel5.add(transportLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 1, 60, -1));

        transportEditButton22.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton22.setIndex(22);
        transportEditButton22.setName("22");
        jPanel5.add(transportEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 17, 60, 45));

        transportEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel22.setText("LAST CUE");
        transportEditLabel22.setName("1");
        jPanel5.add(transportEditLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 52, 60, -1));

        transportLabel14.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel14.setText("ESC");
        transportLabel14.setName("1");
        jPanel5.add(transportLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, -1));

        transportEditButton14.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton14.setIndex(14);
        transportEditButton14.setName("14");
        jPanel5.add(transportEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, -1, -1));

        transportEditLabel14.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel14.setText("ESC");
        transportEditLabel14.setName("1");
        jPanel5.add(transportEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel16.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel16.setText("UNDO");
        transportLabel16.setName("1");
        jPanel5.add(transportLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 60, -1));

        transportEditButton16.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton16.setIndex(16);
        transportEditButton16.setName("16");
        jPanel5.add(transportEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 86, 60, 45));

        transportEditLabel16.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel16.setText("UNDO");
        transportEditLabel16.setName("1");
        jPanel5.add(transportEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 122, 60, -1));

        transportLabel18.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel18.setText("F2");
        transportLabel18.setName("1");
        jPanel5.add(transportLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 60, -1));

        transportEditButton18.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton18.setIndex(18);
        transportEditButton18.setName("18");
        jPanel5.add(transportEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 86, 60, 45));

        transportEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel18.setText("NUDGE -");
        transportEditLabel18.setName("1");
        jPanel5.add(transportEditLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 122, 60, -1));

        transportLabel23.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel23.setText("DYN");
        transportLabel23.setName("1");
        jPanel5.add(transportLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 60, -1));

        transportEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel23.setText("NUDGE -");
        transportEditLabel23.setName("1");
        jPanel5.add(transportEditLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 122, 60, -1));

        transportEditButton23.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton23.setIndex(23);
        transportEditButton23.setName("23");
        jPanel5.add(transportEditButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 86, 60, 45));

        xDawTransportPanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(297, 130, 310, 140));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportUpperLabel19.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel19.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel19.setText("RTZ");
        transportUpperLabel19.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel19.setName("1");
        transportUpperLabel19.setOpaque(true);
        jPanel2.add(transportUpperLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 60, -1));

        transportLabel19.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel19.setText("PREVIOUS");
        transportLabel19.setName("1");
        jPanel2.add(transportLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 65, -1));

        transportEditButton19.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton19.setIndex(19);
        transportEditButton19.setName("19");
        jPanel2.add(transportEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        transportEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel19.setText("PREVIOUS");
        transportEditLabel19.setName("1");
        jPanel2.add(transportEditLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 60, -1));

        transportLabel20.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel20.setText("NEXT");
        transportLabel20.setName("1");
        jPanel2.add(transportLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 60, -1));

        transportEditButton20.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton20.setIndex(20);
        transportEditButton20.setName("20");
        jPanel2.add(transportEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, -1, -1));

        transportEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel20.setText("NEXT");
        transportEditLabel20.setName("1");
        jPanel2.add(transportEditLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 60, -1));

        transportUpperLabel20.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel20.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel20.setText("END");
        transportUpperLabel20.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel20.setName("1");
        transportUpperLabel20.setOpaque(true);
        jPanel2.add(transportUpperLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 60, -1));

        transportEditButton21.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton21.setIndex(21);
        transportEditButton21.setName("21");
        jPanel2.add(transportEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, -1, -1));

        transportUpperLabel21.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel21.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel21.setText("LOOP");
        transportUpperLabel21.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel21.setName("1");
        transportUpperLabel21.setOpaque(true);
        jPanel2.add(transportUpperLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 60, -1));

        transportEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel21.setText("CYCLE");
        transportEditLabel21.setName("1");
        jPanel2.add(transportEditLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 90, 60, -1));

        transportLabel21.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel21.setText("CYCLE");
        transportLabel21.setName("1");
        jPanel2.add(transportLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 60, -1));

        xDawTransportPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 130, 280, 140));

        savedDataStatusLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        savedDataStatusLabel3.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel3.setText("Status |");
        xDawTransportPanel.add(savedDataStatusLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelTrans.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelTrans.setHorizontalAlignment(SwingConstants.CENTER);
        savedDataStatusLabelTrans.setText(" ");
        savedDataStatusLabelTrans.setHorizontalTextPosition(SwingConstants.CENTER);
        xDawTransportPanel.add(savedDataStatusLabelTrans, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        xDawTransportPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // Hidden and labelled Unused; the transport getters return it and its label for any index
        // without its own widget.
        transportEditButton24.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton24.setText("Unused");
        transportEditButton24.setIndex(24);
        transportEditButton24.setName("24");
        transportEditButton24.setVisible(false);
        xDawTransportPanel.add(transportEditButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, -1, -1));

        transportEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel24.setText("Unused");
        transportEditLabel24.setName("24");
        transportEditLabel24.setVisible(false);
        xDawTransportPanel.add(transportEditLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, 60, -1));

        add(xDawTransportPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        blankPanel.setBackground(new java.awt.Color(220, 220, 220));
        blankPanel.setOpaque(false);
        blankPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        // Starts hidden; setupPanel(false) and setSoftKeysEditPanel(0) show it.
        blankPanel.setVisible(false);
        blankPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        blankButtonsPanel.setOpaque(false);
        blankButtonsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        blankSaveButton1.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        blankSaveButton1.setToolTipText("Save current softkey set");
        blankSaveButton1.setFocusable(false);
        blankSaveButton1.setOpaque(false);
        blankSaveButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blankSaveButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(blankSaveButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        blankSaveAsButton1.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        blankSaveAsButton1.setToolTipText("Save off current softkey sets as new profile");
        blankSaveAsButton1.setFocusable(false);
        blankSaveAsButton1.setOpaque(false);
        blankSaveAsButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blankSaveAsButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(blankSaveAsButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton1.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton1.setToolTipText("Return to the last saved softkey set");
        transportCancelButton1.setFocusable(false);
        transportCancelButton1.setOpaque(false);
        transportCancelButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(transportCancelButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        blankPanel.add(blankButtonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 300, 70));

        add(blankPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        // Tab background image, added last so it is painted behind the edit panels at the same
        // position.
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/soft_keys_box.png"))); // NOI18N
        jLabel5.setPreferredSize(new java.awt.Dimension(939, 289));
        add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, -1, -1));
    }


    /**
     * Toggles sub-key view and requests both rows again. The Transport / Utility set has no menus,
     * so there the box is reset and a message explains why.
     */
    private void showSubKeysCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_showSubKeysCheckBoxActionPerformed
    {
        if (selectedSoftKeySetButton != softKeySetButton1) {
            showSubKeys = showSubKeysCheckBox.isSelected();
            // Any menu selected before the switch is deselected, so the bottom row starts blank in
            // the new view.
            selectedMenuButton.setSelected(false);
            softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
        } else {
            showSubKeysCheckBox.setSelected(false);
            showSubKeys = false;
            MessageDialog messageDialog = new MessageDialog(remoteForm, true,
                    "Incorrect Soft Key Set", "Menu sub keys are only available in the \"Default\" and \"User\" soft key sets. ");
            messageDialog.setVisible(true);
            messageDialog = null;
        }
    } //GEN-LAST:event_showSubKeysCheckBoxActionPerformed

    /**
     * The value sent is the inverse of the tick: ticked (Disable HandShake) sends 0, clear sends
     * 1.
     */
    private void hSCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_hSCheckBoxActionPerformed
    {//GEN-HEADEREND:event_hSCheckBoxActionPerformed
        int handShakeValue = 1;

        if (hSCheckBox.isSelected())
            handShakeValue = 0;

        softKeysHandler.sendSetProfileHandShake(Integer.parseInt(selectedDawLayer.getName()), handShakeValue);
    }//GEN-LAST:event_hSCheckBoxActionPerformed

    /**
     * The flip value is 1 when ticked and 0 otherwise, for the selected layer.
     */
    private void flipCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_flipCheckBoxActionPerformed
    {
        int flipValue = 0;

        if (flipCheckBox.isSelected())
            flipValue = 1;

        softKeysHandler.sendSetProfileFlipScribbleStrip(Integer.parseInt(selectedDawLayer.getName()), flipValue);
    } //GEN-LAST:event_flipCheckBoxActionPerformed


    private void transportCancelButton1ActionPerformed(ActionEvent evt) {
    }

    private void blankSaveAsButton1ActionPerformed(ActionEvent evt) {

    }

    private void blankSaveButton1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Records index and text before the list opens; the action handler compares the new choice
     * with this text.
     */
    private void profileComboBoxPopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        selectedProfileIndex = profileComboBox.getSelectedIndex();
        selectedProfile = profileComboBox.getSelectedItem().toString();
        this.comboBoxPressed = true;
    }

    private void profileComboBoxMousePressed(MouseEvent evt) {

    }

    private void profileComboBoxPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    }

    /**
     * Acts on a profile chosen with a plain left click after the popup was opened: skips a
     * reselection of the same name, offers to save unsaved edits, then sends the clear or the set
     * command for the selected layer and reloads the layer's settings. A ctrl-click instead
     * rebuilds the list and restores the earlier selection.
     */
    private void profileComboBoxActionPerformed(ActionEvent evt) {
        // 16: plain left click, 18: left click with ctrl
        if (evt.getModifiers() == 16) {
            int comboxSize = ((JComboBox) evt.getSource()).getItemCount();
            ((JComboBox) evt.getSource()).getSelectedIndex();

            // An empty combo, or a selection made without opening the popup, is ignored.
            if (comboxSize > 0 && comboBoxPressed) {
                int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
                com.tellatra.remote.common.data.ProfileItem profile =
                        (com.tellatra.remote.common.data.ProfileItem) ((JComboBox) evt.getSource()).getSelectedItem();
                String profileName = profile.getName();

                if (profileName.equals(selectedProfile))
                    return;

                // Yes saves and ignores the result; No runs undoEditPanel, which asks its own
                // confirmation. The profile is switched after either answer.
                if (unSavedData && editPanelType != 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set",
                            "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                    confirmDialog.setCancelText("No");
                    confirmDialog.setOkText("Yes");
                    confirmDialog.setVisible(true);
                    if (confirmDialog.getOk())
                        saveEditPanel();
                    else
                        undoEditPanel();
                    confirmDialog = null;
                }

                // The "none" entry, in any letter case, clears the layer's profile; any other name
                // is assigned to the layer.
                if (profileName.toLowerCase().equals("none"))
                    softKeysHandler.sendClearProfileForDawLayer(selectedDawLayerNum);
                else
                    softKeysHandler.sendSetProfileForDawLayer(selectedDawLayerNum, profile.getName());

                setRefreshDawMidiMenu(true);
                // comboBoxPressed is cleared here, so the next selection only counts after the
                // popup is opened again.
                comboBoxPressed = false;
                updateProfileForDawLayer(selectedDawLayerNum);
            }
        } else if (evt.getModifiers() == 18) {
            // Ctrl-click path: the combo is rebuilt from profileList and the index captured when
            // the popup opened is selected again.
            refreshProfileComboBox();
            profileComboBox.setSelectedIndex(selectedProfileIndex);
        }
    }

    /**
     * Saves the edit key map. A read-only profile goes to Save As and returns that result.
     * Otherwise it sends save and a size request and, when a set is selected, sends that set's key
     * map name again. The combo index is used as an index into profileList, where the trailing
     * none item sits at profileList.size().
     */
    public boolean saveEditPanel() {
        int dawLayer = Integer.parseInt(selectedDawLayer.getName());
        int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());

        if (profileList.get(profileComboBox.getSelectedIndex()).getReadOnly())
            return saveAsEditPanel();
        else {
            softKeysHandler.sendSetSaveEditKeyMap();
            softKeysHandler.sendGetEditKeyMapSize();

            if (selectedSoftKeySetButton.isSelected()) {
                String keySetName = "keymap" + (softkeySetButtonVal - 1);

                softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
            }

            return true;
        }
    }

    /**
     * Sets the layer's edit key map name to NONE and asks for the size.
     */
    private void cancelEditPanel() {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, "NONE");
        softKeysHandler.sendGetEditKeyMapSize();
    }


    /**
     * Discards unsaved edits after confirmation: the edit map is cancelled and the selected set's
     * key map name is sent again with both rows requested. Without unsaved data it only requests
     * the size; declining returns without that request.
     */
    public void undoEditPanel() {
        if (unSavedData) {

            Integer.parseInt(selectedDawLayer.getName());
            int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());

            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Undo",
                    "<html><center>Undo and lose unsaved changes to softkey set");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                cancelEditPanel();

                if (selectedSoftKeySetButton.isSelected()) {
                    int offSet = 1;

                    String editPanel = "keymap" + (softkeySetButtonVal - offSet);
                    softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, editPanel);
                    softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
                    softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
                }
            } else {
                confirmDialog = null;
                return;
            }
            confirmDialog = null;
        }
        softKeysHandler.sendGetEditKeyMapSize();
    }

    private void transportSaveAsButtonActionPerformed(ActionEvent evt) {
        saveAsEditPanel();
    }

    /**
     * Asks for a new profile name of up to 32 characters, confirms an overwrite if the name
     * exists, then sends Save As for the selected layer and reloads that layer's settings. Returns
     * false when the user cancels, leaves the name empty, refuses the overwrite or the copy flag
     * reads -1.
     */
    private boolean saveAsEditPanel() {
        RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Save Profile As", "New Profile Name: ", "", 32);
        // The dialog opens 300 pixels right of and 350 below the main form's corner.
        newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 350);
        newProfileName.setVisible(true);

        String newName = newProfileName.getNewName();

        if (newProfileName.getOk() && !newName.equals("")) {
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
            // The copy flag is set to 0 before sending and read right after sendSaveProfileAs
            // returns, so only a -1 stored before that return counts as failure.
            setProfileCopyComplete(0);
            remoteForm.setHourGlassCursor();
            softKeysHandler.sendSaveProfileAs(Integer.parseInt(selectedDawLayer.getName()), newName);
            remoteForm.setNormalCursor();

            if (getProfileCopyComplete() == -1)
                return false;

            int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
            updateProfileForDawLayer(selectedDawLayerNum);
            newProfileName = null;
            return true;
        }
        return false;
    }

    /**
     * manageProfileDialogOpen is true between showing the dialog and the return of setVisible;
     * setSelectedDawLayer reads it to leave the edit panel alone while profiles are being edited.
     */
    private void manageProfilesButtonActionPerformed(ActionEvent evt) {
        manageProfileDialog.setLocation(remoteForm.getX() + 200, remoteForm.getY() + 200);
        manageProfileDialogOpen = true;
        manageProfileDialog.setVisible(true);
        manageProfileDialogOpen = false;
    }

    private void softKeySaveAsButtonActionPerformed(ActionEvent evt) {
        saveAsEditPanel();
    }

    /**
     * Turns the selected top-row key into a menu key, then reads that key again and requests the
     * size.
     */
    private void menuMenuItemActionPerformed(ActionEvent evt) {
        softKeysHandler.sendSetNewMenuCmd(Integer.parseInt(selectedDawLayer.getName()), selectedSoftKeyEditButton.getIndex());
        softKeysHandler.sendGetEditKeyMapData(selectedSoftKeyEditButton.getIndex(), 1, 0);
        softKeysHandler.sendGetEditKeyMapSize();
    }

    /**
     * Handler of the hidden toggle; unlike the checkbox handler it does not check for the
     * Transport / Utility set.
     */
    private void showSubKeysButtonActionPerformed(ActionEvent evt) {
        showSubKeys = showSubKeysButton.isSelected();
        selectedMenuButton.setSelected(false);
        softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
    }

    /**
     * Fetches the function list for the selected layer the first time the submenu opens after a
     * refresh was requested, then clears the flag.
     */
    private void dawMidiMenuMenuSelected(MenuEvent evt) {
        if (refreshDawMidiMenu) {
            softKeysHandler.sendGetMidiFunctionList(Integer.parseInt(selectedDawLayer.getName()));
            setRefreshDawMidiMenu(false);
        }
    }

    /**
     * Renames the selected key's keycap. A name of 7 or more characters is cut to 6 for editing
     * and the confirmed name gets "*" appended, so "RECORD1" is offered as "RECORD" and saved as
     * "RECORD*" if left unchanged.
     */
    private void renameMenuItemActionPerformed(ActionEvent evt) {

        // The index is split before the branch, so in sub-key view keyIndex is the sub key's
        // position under the selected menu.
        int[] temp = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
        int keyIndex = temp[0];
        int isTopRow = temp[1];

        // truncate long key names to 6 chars and add star to keycap
        boolean hasStarPostfix = false;
        String oldName;
        // Transport labels are read by index directly; soft key labels go through the +16 Default
        // shift in getSoftKeyEditLabel.
        if (editPanelType == 1)
            oldName = getTransportEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
        else
            oldName = getSoftKeyEditLabel(selectedSoftKeyEditButton.getIndex()).getText();

        if (oldName.length() >= 7) {
            oldName = oldName.substring(0, 6);
            hasStarPostfix = true;
        }

        RenameDialog renameDialog = new RenameDialog(remoteForm, true, "Keycap Name", "New Keycap Name (6 char max):", oldName, 6);

        // The dialog opens at the key's screen position.
        renameDialog.setLocation(selectedSoftKeyEditButton.getLocationOnScreen().x, selectedSoftKeyEditButton.getLocationOnScreen().y);

        renameDialog.setVisible(true);

        String newName = renameDialog.getNewName();

        // A null result counts as an empty name.
        if (newName == null)
            newName = "";

        if (renameDialog.getOk()) {
            // Empty, single-space and two-space names are rejected with an error dialog.
            if (!newName.equals("") && !newName.equals(" ") && !newName.equals("  ")) {
                if (hasStarPostfix)
                    newName = newName + "*";

                // Sub keys are renamed under the selected menu and that menu's sub keys read
                // again; normal keys are renamed by index and row and read again alone.
                if (showSubKeys) {
                    softKeysHandler.sendSetMenuSubKeycapName(Integer.parseInt(selectedDawLayer.getName()),
                            selectedMenuButton.getIndex(), keyIndex, newName);
                    softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
                } else {
                    softKeysHandler.sendSetKeyCapName(keyIndex, isTopRow, newName);
                    softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
                }
            } else {
                ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "",
                        "New keycap name \"" + newName + "\" is invalid!");
                errorDialog.setErrorEvent("Invalid Name");
                errorDialog.setVisible(true);
                errorDialog = null;
            }
        }
        renameDialog = null;
        // The size request is sent after every outcome, including cancel.
        softKeysHandler.sendGetEditKeyMapSize();
    }

    /**
     * Blanks the selected key or, in sub-key view, the sub key under the selected menu, after
     * confirmation if it is a menu key. The index comes from the button name, which equals its
     * index on both the user and the Default panels.
     */
    private void unassignMenuItemActionPerformed(ActionEvent evt) {

        int[] temp = getIndexAndIsTopRow(Integer.parseInt(selectedSoftKeyEditButton.getName()));
        int keyIndex = temp[0];
        int isTopRow = temp[1];

        if (selectedSoftKeyEditButton.getKeyType() == 3 && !menuSoftKeyCheck())
            return;

        // Sub keys are cleared under the selected menu and that menu's sub keys read again; normal
        // keys are cleared and read again alone.
        if (showSubKeys) {
            softKeysHandler.sendSetMenuSubBlankCmd(Integer.parseInt(selectedDawLayer.getName()),
                    selectedMenuButton.getIndex(), keyIndex);
            softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
        } else {
            softKeysHandler.sendSetKeyBlank(keyIndex, isTopRow);
            softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);

        }
        softKeysHandler.sendGetEditKeyMapSize();
    }

    /**
     * Undo on the transport panel; it shares undoEditPanel with the soft key panel.
     */
    private void transportCancelButtonActionPerformed(ActionEvent evt) {
        undoEditPanel();
    }

    private void transportSaveButtonActionPerformed(ActionEvent evt) {
        saveEditPanel();
    }

    private void softKeyCancelButtonActionPerformed(ActionEvent evt) {
        undoEditPanel();
    }

    private void softKeySaveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_softKeySaveButtonActionPerformed
    {
        saveEditPanel();
    }//GEN-LAST:event_softKeySaveButtonActionPerformed

    /**
     * Removes the highlight set when the popup opened, whether an item was chosen or the popup was
     * dismissed.
     */
    private void softKeyPopupMenuPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        selectedSoftKeyEditButton.setSelected(false);
    }

    /**
     * Assigns a keyboard shortcut captured by KeyBoardDialog. After a confirmed, non-empty
     * shortcut it sets the key or sub key, reads it again, sends the follow key state (1 when
     * chosen) and requests the size; cancelling sends nothing.
     */
    private void keyAssignMenuItemActionPerformed(ActionEvent evt)//GEN-FIRST:event_keyAssignMenuItemActionPerformed
    {
        int[] convert = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
        int keyIndex = convert[0];
        int isTopRow = convert[1];

        if (selectedSoftKeyEditButton.getKeyType() == 3 && !menuSoftKeyCheck())
            return;

        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(remoteForm, true, "");
        keyBoardDialog.setVisible(true);

        if (keyBoardDialog.getOk() && !keyBoardDialog.getRawShortCut().equals("")) {
            if (showSubKeys) {
                softKeysHandler.sendSetMenuSubUsbCmd(Integer.parseInt(selectedDawLayer.getName()),
                        selectedMenuButton.getIndex(), keyIndex, keyBoardDialog.getRawShortCut());
                softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
            } else {
                softKeysHandler.sendSetUsbCmd(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
                        isTopRow, keyBoardDialog.getRawShortCut());
                softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
            }
            // send follow key state
            int fol_key_state = 0;

            if (keyBoardDialog.getFollowKeyState())
                fol_key_state = 1;

            // The follow key state is sent with keyIndex and isTopRow in both branches, where in
            // sub-key view keyIndex is the sub key's position.
            softKeysHandler.sendFollowKeyState(Integer.parseInt(selectedDawLayer.getName()), keyIndex, isTopRow, fol_key_state);

            keyBoardDialog = null;

            softKeysHandler.sendGetEditKeyMapSize();
            return;
        }
        keyBoardDialog = null;
    }//GEN-LAST:event_keyAssignMenuItemActionPerformed

    /**
     * The checkbox is used as a button: the tick is removed at once. With a CC profile it opens
     * the scribble strip dialog for the selected layer and keeps it in the field so
     * setCCScribbleStripString can reach it; other protocols get an explanation.
     */
    private void ccScribbleCheckBoxActionPerformed(ActionEvent evt) {
        ccScribbleCheckBox.setSelected(false);

        if (curProtocolLabel.getText().equals("CC")) {
            setHourGlassCursor();
            ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm,
                    true, remote, this,
                    Integer.parseInt(selectedDawLayer.getName()), softKeysHandler);
            setNormalCursor();
            ccScribbleStripDialog.setVisible(true);
            ccScribbleStripDialog = null;
        } else {
            MessageDialog messageDialog = new MessageDialog(remoteForm, true,
                    "Incorrect Profile Protocol", "In order to activate this function you must" +
                    " choose a profile that uses the \"CC\" protocol in \"Profile Setup\" pane.");
            messageDialog.setVisible(true);
            messageDialog = null;
        }
    }

    /**
     * Both auto mode handlers send the same thing: 1 if ON is selected, else 0, for the selected
     * layer.
     */
    private void showAutoModeOnActionPerformed(ActionEvent evt) {
        int autoModeOnScribs = 0;

        if (showAutoModeOn.isSelected())
            autoModeOnScribs = 1;

        softKeysHandler.sendSetAutoModeOnScribs(Integer.parseInt(selectedDawLayer.getName()), autoModeOnScribs);
    }

    private void showAutoModeOffActionPerformed(ActionEvent evt) {
        int autoModeOnScribs = 0;

        if (showAutoModeOn.isSelected())
            autoModeOnScribs = 1;

        softKeysHandler.sendSetAutoModeOnScribs(Integer.parseInt(selectedDawLayer.getName()), autoModeOnScribs);
    }

    /**
     * Each jog wheel handler sends only when its own button ends up selected: wheel 5, FF/RW 0,
     * plus/minus 3, tracks 4, the numbers setDefaultWheelMode reads back.
     */
    private void jogWheelWheelActionPerformed(ActionEvent evt) {
        if (jogWheelWheel.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 5);
    }

    private void jogWheelFFRWActionPerformed(ActionEvent evt) {
        if (jogWheelFFRW.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 0);
    }

    private void jogWheelPlusMinusActionPerformed(ActionEvent evt) {
        if (jogWheelPlusMinus.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 3);
    }


    private void jogWheelTracksActionPerformed(ActionEvent evt)
    {
        if (jogWheelTracks.isSelected())
        {
            softKeysHandler.sendSetDefaultWheelMode(java.lang.Integer.parseInt(selectedDawLayer.getName()), 4);
        }
    }

    
    /**
     * Current layer number parsed from the selected layer button's name.
     */
    public int getDawLayer()
    {
        return java.lang.Integer.parseInt(selectedDawLayer.getName());
    }
    
    /**
     * Returns the flag for layers 1 to 3; other numbers print an error and return false.
     */
    public boolean getInitiatedDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return initiatedDawLayer1;

            case 2:
                return initiatedDawLayer2;

            case 3:
                return initiatedDawLayer3;

            default:
                System.out.println("Error: getInitiatedDawLayer(" + layer + ") - parameter not valid (not between 1 & 4)");
                return false;
        }
    }
    
    /**
     * Numbers outside 1 to 3 change nothing.
     */
    public void setInitiatedDawLayer(int layer, boolean b)
    {
        switch (layer)
        {
            case 1:
                initiatedDawLayer1 = b;
                break;

            case 2:
                initiatedDawLayer2 = b;
                break;

            case 3:
                initiatedDawLayer3 = b;
                break;

            default:
                break;
        }
    }

    
    /**
     * Layers outside 1 to 3 report protocol 0, the code setProtocolLabel shows as "-".
     */
    public int getProtocolForDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return protocolDawLayer1;

            case 2:
                return protocolDawLayer2;

            case 3:
                return protocolDawLayer3;

            default:
                return 0;
        }
    }

    
    /**
     * The stored value is what setSelectedDawLayer compares against; numbers outside 1 to 3 are
     * ignored.
     */
    public void setProtocolForDawLayer(int layer, int prot)
    {
        switch (layer)
        {
            case 1:
                protocolDawLayer1 = prot;
                break;

            case 2:
                protocolDawLayer2 = prot;
                break;

            case 3:
                protocolDawLayer3 = prot;
                break;

            default:
                break;
        }
    }
    
    
    /**
     * Read by the set button handler before any change; other numbers print an error and return
     * false.
     */
    public boolean getProtocolChangeOnDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return protocolChangeDawLayer1;

            case 2:
                return protocolChangeDawLayer2;

            case 3:
                return protocolChangeDawLayer3;

            default:
                System.out.println("Error: getProtocolChangeOnDawLayer(" + layer + ") - parameter not valid (not between 1 & 4)");
                return false;
        }
    }
    
    
    /**
     * True if any of the three layers awaits a restart.
     */
    public boolean getAnyProtocolChangeOnDawLayers()
    {
        return protocolChangeDawLayer1 || protocolChangeDawLayer2 || protocolChangeDawLayer3;
    }

    
    /**
     * Written by setSelectedDawLayer; resetDawLayerStates clears all three at once.
     */
    private void setProtocolChangeOnDawLayer(int layer, boolean b)
    {
        switch (layer)
        {
            case 1:
                protocolChangeDawLayer1 = b;
                break;

            case 2:
                protocolChangeDawLayer2 = b;
                break;

            case 3:
                protocolChangeDawLayer3 = b;
                break;

            default:
                break;
        }
    }


    /**
     * Maps 1 to 3 to the layer buttons; any other number gives null, so callers keep to that range
     * as the constructor loop does.
     */
    private JRadioButton getDawRadioButton(int num)
    {
        switch (num)
        {
            case 1:
                return dawRadioButton1;
            case 2:
                return dawRadioButton2;
            case 3:
                return dawRadioButton3;
            default:
                return null;
        }
    }

    /**
     * Maps 0 to 3 to the None, 1, 2 and 3 master buttons; other numbers give null.
     */
    private JRadioButton getTransportRadioButton(int num)
    {
        switch (num)
        {
            case 0:
                return transMasRadioButton1;
            case 1:
                return transMasRadioButton2;
            case 2:
                return transMasRadioButton3;
            case 3:
                return transMasRadioButton4;
            default:
                return null;
        }
    }

    /**
     * Maps 1 to 4 to Transport / Utility, Default, User 1 and User 2; other numbers give null.
     */
    private JRadioButton getSoftKeySetButton(int num)
    {
        switch (num)
        {
            case 1:
                return softKeySetButton1;
            case 2:
                return softKeySetButton2;
            case 3:
                return softKeySetButton3;
            case 4:
                return softKeySetButton4;
            default:
                return null;
        }
    }

    /**
     * Edit key lookup. With Default selected, 5 becomes 21 and returns softKeyEditButton21, which
     * sits on the Default top row with index 5; with any other set, 5 returns softKeyEditButton5.
     * Numbers that end up outside 1 to 32 return null.
     */
    private CustomToggleButton getsoftKeyEditButton(int num)
    {
        // the second soft key set uses buttons 17 to 32
        if (selectedSoftKeySetButton == softKeySetButton2) num = num + 16;
        
        switch (num)
        {
            case 1:
                return softKeyEditButton1;
            case 2:
                return softKeyEditButton2;
            case 3:
                return softKeyEditButton3;
            case 4:
                return softKeyEditButton4;
            case 5:
                return softKeyEditButton5;
            case 6:
                return softKeyEditButton6;
            case 7:
                return softKeyEditButton7;
            case 8:
                return softKeyEditButton8;
            case 9:
                return softKeyEditButton9;
            case 10:
                return softKeyEditButton10;
            case 11:
                return softKeyEditButton11;
            case 12:
                return softKeyEditButton12;
            case 13:
                return softKeyEditButton13;
            case 14:
                return softKeyEditButton14;
            case 15:
                return softKeyEditButton15;
            case 16:
                return softKeyEditButton16;
            case 17:
                return softKeyEditButton17;
            case 18:
                return softKeyEditButton18;
            case 19:
                return softKeyEditButton19;
            case 20:
                return softKeyEditButton20;
            case 21:
                return softKeyEditButton21;
            case 22:
                return softKeyEditButton22;
            case 23:
                return softKeyEditButton23;
            case 24:
                return softKeyEditButton24;
            case 25:
                return softKeyEditButton25;
            case 26:
                return softKeyEditButton26;
            case 27:
                return softKeyEditButton27;
            case 28:
                return softKeyEditButton28;
            case 29:
                return softKeyEditButton29;
            case 30:
                return softKeyEditButton30;
            case 31:
                return softKeyEditButton31;
            case 32:
                return softKeyEditButton32;
            default:
                return null;
        }
    }

    /**
     * Same shift for labels: with Default selected, label 11 is softKeyEditLabel27 on the Default
     * bottom row.
     */
    private JLabel getSoftKeyEditLabel(int num)
    {
        if (selectedSoftKeySetButton == softKeySetButton2) num = num + 16;

        switch (num)
        {
            case 1:
                return softKeyEditLabel1;
            case 2:
                return softKeyEditLabel2;
            case 3:
                return softKeyEditLabel3;
            case 4:
                return softKeyEditLabel4;
            case 5:
                return softKeyEditLabel5;
            case 6:
                return softKeyEditLabel6;
            case 7:
                return softKeyEditLabel7;
            case 8:
                return softKeyEditLabel8;
            case 9:
                return softKeyEditLabel9;
            case 10:
                return softKeyEditLabel10;
            case 11:
                return softKeyEditLabel11;
            case 12:
                return softKeyEditLabel12;
            case 13:
                return softKeyEditLabel13;
            case 14:
                return softKeyEditLabel14;
            case 15:
                return softKeyEditLabel15;
            case 16:
                return softKeyEditLabel16;
            case 17:
                return softKeyEditLabel17;
            case 18:
                return softKeyEditLabel18;
            case 19:
                return softKeyEditLabel19;
            case 20:
                return softKeyEditLabel20;
            case 21:
                return softKeyEditLabel21;
            case 22:
                return softKeyEditLabel22;
            case 23:
                return softKeyEditLabel23;
            case 24:
                return softKeyEditLabel24;
            case 25:
                return softKeyEditLabel25;
            case 26:
                return softKeyEditLabel26;
            case 27:
                return softKeyEditLabel27;
            case 28:
                return softKeyEditLabel28;
            case 29:
                return softKeyEditLabel29;
            case 30:
                return softKeyEditLabel30;
            case 31:
                return softKeyEditLabel31;
            case 32:
                return softKeyEditLabel32;
            default:
                return null;
        }
    }


    /**
     * Transport buttons 1 to 23 and 30 map to their own fields; every other number returns the
     * hidden button 24.
     */
    private CustomToggleButton getTransportEditButton(int num)
    {
        switch (num)
        {
            case 1:
                return transportEditButton01;
            case 2:
                return transportEditButton02;
            case 3:
                return transportEditButton03;
            case 4:
                return transportEditButton04;
            case 5:
                return transportEditButton05;
            case 6:
                return transportEditButton06;
            case 7:
                return transportEditButton07;
            case 8:
                return transportEditButton08;
            case 9:
                return transportEditButton09;
            case 10:
                return transportEditButton10;
            case 11:
                return transportEditButton11;
            case 12:
                return transportEditButton12;
            case 13:
                return transportEditButton13;
            case 14:
                return transportEditButton14;
            case 15:
                return transportEditButton15;
            case 16:
                return transportEditButton16;
            case 17:
                return transportEditButton17;
            case 18:
                return transportEditButton18;
            case 19:
                return transportEditButton19;
            case 20:
                return transportEditButton20;
            case 21:
                return transportEditButton21;
            case 22:
                return transportEditButton22;
            case 23:
                return transportEditButton23;
            case 30:
                return transportEditButton30;
            default:
                return transportEditButton24;
        }
    }

    /**
     * Same mapping for the transport labels, with the hidden label 24 as the fallback.
     */
    private JLabel getTransportEditLabel(int num)
    {
        switch (num)
        {
            case 1:
                return transportEditLabel01;
            case 2:
                return transportEditLabel02;
            case 3:
                return transportEditLabel03;
            case 4:
                return transportEditLabel04;
            case 5:
                return transportEditLabel05;
            case 6:
                return transportEditLabel06;
            case 7:
                return transportEditLabel07;
            case 8:
                return transportEditLabel08;
            case 9:
                return transportEditLabel09;
            case 10:
                return transportEditLabel10;
            case 11:
                return transportEditLabel11;
            case 12:
                return transportEditLabel12;
            case 13:
                return transportEditLabel13;
            case 14:
                return transportEditLabel14;
            case 15:
                return transportEditLabel15;
            case 16:
                return transportEditLabel16;
            case 17:
                return transportEditLabel17;
            case 18:
                return transportEditLabel18;
            case 19:
                return transportEditLabel19;
            case 20:
                return transportEditLabel20;
            case 21:
                return transportEditLabel21;
            case 22:
                return transportEditLabel22;
            case 23:
                return transportEditLabel23;
            case 30:
                return transportEditLabel30;
            default:
                return transportEditLabel24;
        }
    }

    /**
     * Forwards a scribble strip string to the open CC dialog; while no dialog is open the string
     * is dropped.
     */
    public void setCCScribbleStripString(int index, String s)
    {
        if (ccScribbleStripDialog != null)
            ccScribbleStripDialog.setCCScribbleStripString(index, s);
    }
}
