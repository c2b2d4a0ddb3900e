/*
 * Shows one channel list and, on OK or Enter, passes the picked channel number to
 * TRHandler.setTRChan and hides itself; Cancel hides it without a call. The static chanComboBox
 * builder is shared with CopySwapTR, so both dialogs number channels the same way.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.handlers.TRHandler;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Modal channel picker for total recall: OK sends the chosen channel to TRHandler.setTRChan.
 */
public class SetTRChan extends javax.swing.JDialog {

    /**
     * Read only while the list is built.
     */
    private Remote remote;
    private TRHandler trHandler;
    private JComboBox chanComboBox;

    public SetTRChan(java.awt.Frame parent, boolean modal, Remote remote, TRHandler trHandler) {
        super(parent, modal);
        this.remote = remote;
        this.trHandler = trHandler;
        initComponents();
        // Centring follows initComponents, whose pack sets the size that centring uses.
        setLocationRelativeTo(parent);
    }

    /**
     * Lists channels 1 to remote.getNumChans() as "number name"; the selected index plus one is
     * the channel number.
     */
    static JComboBox chanComboBox(Remote remote) {
        JComboBox comboBox = new JComboBox();
        for (int chan = 1; chan <= remote.getNumChans(); chan++) {
            String name = remote.getChanName(chan);
            // Channel 3 named " Kick " becomes the entry "3  Kick"; a null or blank name leaves
            // just "3".
            comboBox.addItem(chan + (name == null || name.trim().length() == 0 ? "" : "  " + name.trim()));
        }
        // Up to 16 entries show before the popup scrolls.
        comboBox.setMaximumRowCount(16);
        return comboBox;
    }

    private void initComponents() {
        JLabel chanLabel = new JLabel("Channel:");
        chanComboBox = chanComboBox(remote);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");

        // The title-bar close disposes the dialog without calling the handler.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Set TR Channel");

        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The third entry, index 2, sends channel 3. With no channels the list is empty,
                // the index is -1 and the handler gets 0.
                trHandler.setTRChan(chanComboBox.getSelectedIndex() + 1);
                setVisible(false);
            }
        });
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });
        // Enter in the dialog presses OK.
        getRootPane().setDefaultButton(okButton);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label and list form one row, with the buttons in a second row aligned to its right
        // edge.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.TRAILING)
            .add(layout.createSequentialGroup()
            .add(chanLabel)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(chanComboBox, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
            .add(cancelButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(okButton)))
            .add(20, 20, 20)
        );
        // OK and Cancel share one width.
        layout.linkSize(new java.awt.Component[] {cancelButton, okButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(chanLabel)
            .add(chanComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(cancelButton)
            .add(okButton))
            .add(17, 17, 17)
        );

        pack();
    }
}
