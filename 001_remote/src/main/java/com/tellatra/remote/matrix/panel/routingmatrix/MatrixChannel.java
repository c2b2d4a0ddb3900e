/*
 * One channel column of the routing matrix: six insert slots, each a DeviceButton with a routing
 * triangle label, plus a channel name label and a save-chain button. The constructor builds the
 * widgets and hooks a popup listener onto every slot. matrixChannelInit must then supply the
 * MatrixRemote and form before any method that calls remote runs. Incoming state arrives through
 * updateChannelInsert, clearInserts and updateHasStereoInserts, which together decide whether
 * saving a chain is allowed. User actions from the popup menu and the save-chain button go back
 * out as MatrixRemote calls for this channel, and drag state is kept in the shared MatrixRemote so
 * all channels see the same drag.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class MatrixChannel extends JPanel 
{
	
	/**
	 * Slots are numbered 1 to NUMBER_OF_INSERT_SLOTS inclusive; getChanInsert and
	 * getInsertRoutingLabel map exactly these six indices, and every loop here runs 1..6.
	 */
	public static final int NUMBER_OF_INSERT_SLOTS = 6;
    private Object bean;
     
	/**
	 * Null until matrixChannelInit runs; popup actions, drag methods and save-chain all
	 * dereference it, so init must come first.
	 */
	private MatrixRemote remote = null;
 	private MatrixRemoteForm remoteForm = null;
 
    /**
     * One-based channel number used in popup texts, dialog titles, slot tags and every remote
     * request; setChannel should precede matrixChannelInit, because init bakes the current value
     * into each slot's tag string.
     */
    int channel = 1;
    
    /**
     * Slot picked by the last popup on an occupied slot; 0 means none, which makes the
     * single-delete action send nothing.
     */
    int chanInsertSlotToRemove;

    /**
     * Filled only by getDragSource; all three stay 0 when no drag is in progress.
     */
    int dragSourceChan = 0;
    int dragSourceChanInsertSlot = 0;
    int dragSourceInsert = 0;
         
    /**
     * Active icon is restored whenever the save-chain button is enabled or the mouse leaves it;
     * the hover icon replaces it on mouse entry.
     */
    ImageIcon iconSaveChainActive = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Save Chain Button/Save-Chain-Button-2.png"));
    ImageIcon iconSaveChainHover = new ImageIcon(this.getClass().getResource("/MatrixV2Images/Save Chain Button/Save-Chain-Button-1.png"));
    
    /**
     * Any nonzero value keeps the save-chain button disabled, whatever the insert state.
     */
    private int hasStereoInserts = 0;
    /**
     * Set by updateChannelInsert and cleared by clearInserts, so updateHasStereoInserts can
     * recompute the button without knowing the slot contents.
     */
    private boolean insertsActive = false;
  
     
   	public void setObject(Object b) 
    {
		bean = b;
	}

    /**
     * doPopup casts each event source to DeviceButton.MatrixDnDButton, so getButtonLabel must
     * return a component of that type or popups throw a ClassCastException.
     */
    public MatrixChannel() 
    {
        initComponents();

		for (int insertSlot = 1; insertSlot <= NUMBER_OF_INSERT_SLOTS; insertSlot++)
		{
			getChanInsert(insertSlot).getButtonLabel().addMouseListener(new ChanInsertSlotPopupTrigger());
		}	
    }
      
    /**
     * Hides all six routing triangles, since no inserts are known yet, and hands each button the
     * remote, this panel, its slot number, 0 and a tag such as "chan 3 slot 2".
     */
    public void matrixChannelInit(MatrixRemote rm, MatrixRemoteForm rmf)
    {
		remote = rm;
        remoteForm = rmf;
                     
        for (int insertSlot = 1; insertSlot <= NUMBER_OF_INSERT_SLOTS; insertSlot++)
        {
            getInsertRoutingLabel(insertSlot).setVisible(false);
                 
            getChanInsert(insertSlot).deviceButtonInit(rm, this, insertSlot, 0,
            																	 			"chan " + channel + " slot " + insertSlot);
        }
    }
    
    public void setChannel(int chan)
    {
        channel = chan;
    }
          
    /**
     * Counts slots whose button currently holds a ListItem, giving 0 to 6; empty slots are those
     * where getListItem returns null.
     */
    int assignedInserts()
    {
    	int numberOfInserts = 0;
    	
    	for (int idx =1; idx <= NUMBER_OF_INSERT_SLOTS; idx++)
    	{
    		DeviceButton but = getChanInsert(idx);
    		if (but.getListItem() != null)
    		{
    			numberOfInserts++;
    		}
    	}
        	
        return numberOfInserts;
    }
    
	
    /**
     * Returns null for any index outside 1..6; updateChannelInsert uses the result unchecked, so
     * callers must pass a valid slot.
     */
    public DeviceButton getChanInsert(int idx)
    {
        switch (idx)
        {
			case 1:
				return deviceButton1;
				
			case 2:
				return deviceButton2;
				
			case 3:
				return deviceButton3;
				
			case 4:
				return deviceButton4;
				
			case 5:
				return deviceButton5;
				
			case 6:
				return deviceButton6;
				
			default:
				return null;
        }
    }
    
	/**
	 * Same index mapping as getChanInsert, with null outside 1..6.
	 */
	private JLabel getInsertRoutingLabel(int idx)
    {
        switch (idx)
        {
			case 1:
				return routingLabel1;
				
			case 2:
				return routingLabel2;
				
			case 3:
				return routingLabel3;
				
			case 4:
				return routingLabel4;
				
			case 5:
				return routingLabel5;
				
			case 6:
				return routingLabel6;
				
			default:
				return null;
        }
    }

    public int getDispChan()
    {
        return channel;
    }
    
    /**
     * Marks the channel as having inserts, shows that slot's triangle and lets the button show
     * insertNumber. The save-chain state is then recomputed: with hasStereoInserts 0 it becomes
     * enabled, with 1 it stays disabled.
     */
    public void updateChannelInsert(String chainName, int chInsertSlot, int insertNumber)
    {
    	insertsActive = true;
        DeviceButton but = getChanInsert(chInsertSlot);
        getInsertRoutingLabel(chInsertSlot).setVisible(true);
                                 
        but.updateChanInsSlotButton(insertNumber);
               	
        updateSaveChainButton(true);
    }

    /**
     * Empties all six slots and hides their triangles, then forces the save-chain button off;
     * insertsActive false also keeps later updateHasStereoInserts calls from enabling it.
     */
    public void clearInserts()
    {
    	insertsActive = false;
     	for (int idx =1; idx <= NUMBER_OF_INSERT_SLOTS; idx++)
    	{
        	getChanInsert(idx).emptyInsert();
        	getInsertRoutingLabel(idx).setVisible(false) ;
    	}
    	
     	updateSaveChainButton(false);
    }
     
    // Show or hide widget for unused channel.
    void setChannelEnabled(boolean enabled)
    {
        // Triangles and buttons follow the enabled flag for every slot, without regard to which
        // slots hold inserts.
        ChanNameLabel.setVisible(enabled);

        // if channel is disabled, don't display all those inserts...
        for (int idx =1; idx <= NUMBER_OF_INSERT_SLOTS; idx++)
        {
             getInsertRoutingLabel(idx).setVisible(enabled);
             getChanInsert(idx).setVisible(enabled);
        }

        saveChainLabel.setVisible(enabled);    
    }
    
    public JLabel getChannelLabel()
    {
        return ChanNameLabel;
    }
    
	/**
	 * Resets the three drag fields to 0 before copying, so a stale value from an earlier drag
	 * never survives when MatrixRemote reports no dragging item.
	 */
	public void getDragSource()
    {
    	dragSourceChan = 0;
     dragSourceChanInsertSlot = 0;
    	dragSourceInsert = 0;
    	
        ListItem li = remote.getDraggingListItem();
        
        if (li != null)
        {
        	dragSourceChan = remote.getDragSourceChan();
	        dragSourceChanInsertSlot = remote.getDragSourceInsertSlot();
	        // The insert number comes from the dragged ListItem itself, while channel and slot
	        // come from MatrixRemote.
	        dragSourceInsert = li.getInsertNum();
	 	}
    }
    
    /**
     * Stores the drag origin in the shared MatrixRemote rather than in this panel, so a drop on
     * another channel reads it back through its own getDragSource.
     */
    public void setDragSource(int channel, int insertSlot, ListItem listitem)
    {
        remote.setDragSourceChan(channel); 
        remote.setDragSourceInsertSlot(insertSlot);
        remote.setDraggingListItem(listitem);
     }
   
 	void updateSaveChainButton(boolean enabled)
 	{
 		// Enabled only when inserts are active and there are no stereo inserts; for example
 		// enabled true with hasStereoInserts 2 leaves the label disabled, and its disabled icon is
 		// drawn instead.
 		saveChainLabel.setEnabled(enabled && (hasStereoInserts == 0));
 		
    // The icon is reset only on enabling, which clears a leftover hover icon; a disabled label
    // shows its disabled icon regardless.
    if (saveChainLabel.isEnabled())
    {
      saveChainLabel.setIcon(iconSaveChainActive); 
    }
 	}
 
 	/**
 	 * Stores the new count, then re-evaluates the button with the remembered insertsActive flag.
 	 */
 	void updateHasStereoInserts(int hasStereoInserts)
 	{
		this.hasStereoInserts = hasStereoInserts;
  	updateSaveChainButton(insertsActive);
 	}
 	
    /**
     * Handles both press and release because Swing reports the popup trigger on either one,
     * depending on the platform.
     */
    class ChanInsertSlotPopupTrigger extends MouseAdapter
    {
    	public void mousePressed(MouseEvent e)
    	{
			doPopup(e);
		}
		
    	public void mouseReleased(MouseEvent e)
		{
			doPopup(e);
		}

		private void doPopup(MouseEvent e)
        {
            Point p = e.getPoint();
            
            // Reset on each popup trigger so a menu action fired after a failed or empty popup sees 0
            // and does nothing.
            if (e.isPopupTrigger())
            {
                chanInsertSlotToRemove = 0;
            }
                        
            if (p != null)
            {
                // The listener is registered only on slot button labels, which is why this cast
                // holds.
                DeviceButton.MatrixDnDButton InsertSlot = (DeviceButton.MatrixDnDButton)e.getSource();
            
                if (InsertSlot != null)
				{	
					ListItem li = InsertSlot.getListItem();
					
					// The menu opens only for occupied slots and only on the trigger event; an
					// ordinary click on a filled slot changes nothing.
					if (li != null && e.isPopupTrigger())
					{
                        deleteOneInsertPopupItem.setText("Remove " + li.getName() + " from Channel " + getDispChan());
                       
                        deleteAllPopupItem.setText("Remove ALL devices from Channel " + getDispChan());
                        // Remembered here because the menu item's action runs later and has no
                        // link to the pressed button.
                        chanInsertSlotToRemove = InsertSlot.getChannelInsertSlot();
                        

						// Anchored at the top-left corner of the pressed slot button, not at the
						// mouse position.
						insertPopupMenu.show((DeviceButton.MatrixDnDButton)e.getSource(), 0, 0);
					}
				}
			}
		}
	}

    
    /**
     * Lays out every widget with absolute positions; slots sit 52 pixels apart (buttons at y 52,
     * 104 ... 312, triangles 9 pixels above each). The background label is added last, and
     * later-added components paint beneath earlier ones, so it stays behind everything.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        insertPopupMenu = new javax.swing.JPopupMenu()
        {
			// Antialiasing is switched off before the normal paint for the popup menu; the name
			// label below does the same.
			public void paintComponent(Graphics g) 
			{
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				super.paintComponent(g);
			}
        };
        deleteOneInsertPopupItem = new javax.swing.JMenuItem();
        deleteAllPopupItem = new javax.swing.JMenuItem();
        releaseAllDevicesPopupItem = new javax.swing.JMenuItem();
        ChanNameLabel = new javax.swing.JLabel()
        {
			public void paintComponent(Graphics g) 
			{
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				super.paintComponent(g);
			}
        };
        routingLabel1 = new javax.swing.JLabel();
        routingLabel2 = new javax.swing.JLabel();
        routingLabel3 = new javax.swing.JLabel();
        routingLabel4 = new javax.swing.JLabel();
        routingLabel5 = new javax.swing.JLabel();
        routingLabel6 = new javax.swing.JLabel();
        deviceButton1 = new DeviceButton();
        deviceButton2 = new DeviceButton();
        deviceButton3 = new DeviceButton();
        deviceButton4 = new DeviceButton();
        deviceButton5 = new DeviceButton();
        deviceButton6 = new DeviceButton();
        saveChainLabel = new javax.swing.JLabel();
        channelBGLabel = new javax.swing.JLabel();

        deleteOneInsertPopupItem.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                deleteOneInsertPopupItemActionPerformed(evt);
            }
        });

        insertPopupMenu.add(deleteOneInsertPopupItem);

        deleteAllPopupItem.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                deleteAllPopupItemActionPerformed(evt);
            }
        });

        insertPopupMenu.add(deleteAllPopupItem);

        releaseAllDevicesPopupItem.setText("Release ALL Devices From Matrix");
        releaseAllDevicesPopupItem.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                releaseAllDevicesPopupItemActionPerformed(evt);
            }
        });

        insertPopupMenu.add(releaseAllDevicesPopupItem);

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ChanNameLabel.setBackground(new java.awt.Color(255, 255, 255));
        ChanNameLabel.setFont(new java.awt.Font("Courier New", 1, 14));
        ChanNameLabel.setForeground(new java.awt.Color(255, 177, 42));
        ChanNameLabel.setHorizontalAlignment(0);
        add(ChanNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 0, 80, 40));

        routingLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 43, -1, -1));

        routingLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 95, -1, -1));

        routingLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 147, -1, -1));

        routingLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 199, -1, -1));

        routingLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 251, -1, -1));

        routingLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png")));
        add(routingLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 303, -1, -1));

        add(deviceButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 52, -1, -1));

        add(deviceButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 104, -1, -1));

        add(deviceButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 156, -1, -1));

        add(deviceButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 208, -1, -1));

        add(deviceButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 260, -1, -1));

        add(deviceButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 312, -1, -1));

        saveChainLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // The same image serves as icon and disabled icon, so the button looks inactive until
        // updateSaveChainButton swaps in the active icon.
        saveChainLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Save Chain Button/Save-Chain-Button-0.png")));
        saveChainLabel.setVerticalAlignment(SwingConstants.TOP);
        saveChainLabel.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Save Chain Button/Save-Chain-Button-0.png")));
        saveChainLabel.setEnabled(false);
        saveChainLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        saveChainLabel.setIconTextGap(0);
        saveChainLabel.setOpaque(true);
        saveChainLabel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                saveChainLabelMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt)
            {
                saveChainLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt)
            {
                saveChainLabelMouseExited(evt);
            }
        });

        add(saveChainLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 366, 73, 26));

        channelBGLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/matrixChannelBG.png")));
        add(channelBGLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

    }//GEN-END:initComponents

    /**
     * The range check turns the 0 left by a reset popup trigger into a no-op, so only a slot
     * chosen on an occupied button is deleted.
     */
    private void deleteOneInsertPopupItemActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_deleteOneInsertPopupItemActionPerformed
    {//GEN-HEADEREND:event_deleteOneInsertPopupItemActionPerformed
       if (chanInsertSlotToRemove >=1 && chanInsertSlotToRemove <= NUMBER_OF_INSERT_SLOTS)
        {
            remote.sendDeleteChannelInsert(channel, chanInsertSlotToRemove);
         }
    }//GEN-LAST:event_deleteOneInsertPopupItemActionPerformed

    /**
     * Sends one request for the whole channel instead of one per slot.
     */
    private void deleteAllPopupItemActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_deleteAllPopupItemActionPerformed
    {//GEN-HEADEREND:event_deleteAllPopupItemActionPerformed
        remote.sendDeassignChan(channel);
    }//GEN-LAST:event_deleteAllPopupItemActionPerformed

  
    /**
     * Opens the rename dialog at the label's screen position, reads getNewName once setVisible
     * returns, and sends a save request only for a non-null, non-empty name; disabled clicks do
     * nothing.
     */
    private void saveChainLabelMouseClicked(MouseEvent evt)//GEN-FIRST:event_saveChainLabelMouseClicked
        {//GEN-HEADEREND:event_saveChainLabelMouseClicked
            if (saveChainLabel.isEnabled())
            {
                RenameDialog renameDialog = new RenameDialog(remoteForm, true, "Save Chain on Channel " + channel, "New name:", "");
                renameDialog.setLocation(((JLabel)evt.getSource()).getLocationOnScreen().x, ((JLabel)evt.getSource()).getLocationOnScreen().y);  
                renameDialog.setVisible(true);

                String newName  = renameDialog.getNewName();
                
                if (!"".equals(newName) && (newName != null))
                {
                    remote.sendSaveInsertsToChain(channel, newName);
                 }
            }
            }//GEN-LAST:event_saveChainLabelMouseClicked

    /**
     * Swaps icons only while enabled, so the disabled icon is never replaced by the hover image.
     */
    private void saveChainLabelMouseEntered(java.awt.event.MouseEvent evt)//GEN-FIRST:event_saveChainLabelMouseEntered
    {//GEN-HEADEREND:event_saveChainLabelMouseEntered
        if (saveChainLabel.isEnabled())
        {
            saveChainLabel.setIcon(iconSaveChainHover);
		}
    }//GEN-LAST:event_saveChainLabelMouseEntered

    private void saveChainLabelMouseExited(java.awt.event.MouseEvent evt)//GEN-FIRST:event_saveChainLabelMouseExited
    {//GEN-HEADEREND:event_saveChainLabelMouseExited
        if (saveChainLabel.isEnabled())
        {
			saveChainLabel.setIcon(iconSaveChainActive); 
		}
    }//GEN-LAST:event_saveChainLabelMouseExited

    /**
     * Unlike the other two menu items, passes no channel number; the request goes to MatrixRemote
     * as a whole.
     */
    private void releaseAllDevicesPopupItemActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_releaseAllDevicesPopupItemActionPerformed
    {//GEN-HEADEREND:event_releaseAllDevicesPopupItemActionPerformed
        remote.releaseAllDevices();
    }//GEN-LAST:event_releaseAllDevicesPopupItemActionPerformed

  

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel ChanNameLabel;
    private JLabel channelBGLabel;
    private JMenuItem deleteAllPopupItem;
    private JMenuItem deleteOneInsertPopupItem;
    private DeviceButton deviceButton1;
    private DeviceButton deviceButton2;
    private DeviceButton deviceButton3;
    private DeviceButton deviceButton4;
    private DeviceButton deviceButton5;
    private DeviceButton deviceButton6;
    private JPopupMenu insertPopupMenu;
    private JMenuItem releaseAllDevicesPopupItem;
    private JLabel routingLabel1;
    private JLabel routingLabel2;
    private JLabel routingLabel3;
    private JLabel routingLabel4;
    private JLabel routingLabel5;
    private JLabel routingLabel6;
    private JLabel saveChainLabel;
    // End of variables declaration                 //GEN-END:variables
    
}
