/*
 * Edits the names and pictures of 24 consecutive channels, starting at the channel given to the
 * constructor, and keeps a sorted library of small channel pictures. Typing in a name field, or
 * dropping a library entry onto a channel's picture box, reports the change to the
 * ChanSettingsHandler. Names coming from outside arrive through setChanName, and pictures through
 * SetChanImage actions, which read the picture file through the FileHandler and show a half-size
 * preview. The Add button turns an image file into a 96x64 RGB565 picture with a 72-byte header
 * and sends it to the library folder. Delete removes a library file after the user confirms.
 */
package com.tellatra.remote.duality;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.IconId;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.NewIconDialog;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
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
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Uses two channel numberings: public methods take absolute channel numbers, and the private
 * getters take a local slot index from 1 to 24, so slot = chan - chanOffset.
 */
public class ChanNamesPanel extends javax.swing.JPanel {
    
    /**
     * Supplies the project path used to build picture file paths, and the channel count that
     * bounds the focus search in NameFocusListener.
     */
    private DualityRemote remote = null;
    /**
     * Owner frame for the Add and Delete dialogs; its position and width also place the Add
     * dialog.
     */
    private DualityRemoteForm remoteForm = null;
    /**
     * Receives every name and picture change made in this panel. It must be set before the user
     * can type or drop, because the listeners call it without a null check.
     */
    private ChanSettingsHandler chanSettingsHandler = null;
    /**
     * Reads, writes and deletes library picture files. SetChanImage, Add and Delete all use it, so
     * it must be set before any of them runs.
     */
    private FileHandler fileHandler;
    /**
     * True only while setChanName writes into a field. This stops NameDocumentListener from
     * reporting a name that came from outside back to the handler as if the user had typed it.
     */
    private boolean blockUpdate = false;
    /**
     * Absolute channel number minus local slot: firstChan 25 gives 24, so slot 1 shows channel 25
     * and slot 24 shows channel 48.
     */
    private int chanOffset = 0;
    /**
     * Library entries shown in iconLibList, kept sorted by image name. SetChanImage searches it to
     * turn an image name into a file name.
     */
    private Vector<IconId> icons = new Vector<IconId>();

	
	/**
	 * The platform's default drag source. The constructor attaches a gesture recognizer from it to
	 * iconLibList, so drags can only start from the library list.
	 */
	DragSource dragSource = null;
	
	/**
	 * JVM-local object flavor, so the dragged IconId object itself is handed from the list to the
	 * drop target inside this program. It stays null if building the flavor fails.
	 */
	static DataFlavor localObjectFlavor;
    /**
     * The only flavor IconTransferable offers, and the only one the drop targets accept.
     */
    static DataFlavor[] supportedFlavors;
	
	static {
		// The DataFlavor constructor can throw ClassNotFoundException. The exception is printed
		// and loading continues, leaving localObjectFlavor null and the array holding that null.
		try {
			localObjectFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType);
        } catch (ClassNotFoundException cnfe) {
        	cnfe.printStackTrace();
        }

