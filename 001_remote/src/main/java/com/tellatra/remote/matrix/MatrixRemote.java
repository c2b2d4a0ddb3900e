/*
 * Builds and runs a desktop remote-control client for one networked desk. It sets the Swing look,
 * creates a tabbed form with six panels, and wires protocol handlers to a shared message receiver
 * by numeric message code. Traffic runs both ways through this class: handlers call its overridden
 * callbacks to push desk data into panels, and panels call its send methods, most of which forward
 * to the routing matrix panel or a handler. The connection manager reports when the desk is
 * selected and online, and enableRemote then sets the transmit flag, requests a full resync and
 * enables the panels. Title-detail requests pass through a queue drained by a separate consumer
 * thread, while main blocks listening for desk messages.
 */
package com.tellatra.remote.matrix;

import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.data.RequestFileDataConsumer;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.MatrixHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.TRHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.panels.AboutPanel;
import com.tellatra.remote.common.panels.TRPanel;
import com.tellatra.remote.common.util.LineUtil;
import com.tellatra.remote.matrix.panel.channelnames.ChanNamesPanel;
import com.tellatra.remote.matrix.panel.projects.MatrixFileId;
import com.tellatra.remote.matrix.panel.projects.ProjectJTreeNode;
import com.tellatra.remote.matrix.panel.projects.ProjectsPanel;
import com.tellatra.remote.matrix.panel.routingmatrix.RoutingMatrixPanel;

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

/**
 * Implements the Remote callbacks for a single desk. Every desk-number argument is ignored and
 * desk 0 of the connection manager is used, and getDeskNum maps any serial back to 0.
 */
public class MatrixRemote extends Remote
{

    private final String productName = "Matrix";
    private final String faqUrl = "http://www.vendor.example/support/consoles/matrix/faq.asp";
    private final String downloadUrl = "http://www.vendor.example/music/matrix/downloads.asp";
    private final String registrationUrl = "http://store.vendor.example/user/register";

    /**
     * Resource path of the image handed to the about panel, together with the version string
     * below.
     */
    private final String overHeadImage = "/Matrix 2 overhead with drop shadow.png";
    /**
     * Appended to the window title in buildGUI and passed to the about panel.
     */
    private final String version = "V2.1/0";
    /**
     * The channel, device and chain counts are public instance constants, returned by getNumChans,
     * getNumDevices and getNumChains respectively.
     */
    public final int NUM_CHANS = 16;
    public final int NUM_DEVICES = 16;
    public final int NUM_CHAINS = 16;
    /**
     * Number of elements in each chain, returned by getNumChainElements.
     */
    public final int NUM_CHAIN_ELEMENTS = 6;
    
    /**
     * Passed to the connection manager, the message receiver and every handler, so all components
     * of this remote use the same port number.
     */
    private final int IpPort = 50081;
    
    /**
     * Reused by setupLookandFeel for the tree hash lines and the tree text background.
     */
    private final Color LIST_BORDER_COLOR = new Color(194,192,193);
    private final Color LIST_FILL = new Color(247,247,247);
    
    /**
     * Panels are created once in buildGUI and handlers once in addHandlers, and none is replaced
     * afterwards. The many delegating methods below therefore assume they are non-null once
     * construction has finished.
     */
    private MatrixRemoteForm remoteForm;
    private ProjectsPanel projectsPanel;
    private TRPanel trPanel;
    private ChanNamesPanel chanNamesPanel;
    private RoutingMatrixPanel routingMatrixPanel;
    private SoftKeysPanel softKeysPanel;
    private AboutPanel aboutPanel;

    private MessageReceiver messageReceiver;
    private TRHandler trHandler;
    private ChanSettingsHandler chanSettingsHandler;
    private ProjectsHandler projectsHandler;
    private FileHandler fileHandler;
    private MatrixHandler matrixHandler;
    private UploadHandler uploadHandler;
    private DownloadHandler downloadHandler;
    private SoftKeysHandler softKeysHandler;
    /**
     * Root of the projects tree. Its user object is a FileId whose name forms the first directory
     * path that requestSync asks for.
     */
    private ProjectJTreeNode projectRootNode;
    /**
     * Set by setProjectDetails to "/projects/<project>/<title>". It stays null until the desk has
     * reported a project and title.
     */
    private String pathToSelectedProjectTitle;

    
    /**
     * Random per-run identity returned by getMySerial. It is set once in the constructor.
     */
    private int mySerial = 0;

    
    /**
     * Gate for outgoing sync traffic. requestSync sends nothing while it is false, and
     * enableRemote sets it to selected && online before syncing.
     */
    private boolean txChangesEnabled = false;
    /**
     * Unbounded queue shared with the consumer thread started in the constructor.
     * sendRequestTitleDetails is the only producer in this class.
     */
    private LinkedBlockingQueue<RequestFileDataActioner> requestFileDataQueue = new LinkedBlockingQueue <RequestFileDataActioner> ();

