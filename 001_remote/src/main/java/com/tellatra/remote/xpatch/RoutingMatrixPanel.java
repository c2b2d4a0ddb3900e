/*
 * Swing panel that edits routing for one xpatch unit: a 4x4 grid of channel buttons whose popup
 * assigns each channel a source, a preset list, a chain list and a six-slot chain editor. User
 * actions do not change the panel's model directly. They go out as requests through the presets,
 * routing and chains handlers, and the resulting state comes back through the public setters
 * (setPresetId, setChainId, setChanToggleRoute, setEditChain, setChainLinkSrc and the
 * edited/touched flags), which update labels, menus and button enablement. Sources share one
 * integer space: 0 is none, 1 to getNumDevices() are devices and anything above is a chain, so
 * with 16 devices chain 3 is source 19. Presets and chains are stored 1-based in presetIds and
 * chainIds, and both renderers read those arrays rather than the list models. The three handlers
 * must be set through their setters before any listener fires.
 */
package com.tellatra.remote.xpatch;

import com.tellatra.remote.common.controls.MatrixChannelButton;
import com.tellatra.remote.common.controls.MenuScroller;
import com.tellatra.remote.common.data.ChainId;
import com.tellatra.remote.common.data.PresetId;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.MessageDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.dialogs.XpatchSetupDialog;
import com.tellatra.remote.common.handlers.XpatchChainsHandler;
import com.tellatra.remote.common.handlers.XpatchPresetsHandler;
import com.tellatra.remote.common.handlers.XpatchRoutingHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The panel uses an AbsoluteLayout with the chain list on the left, the channel grid in the
 * middle, the preset list on the right and the chain editor strip across the bottom, all placed in
 * initComponents.
 */
public class RoutingMatrixPanel extends javax.swing.JPanel
{
	/**
	 * Prefixes for menu item names: device items are named Device1..DeviceN and chain items
	 * Chain1..ChainN, and the number is parsed back with substring(prefix length), so
	 * "Chain12".substring(5) gives "12".
	 */
	private final String DEVICE_STR = "Device";
	private final String CHAIN_STR = "Chain";
	/**
	 * Blue marks chains that are in use and presets that route a channel to the chain currently
	 * being edited.
	 */
	private final Color BLUE = new Color(40, 120, 255);
	
	/**
	 * Supplies the device, channel, preset, chain and chain-element counts that size every loop
	 * and array in the panel.
	 */
	private XpatchRemote remote = null;
	/**
	 * Unit number passed with every handler request made from this panel.
	 */
	private int xpatchNum;
	
	private XpatchRemoteForm remoteForm = null;
	/**
	 * Handlers receive every user request; they are null until the setters below are called.
	 */
	private XpatchPresetsHandler xpatchPresetsHandler;
	private XpatchSetupDialog xpatchSetupDialog;
	private XpatchRoutingHandler xpatchRoutingHandler;
	private XpatchChainsHandler chainHandler;
	
	/**
	 * Screen coordinates of the last list popup click, computed in both doPopup methods; the
	 * rename, delete, paste and swap dialogs are opened at this point.
	 */
	private int popupTreeX = 0;
	private int popupTreeY = 0;
	
	/**
	 * 1-based number of the preset currently loaded, or -1 when none; changed only by
	 * setPresetIndex and by setupPanel(true).
	 */
	private int curPresetIndex = -1;
	/**
	 * True while the loaded preset has unsaved routing changes; it gates the save and undo buttons
	 * and blocks chain setup edits in ChainSetupPopupMenuItemTrigger.
	 */
	private boolean curPresetEdited = false;
	/**
	 * 1-based number of the preset under the last popup click; every preset popup action operates
	 * on this number.
	 */
	private int presetPopupIndex = -1;
	/**
	 * 1-based number PresetListRenderer draws as highlighted while the popup is open; reset to -1
	 * when the popup hides, so the highlight does not depend on Swing's list selection.
	 */
	private int presetListIndex = -1;
	/**
	 * Source preset for Paste, -1 until Copy is used; it stays set after a paste, so one copy can
	 * be pasted into several presets.
	 */
	private int copyPresetIndex = -1;
	/**
	 * Preset chosen with Swap From, -1 until set; Swap To exchanges it with the preset under the
	 * popup.
	 */
	private int swapPresetIndex = -1;
	/**
	 * One PresetId per preset, index = number - 1, replaced wholesale by setPresetId and reset to
	 * blanks by setupPanel(false).
	 */
	private PresetId[] presetIds;
	
	/**
	 * Channel button whose source popup was opened last; route menu actions use its channel number
	 * as the destination, and only this button is shown selected.
	 */
	private MatrixChannelButton chanButtonInUse;
	/**
	 * Link button that opened a chain setup popup; its name, "1" to "6", is parsed as the link
	 * index, and it is deselected when either setup popup hides.
	 */
	private JToggleButton chainElemButtonInUse;
	
	/**
	 * 1-based chain number under the last chain list popup click; rename, delete and edit act on
	 * it.
	 */
	private int chainListPopupIndex = -1;
	/**
	 * Chain row drawn highlighted by ChainListRenderer while its popup is open, -1 otherwise.
	 */
	private int chainListIndex = -1;
	/**
	 * Chain number open in the chain editor, or -1 when the editor is closed; set by setEditChain.
	 */
	private int curEditChain = -1;
	/**
	 * True while the chain under edit has unsaved changes; it blocks preset loading and route
	 * changes until saved or undone.
	 */
	private boolean curChainEdited = false;
	private ChainId[] chainIds;
	/**
	 * Scroller wrapped around chainMenu, rebuilt and disposed in setChainId each time a block of
	 * eight chains has arrived.
	 */
	private MenuScroller chainMenuScroller;
    
	/**
	 * Source last reported for each of the six chain links, slot 0 for link 1;
	 * ChainLinkButtonPopupTrigger reads slot 0 to choose which setup popup to show.
	 */
	private int[] chainLinkSrcs = new int[6];
	
    /** Creates new form RoutingMatrixPanel */
    public RoutingMatrixPanel(XpatchRemote remote, XpatchRemoteForm remoteForm, XpatchSetupDialog xpatchSetupDialog, int xpatchNum)
    {
    	// Fields are assigned before initComponents because the listener setup below reads remote
    	// for its counts.
    	this.xpatchNum = xpatchNum;
    	this.remote = remote;
    	this.remoteForm = remoteForm;
    	this.xpatchSetupDialog = xpatchSetupDialog;
    	
        // Must run before everything else, since all the widgets configured below are created in
        // initComponents.
        initComponents();
        
        // Both list scroll panes get a one-pixel grey border, replacing the borders set in
        // initComponents.
        jScrollPane1.setBorder(new LineBorder(new Color(194, 192, 193), 1, false));
        jScrollPane2.setBorder(new LineBorder(new Color(194, 192, 193), 1, false));
        
        /**
         * Preset list -------------------
         */
        presetList.setCellRenderer(new PresetListRenderer());
        // Clicks are handled by PresetListMouseListener, while the selection listener clears
        // Swing's selection on every change so only presetListIndex drives the highlight.
        presetList.addMouseListener(new PresetListMouseListener());
        presetList.addListSelectionListener(new PresetListSelectionListener());
        // A fixed cell height lets the list size rows without asking the HTML renderer to measure
        // every cell.
        presetList.setFixedCellHeight(23);
        
        
        /**
         * Channel Buttons -------------------
         */
        for(int i = 1; i <= remote.getNumDevices(); i++) {
        	// Device items get names Device1..DeviceN so ChanPopupMenuItemTrigger can parse the
        	// source number; these loops expect at most the 16 device items, 16 channel buttons
        	// and 6 link buttons built in initComponents, because the lookup helpers return null
        	// beyond them.
        	getDeviceMenuItem(i).addActionListener(new ChanPopupMenuItemTrigger());
        	getDeviceMenuItem(i).setName(DEVICE_STR + i);
        }
        // None and Clear All share the route listener but get no name here, so the listener tells
        // them apart by their text.
        nothingChanItem.addActionListener(new ChanPopupMenuItemTrigger());
        clearAllItem.addActionListener(new ChanPopupMenuItemTrigger());
        
        for(int i = 1; i <= remote.getNumChans(); i++) {
        	// Channel buttons start disabled and unprotected until setupPanel(true) enables them.
        	getMatrixChannelButton(i).setEnabled(false);
        	getMatrixChannelButton(i).setProtected(false);
	    	getMatrixChannelButton(i).setChannelNumberVisible(false);
        	// The image label and combo box are both named with the channel number because
        	// ChanToggleButtonPopupTrigger reads the channel from the event source's name.
        	getMatrixChannelButton(i).getImageLabel().setName("" + i);
        	getMatrixChannelButton(i).getComboBox().setName("" + i);
        	// Only the combo box opens the source popup; the trigger also checks isComboBoxPressed
        	// before showing it.
        	getMatrixChannelButton(i).getComboBox().addMouseListener(new ChanToggleButtonPopupTrigger());
        }
        
        /**
         * Chain List -------------------
         */
        chainList.setCellRenderer(new ChainListRenderer());
        chainList.addMouseListener(new ChainListMouseListener());
        chainList.setFixedCellHeight(23);
        
        /**
         * Chain Link Buttons -------------------
         */
        for(int i = 1; i <= remote.getNumChainElements(); i++) {
        	// The first registered mouse listener is removed and ChainLinkButtonPopupTrigger
        	// added, so a press opens a setup popup; the trigger's mouseEntered and mouseExited
        	// keep rollover and armed state on the button model.
        	getChainLinkButton(i).removeMouseListener(getChainLinkButton(i).getMouseListeners()[0]);
    		getChainLinkButton(i).addMouseListener(new ChainLinkButtonPopupTrigger());
    	}
        
        /**
         * Menu Items -------------------
         */
        for(int i = 1; i <= remote.getNumDevices(); i++) {
        	// Both setup menus share one listener type; their items are named "1" to "16", which
        	// the listener parses as the device number to place in a link.
        	getChainSetupMenuItem(i, true).addActionListener(new ChainSetupPopupMenuItemTrigger());
        	getChainSetupMenuItem(i, false).addActionListener(new ChainSetupPopupMenuItemTrigger());
        }
        // The None items in the setup menus are named "17" but are matched by text before any name
        // parsing.
        noneMenuItem1.addActionListener(new ChainSetupPopupMenuItemTrigger());
        noneMenuItem2.addActionListener(new ChainSetupPopupMenuItemTrigger());
        
        // Blank placeholders, one per preset numbered 1..N, unused, with an empty name and a
        // zeroed source array of one entry per channel; real values replace them through
        // setPresetId.
        presetIds = new PresetId[remote.getNumPresets()];
        int[] srcs = new int[remote.getNumChans()];
        for(int i = 1; i <= remote.getNumPresets(); i++) presetIds[i - 1] = new PresetId(i, false, "", srcs);
        presetList.setListData(presetIds);
        
        // Blank chain placeholders numbered 1..N with a zeroed link array of one entry per chain
        // element, replaced later by setChainId.
        chainIds = new ChainId[remote.getNumChains()];
        int[] links = new int[remote.getNumChainElements()];
        for(int i = 1; i <= remote.getNumChains(); i++) chainIds[i - 1] = new ChainId(i, false, "", links);
        chainList.setListData(chainIds);
    }
    
    /**
     * Handlers are supplied after construction; they must be set before the user can trigger any
     * menu item or button, because each action calls into them directly.
     */
    public void setXpatchPresetsHandler(XpatchPresetsHandler xpatchPresetsHandler)
    {
    	this.xpatchPresetsHandler = xpatchPresetsHandler;
    }
    
    public void setXpatchRoutingHandler(XpatchRoutingHandler xpatchRoutingHandler)
    {
    	this.xpatchRoutingHandler = xpatchRoutingHandler;
    }
    
    public void setChainHandler(XpatchChainsHandler chainHandler)
    {
    	this.chainHandler = chainHandler;
    }
    
    /**
     * Enables antialiasing before Swing paints the panel; the same override is repeated on the
     * menus, lists and other widgets created in initComponents.
     */
    public void paintComponent(Graphics g)
    {
    	Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }
    
