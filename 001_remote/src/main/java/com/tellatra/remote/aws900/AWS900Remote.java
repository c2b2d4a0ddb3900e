/*
 * Builds and runs a Swing remote-control window for a single AWS900 desk and routes the desk's
 * replies into its tabs. The constructor creates the connection manager first, then the look and
 * feel, the form with six tabs, and the message handlers, registering each handler with the
 * message receiver under numeric message ids. A background consumer thread drains a shared queue
 * of file-data requests. The txChangesEnabled flag, set by enableRemote, decides whether
 * requestSync sends anything to the desk. The panels call back through the Remote overrides, which
 * mostly forward to a panel or the form, and main then hands the main thread to the receiver's
 * listen call.
 */
package com.tellatra.remote.aws900;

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
import com.tellatra.remote.common.panels.AboutPanel;
import com.tellatra.remote.common.panels.ChanNamesPanel;
import com.tellatra.remote.common.panels.ExtNamesPanel;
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

public class AWS900Remote extends Remote {

    private final String productName = "AWS900";
    private final String altProductName = "AWS900+";
    private final String faqUrl = "http://www.console-maker.example/support/consoles/AWS900+/faq.asp";
    private final String downloadUrl = "http://update.console-maker.example/update/public/identify.jsp?destination=downloadrelease.jsp";
    private final String registrationUrl = "http://update.console-maker.example/update/public/newuser.jsp";
    private final String overHeadImage = "/AWS900_overhead_1_a.png";
    private final String version = "V1.1/4";
    /**
     * Returned by getNumChans, so it sets the channel count the shared panels and handlers work
     * with.
     */
    private final int NUM_CHANS  = 48;
    private final int OFFSET_FOR_MASTER_FADERS  = 2;

    private final int IpPort = 50081;

    private AWS900RemoteForm remoteForm;

    private ProjectsPanel projectsPanel;
    private MixesPanel mixesPanel;
    private TRPanel trPanel;
    private ChanNamesPanel chanNamesPanel;
    private ExtNamesPanel extNamesPanel;
    private AboutPanel aboutPanel;

    private MessageReceiver messageReceiver;

    private MixPassesHandler mixPassesHandler;
    private TRHandler trHandler;
    private ExtNamesHandler extNamesHandler;
    private ChanSettingsHandler chanSettingsHandler;
    private ProjectsHandler projectsHandler;
    private FileHandler fileHandler;
    private UploadHandler uploadHandler;
    private DownloadHandler downloadHandler;
    private DefaultMutableTreeNode projectRootNode;
    private String pathToSelectedProjectTitle;

    /**
     * Set once in the constructor from a time-seeded Random, so it can be any int, including
     * negative, and differs between runs.
     */
    private int mySerial = 0;

    private final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
    private final  Color LIST_FILL = new Color(247, 247, 247);

    /**
     * Starts false, so nothing is sent to the desk until enableRemote sees a desk that is both
     * selected and online.
     */
    private boolean txChangesEnabled = false;
    /**
     * Unbounded queue shared with the RequestFileDataConsumer thread started in the constructor;
     * sendRequestTitleDetails is the producer here.
     */
    private LinkedBlockingQueue<RequestFileDataActioner> requestFileDataQueue = new LinkedBlockingQueue<RequestFileDataActioner>();

    private ConnectionManager connectionManager;


