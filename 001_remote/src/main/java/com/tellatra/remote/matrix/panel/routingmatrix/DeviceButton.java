/*
 * Shows one device, insert or chain entry as a drag-and-drop label inside a small Swing panel,
 * with its name wrapped onto two HTML lines when it is too wide and its icon picked from whether
 * the entry is assigned. deviceButtonInit must run before the setters and the drag code, because
 * they call the remote it stores. The inner label is both drag source and drop target, and a drag
 * carries the item's list index as a string. A drop onto a channel insert button sends the
 * assignment to the remote, and a failed drop sends the recorded insert back to its slot. The
 * outer fields listItem, mChan, channelInsertSlot and the drag offset are shared with the inner
 * label class.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.matrix.MatrixRemote;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DeviceButton extends JPanel {
	private MatrixChannel mChan = null;	//if this is an insert button, which channel/slot are we in
	private MatrixRemote remote = null;

	private int channelInsertSlot = 0; // 0 is the device list, otherwise the channel insert slot
	/**
	 * Set by deviceButtonInit and otherwise not read by the code shown here.
	 */
	private int listDeviceNumber = 0;
	private String buttonName = "empty";
	private DragSource dragSource;
	private ListItem listItem = null;
	private ImageIcon iconHover = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-3.png"));
	private ImageIcon iconAssigned = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-5.png"));
	private ImageIcon deviceInUse = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-4.png"));
	private ImageIcon deviceFree = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-5.png"));

	ImageIcon iconDragging = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-6-dragging.png"));
	ImageIcon iconDraggingStereo = new ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-dragging-Stereo.png"));

	Image dragImage = iconDragging.getImage();
	Cursor dragCursor = new Cursor(Cursor.HAND_CURSOR);
	/**
	 * Each Mac offset is the matching PC offset negated. The two right-hand offsets are used only
	 * for the wide stereo drag image.
	 */
	Point dragImageCursorOffset; // platform specific, chosen in deviceButtonInit and when a drag starts
	Point dragImageCursorOffsetPc = new Point(35, 15);
	Point dragImageCursorOffsetMac = new Point(-35, -15);
	Point dragImageCursorOffsetPcRight = new Point(113, 15);
	Point dragImageCursorOffsetMacRight = new Point(-113, -15);

    public DeviceButton() {
		initComponents();
	}

	/**
	 * Button kind comes only from a substring of the name passed to deviceButtonInit, so that name
	 * decides whether dragging and hover are allowed.
	 */
	boolean isChainDispButton()
	{
		return buttonName.indexOf("Chain Display") != -1;
	}
	boolean isDeviceButton()
	{
		return buttonName.indexOf("Insert Dev") != -1;
	}
	/**
	 * Picks the plain drag offset for the platform here; dragGestureRecognized chooses it again on
	 * each drag, since a stereo drag may switch it to a right-hand offset.
	 */
	public void deviceButtonInit(MatrixRemote rem, MatrixChannel mCh, int insertSlot, int deviceNumber, String name)
	{
		mChan  = mCh;
		remote = rem;
		channelInsertSlot  = insertSlot;
		listDeviceNumber = deviceNumber;
		buttonName = name;		
		
		if(remote.isMac())
			this.dragImageCursorOffset = dragImageCursorOffsetMac;
		else
			this.dragImageCursorOffset = dragImageCursorOffsetPc;
	}
	public JLabel getButtonLabel()
	{
		return deviceButton;
	}
	public String getButtonName()
	{
		return buttonName;
	}
	/**
	 * li must be non-null, because its name is read straight away. A free item gets the free icon;
	 * an assigned one gets the in-use icon and its channel label appended below the name.
	 */
	void setListItem(ListItem li)
	{
		listItem = li;

		String newName = listItem.getName();
		
		if(compPixSize(newName) == true)	// need wrapping
		{
			// The line break is inserted at the character index from whereToWrap, so the first
			// line holds the text before that index and the second holds the rest.
			int wrapWhere = whereToWrap(newName, getPreferredSize().width);

			String tempName = newName;
			newName = tempName.substring(0, wrapWhere);
			newName += "<br>";
			newName += tempName.substring(wrapWhere);
			System.out.println("setListItem, [" + tempName + "] is bigger than the button, need to wrap at char [" + wrapWhere + "], newName [" + newName + "]");
		}
		
		if(listItem.getIsAssigned() == 0)	
			deviceButton.setIcon(deviceFree);
		else// device is assigned, get label for chan and append
		{
			newName = appendChannelLabel(newName);

			deviceButton.setIcon(deviceInUse);
		}

		setIconText(newName);
	}
	
	/**
	 * getIsAssigned holds the channel number, with 0 meaning free. For example, with the item on
	 * channel 4 whose name is empty, "Reverb" becomes "Reverb:<br>Chan4". A null channel name
	 * leaves the text unchanged.
	 */
	private String appendChannelLabel(String deviceText)
	{
		String result = deviceText;
		if(listItem.getIsAssigned() != 0)
		{
			String Labl = remote.getChanName(listItem.getIsAssigned());
			if(Labl != null)
			{
				String chanLabel = Labl;
				if(!chanLabel.equals(""))
					result = deviceText + ":<br>" + chanLabel;
				else
					result = deviceText + ":<br>Chan" + listItem.getIsAssigned();
			}
		}
		return result;
	}
	/**
	 * The HTML wrapper lets the JLabel render the inserted line breaks and the bold insert number,
	 * and nowrap stops Swing from adding breaks of its own.
	 */
	private void setIconText(String text)
	{
		String opener = "<html><p style=\"margin: 0px 0px 5px 2px; white-space:nowrap;\" >";
		String closer = "</p></html>";
		deviceButton.setText(opener + text + closer);
	}
	private void setDeviceAssigned()
	{
		this.deviceButton.setIcon(iconAssigned);
		this.deviceButton.setEnabled(true);
	}
	
	/**
	 * The width test uses the full "N: name" text, but the break goes into the name alone. So the
	 * prefix length plus one is subtracted: with insert 3 the prefix "3: " is 3 characters, and a
	 * wrap index of 12 splits the name at 12 - 3 - 1 = 8.
	 */
	private void setChainDispIconText()
	{
		if(this.listItem != null)
		{
			int wrapWhere = 0;
			String tempName = listItem.getInsertNum() + ": " + listItem.getName();	
			int insertNumLen =   (listItem.getInsertNum()+": ").length();
			String newName = listItem.getName();
			if(compPixSize(tempName) == true)	// need wrapping
			{
				wrapWhere = whereToWrap(tempName, getPreferredSize().width);
				
				int wrapMinusInsertNum = wrapWhere - insertNumLen - 1;
				
				tempName = listItem.getName();
				newName = tempName.substring(0, wrapMinusInsertNum);
				newName += "<br>";
				newName += tempName.substring(wrapMinusInsertNum);
			}

			String text = "<strong>" + listItem.getInsertNum() + ": " + "</strong>" + newName;
			text = appendChannelLabel(text);
			setIconText(text);
		}
	}
	/**
	 * Replaces the item with the one the remote holds for this insert number, then sets the text
	 * and icon from that item.
	 */
	public void setChainDispInsertSlot(int insertNumber)
	{
				
		this.listItem = remote.getInsertListItemFromInsertNumber(insertNumber);
		setChainDispIconText();

		if(listItem.getIsAssigned() != 0)	
			deviceButton.setIcon(deviceInUse);
		else
			deviceButton.setIcon(deviceFree);
		deviceButton.setEnabled(true);
	}

	/**
	 * If the remote has no item for the number, the button is left exactly as it was.
	 */
	public void updateChanInsSlotButton(int insertNumber)	//when a channel insert has been assigned
	{
		this.listItem = remote.getInsertListItemFromInsertNumber(insertNumber);
		if(this.listItem != null)
		{
			String newName = listItem.getName();
			if(compPixSize(newName) == true)	// need wrapping
			{
				int wrapWhere = whereToWrap(newName, getPreferredSize().width);
				String tempName = newName;
				newName = tempName.substring(0, wrapWhere);
				newName += "<br>";
				newName += tempName.substring(wrapWhere);
			}

			setIconText(newName);
			setDeviceAssigned();
		}
	}
	
	/**
	 * A disabled label shows the disabled icon and is skipped by the hover handlers, and the null
	 * item blocks drags from this slot.
	 */
	void emptyInsert()	//when insert has been removed
	{
		setIconText("");
		listItem = null;

		deviceButton.setEnabled(false);
	}
	ListItem getListItem()
	{
		return listItem;
	}
	/**
	 * Each label registers itself as its own drop target and gesture listener, and stores a new
	 * DragSource in the outer field used by startDrag.
	 */
	class MatrixDnDButton extends JLabel implements DropTargetListener , DragGestureListener, DragSourceListener
	{
		public MatrixDnDButton()
		{
			super();
			
			new DropTarget(this, this);
			dragSource = new DragSource();
			dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		}

		public void dragGestureRecognized(DragGestureEvent evt)//---------------------------------------------------------------
		{
			MouseEvent me = (MouseEvent)evt.getTriggerEvent();
			// Only the left mouse button starts a drag.
			if(me.getButton() == MouseEvent.BUTTON1)	// left button dragging
			{
				if(isChainDispButton() == true || listItem == null)	//no dragging from chain display or empty inserts
					return;
				
				// In the device list, an assigned device cannot be dragged. Insert slot buttons
				// can be dragged whether or not their item is assigned.
				if(listItem.getIsAssigned() == 0 || isDeviceButton() == false) //devices in use can't be dragged from the list
				{
					// The payload is the item's list index as text, which drop parses back with
					// Integer.parseInt.
					Transferable transferable = new StringSelection(Integer.toString(listItem.getIndex()));

					if(listItem.getIsStereo() != 0)	// stereo pair uses the wide drag image
					{
						if(listItem.getIsStereo() < listItem.getInsertNum())	// pair partner has the lower insert number
						{
							if(remote.isMac())
								dragImageCursorOffset = dragImageCursorOffsetMacRight;
							else
								dragImageCursorOffset = dragImageCursorOffsetPcRight;
						}
						else if(remote.isMac())
							dragImageCursorOffset = dragImageCursorOffsetMac;
						else
							dragImageCursorOffset = dragImageCursorOffsetPc;
						dragImage = iconDraggingStereo.getImage();
					}
					else
					{
						if(remote.isMac())
							dragImageCursorOffset = dragImageCursorOffsetMac;
						else
							dragImageCursorOffset = dragImageCursorOffsetPc;
						dragImage = iconDragging.getImage();
					}

					dragSource.startDrag(evt, dragCursor, dragImage, dragImageCursorOffset, transferable, this);
				}

				// For a channel insert button, the channel records the source channel, slot and
				// item before the delete is sent. A drop elsewhere or a failed drop later reads
				// that record to put the insert back.
				if(mChan != null)
				{
					mChan.setDragSource(mChan.channel, channelInsertSlot, listItem);
					remote.sendDeleteChannelInsert(mChan.channel, channelInsertSlot);	// remove the insert from its slot while it is dragged
				}
			}
		}
		
		/**
		 * dropComplete(true) is signalled before the assignment is worked out, so the drag source
		 * sees success even when the channel turns out to be full.
		 */
		public void drop(DropTargetDropEvent evt) //---------------------------------------------------------------
		{
			try {
				Transferable transferable = evt.getTransferable();
				// only string data (a list index) is accepted
				if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor) == true)
				{
					evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

					String dragContents = (String) transferable.getTransferData(
														DataFlavor.stringFlavor);	// list index of the dragged item
					evt.getDropTargetContext().dropComplete(true);
					int listIdx = Integer.parseInt(dragContents);
					ListItem li;

					
					if(mChan != null)	// dont do any of this if it is not a destination insert button
					{
						// The channel's dragSource fields are read only after this call. A nonzero
						// source channel means the item came from another insert slot rather than
						// from the list.
						mChan.getDragSource();
						if(mChan.dragSourceChan != 0)	// a device already assigned has been dragged
						{
							// A channel holds at most six assigned inserts; the check uses fewer
							// than 6.
							if(mChan.assignedInserts() < 6) // room for another insert
							{
								li = remote.getInsertListItemFromListIdx(listIdx);

								if(li != null)
									remote.sendSetInsertToChan_V2(mChan.channel, channelInsertSlot, li.getInsertNum());
							}
							else	// no room, put the insert back where it came from
							{
								// The insert was already deleted from its slot when the drag
								// began, so a full target channel sends it back there.
								remote.sendSetInsertToChan_V2(mChan.dragSourceChan, mChan.dragSourceChanInsertSlot, mChan.dragSourceInsert);
								remote.cmdErrorDialogBox("assigning insert", "All insert slots are full");
							}
						}
						else // dragged from the list display
						{
							// The list panel shows either inserts or chains. A chain is assigned
							// to the whole channel by name, and the slot under the cursor is not
							// used.
							if(remote.insertListActive())
							{
								if(mChan.assignedInserts() < 6) // room for more!
								{
									li = remote.getInsertListItemFromListIdx(listIdx);
									if(li != null)
										remote.sendSetInsertToChan_V2(mChan.channel, channelInsertSlot, li.getInsertNum());
								}
								else
									remote.cmdErrorDialogBox("assigning insert", "All insert slots are full");
							}
							else	// chain list active
							{
								ChainListItem cli = remote.getChainItemFromListIdx(listIdx);
								if(cli != null)
									remote.sendAssignChainToChan_V2(mChan.channel, cli.getName());	// assign chain by name 
							}
						}
					}
				}
				else
				{
					evt.rejectDrop();
				}
				// Runs after both accepted and rejected drops, but not after the IOException or
				// UnsupportedFlavorException paths.
				remote.clearDragSource();
			} 
			catch (IOException e) {evt.rejectDrop();} 
			catch (UnsupportedFlavorException e) {evt.rejectDrop();}		
		}
		public void dragEnter(DropTargetDragEvent dtde) {}
		public void dragOver(DropTargetDragEvent dtde) {}		
		public void dropActionChanged(DropTargetDragEvent dtde) {}        
		public void dragExit(DropTargetEvent dte) {} 
		/**
		 * Runs on the button the drag started from, so mChan is the source channel. On failure the
		 * recorded insert is resent to its old slot and the record is cleared to 0, 0 and null.
		 */
		public void dragDropEnd(DragSourceDropEvent dsde) {
			if(dsde.getDropSuccess() == false)	// return insert to wherever it came from
			{
				if(mChan != null)
				{
					mChan.getDragSource();
					remote.sendSetInsertToChan_V2(mChan.dragSourceChan, mChan.dragSourceChanInsertSlot, mChan.dragSourceInsert);
					mChan.setDragSource(0, 0, null);
				}
			}
		}
		public void dragEnter(DragSourceDragEvent dsde) {}
		public void dragOver(DragSourceDragEvent dsde) {}
		public void dropActionChanged(DragSourceDragEvent dsde) {}
		public void dragExit(DragSourceEvent dse) {}		
		ListItem getListItem()
		{
			return listItem;
		}
		int getChannelInsertSlot()
		{
			return channelInsertSlot;
		}
	}
    
	/**
	 * True when the text, measured in the label's font, is at least as wide as the panel's
	 * preferred width; this is the test for inserting a line break.
	 */
	private boolean compPixSize(String text) {
		FontMetrics fm = getFontMetrics(getButtonLabel().getFont());
		return fm.stringWidth(text) >= this.getPreferredSize().width;
	}
	
    /**
     * Splits the text into single characters and grows a string from them until its pixel width
     * reaches the limit. The loop exits only once that width is reached, so the returned index is
     * always three characters before the stopping point. For example, stopping at idx 10 returns
     * 7.
     */
    private int whereToWrap(String buttonName, int width)
    {
        FontMetrics fm = getFontMetrics(getButtonLabel().getFont());	//find where to wrap at pixel width
        int idx = 0;
        String tempStr = "";
        String[] words = buttonName.split("");
        tempStr += words[idx];
        while(fm.stringWidth(tempStr) < width)
        {
            tempStr += words[idx];
            idx++;
        }
        if(fm.stringWidth(tempStr) >= width)
        	idx -= 3;
        return idx;
    }
    
    
    private void initComponents() {//GEN-BEGIN:initComponents
           // The anonymous subclass turns antialiasing off before the label paints its icon and
           // text.
           deviceButton = new MatrixDnDButton()
    {
        @Override
        public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
                super.paintComponent(g);
            }
    };

        setOpaque(false);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deviceButton.setFont(new java.awt.Font("Tahoma", 0, 9)); // NOI18N
        deviceButton.setForeground(new java.awt.Color(255, 255, 255));
        deviceButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        deviceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-disabled.png"))); // NOI18N
        deviceButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        deviceButton.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Device Container/Device-Container-disabled.png"))); // NOI18N
        deviceButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        deviceButton.setOpaque(true);
        deviceButton.addMouseListener(new java.awt.event.MouseAdapter() 
                {
                    @Override
                    public void mouseEntered(java.awt.event.MouseEvent evt) 
                    {
                        deviceButtonMouseEntered(evt);
                    }

                    @Override
                    public void mouseExited(java.awt.event.MouseEvent evt) 
                    {
                        deviceButtonMouseExited(evt);
                    }
                });
        // The label sits at the panel's origin at 76 by 42 pixels.
        add(deviceButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 76, 42));

    }//GEN-END:initComponents

    private void deviceButtonMouseEntered(java.awt.event.MouseEvent evt)//GEN-FIRST:event_deviceButtonMouseEntered
    {//GEN-HEADEREND:event_deviceButtonMouseEntered
        if(isChainDispButton() == false)
        {
            JLabel lab = (JLabel) evt.getSource();
			if(lab.isEnabled() == true)
			{				
				// Insert slots show the hover icon whenever they are enabled. List buttons show it
				// only for free devices, so in-use devices keep the in-use icon.
				if(channelInsertSlot != 0)// insert slots always hover
				{
					lab.setIcon(iconHover);
				}
				else if(listItem != null)
				{
					if(listItem.getIsAssigned() == 0)
						lab.setIcon(iconHover);
				}
			}
		}
    }//GEN-LAST:event_deviceButtonMouseEntered

    private void deviceButtonMouseExited(java.awt.event.MouseEvent evt)//GEN-FIRST:event_deviceButtonMouseExited
    {//GEN-HEADEREND:event_deviceButtonMouseExited
        if(isChainDispButton() == false)
        {
            JLabel lab = (JLabel) evt.getSource();
			if(lab.isEnabled() == true)
			{
				// set appropriate icon
				if(channelInsertSlot != 0)				
				{
					lab.setIcon(iconAssigned);
				}
				else if(listItem != null)
				{
					if(listItem.getIsAssigned() == 0)
						lab.setIcon(deviceFree);
				}
			}
        }
    }//GEN-LAST:event_deviceButtonMouseExited


    private JLabel deviceButton;
}
