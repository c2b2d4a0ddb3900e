package com.tellatra.remote.nucleus;
import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Soft key, transport key and profile configuration panel for the Nucleus Remote
 */
public class SoftKeysPanel extends JPanel 
{
    private JRadioButton selectedSoftKeySetButton             = null;
    private JRadioButton selectedDawLayer                     = null;
    private JRadioButton selectedTransportMaster              = null;   
	
	private boolean unSavedData                                = false;
	private boolean isKeyMapInEdit                             = false; 
	
	private boolean refreshDawMidiMenu                         = true;
	private boolean showSubKeys                                = false;
	
	private NucleusRemoteForm remoteForm                       = null;
	
	private int editPanelType;
	private Vector<ProfileItem> profileList;
	private int profileCopyComplete                            = 1;
	private boolean manageProfileDialogOpen                    = false;
	private boolean blankPanelCalled                           = true;
	private int profileChangeAck                               = 1;
	private int profileListAck                                 = 1;
	
	private String profilePathOfBackup                         = "";
	private boolean waitForProfilePathOfBackup                 = false;
	
    private boolean protocolChangeDawLayer1                    = false;
    private boolean protocolChangeDawLayer2                    = false;
    private boolean protocolChangeDawLayer3                    = false;
    
	// widgets:

    // gridlayout to display midi cc menu item correctly
    GridLayout menuGrid;
    
    // gridlayout used by midi cc menu when number of midi cc's < 25
    GridLayout ccMenuGrid;
    
    // sends the soft key related commands to the console
    SoftKeysHandler softKeysHandler;
	
	// Change Profiles dialog
	ManageProfileDialog manageProfileDialog;
	
    private JPanel blankButtonsPanel; 
    private JPanel blankPanel;
    private JCheckBox ccScribbleCheckBox;
    protected JLabel curProtocolLabel;
    private JMenu dawMidiMenu;
    private JRadioButton dawRadioButton1;
    private JCheckBox flipCheckBox;
    private JCheckBox hSCheckBox;
    private JRadioButton jogWheelFFRW;
    private JRadioButton jogWheelPlusMinus;
    private JRadioButton jogWheelTracks;
    private JRadioButton jogWheelWheel;
    private JButton manageProfilesButton;
    private JComboBox profileComboBox;
    private JLabel savedDataStatusLabelSoft;
    private JLabel savedDataStatusLabelTrans;
    private JRadioButton showAutoModeOff;
    private JRadioButton showAutoModeOn;
    private JCheckBox showSubKeysCheckBox;
    private JPanel softKeyPanel;
    private JRadioButton softKeySetButton2;
    private JRadioButton transMasRadioButton1;
    private JPanel xDawTransportPanel;
	
	/**
	 * Sets the key cap text of a key on the current edit panel
	 * (transport keys, or soft keys when sub keys are not shown)
	 * @param keyIndex
	 * @param name
	 */
	public void setKeyCapName(int keyIndex, String name)
	{
		System.out.println(keyIndex+" || "+name);
		switch(editPanelType)
		{
		    case 1: getTransportEditLabel(keyIndex).setText(name); // transport keys
		    	    break;
		    // Soft key caps are only updated while sub keys are hidden.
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
		// {-1,-1} is returned unchanged when editPanelType is neither 1 nor 2.
		int[] result = {-1,-1};
		int rowLength = 0;
		
		switch(editPanelType)
		{
		    case 1: rowLength = 15; break;
		    case 2: rowLength = 8; break;
		    default: System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ "+index+" ]");
		             return result;
		}
		
		// An index equal to rowLength still counts as top row, so the top row holds indexes up to
		// and including rowLength: with soft keys (8), index 8 gives {8,1} and index 9 gives
		// {1,0}.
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
        // Returns 0 when editPanelType is neither 1 nor 2.
        int result = 0;
        int rowLength = 0;
        
        switch(editPanelType)
        {
            case 1: rowLength = 15; break;
            case 2: rowLength = 8; break;
            default: System.out.println("Error Error - unknow things called for getIndexAndIsTopRow: [ "+index+" ]");
                     return result;
        }
		
		if(isTopRow == 1)
		{
			result = index;
		} else { 
		    // Inverse of getIndexAndIsTopRow: bottom row index 1 on the transport panel (15) maps
		    // back to 16; any isTopRow other than 1 is treated as bottom row.
		    result    = index + rowLength;
		}
        
		return result;
	}
	
	public void clearDawMidiMenu()
	{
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
		// Item names are the function index plus one, so index 0 is named "1"; readers of the name
		// must subtract the offset.
		int offSet = 1;
		int newIndex = index + offSet;
		
		JMenuItem temp = new JMenuItem()
		{
			@Override
			public void paintComponent(Graphics g)
			{
				Graphics2D g2 = (Graphics2D) g;
				// The hint is set before super paints so the item text is drawn anti-aliased.
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				super.paintComponent(g);
			}
		};
		temp.setText(userName);
		temp.setToolTipText(keycapName);
		temp.setName(""+newIndex);
		temp.addMouseListener(new DawMidiMenuItemFunctionListerner());
		temp.setMargin(new Insets(2, 2, 2, 2));
		dawMidiMenu.add(temp);
		temp = null;
	}
	
