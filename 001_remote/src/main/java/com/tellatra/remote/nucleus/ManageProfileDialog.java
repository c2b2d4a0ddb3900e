/*
 * Shows a dialog for managing saved profiles: a list of them with buttons to copy, delete, rename,
 * back up and restore. The list data comes in through setProfileList, and every selected-row
 * action reads the `ProfileItem` at the list's selected index. Copy, delete and rename send
 * requests through the soft-keys handler and then ask the soft-keys panel to refresh. Backup asks
 * for the profile's path, then waits on a background thread for the panel to clear its wait flag
 * before downloading. The three handlers and setProfileList must be supplied before the buttons
 * are used, since the actions dereference them.
 */
package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.UploadHandler;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JDialog;

public class ManageProfileDialog extends JDialog {

    /**
     * Counted in milliseconds of sleep in the backup wait loop, which adds 100 per 100 ms sleep,
     * so the loop gives up after 250 polls, about 25 seconds.
     */
    private final int TIMEOUT_LIMIT = 25000;
    /**
     * Passed to the soft-keys panel as the copy or delete completion state just before the
     * matching request is sent.
     */
    private static final int WAITING = 0;
    private NucleusRemote remote;
    private NucleusRemoteForm remoteForm;
    private SoftKeysPanel softKeysPanel;
    /**
     * Backing data for profileList in the same order, so a selected row index is used directly as
     * an index into this vector.
     */
    private Vector<ProfileItem> list;
    int cursorCount;
    Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    SoftKeysHandler softKeysHandler;
    DownloadHandler downloadHandler;
    UploadHandler uploadHandler;

    /** Crear dialogo de administracion de perfiles */
    public ManageProfileDialog(java.awt.Frame parent, boolean modal, NucleusRemote remote, SoftKeysPanel softKeysPanel) {
        // The parent is cast to `NucleusRemoteForm`, so any other `Frame` type throws
        // `ClassCastException` here; the cast form is used as the owner of every child dialog.
        super(parent, modal);
        this.remote = remote;
        this.remoteForm = (NucleusRemoteForm) parent;
        this.softKeysPanel = softKeysPanel;
        // initComponents runs after the fields are set, so the UI exists before any setter or
        // setProfileList call touches it.
        this.cursorCount = 0;
        initComponents();
    }

    public void setSoftKeysHandler(SoftKeysHandler softKeysHandler) {
        this.softKeysHandler = softKeysHandler;
    }

    public void setDownloadHandler(DownloadHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    public void setUploadHandler(UploadHandler uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    /**
     * Replaces both the backing vector and the JList's data, so indexes stay in step; passing null
     * throws at the size checks.
     */
    public void setProfileList(Vector<ProfileItem> profList) {
        this.list = profList;
        profileList.removeAll();
        profileList.setListData(this.list);
        profileList.revalidate();
        profileList.repaint();
        // Copy, delete and rename need a selected row, so they are enabled only when the list is
        // non-empty; backup, restore and OK are left unchanged.
        copyButton.setEnabled(list.size() > 0);
        deleteButton.setEnabled(list.size() > 0);
        renameButton.setEnabled(list.size() > 0);
    }

    /**
     * Only asks the soft-keys panel to update; this dialog's own list does not change until
     * setProfileList is called again.
     */
    private void refreshList() {
        softKeysPanel.updateProfileForDawLayer();
    }

    /**
     * Returns true when the action is refused, after showing a modal warning built from the event
     * word, e.g. "Cannot delete this profile". Read-only profiles block every event, while in-use
     * profiles block only "delete", so an in-use, writable profile can still be renamed. Callers
     * must first make sure a row is selected, because index -1 would throw from `Vector.get`.
     */
    private boolean checkListSelection(String event) {
        ProfileItem selectedItem = list.get(profileList.getSelectedIndex());
        if (selectedItem.getReadOnly() || (selectedItem.getInUse() && event.equals("delete"))) {
            ErrorDialog errorDialog = new ErrorDialog(remoteForm,
                    true, "", "Cannot " + event + " this profile");
            errorDialog.setErrorEvent("Warning!");
            errorDialog.setVisible(true);
            errorDialog = null;
            return true;
        }
        return false;
    }

    /**
     * Interruption or any other exception is printed and swallowed, so the caller's polling loop
     * just carries on.
     */
    private void sleepForX(long milli) {
        try {
            Thread.sleep(milli);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Shown from the backup wait thread when the profile-path reply does not arrive within the
     * time limit.
     */
    private void timeOutErrorDialogBox() {
        ErrorDialog errorDialog = new ErrorDialog(remoteForm,
                true, "while editing profiles", "Timed Out waiting for Xdaw to reply!");
        errorDialog.setVisible(true);
        errorDialog = null;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // Each component here is an anonymous subclass that turns on antialiasing before the
        // normal painting, so text and edges render smoothly.
        jPanel1 = new javax.swing.JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        protocolLab = new javax.swing.JLabel() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        profileProtocol = new javax.swing.JLabel();
        copyButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        deleteButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        renameButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        backupButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        restoreButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        okButton = new javax.swing.JButton() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jScrollPane1 = new javax.swing.JScrollPane();
        profileList = new javax.swing.JList() {
            @Override
            public void paintComponent(Graphics g) {
                // enable antialiasing on the graphic
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        // Closing the window disposes the dialog, whereas the OK button only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Profile Editor");
        // The minimum size matches the 532 by 302 bounds of the panel added at the end, which
        // holds every control at absolute coordinates.
        setMinimumSize(new java.awt.Dimension(532, 302));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        protocolLab.setText("Protocol:");
        jPanel1.add(protocolLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 270, -1, 20));

        jPanel1.add(profileProtocol, new org.netbeans.lib.awtextra.AbsoluteConstraints(206, 270, 50, 20));

        copyButton.setText("Copy");
        copyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyButtonActionPerformed(evt);
            }
        });

        jPanel1.add(copyButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 35, 90, 25));

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        jPanel1.add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, 90, 25));

