/*
 * Shows the stored channel-name presets in a list and either saves the typed name as a preset or
 * loads the named one, depending on the mode passed to setList. setList must run first: it sets
 * the mode, fills the list with ListItem entries and sets the title and button text. Clicking an
 * entry copies its name into the text field. A double click, Enter or the button then goes through
 * validateInput, which sends the save or load request through the ChanSettingsHandler and hides
 * the dialog. A right-click popup offers rename and delete, which confirm with the user before
 * sending their own handler requests; the list itself is not changed here.
 */
package com.tellatra.remote.matrix.panel.channelnames;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

public class ChanNamePresetLoadSaveDialog extends JDialog {
    private MatrixRemote remote;
    /**
     * Owner for the confirm and rename dialogs; the constructor casts the parent Frame to it, so
     * the parent must be a MatrixRemoteForm.
     */
    private MatrixRemoteForm remoteForm;
    private ChanNamesPanel cnPanel;
    private ChanSettingsHandler handler;
    /**
     * 1 selects save behaviour and any other value selects load; before setList runs it is 0, so
     * the dialog acts as a load dialog.
     */
    private int chanNamesPresetMode;
    /**
     * Checks for a popup on both press and release because Swing platforms differ on which of the
     * two events reports isPopupTrigger.
     */
    class MatrixListPopupTrigger extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            doPopup(e, true);
        }
        public void mouseReleased(MouseEvent e) {
            doPopup(e, false);
        }        
        private void doPopup(MouseEvent e, boolean mousePress) {
            // Only right click is valid....
            Point p = e.getPoint();
            if (p != null) {
                //    neccesary for right click on list item otherwise it won't retrieve the selected list item.
                int ind = ((JList) e.getSource()).locationToIndex(p); 
                String listName = ((JList) e.getSource()).getName();
                if (ind >= 0 && e.isPopupTrigger()) {
                    // Screen coordinates of the click are saved so the rename dialog can later be
                    // placed there; the popup itself is shown in list coordinates.
                    popupTreeX = p.x + ((JList) e.getSource()).getLocationOnScreen().x;
                    popupTreeY = p.y + ((JList) e.getSource()).getLocationOnScreen().y;
                    // Both items are hidden first and shown again only when the source list has
                    // the name set in initComponents.
                    renameChanNamesPresetMenuItem.setVisible(false);
                    deleteChanNamesPresetMenuItem.setVisible(false);
                    if (listName.equals("chanNamesPresetsList")) {
                        renameChanNamesPresetMenuItem.setVisible(true);
                        deleteChanNamesPresetMenuItem.setVisible(true);
                        // The rename and delete handlers read getSelectedIndex, so the clicked row
                        // must be selected before the menu appears.
                        chanNamesPresetsList.setSelectedIndex(ind); // Select preset item when right clicking.
                    }
                    chanNamesPresetListPopupMenu.show((JList) e.getSource(), p.x, p.y);
                }
            }
        }
    }
    /**
     * Screen position of the most recent list popup, used only to place the RenameDialog.
     */
    private int popupTreeX= 0, popupTreeY = 0;

    /** Creates new form ChanNamePresetLoadSaveDialog */
    public ChanNamePresetLoadSaveDialog(java.awt.Frame parent, boolean modal, MatrixRemote matrixRemote, ChanNamesPanel cnp, ChanSettingsHandler csh) {
        super(parent, modal);
        remote = matrixRemote;
        remoteForm = (MatrixRemoteForm) parent;
        cnPanel = cnp;
        handler = csh;
        initComponents();
        // Replaces the field's document with a FieldLimitDocument of 20; this must come after
        // initComponents, which creates the field.
        chanNamesPresetName.setDocument(new FieldLimitDocument(20));
        // Add a mouse listener 
        chanNamesPresetsList.addMouseListener(new MatrixListPopupTrigger());
        // getLocationOnScreen needs the parent to be showing on screen, otherwise Swing throws
        // IllegalComponentStateException.
        setLocation(parent.getLocationOnScreen().x + 45, parent.getLocationOnScreen().y + 235);
    }

    // Return false if the string is unique - otherwise true if duplicate.
    private boolean listContains(String newName) {
        // Compares exactly and case-sensitively against each ListItem's getName, stopping at the
        // first match. The cast needs ListItem elements, so setList must already have replaced the
        // placeholder String model.
        boolean bResult = false;     // Assume string is unique.
        int iSize = chanNamesPresetsList.getModel().getSize();
        String elementName;
        for (int iLoop = 0; iLoop < iSize && !bResult; iLoop++) {            
            elementName = ((ListItem) chanNamesPresetsList.getModel().getElementAt(iLoop)).getName();
            if (elementName.equals(newName)) {
                bResult = true;
            }
        }
        return bResult;
    }

    /**
     * In save mode a new name is saved at once, while an existing name is saved only after the
     * user confirms the overwrite; in any other mode the typed name is sent as a load request. The
     * text is sent exactly as typed.
     */
    private void validateInput() {
        if (chanNamesPresetMode == 1) {
            // Check in the listbox that we don't already have this preset.                
            if (!listContains(chanNamesPresetName.getText())) {
                handler.sendSaveChanNamesPreset(chanNamesPresetName.getText());
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm,
                        true,
                        "Duplicate Name",
                        "<html>Overwrite <strong>" + chanNamesPresetName.getText() + "</strong></html>!");
                confirmDialog.setVisible(true);
                // getOk is read right after setVisible returns, which gives the user's answer only
                // because the dialog was built as modal.
                if (confirmDialog.getOk()) {
                    handler.sendSaveChanNamesPreset(chanNamesPresetName.getText());
                }                
            }
        } else {
            handler.sendLoadChanNamesPreset(chanNamesPresetName.getText());
        }
        // Hidden rather than disposed, so the same instance can be refilled by setList; this also
        // runs when an overwrite is declined.
        setVisible(false);        
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        chanNamesPresetListPopupMenu = new JPopupMenu();
        renameChanNamesPresetMenuItem = new JMenuItem();
        deleteChanNamesPresetMenuItem = new JMenuItem();
        jScrollPane1 = new JScrollPane();
        chanNamesPresetsList = new JList();
        loadSaveButton = new JButton();
        chanNamesPresetName = new JTextField();

        renameChanNamesPresetMenuItem.setText("Rename");
        renameChanNamesPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                renameChanNamesPresetMenuItemActionPerformed(evt);
            }
        });
        chanNamesPresetListPopupMenu.add(renameChanNamesPresetMenuItem);

        deleteChanNamesPresetMenuItem.setText("Delete");
        deleteChanNamesPresetMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteChanNamesPresetMenuItemActionPerformed(evt);
            }
        });
        chanNamesPresetListPopupMenu.add(deleteChanNamesPresetMenuItem);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Load Save Dialog");
        setResizable(false);

        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Stored Channel Names Presets"));
        // Placeholder String entries; setList replaces this model with ListItem data.
        chanNamesPresetsList.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        chanNamesPresetsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // doPopup uses this name to decide whether the rename and delete items are shown.
        chanNamesPresetsList.setName("chanNamesPresetsList");
        chanNamesPresetsList.setSelectionBackground(new Color(66, 66, 66));
        chanNamesPresetsList.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                chanNamesPresetsListMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(chanNamesPresetsList);

        loadSaveButton.setText("SAVE");
        loadSaveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadSaveButtonActionPerformed(evt);
            }
        });

        chanNamesPresetName.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                chanNamesPresetNameKeyTyped(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(37, 37, 37)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(chanNamesPresetName)
                                .addComponent(loadSaveButton, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)))
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(42, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(24, 24, 24)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 327, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(chanNamesPresetName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(14, 14, 14)
                    .addComponent(loadSaveButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(33, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void loadSaveButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_loadSaveButtonActionPerformed
        validateInput();
    }// GEN-LAST:event_loadSaveButtonActionPerformed

    private void chanNamesPresetsListMousePressed(MouseEvent evt) {//GEN-FIRST:event_chanNamesPresetsListMousePressed
        JList list = (JList) evt.getSource();
        // A click count above 1 marks a double click; the first press of that pair has already
        // copied the name into the field.
        int clickCnt = evt.getClickCount();

        if (list != null) {
            Point p = evt.getPoint();
            if (p != null) {
                int index = list.locationToIndex(p);                
                // An empty list yields no index.
                if (index < 0) {
                    return;
                }
                // With one click the name is only copied into the field, so the user can still
                // edit it before saving or loading.
                ListItem li = (ListItem)list.getModel().getElementAt(index);                
                if (li != null) {
                    chanNamesPresetName.setText(li.getName());
                    if (clickCnt > 1) { // If list item has been double clicked then process.
                        validateInput();
                    }
                }
            }
        }                                        
    }//GEN-LAST:event_chanNamesPresetsListMousePressed

    private void chanNamesPresetNameKeyTyped(KeyEvent evt) {//GEN-FIRST:event_chanNamesPresetNameKeyTyped
        // keyTyped reports a character, and Enter arrives as '\n', whose value is equal to
        // VK_ENTER (10).
        if ( evt.getKeyChar() == KeyEvent.VK_ENTER ) {
            validateInput();
        }
    }//GEN-LAST:event_chanNamesPresetNameKeyTyped

    private void renameChanNamesPresetMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_renameChanNamesPresetMenuItemActionPerformed
        // Reads the name with toString, while listContains uses ListItem.getName. It relies on the
        // row that doPopup selected, since an index of -1 would make getElementAt fail.
        String oldName = chanNamesPresetsList.getModel().getElementAt(chanNamesPresetsList.getSelectedIndex()).toString();
        RenameDialog renameDialog = new RenameDialog(remoteForm, true, "New name", "New name:", oldName);
        // Opens at the screen point where the popup was triggered, using the coordinates saved in
        // doPopup.
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        // A null response signifies that the rename has been cancelled.
        if (newName != null && !newName.equals(oldName)) {    // Don't bother if renamed to the same name!
            handler.sendRenameChanNamesPreset(oldName, newName);
        }        
    }//GEN-LAST:event_renameChanNamesPresetMenuItemActionPerformed

    private void deleteChanNamesPresetMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteChanNamesPresetMenuItemActionPerformed
        // Uses the row selected in doPopup, the same way the rename handler does.
        String matrixPresetName = chanNamesPresetsList.getModel().getElementAt(chanNamesPresetsList.getSelectedIndex()).toString();
        // Show a dialog and ask the user if they want to delete this chain?
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm,
                true,
                "Delete Chain",
                "<html>Delete <strong>" + matrixPresetName + "</strong></html>!");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
            handler.sendDeleteChanNamesPreset(matrixPresetName);
        }
        // Only drops this local reference; the dialog was already closed when setVisible returned.
        confirmDialog = null;
    }//GEN-LAST:event_deleteChanNamesPresetMenuItemActionPerformed

    /**
     * The mode is stored before anything else, so validateInput and the title below use the new
     * value.
     */
    void setList(Vector<ListItem> list, int mode) {
        chanNamesPresetMode = mode;
        // The selection is cleared before new data arrives, so no old index carries over into the
        // new list.
        chanNamesPresetsList.clearSelection();
        // setListData builds a new read-only model from the vector; validateInput and the popup
        // handlers all read from this model.
        chanNamesPresetsList.setListData(list);
        if (chanNamesPresetMode == 1) {
            setTitle("Save Channel Names Preset");
            loadSaveButton.setText("SAVE");
        } else {
            setTitle("Load Channel Names Preset");
            loadSaveButton.setText("LOAD");
        }
    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPopupMenu chanNamesPresetListPopupMenu;
    private JTextField chanNamesPresetName;
    private JList chanNamesPresetsList;
    private JMenuItem deleteChanNamesPresetMenuItem;
    private JScrollPane jScrollPane1;
    private JButton loadSaveButton;
    private JMenuItem renameChanNamesPresetMenuItem;
    // End of variables declaration//GEN-END:variables
    
}
