package com.tellatra.remote.matrix;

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

public class SoftKeysPanel extends javax.swing.JPanel {
	private JRadioButton selectedSoftKeySetButton;
	private JRadioButton selectedDawLayer;
	private JRadioButton selectedTransportMaster;
	private boolean unSavedData = false;
	private boolean refreshDawMidiMenu = true;
	private boolean showSubKeys = false;
	private MatrixRemoteForm remoteForm = null;
	private int editPanelType;
	private Vector<ProfileItem> profileList;
	private int profileCopyComplete = 1;
	private boolean manageProfileDialogOpen = false;
	private boolean blankPanelCalled = true;
	
	private int profileChangeAck = 1;
	private int profileListAck = 1; 
	private String profilePathOfBackup = "";
	private boolean waitForProfilePathOfBackup = false;
	
	private boolean protocolChangeDawLayer1 = false;
	private boolean protocolChangeDawLayer2 = false;
	private boolean protocolChangeDawLayer3 = false;
	private boolean protocolChangeDawLayer4 = false;
	
	GridLayout menuGrid;
	GridLayout ccMenuGrid;
	ManageProfileDialog manageProfileDialog;
	SoftKeysHandler softKeysHandler;
	private JButton ccScribbleButton;
	private JCheckBox ccScribbleCheckBox;
	protected JLabel curProtocolLabel;
	private JCheckBox dBReadoutCheckBox;
	private JMenu dawMidiMenu;
	private JRadioButton dawRadioButton1;
	private JRadioButton dawRadioButton2;
	private JRadioButton dawRadioButton3;
	private JRadioButton dawRadioButton4;
	private JCheckBox flipCheckBox;
	private JCheckBox hSCheckBox;
	private JButton manageProfilesButton;
	private JComboBox profileComboBox;
	private JLabel savedDataStatusLabelSoft;
	private JLabel savedDataStatusLabelTrans;
	private JCheckBox showSubKeysCheckBox;
	private JPanel softKeyPanel;
	private JRadioButton softKeySetButton1;
	private JRadioButton softKeySetButton2;
	private JRadioButton softKeySetButton3;
	private JRadioButton softKeySetButton4;
	private JRadioButton softKeySetButton5;
	private JRadioButton softKeySetButton6;
	private JRadioButton transMasRadioButton1;
	private JRadioButton transMasRadioButton2;
	private JRadioButton transMasRadioButton3;
	private JRadioButton transMasRadioButton4;
	private JRadioButton transMasRadioButton5;
	private JPanel transportPanel;
    
    public void setKeyCapName(int keyIndex, String name)
    {
    	System.out.println( keyIndex +  " || " + name);
    	switch(editPanelType)
    	{
    		case 1:
    			this.getTransportEditLabel(keyIndex).setText(name);
    			break;
    		case 2:
    			// While sub keys are shown the soft key label is left as is, so the name is
    			// dropped rather than queued.
    			if(showSubKeys == false)
    				this.getSoftKeyEditLabel(keyIndex).setText(name);
    			break;
    		default:
    			break;
    	}
    }

