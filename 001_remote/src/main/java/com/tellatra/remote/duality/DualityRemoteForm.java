/*
 * Builds the main remote window: a fixed-size frame whose background image holds a tabbed area,
 * Status, Project, Title and Disk readouts, and two image labels that act as buttons. The
 * constructor runs initComponents to build and pack the whole component tree, switches to a
 * shorter background on small screens, attaches the hover and press handlers, and then empties the
 * tab pane. Callers then add tabs and push text and colours through the setter methods. A static
 * counter stacks wait-cursor requests. The tab change listener keeps lastSelectedTab current. The
 * background's press and drag handlers share lastMousePoint to move the window by dragging.
 */
package com.tellatra.remote.duality;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.dialogs.ConnectionDialog;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.netbeans.lib.awtextra.AbsoluteLayout;

//Main remote frame class

public class DualityRemoteForm extends javax.swing.JFrame {
    
    // Remote/Comms instances
    private Remote remote;
    /**
     * Passed to every ConnectionDialog opened from the find button.
     */
    private ConnectionManager connectionManager;
    /**
     * Written by the tab change listener with the index selected after each change, so it normally
     * matches getCurTab unless setLastTab is called from outside.
     */
    private int lastSelectedTab;  // Stores the last tab that was selected

    // Class variables associated with waiting cursor
    private static int cursorCount = 0;
    /**
     * Set on a mouse press on the background and read by the drag handler, which assumes a press
     * has been seen before any drag.
     */
    private Point lastMousePoint;   // Used for dragging the frame around
    
    //Buttons
    private boolean findButtonFocus = false;
    /**
     * True only while the pointer is over the matching label; a release acts only while its flag
     * is true, so pressing and then dragging off the label cancels the click.
     */
    private boolean wwwButtonFocus = false;
    
    //Images and Icon
    private Toolkit toolkit = Toolkit.getDefaultToolkit();
    
    /**
     * Field initialisers run before the constructor body, so all button images are loaded when the
     * form is created.
     */
    private ImageIcon find_off = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_off.png")));
    private ImageIcon find_over = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_over.png")));
    private ImageIcon find_down = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_down.png")));
  
    private ImageIcon www_off = new ImageIcon(toolkit.getImage(getClass().getResource("/www_off.png")));
    private ImageIcon www_over = new ImageIcon(toolkit.getImage(getClass().getResource("/www_over.png")));
    private ImageIcon www_down = new ImageIcon(toolkit.getImage(getClass().getResource("/www_down.png")));
    
    /**
     * Used only by setBackgroundImageSkinny in place of the full-height background.
     */
    private ImageIcon skinnyBackground = new ImageIcon(toolkit.getImage(getClass().getResource("/Duality_skinnyBgImage.png")));
    
    
    /**
     * Initialise class
     */
    public DualityRemoteForm(Remote remote, ConnectionManager connectionManager) {
        this.remote = remote;
        this.connectionManager  = connectionManager;
        // Replaces the frame and taskbar icon with the 32-pixel logo.
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Duality_knob_logo_32.png")));
       
        // Must run first, since every component used below is created inside initComponents.
        initComponents();

        //Accommodate screens with low resolutions
        if(Toolkit.getDefaultToolkit().getScreenSize().height <= 850){
            // Any screen 850 pixels tall or less gets the shorter layout; for example, a 1366x768
            // display qualifies and a 1920x1080 one does not.
            setBackgroundImageSkinny();
        }
        
        //www Mouse Listener from button
         www.addMouseListener(new WWWMouseAdapter());

         //Find Mouse Listener from button
         find.addMouseListener(new FindMouseAdapter());

        //Until tabs are populated, don't put anything here
        tabPane.removeAll();
    }

