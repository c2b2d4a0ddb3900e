/*
 * Builds the main remote-control window: a fixed-size frame whose background image carries a tab
 * pane, a row of Status, Project and Title caption/value pairs, a disk-free readout and two image
 * buttons. The constructor loads product-named images and lays out every component in
 * initComponents. On screens 850 pixels tall or less it then swaps in a shorter background and
 * moves the content up. Callers fill the window by adding tabs and pushing text into the label
 * setters, and they bracket long work with the paired hourglass/normal cursor calls, which share a
 * static counter. Mouse handlers swap button icons, open a browser page or the connection dialog,
 * and let the background be dragged to move the window.
 */
package com.tellatra.remote.aws900;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.dialogs.ConnectionDialog;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class AWS900RemoteForm extends JFrame {

	private Remote remote;
        /**
         * Handed to the connection dialog that the Find button opens.
         */
        private ConnectionManager connectionManager;
	/**
	 * Index of the last selected tab, written by the tab pane's change listener and by setLastTab;
	 * because setLastTab is public, a caller can make it differ from getCurTab.
	 */
	private int lastSelectedTab;
	/**
	 * Static, so the count of outstanding hourglass requests is shared by every form in the
	 * process; setNormalCursor restores the cursor only once the count falls below 1.
	 */
	private static int cursorCount;
	/**
	 * Point of the last mouse press on the background, in background coordinates; the drag handler
	 * measures each move from it.
	 */
	private Point lastMousePoint;	
        /**
         * True only while the pointer is over the Find label, so a mouse release triggers the
         * dialog only if it happens over the button.
         */
        private boolean findButtonFocus = false;
        private boolean wwwButtonFocus = false;
        private Toolkit toolkit = Toolkit.getDefaultToolkit();
        /**
         * Each button has three icons, for the off, hover and pressed states, which its mouse
         * adapter switches between.
         */
        private ImageIcon find_off = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_off.png")));
        private ImageIcon find_over = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_over.png")));
        private ImageIcon find_down = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_down.png")));
        
        private ImageIcon www_off = new ImageIcon(toolkit.getImage(getClass().getResource("/www_off.png")));
        private ImageIcon www_over = new ImageIcon(toolkit.getImage(getClass().getResource("/www_over.png")));
        private ImageIcon www_down = new ImageIcon(toolkit.getImage(getClass().getResource("/www_down.png")));

        /**
         * Shorter background used instead of the product's normal one on short screens.
         */
        private ImageIcon skinnyBackground;
        /**
         * Prefix for the image file names; it must be set before initComponents runs, because that
         * method builds the background path from it.
         */
        private String product;
                
        
	/**
	 * Uses the AWS900 image set.
	 */
	public AWS900RemoteForm(Remote remote, ConnectionManager connectionManager) {
		this(remote, connectionManager, "AWS900");
	}

	/**
	 * product names this window's images: /product_bgImage.png, /product_skinnyBgImage.png and
	 * /product_knob_logo_32.png.
	 */
	protected AWS900RemoteForm(Remote remote, ConnectionManager connectionManager, String product) {
		// The fields are set before initComponents, which reads product for the full-size
		// background; with product still null, the concatenated path would contain the text null.
		this.remote = remote;
                this.connectionManager = connectionManager;
                this.product = product;
                skinnyBackground = new ImageIcon(toolkit.getImage(getClass().getResource("/" + product + "_skinnyBgImage.png")));
                setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/" + product + "_knob_logo_32.png")));
		// The components must exist before the skinny switch below rearranges them and before the
		// button listeners are attached.
		initComponents();
                
                //use the smaller background bitmap on short screens
                if(Toolkit.getDefaultToolkit().getScreenSize().height <= 850){
                    setBackgroundImageSkinny();                    
                }
                // These adapters add hover and press feedback, and the click actions, on top of
                // the plain icon labels created in initComponents.
                www.addMouseListener(new WWWMouseAdapter());
                find.addMouseListener(new FindMouseAdapter());
		
                //clear any initial tabs
                tabPane.removeAll();
		
	}
        
        
        /**
         * Rebuilds mainPanel's absolute layout around the shorter background image. A fresh
         * AbsoluteLayout holds no constraints, so each child is added again with its position;
         * re-adding a component that is already in the panel moves it rather than duplicating it.
         * The background is added last so that it sits lowest in Swing's z-order and the button
         * and container paint on top of it.
         */
        private void setBackgroundImageSkinny(){
            
                background.setIcon(skinnyBackground);
                background.setPreferredSize(new Dimension(skinnyBackground.getIconWidth(),skinnyBackground.getIconHeight()));
                
                mainPanel.setLayout(new AbsoluteLayout());
                mainPanel.setPreferredSize(background.getPreferredSize());
                mainPanel.add(www, new AbsoluteConstraints(832, 13, -1, -1));//re-add the www button
                // The container moves from y=170 to y=103, 67 pixels higher, carrying the tabs,
                // the labels row, the disk readout and the Find button with it.
                mainPanel.add(container, new AbsoluteConstraints(30, 103, -1, -1));//shift up container
                mainPanel.add(background, new AbsoluteConstraints(0, 0, -1, -1));//re-add background
                // The frame takes the background's width and its height plus 25 pixels; example:
                // an image 1048 wide and 720 tall gives a 1048x745 frame.
                setPreferredSize(new Dimension((int)background.getPreferredSize().getWidth(), (int)background.getPreferredSize().getHeight()+25));
                // pack already ran in initComponents, so changing the preferred size alone would
                // not resize the frame; setSize applies the new size.
                setSize(getPreferredSize());                
        }
	
	/**
	 * Tabs appear in the order of the calls, after the constructor's removeAll.
	 */
	public void addTab(String name, JPanel panel) {
		tabPane.add(name, panel);
	}
	
	/**
	 * Same as the two-argument form, but it shows icon beside the tab title.
	 */
	public void addTab(String name, JPanel panel, ImageIcon icon) {
		tabPane.addTab(name, icon, panel);		
	}
	
	/**
	 * JTabbedPane returns -1 here when no tab is selected, for example before any addTab call.
	 */
	public int getCurTab() {
		return tabPane.getSelectedIndex();
	}
	
	public int getLastTab() {
		return lastSelectedTab;
	}
	public void setLastTab(int tabIndex) {
		lastSelectedTab = tabIndex;
	}
	
	/**
	 * The status text turns red for an error and green otherwise, replacing the white it is given
	 * at start-up.
	 */
	public void setMessageLabel(String msg, boolean error) {
		curMessageLabel.setText(msg);
		if(error) {
			curMessageLabel.setForeground(Color.RED);
		}
		else {
			curMessageLabel.setForeground(Color.GREEN);
		}
	}
	
	/**
	 * Both the caption and the value are replaceable, so the same slot can show a different
	 * heading.
	 */
	public void setCurProj(String label, String name) {
		projLabel.setText(label);
		curProjLabel.setText(name);
	}
	
	public void setCurTitle(String label, String name) {
		titleLabel.setText(label);
		curTitleLabel.setText(name);
	}
	
	/**
	 * The disk-free text follows the same red/green rule as the status message.
	 */
	public void setDiskFree(String free, boolean error) {
		diskFree.setText(free);
		if(error) {
			diskFree.setForeground(Color.RED);
		}
		else {
			diskFree.setForeground(Color.GREEN);
		}
	}
	
	
	
	
        /**
         * Each call must be matched by one setNormalCursor, and nested calls keep the wait cursor
         * until the last match. Example: two hourglass calls raise the count to 2; the first
         * normal call lowers it to 1 and leaves the hourglass, and the second reaches 0 and
         * restores the arrow.
         */
        public void setHourGlassCursor() {
		Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
	      this.getContentPane().setCursor(hourglassCursor);
	      cursorCount++;
	}

	public void setNormalCursor() {
		// An unmatched call drives the count negative; the reset to 0 below keeps that from
		// cancelling a later hourglass call in advance.
		cursorCount--;
		
		if (cursorCount < 1) {
			Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		      this.getContentPane().setCursor(normalCursor);
		      // Setting null after the default cursor clears the explicit cursor, so the content
		      // pane and then the frame inherit their cursor from their parent again.
		      this.getContentPane().setCursor(null);
		      this.setCursor(normalCursor);
		      this.setCursor(null);
		      this.validate();
		      this.repaint();
		      cursorCount = 0;
		}
	}
        
        /**
         * Gives the www label button behaviour: the hover image on enter, the pressed image on
         * press and the off image on exit.
         */
        class WWWMouseAdapter extends MouseAdapter{
            
            public void mousePressed(MouseEvent e){
                www.setIcon(www_down);
            }
            
            public void mouseReleased(MouseEvent e){
               // mouseExited clears the flag, so releasing after dragging off the label neither
               // opens the page nor restores the hover image; the label keeps the off image.
               if(wwwButtonFocus){
                    www.setIcon(www_over);
                    BrowserLaunch.openURL("http://www.vendor.example");
                }
            }

            public void mouseEntered(MouseEvent e){
                wwwButtonFocus = true;
                www.setIcon(www_over);
            }

            public void mouseExited(MouseEvent e){
                wwwButtonFocus = false;
                www.setIcon(www_off);
            }
        }
        
        /**
         * Centres the dialog horizontally over this frame, 100 pixels below the frame's top edge.
         * Example: a frame at x=200 that is 1048 wide, with a dialog 400 wide, gives x = 200 + 524
         * - 200 = 524.
         */
        private void showConnectionDialog(){
           ConnectionDialog connectionDialog = new ConnectionDialog(this, true, connectionManager);
           connectionDialog.setLocation(getX() + (getSize().width / 2) - (connectionDialog.getSize().width / 2), getY() + 100);
           connectionDialog.setVisible(true);
        }

        /**
         * Same state pattern as WWWMouseAdapter, but a completed click over the label opens the
         * connection dialog.
         */
        class FindMouseAdapter extends MouseAdapter{
            public void mousePressed(MouseEvent e){
                find.setIcon(find_down);
            }

            public void mouseReleased(MouseEvent e){
                if(findButtonFocus){
                    find.setIcon(find_over);
                    showConnectionDialog();
                }
            }

            public void mouseEntered(MouseEvent e){
                findButtonFocus = true;
                find.setIcon(find_over);
            }

            public void mouseExited(MouseEvent e){
                findButtonFocus = false;
                find.setIcon(find_off);
            }
        }
	
	
	 
	 /**
	  * Creates and positions every component. mainPanel and container place their children at
	  * fixed pixel positions, while each caption/value pair sits in its own GroupLayout panel. The
	  * content pane then holds mainPanel at its preferred size, and pack fits the frame to it.
	  */
	 private void initComponents()//GEN-BEGIN:initComponents
    {
        mainPanel = new JPanel();
        www = new JLabel();
        container = new JPanel();
        tabPane = new JTabbedPane();
        disk = new JPanel();
        // The chained assignment also sets titleLabel, which gets a new label of its own further
        // down, so only diskLabel keeps this one.
        diskLabel = titleLabel = new JLabel() {
                // Each label subclass turns on antialiasing before the normal painting, so its
                // text is drawn smoothly.
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        jSeparator4 = new JSeparator();
        // As above, curTitleLabel is reassigned later, so only diskFree keeps this label.
        diskFree = curTitleLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        labels = new JPanel();
        status = new JPanel();
        messageLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        jSeparator1 = new JSeparator();
        curMessageLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        project = new JPanel();
        projLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        jSeparator2 = new JSeparator();
        curProjLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        title = new JPanel();
        titleLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        jSeparator3 = new JSeparator();
        curTitleLabel = new JLabel() {
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            };
        find = new JLabel();
        background = new JLabel();

        // Clicking the window's close control neither hides nor disposes the frame by itself.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Acme Audio || ");
        setBackground(new Color(0, 0, 0));
        // The size stays fixed to match the absolute pixel layout over the background image.
        setResizable(false);
        mainPanel.setBackground(new Color(191, 191, 190));
        // Initial size for the full background; setBackgroundImageSkinny replaces it on short
        // screens.
        mainPanel.setPreferredSize(new Dimension(1048, 788));
        mainPanel.setLayout(new AbsoluteLayout());

        www.setIcon(new ImageIcon(getClass().getResource("/www_off.png")));
        mainPanel.add(www, new AbsoluteConstraints(832, 13, -1, -1));

        container.setOpaque(false);
        container.setLayout(new AbsoluteLayout());

        tabPane.setBackground(new Color(192, 192, 192));
        tabPane.setFocusable(false);
        // Each selection change records the newly selected index as the last tab.
        tabPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tabPaneStateChanged(evt);
            }
        });

        // The tabs take a 948x515 area offset by (21,19) inside the container; with the container
        // at (30,170), their top-left corner lands at (51,189) in mainPanel.
        container.add(tabPane, new AbsoluteConstraints(21, 19, 948, 515));

        disk.setOpaque(false);
        disk.setPreferredSize(new Dimension(100, 40));
        disk.setRequestFocusEnabled(false);
        diskLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
        diskLabel.setForeground(new Color(224, 224, 224));
        diskLabel.setHorizontalAlignment(SwingConstants.LEFT);
        diskLabel.setText("Disk:");
        diskLabel.setToolTipText("Free space on console disk");

        jSeparator4.setForeground(new Color(0, 0, 0));

        diskFree.setFont(new Font("Tahoma", Font.BOLD, 13));
        diskFree.setForeground(new Color(254, 252, 252));

        // The caption, separator and value stack vertically with 3-pixel gaps, and the value row
        // is fixed at 11 pixels high.
        GroupLayout diskLayout = new GroupLayout(disk);
        disk.setLayout(diskLayout);
        diskLayout.setHorizontalGroup(
            diskLayout.createParallelGroup(GroupLayout.LEADING)
            .add(diskLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, diskFree, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jSeparator4)
                .add(GroupLayout.LEADING, diskLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        diskLayout.setVerticalGroup(
            diskLayout.createParallelGroup(GroupLayout.LEADING)
            .add(diskLayout.createSequentialGroup()
                .add(diskLabel)
                .add(3, 3, 3)
                .add(jSeparator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(diskFree, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE))
        );

        // The disk readout is 80 pixels wide at x=900, just right of the labels row, which ends at
        // 75 + 810 = 885.
        container.add(disk, new AbsoluteConstraints(900, 571, 80, -1));

        labels.setOpaque(false);
        status.setOpaque(false);
        messageLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
        messageLabel.setForeground(new Color(224, 224, 224));
        messageLabel.setHorizontalAlignment(SwingConstants.LEFT);
        messageLabel.setText("Status:");

        jSeparator1.setForeground(new Color(0, 0, 0));

        curMessageLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
        curMessageLabel.setForeground(new Color(255, 255, 255));

        GroupLayout statusLayout = new GroupLayout(status);
        status.setLayout(statusLayout);
        statusLayout.setHorizontalGroup(
            statusLayout.createParallelGroup(GroupLayout.LEADING)
            .add(statusLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, curMessageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jSeparator1)
                .add(GroupLayout.LEADING, messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        statusLayout.setVerticalGroup(
            statusLayout.createParallelGroup(GroupLayout.LEADING)
            .add(statusLayout.createSequentialGroup()
                .add(messageLabel)
                .add(3, 3, 3)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curMessageLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
        );

        // Linking the vertical size gives the caption and the value rows the same height.
        statusLayout.linkSize(new Component[] {curMessageLabel, messageLabel}, GroupLayout.VERTICAL);

        project.setOpaque(false);
        projLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
        projLabel.setForeground(new Color(224, 224, 224));
        projLabel.setHorizontalAlignment(SwingConstants.LEFT);
        projLabel.setText("Project:");

        jSeparator2.setForeground(new Color(0, 0, 0));

        curProjLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
        curProjLabel.setForeground(new Color(254, 252, 252));

        GroupLayout projectLayout = new GroupLayout(project);
        project.setLayout(projectLayout);
        projectLayout.setHorizontalGroup(
            projectLayout.createParallelGroup(GroupLayout.LEADING)
            .add(projectLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, curProjLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jSeparator2)
                .add(GroupLayout.LEADING, projLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        projectLayout.setVerticalGroup(
            projectLayout.createParallelGroup(GroupLayout.LEADING)
            .add(projectLayout.createSequentialGroup()
                .add(projLabel)
                .add(3, 3, 3)
                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curProjLabel))
        );

        projectLayout.linkSize(new Component[] {curProjLabel, projLabel}, GroupLayout.VERTICAL);

        title.setOpaque(false);
        titleLabel.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
        titleLabel.setForeground(new Color(224, 224, 224));
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setText("Title:");

        jSeparator3.setForeground(new Color(0, 0, 0));

        curTitleLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
        curTitleLabel.setForeground(new Color(254, 252, 252));

        GroupLayout titleLayout = new GroupLayout(title);
        title.setLayout(titleLayout);
        titleLayout.setHorizontalGroup(
            titleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(titleLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, curTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jSeparator3)
                .add(GroupLayout.LEADING, titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        titleLayout.setVerticalGroup(
            titleLayout.createParallelGroup(GroupLayout.LEADING)
            .add(titleLayout.createSequentialGroup()
                .add(titleLabel)
                .add(3, 3, 3)
                .add(jSeparator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curTitleLabel, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE))
        );

        titleLayout.linkSize(new Component[] {curTitleLabel, titleLabel}, GroupLayout.VERTICAL);

        GroupLayout labelsLayout = new GroupLayout(labels);
        labels.setLayout(labelsLayout);
        // The fixed 618-pixel trailing gap leaves little room: in the 810-pixel-wide labels panel,
        // 810 - 618 - 30 - 30 = 132 pixels are shared by the three groups.
        labelsLayout.setHorizontalGroup(
            labelsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(status, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(30, 30, 30)
                .add(project, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(30, 30, 30)
                .add(title, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(618, 618, 618))
        );
        // A 42-pixel gap below the groups pads the panel's preferred height.
        labelsLayout.setVerticalGroup(
            labelsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(labelsLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(status, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(title, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(project, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(42, 42, 42))
        );

        container.add(labels, new AbsoluteConstraints(75, 572, 810, 80));

        find.setIcon(new ImageIcon(getClass().getResource("/Find_off.png")));
        find.setToolTipText("Find Consoles");
        // Find sits at the container's left edge, level with the labels row, so it moves with the
        // container in the skinny layout.
        container.add(find, new AbsoluteConstraints(0, 577, -1, -1));

        mainPanel.add(container, new AbsoluteConstraints(30, 170, -1, -1));

        background.setBackground(new Color(220, 220, 220));
        background.setIcon(new ImageIcon(getClass().getResource("/" + product + "_bgImage.png")));
        // Press and then drag on the background move the window; the press must come first,
        // because the drag handler reads lastMousePoint.
        background.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                backgroundMousePressed(evt);
            }
        });
        background.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                backgroundMouseDragged(evt);
            }
        });

        // Added last so that it lies beneath the other mainPanel children.
        mainPanel.add(background, new AbsoluteConstraints(0, 0, -1, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // pack sizes the frame to mainPanel's preferred size (1048x788 here) plus the frame's
        // insets.
        pack();
    }//GEN-END:initComponents

    /**
     * Moves the frame by how far the pointer has moved from the pressed point. The point is in
     * background coordinates, and the background moves with the frame, so after the move the
     * pointer is back over the pressed spot. Example: pressed at (100,50) and dragged to (104,47),
     * the frame shifts by (4,-3), and newPoint works out to (100,50) again, so the reference stays
     * the pressed point.
     */
    private void backgroundMouseDragged(MouseEvent evt) {//GEN-FIRST:event_backgroundMouseDragged
        // drag the undecorated window by its background
        Point newMousePoint = evt.getPoint();
        int xDif = newMousePoint.x - lastMousePoint.x;
        int yDif = newMousePoint.y - lastMousePoint.y;
        Point newPoint = new Point(newMousePoint.x - xDif, newMousePoint.y - yDif);
        // A drag event with no movement skips setLocation.
        if ((xDif != 0) || (yDif != 0)) {
            setLocation(getLocation().x + xDif, getLocation().y + yDif);
        }

        lastMousePoint = newPoint;
        
    }//GEN-LAST:event_backgroundMouseDragged

    private void backgroundMousePressed(MouseEvent evt) {//GEN-FIRST:event_backgroundMousePressed 
        lastMousePoint = evt.getPoint();
    }//GEN-LAST:event_backgroundMousePressed

    /**
     * Keeps lastSelectedTab equal to the selected index after each change.
     */
    private void tabPaneStateChanged(ChangeEvent evt) {//GEN-FIRST:event_tabPaneStateChanged
        setLastTab(getCurTab());
    }//GEN-LAST:event_tabPaneStateChanged

    // Variables declaration//GEN-BEGIN:variables
    private JLabel background;
    /**
     * Transparent panel holding the tabs, the labels row, the disk readout and Find, so moving it
     * shifts all of them together.
     */
    private JPanel container;
    private JLabel curMessageLabel;
    private JLabel curProjLabel;
    private JLabel curTitleLabel;
    private JPanel disk;
    private JLabel diskFree;
    private JLabel diskLabel;
    /**
     * Image label that works as the Find Consoles button.
     */
    private JLabel find;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JPanel labels;
    private JPanel mainPanel;
    private JLabel messageLabel;
    private JLabel projLabel;
    private JPanel project;
    private JPanel status;
    private JTabbedPane tabPane;
    private JPanel title;
    private JLabel titleLabel;
    /**
     * Image label that works as the web button at (832,13).
     */
    private JLabel www;
    // End of variables declaration//GEN-END:variables

}
