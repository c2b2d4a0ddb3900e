/*
 * Shows the progress of an upload in a window with two text lines, a progress bar, and Cancel and
 * Done buttons. The owning UploadHandler drives the dialog through the setter methods while it
 * works. Pressing Cancel hands control back by calling that handler's cancelUpload. Done starts
 * disabled and, once enabled, only hides the dialog. setCheckSumFail turns the same window into a
 * red warning with a single OK button.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.common.handlers.UploadHandler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Every setter relies on the components that initComponents builds in the constructor.
 */
public class UploadDialog extends javax.swing.JDialog {

    /**
     * Receives cancelUpload when Cancel is pressed. It is never null-checked, so the dialog needs
     * a handler whenever Cancel can be clicked.
     */
    private UploadHandler uploadHandler;
    private JButton cancelButton;
    private JButton doneButton;
    private JPanel jPanel1;
    private JLabel label1;
    private JLabel label2;
    private JProgressBar progressBar;

    public UploadDialog(Frame parent, boolean modal, UploadHandler uploadHandler) {
        super(parent, modal);
        this.uploadHandler = uploadHandler;
        initComponents();
    }

    public void setlabel1(String text) {
        // Wrapping the text in html tags lets Swing break long text over several lines inside the
        // label. label2 gets plain text, so it stays on a single line.
        label1.setText("<html>" + text + "</html>");
    }

    public void setlabel2(String text) {
        label2.setText(text);
    }

    /**
     * max is the total and pos the amount done. For example, pos 512 with max 2048 shows the bar a
     * quarter full.
     */
    public void setProgress(int pos, int max) {
        progressBar.setValue(pos);
        progressBar.setMaximum(max);
    }

    public void setCancelEnabled(boolean state) {
        cancelButton.setEnabled(state);
    }

    public void setDoneEnabled(boolean state) {
        doneButton.setEnabled(state);
        // Making Done the root pane's default button lets the Enter key press it. This happens
        // even when state is false.
        getRootPane().setDefaultButton(doneButton);
    }

    public void setButtonVisible(boolean visible){
        cancelButton.setVisible(visible);
        doneButton.setVisible(visible);
    }

    /**
     * Reuses the dialog as an error notice. The progress bar is hidden, and Done is relabelled OK
     * and shown even if setButtonVisible(false) hid it. label1 shows WARNING in red with the
     * message below it as plain text. Cancel keeps whatever visibility and enabled state it had.
     */
    public void setCheckSumFail(String text){
        doneButton.setText("OK");
        doneButton.setVisible(true);
        setDoneEnabled(true);
        progressBar.setVisible(false);
        label1.setText("WARNING");
        label2.setText(text);
        label1.setForeground(Color.RED);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        label1 = new JLabel();
        label2 = new JLabel();
        progressBar = new JProgressBar();
        cancelButton = new JButton();
        doneButton = new JButton();

        // Ignoring the window close button means the dialog is dismissed only through its buttons
        // or by code calling setVisible(false).
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Project Load");

        label1.setText("-");
        // Clearing the size hints makes the label's sizes follow its current text, so the layout
        // adapts after setlabel1 or setlabel2.
        label1.setMaximumSize(null);
        label1.setMinimumSize(null);
        label1.setPreferredSize(null);

        label2.setText("-");
        label2.setMaximumSize(null);
        label2.setMinimumSize(null);
        label2.setPreferredSize(null);

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        doneButton.setText("Done");
        // Done stays disabled until setDoneEnabled(true) or setCheckSumFail enables it.
        doneButton.setEnabled(false);
        doneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                doneButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(label2, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                                        .add(label1, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                                        .add(GroupLayout.TRAILING, progressBar, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                                        .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .add(cancelButton)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(doneButton)))
                                .addContainerGap())
        );

        // Gives Cancel and Done the same width, taken from the wider of the two.
        jPanel1Layout.linkSize(new Component[]{cancelButton, doneButton}, GroupLayout.HORIZONTAL);

        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(label1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(label2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, 20, Short.MAX_VALUE)
                                .add(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(cancelButton)
                                        .add(doneButton))
                                .add(22, 22, 22))
        );

        // Both labels get the same height, so a multi-line html text in label1 makes label2 just
        // as tall.
        jPanel1Layout.linkSize(new Component[]{label1, label2}, GroupLayout.VERTICAL);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the layout's preferred sizes, with the labels and the bar each
        // asking for 580 pixels of width.
        pack();
    }

    private void doneButtonActionPerformed(ActionEvent evt) {
        // Only hides the dialog; nothing is sent to the upload handler.
        setVisible(false);
    }

    /**
     * Package-private, so other code in this package can trigger the same cancel path as the
     * button.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        uploadHandler.cancelUpload();
    }

}
