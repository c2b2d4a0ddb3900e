/*
 * Shows a list of TRFileId setups beside a column of buttons and a right-click menu, and turns
 * each user action into a call on a TRHandler or a FileHandler. setListAndPath fills the list and
 * records the directory path. Rename and delete actions build file paths from that path and each
 * entry's name and extension. setupPanel(true) calls trHandler straight away, so setTrHandler has
 * to be called before the panel is enabled. The trEnabled flag is changed only by updateTRButtons,
 * and the mode button asks the handler for the opposite of that flag.
 */
package com.tellatra.remote.common.panels;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.CopySwapTR;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.dialogs.SetTRChan;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.TRHandler;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

/**
 * Panel to display Total Recall file list
 */
public class TRPanel
        extends JPanel {

    /**
     * Owning remote: passed to the copy/swap and channel dialogs, and told to reset its TR buttons
     * when the panel is disabled.
     */
    Remote remote = null;

    /**
     * Screen coordinates of the last right-click, from the point inside the list plus the list's
     * screen origin; the rename menu item opens its dialog here.
     */
    private int popupTreeX = 0;
    private int popupTreeY = 0;

    /**
     * Row under the mouse at the last press or release over a list row, set even when the event is
     * not a popup trigger; null until the first such event.
     */
    private TRFileId listPopupTRFileId = null;  // needed for info in popups
    /**
     * Directory given to setListAndPath; every rename and delete builds "path/name+extension" from
     * it, including the toolbar buttons and not only the popup.
     */
    private String listPopupFilePath = null;  // needed for info in popups

    private Frame parentFrame = null;

    /**
     * Dereferenced without a null check by setupPanel(true) and by every TR button, so it has to
     * be set before the panel is used.
     */
    private TRHandler trHandler;
    private FileHandler fileHandler;

    /**
     * Backing data for the list: setListAndPath replaces or extends it, setupPanel(false) empties
     * it.
     */
    private Vector<TRFileId> trFileIds = new Vector<TRFileId>();

    /**
     * Foreground colours for the take and select snap buttons, swapped by setupPanel: black when
     * enabled, light grey when disabled.
     */
    private Color enabledText = new Color(0, 0, 0);
    private Color disabledText = new Color(180, 180, 180);

    /**
     * Set only from outside through setSelectedTRIndex; read by focusTRList to scroll that row
     * into view.
     */
    int selectedTRIndex = 0;

    /**
     * Last TR state passed to updateTRButtons; the mode button requests !trEnabled, so this must
     * follow the device for the toggle to go the right way.
     */
    private boolean trEnabled = false;

    /**
     * Mirrors the last setupPanel argument; a double-click selects a snap only while this is true.
     */
    private boolean panelEnabled = false;

    /**
     * When false, doPopup does nothing, so neither the rename/delete popup nor the popup row
     * tracking happens.
     */
    private boolean rightClickOptions;

    /**
     * Holds the status strip and the six TR buttons; the constructor's AllControls flag shows or
     * hides it as a block.
     */
    private JPanel additionalPanel;
    private JToggleButton copySwapTRDataButton;
    private JMenuItem deleteListMenuItem;
    private JToggleButton deleteTRButton;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JList list;
    private JPopupMenu listPopupMenu;
    private JMenuItem renameListMenuItem;
    private JToggleButton renameTRButton;
    private JScrollPane scrollPane;
    private JToggleButton selectTRSnapButton;
    private JToggleButton setTRAllChanButton;
    private JButton setTRChanButton;
    private JPanel statusPanel;
    private JToggleButton takeTRSnapButton;
    private JToggleButton trModeButton;
    private JLabel trModeLabel;

    /**
     * Constructor
     *
     * @param remote            the owning remote
     * @param parentFrame       Frame to associate the dialog with
     * @param AllControls       Show the additional TR controls
     * @param RightClickOptions Show rename and delete options on right click
     */
    public TRPanel(Remote remote, Frame parentFrame, boolean AllControls, boolean RightClickOptions) {
        super();

        this.remote = remote;
        this.parentFrame = parentFrame;

        this.rightClickOptions = RightClickOptions;

        // Must run first: it creates every component, and additionalPanel is null until it
        // returns.
        initComponents();

        additionalPanel.setVisible(AllControls);
    }

    public void setTrHandler(TRHandler trHandler) {
        this.trHandler = trHandler;
    }

    public void setFileHandler(FileHandler fileHandler) {
        this.fileHandler = fileHandler;
    }

    /**
     * Antialiasing is set on the Graphics before super paints, so the panel's own painting uses
     * it; the same override is repeated on several components in initComponents.
     */
    public void paintComponent(Graphics g) {

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        super.paintComponent(g);

    }

    public void updateTRButtons(boolean trEnabled) {

        // Record the state first, because trModeButtonActionPerformed reads it to decide what to
        // request next.
        this.trEnabled = trEnabled;

        // Enabled shows "Disable TR" with a red status label; disabled restores the start-up pair,
        // "Display TR" with a green label, matching initComponents.
        if(trEnabled) {
            setTRModeButtonText("Disable TR");
            setTRModeLabelText("TR Enabled", Color.RED);
        }
        else {
            setTRModeButtonText("Display TR");
            setTRModeLabelText("TR Disabled", new Color(0,220,0));
        }
    }

    /**
     * Check if the event is of right-click type and if it is display
     * the popup rename menu
     *
     * @param e mouse event
     */
    private void doPopup(MouseEvent e) {

        // Runs on both press and release because Swing reports isPopupTrigger on the press on some
        // platforms and on the release on others.
        if(rightClickOptions) {

            Point p = e.getPoint();
            if (p != null) {
                // locationToIndex gives -1 for an empty list; otherwise it returns the nearest
                // row, so a click below the last row still maps to the last entry.
                int index = list.locationToIndex(p);

                if (index >= 0) {
                    TRFileId trFileId = (TRFileId) list.getModel().getElementAt(index);

                    listPopupTRFileId = trFileId;

                    if (e.isPopupTrigger()) {

                        // With several rows already selected, the clicked row is added to them
                        // rather than replacing them: for selection {1,3} and a right-click on row
                        // 5, temp becomes {1,3,5}. If row 5 were already selected it would simply
                        // appear twice, which reselects the same row.
                        if (list.getSelectedIndices().length > 1) {
                            int temp[] = new int[list.getSelectedIndices().length + 1];
                            int i;
                            for (i = 0; i < list.getSelectedIndices().length; i++) {
                                temp[i] = list.getSelectedIndices()[i];
                            }
                            temp[i] = index;
                            list.setSelectedIndices(temp);
                        }
                        else
                            list.setSelectedIndex(index);

                        // Screen coordinates are kept for positioning the rename dialog, while
                        // show() itself takes coordinates relative to the list.
                        popupTreeX = p.x + list.getLocationOnScreen().x;
                        popupTreeY = p.y + list.getLocationOnScreen().y;

                        listPopupMenu.show(list, p.x, p.y);
                    }
                }
            }
        }
    }


    /**
     * Set the elements of the list and popup
     *
     * @param append if true append to the existing
     * @param ids    vector of TRFileId elements (list items)
     * @param path   the file path
     */
    public void setListAndPath(boolean append, Vector<TRFileId> ids, String path) {
        // When append is false the old entries are dropped: with 3 entries and 2 new ids,
        // append=false leaves 2 and append=true leaves 5.
        if (!append) {
            trFileIds.clear();
        }
        for (int i = 0; i < ids.size(); i++) {
            trFileIds.add(ids.elementAt(i));
        }

        // Replaced on every call even when appending, so all entries are assumed to live in the
        // last path given.
        listPopupFilePath = path;

        // Clear the selection before swapping the data so that no selected index is left pointing
        // at a different entry.
        list.clearSelection();
        list.setListData(trFileIds);
    }

    /**
     * enabled or disables the panel and buttons
     *
     * @param enabled
     */
    public void setupPanel(boolean enabled) {

        // Store the flag first; listMouseClicked checks it to decide whether a double-click
        // selects a snap.
        panelEnabled = enabled;

        renameTRButton.setEnabled(enabled);
        deleteTRButton.setEnabled(enabled);
        takeTRSnapButton.setEnabled(enabled);
        selectTRSnapButton.setEnabled(enabled);
        trModeButton.setEnabled(enabled);
        copySwapTRDataButton.setEnabled(enabled);
        setTRAllChanButton.setEnabled(enabled);
        setTRChanButton.setEnabled(enabled);

        trModeLabel.setVisible(enabled);

        // Enabling queries the current TR state through trHandler, which is why the handler must
        // already be set.
        if (enabled) {

            trHandler.sendGetTRState();
            takeTRSnapButton.setForeground(enabledText);
            selectTRSnapButton.setForeground(enabledText);

        }
        else {
            // Disabling greys the two snap buttons, empties both the backing vector and the
            // displayed list, and makes the remote show TR as off.
            takeTRSnapButton.setForeground(disabledText);
            selectTRSnapButton.setForeground(disabledText);

            // clear the list
            trFileIds.clear();
            // An empty array is shown instead of the vector, so the list no longer refers to
            // trFileIds until setListAndPath is called again.
            list.setListData(new Object[]{});

            remote.updateTRButtons(false);


        }
    }

    /**
     * Set the selected TR element
     *
     * @param i
     */
    public void setSelectedTRIndex(int i) {
        selectedTRIndex = i;
    }

    /**
     * Focus on the current select file index in the list
     */
    public void focusTRList() {
        // Skipped when the list is empty, since there is no row to scroll to.
        if (list.getModel().getSize() > 0) {
            list.ensureIndexIsVisible(selectedTRIndex);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        listPopupMenu = new JPopupMenu();
        // These anonymous subclasses only turn on antialiasing before normal painting, the same
        // way this panel's paintComponent does.
        renameListMenuItem = new JMenuItem(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        deleteListMenuItem = new JMenuItem(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        jLabel3 = new JLabel();
        jPanel1 = new JPanel(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        jPanel3 = new JPanel();
        renameTRButton = new JToggleButton();
        deleteTRButton = new JToggleButton();
        additionalPanel = new JPanel();
        selectTRSnapButton = new JToggleButton();
        statusPanel = new JPanel(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        trModeLabel = new JLabel();
        jLabel4 = new JLabel();
        takeTRSnapButton = new JToggleButton();
        trModeButton = new JToggleButton();
        setTRAllChanButton = new JToggleButton();
        setTRChanButton = new JButton();
        copySwapTRDataButton = new JToggleButton();
        jPanel2 = new JPanel(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        scrollPane = new JScrollPane();
        list = new JList(){
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D)g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);

            }
        };
        jLabel2 = new JLabel();

        renameListMenuItem.setText("Rename");
        renameListMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameListMenuItemActionPerformed(evt);
            }
        });

        listPopupMenu.add(renameListMenuItem);

        deleteListMenuItem.setText("Delete");
        deleteListMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteListMenuItemActionPerformed(evt);
            }
        });

        listPopupMenu.add(deleteListMenuItem);

        // The grey background is set, but with opaque false it is not filled, so whatever is
        // behind the panel shows through.
        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        // Absolute layout: each child is placed with explicit x, y, width and height, and -1 means
        // the child's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel3.setForeground(new java.awt.Color(33, 33, 33));
        jLabel3.setText(" Total Recall Setups");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel1.setOpaque(false);

        jPanel3.setOpaque(false);

        renameTRButton.setFocusable(false);
        renameTRButton.setLabel("Rename Setup");
        renameTRButton.setPreferredSize(new java.awt.Dimension(120, 25));
        renameTRButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameTRButtonActionPerformed(evt);
            }
        });

        deleteTRButton.setText("Delete Setup");
        deleteTRButton.setFocusable(false);
        deleteTRButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        deleteTRButton.setPreferredSize(new java.awt.Dimension(62, 40));
        deleteTRButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteTRButtonActionPerformed(evt);
            }
        });

        // jPanel3 stacks the rename and delete buttons, which stay visible even when
        // additionalPanel is hidden.
        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(22, 22, 22)
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(renameTRButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .add(deleteTRButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 159, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(19, 19, 19))
        );

        // Linking the horizontal size keeps both buttons the same width whatever their text.
        jPanel3Layout.linkSize(new java.awt.Component[] {deleteTRButton, renameTRButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(renameTRButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(deleteTRButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Preferred size 158x254 reserves room for the status strip plus six 25-pixel buttons with
        // their gaps.
        additionalPanel.setOpaque(false);
        additionalPanel.setPreferredSize(new java.awt.Dimension(158, 254));

        selectTRSnapButton.setText("Select TR Snap");
        selectTRSnapButton.setFocusable(false);
        selectTRSnapButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        selectTRSnapButton.setPreferredSize(new java.awt.Dimension(62, 40));
        selectTRSnapButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectTRSnapButtonActionPerformed(evt);
            }
        });

        statusPanel.setBackground(new java.awt.Color(0, 0, 0));
        statusPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        statusPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        trModeLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        trModeLabel.setForeground(new java.awt.Color(0, 220, 0));
        trModeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        trModeLabel.setText("TR Disabled");
        trModeLabel.setFocusable(false);
        // The status text starts at x=67, just past the "Status |" label placed at x=10 with width
        // 60.
        statusPanel.add(trModeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(67, 0, 90, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("Status |");
        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        statusPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 60, 20));

        takeTRSnapButton.setText("Take TR Snap");
        takeTRSnapButton.setFocusable(false);
        takeTRSnapButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        takeTRSnapButton.setPreferredSize(new java.awt.Dimension(62, 40));
        takeTRSnapButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                takeTRSnapButtonActionPerformed(evt);
            }
        });

        // Start-up text matches the disabled branch of updateTRButtons.
        trModeButton.setText("Display TR");
        trModeButton.setFocusable(false);
        trModeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                trModeButtonActionPerformed(evt);
            }
        });

        setTRAllChanButton.setText("Set TR to  all Chans ");
        setTRAllChanButton.setAlignmentX(1.0F);
        setTRAllChanButton.setAlignmentY(1.0F);
        setTRAllChanButton.setFocusable(false);
        setTRAllChanButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        setTRAllChanButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        setTRAllChanButton.setPreferredSize(new java.awt.Dimension(62, 40));
        setTRAllChanButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTRAllChanButtonActionPerformed(evt);
            }
        });

        setTRChanButton.setText("Set TR to Chan");
        setTRChanButton.setFocusable(false);
        setTRChanButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTRChanButtonActionPerformed(evt);
            }
        });

        copySwapTRDataButton.setText("Copy/Swap TR Data");
        copySwapTRDataButton.setFocusable(false);
        copySwapTRDataButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        copySwapTRDataButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        copySwapTRDataButton.setMinimumSize(new java.awt.Dimension(62, 40));
        copySwapTRDataButton.setPreferredSize(new java.awt.Dimension(62, 40));
        copySwapTRDataButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copySwapTRDataButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout additionalPanelLayout = new org.jdesktop.layout.GroupLayout(additionalPanel);
        additionalPanel.setLayout(additionalPanelLayout);
        additionalPanelLayout.setHorizontalGroup(
            additionalPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, additionalPanelLayout.createSequentialGroup()
                .add(22, 22, 22)
                .add(additionalPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, statusPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, setTRChanButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, setTRAllChanButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, copySwapTRDataButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, selectTRSnapButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, takeTRSnapButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, trModeButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                .addContainerGap(19, Short.MAX_VALUE))
        );

        // All six buttons in the column share one width.
        additionalPanelLayout.linkSize(new java.awt.Component[] {copySwapTRDataButton, selectTRSnapButton, setTRAllChanButton, setTRChanButton, takeTRSnapButton, trModeButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        additionalPanelLayout.setVerticalGroup(
            additionalPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(additionalPanelLayout.createSequentialGroup()
                .add(statusPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(trModeButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(takeTRSnapButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(selectTRSnapButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(copySwapTRDataButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setTRAllChanButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setTRChanButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel1 stacks jPanel3 above additionalPanel with an 18-pixel gap.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, additionalPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(additionalPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(4, 4, 4))
        );

        // x=730 puts the button column just right of the list: the scroll pane starts at x=9
        // inside jPanel2 and is 720 wide, so it ends at 729.
        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 70, 200, 370));

        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        scrollPane.setBackground(new java.awt.Color(249, 249, 249));
        scrollPane.setBorder(null);

        list.setBackground(new java.awt.Color(249, 249, 249));
        list.setSelectionBackground(new java.awt.Color(66, 66, 66));
        list.setSelectionForeground(new java.awt.Color(253, 253, 253));
        list.setVisibleRowCount(16);
        // Press and release both go to doPopup; click handles double-click selection.
        list.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                listMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                listMouseReleased(evt);
            }
        });

        // The list scrolls inside a borderless pane with the same light background.
        scrollPane.setViewportView(list);

        // Offsets of 9 and 38 place the scroll pane inside the frame drawn by the background
        // image.
        jPanel2.add(scrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 38, 720, 360));

        jLabel2.setBackground(new java.awt.Color(212, 208, 210));
        // Added after the scroll pane, so with Swing's child order the image is painted underneath
        // it as a backdrop.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/TR_box_1_a.png")));
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // y=30 leaves room for the title label placed at the top edge.
        add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));

    }//GEN-END:initComponents

    /**
     * Pressing the mouse is forwarded to doPopup, so the right-click menu can open on press where
     * the platform triggers it then.
     */
    private void listMousePressed(MouseEvent evt) {//GEN-FIRST:event_listMousePressed
        
        doPopup(evt);
    }//GEN-LAST:event_listMousePressed

    /**
     * Releasing the mouse is forwarded to doPopup as well, for platforms that trigger the popup on
     * release.
     */
    private void listMouseReleased(MouseEvent evt) {//GEN-FIRST:event_listMouseReleased
        doPopup(evt);
    }//GEN-LAST:event_listMouseReleased

    /**
     * Only the button text changes here; trEnabled is not touched.
     */
    public void setTRModeButtonText(String txt) {

        trModeButton.setText(txt);

    }

    /**
     * Sets the status text and colour together.
     */
    public void setTRModeLabelText(String text, Color col) {

        trModeLabel.setText(text);
        trModeLabel.setForeground(col);

    }

    /**
     * Requests the opposite of the recorded state; the label and flag change only when
     * updateTRButtons is called later.
     */
    private void trModeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_trModeButtonActionPerformed
        
        trHandler.setTREnable(!trEnabled);

        // The toggle buttons act as push buttons, so each handler sets them back to unselected
        // after acting.
        trModeButton.setSelected(false);
    }//GEN-LAST:event_trModeButtonActionPerformed

    /**
     * getSelectedIndex returns the lowest selected index, so with several rows selected only the
     * first is selected as a snap.
     */
    private void selectTR() {

        int index = list.getSelectedIndex();
        if (index >= 0) {

            trHandler.selectTRSnap(index);
        }
        // The list is requested again even when no row was selected.
        trHandler.sendGetTRListPacket();

    }

    /**
     * Select TR Snap runs the same code as a double-click on a row, then releases the toggle.
     */
    private void selectTRSnapButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectTRSnapButtonActionPerformed
        selectTR();

        selectTRSnapButton.setSelected(false);
    }//GEN-LAST:event_selectTRSnapButtonActionPerformed

    /**
     * Takes a snap through the handler; unlike selectTR, no list refresh is requested here.
     */
    private void takeTRSnapButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_takeTRSnapButtonActionPerformed
        
        trHandler.takeTRSnap();

        takeTRSnapButton.setSelected(false);
    }//GEN-LAST:event_takeTRSnapButtonActionPerformed

    private void listMouseClicked(MouseEvent evt) {//GEN-FIRST:event_listMouseClicked
        // Single clicks only change the selection through JList's default handling; a double-click
        // while enabled selects that row's snap.
        if (panelEnabled && evt.getClickCount() == 2) {
            selectTR();
        }
    }//GEN-LAST:event_listMouseClicked

    /**
     * One confirmation covers all selected rows; the snaps are deleted by list index through
     * trHandler, not as files.
     */
    private void deleteListMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteListMenuItemActionPerformed
        ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame, true, "Delete TR", "<html>Are you sure you want to delete the selected TR(s)" + "</html>!");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
            // Indices go from highest to lowest: for selection {2,5}, 5 is deleted before 2, so if
            // a deletion shifts later entries down, the indices still to be sent stay correct.
            for (int i = list.getSelectedIndices().length - 1; i >= 0; i--) {
                trHandler.deleteTRSnap(list.getSelectedIndices()[i]);
            }
        }
        confirmDialog = null;
    }//GEN-LAST:event_deleteListMenuItemActionPerformed

    /**
     * Uses the row remembered by doPopup; the dialog starts with the entry's info text and opens
     * at the right-click screen position.
     */
    private void renameListMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_renameListMenuItemActionPerformed
        RenameDialog renameDialog = new RenameDialog(parentFrame, true, "New name", "New name:", listPopupTRFileId.getInfo());
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        // A null result or unchanged text is ignored; otherwise the new name is applied to the
        // file "path/name+extension".
        if (newName != null && !newName.equals(listPopupTRFileId.getInfo())) {
            fileHandler.fileInfoChanged(listPopupFilePath + "/" + listPopupTRFileId.getName() + listPopupTRFileId.getExtension(), newName);
        }
        renameDialog = null;
    }//GEN-LAST:event_renameListMenuItemActionPerformed

    /**
     * One dialog per selected row, each started with the entry's name rather than its info text,
     * and not positioned at the mouse.
     */
    private void renameTRButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_renameTRButtonActionPerformed
        int index[] = list.getSelectedIndices();

        if (index.length > 0) {
            for (int i = 0; i < index.length; i++) {
                TRFileId trFileId = (TRFileId) list.getModel().getElementAt(index[i]);

                RenameDialog renameDialog = new RenameDialog(parentFrame, true, "New name", "New name:", trFileId.getName());
                renameDialog.setVisible(true);
                String newName = renameDialog.getNewName();
                // A change is detected by comparing with the name, while the rename menu compares
                // with the info text.
                if (newName != null && !newName.equals(trFileId.getName())) {
                    fileHandler.fileInfoChanged(listPopupFilePath + "/" + trFileId.getName() + trFileId.getExtension(), newName);
                }
                renameDialog = null;
            }
        }

        renameTRButton.setSelected(false);
    }//GEN-LAST:event_renameTRButtonActionPerformed

    /**
     * Asks separately for each selected row and deletes the backing file through fileHandler,
     * unlike the popup menu, which deletes snaps through trHandler.
     */
    private void deleteTRButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteTRButtonActionPerformed

        // Indices are read once before any dialog opens, so the loop works on the selection as it
        // was when the button was pressed.
        int index[] = list.getSelectedIndices();

        if (index.length > 0) {
            for (int i = 0; i < index.length; i++) {


                TRFileId trFileId = (TRFileId) list.getModel().getElementAt(index[i]);
                // The entry is inserted into the message through string concatenation, so its
                // toString text is what the user sees.
                ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame, true, "Delete Mix", "<html>Delete <strong>" + trFileId + "</strong></html>!");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    fileHandler.deleteFile(listPopupFilePath + "/" + trFileId.getName() + trFileId.getExtension());
                }
                confirmDialog = null;
            }
        }

        deleteTRButton.setSelected(false);
    }//GEN-LAST:event_deleteTRButtonActionPerformed

    /**
     * The copy/swap dialog gets the frame, remote and handler; after setVisible returns, the
     * reference is dropped and the toggle is released.
     */
    private void copySwapTRDataButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_copySwapTRDataButtonActionPerformed

        CopySwapTR copySwapTR = new CopySwapTR(parentFrame, true, remote, trHandler);

        copySwapTR.setVisible(true);

        copySwapTR = null;

        copySwapTRDataButton.setSelected(false);
    }//GEN-LAST:event_copySwapTRDataButtonActionPerformed

    /**
     * Applies TR to all channels through the handler with no dialog and no confirmation.
     */
    private void setTRAllChanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setTRAllChanButtonActionPerformed
        
        trHandler.setTRAllChans();

        setTRAllChanButton.setSelected(false);
    }//GEN-LAST:event_setTRAllChanButtonActionPerformed

    /**
     * This is a plain JButton, so unlike the toggle buttons nothing has to be set back after the
     * dialog closes.
     */
    private void setTRChanButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_setTRChanButtonActionPerformed
        
        SetTRChan setTRChanDialog = new SetTRChan(parentFrame, true, remote, trHandler);

        setTRChanDialog.setVisible(true);

        setTRChanDialog = null;
    }//GEN-LAST:event_setTRChanButtonActionPerformed


}