        supportedFlavors = new DataFlavor[] { localObjectFlavor };
    }

	
    /**
     * Creates new form ChanNamesPanel
     */
    public ChanNamesPanel(DualityRemote dr, DualityRemoteForm drf, int firstChan) {
        // The generated components must exist before any of the code below touches the title, the
        // list or the per-channel fields.
        initComponents();
        remote = dr;
        remoteForm = drf;
        // Turns the first absolute channel into the offset: firstChan 1 gives 0, firstChan 25
        // gives 24.
        chanOffset = firstChan - 1;
        // Fills the title template "  Channels x to y". Here firstChan 25 gives "Channels 25 to
        // ..."; the next line puts firstChan + 23 = 48 in place of y, so the title spans the 24
        // slots.
        titleLabel.setText(titleLabel.getText().replace("x", new Integer(firstChan).toString()));
        titleLabel.setText(titleLabel.getText().replace("y", new Integer(firstChan+23).toString()));
        
        // Replaces the scroll pane's default border with a one-pixel grey line.
        jScrollPane1.setBorder(new LineBorder(new Color(194,192,193), 1, false));
        
		dragSource = DragSource.getDefaultDragSource();
		// Registers the gesture recognizer for move drags only. The drag source cursor feedback
		// below also checks the move bit.
		dragSource.createDefaultDragGestureRecognizer(iconLibList, DnDConstants.ACTION_MOVE, new IconDragGestureListener() );
        
        // Wires each of the 24 local slots the same way; chan here is the local slot index, not
        // the absolute channel.
        for (int chan = 1; chan <= 24; chan++) {
        	// The label shows the absolute channel, for example slot 3 shows 27 when firstChan is
        	// 25.
        	getChanLabel(chan).setText(String.valueOf(chan + chanOffset));
            JTextField chanNameField = getChanNameField(chan); 
            // The document is created with 8, the same length that drop cuts picture names to. It
            // must be installed before the listener is added on the next line, because listeners
            // belong to the document, and a document set later would not carry them.
            chanNameField.setDocument(new FieldLimitDocument(8));
            chanNameField.getDocument().addDocumentListener(new NameDocumentListener());
            chanNameField.addFocusListener(new NameFocusListener());
            // Stores the absolute channel on the document so the one shared listener class can
            // tell which channel changed; with firstChan 25, slot 3 carries 27.
            chanNameField.getDocument().putProperty("chanNum", new Integer(chan + chanOffset));
            JLabel iconLabel = getChanIconLabel(chan);
            // Each picture box gets its own drop listener, which remembers its local slot so a
            // drop can be mapped back to the absolute channel.
            iconLabel.setDropTarget( new DropTarget( iconLabel, new IconDropTargetListener(chan, iconLabel) ) );
            
            
        }
    }
    
    /**
     * Turns on antialiasing in the Graphics before the normal painting runs, so the panel's own
     * painting uses the hint. The same override is repeated on the list, a label and every name
     * field.
     */
    @Override
    public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);
	}
    
    /**
     * Must be called before the panel is enabled, since typing and dropping both report through
     * this handler.
     */
    public void setChanSettingsHandler(ChanSettingsHandler chanSettingsHandler) {
        this.chanSettingsHandler = chanSettingsHandler;
    }
    
    /**
     * Must be called before Add, Delete or any SetChanImage action runs.
     */
    public void setFileHandler(FileHandler fileHandler) {
    	this.fileHandler = fileHandler;
    }
    
    /**
     * Enables or disables every editing control at once. Passing false also clears the names,
     * blanks the pictures and empties the library, so nothing stale shows while the panel is
     * unusable.
     */
    void setupPanel(boolean b) {
    	for (int chan = 1; chan <= 24; chan++) {
    		getChanNameField(chan).setEnabled(b);
    		// Only disabling clears. Enabling keeps whatever text and pictures are present until
    		// setChanName and SetChanImage fill them.
    		if (!b) {
    			// blockUpdate is not set here, so clearing a non-empty field fires
    			// NameDocumentListener, which sends the empty name for that channel to
    			// chanSettingsHandler.
    			getChanNameField(chan).setText("");
    			// A new TYPE_INT_RGB image starts all black, and 48x32 matches the picture box and
    			// the preview size made in SetChanImage.
    			getChanIconLabel(chan).setIcon(new ImageIcon(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)));
    		}
    	}
    	iconLibList.setEnabled(b);
    	// Empties both the icons vector and the list display.
    	if (!b) clearChanImageList();
    	addButton.setEnabled(b);
    	deleteButton.setEnabled(b);
    	setFaderNameCheckBox.setEnabled(b);
    }
    
    /**
     * Starts a move drag carrying the list's current selection. With single selection mode there
     * is at most one entry to carry.
     */
    private class IconDragGestureListener implements DragGestureListener {
		@Override
		public void dragGestureRecognized(DragGestureEvent dge) {
			IconId iconId = (IconId)iconLibList.getSelectedValue();
			// Clicking an empty list or dragging with nothing selected starts no drag.
			if (iconId != null) {
				// Starts with the no-drop cursor; IconDragSourceListener switches it once the drag
				// is over a target that accepts a move.
				dragSource.startDrag(dge, DragSource.DefaultMoveNoDrop, new IconTransferable(iconId), new IconDragSourceListener());
			}	
		}
    	
    }
    
    /**
     * Wraps one IconId for a drag. It offers only the JVM-local flavor, so the IconId object
     * itself is the transfer data.
     */
    class IconTransferable implements Transferable {

        private IconId iconId;

        public IconTransferable(IconId iconId) {
            this.iconId = iconId;
        }

        @Override
        public Object getTransferData(DataFlavor df) throws UnsupportedFlavorException, IOException {
            // Any other requested flavor throws UnsupportedFlavorException, as the Transferable
            // contract requires.
            if (isDataFlavorSupported(df)) {
                return iconId;
            } else {
                throw new UnsupportedFlavorException(df);
            }
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor df) {
            return (df.equals(localObjectFlavor));
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            return supportedFlavors;
        }
    };

    /**
     * Cursor feedback on the drag side only; dropping does not change the library list, and
     * dragDropEnd does nothing.
     */
    private class IconDragSourceListener implements DragSourceListener {

        @Override
        public void dragEnter(DragSourceDragEvent evt) {
            // getDropAction is a bit set, so the move bit is tested with a mask. The cursor shows
            // "drop allowed" only when the target currently offers a move.
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0) {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        @Override
        public void dragOver(DragSourceDragEvent evt) {
            // Same test as dragEnter, repeated as the pointer moves, so the cursor follows targets
            // that accept or reject.
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0) {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        @Override
        public void dragExit(DragSourceEvent evt) {
            // Leaving a target always shows the no-drop cursor until another target is entered.
            evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }

        @Override
        public void dragDropEnd(DragSourceDropEvent dsde) {
        }

        @Override
        public void dropActionChanged(DragSourceDragEvent dsde) {
        }

    };
	
    /**
     * One instance per picture box, holding that box's local slot. It accepts only JVM-local
     * IconId drags and turns a drop into picture and, optionally, name changes for the absolute
     * channel.
     */
    private class IconDropTargetListener implements DropTargetListener {
    	/**
    	 * Set in dragEnter and used in drop, so a drop uses the IconId read at the latest entry
    	 * into this box.
    	 */
    	IconId iconId = null;
    	int chan;
    	JLabel iconLabel;
    	
    	public IconDropTargetListener(int chan, JLabel iconLabel) {
    		this.chan = chan;
    		this.iconLabel = iconLabel;
    	}
    	
		@Override
		public void dragEnter(DropTargetDragEvent evt) {
            // Rejects drags that do not offer the local flavor, such as files dragged from
            // outside, before reading any data.
            if (!isValidData(evt)) {
                evt.rejectDrag();
                return;
            }
            evt.acceptDrag(DnDConstants.ACTION_MOVE);
            // get the result
            iconId = getIconId(evt);
		}
		
		@Override
		public void dragOver(DropTargetDragEvent evt) {
            // Repeated while the pointer moves over the box, so the accept or reject stays
            // current.
            if (!isValidData(evt)) {
                evt.rejectDrag();
                return;
            }
            evt.acceptDrag(DnDConstants.ACTION_MOVE);
		}
		
		@Override
		public void dropActionChanged(DropTargetDragEvent evt) {
			
		}
		
		@Override
		public void dragExit(DropTargetEvent arg0) {
		}
		
		@Override
		public void drop(DropTargetDropEvent evt) {
            // A drop without the local flavor is refused, and no handler call is made.
            if (!isValidData(evt)) {
                evt.rejectDrop();
                return;
            }

            // accept the data
            evt.dropComplete(true);
            
        	// The local slot plus chanOffset gives the absolute channel, for example slot 2 with
        	// firstChan 25 gives 26.
        	chanSettingsHandler.chanImageChanged(chan + chanOffset, iconId.getImageName());
        	// When "Set fader name" is ticked, the picture name also becomes the channel name.
        	if (setFaderNameCheckBox.isSelected()) {
        		String s = StringUtil.safe(iconId.getImageName());
        		// Names are cut to their first 8 characters, matching the field length: "Acoustic
        		// Gtr" becomes "Acoustic".
        		if (s.length() > 8) s = s.substring(0, 8);
        		// The name field is not written here; it updates only if setChanName is later
        		// called with the new name.
        		chanSettingsHandler.chanNameChanged(chan+chanOffset, s);
        	}
		}
        
        /**
         * Two overloads are needed because drop events and drag events are different types with no
         * shared flavor check.
         */
        private boolean isValidData(DropTargetDropEvent evt) {
            return evt.isDataFlavorSupported(localObjectFlavor);
        }
                
        private boolean isValidData(DropTargetDragEvent evt) {
            return evt.isDataFlavorSupported(localObjectFlavor);
        }
        
        /**
         * Reads the dragged IconId through the local flavor; any failure is printed and null is
         * returned.
         */
        private IconId getIconId(DropTargetDragEvent evt) {
        	IconId iconId = null;
            try {
                iconId = (IconId)evt.getTransferable().getTransferData(localObjectFlavor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
            return iconId;
        }
    };
    
	/**
	 * Selecting the whole text means the next keystroke replaces the name instead of adding to it.
	 */
	private void highlightText(int i) {
		getChanNameField(i).selectAll();	
	}
	
	/**
	 * One shared class for all 24 fields: since the event source is not used, it scans to find the
	 * focused field.
	 */
	class NameFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent e) {
			
			// Scans local slots upward from 1 and stops at the first field that has focus, then
			// selects its text.
			int chan = 1;
			
			while ( !getChanNameField(chan).hasFocus() && chan <= remote.getNumChans() ) chan++;
			
			highlightText(chan);
		}

		@Override
		public void focusLost(FocusEvent arg0) {
		}
		
	}

	/**
	 * Shared by all 24 name fields. It tells them apart by the "chanNum" property on each
	 * document, and sends the field's full text on every insert or remove.
	 */
	class NameDocumentListener implements DocumentListener {
		
		/**
		 * Plain text documents do not report text changes through changedUpdate, so it is left
		 * empty.
		 */
		@Override
		public void changedUpdate(DocumentEvent evt) {
		}
		
		@Override
		public void insertUpdate(DocumentEvent evt) {
			update(evt);
		}
		
		@Override
		public void removeUpdate(DocumentEvent evt) {
			update(evt);
		}
		
		/**
		 * Sends the whole current text, not the part that changed: typing "Vox" sends "V", "Vo"
		 * and then "Vox".
		 */
		public void update(DocumentEvent evt) {
			Document doc = evt.getDocument();
			try {
				// Skips calls while setChanName writes, and skips documents without the channel
				// property, such as one not set up by the constructor.
				if (!blockUpdate && doc.getProperty("chanNum") != null) {
					// The stored property is the absolute channel, so no offset is added here.
					chanSettingsHandler.chanNameChanged((Integer)doc.getProperty("chanNum"), StringUtil.safe(doc.getText(0, doc.getLength())));
				}
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shows a name that comes from outside. Channels outside this panel's block of 24 are ignored,
	 * so a caller can send every channel to each panel.
	 */
	public void setChanName(int chan, String name) {
		// With firstChan 25, only channels 25 to 48 pass; channel 49 maps to no slot and returns
		// here.
		if (chan < 1+chanOffset || chan > 24+chanOffset) return;
		// Raised around the write so the document listener does not send this name back out as a
		// user edit.
		blockUpdate = true;
		// A field that has focus is left alone, so a name coming in does not overwrite what the
		// user is typing.
		if (!getChanNameField(chan - chanOffset).isFocusOwner()) {
			getChanNameField(chan - chanOffset).setText(name);
		}
		blockUpdate = false;
	}
    
	/**
	 * Converts an absolute channel to its slot; the caller must pass a channel inside this panel's
	 * block of 24.
	 */
	public String getChanName(int chan) {
		return getChanNameField(chan - chanOffset).getText();
	}
	
		
	/**
	 * Builds the action that loads a channel's picture; chan is absolute and is range-checked only
	 * when the action runs.
	 */
	public SetChanImage createSetChanImage(int chan, String imageName) {
		System.out.println(chan + " " + imageName);
		return new SetChanImage(chan, imageName);
	}
	
	
	
	/**
	 * Deferred picture load for one absolute channel. action() turns the image name into a library
	 * file name, reads the file, decodes its 96x64 RGB565 pixels and shows a 48x32 preview in the
	 * channel's box.
	 */
	public class SetChanImage implements RequestFileDataActioner {
		int chan;
		String imageName;
		
		public SetChanImage(int chan, String imageName) {
			this.chan = chan;
			this.imageName = imageName;
		}
		
		@Override
		public void action() {
			// Channels outside this panel's block of 24 are ignored, as in setChanName.
			if (chan < 1+chanOffset || chan > 24+chanOffset) return;
			
			// 12360 bytes = a 72-byte header plus 96 x 64 pixels x 2 bytes = 72 + 12288, the same
			// size Add writes.
			byte [] rdata565 = new byte[12360];
			
			String fileName = "";
			
			// The name "No Picture" skips the lookup, leaving fileName empty so the box is blanked
			// below.
			if (!imageName.equals("No Picture")) {
				// Linear search of the library; the first entry whose image name matches gives the
				// file name.
				for (int i = 0; i < icons.size(); i++) {
					if (icons.get(i).getImageName().equals(imageName)) {
						fileName = icons.get(i).getFileName();
						break;
					}
				}
			}
			
			// No matching library entry, or "No Picture": show the blank black preview and do not
			// touch the file handler.
			if (fileName.equals("")) {
		        getChanIconLabel(chan - chanOffset).setIcon(new ImageIcon(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)));

				return;
			}
			
			// The file is looked up under the selected project's eyeconix folder; a failed read
			// also leaves a blank preview.
			if (!fileHandler.requestFileData(remote.getPathToSelectedProjectTitle() + "/eyeconix/" + fileName, rdata565)) {
		        getChanIconLabel(chan - chanOffset).setIcon(new ImageIcon(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)));
				return;
			}
			
			// One packed int per pixel, 96 x 64 = 6144 entries, filled row by row.
			int [] pixels = new int[96*64];

			// pixel data starts after the 72 byte header, two bytes per RGB565 pixel
		    int n = 0;
		    // The pixel data starts after the 72-byte header; each pixel is two bytes, high byte
		    // first.
		    int m = 72;
		    for (int y = 0; y < 64; y++) {
		    	for (int x = 0; x < 96; x++) {
		    		// Java bytes are signed, so the high byte is shifted and masked to 0xFF00, and
		    		// the low byte is masked to 0xFF, which drops the sign extension.
		    		int i = rdata565[m++];
		    		i = (i << 8) & 0x0000FF00;
		    		i |= rdata565[m++] & 0x000000FF;
		    		// Spreads the 5-6-5 fields into the top three bytes as 8-bit red, green and
		    		// blue. For example 0xF800 gives red 0xF8, so the int is 0xF80000FF; 0x07E0
		    		// gives green 0xFC. The low three bits of each channel stay zero.
		    		pixels[n++] =  ((i & 0x0000F800) >> 8) << 24 | ((i & 0x000007E0)>>3) << 16 | ((i & 0x0000001F)<<3) << 8 | 0xFF;
		    	}
		    }
		                                                                                
		    // The masks read red, green and blue from the top three bytes of each int, matching
		    // the packing above; no alpha mask is given.
		    DirectColorModel colormodel = new DirectColorModel(32, 0xff000000, 0xff0000, 0xff00, 0xff);
		    new MemoryImageSource(96, 64, colormodel, pixels, 0, 96);
		    // Wraps the pixel array in a raster of the matching layout so a BufferedImage can be
		    // built straight over the decoded data.
		    SampleModel sample = colormodel.createCompatibleSampleModel(96, 64);
		    DataBufferInt data = new DataBufferInt(pixels, 96*64);
		    WritableRaster raster = WritableRaster.createWritableRaster(sample, data, new Point(0, 0));
		    BufferedImage image = new BufferedImage(colormodel, raster, false, null);
		    // Halves the picture to 48x32 with bilinear interpolation, the size of the picture
		    // box.
		    BufferedImage out = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);		    
	   	    Graphics2D g2 = out.createGraphics();
	  	    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		    g2.drawImage(image, 0, 0, 48, 32, null);
		    // The box shows the preview; the absolute channel is turned back into its slot here.
		    getChanIconLabel(chan - chanOffset).setIcon(new ImageIcon(out));
		}
	}
	
	/**
	 * Empties both the backing vector and the list display.
	 */
	private void clearChanImageList() {
		icons.clear();
		iconLibList.setListData(icons);	
	}
	
	/**
	 * Orders library entries by image name using String.compareTo, which is case-sensitive, so
	 * "Zed" sorts before "alpha".
	 */
	private class Comparer implements Comparator {  
		public int compare(Object obj1, Object obj2) {  
		    IconId o1 = (IconId)obj1;  
		    IconId o2 = (IconId)obj2;  
		    return o1.getImageName().compareTo(o2.getImageName());
		}       
	} 
	
	/**
	 * With append false, the new entries replace the library; with true they are added to it.
	 * Duplicates are kept either way, and the result is sorted by name before display.
	 */
	void setIconsList(boolean append, Vector<IconId> iconIds) {
		if (!append) icons.clear();
		for (int i = 0; i < iconIds.size(); i++) {
			icons.add(iconIds.elementAt(i));
		}	
		
		// Sorting after every change keeps the list in alphabetical order, so callers may pass
		// entries in any order.
		Collections.sort(icons, new Comparer());
		
		// Refreshes the list display from the updated vector.
		iconLibList.setListData(icons);
	}
	
	/**
	 * Maps a local slot from 1 to 24 to its number label; any other value gives null.
	 */
	private JLabel getChanLabel(int chan) {
		switch (chan) {
			case 1: return chanLabel1;
			case 2: return chanLabel2;
			case 3: return chanLabel3;
			case 4: return chanLabel4;
			case 5: return chanLabel5;
			case 6: return chanLabel6;
			case 7: return chanLabel7;
			case 8: return chanLabel8;
			case 9: return chanLabel9;
			case 10: return chanLabel10;
			case 11: return chanLabel11;
			case 12: return chanLabel12;
			case 13: return chanLabel13;
			case 14: return chanLabel14;
			case 15: return chanLabel15;
			case 16: return chanLabel16;
			case 17: return chanLabel17;
			case 18: return chanLabel18;
			case 19: return chanLabel19;
			case 20: return chanLabel20;
			case 21: return chanLabel21;
			case 22: return chanLabel22;
			case 23: return chanLabel23;
			case 24: return chanLabel24;
			default: return null;
		}
	}
	
	/**
	 * Maps a local slot from 1 to 24 to its name field; any other value gives null, so callers
	 * pass slots, not absolute channels.
	 */
	private JTextField getChanNameField(int chan) {
		switch (chan) {
			case 1: return chanNameField1;
			case 2: return chanNameField2;
			case 3: return chanNameField3;
			case 4: return chanNameField4;
			case 5: return chanNameField5;
			case 6: return chanNameField6;
			case 7: return chanNameField7;
			case 8: return chanNameField8;
			case 9: return chanNameField9;
			case 10: return chanNameField10;
			case 11: return chanNameField11;
			case 12: return chanNameField12;
			case 13: return chanNameField13;
			case 14: return chanNameField14;
			case 15: return chanNameField15;
			case 16: return chanNameField16;
			case 17: return chanNameField17;
			case 18: return chanNameField18;
			case 19: return chanNameField19;
			case 20: return chanNameField20;
			case 21: return chanNameField21;
			case 22: return chanNameField22;
			case 23: return chanNameField23;
			case 24: return chanNameField24;
			default: return null;
		}
	}
	
	/**
	 * Maps a local slot from 1 to 24 to its picture box; any other value gives null.
	 */
	private JLabel getChanIconLabel(int chan) {
		switch (chan) {
			case 1: return iconLabel1;
			case 2: return iconLabel2;
			case 3: return iconLabel3;
			case 4: return iconLabel4;
			case 5: return iconLabel5;
			case 6: return iconLabel6;
			case 7: return iconLabel7;
			case 8: return iconLabel8;
			case 9: return iconLabel9;
			case 10: return iconLabel10;
			case 11: return iconLabel11;
			case 12: return iconLabel12;
			case 13: return iconLabel13;
			case 14: return iconLabel14;
			case 15: return iconLabel15;
			case 16: return iconLabel16;
			case 17: return iconLabel17;
			case 18: return iconLabel18;
			case 19: return iconLabel19;
			case 20: return iconLabel20;
			case 21: return iconLabel21;
			case 22: return iconLabel22;
			case 23: return iconLabel23;
			case 24: return iconLabel24;
			default: return null;
		}
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Builds the generated layout: a library column with the list, Add and Delete, and four
        // rows of six channel cells, each with a number label, a 48x32 picture box and a name
        // field.
        chans1To24Panel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        iconsPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The list, like the panel, turns on antialiasing before its normal painting.
        iconLibList = new javax.swing.JList() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel2 = new javax.swing.JLabel()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                      
            super.paintComponent(g);
            }
        }
        ;
        chansPanel = new javax.swing.JPanel();
        chan1to6Panel = new javax.swing.JPanel();
        chanLabel1 = new javax.swing.JLabel();
        iconLabel1 = new javax.swing.JLabel();
        // Every name field gets the same antialiasing override, so all 24 are built as anonymous
        // subclasses.
        chanNameField1 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel2 = new javax.swing.JLabel();
        iconLabel2 = new javax.swing.JLabel();
        chanNameField2 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel3 = new javax.swing.JLabel();
        iconLabel3 = new javax.swing.JLabel();
        chanNameField3 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel4 = new javax.swing.JLabel();
        iconLabel4 = new javax.swing.JLabel();
        chanNameField4 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel5 = new javax.swing.JLabel();
        iconLabel5 = new javax.swing.JLabel();
        chanNameField5 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel6 = new javax.swing.JLabel();
        iconLabel6 = new javax.swing.JLabel();
        chanNameField6 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chan7to12Panel = new javax.swing.JPanel();
        chanNameField7 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        iconLabel7 = new javax.swing.JLabel();
        chanLabel7 = new javax.swing.JLabel();
        chanNameField8 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        iconLabel8 = new javax.swing.JLabel();
        chanLabel8 = new javax.swing.JLabel();
        iconLabel9 = new javax.swing.JLabel();
        chanNameField9 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel9 = new javax.swing.JLabel();
        iconLabel10 = new javax.swing.JLabel();
        chanNameField10 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel10 = new javax.swing.JLabel();
        iconLabel11 = new javax.swing.JLabel();
        chanNameField11 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel11 = new javax.swing.JLabel();
        iconLabel12 = new javax.swing.JLabel();
        chanNameField12 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel12 = new javax.swing.JLabel();
        chan13to18Panel = new javax.swing.JPanel();
        chanLabel13 = new javax.swing.JLabel();
        iconLabel13 = new javax.swing.JLabel();
        chanNameField13 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel14 = new javax.swing.JLabel();
        iconLabel14 = new javax.swing.JLabel();
        chanNameField14 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel15 = new javax.swing.JLabel();
        iconLabel15 = new javax.swing.JLabel();
        chanNameField15 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel16 = new javax.swing.JLabel();
        iconLabel16 = new javax.swing.JLabel();
        chanNameField16 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        iconLabel17 = new javax.swing.JLabel();
        chanLabel17 = new javax.swing.JLabel();
        chanNameField17 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        iconLabel18 = new javax.swing.JLabel();
        chanLabel18 = new javax.swing.JLabel();
        chanNameField18 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chan19to24Panel = new javax.swing.JPanel();
        chanLabel19 = new javax.swing.JLabel();
        iconLabel19 = new javax.swing.JLabel();
        chanNameField19 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel20 = new javax.swing.JLabel();
        iconLabel20 = new javax.swing.JLabel();
        chanNameField20 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel21 = new javax.swing.JLabel();
        iconLabel21 = new javax.swing.JLabel();
        chanNameField21 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel22 = new javax.swing.JLabel();
        iconLabel22 = new javax.swing.JLabel();
        chanNameField22 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        iconLabel23 = new javax.swing.JLabel();
        chanLabel23 = new javax.swing.JLabel();
        chanNameField23 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        chanLabel24 = new javax.swing.JLabel();
        iconLabel24 = new javax.swing.JLabel();
        chanNameField24 = new javax.swing.JTextField()
        {public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D)g;            
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);
        }
        }
        ;
        setFaderNameCheckBox = new javax.swing.JCheckBox();

        setOpaque(false);

        chans1To24Panel.setOpaque(false);

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(33, 33, 33));
        // Template whose x and y the constructor replaces with the first and last absolute
        // channel.
        titleLabel.setText("  Channels x to y");

        iconsPanel.setOpaque(false);
        iconsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        addButton.setText("Add");
        // The buttons, list and name fields all start disabled; setupPanel(true) enables them.
        addButton.setEnabled(false);
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height; -1 means use the preferred size.
        iconsPanel.add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 367, 70, -1));

        deleteButton.setText("Delete");
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        iconsPanel.add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(93, 367, 70, -1));

        iconLibList.setBackground(new java.awt.Color(249, 249, 249));
        // Placeholder model of five strings; setIconsList and clearChanImageList replace it with
        // IconId entries before any drag can occur.
        iconLibList.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection matches the drag gesture, which carries only getSelectedValue.
        iconLibList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        iconLibList.setEnabled(false);
        jScrollPane1.setViewportView(iconLibList);

        iconsPanel.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 24, 163, 335));

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Select_Channel.png"))); // NOI18N
        iconsPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        chansPanel.setOpaque(false);
        chansPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Each six-channel row is drawn with a tiled image border loaded from the class path.
        chan1to6Panel.setBorder(new javax.swing.border.MatteBorder(new javax.swing.ImageIcon(getClass().getResource("/channel_name_panel2.png")))); // NOI18N
        chan1to6Panel.setOpaque(false);
        chan1to6Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanLabel1.setText("1");
        chan1to6Panel.add(chanLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 8, -1, -1));

        iconLabel1.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel1.setOpaque(true);
        // The picture box is placed at 48x32, the exact size of the previews and blank images set
        // on it.
        chan1to6Panel.add(iconLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 18, 48, 32));

        chanNameField1.setEnabled(false);
        chanNameField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chanNameField1ActionPerformed(evt);
            }
        });
        chan1to6Panel.add(chanNameField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(24, 60, 80, -1));

        chanLabel2.setText("2");
        chan1to6Panel.add(chanLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(134, 8, -1, -1));

        iconLabel2.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel2.setOpaque(true);
        chan1to6Panel.add(iconLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(166, 18, 48, 32));

        chanNameField2.setEnabled(false);
        chanNameField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chanNameField2ActionPerformed(evt);
            }
        });
        chan1to6Panel.add(chanNameField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 80, -1));

        chanLabel3.setText("3");
        chan1to6Panel.add(chanLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 8, -1, -1));

        iconLabel3.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel3.setOpaque(true);
        chan1to6Panel.add(iconLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 18, 48, 32));

        chanNameField3.setEnabled(false);
        chan1to6Panel.add(chanNameField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 60, 80, -1));

        chanLabel4.setText("4");
        chan1to6Panel.add(chanLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(386, 8, -1, -1));

        iconLabel4.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel4.setOpaque(true);
        chan1to6Panel.add(iconLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(418, 18, 48, 32));

        chanNameField4.setEnabled(false);
        chan1to6Panel.add(chanNameField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 60, 80, -1));

        chanLabel5.setText("5");
        chan1to6Panel.add(chanLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(512, 8, -1, -1));

        iconLabel5.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel5.setOpaque(true);
        chan1to6Panel.add(iconLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 18, 48, 32));

        chanNameField5.setEnabled(false);
        chan1to6Panel.add(chanNameField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(528, 60, 80, -1));

        chanLabel6.setText("6");
        chan1to6Panel.add(chanLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(638, 8, -1, -1));

        iconLabel6.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel6.setOpaque(true);
        chan1to6Panel.add(iconLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 18, 48, 32));

        chanNameField6.setEnabled(false);
        chan1to6Panel.add(chanNameField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 60, 80, -1));

        // The rows sit at y 0, 109, 218 and 327, and within a row the cells are 126 pixels apart,
        // so slot k lies in row (k-1)/6.
        chansPanel.add(chan1to6Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 759, 92));

        chan7to12Panel.setBorder(new javax.swing.border.MatteBorder(new javax.swing.ImageIcon(getClass().getResource("/channel_name_panel2.png")))); // NOI18N
        chan7to12Panel.setOpaque(false);
        chan7to12Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanNameField7.setEnabled(false);
        chan7to12Panel.add(chanNameField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(24, 60, 80, -1));

        iconLabel7.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel7.setOpaque(true);
        chan7to12Panel.add(iconLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 18, 48, 32));

        chanLabel7.setText("7");
        chan7to12Panel.add(chanLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 8, -1, -1));

        chanNameField8.setEnabled(false);
        chan7to12Panel.add(chanNameField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 80, -1));

        iconLabel8.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel8.setOpaque(true);
        chan7to12Panel.add(iconLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(166, 18, 48, 32));

        chanLabel8.setText("8");
        chan7to12Panel.add(chanLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(134, 8, -1, -1));

        iconLabel9.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel9.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel9.setOpaque(true);
        chan7to12Panel.add(iconLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 18, 48, 32));

        chanNameField9.setEnabled(false);
        chan7to12Panel.add(chanNameField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 60, 80, -1));

        chanLabel9.setText("9");
        chan7to12Panel.add(chanLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 8, -1, -1));

        iconLabel10.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel10.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel10.setOpaque(true);
        chan7to12Panel.add(iconLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(418, 18, 48, 32));

        chanNameField10.setEnabled(false);
        chan7to12Panel.add(chanNameField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 60, 80, -1));

        chanLabel10.setText("10");
        chan7to12Panel.add(chanLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(386, 8, -1, -1));

        iconLabel11.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel11.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel11.setOpaque(true);
        chan7to12Panel.add(iconLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 18, 48, 32));

        chanNameField11.setEnabled(false);
        chan7to12Panel.add(chanNameField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(528, 60, 80, -1));

        chanLabel11.setText("11");
        chan7to12Panel.add(chanLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(512, 8, -1, -1));

        iconLabel12.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel12.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel12.setOpaque(true);
        chan7to12Panel.add(iconLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 18, 48, 32));

        chanNameField12.setEnabled(false);
        chan7to12Panel.add(chanNameField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 60, 80, -1));

        chanLabel12.setText("12");
        chan7to12Panel.add(chanLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(638, 8, -1, -1));

        chansPanel.add(chan7to12Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 109, 759, 92));

        chan13to18Panel.setBorder(new javax.swing.border.MatteBorder(new javax.swing.ImageIcon(getClass().getResource("/channel_name_panel2.png")))); // NOI18N
        chan13to18Panel.setOpaque(false);
        chan13to18Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanLabel13.setText("13");
        chan13to18Panel.add(chanLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 8, -1, -1));

        iconLabel13.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel13.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel13.setOpaque(true);
        chan13to18Panel.add(iconLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 18, 48, 32));

        chanNameField13.setEnabled(false);
        chan13to18Panel.add(chanNameField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(24, 60, 80, -1));

        chanLabel14.setText("14");
        chan13to18Panel.add(chanLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(134, 8, -1, -1));

        iconLabel14.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel14.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel14.setOpaque(true);
        chan13to18Panel.add(iconLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(166, 18, 48, 32));

        chanNameField14.setEnabled(false);
        chan13to18Panel.add(chanNameField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 80, -1));

        chanLabel15.setText("15");
        chan13to18Panel.add(chanLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 8, -1, -1));

        iconLabel15.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel15.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel15.setOpaque(true);
        chan13to18Panel.add(iconLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 18, 48, 32));

        chanNameField15.setEnabled(false);
        chan13to18Panel.add(chanNameField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 60, 80, -1));

        chanLabel16.setText("16");
        chan13to18Panel.add(chanLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(386, 8, -1, -1));

        iconLabel16.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel16.setOpaque(true);
        chan13to18Panel.add(iconLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(418, 18, 48, 32));

        chanNameField16.setEnabled(false);
        chan13to18Panel.add(chanNameField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 60, 80, -1));

        iconLabel17.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel17.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel17.setOpaque(true);
        chan13to18Panel.add(iconLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 18, 48, 32));

        chanLabel17.setText("17");
        chan13to18Panel.add(chanLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(512, 8, -1, -1));

        chanNameField17.setEnabled(false);
        chan13to18Panel.add(chanNameField17, new org.netbeans.lib.awtextra.AbsoluteConstraints(528, 60, 80, -1));

        iconLabel18.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel18.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel18.setOpaque(true);
        chan13to18Panel.add(iconLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 18, 48, 32));

        chanLabel18.setText("18");
        chan13to18Panel.add(chanLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(638, 8, -1, -1));

        chanNameField18.setEnabled(false);
        chan13to18Panel.add(chanNameField18, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 60, 80, -1));

        chansPanel.add(chan13to18Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 218, 759, 92));

        chan19to24Panel.setBorder(new javax.swing.border.MatteBorder(new javax.swing.ImageIcon(getClass().getResource("/channel_name_panel2.png")))); // NOI18N
        chan19to24Panel.setOpaque(false);
        chan19to24Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanLabel19.setText("19");
        chan19to24Panel.add(chanLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 8, -1, -1));

        iconLabel19.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel19.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel19.setOpaque(true);
        chan19to24Panel.add(iconLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 18, 48, 32));

        chanNameField19.setEnabled(false);
        chan19to24Panel.add(chanNameField19, new org.netbeans.lib.awtextra.AbsoluteConstraints(24, 60, 80, -1));

        chanLabel20.setText("20");
        chan19to24Panel.add(chanLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(134, 8, -1, -1));

        iconLabel20.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel20.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel20.setOpaque(true);
        chan19to24Panel.add(iconLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(166, 18, 48, 32));

        chanNameField20.setEnabled(false);
        chan19to24Panel.add(chanNameField20, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 80, -1));

        chanLabel21.setText("21");
        chan19to24Panel.add(chanLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 8, -1, -1));

        iconLabel21.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel21.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel21.setOpaque(true);
        chan19to24Panel.add(iconLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 18, 48, 32));

        chanNameField21.setEnabled(false);
        chan19to24Panel.add(chanNameField21, new org.netbeans.lib.awtextra.AbsoluteConstraints(276, 60, 80, -1));

        chanLabel22.setText("22");
        chan19to24Panel.add(chanLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(386, 8, -1, -1));

        iconLabel22.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel22.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel22.setOpaque(true);
        chan19to24Panel.add(iconLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(418, 18, 48, 32));

        chanNameField22.setEnabled(false);
        chan19to24Panel.add(chanNameField22, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 60, 80, -1));

        iconLabel23.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel23.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel23.setOpaque(true);
        chan19to24Panel.add(iconLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(544, 18, 48, 32));

        chanLabel23.setText("23");
        chan19to24Panel.add(chanLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(512, 8, -1, -1));

        chanNameField23.setEnabled(false);
        chan19to24Panel.add(chanNameField23, new org.netbeans.lib.awtextra.AbsoluteConstraints(528, 60, 80, -1));

        chanLabel24.setText("24");
        chan19to24Panel.add(chanLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(638, 8, -1, -1));

        iconLabel24.setBackground(new java.awt.Color(0, 0, 0));
        iconLabel24.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        iconLabel24.setOpaque(true);
        chan19to24Panel.add(iconLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 18, 48, 32));

        chanNameField24.setEnabled(false);
        chan19to24Panel.add(chanNameField24, new org.netbeans.lib.awtextra.AbsoluteConstraints(654, 60, 80, -1));

        chansPanel.add(chan19to24Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 327, 759, 92));

        // Read only on drop, through isSelected; its action handler does nothing.
        setFaderNameCheckBox.setText("Set fader name");
        setFaderNameCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFaderNameCheckBoxActionPerformed(evt);
            }
        });

        // The library column and checkbox sit left of the channel rows, with the title above both.
        org.jdesktop.layout.GroupLayout chans1To24PanelLayout = new org.jdesktop.layout.GroupLayout(chans1To24Panel);
        chans1To24Panel.setLayout(chans1To24PanelLayout);
        chans1To24PanelLayout.setHorizontalGroup(
            chans1To24PanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(chans1To24PanelLayout.createSequentialGroup()
                .add(chans1To24PanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(setFaderNameCheckBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 139, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(iconsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 163, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(chansPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(72, 72, 72))
            .add(chans1To24PanelLayout.createSequentialGroup()
                .add(titleLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 167, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(845, Short.MAX_VALUE))
        );
        chans1To24PanelLayout.setVerticalGroup(
            chans1To24PanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(chans1To24PanelLayout.createSequentialGroup()
                .add(titleLabel)
                .add(21, 21, 21)
                .add(chans1To24PanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(chansPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(chans1To24PanelLayout.createSequentialGroup()
                        .add(iconsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(setFaderNameCheckBox)))
                .addContainerGap(27, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(chans1To24Panel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(chans1To24Panel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>                        

    /**
     * Asks for confirmation, then deletes the selected entry's file from the eyeconix folder. The
     * library list is not changed here, so it changes only through setIconsList or
     * clearChanImageList.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {                                             
        IconId selected = (IconId)iconLibList.getSelectedValue();
        if (selected != null) {
        	// The message names the entry by its image name, while the file is removed by its file
        	// name.
        	ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Delete Image", "<html>Delete <strong>" + selected.getImageName() + "</strong> from the library</html>!");
        	confirmDialog.setVisible(true);
        	
        	// getOk is read right after setVisible returns, and only a confirmed dialog leads to a
        	// delete.
        	if (confirmDialog.getOk()) {
        		fileHandler.deleteFile("/eyeconix/" + selected.getFileName());
        	}
        	confirmDialog = null;
        }
    }      

    /**
     * Loads the chosen image, scales it to fill 96x64 with centre cropping, packs it as RGB565
     * after a 72-byte header holding the entered name, and hands the result to the file handler
     * under a temporary name.
     */
    private void addButtonActionPerformed(ActionEvent evt) {
    	
    	NewIconDialog newIconDialog = new NewIconDialog(remoteForm, true);
    	// Centres the dialog horizontally on the main form, 100 pixels below its top edge.
    	newIconDialog.setLocation(remoteForm.getX() + remoteForm.getSize().width/2 - newIconDialog.getSize().width/2, remoteForm.getY() + 100);
		newIconDialog.setVisible(true);
		
		String path = newIconDialog.getPath();
		String name = newIconDialog.getName();

		// A cancelled dialog or an empty name ends here without reading any file.
		if (path == null || name == null || name.length() <= 0) return;
				
		// read the image file, convert it and store it in the library
		
		Image image = Toolkit.getDefaultToolkit().getImage(path);
		
		// MediaTracker needs a component; a bare Container is enough to wait for the load.
		MediaTracker mediaTracker = new MediaTracker( new Container() );
		 
		mediaTracker.addImage(image, 0);

		try {
		    // Blocks until the image has loaded or failed. If interrupted, the trace is printed
		    // and conversion goes on with whatever was loaded.
		    mediaTracker.waitForID(0);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}	
		
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		int oW = 96;
		int oH = 64;
		
		// Compares the aspect ratios of the image and the 96x64 target, whose ratio is 1.5.
		double iA = (double)w/h;
		double oA = (double)oW/oH;
		
		// Scales to fill, not to fit. A 200x100 image (ratio 2.0) gets oW 128, oH 64 and is drawn
		// at x -16; a 100x100 image gets oW 96, oH 96 and is drawn at y -16. Either way the
		// overflow is cut off equally on both sides.
		if (oA < iA) {
			oW = (int)(oH*iA);
		} else {
			oH = (int)(oW/iA);
		}
		
		// The target canvas is always 96x64, whatever the source size.
		BufferedImage bImage = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);		    
   	    Graphics2D g2 = bImage.createGraphics();
  	    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
  	    // Negative offsets from (96-oW)/2 and (64-oH)/2 centre the oversized drawing, so its edges
  	    // fall outside the canvas.
  	    g2.drawImage(image, (96-oW)/2, (64-oH)/2, oW, oH, null);

  	    Raster raster = bImage.getData();
  	    
  	    // For a TYPE_INT_RGB image getPixels returns three samples per pixel, red, green and blue,
  	    // so the array holds 96 x 64 x 3 = 18432 values.
  	    int pixels[] = raster.getPixels(0, 0, 96, 64, (int[])null);
  	    
  	    // Same 12360-byte layout that SetChanImage reads: 72 header bytes, then 12288 pixel bytes.
  	    byte [] wdata565 = new byte[12360];
  	    
  	    // The first eight header bytes are fixed values; SetChanImage skips the whole 72-byte
  	    // header when reading.
  	    wdata565[0] = 0;
		wdata565[1] = 0;
		wdata565[2] = 0;
		wdata565[3] = 1;
		wdata565[4] = 0;
		wdata565[5] = 0;
		wdata565[6] = 0;
  	    wdata565[7] = 2;
  	    
  	    // Bytes 8 to 71 hold the picture name and start zeroed, so a shorter name is followed by
  	    // zero bytes.
  	    for (int i = 0; i < 64; i++) {
  	    	wdata565[8+i] = 0;
  	    }
  	    
  	    // Copies the name into the header at byte 8, using name.length() as the count.
  	    System.arraycopy(name.getBytes(), 0, wdata565, 8, name.length());

  	    int n = 0;
  	    // n walks the three-sample array and m the output bytes from 72, one row after another, in
  	    // the same order SetChanImage decodes.
  	    int m = 72;
  	    for (int y = 0; y < 64; y++) {
  	    	for (int x = 0; x < 96; x++) {
  	    		// Keeps the top 5 bits of red, 6 of green and 5 of blue, matching the 5-6-5 fields
  	    		// unpacked on read.
  	    		int i = pixels[n++] & 0xFF;
  	    		int r = (i >> 3);
  	    		i = pixels[n++] & 0xFF;
  	    		int g = (i >> 2);
  	    		i = pixels[n++] & 0xFF;  	    		
  	    		int b = (i >> 3);
  	    		// Packs the fields into 16 bits: white (255,255,255) gives r 31, g 63, b 31 and c
  	    		// 0xFFFF; pure red gives 0xF800.
  	    		int c = (r << 11) | (g << 5) | (b << 0);
  	    		
  	    		// High byte first, the byte order SetChanImage expects when it rebuilds each
  	    		// pixel.
  	    		wdata565[m++] = (byte)(c>>8);
  	    		wdata565[m++] = (byte)(c&0xFF);
  	    	}
  	    }
		
  	    // Write icon to file.
  	    
	    String tmpName = FileHandler.makeTmpFileName() + ".pic";
	    // Prints the generated temporary file name.
	    System.out.println(tmpName);
	    // Hands the buffer to fileHandler with a /tmp path and an /eyeconix path that share the
	    // generated name. The library list is not updated here.
	    fileHandler.sendFileDataAndMove("/tmp/" + tmpName, wdata565, "/eyeconix/" + tmpName);
    }

    /**
     * Empty handlers that the generated code attaches to the first two name fields; name edits go
     * through NameDocumentListener instead.
     */
    private void chanNameField1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chanNameField2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Empty; the checkbox state is read directly in drop.
     */
    private void setFaderNameCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private javax.swing.JButton addButton;
    private javax.swing.JPanel chan13to18Panel;
    private javax.swing.JPanel chan19to24Panel;
    private javax.swing.JPanel chan1to6Panel;
    private javax.swing.JPanel chan7to12Panel;
    private javax.swing.JLabel chanLabel1;
    private javax.swing.JLabel chanLabel10;
    private javax.swing.JLabel chanLabel11;
    private javax.swing.JLabel chanLabel12;
    private javax.swing.JLabel chanLabel13;
    private javax.swing.JLabel chanLabel14;
    private javax.swing.JLabel chanLabel15;
    private javax.swing.JLabel chanLabel16;
    private javax.swing.JLabel chanLabel17;
    private javax.swing.JLabel chanLabel18;
    private javax.swing.JLabel chanLabel19;
    private javax.swing.JLabel chanLabel2;
    private javax.swing.JLabel chanLabel20;
    private javax.swing.JLabel chanLabel21;
    private javax.swing.JLabel chanLabel22;
    private javax.swing.JLabel chanLabel23;
    private javax.swing.JLabel chanLabel24;
    private javax.swing.JLabel chanLabel3;
    private javax.swing.JLabel chanLabel4;
    private javax.swing.JLabel chanLabel5;
    private javax.swing.JLabel chanLabel6;
    private javax.swing.JLabel chanLabel7;
    private javax.swing.JLabel chanLabel8;
    private javax.swing.JLabel chanLabel9;
    private javax.swing.JTextField chanNameField1;
    private javax.swing.JTextField chanNameField10;
    private javax.swing.JTextField chanNameField11;
    private javax.swing.JTextField chanNameField12;
    private javax.swing.JTextField chanNameField13;
    private javax.swing.JTextField chanNameField14;
    private javax.swing.JTextField chanNameField15;
    private javax.swing.JTextField chanNameField16;
    private javax.swing.JTextField chanNameField17;
    private javax.swing.JTextField chanNameField18;
    private javax.swing.JTextField chanNameField19;
    private javax.swing.JTextField chanNameField2;
    private javax.swing.JTextField chanNameField20;
    private javax.swing.JTextField chanNameField21;
    private javax.swing.JTextField chanNameField22;
    private javax.swing.JTextField chanNameField23;
    private javax.swing.JTextField chanNameField24;
    private javax.swing.JTextField chanNameField3;
    private javax.swing.JTextField chanNameField4;
    private javax.swing.JTextField chanNameField5;
    private javax.swing.JTextField chanNameField6;
    private javax.swing.JTextField chanNameField7;
    private javax.swing.JTextField chanNameField8;
    private javax.swing.JTextField chanNameField9;
    private javax.swing.JPanel chans1To24Panel;
    private javax.swing.JPanel chansPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel iconLabel1;
    private javax.swing.JLabel iconLabel10;
    private javax.swing.JLabel iconLabel11;
    private javax.swing.JLabel iconLabel12;
    private javax.swing.JLabel iconLabel13;
    private javax.swing.JLabel iconLabel14;
    private javax.swing.JLabel iconLabel15;
    private javax.swing.JLabel iconLabel16;
    private javax.swing.JLabel iconLabel17;
    private javax.swing.JLabel iconLabel18;
    private javax.swing.JLabel iconLabel19;
    private javax.swing.JLabel iconLabel2;
    private javax.swing.JLabel iconLabel20;
    private javax.swing.JLabel iconLabel21;
    private javax.swing.JLabel iconLabel22;
    private javax.swing.JLabel iconLabel23;
    private javax.swing.JLabel iconLabel24;
    private javax.swing.JLabel iconLabel3;
    private javax.swing.JLabel iconLabel4;
    private javax.swing.JLabel iconLabel5;
    private javax.swing.JLabel iconLabel6;
    private javax.swing.JLabel iconLabel7;
    private javax.swing.JLabel iconLabel8;
    private javax.swing.JLabel iconLabel9;
    /**
     * Holds IconId entries after setIconsList; drags read its single selected value.
     */
    private javax.swing.JList iconLibList;
    private javax.swing.JPanel iconsPanel;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JCheckBox setFaderNameCheckBox;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration                   
}
