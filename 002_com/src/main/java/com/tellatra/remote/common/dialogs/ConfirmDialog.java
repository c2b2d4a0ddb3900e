package com.tellatra.remote.common.dialogs;

/**
 * Modal question with OK and Cancel. getOk is true only when OK ended the latest showing;
 * Cancel and closing the window give false.
 */
public class ConfirmDialog extends MessageDialog {

    private javax.swing.JButton cancelButton;

    public ConfirmDialog(java.awt.Frame parent, boolean modal, String title, String htmlMessage) {
        super(parent, modal, title, htmlMessage);
        // Added after the parent's constructor, which already packed. The button goes left of OK,
        // so pack again for the wider row.
        cancelButton = addCancelButton();
        pack();
    }

    public boolean getOk() {
        return ok;
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }
}