    private  ConnectionManager connectionManager;
 
    
    /**
     * The construction order matters. The connection manager comes first, then the look and feel,
     * then the GUI, then the handlers. The tree model, the consumer thread and the window listener
     * follow, and the form is shown last in the disabled state.
     */
    public MatrixRemote()
    {
        // Seeds the generator with the current time in milliseconds. nextInt can return any int,
        // including negative values and zero.
        mySerial = new Random(new GregorianCalendar().getTimeInMillis()).nextInt();
        System.out.println("My serial = " + mySerial);
        
        // Created before buildGUI and addHandlers because both the form and the message receiver
        // take it as a constructor argument.
        connectionManager = new ConnectionManager(this, IpPort, "Matrix", "Matrix", productName, false, false, 1,
        MatrixRemote.class, 10);
       
        // Must run before buildGUI: Swing components read UIManager defaults and the frame
        // decoration settings when they are created, so later changes would not reach the form.
        setupLookandFeel();
        // Panels must exist before addHandlers, which hands each handler to its panel through
        // setters.
        buildGUI();
        addHandlers();
        
        // build the projects root node
        MatrixFileId fileId = new MatrixFileId("Projects","projects","","Projects",true,"","",0,1,true,true);
        fileId.setAllowNewProject(true);
        fileId.setAllowRestore(true);
        projectRootNode = new ProjectJTreeNode(fileId);   
        // The tree model wraps the single root node built just above. The projects panel already
        // exists at this point because buildGUI has run.
        projectsPanel.setProjectsTreeModel(new DefaultTreeModel(projectRootNode));
        
        // set-up request file data queue and thread
        RequestFileDataConsumer requestFileDataConsumer = new RequestFileDataConsumer(requestFileDataQueue);
        // Starts the consumer thread from the main thread, so it is a non-daemon thread. The
        // process ends through the System.exit call in the window listener rather than by this
        // thread finishing.
        new Thread(requestFileDataConsumer).start();
        
        // add the closing listener to the parent frame
        remoteForm.addWindowListener(new WindowAdapter() 
        {
            public void windowClosing(WindowEvent e) 
            {
                // Closing the window ends the whole process, which also stops the consumer thread
                // and the blocking listen loop started from main.
                System.exit(0);
            }
        });

        // Starts with no desk. txChangesEnabled becomes false, every panel is set up disabled and
        // the disk-free readout is cleared, until the connection manager reports a selected,
        // online desk.
        enableRemote(false,false,0);
        setMessage("Searching...",true);
        // Shown last, so the user first sees the fully built, disabled form carrying the searching
        // message.
        remoteForm.setVisible(true);
    }
    
   
    /**
     * Blocks inside the message receiver, which dispatches incoming packets by code to the
     * handlers registered in addHandlers. Whatever string listen returns when it stops is shown as
     * an error message.
     */
    private void listenToDesk()
    {
        String s = messageReceiver.listen();
        setMessage(s,true);
    }
    
