/*
 * Builds the main remote-control window: a non-resizable frame whose background image holds a
 * tabbed pane, status, project, title and disk readouts, a find button, a web button and an
 * indicator light. The constructor lays everything out in initComponents, switches to a shorter
 * background on screens 850 pixels tall or less, attaches the rollover handlers and then empties
 * the tab pane, so callers supply every tab through addTab and update the readouts through the
 * setter methods. The find button opens a connection dialog built on the stored connection
 * manager. A static counter shared by every instance reference-counts the busy cursor, so each
 * hourglass call needs a matching normal call. Pressing and dragging on the background moves the
 * window.
 */
package com.tellatra.remote.matrix;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.dialogs.ConnectionDialog;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class MatrixRemoteForm extends javax.swing.JFrame {
 @SuppressWarnings("unused")
 private Remote remote;
 /**
  * Passed unchanged to each ConnectionDialog that the find button opens.
  */
 private ConnectionManager connectionManager;
 
 /**
  * Updated by the tab pane's change listener; it can also be set directly through setLastTab.
  */
 private int lastSelectedTab;
 /**
  * Static, so it is shared by every instance of this form; it counts outstanding
  * setHourGlassCursor calls that have not yet been balanced by setNormalCursor.
  */
 private static int cursorCount;
 
 /**
  * Press point relative to the background label; backgroundMouseDragged reads it, so a drag needs
  * a prior press to set it.
  */
 private Point lastMousePoint;
 
 /**
  * Rollover flags: set on mouse enter and cleared on exit, so a release only acts when the pointer
  * is still over the button.
  */
 private boolean findButtonFocus = false;
 private boolean wwwButtonFocus = false;
 
 private Toolkit toolkit = Toolkit.getDefaultToolkit();
 /**
  * Each button has three icon states (off, over, down), loaded once from the classpath when the
  * form is constructed and swapped by the mouse adapters.
  */
 private ImageIcon find_off = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_off.png")));
 private ImageIcon find_over = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_over.png")));
 private ImageIcon find_down = new ImageIcon(toolkit.getImage(getClass().getResource("/Find_down.png")));
 private ImageIcon www_off = new ImageIcon(toolkit.getImage(getClass().getResource("/www_off.png")));
 private ImageIcon www_over = new ImageIcon(toolkit.getImage(getClass().getResource("/www_over.png")));
 private ImageIcon www_down = new ImageIcon(toolkit.getImage(getClass().getResource("/www_down.png")));

 /**
  * Shorter background used only when setBackgroundImageSkinny runs on small screens.
  */
 private ImageIcon skinnyBackground = new ImageIcon(toolkit.getImage(getClass().getResource("/Matrix_skinnyBgImage.png")));
 
 /**
  * Indicator icons swapped by setTROn; the off icon is the same resource that initComponents gives
  * trLabel at start.
  */
 private ImageIcon trOnLight = new ImageIcon(toolkit.getImage(getClass().getResource("/TR_On.png")));
 private ImageIcon trOffLight = new ImageIcon(toolkit.getImage(getClass().getResource("/TR_Off_V2.png")));
 
 /** Creates new form MatrixRemoteForm */
 public MatrixRemoteForm(Remote remote, ConnectionManager connectionManager) {
  this.remote = remote;
  this.connectionManager = connectionManager;
  // Window icon is set before initComponents builds and packs the frame.
  setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Matrix_knob_logo_128_V2.png")));
  initComponents();
  
  // Chooses the layout by screen height: on a 1366x768 screen, 768 is at most 850 and the skinny
  // background is used; on a 1920x1080 screen the default layout from initComponents is kept.
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  if(screenSize.height <= 850) setBackgroundImageSkinny();
  
  // The rollover adapters need www and find to exist, so they are attached only after
  // initComponents.
  www.addMouseListener(new WWWMouseAdapter());

  find.addMouseListener(new FindMouseAdapter());
      
  tabPane.removeAll(); // remove all tabs
 }
 
 /**
  * True shows the on light and false the off light; no other state changes.
  */
 public void setTROn(boolean on) {
  if(on) trLabel.setIcon(trOnLight);
  else trLabel.setIcon(trOffLight);
 }
 
 /**
  * Rebuilds mainPanel around the shorter background image and resizes the frame to fit it.
  */
 private void setBackgroundImageSkinny() {
  background.setIcon(skinnyBackground);

  background.setPreferredSize(new Dimension(skinnyBackground.getIconWidth(), skinnyBackground.getIconHeight()));
  // A new AbsoluteLayout holds none of the earlier constraints, so each component added below gets
  // its position in the new layout; container moves up from y 170 to y 103.
  mainPanel.setLayout(new AbsoluteLayout());
  mainPanel.setPreferredSize(background.getPreferredSize());
  mainPanel.add(www, new AbsoluteConstraints(832, 13, -1, -1));
  mainPanel.add(container, new AbsoluteConstraints(30, 103, -1, -1));
  // Background is added last so it has the highest index in mainPanel, and Swing paints it beneath
  // the web button and the container.
  mainPanel.add(background, new AbsoluteConstraints(0, 0, -1, -1));
  
  // Frame is the background size plus 25 pixels of height; a 1048x700 image, for example, gives a
  // 1048x725 frame, which setSize then applies directly.
  setPreferredSize(new Dimension((int)(background.getPreferredSize().getWidth()), (int)(background.getPreferredSize().getHeight() + 25)));
  setSize(getPreferredSize());
 }
 
 /**
  * Adds a tab titled name with no icon; with the icon variant below, both are the only ways tabs
  * enter the pane after the constructor empties it.
  */
 public void addTab(String name, JPanel panel) {
  tabPane.add(name, panel);
 }
 
 public void addTab(String name, JPanel panel, ImageIcon icon) {
  tabPane.addTab(name, icon, panel);
 }
 
 /**
  * Returns the selected index from JTabbedPane, which is -1 when the pane has no tabs.
  */
 public int getCurTab() {
  return tabPane.getSelectedIndex();
 }
 
 /**
  * After each tab change this equals getCurTab; the two differ only if setLastTab has been called
  * since the last change.
  */
 public int getLastTab() {
  return lastSelectedTab;
 }
 
 public void setLastTab(int tabIndex) {
  lastSelectedTab = tabIndex;
 }
 
 /**
  * Error messages show in red and all others in green, replacing the white foreground set in
  * initComponents.
  */
 public void setMessageLabel(String msg, boolean error) {
  curMessageLabel.setText(msg);
  if(error) curMessageLabel.setForeground(Color.RED);
  else curMessageLabel.setForeground(Color.GREEN);
 }
 
 /**
  * Sets both the caption and the value, so callers can relabel the readout as well as fill it.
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
  * Same colour rule as setMessageLabel: red when error is true, otherwise green.
  */
 public void setDiskFree(String free, boolean error) {
  diskFree.setText(free);
  if(error) diskFree.setForeground(Color.RED);
  else diskFree.setForeground(Color.GREEN);
 }
 
 /**
  * Each call raises the shared count, so nested busy periods keep the hourglass until every one
  * has ended.
  */
 public void setHourGlassCursor() {
  Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
  getContentPane().setCursor(hourglassCursor);  
  cursorCount++;
 }

 /**
  * The cursor is restored only when the count drops below 1; with two hourglass calls the first
  * normal call leaves the count at 1 and the hourglass showing, and the second restores the
  * cursor.
  */
 public void setNormalCursor() {
  cursorCount--;  
  if(cursorCount < 1) {
   Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
   getContentPane().setCursor(normalCursor);  
   // Clearing the cursor after setting the default makes the content pane and the frame inherit
   // from their parents instead of holding a fixed cursor.
   getContentPane().setCursor(null);
   setCursor(normalCursor);
   setCursor(null);
   validate();
   repaint();
   // Resetting to 0 keeps extra setNormalCursor calls from driving the count negative, which would
   // otherwise leave later hourglass calls below the threshold.
   cursorCount = 0;
  }
 }
 
 class WWWMouseAdapter extends MouseAdapter {
  /**
   * Shows the pressed icon at once, whether or not the release will later act.
   */
  public void mousePressed(MouseEvent e) {
   www.setIcon(www_down);
  }

  public void mouseReleased(MouseEvent e) {
   // Releasing after dragging off the button does nothing, because mouseExited has already cleared
   // the flag; releasing over it restores the hover icon and opens the fixed web address through
   // BrowserLaunch.
   if(wwwButtonFocus) {
    www.setIcon(www_over);
    BrowserLaunch.openURL("http://www.console-maker.example");
   }
  }

  public void mouseEntered(MouseEvent e) {
   wwwButtonFocus = true;
   www.setIcon(www_over);
  }

  public void mouseExited(MouseEvent e) {
   wwwButtonFocus = false;
   www.setIcon(www_off);
  }
 }
 
 /**
  * Centres the dialog horizontally on the frame, 100 pixels below its top edge.
  */
 private void showConnectionDialog() {
  ConnectionDialog connectionDialog = new ConnectionDialog(this, true, connectionManager);
  // With the frame at x 200 and 1048 wide and a dialog 400 wide, the dialog lands at x 200 + 524 -
  // 200 = 524.
  connectionDialog.setLocation(getX() + getSize().width / 2 - connectionDialog.getSize().width / 2, getY() + 100);
  connectionDialog.setVisible(true);
 }
 
 class FindMouseAdapter extends MouseAdapter {
  public void mousePressed(MouseEvent e) {
   find.setIcon(find_down);
  }

  /**
   * Same press-and-release rule as the web button: the dialog opens only if the pointer is still
   * over the find label on release.
   */
  public void mouseReleased(MouseEvent e) {
    if(findButtonFocus) {
        find.setIcon(find_over);
        showConnectionDialog();
    }
  }
  
  public void mouseEntered(MouseEvent e) {
   findButtonFocus = true;
   find.setIcon(find_over);
  }

  public void mouseExited(MouseEvent e) {
   findButtonFocus = false;
   find.setIcon(find_off);
  }
 }
 
 /** This method is called from within the constructor to
  * initialize the form.
  */
 private void initComponents() {
  mainPanel = new javax.swing.JPanel();
  www = new javax.swing.JLabel();
  container = new javax.swing.JPanel();
  tabPane = new javax.swing.JTabbedPane();
  disk = new javax.swing.JPanel();
  // The chained assignment leaves diskLabel holding this label; titleLabel is given its own label
  // further down, so the disk readout and the title readout end up as separate components.
  diskLabel = titleLabel = new javax.swing.JLabel() {
   // Each readout label turns on anti-aliasing on the Graphics it is given before JLabel paints
   // its text.
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  jSeparator4 = new javax.swing.JSeparator();
  // Same pattern as above: diskFree keeps this label and curTitleLabel is reassigned later.
  diskFree = curTitleLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  labels = new javax.swing.JPanel();
  status = new javax.swing.JPanel();
  messageLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  jSeparator1 = new javax.swing.JSeparator();
  curMessageLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  project = new javax.swing.JPanel();
  projLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  jSeparator2 = new javax.swing.JSeparator();
  curProjLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  title = new javax.swing.JPanel();
  titleLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  jSeparator3 = new javax.swing.JSeparator();
  curTitleLabel = new javax.swing.JLabel() {
   public void paintComponent(java.awt.Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
   }
  };
  find = new javax.swing.JLabel();
  trLabel = new javax.swing.JLabel();
  background = new javax.swing.JLabel();

  // Clicking the window's close control neither hides nor disposes the frame by itself.
  setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
  setTitle("Console Remote || ");
  setBackground(new java.awt.Color(0, 0, 0));
  setResizable(false);
  mainPanel.setBackground(new java.awt.Color(191, 191, 190));
  // Default size of the full layout; setBackgroundImageSkinny replaces it with the short image's
  // size on small screens.
  mainPanel.setPreferredSize(new java.awt.Dimension(1048, 788));
  mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

  www.setIcon(new javax.swing.ImageIcon(getClass().getResource("/www_off.png")));
  mainPanel.add(www, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 13, -1, -1));

  container.setOpaque(false);
  container.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

  tabPane.setBackground(new java.awt.Color(192, 192, 192));
  tabPane.setFocusable(false);
  // Every selection change is copied into lastSelectedTab through tabPaneStateChanged.
  tabPane.addChangeListener(new javax.swing.event.ChangeListener() {
   public void stateChanged(javax.swing.event.ChangeEvent evt) {
    tabPaneStateChanged(evt);
   }
  });

  // The tab area sits 21,19 inside container and is fixed at 948x515 pixels.
  container.add(tabPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(21, 19, 948, 515));

  disk.setOpaque(false);
  disk.setPreferredSize(new java.awt.Dimension(100, 40));
  disk.setRequestFocusEnabled(false);
  diskLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD | java.awt.Font.ITALIC, 13));
  diskLabel.setForeground(new java.awt.Color(224, 224, 224));
  diskLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  diskLabel.setText("Disk:");
  diskLabel.setToolTipText("Free space on console disk");
  jSeparator4.setForeground(new java.awt.Color(0, 0, 0));
  diskFree.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
  diskFree.setForeground(new java.awt.Color(254, 252, 252));
  org.jdesktop.layout.GroupLayout diskLayout = new org.jdesktop.layout.GroupLayout(disk);
  disk.setLayout(diskLayout);
  // diskFree prefers 70 pixels of width and may grow, while diskLabel and the separator share a
  // column that is only as wide as they need.
  diskLayout.setHorizontalGroup(
   diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(diskLayout.createSequentialGroup()
    .add(diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
     .add(diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
      .add(org.jdesktop.layout.GroupLayout.LEADING, jSeparator4)
      .add(org.jdesktop.layout.GroupLayout.LEADING, diskLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
     .add(diskFree, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
    .addContainerGap())
  );
  diskLayout.setVerticalGroup(
   diskLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(diskLayout.createSequentialGroup()
    .add(diskLabel)
    .add(3, 3, 3)
    .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
    .add(3, 3, 3)
    .add(diskFree, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 16, Short.MAX_VALUE))
  );
  // The disk readout is fixed at 80 pixels wide at 860,571 in container, so longer free-space text
  // is limited to that width.
  container.add(disk, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 571, 80, -1));

  labels.setOpaque(false);
  status.setOpaque(false);
  messageLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD | java.awt.Font.ITALIC, 13));
  messageLabel.setForeground(new java.awt.Color(224, 224, 224));
  messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  messageLabel.setText("Status:");
  jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
  curMessageLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
  curMessageLabel.setForeground(new java.awt.Color(255, 255, 255));
  org.jdesktop.layout.GroupLayout statusLayout = new org.jdesktop.layout.GroupLayout(status);
  status.setLayout(statusLayout);
  // Caption, separator and value are stacked in one column and stretch to the same width.
  statusLayout.setHorizontalGroup(
   statusLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(curMessageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .add(jSeparator1)
   .add(messageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
  );
  // The caption sits above the value, with 3-pixel gaps around the separator between them; the
  // value prefers 14 pixels of height.
  statusLayout.setVerticalGroup(
   statusLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(statusLayout.createSequentialGroup()
    .add(messageLabel)
    .add(3, 3, 3)
    .add(jSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
    .add(3, 3, 3)
    .add(curMessageLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
  );
  // Linking the vertical size gives caption and value the same height, the larger of the two.
  statusLayout.linkSize(new java.awt.Component[] {curMessageLabel, messageLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

  project.setOpaque(false);
  projLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD | java.awt.Font.ITALIC, 13));
  projLabel.setForeground(new java.awt.Color(224, 224, 224));
  projLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  projLabel.setText("Project:");
  jSeparator2.setForeground(new java.awt.Color(0, 0, 0));
  curProjLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
  curProjLabel.setForeground(new java.awt.Color(254, 252, 252));
  org.jdesktop.layout.GroupLayout projectLayout = new org.jdesktop.layout.GroupLayout(project);
  project.setLayout(projectLayout);
  projectLayout.setHorizontalGroup(
   projectLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(curProjLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .add(jSeparator2)
   .add(projLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
  // Same caption and value height link as the status block, here for the project readout.
  projectLayout.linkSize(new java.awt.Component[] {curProjLabel, projLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

  title.setOpaque(false);
  titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD | java.awt.Font.ITALIC, 13));
  titleLabel.setForeground(new java.awt.Color(224, 224, 224));
  titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
  titleLabel.setText("Title:");
  jSeparator3.setForeground(new java.awt.Color(0, 0, 0));
  curTitleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
  curTitleLabel.setForeground(new java.awt.Color(254, 252, 252));
  org.jdesktop.layout.GroupLayout titleLayout = new org.jdesktop.layout.GroupLayout(title);
  title.setLayout(titleLayout);
  titleLayout.setHorizontalGroup(
   titleLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
   .add(curTitleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   .add(jSeparator3)
   .add(titleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
  // Same link for the title readout; its value's preferred height of 11 is raised to match the
  // caption.
  titleLayout.linkSize(new java.awt.Component[] {curTitleLabel, titleLabel}, org.jdesktop.layout.GroupLayout.VERTICAL);

  org.jdesktop.layout.GroupLayout labelsLayout = new org.jdesktop.layout.GroupLayout(labels);
  labels.setLayout(labelsLayout);
  // Of the 810 pixels that AbsoluteConstraints give labels, the two 30-pixel gaps and the trailing
  // 618-pixel gap take 678, leaving 132 for the status, project and title panels when laid out at
  // that width.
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
  // All three blocks share one row at preferred height, followed by a fixed 42-pixel gap below.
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
  container.add(labels, new org.netbeans.lib.awtextra.AbsoluteConstraints(75, 572, 810, 80));

  find.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Find_off.png")));
  find.setToolTipText("Find Consoles");
  // The find button sits at the left edge of container, level with the readouts.
  container.add(find, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 577, -1, -1));

  mainPanel.add(container, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

  trLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/TR_Off_V2.png")));
  // Placed directly in mainPanel at 975,747, not inside container, so the skinny layout does not
  // move it.
  mainPanel.add(trLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(975, 747, -1, -1));

  background.setBackground(new java.awt.Color(220, 220, 220));
  background.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/MatrixV2-Background.png")));
  // Press and drag listeners on the background let the user move the window by dragging any bare
  // part of it.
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

  // Added last so it lies under every other child of mainPanel.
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
  // Sizes the frame to mainPanel's preferred size, 1048x788 by default.
  pack();
 }

 private void backgroundMousePressed(java.awt.event.MouseEvent evt) {
  // Stored in background coordinates; every later drag step measures its difference from this
  // point.
  lastMousePoint = evt.getPoint();
 }

 // drags the undecorated frame by moving it with the mouse
 private void backgroundMouseDragged(java.awt.event.MouseEvent evt) {
  // The frame moves by the pointer's offset from the press point, so the press point itself stays
  // the anchor.
  Point newMousePoint = evt.getPoint();
  int xDif = newMousePoint.x - lastMousePoint.x;
  int yDif = newMousePoint.y - lastMousePoint.y;
  // newPoint works out equal to lastMousePoint: pressed at 10,10 and dragged to 15,12 gives
  // differences 5 and 2, the frame moves by 5,2, and newPoint is again 10,10.
  Point newPoint = new Point(newMousePoint.x - xDif,
                             newMousePoint.y - yDif);
  // A zero difference skips setLocation, so events that do not change the offset do not move the
  // frame.
  if (xDif != 0 || yDif != 0)
   setLocation(getLocation().x + xDif, getLocation().y + yDif);
  
  lastMousePoint = newPoint;
 }
 
 private void tabPaneStateChanged(javax.swing.event.ChangeEvent evt) {
  // Copies the new selection into lastSelectedTab.
  setLastTab(getCurTab());
 }

 // Variables declaration
 private javax.swing.JLabel background;
 /**
  * Transparent panel holding the tabs, readouts and find button; setBackgroundImageSkinny moves it
  * as one unit.
  */
 private javax.swing.JPanel container;
 private javax.swing.JLabel curMessageLabel;
 private javax.swing.JLabel curProjLabel;
 private javax.swing.JLabel curTitleLabel;
 private javax.swing.JPanel disk;
 /**
  * Text colour is set by setDiskFree: red on error, otherwise green.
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
 /**
  * Empty after construction; tabs arrive only through addTab.
  */
 private javax.swing.JTabbedPane tabPane;
 private javax.swing.JPanel title;
 private javax.swing.JLabel titleLabel;
 private javax.swing.JLabel trLabel;
 private javax.swing.JLabel www;
 // End of variables declaration
}
