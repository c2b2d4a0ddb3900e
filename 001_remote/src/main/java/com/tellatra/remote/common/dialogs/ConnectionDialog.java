package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.base.ConnectionManager;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The Find dialog: each showing, and each press of Find, searches the network for desks with
 * ConnectionManager.findDesks, and the table lists them. Ticking Select connects to a desk
 * through the connection table model.
 */
public class ConnectionDialog extends javax.swing.JDialog {

    private ConnectionManager connectionManager;

    private JLabel statusLabel;
    private JTable deskTable;
    private JButton findButton;
    private JButton closeButton;

    public ConnectionDialog(java.awt.Frame parent, boolean modal, ConnectionManager connectionManager) {
        super(parent, modal);
        this.connectionManager = connectionManager;
        initComponents();
    }

    /**
     * A search starts before the modal dialog blocks the caller, so the table fills in while it
     * is shown.
     */
    @Override
    public void setVisible(boolean visible) {
        // Hiding does not stop a running search; its result still reaches the table.
        if (visible) findDesks();
        super.setVisible(visible);
    }

    /**
     * findDesks takes about two seconds and changes the desk list from its own thread, so the
     * table is parted from the model until it returns.
     */
    private void findDesks() {
        // Find stays disabled while a search runs.
        if (!findButton.isEnabled()) return;
        findButton.setEnabled(false);
        statusLabel.setText("Searching...");
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The empty model also clears the old rows while the search runs.
        deskTable.setModel(new DefaultTableModel());
        // Off the event thread, so the dialog keeps repainting for the two seconds.
        new Thread("ConnectionDialog find") {
            public void run() {
                final boolean found = connectionManager.findDesks();
                // Back on the event thread for every Swing change; the model returns only after
                // findDesks has finished.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        deskTable.setModel(connectionManager.getTableModel());
                        statusLabel.setText(found ? "Tick Select to connect" : "Nothing found - check the network and click Find");
                        setCursor(Cursor.getDefaultCursor());
                        // Enabled last, so a new Find cannot start before this one's results are
                        // shown.
                        findButton.setEnabled(true);
                    }
                });
            }
        }.start();
    }

    private void initComponents() {
        // A space, not empty text, gives the label its height before the first status.
        statusLabel = new JLabel(" ");
        // The table is built on the model here, so it shows what is already known before a search.
        deskTable = new JTable(connectionManager.getTableModel());
        JScrollPane scrollPane = new JScrollPane(deskTable);
        findButton = new JButton("Find");
        closeButton = new JButton("Close");

        // Hidden, not disposed: the same dialog is shown again, and each showing searches afresh.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Find");

        statusLabel.setFont(new java.awt.Font("Arial", 0, 11));
        deskTable.getTableHeader().setReorderingAllowed(false);
        deskTable.setRowHeight(20);
        findButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findDesks();
            }
        });
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(scrollPane, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
            .add(statusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(findButton)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(closeButton)))
            .addContainerGap()
        );
        // Find and Close get the same width.
        layout.linkSize(new java.awt.Component[] {findButton, closeButton}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .add(scrollPane, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.UNRELATED)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
            .add(statusLabel)
            .add(findButton)
            .add(closeButton))
            .addContainerGap()
        );

        pack();
    }
}