    private void setupLookandFeel()
    {
        try 
        {
            // Sets the look and feel by class name. Any failure in this block is caught below and
            // printed, leaving the default look in place.
            UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
            LiquidLookAndFeel.setStipples(false);
            
            // Lowercases the OS name before matching, so the check is case-insensitive, and every
            // platform whose name lacks "windows" gets the mac-style decorations.
            if (! System.getProperty("os.name").toLowerCase().contains("windows"))
            {
                LiquidLookAndFeel.setLiquidDecorations(true, "mac");
            }

            Color selectedBackground = new Color(62,62,62);
            Color selectedForeground = new Color(252,251,251);
            // These tree colours go into UIManager before any tree exists, so the projects tree
            // picks them up when it is built.
            UIManager.put("Tree.selectionBackground", selectedBackground);
            UIManager.put("Tree.selectionForeground", selectedForeground);
            UIManager.put("Tree.selectionBorderColor", new Color(134,171,198));
            UIManager.put("Tree.textBackground",LIST_FILL);
            UIManager.put("Tree.hash",LIST_BORDER_COLOR);
            
            // Both flags affect only frames and dialogs created afterwards, which is why this
            // method runs before buildGUI.
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
            
        } catch (Exception e) {e.printStackTrace();}
    }

      
    private void buildGUI()
    {
        // The form takes the connection manager, so connectionManager must already be set when
        // this runs.
        remoteForm = new MatrixRemoteForm(this, connectionManager);
        // The product name and version are appended to whatever title the form's constructor set.
        // The centring below uses (screen size minus form size) / 2 on each axis; for example, a
        // 1920-pixel-wide screen and an 800-pixel form give x = 560.
        remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote " + version);

        // center on screen
        remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width-remoteForm.getWidth())/2,
        (Toolkit.getDefaultToolkit().getScreenSize().height-remoteForm.getHeight())/2);

        // Every panel receives this remote as its callback target, and all except the about panel
        // also take the form.
        projectsPanel = new ProjectsPanel(remoteForm, this);
        trPanel = new TRPanel(this, remoteForm, true, true);
        chanNamesPanel = new ChanNamesPanel(this, remoteForm);
        routingMatrixPanel = new RoutingMatrixPanel(this, remoteForm);
        softKeysPanel = new SoftKeysPanel(this, remoteForm);
        aboutPanel = new AboutPanel(this, productName, faqUrl, downloadUrl, registrationUrl,
            overHeadImage, version, false);

        Toolkit toolKit = Toolkit.getDefaultToolkit();

        // Tabs are added in this order with empty titles, so each tab is labelled only by an image
        // loaded from the classpath root.
        remoteForm.addTab("",projectsPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/projects_text.png"))));
        remoteForm.addTab("",trPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/total_recall_text.png"))));
        remoteForm.addTab("",chanNamesPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/channels_text.png"))));
        remoteForm.addTab("",routingMatrixPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/insert_matrix_text.png"))));
        remoteForm.addTab("",softKeysPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/daw_text.png"))));
        remoteForm.addTab("",aboutPanel,
            new ImageIcon(toolKit.getImage(this.getClass().getResource("/about_text.png"))));

    }
        
    private void addHandlers()
    {
        // One receiver owns the incoming message loop. Each addMessageReceiver call below maps one
        // numeric message code to the handler that processes it.
        messageReceiver = new MessageReceiver(this, IpPort, connectionManager);
              
        // Created first because the projects, upload and download handlers all take it in their
        // constructors.
        fileHandler =  new FileHandler(this,IpPort);
        messageReceiver.addMessageReceiver(111,fileHandler);
        messageReceiver.addMessageReceiver(121,fileHandler);
        messageReceiver.addMessageReceiver(183,fileHandler);

        // The same file handler instance is shared by the TR, projects and about panels.
        trPanel.setFileHandler(fileHandler);
        projectsPanel.setFileHandler(fileHandler);
        aboutPanel.setFileHandler(fileHandler);
        
        // Created before uploadHandler, which takes it as a constructor argument.
        projectsHandler =  new ProjectsHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(11,projectsHandler);  
        messageReceiver.addMessageReceiver(61,projectsHandler);
        messageReceiver.addMessageReceiver(190,projectsHandler);
        messageReceiver.addMessageReceiver(72,projectsHandler);
        messageReceiver.addMessageReceiver(265,projectsHandler);  
        messageReceiver.addMessageReceiver(221,projectsHandler);
        messageReceiver.addMessageReceiver(211,projectsHandler);
        messageReceiver.addMessageReceiver(213,projectsHandler);
        messageReceiver.addMessageReceiver(267,projectsHandler);
        projectsPanel.setProjectsHandler(projectsHandler);
        
        // The channel-settings handler serves the channel names panel. It is also reached from
        // this class through sendGetChanNamesAndImagesPacket and requestSync.
        chanSettingsHandler = new ChanSettingsHandler(this, IpPort, false);
        messageReceiver.addMessageReceiver(21,chanSettingsHandler);
        messageReceiver.addMessageReceiver(32,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10711,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10721,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10731,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10741,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10751,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10761,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10771,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10781,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10791,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10801,chanSettingsHandler);
        messageReceiver.addMessageReceiver(10811,chanSettingsHandler);
        chanNamesPanel.setChanSettingsHandler(chanSettingsHandler);

        
        // Its panel is trPanel, which is given the handler below. TR lists reach that panel
        // through setTRListAndPath.
        trHandler =  new TRHandler(this, IpPort,true);
        messageReceiver.addMessageReceiver(65,trHandler);
        messageReceiver.addMessageReceiver(301,trHandler);
        messageReceiver.addMessageReceiver(303,trHandler);
        trPanel.setTrHandler(trHandler);

        // All routing-related codes go to this one matrix handler. The routing matrix panel is
        // given the same instance further down.
        matrixHandler = new MatrixHandler(this, IpPort);
        messageReceiver.addMessageReceiver(401,matrixHandler);
        messageReceiver.addMessageReceiver(411,matrixHandler);
        messageReceiver.addMessageReceiver(421,matrixHandler);
        messageReceiver.addMessageReceiver(431,matrixHandler);
        messageReceiver.addMessageReceiver(441,matrixHandler);
        messageReceiver.addMessageReceiver(451,matrixHandler);
        messageReceiver.addMessageReceiver(461,matrixHandler);
        messageReceiver.addMessageReceiver(471,matrixHandler);
        messageReceiver.addMessageReceiver(481,matrixHandler);
        messageReceiver.addMessageReceiver(491,matrixHandler);
        messageReceiver.addMessageReceiver(501,matrixHandler);
        messageReceiver.addMessageReceiver(511,matrixHandler);
        messageReceiver.addMessageReceiver(521,matrixHandler);
        messageReceiver.addMessageReceiver(531,matrixHandler);
        messageReceiver.addMessageReceiver(541,matrixHandler);
        messageReceiver.addMessageReceiver(551,matrixHandler);
        messageReceiver.addMessageReceiver(561,matrixHandler);
        messageReceiver.addMessageReceiver(571,matrixHandler);
        messageReceiver.addMessageReceiver(581,matrixHandler);
        messageReceiver.addMessageReceiver(10401,matrixHandler);
        messageReceiver.addMessageReceiver(10411,matrixHandler);
        messageReceiver.addMessageReceiver(10421,matrixHandler);
        messageReceiver.addMessageReceiver(10431,matrixHandler);
        messageReceiver.addMessageReceiver(10441,matrixHandler);
        messageReceiver.addMessageReceiver(10451,matrixHandler);
        messageReceiver.addMessageReceiver(10511,matrixHandler);        
        messageReceiver.addMessageReceiver(10521,matrixHandler);
        messageReceiver.addMessageReceiver(10551,matrixHandler);
        messageReceiver.addMessageReceiver(10561,matrixHandler);
        messageReceiver.addMessageReceiver(10571,matrixHandler);
        messageReceiver.addMessageReceiver(10581,matrixHandler);
        messageReceiver.addMessageReceiver(10601,matrixHandler);        
        messageReceiver.addMessageReceiver(10611,matrixHandler);
        messageReceiver.addMessageReceiver(10621,matrixHandler);
        messageReceiver.addMessageReceiver(10631,matrixHandler);
        messageReceiver.addMessageReceiver(10641,matrixHandler);
        messageReceiver.addMessageReceiver(10651,matrixHandler);
        messageReceiver.addMessageReceiver(10661,matrixHandler);
        messageReceiver.addMessageReceiver(10671,matrixHandler);
        messageReceiver.addMessageReceiver(10681,matrixHandler);
        routingMatrixPanel.setMatrixHandler(matrixHandler);

        // Soft-key, profile and DAW-layer codes all route to one handler, which the soft-keys
        // panel also receives.
        softKeysHandler = new SoftKeysHandler(this, IpPort);
        messageReceiver.addMessageReceiver(611,softKeysHandler);
        messageReceiver.addMessageReceiver(601,softKeysHandler);
        messageReceiver.addMessageReceiver(621,softKeysHandler);
        messageReceiver.addMessageReceiver(641,softKeysHandler);
        messageReceiver.addMessageReceiver(651,softKeysHandler);
        messageReceiver.addMessageReceiver(661,softKeysHandler);
        messageReceiver.addMessageReceiver(671,softKeysHandler);
        messageReceiver.addMessageReceiver(681,softKeysHandler);
        messageReceiver.addMessageReceiver(691,softKeysHandler);
        messageReceiver.addMessageReceiver(701,softKeysHandler);
        messageReceiver.addMessageReceiver(711,softKeysHandler);
        messageReceiver.addMessageReceiver(721,softKeysHandler);
        messageReceiver.addMessageReceiver(731,softKeysHandler);
        messageReceiver.addMessageReceiver(741,softKeysHandler);
        messageReceiver.addMessageReceiver(751,softKeysHandler);
        messageReceiver.addMessageReceiver(801,softKeysHandler);
        messageReceiver.addMessageReceiver(811,softKeysHandler);
        messageReceiver.addMessageReceiver(821,softKeysHandler);
        messageReceiver.addMessageReceiver(831,softKeysHandler);
        messageReceiver.addMessageReceiver(841,softKeysHandler);
        messageReceiver.addMessageReceiver(851,softKeysHandler);
        messageReceiver.addMessageReceiver(861,softKeysHandler);
        messageReceiver.addMessageReceiver(871,softKeysHandler);
        messageReceiver.addMessageReceiver(881,softKeysHandler);
        messageReceiver.addMessageReceiver(891,softKeysHandler);
        messageReceiver.addMessageReceiver(921,softKeysHandler);
        messageReceiver.addMessageReceiver(941,softKeysHandler);
        messageReceiver.addMessageReceiver(951,softKeysHandler);
        messageReceiver.addMessageReceiver(961,softKeysHandler);
        messageReceiver.addMessageReceiver(1001,softKeysHandler);
        messageReceiver.addMessageReceiver(1011,softKeysHandler);
        messageReceiver.addMessageReceiver(1021,softKeysHandler);
        messageReceiver.addMessageReceiver(1031,softKeysHandler);
        messageReceiver.addMessageReceiver(911,softKeysHandler);
        messageReceiver.addMessageReceiver(771,softKeysHandler);
        messageReceiver.addMessageReceiver(1081,softKeysHandler);
        messageReceiver.addMessageReceiver(1091,softKeysHandler);
        softKeysPanel.setSoftKeysHandler(softKeysHandler);
        
        // Upload and download handlers are created last because they depend on the file handler,
        // and the upload handler also needs the projects handler. The projects and soft-keys
        // panels share both instances.
        uploadHandler = new UploadHandler(remoteForm, fileHandler, projectsHandler, this, IpPort);
        messageReceiver.addMessageReceiver(131,uploadHandler);
        projectsPanel.setUploadHandler(uploadHandler);
        softKeysPanel.setUploadHandler(uploadHandler);
        
        downloadHandler = new DownloadHandler(remoteForm, fileHandler, this, IpPort);
        messageReceiver.addMessageReceiver(101,downloadHandler);
        projectsPanel.setDownloadHandler(downloadHandler);
        softKeysPanel.setDownloadHandler(downloadHandler);

    }
    
    /**
     * Requests a full refresh of every panel's data from the desk. Nothing is sent unless
     * txChangesEnabled is true, so calls made before the desk is selected and online are ignored.
     */
    public void requestSync()
    {
        if(txChangesEnabled)
        {
            // Get root folder listing
            projectsHandler.sendGetDirectoryListPacket("/" + ((FileId)projectRootNode.getUserObject()).getName(),1);
         
            // Get project name and title
            projectsHandler.sendGetProjectNameAndTitlePacket();
            
           trHandler.sendGetTRListPacket();              
           
           chanSettingsHandler.sendGetChanNamesAndImagesPacket(0,0);

           // Insert names, channel matrix info and chain info are requested here straight from the
           // matrix handler with first and last both 0. By contrast, this class's
           // sendGetChanMatrixInfo_V2 override clears the panel first and goes through the panel.
           matrixHandler.sendGetInsertNames_V2(0, 0);
           
           matrixHandler.sendGetChanMatrixInfo_V2(0, 0);
           
           matrixHandler.sendGetChainInfo_V2(0, 0);
       
          // soft keys panel, flip scribble strip and transport lock daw layer
          for(int i = 1;i <= 4;i++)
          {
              // The loop covers DAW layers 1 to 4 inclusive, so four protocol requests are sent.
              softKeysHandler.sendGetDawLayerProtocol(i);                      //get daw layer protocol          
          }
          softKeysHandler.sendGetTransportLockDawLayer();
          softKeysHandler.sendGetProfile();                                   // get profile name
          // These last three profile requests all use whichever DAW layer the soft-keys panel
          // currently has selected.
          softKeysHandler.sendGetProfileFlipScribbleStrip(softKeysPanel.getDawLayer()); 
          softKeysHandler.sendGetProfileHandShake(softKeysPanel.getDawLayer());             
          softKeysHandler.sendGetProfileForDawLayer(softKeysPanel.getDawLayer());                 

        }
    }

    @Override
    public void setMessage (String msg, boolean error)
    {
        // Messages are shown in the form's status label. The error flag is true for "Searching..."
        // and for the listener's final string.
        remoteForm.setMessageLabel(msg, error);
    }

    // enables all of the GUI elements once this has finished everything is in the desks state
    @Override
    public void enableRemote(boolean selected,boolean online, int deskNumber)
    {
        // Both conditions are needed. For example, selected true with online false gives enable
        // false, and the panels are set up disabled.
        boolean enable = selected && online;
        
        // The flag is set before requestSync because requestSync returns without sending while it
        // is false.
        setTxChangesEnabled(enable);
        
        if(enable)
        {
            requestSync();
            // The desk version is read from desk 0 after the sync has been requested, whatever
            // deskNumber was passed.
            aboutPanel.setDeskVersion(connectionManager.getDeskId(0).getBuiltStr());
        } 
        
        // Every panel is set up on both enable and disable, so each panel handles both states.
        projectsPanel.setupPanel(enable);
        trPanel.setupPanel(enable);
        chanNamesPanel.enablePanel(enable);
        aboutPanel.setupPanel(enable);
        routingMatrixPanel.setupPanel(enable); 
        softKeysPanel.setupPanel(enable);
        
        // ensure correct reset up
        if(!enable)
        {
           // On disable, the disk-free readout is reset to an empty string flagged as an error.
           setDiskFree("",true);
        }
    }

    @Override
    public InetAddress getDeskAddress(int deskNum)
    {
        // deskNum is ignored, and the address of desk 0 is always returned.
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
        // deskNum is ignored here too, and desk 0's serial is always returned.
        return connectionManager.getDeskSerial(0);
    }

    @Override
    public int getDeskNum(int deskSerial)
    {
        // Any serial maps to desk 0, which matches the single-desk design of this class.
        return 0;
    }

    @Override
    public void setTxChangesEnabled(boolean b)
    {
        // Plain setter that sends nothing by itself. enableRemote pairs it with requestSync.
        txChangesEnabled = b;

    }

    @Override
    public boolean getTxChangesEnabled() {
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
        // Returns null until setProjectDetails has run at least once.
        return this.pathToSelectedProjectTitle;
    }

    @Override
    public void sendRequestTitleDetails() 
    {        
        try
        {
            // Builds the request object from the projects panel on the caller's thread and hands
            // it to the consumer thread. put on this unbounded queue does not wait for space, so
            // only an interrupt makes it fail; the interrupt is printed and the request is
            // dropped.
            requestFileDataQueue.put(projectsPanel.CreateSetTitleDetails());
        } catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean  hasDirTree()
    {
        // Always true: this remote presents projects as a directory tree rooted at
        // projectRootNode.
        return true;
    }

    @Override
    public Object getProjectRootNode()
    {
        return projectRootNode;
    }


    @Override
    public void insetNodeIntoProjectsTree(DefaultMutableTreeNode node,DefaultMutableTreeNode parentNode)
    {
        // Appends the node as the last child directly on the parent node. This does not notify the
        // tree model, so the view shows the change only after reloadProjectsTree is called for
        // that parent.
        parentNode.insert(node,parentNode.getChildCount());
    }

    @Override
    public void removeNodeFromProjectsTree(DefaultMutableTreeNode node)
    {
        // Removes the node through the tree model, so the tree view is notified straight away.
        projectsPanel.getProjectsTreeModel().removeNodeFromParent(node);
    }

    @Override
    public void reloadProjectsTree(DefaultMutableTreeNode parentNode)
    {
        // Reloads only the subtree under parentNode, then reselects the title with the argument
        // false. setProjectDetails passes true to the same method.
        projectsPanel.getProjectsTreeModel().reload(parentNode);
        projectsPanel.selectTitleInTree(false);
    }


    @Override
    public void setTRListAndPath(boolean append, Vector<TRFileId> ids, String dirPath)
    {
        // The append flag, the id list and the directory path are forwarded unchanged to the TR
        // panel.
        trPanel.setListAndPath(append,ids,dirPath);
        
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
        // Updates both the TR panel's buttons and the form's indicator, so the two stay in step.
        remoteForm.setTROn(trEnabled);
    }

    @Override
    public void setDiskFree(String free, boolean error)
    {
        // Also called by enableRemote with an empty string when the remote is disabled.
        remoteForm.setDiskFree(free,error);
    }

    /**
     * Archive completion is accepted but not shown anywhere in this remote.
     */
    @Override
    public void setArchiveDone(boolean archiveDone)
    {
    }

    @Override
    public void setProjectDetails(String projectName,String projectInfo,String titleName, String titleInfo)
    {
        // For example, project "Demo" and title "Take1" give "/projects/Demo/Take1", which
        // getPathToSelectedProjectTitle then returns.
        pathToSelectedProjectTitle = "/projects/" + projectName + "/" + titleName;
        
        // The form's header lines are built by LineUtil.makeName from a label, a name and an info
        // string.
        remoteForm.setCurProj("Project:",LineUtil.makeName("Project", projectName, projectInfo));
        remoteForm.setCurTitle("Title:",LineUtil.makeName("Title", titleName, titleInfo));

        projectsPanel.setFields(projectName, projectInfo, titleName, titleInfo);
        projectsPanel.selectTitleInTree(true);
        // Ends by queuing a title-details request, so every project and title report triggers a
        // fetch on the consumer thread.
        sendRequestTitleDetails();
    }
    
    
    @Override
    public String findSuitableDestName(ProjectJTreeNode node,String projectName)
    {
        return projectsPanel.findSuitableDestName(node, projectName);
    }   
    
    @Override
    public void sendGetChanNamesAndImagesPacket(int first, int last)
    {
        // Lets callers request a range of channel names and images without holding the handler
        // themselves.
        chanSettingsHandler.sendGetChanNamesAndImagesPacket(first,last);
    }
    
    @Override
    public int getNumChans()
    {
        return NUM_CHANS;
    }
        
    @Override
    public void setChanName(int chan, String chanName)
    {
        // Updates both the names panel and the routing matrix labels, so a rename shows in both
        // places.
        chanNamesPanel.setChanName(chan, chanName);
        routingMatrixPanel.setChanLabel(chan, chanName);
    }
    
    @Override
    public String getChanName(int chan)
    {
        // Read back from the channel names panel, not from the routing matrix labels.
        return chanNamesPanel.getChanName(chan);
    }

    @Override
    public void updateLowerScribMode(int mode)
    {
        chanNamesPanel.updateLowerScribMode(mode);
    }

    @Override
    public void update1732RadButton(int state)
    {
        chanNamesPanel.update1732RadButton(state);
    }

    @Override
    public void updateFlipScribRadButton(int state)
    {
        chanNamesPanel.updateFlipScribRadButton(state);
    }

    public ProjectsPanel getProjectsPanel()     {       return projectsPanel;    }

    @Override
    public int getNumChainElements()
    {
        return NUM_CHAIN_ELEMENTS;
    }

    @Override
    public int getNumChains()
    {
        return this.NUM_CHAINS;
    }

    @Override
    public int getNumDevices()
    {
        return this.NUM_DEVICES;
    }

    @Override
    public void setDeviceList(Vector<ListItem> deviceList)
    {
        // The device list replaces the routing matrix panel's insert list contents, as handled by
        // that panel.
        routingMatrixPanel.setDeviceList(deviceList);
    }

    @Override
    public void setChainList(Vector<ChainListItem> chainList)
    {
       routingMatrixPanel.setChainList(chainList);
    }

    public String getChainName(int i) //i = chain num
    {
        return routingMatrixPanel.getChainName(i);
    }

    public String getDeviceName(int i)
    {
        // Looks the name up by insert number rather than by list position;
        // getInsertListItemFromListIdx does the positional lookup.
        return routingMatrixPanel.getInsertNameFromInsertNumber(i);
    }

    @Override
    public void sendSetChanStereoInsert(int firstInsert, int secondInsert, boolean stereo)
    {
       routingMatrixPanel.sendSetChanStereoInsert(firstInsert, secondInsert, stereo);
    }

    @Override
    public void sendDeleteChannelInsert(int channel, int insertSlot)
    {
        routingMatrixPanel.sendDeleteChannelInsert(channel, insertSlot);
    }

    @Override
    public void sendGetInsertNames_V2()
    {
        routingMatrixPanel.sendGetInsertNames_V2();
    }

    @Override
    public void sendGetInsertInfo_V2(int first, int last)
    {
        routingMatrixPanel.sendGetInsertInfo_V2(first, last);
    }

    @Override
    public void sendSetInsertNames_V2()
    {
        routingMatrixPanel.sendSetInsertNames_V2();
    }

    @Override
    public void sendRenameChain(String oldName, String newName)
    {
        routingMatrixPanel.sendRenameChain(oldName, newName);
    }

    @Override
    public void sendGetChainInfo_V2(int firstChan, int lastChan)
    {
        routingMatrixPanel.sendGetChainInfo_V2(firstChan, lastChan);
    }

    @Override
    public void sendSetInsertToChan_V2(int channel, int channelInsertSlot, int insertNumber)
    {
        routingMatrixPanel.sendSetInsertToChan_V2(channel, channelInsertSlot, insertNumber);
    }

    @Override
    public void sendGetChanMatrixInfo_V2(int first, int last)
    {
        // Clears the panel's stored matrix info before asking for the range, so replies are not
        // merged with earlier data.
        routingMatrixPanel.clearChanMatrixInfo();
        routingMatrixPanel.sendGetChanMatrixInfo_V2(first, last);
    }

    @Override
    public void sendGetNumChains_V2()
    {
        routingMatrixPanel.sendGetNumChains_V2();
    }

    @Override
    public void clearChanInsertsDisplay(int chanNum)
    {
        routingMatrixPanel.clearChanInsertsDisplay(chanNum);
    }

    @Override
    public void updateChainToChannel(int chan, String chainName, int chanInsertSlot, int insertNumber)
    {
        routingMatrixPanel.updateChainToChannel(chan, chainName, chanInsertSlot, insertNumber);
    }

    @Override
    public void sendSaveInsertsToChain(int channel, String newName)
    {
        routingMatrixPanel.sendSaveInsertsToChain(channel, newName);
    }

    @Override
    public void sendAssignChainToChan_V2(int channel, String chainName)
    {
        routingMatrixPanel.sendAssignChainToChan_V2(channel, chainName);
    }

    @Override
    public void sendDeassignChan(int channel)
    {
        routingMatrixPanel.sendDeassignChan(channel);
    }

    /**
     * The two insert lookups differ by key: the first uses the position in the displayed list, the
     * second the insert number.
     */
    public ListItem getInsertListItemFromListIdx( int listIdx)
    {
        return routingMatrixPanel.getInsertListItemFromListIdx(listIdx);
    }

    public ListItem getInsertListItemFromInsertNumber(int insertNumber)
    {
        return routingMatrixPanel.getInsertListItemFromInsertNumber(insertNumber);
    }

    public ChainListItem getChainItemFromListIdx(int listIdx)
    {
        return routingMatrixPanel.getChainItemFromListIdx(listIdx);
    }

    public boolean insertListActive()
    {
        return routingMatrixPanel.insertListActive();
    }

    @Override
    public void setIsKeyMapInEdit(boolean b)
    {
        //does nothing on matrix
    }

    @Override
    public void updateEditKeyData(int keyIndex, int topRow, int keyType, String keyCapName, String data, int showSubs)
    {
        // All six key-edit fields pass unchanged to the soft-keys panel.
        softKeysPanel.updateEditKeyData(keyIndex, topRow, keyType, keyCapName, data, showSubs);
    }

    /**
     * clearProfileList, addToProfileList and refreshProfileComboBox all act on the soft-keys
     * panel's profile list.
     */
    @Override
    public void clearProfileList()
    {
        softKeysPanel.clearProfileList();
    }

    @Override
    public void refreshProfileComboBox()
    {
        softKeysPanel.refreshProfileComboBox();
    }

    @Override
    public void setProfileListAck(int resultCode)
    {
        // The result code is passed on unchanged, and the soft-keys panel decides what it means.
        softKeysPanel.setProfileListAck(resultCode);
    }

    @Override
    public void setFlipScribbleSelect(boolean flipValue)
    {
        softKeysPanel.setFlipScribbleSelect(flipValue);
    }

    @Override
    public void setHandShakeSelect(boolean handShakeValue)
    {
        softKeysPanel.setHandShakeSelect(handShakeValue);
    }

    @Override
    public boolean getHandShakeSelect()
    {
        return softKeysPanel.getHandShakeSelect();
    }

    @Override
    public void setSelectedDawLayer(int dawLayer, String profileName)
    {
        softKeysPanel.setSelectedDawLayer(dawLayer, profileName); 
    }

    @Override
    public void setBackupProfilePath(String profilePath)
    {
        softKeysPanel.setBackupProfilePath(profilePath);
    }

    @Override
    public void setWaitForProfilePathOfBackup(boolean b)
    {
        softKeysPanel.setWaitForProfilePathOfBackup(b);
    }

    @Override
    public void setProfileCopyComplete(int resultCode)
    {
        // Copy, delete and change acknowledgements each forward their result code unchanged to the
        // soft-keys panel.
        softKeysPanel.setProfileCopyComplete(resultCode);
    }

    @Override
    public void setProfileDeleteComplete(int resultCode)
    {
        softKeysPanel.setProfileDeleteComplete(resultCode);
    }

    @Override
    public void setProfileChangeAck(int resultCode)
    {
        softKeysPanel.setProfileChangeAck(resultCode);
    }

    @Override
    public boolean getFlipScribbleSelect()
    {
        return softKeysPanel.getFlipScribbleSelect();
    }

    @Override
    public void setEditPanelType(int type)
    {
        softKeysPanel.setEditPanelType(type);
    }

    @Override
    public void setUnSavedData(boolean unSavedData)
    {
        softKeysPanel.setUnSavedData(unSavedData);
    }

    @Override
    public void setCCScribbleStripString(int j, String name)
    {
        // Forwards the strip index and name to the soft-keys panel unchanged.
        softKeysPanel.setCCScribbleStripString(j, name);
    }

    @Override
    public void setWaitingForScrbbleStripUpdate(boolean b)
    {
        softKeysPanel.setWaitingForScrbbleStripUpdate(b);
    }

    @Override
    public void setTransportLayer(int dawLayerTransLock)
    {
        softKeysPanel.setTransportLayer(dawLayerTransLock);
    }

    @Override
    public void clearDawMidiMenu()
    {
        softKeysPanel.clearDawMidiMenu();
    }

    @Override
    public void addMidiFunctionToDawMidiMenu(int i, String userName, String keycapName)
    {
        softKeysPanel.addMidiFunctionToDawMidiMenu(i, userName,  keycapName);
    }

    @Override
    public void setMidiFunctionListLayout()
    {
        softKeysPanel.setMidiFunctionListLayout();  
    }

    @Override
    public void addToProfileList(ProfileItem profileItem)
    {
        softKeysPanel.addToProfileList(profileItem);
    }

    @Override
    public void setSoftKeySet(String keyMapName)
    {
        softKeysPanel.setSoftKeySet(keyMapName);
    }

    @Override
    public void setDawLayer(int dawLayer)
    {
        softKeysPanel.setDawLayer(dawLayer);
    }

    @Override
    public void setProtocolForDawLayer(int dawLayer, int protocol)
    {
        // Stores the protocol for one DAW layer. requestSync asks for layers 1 to 4, and the
        // handler's replies can be delivered here.
        softKeysPanel.setProtocolForDawLayer(dawLayer, protocol);
    }

    @Override
    public void cmdErrorDialogBox(String event, String replyString)
    {
        // Error dialogs for failed commands are shown by the soft-keys panel.
        softKeysPanel.cmdErrorDialogBox(event, replyString);
    }

    public static void main(String[] args)
    {
        // Constructing the remote builds and shows the window. listenToDesk then occupies the main
        // thread until listen returns.
        MatrixRemote remote = new MatrixRemote();
        remote.listenToDesk();
    }

    @Override
    public void setDraggingListItem(ListItem listItem)
    {
        // Drag state lives in the routing matrix panel, and these accessors expose it through the
        // Remote interface.
        routingMatrixPanel.setDraggingListItem(listItem);
    }

    @Override
    public ListItem getDraggingListItem()
    {
        return  routingMatrixPanel.getDraggingListItem();
    }

    @Override
    public void setDragSourceChan(int channel)
    {
        routingMatrixPanel.setDragSourceChan(channel);
    }

    @Override
    public int getDragSourceChan()
    {
        return routingMatrixPanel.getDragSourceChan();
    }

    @Override
    public void setDragSourceInsertSlot(int insertSlot)
    {
        routingMatrixPanel.setDragSourceInsertSlot(insertSlot);
    }

    @Override
    public int getDragSourceInsertSlot()
    {
        return routingMatrixPanel.getDragSourceInsertSlot();
    }

    @Override
    public void clearDragSource()
    {
        // Resets the drag source kept by the routing matrix panel.
        routingMatrixPanel.clearDragSource();
    }

    @Override
    public void sendGetMatrixPresetList()
    {
        routingMatrixPanel.sendGetMatrixPresetList();
    }

    @Override
    public void setMatrixPresetList(Vector<ListItem> list)
    {
        routingMatrixPanel.setMatrixPresetList(list);
    }

    @Override
    public void resetChainsListIndex()
    {
        routingMatrixPanel.resetChainsListIndex();
    }
    
    public void sendLoadMatrixPreset(String text)
    {
        // Preset load, preset save and insert clearing go straight to the matrix handler rather
        // than through the routing matrix panel.
        matrixHandler.sendLoadMatrixPreset(text);
    }

    public void sendSaveMatrixPreset(String text)
    {
        matrixHandler.sendSaveMatrixPreset(text);
    }

    public void sendClearInserts(byte numberOfInserts, byte[] insToRelease)
    {
        // The count and the array are both passed unchanged to the handler.
        matrixHandler.sendClearInserts(numberOfInserts,insToRelease);
    }
    
    public boolean isMac()
    {
        // The match on "Win" is case-sensitive. For example, a name starting with "Windows" gives
        // false, while "Linux" gives true just like "Mac OS X".
        if ( System.getProperty("os.name").indexOf("Win") == -1 ) return true;
        return false;
    }

    void sendGetFaderDbReadoutStatus(int daw)
    {
        // Package-private, so only classes in this package can request the fader dB readout
        // status.
        softKeysHandler.sendGetFaderDbReadoutStatus(daw);
    }

    @Override
    public int getDbReadoutState()
    {
        // Both the readout state and the DAW layer are read from the soft-keys panel's current
        // selection.
        return softKeysPanel.getDbReadoutState();
    }

    @Override
    public int getDawLayer()
    {
        return softKeysPanel.getDawLayer();
    }

    @Override
    public void updateFaderDbReadoutStatus(int daw, int res)
    {
        softKeysPanel.updateFaderDbReadoutStatus(daw, res);
    }

    @Override
    public boolean getSortAscending()
    {
       // The sort direction and sort key are read from the projects panel's current settings.
       return projectsPanel.getSortAscending();
    }

    @Override
    public boolean getSortByName()
    {
       return projectsPanel.getSortByName();
    }

    @Override
    public void refreshProjectTree()
    {
        projectsPanel.refreshProjectTree();
    }

    @Override
    public void setChanNamesPresetList(Vector<ListItem> list)
    {
       chanNamesPanel.setChanNamesPresetList(list);
    }

    @Override
    public void updateHasStereoInserts(int chanNum, int hasStereoInserts)
    {
        routingMatrixPanel.updateHasStereoInserts(chanNum, hasStereoInserts);
    }

    @Override
    public Vector<ListItem> getMatrixPresetList()
    {
        return routingMatrixPanel.getMatrixPresetList();
    }
    
    
    @Override
    public Vector<ListItem> getChanNamesPresetList()
    {
        // Returns the channel names panel's preset list, which is kept apart from the routing
        // matrix preset list above.
        return  chanNamesPanel.getMatrixPresetList();
    }

    @Override
    public void repaintProjectTree()
    {
        projectsPanel.repaintProjectTree();
    }

    @Override
    public int getNumExtraMixDownInputs() 
    {
        // Fixed at 16 and not derived from NUM_CHANS, even though both values are currently 16.
        return 16;
    }

    //requested from ChanMatrixInfo
    public boolean lowerScribMode17to32IsSelected()
    {
        return chanNamesPanel.lowerScribMode17to32IsSelected();
    }

    public String getChainElementsString(int chainNumber)
    {
        // The chain elements string is built by the routing matrix panel for the given chain
        // number.
        return routingMatrixPanel.getChainElementsString(chainNumber);
    }

    public void releaseAllDevices()
    {
        // Releasing devices is delegated to the routing matrix panel, which holds the insert
        // state.
        routingMatrixPanel.releaseAllDevices();
    }
}
