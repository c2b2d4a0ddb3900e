/*
 * Runs a Swing remote-control window for up to six networked units, one routing tab and one setup
 * dialog per unit, plus Backup and About tabs. The constructor fixes the start-up order: it
 * creates the ConnectionManager, applies the look and feel, builds the GUI, then creates the
 * message handlers and wires them into every per-unit panel and into the backup. Incoming messages
 * reach a handler by numeric id through the MessageReceiver, and the handlers call back into the
 * setXpatch methods here, which forward each update to the panel or dialog at the given unit
 * index. Every per-unit call uses deskNum as an index from 0 to NUM_XPATCHES - 1 into the parallel
 * panel and dialog arrays.
 */
package com.tellatra.remote.xpatch;

import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.ChainId;
import com.tellatra.remote.common.data.ChanId;
import com.tellatra.remote.common.data.DeskId;
import com.tellatra.remote.common.data.PresetId;
import com.tellatra.remote.common.dialogs.XpatchSetupDialog;
import com.tellatra.remote.common.handlers.OwnNameHandler;
import com.tellatra.remote.common.handlers.XpatchChainsHandler;
import com.tellatra.remote.common.handlers.XpatchPresetsHandler;
import com.tellatra.remote.common.handlers.XpatchRoutingHandler;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;
import com.tellatra.remote.common.panels.AboutPanel;
import com.tellatra.remote.common.panels.BackupPanel;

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

/**
 * Implements the Remote callbacks, so handlers and shared panels address a unit only by its index
 * and never touch the Swing components directly.
 */
public class XpatchRemote extends Remote {

	private final String version = "V1.05";
	
	private final String productName = "X-Patch";
	private final String faqUrl = "http://www.vendor.example/music/xlogic%20x-patch/faq.asp";
	private final String downloadUrl = "http://www.vendor.example/music/xlogic%20x-patch/documentation.asp";
	private final String registrationUrl = "http://www.vendor.example/productregistration/";
	private final String overHeadImage = "/xpatch_overhead_1_a.png";
	
	/**
	 * dhcpCanFail compares a unit's numeric version against this threshold.
	 */
	private final double DHCP_CAN_FAIL_XPATCH_START_VER = 1.04;
	
	/**
	 * Sent traffic uses this port; the ConnectionManager and every handler receive it, while
	 * RX_IN_PORT is only given to the MessageReceiver.
	 */
	private final int TX_OUT_PORT = 50082;
	private final int RX_IN_PORT = 50083;
	private final int NUM_CHANS = 16;
	private final int NUM_XPATCHES = 6;
	private final int NUM_CHAINS = 128;
	private final int NUM_PRESETS = 128;
	private final int NUM_CHAIN_ELEMENTS = 6;
	private final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
	private final Color LIST_FILL = new Color(247, 247, 247);
		
	private XpatchRemoteForm remoteForm;
	/**
	 * Parallel to xpatchSetupDialog: the same index names the same unit in both arrays, and each
	 * panel is built with the dialog at its own index.
	 */
	private RoutingMatrixPanel[] routingMatrixPanel = new RoutingMatrixPanel[NUM_XPATCHES];
	private XpatchSetupDialog[] xpatchSetupDialog = new XpatchSetupDialog[NUM_XPATCHES];
	private BackupPanel backupPanel;
	private XpatchBackup backup;
	private AboutPanel aboutPanel;
			
	private MessageReceiver messageReceiver;
	private OwnNameHandler ownNameHandler;
	private XpatchPresetsHandler xpatchPresetsHandler;
	private XpatchSetupHandler xpatchSetupHandler;
	private XpatchRoutingHandler xpatchRoutingHandler;
	private XpatchChainsHandler xpatchChainsHandler;

	/**
	 * rnd.nextInt() can return any int value, negative ones included.
	 */
	private int mySerial = 0; //random id of this remote
	
	/**
	 * A single flag shared by every unit; each enableRemote call overwrites it with selected &&
	 * online for the unit it was called for.
	 */
	private boolean txChangesEnabled = false; //set when the selected desk is online
	
	private ConnectionManager connectionManager; //hold info re detected desks
	
