/*
 * Prompt for a new name. It shows a message, a text field filled with the old name and fully
 * selected, and OK and Cancel buttons in a GroupLayout. Each constructor builds the form, centres
 * the dialog horizontally on its parent 250 pixels below the parent's top, keeps it on top, and
 * makes OK the button that Enter triggers. Afterwards the caller reads getOk and getNewName. These
 * are set only when OK is pressed with text that differs from the old name. The buttons only hide
 * the dialog, so its fields stay readable after it closes.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.base.FieldLimitDocument;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JDialog;

public class RenameDialog extends javax.swing.JDialog {

    /**
     * The value that the entered text is compared against. Only the constructor sets it;
     * setOldName does not change it.
     */
    String oldName = null;
    /**
     * Stays null unless OK is pressed with a changed name.
     */
    String newName = null;
    /**
     * Stays false on Cancel, on closing the window, and on OK with the name unchanged.
     */
    boolean ok = false;

    public RenameDialog(java.awt.Frame parent, boolean modal, String title, String message, String aOldName) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        messageLabel.setText(message);
        oldName = aOldName;
        // Reads the size that pack in initComponents has just set. For example, a parent at x 100
        // and 800 wide with a dialog 300 wide gives x = 100 + 400 - 150 = 350. parent must not be
        // null.
        this.setLocation(parent.getX() + (parent.getSize().width / 2) - (this.getSize().width / 2), parent.getY() + 250);
        this.setAlwaysOnTop(true);

        nameTextField.setText(aOldName);
        // Selecting the whole old name lets the first keystroke replace it. aOldName must not be
        // null, since its length is read.
        nameTextField.setSelectionStart(0);
        nameTextField.setSelectionEnd(aOldName.length());

        nameTextField.setRequestFocusEnabled(true);
        // Pressing Enter in the text field fires okButton, which runs the same comparison as a
        // click.
        getRootPane().setDefaultButton(okButton);

    }

    public RenameDialog(java.awt.Frame parent, boolean modal, String title, String message, String aOldName, int fieldLimit) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        messageLabel.setText(message);
        oldName = aOldName;
        this.setLocation(parent.getX() + (parent.getSize().width / 2) - (this.getSize().width / 2), parent.getY() + 250);
        this.setAlwaysOnTop(true);

        // The limited document is installed before setText, so the old name is inserted into it
        // and not into the field's default document.
        nameTextField.setDocument(new FieldLimitDocument(fieldLimit));

        nameTextField.setText(aOldName);
        nameTextField.setSelectionStart(0);
        nameTextField.setSelectionEnd(aOldName.length());


        nameTextField.setRequestFocusEnabled(true);
        getRootPane().setDefaultButton(okButton);

    }

    /**
     * Same setup as the Frame form, for a prompt opened from another dialog. No field limit is
     * applied here.
     */
    public RenameDialog(JDialog parent, boolean modal, String title, String message, String aOldName) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        messageLabel.setText(message);
        oldName = aOldName;
        this.setLocation(parent.getX() + (parent.getSize().width / 2) - (this.getSize().width / 2), parent.getY() + 250);
        this.setAlwaysOnTop(true);

        nameTextField.setText(aOldName);
        nameTextField.setSelectionStart(0);
        nameTextField.setSelectionEnd(aOldName.length());

        nameTextField.setRequestFocusEnabled(true);
        getRootPane().setDefaultButton(okButton);

    }

    public String getNewName() {
        return newName;
    }

    public String getOldName() {
        return oldName;
    }

    public boolean getOk() {
        return ok;
    }

    /**
     * The field then shows the new document in place of the old one and its text, so call this
     * before setOldName if a name should stay visible.
     */
    public void setTextFieldMaxLength(int size) {
        nameTextField.setDocument(new FieldLimitDocument(size));
    }

    public void setOldName(String oldName) {
        // Changes only the shown text. The OK comparison still uses the old name passed to the
        // constructor.
        nameTextField.setText(oldName);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        renamePanel = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        nameTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        okButton = new javax.swing.JButton(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        cancelButton = new javax.swing.JButton(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("");

        renamePanel.setPreferredSize(new java.awt.Dimension(343, 104));

        messageLabel.setFont(new java.awt.Font("Arial", 0, 11));
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        messageLabel.setText("Msg:");

        nameTextField.setFont(new java.awt.Font("Tahoma", 0, 12));

        okButton.setFont(new java.awt.Font("Arial", 0, 11));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("Arial", 0, 11));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout renamePanelLayout = new org.jdesktop.layout.GroupLayout(renamePanel);
        renamePanel.setLayout(renamePanelLayout);
        renamePanelLayout.setHorizontalGroup(
            renamePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(renamePanelLayout.createSequentialGroup()
            .add(renamePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(renamePanelLayout.createSequentialGroup()
            .addContainerGap()
            .add(messageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE))
            .add(renamePanelLayout.createSequentialGroup()
            .add(66, 66, 66)
            .add(cancelButton)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(okButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 78, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(renamePanelLayout.createSequentialGroup()
            .add(20, 20, 20)
            .add(nameTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)))
            .add(20, 20, 20))
        );

        // Makes Cancel and OK equally wide, at the larger of their two widths.
        renamePanelLayout.linkSize(new java.awt.Component[] {cancelButton, okButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        renamePanelLayout.setVerticalGroup(
            renamePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(renamePanelLayout.createSequentialGroup()
            .add(20, 20, 20)
            .add(messageLabel)
            .add(20, 20, 20)
            .add(nameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(20, 20, 20)
            .add(renamePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(cancelButton)
            .add(okButton))
            .addContainerGap(17, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(renamePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 293, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(renamePanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 135, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // The comparison is exact and case-sensitive. Renaming "Main" to "main" counts as a
        // change, but submitting "Main" unchanged leaves ok false and newName null.
        if (!nameTextField.getText().equals(oldName)) {
            newName = nameTextField.getText();
            ok = true;
        }

        // Hiding instead of disposing keeps the results readable and lets a modal setVisible call
        // return to its caller.
        setVisible(false);

    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Leaves ok and newName untouched, so a cancelled dialog reports no rename.
        setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JTextField nameTextField;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel renamePanel;
    // End of variables declaration//GEN-END:variables
}