    /**
     * Public set up functions
     */
    public void setupPanel(boolean enabled)
    {
    	// With enabled true, the stored presetIds and chainIds go back into the lists and all
    	// current and edited state is cleared; with false, both arrays become blank placeholders,
    	// the lists and link button texts are emptied, and curEditChain keeps its value.
    	if(enabled) {
    		curPresetIndex = -1;
    		curPresetEdited = false;
    		presetNameLabel.setText("-");
    		curEditChain = -1;
    		curChainEdited = false;
    		chainNameLabel.setText("Chain Setup");
    		presetList.setListData(presetIds);
    		chainList.setListData(chainIds);
    	}
    	else {
    		// A new zeroed source array is built so the cleared presets show no routing in
    		// tooltips or previews.
    		int[] srcs = new int[remote.getNumChans()];
	        for(int i = 1; i <= remote.getNumPresets(); i++) presetIds[i - 1] = new PresetId(i, false, "", srcs);
	        presetList.setListData(new Vector());
	        presetNameLabel.setText("");
	        
	        int[] links = new int[remote.getNumChainElements()];
	        for(int i = 1; i <= remote.getNumChains(); i++) chainIds[i - 1] = new ChainId(i, false, "", links);
	        chainList.setListData(new Vector());
    		chainNameLabel.setText("");
    		
    		for(int i = 1; i <= remote.getNumChainElements(); i++) getChainLinkButton(i).setText("");
    	}
    	// Save, save-as and undo need both an enabled panel and pending edits; in the enabled
    	// branch the edited flags were just reset, so those buttons come up disabled.
    	setupXpatchButton.setEnabled(enabled);
    	presetList.setEnabled(enabled);
    	savePresetButton.setEnabled(enabled && curPresetEdited);
		saveAsPresetButton.setEnabled(enabled && curPresetEdited);
		undoPresetButton.setEnabled(enabled && curPresetEdited);
		chainList.setEnabled(enabled);
		// The && chain short-circuits: when enabled is false, or curChainEdited was reset above,
		// chainIds is not indexed, so a curEditChain of -1 never becomes index -2.
		saveChainButton.setEnabled(enabled && curChainEdited && chainIds[curEditChain - 1].getUseCount() == 0);
    	saveAsChainButton.setEnabled(enabled && curChainEdited);
    	undoChainButton.setEnabled(enabled && curChainEdited);
    	cancelChainButton.setEnabled(enabled && curEditChain != -1);
    	replaceElemCheckbox.setEnabled(enabled && curEditChain != -1);
    	
    	// Any channel button left selected from an earlier popup is deselected.
    	if(chanButtonInUse != null) chanButtonInUse.setSelected(false);
    	for(int i = 1; i <= remote.getNumChans(); i++) {
    		// Every channel button follows the enabled flag and loses protection; protection is
    		// set again by setChanToggleRoute.
    		getMatrixChannelButton(i).setEnabled(enabled);
    		getMatrixChannelButton(i).setProtected(false);
    	}
    }
    
    private void updatePresetNameLabel()
    {
    	// Does nothing when no preset is loaded; the length check skips a number beyond the array,
    	// e.g. 129 with 128 presets.
    	if(curPresetIndex != -1 && presetIds.length >= curPresetIndex) {
    		PresetId presetId = presetIds[curPresetIndex - 1];
    		// Red while the loaded preset has unsaved edits, white otherwise; the text is "num -
    		// name" in bold.
    		if(curPresetEdited) presetNameLabel.setForeground(Color.red);
    		else presetNameLabel.setForeground(Color.white);
    		presetNameLabel.setText("<html><strong>" + presetId.getNum() + " - " + presetId.getDisplayName(true) + "</strong></html>");
    	}
    }
    
    /**
     * Preset Functions
     */
    public void setPresetId(PresetId presetId)
    {
    	// Stores by 1-based number. Repaint and label refresh happen only for numbers divisible by
    	// 8, so presets 1..16 arriving in order repaint twice, after 8 and after 16; a preset such
    	// as 5 sent alone is stored but appears at the next repaint.
    	presetIds[presetId.getNum() - 1] = presetId;
    	if(presetId.getNum() % 8 == 0) {
    		presetList.repaint();
    		updatePresetNameLabel();
    	}
    }
    
    public PresetId getPresetId(int preset)
    {
    	// Takes a 1-based preset number; 0 or a value above the preset count throws
    	// ArrayIndexOutOfBoundsException.
    	return presetIds[preset - 1];
    }
    
    public int getCurrentPreset() { return curPresetIndex; }
    
    public void setPresetIndex(int index)
    {
    	// Only stores the number; the list and name label pick it up at the next repaint from
    	// setPresetEdited or setPresetId.
    	curPresetIndex = index;
    }
    
    public void setPresetEdited(boolean edited)
    {
    	// The flag is always stored, but the buttons and label change only when a preset is
    	// loaded.
    	curPresetEdited = edited;
    	if(curPresetIndex != -1) {
    		savePresetButton.setEnabled(curPresetEdited);
    		saveAsPresetButton.setEnabled(curPresetEdited);
    		undoPresetButton.setEnabled(curPresetEdited);
    		updatePresetNameLabel();
    		presetList.repaint();
    	}

    }
    
    /**
     * Ignores Swing's isSelected and treats the row matching presetListIndex as selected, so the
     * popup target is highlighted while the list's real selection stays empty.
     */
    class PresetListRenderer extends DefaultListCellRenderer
    {
    	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    		// presetListIndex is 1-based and index is 0-based, hence the -1; with presetListIndex
    		// -1 no row matches.
    		boolean selected = (index == presetListIndex - 1);
    		JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, selected, cellHasFocus);
    		PresetId presetId = presetIds[index];
    		// Colour priority: unused presets grey; used presets routing a channel to the chain
    		// under edit blue; the highlighted row white; otherwise black. The loaded preset is
    		// then forced red if edited.
    		Color col;
    		if(!presetId.isUsed()) col = Color.gray;
    		else if(curEditChain > 0 && presetUsesChain(presetId, curEditChain)) col = BLUE;
    		else if(selected) col = Color.white;
    		else col = Color.black;
    		String s;
    		// The loaded preset is drawn in bold; its edited and unedited strings are identical,
    		// so only the colour shows the edited state.
    		if(index == curPresetIndex - 1) {
    			if(curPresetEdited) {
    				col = Color.red;
    				s = "<html><table><tr><td width=25><strong>" + presetId.getNum() + ":</strong></td><td><strong>" + presetId.getDisplayName(false) + "</strong></td></tr></table></html>";
    			}
    			else s = "<html><table><tr><td width=25><strong>" + presetId.getNum() + ":</strong></td><td><strong>" + presetId.getDisplayName(false) + "</strong></td></tr></table></html>";
    		}
    		else s = "<html><table><tr><td width=25>" + presetId.getNum() + ":</td><td>" + presetId.getDisplayName(false) + "</td></tr></table></html>";
    		
