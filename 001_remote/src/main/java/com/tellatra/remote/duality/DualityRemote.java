/*
 * Builds and runs a desktop remote client for a single 96-channel console. The constructor creates
 * the connection manager, then the tabbed window and its panels, then the packet handlers; each
 * handler is registered with the message receiver under numeric message codes and wired into the
 * panels that use it. The overridden Remote methods either route incoming data to the right panel
 * or queue request actioners for a separate consumer thread. Enabling the remote turns on sending,
 * asks the desk for a full resync and refreshes every panel, and main finally hands its thread to
 * the message receiver.
 */
package com.tellatra.remote.duality;

import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.data.IconId;
import com.tellatra.remote.common.data.MixFileId;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.data.RequestFileDataConsumer;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.ExtNamesHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.ImageLibHandler;
import com.tellatra.remote.common.handlers.MixPassesHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.TRHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.panels.AboutPanel;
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
import javax.swing.tree.DefaultTreeModel;

public class DualityRemote extends Remote {

    // constants ...
    private final String productName = "Duality";
    private final String faqUrl      = "http://www.console-maker.example/support/consoles/duality/faq.asp";
    private final String downloadUrl = "http://web.console-maker.example/update/identify.jsp?destination=downloadrelease.jsp";
    private final String registrationUrl = "http://web.console-maker.example/update/newuser.jsp";
    private final String overHeadImage = "/Duality_overhead_1_a.png";
    private final String version     = "V1.6/2";   // this is the remote client version

    /**
     * Total channel count returned by getNumChans; it matches the four channel-name panels of 24
     * channels each.
     */
    private final int NUM_CHANS = 96;
    /**
     * Port given to the connection manager, the message receiver and every handler, so all desk
     * traffic uses the same port number.
     */
    private final int IpPort      = 50081;

    private final Color LIST_BORDER_COLOR = new Color(0xC2C0C1);
    private final Color LIST_FILL = new Color(0xF7F7F7);



    // Main GUI Form
    private DualityRemoteForm remoteForm;
    private ProjectsPanel projectsTreePanel;
    private MixesPanel mixesPanel;
    private TRPanel trPanel;
    /**
     * Each channel-name panel covers a block of 24 channels starting at 1, 25, 49 or 73;
     * setChanName, getChanName and setChanImage pick the panel by channel number.
     */
    private ChanNamesPanel chanNamesPanel1To24;
    private ChanNamesPanel chanNamesPanel25To48;
    private ChanNamesPanel chanNamesPanel49To72;
    private ChanNamesPanel chanNamesPanel73To96;
    private ExtNamesPanel extNamesPanel;
    private AboutPanel aboutPanel;
    private MessageReceiver messageReceiver;
    private MixPassesHandler mixPassesHandler;
    private TRHandler trHandler;
    private ExtNamesHandler extNamesHandler;
    private ChanSettingsHandler chanSettingsHandler;
    private ImageLibHandler imageLibHandler;
    private ProjectsHandler projectsHandler;
    private UploadHandler uploadHandler;
    private DownloadHandler downloadHandler;
    private FileHandler fileHandler;

    /**
     * Virtual root of the projects tree, created in the constructor; requestSync asks for the desk
     * directory named by its file id.
     */
    private ProjectJTreeNode projectRootNode;

    /**
     * Built by setProjectDetails as /projects/<project>/<title>, and null until the first call.
     */
    private String pathToSelectedProjectTitle;
    /**
     * Random serial for this run, returned by getMySerial.
     */
    private int mySerial = 0;
    /**
     * Gates requestSync: while false, nothing is sent. Set through enableRemote.
     */
    private boolean txChangesEnabled = false;

    /**
     * Filled by sendRequestTitleDetails and setChanImage and handed to the consumer thread started
     * in the constructor; the queue has no capacity limit, so put does not wait for space.
     */
    private LinkedBlockingQueue<RequestFileDataActioner> requestFileDataQueue = new LinkedBlockingQueue<RequestFileDataActioner>();


    private ConnectionManager connectionManager;

