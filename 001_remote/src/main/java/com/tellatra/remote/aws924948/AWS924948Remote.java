/*
 * Builds and runs a desktop remote for a mixing desk. The constructor sets the Swing look and feel
 * and creates a tabbed form of panels. It then registers protocol handlers with a MessageReceiver
 * under numeric message types and gives each handler to the panel that uses it. Handlers call back
 * into this class to update panels and the projects tree, and panels reach the desk through those
 * handlers. Outgoing sync requests only go out while txChangesEnabled is true, which enableRemote
 * sets once a link is up. A background consumer thread drains requestFileDataQueue, which
 * sendRequestTitleDetails fills.
 */
package com.tellatra.remote.aws924948;

import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.data.MixFileId;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.data.RequestFileDataConsumer;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.ExtNamesHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.MixPassesHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.TRHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.panels.MixesPanel;
import com.tellatra.remote.common.panels.TRPanel;
import com.tellatra.remote.common.util.LineUtil;
import com.tellatra.remote.matrix.panel.projects.ProjectJTreeNode;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AWS924948Remote extends Remote {

    /**
     * The three product-name strings go to the ConnectionManager, and productName also goes into
     * the window title and the about panel.
     */
    private final String productName = "AWS924-948";
    private final String altProductName = "AWS924-948";
    private final String titleProductName = "AWS924-948";
    private final String faqUrl = "http://www.vendor.example/support/consoles/aws/faq.asp";
    private final String downloadUrl = "http://update.vendor.example/update/public/identify.jsp?destination=downloadrelease.jsp";
    private final String registrationUrl = "http://update.vendor.example/update/public/newuser.jsp";
    private final String overHeadImage = "/AWS924-948_overhead_1_a.png";

    private final String version = "V1.0/13";

    /**
     * Count of ordinary channels only; requestSync adds OFFSET_FOR_MASTER_FADERS, so channel names
     * are requested for 1 to 50.
     */
    private final int NUM_CHANS = 48;
    private final int OFFSET_FOR_MASTER_FADERS = 2;
    /**
     * The same port number is passed to the ConnectionManager, the MessageReceiver and every
     * handler built in addHandlers.
     */
    private final int IpPort = 50081;

    /**
     * These two colours are applied to the tree's hash lines and text background in
     * setupLookandFeel.
     */
    private final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
    private final Color LIST_FILL = new Color(247, 247, 247);

    private AWS924948RemoteForm remoteForm;
    private ProjectsPanel projectsTreePanel;
    private MixesPanel mixesPanel;
    private TRPanel trPanel;
    private com.tellatra.remote.common.panels.ChanNamesPanel chanNamesPanel;
    private com.tellatra.remote.common.panels.ExtNamesPanel extNamesPanel;
    private com.tellatra.remote.common.panels.AboutPanel aboutPanel;

    private ConnectionManager connectionManager;
    /**
     * Random per-run identity returned by getMySerial; any int can result, including zero or a
     * negative value.
     */
    private int mySerial = 0;
    private MessageReceiver messageReceiver;
    private MixPassesHandler mixPassesHandler;
    private TRHandler trHandler;
    private ExtNamesHandler extNamesHandler;
    private ChanSettingsHandler chanSettingsHandler;

    private ProjectsHandler projectsHandler;
    private FileHandler fileHandler;
    private UploadHandler uploadHandler;
    private DownloadHandler downloadHandler;
    private ProjectJTreeNode projectRootNode;
    private String pathToSelectedProjectTitle;
    /**
     * Gate checked by requestSync; it stays false until enableRemote is called with both flags
     * true.
     */
    private boolean txChangesEnabled = false;
    /**
     * Unbounded queue shared between callers of sendRequestTitleDetails and the consumer thread
     * started in the constructor.
     */
    private LinkedBlockingQueue<RequestFileDataActioner> requestFileDataQueue = new LinkedBlockingQueue<RequestFileDataActioner>();

    public AWS924948Remote() {
        // Seeding from the current time in milliseconds gives a different serial on each run
        // unless two runs start in the same millisecond.
        mySerial = new Random(new GregorianCalendar().getTimeInMillis()).nextInt();
        System.out.println("My serial = "+mySerial);
        // Must be created before buildGUI, because the form and the MessageReceiver both take this
        // instance.
        connectionManager = new ConnectionManager(this, IpPort, productName, altProductName, titleProductName, false, false, 1, AWS924948Remote.class, 10);
        // Runs before any frame exists, since default decoration settings only affect frames and
        // dialogs created afterwards.
        setupLookandFeel();
        buildGUI();
        // Must follow buildGUI, because handlers are attached to panels that buildGUI creates.
        addHandlers();

        // The root node needs projectsTreePanel, so it can only be built after buildGUI;
        // setAllowRestore is applied before the node wraps the FileId.
        FileId fileId = new FileId("Projects", "projects", "", "Projects", true, "", "", 0,1);
        fileId.setAllowRestore(true);
        projectRootNode = new ProjectJTreeNode(fileId);
        projectsTreePanel.setProjectsTreeModel(new DefaultTreeModel(projectRootNode));

        // Started once and runs alongside the GUI, taking RequestFileDataActioner items in the
        // order they were queued.
        RequestFileDataConsumer requestFileDataConsumer = new RequestFileDataConsumer(requestFileDataQueue);
        new Thread(requestFileDataConsumer).start();

        // Closing the main window ends the whole JVM, including the consumer thread and the
        // listener thread.
        remoteForm.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        // Starts with every panel disabled and the disk-free display cleared until the connection
        // side reports a desk.
        enableRemote(false, false, 0);
        setMessage("Searching...", true);
        remoteForm.setVisible(true);
    }

    /**
     * main calls this on its own thread after construction; whatever string listen returns is
     * shown in the message label flagged as an error.
     */
    private void listenToDesk() {
        String msg = messageReceiver.listen();
        setMessage(msg, true);
    }

    private void setupLookandFeel() {
        try {

            // If loading this look and feel throws, the catch below only prints the trace, so the
            // Swing default stays in use and startup continues.
            UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
            LiquidLookAndFeel.setStipples(false);
            // On any OS whose name does not contain "windows", the alternative window decorations
            // are switched on.
            if (!(System.getProperty("os.name").toLowerCase().contains("windows"))) {
                LiquidLookAndFeel.setLiquidDecorations(true, "mac");
            }

            Color selectedBackground = new Color(62, 62, 62);
            Color selectedForeground = new Color(252, 251, 251);
            UIManager.put("Tree.selectionBackground", selectedBackground);
            UIManager.put("Tree.selectionForeground", selectedForeground);
            UIManager.put("Tree.selectionBorderColor", new Color(134, 171, 198));
            UIManager.put("Tree.textBackground", LIST_FILL);
            UIManager.put("Tree.hash", LIST_BORDER_COLOR);

            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildGUI() {
        remoteForm = new AWS924948RemoteForm(this, connectionManager);
        remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote " + version);
        // Centres the form on the screen; for a 1920-pixel-wide screen and an 800-pixel-wide form,
        // x = (1920 - 800) / 2 = 560.
        remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - remoteForm.getWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - remoteForm.getHeight()) / 2);


        projectsTreePanel = new ProjectsPanel(remoteForm, this);
        mixesPanel = new com.tellatra.remote.common.panels.MixesPanel(this, remoteForm);
        trPanel = new com.tellatra.remote.common.panels.TRPanel(this, remoteForm, false, false);
        chanNamesPanel = new com.tellatra.remote.common.panels.ChanNamesPanel(this, remoteForm);
        extNamesPanel = new com.tellatra.remote.common.panels.ExtNamesPanel();
        aboutPanel = new com.tellatra.remote.common.panels.AboutPanel(this, productName, faqUrl, downloadUrl, registrationUrl, overHeadImage, version,false);


        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Tabs have empty titles and show only an image, and the order of these calls fixes the
        // tab order from projects through about.
        remoteForm.addTab("", projectsTreePanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/projects_text.png"))));
        remoteForm.addTab("", mixesPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/mixes_text.png"))));
        remoteForm.addTab("", trPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/total_recall_text.png"))));
        remoteForm.addTab("", chanNamesPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/channels_text.png"))));
        remoteForm.addTab("", extNamesPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/ext_text.png"))));
        remoteForm.addTab("", aboutPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/about_text.png"))));

    }

    private void addHandlers() {
        // Incoming packets are routed by the integer message type passed to each
        // addMessageReceiver call below; one handler may own several types.
        messageReceiver = new MessageReceiver(this, IpPort, connectionManager);


        // Created first because the projects, upload and download handlers all take it in their
        // constructors, and four panels share this one instance.
        fileHandler = new FileHandler(this, IpPort);
        messageReceiver.addMessageReceiver(111, fileHandler);
        messageReceiver.addMessageReceiver(121, fileHandler);
        trPanel.setFileHandler(fileHandler);
        projectsTreePanel.setFileHandler(fileHandler);
        mixesPanel.setFileHandler(fileHandler);
        aboutPanel.setFileHandler(fileHandler);

        // Must exist before the upload handler, which is given it as a constructor argument.
        projectsHandler = new ProjectsHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(11, projectsHandler);
        messageReceiver.addMessageReceiver(61, projectsHandler);
        messageReceiver.addMessageReceiver(190, projectsHandler);
        messageReceiver.addMessageReceiver(72, projectsHandler);
        messageReceiver.addMessageReceiver(241, projectsHandler);
        messageReceiver.addMessageReceiver(231, projectsHandler);
        projectsTreePanel.setProjectsHandler(projectsHandler);

        chanSettingsHandler = new ChanSettingsHandler(this, IpPort,false);
        messageReceiver.addMessageReceiver(21, chanSettingsHandler);
        messageReceiver.addMessageReceiver(32, chanSettingsHandler);
        messageReceiver.addMessageReceiver(35, chanSettingsHandler);
        messageReceiver.addMessageReceiver(29, chanSettingsHandler);
        chanNamesPanel.setChanSettingsHandler(chanSettingsHandler);

        mixPassesHandler = new MixPassesHandler(this, IpPort);
        messageReceiver.addMessageReceiver(63, mixPassesHandler);

        trHandler = new TRHandler(this, IpPort, false);
        messageReceiver.addMessageReceiver(65, trHandler);
        trPanel.setTrHandler(trHandler);

        extNamesHandler = new ExtNamesHandler(this, IpPort);
        messageReceiver.addMessageReceiver(51, extNamesHandler);
        extNamesPanel.setExtNamesHandler(extNamesHandler);

        uploadHandler = new UploadHandler(remoteForm, fileHandler, projectsHandler, this, IpPort);
        messageReceiver.addMessageReceiver(131, uploadHandler);
        projectsTreePanel.setUploadHandler(uploadHandler);

        downloadHandler = new DownloadHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(101, downloadHandler);
        projectsTreePanel.setDownloadHandler(downloadHandler);

    }

    public void requestSync() {
        // Does nothing while changes are disabled, so calling it before a link is up sends no
        // packets.
        if (txChangesEnabled) {
            projectsHandler.sendGetProjectNameAndTitlePacket();
            // The directory listing is requested for "/" followed by the root FileId's name, with
            // 1 as the second argument.
            projectsHandler.sendGetDirectoryListPacket("/" + ((FileId) projectRootNode.getUserObject()).getName(), 1);
            mixPassesHandler.sendGetMixPassesListPacket();
            trHandler.sendGetTRListPacket();
            // Requests channel names and images for the range 1 to NUM_CHANS +
            // OFFSET_FOR_MASTER_FADERS, so the master faders are included after the 48 channels.
            chanSettingsHandler.sendGetChanNamesAndImagesPacket(1, NUM_CHANS + OFFSET_FOR_MASTER_FADERS);
            extNamesHandler.sendGetExtNamesPacket();
            chanNamesPanel.enableStereoChannels();
        }
    }

    public boolean hasDirTree() {
        return true;
    }

    public void cmdErrorDialogBox(String event, String msg) {
        com.tellatra.remote.common.dialogs.ErrorDialog errorDialog = new com.tellatra.remote.common.dialogs.ErrorDialog(remoteForm, true, event, msg);
        errorDialog.setVisible(true);
        errorDialog = null;
    }

    public void setMessage(String msg, boolean error) {
        remoteForm.setMessageLabel(msg, error);
    }

    public void enableRemote(boolean enable, boolean conlinkEnable, int deskNum) {
        // The remote counts as enabled only when both flags are true; deskNum is never read.
        enable = enable && conlinkEnable;
        // The flag is set before requestSync because requestSync checks it and would otherwise
        // send nothing.
        setTxChangesEnabled(enable);
        if (enable) {
            requestSync();
            // Always reads the version of desk 0 from the ConnectionManager.
            aboutPanel.setDeskVersion(connectionManager.getDeskId(0).getBuiltStr());
        }

        // Every panel is updated on both enable and disable, so the tabs always match the link
        // state.
        projectsTreePanel.setupPanel(enable);
        mixesPanel.setupPanel(enable);
        trPanel.setupPanel(enable);
        chanNamesPanel.setupPanel(enable);
        extNamesPanel.setupPanel(enable);
        aboutPanel.setupPanel(enable);
        // On disable the disk-free display is cleared with an empty string flagged as an error.
        if (!enable) {
            setDiskFree("", true);
        }
    }


    /**
     * The deskNum argument is ignored, so every caller gets desk 0's address.
     */
    public InetAddress getDeskAddress(int deskNum) {
        return connectionManager.getDeskId(0).getAddressToUse();
    }

    public int getMySerial() {
        return mySerial;
    }

    public int getDeskSerial(int deskNum) {
        return connectionManager.getDeskSerial(0);
    }

    /**
     * Any device serial maps to desk 0, matching the single-desk lookups above.
     */
    public int getDeskNum(int deviceSerialNumber) {
        return 0;
    }

    public void setTxChangesEnabled(boolean enable) {
        txChangesEnabled = enable;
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

    public String getPathToSelectedProjectTitle() {
        return pathToSelectedProjectTitle;
    }

    public void sendRequestTitleDetails() {
        try {
            // Hands the actioner to the consumer thread; because the queue is unbounded, put does
            // not wait for space, and an interrupt is only printed.
            requestFileDataQueue.put(projectsTreePanel.CreateSetTitleDetails());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public ProjectJTreeNode getProjectRootNode() {
        return projectRootNode;
    }

    public void insetNodeIntoProjectsTree(DefaultMutableTreeNode node, DefaultMutableTreeNode parentNode) {
        // Appends as the last child, at index getChildCount(), and goes through the model so that
        // tree listeners are notified.
        projectsTreePanel.getProjectsTreeModel().insertNodeInto(node, parentNode, parentNode.getChildCount());
    }

    public void removeNodeFromProjectsTree(DefaultMutableTreeNode node) {
        projectsTreePanel.getProjectsTreeModel().removeNodeFromParent(node);
    }

    public void reloadProjectsTree(DefaultMutableTreeNode parentNode) {
        projectsTreePanel.getProjectsTreeModel().reload(parentNode);
    }

    public void setExtName(int ext, int extNum, String name) {
        extNamesPanel.setExtName(ext, extNum, name);
    }

    public void setMixListAndPath(boolean append, Vector<MixFileId> mixList, String mixesPath) {
        mixesPanel.setListAndPath(append, mixList, mixesPath);
    }

    public void setTRListAndPath(boolean append, Vector<TRFileId> trList, String trPath) {
        trPanel.setListAndPath(append, trList, trPath);
    }

    public void setSelectedTRIndex(int index) {
        trPanel.setSelectedTRIndex(index);
    }

    public void updateTRButtons(boolean enable) {
        trPanel.updateTRButtons(enable);
    }

    public void setDiskFree(String free, boolean error) {
        remoteForm.setDiskFree(free, error);
    }

    public void setProjectDetails(String projectName, String projectInfo, String titleName, String titleInfo) {
        // For project "Song" and title "Take1" this gives "/projects/Song/Take1", which
        // getPathToSelectedProjectTitle returns later.
        pathToSelectedProjectTitle = "/projects/" + projectName + "/" + titleName;
        remoteForm.setCurProj("Project:", LineUtil.makeName("Project", projectName, projectInfo));
        remoteForm.setCurTitle("Title:", LineUtil.makeName("Title", titleName, titleInfo));
        projectsTreePanel.setFields(projectName, projectInfo, titleName, titleInfo);
        // Queues a title-details request each time the project details change.
        sendRequestTitleDetails();
    }

    public void setArchiveDone(boolean archiveDone) {
    }

    public int getNumChans() {
        return NUM_CHANS;
    }

    public void setChanName(int ch, String name) {
        chanNamesPanel.setChanName(ch, name);
    }

    public String getChanName(int ch) {
        return chanNamesPanel.getChanName(ch);
    }

    public int getOffsetForMasterFaders() {
        return OFFSET_FOR_MASTER_FADERS;
    }

    public void setChanStereo(int ch, int stereoType) {
        chanNamesPanel.setChanStereo(ch, stereoType);
    }

    /**
     * Builds the whole remote and then passes control to listenToDesk.
     */
    public static void main(String args[]) {

        AWS924948Remote remote = new AWS924948Remote();
        remote.listenToDesk();
    }


}