    /**
     * Shrinks the form to the size of the skinny background image and moves the content up to fit
     * it. Re-adding a component that mainPanel already holds removes it first and appends it at
     * the end of the child list. AWT paints lower-index children on top, so adding www, then
     * container, then background keeps the background image beneath the others. The container
     * moves from y=170 to y=103; www keeps its position.
     */
    private void setBackgroundImageSkinny() {
        //Set Form to smaller size
        background.setIcon(skinnyBackground);
        // The label's preferred size follows the image, so mainPanel and the frame are sized from
        // the icon's pixel dimensions.
        background.setPreferredSize(new Dimension(skinnyBackground.getIconWidth(),skinnyBackground.getIconHeight()));
        mainPanel.setLayout(new AbsoluteLayout());
        mainPanel.setPreferredSize(background.getPreferredSize());
        //Reset www button absolute back onto background image, put container on back over background image
        mainPanel.add(www, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 13, -1, -1));
        mainPanel.add(container, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 103, -1, -1));
        mainPanel.add(background, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        // The frame gets the background's width and its height plus 25 pixels. For example, a
        // 1048x700 image gives a 1048x725 frame.
        setPreferredSize(new Dimension((int) background.getPreferredSize().getWidth(), (int) (background.getPreferredSize().getHeight()+ 25)));
        setSize(getPreferredSize());

    }

    /**
     * Adds tab to the tabPane component
     * 
     * @param   name  The name to be associated with the tab
     * @param   panel The panel to be associated with the tab
     * @see     JTabbedPane#add(java.lang.String, java.awt.Component) 
     */     
    public void addTab(String name, JPanel panel) {
       // Tabs start empty because the constructor clears the pane; tabs appear in the order of
       // calls.
       tabPane.add(name, panel);
    }

    /**
     * Adds tab to the tabPane component with an associated icon
     * 
     * @param   name  The name to be associated with the tab
     * @param   panel The panel to be associated with the tab
     * @param   icon  The icon to be associated with the tab
     * @see     JTabbedPane#addTab(java.lang.String, javax.swing.Icon, java.awt.Component) 
     */     
    public void addTab(String name, JPanel panel, ImageIcon icon) {
        // Same as the two-argument form but with an icon drawn on the tab.
        tabPane.addTab(name, icon, panel);
    }

    /**
     * Returns the index of the currently selected tab
     */
    public int getCurTab() {
        // Returns -1 while the pane has no tabs.
        return tabPane.getSelectedIndex();
    }

    /**
     * Returns the index of the tab that was previously selected
     */
    public int getLastTab() {
        return lastSelectedTab;
    }

    /**
     * Set the index of the last selected tab
     */
    public void setLastTab(int tabIndex) {
        lastSelectedTab = tabIndex;
    }

    /**
     * set the message that appears in the message label (Status:)
     */
    public void setMessageLabel(String msg, boolean error)
    {
        // The text replaces whatever was there; the colour is set every call, so a later non-error
        // message turns red text back to green.
        curMessageLabel.setText(msg);
        if(error)
        {
            curMessageLabel.setForeground(Color.RED);
        }
        else
        {
            curMessageLabel.setForeground(Color.GREEN);
        }
    }
    
    /**
     * Sets the labels rendered in the project panel. This usually as follows
     * e.g. "Project:" "newProject"
     * @param label String to be rendered
     * @param name String to be rendered in current project label
     */
    public void setCurProj(String label,String name) {
        // Both labels are plain text, so the caller controls the caption as well as the value.
        projLabel.setText(label);
        curProjLabel.setText(name);
   }
   
    /*
     * Sets the labels rendered in the title panel. This usually as follows
     * e.g. "Title:" "newTitle"
     * @param label String to be rendered
     * @param name String to be rendered in current title label
     */
    public void setCurTitle(String label,String name) {
        // Writes to the labels in the title panel, which are the ones assigned second in
        // initComponents.
        titleLabel.setText(label);
        curTitleLabel.setText(name);
    }

    /**
     * Shows the disk value text in red when error is true and green otherwise; the colour is reset
     * on every call.
     */
    public void setDiskFree(String free, boolean error)
    {
        diskFree.setText(free);
        if(error)
        {
            diskFree.setForeground(Color.RED);
        }
        else
        {
            diskFree.setForeground(Color.GREEN);
        }
    }
    
    /*
     * Sets the cursor to an hour glass and increments a count, so if another action need to be opened without
     * handing control back, use stack style counter.
     */
    public void setHourGlassCursor()
    {
        // Only the content pane gets the wait cursor; the frame's own cursor is left alone here.
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        this.getContentPane().setCursor(hourglassCursor);
        // cursorCount is static, so nested callers share one count, and so do all instances of
        // this form.
        cursorCount++;
    }

    /**
     * Undoes one setHourGlassCursor call and restores the cursor only when no requests remain. For
     * example, two hourglass calls give a count of 2; the first normal call drops it to 1 and
     * keeps the hourglass, and the second drops it to 0 and restores the cursor.
     */
    public void setNormalCursor()
    {
        cursorCount--;
        // An unmatched extra call takes the count to -1, which still enters this branch.
        if(cursorCount < 1)
        {
            Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            this.getContentPane().setCursor(normalCursor);
            // Setting null after the default cursor makes the pane and frame inherit their cursor
            // from their parent instead of holding an explicit one.
            this.getContentPane().setCursor(null);
            this.setCursor(normalCursor);
            this.setCursor(null);
            // Revalidating and repainting after the cursor change makes it show without waiting
            // for mouse movement.
            validate();
            repaint();
            // Clamps the count so that extra normal calls cannot build up a negative balance that
            // later hourglass calls would have to pay off.
            cursorCount = 0;
        }
    }



    // ---- Mouse Listeners -------------------------------------------------------------
    //  www button
    class WWWMouseAdapter extends java.awt.event.MouseAdapter {
        /**
         * Shows the pressed image as soon as the button goes down; no action happens until
         * release.
         */
        public void mousePressed(java.awt.event.MouseEvent e) {
            www.setIcon(www_down);
        }

        /**
         * Acts only if the pointer is still over the label; otherwise the pressed image stays
         * until the next exit or entry event replaces it.
         */
        public void mouseReleased(java.awt.event.MouseEvent e) {
            if(wwwButtonFocus)
            {
                www.setIcon(www_over);
                // Opens the company web site through BrowserLaunch after the image returns to the
                // hover state.
                BrowserLaunch.openURL("http://www.acme-audio.example");
            }
        }

        /**
         * Entering arms the release action and shows the hover image.
         */
        public void mouseEntered(java.awt.event.MouseEvent e) {
            wwwButtonFocus = true;
            www.setIcon(www_over);
        }

        /**
         * Leaving disarms the release action and restores the idle image.
         */
        public void mouseExited(java.awt.event.MouseEvent e) {
            wwwButtonFocus = false;
            www.setIcon(www_off);
        }
    }

    //find button
    private void showConnectionDialog()
    {
        // The frame is passed as owner along with the connection manager this form was built with.
        ConnectionDialog connectionDialog = new ConnectionDialog(this, true, connectionManager);
        // Centres the dialog horizontally over the frame, 100 pixels below its top. For example, a
        // frame at x=200 with width 1048 and a 400-wide dialog gives x = 200 + 524 - 200 = 524.
        connectionDialog.setLocation(this.getX() + this.getSize().width/2 - connectionDialog.getSize().width/2, this.getY() + 100);
        connectionDialog.setVisible(true);
    }

    /**
     * Same press, hover and release pattern as the www handler, but a release over the label opens
     * the connection dialog.
     */
    class FindMouseAdapter extends java.awt.event.MouseAdapter
    {
        public void mousePressed(java.awt.event.MouseEvent e)
        {
            find.setIcon(find_down);
        }

        public void mouseReleased(java.awt.event.MouseEvent e)
        {
            // The hover image is set before the dialog is shown, so it is in place while the
            // dialog is open.
            if(findButtonFocus)
            {
                find.setIcon(find_over);
                showConnectionDialog();
            }
        }

        public void mouseEntered(java.awt.event.MouseEvent e) {
            findButtonFocus = true;
            find.setIcon(find_over);
        }

        public void mouseExited(java.awt.event.MouseEvent e) {
            findButtonFocus = false;
            find.setIcon(find_off);
        }
    }

    
    
    
    
    // ---- Autogenerated Code - NetBeans Matrisse--------------------------------------------------
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        www = new javax.swing.JLabel();
        container = new javax.swing.JPanel();
        tabPane = new javax.swing.JTabbedPane();
        disk = new javax.swing.JPanel();
        // Each of these anonymous labels turns on antialiasing in its Graphics before the normal
        // label painting, so the text is drawn smoothed.
        titleLabel = new javax.swing.JLabel(){

            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           // The hint must be set before super.paintComponent, because that call draws the text.
           super.paintComponent(g);
        }
        };
        // diskLabel keeps this first label. titleLabel is reassigned further down to a new label
        // for the title panel, so the two names end up on different objects.
        diskLabel = titleLabel;
        jSeparator4 = new javax.swing.JSeparator();
        curTitleLabel = new javax.swing.JLabel(){

            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };

        // diskFree likewise keeps this first label, while curTitleLabel is reassigned to a new one
        // below.
        diskFree = curTitleLabel;
        labels = new javax.swing.JPanel();
        status = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        jSeparator1 = new javax.swing.JSeparator();
        curMessageLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        project = new javax.swing.JPanel();
        projLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        jSeparator2 = new javax.swing.JSeparator();
        curProjLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        title = new javax.swing.JPanel();
        // From here titleLabel and curTitleLabel refer to the title panel's labels, which
        // setCurTitle writes to.
        titleLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        jSeparator3 = new javax.swing.JSeparator();
        curTitleLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g) {
           Graphics2D g2 = (Graphics2D) g;
           g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
           super.paintComponent(g);
        }
        };
        find = new javax.swing.JLabel();
        background = new javax.swing.JLabel();

        // Clicking the window's close box does nothing unless a window listener on this frame
        // handles the close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Acme Audio || ");
        setBackground(new java.awt.Color(0, 0, 0));
        // The absolute positions below depend on the fixed size, so resizing is turned off.
        setResizable(false);

        mainPanel.setBackground(new java.awt.Color(191, 191, 190));
        // 1048x788 is the full layout; setBackgroundImageSkinny replaces this with the skinny
        // image's size on small screens.
        mainPanel.setPreferredSize(new java.awt.Dimension(1048, 788));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        www.setIcon(new javax.swing.ImageIcon(getClass().getResource("/www_off.png")));
        // AbsoluteConstraints take x, y, width and height, and -1 means the component's preferred
        // size.
        mainPanel.add(www, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 13, -1, -1));

        container.setOpaque(false);
        container.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabPane.setBackground(new java.awt.Color(192, 192, 192));
        tabPane.setFocusable(false);
        // Each selection change stores the newly selected index through setLastTab.
        tabPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabPaneStateChanged(evt);
            }
        });
        // The tab area is fixed at 948x515, 21 pixels in from the container's left and 19 pixels
        // down from its top.
        container.add(tabPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 19, 948, 515));

        disk.setOpaque(false);
        disk.setPreferredSize(new java.awt.Dimension(100, 40));
        disk.setRequestFocusEnabled(false);

        // Font style 3 is Font.BOLD plus Font.ITALIC (1 + 2); the value labels below use 1, bold
        // only.
        diskLabel.setFont(new java.awt.Font("Tahoma", 3, 13));
        diskLabel.setForeground(new java.awt.Color(224, 224, 224));
        diskLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        diskLabel.setText("Disk:");
        diskLabel.setToolTipText("Free space on console disk");

        jSeparator4.setForeground(new java.awt.Color(0, 0, 0));

        diskFree.setFont(new java.awt.Font("Tahoma", 1, 13));
        diskFree.setForeground(new java.awt.Color(254, 252, 252));

        org.jdesktop.layout.GroupLayout diskLayout = new org.jdesktop.layout.GroupLayout(disk);
        disk.setLayout(diskLayout);
        // The inner parallel group is not resizable, so the caption, separator and value all
        // stretch to the same width, the widest of the three.
        diskLayout.setHorizontalGroup(
            diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                .add(org.jdesktop.layout.GroupLayout.LEADING, diskFree, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jSeparator4)
                .add(org.jdesktop.layout.GroupLayout.LEADING, diskLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacks caption, a 3-pixel gap, the separator, another 3-pixel gap, and the value, with
        // the value held at 11 pixels high.
        diskLayout.setVerticalGroup(
            diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(diskLayout.createSequentialGroup()
                .add(diskLabel)
                .add(3, 3, 3)
                .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(diskFree, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        // The disk readout sits at x=900 with a fixed 80-pixel width, to the right of the labels
        // strip.
        container.add(disk, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 571, 80, -1));

        labels.setOpaque(false);

        status.setOpaque(false);

        messageLabel.setFont(new java.awt.Font("Tahoma", 3, 13));
        messageLabel.setForeground(new java.awt.Color(224, 224, 224));
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        messageLabel.setText("Status:");

        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));

        curMessageLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        curMessageLabel.setForeground(new java.awt.Color(255, 255, 255));

        org.jdesktop.layout.GroupLayout statusLayout = new org.jdesktop.layout.GroupLayout(status);
        status.setLayout(statusLayout);
        statusLayout.setHorizontalGroup(
            statusLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                .add(org.jdesktop.layout.GroupLayout.LEADING, curMessageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jSeparator1)
                .add(org.jdesktop.layout.GroupLayout.LEADING, messageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        statusLayout.setVerticalGroup(
            statusLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusLayout.createSequentialGroup()
                .add(messageLabel)
                .add(3, 3, 3)
                .add(jSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curMessageLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        // Gives the caption and value labels the same height in the status panel.
        statusLayout.linkSize(new java.awt.Component[] {curMessageLabel, messageLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

        project.setOpaque(false);

        projLabel.setFont(new java.awt.Font("Tahoma", 3, 13));
        projLabel.setForeground(new java.awt.Color(224, 224, 224));
        projLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        projLabel.setText("Project:");

        jSeparator2.setForeground(new java.awt.Color(0, 0, 0));

        curProjLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        curProjLabel.setForeground(new java.awt.Color(254, 252, 252));

        org.jdesktop.layout.GroupLayout projectLayout = new org.jdesktop.layout.GroupLayout(project);
        project.setLayout(projectLayout);
        projectLayout.setHorizontalGroup(
            projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                .add(org.jdesktop.layout.GroupLayout.LEADING, curProjLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jSeparator2)
                .add(org.jdesktop.layout.GroupLayout.LEADING, projLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        projectLayout.setVerticalGroup(
            projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(projectLayout.createSequentialGroup()
                .add(projLabel)
                .add(3, 3, 3)
                .add(jSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curProjLabel))
        );

        projectLayout.linkSize(new java.awt.Component[] {curProjLabel, projLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

        title.setOpaque(false);

        titleLabel.setFont(new java.awt.Font("Tahoma", 3, 13));
        titleLabel.setForeground(new java.awt.Color(224, 224, 224));
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        titleLabel.setText("Title:");

        jSeparator3.setForeground(new java.awt.Color(0, 0, 0));

        curTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        curTitleLabel.setForeground(new java.awt.Color(254, 252, 252));

        org.jdesktop.layout.GroupLayout titleLayout = new org.jdesktop.layout.GroupLayout(title);
        title.setLayout(titleLayout);
        titleLayout.setHorizontalGroup(
            titleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(titleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                .add(org.jdesktop.layout.GroupLayout.LEADING, curTitleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, jSeparator3)
                .add(org.jdesktop.layout.GroupLayout.LEADING, titleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        titleLayout.setVerticalGroup(
            titleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(titleLayout.createSequentialGroup()
                .add(titleLabel)
                .add(3, 3, 3)
                .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(curTitleLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        titleLayout.linkSize(new java.awt.Component[] {curTitleLabel, titleLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

        org.jdesktop.layout.GroupLayout labelsLayout = new org.jdesktop.layout.GroupLayout(labels);
        labels.setLayout(labelsLayout);
        // Lays status, project and title side by side with 30-pixel gaps and a fixed 618-pixel gap
        // after them. The three panels may grow equally to fill whatever width the strip is given.
        labelsLayout.setHorizontalGroup(
            labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(status, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(30, 30, 30)
                .add(project, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(30, 30, 30)
                .add(title, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(618, 618, 618))
        );
        // A zero top gap and a 42-pixel bottom gap around the tallest of the three panels set the
        // strip's height.
        labelsLayout.setVerticalGroup(
            labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(status, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(project, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(42, 42, 42))
        );

        // The labels strip is fixed at 810x80, starting at x=75 inside the container.
        container.add(labels, new org.netbeans.lib.awtextra.AbsoluteConstraints(75, 572, 810, 80));

        find.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Find_off.png")));
        find.setToolTipText("Find Consoles");
        // The find label sits at the container's left edge, at nearly the same height as the
        // labels strip.
        container.add(find, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 577, -1, -1));

        // The normal layout places the container 170 pixels down; the skinny layout moves it to
        // 103.
        mainPanel.add(container, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        background.setBackground(new java.awt.Color(220, 220, 220));
        background.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Duality_bgImage.png")));
        background.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                backgroundMousePressed(evt);
            }
        });
        background.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                backgroundMouseDragged(evt);
            }
        });
        // Added last, so the background has the highest child index and is painted beneath www and
        // the container.
        mainPanel.add(background, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the frame to mainPanel's preferred size through the content pane layout.
        pack();
    }// </editor-fold>

    /**
     * Stores the press position relative to the background label, which is the anchor for later
     * drags.
     */
    private void backgroundMousePressed(java.awt.event.MouseEvent evt) {
        lastMousePoint =  evt.getPoint();
}

/**
 * Moves the frame by the distance between the current drag point and the stored anchor. Moving the
 * window carries the label along, so the pointer ends up at the anchor again, relative to the
 * label. For example, a press at (100,50) and a drag to (110,45) give xDif=10 and yDif=-5; the
 * frame moves right 10 and up 5.
 */
private void backgroundMouseDragged(java.awt.event.MouseEvent evt) {
    Point newMousePoint = evt.getPoint();

    // Determine how much the mouse moved since the initial click
    int xDif = newMousePoint.x - lastMousePoint.x;
    int yDif = newMousePoint.y - lastMousePoint.y;
    // Subtracting the difference gives back the anchor point, (100,50) in the example, so the
    // anchor stays where the press was.
    Point newPoint = new Point(newMousePoint.x - xDif, newMousePoint.y - yDif);

    // move the window
    if (xDif != 0 || yDif != 0)
    {
        // Skipping zero moves avoids calling setLocation with no change.
        setLocation(getLocation().x + xDif, getLocation().y + yDif);
    }
    // Keeping the original press point as the anchor works because each setLocation moves the
    // label under the pointer.
    lastMousePoint = newPoint;
}

/**
 * Runs on every selection change, including the automatic selection of the first tab added to an
 * empty pane.
 */
private void tabPaneStateChanged(javax.swing.event.ChangeEvent evt) {
    setLastTab(getCurTab());
}

    // <editor-fold defaultstate="collapsed" desc="Generated Variable Declarations">
    private javax.swing.JLabel background;
    private javax.swing.JPanel container;
    private javax.swing.JLabel curMessageLabel;
    private javax.swing.JLabel curProjLabel;
    private javax.swing.JLabel curTitleLabel;
    private javax.swing.JPanel disk;
    /**
     * The same label object that initComponents first assigned to curTitleLabel.
     */
    private javax.swing.JLabel diskFree;
    private javax.swing.JLabel diskLabel;
    private javax.swing.JLabel find;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JPanel labels;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JLabel projLabel;
    private javax.swing.JPanel project;
    private javax.swing.JPanel status;
    private javax.swing.JTabbedPane tabPane;
    private javax.swing.JPanel title;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel www;
    // End of variables declaration
    // </editor-fold>
    
    
}
