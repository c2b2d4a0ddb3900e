/*
 * Shows a list of mix entries and lets the user rename or delete them, either for the row under a
 * popup-menu click or for every selected row through two toggle buttons. The owner fills the list
 * with setListAndPath, which also records the directory that every action joins with an entry's
 * mix number and extension to build a file path. No file work happens here: confirmed deletes go
 * to FileHandler.deleteFile and accepted renames go to FileHandler.fileInfoChanged, so
 * setFileHandler has to be called before any action fires. The popup handler stores the clicked
 * entry and its screen position in fields that the popup menu items read afterwards.
 */
package com.tellatra.remote.common.panels;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.MixFileId;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.FileHandler;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class MixesPanel extends javax.swing.JPanel
{
    Remote remote;
    private FileHandler fileHandler;
    /**
     * Screen coordinates of the last popup click. They are computed in doPopup and used only to
     * place the rename dialog opened from the popup menu.
     */
    private int popupTreeX = 0;
    private int popupTreeY = 0;
    /**
     * Entry under the last popup click. The popup menu items act on this one entry, not on the
     * whole selection.
     */
    private MixFileId listPopupMixFileId = null;
    /**
     * Directory from the latest setListAndPath call. The popup items and the buttons both join it
     * with "/" to form paths, so it stays null until that call is made.
     */
    private String listPopupDirPath = null;
    /**
     * Owner passed to every confirm and rename dialog this panel opens.
     */
    private Frame parentFrame = null;

    /**
     * Backing data for the list. setListAndPath hands this same vector to list.setListData, and
     * setupPanel clears it when disabling.
     */
    Vector<com.tellatra.remote.common.data.MixFileId> mixFileIds = new Vector<com.tellatra.remote.common.data.MixFileId>();

    /** Creates new form MixesPanel */
    public MixesPanel(Remote remote,
                      Frame parentFrame)
    {
        this.remote = remote;
        this.parentFrame = parentFrame;
        // The list is created inside initComponents, so the listener can only be attached after
        // this call.
        initComponents();

        list.addMouseListener(new MixListPopupTrigger());
    }

    public void setFileHandler(FileHandler fileHandler)
    {
        this.fileHandler = fileHandler;
    }

    /**
     * Turns on antialiasing before the superclass paints, so whatever it draws through this
     * Graphics uses the hint. The list and jPanel2 repeat the same override.
     */
    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    /**
     * Listens for the platform popup gesture on the list and opens the Rename/Delete menu for the
     * row under the pointer.
     */
    class MixListPopupTrigger extends MouseAdapter
    {
        /**
         * The popup trigger is checked on both press and release because platforms differ on which
         * of the two reports isPopupTrigger.
         */
        public void mousePressed(MouseEvent e)
        {
            doPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
            doPopup(e);
        }

        public void doPopup(MouseEvent e)
        {
            if (e.isPopupTrigger())
            {
                Point p = e.getPoint();
                if (p != null)
                {
                    // locationToIndex gives -1 when the list is empty, so the menu only shows when
                    // there is a row to act on. A point below the last row maps to the nearest
                    // row.
                    int index = list.locationToIndex(p);
                    if (index >= 0)
                    {
                        // Selecting the row shows the user which entry the menu targets.
                        list.setSelectedIndex(index);
                        MixFileId mixFileId = (MixFileId) list.getModel().getElementAt(index);
                        listPopupMixFileId = mixFileId;
                        // Converts the list-relative point to screen coordinates by adding the
                        // list's screen origin. For example, a click at (15, 40) in a list whose
                        // origin is at (200, 300) stores (215, 340), and the rename dialog is
                        // later placed there.
                        popupTreeX = p.x + list.getLocationOnScreen().x;
                        popupTreeY = p.y + list.getLocationOnScreen().y;
                        // show takes list-relative coordinates, unlike the stored screen ones.
                        listPopupMenu.show(list, p.x, p.y);
                    }
                }
            }
        }
    }
    
    /**
     * Replaces or extends the displayed entries. With append false the vector is cleared first, so
     * three existing entries plus two new ones give two rows; with append true they give five. The
     * directory is replaced in both cases, so earlier entries are afterwards addressed under the
     * new path.
     */
    public void setListAndPath(boolean append,
                               Vector<MixFileId> ids,
                               String dirPath)
    {
        if (!append)
        {
            mixFileIds.clear();
        }

        for(int i = 0; i < ids.size(); i++)
            mixFileIds.add(ids.elementAt(i));
        
        listPopupDirPath = dirPath;

        // Passing the vector again refreshes the list after it was changed in place.
        list.setListData(mixFileIds);
    }

    /**
     * Enables or disables the two buttons. Disabling also empties mixFileIds, so the next
     * setListAndPath starts with no old entries even when appending. The popup menu items are left
     * unchanged.
     */
    public void setupPanel(boolean enabled)
    {
        renameMixButton.setEnabled(enabled);
        deleteMixButton.setEnabled(enabled);
        if (!enabled)
            mixFileIds.clear();
    }    

    /**
     * Builds the popup menu, the scrolling list and the button column. The panel and jPanel1 use
     * absolute positions, while the button column uses GroupLayout.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        listPopupMenu = new javax.swing.JPopupMenu();
        renameListMenuItem = new javax.swing.JMenuItem();
        deleteListMenuItem = new javax.swing.JMenuItem();
        jPanel1 = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        // Anonymous subclass used only to get antialiased painting, the same as the panel's own
        // paintComponent.
        list = new javax.swing.JList()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jPanel2 = new javax.swing.JPanel()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jPanel3 = new javax.swing.JPanel();
        renameMixButton = new javax.swing.JToggleButton();
        deleteMixButton = new javax.swing.JToggleButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        renameListMenuItem.setText("Rename");
        renameListMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                renameListMenuItemActionPerformed(evt);
            }
        });

        listPopupMenu.add(renameListMenuItem);

        deleteListMenuItem.setText("Delete");
        deleteListMenuItem.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                deleteListMenuItemActionPerformed(evt);
            }
        });

        listPopupMenu.add(deleteListMenuItem);

        setAlignmentX(0.0F);
        setAlignmentY(0.0F);
        setMinimumSize(new java.awt.Dimension(940, 451));
        setOpaque(false);
        // AbsoluteLayout places each child at the x, y, width and height given in its constraints,
        // where -1 means the child's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(220, 220, 220));
        jPanel1.setMinimumSize(new java.awt.Dimension(940, 451));
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new java.awt.Dimension(940, 451));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        scrollPane.setBackground(new java.awt.Color(249, 249, 249));
        scrollPane.setBorder(null);
        list.setBackground(new java.awt.Color(249, 249, 249));
        list.setSelectionBackground(new java.awt.Color(66, 66, 66));
        list.setSelectionForeground(new java.awt.Color(253, 253, 253));
        list.setVisibleRowCount(16);
        scrollPane.setViewportView(list);

        // The list area sits at (9, 68) with a size of 720 by 354, leaving the strip to its right
        // for the button column added below at x 730.
        jPanel1.add(scrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 68, 720, 354));

        jPanel2.setOpaque(false);
        jPanel3.setOpaque(false);
        renameMixButton.setText("Rename Mix");
        renameMixButton.setFocusable(false);
        renameMixButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        renameMixButton.setMaximumSize(new java.awt.Dimension(120, 25));
        renameMixButton.setMinimumSize(new java.awt.Dimension(120, 25));
        renameMixButton.setPreferredSize(new java.awt.Dimension(130, 29));
        renameMixButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                renameMixButtonActionPerformed(evt);
            }
        });

        deleteMixButton.setText("Delete Mix");
        deleteMixButton.setFocusable(false);
        deleteMixButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        deleteMixButton.setMaximumSize(new java.awt.Dimension(120, 25));
        deleteMixButton.setMinimumSize(new java.awt.Dimension(120, 25));
        deleteMixButton.setPreferredSize(new java.awt.Dimension(130, 25));
        deleteMixButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                deleteMixButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
            .add(22, 22, 22)
            .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(deleteMixButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .add(renameMixButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
            .add(21, 21, 21))
        );

        // Linking keeps both buttons the same width even though their texts differ.
        jPanel3Layout.linkSize(new java.awt.Component[] {deleteMixButton, renameMixButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // Stacks Rename above Delete, each 25 high with an unrelated-size gap between them. A
        // bottom gap of at least 276 keeps the pair pinned to the top.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .add(renameMixButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
            .add(deleteMixButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
            .addContainerGap()
            .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(276, Short.MAX_VALUE))
        );

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 70, 200, 370));

        // The icon image is loaded from the root of the classpath.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mix_tab.png")));
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel3.setForeground(new java.awt.Color(33, 33, 33));
        jLabel3.setText(" Mix Passes");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 97, -1));

        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 450));

    }//GEN-END:initComponents

    /**
     * Deletes the single entry captured by the popup once the user confirms. The path is
     * listPopupDirPath, then "/", then the mix number and extension; for example, "/mixes" with
     * mix 7 and ".mix" gives "/mixes/7.mix".
     */
    private void deleteListMenuItemActionPerformed(ActionEvent evt)//GEN-FIRST:event_deleteListMenuItemActionPerformed
    {//GEN-HEADEREND:event_deleteListMenuItemActionPerformed
        // Delete a file
        // Get a confirmation from the user
        ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame,
                                                        true,
                                                        "Delete Mix",
                                                        "<html>Delete <strong>" + listPopupMixFileId + "</strong></html>!");
        confirmDialog.setVisible(true);
        // getOk is read right after setVisible, so this relies on the dialog blocking until the
        // user closes it.
        if (confirmDialog.getOk())
        {
            fileHandler.deleteFile(listPopupDirPath + "/" + listPopupMixFileId.getMixNumber() + listPopupMixFileId.getExtension());
        }
        confirmDialog = null;

    }//GEN-LAST:event_deleteListMenuItemActionPerformed

    /**
     * Renames the popup entry. The dialog opens at the stored click position and is prefilled with
     * the current name.
     */
    private void renameListMenuItemActionPerformed(ActionEvent evt)//GEN-FIRST:event_renameListMenuItemActionPerformed
    {//GEN-HEADEREND:event_renameListMenuItemActionPerformed
        // Rename a file
        // Get a new name from the user
        RenameDialog renameDialog = new RenameDialog(parentFrame,
                                                     true,
                                                     "New name",
                                                     "New name:",
                                                     listPopupMixFileId.getName());
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        // A null result or the unchanged name means there is nothing to do, so fileInfoChanged
        // only receives real changes. The path is built the same way as for delete.
        if ((newName != null) &&
            (!newName.equals(listPopupMixFileId.getName())))
        {
            fileHandler.fileInfoChanged(listPopupDirPath + "/" + listPopupMixFileId.getMixNumber() + listPopupMixFileId.getExtension(), newName);
        }
        renameDialog = null;

    }//GEN-LAST:event_renameListMenuItemActionPerformed

    /**
     * Walks every selected row in ascending index order and opens one rename dialog per row, one
     * after another. With nothing selected it only releases the button.
     */
    private void renameMixButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_renameMixButtonActionPerformed
    {//GEN-HEADEREND:event_renameMixButtonActionPerformed
        int index[] = list.getSelectedIndices();
        if (index.length > 0)
        {
            for (int i=0; i < index.length; i++)
            {
                MixFileId mixFileId = (MixFileId) list.getModel().getElementAt(index[i]);

                // Rename a file
                // Get a new name from the user
                RenameDialog renameDialog = new RenameDialog(parentFrame,
                                                             true,
                                                             "New name",
                                                             "New name:",
                                                             mixFileId.getName());
                renameDialog.setVisible(true);
                String newName = renameDialog.getNewName();
                if ((newName != null) &&
                    (!newName.equals(mixFileId.getName())))
                {
                    // Uses the directory from setListAndPath rather than anything stored per
                    // entry, so every row is addressed under that one directory.
                    fileHandler.fileInfoChanged(listPopupDirPath + "/" + mixFileId.getMixNumber() + mixFileId.getExtension(), newName);
                }
                renameDialog = null;
            }
        }
        // The button is a toggle, so it is unselected here to spring back after the click.
        renameMixButton.setSelected(false);
    }//GEN-LAST:event_renameMixButtonActionPerformed

    /**
     * Follows the same pattern as rename: there is one confirmation per selected row, and only
     * confirmed rows are passed to deleteFile. Declining one row does not stop the others from
     * being asked.
     */
    private void deleteMixButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_deleteMixButtonActionPerformed
    {//GEN-HEADEREND:event_deleteMixButtonActionPerformed
        // Delete a file
        // Get a confirmation from the user
        int index[] = list.getSelectedIndices();
        if (index.length > 0)
        {
            for (int i=0; i < index.length; i++)
            {
                MixFileId mixFileId = (MixFileId) list.getModel().getElementAt(index[i]);
                ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame,
                                                                true,
                                                                "Delete Mix",
                                                                "<html>Delete <strong>" + mixFileId + "</strong></html>!");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk())
                {
                    fileHandler.deleteFile(listPopupDirPath + "/" + mixFileId.getMixNumber() + mixFileId.getExtension());
                }
                confirmDialog = null;
            }
        }
        // Resets the toggle state so the button looks released again.
        deleteMixButton.setSelected(false);
    }//GEN-LAST:event_deleteMixButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem deleteListMenuItem;
    private javax.swing.JToggleButton deleteMixButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    /**
     * The visible list. Its rows are MixFileId objects, which the handlers cast back out of the
     * model.
     */
    private javax.swing.JList list;
    private javax.swing.JPopupMenu listPopupMenu;
    private javax.swing.JMenuItem renameListMenuItem;
    private javax.swing.JToggleButton renameMixButton;
    private javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
}
