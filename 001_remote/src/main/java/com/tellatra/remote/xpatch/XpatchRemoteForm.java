/*
 * Builds a fixed-size Swing window around a background image with a tabbed pane, overlay labels on
 * the tabs, a status line and two image buttons: one opens the connection dialog and the other
 * opens a web page. The constructor stores the product name and url, creates the connection
 * dialog, lays everything out in initComponents, and on screens 850 pixels high or less moves the
 * components onto a shorter background. It then attaches the button handlers and empties the tab
 * pane. Callers add tabs first and then call addTabLabel for each one, because that method reads
 * the bounds of tabs 0 and 1. A change listener copies every tab selection into lastSelectedTab,
 * and dragging the background moves the whole window.
 */
package com.tellatra.remote.xpatch;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.dialogs.ConnectionDialog;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class XpatchRemoteForm extends javax.swing.JFrame
{

    private Remote remote;
    
    /**
     * Created once in the constructor with this frame as owner, then shown again on each Find
     * click by showConnectionDialog.
     */
    ConnectionDialog connectionDialog;

    /**
     * Updated by the tab pane's change listener on every selection change, and also settable by
     * callers through setLastTab.
     */
    private int lastSelectedTab;

    /**
     * Static, so one nesting count is shared by every instance: each setHourGlassCursor call must
     * be matched by a setNormalCursor call before the cursor is restored.
     */
    private static int cursorCount;
    
    /**
     * Set by the background press handler and moved forward by the drag handler, which subtracts
     * it from the current pointer position.
     */
    private Point lastMousePoint;
    
    /**
     * True only while the pointer is inside the button, so a press that ends after the pointer has
     * left does nothing.
     */
    private boolean findButtonFocus = false;
    private boolean wwwButtonFocus = false;
    
    
    /**
     * Must stay above the icon fields: instance initializers run in textual order, and the icons
     * below call toolkit, which would still be null if it were declared later.
     */
    private Toolkit toolkit = Toolkit.getDefaultToolkit();

    //Buttons
    private ImageIcon find_off = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_off.png")));
    /**
     * Each button has three images: off, over while the pointer is inside, and down while pressed.
     * The leading slash makes getResource search from the classpath root.
     */
    private ImageIcon find_over = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_over.png")));
    private ImageIcon find_down = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_down.png")));  
    private ImageIcon www_off = new ImageIcon(toolkit.getImage(getClass().getResource("/www_off.png")));
    private ImageIcon www_over = new ImageIcon(toolkit.getImage(getClass().getResource("/www_over.png")));
    private ImageIcon www_down = new ImageIcon(toolkit.getImage(getClass().getResource("/www_down.png")));    
    
    /**
     * Loaded in the constructor rather than here because its name depends on product, which field
     * initializers run too early to see.
     */
    private ImageIcon skinnyBackground;
    private String product;
    private String url;
       

    /**
     * Holds the overlay labels in the order addTabLabel created them; setTabText indexes this list
     * by that position.
     */
    private Vector<JLabel> tabLabels = new Vector<JLabel>();       
    private javax.swing.JLabel background;
    private javax.swing.JPanel container;
    private javax.swing.JLabel curMessageLabel;
    private javax.swing.JLabel find;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JPanel labels;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JPanel project;
    private javax.swing.JPanel status;
    private javax.swing.JTabbedPane tabPane;
    private javax.swing.JLabel www;    
    
    /** Creates new form XpatchRemoteForm */
    public XpatchRemoteForm(Remote remote, ConnectionManager connectionManager) {
        // Uses the default product name and url for the other constructor.
        this(remote, connectionManager, "Xpatch", "http://www.console-works.example");
    }

    /**
     * product names this window's images: /product_bgImage.png, /product_skinnyBgImage.png and
     * /product_knob_logo_32.png; url is the page the www button opens.
     */
    protected XpatchRemoteForm(Remote remote, ConnectionManager connectionManager, String product, String url) {
        
        this.remote = remote;
        this.product = product;
        this.url = url;
        // Has to come after product is assigned, because the resource name is built from it.
        skinnyBackground = new ImageIcon(toolkit.getImage(getClass().getResource("/" + product + "_skinnyBgImage.png")));
        connectionDialog = new ConnectionDialog(this, true, connectionManager);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/" + product + "_knob_logo_32.png")));
        // initComponents builds the background resource name from product, so the fields above
        // must already be set.
        initComponents();

        int h = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        
        // For example, a 768-pixel-high screen gets the skinny layout, while a 1024-pixel-high
        // screen keeps the 1048x788 layout from initComponents.
        if (h <= 850){
            setBackgroundImageSkinny();
        }
        
        www.addMouseListener(new WWWMouseAdapter());
        find.addMouseListener(new FindMouseAdapter());       
        
        // Leaves the pane with no tabs, so the indexes of the callers' addTab calls begin at 0.
        tabPane.removeAll();        
       
    }
    
    /**
     * Adding a component that already has this parent removes it first, so these calls only move
     * www and container, the latter from y 170 up to y 103. Background is added last so it stays
     * at the bottom of the z-order and is painted under the others. The frame is then sized to the
     * image plus 25 pixels in height.
     */
    private void setBackgroundImageSkinny(){
        
        background.setIcon(skinnyBackground);
        background.setPreferredSize(new Dimension(skinnyBackground.getIconWidth(),skinnyBackground.getIconHeight()));
        mainPanel.setLayout(new AbsoluteLayout());
        mainPanel.setPreferredSize(background.getPreferredSize());
        
        mainPanel.add(www, new AbsoluteConstraints(832,13,-1,-1));
        mainPanel.add(container, new AbsoluteConstraints(30,103,-1,-1));
        mainPanel.add(background, new AbsoluteConstraints(0,0,-1,-1));
        
        setPreferredSize(new Dimension((int)background.getPreferredSize().getWidth(),  (int)(background.getPreferredSize().getHeight()+25)));
        setSize(getPreferredSize());
      
    }
        
    public void addTab(String s, JPanel p){
        tabPane.add(s,p);       
    }
    
    /**
     * Same as the two-argument form, but the tab also shows the given icon.
     */
    public void addTab(String s, JPanel p, ImageIcon i){
        tabPane.addTab(s,i,p);
    } 
    
    /**
     * Selects the tab so its bounds can be read, puts a centred "-" label over it in the
     * container, then selects tab 0 again. Both selections fire the change listener, so
     * lastSelectedTab ends up as 0. The label width is the distance between tabs 0 and 1 minus 6:
     * with tab 0 at x 2 and tab 1 at x 120, the width is 112. At least two tabs must exist, or
     * getBoundsAt(1) throws IndexOutOfBoundsException.
     */
    public void addTabLabel(int tab){
        
        tabPane.setSelectedIndex(tab);
    
        JLabel j = new JLabel(){
            public void paintComponent(Graphics g) {
                      Graphics2D g2 = (Graphics2D) g;
                      // Antialiasing is turned on before the normal paint so the label text is
                      // drawn smoothed.
                      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                      super.paintComponent(g);
                   }
        };
        
        j.setText("-");
        j.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // These three settings keep the overlay from taking keyboard focus or running input
        // verification.
        j.setFocusable(false);
        j.setRequestFocusEnabled(false);
        j.setVerifyInputWhenFocusTarget(false);  
     
        Rectangle r = tabPane.getBoundsAt(tab);     
        // The tab bounds are relative to tabPane, which sits at (21,19) in container, so adding 25
        // and 22 places the label 4 pixels right of and 3 pixels below the tab's corner. Index 0
        // puts it first in the z-order, above the tab pane.
        container.add(j, new AbsoluteConstraints(r.x+25,r.y+22,((tabPane.getBoundsAt(1)).x-(tabPane.getBoundsAt(0)).x)-6,21), 0);
        tabLabels.add(j);  
        tabPane.setSelectedIndex(0);
        
    }

    public void setTabText(int tab, String text){
      // tab is the label's position in tabLabels, which matches the tab index only if labels were
      // added for tabs 0, 1, 2 and so on in that order.
      tabLabels.get(tab).setText(text);
    }
    
    public int getCurTab(){
        // JTabbedPane returns -1 when no tab is selected, for example while the pane is empty.
        return tabPane.getSelectedIndex();
    }
    
   
    public int getLastTab(){
        return lastSelectedTab;
    }

    public void setLastTab(int tabIndex){
        this.lastSelectedTab = tabIndex;      
    }
    

    /**
     * Replaces the previous message; error chooses red text and any other call chooses green.
     */
    public void setMessageLabel(String msg, boolean error){        
        curMessageLabel.setText(msg);
        if (error) {
            curMessageLabel.setForeground(java.awt.Color.RED);  
        } else {
            curMessageLabel.setForeground(java.awt.Color.GREEN);  
        }
    }
        
    public void setHourGlassCursor(){
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        this.getContentPane().setCursor(hourglassCursor);
        // Counts nested busy periods so that overlapping operations keep the wait cursor until the
        // last one ends.
        cursorCount++;
    }

    /**
     * Restores the cursor only when the count drops below 1. For example, after two hourglass
     * calls the first normal call leaves 1 and changes nothing, and the second reaches 0 and
     * restores. The count is reset to 0 so extra calls cannot make it negative.
     */
    public void setNormalCursor(){
        cursorCount--;
        if (cursorCount < 1){
            Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            this.getContentPane().setCursor(normalCursor);
            this.getContentPane().setCursor(null);
            this.setCursor(normalCursor);
            this.setCursor(null);
            this.validate();
            this.repaint();
            cursorCount = 0;
        }
    }

    /**
     * Shows the down image while pressed and opens url on release, but only if the pointer is
     * still over the button.
     */
    class WWWMouseAdapter extends MouseAdapter{  

        public void mousePressed(MouseEvent e){
            www.setIcon(www_down);
        }  
        
        public void mouseReleased(MouseEvent e){

            // wwwButtonFocus is cleared by mouseExited, so releasing outside the button leaves the
            // down image until the pointer enters again.
            if (wwwButtonFocus){
                www.setIcon(www_over);        
                BrowserLaunch.openURL(url);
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
    
    private void showConnectionDialog(){ 
        // Centres the dialog horizontally on the frame, 100 pixels below its top. For example, a
        // frame at x 100 with width 1048 and a dialog 400 wide gives x = 100 + 524 - 200 = 424.
        connectionDialog.setLocation(this.getX()+(this.getSize().width/2)-(connectionDialog.getSize().width/2), this.getY()+100);
        connectionDialog.setVisible(true);        
    }

    /**
     * Works like the www handler, but a release inside the button opens the connection dialog.
     */
    class FindMouseAdapter extends MouseAdapter{  

        public void mousePressed(MouseEvent e){
            find.setIcon(find_down);
        }  
        
        public void mouseReleased(MouseEvent e){

            if (findButtonFocus){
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
    
    //GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc=" UI Tools Generated Code ">
    private void initComponents() {
        
        
        mainPanel = new javax.swing.JPanel();
        www = new javax.swing.JLabel();
        container = new javax.swing.JPanel();
        tabPane = new javax.swing.JTabbedPane();
        labels = new javax.swing.JPanel();
        status = new javax.swing.JPanel();
        
        
        messageLabel = new javax.swing.JLabel(){
                            public void paintComponent(Graphics g) {
                                      Graphics2D g2 = (Graphics2D) g;
                                      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                      super.paintComponent(g);
                                   }
        };
        
        jSeparator1 = new javax.swing.JSeparator();
        
        
        curMessageLabel = new javax.swing.JLabel(){
                                    public void paintComponent(Graphics g) {
                                              Graphics2D g2 = (Graphics2D) g;
                                              g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                              super.paintComponent(g);
                                           }
        };
        
        project = new javax.swing.JPanel();
        jSeparator2 = new javax.swing.JSeparator();
        find = new javax.swing.JLabel();
        background = new javax.swing.JLabel();

        // The window close control has no default effect on this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Studio Console Works || ");
        setBackground(new java.awt.Color(0, 0, 0));
        setResizable(false);
        mainPanel.setBackground(new java.awt.Color(191, 191, 190));
        // Default size of the layout; setBackgroundImageSkinny replaces it with the size of the
        // skinny image.
        mainPanel.setPreferredSize(new java.awt.Dimension(1048, 788));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        www.setIcon(new javax.swing.ImageIcon(getClass().getResource("/www_off.png")));
        mainPanel.add(www, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 13, -1, -1));

        container.setOpaque(false);
        container.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabPane.setBackground(new java.awt.Color(192, 192, 192));
        tabPane.setFocusable(false);
        // Keeps lastSelectedTab equal to the current selection, including the selections made
        // inside addTabLabel.
        tabPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabPaneStateChanged(evt);
            }
        });

        // addTabLabel computes its label positions from these fixed coordinates.
        container.add(tabPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 19, 948, 515));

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

        statusLayout.linkSize(new java.awt.Component[] {curMessageLabel, messageLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

        project.setOpaque(false);
        jSeparator2.setForeground(new java.awt.Color(0, 0, 0));
        org.jdesktop.layout.GroupLayout projectLayout = new org.jdesktop.layout.GroupLayout(project);
        project.setLayout(projectLayout);
        projectLayout.setHorizontalGroup(
            projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );
        projectLayout.setVerticalGroup(
            projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(projectLayout.createSequentialGroup()
                .add(19, 19, 19)
                .add(jSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(19, 19, 19))
        );
        org.jdesktop.layout.GroupLayout labelsLayout = new org.jdesktop.layout.GroupLayout(labels);
        labels.setLayout(labelsLayout);
        labelsLayout.setHorizontalGroup(
            labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(status, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(30, 30, 30)
                .add(project, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(732, 732, 732))
        );
        labelsLayout.setVerticalGroup(
            labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(labelsLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(labelsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(status, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(project, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(42, 42, 42))
        );
        // The status and project panels sit below the tab pane at y 572 in container; the Find
        // button is placed beside them at x 0.
        container.add(labels, new org.netbeans.lib.awtextra.AbsoluteConstraints(75, 572, 810, 80));

        find.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Find_off.png")));
        find.setToolTipText("Find");
        container.add(find, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 577, -1, -1));

        mainPanel.add(container, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        background.setBackground(new java.awt.Color(220, 220, 220));
        background.setIcon(new javax.swing.ImageIcon(getClass().getResource("/" + product + "_bgImage.png")));
        // A press on the background records the start point, and the drag listener below moves the
        // frame by the pointer's movement.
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

        // Added after the other children so it lies at the bottom of the z-order.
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
        // Sizes the frame to the preferred sizes set above.
        pack();
    }// </editor-fold>
    //GEN-END:initComponents

    private void backgroundMousePressed(java.awt.event.MouseEvent evt) {
        lastMousePoint = evt.getPoint();
    }

    /**
     * The event point is relative to the background, which moves with the window. For example,
     * pressing at (50,40) and dragging to (60,45) moves the window by (10,5), after which the
     * pointer is again at (50,40) relative to the background. newPoint works out to
     * lastMousePoint, so the press point is kept as the reference.
     */
    private void backgroundMouseDragged(java.awt.event.MouseEvent evt) {
        Point newMousePoint = evt.getPoint();
        int xDif = newMousePoint.x - lastMousePoint.x;
        int yDif = newMousePoint.y - lastMousePoint.y;
        Point newPoint = new Point(newMousePoint.x - xDif, newMousePoint.y - yDif);

        // A zero movement skips setLocation.
        if(xDif != 0 || yDif != 0){
            this.setLocation(this.getLocation().x + xDif, this.getLocation().y + yDif);
        }
        lastMousePoint = newPoint;

    }

    private void tabPaneStateChanged(javax.swing.event.ChangeEvent evt) {
        setLastTab(getCurTab());
    }

}