    		// Foreground is set after super's call because DefaultListCellRenderer assigns its own
    		// colours there.
    		label.setForeground(col);
    		label.setText(s);
    		return label;
    	}
    }
    
    private boolean presetUsesChain(PresetId presetId, int chain) {
		// Scans each channel's source for the chain's source number, chain + device count; with 16
		// devices chain 2 matches any channel whose source is 18.
		int[] srcs = presetId.getSrcs();
		for(int i = 0; i < srcs.length; i++) {
			if(srcs[i] == chain + remote.getNumDevices()) return true;
		}
		return false;
    }
    
    private String getPresetTip(PresetId presetId)
    {
    	// Unused presets give null, so no preview text is built for them.
    	if(!presetId.isUsed()) return null;
    	int srcs[] = presetId.getSrcs();
    	// A 4x4 HTML table of source names in channel order, reading srcs[0] through srcs[15], so
    	// the source array must have at least 16 entries; columns are fixed at 90 pixels with
    	// trailing spaces.
    	String s =	"<html><table>" +
    					"<tr><td width=90 nowrap>" + getSrcName(srcs[0]) + "&nbsp;&nbsp;&nbsp;</td><td width=90 nowrap>" + getSrcName(srcs[1]) + "&nbsp;&nbsp;&nbsp;</td><td width=90 nowrap>" + getSrcName(srcs[2]) + "&nbsp;&nbsp;&nbsp;</td><td width=90 nowrap>" + getSrcName(srcs[3]) + "&nbsp;&nbsp;&nbsp;</td></tr>" +
    					"<tr><td nowrap>" + getSrcName(srcs[4]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[5]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[6]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[7]) + "&nbsp;&nbsp;&nbsp;</td></tr>" +
    					"<tr><td nowrap>" + getSrcName(srcs[8]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[9]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[10]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[11]) + "&nbsp;&nbsp;&nbsp;</td></tr>" +
    					"<tr><td nowrap>" + getSrcName(srcs[12]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[13]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[14]) + "&nbsp;&nbsp;&nbsp;</td><td nowrap>" + getSrcName(srcs[15]) + "&nbsp;&nbsp;&nbsp;</td></tr>" +
    				"</table></html>";
    	return s;
    }
    
    private String getSrcName(int src)
    {
    	// Maps the shared source number to text: 0 gives "----", device numbers take the device
    	// item text, higher numbers the matching chain menu item.
    	if(src == 0) return "----";
    	if(src <= remote.getNumDevices()) return getDeviceMenuItem(src).getText();
    	else {
    		// Chain names come from the chain menu, whose entries setChainId adds only for used
    		// chains.
    		int chain = src - remote.getNumDevices();
    		return getChainMenuItem(chain).getText();
    	}
    }
    
    private void attemptLoadPreset(int preset)
    {
    	// Loading is refused while a chain edit is unsaved, with a modal error; otherwise the
    	// request goes to the presets handler, and the panel's current preset changes only when
    	// setPresetIndex is called back.
    	if(curChainEdited) {
    		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "Press OK to continue");
			errorDialog.setErrorEvent("Cannot load a preset when a chain is unsaved");
	    	errorDialog.setVisible(true);
	    	errorDialog = null;
    	}
    	else xpatchPresetsHandler.sendSetPresetSelected(preset, xpatchNum);
    }
    
    class PresetListMouseListener extends MouseAdapter
    {
        /**
         * A double-click loads the clicked preset; locationToIndex gives -1 only for an empty list
         * and otherwise the nearest row, so a click below the last row loads the last preset.
         */
        public void mouseClicked(MouseEvent e) {
        	Point p = e.getPoint();
            if(p != null) {
	            int index = ((JList) e.getSource()).locationToIndex(p);
	            if(index >= 0) {
		            if(e.getClickCount() == 2) {
		            	attemptLoadPreset(presetIds[index].getNum());
		            }
	            }
            }
        }
        
        /**
         * Both press and release are checked because platforms differ in which of the two reports
         * isPopupTrigger.
         */
        public void mousePressed(MouseEvent e) { doPopup(e, true); }
        public void mouseReleased(MouseEvent e) { doPopup(e, false); }
        
        private void doPopup(MouseEvent e, boolean mousePress) {
        	Point p = e.getPoint();
            if(p != null) {
	            int index = ((JList) e.getSource()).locationToIndex(p);
	            if(index >= 0) {
		            if(e.isPopupTrigger()) {
		            	PresetId presetId = presetIds[index];
		            	// The popup target and the highlight are the same 1-based preset number;
		            	// the repaint shows the highlight before the menu opens.
		            	presetPopupIndex = presetId.getNum();
		            	presetListIndex = presetPopupIndex;
		            	presetList.repaint();
		            	
		            	// Rename, copy and delete need a used preset; Swap From is allowed even on
		            	// an empty slot.
		            	renamePresetMenuItem.setEnabled(presetId.isUsed());
						copyPresetMenuItem.setEnabled(presetId.isUsed());
						// Paste needs a copied preset other than the target, and Swap To a swap
						// source other than the target.
						pastePresetMenuItem.setEnabled(copyPresetIndex != -1 && copyPresetIndex != presetPopupIndex);
						deletePresetMenuItem.setEnabled(presetId.isUsed());
						swapSrcPresetMenuItem.setEnabled(true);
						swapDestPresetMenuItem.setEnabled(swapPresetIndex != -1 && swapPresetIndex != presetPopupIndex);
						// Move Up is off for preset 1 and Move Down for preset 128, a fixed bound
						// that does not come from getNumPresets.
						upPresetMenuItem.setEnabled(presetId.isUsed() && presetPopupIndex > 1);
						downPresetMenuItem.setEnabled(presetId.isUsed() && presetPopupIndex < 128);
						
		            	// Screen position is the click point plus the list's screen origin, so
		            	// dialogs opened from the menu appear where the user clicked.
		            	popupTreeX = p.x + ((JList) e.getSource()).getLocationOnScreen().x;
						popupTreeY = p.y + ((JList) e.getSource()).getLocationOnScreen().y;
		            	presetPopupMenu.show((JList) e.getSource(), p.x, p.y);
		            }
	            }
            }
        }
    }
    
    class PresetListSelectionListener implements ListSelectionListener
    {
        /**
         * Clearing on every change keeps Swing's selection empty; highlighting comes only from
         * presetListIndex in the renderer.
         */
        public void valueChanged(ListSelectionEvent e) {
        	presetList.clearSelection();
        }
    }
    
    /**
     * Channels/Routing functions
     */
    public void setChanToggleButtonEnabledByMode(int chanNum, int mode)
    {
    	// Mode decides where a device may be placed in chains: 0 lists it only in the first-link
    	// popup, 1 in both popups, 2 in neither; any other value leaves visibility unchanged.
    	switch(mode) {
    	case 0 :
    		getChainSetupMenuItem(chanNum, true).setVisible(true);
    		getChainSetupMenuItem(chanNum, false).setVisible(false);
    		break;
    		
    	case 1 :
    		getChainSetupMenuItem(chanNum, true).setVisible(true);
    		getChainSetupMenuItem(chanNum, false).setVisible(true);
    		break;
    		
    	case 2 :
    		getChainSetupMenuItem(chanNum, true).setVisible(false);
    		getChainSetupMenuItem(chanNum, false).setVisible(false);
    		break;
    	}
    }
    
    public void setChanToggleButtonDestText(int chanNum, String destName)
    {
		// Shows the destination name on the channel button; chanNum is 1-based up to 16.
		getMatrixChannelButton(chanNum).setChannelName(destName);
    }
    
    public void setDeviceName(int chanNum, String deviceName)
    {
    	// The same name is written to the route popup and both setup popups; chain tooltips and
    	// link button labels are later read from the first-link menu item.
    	getDeviceMenuItem(chanNum).setText(deviceName);
    	getChainSetupMenuItem(chanNum, true).setText(deviceName);
    	getChainSetupMenuItem(chanNum, false).setText(deviceName);
    }
    
    public void setChanToggleRoute(int chanNum, int src, boolean protect)
    {
    	//if beginning, reinit everything
    	if(chanNum == 1) {
    		// Channel 1 also re-enables every device item, so setRouteSrcDisable calls that follow
    		// can disable them again; routes are expected in channel order starting at 1.
    		for(int i = 1; i <= remote.getNumDevices(); i++) getDeviceMenuItem(i).setEnabled(true);
    		for(int i = 1; i <= remote.getNumChans(); i++) {
    			getMatrixChannelButton(i).setElementName("", null);
    			getMatrixChannelButton(i).setSelected(false);
    		}
    	}
    	// Source 0 clears the button and drops protection whatever protect says.
    	if(src == 0) {
    		getMatrixChannelButton(chanNum).setElementName("", null);
    		getMatrixChannelButton(chanNum).setProtected(false);
    	}
    	else if(src <= remote.getNumDevices()) {
    		getMatrixChannelButton(chanNum).setElementName(getDeviceMenuItem(src).getText(), null);
    		getMatrixChannelButton(chanNum).setProtected(protect);
    	}
    	else {
    		// Chain source: with 16 devices, source 20 is chain 4. When chain 4 has no menu item,
    		// because it is unused, the button keeps whatever it showed before.
    		int chain = src - remote.getNumDevices();
    		JMenuItem item = getChainMenuItem(chain);
    		if(item != null) {
    			getMatrixChannelButton(chanNum).setElementName(
					item.getText(),
					getChainTip(chainIds[chain - 1]));
				getMatrixChannelButton(chanNum).setProtected(protect);
    		}
    	}
    }
    
    public void setRouteSrcDisable(int src, boolean disable)
    {
    	// Device numbers index the device menu directly; chain numbers go through
    	// getChainMenuItem, which returns null for chains without a menu entry, and those are
    	// skipped.
    	if(src <= remote.getNumDevices()) getDeviceMenuItem(src).setEnabled(!disable);
    	else {
			int chain = src - remote.getNumDevices();
    		JMenuItem item = getChainMenuItem(chain);
    		if(item != null) item.setEnabled(!disable);
    	}
    }
    
    public void setPresetsAndRoutesSrcCount(int src, int useCount)
    {
    	// For devices only a used/unused flag is passed to the setup dialog.
    	if(src <= remote.getNumDevices()) xpatchSetupDialog.setChanIsUsed(src, useCount > 0);
    	else {
    		int chain = src - remote.getNumDevices();
			ChainId chainId = chainIds[chain - 1];
			// The chain's use count drives blue colouring in both renderers and the name label,
			// disables Delete Chain, and disables Save Chain for an in-use chain.
			chainId.setUseCount(useCount);
			chainList.repaint();
			updateChainNameLabel();
    	}
    }
    
    class ChanToggleButtonPopupTrigger extends MouseAdapter
    {
    	public void mousePressed(MouseEvent e)
    	{
    		// The event source is the combo box named with its channel number in the constructor;
    		// the cast needs that component to be a JPanel.
    		int matrixChannelButtonNumber = Integer.parseInt(((JPanel)e.getSource()).getName());
    		MatrixChannelButton source = getMatrixChannelButton(matrixChannelButtonNumber);
    		// Keeps a single selected channel button: a previous button is deselected before the
    		// new one is recorded.
    		if(chanButtonInUse == null) chanButtonInUse = source;
    		else if(!chanButtonInUse.equals( source )) {
    			chanButtonInUse.setSelected(false);
    			chanButtonInUse = source;
    		}
    		chanButtonInUse.setSelected(true);
    		
    		Point p = e.getPoint();
    		// The popup point comes from the button's own popup point offset by the button's
    		// position, since the menu is shown in the parent's coordinates.
    		p.x = source.getX() + source.getPopupPoint().x;
    		p.y = source.getY() + source.getPopupPoint().y;
    		// The menu opens only for a press on the combo box part, with width fixed at 104
    		// pixels and its preferred height.
    		if(source.isComboBoxPressed()) {
    			chanSubListPopupMenu.setPopupSize(104, chanSubListPopupMenu.getPreferredSize().height);
    			chanSubListPopupMenu.show(source.getParent(), p.x, p.y);
    		}
    	}
    }
    
    class ChanPopupMenuItemTrigger implements ActionListener
    {
        public void actionPerformed(ActionEvent e) {
        	// Route changes are refused while a chain edit is unsaved.
        	if(curChainEdited) {
        		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "Press OK to continue");
				errorDialog.setErrorEvent("Cannot change a route when a chain is unsaved");
		    	errorDialog.setVisible(true);
		    	errorDialog = null;
        	}
        	else {
	        	JMenuItem curSelected = (JMenuItem)e.getSource();
	        	
	        	// Destination is the channel number of the button whose popup is open.
	        	int dest = chanButtonInUse.getChannelNumber();
	    		// The order of tests matters: None and Clear All are matched by text first because
	    		// they have no names, so the startsWith checks below are only reached for named
	    		// device and chain items.
	    		if(curSelected.getText().equals("None")) xpatchRoutingHandler.setRoute(dest, 0, xpatchNum);
	    		else if(curSelected.getText().equals(clearAllItem.getText())) {
	    			ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Clear All Channels", "<html><center>Clear devices and chains from all channels?");
					confirmDialog.setVisible(true);
					// After confirmation, Clear All sends destination 0 and source 0; a declined
					// dialog sends nothing.
					if(confirmDialog.getOk()) xpatchRoutingHandler.setRoute(0, 0, xpatchNum);
					confirmDialog = null;
	    		}
	    		else if(curSelected.getName().startsWith(CHAIN_STR)) {
	    			// Chain items: "Chain4" with 16 devices is sent as source 20.
	    			int chain = Integer.parseInt(curSelected.getName().substring(CHAIN_STR.length()));
	    			xpatchRoutingHandler.setRoute(dest, chain + remote.getNumDevices(), xpatchNum);
	    		}
	    		else if(curSelected.getName().startsWith(DEVICE_STR)) {
	    			
	    			// Device items: "Device7" is sent as source 7.
	    			int src = Integer.parseInt(curSelected.getName().substring(DEVICE_STR.length()));
	    			xpatchRoutingHandler.setRoute(dest, src, xpatchNum);
	    		}
        	}
        }
    }
    
    /**
     * Chain functions
     */
    public void setChainId(ChainId chainId)
    {
    	// Chain 1 clears the chain menu, so a full refresh is expected to start at chain 1; each
    	// used chain then appends an item named Chain<num>, and unused chains get none, which is
    	// why getChainMenuItem can return null.
    	chainIds[chainId.getNum() - 1] = chainId;
    	if(chainId.getNum() == 1) chainMenu.removeAll();
    	
    	if(chainId.isUsed()) {
	    	// Menu items are created here rather than in initComponents because the set of chains
	    	// shown changes with every refresh.
	    	JMenuItem chainMenuItem = new JMenuItem() {
	        	public void paintComponent(Graphics g) {
	        		Graphics2D g2 = (Graphics2D) g;
	                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                                    RenderingHints.VALUE_ANTIALIAS_ON);
	                super.paintComponent(g);
	        	}
	        };
	        chainMenuItem.addActionListener(new ChanPopupMenuItemTrigger());
	        chainMenuItem.setName(CHAIN_STR + chainId.getNum());
	        chainMenuItem.setText(chainId.getDisplayName(true));
			chainMenu.add(chainMenuItem);
    	}
    	
    	// Every eighth chain disposes the previous MenuScroller and wraps the rebuilt menu again,
    	// then reloads the list model and the editor label.
    	if(chainId.getNum() % 8 == 0) {
    		if(chainMenuScroller != null) chainMenuScroller.dispose();
    		chainMenuScroller = new MenuScroller(chainMenu, 16, 14);
    		chainList.setListData(chainIds);
    		updateChainNameLabel();
    	}
    }
    
    public ChainId getChainId(int chain)
    {
    	// Takes a 1-based chain number.
    	return chainIds[chain - 1];
    }
    
    class ChainListRenderer extends DefaultListCellRenderer
    {
    	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    		// Same approach as the preset list: the row matching chainListIndex is highlighted,
    		// not the row Swing reports as selected.
    		boolean selected = (index == chainListIndex - 1);
    		JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, selected, cellHasFocus);
    		ChainId chainId = chainIds[index];
    		Color col;
    		// Colour priority: highlighted white, else black; unused grey overrides that, a use
    		// count above zero overrides with blue, and the chain under edit is forced red if
    		// edited.
    		if(selected) col = Color.white;
    		else col = Color.black;
    		if(!chainId.isUsed()) col = Color.gray;
    		if(chainId.getUseCount() > 0) col = BLUE;
    		String s;
    		// The chain under edit is drawn in bold; used chains and the edited chain use
    		// getDisplayName(true), unused ones getDisplayName(false).
    		if(index == curEditChain - 1) {
    			if(curChainEdited) {
    				col = Color.red;
    				s = "<html><table><tr><td width=25><strong>" + chainId.getNum() + ":</strong></td><td><strong>" + chainId.getDisplayName(true) + "</strong></td></tr></table></html>";
    			}
    			else s = "<html><table><tr><td width=25><strong>" + chainId.getNum() + ":</strong></td><td><strong>" + chainId.getDisplayName(true) + "</strong></td></tr></table></html>";
    		}
    		else if(chainId.isUsed()) s = "<html><table><tr><td width=25>" + chainId.getNum() + ":</td><td>" + chainId.getDisplayName(true) + "</td></tr></table></html>";
    		else s = "<html><table><tr><td width=25>" + chainId.getNum() + ":</td><td>" + chainId.getDisplayName(false) + "</td></tr></table></html>";
    		
    		// The tooltip holds the number and name followed by the list of devices in the chain's
    		// links.
    		label.setToolTipText("<html><strong>" + chainId.getNum() + "&nbsp;:&nbsp;&nbsp;&nbsp;" + chainId.getDisplayName(true) + "</strong><br>" + getChainTip(chainId) + "</html>");
    		
    		label.setForeground(col);
    		label.setText(s);
    		return label;
    	}
    }
    
    private String getChainTip(ChainId chainId)
    {
		// Unused chains give an empty string.
		if(!chainId.isUsed()) return "";
		String s = "";
		// Links are device numbers, 0 meaning empty, looked up in the first-link menu; links {3,
		// 0, 7} with devices named A to G give "C, G" after the last ", " is dropped.
		for(int i = 0; i < chainId.getLinks().length; i++) {
			if(chainId.getLinks()[i] > 0) s += getChainSetupMenuItem(chainId.getLinks()[i], true).getText() + ", ";
		}
		if(s.length() > 2) s = s.substring(0, s.length() - 2);
		return s;
    }
    
    private void startEditChain(int chain)
    {
    	// Takes a zero-based list index, not a chain number: index 2 sends chain
    	// chainIds[2].getNum(), which is 3. An unsaved edit asks for confirmation first, and a
    	// declined dialog sends nothing.
    	boolean allow = true;
		if(curChainEdited) {
			ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Edit Another Chain", "<html><center><strong>Changes not saved</strong><br>Select OK to continue without saving");
			confirmDialog.setVisible(true);
			allow = confirmDialog.getOk();
			confirmDialog = null;
		}
		if(allow) {
        	chainHandler.sendSetEditChain(chainIds[chain].getNum(), xpatchNum);
        }
    }
    
    class ChainListMouseListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e) {
        	Point p = e.getPoint();
            if(p != null) {
	            int index = ((JList) e.getSource()).locationToIndex(p);
	            if(index >= 0) {
		            if(e.getClickCount() == 2) {
		            	// The zero-based row index is passed straight to startEditChain.
		            	startEditChain(index);
		            }
	            }
            }
        }
        
        public void mousePressed(MouseEvent e) { doPopup(e, true); }
        public void mouseReleased(MouseEvent e) { doPopup(e, false); }
        
        private void doPopup(MouseEvent e, boolean mousePress) {
        	Point p = e.getPoint();
            if(p != null) {
	            int index = ((JList) e.getSource()).locationToIndex(p);
	            if(index >= 0) {
		            if(e.isPopupTrigger()) {
		            	// The popup target and highlight use the chain's 1-based number.
		            	ChainId chainId = chainIds[index];
		            	chainListPopupIndex = chainId.getNum();
		            	chainListIndex = chainListPopupIndex;
		            	chainList.repaint();
		            	
		            	// Edit works on any chain, rename needs a used chain, and delete needs a
		            	// used chain that no preset or route uses; Move Up and Move Down are
		            	// hidden.
		            	editChainMenuItem.setEnabled(true);
		            	renameChainMenuItem.setEnabled(chainId.isUsed());
		            	deleteChainMenuItem.setEnabled(chainId.isUsed() && chainId.getUseCount() == 0);
		            	upChainMenuItem.setVisible(false);
		            	downChainMenuItem.setVisible(false);
		            	// Screen coordinates are stored for placing the rename and delete dialogs.
		            	popupTreeX = p.x + ((JList) e.getSource()).getLocationOnScreen().x;
						popupTreeY = p.y + ((JList) e.getSource()).getLocationOnScreen().y;
		            	chainListPopupMenu.show((JList) e.getSource(), p.x, p.y);
		            }
	            }
            }
        }
    }
    
    private void updateChainNameLabel()
    {
    	// With no chain under edit the label returns to the plain "Chain Setup" heading in white.
    	if(curEditChain == -1) {
    		chainNameLabel.setForeground(Color.white);
    		chainNameLabel.setText("<html>Chain Setup</html>");
    	}
    	else if(chainIds.length >= curEditChain) {
    		ChainId chainId = chainIds[curEditChain - 1];
    		if(curChainEdited) chainNameLabel.setForeground(Color.red);
    		else if(chainId.getUseCount() > 0) chainNameLabel.setForeground(BLUE);
    		else chainNameLabel.setForeground(Color.white);
    		chainNameLabel.setText("<html><strong>" + chainId.getNum() + " - " + chainId.getDisplayName(true) + "</strong></html>");
    	}
    }
    
    public void setEditChain(int chain)
    {
    	// -1 closes the editor and disables its controls; any other value enables Cancel and the
    	// replace checkbox, gates Save on an unused chain, and re-enables every device in both
    	// setup popups so the setChainLinkSrc calls that follow can disable the ones already
    	// placed.
    	curEditChain = chain;
    	updateChainNameLabel();
		if(curEditChain == -1) {
    		saveChainButton.setEnabled(false);
		    saveAsChainButton.setEnabled(false);
		    undoChainButton.setEnabled(false);
		    cancelChainButton.setEnabled(false);
		    replaceElemCheckbox.setEnabled(false);
    	}
    	else {
    		saveChainButton.setEnabled(curChainEdited && chainIds[curEditChain - 1].getUseCount() == 0);
		    saveAsChainButton.setEnabled(curChainEdited);
		    undoChainButton.setEnabled(curChainEdited);
			cancelChainButton.setEnabled(true);
			replaceElemCheckbox.setEnabled(true);
			
			for(int i = 1; i <= remote.getNumDevices(); i++) {
				getChainSetupMenuItem(i, true).setEnabled(true);
				getChainSetupMenuItem(i, false).setEnabled(true);
			}
    	}
    	// Both lists are repainted because both colour rows by curEditChain.
    	chainList.repaint();
    	presetList.repaint();
    }
    
    //link is index from 1
    public void setChainLinkSrc(int link, int src)
    {
    	// Slot link - 1 keeps the source even when the editor is closed, so the popup choice for
    	// link 1 still has it.
    	chainLinkSrcs[link - 1] = src;
    	// With the editor closed the button is blank; a 0 source shows "-".
    	if(curEditChain == -1) getChainLinkButton(link).setText("");
    	else if(src == 0) getChainLinkButton(link).setText("-");
    	else {
    		// The button shows the device name from the first-link menu.
    		getChainLinkButton(link).setText(getChainSetupMenuItem(src, true).getText());
    		//disable this as a src in both menus
    		getChainSetupMenuItem(src, true).setEnabled(false);
    		getChainSetupMenuItem(src, false).setEnabled(false);
    	}
    }
    
    public void setEditChainTouched(boolean touched)
    {
    	// The flag is always stored; buttons, label and list refresh only while a chain is open
    	// for editing.
    	curChainEdited = touched;
		if(curEditChain != -1) {
    		// Save is off for a chain with a use count above zero, while Save As stays available.
    		saveChainButton.setEnabled(curChainEdited && chainIds[curEditChain - 1].getUseCount() == 0);
		    saveAsChainButton.setEnabled(curChainEdited);
		    undoChainButton.setEnabled(curChainEdited);
		    updateChainNameLabel();
		    chainList.repaint();
    	}
    }
    
    public void setReplaceMode(boolean on)
    {
    	// setSelected fires no action event, so reflecting the state here does not send it back to
    	// the handler.
    	replaceElemCheckbox.setSelected(on);
    }
    
    class ChainLinkButtonPopupTrigger extends MouseAdapter
    {
    	public void mousePressed(MouseEvent e)
		{
			// Presses do nothing unless a chain is open for editing.
			if(curEditChain != -1) {
				chainElemButtonInUse = (JToggleButton) e.getSource();
				chainElemButtonInUse.setSelected(true);
				Point p = new Point();
				boolean showMenu1 = false;
				// Link 1 normally gets the first-link popup, but gets the second popup when link 1
				// already holds a device of mode 0 and replace mode is off; e.g. link 1 holding
				// device 5 with mode 0 and replace unchecked gives the second popup.
				if(Integer.parseInt(chainElemButtonInUse.getName()) == 1) {
					showMenu1 = true;
					if(chainLinkSrcs[0] > 0 && !replaceElemCheckbox.isSelected() && xpatchSetupDialog.getMode(chainLinkSrcs[0]) == 0) showMenu1 = false;
				}
				if(showMenu1) {
					// The size is set to the preferred size first so getHeight is correct before
					// showing; subtracting the height puts the menu's bottom edge at the button's
					// top edge.
					chainSetupPopupMenu1.setSize(chainSetupPopupMenu1.getPreferredSize());
					p.x = chainElemButtonInUse.getX() + chainElemButtonInUse.getParent().getX();
					p.y = chainElemButtonInUse.getParent().getY() + chainElemButtonInUse.getY() - chainSetupPopupMenu1.getHeight();
					// The menu is shown in the grandparent's coordinates, which is why the
					// parent's offsets are added to the button's position.
					chainSetupPopupMenu1.show(chainElemButtonInUse.getParent().getParent(), p.x, p.y);
				}
				else {
					chainSetupPopupMenu2.setSize(chainSetupPopupMenu2.getPreferredSize());
					p.x = chainElemButtonInUse.getX() + chainElemButtonInUse.getParent().getX();
					p.y = chainElemButtonInUse.getParent().getY() + chainElemButtonInUse.getY() - chainSetupPopupMenu2.getHeight();
					chainSetupPopupMenu2.show(chainElemButtonInUse.getParent().getParent(), p.x, p.y);
				}
			}
		}
		
		/**
		 * Rollover is set only when the left button is not held, and a button still pressed is
		 * armed again when the pointer re-enters it.
		 */
		public void mouseEntered(MouseEvent e) {
	        AbstractButton b = (AbstractButton) e.getSource();
	        ButtonModel model = b.getModel();
	        if (b.isRolloverEnabled() && !SwingUtilities.isLeftMouseButton(e)) {
	            model.setRollover(true);
	        }
	        if (model.isPressed()) {
	            model.setArmed(true);
	        }
	    }
		
		/**
		 * Leaving the button clears rollover and disarms it, so releasing outside does not count
		 * as a click.
		 */
		public void mouseExited(MouseEvent e) {
	        AbstractButton b = (AbstractButton) e.getSource();
	        ButtonModel model = b.getModel();
	        if (b.isRolloverEnabled()) {
	            model.setRollover(false);
	        }
	        model.setArmed(false);
	    }
    }
    
    class ChainSetupPopupMenuItemTrigger implements ActionListener {
        public void actionPerformed(ActionEvent e) {
        	// Chain edits are refused while a preset has unsaved changes.
        	if(curPresetEdited) {
        		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "Press OK to continue");
				errorDialog.setErrorEvent("Cannot edit a chain when a preset is unsaved");
		    	errorDialog.setVisible(true);
		    	errorDialog = null;
        	}
        	else {
	        	JMenuItem curSelected = (JMenuItem)e.getSource();
	        	
	        	// The link index comes from the name of the link button that opened the popup, "1"
	        	// to "6".
	        	int link = Integer.parseInt(chainElemButtonInUse.getName());
	    		// None is matched by text first; its name "17" would otherwise be parsed and sent
	    		// as device 17.
	    		if(curSelected.getText().equals("None")) chainHandler.sendSetEditChainLinkSrc(link, 0, xpatchNum);
	    		else {
	    			// Other items are named "1" to "16", which is the device number sent as the
	    			// link source.
	    			int src = Integer.parseInt(curSelected.getName());
	    			chainHandler.sendSetEditChainLinkSrc(link, src, xpatchNum);
	    		}
        	}
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
    	// Each anonymous subclass in this method only enables antialiasing before the default
    	// painting.
    	chainListPopupMenu = new JPopupMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        editChainMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        renameChainMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deleteChainMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        upChainMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        downChainMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        presetPopupMenu = new JPopupMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        loadPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        renamePresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        previewPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        jSeparator7 = new JSeparator();
        copyPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        pastePresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deletePresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        jSeparator8 = new JSeparator();
        swapSrcPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        swapDestPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        upPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        downPresetMenuItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chanSubListPopupMenu = new JPopupMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenu = new JMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem1 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem2 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem3 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem4 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem5 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem6 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem7 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem8 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem9 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem10 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem11 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem12 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem13 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem14 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem15 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        deviceMenuItem16 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chainMenu = new JMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        nothingChanItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        jSeparator1 = new JSeparator();
        clearAllItem = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chainSetupPopupMenu1 = new JPopupMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem1 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem2 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem3 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem4 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem5 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem6 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem7 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem8 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem9 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem10 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem11 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem12 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem13 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem14 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem15 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem16 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        noneMenuItem1 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chainSetupPopupMenu2 = new JPopupMenu() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem17 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem18 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem19 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem20 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem21 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem22 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem23 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem24 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem25 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem26 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem27 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem28 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem29 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem30 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem31 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMenuItem32 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        noneMenuItem2 = new JMenuItem() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chains = new JPanel();
        chainsLabel = new JLabel();
        chainListLabel = new JLabel();
        jScrollPane1 = new JScrollPane();
        chainList = new JList() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        insertMatrix = new JPanel();
        jPanel1 = new JPanel();
        matrixChannelButton1 = new MatrixChannelButton();
        matrixChannelButton2 = new MatrixChannelButton();
        matrixChannelButton3 = new MatrixChannelButton();
        matrixChannelButton4 = new MatrixChannelButton();
        matrixChannelButton5 = new MatrixChannelButton();
        matrixChannelButton6 = new MatrixChannelButton();
        matrixChannelButton7 = new MatrixChannelButton();
        matrixChannelButton8 = new MatrixChannelButton();
        matrixChannelButton9 = new MatrixChannelButton();
        matrixChannelButton10 = new MatrixChannelButton();
        matrixChannelButton11 = new MatrixChannelButton();
        matrixChannelButton12 = new MatrixChannelButton();
        matrixChannelButton13 = new MatrixChannelButton();
        matrixChannelButton14 = new MatrixChannelButton();
        matrixChannelButton15 = new MatrixChannelButton();
        matrixChannelButton16 = new MatrixChannelButton();
        savePresetButton = new JButton();
        saveAsPresetButton = new JButton();
        presetNameLabel = new JLabel();
        undoPresetButton = new JButton();
        setupXpatchButton = new JButton();
        jLabel1 = new JLabel();
        presets = new JPanel();
        presetsLabel = new JLabel();
        presetListLabel = new JLabel();
        jScrollPane2 = new JScrollPane();
        presetList = new JList() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chainSetupPanel = new JPanel() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        elementLabel1 = new JLabel();
        elementLabel2 = new JLabel();
        elementLabel3 = new JLabel();
        elementLabel4 = new JLabel();
        elementLabel5 = new JLabel();
        elementLabel6 = new JLabel();
        elementButton1 = new JToggleButton();
        elementButton2 = new JToggleButton();
        elementButton3 = new JToggleButton();
        elementButton4 = new JToggleButton();
        elementButton5 = new JToggleButton();
        elementButton6 = new JToggleButton();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        jSeparator4 = new JSeparator();
        jSeparator5 = new JSeparator();
        jSeparator6 = new JSeparator();
        replaceElemCheckbox = new JCheckBox() {
        	public void paintComponent(Graphics g) {
        		Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                    RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
        	}
        };
        chainNameLabel = new JLabel();
        saveChainButton = new JButton();
        saveAsChainButton = new JButton();
        undoChainButton = new JButton();
        cancelChainButton = new JButton();
        chainsBgLabel = new JLabel();

        // Hiding the chain popup clears the row highlight; cancelling does nothing further.
        chainListPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
                chainListPopupMenuPopupMenuCanceled(evt);
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                chainListPopupMenuPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });
        editChainMenuItem.setText("Edit Chain");
        editChainMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editChainMenuItemActionPerformed(evt);
            }
        });
        chainListPopupMenu.add(editChainMenuItem);
        renameChainMenuItem.setText("Rename Chain");
        renameChainMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                renameChainMenuItemActionPerformed(evt);
            }
        });
        chainListPopupMenu.add(renameChainMenuItem);
        deleteChainMenuItem.setText("Delete Chain");
        deleteChainMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteChainMenuItemActionPerformed(evt);
            }
        });
        chainListPopupMenu.add(deleteChainMenuItem);
        upChainMenuItem.setText("Move Up");
        upChainMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                upChainMenuItemActionPerformed(evt);
            }
        });
        chainListPopupMenu.add(upChainMenuItem);
        downChainMenuItem.setText("Move Down");
        downChainMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                downChainMenuItemActionPerformed(evt);
            }
        });
        chainListPopupMenu.add(downChainMenuItem);
        // Hiding the preset popup clears its row highlight through
        // presetPopupMenuPopupMenuWillBecomeInvisible.
        presetPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
                presetPopupMenuPopupMenuCanceled(evt);
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                presetPopupMenuPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });
        loadPresetMenuItem.setText("Load Preset");
        loadPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(loadPresetMenuItem);
        renamePresetMenuItem.setText("Rename Preset");
        renamePresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                renamePresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(renamePresetMenuItem);
        previewPresetMenuItem.setText("Preview Preset");
        previewPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previewPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(previewPresetMenuItem);
        presetPopupMenu.add(jSeparator7);
        copyPresetMenuItem.setText("Copy Preset");
        copyPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(copyPresetMenuItem);
        pastePresetMenuItem.setText("Paste Preset");
        pastePresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pastePresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(pastePresetMenuItem);
        deletePresetMenuItem.setText("Delete Preset");
        deletePresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deletePresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(deletePresetMenuItem);
        presetPopupMenu.add(jSeparator8);
        swapSrcPresetMenuItem.setText("Swap From");
        swapSrcPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                swapSrcPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(swapSrcPresetMenuItem);
        swapDestPresetMenuItem.setText("Swap To");
        swapDestPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                swapDestPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(swapDestPresetMenuItem);
        upPresetMenuItem.setText("Move Up");
        upPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                upPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(upPresetMenuItem);
        downPresetMenuItem.setText("Move Down");
        downPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                downPresetMenuItemActionPerformed(evt);
            }
        });
        presetPopupMenu.add(downPresetMenuItem);
        chanSubListPopupMenu.setComponentPopupMenu(chanSubListPopupMenu);
        // The device menu holds 16 placeholder items; their position is the device number used by
        // getDeviceMenuItem, and their text is set later by setDeviceName.
        deviceMenu.setText("Sources");
        deviceMenu.setHorizontalTextPosition(SwingConstants.LEFT);
        deviceMenuItem1.setText("Item");
        deviceMenu.add(deviceMenuItem1);
        deviceMenuItem2.setText("Item");
        deviceMenu.add(deviceMenuItem2);
        deviceMenuItem3.setText("Item");
        deviceMenu.add(deviceMenuItem3);
        deviceMenuItem4.setText("Item");
        deviceMenu.add(deviceMenuItem4);
        deviceMenuItem5.setText("Item");
        deviceMenu.add(deviceMenuItem5);
        deviceMenuItem6.setText("Item");
        deviceMenu.add(deviceMenuItem6);
        deviceMenuItem7.setText("Item");
        deviceMenu.add(deviceMenuItem7);
        deviceMenuItem8.setText("Item");
        deviceMenu.add(deviceMenuItem8);
        deviceMenuItem9.setText("Item");
        deviceMenu.add(deviceMenuItem9);
        deviceMenuItem10.setText("Item");
        deviceMenu.add(deviceMenuItem10);
        deviceMenuItem11.setText("Item");
        deviceMenu.add(deviceMenuItem11);
        deviceMenuItem12.setText("Item");
        deviceMenu.add(deviceMenuItem12);
        deviceMenuItem13.setText("Item");
        deviceMenu.add(deviceMenuItem13);
        deviceMenuItem14.setText("Item");
        deviceMenu.add(deviceMenuItem14);
        deviceMenuItem15.setText("Item");
        deviceMenu.add(deviceMenuItem15);
        deviceMenuItem16.setText("Item");
        deviceMenu.add(deviceMenuItem16);
        chanSubListPopupMenu.add(deviceMenu);
        // The chain menu starts empty and is filled by setChainId.
        chainMenu.setText("Chains");
        chainMenu.setHorizontalTextPosition(SwingConstants.LEFT);
        chanSubListPopupMenu.add(chainMenu);
        nothingChanItem.setText("None");
        nothingChanItem.setHorizontalTextPosition(SwingConstants.LEFT);
        chanSubListPopupMenu.add(nothingChanItem);
        jSeparator1.setBackground(new Color(254, 252, 252));
        jSeparator1.setForeground(new Color(196, 195, 195));
        chanSubListPopupMenu.add(jSeparator1);
        clearAllItem.setText("Clear All Routes");
        clearAllItem.setToolTipText("");
        clearAllItem.setHorizontalTextPosition(SwingConstants.LEFT);
        chanSubListPopupMenu.add(clearAllItem);
        chainSetupPopupMenu1.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                chainSetupPopupMenu1PopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });
        // First-link setup popup: item names "1" to "16" are the device numbers parsed by
        // ChainSetupPopupMenuItemTrigger.
        insertMenuItem1.setText("Item");
        insertMenuItem1.setName("1");
        chainSetupPopupMenu1.add(insertMenuItem1);
        insertMenuItem2.setText("Item");
        insertMenuItem2.setName("2");
        chainSetupPopupMenu1.add(insertMenuItem2);
        insertMenuItem3.setText("Item");
        insertMenuItem3.setName("3");
        chainSetupPopupMenu1.add(insertMenuItem3);
        insertMenuItem4.setText("Item");
        insertMenuItem4.setName("4");
        chainSetupPopupMenu1.add(insertMenuItem4);
        insertMenuItem5.setText("Item");
        insertMenuItem5.setName("5");
        chainSetupPopupMenu1.add(insertMenuItem5);
        insertMenuItem6.setText("Item");
        insertMenuItem6.setName("6");
        chainSetupPopupMenu1.add(insertMenuItem6);
        insertMenuItem7.setText("Item");
        insertMenuItem7.setName("7");
        chainSetupPopupMenu1.add(insertMenuItem7);
        insertMenuItem8.setText("Item");
        insertMenuItem8.setName("8");
        chainSetupPopupMenu1.add(insertMenuItem8);
        insertMenuItem9.setText("Item");
        insertMenuItem9.setName("9");
        chainSetupPopupMenu1.add(insertMenuItem9);
        insertMenuItem10.setText("Item");
        insertMenuItem10.setName("10");
        chainSetupPopupMenu1.add(insertMenuItem10);
        insertMenuItem11.setText("Item");
        insertMenuItem11.setName("11");
        chainSetupPopupMenu1.add(insertMenuItem11);
        insertMenuItem12.setText("Item");
        insertMenuItem12.setName("12");
        chainSetupPopupMenu1.add(insertMenuItem12);
        insertMenuItem13.setText("Item");
        insertMenuItem13.setName("13");
        chainSetupPopupMenu1.add(insertMenuItem13);
        insertMenuItem14.setText("Item");
        insertMenuItem14.setName("14");
        chainSetupPopupMenu1.add(insertMenuItem14);
        insertMenuItem15.setText("Item");
        insertMenuItem15.setName("15");
        chainSetupPopupMenu1.add(insertMenuItem15);
        insertMenuItem16.setText("Item");
        insertMenuItem16.setName("16");
        chainSetupPopupMenu1.add(insertMenuItem16);
        // setLabel sets the item text to "None", which the setup listener matches before reading
        // names.
        noneMenuItem1.setLabel("None");
        noneMenuItem1.setName("17");
        chainSetupPopupMenu1.add(noneMenuItem1);
        // Hiding either setup popup deselects the link button that opened it.
        chainSetupPopupMenu2.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                chainSetupPopupMenu2PopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
            }
        });
        // The second setup popup repeats the same names, so device n has an item in both menus.
        insertMenuItem17.setText("Item");
        insertMenuItem17.setName("1");
        chainSetupPopupMenu2.add(insertMenuItem17);
        insertMenuItem18.setText("Item");
        insertMenuItem18.setName("2");
        chainSetupPopupMenu2.add(insertMenuItem18);
        insertMenuItem19.setText("Item");
        insertMenuItem19.setName("3");
        chainSetupPopupMenu2.add(insertMenuItem19);
        insertMenuItem20.setText("Item");
        insertMenuItem20.setName("4");
        chainSetupPopupMenu2.add(insertMenuItem20);
        insertMenuItem21.setText("Item");
        insertMenuItem21.setName("5");
        chainSetupPopupMenu2.add(insertMenuItem21);
        insertMenuItem22.setText("Item");
        insertMenuItem22.setName("6");
        chainSetupPopupMenu2.add(insertMenuItem22);
        insertMenuItem23.setText("Item");
        insertMenuItem23.setName("7");
        chainSetupPopupMenu2.add(insertMenuItem23);
        insertMenuItem24.setText("Item");
        insertMenuItem24.setName("8");
        chainSetupPopupMenu2.add(insertMenuItem24);
        insertMenuItem25.setText("Item");
        insertMenuItem25.setName("9");
        chainSetupPopupMenu2.add(insertMenuItem25);
        insertMenuItem26.setText("Item");
        insertMenuItem26.setName("10");
        chainSetupPopupMenu2.add(insertMenuItem26);
        insertMenuItem27.setText("Item");
        insertMenuItem27.setName("11");
        chainSetupPopupMenu2.add(insertMenuItem27);
        insertMenuItem28.setText("Item");
        insertMenuItem28.setName("12");
        chainSetupPopupMenu2.add(insertMenuItem28);
        insertMenuItem29.setText("Item");
        insertMenuItem29.setName("13");
        chainSetupPopupMenu2.add(insertMenuItem29);
        insertMenuItem30.setText("Item");
        insertMenuItem30.setName("14");
        chainSetupPopupMenu2.add(insertMenuItem30);
        insertMenuItem31.setText("Item");
        insertMenuItem31.setName("15");
        chainSetupPopupMenu2.add(insertMenuItem31);
        insertMenuItem32.setText("Item");
        insertMenuItem32.setName("16");
        chainSetupPopupMenu2.add(insertMenuItem32);
        noneMenuItem2.setLabel("None");
        noneMenuItem2.setName("17");
        chainSetupPopupMenu2.add(noneMenuItem2);
        setBackground(new Color(220, 220, 220));
        setOpaque(false);
        // All top-level parts are placed at fixed pixel positions.
        setLayout(new AbsoluteLayout());
        
        chains.setLayout(new AbsoluteLayout());
        
        chainsLabel.setForeground(new Color(255, 255, 255));
        chainsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        chainsLabel.setText("Chains");
        chains.add(chainsLabel, new AbsoluteConstraints(1, 4, 180, -1));
        
        chainListLabel.setIcon(new ImageIcon(getClass().getResource("/curved_top.png")));
        chains.add(chainListLabel, new AbsoluteConstraints(0, 0, 182, -1));
        
        jScrollPane1.setBackground(new Color(241, 239, 193));
        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(194, 192, 193)));
        chainList.setBackground(new Color(252, 251, 251));
        // 0 is single selection; the preset list's selection is cleared anyway and the chain
        // list's selection colours are not used by its renderer.
        chainList.setSelectionMode(0);
        chainList.setFocusable(false);
        chainList.setName("chainList");
        chainList.setSelectionBackground(new Color(66, 66, 66));
        chainList.setSelectionForeground(new Color(253, 253, 253));
        jScrollPane1.setViewportView(chainList);
        
        chains.add(jScrollPane1, new AbsoluteConstraints(0, 24, 182, 299));
        
        add(chains, new AbsoluteConstraints(7, 5, -1, -1));
        
        insertMatrix.setOpaque(false);
        insertMatrix.setLayout(new AbsoluteLayout());
        
        jPanel1.setOpaque(false);
        // The channel number set here is what ChanPopupMenuItemTrigger sends as the route
        // destination.
        matrixChannelButton1.setChannelName("");
        matrixChannelButton1.setChannelNumber(1);
        
        matrixChannelButton2.setChannelName("");
        matrixChannelButton2.setChannelNumber(2);
        
        matrixChannelButton3.setChannelName("");
        matrixChannelButton3.setChannelNumber(3);
        
        matrixChannelButton4.setChannelName("");
        matrixChannelButton4.setChannelNumber(4);
        
        matrixChannelButton5.setChannelName("");
        matrixChannelButton5.setChannelNumber(5);
        
        matrixChannelButton6.setChannelName("");
        matrixChannelButton6.setChannelNumber(6);
        
        matrixChannelButton7.setChannelName("");
        matrixChannelButton7.setChannelNumber(7);
        
        matrixChannelButton8.setChannelName("");
        matrixChannelButton8.setChannelNumber(8);
        
        matrixChannelButton9.setChannelName("");
        matrixChannelButton9.setChannelNumber(9);
        
        matrixChannelButton10.setChannelName("");
        matrixChannelButton10.setChannelNumber(10);
        
        matrixChannelButton11.setChannelName("");
        matrixChannelButton11.setChannelNumber(11);
        
        matrixChannelButton12.setChannelName("");
        matrixChannelButton12.setChannelNumber(12);
        
        matrixChannelButton13.setChannelName("");
        matrixChannelButton13.setChannelNumber(13);
        
        matrixChannelButton14.setChannelName("");
        matrixChannelButton14.setChannelNumber(14);
        
        matrixChannelButton15.setChannelName("");
        matrixChannelButton15.setChannelNumber(15);
        
        matrixChannelButton16.setChannelName("");
        
        // Four rows of four channel buttons, 65 pixels tall, with 8-pixel gaps between columns and
        // 7 between rows, starting 9 pixels from the left and 18 from the top.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(9, 9, 9)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(matrixChannelButton5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(matrixChannelButton6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(8, 8, 8)
                                .add(matrixChannelButton7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(GroupLayout.LEADING, jPanel1Layout.createSequentialGroup()
                                .add(matrixChannelButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(8, 8, 8)
                                .add(matrixChannelButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(8, 8, 8)
                                .add(matrixChannelButton3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .add(8, 8, 8)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(matrixChannelButton4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(matrixChannelButton8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(matrixChannelButton9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(matrixChannelButton10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(matrixChannelButton11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(matrixChannelButton12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(matrixChannelButton13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(matrixChannelButton14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(matrixChannelButton15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(matrixChannelButton16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(18, 18, 18)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(matrixChannelButton4, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton3, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton2, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton1, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                .add(7, 7, 7)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(matrixChannelButton8, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton5, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton7, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton6, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                .add(7, 7, 7)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(matrixChannelButton9, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton10, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton11, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton12, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                .add(7, 7, 7)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(matrixChannelButton13, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton14, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton15, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .add(matrixChannelButton16, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The grid panel sits over the background image label added later in the same container.
        insertMatrix.add(jPanel1, new AbsoluteConstraints(4, 20, 522, 310));
        
        savePresetButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png")));
        savePresetButton.setToolTipText("Save changes to selected preset");
        savePresetButton.setFocusable(false);
        savePresetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                savePresetButtonActionPerformed(evt);
            }
        });
        insertMatrix.add(savePresetButton, new AbsoluteConstraints(14, 8, 72, 20));
        
        saveAsPresetButton.setIcon(new ImageIcon(getClass().getResource("/save_new_1_a.png")));
        // The tooltip describes save-as, which sends target 0 to the presets handler.
        saveAsPresetButton.setToolTipText("Save changes to next empty preset");
        saveAsPresetButton.setFocusable(false);
        saveAsPresetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveAsPresetButtonActionPerformed(evt);
            }
        });
        insertMatrix.add(saveAsPresetButton, new AbsoluteConstraints(89, 8, 72, 20));
        
        presetNameLabel.setForeground(new Color(255, 255, 255));
        presetNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        presetNameLabel.setText("-");
        insertMatrix.add(presetNameLabel, new AbsoluteConstraints(176, 9, 180, -1));
        
        undoPresetButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png")));
        undoPresetButton.setToolTipText("Undo changes to selected preset");
        undoPresetButton.setFocusable(false);
        undoPresetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                undoPresetButtonActionPerformed(evt);
            }
        });
        insertMatrix.add(undoPresetButton, new AbsoluteConstraints(371, 8, 72, 20));
        
        setupXpatchButton.setIcon(new ImageIcon(getClass().getResource("/setup_1_a.png")));
        setupXpatchButton.setToolTipText("Show setup menu");
        setupXpatchButton.setFocusable(false);
        setupXpatchButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setupXpatchButtonActionPerformed(evt);
            }
        });
        insertMatrix.add(setupXpatchButton, new AbsoluteConstraints(446, 8, 72, 20));
        
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/xpatch_insert_matrix_bg.png")));
        insertMatrix.add(jLabel1, new AbsoluteConstraints(3, 5, -1, -1));
        
        add(insertMatrix, new AbsoluteConstraints(203, 0, -1, -1));
        
        presets.setOpaque(false);
        presets.setLayout(new AbsoluteLayout());
        
        presetsLabel.setForeground(new Color(255, 255, 255));
        presetsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        presetsLabel.setText("Presets");
        presets.add(presetsLabel, new AbsoluteConstraints(0, 4, 180, -1));
        
        presetListLabel.setIcon(new ImageIcon(getClass().getResource("/curved_top.png")));
        presets.add(presetListLabel, new AbsoluteConstraints(0, 0, 182, -1));
        
        jScrollPane2.setBorder(BorderFactory.createLineBorder(new Color(194, 192, 193)));
        jScrollPane2.setOpaque(false);
        presetList.setBackground(new Color(252, 251, 251));
        presetList.setSelectionMode(0);
        presetList.setFocusable(false);
        presetList.setName("presetList");
        presetList.setRequestFocusEnabled(false);
        presetList.setSelectionBackground(new Color(66, 66, 66));
        presetList.setSelectionForeground(new Color(253, 253, 253));
        // The first registered mouse listener on the preset list is removed, so clicks reach only
        // PresetListMouseListener and the selection listener.
        presetList.removeMouseListener(presetList.getMouseListeners()[0]);
        jScrollPane2.setViewportView(presetList);
        
        presets.add(jScrollPane2, new AbsoluteConstraints(0, 24, 182, 299));
        
        add(presets, new AbsoluteConstraints(750, 5, -1, -1));
        
        chainSetupPanel.setToolTipText("Chain Setup Panel");
        chainSetupPanel.setOpaque(false);
        chainSetupPanel.setPreferredSize(new Dimension(940, 139));
        chainSetupPanel.setLayout(new AbsoluteLayout());
        
        // Element labels sit 130 pixels apart starting at x 86: 86, 216, 346, 476, 606 and 736.
        elementLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel1.setText("1");
        chainSetupPanel.add(elementLabel1, new AbsoluteConstraints(86, 46, 105, -1));
        
        elementLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel2.setText("2");
        chainSetupPanel.add(elementLabel2, new AbsoluteConstraints(216, 46, 105, -1));
        
        elementLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel3.setText("3");
        chainSetupPanel.add(elementLabel3, new AbsoluteConstraints(346, 46, 105, -1));
        
        elementLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel4.setText("4");
        chainSetupPanel.add(elementLabel4, new AbsoluteConstraints(476, 46, 105, -1));
        
        elementLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel5.setText("5");
        chainSetupPanel.add(elementLabel5, new AbsoluteConstraints(606, 46, 105, -1));
        
        elementLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        elementLabel6.setText("6");
        chainSetupPanel.add(elementLabel6, new AbsoluteConstraints(736, 46, 105, -1));
        
        elementButton1.setFont(new Font("Tahoma", 0, 10));
        elementButton1.setFocusable(false);
        // Link buttons line up under the labels and are named "1" to "6", the link index parsed
        // when a setup item is chosen.
        elementButton1.setName("1");
        elementButton1.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton1, new AbsoluteConstraints(86, 65, 105, 35));
        
        elementButton2.setFont(new Font("Tahoma", 0, 10));
        elementButton2.setFocusable(false);
        elementButton2.setName("2");
        elementButton2.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton2, new AbsoluteConstraints(216, 65, 105, 35));
        
        elementButton3.setFont(new Font("Tahoma", 0, 10));
        elementButton3.setFocusable(false);
        elementButton3.setName("3");
        elementButton3.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton3, new AbsoluteConstraints(346, 65, 105, 35));
        
        elementButton4.setFont(new Font("Tahoma", 0, 10));
        elementButton4.setFocusable(false);
        elementButton4.setName("4");
        elementButton4.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton4, new AbsoluteConstraints(476, 65, 105, 35));
        
        elementButton5.setFont(new Font("Tahoma", 0, 10));
        elementButton5.setFocusable(false);
        elementButton5.setName("5");
        elementButton5.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton5, new AbsoluteConstraints(606, 65, 105, 35));
        
        elementButton6.setFont(new Font("Tahoma", 0, 10));
        elementButton6.setFocusable(false);
        elementButton6.setName("6");
        elementButton6.setPreferredSize(new Dimension(90, 40));
        chainSetupPanel.add(elementButton6, new AbsoluteConstraints(736, 65, 105, 35));
        
        // Separators sit in the gaps between link buttons, one per gap.
        jSeparator2.setBackground(new Color(241, 241, 241));
        jSeparator2.setForeground(new Color(153, 153, 153));
        chainSetupPanel.add(jSeparator2, new AbsoluteConstraints(188, 83, 31, 20));
        
        jSeparator3.setBackground(new Color(241, 241, 241));
        jSeparator3.setForeground(new Color(153, 153, 153));
        chainSetupPanel.add(jSeparator3, new AbsoluteConstraints(318, 83, 31, 20));
        
        jSeparator4.setBackground(new Color(241, 241, 241));
        jSeparator4.setForeground(new Color(153, 153, 153));
        chainSetupPanel.add(jSeparator4, new AbsoluteConstraints(448, 83, 31, 20));
        
        jSeparator5.setBackground(new Color(241, 241, 241));
        jSeparator5.setForeground(new Color(153, 153, 153));
        chainSetupPanel.add(jSeparator5, new AbsoluteConstraints(578, 83, 31, 20));
        
        jSeparator6.setBackground(new Color(241, 241, 241));
        jSeparator6.setForeground(new Color(153, 153, 153));
        chainSetupPanel.add(jSeparator6, new AbsoluteConstraints(709, 83, 31, 20));
        
        replaceElemCheckbox.setFont(new Font("Tahoma", 0, 12));
        replaceElemCheckbox.setForeground(new Color(250, 249, 249));
        // Replace mode starts on; setReplaceMode updates it from outside.
        replaceElemCheckbox.setSelected(true);
        replaceElemCheckbox.setText("<html>Replace Devices");
        replaceElemCheckbox.setToolTipText("Defines whether a device gets replaced or inserted into the chain");
        replaceElemCheckbox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        replaceElemCheckbox.setFocusable(false);
        replaceElemCheckbox.setHorizontalTextPosition(SwingConstants.LEFT);
        replaceElemCheckbox.setMargin(new Insets(0, 0, 0, 0));
        replaceElemCheckbox.setOpaque(false);
        replaceElemCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                replaceElemCheckboxActionPerformed(evt);
            }
        });
        chainSetupPanel.add(replaceElemCheckbox, new AbsoluteConstraints(810, 13, 115, 20));
        
        chainNameLabel.setForeground(new Color(255, 255, 255));
        chainNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        chainNameLabel.setText("-");
        chainSetupPanel.add(chainNameLabel, new AbsoluteConstraints(331, 16, 275, -1));
        
        saveChainButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png")));
        saveChainButton.setToolTipText("Save changes to selected chain");
        saveChainButton.setFocusable(false);
        saveChainButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveChainButtonActionPerformed(evt);
            }
        });
        chainSetupPanel.add(saveChainButton, new AbsoluteConstraints(18, 14, 72, 20));
        
        saveAsChainButton.setIcon(new ImageIcon(getClass().getResource("/save_new_1_a.png")));
        saveAsChainButton.setToolTipText("Save changes to next empty chain");
        saveAsChainButton.setFocusable(false);
        saveAsChainButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveAsChainButtonActionPerformed(evt);
            }
        });
        chainSetupPanel.add(saveAsChainButton, new AbsoluteConstraints(93, 14, 72, 20));
        
        undoChainButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png")));
        undoChainButton.setToolTipText("Undo changes to selected chain");
        undoChainButton.setFocusable(false);
        undoChainButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                undoChainButtonActionPerformed(evt);
            }
        });
        chainSetupPanel.add(undoChainButton, new AbsoluteConstraints(168, 14, 72, 20));
        
        cancelChainButton.setIcon(new ImageIcon(getClass().getResource("/close_1_a.png")));
        cancelChainButton.setToolTipText("Close chain editor, without saving changes");
        cancelChainButton.setFocusable(false);
        cancelChainButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelChainButtonActionPerformed(evt);
            }
        });
        chainSetupPanel.add(cancelChainButton, new AbsoluteConstraints(243, 14, 72, 20));
        
        chainsBgLabel.setIcon(new ImageIcon(getClass().getResource("/insert_matrix_chains_main_box_1_a.png")));
        chainSetupPanel.add(chainsBgLabel, new AbsoluteConstraints(2, 0, -1, -1));
        
        // The chain editor strip spans the panel under the lists and grid.
        add(chainSetupPanel, new AbsoluteConstraints(0, 340, -1, 130));
    }
    
    
    private void chainSetupPopupMenu1PopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    	// Deselects the link button once its popup hides, whether an item was chosen or not.
    	chainElemButtonInUse.setSelected(false);
    }
    
    private void cancelChainButtonActionPerformed(ActionEvent evt) {
    	// Sends chain 0 to close the editor without saving.
    	chainHandler.sendSetEditChain(0, xpatchNum);
    }

    private void saveChainButtonActionPerformed(ActionEvent evt) {
    	// Saves the edit back into the chain being edited.
    	chainHandler.sendSaveEditChain(curEditChain, xpatchNum);
    }

    private void savePresetButtonActionPerformed(ActionEvent evt) {
    	// Saves the current routing into the loaded preset.
    	xpatchPresetsHandler.sendSavePreset(curPresetIndex, xpatchNum);
    }

    private void undoPresetButtonActionPerformed(ActionEvent evt) {
    	// Undo re-selects the loaded preset, reloading its stored routing over the unsaved
    	// changes.
    	xpatchPresetsHandler.sendSetPresetSelected(curPresetIndex, xpatchNum);
    }

    private void setupXpatchButtonActionPerformed(ActionEvent evt) {
		// Centres the dialog on the form: a form at x 100 and 1000 wide with a 400-wide dialog
		// gives x = 100 + 500 - 200 = 400.
		xpatchSetupDialog.setLocation(remoteForm.getX() + remoteForm.getSize().width / 2 - xpatchSetupDialog.getSize().width / 2, remoteForm.getY() + remoteForm.getSize().height / 2 - xpatchSetupDialog.getSize().height / 2);
    	xpatchSetupDialog.setVisible(true);
    }

    private void presetPopupMenuPopupMenuCanceled(PopupMenuEvent evt) {
    }

    private void loadPresetMenuItemActionPerformed(ActionEvent evt) {
    	// Loads the preset under the popup with the same unsaved-chain check as a double-click.
    	attemptLoadPreset(presetPopupIndex);
    }

    private void renamePresetMenuItemActionPerformed(ActionEvent evt) {
    	RenameDialog renameDialog = new RenameDialog(remoteForm, true, "New name", "Enter new name for preset:", presetIds[presetPopupIndex - 1].getDisplayName(true), 12);
		renameDialog.setLocation(popupTreeX, popupTreeY);
		renameDialog.setVisible(true);
		String newName = renameDialog.getNewName();
		// A rename is sent only when the dialog returns a name that differs from the current
		// display name.
		if(newName != null && !newName.equals(presetIds[presetPopupIndex - 1].getDisplayName(true))) xpatchPresetsHandler.sendSetPresetName(presetPopupIndex, newName, xpatchNum);
		renameDialog = null;
    }

    private void deletePresetMenuItemActionPerformed(ActionEvent evt) {
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Delete Preset", "<html>Confirm delete Preset: " + presetIds[presetPopupIndex - 1].getDisplayName(true) + "</html>!");
		confirmDialog.setLocation(popupTreeX, popupTreeY);
		confirmDialog.setVisible(true);
		// Deletion is sent only after the confirm dialog returns OK.
		if(confirmDialog.getOk()) xpatchPresetsHandler.sendDeletePreset(presetPopupIndex, xpatchNum);
		confirmDialog = null;
    }

    private void copyPresetMenuItemActionPerformed(ActionEvent evt) {
    	// Only records the source; Paste becomes enabled for any other preset.
    	copyPresetIndex = presetPopupIndex;
    }

    private void pastePresetMenuItemActionPerformed(ActionEvent evt) {
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Paste Preset", "<html>Confirm Paste Preset: " + presetIds[copyPresetIndex - 1].getDisplayName(true) + " into Preset: " + presetIds[presetPopupIndex - 1].getDisplayName(true) + "</html>!");
		confirmDialog.setLocation(popupTreeX, popupTreeY);
		confirmDialog.setVisible(true);
		// Paste sends the copied preset and the popup target in that order, after confirmation.
		if(confirmDialog.getOk()) xpatchPresetsHandler.sendPastePreset(copyPresetIndex, presetPopupIndex, xpatchNum);
		confirmDialog = null;
    }

    private void swapSrcPresetMenuItemActionPerformed(ActionEvent evt) {
    	// Only records the swap source; Swap To becomes enabled for any other preset.
    	swapPresetIndex = presetPopupIndex;
    }

    private void editChainMenuItemActionPerformed(ActionEvent evt) {
    	// Converts the 1-based popup number back to the zero-based index startEditChain expects:
    	// chain 4 becomes index 3.
    	startEditChain(chainIds[chainListPopupIndex - 1].getNum() - 1);
    }

    private void renameChainMenuItemActionPerformed(ActionEvent evt) {
    	RenameDialog renameDialog = new RenameDialog(remoteForm, true, "New name", "Enter new name for chain:", chainIds[chainListPopupIndex - 1].getDisplayName(true), 12);
		renameDialog.setLocation(popupTreeX, popupTreeY);
		renameDialog.setVisible(true);
		String newName = renameDialog.getNewName();
		// As with presets, a chain rename is sent only for a new, different name.
		if(newName != null && !newName.equals(chainIds[chainListPopupIndex - 1].getDisplayName(true))) chainHandler.sendSetChainName(chainListPopupIndex, newName, xpatchNum);
		renameDialog = null;
    }

    private void deleteChainMenuItemActionPerformed(ActionEvent evt) {
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Delete Chain", "<html>Confirm delete Chain: " + chainIds[chainListPopupIndex - 1].getDisplayName(true) + "</html>");
		confirmDialog.setLocation(popupTreeX, popupTreeY);
		confirmDialog.setVisible(true);
		// Delete Chain is enabled only for used chains with no users, and still asks for
		// confirmation.
		if(confirmDialog.getOk()) chainHandler.sendDeleteChain(chainListPopupIndex, xpatchNum);
		confirmDialog = null;
    }

    private void chainListPopupMenuPopupMenuCanceled(PopupMenuEvent evt) {
    }

    private void undoChainButtonActionPerformed(ActionEvent evt) {
    	// Undo re-sends the chain being edited, reloading its saved links.
    	chainHandler.sendSetEditChain(curEditChain, xpatchNum);
    }

    private void chainSetupPopupMenu2PopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    	chainElemButtonInUse.setSelected(false);
    }

    private void replaceElemCheckboxActionPerformed(ActionEvent evt) {
    	// Sends the checkbox state to the chains handler on each user click.
    	chainHandler.setReplaceMode(replaceElemCheckbox.isSelected(), xpatchNum);
    }

    private void saveAsPresetButtonActionPerformed(ActionEvent evt) {
    	// Target 0 is sent; the button's tooltip describes this as saving to the next empty
    	// preset.
    	xpatchPresetsHandler.sendSavePreset(0, xpatchNum);
    }

    private void saveAsChainButtonActionPerformed(ActionEvent evt) {
    	// Target 0 is sent for the chain; the tooltip describes this as saving to the next empty
    	// chain.
    	chainHandler.sendSaveEditChain(0, xpatchNum);
    }

    private void upPresetMenuItemActionPerformed(ActionEvent evt) {
    	// Move Up swaps the preset with the one before it: popup preset 5 sends swap(5, 4).
    	xpatchPresetsHandler.sendSwapPreset(presetPopupIndex, presetPopupIndex - 1, xpatchNum);
    }

    private void downPresetMenuItemActionPerformed(ActionEvent evt) {
    	// Move Down swaps with the one after it: popup preset 5 sends swap(6, 5).
    	xpatchPresetsHandler.sendSwapPreset(presetPopupIndex + 1, presetPopupIndex, xpatchNum);
    }

    private void presetPopupMenuPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    	// Clears the popup highlight once the menu closes.
    	presetListIndex = -1;
    	presetList.repaint();
    }

    private void swapDestPresetMenuItemActionPerformed(ActionEvent evt) {
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Swap Preset", "<html>Confirm Swap Preset: " + presetIds[swapPresetIndex - 1].getDisplayName(true) + " with Preset: " + presetIds[presetPopupIndex - 1].getDisplayName(true) + "</html>!");
		confirmDialog.setLocation(popupTreeX, popupTreeY);
		confirmDialog.setVisible(true);
		// Swaps the Swap From preset with the popup target after confirmation.
		if(confirmDialog.getOk()) xpatchPresetsHandler.sendSwapPreset(swapPresetIndex, presetPopupIndex, xpatchNum);
		confirmDialog = null;
    }

    private void upChainMenuItemActionPerformed(ActionEvent evt) {
    	
    }

    private void downChainMenuItemActionPerformed(ActionEvent evt) {
    	
    }

    private void chainListPopupMenuPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    	// Clears the chain row highlight once the menu closes.
    	chainListIndex = -1;
    	chainList.repaint();
    }

    private void previewPresetMenuItemActionPerformed(ActionEvent evt) {
    	PresetId presetId = presetIds[presetPopupIndex - 1];
    	// The preview shows the 4x4 source table built by getPresetTip for the popup preset.
    	MessageDialog messageDialog = new MessageDialog(remoteForm, true, "Preview Preset " + presetId.getNum() + " - " + presetId.getDisplayName(true), getPresetTip(presetId));
        messageDialog.setVisible(true);
        messageDialog = null;
    }
    
    // -----------------------------------------------------------------------------------------------------------------------
    // Private get Objects
    // -----------------------------------------------------------------------------------------------------------------------
    
    private JMenuItem getChainSetupMenuItem(int dev, boolean first)
    {
    	// Device 1-16 maps to insertMenuItem1-16 in the first-link popup and insertMenuItem17-32
    	// in the second; anything else returns null.
    	switch(dev) {
    	case 1 : return first ? insertMenuItem1 : insertMenuItem17;
    	case 2 : return first ? insertMenuItem2 : insertMenuItem18;
    	case 3 : return first ? insertMenuItem3 : insertMenuItem19;
    	case 4 : return first ? insertMenuItem4 : insertMenuItem20;
    	case 5 : return first ? insertMenuItem5 : insertMenuItem21;
    	case 6 : return first ? insertMenuItem6 : insertMenuItem22;
    	case 7 : return first ? insertMenuItem7 : insertMenuItem23;
    	case 8 : return first ? insertMenuItem8 : insertMenuItem24;
    	case 9 : return first ? insertMenuItem9 : insertMenuItem25;
    	case 10 : return first ? insertMenuItem10 : insertMenuItem26;
    	case 11 : return first ? insertMenuItem11: insertMenuItem27;
    	case 12 : return first ? insertMenuItem12: insertMenuItem28;
    	case 13 : return first ? insertMenuItem13: insertMenuItem29;
    	case 14 : return first ? insertMenuItem14: insertMenuItem30;
    	case 15 : return first ? insertMenuItem15: insertMenuItem31;
    	case 16 : return first ? insertMenuItem16: insertMenuItem32;
    	default: return null;
    	}
    }
    
    private MatrixChannelButton getMatrixChannelButton(int chan)
    {
    	// Channel 1-16 maps to its grid button; any other value returns null.
    	switch(chan) {
    	case 1 : return matrixChannelButton1;
    	case 2 : return matrixChannelButton2;
    	case 3 : return matrixChannelButton3;
    	case 4 : return matrixChannelButton4;
    	case 5 : return matrixChannelButton5;
    	case 6 : return matrixChannelButton6;
    	case 7 : return matrixChannelButton7;
    	case 8 : return matrixChannelButton8;
    	case 9 : return matrixChannelButton9;
    	case 10 : return matrixChannelButton10;
    	case 11 : return matrixChannelButton11;
    	case 12 : return matrixChannelButton12;
    	case 13 : return matrixChannelButton13;
    	case 14 : return matrixChannelButton14;
    	case 15 : return matrixChannelButton15;
    	case 16 : return matrixChannelButton16;
    	default: return null;
    	}
    }
   
    private JToggleButton getChainLinkButton(int elem)
    {
    	// Link 1-6 maps to its element button; any other value returns null.
    	switch(elem) {
    	case 1 : return elementButton1;
    	case 2 : return elementButton2;
    	case 3 : return elementButton3;
    	case 4 : return elementButton4;
    	case 5 : return elementButton5;
    	case 6 : return elementButton6;
    	default: return null;
    	}
    }
    
    private JMenuItem getDeviceMenuItem(int chan)
    {
    	// Device items are found by position, so device n is the nth item of the device menu.
    	return (JMenuItem)deviceMenu.getItem(chan - 1);
    }
    
    private JMenuItem getChainMenuItem(int chan)
    {
    	// Linear scan that parses each item's name suffix; returns null when no used chain has
    	// that number.
    	for(int i = 0; i < chainMenu.getItemCount(); i++) {
    		JMenuItem item = chainMenu.getItem(i);
    		int itemChain = Integer.parseInt(item.getName().substring(CHAIN_STR.length()));
    		if(itemChain == chan) return item;
    	}
    	return null;
    }
    
    private JButton cancelChainButton;
    private JList chainList;
    private JLabel chainListLabel;
    private JPopupMenu chainListPopupMenu;
    /**
     * Holds only used chains, rebuilt from chain 1 onwards by setChainId.
     */
    private JMenu chainMenu;
    private JLabel chainNameLabel;
    private JPanel chainSetupPanel;
    /**
     * First-link setup popup, whose device visibility is set per mode by
     * setChanToggleButtonEnabledByMode.
     */
    private JPopupMenu chainSetupPopupMenu1;
    private JPopupMenu chainSetupPopupMenu2;
    private JPanel chains;
    private JLabel chainsBgLabel;
    private JLabel chainsLabel;
    private JPopupMenu chanSubListPopupMenu;
    private JMenuItem clearAllItem;
    private JMenuItem copyPresetMenuItem;
    private JMenuItem deleteChainMenuItem;
    private JMenuItem deletePresetMenuItem;
    private JMenu deviceMenu;
    private JMenuItem deviceMenuItem1;
    private JMenuItem deviceMenuItem10;
    private JMenuItem deviceMenuItem11;
    private JMenuItem deviceMenuItem12;
    private JMenuItem deviceMenuItem13;
    private JMenuItem deviceMenuItem14;
    private JMenuItem deviceMenuItem15;
    private JMenuItem deviceMenuItem16;
    private JMenuItem deviceMenuItem2;
    private JMenuItem deviceMenuItem3;
    private JMenuItem deviceMenuItem4;
    private JMenuItem deviceMenuItem5;
    private JMenuItem deviceMenuItem6;
    private JMenuItem deviceMenuItem7;
    private JMenuItem deviceMenuItem8;
    private JMenuItem deviceMenuItem9;
    private JMenuItem downChainMenuItem;
    private JMenuItem downPresetMenuItem;
    private JMenuItem editChainMenuItem;
    private JToggleButton elementButton1;
    private JToggleButton elementButton2;
    private JToggleButton elementButton3;
    private JToggleButton elementButton4;
    private JToggleButton elementButton5;
    private JToggleButton elementButton6;
    private JLabel elementLabel1;
    private JLabel elementLabel2;
    private JLabel elementLabel3;
    private JLabel elementLabel4;
    private JLabel elementLabel5;
    private JLabel elementLabel6;
    private JPanel insertMatrix;
    private JMenuItem insertMenuItem1;
    private JMenuItem insertMenuItem10;
    private JMenuItem insertMenuItem11;
    private JMenuItem insertMenuItem12;
    private JMenuItem insertMenuItem13;
    private JMenuItem insertMenuItem14;
    private JMenuItem insertMenuItem15;
    private JMenuItem insertMenuItem16;
    private JMenuItem insertMenuItem17;
    private JMenuItem insertMenuItem18;
    private JMenuItem insertMenuItem19;
    private JMenuItem insertMenuItem2;
    private JMenuItem insertMenuItem20;
    private JMenuItem insertMenuItem21;
    private JMenuItem insertMenuItem22;
    private JMenuItem insertMenuItem23;
    private JMenuItem insertMenuItem24;
    private JMenuItem insertMenuItem25;
    private JMenuItem insertMenuItem26;
    private JMenuItem insertMenuItem27;
    private JMenuItem insertMenuItem28;
    private JMenuItem insertMenuItem29;
    private JMenuItem insertMenuItem3;
    private JMenuItem insertMenuItem30;
    private JMenuItem insertMenuItem31;
    private JMenuItem insertMenuItem32;
    private JMenuItem insertMenuItem4;
    private JMenuItem insertMenuItem5;
    private JMenuItem insertMenuItem6;
    private JMenuItem insertMenuItem7;
    private JMenuItem insertMenuItem8;
    private JMenuItem insertMenuItem9;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JSeparator jSeparator8;
    private JMenuItem loadPresetMenuItem;
    private MatrixChannelButton matrixChannelButton1;
    private MatrixChannelButton matrixChannelButton10;
    private MatrixChannelButton matrixChannelButton11;
    private MatrixChannelButton matrixChannelButton12;
    private MatrixChannelButton matrixChannelButton13;
    private MatrixChannelButton matrixChannelButton14;
    private MatrixChannelButton matrixChannelButton15;
    private MatrixChannelButton matrixChannelButton16;
    private MatrixChannelButton matrixChannelButton2;
    private MatrixChannelButton matrixChannelButton3;
    private MatrixChannelButton matrixChannelButton4;
    private MatrixChannelButton matrixChannelButton5;
    private MatrixChannelButton matrixChannelButton6;
    private MatrixChannelButton matrixChannelButton7;
    private MatrixChannelButton matrixChannelButton8;
    private MatrixChannelButton matrixChannelButton9;
    private JMenuItem noneMenuItem1;
    private JMenuItem noneMenuItem2;
    private JMenuItem nothingChanItem;
    private JMenuItem pastePresetMenuItem;
    private JList presetList;
    private JLabel presetListLabel;
    private JLabel presetNameLabel;
    private JPopupMenu presetPopupMenu;
    private JPanel presets;
    private JLabel presetsLabel;
    private JMenuItem previewPresetMenuItem;
    private JMenuItem renameChainMenuItem;
    private JMenuItem renamePresetMenuItem;
    private JCheckBox replaceElemCheckbox;
    private JButton saveAsChainButton;
    private JButton saveAsPresetButton;
    private JButton saveChainButton;
    private JButton savePresetButton;
    private JButton setupXpatchButton;
    private JMenuItem swapDestPresetMenuItem;
    private JMenuItem swapSrcPresetMenuItem;
    private JButton undoChainButton;
    private JButton undoPresetButton;
    private JMenuItem upChainMenuItem;
    private JMenuItem upPresetMenuItem;
}