	public XpatchRemote(){
		// The seed is the current time in milliseconds, so two remotes started in the same
		// millisecond get the same serial.
		Random rnd = new Random(new GregorianCalendar().getTimeInMillis());
		mySerial = rnd.nextInt();
		System.out.println("My serial = " + mySerial);
		connectionManager = new ConnectionManager(
				this,								//remote
				TX_OUT_PORT,				//txOutPort
				productName, 				//deskType
				"X-Patch", 					//searchFor
				"X-Patch", 			//shortName
				true,								//searchBroadcast
				true,								//indexedByDesk
				NUM_XPATCHES,						//numDesks
				XpatchRemote.class,  				//remoteClass
				10									//heartBeat
		);		

		// The look and feel must be installed before buildGUI creates any frame or dialog, because
		// the default-decoration settings only affect windows created afterwards.
		setupLookandFeel();
		buildGUI();
		// addHandlers comes after buildGUI because it injects handlers into the dialogs, panels
		// and backup that buildGUI creates.
		addHandlers();
		remoteForm.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				// Closing the main window ends the whole process, including any listening started
				// from main.
				System.exit(0);
			}
		});		
		// Put every unit into the offline state; this needs the panels, the about panel and
		// xpatchSetupHandler to exist already, and leaves txChangesEnabled false.
		for (int i=0; i<NUM_XPATCHES; i++){
			enableRemote(false, false, i); //nothing online yet	
		}
		setMessage("Searching...", true);
		remoteForm.setVisible(true);
	}
	 
	/**
	 *listen for broadcasts and commands from desk 
	 */
	private void listenToDesk(){
		// Whatever string listen() returns is shown in the status bar in error style.
		String s =  messageReceiver.listen();
		setMessage(s, true);
	}
	
	/*
	 * Setup liquid look and feel
	 */
	private void setupLookandFeel(){
       // Any exception thrown here is printed and then ignored, so the window still opens with
       // whatever look and feel was active before.
       try {
          UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
			LiquidLookAndFeel.setStipples(false);
			// Only on non-Windows systems are window decorations switched to the mac style.
			if(!(System.getProperty("os.name").toLowerCase().contains("windows"))){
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
      
	}//setupLookandFeel
	
	private void buildGUI(){
		remoteForm = new XpatchRemoteForm(this, connectionManager);
		// The product name and version are appended to any title the form already has.
		remoteForm.setTitle(remoteForm.getTitle() + productName + " Remote "  + version);
		// Centres the window on the screen; for example, an 800-pixel-wide form on a 1920-pixel
		// screen gets x = (1920 - 800) / 2 = 560.
		remoteForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width-remoteForm.getWidth())/2, (Toolkit.getDefaultToolkit().getScreenSize().height-remoteForm.getHeight())/2);	
		Toolkit toolkit = Toolkit.getDefaultToolkit();	
		
		//setup dialog and routing matrix panel for each X-Patch
		for (int i=0; i<NUM_XPATCHES; i++){
			xpatchSetupDialog[i] = new XpatchSetupDialog(remoteForm, true, productName, i);
			// Panels start disabled and are only enabled later through enableRemote.
			xpatchSetupDialog[i].setupPanel(false);			
			routingMatrixPanel[i] = new RoutingMatrixPanel(this, remoteForm, xpatchSetupDialog[i], i);
			routingMatrixPanel[i].setupPanel(false);
			// The tab text is a blank HTML cell 90 pixels wide, which fixes the tab width; the
			// real title is set later through setTabText.
			remoteForm.addTab("<html><table><tr><td width=90></td></tr></table></html>", routingMatrixPanel[i]);
		}
		
		backup = new XpatchBackup(this);
		backupPanel = new BackupPanel(this, remoteForm, productName, backup);
		remoteForm.addTab("<html><table><tr><td width=60><center>Backup</center></td></tr></table></html>", backupPanel);
		
		aboutPanel = new AboutPanel(
				this, 									//remote
				productName, 							//productName
				faqUrl, 								//faqUrl 
				downloadUrl, 							//downloadUrl
				registrationUrl, 						//registrationUrl
				overHeadImage,                              //overHeadImage
				version, 								//version
				false									//fireXAvailable 
		);
		// The About tab icon is loaded from the classpath root.
		remoteForm.addTab("<html><table><tr><td width=60><center>About</center></td></tr></table></html>", aboutPanel, new ImageIcon(toolkit.getImage(this.getClass().getResource("/no_text.png"))));
			
		// Tab labels are only added after the Backup and About tabs exist, and each one gets its
		// first title from the connection state at start-up.
		for (int i=0; i<NUM_XPATCHES; i++){
			remoteForm.addTabLabel(i);
			updateXpatchTabTitle(i);
		}

	}//buildGUI
	
	private void addHandlers(){		
		
		// The receiver sends each message to the handler registered for its numeric id; one
		// handler can be registered under several ids.
		messageReceiver = new MessageReceiver(this, RX_IN_PORT, connectionManager);

		ownNameHandler = new OwnNameHandler(this, TX_OUT_PORT);
		messageReceiver.addMessageReceiver(9, ownNameHandler); 		
		
		xpatchSetupHandler = new XpatchSetupHandler(this, TX_OUT_PORT);
		messageReceiver.addMessageReceiver(2061, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(3016, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(2071, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(2081, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(2091, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(3001, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(3011, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(3021, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(3041, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(5121, xpatchSetupHandler);
		messageReceiver.addMessageReceiver(5123, xpatchSetupHandler);
		
		xpatchPresetsHandler = new XpatchPresetsHandler(this, TX_OUT_PORT);
		messageReceiver.addMessageReceiver(2001, xpatchPresetsHandler);
		messageReceiver.addMessageReceiver(2012, xpatchPresetsHandler);
		messageReceiver.addMessageReceiver(2014, xpatchPresetsHandler);		
		
		xpatchRoutingHandler = new XpatchRoutingHandler(this, TX_OUT_PORT);
		messageReceiver.addMessageReceiver(3051, xpatchRoutingHandler);
		
		xpatchChainsHandler = new XpatchChainsHandler(this, TX_OUT_PORT);
		messageReceiver.addMessageReceiver(4001, xpatchChainsHandler);
		messageReceiver.addMessageReceiver(4050, xpatchChainsHandler);
		messageReceiver.addMessageReceiver(4071, xpatchChainsHandler);		
		
		// Each handler is a single instance shared by all units, so every handler call carries the
		// unit index.
		for (int i=0; i<NUM_XPATCHES; i++){
			xpatchSetupDialog[i].setOwnNameHandler(ownNameHandler);
			xpatchSetupDialog[i].setXpatchSetupHandler(xpatchSetupHandler);
			routingMatrixPanel[i].setXpatchPresetsHandler(xpatchPresetsHandler);
			routingMatrixPanel[i].setXpatchRoutingHandler(xpatchRoutingHandler);
			routingMatrixPanel[i].setChainHandler(xpatchChainsHandler);
		}
		
		// The backup gets the same handler instances as the panels, so backup traffic goes through
		// the same message ids and port.
		backup.setOwnNameHandler(ownNameHandler);
		backup.setXpatchSetupHandler(xpatchSetupHandler);	
		backup.setXpatchPresetsHandler(xpatchPresetsHandler);
		backup.setXpatchRoutingHandler(xpatchRoutingHandler);
		backup.setXpatchChainsHandler(xpatchChainsHandler);
		
	}
	
	@Override
	public void setMessage(String msg, boolean error){
		remoteForm.setMessageLabel(msg, error);
	}
	
	@Override
	public void setTxChangesEnabled(boolean b){
		txChangesEnabled = b;
	}
	
	@Override
	public boolean getTxChangesEnabled(){
		return txChangesEnabled;
	}
	
	@Override
	public InetAddress getDeskAddress(int deskNum){
		// Throws a NullPointerException if the ConnectionManager has no DeskId for this index.
		return connectionManager.getDeskId(deskNum).getAddressToUse();
	}

	@Override
	public int getMySerial(){
		return mySerial;
	}
	
	@Override
	public void setHourGlassCursor(){
		remoteForm.setHourGlassCursor();
	}

	@Override
	public void setNormalCursor(){
		remoteForm.setNormalCursor();	
	}
	
	/**
	 * Package-private, so it is only reachable from this package.
	 */
	int getNumDesks(){
		return NUM_XPATCHES;
	}
	
	@Override
	public int getNumChans(){
		return NUM_CHANS;
	}
	
	@Override
	public int getNumDevices(){
		// Devices are counted the same as channels, so this returns 16.
		return NUM_CHANS;
	}
	
	public int getNumPresets(){
		return NUM_PRESETS;
	}

	@Override
	public int getNumChains(){
		return NUM_CHAINS;
	}
	
	@Override
	public int getNumChainElements(){
		return NUM_CHAIN_ELEMENTS;
	}
	
	/**
	 * Passed directly to the ConnectionManager; the effect of overriding the heartbeat is decided
	 * there.
	 */
	public void setOverrideHeartbeat(boolean override){
		connectionManager.setOverrideHeartbeat(override);
	}
	
	@Override
	public int getDeskSerial(int deskNum){
		return connectionManager.getDeskSerial(deskNum);		
	}
	
	@Override
	public int getDeskNum(int deskSerial){
		return connectionManager.getDeskNum(deskSerial);
	}
	
	DeskId getDeskId(int deskNum){
		return connectionManager.getDeskId(deskNum);
	}	

	private void updateXpatchTabTitle(int deskNum){
		String tabTitle;
		// A null DeskId means no unit has been detected at this index.
		DeskId tabDeskId = connectionManager.getDeskId(deskNum);
		if(tabDeskId == null){
			tabTitle = "No " + productName;
		}else{
			if ((tabDeskId.isOnline())){
				// An online unit's tab shows its own name; a known unit that is offline shows
				// "Offline", and an empty slot shows "No " followed by the product name.
				tabTitle = connectionManager.getDeskId(deskNum).getOwnName();
			}else{
				tabTitle = "Offline";
			}
		}
		remoteForm.setTabText(deskNum, tabTitle);
	}
	
	@Override
	public void enableRemote(boolean selected, boolean online, int deskNum) {
		// Both the panels and the about panel are enabled only when the unit is selected and
		// online at the same time.
		setTxChangesEnabled(selected && online);
		xpatchSetupDialog[deskNum].setupPanel(selected && online);
		routingMatrixPanel[deskNum].setupPanel(selected && online);
		updateXpatchTabTitle(deskNum);		
		//update about panel - conn / no conn
		aboutPanel.setupPanel(selected && online);
		if(selected && online){
			// With a selected, online unit, the about panel shows that unit's version string, the
			// dialog gets its current name, and a sync request is sent so the handlers can fill in
			// the rest of the unit's state.
			aboutPanel.setDeskVersion(connectionManager.getDeskId(deskNum).getVerStr()); 
			xpatchSetupDialog[deskNum].setOwnName(connectionManager.getDeskId(deskNum).getOwnName());
			xpatchSetupHandler.sendGetSync(deskNum);
		}
	}//enableRemote	
	

	@Override
	public void setOwnName(String name, int deskNum){
		// The name is stored in the ConnectionManager first, because the tab title and the dialog
		// both read it back from there.
		connectionManager.setOwnName(name, deskNum);
		updateXpatchTabTitle(deskNum);
		xpatchSetupDialog[deskNum].setOwnName(connectionManager.getDeskId(deskNum).getOwnName());
	}

	@Override
	public void setIPSettings(boolean useDHCP, int ipAddr, int subnet, int gateway, boolean DHCPFailed, int deskNum){
		xpatchSetupDialog[deskNum].setIPSettings(useDHCP, ipAddr, subnet, gateway, DHCPFailed);
	}

	@Override
	public boolean dhcpCanFail(int deskNum){
		// For example, a unit reporting 1.04 or higher gives true, and one reporting 1.03 gives
		// false; an index with no DeskId throws a NullPointerException.
		return getDeskId(deskNum).getVersionNumeric() >= DHCP_CAN_FAIL_XPATCH_START_VER;
	}	

	@Override
	public void setXpatchPresetId(PresetId presetId, int deskNum){
		routingMatrixPanel[deskNum].setPresetId(presetId);
	}

	PresetId getPresetId(int preset, int deskNum){
		return routingMatrixPanel[deskNum].getPresetId(preset);
	}

	@Override
	public void setXpatchPresetIndex(int index, int deskNum){
		routingMatrixPanel[deskNum].setPresetIndex(index);
	}

	public int getCurrentPreset(int deskNum){
		return routingMatrixPanel[deskNum].getCurrentPreset();
	}

	@Override
	public void setXpatchPresetEdited(boolean edited, int deskNum){
		routingMatrixPanel[deskNum].setPresetEdited(edited);
	}

	@Override
	public void setXpatchInputMinus10Db(int xpatch, boolean selected, int deskNum){
		xpatchSetupDialog[deskNum].setInputMinus10Db(xpatch, selected);
	}
	
	@Override
	public void setXpatchOutputMinus10Db(int xpatch, boolean selected, int deskNum){
		xpatchSetupDialog[deskNum].setOutputMinus10Db(xpatch, selected);
	}

	@Override
	public void setXpatchChannelMode(int id, int mode, int deskNum){
		// A mode change updates both the setup dialog and the enabled state of the matching
		// channel button in the routing matrix.
		xpatchSetupDialog[deskNum].setMode(id, mode);
		routingMatrixPanel[deskNum].setChanToggleButtonEnabledByMode(id, mode);
	}
	
	@Override
	public void setXpatchDeviceName(int xpatch, String name, int deskNum){
		// Device names appear in both the setup dialog and the routing matrix, so each name update
		// goes to both.
		xpatchSetupDialog[deskNum].setDeviceName(xpatch, name);
		routingMatrixPanel[deskNum].setDeviceName(xpatch, name);
	}

	@Override
	public void setXpatchDestName(int xpatch, String name, int deskNum){
		// Destination names are shown in the dialog and as the text of the channel toggle button.
		xpatchSetupDialog[deskNum].setDestName(xpatch, name);
		routingMatrixPanel[deskNum].setChanToggleButtonDestText(xpatch, name);
	}
	ChanId getChanId(int xpatch, int deskNum){
		return xpatchSetupDialog[deskNum].getChanId(xpatch);
	}

	@Override
	public void setXpatchEnableMidi(boolean selected, int deskNum){
		xpatchSetupDialog[deskNum].setEnableMidi(selected);
	}

	@Override
	public void setXpatchMidiChannel(int chan, int deskNum){
		xpatchSetupDialog[deskNum].setMidiChannel(chan);
	}

	@Override
	public void setXpatchRoute(int xpatch,int route, boolean protect, int deskNum){
		// Route and protect state live only in the routing matrix panel.
		routingMatrixPanel[deskNum].setChanToggleRoute(xpatch, route, protect);
	}

	@Override
	public void setXpatchRouteSrcDisable(int xpatch, boolean disable, int deskNum){
		routingMatrixPanel[deskNum].setRouteSrcDisable(xpatch, disable);
	}

	@Override
	public void setXpatchPresetsAndRoutesSrcCount(int xpatch, int useCount, int deskNum){
		routingMatrixPanel[deskNum].setPresetsAndRoutesSrcCount(xpatch, useCount);
	}

	@Override
	public void setXpatchChainsSrcCount(int xpatch, int useCount, int deskNum){
		// Chain source counts go to the setup dialog, while preset and route source counts go to
		// the routing matrix panel.
		xpatchSetupDialog[deskNum].setChainsSrcCount(xpatch, useCount);
	}
	
	@Override
	public void setXpatchChainId(ChainId chainId, int deskNum){
		// Chain and preset data are kept in the routing matrix panel, and the package-private
		// getters read them back from it.
		routingMatrixPanel[deskNum].setChainId(chainId);
	}

	ChainId getChainId(int chain, int deskNum){
		return routingMatrixPanel[deskNum].getChainId(chain);
	}
	
	@Override
	public void setXpatchEditChain(int chain, int deskNum){
		routingMatrixPanel[deskNum].setEditChain(chain);
	}	
	
	@Override
	public void setXpatchChainLinkSrc(int link, int src, int deskNum){
		routingMatrixPanel[deskNum].setChainLinkSrc(link, src);
	}	
	
	@Override
	public void setXpatchEditChainTouched(boolean touched, int deskNum){
		routingMatrixPanel[deskNum].setEditChainTouched(touched);
	}	
	
	@Override
	public void setXpatchReplaceMode(boolean on, int deskNum){
		routingMatrixPanel[deskNum].setReplaceMode(on);
	}	
	
	public static void main(String[] args) {
		XpatchRemote remote = new XpatchRemote();
		// Starts listening only after the constructor has built the GUI, registered the handlers
		// and shown the window.
		remote.listenToDesk();
	}


}