    public DualityRemote() {
	// Seeded from the current time in milliseconds, so each launch normally gets a different
	// serial.
	mySerial = new Random(new GregorianCalendar().getTimeInMillis()).nextInt();
	System.out.println("My serial = "+mySerial);

	// Created before buildGUI, because the main form is built with this manager.
	connectionManager = new ConnectionManager(this, IpPort, productName, productName, productName, false, false, 1, DualityRemote.class, 10);

	// The look and feel is installed before any component exists so that new components pick it
	// up; buildGUI must run before addHandlers, which hands handlers to the panels it creates.
	setupLookandFeel();
	buildGUI();
	addHandlers();

        // The root file id is marked restorable, and the tree model is put on the projects panel
        // only after buildGUI has created that panel.
        FileId fileId = new FileId("Projects", "projects", "", "Projects", true, "", "", 0, 1);
        fileId.setAllowRestore(true);
	projectRootNode = new ProjectJTreeNode(fileId); // this isnt the ROOT_PATH but a virtual root for UI convenience!
        projectsTreePanel.setProjectsTreeModel(new DefaultTreeModel(projectRootNode));
        
	// start the request file set details consumer 
	RequestFileDataConsumer requestFileDataConsumer = new RequestFileDataConsumer(requestFileDataQueue);
	// The consumer runs on its own non-daemon thread, so the window-closing listener below ends
	// the process with System.exit instead of waiting for threads to finish.
	new Thread(requestFileDataConsumer).start();



	remoteForm.addWindowListener(new WindowAdapter() {
	    @Override
	    public void windowClosing(WindowEvent e) {
		System.exit(0);
	    }
	});

	// Starts disabled with desk 0, which turns off sending, puts every panel into its disabled
	// state and clears the disk-free display before the window is shown.
	enableRemote(false, false, 0);
	setMessage("Searching...", true);

	remoteForm.setVisible(true);
    }

    /**
     * Called only from main after construction; whatever string listen returns is shown as an
     * error message.
     */
    private void listenToDesk() {
	String s = messageReceiver.listen();
	setMessage(s, true);
    }



    /**
     * Any exception, such as the look and feel class not being found, is printed and skips the
     * remaining steps, so tree colours and decorated frames may then stay at the Swing defaults.
     */
    private void setupLookandFeel() {

	try {
	    UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
	    LiquidLookAndFeel.setStipples(false);

	    // On any system whose name does not contain "windows", the window decorations use the mac
	    // style.
	    if (!System.getProperty("os.name").toLowerCase().contains("windows")) {
		LiquidLookAndFeel.setLiquidDecorations(true, "mac");
	    }

	    Color selectedBackground = new Color(0x3e3e3e);
	    Color selectedForeground = new Color(0xfcfbfb);
	    UIManager.put("Tree.selectionBackground", selectedBackground);
	    UIManager.put("Tree.selectionForeground", selectedForeground);
	    UIManager.put("Tree.selectionBorderColor", new Color(0x86abc6));
	    UIManager.put("Tree.textBackground", LIST_FILL);
	    UIManager.put("Tree.hash", LIST_BORDER_COLOR);

    
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);


	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    // build GUI
    private void buildGUI() {

	// Main Window
	remoteForm = new DualityRemoteForm(this, connectionManager);
        // Appends to whatever title the form already has.
        remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote " + version);
	// Centres the window: with a 1920 by 1080 screen and an 800 by 600 form, the origin is (560,
	// 240).
	remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - remoteForm.getWidth()) / 2,
	        (Toolkit.getDefaultToolkit().getScreenSize().height - remoteForm.getHeight()) / 2);

	// Project Tree panel
	projectsTreePanel = new ProjectsPanel(remoteForm, this);

	//mix passes panel (wraps the JList)
	mixesPanel = new MixesPanel(this, remoteForm);

	//total recall panel
	trPanel = new TRPanel(this, remoteForm, false, true); // pass isOver as false, jobcard as true

	//channel names panels
	chanNamesPanel1To24 = new ChanNamesPanel(this, remoteForm, 1);
	chanNamesPanel25To48 = new ChanNamesPanel(this, remoteForm, 25);
	chanNamesPanel49To72 = new ChanNamesPanel(this, remoteForm, 49);
	chanNamesPanel73To96 = new ChanNamesPanel(this, remoteForm, 73);


        //external controller names panel
        extNamesPanel = new ExtNamesPanel();

        //about panel
        aboutPanel = new AboutPanel(this, productName, faqUrl, downloadUrl, registrationUrl, overHeadImage, version, true); // last true is matrix type