    /**
     * Both status labels, transport and soft keys, always show the same saved state.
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
    	// {-1, -1} is returned unchanged when editPanelType is neither 1 nor 2, so callers must
    	// check for -1 before using either value.
    	int[] result = {-1, -1};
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
    	
    	// Index equal to rowLength still counts as top row, so a 1-based index is expected: with
    	// rowLength 8, index 8 gives {8, 1} and index 9 gives {1, 0}.
    	if(index <= rowLength)
    	{
    		result[0] = index;
    		result[1] = 1;
    	}
    	else
    	{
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
    	// An unknown editPanelType yields 0 here, not -1, so it cannot be told apart from a real
    	// index 0.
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
    	
    	// Inverse of getIndexAndIsTopRow for the same editPanelType: with rowLength 12, (3, 0)
    	// gives 15 and (3, 1) gives 3.
    	if(isTopRow == 1)
    		result = index;
    	else
    		result = index + rowLength;
    	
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
    
    public void addMidiFunctionToDawMidiMenu(int index, String userName, String keycapName)
    {
    	// Menu item names are index plus one, so item "1" stands for function index 0; listeners
    	// that read the name must subtract the same offset.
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
    	temp.addMouseListener(new DawMidiMenuItemFunctionListerner());
    	temp.setMargin(new java.awt.Insets(2, 2, 2, 2));
    	dawMidiMenu.add(temp);
    	temp = null;
    }
    
    public void setMidiFunctionListLayout()
    {
    	int numElements = dawMidiMenu.getItemCount();
    	// Under 25 items the popup becomes one column with a row per item; from 25 on the shared
    	// menuGrid layout is used instead.
    	if(numElements < 25)
    	{
    		ccMenuGrid = new GridLayout(numElements, 1);
    		dawMidiMenu.getPopupMenu().setLayout(ccMenuGrid);
    	}
    	else
    		dawMidiMenu.getPopupMenu().setLayout(menuGrid);
    	
    }
    
    public void setShowSubKeysButtonSelected(boolean b)
    {
    	showSubKeysCheckBox.setSelected(b);
    }
    
    public void setShowSubKeysFlag(boolean b)
    {
    	showSubKeys = b;
    }
    
    public void setEnableSoftKeySet(boolean transport, boolean theRest)
    {
        // Set 1 follows the transport flag, sets 2 to 6 and the flip box follow theRest.
        this.getSoftKeySetButton(1).setEnabled(transport);
        for(int i = 2; i < 7; i++)
            this.getSoftKeySetButton(i).setEnabled(theRest);
        flipCheckBox.setEnabled(theRest);
    }
    
	public boolean getUnSavedData()
	{
		return unSavedData;
	}
	
	// requests the profile of the selected DAW layer (layer 1 if none is selected)
	public void getProfileForSelectedDawLayer()
	{
		int dawLayer = 1;
		// Radio button names hold the layer number as text, so a non-numeric name would make
		// parseInt throw.
		if(selectedDawLayer != null)
			dawLayer = Integer.parseInt(selectedDawLayer.getName());
		
		setDawLayer(dawLayer);
		updateProfileForDawLayer(dawLayer);
	}
	
	/**
	 * The profile request goes first and the hourglass shows for 150 ms before the flip, handshake
	 * and layer profile requests, giving the first reply time to arrive before the next ones.
	 */
	private void updateProfileForDawLayer(int dawLayer)
	{
		softKeysHandler.sendGetProfile();
		remoteForm.setHourGlassCursor();
		sleepForX(150);
		remoteForm.setNormalCursor();
		softKeysHandler.sendGetProfileFlipScribbleStrip(dawLayer);
		softKeysHandler.sendGetProfileHandShake(dawLayer);
		softKeysHandler.sendGetProfileForDawLayer(dawLayer);
	}
	
	/**
	 * Throws if no DAW layer is selected yet; the public no-argument getProfileForSelectedDawLayer
	 * falls back to layer 1 instead.
	 */
	public void updateProfileForDawLayer()
	{
		this.updateProfileForDawLayer(Integer.parseInt(selectedDawLayer.getName()));
	}
		
