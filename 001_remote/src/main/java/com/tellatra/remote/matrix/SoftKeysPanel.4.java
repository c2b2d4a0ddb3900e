package com.tellatra.remote.matrix;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class SoftKeysPanel extends JPanel {

    GridLayout menuGrid;
    private JButton ccScribbleButton;
    private JPanel footSwitches;

    private void initComponents() {

        // The popup menu and many controls below set antialiasing on the Graphics before calling
        // super.paintComponent. This way the component's own painting, including its text, is
        // drawn with smoothing. Removing the hint line only changes rendering quality, not
        // behaviour.
        softKeyPopupMenu = new JPopupMenu() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        unassignMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        dawMidiMenu = new JMenu()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        keyAssignMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        menuMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        jSeparator2 = new javax.swing.JSeparator();
        renameMenuItem = new JMenuItem()
        //new component implementation

        {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        jLabel1 = new javax.swing.JLabel();
        softKeySetGroup = new javax.swing.ButtonGroup();
        softKeySetupCtrlPanel = new javax.swing.JPanel();
        layerPanel = new javax.swing.JPanel();
        dawRadioButton1 = new javax.swing.JRadioButton();
        dawRadioButton2 = new javax.swing.JRadioButton();
        dawRadioButton3 = new javax.swing.JRadioButton();
        dawRadioButton4 = new javax.swing.JRadioButton();
        transMasPanel = new javax.swing.JPanel();
        transMasRadioButton1 = new javax.swing.JRadioButton();
        transMasRadioButton2 = new javax.swing.JRadioButton();
        transMasRadioButton3 = new javax.swing.JRadioButton();
        transMasRadioButton4 = new javax.swing.JRadioButton();
        transMasRadioButton5 = new javax.swing.JRadioButton();
        softKeySetPanel = new javax.swing.JPanel();
        softKeySetButton1 = new javax.swing.JRadioButton();
        softKeySetButton2 = new javax.swing.JRadioButton();
        softKeySetButton3 = new javax.swing.JRadioButton();
        softKeySetButton4 = new javax.swing.JRadioButton();
        softKeySetButton5 = new javax.swing.JRadioButton();
        softKeySetButton6 = new javax.swing.JRadioButton();
        profileSetupPanel = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        manageProfilesButton = new javax.swing.JButton();
        selectedProfileLabel = new javax.swing.JLabel();
        profileComboBox = new JComboBox() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        protocolLabel = new JLabel();
        curProtocolLabel = new javax.swing.JLabel();
        flipCheckBox = new javax.swing.JCheckBox();
        hSCheckBox = new javax.swing.JCheckBox();
        dBReadoutCheckBox = new javax.swing.JCheckBox();
        softKeyPanel = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        ledPanel = new javax.swing.JPanel();
        softKeyEditLabel1 = new javax.swing.JLabel();
        softKeyEditLabel2 = new javax.swing.JLabel();
        softKeyEditLabel3 = new javax.swing.JLabel();
        softKeyEditLabel4 = new javax.swing.JLabel();
        softKeyEditLabel5 = new javax.swing.JLabel();
        softKeyEditLabel6 = new javax.swing.JLabel();
        softKeyEditLabel7 = new javax.swing.JLabel();
        softKeyEditLabel8 = new javax.swing.JLabel();
        softKeyEditLabel9 = new javax.swing.JLabel();
        softKeyEditLabel10 = new javax.swing.JLabel();
        softKeyEditLabel11 = new javax.swing.JLabel();
        softKeyEditLabel12 = new javax.swing.JLabel();
        softKeyEditLabel13 = new javax.swing.JLabel();
        softKeyEditLabel14 = new javax.swing.JLabel();
        softKeyEditLabel15 = new javax.swing.JLabel();
        softKeyEditLabel16 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        softKeyEditButton1 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator3 = new javax.swing.JSeparator();
        softKeyEditButton2 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator4 = new javax.swing.JSeparator();
        softKeyEditButton3 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator6 = new javax.swing.JSeparator();
        softKeyEditButton4 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator7 = new javax.swing.JSeparator();
        softKeyEditButton5 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator9 = new javax.swing.JSeparator();
        softKeyEditButton6 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator10 = new javax.swing.JSeparator();
        softKeyEditButton7 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator12 = new javax.swing.JSeparator();
        softKeyEditButton8 = new com.tellatra.remote.matrix.CustomToggleButton();
        softKeyEditButton9 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator5 = new javax.swing.JSeparator();
        softKeyEditButton10 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator8 = new javax.swing.JSeparator();
        softKeyEditButton11 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator11 = new javax.swing.JSeparator();
        softKeyEditButton12 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator13 = new javax.swing.JSeparator();
        softKeyEditButton13 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator14 = new javax.swing.JSeparator();
        softKeyEditButton14 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator15 = new javax.swing.JSeparator();
        softKeyEditButton15 = new com.tellatra.remote.matrix.CustomToggleButton();
        jSeparator16 = new javax.swing.JSeparator();
        softKeyEditButton16 = new com.tellatra.remote.matrix.CustomToggleButton();
        showSubKeysButton = new javax.swing.JToggleButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySaveButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySaveAsButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeyCancelButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        savedDataStatusLabel4 = new javax.swing.JLabel();
        savedDataStatusLabelSoft = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        showSubKeysCheckBox = new javax.swing.JCheckBox() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        transportPanel = new javax.swing.JPanel();
        transportSaveButton = new javax.swing.JButton();
        transportSaveAsButton = new javax.swing.JButton();
        transportCancelButton = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        transportEditButton9 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel9 = new javax.swing.JLabel();
        transportLabel9 = new javax.swing.JLabel();
        transportEditButton21 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel21 = new javax.swing.JLabel();
        transportLabel21 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        transportEditButton4 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel4 = new javax.swing.JLabel();
        transportLabel4 = new javax.swing.JLabel();
        transportEditButton5 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel5 = new javax.swing.JLabel();
        transportLabel5 = new javax.swing.JLabel();
        transportEditButton6 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel6 = new javax.swing.JLabel();
        transportLabel6 = new javax.swing.JLabel();
        transportEditButton7 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel7 = new javax.swing.JLabel();
        transportLabel7 = new javax.swing.JLabel();
        transportEditButton8 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel8 = new javax.swing.JLabel();
        transportLabel8 = new javax.swing.JLabel();
        transportEditButton16 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel16 = new javax.swing.JLabel();
        transportLabel16 = new javax.swing.JLabel();
        transportEditButton17 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel17 = new javax.swing.JLabel();
        transportLabel17 = new javax.swing.JLabel();
        transportEditButton18 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel18 = new javax.swing.JLabel();
        transportLabel18 = new javax.swing.JLabel();
        transportEditButton19 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel19 = new javax.swing.JLabel();
        transportLabel19 = new javax.swing.JLabel();
        transportEditButton20 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel20 = new javax.swing.JLabel();
        transportLabel20 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        transportEditButton3 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel3 = new javax.swing.JLabel();
        transportLabel3 = new javax.swing.JLabel();
        transportEditButton15 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel15 = new javax.swing.JLabel();
        transportLabel15 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        transportEditButton1 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel1 = new javax.swing.JLabel();
        transportLabel1 = new javax.swing.JLabel();
        transportEditButton13 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel13 = new javax.swing.JLabel();
        transportLabel13 = new javax.swing.JLabel();
        transportEditButton2 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel2 = new javax.swing.JLabel();
        transportLabel2 = new javax.swing.JLabel();
        transportEditButton14 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportEditLabel14 = new javax.swing.JLabel();
        transportLabel14 = new javax.swing.JLabel();
        savedDataStatusLabel3 = new javax.swing.JLabel();
        savedDataStatusLabelTrans = new javax.swing.JLabel();
        kvm = new javax.swing.JPanel();
        transportEditLabel22 = new javax.swing.JLabel();
        transportEditButton22 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportLabel22 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        transportEditLabel10 = new javax.swing.JLabel();
        transportEditButton10 = new com.tellatra.remote.matrix.CustomToggleButton();
        transportLabel10 = new javax.swing.JLabel();
        ccScribbleButton = new JButton();
        footSwitches = new JPanel();
        transportEditLabel23 = new JLabel();
        transportEditButton23 = new CustomToggleButton();
        transportLabel24 = new JLabel();
        transportEditButton24 = new CustomToggleButton();
        transportEditLabel24 = new JLabel();
        transportLabel23 = new JLabel();
        jLabel4 = new javax.swing.JLabel();
        ccScribbleCheckBox = new javax.swing.JCheckBox(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }

        };
        softKeySetupBG = new javax.swing.JLabel();

        // Only the hide event is forwarded. The handler runs however the popup closes, whether an
        // item was chosen or not.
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
        unassignMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        unassignMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        // The component names set here and below act as short identifiers, for example the DAW
        // layer number or the key slot. Changing them may change what handlers read back from the
        // component.
        unassignMenuItem.setName("unassign"); // NOI18N
        unassignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unassignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(unassignMenuItem);

        // The DAW CMDS submenu is filled elsewhere. menuSelected below forwards to
        // dawMidiMenuMenuSelected each time the submenu opens.
        dawMidiMenu.setText("DAW CMDS");
        dawMidiMenu.setBorderPainted(true);
        dawMidiMenu.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dawMidiMenu.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        dawMidiMenu.setName("dawmidi"); // NOI18N
        // Grid layout that fills the menu column by column instead of row by row
        menuGrid = new GridLayout(25,2) {
            // This replaces GridLayout's row-major placement. The cell sizes match GridLayout's,
            // but component i goes to column i / nrows and row i % nrows. For example, with 30
            // items and 25 rows, item 26 (index 26) lands in column 1, row 1.
            public void layoutContainer(Container parent) {
        // The layout holds the AWT tree lock while it reads the component count and sets bounds,
        // as the stock layout managers do. This stops children being added or removed partway
        // through the pass.
        synchronized(parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int ncomponents = parent.getComponentCount();
            int nrows = super.getRows();
            int ncols = super.getColumns();

            boolean ltr = parent.getComponentOrientation().isLeftToRight();

            // Returning early on an empty container is required. Otherwise ncols would come out as
            // (0 + 24) / 25 = 0, and the width division below would divide by zero.
            if (ncomponents == 0) {
                return;
            }
            // A positive row count wins and the number of columns is derived from it, rounding up.
            // For example, 51 items with 25 rows gives (51 + 24) / 25 = 3 columns. Only if rows is
            // 0 is the row count derived from the columns instead.
            if (nrows > 0) {
                ncols = (ncomponents + nrows - 1) / nrows;
            } else {
                nrows = (ncomponents + ncols - 1) / ncols;
            }
            // These are the usable width and height inside the popup's insets. Each cell then gets
            // an equal share after the gaps are taken out.
            int w = parent.getWidth() - (insets.left + insets.right);
            int h = parent.getHeight() - (insets.top + insets.bottom);
            // Cell width: for example, a 400 px wide popup with no insets, no gap and 2 columns
            // gives (400 - 0) / 2 = 200 px per cell. Integer division leaves any remainder unused
            // at the right edge.
            w = (w - (ncols - 1) * super.getHgap()) / ncols;
            h = (h - (nrows - 1) * super.getVgap()) / nrows;

            if (ltr) {
                // The outer loop runs over columns and the inner loop over rows, so x advances
                // once per column and y resets for each new column.
                for (int c = 0, x = insets.left ; c < ncols ; c++, x += w + super.getHgap()) {
                    for (int r = 0, y = insets.top ; r < nrows ; r++, y += h + super.getVgap()) {
                        // Column-major index: each full column holds nrows components.
                        int i = c * nrows + r;
                        // The last column may be only partly filled. Cells past the component
                        // count are skipped rather than read out of range.
                        if (i < ncomponents) {
                            parent.getComponent(i).setBounds(x, y, w, h);
                        }
                    }
                }
            } else {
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
        // The column-first grid must be installed on the submenu's own popup, because that popup
        // is where the menu items are actually added.
        dawMidiMenu.getPopupMenu().setLayout(menuGrid);
        dawMidiMenu.addMenuListener(new javax.swing.event.MenuListener() {
            public void menuDeselected(javax.swing.event.MenuEvent evt) {
            }
            public void menuCanceled(javax.swing.event.MenuEvent evt) {
            }
            public void menuSelected(javax.swing.event.MenuEvent evt) {
                dawMidiMenuMenuSelected(evt);
            }
        });
        softKeyPopupMenu.add(dawMidiMenu);

        keyAssignMenuItem.setText("Key Assign");
        keyAssignMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        keyAssignMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        keyAssignMenuItem.setName("keyassign"); // NOI18N
        keyAssignMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                keyAssignMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(keyAssignMenuItem);

        menuMenuItem.setText("Menu");
        menuMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        menuMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        menuMenuItem.setName("menu"); // NOI18N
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
        renameMenuItem.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        renameMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        renameMenuItem.setName("rename"); // NOI18N
        renameMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameMenuItemActionPerformed(evt);
            }
        });
        softKeyPopupMenu.add(renameMenuItem);

        jLabel1.setText("jLabel1");

        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        // Every child of this panel is placed with fixed pixel bounds in AbsoluteLayout, so
        // nothing reflows when sizes change. In AbsoluteConstraints, a width or height of -1 means
        // the component's preferred size is used.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        softKeySetupCtrlPanel.setBackground(new java.awt.Color(220, 220, 220));
        softKeySetupCtrlPanel.setOpaque(false);
        softKeySetupCtrlPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        layerPanel.setBackground(new java.awt.Color(220, 220, 220));
        layerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Layer", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        layerPanel.setOpaque(false);

        // DAW 1 starts selected, so a layer is chosen before the user touches the Layer group.
        dawRadioButton1.setSelected(true);
        dawRadioButton1.setText("DAW 1");
        dawRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton1.setFocusable(false);
        dawRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton1.setName("1"); // NOI18N
        dawRadioButton1.setOpaque(false);
        dawRadioButton1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton2.setText("DAW 2");
        dawRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton2.setFocusable(false);
        dawRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton2.setName("2"); // NOI18N
        dawRadioButton2.setOpaque(false);
        dawRadioButton2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton3.setText("DAW 3");
        dawRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton3.setFocusable(false);
        dawRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton3.setName("3"); // NOI18N
        dawRadioButton3.setOpaque(false);
        dawRadioButton3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        dawRadioButton4.setText("DAW 4");
        dawRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dawRadioButton4.setFocusable(false);
        dawRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dawRadioButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        dawRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dawRadioButton4.setName("4"); // NOI18N
        dawRadioButton4.setOpaque(false);
        dawRadioButton4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        dawRadioButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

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
                .add(30, 30, 30)
                .add(dawRadioButton4))
        );
        layerPanelLayout.setVerticalGroup(
            layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layerPanelLayout.createSequentialGroup()
                .add(layerPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(dawRadioButton1)
                    .add(dawRadioButton2)
                    .add(dawRadioButton3)
                    .add(dawRadioButton4))
                .add(15, 15, 15))
        );

        softKeySetupCtrlPanel.add(layerPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 0, 294, 65));

        transMasPanel.setBackground(new java.awt.Color(220, 220, 220));
        transMasPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Transport Master", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        transMasPanel.setOpaque(false);

        transMasRadioButton1.setText("None");
        transMasRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton1.setFocusable(false);
        transMasRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The name "0" marks the None choice. The numbered masters 1 to 4 carry their own number
        // as their name.
        transMasRadioButton1.setName("0"); // NOI18N
        transMasRadioButton1.setOpaque(false);
        transMasRadioButton1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton2.setText("1");
        transMasRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton2.setFocusable(false);
        transMasRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton2.setName("1"); // NOI18N
        transMasRadioButton2.setOpaque(false);
        transMasRadioButton2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton3.setText("2");
        transMasRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton3.setFocusable(false);
        transMasRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton3.setName("2"); // NOI18N
        transMasRadioButton3.setOpaque(false);
        transMasRadioButton3.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton4.setText("3");
        transMasRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton4.setFocusable(false);
        transMasRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton4.setName("3"); // NOI18N
        transMasRadioButton4.setOpaque(false);
        transMasRadioButton4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        transMasRadioButton5.setText("4");
        transMasRadioButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        transMasRadioButton5.setFocusable(false);
        transMasRadioButton5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transMasRadioButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transMasRadioButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        transMasRadioButton5.setName("4"); // NOI18N
        transMasRadioButton5.setOpaque(false);
        transMasRadioButton5.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        transMasRadioButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout transMasPanelLayout = new org.jdesktop.layout.GroupLayout(transMasPanel);
        transMasPanel.setLayout(transMasPanelLayout);
        transMasPanelLayout.setHorizontalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .add(19, 19, 19)
                .add(transMasRadioButton1)
                .add(30, 30, 30)
                .add(transMasRadioButton2)
                .add(30, 30, 30)
                .add(transMasRadioButton3)
                .add(30, 30, 30)
                .add(transMasRadioButton4)
                .add(30, 30, 30)
                .add(transMasRadioButton5))
        );
        transMasPanelLayout.setVerticalGroup(
            transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(transMasPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(transMasPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(2, transMasRadioButton1)
                    .add(2, transMasRadioButton2)
                    .add(2, transMasRadioButton3)
                    .add(2, transMasRadioButton4)
                    .add(2, transMasRadioButton5))
                .add(15, 15, 15))
        );

        softKeySetupCtrlPanel.add(transMasPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(662, 0, 264, 65));

        softKeySetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Soft Key Set", javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION));
        softKeySetPanel.setOpaque(false);

        // All six soft key set buttons share one ButtonGroup, so at most one set is selected at a
        // time.
        softKeySetGroup.add(softKeySetButton1);
        softKeySetButton1.setText("Transport / Utility");
        softKeySetButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton1.setFocusable(false);
        softKeySetButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton1.setName("1"); // NOI18N
        softKeySetButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton2);
        softKeySetButton2.setText("Default");
        softKeySetButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton2.setFocusable(false);
        softKeySetButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton2.setName("2"); // NOI18N
        softKeySetButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton3);
        softKeySetButton3.setText("User 1");
        softKeySetButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton3.setFocusable(false);
        softKeySetButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton3.setName("3"); // NOI18N
        softKeySetButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton4);
        softKeySetButton4.setText("User 2");
        softKeySetButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton4.setFocusable(false);
        softKeySetButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton4.setName("4"); // NOI18N
        softKeySetButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton5);
        softKeySetButton5.setText("User 3");
        softKeySetButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton5.setFocusable(false);
        softKeySetButton5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton5.setName("5"); // NOI18N
        softKeySetButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        softKeySetGroup.add(softKeySetButton6);
        softKeySetButton6.setText("User 4");
        softKeySetButton6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        softKeySetButton6.setFocusable(false);
        softKeySetButton6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeySetButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        softKeySetButton6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        softKeySetButton6.setName("6"); // NOI18N
        softKeySetButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        org.jdesktop.layout.GroupLayout softKeySetPanelLayout = new org.jdesktop.layout.GroupLayout(softKeySetPanel);
        softKeySetPanel.setLayout(softKeySetPanelLayout);
        // On screen the order is Default, User 1 to 4, then Transport / Utility last. The names
        // still follow the field numbers, so Transport / Utility is "1" even though it is drawn at
        // the right.
        softKeySetPanelLayout.setHorizontalGroup(
            softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(softKeySetPanelLayout.createSequentialGroup()
                .add(30, 30, 30)
                .add(softKeySetButton2)
                .add(47, 47, 47)
                .add(softKeySetButton3)
                .add(47, 47, 47)
                .add(softKeySetButton4)
                .add(47, 47, 47)
                .add(softKeySetButton5)
                .add(47, 47, 47)
                .add(softKeySetButton6)
                .add(47, 47, 47)
                .add(softKeySetButton1))
        );
        softKeySetPanelLayout.setVerticalGroup(
            softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(softKeySetPanelLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(softKeySetPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(softKeySetButton2)
                    .add(softKeySetButton3)
                    .add(softKeySetButton4)
                    .add(softKeySetButton5)
                    .add(softKeySetButton6)
                    .add(softKeySetButton1)))
        );

        softKeySetupCtrlPanel.add(softKeySetPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 68, 576, 82));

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

        // The profile list starts with the single entry "none" until it is reloaded elsewhere.
        profileComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"none"}));
        profileComboBox.setToolTipText("Select a profile for the selected DAW layer");
        profileComboBox.setFocusable(false);
        // Removes every key listener, last first
        for (int i=profileComboBox.getKeyListeners().length - 1; i>=0; i--)
        {
            profileComboBox.removeKeyListener(profileComboBox.getKeyListeners()[i]);
        }
        // The popup is refreshed each time it is about to open, via
        // profileComboBoxPopupMenuWillBecomeVisible.
        profileComboBox.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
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
        curProtocolLabel.setName("0"); // NOI18N
        profileSetupPanel.add(curProtocolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 45, 62, 20));

        flipCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        flipCheckBox.setText("Flip Scribble Strips");
        flipCheckBox.setBorder(null);
        flipCheckBox.setContentAreaFilled(false);
        flipCheckBox.setFocusPainted(false);
        flipCheckBox.setFocusable(false);
        flipCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        flipCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        flipCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        flipCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        flipCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flipCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(flipCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 100, 120, -1));

        hSCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        hSCheckBox.setText("Disable HandShake");
        hSCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hSCheckBox.setFocusable(false);
        hSCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hSCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hSCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hSCheckBox.setOpaque(false);
        hSCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        hSCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hSCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(hSCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 120, 120, -1));

        dBReadoutCheckBox.setFont(new java.awt.Font("Tahoma", 0, 10));
        dBReadoutCheckBox.setText("Fader dB Readout");
        dBReadoutCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dBReadoutCheckBox.setFocusable(false);
        dBReadoutCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dBReadoutCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        dBReadoutCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        dBReadoutCheckBox.setOpaque(false);
        dBReadoutCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        dBReadoutCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dBReadoutCheckBoxActionPerformed(evt);
            }
        });
        profileSetupPanel.add(dBReadoutCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 100, 110, -1));

        // The profile setup box sits at the left of the control strip. The Layer, Transport Master
        // and Soft Key Set boxes sit to its right from x = 350.
        softKeySetupCtrlPanel.add(profileSetupPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 0, 310, 150));

        add(softKeySetupCtrlPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 936, 164));

        softKeyPanel.setBackground(new java.awt.Color(118, 131, 149));
        softKeyPanel.setOpaque(false);
        softKeyPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        softKeyPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ledPanel.setBackground(new java.awt.Color(29, 29, 29));
        ledPanel.setOpaque(false);
        ledPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The 16 LED labels form a 2 × 8 grid with an 88 px pitch: x = 31 + 88 × k, with rows at y
        // = 22 and y = 52. For example, label 5 sits at 31 + 88 × 4 = 383. Each label's name
        // matches its key number, which ties it to the soft key button with the same index.
        softKeyEditLabel1.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel1.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel1.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel1.setText("------");
        softKeyEditLabel1.setName("1"); // NOI18N
        ledPanel.add(softKeyEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 22, 86, 24));

        softKeyEditLabel2.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel2.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel2.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel2.setText("------");
        softKeyEditLabel2.setName("2"); // NOI18N
        ledPanel.add(softKeyEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 22, 86, 24));

        softKeyEditLabel3.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel3.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel3.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel3.setText("------");
        softKeyEditLabel3.setName("3"); // NOI18N
        ledPanel.add(softKeyEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 22, 86, 24));

        softKeyEditLabel4.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel4.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel4.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel4.setText("OFF");
        softKeyEditLabel4.setName("4"); // NOI18N
        ledPanel.add(softKeyEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 22, 86, 24));

        softKeyEditLabel5.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel5.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel5.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel5.setText("LINE");
        softKeyEditLabel5.setName("5"); // NOI18N
        ledPanel.add(softKeyEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 22, 86, 24));

        softKeyEditLabel6.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel6.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel6.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel6.setText("------");
        softKeyEditLabel6.setName("6"); // NOI18N
        ledPanel.add(softKeyEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 22, 86, 24));

        softKeyEditLabel7.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel7.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel7.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel7.setText("------");
        softKeyEditLabel7.setName("7"); // NOI18N
        ledPanel.add(softKeyEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 22, 86, 24));

        softKeyEditLabel8.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel8.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel8.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel8.setText("------");
        softKeyEditLabel8.setName("8"); // NOI18N
        ledPanel.add(softKeyEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 22, 86, 24));

        softKeyEditLabel9.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel9.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel9.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel9.setText("------");
        softKeyEditLabel9.setName("9"); // NOI18N
        ledPanel.add(softKeyEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 52, 86, 24));

        softKeyEditLabel10.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel10.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel10.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel10.setText("------");
        softKeyEditLabel10.setName("10"); // NOI18N
        ledPanel.add(softKeyEditLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(119, 52, 86, 24));

        softKeyEditLabel11.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel11.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel11.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel11.setText("------");
        softKeyEditLabel11.setName("11"); // NOI18N
        ledPanel.add(softKeyEditLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(207, 52, 86, 24));

        softKeyEditLabel12.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel12.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel12.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel12.setText("------");
        softKeyEditLabel12.setName("12"); // NOI18N
        ledPanel.add(softKeyEditLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 52, 86, 24));

        softKeyEditLabel13.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel13.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel13.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel13.setText("------");
        softKeyEditLabel13.setName("13"); // NOI18N
        ledPanel.add(softKeyEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 52, 86, 24));

        softKeyEditLabel14.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel14.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel14.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel14.setText("------");
        softKeyEditLabel14.setName("14"); // NOI18N
        ledPanel.add(softKeyEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(471, 52, 86, 24));

        softKeyEditLabel15.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel15.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel15.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel15.setText("------");
        softKeyEditLabel15.setName("15"); // NOI18N
        ledPanel.add(softKeyEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(559, 52, 86, 24));

        softKeyEditLabel16.setBackground(new java.awt.Color(29, 29, 29));
        softKeyEditLabel16.setFont(new java.awt.Font("Courier New", 1, 15));
        softKeyEditLabel16.setForeground(new java.awt.Color(255, 177, 42));
        softKeyEditLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        softKeyEditLabel16.setText("------");
        softKeyEditLabel16.setName("16"); // NOI18N
        ledPanel.add(softKeyEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(647, 52, 86, 24));

        // The screen image is added after the 16 labels. Swing paints later-added children first,
        // so the image lies behind the text.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/softkey screen.png"))); // NOI18N
        ledPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel3.add(ledPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 58, 788, 94));

        // Soft key buttons 1 to 8 form the row above the LED screen and 9 to 16 the row below.
        // setIndex and the name both carry the slot number 1 to 16. A vertical separator sits
        // between neighbouring buttons, 88 px apart from the second one on.
        softKeyEditButton1.setText("customToggleButton1");
        softKeyEditButton1.setIndex(1);
        softKeyEditButton1.setName("1"); // NOI18N
        jPanel3.add(softKeyEditButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 18, -1, -1));

        jSeparator3.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator3.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 10, 10, 44));

        softKeyEditButton2.setText("customToggleButton1");
        softKeyEditButton2.setIndex(2);
        softKeyEditButton2.setName("2"); // NOI18N
        jPanel3.add(softKeyEditButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 18, -1, -1));

        jSeparator4.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator4.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(212, 10, 10, 44));

        softKeyEditButton3.setText("customToggleButton1");
        softKeyEditButton3.setIndex(3);
        softKeyEditButton3.setName("3"); // NOI18N
        jPanel3.add(softKeyEditButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(228, 18, -1, -1));

        jSeparator6.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator6.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 10, 44));

        softKeyEditButton4.setText("customToggleButton1");
        softKeyEditButton4.setIndex(4);
        softKeyEditButton4.setName("4"); // NOI18N
        jPanel3.add(softKeyEditButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(316, 18, -1, -1));

        jSeparator7.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator7.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator7.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(388, 10, 10, 44));

        softKeyEditButton5.setText("customToggleButton1");
        softKeyEditButton5.setIndex(5);
        softKeyEditButton5.setName("5"); // NOI18N
        jPanel3.add(softKeyEditButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(404, 18, -1, -1));

        jSeparator9.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator9.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator9.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(476, 10, 10, 44));

        softKeyEditButton6.setText("customToggleButton1");
        softKeyEditButton6.setIndex(6);
        softKeyEditButton6.setName("6"); // NOI18N
        jPanel3.add(softKeyEditButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(492, 18, -1, -1));

        jSeparator10.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator10.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator10.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(564, 10, 10, 44));

        softKeyEditButton7.setText("customToggleButton1");
        softKeyEditButton7.setIndex(7);
        softKeyEditButton7.setName("7"); // NOI18N
        jPanel3.add(softKeyEditButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 18, -1, -1));

        jSeparator12.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator12.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator12.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(652, 10, 10, 44));

        softKeyEditButton8.setText("customToggleButton1");
        softKeyEditButton8.setIndex(8);
        softKeyEditButton8.setName("8"); // NOI18N
        jPanel3.add(softKeyEditButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(668, 18, -1, -1));

        softKeyEditButton9.setText("customToggleButton1");
        softKeyEditButton9.setIndex(9);
        softKeyEditButton9.setName("9"); // NOI18N
        jPanel3.add(softKeyEditButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, -1, -1));

        jSeparator5.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator5.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 155, 10, 44));

        softKeyEditButton10.setText("customToggleButton1");
        softKeyEditButton10.setIndex(10);
        softKeyEditButton10.setName("10"); // NOI18N
        jPanel3.add(softKeyEditButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 160, -1, -1));

        jSeparator8.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator8.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator8.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(212, 155, 10, 44));

        softKeyEditButton11.setText("customToggleButton1");
        softKeyEditButton11.setIndex(11);
        softKeyEditButton11.setName("11"); // NOI18N
        jPanel3.add(softKeyEditButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(228, 160, -1, -1));

        jSeparator11.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator11.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator11.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 155, 10, 44));

        softKeyEditButton12.setText("customToggleButton1");
        softKeyEditButton12.setIndex(12);
        softKeyEditButton12.setName("12"); // NOI18N
        jPanel3.add(softKeyEditButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(316, 160, -1, -1));

        jSeparator13.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator13.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator13.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(388, 155, 10, 44));

        softKeyEditButton13.setText("customToggleButton1");
        softKeyEditButton13.setIndex(13);
        softKeyEditButton13.setName("13"); // NOI18N
        jPanel3.add(softKeyEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(404, 160, -1, -1));

        jSeparator14.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator14.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator14.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(476, 155, 10, 44));

        softKeyEditButton14.setText("customToggleButton1");
        softKeyEditButton14.setIndex(14);
        softKeyEditButton14.setName("14"); // NOI18N
        jPanel3.add(softKeyEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(492, 160, -1, -1));

        jSeparator15.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator15.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator15.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(564, 155, 10, 44));

        softKeyEditButton15.setText("customToggleButton1");
        softKeyEditButton15.setIndex(15);
        softKeyEditButton15.setName("15"); // NOI18N
        jPanel3.add(softKeyEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 160, -1, -1));

        jSeparator16.setBackground(new java.awt.Color(250, 249, 249));
        jSeparator16.setForeground(new java.awt.Color(196, 195, 195));
        jSeparator16.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(652, 155, 10, 44));

        softKeyEditButton16.setText("customToggleButton1");
        softKeyEditButton16.setIndex(16);
        softKeyEditButton16.setName("16"); // NOI18N
        jPanel3.add(softKeyEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(668, 160, -1, -1));

        softKeyPanel.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 58, 798, 212));

        // The toggle button starts hidden. The Show Sub Keys checkbox further down is the visible
        // control in this layout.
        showSubKeysButton.setText("<html><center>Show<br>Sub Keys");
        showSubKeysButton.setFocusable(false);
        showSubKeysButton.setVisible(false);
        showSubKeysButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        softKeySaveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        softKeySaveButton.setToolTipText("Save current softkey set");
        softKeySaveButton.setFocusable(false);
        softKeySaveButton.setOpaque(false);
        softKeySaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        softKeySaveAsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        softKeySaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        softKeySaveAsButton.setFocusable(false);
        softKeySaveAsButton.setOpaque(false);
        softKeySaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeySaveAsButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeySaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        softKeyCancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        softKeyCancelButton.setToolTipText("Return to the last saved softkey set");
        softKeyCancelButton.setFocusable(false);
        softKeyCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                softKeyCancelButtonActionPerformed(evt);
            }
        });
        softKeyPanel.add(softKeyCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        savedDataStatusLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
        savedDataStatusLabel4.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel4.setText("Status |");
        softKeyPanel.add(savedDataStatusLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelSoft.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelSoft.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        savedDataStatusLabelSoft.setText(" ");
        softKeyPanel.add(savedDataStatusLabelSoft, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        jLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // This empty label is added last to the soft key panel, so it is painted beneath every
        // other child.
        softKeyPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        showSubKeysCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        showSubKeysCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        showSubKeysCheckBox.setText("Show Sub Keys");
        showSubKeysCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        showSubKeysCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        showSubKeysCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        showSubKeysCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        showSubKeysCheckBox.setOpaque(false);
        showSubKeysCheckBox.setPreferredSize(new java.awt.Dimension(73, 20));
        showSubKeysCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showSubKeysCheckBoxActionPerformed(evt);
            }
        });
        softKeyPanel.add(showSubKeysCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(627, 10, 115, -1));

        // The soft key panel and the transport panel share the same bounds (0, 160, 930 × 300).
        // The transport panel starts hidden, so only one of the two occupies that area at a time.
        add(softKeyPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        transportPanel.setBackground(new java.awt.Color(118, 131, 149));
        transportPanel.setMinimumSize(new java.awt.Dimension(878, 280));
        transportPanel.setOpaque(false);
        transportPanel.setPreferredSize(new java.awt.Dimension(930, 290));
        // The panel is hidden at start. The soft key panel shows in this area instead.
        transportPanel.setVisible(false);
        transportPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportSaveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_1_a.png"))); // NOI18N
        transportSaveButton.setToolTipText("Save current softkey set");
        transportSaveButton.setFocusable(false);
        transportSaveButton.setOpaque(false);
        transportSaveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportSaveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 72, 20));

        transportSaveAsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save_as_1_a.png"))); // NOI18N
        transportSaveAsButton.setToolTipText("Save off current softkey sets as new profile");
        transportSaveAsButton.setFocusable(false);
        transportSaveAsButton.setOpaque(false);
        transportSaveAsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportSaveAsButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportSaveAsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 72, 20));

        transportCancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/undo_1_a.png"))); // NOI18N
        transportCancelButton.setToolTipText("Return to the last saved softkey set");
        transportCancelButton.setFocusable(false);
        transportCancelButton.setOpaque(false);
        transportCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transportCancelButtonActionPerformed(evt);
            }
        });
        transportPanel.add(transportCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 72, 20));

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // In the transport area, the number passed to setIndex and the button's name identify the
        // key. The edit label below each button and the caption above it show the same text in two
        // greys.
        transportEditButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton9.setIndex(9);
        transportEditButton9.setName("9"); // NOI18N
        jPanel2.add(transportEditButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 23, 60, 45));

        transportEditLabel9.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel9.setText("SAVE");
        transportEditLabel9.setName("1"); // NOI18N
        jPanel2.add(transportEditLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 59, 60, -1));

        transportLabel9.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel9.setText("SAVE");
        transportLabel9.setName("1"); // NOI18N
        jPanel2.add(transportLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 60, -1));

        transportEditButton21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton21.setIndex(21);
        transportEditButton21.setName("21"); // NOI18N
        jPanel2.add(transportEditButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 23, 60, 45));

        transportEditLabel21.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel21.setText("UNDO");
        transportEditLabel21.setName("1"); // NOI18N
        jPanel2.add(transportEditLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 59, 60, -1));

        transportLabel21.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel21.setText("UNDO");
        transportLabel21.setName("1"); // NOI18N
        jPanel2.add(transportLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 11, 60, -1));

        transportPanel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(674, 46, 186, 76));

        jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel4.setOpaque(false);
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton4.setIndex(4);
        transportEditButton4.setName("4"); // NOI18N
        jPanel4.add(transportEditButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, -1));

        transportEditLabel4.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel4.setText("PREVIOUS");
        transportEditLabel4.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel4.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel4.setText("PREVIOUS");
        transportLabel4.setName("1"); // NOI18N
        jPanel4.add(transportLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 4, 65, -1));

        transportEditButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton5.setIndex(5);
        transportEditButton5.setName("5"); // NOI18N
        jPanel4.add(transportEditButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, -1));

        transportEditLabel5.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel5.setText("NEXT");
        transportEditLabel5.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel5.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel5.setText("NEXT");
        transportLabel5.setName("1"); // NOI18N
        jPanel4.add(transportLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 4, 60, -1));

        transportEditButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton6.setIndex(6);
        transportEditButton6.setName("6"); // NOI18N
        jPanel4.add(transportEditButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 16, 60, -1));

        transportEditLabel6.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel6.setText("LAST CUE");
        transportEditLabel6.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 52, 60, -1));

        transportLabel6.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel6.setText("LAST CUE");
        transportLabel6.setName("1"); // NOI18N
        jPanel4.add(transportLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 4, 60, -1));

        transportEditButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton7.setIndex(7);
        transportEditButton7.setName("7"); // NOI18N
        jPanel4.add(transportEditButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 16, 60, -1));

        transportEditLabel7.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel7.setText("NUDGE -");
        transportEditLabel7.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 52, 60, -1));

        transportLabel7.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel7.setText("NUDGE -");
        transportLabel7.setName("1"); // NOI18N
        jPanel4.add(transportLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 4, 60, -1));

        transportEditButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton8.setIndex(8);
        transportEditButton8.setName("8"); // NOI18N
        jPanel4.add(transportEditButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 16, 60, -1));

        transportEditLabel8.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel8.setText("NUDGE +");
        transportEditLabel8.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 52, 60, -1));

        transportLabel8.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel8.setText("NUDGE +");
        transportLabel8.setName("1"); // NOI18N
        jPanel4.add(transportLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 4, 60, -1));

        transportEditButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton16.setIndex(16);
        transportEditButton16.setName("16"); // NOI18N
        jPanel4.add(transportEditButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 86, 60, -1));

        transportEditLabel16.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel16.setText("RTZ");
        transportEditLabel16.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel16.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel16.setText("RTZ");
        transportLabel16.setName("1"); // NOI18N
        jPanel4.add(transportLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportEditButton17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton17.setIndex(17);
        transportEditButton17.setName("17"); // NOI18N
        jPanel4.add(transportEditButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, -1));

        transportEditLabel17.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel17.setText("END");
        transportEditLabel17.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        transportLabel17.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel17.setText("END");
        transportLabel17.setName("1"); // NOI18N
        jPanel4.add(transportLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 73, 60, -1));

        transportEditButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton18.setIndex(18);
        transportEditButton18.setName("18"); // NOI18N
        jPanel4.add(transportEditButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 86, 60, -1));

        transportEditLabel18.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel18.setText("LOOP");
        transportEditLabel18.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 122, 60, -1));

        transportLabel18.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel18.setText("LOOP");
        transportLabel18.setName("1"); // NOI18N
        jPanel4.add(transportLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 73, 60, -1));

        transportEditButton19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton19.setIndex(19);
        transportEditButton19.setName("19"); // NOI18N
        jPanel4.add(transportEditButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 86, 60, -1));

        transportEditLabel19.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel19.setText("ONLINE");
        transportEditLabel19.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 122, 60, -1));

        transportLabel19.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel19.setText("ONLINE");
        transportLabel19.setName("1"); // NOI18N
        jPanel4.add(transportLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 73, 60, -1));

        transportEditButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton20.setIndex(20);
        transportEditButton20.setName("20"); // NOI18N
        jPanel4.add(transportEditButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 86, 60, -1));

        transportEditLabel20.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel20.setText("PUNCH");
        transportEditLabel20.setName("1"); // NOI18N
        jPanel4.add(transportEditLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 122, 60, -1));

        transportLabel20.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel20.setText("PUNCH");
        transportLabel20.setName("1"); // NOI18N
        jPanel4.add(transportLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 73, 60, -1));

        transportPanel.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(376, 136, 484, 140));

        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setOpaque(false);
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton3.setIndex(3);
        transportEditButton3.setName("3"); // NOI18N
        jPanel5.add(transportEditButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel3.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel3.setText("ESC");
        transportEditLabel3.setName("1"); // NOI18N
        jPanel5.add(transportEditLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel3.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel3.setText("ESC");
        transportLabel3.setName("1"); // NOI18N
        jPanel5.add(transportLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 60, -1));

        transportEditButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton15.setIndex(15);
        transportEditButton15.setName("15"); // NOI18N
        jPanel5.add(transportEditButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel15.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel15.setText("ENTER");
        transportEditLabel15.setName("1"); // NOI18N
        jPanel5.add(transportEditLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel15.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel15.setText("ENTER");
        transportLabel15.setName("1"); // NOI18N
        jPanel5.add(transportLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportPanel.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 136, 82, 140));

        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel6.setOpaque(false);
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton1.setIndex(1);
        transportEditButton1.setName("1"); // NOI18N
        jPanel6.add(transportEditButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 16, 60, 45));

        transportEditLabel1.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel1.setText("SHIFT");
        transportEditLabel1.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 52, 60, -1));

        transportLabel1.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel1.setText("SHIFT");
        transportLabel1.setName("1"); // NOI18N
        jPanel6.add(transportLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 60, -1));

        transportEditButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton13.setIndex(13);
        transportEditButton13.setName("13"); // NOI18N
        jPanel6.add(transportEditButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 60, 45));

        transportEditLabel13.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel13.setText("CTRL");
        transportEditLabel13.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 122, 60, -1));

        transportLabel13.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel13.setText("CTRL");
        transportLabel13.setName("1"); // NOI18N
        jPanel6.add(transportLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 73, 60, -1));

        transportEditButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton2.setIndex(2);
        transportEditButton2.setName("2"); // NOI18N
        jPanel6.add(transportEditButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 16, 60, 45));

        transportEditLabel2.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel2.setText("OPT/ALL");
        transportEditLabel2.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 52, 60, -1));

        transportLabel2.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel2.setText("OPT/ALL");
        transportLabel2.setName("1"); // NOI18N
        jPanel6.add(transportLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 4, 60, -1));

        transportEditButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton14.setIndex(14);
        transportEditButton14.setName("14"); // NOI18N
        jPanel6.add(transportEditButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 86, 60, 45));

        transportEditLabel14.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel14.setText("#/ALT");
        transportEditLabel14.setName("1"); // NOI18N
        jPanel6.add(transportEditLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 122, 60, -1));

        transportLabel14.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel14.setText("#/ALT");
        transportLabel14.setName("1"); // NOI18N
        jPanel6.add(transportLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 73, 60, -1));

        transportPanel.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 136, 186, 140));

        savedDataStatusLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        savedDataStatusLabel3.setForeground(new java.awt.Color(255, 255, 255));
        savedDataStatusLabel3.setText("Status |");
        transportPanel.add(savedDataStatusLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 10, -1, 20));

        savedDataStatusLabelTrans.setFont(new java.awt.Font("Tahoma", 0, 12));
        savedDataStatusLabelTrans.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        savedDataStatusLabelTrans.setText(" ");
        savedDataStatusLabelTrans.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        transportPanel.add(savedDataStatusLabelTrans, new org.netbeans.lib.awtextra.AbsoluteConstraints(865, 10, 55, 20));

        kvm.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "KVM Hot Key"));
        kvm.setOpaque(false);
        kvm.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        transportEditLabel22.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel22.setText("KVM");
        transportEditLabel22.setName("1"); // NOI18N
        kvm.add(transportEditLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 65, 60, -1));

        transportEditButton22.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton22.setIndex(22);
        transportEditButton22.setName("22"); // NOI18N
        kvm.add(transportEditButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 29, 60, 45));

        transportLabel22.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel22.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel22.setName("1"); // NOI18N
        kvm.add(transportLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 16, 60, -1));

        transportPanel.add(kvm, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 86, 85));

        // This panel and the JOG key 10 inside it start hidden. Its bounds begin at x = -2, partly
        // outside the transport panel.
        jPanel8.setOpaque(false);
        jPanel8.setVisible(false);

        transportEditLabel10.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportEditLabel10.setText("JOG");
        transportEditLabel10.setName("1"); // NOI18N

        transportEditButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton10.setIndex(10);
        transportEditButton10.setName("10"); // NOI18N

        transportLabel10.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        transportLabel10.setText("JOG");
        transportLabel10.setName("1"); // NOI18N

        org.jdesktop.layout.GroupLayout jPanel8Layout = new org.jdesktop.layout.GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(transportEditLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(transportEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(transportLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(2, jPanel8Layout.createSequentialGroup()
                .addContainerGap(19, Short.MAX_VALUE)
                .add(jPanel8Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel8Layout.createSequentialGroup()
                        .add(48, 48, 48)
                        .add(transportEditLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel8Layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(transportEditButton10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 45, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(transportLabel10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        transportPanel.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(-2, 190, 72, 92));

        // ccScribbleButton occupies the same bounds (15, 45, 85 × 40) as showSubKeysButton does in
        // the soft key panel, but it is added to the transport panel.
        ccScribbleButton.setText("<html><center>Scribble<br>Strips");
        ccScribbleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ccScribbleButtonActionPerformed(evt);
            }
        });
        transportPanel.add(ccScribbleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 85, 40));

        footSwitches.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Foot Switches"));
        footSwitches.setOpaque(false);
        footSwitches.setLayout(new AbsoluteLayout());

        transportEditLabel23.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel23.setText("FOOT 1");
        transportEditLabel23.setName("1"); // NOI18N
        footSwitches.add(transportEditLabel23, new AbsoluteConstraints(14, 65, 60, -1));

        // The foot switches use key indexes 23 and 24, which follow the KVM key at 22.
        transportEditButton23.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton23.setIndex(23);
        transportEditButton23.setName("23"); // NOI18N
        footSwitches.add(transportEditButton23, new AbsoluteConstraints(14, 29, 60, 45));

        transportLabel24.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel24.setText("2");
        transportLabel24.setName("1"); // NOI18N
        footSwitches.add(transportLabel24, new AbsoluteConstraints(114, 16, 60, -1));

        transportEditButton24.setIcon(new ImageIcon(getClass().getResource("/defaultButtonUp.png"))); // NOI18N
        transportEditButton24.setIndex(24);
        transportEditButton24.setName("24"); // NOI18N
        footSwitches.add(transportEditButton24, new AbsoluteConstraints(114, 29, -1, -1));

        transportEditLabel24.setForeground(new java.awt.Color(65, 65, 65));
        transportEditLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        transportEditLabel24.setText("FOOT 2");
        transportEditLabel24.setName("1"); // NOI18N
        footSwitches.add(transportEditLabel24, new AbsoluteConstraints(114, 65, 60, -1));

        transportLabel23.setForeground(new java.awt.Color(120, 120, 120));
        transportLabel23.setHorizontalAlignment(SwingConstants.CENTER);
        transportLabel23.setText("1");
        transportLabel23.setName("1"); // NOI18N
        footSwitches.add(transportLabel23, new AbsoluteConstraints(14, 16, 60, -1));

        transportPanel.add(footSwitches, new AbsoluteConstraints(374, 40, 190, 85));

        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // This empty label is added last to the transport panel, so it is painted beneath the
        // panel's other children.
        transportPanel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        ccScribbleCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12));
        ccScribbleCheckBox.setForeground(new java.awt.Color(250, 249, 249));
        ccScribbleCheckBox.setText("  Scribble Strips");
        ccScribbleCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccScribbleCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        ccScribbleCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        ccScribbleCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        ccScribbleCheckBox.setOpaque(false);
        ccScribbleCheckBox.setPreferredSize(new java.awt.Dimension(85, 20));
        ccScribbleCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ccScribbleCheckBoxActionPerformed(evt);
            }
        });
        transportPanel.add(ccScribbleCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(627, 10, 115, -1));

        add(transportPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 930, 300));

        // The background image is added last to this panel, so it is painted behind both key
        // panels that share its top-left corner at (0, 160).
        softKeySetupBG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/soft_keys_box.png"))); // NOI18N
        softKeySetupBG.setPreferredSize(new java.awt.Dimension(939, 289));
        add(softKeySetupBG, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, -1, -1));

    }

    private javax.swing.JCheckBox ccScribbleCheckBox;
    protected javax.swing.JLabel curProtocolLabel;
    private javax.swing.JCheckBox dBReadoutCheckBox;
    private javax.swing.JMenu dawMidiMenu;
    private javax.swing.JRadioButton dawRadioButton1;
    private javax.swing.JRadioButton dawRadioButton2;
    private javax.swing.JRadioButton dawRadioButton3;
    private javax.swing.JRadioButton dawRadioButton4;
    private javax.swing.JCheckBox flipCheckBox;
    private javax.swing.JCheckBox hSCheckBox;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator13;
    private javax.swing.JSeparator jSeparator14;
    private javax.swing.JSeparator jSeparator15;
    private javax.swing.JSeparator jSeparator16;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JMenuItem keyAssignMenuItem;
    private javax.swing.JPanel kvm;
    private javax.swing.JPanel layerPanel;
    private javax.swing.JPanel ledPanel;
    private javax.swing.JButton manageProfilesButton;
    private JMenuItem menuMenuItem;
    private javax.swing.JComboBox profileComboBox;
    private javax.swing.JPanel profileSetupPanel;
    private JLabel protocolLabel;
    private JMenuItem renameMenuItem;
    private javax.swing.JLabel savedDataStatusLabel3;
    private javax.swing.JLabel savedDataStatusLabel4;
    private javax.swing.JLabel savedDataStatusLabelSoft;
    private javax.swing.JLabel savedDataStatusLabelTrans;
    private javax.swing.JLabel selectedProfileLabel;
    private javax.swing.JToggleButton showSubKeysButton;
    private javax.swing.JCheckBox showSubKeysCheckBox;
    private javax.swing.JButton softKeyCancelButton;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton1;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton10;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton11;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton12;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton13;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton14;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton15;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton16;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton2;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton3;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton4;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton5;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton6;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton7;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton8;
    private com.tellatra.remote.matrix.CustomToggleButton softKeyEditButton9;
    private javax.swing.JLabel softKeyEditLabel1;
    private javax.swing.JLabel softKeyEditLabel10;
    private javax.swing.JLabel softKeyEditLabel11;
    private javax.swing.JLabel softKeyEditLabel12;
    private javax.swing.JLabel softKeyEditLabel13;
    private javax.swing.JLabel softKeyEditLabel14;
    private javax.swing.JLabel softKeyEditLabel15;
    private javax.swing.JLabel softKeyEditLabel16;
    private javax.swing.JLabel softKeyEditLabel2;
    private javax.swing.JLabel softKeyEditLabel3;
    private javax.swing.JLabel softKeyEditLabel4;
    private javax.swing.JLabel softKeyEditLabel5;
    private javax.swing.JLabel softKeyEditLabel6;
    private javax.swing.JLabel softKeyEditLabel7;
    private javax.swing.JLabel softKeyEditLabel8;
    private javax.swing.JLabel softKeyEditLabel9;
    private javax.swing.JPanel softKeyPanel;
    private javax.swing.JPopupMenu softKeyPopupMenu;
    private javax.swing.JButton softKeySaveAsButton;
    private javax.swing.JButton softKeySaveButton;
    private javax.swing.JRadioButton softKeySetButton1;
    private javax.swing.JRadioButton softKeySetButton2;
    private javax.swing.JRadioButton softKeySetButton3;
    private javax.swing.JRadioButton softKeySetButton4;
    private javax.swing.JRadioButton softKeySetButton5;
    private javax.swing.JRadioButton softKeySetButton6;
    private javax.swing.ButtonGroup softKeySetGroup;
    private javax.swing.JPanel softKeySetPanel;
    private javax.swing.JLabel softKeySetupBG;
    private javax.swing.JPanel softKeySetupCtrlPanel;
    private javax.swing.JPanel transMasPanel;
    private javax.swing.JRadioButton transMasRadioButton1;
    private javax.swing.JRadioButton transMasRadioButton2;
    private javax.swing.JRadioButton transMasRadioButton3;
    private javax.swing.JRadioButton transMasRadioButton4;
    private javax.swing.JRadioButton transMasRadioButton5;
    private javax.swing.JButton transportCancelButton;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton1;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton10;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton13;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton14;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton15;
    private com.tellatra.remote.matrix.CustomToggleButton transportEditButton16;
}