        renameButton.setText("Rename");
        renameButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameButtonActionPerformed(evt);
            }
        });

        jPanel1.add(renameButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 105, 90, 25));

        backupButton.setText("Backup");
        backupButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backupButtonActionPerformed(evt);
            }
        });

        jPanel1.add(backupButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, 90, 25));

        restoreButton.setText("Restore");
        restoreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                restoreButtonActionPerformed(evt);
            }
        });

        jPanel1.add(restoreButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 175, 90, 25));

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        jPanel1.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, 90, 25));

        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Single selection keeps getSelectedIndex as the one row every action works on.
        profileList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        profileList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                profileListValueChanged(evt);
            }
        });

        jScrollPane1.setViewportView(profileList);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 350, 230));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 532, 302));

        pack();
    }//GEN-END:initComponents

    /**
     * Restores from an uploaded archive, then refreshes; no row selection is needed.
     */
    private void restoreButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_restoreButtonActionPerformed

        uploadHandler.uploadProfileArchive();
        refreshList();
    }//GEN-LAST:event_restoreButtonActionPerformed

    private void backupButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backupButtonActionPerformed
        int listIndex = profileList.getSelectedIndex();
        // With no row selected, nothing is sent and no wait thread is started.
        if (listIndex < 0) {
            return;
        }

        final String profileNameOfSelected = list.get(profileList.getSelectedIndex()).getName();
        softKeysHandler.sendGetProfilePath(profileNameOfSelected);
        // The loop below exits only once something else clears this flag, which is expected to
        // happen when the path reply arrives.
        softKeysPanel.setWaitForProfilePathOfBackup(true);
        // Waiting runs on a separate thread, so the event thread stays free while the request is
        // pending.
        new Thread() {

            @Override
            public void run() {
                int count = 0;
                while (softKeysPanel.getWaitForProfilePathOfBackup()) {
                    // On timeout, the flag is cleared so a later backup starts clean, and no
                    // download is attempted.
                    if (count >= TIMEOUT_LIMIT) {
                        timeOutErrorDialogBox();
                        softKeysPanel.setWaitForProfilePathOfBackup(false);
                        return;
                    }
                    sleepForX(100);
                    count += 100;
                }

                // The archive is named after the profile captured before the thread started, e.g.
                // profile "Mix" downloads as "Mix.zip".
                downloadHandler.downloadArchive(softKeysPanel.getBackupProfilePath(),
                        profileNameOfSelected + ".zip");
            }
        }.start();
    }//GEN-LAST:event_backupButtonActionPerformed

    /**
     * Any change of selection updates the protocol label, including when the selection is cleared.
     */
    private void profileListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_profileListValueChanged
        updateProfileListProtocol();
    }//GEN-LAST:event_profileListValueChanged

    private void renameButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_renameButtonActionPerformed

        if (profileList.getSelectedIndex() < 0) {
            return;
        }

        // The name is read before the rename check, so it reflects the selected row even if the
        // check then refuses.
        String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();
        if (checkListSelection("rename")) {
            return;
        }

        // Pre-filled with the current name, so the user edits it rather than typing from scratch.
        RenameDialog newProfileName = new RenameDialog(remoteForm, true,
                "Rename Profile", "New Profile Name: ", nameOfSelected, 32);
        newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 300);
        // The dialog is modal, so this call blocks until the user closes it, and the results are
        // read afterwards.
        newProfileName.setVisible(true);

        String newName = newProfileName.getNewName();
        // Cancel or an empty name sends nothing but still falls through to the refresh.
        if (newProfileName.getOk() && !newName.equals("")) {
            // Rename profile
            newProfileName.setVisible(false);
            // A name clash shows an error and returns before the refresh, so nothing is sent or
            // reloaded.
            if (softKeysPanel.profileNameExists(newName)) {
                ErrorDialog errorDialog = new ErrorDialog(remoteForm,
                        true, "while renaming profiles", "Cannot rename profile, name already exists!");
                errorDialog.setVisible(true);
                errorDialog = null;
                newProfileName = null;
                return;
            }
            softKeysHandler.sendRenameProfiles(nameOfSelected, newName);
        }
        refreshList();
        newProfileName = null;
    }//GEN-LAST:event_renameButtonActionPerformed

    /** Actualizar protocolo en el label indicado */
    private void updateProfileListProtocol() {
        // Shown unchanged when no row is selected or when the protocol code is not 1, 2 or 3.
        String protocolName = "-";
        if (profileList.getSelectedIndex() != -1) {
            int protocol = list.get(profileList.getSelectedIndex()).getProtocol();
            // Maps the stored code to its label, e.g. 2 becomes "MCU"; other values keep "-".
            switch (protocol) {
                case 1:
                    protocolName = "HUI";
                    break;
                case 2:
                    protocolName = "MCU";
                    break;
                case 3:
                    protocolName = "CC";
                    break;
            }
        }
        profileProtocol.setText(protocolName);
    }

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed

        if (profileList.getSelectedIndex() < 0) {
            return;
        }

        // Read-only and in-use profiles are refused here, before the confirmation prompt is shown.
        if (checkListSelection("delete")) {
            return;
        }

        String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();

        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Delete",
                "<html><center>Delete profile <strong>'" + nameOfSelected + "'</strong>?</center>");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
            // The panel's delete state is reset before the request goes out, so a reply to this
            // request can be told apart from earlier ones.
            softKeysPanel.setProfileDeleteComplete(WAITING);
            softKeysHandler.sendDeleteProfiles(nameOfSelected);
            // The refresh is requested straight after sending, without waiting for the delete to
            // complete.
            refreshList();
        }
        confirmDialog = null;
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void copyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyButtonActionPerformed

        // Copy has no read-only check, so read-only profiles can be used as a source.
        if (profileList.getSelectedIndex() < 0) {
            return;
        }

        String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();
        RenameDialog newProfileName = new RenameDialog(remoteForm, true,
                "Copy Profile", "New Profile Name: ", "", 32);
        newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 300);
        newProfileName.setVisible(true);

        String newName = newProfileName.getNewName();
        if (newProfileName.getOk() && !newName.equals("")) {
            // Copy profile
            if (softKeysPanel.profileNameExists(newName)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Overwite",
                        "<html><center>Overwrite profile " + newName + "</center>");
                confirmDialog.setVisible(true);
                if (!confirmDialog.getOk()) {
                    confirmDialog = null;
                    newProfileName = null;
                    return;
                }
                confirmDialog = null;
            }
            // The name dialog is already closed by this point, and the reference is dropped at the
            // end of the method.
            newProfileName.setEnabled(false);
            // The copy state is reset before the request is sent, following the same order as
            // delete.
            softKeysPanel.setProfileCopyComplete(WAITING);
            softKeysHandler.sendCopyProfileToNew(nameOfSelected, newName);
            refreshList();
        }
        newProfileName = null;
    }//GEN-LAST:event_copyButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Hides the dialog without disposing it, so it can be shown again with its list and
        // handlers kept.
        setVisible(false);
    }//GEN-LAST:event_okButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton backupButton;
    private javax.swing.JButton copyButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton okButton;
    /**
     * Raw `JList` whose rows are the `ProfileItem` objects from the backing vector.
     */
    private javax.swing.JList profileList;
    private javax.swing.JLabel profileProtocol;
    private javax.swing.JLabel protocolLab;
    private javax.swing.JButton renameButton;
    private javax.swing.JButton restoreButton;
    // End of variables declaration//GEN-END:variables
}
