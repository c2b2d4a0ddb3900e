/*
 * Shows a message as html in a modal dialog with an OK button, and for subclasses such as
 * ConfirmDialog a Cancel button added through addCancelButton. setMessageText sets the text, sizes
 * the label between MIN_WIDTH and MAX_WIDTH, packs and places the dialog, so it can be called
 * again on a dialog already built. The package field ok is cleared by each setVisible(true) and
 * set only by OK. Closing the window hides the dialog rather than disposing it, so one dialog can
 * be shown again.
 */
package com.tellatra.remote.common.dialogs;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
 * Modal message with one OK button, sized to its content. Plain text is wrapped in html, and
 * text wider than MAX_WIDTH wraps at that width.
 */
public class MessageDialog extends javax.swing.JDialog {

    /**
     * Short messages are widened to this: a label 40 pixels wide gets 253.
     */
    private static final int MIN_WIDTH = 253;

    private static final int MAX_WIDTH = 360;

    /**
     * Package-private so ConfirmDialog can report it from getOk.
     */
    boolean ok = false;

    public MessageDialog(java.awt.Frame parent, boolean modal, String title, String message) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        setMessageText(message);
        this.setAlwaysOnTop(true);
        // Enter presses OK.
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * Sets the text and resizes the dialog to it, keeping it centred on the parent, 250 pixels
     * below the parent's top (as RenameDialog places itself).
     */
    public void setMessageText(String message) {
        if (message == null) message = "";
        // The case-insensitive check on the first six characters keeps "<HTML><P>Saved</P>" as it
        // is and turns "Saved" into "<html>Saved". Html is what makes the label build the wrapping
        // View read below. A null message became "" above, so it shows as "<html>".
        messageLabel.setText(message.regionMatches(true, 0, "<html>", 0, 6) ? message : "<html>" + message);
        // Clearing the size set by the previous call lets getPreferredSize measure the new text.
        messageLabel.setPreferredSize(null);
        Dimension size = messageLabel.getPreferredSize();
        // Swing keeps the label's html View under this key; it is null when the text is not
        // rendered as html, and then no wrapping is done.
        View view = (View) messageLabel.getClientProperty(BasicHTML.propertyKey);
        if (view != null && size.width > MAX_WIDTH) {
            // The width never drops below the widest unbreakable run, so a single word 420 pixels
            // wide keeps 420 instead of 360.
            size.width = Math.max(MAX_WIDTH, (int) view.getMinimumSpan(View.X_AXIS));
            // Laying the view out at the chosen width makes getPreferredSpan on the Y axis return
            // the wrapped height; a line that wanted 700 pixels becomes 360 wide and taller.
            view.setSize(size.width, 0);
            size.height = (int) view.getPreferredSpan(View.Y_AXIS);
        }
        size.width = Math.max(size.width, MIN_WIDTH);
        messageLabel.setPreferredSize(size);
        // Packed before placing, since the location uses the new width.
        pack();
        java.awt.Window parent = getOwner();
        if (parent != null) {
            // Centres horizontally on the parent: a parent at x 100 and 800 wide with a 300-wide
            // dialog gives x = 100 + 400 - 150 = 350.
            this.setLocation(parent.getX() + (parent.getSize().width / 2) - (this.getSize().width / 2), parent.getY() + 250);
        }
    }

    /**
     * Each showing starts unanswered, so a dialog shown again reports only its latest answer.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) ok = false;
        super.setVisible(visible);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    /**
     * Makes a button in the row left of OK; it hides the dialog without an answer.
     */
    JButton addCancelButton() {
        JButton button = newButton("Cancel");
        // Index 0 puts it before OK, and the trailing FlowLayout keeps the row right-aligned.
        buttonPanel.add(button, 0);
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });
        return button;
    }

    private JButton newButton(String text) {
        JButton button = new JButton(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        button.setFont(new java.awt.Font("Arial", 0, 11));
        button.setText(text);
        // Every button gets a fixed width of 78 and keeps the height its font needs.
        button.setPreferredSize(new Dimension(78, button.getPreferredSize().height));
        return button;
    }

    private void initComponents() {
        messageLabel = new javax.swing.JLabel(){
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 6, 0));
        okButton = newButton("OK");

        // Hidden rather than disposed, so a caller can show the same dialog again.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setResizable(false);

        messageLabel.setFont(new java.awt.Font("Arial", 0, 11));
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ok = true;
                setVisible(false);
            }
        });
        buttonPanel.add(okButton);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(messageLabel)
            .add(buttonPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(20, 20, 20))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(20, 20, 20)
            .add(messageLabel)
            .add(20, 20, 20)
            .add(buttonPanel)
            .add(17, 17, 17))
        );
    }

    private JPanel buttonPanel;
    private javax.swing.JLabel messageLabel;
    private JButton okButton;
}
