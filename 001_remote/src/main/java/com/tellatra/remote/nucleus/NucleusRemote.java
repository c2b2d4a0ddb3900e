/*
 * Builds and runs a desktop remote-control client for a networked desk. The constructor creates a
 * ConnectionManager on a fixed port and installs the look and feel. It then builds a tabbed form
 * with soft-key, network and about panels, and registers handlers with a MessageReceiver, each
 * under numeric message IDs. main then hands control to listenToDesk, which calls the receiver's
 * listen method. enableRemote gates sending: only when called with both selected and online true
 * does it enable transmission, send a batch of sync requests and enable the panels. Most of the
 * remaining public methods forward straight to SoftKeysPanel or NetPanel.
 */
package com.tellatra.remote.nucleus;

import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;
import com.tellatra.remote.common.panels.AboutPanel;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.util.GregorianCalendar;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class NucleusRemote extends Remote {
    /**
     * Product strings shared by the window title, the ConnectionManager constructor and the
     * AboutPanel.
     */
    private final String productName = "Nucleus";
    private final String faqUrl = "http://www.maker.example/support/nucleus/faq.asp";
    private final String downloadUrl = "http://www.maker.example/music/nucleus/downloads.asp";
    private final String registrationUrl = "http://store.maker.example/user/register";
    private final String overHeadImage = "/nucleus_overhead_1_a.png";
    private final String version = "V1.1/1";

    /**
     * Nothing in this class reads this except getNumChans.
     */
    private final int NUM_CHANS = 16;
    /**
     * The same port is passed to the ConnectionManager, the MessageReceiver and every handler, so
     * they must all agree on it.
     */
    private final int IpPort = 50081;			//the port number used to talk to the desk.

    /**
     * Used only as UIManager tree defaults in setupLookandFeel.
     */
    private final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
    private final Color LIST_FILL = new Color(247, 247, 247);

    private NucleusRemoteForm remoteForm;
    private SoftKeysPanel softKeysPanel;
    private AboutPanel aboutPanel;
    private NetPanel netPanel;

    private MessageReceiver messageReceiver;
    /**
     * Session serial, assigned once in the constructor and exposed through getMySerial.
     */
    private int mySerial = 0;
    /**
     * True only while sending changes is allowed; enableRemote sets it to selected && online, and
     * setTxChangesEnabled can also change it directly.
     */
    private boolean txChangesEnabled = false;

    private ConnectionManager connectionManager;

    private SoftKeysHandler softKeysHandler;
    private FileHandler fileHandler;
    private UploadHandler uploadHandler;
    private DownloadHandler downloadHandler;
    private XpatchSetupHandler xpatchSetupHandler;

    @SuppressWarnings("unchecked")
    public NucleusRemote() {
        // generate session serial number
        mySerial = (new Random(new GregorianCalendar().getTimeInMillis()).nextInt());
        System.out.println("My serial = " + mySerial);

        // Created first because buildGUI passes it to the form and addHandlers passes it to the
        // receiver; a null here would reach both.
        connectionManager = new ConnectionManager(this, IpPort, productName, productName, productName, false, false, 1, NucleusRemote.class, 10);

        // The look and feel must be installed before any Swing component is built, so that the
        // form and panels pick up these UIManager defaults and the decorated-frame setting.
        setupLookandFeel();

        buildGUI();

        // This runs after buildGUI because handlers are attached to aboutPanel, softKeysPanel and
        // netPanel, which would still be null if the order were swapped.
        addHandlers();

        // Closing the main window exits the whole JVM, which also ends the listen call started
        // from main.
        remoteForm.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });


        // initialise as disabled
        enableRemote(false, false, 0);
        setMessage("Searching...", true);

        // The form is shown last so that it appears fully built, with its tabs, handlers and
        // disabled state already in place.
        remoteForm.setVisible(true);
    }

    private void listenToDesk() {
        // The string returned by listen is shown as an error message; this runs on the thread that
        // called main.
        String s = messageReceiver.listen();
        setMessage(s, true);
    }

    private void setupLookandFeel() {
        // setup look and feel
        try {

            // try and make things look a bit better
            UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
            // Any failure in this block, for example if the look-and-feel class cannot be loaded,
            // is caught below; the default Swing look then stays and startup continues.
            LiquidLookAndFeel.setStipples(false);

            // for non-windows users add in a mac style title bar
            String osName = System.getProperty( "os.name" );
            // The check is case-insensitive, so any os.name that does not contain "windows" gets
            // the mac-style title bar.
            if ( !osName.toLowerCase().contains("windows") )  {
                LiquidLookAndFeel.setLiquidDecorations(true, "mac");
            }

            Color SELECTED_BACKGROUND = new Color(62,62,62);
            Color SELECTED_FOREGROUND = new Color(252,251,251);

            // for tree
            UIManager.put("Tree.selectionBackground", SELECTED_BACKGROUND);
            UIManager.put("Tree.selectionForeground", SELECTED_FOREGROUND);                    
            UIManager.put("Tree.selectionBorderColor", new Color (134, 171, 198));
            UIManager.put("Tree.textBackground", LIST_FILL);
            UIManager.put("Tree.hash", LIST_BORDER_COLOR);

            // Enabling the window decorations (title bar and borders) of look and feel for dialogs and frames
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void buildGUI() {
        // build main remote form
        remoteForm = new NucleusRemoteForm(this, connectionManager);
        // The text is appended to whatever title the form already carries.
        remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote " + version);
        // Centres the form on screen; for example, a 1920x1080 screen and an 800x600 form give x =
        // (1920-800)/2 = 560 and y = (1080-600)/2 = 240. The form must already have its size when
        // this runs.
        remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - remoteForm.getWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height-remoteForm.getHeight()) / 2);

        // DAW tab
        softKeysPanel = new SoftKeysPanel(this, remoteForm);

        // about panel
        aboutPanel = new AboutPanel(this, productName,faqUrl,downloadUrl,registrationUrl,overHeadImage,version, false);

        // eth panel
        netPanel = new NetPanel(this, remoteForm);

        // Used to load the image tab labels from the classpath.
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // add tabs
        remoteForm.addTab("", softKeysPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/daw_text.png"))));
        remoteForm.addTab("<html>Network Setup</html>", netPanel);
        remoteForm.addTab("", aboutPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/about_text.png"))));
    }

    private void addHandlers() {
        // create message receiver
        messageReceiver = new MessageReceiver(this, IpPort, connectionManager);

        // file handler
        fileHandler = new FileHandler(this, IpPort);
        // Each ID is registered against a single handler; both of these IDs route to the same
        // FileHandler instance.
        messageReceiver.addMessageReceiver(111, fileHandler);
        messageReceiver.addMessageReceiver(121, fileHandler);	//File request action.
        // The about panel gets the file handler so that it can send through it.
        aboutPanel.setFileHandler(fileHandler);


        // nucleus handler
        softKeysHandler = new SoftKeysHandler(this, IpPort);
        // Every ID registered from here to the end of this group, including 911 and 771, which are
        // added out of numeric order, goes to the one SoftKeysHandler.
        messageReceiver.addMessageReceiver(611, softKeysHandler);
        messageReceiver.addMessageReceiver(601, softKeysHandler);
        messageReceiver.addMessageReceiver(621, softKeysHandler);
        messageReceiver.addMessageReceiver(641, softKeysHandler);
        messageReceiver.addMessageReceiver(651, softKeysHandler);
        messageReceiver.addMessageReceiver(661, softKeysHandler);
        messageReceiver.addMessageReceiver(671, softKeysHandler);
        messageReceiver.addMessageReceiver(681, softKeysHandler);
        messageReceiver.addMessageReceiver(691, softKeysHandler);
        messageReceiver.addMessageReceiver(701, softKeysHandler);
        messageReceiver.addMessageReceiver(711, softKeysHandler);
        messageReceiver.addMessageReceiver(721, softKeysHandler);
        messageReceiver.addMessageReceiver(731, softKeysHandler);
        messageReceiver.addMessageReceiver(741, softKeysHandler);
        messageReceiver.addMessageReceiver(751, softKeysHandler);
        messageReceiver.addMessageReceiver(801, softKeysHandler);
        messageReceiver.addMessageReceiver(811, softKeysHandler);
        messageReceiver.addMessageReceiver(821, softKeysHandler);
        messageReceiver.addMessageReceiver(831, softKeysHandler);
        messageReceiver.addMessageReceiver(841, softKeysHandler);
        messageReceiver.addMessageReceiver(851, softKeysHandler);
        messageReceiver.addMessageReceiver(861, softKeysHandler);
        messageReceiver.addMessageReceiver(871, softKeysHandler);
        messageReceiver.addMessageReceiver(881, softKeysHandler);
        messageReceiver.addMessageReceiver(891, softKeysHandler);
        messageReceiver.addMessageReceiver(921, softKeysHandler);
        messageReceiver.addMessageReceiver(941, softKeysHandler);
        messageReceiver.addMessageReceiver(951, softKeysHandler);
        messageReceiver.addMessageReceiver(961, softKeysHandler);


        messageReceiver.addMessageReceiver(1001, softKeysHandler);
        messageReceiver.addMessageReceiver(1011, softKeysHandler);
        messageReceiver.addMessageReceiver(1021, softKeysHandler);
        messageReceiver.addMessageReceiver(1031, softKeysHandler);
        messageReceiver.addMessageReceiver(911, softKeysHandler);
        messageReceiver.addMessageReceiver(1041, softKeysHandler);
        messageReceiver.addMessageReceiver(1051, softKeysHandler);
        messageReceiver.addMessageReceiver(1061, softKeysHandler);
        messageReceiver.addMessageReceiver(1071, softKeysHandler);

        messageReceiver.addMessageReceiver(771, softKeysHandler);
        // The panel keeps the handler so that its UI actions can send requests; requestSync also
        // depends on this handler existing.
        softKeysPanel.setSoftKeysHandler(softKeysHandler);

        // xpatch setup handler & panel
        xpatchSetupHandler = new XpatchSetupHandler(this, IpPort);
        messageReceiver.addMessageReceiver(5121, xpatchSetupHandler); //Get IP Settings.
        messageReceiver.addMessageReceiver(5123, xpatchSetupHandler); //Set IP Settings.
        // The network panel sends its IP requests through this handler.
        netPanel.setXpatchSetupHandler(xpatchSetupHandler);

        // upload handler & panel
        uploadHandler = new UploadHandler(remoteForm, fileHandler, null,this, IpPort);
        messageReceiver.addMessageReceiver(131, uploadHandler);
        softKeysPanel.setUploadHandler(uploadHandler);

        // download handler & panel
        downloadHandler = new DownloadHandler(remoteForm, fileHandler, this, IpPort);
        // The upload and download handlers are each registered under one ID and both are also
        // given to the soft keys panel.
        messageReceiver.addMessageReceiver(101, downloadHandler);
        softKeysPanel.setDownloadHandler(downloadHandler);
    }

    // request sync
    public void requestSync() {
        // The loop is inclusive, so it asks for the protocol of layers 1, 2 and 3.
        for (int i = 1; i <= 3; i++) {
	    softKeysHandler.sendGetDawLayerProtocol(i);
        }

	// Each of the following requests reads the panel's current DAW layer again at the moment it is
	// sent.
	softKeysHandler.sendGetAutoModeOnScribs(softKeysPanel.getDawLayer());
	softKeysHandler.sendGetDefaultWheelMode(softKeysPanel.getDawLayer());
	softKeysHandler.sendGetTransportLockDawLayer();
	softKeysHandler.sendGetProfile();
	softKeysHandler.sendGetProfileFlipScribbleStrip(softKeysPanel.getDawLayer());
	softKeysHandler.sendGetProfileHandShake(softKeysPanel.getDawLayer());
	softKeysHandler.sendGetProfileForDawLayer(softKeysPanel.getDawLayer());

	// request current eth settings
	xpatchSetupHandler.sendGetIPSettings(0);
    }

    // get key panel
    public SoftKeysPanel getSoftKeyPanel() {
        return softKeysPanel;
    }

    // set message
    public void setMessage(String msg, boolean error) {
        remoteForm.setMessageLabel(msg, error);
    }

    // enable remote
    public void enableRemote(boolean selected, boolean online, int deskNumber) {
        // Both flags must be true; for example, selected true and online false disables the
        // remote.
        boolean enable = selected && online;

        // The send gate is updated before requestSync runs.
        setTxChangesEnabled(enable);

        // enable
        if (enable) {
            // requestSync relies on softKeysHandler and xpatchSetupHandler, which the constructor
            // creates before its first call to enableRemote.
            requestSync();
            // The version is read from the desk at index 0, whatever deskNumber is passed in.
            aboutPanel.setDeskVersion(connectionManager.getDeskId(0).getBuiltStr()); // Set desk product version.
        }

        // enable panels
        aboutPanel.setupPanel(enable);
        softKeysPanel.setupPanel(enable);
        netPanel.setupPanel(enable);
    }

    // get address
    public InetAddress getDeskAddress(int deskNum) {
        // The address is always taken from the desk at index 0, whatever deskNum is passed in.
        return connectionManager.getDeskId(0).getAddressToUse();
    }

    // remote variables
    public int getMySerial() {
        return mySerial;
    }

    // get desk serial number
    public int getDeskSerial(int deskNum) {
        // The serial is always read for desk index 0.
        return connectionManager.getDeskSerial(0);
    }

    public int getDeskNum(int deskSerial) {
        // Any serial maps to desk 0.
        return 0;
    }

    // should return true if we want to be able to change things on the desk
    // if this is false we can only load/save not send updates
    public void setTxChangesEnabled(boolean b) {
        // This setter applies no check of its own; enableRemote also writes the same field.
        txChangesEnabled = b;
    }

    public boolean getTxChangesEnabled() {
        return txChangesEnabled;
    }

    public void setHourGlassCursor() {
        remoteForm.setHourGlassCursor();
    }

    public void setNormalCursor() {
        remoteForm.setNormalCursor();
    }


    /**
     * Returns the fixed channel count of 16.
     */
    public int getNumChans() {
        return NUM_CHANS;
    }


    public void setIsKeyMapInEdit(boolean b) {
        softKeysPanel.setIsKeyMapInEdit(b);
    }

    public void updateEditKeyData(int keyIndex, int topRow, int keyType, String keyCapName, String data, int showSubs) {
        softKeysPanel.updateEditKeyData(keyIndex, topRow, keyType, keyCapName, data, showSubs);
    }

    public void clearProfileList() {
        softKeysPanel.clearProfileList();
    }

    public void refreshProfileComboBox() {
        softKeysPanel.refreshProfileComboBox();
    }

    public void setProfileListAck(int resultCode) {
        softKeysPanel.setProfileListAck(resultCode);
    }

    public void setHandShakeSelect(boolean handShakeValue) {
        softKeysPanel.setHandShakeSelect(handShakeValue);
    }

    public boolean getHandShakeSelect() {
        return softKeysPanel.getHandShakeSelect();
    }

    public void setSelectedDawLayer(int dawLayer, String profileName) {
        softKeysPanel.setSelectedDawLayer(dawLayer, profileName);
    }

    public void setBackupProfilePath(String profilePath) {
        softKeysPanel.setBackupProfilePath(profilePath);
    }

    public void setWaitForProfilePathOfBackup(boolean b) {
        softKeysPanel.setWaitForProfilePathOfBackup(b);
    }

    public void setProfileCopyComplete(int resultCode) {
        softKeysPanel.setProfileCopyComplete(resultCode);
    }

    public void setProfileDeleteComplete(int resultCode) {
        softKeysPanel.setProfileDeleteComplete(resultCode);
    }

    public void setProfileChangeAck(int resultCode) {
        softKeysPanel.setProfileChangeAck(resultCode);
    }

    public void setEditPanelType(int type) {
        softKeysPanel.setEditPanelType(type);
    }

    public void setUnSavedData(boolean unSavedData) {
        softKeysPanel.setUnSavedData(unSavedData);
    }


    public void setCCScribbleStripString(int j, String name){
	softKeysPanel.setCCScribbleStripString(j, name);
    }

    public void setTransportLayer(int dawLayerTransLock) {
	softKeysPanel.setTransportLayer(dawLayerTransLock);
    }

    public void clearDawMidiMenu() {
        softKeysPanel.clearDawMidiMenu();
    }

    public void addMidiFunctionToDawMidiMenu(int i, String userName, String keycapName) {
        softKeysPanel.addMidiFunctionToDawMidiMenu(i, userName, keycapName);
    }

    public void setMidiFunctionListLayout() {
        softKeysPanel.setMidiFunctionListLayout();
    }

    public void addToProfileList(com.tellatra.remote.common.data.ProfileItem profileItem) {
        softKeysPanel.addToProfileList(profileItem);
    }

    public void setSoftKeySet(String keyMapName) {
        softKeysPanel.setSoftKeySet(keyMapName);
    }

    public void setDawLayer(int dawLayer) {
        softKeysPanel.setDawLayer(dawLayer);
    }

    public int getDawLayer() {
        return softKeysPanel.getDawLayer();
    }

    public void setProtocolForDawLayer( int dawLayer, int protocol ){
	softKeysPanel.setProtocolForDawLayer( dawLayer, protocol );
    }

    public void cmdErrorDialogBox(String event, String replyString) {
	softKeysPanel.cmdErrorDialogBox(event, replyString);
    }

    public void setFlipScribbleSelect(boolean flipValue) {
	softKeysPanel.setFlipScribbleSelect(flipValue);
    }

    public boolean getFlipScribbleSelect() {
	return softKeysPanel.getFlipScribbleSelect();
    }


    public void setAutoModeOnScribs(boolean state) {
	softKeysPanel.setAutoModeOnScribs(state);
    }

    public boolean getAutoModeOnScribs() {
	return softKeysPanel.getAutoModeOnScribs();
    }

    public void setDefaultWheelMode(int mode) {
	softKeysPanel.setDefaultWheelMode(mode);
    }

    public int getDefaultWheelMode() {
	return softKeysPanel.getDefaultWheelMode();
    }


    /**
     * The deskNum argument is dropped; the other values go to the network panel unchanged.
     */
    public void setIPSettings(boolean useDHCP, int ipAddr, int subnet, int gateway, boolean DHCPFailed, int deskNum) {
        netPanel.setIPSettings(useDHCP, ipAddr, subnet, gateway, DHCPFailed);
    }

    public boolean dhcpCanFail(int deskNum) {
	// Always returns false, whatever deskNum is passed in.
	return false;
    }

    // main
    public static void main(String[] args) {
        // The constructor finishes by showing the window, so listening starts only after the UI is
        // visible and still disabled.
        NucleusRemote remote = new NucleusRemote();
        remote.listenToDesk();
    }
}