    public AWS900Remote(){
        mySerial = new Random(new GregorianCalendar().getTimeInMillis()).nextInt();
        System.out.println("My serial = " + mySerial);
        // Must be built before buildGUI, because the form receives this connection manager as a
        // constructor argument.
        connectionManager = new ConnectionManager(this, IpPort, "AWS900", "AWS900", "AWS900+", false, false, 1, AWS900Remote.class, 10);

        // Look and feel is set before any Swing component is created, so the form and panels pick
        // up the UIManager colours and decorations set there.
        setupLookandFeel();
        buildGUI();
        // Runs after buildGUI because it hands the new handlers to panels that must already exist.
        addHandlers();

        FileId fileId = new FileId("Projects", "projects", "", "Projects", true, "", "", 0, 1);
        fileId.setAllowRestore(true);
        // Root of the projects tree; requestSync builds its directory-list path from this node's
        // FileId name.
        projectRootNode = new ProjectJTreeNode(fileId);

        RequestFileDataConsumer requestFileDataConsumer =  new RequestFileDataConsumer(requestFileDataQueue);
        // The consumer runs on its own thread and takes queued requests, so callers of
        // sendRequestTitleDetails return without waiting for the desk.
        new Thread(requestFileDataConsumer).start();

        remoteForm.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                                    // Closing the window ends the whole JVM, which also stops the
                                    // consumer thread and the listen loop on the main thread.
                                    System.exit(0);
                         }
               });

        // Starts with every panel disabled and the disk-free display cleared; the connection
        // manager is expected to call enableRemote again once a desk is found.
        enableRemote(false, false, 0);
        setMessage("Searching...", true);
        remoteForm.setVisible(true);
    }


    private void listenToDesk(){
            // Whatever string listen returns is shown in the form as an error message.
            String s = messageReceiver.listen();
            setMessage(s, true);
    }

    private void setupLookandFeel(){
            try {
                    // Turn on Liquid LookandFeel
                    javax.swing.UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
                    LiquidLookAndFeel.setStipples(false);
                    // Non-Windows systems get the mac-style window decorations; on Windows the
                    // look and feel's default decorations stay.
                    if(!System.getProperty("os.name").toLowerCase().contains("windows")){
                            LiquidLookAndFeel.setLiquidDecorations(true, "mac");
                    }

                    java.awt.Color selectedBackground = new java.awt.Color(62, 62, 62);
                    java.awt.Color selectedForeground = new java.awt.Color(252, 251, 251);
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

    private void buildGUI(){
            remoteForm = new AWS900RemoteForm(this, connectionManager);
            remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote " + version);
            // Centres the form on screen; for a 1920-pixel-wide screen and an 800-pixel-wide form,
            // x is (1920 - 800) / 2 = 560.
            remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width-remoteForm.getWidth())/2,(Toolkit.getDefaultToolkit().getScreenSize().height-remoteForm.getHeight())/2);

            projectsPanel = new ProjectsPanel(this, remoteForm);
            mixesPanel = new MixesPanel(this, remoteForm);
            trPanel = new TRPanel(this, remoteForm, false, false);
            chanNamesPanel = new ChanNamesPanel(this, remoteForm);
            extNamesPanel = new ExtNamesPanel();
            aboutPanel = new AboutPanel(this, productName, faqUrl, downloadUrl, registrationUrl, overHeadImage, version, false);

            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Tab titles are empty; each tab is identified only by its image, loaded from the
            // classpath root.
            remoteForm.addTab("", projectsPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/projects_text.png"))));
            remoteForm.addTab("", mixesPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/mixes_text.png"))));
            remoteForm.addTab("", trPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/total_recall_text.png"))));
            remoteForm.addTab("", chanNamesPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/channels_text.png"))));
            remoteForm.addTab("", extNamesPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/ext_text.png"))));
            remoteForm.addTab("", aboutPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/about_text.png"))));
    }

    private void addHandlers(){
        // Each addMessageReceiver call below maps one incoming message id to the handler that
        // decodes it; one handler can own several ids.
        messageReceiver = new MessageReceiver(this, IpPort, connectionManager);
        // The file handler is created first because the projects, upload and download handlers
        // below take it as a constructor argument, and four panels share it.
        fileHandler = new FileHandler(this, IpPort);
        messageReceiver.addMessageReceiver(111, fileHandler);
        messageReceiver.addMessageReceiver(121, fileHandler);
        trPanel.setFileHandler(fileHandler);
        projectsPanel.setFileHandler(fileHandler);
        mixesPanel.setFileHandler(fileHandler);
        aboutPanel.setFileHandler(fileHandler);

        projectsHandler = new ProjectsHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(11, projectsHandler);
        messageReceiver.addMessageReceiver(61, projectsHandler);
        messageReceiver.addMessageReceiver(190, projectsHandler);
        messageReceiver.addMessageReceiver(72, projectsHandler);
        messageReceiver.addMessageReceiver(201, projectsHandler);
        projectsPanel.setProjectsHandler(projectsHandler);

        chanSettingsHandler = new ChanSettingsHandler(this, IpPort, false);
        messageReceiver.addMessageReceiver(21, chanSettingsHandler);
        messageReceiver.addMessageReceiver(32, chanSettingsHandler);
        messageReceiver.addMessageReceiver(35, chanSettingsHandler);
        messageReceiver.addMessageReceiver(29, chanSettingsHandler);
        chanNamesPanel.setChanSettingsHandler(chanSettingsHandler);

        mixPassesHandler = new MixPassesHandler(this,  IpPort);
        messageReceiver.addMessageReceiver(63, mixPassesHandler);

        trHandler = new TRHandler(this,  IpPort, false);
        messageReceiver.addMessageReceiver(65, trHandler);
        trPanel.setTrHandler(trHandler);

        extNamesHandler = new ExtNamesHandler(this,  IpPort);
        messageReceiver.addMessageReceiver(51, extNamesHandler);
        extNamesPanel.setExtNamesHandler(extNamesHandler);

        // Needs projectsHandler, so it must be created after it.
        uploadHandler = new UploadHandler(remoteForm, fileHandler, projectsHandler, this, IpPort);
        messageReceiver.addMessageReceiver(131, uploadHandler);
        projectsPanel.setUploadHandler(uploadHandler);

        downloadHandler = new DownloadHandler(remoteForm, fileHandler,  this, IpPort);
        messageReceiver.addMessageReceiver(101, downloadHandler);
        projectsPanel.setDownloadHandler(downloadHandler);
    }

    public void requestSync(){
        // Does nothing while changes are disabled, so calling it before a desk is online sends no
        // packets.
        if(txChangesEnabled){
            projectsHandler.sendGetProjectNameAndTitlePacket();
            projectsHandler.sendGetDirectoryListPacket("/"+((FileId) projectRootNode.getUserObject()).getName(), 1);
            mixPassesHandler.sendGetMixPassesListPacket();
            trHandler.sendGetTRListPacket();
            // Asks for channel entries 1 to 50; the range is fixed here and is not derived from
            // NUM_CHANS.
            chanSettingsHandler.sendGetChanNamesAndImagesPacket(1, 50);
            chanNamesPanel.enableStereoChannels();
            extNamesHandler.sendGetExtNamesPacket();
        }
    }

    @Override
    public void setMessage(String msg, boolean error) {
        remoteForm.setMessageLabel(msg, error);
    }

    @Override
    public void enableRemote(boolean selected, boolean online, int deskNumber) {
       // Both conditions are needed; a desk that is online but not selected leaves the remote
       // disabled.
       boolean enable = selected && online;
       // The flag is set before requestSync, which checks it; in the other order the first sync
       // after going online would send nothing.
       setTxChangesEnabled(enable);

       if(enable){
           requestSync();
           // The desk version shown in the About tab is always read from desk 0.
           aboutPanel.setDeskVersion(connectionManager.getDeskId(0).getBuiltStr());
       }
       projectsPanel.setupPanel(enable);
       mixesPanel.setupPanel(enable);
       trPanel.setupPanel(enable);
       chanNamesPanel.setupPanel(enable);
       extNamesPanel.setupPanel(enable);
       aboutPanel.setupPanel(enable);

        if(!enable){
            // On disable the disk-free field is cleared with an empty string flagged as an error.
            setDiskFree("", true);
        }
    }

    @Override
    public InetAddress getDeskAddress(int deskNum) {
        // Only one desk is addressed, so deskNum is not used and desk 0's address is returned.
        return connectionManager.getDeskId(0).getAddressToUse();
    }

    @Override
    public int getMySerial() {
        return mySerial;
    }

    @Override
    public int getDeskSerial(int deskNum) {
        // As with getDeskAddress, the serial comes from desk 0 whatever deskNum is passed.
        return connectionManager.getDeskSerial(0);
    }

    @Override
    public int getDeskNum(int deskSerial) {
        // Every desk serial maps to desk number 0 here.
        return 0;
    }

    @Override
    public void setTxChangesEnabled(boolean b) {
        txChangesEnabled = b;
    }

    @Override
    public boolean getTxChangesEnabled() {
        return txChangesEnabled;
    }

    @Override
    public void setHourGlassCursor() {
        remoteForm.setHourGlassCursor();
    }

    @Override
    public void setNormalCursor() {
        remoteForm.setNormalCursor();
    }

    @Override
    public String getPathToSelectedProjectTitle() {
        return pathToSelectedProjectTitle;
    }

    @Override
    public void sendRequestTitleDetails() {
        try {
            // Adds the panel's title-details request for the consumer thread; on interruption the
            // request is dropped after printing the trace.
            requestFileDataQueue.put(projectsPanel.CreateSetTitleDetails());
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public DefaultMutableTreeNode getProjectRootNode() {
        return projectRootNode;
    }

    @Override
    public void insetNodeIntoProjectsTree(final DefaultMutableTreeNode node, final DefaultMutableTreeNode parentNode) {
        System.out.println("AWS900Remote, insetNodeIntoProjectsTree DOES NOTHING");
    }

    @Override
    public void removeNodeFromProjectsTree(final DefaultMutableTreeNode node) {
        System.out.println("AWS900Remote, removeNodeFromProjectsTree DOES NOTHING");
    }

    @Override
    public void reloadProjectsTree(final DefaultMutableTreeNode parentNode){
        System.out.println("AWS900Remote, reloadProjectsTree DOES NOTHING");
    }

    /** The 201 reply's error text (new project refused), shown as AWS924948Remote shows its errors. */
    @Override
    public void cmdErrorDialogBox(String event, String msg) {
        new com.tellatra.remote.common.dialogs.ErrorDialog(remoteForm, true, event, msg).setVisible(true);
    }

    @Override
    public boolean hasDirTree() {
        // Returning false tells shared code that this remote has no directory tree.
        return false;
    }

    @Override
    public void setExtName(int ext, int num, String extName) {
        extNamesPanel.setExtName(ext, num, extName);
    }

    @Override
    public void setMixListAndPath(boolean append, Vector<MixFileId> ids, String dirPath) {
        mixesPanel.setListAndPath(append, ids, dirPath);
    }

    @Override
    public void setTRListAndPath(boolean append, Vector<TRFileId> ids, String dirPath){
        trPanel.setListAndPath(append, ids, dirPath);
    }

    @Override
    public void setSelectedTRIndex(int i) {
        trPanel.setSelectedTRIndex(i);
    }

    @Override
    public void updateTRButtons(boolean trEnabled) {
        trPanel.updateTRButtons(trEnabled);
    }

    @Override
    public void setDiskFree(String free, boolean error) {
        remoteForm.setDiskFree(free, error);
    }

    @Override
    public void setProjectDetails(String projectName, String projectInfo, String titleName, String titleInfo){
        // Builds the path from the names only; for project "Demo" and title "Mix1" it becomes
        // "/projects/Demo/Mix1", which getPathToSelectedProjectTitle then returns.
        pathToSelectedProjectTitle = "/projects/"+projectName+"/"+titleName;
        remoteForm.setCurProj("Project:", LineUtil.makeName("Project", projectName, projectInfo));
        remoteForm.setCurTitle("Title:", LineUtil.makeName("Title", titleName, titleInfo));
        projectsPanel.setFields(projectName, projectInfo, titleName, titleInfo);
        // Queuing the title-details request last means the path set above is already in place when
        // the consumer thread handles it.
        sendRequestTitleDetails();
    }

    @Override
    public void setArchiveDone(boolean archiveDone){
        projectsPanel.setArchiveDone(archiveDone);
    }

    @Override
    public int getNumChans(){
        return NUM_CHANS;
    }

    @Override
    public void setChanName(int chan, String chanName) {
        chanNamesPanel.setChanName(chan, chanName);
    }

    @Override
    public String getChanName(int chan) {
        return chanNamesPanel.getChanName(chan);
    }

    @Override
    public void setChanStereo(int chan, int stereo) {
        chanNamesPanel.setChanStereo(chan, stereo);
    }

    @Override
    public int getOffsetForMasterFaders() {
        // Returned to shared code that offsets channel numbers past the master faders.
        return OFFSET_FOR_MASTER_FADERS;
    }

    
    public static void main(String[] args) {
            final AWS900Remote remote = new AWS900Remote();
            // After the constructor has shown the window, the main thread is given to the message
            // receiver.
            remote.listenToDesk();
    }
}
