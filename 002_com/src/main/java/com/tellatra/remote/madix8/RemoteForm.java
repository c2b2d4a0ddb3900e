/*
 * Main window for MADIX8 units: a fixed-size frame whose tabbed pane has its tab strip hidden and
 * holds one layered page per unit plus an About page, switched by a row of toggle buttons along
 * the bottom. addMadiX8DeviceButton builds a unit's login, paths, device-setup and system-setup
 * pages, links their page controls to each other and to the unit's user events, and inserts the
 * unit's tab and button ahead of the About ones. connectedMADIS must stay in tab order, because
 * tab changes, the About button and OnLineChanged all turn a tab index into a unit through it and
 * take its size as the About tab's index. showLoginPage, showPathsPage and CancelLogin switch
 * pages inside the selected unit tab and share previousPanel to return from the login page.
 */
package com.tellatra.remote.madix8;

import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.OnLineListener;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;
import com.tellatra.remote.madix8.panels.PanelAbout;
import com.tellatra.remote.madix8.panels.PanelDeviceSetup;
import com.tellatra.remote.madix8.panels.PanelLogin;
import com.tellatra.remote.madix8.panels.PanelPaths;
import com.tellatra.remote.madix8.panels.PanelSystemSetup;
import com.tellatra.remote.madix8.panels.PopUpMenuPanelForLogin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.SocketTimeoutException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class RemoteForm extends javax.swing.JFrame implements UserListener, OnLineListener {

    /**
     * Units in the same order as their tabs, so entry i belongs to tab i; the About tab always
     * follows them, so size() is the About tab's index (three units put About at tab 3).
     */
    private Vector<MADIX8> connectedMADIS = new Vector<MADIX8>();
    public boolean TEST_WITH_COMMUNICATIONS = true;
    private RemoteStart m_Remote;

    private JPanel previousPanel = null;//DEVICE CONTROL JPANEL ATTRIBUTE, MADE TO REMEMBER THE CURRENT PANEL THAT LOGIN WAS CALLED FROM TO LATER SHOW WHEN LOGIN ISNT SHOWN

    private AbstractButton m_AboutButton;
    /**
     * Kept so it can be removed and replaced each time a unit is added or taken out; the catch
     * block also removes it before adding it back, so it is never registered twice.
     */
    private ActionListener m_AboutActionListener;
    private PanelAbout m_AboutPanel;
    /**
     * Unit name read once at startup; when null, no unit button gets preselected as units arrive.
     */
    private String m_StartupUnit = null;

    /**
     * Login popup tied to btnLogIn; it is given the selected tab's unit on every tab change and
     * the new user on every UserChanged.
     */
    private PopUpMenuPanelForLogin m_PopLogin;

    /**
     * initComponents must run first, because every widget used below, including mainTabs and
     * btnLogIn, is created there.
     */
    public RemoteForm(RemoteStart aStart) {

        initComponents();
        m_Remote = aStart;
        m_PopLogin = new PopUpMenuPanelForLogin(this, btnLogIn);
        m_PopLogin.setOpaque(false);
        // make the tabbed pane tabs invisible.
        mainTabs.setUI(new BasicTabbedPaneUI() {

            @Override
            protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
            }

            @Override
            protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
            }

            @Override
            protected Insets getContentBorderInsets(int tabPlacement) {
                return new Insets(0, 0, 0, 0);
            }

            @Override
            protected Insets getTabInsets(int tabPlacement, int tabIndex) {
                return new Insets(0, 0, 0, 0);
            }
        });


        //ADD ABOUT BUTTON
        m_AboutButton = new JToggleButton("About") {

            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);
            }
        };
        m_AboutButton.setPreferredSize(new Dimension(100, 30));
        m_AboutButton.setSize(new Dimension(100, 30));
        m_AboutButton.setMaximumSize(new Dimension(100, 30));
        m_AboutButton.setToolTipText("More info on the software");

        m_AboutButton.getInsets().set(2, 3, 2, 3);
        m_AboutButton.setAlignmentY(0.5f);
        panelSwitchButtons.setAlignmentY(0.5f);
        m_AboutActionListener = new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Tab 0 is the About tab only while no unit exists; the first unit added replaces
                // this listener with one that reads the index from connectedMADIS.
                mainTabs.setSelectedIndex(0);

            }
        };
        m_AboutButton.addActionListener(m_AboutActionListener);
        JLayeredPane newRoot = new JLayeredPane();
        newRoot.setBounds(10, 20, 1020, 500);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0, 0, 0, 0);
        // -1 is GridBagConstraints.RELATIVE, so each button added with these constraints goes
        // directly after the previous one in a single row.
        gbc.gridx = -1;
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        m_StartupUnit = PanelAbout.lookForStartupFile();

        m_AboutPanel = new PanelAbout();
        m_AboutPanel.setStartupUnit(m_StartupUnit);
        m_AboutPanel.setBounds(0, 0, 999, 467);
        newRoot.add(m_AboutPanel);
        btngMadiDevices.add(m_AboutButton);
        panelSwitchButtons.add(m_AboutButton, gbc);
        // About starts as the only tab; each unit tab inserted at a lower index pushes it along,
        // which keeps it last.
        mainTabs.insertTab("", null, newRoot, "", 0);
        setIconImage(ImageLoader.getInstance().getApplicationIcon());//logo image

    }

    public void setSoftwareVersion(String aVersion) {
        m_AboutPanel.setSoftwareVersion(aVersion);
    }

    public void setRevision(String aRevision) {
        m_AboutPanel.setRevision(aRevision);
    }

    public void setDate(String aDate) {
        m_AboutPanel.setDate(aDate);
    }

    /**
     * Builds the pages for one unit and inserts its tab at index, which must equal the unit's
     * position once it is appended to connectedMADIS, because tab changes look units up by tab
     * index. Any exception aborts the rest and is handled by the catch block.
     */
    public void addMadiX8DeviceButton(final String aTitle, final MADIX8 aMadiX8, final int index) {
        AbstractButton unitButton = null;
        try {
            // getUnitName is called inside the try, so a failure here leaves unitButton null and
            // the catch block has no unit button to remove.
            unitButton = new JToggleButton(aMadiX8.getUnitName()) {

                @Override
                public void paintComponent(Graphics g) {

                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                    super.paintComponent(g);
                }
            };
            unitButton.setPreferredSize(new Dimension(100, 30));
            unitButton.setSize(new Dimension(100, 30));
            unitButton.setMaximumSize(new Dimension(100, 30));
            unitButton.setToolTipText(aTitle);

            unitButton.getInsets().set(2, 3, 2, 3);
            unitButton.setAlignmentY(0.5f);
            panelSwitchButtons.setAlignmentY(0.5f);
            unitButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // index is fixed when the button is made; OnLineChanged rebinds these
                    // listeners when an earlier unit is removed and the tabs shift down.
                    mainTabs.setSelectedIndex(index);
                    // The login button is shown for unit tabs; the About button's listener hides
                    // it again.
                    btnLogIn.setVisible(true);

                }
            });

            JLayeredPane newRoot = new JLayeredPane();
            newRoot.setBounds(10, 20, 1020, 500);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.gridx = -1;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.CENTER;
            // The About button is taken out here and appended again after the new unit button so
            // it stays the last component, which the loops in OnLineChanged depend on when they
            // stop one short of the end.
            btngMadiDevices.remove(m_AboutButton);
            panelSwitchButtons.remove(m_AboutButton);
            m_AboutButton.removeActionListener(m_AboutActionListener);
            btngMadiDevices.add(unitButton);
            panelSwitchButtons.add(unitButton, gbc);

            User rememberedUser = null;
            PanelPaths pan;

            // The saved user is looked up by the unit's host address; null means no user is
            // remembered for this unit.
            String user = User.lookForCookie(aMadiX8.getIPAddress().getHostAddress());

            // Both branches build the same pages. With a remembered user the login page is hidden
            // and paths is shown; without one, paths is hidden and the login page stays as it was
            // constructed.
            if (user != null) {

                rememberedUser = new User(aMadiX8.getIPAddress().getHostAddress(), user);
                pan = new PanelPaths(this, aMadiX8);
                aMadiX8.addUserListener(pan);
                PanelLogin login = new PanelLogin(this, pan, aMadiX8);
                login.setBounds(0, 0, 999, 467);
                // The Integer MODAL_LAYER puts login in a higher layer than the default-layer
                // pages, and JLayeredPane places higher layers at lower indices, so login ends up
                // at component 0.
                newRoot.add(login, JLayeredPane.MODAL_LAYER);
                login.setVisible(false);
                pan.setVisible(true);
            } else {
                pan = new PanelPaths(this, aMadiX8);
                aMadiX8.addUserListener(pan);
                PanelLogin login = new PanelLogin(this, pan, aMadiX8);
                login.setBounds(0, 0, 999, 467);
                newRoot.add(login, JLayeredPane.MODAL_LAYER);
                pan.setVisible(false);
            }

            pan.setBounds(0, 0, 999, 467);

            PanelDeviceSetup dev = new PanelDeviceSetup(pan, this, aMadiX8);
            dev.setBounds(0, 0, 999, 467);
            dev.setVisible(false);

            PanelSystemSetup sys = new PanelSystemSetup(this, aMadiX8);
            sys.setBounds(0, 0, 999, 467);
            sys.setVisible(false);

            // The three page-button controls also listen for user changes on the unit.
            aMadiX8.addUserListener(pan.getPageButtonsControl());
            aMadiX8.addUserListener(dev.getPageButtonsControl());
            aMadiX8.addUserListener(sys.getPageButtonsControl());

            if (rememberedUser != null) {

                // The user is set only after pan and the page controls are registered, so any user
                // event this raises reaches them; this form registers just after.
                aMadiX8.setUser(rememberedUser);

            }

            aMadiX8.addUserListener(this);

            // component indices 1..3; showLoginPage/showPathsPage rely on this order
            newRoot.add(pan, 1);
            newRoot.add(dev, 2);
            newRoot.add(sys, 3);

            pan.getPageButtonsControl().setPages(pan, dev, sys);
            dev.getPageButtonsControl().setPages(pan, dev, sys);
            sys.getPageButtonsControl().setPages(pan, dev, sys);

            // Each control listens to the other two, so a page change made on any of the three
            // pages is passed to the others.
            pan.getPageButtonsControl().addPageChangeListener(dev.getPageButtonsControl());
            pan.getPageButtonsControl().addPageChangeListener(sys.getPageButtonsControl());

            dev.getPageButtonsControl().addPageChangeListener(pan.getPageButtonsControl());
            dev.getPageButtonsControl().addPageChangeListener(sys.getPageButtonsControl());

            sys.getPageButtonsControl().addPageChangeListener(pan.getPageButtonsControl());
            sys.getPageButtonsControl().addPageChangeListener(dev.getPageButtonsControl());

            // The unit is appended before its tab is inserted, so at the moment the tab exists,
            // connectedMADIS already has an entry at that tab's index.
            connectedMADIS.add(aMadiX8);
            mainTabs.insertTab("", null, newRoot, "", index);

            aMadiX8.addOnLineListener(this);

            if (m_StartupUnit != null) {
                if (m_StartupUnit.equals(aMadiX8.getUnitName())) {
                    // The startup unit's tab is chosen by its id, and its button is selected to
                    // match.
                    mainTabs.setSelectedIndex(aMadiX8.getId());
                    unitButton.setSelected(true);
                } else {
                    unitButton.setSelected(false);
                }

            }



            // The new listener reads connectedMADIS.size() at click time, so it finds the About
            // tab even after units are added or removed.
            m_AboutActionListener = new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    mainTabs.setSelectedIndex(connectedMADIS.size());
                    btnLogIn.setVisible(false);

                }
            };
            m_AboutButton.addActionListener(m_AboutActionListener);

            m_AboutPanel.addUnit(aMadiX8);

            // Appended without constraints, the About button goes back at the end of the row,
            // after every unit button.
            btngMadiDevices.add(m_AboutButton);
            panelSwitchButtons.add(m_AboutButton);
            // The whole add is abandoned on any exception; a failure before the unit is listed
            // takes its button out again, and the About button goes back at the end of the panel.
            pack();
        } catch (Exception ex) {

            // Timeouts get an extra log line; every exception, timeout or not, is then logged by
            // the next call.
            if (ex instanceof SocketTimeoutException) {
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Timeout detected !", ex);
            }
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            // The button is removed only if the unit never reached connectedMADIS; once listed,
            // the unit keeps its button.
            if (unitButton != null && !connectedMADIS.contains(aMadiX8)) {
                btngMadiDevices.remove(unitButton);
                panelSwitchButtons.remove(unitButton);
            }
            // If the failure came after the About button was taken out and before it was put back,
            // it is restored at the end of the row with its listener registered once.
            if (m_AboutButton.getParent() != panelSwitchButtons) {
                m_AboutButton.removeActionListener(m_AboutActionListener);
                m_AboutButton.addActionListener(m_AboutActionListener);
                btngMadiDevices.add(m_AboutButton);
                panelSwitchButtons.add(m_AboutButton);
                panelSwitchButtons.revalidate();
            }
        }

    }

    /**
     * Every toggle button whose text equals the old name, ignoring case, is renamed; the
     * description label takes the new name whichever tab is selected.
     */
    public void renameUnitButton(String anOldName, String aNewName) {
        for (int i = 0; i < panelSwitchButtons.getComponentCount(); i++) {

            if (panelSwitchButtons.getComponent(i) instanceof JToggleButton) {

                JToggleButton btn = (JToggleButton) panelSwitchButtons.getComponent(i);

                if (btn.getText().equalsIgnoreCase(anOldName)) {
                    btn.setText(aNewName);
                }

            }
        }

        this.lblUnitDescription.setText(aNewName);
    }

    /**
     * Removal goes through the same path as a unit going offline; removeUnit is also called here
     * so the About panel drops the unit even when no button matched its name.
     */
    public void removeMadiX8(MADIX8 aMadiX8) {

        OnLineChanged(aMadiX8, false);
        m_AboutPanel.removeUnit(aMadiX8);

    }

    /**
     * Shows the page that was visible before showLoginPage ran. If none was recorded, the given
     * paths page is used and remembered. previousPanel is one field shared by all unit tabs, so it
     * holds whatever showLoginPage last recorded.
     */
    public void CancelLogin(PanelPaths aPaths) {
        if (previousPanel != null) {
            previousPanel.setVisible(true);
        } else {
            previousPanel = aPaths;
            previousPanel.setVisible(true);
        }

        // A paths page that is returned to after a cancelled login has DisableAll called on it.
        if (previousPanel instanceof PanelPaths) {
            ((PanelPaths) previousPanel).DisableAll();
        }
    }
    // Variables declaration - do not modify        
    private javax.swing.ButtonGroup btngMadiDevices;
    private javax.swing.JButton btnLogIn;
    private javax.swing.JLabel lblBackGround;
    private javax.swing.JLabel lblLoggedInStatus;
    private javax.swing.JLabel lblUnitDescription;
    private javax.swing.JLabel lblUnitStatus;
    /**
     * Holds one layered tab per unit followed by the About tab; its tab strip is hidden by the UI
     * set in the constructor.
     */
    private javax.swing.JTabbedPane mainTabs;
    private javax.swing.JPanel panelSwitchButtons;
    // End of variables declaration

    private void initComponents() {
        // The frame uses absolute positions at a fixed size of 1022 by 676 and cannot be resized;
        // the three status labels paint with antialiasing.
        btngMadiDevices = new javax.swing.ButtonGroup();
        panelSwitchButtons = new javax.swing.JPanel();
        lblUnitStatus = new javax.swing.JLabel() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);
            }
        };
        lblLoggedInStatus = new javax.swing.JLabel() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);
            }
        };
        lblUnitDescription = new javax.swing.JLabel() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);
            }
        };
        mainTabs = new javax.swing.JTabbedPane();
        btnLogIn = new javax.swing.JButton();
        lblBackGround = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(0, 0, 0));
        setBounds(new java.awt.Rectangle(0, 0, 1022, 676));
        setForeground(new java.awt.Color(0, 0, 0));
        setMaximizedBounds(new java.awt.Rectangle(0, 0, 1022, 676));
        setMinimumSize(new java.awt.Dimension(1022, 676));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        panelSwitchButtons.setOpaque(false);
        panelSwitchButtons.setLayout(new java.awt.GridBagLayout());
        // Unit and About buttons sit in a 690 by 25 strip near the bottom of the frame.
        getContentPane().add(panelSwitchButtons, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 636, 690, 25));

        lblUnitStatus.setFont(new java.awt.Font("Arial", 0, 12));
        lblUnitStatus.setForeground(new java.awt.Color(0, 255, 0));
        lblUnitStatus.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblUnitStatus.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        lblUnitStatus.setPreferredSize(new java.awt.Dimension(3, 11));
        lblUnitStatus.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        getContentPane().add(lblUnitStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 633, 70, 12));

        lblLoggedInStatus.setFont(new java.awt.Font("Arial", 0, 12));
        lblLoggedInStatus.setForeground(new java.awt.Color(0, 255, 0));
        lblLoggedInStatus.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblLoggedInStatus.setText(" ");
        getContentPane().add(lblLoggedInStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 647, 70, -1));

        lblUnitDescription.setFont(new java.awt.Font("Arial", 0, 12));
        lblUnitDescription.setForeground(new java.awt.Color(0, 255, 0));
        lblUnitDescription.setText(" ");
        getContentPane().add(lblUnitDescription, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 647, 160, -1));

        // Right placement matters little here, because the custom UI set in the constructor paints
        // no tabs and no border.
        mainTabs.setTabPlacement(javax.swing.SwingConstants.RIGHT);
        mainTabs.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                mainTabsStateChanged(evt);
            }
        });
        // Every tab change updates the status labels for the unit now shown.
        getContentPane().add(mainTabs, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 150, 1004, 469));

        btnLogIn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/loginBT.png"))); // NOI18N
        btnLogIn.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnLogIn.setPreferredSize(new java.awt.Dimension(24, 23));

        getContentPane().add(btnLogIn, new org.netbeans.lib.awtextra.AbsoluteConstraints(904, 635, -1, -1));

        lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/MainBG.png"))); // NOI18N
        // Added last, the background has the highest component index, and AWT paints higher
        // indices underneath, so it stays behind every other control.
        getContentPane().add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }

    /**
     * Fills the bottom labels for the selected tab. The About tab, at index connectedMADIS.size(),
     * clears them; any other index is looked up in connectedMADIS, so the list and the tabs must
     * stay in the same order.
     */
    private void mainTabsStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_mainTabsStateChanged

        JTabbedPane pane = (JTabbedPane) evt.getSource();

        int index = pane.getSelectedIndex();

        if (index == connectedMADIS.size()) {

            lblUnitDescription.setText("");
            lblUnitStatus.setText("");
            lblLoggedInStatus.setText("");


        } else {
            // The popup's unit is updated only for unit tabs; on the About tab it keeps the last
            // unit chosen.
            MADIX8 madiX8 = connectedMADIS.get(index);
            lblUnitDescription.setText(madiX8.getServiceName());
            m_PopLogin.setMadiX8(madiX8);
            if (madiX8.isOnline()) {
                lblUnitDescription.setForeground(Color.GREEN);
                lblUnitStatus.setForeground(Color.GREEN);
                lblUnitStatus.setText("online");
                // An online unit with no user shows "default"; an offline unit shows red labels
                // and no user name.
                if (madiX8.getUser() != null) {
                    lblLoggedInStatus.setText(madiX8.getUser().getName());
                } else {
                    lblLoggedInStatus.setText("default");
                }

            } else {
                lblUnitDescription.setForeground(Color.red);
                lblUnitStatus.setForeground(Color.red);
                lblUnitStatus.setText("offline");
                lblLoggedInStatus.setText("");
            }
        }
    }//GEN-LAST:event_mainTabsStateChanged

    /**
     * The selected tab must be a unit tab: the About tab holds a single component, so reading
     * index 1 from it fails. Login sits at index 0 because of its higher layer, and the other
     * pages follow in the order they were added.
     */
    public void showLoginPage() {


        PanelPaths paths = (PanelPaths) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(1);
        PanelLogin login = (PanelLogin) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(0);
        PanelDeviceSetup dev = (PanelDeviceSetup) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(2);
        PanelSystemSetup sys = (PanelSystemSetup) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(3);

        // The first visible page becomes previousPanel; if none is visible, such as when login is
        // already shown, previousPanel keeps its old value.
        if (paths.isVisible()) {
            previousPanel = paths;
        } else if (dev.isVisible()) {
            previousPanel = dev;
        } else if (sys.isVisible()) {
            previousPanel = sys;
        }

        paths.setVisible(false);
        dev.setVisible(false);
        sys.setVisible(false);
        login.setVisible(true);
    }

    public void showPathsPage() {


        PanelPaths paths = (PanelPaths) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(1);
        PanelDeviceSetup dev = (PanelDeviceSetup) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(2);
        PanelSystemSetup sys = (PanelSystemSetup) ((JLayeredPane) mainTabs.getSelectedComponent()).getComponent(3);

        // Each of the three page controls is told page 0 before paths is made the only visible
        // page of the three.
        paths.getPageButtonsControl().PageChanged(0);

        dev.getPageButtonsControl().PageChanged(0);

        sys.getPageButtonsControl().PageChanged(0);

        paths.setVisible(true);
        dev.setVisible(false);
        sys.setVisible(false);
    }



    /**
     * The label is updated whichever tab is selected; a null user shows "default".
     */
    public void UserChanged(UserEvent anEvent) {

        if (anEvent.getUser() != null) {
            m_PopLogin.setUser(anEvent.getUser());
            this.lblLoggedInStatus.setText(anEvent.getUser().getName());
            if (anEvent.getUser().getName().equals(User.USER)) {


            }
        } else {
            this.lblLoggedInStatus.setText("default");
        }
    }

    /**
     * Whenever a button matches the unit's name, ignoring case, the unit's tab, list entry and
     * button are removed, whether isOnline is true or false; isOnline only decides whether the
     * About button gets selected in place of a selected unit button. Afterwards every unit button
     * is rebound to its current position.
     */
    public void OnLineChanged(final MADIX8 aMadiX8, boolean isOnline) {

        // The bound stops before the last component, which is the About button, so only unit
        // buttons are compared and About is never removed.
        for (int i = 0; i < panelSwitchButtons.getComponentCount() - 1; i++) {

            if (panelSwitchButtons.getComponent(i) instanceof JToggleButton) {

                JToggleButton btn = (JToggleButton) panelSwitchButtons.getComponent(i);

                if (btn.getText().equalsIgnoreCase(aMadiX8.getUnitName())) {

                    // The tab is removed at the unit's list index before the unit leaves the list;
                    // the range check skips the tab removal when the unit is not listed.
                    int index = connectedMADIS.indexOf(aMadiX8);
                    if (index > -1 && index < mainTabs.getTabCount()) {
                        mainTabs.remove(index);
                    }
                    connectedMADIS.remove(aMadiX8);
                    if (btn.isSelected() && isOnline == false) {
                        m_AboutButton.setSelected(true);
                    }
                    // The About listener is swapped for a new one that behaves the same and still
                    // reads connectedMADIS.size() at click time.
                    m_AboutButton.removeActionListener(m_AboutActionListener);
                    panelSwitchButtons.remove(btn);

                    panelSwitchButtons.revalidate();
                    m_AboutPanel.removeUnit(aMadiX8);

                    m_AboutActionListener = new ActionListener() {

                        public void actionPerformed(ActionEvent e) {

                            mainTabs.setSelectedIndex(connectedMADIS.size());
                            btnLogIn.setVisible(false);
                        }
                    };
                    m_AboutButton.addActionListener(m_AboutActionListener);
                    // Only the first matching button is handled.
                    break;
                }

            }
        }

        //readjustAllMadiX8Buttons Indexes
        for (int i = 0; i < panelSwitchButtons.getComponentCount() - 1; i++) {
            // Button listeners captured their tab index when they were made. With units A, B and C
            // at tabs 0 to 2 and About at 3, removing B leaves C at list index 1, so C's button
            // has to select tab 1 instead of 2, and About moves to tab 2.
            if (panelSwitchButtons.getComponent(i) instanceof JToggleButton) {
                JToggleButton btn = (JToggleButton) panelSwitchButtons.getComponent(i);
                for (int x = 0;
                        x < connectedMADIS.size();
                        x++) {
                    final int tabIndex = x;
                    if (btn.getText().equalsIgnoreCase(connectedMADIS.get(x).getUnitName())) {
                        // All existing listeners are removed first, so the button ends up with
                        // only the listener that carries its current index.
                        ActionListener[] list = btn.getActionListeners();
                        for (int actions = 0;
                                actions < list.length;
                                actions++) {
                            btn.removeActionListener(list[actions]);
                        }

                        btn.addActionListener(new ActionListener() {

                            public void actionPerformed(ActionEvent e) {

                                mainTabs.setSelectedIndex(tabIndex);
                                btnLogIn.setVisible(true);
                            }
                        });
                    }
                }
            }
        }
    }
}