	public void setSelectedDawLayer(int dawLayer, String profileName)
	{
		int newProtocol = 0;
		// change the profile in the profile combo box
		for(int i = 0; i < profileList.size(); i++)
		{
			if(profileList.get(i).getName().equals(profileName))
			{
				// The guard covers a combo box that has not yet been refilled from profileList and
				// is shorter than it.
				if(i < profileComboBox.getItemCount())
					profileComboBox.setSelectedIndex(i);
				
				newProtocol = profileList.get(i).getProtocol();
				setProtocolLabel(newProtocol);
				break;
			}
		}
		// An empty profile name disables every soft key set and selects the index just past the
		// profile list, which is the trailing "none" entry added by refreshProfileComboBox.
		if(profileName.equals(""))
		{
			this.setEnableSoftKeySet(false, false);
			profileComboBox.setSelectedIndex(profileList.size());
			setProtocolLabel(0);
		}

		// newProtocol stays 0 when no profile matches, so an unknown name is compared as protocol
		// 0 against the layer's protocol.
		if(getProtocolForDawLayer(dawLayer) != newProtocol)
		{
			setProtocolChangeOnDawLayer(dawLayer, true);
			restartErrorDialogBox();
		}
		else
		{
			setProtocolChangeOnDawLayer(dawLayer, false);
			// Having just been set false, the protocol flag cannot be true here, so only the open
			// manage-profile dialog holds back the default edit panel.
			if(!manageProfileDialogOpen && !getProtocolChangeOnDawLayer(dawLayer))
			{
				setDefaultEditPanel();
				setRefreshDawMidiMenu(true);
			}
		}
	}
	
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
		// The protocol number is kept in the label's name so it can be read back as well as the
		// display text.
		curProtocolLabel.setName("" + protocol);
	}
	
	public void refreshProfileComboBox()
	{
		profileComboBox.removeAllItems();
		for(int i = 0; i < profileList.size(); i++)
			profileComboBox.addItem(profileList.get(i));
		// The "none" entry always sits last, at index profileList.size(), which
		// setSelectedDawLayer relies on.
		profileComboBox.addItem(new ProfileItem("none", 0, false, false));
		manageProfileDialog.setProfileList(profileList);
	}
	
	public int getProfileCopyComplete()
	{
		return profileCopyComplete;
	}
	
	/**
	 * Any value other than 0 or 1 is stored as -1, so callers can tell a reply that was not
	 * understood from one still pending or done.
	 */
	public void setProfileCopyComplete(int val)
	{
		if(val == 0 || val == 1)
			profileCopyComplete = val;
		else
			profileCopyComplete = -1;
	}
	
	/**
	 * Copy and delete share profileCopyComplete, so only one of the two can be tracked at a time.
	 */
	public int getProfileDeleteComplete()
	{
		return profileCopyComplete;
	}
	
	public void setProfileDeleteComplete(int val)
	{
		if(val == 0 || val == 1)
			profileCopyComplete = val;
		else
			profileCopyComplete = -1;

	}
	
	public void clearProfileList()
	{
		if(profileList.size() != 0)
			profileList.removeAllElements();
	}
	
	public void addToProfileList(ProfileItem item)
	{
		profileList.addElement(item);
	}
	
	/**
	 * blankPanelCalled is set before the edit panel is cancelled, and all soft key sets are
	 * disabled before the modal dialog blocks.
	 */
	private void restartErrorDialogBox()
	{
		blankPanelCalled = true;
		cancelEditPanel();
		setEnableSoftKeySet(false, false);
		ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "Please restart console");
		errorDialog.setTitle("Restart Required");
		errorDialog.setErrorEvent("Profile protocol has changed for this layer");
		errorDialog.setVisible(true);	
		errorDialog = null;
	}
	
	public int getProfileChangeAck()
	{
		return profileChangeAck;
	}
	
	public void setProfileChangeAck(int val)
	{
		if(val == 0 || val == 1)
			profileChangeAck = val;
		else
			profileChangeAck = -1;
	}
	
	public int getProfileListAck()
	{
		return profileListAck;
	}
	
	public void setProfileListAck(int val)
	{
		if(val == 0 || val == 1)
			profileListAck = val;
		else
			profileListAck = -1;
	}
	
	
	public void resetDawLayerStates()
	{
		protocolChangeDawLayer1 = false;
		protocolChangeDawLayer2 = false;
		protocolChangeDawLayer3 = false;
		protocolChangeDawLayer4 = false;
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
	
	public void setupPanel(boolean enabled)
	{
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
		if(enabled)
			this.profileComboBox.setEnabled(true);
		else
		{
		    // On disable each group is reset to its default only if something was selected before:
		    // DAW layer 1, soft key set 2, transport master 1.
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
		    this.ccScribbleButton.setVisible(false);
		    this.ccScribbleCheckBox.setVisible(false);
		    // A plain "none" string replaces the ProfileItem entries until refreshProfileComboBox
		    // runs again.
		    this.profileComboBox.removeAllItems();
		    this.profileComboBox.addItem("none");
		    this.profileComboBox.setSelectedIndex(0);
			this.profileComboBox.setEnabled(false);
			this.transportPanel.setVisible(false);
			this.softKeyPanel.setVisible(false);
			hSCheckBox.setEnabled(false);
			curProtocolLabel.setText("");
		}
	}
	
	private boolean menuSoftKeyCheck()
    {
    	// Returns true only when the user picks Yes; closing the dialog any other way counts as
    	// No.
    	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Overwrite Menu Key", "<html><center>Are you sure you want to overwrite<br>this menu key and all it's sub keys?");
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
