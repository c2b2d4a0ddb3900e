/*
 * A modal Swing dialog that lists stored matrix presets and sends a save or load request for the
 * name in its text field through MatrixRemote; which of the two it sends depends on the mode
 * passed to setList. Clicking a list row copies that row's name into the field, and a double
 * click, the Enter key or the button all end in validateInput, which sends the request and hides
 * the dialog. A right-click popup on the list offers rename and delete, which ask the user through
 * modal dialogs and then send the change through MatrixHandler. Rows are cast to ListItem when
 * clicked or checked for duplicates, so setList has to replace the placeholder strings from
 * initComponents before the dialog is used.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.MatrixHandler;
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

public class InsertMatrixLoadSaveDialog extends javax.swing.JDialog {

    private MatrixRemote remote;
    private MatrixRemoteForm remoteForm;
    private RoutingMatrixPanel mPanel;
    private MatrixHandler handler;
    /**
     * Set only by setList: 1 means save, and any other value means load; validateInput branches on
     * it.
     */
    private int matrixPresetMode;
    private int lastDevIndexSelected;
    /**
     * Screen coordinates of the last popup trigger, saved so the RenameDialog opens where the user
     * right-clicked.
     */
    private int popupTreeX = 0;
    private int popupTreeY = 0;
    private JMenuItem deleteMatrixMenuItem;
    private JTextField insertMatrixName;
    private JScrollPane jScrollPane1;
    private JButton loadSaveButton;
    private JPopupMenu matrixListPopupMenu;
    private JList matrixPresetsList;
    private JMenuItem renameMatrixMenuItem;

    /**
     * Shows the rename/delete popup menu over the presets list.
     */
    class MatrixListPopupTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            // The popup is checked on both press and release because Swing reports isPopupTrigger
            // on press on some platforms and on release on others.
            doPopup(e, true);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            doPopup(e, false);
        }

        private void doPopup(MouseEvent e, boolean mousePress) {
            final Point p = e.getPoint();
            if (p != null) {
                // JList returns -1 only when the list is empty, and otherwise the nearest row, so
                // the index check below filters out clicks on an empty list.
                int index = ((JList)e.getSource()).locationToIndex(p);
                String listName = ((JList)e.getSource()).getName();
                if (index >= 0) {
                    if (e.isPopupTrigger()) {
                        // The list's screen origin is added to the click point, so a click at (10,
                        // 40) on a list whose origin is at (300, 200) gives (310, 240).
                        popupTreeX = p.x + ((JList) e.getSource()).getLocationOnScreen().x;
                        popupTreeY = p.y + ((JList) e.getSource()).getLocationOnScreen().y;

                        // default states
                        renameMatrixMenuItem.setVisible(false);
                        // Both items start hidden so they appear only when the source is the list
                        // named "matrixPresetsList" in initComponents.
                        deleteMatrixMenuItem.setVisible(false);

                        if (listName.equals("matrixPresetsList")) {
                            matrixListPopupMenu.setName("matrixPresetsList");
                            renameMatrixMenuItem.setVisible(true);
                            deleteMatrixMenuItem.setVisible(true);
                            // Selecting the clicked row matters because rename and delete read
                            // getSelectedIndex, and without this they would act on an older
                            // selection or on -1.
                            matrixPresetsList.setSelectedIndex(index);
                        }
                        matrixListPopupMenu.show((JList)e.getSource(), p.x, p.y);
                    }
                }
            }
        }
    }

    /** Creates new form InsertMatrixLoadSaveDialog */
    public InsertMatrixLoadSaveDialog(java.awt.Frame parent, boolean modal, MatrixRemote rem, RoutingMatrixPanel rmp, MatrixHandler mh) {
        super(parent, modal);
        remote = rem;
        // The parent must be a MatrixRemoteForm or this cast throws; the form is reused as the
        // owner of the confirm and rename dialogs.
        remoteForm = (MatrixRemoteForm)parent;
        mPanel = rmp;
        handler = mh;
        initComponents();
        // A new document is installed here, after initComponents has created the field, and it
        // replaces the field's default document.
        insertMatrixName.setDocument( new FieldLimitDocument( 20 ) );
        // This listener is added next to the one from initComponents, so each press on the list
        // reaches both listeners.
        matrixPresetsList.addMouseListener(new MatrixListPopupTrigger());
        // getLocationOnScreen needs the parent to be showing on screen; the dialog opens 45 pixels
        // right of and 235 pixels below the parent's corner.
        setLocation(parent.getLocationOnScreen().x + 45, parent.getLocationOnScreen().y + 235);
    }

    /**
     * A linear, case-sensitive scan over the ListItem names that stops at the first match; an
     * empty list gives false.
     */
    private boolean listContains(String name) {
        boolean result = false;
        String elementName;
        int size = matrixPresetsList.getModel().getSize();
        for (int idx = 0; idx < size && !result; idx++) {
            elementName = ((ListItem)matrixPresetsList.getModel().getElementAt(idx)).getName();
            if (elementName.equals(name)) {
                result = true;
            }
        }
        return result;
    }
    
    private void validateInput() {
        // mode 1 saves the preset under the typed name, any other mode loads it
        if (matrixPresetMode == 1) {
            // check name was not in list already
            if (!listContains(insertMatrixName.getText())) {
                remote.sendSaveMatrixPreset(insertMatrixName.getText());
            } else {
                // The confirm dialog is modal, so setVisible blocks until the user answers, and
                // only then is getOk read.
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Duplicate Name", "<html>Overwrite <strong>"+insertMatrixName.getText()+"</strong> ? </html>");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    remote.sendSaveMatrixPreset(insertMatrixName.getText());
                }
            }
        } else {
            // A load sends the typed text as it stands, with no check that it names a row in the
            // list.
            remote.sendLoadMatrixPreset(insertMatrixName.getText());
        }
        // The dialog is hidden in every branch, even after a declined overwrite, and hidden rather
        // than disposed, so setList can show it again.
        setVisible(false);  // hide the dialog
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        matrixListPopupMenu = new JPopupMenu();
        renameMatrixMenuItem = new JMenuItem();
        deleteMatrixMenuItem = new JMenuItem();
        jScrollPane1 = new JScrollPane();
        matrixPresetsList = new JList<>();
        loadSaveButton = new JButton();
        insertMatrixName = new JTextField();

        renameMatrixMenuItem.setText("Rename");
        renameMatrixMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                renameMatrixMenuItemActionPerformed(evt);
            }
        });
        matrixListPopupMenu.add(renameMatrixMenuItem);

        deleteMatrixMenuItem.setText("Delete");
        deleteMatrixMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteMatrixMenuItemActionPerformed(evt);
            }
        });
        matrixListPopupMenu.add(deleteMatrixMenuItem);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Load Save Dialog");
        setResizable(false);

        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Stored Matrices"));

        // Placeholder strings only; setList replaces this model before real use.
        matrixPresetsList.setModel(new AbstractListModel() {
            String[] strings = new String[] { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

            @Override
            public int getSize() {
                return strings.length;
            }

            @Override
            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        // Single selection keeps getSelectedIndex pointing at exactly one preset for rename and
        // delete.
        matrixPresetsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        matrixPresetsList.setName("matrixPresetsList");
        matrixPresetsList.setSelectionBackground(new Color(66, 66, 66));
        // This press listener copies the clicked name into the field, while the constructor's
        // listener handles the popup.
        matrixPresetsList.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                matrixPresetsListMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(matrixPresetsList);

        // This starting label is overwritten by setList for whichever mode it is given.
        loadSaveButton.setText("SAVE");
        loadSaveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                loadSaveButtonActionPerformed(evt);
            }
        });

        insertMatrixName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                insertMatrixNameKeyTyped(evt);
            }
        });

        // The list is fixed at 251 by 327 pixels, with the text field and the button stacked
        // beneath it.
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
                            .addComponent(insertMatrixName)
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
                .addComponent(insertMatrixName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(loadSaveButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(33, Short.MAX_VALUE))
        );

        // The dialog cannot be resized, so pack fixes its size from the preferred sizes in the
        // layout.
        pack();
    }

    private void loadSaveButtonActionPerformed(ActionEvent evt) {
        validateInput();
    }

    private void matrixPresetsListMousePressed(MouseEvent evt) {
        // copies the clicked item's name into the text field
        JList list = (JList)evt.getSource();
        // Each press reports a click count, so the second press of a double click arrives with
        // count 2.
        int clickCnt = evt.getClickCount();
        if (list != null) {
            Point p = evt.getPoint();
            if (p != null) {
                int index = list.locationToIndex(p);
                if (index < 0) {
                    return;
                }
                // The cast needs ListItem rows, and the name is read with getName, not toString.
                ListItem li = (ListItem)(list.getModel().getElementAt(index));
                if (li != null) {

                    // set name
                    insertMatrixName.setText(li.getName());

                    // For a double click on "Studio A", the first press sets the field, and the
                    // second press sets it again and then sends the request at once.
                    if (clickCnt > 1) {
                        // a double click loads or saves the matrix straight away
                        validateInput();
                    }
                }   // end list item != null
            }   // end p != null
        }   // end list
    }

    private void insertMatrixNameKeyTyped(KeyEvent evt) {
        // enter is the same as clicking the LOAD/SAVE button
        if (evt.getKeyChar() == '\n') {
            validateInput();
        }
    }

    private void renameMatrixMenuItemActionPerformed(ActionEvent evt) {
        // The name comes from toString on the row that the popup selected, unlike the click
        // handler, which uses getName.
        String oldName = matrixPresetsList.getModel().getElementAt(matrixPresetsList.getSelectedIndex()).toString();
        RenameDialog renameDialog = new RenameDialog(remoteForm, true, "New name", "New name:", oldName);
        // The dialog is placed at the saved popup position, and because it is modal, getNewName is
        // read only after it closes.
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        // No request is sent when getNewName returns null or the name is unchanged.
        if ((newName != null) && (!newName.equals(oldName)))
            handler.sendRenameMatrixPreset(oldName, newName);
    }
    
    private void deleteMatrixMenuItemActionPerformed(ActionEvent evt) {
        // The row selected by the popup gives the name, and the deletion is sent only if the modal
        // confirm returns OK.
        String matrixPresetName = matrixPresetsList.getModel().getElementAt(matrixPresetsList.getSelectedIndex()).toString();
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Delete Chain", "<html>Delete <strong>" + matrixPresetName +"</strong></html>!");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk())
            handler.sendDeleteMatrixPreset(matrixPresetName);
        confirmDialog = null;
    }
    
    void setList(Vector<ListItem> list, int mode) {
        matrixPresetMode = mode;
        // The selection is cleared before the data is replaced, so no old row index stays selected
        // in the new list.
        matrixPresetsList.clearSelection();
        matrixPresetsList.setListData(list);
        // Mode 1 sets the save title and label; any other value gives the load ones, matching the
        // branch in validateInput.
        if (matrixPresetMode == 1) {  // save
            setTitle("Save Matrix Preset");
            loadSaveButton.setText("SAVE");
        } else {
            setTitle("Load Matrix Preset");
            loadSaveButton.setText("LOAD");
        }
    }
}
