/*
 * Shows two channel lists built by SetTRChan.chanComboBox and, on Copy or Swap, passes the picked
 * channels to the TR handler, then hides itself. Both lists use the same numbering, so an index
 * plus one is a channel number in each. Cancel hides the dialog without calling the handler.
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
 * Modal from/to channel picker for total recall data: Copy sends TRHandler.copyTRChanData and
 * Swap sends swapTRChanData, each with 1-based channel numbers.
 */
public class CopySwapTR extends javax.swing.JDialog {

    /**
     * Read only while the two channel lists are built.
     */
    private Remote remote;
    private TRHandler trHandler;
    private JComboBox fromComboBox;
    private JComboBox toComboBox;

    public CopySwapTR(java.awt.Frame parent, boolean modal, Remote remote, TRHandler trHandler) {
        super(parent, modal);
        this.remote = remote;
        this.trHandler = trHandler;
        initComponents();
        // Centring runs after initComponents, since pack there gives the dialog the size that
        // centring is measured from.
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        JLabel fromLabel = new JLabel("From channel:");
        JLabel toLabel = new JLabel("To channel:");
        // Two separate lists, so each keeps its own selection; each starts on its first entry,
        // channel 1.
        fromComboBox = SetTRChan.chanComboBox(remote);
        toComboBox = SetTRChan.chanComboBox(remote);
        JButton copyButton = new JButton("Copy");
        JButton swapButton = new JButton("Swap");
        JButton cancelButton = new JButton("Cancel");

        // Closing with the title bar disposes the dialog and sends nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Copy/Swap TR Data");

        copyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Picking the third entry in From and the tenth in To gives indexes 2 and 9, so
                // the handler gets channels 3 and 10. The call runs on the event thread before the
                // dialog hides.
                trHandler.copyTRChanData(fromComboBox.getSelectedIndex() + 1, toComboBox.getSelectedIndex() + 1);
                setVisible(false);
            }
        });
        swapButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Same numbering as Copy; only the handler method differs.
                trHandler.swapTRChanData(fromComboBox.getSelectedIndex() + 1, toComboBox.getSelectedIndex() + 1);
                setVisible(false);
            }
        });
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Labels and lists sit side by side in a column that also holds the button row; the
        // trailing alignment pushes the buttons to the right edge, with 20 px margins on both
        // sides and lists that grow from 180 px.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.TRAILING)
            .add(layout.createSequentialGroup()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(fromLabel)
            .add(toLabel))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(fromComboBox, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
            .add(toComboBox, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)))
            .add(layout.createSequentialGroup()
            .add(cancelButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(swapButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(copyButton)))
            .add(20, 20, 20)
        );
        // The three buttons share one width, that of the widest.
        layout.linkSize(new java.awt.Component[] {cancelButton, swapButton, copyButton}, GroupLayout.HORIZONTAL);
        // The lists keep their preferred height, so extra space does not stretch them.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(fromLabel)
            .add(fromComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(toLabel)
            .add(toComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(20, 20, 20)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(cancelButton)
            .add(swapButton)
            .add(copyButton))
            .add(17, 17, 17)
        );

        pack();
    }
}
