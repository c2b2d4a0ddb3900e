package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.controls.CustomToggleButton;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class SoftKeysPanel extends JPanel{
    
    GridLayout menuGrid;
    private JPanel blankButtonsPanel;
    private JPanel blankPanel;
    private JButton blankSaveAsButton1;
    private JButton blankSaveButton1;
    private JCheckBox ccScribbleCheckBox;
    protected JLabel curProtocolLabel;
    private JPanel dawHeaderPanel;
    private ButtonGroup dawLayerGroup;
    private JMenu dawMidiMenu;
    private JRadioButton dawRadioButton1;
    private JRadioButton dawRadioButton2;
    private JRadioButton dawRadioButton3;
    private JPanel defaultLedPanelBottom;
    private JPanel defaultLedPanelTop;
    private JCheckBox flipCheckBox;
    private JPanel footSwitches;
    private JCheckBox hSCheckBox;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JSeparator jSeparator10;
    private JSeparator jSeparator11;
    private JSeparator jSeparator12;
    private JSeparator jSeparator13;
    private JSeparator jSeparator14;
    private JSeparator jSeparator15;
    private JSeparator jSeparator16;
    private JSeparator jSeparator17;
    private JSeparator jSeparator18;
    private JSeparator jSeparator19;
    private JSeparator jSeparator2;
    private JSeparator jSeparator20;
    private JSeparator jSeparator21;
    private JSeparator jSeparator22;
    private JSeparator jSeparator23;
    private JSeparator jSeparator24;
    private JSeparator jSeparator25;
    private JSeparator jSeparator26;
    private JSeparator jSeparator27;
    private JSeparator jSeparator28;
    private JSeparator jSeparator29;
    private JSeparator jSeparator3;
    private JSeparator jSeparator30;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JSeparator jSeparator8;
    private JSeparator jSeparator9;
    private JPanel jogWheel;
    private ButtonGroup jogWheelDefaultGroup;
    private JPanel jogWheelDefaultPanel;
    private JRadioButton jogWheelFFRW;
    private JRadioButton jogWheelPlusMinus;
    private JRadioButton jogWheelTracks;
    private JRadioButton jogWheelWheel;
    private JMenuItem keyAssignMenuItem;
    private JPanel kvm;
    private JPanel layerPanel;
    private JPanel ledPanel;
    private JButton manageProfilesButton;
    private JMenuItem menuMenuItem;
    private JComboBox profileComboBox;
    private JPanel profileSetupPanel;
    private JLabel protocolLabel;
    private JMenuItem renameMenuItem;
    private JLabel savedDataStatusLabel3;
    private JLabel savedDataStatusLabel4;
    private JLabel savedDataStatusLabelSoft;
    private JLabel savedDataStatusLabelTrans;
    private JLabel selectedProfileLabel;
    private ButtonGroup showAutoModeGroup;
    private JRadioButton showAutoModeOff;
    private JRadioButton showAutoModeOn;
    private JPanel showAutoModePanel;
    private JToggleButton showSubKeysButton;
    private JCheckBox showSubKeysCheckBox;
    private JButton softKeyCancelButton;
    private CustomToggleButton softKeyEditButton1;
    private CustomToggleButton softKeyEditButton10;
    private CustomToggleButton softKeyEditButton11;
    private CustomToggleButton softKeyEditButton12;
    private CustomToggleButton softKeyEditButton13;
    private CustomToggleButton softKeyEditButton14;
    private CustomToggleButton softKeyEditButton15;
    private CustomToggleButton softKeyEditButton16;
    private CustomToggleButton softKeyEditButton17;
    private CustomToggleButton softKeyEditButton18;
    private CustomToggleButton softKeyEditButton19;
    private CustomToggleButton softKeyEditButton2;
    private CustomToggleButton softKeyEditButton20;
    private CustomToggleButton softKeyEditButton21;
    private CustomToggleButton softKeyEditButton22;
    private CustomToggleButton softKeyEditButton23;
    private CustomToggleButton softKeyEditButton24;
    private CustomToggleButton softKeyEditButton25;
    private CustomToggleButton softKeyEditButton26;

    private void initComponents() {

        // Each anonymous subclass below turns on antialiasing for its Graphics2D before the normal
        // painting runs, so text and shapes are drawn smoothly. The hint has to be set before
        // super.paintComponent, or the first paint would be drawn without it.
        softKeyPopupMenu = new JPopupMenu(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        unassignMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dawMidiMenu = new JMenu(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        keyAssignMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        menuMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jSeparator2 = new javax.swing.JSeparator();
        renameMenuItem = new JMenuItem(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel1 = new javax.swing.JLabel();
        softKeySetGroup = new ButtonGroup();
        jogWheelDefaultGroup = new ButtonGroup();
        dawLayerGroup = new ButtonGroup();
        transportMasterGroup = new ButtonGroup();
        showAutoModeGroup = new ButtonGroup();
        ccScribbleCheckBox = new JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        showSubKeysCheckBox = new JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dawHeaderPanel = new JPanel();
        layerPanel = new JPanel();
        dawRadioButton1 = new JRadioButton();
        dawRadioButton2 = new JRadioButton();
        dawRadioButton3 = new JRadioButton();
        transMasPanel = new JPanel();
        transMasRadioButton1 = new JRadioButton();
        transMasRadioButton2 = new JRadioButton();
        transMasRadioButton3 = new JRadioButton();
        transMasRadioButton4 = new JRadioButton();
        softKeySetPanel = new JPanel();
        softKeySetButton1 = new JRadioButton();
        softKeySetButton2 = new JRadioButton();
        softKeySetButton3 = new JRadioButton();
        softKeySetButton4 = new JRadioButton();
        profileSetupPanel = new JPanel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        manageProfilesButton = new JButton();
        selectedProfileLabel = new JLabel();
        profileComboBox = new JComboBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        protocolLabel = new JLabel();
        curProtocolLabel = new JLabel();
        flipCheckBox = new JCheckBox();
        hSCheckBox = new JCheckBox();
        showAutoModePanel = new JPanel();
        showAutoModeOff = new JRadioButton();
        showAutoModeOn = new JRadioButton();
        jogWheelDefaultPanel = new JPanel();
        jogWheelWheel = new JRadioButton();
        jogWheelFFRW = new JRadioButton();
        jogWheelPlusMinus = new JRadioButton();
        jogWheelTracks = new JRadioButton();
        softKeyPanel = new JPanel();
        softKeysDefaultPanel = new JPanel();
        defaultLedPanelTop = new JPanel();
        softKeyEditLabel17 = new JLabel();
        softKeyEditLabel18 = new JLabel();
        softKeyEditLabel19 = new JLabel();
        softKeyEditLabel20 = new JLabel();
        softKeyEditLabel21 = new JLabel();
        softKeyEditLabel22 = new JLabel();
        softKeyEditLabel23 = new JLabel();
        softKeyEditLabel24 = new JLabel();
        defaultLedPanelBottom = new JPanel();
        softKeyEditLabel25 = new JLabel();
        softKeyEditLabel26 = new JLabel();
        softKeyEditLabel27 = new JLabel();
        softKeyEditLabel28 = new JLabel();
        softKeyEditLabel29 = new JLabel();
        softKeyEditLabel30 = new JLabel();
        softKeyEditLabel31 = new JLabel();
        softKeyEditLabel32 = new JLabel();
        softKeysDefaultTop = new JPanel();
        softKeyEditButton17 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator17 = new JSeparator();
        softKeyEditButton18 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator18 = new JSeparator();
        softKeyEditButton19 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator19 = new JSeparator();
        softKeyEditButton20 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator20 = new JSeparator();
        softKeyEditButton21 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator21 = new JSeparator();
        softKeyEditButton22 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator22 = new JSeparator();
        softKeyEditButton23 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator23 = new JSeparator();
        softKeyEditButton24 = new com.tellatra.remote.common.controls.CustomToggleButton();
        softKeysDefaultBottom = new JPanel();
        softKeyEditButton25 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator24 = new JSeparator();
        softKeyEditButton26 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator25 = new JSeparator();
        softKeyEditButton27 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator26 = new JSeparator();
        softKeyEditButton28 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator27 = new JSeparator();
        softKeyEditButton29 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator28 = new JSeparator();
        softKeyEditButton30 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator29 = new JSeparator();
        softKeyEditButton31 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator30 = new JSeparator();
        softKeyEditButton32 = new com.tellatra.remote.common.controls.CustomToggleButton();
        softKeysDefaultLegend = new JPanel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        softKeysUserPanel = new JPanel();
        jPanel8 = new JPanel();
        softKeyEditButton9 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator5 = new JSeparator();
        softKeyEditButton10 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator8 = new JSeparator();
        softKeyEditButton11 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator11 = new JSeparator();
        softKeyEditButton12 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator13 = new JSeparator();
        softKeyEditButton13 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator14 = new JSeparator();
        softKeyEditButton14 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator15 = new JSeparator();
        softKeyEditButton15 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator16 = new JSeparator();
        softKeyEditButton16 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jPanel1 = new JPanel();
        softKeyEditButton1 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator3 = new JSeparator();
        softKeyEditButton2 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator4 = new JSeparator();
        softKeyEditButton3 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator6 = new JSeparator();
        softKeyEditButton4 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator7 = new JSeparator();
        softKeyEditButton5 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator9 = new JSeparator();
        softKeyEditButton6 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator10 = new JSeparator();
        softKeyEditButton7 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jSeparator12 = new JSeparator();
        softKeyEditButton8 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ledPanel = new JPanel();
        softKeyEditLabel1 = new JLabel();
        softKeyEditLabel2 = new JLabel();
        softKeyEditLabel3 = new JLabel();
        softKeyEditLabel4 = new JLabel();
        softKeyEditLabel5 = new JLabel();
        softKeyEditLabel6 = new JLabel();
        softKeyEditLabel7 = new JLabel();
        softKeyEditLabel8 = new JLabel();
        softKeyEditLabel9 = new JLabel();
        softKeyEditLabel10 = new JLabel();
        softKeyEditLabel11 = new JLabel();
        softKeyEditLabel12 = new JLabel();
        softKeyEditLabel13 = new JLabel();
        softKeyEditLabel14 = new JLabel();
        softKeyEditLabel15 = new JLabel();
        softKeyEditLabel16 = new JLabel();
        jLabel2 = new JLabel();
        showSubKeysButton = new JToggleButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeySaveButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeySaveAsButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        softKeyCancelButton = new JButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        savedDataStatusLabel4 = new JLabel();
        savedDataStatusLabelSoft = new JLabel();
        jLabel3 = new JLabel();
        xDawTransportPanel = new JPanel();
        transportSaveButton = new JButton();
        transportSaveAsButton = new JButton();
        transportCancelButton = new JButton();
        footSwitches = new JPanel();
        transportLabel01 = new JLabel();
        transportEditButton01 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel01 = new JLabel();
        transportLabel02 = new JLabel();
        transportEditButton02 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel02 = new JLabel();
        kvm = new JPanel();
        transportEditLabel30 = new JLabel();
        transportEditButton30 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jogWheel = new JPanel();
        transportEditButton03 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel03 = new JLabel();
        transportControls = new JPanel();
        transportEditButton04 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIcon = new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png"));
        transportEditButton04.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png")));
        transportEditButton04.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_on.png")));
        transportEditButton04.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png")));
        transportEditButton04.setHitPoint2(transportImageIcon.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel04 = new JLabel();
        transportEditButton05 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconFF = new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png"));
        transportEditButton05.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png")));
        transportEditButton05.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_on.png")));
        transportEditButton05.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png")));
        transportEditButton05.setHitPoint2(transportImageIconFF.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel05 = new JLabel();
        transportEditButton06 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconSTOP = new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png"));
        transportEditButton06.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png")));
        transportEditButton06.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_on.png")));
        transportEditButton06.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png")));
        transportEditButton06.setHitPoint2(transportImageIconSTOP.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel06 = new JLabel();
        transportEditButton07 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconPLAY = new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png"));
        transportEditButton07.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png")));
        transportEditButton07.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_on.png")));
        transportEditButton07.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png")));
        transportEditButton07.setHitPoint2(transportImageIconPLAY.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel07 = new JLabel();
        transportEditButton08 = new com.tellatra.remote.common.controls.CustomToggleButton();
        ImageIcon transportImageIconREC = new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png"));
        transportEditButton08.setUpIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png")));
        transportEditButton08.setDownIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_on.png")));
        transportEditButton08.setFocusIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png")));
        transportEditButton08.setHitPoint2(transportImageIconREC.getIconWidth(),transportImageIcon.getIconHeight());
        transportEditLabel08 = new JLabel();
        jPanel6 = new JPanel();
        transportLabel09 = new JLabel();
        transportEditButton09 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel09 = new JLabel();
        transportLabel11 = new JLabel();
        transportEditButton11 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel11 = new JLabel();
        transportLabel10 = new JLabel();
        transportEditButton10 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel10 = new JLabel();
        transportLabel12 = new JLabel();
        transportEditButton12 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel12 = new JLabel();
        jPanel5 = new JPanel();
        transportLabel13 = new JLabel();
        transportEditButton13 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel13 = new JLabel();
        transportLabel15 = new JLabel();
        transportEditButton15 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel15 = new JLabel();
        transportLabel17 = new JLabel();
        transportEditButton17 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel17 = new JLabel();
        transportLabel22 = new JLabel();
        transportEditButton22 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel22 = new JLabel();
        transportLabel14 = new JLabel();
        transportEditButton14 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel14 = new JLabel();
        transportLabel16 = new JLabel();
        transportEditButton16 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel16 = new JLabel();
        transportLabel18 = new JLabel();
        transportEditButton18 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel18 = new JLabel();
        transportLabel23 = new JLabel();
        transportEditLabel23 = new JLabel();
        transportEditButton23 = new com.tellatra.remote.common.controls.CustomToggleButton();
        jPanel2 = new JPanel();
        transportUpperLabel19 = new JLabel();
        transportLabel19 = new JLabel();
        transportEditButton19 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel19 = new JLabel();
        transportLabel20 = new JLabel();
        transportEditButton20 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel20 = new JLabel();
        transportUpperLabel20 = new JLabel();
        transportEditButton21 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportUpperLabel21 = new JLabel();
        transportEditLabel21 = new JLabel();
        transportLabel21 = new JLabel();
        savedDataStatusLabel3 = new JLabel();
        savedDataStatusLabelTrans = new JLabel();
        jLabel4 = new JLabel();
        transportEditButton24 = new com.tellatra.remote.common.controls.CustomToggleButton();
        transportEditLabel24 = new JLabel();
        blankPanel = new JPanel();
        blankButtonsPanel = new JPanel();
        blankSaveButton1 = new JButton();
        blankSaveAsButton1 = new JButton();
        transportCancelButton1 = new JButton();
        jLabel5 = new JLabel();
        
        // Only the will-become-invisible event is forwarded. Cancel and will-become-visible are
        // left as no-ops, so closing the soft key menu by any route goes through the same handler.
        softKeyPopupMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                softKeyPopupMenuPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
        });
        
        unassignMenuItem.setText("Unassign");
        unassignMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        unassignMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        // These component names are set on each menu item, so handlers can tell the items apart by
        // getName rather than by their display text.
        unassignMenuItem.setName("unassign");        
        unassignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unassignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(unassignMenuItem);
        
        dawMidiMenu.setText("DAW CMDS");
        dawMidiMenu.setBorderPainted(true);
        dawMidiMenu.setHorizontalAlignment(SwingConstants.LEFT);
        dawMidiMenu.setHorizontalTextPosition(SwingConstants.LEFT);
        dawMidiMenu.setName("dawmidi");
        // Fills the menu column by column instead of row by row
        menuGrid = new GridLayout(25,2){
            @Override
	public void layoutContainer(Container parent) {
	    // Layout runs while holding the AWT tree lock, as the stock GridLayout does, so the
	    // component count and bounds cannot change between reading and placing.
	    synchronized (parent.getTreeLock()) {

	        Insets insets = parent.getInsets();
	        int ncomponents = parent.getComponentCount();
	        int nrows = super.getRows();
	        int ncols = super.getColumns();
	        boolean ltr = parent.getComponentOrientation().isLeftToRight();

	        // An empty menu has nothing to place. Returning here also avoids the division by ncols
	        // or nrows below.
	        if (ncomponents == 0) {
	            return;
	        }
	        // With a fixed row count, the column count is a ceiling division of the item count.
	        // For example, 30 commands in 25 rows give (30 + 24) / 25 = 2 columns, and 25 commands
	        // give exactly 1 column. The 2 passed to the constructor is then ignored.
	        if (nrows > 0) {
	            ncols = (ncomponents + nrows - 1) / nrows;
	        } else {
	            // This branch is only reached if the row count is zero, which the 25 passed above
	            // never gives. The constructor arguments therefore decide which branch lays out
	            // the menu.
	            nrows = (ncomponents + ncols - 1) / ncols;
            	}
	        // Cell size is the space inside the insets, minus the gaps between cells, split
	        // evenly. Integer division drops any leftover pixels at the right and bottom edges.
	        int w = parent.getWidth() - (insets.left + insets.right);
	        int h = parent.getHeight() - (insets.top + insets.bottom);
	        w = (w - (ncols - 1) * super.getHgap()) / ncols;
	        h = (h - (nrows - 1) * super.getVgap()) / nrows;

	        if (ltr) {
	            // In left-to-right orientation the outer loop walks columns and the inner loop
	            // walks rows, so the index c * nrows + r runs down a column first. With 30 items,
	            // item 25 lands at column 1, row 0, and column 1 rows 5 to 24 stay empty.
	            for (int c = 0, x = insets.left ; c < ncols ; c++, x += w + super.getHgap()) {
	                for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
	                    int i = c * nrows + r;
	                    // The last column is usually only partly filled. Indexes past the
	                    // component count are skipped rather than read.
	                    if (i < ncomponents) {
	                        parent.getComponent(i).setBounds(x, y, w, h);
	                    }
	                }
	            }
	        } else {
	            // In right-to-left orientation the columns start at the right edge and step
	            // leftwards by one cell width plus the gap.
	            for (int c = 0, x = parent.getWidth() - insets.right - w; c < ncols ; c++, x -= w + super.getHgap()) {
	                for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
	                    int i = r * ncols + c;
	                    if (i < ncomponents) {
	                        parent.getComponent(i).setBounds(x, y, w, h);
	                    }
	                }
	            }
	        }
	    }
	}
            
        };
        // The layout must go on the JMenu's own popup menu, because that popup is the container
        // that holds the menu items.
        dawMidiMenu.getPopupMenu().setLayout(menuGrid);
        dawMidiMenu.addMenuListener(new javax.swing.event.MenuListener() {
            public void menuCanceled(javax.swing.event.MenuEvent evt) {
            }
            public void menuDeselected(javax.swing.event.MenuEvent evt) {
            }
            public void menuSelected(javax.swing.event.MenuEvent evt) {
                // The DAW command menu is handled when it is selected, that is, when its submenu
                // is about to open, rather than through an action event.
                dawMidiMenuMenuSelected(evt);
            }
        });
        softKeyPopupMenu.add(dawMidiMenu);

        keyAssignMenuItem.setText("Key Assign");
        keyAssignMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        keyAssignMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        keyAssignMenuItem.setName("keyassign");        
        keyAssignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                keyAssignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(keyAssignMenuItem);

        menuMenuItem.setText("Menu");
        menuMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        menuMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        menuMenuItem.setName("menu");        
        menuMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(menuMenuItem);

        jSeparator2.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator2.setForeground(new java.awt.Color(196, 195, 195));
        softKeyPopupMenu.add(jSeparator2);

        renameMenuItem.setText("Rename");
        renameMenuItem.setHorizontalAlignment(SwingConstants.LEFT);
        renameMenuItem.setHorizontalTextPosition(SwingConstants.LEFT);
        renameMenuItem.setName("rename");        
        renameMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(renameMenuItem);

        jLabel1.setText("jLabel1");
        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        // The panel uses the NetBeans AbsoluteLayout, so each child is placed at fixed x, y, width
        // and height constraints. A width or height of -1 in those constraints means the child's
        // preferred size is used.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ccScribbleCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        ccScribbleCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        ccScribbleCheckBox.setText("  Scribble Strips");
        ccScribbleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccScribbleCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
        ccScribbleCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        ccScribbleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        ccScribbleCheckBox.setOpaque(false);
        ccScribbleCheckBox.setPreferredSize(new java.awt.Dimension(85, 20));
        ccScribbleCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ccScribbleCheckBoxActionPerformed(evt);
            }
        });
        // Scribble and Show Sub Keys sit at the same y, 170, with x values 685 and 565 and width
        // 110 each. This leaves a 10-pixel gap between them.
        add(ccScribbleCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(685, 170, 110, -1));

        showSubKeysCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        showSubKeysCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        showSubKeysCheckBox.setText("Show Sub Keys");
        showSubKeysCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showSubKeysCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        showSubKeysCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        showSubKeysCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showSubKeysCheckBox.setOpaque(false);
        showSubKeysCheckBox.setPreferredSize(new java.awt.Dimension(73, 20));
        showSubKeysCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysCheckBoxActionPerformed(evt);
            }
        });
        add(showSubKeysCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(565, 170, 110, -1));

        dawHeaderPanel.setBackground(new java.awt.Color(220, 220, 220));
        dawHeaderPanel.setOpaque(false);
        dawHeaderPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        layerPanel.setBackground(new java.awt.Color(220, 220, 220));
        layerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Layer", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        layerPanel.setOpaque(false);

        // Adding a button to a ButtonGroup makes the choice exclusive. Setting DAW 1 as selected
        // gives the group an initial choice.
        dawLayerGroup.add(dawRadioButton1);
        dawRadioButton1.setSelected(true);
        dawRadioButton1.setText("DAW 1");
        dawRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton1.setFocusable(false);
        dawRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The names "1" to "3" match the layer number shown in the button text, so the name can
        // serve as a numeric key for the layer.
        dawRadioButton1.setName("1");
        dawRadioButton1.setOpaque(false);
        dawRadioButton1.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton1.setVerticalTextPosition(SwingConstants.BOTTOM);

        dawLayerGroup.add(dawRadioButton2);
        dawRadioButton2.setText("DAW 2");
        dawRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton2.setFocusable(false);
        dawRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton2.setName("2");
        dawRadioButton2.setOpaque(false);
        dawRadioButton2.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton2.setVerticalTextPosition(SwingConstants.BOTTOM);

        dawLayerGroup.add(dawRadioButton3);
        dawRadioButton3.setText("DAW 3");
        dawRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton3.setFocusable(false);
        dawRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
        dawRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        dawRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton3.setName("3");
        dawRadioButton3.setOpaque(false);
        dawRadioButton3.setVerticalAlignment(SwingConstants.TOP);
        dawRadioButton3.setVerticalTextPosition(SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout layerPanelLayout = new org.jdesktop.layout.GroupLayout(layerPanel);
        layerPanel.setLayout(layerPanelLayout);
        layerPanelLayout.setHorizontalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(22, 22, 22)
                .add(dawRadioButton1)
                .add(30, 30, 30)
                .add(dawRadioButton2)
                .add(30, 30, 30)
                .add(dawRadioButton3)
                .add(63, 63, 63))
        );
        layerPanelLayout.setVerticalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(dawRadioButton1)
                    .add(dawRadioButton2)
                    .add(dawRadioButton3))
                .add(15, 15, 15))
        );

        dawHeaderPanel.add(layerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 220, 70));

        transMasPanel.setBackground(new java.awt.Color(220, 220, 220));
        transMasPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Master", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        transMasPanel.setOpaque(false);

        transportMasterGroup.add(transMasRadioButton1);
        transMasRadioButton1.setSelected(true);
        transMasRadioButton1.setText("None");
        transMasRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton1.setFocusable(false);
        transMasRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The Transport Master names run from "0" for None up to "3", so each button's name
        // matches its label, with None given 0.
        transMasRadioButton1.setName("0");
        transMasRadioButton1.setOpaque(false);
        transMasRadioButton1.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton1.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton2);
        transMasRadioButton2.setText("1");
        transMasRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton2.setFocusable(false);
        transMasRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton2.setName("1");
        transMasRadioButton2.setOpaque(false);
        transMasRadioButton2.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton2.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton3);
        transMasRadioButton3.setText("2");
        transMasRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton3.setFocusable(false);
        transMasRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton3.setName("2");
        transMasRadioButton3.setOpaque(false);
        transMasRadioButton3.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton3.setVerticalTextPosition(SwingConstants.BOTTOM);

        transportMasterGroup.add(transMasRadioButton4);
        transMasRadioButton4.setText("3");
        transMasRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton4.setFocusable(false);
        transMasRadioButton4.setHorizontalAlignment(SwingConstants.CENTER);
        transMasRadioButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        transMasRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton4.setName("3");
        transMasRadioButton4.setOpaque(false);
        transMasRadioButton4.setVerticalAlignment(SwingConstants.TOP);
        transMasRadioButton4.setVerticalTextPosition(SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout transMasPanelLayout = new org.jdesktop.layout.GroupLayout(transMasPanel);
        transMasPanel.setLayout(transMasPanelLayout);
        transMasPanelLayout.setHorizontalGroup(
                transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(transMasPanelLayout.createSequentialGroup()
                .add(20, 20, 20)
                .add(transMasRadioButton1)
                .add(36, 36, 36)
                .add(transMasRadioButton2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 49, Short.MAX_VALUE)
                .add(transMasRadioButton3)
                .add(41, 41, 41)
                .add(transMasRadioButton4)
                .add(38, 38, 38))
                );
        transMasPanelLayout.setVerticalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(transMasRadioButton3)
                    .add(transMasRadioButton2)
                    .add(transMasRadioButton4)
                    .add(transMasRadioButton1))
                .addContainerGap(14, Short.MAX_VALUE))
        );

        dawHeaderPanel.add(transMasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, 260, 82));

        softKeySetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Soft Key Set", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        softKeySetPanel.setOpaque(false);
        softKeySetPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeySetGroup.add(softKeySetButton1);
        softKeySetButton1.setText("Transport / Utility");
        softKeySetButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton1.setFocusable(false);
        softKeySetButton1.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The names "1" to "4" follow the order in which the Soft Key Set buttons are created, not
        // their left-to-right position. Position is set by x: Default at 25, User 1 at 95, User 2
        // at 165 and Transport / Utility at 215.
        softKeySetButton1.setName("1");
        softKeySetButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(215, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton2);
        softKeySetButton2.setText("Default");
        softKeySetButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton2.setFocusable(false);
        softKeySetButton2.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton2.setName("2");
        softKeySetButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton3);
        softKeySetButton3.setText("User 1");
        softKeySetButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton3.setFocusable(false);
        softKeySetButton3.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton3.setName("3");
        softKeySetButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 30, -1, -1));

        softKeySetGroup.add(softKeySetButton4);
        softKeySetButton4.setText("User 2");
        softKeySetButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton4.setFocusable(false);
        softKeySetButton4.setHorizontalAlignment(SwingConstants.CENTER);
        softKeySetButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeySetButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton4.setName("4");
        softKeySetButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        softKeySetPanel.add(softKeySetButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(165, 30, -1, -1));

        dawHeaderPanel.add(softKeySetPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 70, 340, 82));

        profileSetupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Profile Setup"));
        profileSetupPanel.setOpaque(false);
        profileSetupPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        manageProfilesButton.setText("Edit Profiles");
        manageProfilesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                manageProfilesButtonActionPerformed(evt);
            }
        });
        profileSetupPanel.add(manageProfilesButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 72, 170, 22));

        selectedProfileLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        selectedProfileLabel.setText(" Selected Profile:");
        profileSetupPanel.add(selectedProfileLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 100, 20));

        // The profile combo box starts with a single "none" entry until a real profile list is
        // supplied.
        profileComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "none" }));
        profileComboBox.setToolTipText("Select a profile for the selected DAW layer");
        profileComboBox.setFocusable(false);
        // Every key listener that the combo box installs by default is removed. Since focus is
        // also disabled, the profile can then be changed only with the mouse and the popup.
        KeyListener[] profileKeyListeners = profileComboBox.getKeyListeners();
        for(int c = 0; c < profileKeyListeners.length; c++){
            profileComboBox.removeKeyListener(profileKeyListeners[c]);
        }
        profileComboBox.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                profileComboBoxMousePressed(evt);
            }
        });
        // Both the opening and the closing of the profile popup are forwarded, along with mouse
        // presses and the action event. A single choice can therefore fire several of these
        // handlers.
        profileComboBox.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                profileComboBoxPopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                profileComboBoxPopupMenuWillBecomeVisible(evt);
            }
        });
        profileComboBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                profileComboBoxActionPerformed(evt);
            }
        });
        
        profileSetupPanel.add(profileComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 174, -1));

        protocolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        protocolLabel.setText("Protocol:");
        profileSetupPanel.add(protocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 100, 20));

        curProtocolLabel.setToolTipText("Protocol type of the selected profile");
        // This label's name starts as "0", separate from its display text, and is set before any
        // profile has been chosen.
        curProtocolLabel.setName("0");
        profileSetupPanel.add(curProtocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 45, 62, 20));

        flipCheckBox.setText("Flip Scribble Strips");
        flipCheckBox.setBorder(null);
        flipCheckBox.setContentAreaFilled(false);
        flipCheckBox.setFocusPainted(false);
        flipCheckBox.setFocusable(false);
        flipCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        flipCheckBox.setHorizontalTextPosition(SwingConstants.CENTER);
        flipCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        flipCheckBox.setVerticalTextPosition(SwingConstants.BOTTOM);
        flipCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flipCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(flipCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(32, 107, -1, -1));

        hSCheckBox.setText("Disable HandShake");
        hSCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hSCheckBox.setFocusable(false);
        hSCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        hSCheckBox.setHorizontalTextPosition(SwingConstants.CENTER);
        hSCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hSCheckBox.setVerticalTextPosition(SwingConstants.BOTTOM);
        hSCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hSCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(hSCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(167, 107, -1, -1));

        dawHeaderPanel.add(profileSetupPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 0, 310, 152));

        showAutoModePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Show Auto Mode", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        showAutoModePanel.setOpaque(false);

        showAutoModeGroup.add(showAutoModeOff);
        // OFF starts selected. The OFF and ON names are "2" and "3" rather than 0 and 1.
        showAutoModeOff.setSelected(true);
        showAutoModeOff.setText("OFF");
        showAutoModeOff.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showAutoModeOff.setFocusable(false);
        showAutoModeOff.setHorizontalAlignment(SwingConstants.CENTER);
        showAutoModeOff.setHorizontalTextPosition(SwingConstants.CENTER);
        showAutoModeOff.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showAutoModeOff.setName("2");
        showAutoModeOff.setVerticalTextPosition(SwingConstants.BOTTOM);
        showAutoModeOff.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAutoModeOffActionPerformed(evt);
            }
        });

        showAutoModeGroup.add(showAutoModeOn);
        showAutoModeOn.setText("ON");
        showAutoModeOn.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showAutoModeOn.setFocusable(false);
        showAutoModeOn.setHorizontalAlignment(SwingConstants.CENTER);
        showAutoModeOn.setHorizontalTextPosition(SwingConstants.CENTER);
        showAutoModeOn.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showAutoModeOn.setName("3");
        showAutoModeOn.setVerticalTextPosition(SwingConstants.BOTTOM);
        showAutoModeOn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAutoModeOnActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout showAutoModePanelLayout = new org.jdesktop.layout.GroupLayout(showAutoModePanel);
        showAutoModePanel.setLayout(showAutoModePanelLayout);
        showAutoModePanelLayout.setHorizontalGroup(
                showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(2, showAutoModePanelLayout.createSequentialGroup()
                .add(23, 23, 23)
                .add(showAutoModeOff)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 41, Short.MAX_VALUE)
                .add(showAutoModeOn)
                .add(28, 28, 28))
                );
        showAutoModePanelLayout.setVerticalGroup(
            showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(showAutoModePanelLayout.createSequentialGroup()
                .add(showAutoModePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(showAutoModeOn)
                    .add(showAutoModeOff))
                .addContainerGap(13, Short.MAX_VALUE))
        );

        dawHeaderPanel.add(showAutoModePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 0, 140, 70));

        jogWheelDefaultPanel.setBackground(new java.awt.Color(220, 220, 220));
        jogWheelDefaultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Jog Wheel Default", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        jogWheelDefaultPanel.setOpaque(false);

        jogWheelDefaultGroup.add(jogWheelWheel);
        // WHEEL is the initial jog wheel default.
        jogWheelWheel.setSelected(true);
        jogWheelWheel.setText("WHEEL");
        jogWheelWheel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelWheel.setFocusable(false);
        jogWheelWheel.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelWheel.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelWheel.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelWheel.setName("1");
        jogWheelWheel.setOpaque(false);
        jogWheelWheel.setVerticalAlignment(SwingConstants.TOP);
        jogWheelWheel.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelWheel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelWheelActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelFFRW);
        jogWheelFFRW.setText("FF/RW");
        jogWheelFFRW.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelFFRW.setFocusable(false);
        jogWheelFFRW.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelFFRW.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelFFRW.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelFFRW.setName("2");
        jogWheelFFRW.setOpaque(false);
        jogWheelFFRW.setVerticalAlignment(SwingConstants.TOP);
        jogWheelFFRW.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelFFRW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelFFRWActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelPlusMinus);
        jogWheelPlusMinus.setText("+/-");
        jogWheelPlusMinus.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelPlusMinus.setFocusable(false);
        jogWheelPlusMinus.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelPlusMinus.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelPlusMinus.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelPlusMinus.setName("3");
        jogWheelPlusMinus.setOpaque(false);
        jogWheelPlusMinus.setVerticalAlignment(SwingConstants.TOP);
        jogWheelPlusMinus.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelPlusMinus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelPlusMinusActionPerformed(evt);
            }
        });

        jogWheelDefaultGroup.add(jogWheelTracks);
        jogWheelTracks.setText("TRACKS");
        jogWheelTracks.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jogWheelTracks.setFocusable(false);
        jogWheelTracks.setHorizontalAlignment(SwingConstants.CENTER);
        jogWheelTracks.setHorizontalTextPosition(SwingConstants.CENTER);
        jogWheelTracks.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jogWheelTracks.setName("3");
        jogWheelTracks.setOpaque(false);
        jogWheelTracks.setVerticalAlignment(SwingConstants.TOP);
        jogWheelTracks.setVerticalTextPosition(SwingConstants.BOTTOM);
        jogWheelTracks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jogWheelTracksActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jogWheelDefaultPanelLayout = new org.jdesktop.layout.GroupLayout(jogWheelDefaultPanel);
        jogWheelDefaultPanel.setLayout(jogWheelDefaultPanelLayout);
        jogWheelDefaultPanelLayout.setHorizontalGroup(
                jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jogWheelDefaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jogWheelWheel)
                .add(18, 18, 18)
                .add(jogWheelFFRW)
                .add(32, 32, 32)
                .add(jogWheelPlusMinus)
                .add(18, 18, 18)
                .add(jogWheelTracks)
                .addContainerGap(26, Short.MAX_VALUE))
                );
        jogWheelDefaultPanelLayout.setVerticalGroup(
            jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jogWheelDefaultPanelLayout.createSequentialGroup()
                .add(jogWheelDefaultPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jogWheelWheel)
                    .add(jogWheelFFRW)
                    .add(jogWheelPlusMinus)
                    .add(jogWheelTracks))
                .add(13, 13, 13))
        );

        dawHeaderPanel.add(jogWheelDefaultPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 0, 240, 70));

        add(dawHeaderPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 936, 164));

        softKeyPanel.setBackground(new java.awt.Color(118, 131, 149));
        softKeyPanel.setOpaque(false);
        softKeyPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        softKeyPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeysDefaultPanel.setOpaque(false);
        softKeysDefaultPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        defaultLedPanelTop.setOpaque(false);
        defaultLedPanelTop.setPreferredSize(new java.awt.Dimension(702, 35));

        softKeyEditLabel17.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel17.setText("------");
        // The label names run from "1" to "16" across the top and bottom default strips. These
        // names, not the field numbers 17 to 32, are the key index of each label.
        softKeyEditLabel17.setName("1");

        softKeyEditLabel18.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel18.setText("------");
        softKeyEditLabel18.setName("2");

        softKeyEditLabel19.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel19.setText("------");
        softKeyEditLabel19.setName("3");

        softKeyEditLabel20.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel20.setText("OFF");
        softKeyEditLabel20.setName("4");

        softKeyEditLabel21.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel21.setText("LINE");
        softKeyEditLabel21.setName("5");

        softKeyEditLabel22.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel22.setText("------");
        softKeyEditLabel22.setName("6");

        softKeyEditLabel23.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel23.setText("------");
        softKeyEditLabel23.setName("7");

        softKeyEditLabel24.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel24.setText("------");
        softKeyEditLabel24.setName("8");

        org.jdesktop.layout.GroupLayout defaultLedPanelTopLayout = new org.jdesktop.layout.GroupLayout(defaultLedPanelTop);
        defaultLedPanelTop.setLayout(defaultLedPanelTopLayout);
        // The top default LED strip has a 710 by 30 frame. Inside it are eight 86-pixel labels
        // with 2-pixel gaps and 4 flexible pixels at each end: 4 + 8 * 86 + 7 * 2 + 4 = 710.
        defaultLedPanelTopLayout.setHorizontalGroup(
            defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 710, Short.MAX_VALUE)
            .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelTopLayout.createSequentialGroup()
                    .add(0, 4, Short.MAX_VALUE)
                    .add(softKeyEditLabel17, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(0, 4, Short.MAX_VALUE)))
        );
        // Vertically, each 24-pixel label has 3 flexible pixels above and below, which gives 30
        // pixels, the height passed to AbsoluteConstraints.
        defaultLedPanelTopLayout.setVerticalGroup(
            defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 30, Short.MAX_VALUE)
            .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelTopLayout.createSequentialGroup()
                    .add(0, 3, Short.MAX_VALUE)
                    .add(defaultLedPanelTopLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(softKeyEditLabel17, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel23, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(0, 3, Short.MAX_VALUE)))
        );

        softKeysDefaultPanel.add(defaultLedPanelTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 70, 710, 30));

        defaultLedPanelBottom.setOpaque(false);

        softKeyEditLabel25.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel25.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel25.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel25.setText("------");
        softKeyEditLabel25.setName("9");

        softKeyEditLabel26.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel26.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel26.setText("------");
        softKeyEditLabel26.setName("10");

        softKeyEditLabel27.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel27.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel27.setText("------");
        softKeyEditLabel27.setName("11");

        softKeyEditLabel28.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel28.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel28.setText("------");
        softKeyEditLabel28.setName("12");

        softKeyEditLabel29.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel29.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel29.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel29.setText("------");
        softKeyEditLabel29.setName("13");

        softKeyEditLabel30.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel30.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel30.setText("------");
        softKeyEditLabel30.setName("14");

        softKeyEditLabel31.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel31.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel31.setText("------");
        softKeyEditLabel31.setName("15");

        softKeyEditLabel32.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel32.setForeground(new java.awt.Color(65, 65, 65));
        softKeyEditLabel32.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel32.setText("------");
        softKeyEditLabel32.setName("16");

        org.jdesktop.layout.GroupLayout defaultLedPanelBottomLayout = new org.jdesktop.layout.GroupLayout(defaultLedPanelBottom);
        defaultLedPanelBottom.setLayout(defaultLedPanelBottomLayout);
        defaultLedPanelBottomLayout.setHorizontalGroup(
            defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 710, Short.MAX_VALUE)
            .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelBottomLayout.createSequentialGroup()
                    .add(0, 4, Short.MAX_VALUE)
                    .add(softKeyEditLabel25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel26, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel28, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel29, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(2, 2, 2)
                    .add(softKeyEditLabel32, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 86, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(0, 4, Short.MAX_VALUE)))
        );
        defaultLedPanelBottomLayout.setVerticalGroup(
            defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 30, Short.MAX_VALUE)
            .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(defaultLedPanelBottomLayout.createSequentialGroup()
                    .add(0, 3, Short.MAX_VALUE)
                    .add(defaultLedPanelBottomLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(softKeyEditLabel25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel26, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel28, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel29, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel31, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(softKeyEditLabel32, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(0, 3, Short.MAX_VALUE)))
        );

        softKeysDefaultPanel.add(defaultLedPanelBottom, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 160, 710, 30));

        softKeysDefaultTop.setOpaque(false);
        softKeysDefaultTop.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeyEditButton17.setText("customToggleButton1");
        // setIndex and setName both use the key's position, 1 to 16, not the field number. So
        // softKeyEditButton17 stands for key 1 of the default set, the same index as
        // softKeyEditButton1 in the user set.
        softKeyEditButton17.setIndex(1);
        softKeyEditButton17.setName("1");
        // Default-set buttons are spaced 88 pixels apart: 0, 90, 178, 266 and so on. A vertical
        // separator sits 74 pixels into each slot, and each separator is 10 by 88.
        softKeysDefaultTop.add(softKeyEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, -1, -1));

        jSeparator17.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator17.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator17.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(74, 0, 10, 88));

        softKeyEditButton18.setText("customToggleButton1");
        softKeyEditButton18.setIndex(2);
        softKeyEditButton18.setName("2");
        softKeysDefaultTop.add(softKeyEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, -1, -1));

        jSeparator18.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator18.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator18.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(162, 0, 10, 88));

        softKeyEditButton19.setText("customToggleButton1");
        softKeyEditButton19.setIndex(3);
        softKeyEditButton19.setName("3");
        softKeysDefaultTop.add(softKeyEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(178, 40, -1, -1));

        jSeparator19.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator19.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator19.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 10, 88));

        softKeyEditButton20.setText("customToggleButton1");
        softKeyEditButton20.setIndex(4);
        softKeyEditButton20.setName("4");
        softKeysDefaultTop.add(softKeyEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(266, 40, -1, -1));

        jSeparator20.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator20.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator20.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(338, 0, 10, 88));

        softKeyEditButton21.setText("customToggleButton1");
        softKeyEditButton21.setIndex(5);
        softKeyEditButton21.setName("5");
        softKeysDefaultTop.add(softKeyEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(354, 40, -1, -1));

        jSeparator21.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator21.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator21.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 0, 10, 88));

        softKeyEditButton22.setText("customToggleButton1");
        softKeyEditButton22.setIndex(6);
        softKeyEditButton22.setName("6");
        softKeysDefaultTop.add(softKeyEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 40, -1, -1));

        jSeparator22.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator22.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator22.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator22, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 0, 10, 88));

        softKeyEditButton23.setText("customToggleButton1");
        softKeyEditButton23.setIndex(7);
        softKeyEditButton23.setName("7");
        softKeysDefaultTop.add(softKeyEditButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, -1, -1));

        jSeparator23.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator23.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator23.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultTop.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 0, 10, 88));

        softKeyEditButton24.setText("customToggleButton1");
        softKeyEditButton24.setIndex(8);
        softKeyEditButton24.setName("8");
        softKeysDefaultTop.add(softKeyEditButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(618, 40, -1, -1));

        // The top row of default keys sits at y 0 and the bottom row at y 115 inside
        // softKeysDefaultPanel, with the LED strips at y 70 and y 160 between them.
        softKeysDefaultPanel.add(softKeysDefaultTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, -1, -1));

        softKeysDefaultBottom.setOpaque(false);
        softKeysDefaultBottom.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeyEditButton25.setText("customToggleButton1");
        softKeyEditButton25.setIndex(9);
        softKeyEditButton25.setName("9");
        softKeysDefaultBottom.add(softKeyEditButton25, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 15, -1, -1));

        jSeparator24.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator24.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator24.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator24, new org.netbeans.lib.awtextra.AbsoluteConstraints(74, 0, 10, 88));

        softKeyEditButton26.setText("customToggleButton1");
        softKeyEditButton26.setIndex(10);
        softKeyEditButton26.setName("10");
        softKeysDefaultBottom.add(softKeyEditButton26, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 15, -1, -1));

        jSeparator25.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator25.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator25.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator25, new org.netbeans.lib.awtextra.AbsoluteConstraints(162, 0, 10, 88));

        softKeyEditButton27.setText("customToggleButton1");
        softKeyEditButton27.setIndex(11);
        softKeyEditButton27.setName("11");
        softKeysDefaultBottom.add(softKeyEditButton27, new org.netbeans.lib.awtextra.AbsoluteConstraints(178, 15, -1, -1));

        jSeparator26.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator26.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator26.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 0, 10, 88));

        softKeyEditButton28.setText("customToggleButton1");
        softKeyEditButton28.setIndex(12);
        softKeyEditButton28.setName("12");
        softKeysDefaultBottom.add(softKeyEditButton28, new org.netbeans.lib.awtextra.AbsoluteConstraints(266, 15, -1, -1));

        jSeparator27.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator27.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator27.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator27, new org.netbeans.lib.awtextra.AbsoluteConstraints(338, 0, 10, 88));

        softKeyEditButton29.setText("customToggleButton1");
        softKeyEditButton29.setIndex(13);
        softKeyEditButton29.setName("13");
        softKeysDefaultBottom.add(softKeyEditButton29, new org.netbeans.lib.awtextra.AbsoluteConstraints(354, 15, -1, -1));

        jSeparator28.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator28.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator28.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 0, 10, 88));

        softKeyEditButton30.setText("customToggleButton1");
        softKeyEditButton30.setIndex(14);
        softKeyEditButton30.setName("14");
        softKeysDefaultBottom.add(softKeyEditButton30, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 15, -1, -1));

        jSeparator29.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator29.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator29.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator29, new org.netbeans.lib.awtextra.AbsoluteConstraints(514, 0, 10, 88));

        softKeyEditButton31.setText("customToggleButton1");
        softKeyEditButton31.setIndex(15);
        softKeyEditButton31.setName("15");
        softKeysDefaultBottom.add(softKeyEditButton31, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 15, -1, -1));

        jSeparator30.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator30.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator30.setOrientation(SwingConstants.VERTICAL);
        softKeysDefaultBottom.add(jSeparator30, new org.netbeans.lib.awtextra.AbsoluteConstraints(602, 0, 10, 88));

        softKeyEditButton32.setText("customToggleButton1");
        softKeyEditButton32.setIndex(16);
        softKeyEditButton32.setName("16");
        softKeysDefaultBottom.add(softKeyEditButton32, new org.netbeans.lib.awtextra.AbsoluteConstraints(618, 15, -1, -1));

        softKeysDefaultPanel.add(softKeysDefaultBottom, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 115, -1, -1));

        softKeysDefaultLegend.setOpaque(false);
        softKeysDefaultLegend.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setBackground(new java.awt.Color(0, 0, 0));
        jLabel6.setForeground(new java.awt.Color(204, 204, 204));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("DEFAULT");
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setOpaque(true);
        // The legend labels are also spaced 88 pixels apart, from x 10 to 626, which matches the
        // key spacing. Each is 60 pixels wide and opaque on black.
        softKeysDefaultLegend.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 60, 16));

        jLabel7.setBackground(new java.awt.Color(0, 0, 0));
        jLabel7.setForeground(new java.awt.Color(204, 204, 204));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("MUTE");
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setOpaque(true);
        softKeysDefaultLegend.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 0, 60, 16));

        jLabel8.setBackground(new java.awt.Color(0, 0, 0));
        jLabel8.setForeground(new java.awt.Color(204, 204, 204));
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("SEND A");
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setOpaque(true);
        softKeysDefaultLegend.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 0, 60, 16));

        jLabel9.setBackground(new java.awt.Color(0, 0, 0));
        jLabel9.setForeground(new java.awt.Color(204, 204, 204));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText("SEND B");
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel9.setOpaque(true);
        softKeysDefaultLegend.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 0, 60, 16));

        jLabel10.setBackground(new java.awt.Color(0, 0, 0));
        jLabel10.setForeground(new java.awt.Color(204, 204, 204));
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("SEND C");
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setOpaque(true);
        softKeysDefaultLegend.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 0, 60, 16));

        jLabel11.setBackground(new java.awt.Color(0, 0, 0));
        jLabel11.setForeground(new java.awt.Color(204, 204, 204));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("SEND D");
        jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel11.setOpaque(true);
        softKeysDefaultLegend.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 0, 60, 16));

        jLabel12.setBackground(new java.awt.Color(0, 0, 0));
        jLabel12.setForeground(new java.awt.Color(204, 204, 204));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("SEND E");
        jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel12.setOpaque(true);
        softKeysDefaultLegend.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(538, 0, 60, 16));

        jLabel13.setBackground(new java.awt.Color(0, 0, 0));
        jLabel13.setForeground(new java.awt.Color(204, 204, 204));
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("PAN");
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel13.setOpaque(true);
        softKeysDefaultLegend.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(626, 0, 60, 16));

        jLabel14.setForeground(new java.awt.Color(120, 120, 120));
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setText("INSTRUMENT");
        jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 80, -1));

        jLabel15.setForeground(new java.awt.Color(120, 120, 120));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("PLUG-IN");
        jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(98, 20, 60, -1));

        jLabel16.setForeground(new java.awt.Color(120, 120, 120));
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setText("EQ");
        jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 20, 60, -1));

        jLabel17.setForeground(new java.awt.Color(120, 120, 120));
        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setText("PAN");
        jLabel17.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 20, 60, -1));

        jLabel18.setForeground(new java.awt.Color(120, 120, 120));
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("SEND");
        jLabel18.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 20, 60, -1));

        jLabel19.setForeground(new java.awt.Color(120, 120, 120));
        jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel19.setText("TRACK");
        jLabel19.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 20, 60, -1));

        jLabel20.setForeground(new java.awt.Color(120, 120, 120));
        jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        // These two labels hold a single space, not empty text, so they keep a line height in the
        // legend row.
        jLabel20.setText(" ");
        jLabel20.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(538, 20, 60, -1));

        jLabel21.setForeground(new java.awt.Color(120, 120, 120));
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText(" ");
        jLabel21.setHorizontalTextPosition(SwingConstants.CENTER);
        softKeysDefaultLegend.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(626, 20, 60, -1));

        softKeysDefaultPanel.add(softKeysDefaultLegend, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 0, 710, 40));

        // The default panel and the user panel share the same parent, softKeyPanel, and both are
        // 798 by 212, at y 65 and y 58. Both are added, so showing one over the other depends on
        // visibility set elsewhere.
        softKeyPanel.add(softKeysDefaultPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 798, 212));

        softKeysUserPanel.setOpaque(false);
        softKeysUserPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel8.setOpaque(false);

        // One icon instance is loaded only to measure the image. Its width and height set each
        // V-pot button's hit area, while each button still gets its own icon objects.
        ImageIcon softKeyEditImageIcon = new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png"));
        softKeyEditButton9.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        // The up, down and focus states all use the same image, so pressing a V-pot key does not
        // change its picture.
        softKeyEditButton9.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton9.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton9.setText("customToggleButton1");
        softKeyEditButton9.setIndex(9);
        softKeyEditButton9.setName("9");

        jSeparator5.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator5.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator5.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton10.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton10.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton10.setText("customToggleButton1");
        softKeyEditButton10.setIndex(10);
        softKeyEditButton10.setName("10");

        jSeparator8.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator8.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator8.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton11.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton11.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton11.setText("customToggleButton1");
        softKeyEditButton11.setIndex(11);
        softKeyEditButton11.setName("11");

        jSeparator11.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator11.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator11.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton12.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton12.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton12.setText("customToggleButton1");
        softKeyEditButton12.setIndex(12);
        softKeyEditButton12.setName("12");

        jSeparator13.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator13.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator13.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton13.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton13.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton13.setText("customToggleButton1");
        softKeyEditButton13.setIndex(13);
        softKeyEditButton13.setName("13");

        jSeparator14.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator14.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator14.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton14.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton14.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton14.setText("customToggleButton1");
        softKeyEditButton14.setIndex(14);
        softKeyEditButton14.setName("14");

        jSeparator15.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator15.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator15.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton15.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton15.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton15.setText("customToggleButton1");
        softKeyEditButton15.setIndex(15);
        softKeyEditButton15.setName("15");

        jSeparator16.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator16.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator16.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton16.setUpIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setDownIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setFocusIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setHitPoint2(softKeyEditImageIcon.getIconWidth(),softKeyEditImageIcon.getIconHeight());
        softKeyEditButton16.setIcon(new ImageIcon(getClass().getResource("/softkeyVpotSwitch.png")));
        softKeyEditButton16.setText("customToggleButton1");
        softKeyEditButton16.setIndex(16);
        softKeyEditButton16.setName("16");

        org.jdesktop.layout.GroupLayout jPanel8Layout = new org.jdesktop.layout.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        // This row has a 678-pixel minimum frame. The zero-minimum flexible gaps at both ends
        // centre the eight V-pot buttons, with 14 or 12 pixels before each 10-pixel separator and
        // 6 pixels after it.
        jPanel8Layout.setHorizontalGroup(
                jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 678, Short.MAX_VALUE)
            .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(softKeyEditButton9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(14, 14, 14)
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12)
                .add(jSeparator16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(6, 6, 6)
                .add(softKeyEditButton16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE)))
        );
        jPanel8Layout.setVerticalGroup(
                jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 50, Short.MAX_VALUE)
            .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(jSeparator16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jPanel8Layout.createSequentialGroup()
                .add(5, 5, 5)
                .add(softKeyEditButton16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(0, 0, Short.MAX_VALUE)))
        );

        // The V-pot row is fixed at 50 pixels high, the same as the 50-pixel frame in its vertical
        // group.
        softKeysUserPanel.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, 50));

        jPanel1.setOpaque(false);

        softKeyEditButton1.setText("customToggleButton1");
        softKeyEditButton1.setIndex(1);
        softKeyEditButton1.setName("1");

        jSeparator3.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator3.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator3.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton2.setText("customToggleButton1");
        softKeyEditButton2.setIndex(2);
        softKeyEditButton2.setName("2");

        jSeparator4.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator4.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator4.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton3.setText("customToggleButton1");
        softKeyEditButton3.setIndex(3);
        softKeyEditButton3.setName("3");

        jSeparator6.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator6.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator6.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton4.setText("customToggleButton1");
        softKeyEditButton4.setIndex(4);
        softKeyEditButton4.setName("4");

        jSeparator7.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator7.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator7.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton5.setText("customToggleButton1");
        softKeyEditButton5.setIndex(5);
        softKeyEditButton5.setName("5");

        jSeparator9.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator9.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator9.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton6.setText("customToggleButton1");
        softKeyEditButton6.setIndex(6);
        softKeyEditButton6.setName("6");

        jSeparator10.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator10.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator10.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton7.setText("customToggleButton1");
        softKeyEditButton7.setIndex(7);
        softKeyEditButton7.setName("7");

        jSeparator12.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator12.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator12.setOrientation(SwingConstants.VERTICAL);

        softKeyEditButton8.setText("customToggleButton1");
        softKeyEditButton8.setIndex(8);
        softKeyEditButton8.setName("8");

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                    .add(softKeyEditButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(14, 14, 14)
                    .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(12, 12, 12)
                    .add(jSeparator12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(6, 6, 6)
                    .add(softKeyEditButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        // In the upper user row, buttons start 13 pixels down and separators start 5 pixels down.
        // The 44-pixel separators then run past the buttons' tops.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(5, 5, 5)
                        .add(jSeparator12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
                .add(jPanel1Layout.createSequentialGroup()
                        .add(13, 13, 13)
                        .add(softKeyEditButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        )
        );

        softKeysUserPanel.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 0, -1, -1));

        ledPanel.setBackground(new java.awt.Color(29, 29, 29));
        ledPanel.setOpaque(false);
        ledPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeyEditLabel1.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel1.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel1.setText("------");
        softKeyEditLabel1.setName("1");
        // The user LED labels sit 88 pixels apart, from x 31 to 647, in two rows at y 22 and y 52.
        // They share the same 86 by 24 size as the default strips.
        ledPanel.add(softKeyEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 22, 86, 24));

        softKeyEditLabel2.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel2.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel2.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel2.setText("------");
        softKeyEditLabel2.setName("2");
        ledPanel.add(softKeyEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 22, 86, 24));

        softKeyEditLabel3.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel3.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel3.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel3.setText("------");
        softKeyEditLabel3.setName("3");
        ledPanel.add(softKeyEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 22, 86, 24));

        softKeyEditLabel4.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel4.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel4.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel4.setText("OFF");
        softKeyEditLabel4.setName("4");
        ledPanel.add(softKeyEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 22, 86, 24));

        softKeyEditLabel5.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel5.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel5.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel5.setText("LINE");
        softKeyEditLabel5.setName("5");
        ledPanel.add(softKeyEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 22, 86, 24));

        softKeyEditLabel6.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel6.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel6.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel6.setText("------");
        softKeyEditLabel6.setName("6");
        ledPanel.add(softKeyEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 22, 86, 24));

        softKeyEditLabel7.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel7.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel7.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel7.setText("------");
        softKeyEditLabel7.setName("7");
        ledPanel.add(softKeyEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 22, 86, 24));

        softKeyEditLabel8.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel8.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel8.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel8.setText("------");
        softKeyEditLabel8.setName("8");
        ledPanel.add(softKeyEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 22, 86, 24));

        softKeyEditLabel9.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel9.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel9.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel9.setText("------");
        softKeyEditLabel9.setName("9");
        ledPanel.add(softKeyEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 52, 86, 24));

        softKeyEditLabel10.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel10.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel10.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel10.setText("------");
        softKeyEditLabel10.setName("10");
        ledPanel.add(softKeyEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 52, 86, 24));

        softKeyEditLabel11.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel11.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel11.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel11.setText("------");
        softKeyEditLabel11.setName("11");
        ledPanel.add(softKeyEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 52, 86, 24));

        softKeyEditLabel12.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel12.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel12.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel12.setText("------");
        softKeyEditLabel12.setName("12");
        ledPanel.add(softKeyEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 52, 86, 24));

        softKeyEditLabel13.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel13.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel13.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel13.setText("------");
        softKeyEditLabel13.setName("13");
        ledPanel.add(softKeyEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 52, 86, 24));

        softKeyEditLabel14.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel14.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel14.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel14.setText("------");
        softKeyEditLabel14.setName("14");
        ledPanel.add(softKeyEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 52, 86, 24));

        softKeyEditLabel15.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel15.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel15.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel15.setText("------");
        softKeyEditLabel15.setName("15");
        ledPanel.add(softKeyEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 52, 86, 24));

        softKeyEditLabel16.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel16.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        softKeyEditLabel16.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        softKeyEditLabel16.setText("------");
        softKeyEditLabel16.setName("16");
        ledPanel.add(softKeyEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 52, 86, 24));

        // The screen image is added after the sixteen LED labels. In Swing, components added later
        // are painted first, so the labels stay drawn on top of this image.
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/softkey screen.png"))); // NOI18N
        ledPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        softKeysUserPanel.add(ledPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 58, 788, 94));

        softKeyPanel.add(softKeysUserPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 58, 798, 212));

        showSubKeysButton.setText("<html><center>Show<br>Sub Keys");
        showSubKeysButton.setFocusable(false);
        // The Show Sub Keys toggle starts hidden, while the checkbox above offers the same
        // wording.
        showSubKeysButton.setVisible(false);
        showSubKeysButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        softKeySaveButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        softKeySaveButton.setToolTipText("Save current softkey set");
        softKeySaveButton.setFocusable(false);
        softKeySaveButton.setOpaque(false);
        softKeySaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        softKeySaveAsButton.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        softKeySaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        softKeySaveAsButton.setFocusable(false);
        softKeySaveAsButton.setOpaque(false);
        softKeySaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveAsButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        softKeyCancelButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        softKeyCancelButton.setToolTipText("Return to the last saved softkey set");
        softKeyCancelButton.setFocusable(false);
        softKeyCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeyCancelButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeyCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        savedDataStatusLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        savedDataStatusLabel4.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel4.setText("Status |");
        softKeyPanel.add(savedDataStatusLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelSoft.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelSoft.setHorizontalAlignment(SwingConstants.CENTER);
        savedDataStatusLabelSoft.setText(" ");
        softKeyPanel.add(savedDataStatusLabelSoft, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        // This label has no text or icon and is added at 0, 0 last, so it takes up no space and
        // sits under everything else in softKeyPanel.
        softKeyPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        add(softKeyPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        xDawTransportPanel.setBackground(new java.awt.Color(118, 131, 149));
        xDawTransportPanel.setMinimumSize(new java.awt.Dimension(878, 280));
        xDawTransportPanel.setOpaque(false);
        xDawTransportPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        // The transport panel and the blank panel start hidden. They cover the same 0, 160, 930 by
        // 300 area as softKeyPanel, so only one of these three is meant to show at a time.
        xDawTransportPanel.setVisible(false);
        xDawTransportPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportSaveButton.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        transportSaveButton.setToolTipText("Save current softkey set");
        transportSaveButton.setFocusable(false);
        transportSaveButton.setOpaque(false);
        transportSaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportSaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        transportSaveAsButton.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        transportSaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        transportSaveAsButton.setFocusable(false);
        transportSaveAsButton.setOpaque(false);
        transportSaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveAsButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportSaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton.setToolTipText("Return to the last saved softkey set");
        transportCancelButton.setFocusable(false);
        transportCancelButton.setOpaque(false);
        transportCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButtonActionPerformed(evt);
            }
        });
        xDawTransportPanel.add(transportCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        footSwitches.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Foot Switches"));
        footSwitches.setOpaque(false);
        footSwitches.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel01.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel01.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel01.setText("1");
        transportLabel01.setName("1");
        footSwitches.add(transportLabel01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 14, 60, -1));

        // The transport buttons' setIndex values, 1 to 24 and 30, are their keys. Many of the
        // labels beside them share the name "1", so labels cannot be told apart by name here.
        transportEditButton01.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton01.setIndex(1);
        transportEditButton01.setName("1");
        footSwitches.add(transportEditButton01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 29, 60, 45));

        transportEditLabel01.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel01.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel01.setText("FOOT 1");
        transportEditLabel01.setName("1");
        footSwitches.add(transportEditLabel01, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 64, 60, -1));

        transportLabel02.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel02.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel02.setText("2");
        transportLabel02.setName("1");
        footSwitches.add(transportLabel02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 14, 60, -1));

        transportEditButton02.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton02.setIndex(2);
        transportEditButton02.setName("2");
        footSwitches.add(transportEditButton02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 29, -1, -1));

        transportEditLabel02.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel02.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel02.setText("FOOT 2");
        transportEditLabel02.setName("1");
        footSwitches.add(transportEditLabel02, new org.netbeans.lib.awtextra.AbsoluteConstraints(114, 64, 60, -1));

        xDawTransportPanel.add(footSwitches, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 190, 85));
        kvm.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "KVM Hot Key"));
        kvm.setOpaque(false);
        kvm.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditLabel30.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel30.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel30.setText("KVM");
        transportEditLabel30.setName("1");
        kvm.add(transportEditLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 64, 60, -1));

        transportEditButton30.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton30.setIndex(30);
        transportEditButton30.setName("30");
        kvm.add(transportEditButton30, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 29, 60, 45));

        xDawTransportPanel.add(kvm, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 85, 85));

        jogWheel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Jog Wheel"));
        jogWheel.setOpaque(false);
        jogWheel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton03.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton03.setIndex(3);
        transportEditButton03.setName("3");
        jogWheel.add(transportEditButton03, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 31, -1, -1));

        transportEditLabel03.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel03.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel03.setText("JOG");
        transportEditLabel03.setName("1");
        jogWheel.add(transportEditLabel03, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 64, 60, -1));

        xDawTransportPanel.add(jogWheel, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 40, 85, 85));

        transportControls.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Controls"));
        transportControls.setOpaque(false);
        transportControls.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // setIcon gives the button its starting picture. The up, down and focus icons set earlier
        // drive its later states.
        transportEditButton04.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_RW_off.png"))); // NOI18N
        transportEditButton04.setIndex(4);
        transportEditButton04.setName("4");
        transportControls.add(transportEditButton04, new org.netbeans.lib.awtextra.AbsoluteConstraints(25, 18, -1, -1));

        transportEditLabel04.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel04.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel04.setText("PREVIOUS");
        transportEditLabel04.setName("1");
        transportControls.add(transportEditLabel04, new org.netbeans.lib.awtextra.AbsoluteConstraints(18, 64, 60, -1));

        transportEditButton05.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_FF_off.png"))); // NOI18N
        transportEditButton05.setIndex(5);
        transportEditButton05.setName("5");
        transportControls.add(transportEditButton05, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 18, -1, -1));

        transportEditLabel05.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel05.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel05.setText("NEXT");
        transportEditLabel05.setName("1");
        transportControls.add(transportEditLabel05, new org.netbeans.lib.awtextra.AbsoluteConstraints(105, 64, 60, -1));

        transportEditButton06.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_STOP_off.png"))); // NOI18N
        transportEditButton06.setIndex(6);
        transportEditButton06.setName("6");
        transportControls.add(transportEditButton06, new org.netbeans.lib.awtextra.AbsoluteConstraints(205, 18, -1, -1));

        transportEditLabel06.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel06.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel06.setText("CYCLE");
        transportEditLabel06.setName("1");
        transportControls.add(transportEditLabel06, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 64, 60, -1));

        transportEditButton07.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_PLAY_off.png"))); // NOI18N
        transportEditButton07.setIndex(7);
        transportEditButton07.setName("7");
        transportControls.add(transportEditButton07, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 18, -1, -1));

        transportEditLabel07.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel07.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel07.setText("NEXT");
        transportEditLabel07.setName("1");
        transportControls.add(transportEditLabel07, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 64, 60, -1));

        transportEditButton08.setIcon(new ImageIcon(getClass().getResource("/transportSwitch_RECORD_off.png"))); // NOI18N
        transportEditButton08.setIndex(8);
        transportEditButton08.setName("8");
        transportControls.add(transportEditButton08, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 18, -1, -1));

        transportEditLabel08.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel08.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel08.setText("CYCLE");
        transportEditLabel08.setName("1");
        transportControls.add(transportEditLabel08, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 64, 60, -1));

        xDawTransportPanel.add(transportControls, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 470, 85));

        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel6.setOpaque(false);
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel09.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel09.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel09.setText("SHIFT");
        transportLabel09.setName("1");
        jPanel6.add(transportLabel09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 60, -1));

        transportEditButton09.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton09.setIndex(9);
        transportEditButton09.setName("9");
        jPanel6.add(transportEditButton09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel09.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel09.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel09.setText("SHIFT");
        transportEditLabel09.setName("1");
        jPanel6.add(transportEditLabel09, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel11.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel11.setText("OPT/ALL");
        transportLabel11.setName("1");
        jPanel6.add(transportLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 1, 60, -1));

        transportEditButton11.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton11.setIndex(11);
        transportEditButton11.setName("11");
        jPanel6.add(transportEditButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, 40));

        transportEditLabel11.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel11.setText("OPT/ALL");
        transportEditLabel11.setName("1");
        jPanel6.add(transportEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel10.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel10.setText("CTRL");
        transportLabel10.setName("1");
        jPanel6.add(transportLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, -1));

        transportEditButton10.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton10.setIndex(10);
        transportEditButton10.setName("10");
        jPanel6.add(transportEditButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel10.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel10.setText("CTRL");
        transportEditLabel10.setName("1");
        jPanel6.add(transportEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel12.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel12.setText("#/ALT");
        transportLabel12.setName("1");
        jPanel6.add(transportLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 60, -1));

        transportEditButton12.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton12.setIndex(12);
        transportEditButton12.setName("12");
        jPanel6.add(transportEditButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, 45));

        transportEditLabel12.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel12.setText("#/ALT");
        transportEditLabel12.setName("1");
        jPanel6.add(transportEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        xDawTransportPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 190, 140));

        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setOpaque(false);
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportLabel13.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel13.setText("ENTER");
        transportLabel13.setName("1");
        jPanel5.add(transportLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 60, -1));

        transportEditButton13.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton13.setIndex(13);
        transportEditButton13.setName("13");
        jPanel5.add(transportEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 17, 60, 45));

        transportEditLabel13.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel13.setText("ENTER");
        transportEditLabel13.setName("1");
        jPanel5.add(transportEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel15.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel15.setText("SAVE");
        transportLabel15.setName("1");
        jPanel5.add(transportLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 1, 60, -1));

        transportEditButton15.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton15.setIndex(15);
        transportEditButton15.setName("15");
        jPanel5.add(transportEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 17, 60, 45));

        transportEditLabel15.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel15.setText("SAVE");
        transportEditLabel15.setName("1");
        jPanel5.add(transportEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 52, 60, -1));

        transportLabel17.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel17.setText("F1");
        transportLabel17.setName("1");
        jPanel5.add(transportLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 1, 60, -1));

        transportEditButton17.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton17.setIndex(17);
        transportEditButton17.setName("17");
        jPanel5.add(transportEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 17, 60, 45));

        transportEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel17.setText("LAST CUE");
        transportEditLabel17.setName("1");
        jPanel5.add(transportEditLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 52, 60, -1));

        transportLabel22.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel22.setText("EQ");
        transportLabel22.setName("1");
        jPanel5.add(transportLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 1, 60, -1));

        transportEditButton22.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton22.setIndex(22);
        transportEditButton22.setName("22");
        jPanel5.add(transportEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 17, 60, 45));

        transportEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel22.setText("LAST CUE");
        transportEditLabel22.setName("1");
        jPanel5.add(transportEditLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 52, 60, -1));

        transportLabel14.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel14.setText("ESC");
        transportLabel14.setName("1");
        jPanel5.add(transportLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, -1));

        transportEditButton14.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton14.setIndex(14);
        transportEditButton14.setName("14");
        jPanel5.add(transportEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, -1, -1));

        transportEditLabel14.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel14.setText("ESC");
        transportEditLabel14.setName("1");
        jPanel5.add(transportEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel16.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel16.setText("UNDO");
        transportLabel16.setName("1");
        jPanel5.add(transportLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 60, -1));

        transportEditButton16.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton16.setIndex(16);
        transportEditButton16.setName("16");
        jPanel5.add(transportEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 86, 60, 45));

        transportEditLabel16.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel16.setText("UNDO");
        transportEditLabel16.setName("1");
        jPanel5.add(transportEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 122, 60, -1));

        transportLabel18.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel18.setText("F2");
        transportLabel18.setName("1");
        jPanel5.add(transportLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 60, -1));

        transportEditButton18.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton18.setIndex(18);
        transportEditButton18.setName("18");
        jPanel5.add(transportEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 86, 60, 45));

        transportEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel18.setText("NUDGE -");
        transportEditLabel18.setName("1");
        jPanel5.add(transportEditLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 122, 60, -1));

        transportLabel23.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel23.setText("DYN");
        transportLabel23.setName("1");
        jPanel5.add(transportLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 60, -1));

        transportEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel23.setText("NUDGE -");
        transportEditLabel23.setName("1");
        jPanel5.add(transportEditLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 122, 60, -1));

        transportEditButton23.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton23.setIndex(23);
        transportEditButton23.setName("23");
        jPanel5.add(transportEditButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 86, 60, 45));

        xDawTransportPanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(297, 130, 310, 140));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportUpperLabel19.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel19.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel19.setText("RTZ");
        transportUpperLabel19.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel19.setName("1");
        transportUpperLabel19.setOpaque(true);
        jPanel2.add(transportUpperLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 60, -1));

        transportLabel19.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel19.setText("PREVIOUS");
        transportLabel19.setName("1");
        jPanel2.add(transportLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 65, -1));

        transportEditButton19.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton19.setIndex(19);
        transportEditButton19.setName("19");
        jPanel2.add(transportEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        transportEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel19.setText("PREVIOUS");
        transportEditLabel19.setName("1");
        jPanel2.add(transportEditLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 60, -1));

        transportLabel20.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel20.setText("NEXT");
        transportLabel20.setName("1");
        jPanel2.add(transportLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 60, -1));

        transportEditButton20.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton20.setIndex(20);
        transportEditButton20.setName("20");
        jPanel2.add(transportEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 50, -1, -1));

        transportEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel20.setText("NEXT");
        transportEditLabel20.setName("1");
        jPanel2.add(transportEditLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 90, 60, -1));

        transportUpperLabel20.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel20.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel20.setText("END");
        transportUpperLabel20.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel20.setName("1");
        transportUpperLabel20.setOpaque(true);
        jPanel2.add(transportUpperLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 60, -1));

        transportEditButton21.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton21.setIndex(21);
        transportEditButton21.setName("21");
        jPanel2.add(transportEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, -1, -1));

        transportUpperLabel21.setBackground(new java.awt.Color(0, 0, 0));
        transportUpperLabel21.setForeground(new java.awt.Color(204, 204, 204));
        transportUpperLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportUpperLabel21.setText("LOOP");
        transportUpperLabel21.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        transportUpperLabel21.setName("1");
        transportUpperLabel21.setOpaque(true);
        jPanel2.add(transportUpperLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 60, -1));

        transportEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel21.setText("CYCLE");
        transportEditLabel21.setName("1");
        jPanel2.add(transportEditLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 90, 60, -1));

        transportLabel21.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel21.setText("CYCLE");
        transportLabel21.setName("1");
        jPanel2.add(transportLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 60, -1));

        xDawTransportPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 130, 280, 140));

        savedDataStatusLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        savedDataStatusLabel3.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel3.setText("Status |");
        xDawTransportPanel.add(savedDataStatusLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelTrans.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelTrans.setHorizontalAlignment(SwingConstants.CENTER);
        savedDataStatusLabelTrans.setText(" ");
        savedDataStatusLabelTrans.setHorizontalTextPosition(SwingConstants.CENTER);
        xDawTransportPanel.add(savedDataStatusLabelTrans, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        xDawTransportPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        transportEditButton24.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton24.setText("Unused");
        transportEditButton24.setIndex(24);
        transportEditButton24.setName("24");
        // Button 24 and its label are created and given index 24 but kept hidden, so the index
        // stays in use without showing a control.
        transportEditButton24.setVisible(false);
        xDawTransportPanel.add(transportEditButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, -1, -1));

        transportEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel24.setText("Unused");
        transportEditLabel24.setName("24");
        transportEditLabel24.setVisible(false);
        xDawTransportPanel.add(transportEditLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, 60, -1));

        add(xDawTransportPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        blankPanel.setBackground(new java.awt.Color(220, 220, 220));
        blankPanel.setOpaque(false);
        blankPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        blankPanel.setVisible(false);
        blankPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        blankButtonsPanel.setOpaque(false);
        blankButtonsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        blankSaveButton1.setIcon(new ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        blankSaveButton1.setToolTipText("Save current softkey set");
        blankSaveButton1.setFocusable(false);
        blankSaveButton1.setOpaque(false);
        blankSaveButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blankSaveButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(blankSaveButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        blankSaveAsButton1.setIcon(new ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        blankSaveAsButton1.setToolTipText("Save off current softkey sets as new profile");
        blankSaveAsButton1.setFocusable(false);
        blankSaveAsButton1.setOpaque(false);
        blankSaveAsButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blankSaveAsButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(blankSaveAsButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton1.setIcon(new ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton1.setToolTipText("Return to the last saved softkey set");
        transportCancelButton1.setFocusable(false);
        transportCancelButton1.setOpaque(false);
        transportCancelButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButton1ActionPerformed(evt);
            }
        });
        blankButtonsPanel.add(transportCancelButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        blankPanel.add(blankButtonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 300, 70));

        add(blankPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        // The soft keys box image is added last and placed at 0, 160, the same origin as the three
        // swappable panels. Since components added later are painted first, it is drawn behind
        // them as their background.
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/soft_keys_box.png"))); // NOI18N
        // The preferred size is 939 by 289. This is slightly wider and shorter than the 930 by 300
        // panels in front of it, so the edges of the image do not line up exactly with them.
        jLabel5.setPreferredSize(new java.awt.Dimension(939, 289));
        add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, -1, -1));
    }
}