	public void setMidiFunctionListLayout()
	{
		int numElements = dawMidiMenu.getItemCount();
		int maxColumnSize = 25;
		int numColumns = 1;
		
		// Under 25 items the popup gets one column with a row per item, e.g. 10 items give a 10x1
		// grid; from 25 on the shared menuGrid is used.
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
		getSoftKeySetButton(1).setEnabled(transport);
		// Set buttons 2 to 4 follow theRest; set 1 follows transport.
		for(int i = 2; i <= 4; i++)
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
		int dawLayer = 1;
		if(selectedDawLayer != null)
		{
			// The selected layer button's name holds its layer number; without a selection layer 1
			// is used.
			dawLayer = Integer.parseInt(selectedDawLayer.getName());
		}
		setDawLayer(dawLayer);
		updateProfileForDawLayer(dawLayer);
	}
	
	private void updateProfileForDawLayer(int dawLayer)
	{
		// The profile is requested first and the pause lets the console answer before the
		// per-layer queries are sent; the busy cursor shows during the wait.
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
		// Needs a selected layer; a null selectedDawLayer throws here, unlike
		// getProfileForSelectedDawLayer.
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
	    // Stays 0 when no profile matches the name, which counts as a change unless the layer's
	    // protocol is also 0.
	    int newProtocol = 0;
	    
	    // Insure the correct profile name in the combo box:
	    for(int i = 0; i < profileList.size(); i++)
	    {
	        if((profileList.get(i)).getName().equals(profileName) )
	        {
	            profileComboBox.setSelectedIndex(i);
	            newProtocol = (profileList.get(i)).getProtocol();
	            setProtocolLabel(newProtocol);
	            break;
	        }
	    }
	    
	    // An empty profile name disables all key sets and selects the entry after the last
	    // profile, which refreshProfileComboBox fills with "none".
	    if(profileName.equals("")){
	        setEnableSoftKeySet(false, false);
	        profileComboBox.setSelectedIndex(profileList.size());
	        setProtocolLabel(0);
	    }
	    
	    // A protocol differing from the layer's stored one flags the layer and asks for a restart;
	    // the return skips the edit panel reset below.
	    if(getProtocolForDawLayer(dawLayer) != newProtocol) {
	        setProtocolChangeOnDawLayer(dawLayer, true);
	        // popup dialog to restart
	        restartErrorDialogBox();
	        return;
	    } else {
	        setProtocolChangeOnDawLayer(dawLayer, false);
	    }
	    
	    // The edit panel is only reset when no profile dialog is open and the layer has no pending
	    // protocol change.
	    if(!manageProfileDialogOpen && !(getProtocolChangeOnDawLayer(dawLayer)))
	    {
		    setDefaultEditPanel();
		    setRefreshDawMidiMenu(true);
        }
	    
	}
	
	private void setProtocolLabel(int protocol)
	{
        String protocolName;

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
    	// Any value other than 0 or 1 is stored as -1, so callers can tell an unexpected reply
    	// from success or failure.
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
        // Delete results share the copy flag, so a delete result overwrites a pending copy result
        // and the other way round.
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
    	if(profileList.size() != 0){
    		profileList.removeAllElements();
    	}
    }
    
    public void addToProfileList(ProfileItem item)
    {
    	profileList.addElement(item);
    }
    
    public Vector<ProfileItem> getProfileList()
    {
    	return profileList;
    }
    
    private ProfileItem getSelectedProfile()
    {
    	ProfileItem item;
    	item = (ProfileItem)profileComboBox.getSelectedItem();
    	return item;
    }
    
	/**
	 * A profile is changed error dialog box popup
	 */
	private void restartErrorDialogBox()
	{
		// The edit panel is cancelled before the dialog so no key edit stays open while the
		// console may restart, and again after it returns.
		blankPanelCalled = true;
		cancelEditPanel();
		setEnableSoftKeySet(false, false);
		
		
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Layer Protocol Changed","<html><center>The protocol for this layer has changed.<br> Nucleus requires a restart.");
		confirmDialog.setCancelText("Later");
        confirmDialog.setOkText("Now");
		confirmDialog.setVisible(true);
		
		// Only "Now" sends the restart; "Later" leaves the layer flagged as changed.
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
		manageProfilesButton.setEnabled(enabled);
		flipCheckBox.setEnabled(enabled);
		
		if(!enabled)
		{
			// Each selection is reset only if one exists, so a panel never set up keeps its
			// selections null.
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
			profileComboBox.removeAllItems();
			// A plain string replaces the profile items here, so getSelectedProfile would fail its
			// ProfileItem cast until refreshProfileComboBox runs again.
			profileComboBox.addItem("none");
			profileComboBox.setSelectedIndex(0);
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
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Overwrite Menu Key","<html><center>Are you sure you want to overwrite<br>this menu key and all it's sub keys?");
		confirmDialog.setCancelText("No");
		confirmDialog.setOkText("Yes");
		confirmDialog.setVisible(true);
		return confirmDialog.getOk();
	}
	
	public void setFlipScribbleSelect(boolean b)
	{
		flipCheckBox.setSelected(b);
	}
	
	public boolean getFlipScribbleSelect()
	{
		return flipCheckBox.isSelected();
	}
	
	public void setAutoModeOnScribs(boolean b)
	{
		// Selecting one of the pair is enough to deselect the other when both share a button
		// group.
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
		// Tracks is checked first, so if several buttons were selected tracks wins; with none of
		// these three selected the wheel mode returns 5.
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
}