	// Main Window Tabs:
	// Project, mix passes, total recall, channel names, external, about
	Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Tabs carry empty text and use classpath images as their labels; tab order follows these
        // addTab calls.
        remoteForm.addTab("", projectsTreePanel, new ImageIcon(toolkit.getImage(getClass().getResource("/projects_text.png"))));
        remoteForm.addTab("", mixesPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/mixes_text.png"))));
        remoteForm.addTab("", trPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/total_recall_text.png"))));
        remoteForm.addTab("", chanNamesPanel1To24, new ImageIcon(toolkit.getImage(getClass().getResource("/ch_1-24.png"))));
        remoteForm.addTab("", chanNamesPanel25To48, new ImageIcon(toolkit.getImage(getClass().getResource("/ch_25-48.png"))));
        remoteForm.addTab("", chanNamesPanel49To72, new ImageIcon(toolkit.getImage(getClass().getResource("/ch_49-72.png"))));
        remoteForm.addTab("", chanNamesPanel73To96, new ImageIcon(toolkit.getImage(getClass().getResource("/ch_73-96.png"))));
        remoteForm.addTab("", extNamesPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/ext_text.png"))));
        remoteForm.addTab("", aboutPanel, new ImageIcon(toolkit.getImage(getClass().getResource("/about_text.png"))));



    }

    /**
     * Creates the receiver and every handler, registers each handler for its message codes and
     * passes it to the panels that call it; the file handler is shared by the receiver and eight
     * panels.
     */
    private void addHandlers()
    {

	// Must exist before any handler is registered below.
	messageReceiver = new MessageReceiver(this, IpPort, connectionManager);

	fileHandler = new FileHandler(this, IpPort);
	messageReceiver.addMessageReceiver(111, fileHandler); // accept colour
	messageReceiver.addMessageReceiver(121, fileHandler); // accept set data queue

	trPanel.setFileHandler(fileHandler);
        projectsTreePanel.setFileHandler(fileHandler);
        mixesPanel.setFileHandler(fileHandler);
        aboutPanel.setFileHandler(fileHandler);
        chanNamesPanel1To24.setFileHandler(fileHandler);
        chanNamesPanel25To48.setFileHandler(fileHandler);
        chanNamesPanel49To72.setFileHandler(fileHandler);
        chanNamesPanel73To96.setFileHandler(fileHandler);


	projectsHandler = new ProjectsHandler(remoteForm, fileHandler, this, IpPort); // pass a reference to remote thus allowing callbacks
	messageReceiver.addMessageReceiver(11, projectsHandler); // accept operation busy/listing
	messageReceiver.addMessageReceiver(61, projectsHandler); // accept set title/project details
        messageReceiver.addMessageReceiver(190, projectsHandler); // accept set title details extended
	messageReceiver.addMessageReceiver(72, projectsHandler); // accept set disk info
	projectsTreePanel.setProjectsHandler(projectsHandler);

	chanSettingsHandler = new ChanSettingsHandler(this, IpPort, true); // pass desk UI version type flag for ippacket create
	messageReceiver.addMessageReceiver(21, chanSettingsHandler); // accept set names and images
	messageReceiver.addMessageReceiver(32, chanSettingsHandler); // accept file query reply
	messageReceiver.addMessageReceiver(33, chanSettingsHandler); // accept external source details
        
	// One channel settings handler serves all four channel-name panels.
	chanNamesPanel1To24.setChanSettingsHandler(chanSettingsHandler);
	chanNamesPanel25To48.setChanSettingsHandler(chanSettingsHandler);
	chanNamesPanel49To72.setChanSettingsHandler(chanSettingsHandler);
	chanNamesPanel73To96.setChanSettingsHandler(chanSettingsHandler);

	imageLibHandler = new ImageLibHandler(this, IpPort);
	messageReceiver.addMessageReceiver(41, imageLibHandler); // accept set settings lib list

	mixPassesHandler = new MixPassesHandler(this, IpPort);
	messageReceiver.addMessageReceiver(63, mixPassesHandler); // accept set mix settings list

	trHandler = new TRHandler(this, IpPort, false); // pass isOver as false
	messageReceiver.addMessageReceiver(65, trHandler); // accept set total recall settings list
	trPanel.setTrHandler(trHandler); 

	extNamesHandler = new ExtNamesHandler(this, IpPort);
	messageReceiver.addMessageReceiver(51, extNamesHandler); // accept set external source data
        extNamesPanel.setExtNamesHandler(extNamesHandler);

        // !!! uploadHandler depends on projectsHandler
        uploadHandler = new UploadHandler(remoteForm, fileHandler, projectsHandler, this, IpPort);
        messageReceiver.addMessageReceiver(131, uploadHandler); // accept send file
        projectsTreePanel.setUploadHandler(uploadHandler);
        
        downloadHandler = new DownloadHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(101, downloadHandler); // accept get file
        projectsTreePanel.setDownloadHandler(downloadHandler);
    }

    /**
     * Does nothing unless sending is enabled; otherwise it requests project name and title, the
     * project directory listing, mix passes, total recall list, image library names, channel names
     * and images in four blocks of 24 matching the panels, and external names.
     */
    public void requestSync()
    {

	if(txChangesEnabled)
	{
	    projectsHandler.sendGetProjectNameAndTitlePacket();
	    // The path is "/" plus the root file id's name.
	    projectsHandler.sendGetDirectoryListPacket("/"+((FileId)projectRootNode.getUserObject()).getName(), 1);

	    mixPassesHandler.sendGetMixPassesListPacket();
	    trHandler.sendGetTRListPacket();
	    imageLibHandler.sendGetImageLibNamesPacket();

	    chanSettingsHandler.sendGetChanNamesAndImagesPacket(1, 24);
	    chanSettingsHandler.sendGetChanNamesAndImagesPacket(25, 48);
	    chanSettingsHandler.sendGetChanNamesAndImagesPacket(49, 72);
	    chanSettingsHandler.sendGetChanNamesAndImagesPacket(73, 96);

	    extNamesHandler.sendGetExtNamesPacket();
	}

    }

    @Override
    public void setMessage(String msg, boolean error)
    {
	remoteForm.setMessageLabel(msg, error);
    }

    @Override
    public void enableRemote(boolean selected, boolean online, int deskNumber)
    {
        // deskNumber is ignored; enable is true only when selected and online are both true.
        boolean enable = (selected ? online : false); // NOTE: dual desk NOT supported!
        // Sending must be enabled before requestSync, which sends nothing while it is off.
        setTxChangesEnabled(enable);
        if(enable)
        {
            requestSync();
            // The about panel shows desk 0's build string.
            aboutPanel.setDeskVersion(connectionManager.getDeskId(0).getBuiltStr());
        }

        projectsTreePanel.setupPanel(enable);
        mixesPanel.setupPanel(enable);
        trPanel.setupPanel(enable);
        chanNamesPanel1To24.setupPanel(enable);
        chanNamesPanel25To48.setupPanel(enable);
        chanNamesPanel49To72.setupPanel(enable);
        chanNamesPanel73To96.setupPanel(enable);
        extNamesPanel.setupPanel(enable);
        aboutPanel.setupPanel(enable);
        // reset the disk free
        if(!enable) setDiskFree("", true);
    }

    @Override
    public InetAddress getDeskAddress(int deskNum)
    {
        // deskNum is ignored; the address always comes from desk 0.
        return connectionManager.getDeskId(0).getAddressToUse();
    }

    @Override
    public int getMySerial()
    {
        return mySerial;
    }

    @Override
    public int getDeskSerial(int deskNum)
    {
        // deskNum is ignored; the serial always comes from desk 0.
        return connectionManager.getDeskSerial(0);
    }

    @Override
    public int getDeskNum(int deskSerial)
    {
        // Every serial maps to desk 0.
        return 0; // single desk
    }


    @Override
    public void setTxChangesEnabled(boolean b)
    {
	txChangesEnabled = b;
    }

    @Override
    public boolean getTxChangesEnabled()
    {
	return txChangesEnabled;
    }

    @Override
    public void setHourGlassCursor()
    {
        remoteForm.setHourGlassCursor();
    }

    @Override
    public void setNormalCursor()
    {
        remoteForm.setNormalCursor();
    }

    @Override
    public String getPathToSelectedProjectTitle()
    {
        return pathToSelectedProjectTitle;
    }

    @Override
    public void sendRequestTitleDetails()
    {
	// Set Title details
	try {
	    // Queues a title-details actioner built by the projects panel; an interrupt while putting
	    // is only printed, and the request is dropped.
	    requestFileDataQueue.put(projectsTreePanel.CreateSetTitleDetails());
	} catch (InterruptedException ex) {
	    ex.printStackTrace();
	}
    }

    @Override
    public boolean hasDirTree()
    {
        return true;
    }

    @Override
    public ProjectJTreeNode getProjectRootNode()
    {
        return projectRootNode;
    }

    @Override
    public void insetNodeIntoProjectsTree(DefaultMutableTreeNode node, DefaultMutableTreeNode parentNode)
    {
        // Appends the node as the last child of parentNode through the tree model, so the tree
        // view is told of the insertion.
        projectsTreePanel.getProjectsTreeModel().insertNodeInto(node, parentNode, parentNode.getChildCount());
    }

    @Override
    public void removeNodeFromProjectsTree(DefaultMutableTreeNode node)
    {
        // Removal goes through the model so the view updates; the node must have a parent.
        projectsTreePanel.getProjectsTreeModel().removeNodeFromParent(node);
    }

    @Override
    public void reloadProjectsTree(DefaultMutableTreeNode parentNode)
    {
        projectsTreePanel.getProjectsTreeModel().reload(parentNode);
    }

    @Override
    public void setExtName(int ext, int num, String extName)
    {
        extNamesPanel.setExtName(ext, num, extName);
    }

    @Override
    public void setMixListAndPath(boolean append, Vector<MixFileId> ids, String dirPath)
    {
        mixesPanel.setListAndPath(append, ids, dirPath);
    }

    @Override
    public void setTRListAndPath(boolean append, Vector<TRFileId> ids, String dirPath)
    {
        trPanel.setListAndPath(append, ids, dirPath);
    }

    @Override
    public void setSelectedTRIndex(int i)
    {
        trPanel.setSelectedTRIndex(i);
    }

    @Override
    public void updateTRButtons(boolean trEnabled)
    {
        trPanel.updateTRButtons(trEnabled);
    }

    @Override
    public void setDiskFree(String free, boolean error)
    {
        remoteForm.setDiskFree(free, error);
    }

    @Override
    public void setArchiveDone(boolean archiveDone)
    {
        // not used by this desk
    }

    @Override
    public void setProjectDetails(String projectName, String projectInfo, String titleName, String titleInfo)
    {
        // For project "Song" and title "Take1", this gives /projects/Song/Take1.
        pathToSelectedProjectTitle = "/projects/"+projectName+"/"+titleName;
        // Labels show the first line of the info text, or fallbacks such as "Project Song" when
        // that line is empty.
        remoteForm.setCurProj("Project:", LineUtil.makeName("Project", projectName, projectInfo));
        remoteForm.setCurTitle("Title:", LineUtil.makeName("Title", titleName, titleInfo));
        projectsTreePanel.setFields(projectName, projectInfo, titleName, titleInfo);
        // Each new project or title also queues a request for that title's details.
        sendRequestTitleDetails();
    }

    @Override
    public int getNumChans()
    {
        return NUM_CHANS;
    }

    @Override
    public void setChanName(int chan, String chanName)
    {
        // Channels up to 24 go to the first panel, so zero or negative numbers land there too;
        // channel 50 reaches the 49 to 72 panel, and above 96 the name is dropped.
        if(chan <=24)  chanNamesPanel1To24.setChanName(chan, chanName);
        else if(chan <=48)  chanNamesPanel25To48.setChanName(chan, chanName);
        else if(chan <=72)  chanNamesPanel49To72.setChanName(chan, chanName);
        else if(chan <=96)  chanNamesPanel73To96.setChanName(chan, chanName);
    }

    @Override
    public String getChanName(int chan)
    {
        // Same routing as setChanName; channels above 96 read as the empty string.
        if(chan <=24) return chanNamesPanel1To24.getChanName(chan);
        else if(chan <=48) return chanNamesPanel25To48.getChanName(chan);
        else if(chan <=72) return chanNamesPanel49To72.getChanName(chan);
        else if(chan <=96) return chanNamesPanel73To96.getChanName(chan);
        else return "";
    }

    @Override
    public void setChanImage(int chan, String imageName)
    {
        // Queues an image-setting actioner from the panel that owns the channel; above 96 nothing
        // is queued, and an interrupt is only printed.
        try {
            if (chan <= 24) {
                requestFileDataQueue.put(chanNamesPanel1To24.createSetChanImage(chan, imageName));
            } else if (chan <= 48) {
                requestFileDataQueue.put(chanNamesPanel25To48.createSetChanImage(chan, imageName));
            } else if (chan <= 72) {
                requestFileDataQueue.put(chanNamesPanel49To72.createSetChanImage(chan, imageName));
            } else if (chan <= 96) {
                requestFileDataQueue.put(chanNamesPanel73To96.createSetChanImage(chan, imageName));
            }

        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void setIconsList(boolean append, Vector<IconId> iconIds)
    {
        // Every channel-name panel receives the same icon list and append flag.
        chanNamesPanel1To24.setIconsList(append, iconIds);
        chanNamesPanel25To48.setIconsList(append, iconIds);
        chanNamesPanel49To72.setIconsList(append, iconIds);
        chanNamesPanel73To96.setIconsList(append, iconIds);
    }


    /**
     * Builds the whole client and shows the window, then gives the main thread to listenToDesk.
     */
    public static void main(String[] args) {

	DualityRemote remote = new DualityRemote();

	remote.listenToDesk();
    }
}
