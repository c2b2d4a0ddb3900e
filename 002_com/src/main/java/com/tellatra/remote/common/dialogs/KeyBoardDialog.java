/*
 * Captures one key combination for a USB key in a modal dialog and hands it back with a
 * follow-key-state flag. The constructor shows the starting shortcut in a read-only field, and
 * keyFieldKeyPressed overwrites rawShortCut on every press of a non-modifier key, so the last
 * press wins. OK sets ok and hides the dialog; Cancel hides it and closing disposes it, and both
 * leave ok false. Callers read getOk, getRawShortCut and getFollowKeyState after the modal showing
 * returns. They check getOk first, because a combination captured before Cancel is still returned.
 */
package com.tellatra.remote.common.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Modal capture of one key combination for a USB key. The shortcut is kept as the KeyStroke text
 * without "pressed", e.g. "ctrl shift S" or "F5", which KeyStroke.getKeyStroke reads back.
 */
public class KeyBoardDialog extends javax.swing.JDialog {

    /**
     * Set only by the OK button and never cleared, so it stays true for any later showing of the
     * same dialog.
     */
    private boolean ok = false;
    /**
     * Holds the constructor's value until the first captured press replaces it.
     */
    private String rawShortCut;

    private JTextField keyField;
    private JCheckBox followKeyStateCheckBox;
    private JButton okButton;
    private JButton cancelButton;

    public KeyBoardDialog(java.awt.Frame parent, boolean modal, String rawShortCut) {
        super(parent, modal);
        this.rawShortCut = rawShortCut;
        initComponents();
        // The field is not editable, so after this only keyFieldKeyPressed changes its text.
        keyField.setText(rawShortCut);
        setLocationRelativeTo(parent);
        setAlwaysOnTop(true);
    }

    public boolean getOk() {
        return ok;
    }

    /**
     * The captured combination, or the one the dialog was opened with when none was pressed.
     */
    public String getRawShortCut() {
        return rawShortCut;
    }

    public boolean getFollowKeyState() {
        return followKeyStateCheckBox.isSelected();
    }

    private void keyFieldKeyPressed(KeyEvent evt) {
        int code = evt.getKeyCode();
        // Consumed before the modifier check, so no press, not even a lone modifier, reaches the
        // field's own key bindings.
        evt.consume();
        // A modifier on its own is not a shortcut; wait for the key it modifies.
        if (code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_ALT
                || code == KeyEvent.VK_META || code == KeyEvent.VK_ALT_GRAPH || code == KeyEvent.VK_UNDEFINED) {
            return;
        }
        // KeyStroke.toString puts "pressed" before the key name, so Ctrl+A gives "ctrl pressed A",
        // stored as "ctrl A", and F5 alone gives "pressed F5", stored as "F5".
        rawShortCut = KeyStroke.getKeyStroke(code, evt.getModifiersEx()).toString().replace("pressed ", "");
        keyField.setText(rawShortCut);
    }

    private void initComponents() {
        JLabel messageLabel = new JLabel("Press the key combination:");
        keyField = new JTextField();
        followKeyStateCheckBox = new JCheckBox("Follow key state");
        okButton = new JButton("OK");
        cancelButton = new JButton("Cancel");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("USB Key");

        messageLabel.setFont(new java.awt.Font("Arial", 0, 11));
        keyField.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Read-only, so typed characters never enter the field; it only displays the captured
        // text.
        keyField.setEditable(false);
        // Tab and Shift+Tab are captured as keys rather than moving the focus.
        keyField.setFocusTraversalKeysEnabled(false);
        keyField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                keyFieldKeyPressed(evt);
            }
        });
        followKeyStateCheckBox.setFont(new java.awt.Font("Arial", 0, 11));
        okButton.setFont(new java.awt.Font("Arial", 0, 11));
        // Neither button takes focus, so the key field keeps it and keys such as Space or Enter
        // are captured instead of pressing a button.
        okButton.setFocusable(false);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ok = true;
                setVisible(false);
            }
        });
        cancelButton.setFont(new java.awt.Font("Arial", 0, 11));
        cancelButton.setFocusable(false);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Leaves ok false, but rawShortCut keeps whatever was captured last.
                setVisible(false);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(messageLabel)
            .add(keyField, GroupLayout.DEFAULT_SIZE, 253, Short.MAX_VALUE)
            .add(followKeyStateCheckBox)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(cancelButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(okButton)))
            .add(20, 20, 20)
        );
        // Gives both buttons the width of the wider one.
        layout.linkSize(new java.awt.Component[] {cancelButton, okButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(messageLabel)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(keyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(followKeyStateCheckBox)
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(cancelButton)
            .add(okButton))
            .add(17, 17, 17)
        );

        pack();
    }
}
