/*
 * Asks for an image file and a name for a new library icon in a modal dialog. Browse opens a
 * chooser filtered to image extensions, and when the name field is empty it fills the name from
 * the chosen file. The name field holds at most NAME_LIMIT characters through FieldLimitDocument.
 * OK copies both fields into path and name and hides the dialog. Cancel hides it and closing
 * disposes it, and both leave path and name as they were, which is null on a first showing.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.base.FieldLimitDocument;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Modal prompt for a new library icon: an image file and the icon's name. getPath and getName
 * are null unless OK ended the dialog; getPath is also null when no file was given.
 */
public class NewIconDialog extends javax.swing.JDialog {

    /** The console keeps icon names in a 64-byte field. */
    private static final int NAME_LIMIT = 64;

    /**
     * Set only by OK: null for an empty path field, otherwise the field text as typed.
     */
    private String path = null;
    /**
     * Set only by OK and never trimmed or checked, so it can be an empty string.
     */
    private String name = null;

    private JTextField pathField;
    private JTextField nameField;

    public NewIconDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setAlwaysOnTop(true);
    }

    public String getPath() {
        return path;
    }

    /**
     * The icon name typed by the user (this replaces Component.getName, as the caller reads it).
     */
    @Override
    public String getName() {
        // Shadows Component.getName, so anything asking this window for its component name gets
        // the icon name, which is null before OK.
        return name;
    }

    private void browseButtonActionPerformed() {
        // The chooser opens at the path typed so far.
        JFileChooser chooser = new JFileChooser(pathField.getText());
        // The filter also accepts jpeg besides the three listed extensions, and
        // FileNameExtensionFilter compares extensions ignoring case, so "LOGO.PNG" is shown.
        chooser.setFileFilter(new FileNameExtensionFilter("Images (gif, jpg, png)", "gif", "jpg", "jpeg", "png"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            pathField.setText(file.getPath());
            // An empty name is filled in from the file name, without its extension.
            if (nameField.getText().length() == 0) {
                String fileName = file.getName();
                // Only a dot after the first character counts: "logo.png" gives "logo" and
                // "a.b.png" gives "a.b", while ".png" and "README" are kept whole.
                int dot = fileName.lastIndexOf('.');
                // The FieldLimitDocument cuts a longer file name to its first 64 characters.
                nameField.setText(dot > 0 ? fileName.substring(0, dot) : fileName);
            }
        }
    }

    private void initComponents() {
        JLabel pathLabel = new JLabel("Image file:");
        JLabel nameLabel = new JLabel("Icon name:");
        pathField = new JTextField();
        nameField = new JTextField();
        JButton browseButton = new JButton("Browse...");
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("New Icon");

        // Installed before any text is set, so typing, pasting and the setText in
        // browseButtonActionPerformed are all limited.
        nameField.setDocument(new FieldLimitDocument(NAME_LIMIT));
        browseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                browseButtonActionPerformed();
            }
        });
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Only an empty field means no file; a field of spaces is returned as it stands.
                path = pathField.getText().isEmpty() ? null : pathField.getText();
                name = nameField.getText();
                setVisible(false);
            }
        });
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });
        // Enter in either text field presses OK.
        getRootPane().setDefaultButton(okButton);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(pathLabel)
            .add(nameLabel))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.TRAILING)
            .add(layout.createSequentialGroup()
            .add(pathField, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(browseButton))
            .add(nameField, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
            .add(cancelButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(okButton)))
            .add(20, 20, 20)
        );
        // Cancel and OK get equal widths.
        layout.linkSize(new java.awt.Component[] {cancelButton, okButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(pathLabel)
            .add(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(browseButton))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(nameLabel)
            .add(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(cancelButton)
            .add(okButton))
            .add(17, 17, 17)
        );

        pack();
    }
}
