package com.tellatra.remote.nucleus;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.dialogs.ConnectionDialog;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Main window of the Nucleus remote: the tab pane, the status line, the Find control that opens
 * the connection dialog and the www link.
 */
public class NucleusRemoteForm extends javax.swing.JFrame
{

    private Remote remote;

    ConnectionDialog connectionDialog;

    private static int cursorCount;

    private Point lastMousePoint;

    private boolean findButtonFocus = false;
    private boolean wwwButtonFocus = false;

    private Toolkit toolkit = Toolkit.getDefaultToolkit();

    //Buttons
    private ImageIcon find_off = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_off.png")));
    private ImageIcon find_over = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_over.png")));
    private ImageIcon find_down = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_down.png")));
    private ImageIcon www_off = new ImageIcon(toolkit.getImage(getClass().getResource("/www_off.png")));
    private ImageIcon www_over = new ImageIcon(toolkit.getImage(getClass().getResource("/www_over.png")));
    private ImageIcon www_down = new ImageIcon(toolkit.getImage(getClass().getResource("/www_down.png")));

    private ImageIcon skinnyBackground = new ImageIcon(toolkit.getImage(getClass().getResource("/Nucleus_skinnyBgImage.png")));

    private javax.swing.JLabel background;
    private javax.swing.JPanel container;
    private javax.swing.JLabel curMessageLabel;
    private javax.swing.JLabel find;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JTabbedPane tabPane;
    private javax.swing.JLabel www;

    /** Creates new form NucleusRemoteForm */
    public NucleusRemoteForm(Remote remote, ConnectionManager connectionManager) {

        this.remote = remote;
        connectionDialog = new ConnectionDialog(this, true, connectionManager);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Nucleus_knob_logo_32.png")));
        initComponents();

        // Screens 850 pixels high or less get the smaller background image.
        if ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() <= 850){
            setBackgroundImageSkinny();
        }

        www.addMouseListener(new WWWMouseAdapter());
        find.addMouseListener(new FindMouseAdapter());
    }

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

    public void addTab(String s, JPanel p, ImageIcon i){
        tabPane.addTab(s,i,p);
    }

    /**
     * error selects red text, otherwise green.
     */
    public void setMessageLabel(String msg, boolean error){
        curMessageLabel.setText(msg);
        curMessageLabel.setForeground(error ? java.awt.Color.RED : java.awt.Color.GREEN);
    }

    /**
     * Each call must be paired with one setNormalCursor.
     */
    public void setHourGlassCursor(){
        this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        cursorCount++;
    }

    public void setNormalCursor(){
        cursorCount--;
        if (cursorCount < 1){
            this.getContentPane().setCursor(null);
            this.setCursor(null);
            this.validate();
            this.repaint();
            cursorCount = 0;
        }
    }

    class WWWMouseAdapter extends MouseAdapter{

        public void mousePressed(MouseEvent e){
            www.setIcon(www_down);
        }

        public void mouseReleased(MouseEvent e){
            if (wwwButtonFocus){
                www.setIcon(www_over);
                BrowserLaunch.openURL("http://www.maker.example");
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
        connectionDialog.setLocation(this.getX()+(this.getSize().width/2)-(connectionDialog.getSize().width/2), this.getY()+100);
        connectionDialog.setVisible(true);
    }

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

    private JLabel smoothLabel(){
        return new JLabel(){
            public void paintComponent(Graphics g) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
    }

    private void initComponents() {

        mainPanel = new JPanel();
        www = new JLabel();
        container = new JPanel();
        tabPane = new javax.swing.JTabbedPane();
        messageLabel = smoothLabel();
        jSeparator1 = new javax.swing.JSeparator();
        curMessageLabel = smoothLabel();
        find = new JLabel();
        background = new JLabel();

        // NucleusRemote ends the process itself when the window is closed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Console Remote || ");
        setBackground(new java.awt.Color(0, 0, 0));
        setResizable(false);
        mainPanel.setBackground(new java.awt.Color(191, 191, 190));
        mainPanel.setPreferredSize(new Dimension(1048, 788));
        mainPanel.setLayout(new AbsoluteLayout());

        www.setIcon(www_off);
        mainPanel.add(www, new AbsoluteConstraints(832, 13, -1, -1));

        container.setOpaque(false);
        container.setLayout(new AbsoluteLayout());

        tabPane.setBackground(new java.awt.Color(192, 192, 192));
        tabPane.setFocusable(false);
        container.add(tabPane, new AbsoluteConstraints(21, 19, 948, 515));

        messageLabel.setFont(new java.awt.Font("Tahoma", 3, 13));
        messageLabel.setForeground(new java.awt.Color(224, 224, 224));
        messageLabel.setText("Status:");
        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
        curMessageLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
        curMessageLabel.setForeground(new java.awt.Color(255, 255, 255));
        container.add(messageLabel, new AbsoluteConstraints(75, 572, 400, 14));
        container.add(jSeparator1, new AbsoluteConstraints(75, 589, 400, 2));
        container.add(curMessageLabel, new AbsoluteConstraints(75, 594, 810, 14));

        find.setIcon(find_off);
        find.setToolTipText("Find");
        container.add(find, new AbsoluteConstraints(0, 577, -1, -1));

        mainPanel.add(container, new AbsoluteConstraints(30, 170, -1, -1));

        background.setBackground(new java.awt.Color(220, 220, 220));
        background.setIcon(new ImageIcon(getClass().getResource("/Nucleus_bgImage.png")));
        background.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                lastMousePoint = evt.getPoint();
            }
        });
        background.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                // The background acts as a drag handle for the window.
                Point p = evt.getPoint();
                setLocation(getLocation().x + p.x - lastMousePoint.x, getLocation().y + p.y - lastMousePoint.y);
            }
        });
        // Added last so it is painted beneath the other children.
        mainPanel.add(background, new AbsoluteConstraints(0, 0, -1, -1));

        getContentPane().add(mainPanel);
        pack();
    }

}
