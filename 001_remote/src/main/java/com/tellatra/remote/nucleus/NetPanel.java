/*
 * Swing panel for viewing and editing network settings: DHCP or static mode, plus an IP address,
 * subnet and gateway, each held as a 32-bit int. setIPSettings unpacks each int into four octets,
 * shows them in three IPAddressField controls, and records the values as the originals that Revert
 * restores. Typing in a field or clicking a radio button enables Save and Revert, while the shared
 * blockUpdate flag keeps programmatic loads from doing so. Save checks that every field holds an
 * address, asks for confirmation, packs the octets back into ints and passes them, with the DHCP
 * flag, to the XpatchSetupHandler. That handler must be set through setXpatchSetupHandler before
 * Save or Test is used.
 */
package com.tellatra.remote.nucleus;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddress;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddressField;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.MessageDialog;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class NetPanel extends javax.swing.JPanel {

    /**
     * Index passed with every handler call, so all settings from this panel target index 0.
     */
    private final int nucleusNum = 0;

    private XpatchSetupHandler xpatchSetupHandler;
    /**
     * Raised only while setIPSettings writes into a field, so any document events that write fires
     * are ignored and Save and Revert stay disabled.
     */
    private boolean blockUpdate = false;
    private NucleusRemoteForm parentForm;
    private IPAddressField ipField = new IPAddressField();
    private IPAddressField subnetField = new IPAddressField();
    private IPAddressField gatewayField = new IPAddressField();
    /**
     * Mode currently selected in the UI. It is sent by Save and can differ from originalIsDHCP
     * once a radio button has been clicked.
     */
    private boolean isDHCP = false;
    /**
     * The original* fields hold the last values passed to setIPSettings. Save does not update
     * them, so Revert returns to the last loaded settings, not the last saved ones.
     */
    private boolean originalIsDHCP;
    private int originalIpAddr;
    private int originalSubnet;
    private int originalGateway;
    private boolean originalDHCPFailed;
    
    private Remote remote = null;

    // <editor-fold defaultstate="collapsed" desc=" Create panel " >
    public NetPanel(NucleusRemote remote, NucleusRemoteForm remoteForm) {

        this.remote = remote;
        this.parentForm = remoteForm;

        // initComponents creates ipPanel, the buttons and buttonGroup17, so it must run before any
        // of the steps below touch them.
        initComponents();

        // The Test button is built and wired, but it starts disabled and hidden.
        testButton.setEnabled(false);
        testButton.setVisible(false);

        // Grouping makes the two radio buttons mutually exclusive, so selecting one in
        // setIPSettings clears the other.
        buttonGroup17.add(dhcpRadioButton);
        buttonGroup17.add(staticRadioButton);

        // x = 83 places each field to the right of its label at x = 3, and y = 10, 45 and 80 match
        // the rows of the IP, Subnet and Gateway labels.
        ipPanel.add(ipField, new AbsoluteConstraints(83, 10, -1, -1));
        ipPanel.add(subnetField, new AbsoluteConstraints(83, 45, -1, -1));
        ipPanel.add(gatewayField, new AbsoluteConstraints(83, 80, -1, -1));

        // Each field gets its own listener instance, but they all write to the same two buttons.
        ipField.addDocumentListener(new IPDocumentListener());
        subnetField.addDocumentListener(new IPDocumentListener());
        gatewayField.addDocumentListener(new IPDocumentListener());

        setIPSettings(true, 0, 0, 0, false);
    }

    /**
     * Enables or disables user input as a whole. The address fields are enabled only when enable
     * is true and static mode is selected. Save and Revert are always disabled here, whatever
     * enable is.
     */
    void setupPanel(boolean enable) {
        dhcpRadioButton.setEnabled(enable);
        staticRadioButton.setEnabled(enable);

        ipField.setEnabled(enable && !isDHCP);
        subnetField.setEnabled(enable && !isDHCP);
        gatewayField.setEnabled(enable && !isDHCP);

        saveIPButton.setEnabled(false);
        revertIPButton.setEnabled(false);
    }

    // </editor-fold>    
    private class IPDocumentListener implements DocumentListener {

        @Override
        public void insertUpdate(DocumentEvent e) {
            if (!blockUpdate) {
                saveIPButton.setEnabled(true);
                revertIPButton.setEnabled(true);
            }
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            if (!blockUpdate) {
                saveIPButton.setEnabled(true);
                revertIPButton.setEnabled(true);
            }
        }

        /**
         * Fires only for attribute changes, which do not alter the typed address, so it is
         * ignored.
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {
        }
    }

    // <editor-fold defaultstate="collapsed" desc=" Setup Panel K  " >
    public void setIPSettings(boolean useDHCP, int ipAddr, int subnet, int gateway, boolean DHCPFailed) {
        int octet1, octet2, octet3, octet4;

        isDHCP = useDHCP;
        originalIsDHCP = useDHCP;
        originalIpAddr = ipAddr;
        originalSubnet =  subnet;
        originalGateway = gateway;
        originalDHCPFailed = DHCPFailed;

        if (useDHCP) {
            dhcpRadioButton.setSelected(true);
            if (DHCPFailed == true) {
                dhcpLabel.setText("DHCP assignment failed. Nucleus is using staic IP addresses.");
            } else {
                dhcpLabel.setText("");
            }
        } else {
            staticRadioButton.setSelected(true);
            dhcpLabel.setText("");
        }
        // Fields are editable only in static mode. In DHCP mode they still show the stored
        // addresses, read-only.
        ipField.setEnabled(!useDHCP);
        subnetField.setEnabled(!useDHCP);
        gatewayField.setEnabled(!useDHCP);
        saveIPButton.setEnabled(false);
        revertIPButton.setEnabled(false);

        // ip address
        octet1 = (ipAddr >> 24) & 0xFF;
        octet2 = (ipAddr >> 16) & 0xFF;
        octet3 = (ipAddr >> 8) & 0xFF;
        octet4 = ipAddr & 0xFF;

        // Each field load sits in its own try, so a failure on one field is printed and the
        // remaining fields are still loaded.
        try {
            blockUpdate = true;
            ipField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // subnet
        octet1 = (subnet >> 24) & 0xFF;
        octet2 = (subnet >> 16) & 0xFF;
        octet3 = (subnet >> 8) & 0xFF;
        octet4 = subnet & 0xFF;

        //update display
        try {
            blockUpdate = true;
            subnetField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // gateway
        octet1 = (gateway >> 24) & 0xFF;
        octet2 = (gateway >> 16) & 0xFF;
        octet3 = (gateway >> 8) & 0xFF;
        octet4 = gateway & 0xFF;
        // update display
        try {
            blockUpdate = true;
            gatewayField.setIPAddress(new IPAddress(octet1, octet2, octet3, octet4));
            blockUpdate = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // </editor-fold>    
    public void setXpatchSetupHandler(XpatchSetupHandler xpatchSetupHandler) {
        this.xpatchSetupHandler = xpatchSetupHandler;
    }

    @Override
    public void paintComponent(Graphics g) {

        // The antialiasing hint is set before super.paintComponent so that the painting done there
        // uses it. The same pattern is repeated in each anonymous subclass below.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);

    }
    // <editor-fold defaultstate="collapsed" desc=" Generated init Code " >
    private javax.swing.ButtonGroup buttonGroup17;
    private javax.swing.JLabel dhcpLabel;
    private javax.swing.JRadioButton dhcpRadioButton;
    private javax.swing.JPanel ipPanel;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel netPanel;
    private javax.swing.JButton revertIPButton;
    private javax.swing.JButton saveIPButton;
    private javax.swing.JRadioButton staticRadioButton;
    private javax.swing.JButton testButton;
    private javax.swing.JLabel titleLabel;

    private void initComponents() {

        buttonGroup17 = new javax.swing.ButtonGroup();
        netPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        revertIPButton = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        saveIPButton = new javax.swing.JButton(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };


        jPanel20 = new javax.swing.JPanel();
        dhcpRadioButton = new javax.swing.JRadioButton(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        staticRadioButton = new javax.swing.JRadioButton(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        ipPanel = new javax.swing.JPanel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel9 = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel10 = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel12 = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        dhcpLabel = new javax.swing.JLabel(){
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        testButton = new javax.swing.JButton();

        // The outer panel and netPanel are non-opaque, so whatever is behind them shows through,
        // and their background colours do not paint.
        setOpaque(false);

        netPanel.setBackground(new Color(220, 220, 220));
        netPanel.setOpaque(false);

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        titleLabel.setForeground(new java.awt.Color(33, 33, 33));
        titleLabel.setText("Network Setup");

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 17));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        // The html wrapper lets the label wrap this instruction over several lines within its
        // layout width.
        jLabel14.setText("<html>Click on Save after changing the settings below. To make the changes take effect: Switch the Nucleus off and then on, and restart this software.</html>");
        jLabel14.setVerticalAlignment(SwingConstants.TOP);

        revertIPButton.setText("Revert");
        revertIPButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                revertIPButtonActionPerformed(evt);
            }
        });

        saveIPButton.setText("Save");
        saveIPButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveIPButtonActionPerformed(evt);
            }
        });
        
        jPanel20.setBackground(new Color(255, 255, 255));
        jPanel20.setOpaque(false);

        dhcpRadioButton.setText("Use DHCP");
        dhcpRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dhcpRadioButtonActionPerformed(evt);
            }
        });

        staticRadioButton.setText("Use Static IP settings");
        staticRadioButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                staticRadioButtonActionPerformed(evt);
            }
        });

        // Stacks the DHCP radio button above the static one, with a container gap of up to 329 on
        // the right.
        org.jdesktop.layout.GroupLayout jPanel20Layout = new org.jdesktop.layout.GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
                jPanel20Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel20Layout.createSequentialGroup().add(jPanel20Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(dhcpRadioButton).add(staticRadioButton)).addContainerGap(329, Short.MAX_VALUE)));
        jPanel20Layout.setVerticalGroup(
                jPanel20Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel20Layout.createSequentialGroup().add(dhcpRadioButton).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(staticRadioButton)));

        ipPanel.setBackground(new Color(255, 255, 255));
        ipPanel.setOpaque(false);
        // AbsoluteLayout lets the constructor add the address fields at fixed coordinates next to
        // these labels.
        ipPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel9.setText("IP Address:");
        ipPanel.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 10, -1, -1));

        jLabel10.setText("Subnet:");
        ipPanel.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 45, -1, -1));

        jLabel12.setText("Gateway:");
        ipPanel.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 80, -1, -1));

        dhcpLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text, replaced by the message or by an empty string on every setIPSettings
        // call.
        dhcpLabel.setText("-");
        dhcpLabel.setVerticalAlignment(SwingConstants.TOP);

        testButton.setText("Test");
        testButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                testButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout netPanelLayout = new org.jdesktop.layout.GroupLayout(netPanel);
        netPanel.setLayout(netPanelLayout);
        // Horizontally, the content column sits between gaps of 263 on each side. The title spans
        // the width of its own parallel group.
        netPanelLayout.setHorizontalGroup(
                netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(netPanelLayout.createSequentialGroup().add(titleLabel).add(860, 860, 860)).add(netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(netPanelLayout.createSequentialGroup().add(263, 263, 263).add(netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(netPanelLayout.createSequentialGroup().add(saveIPButton).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(revertIPButton)).add(testButton).add(netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false).add(org.jdesktop.layout.GroupLayout.LEADING, ipPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, jPanel20, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, dhcpLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, jLabel14, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE))).addContainerGap(263, Short.MAX_VALUE))));
        // Top to bottom: instructions, DHCP message, radio buttons, address fields, then Save and
        // Revert on one baseline. The Test button is pushed to the bottom by a stretchable gap.
        netPanelLayout.setVerticalGroup(
                netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(netPanelLayout.createSequentialGroup().add(titleLabel).add(446, 446, 446)).add(netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(netPanelLayout.createSequentialGroup().add(4, 4, 4).add(jLabel14, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(26, 26, 26).add(dhcpLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(jPanel20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(33, 33, 33).add(ipPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(49, 49, 49).add(netPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(saveIPButton).add(revertIPButton)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 107, Short.MAX_VALUE).add(testButton).add(4, 4, 4))));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(netPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 982, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(netPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
        );
    }// </editor-fold>    

    /**
     * Reloads the stored originals, which restores the mode, the addresses and the DHCP message,
     * and disables both buttons again.
     */
    private void revertIPButtonActionPerformed(java.awt.event.ActionEvent evt) {
        setIPSettings(originalIsDHCP, originalIpAddr, originalSubnet, originalGateway, originalDHCPFailed);
    }

    /**
     * Sends the edited settings only after every field holds an address and the user confirms. The
     * fields are read even in DHCP mode, so the handler always gets the shown addresses along with
     * the mode. Cancelling the dialog sends nothing and leaves Save and Revert as they were.
     */
    private void saveIPButtonActionPerformed(java.awt.event.ActionEvent evt) {

        // An empty fragment gives no address; nothing is sent and Save stays enabled.
        if (ipField.getIPAddress() == null || subnetField.getIPAddress() == null || gatewayField.getIPAddress() == null) {
            new MessageDialog(parentForm, true, "Warning!", "Please fill in every part of the IP settings.").setVisible(true);
            return;
        }
        // The dialog is created modal, so getOk is read only after the user has closed it.
        ConfirmDialog confirmDialog = new ConfirmDialog(parentForm, true, "Warning!", "<html><center>Changing your IP settings may make your system inoperable if not setup correctly. Are you sure you want to change IP settings?");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
            int ipAddr, subnet, gateway;

            // ip address
            int[] segs = new int[4];
            IPAddress address = ipField.getIPAddress();
            segs = address.getSegments();
            ipAddr =
                    (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];
            // subnet
            address = subnetField.getIPAddress();
            segs = address.getSegments();
            subnet =
                    (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];
            // gateway
            address = gatewayField.getIPAddress();
            segs = address.getSegments();
            gateway =
                    (segs[0] << 24) | (segs[1] << 16) | (segs[2] << 8) | segs[3];
            // pass the IP settings and DHCP mode to the handler
            xpatchSetupHandler.setIP(ipAddr, subnet, gateway, nucleusNum);
            xpatchSetupHandler.setDHCP(isDHCP, nucleusNum);
        }
        confirmDialog = null;
    }

    /**
     * Switches the UI to DHCP. The fields stay filled but become read-only, and the choice counts
     * as a change to save or revert.
     */
    private void dhcpRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
        isDHCP = true;
        ipField.setEnabled(!isDHCP);
        subnetField.setEnabled(!isDHCP);
        gatewayField.setEnabled(!isDHCP);
        saveIPButton.setEnabled(true);
        revertIPButton.setEnabled(true);
    }

    /**
     * Switches the UI to static mode and makes the address fields editable again, so the user can
     * type the addresses to be sent.
     */
    private void staticRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
        isDHCP = false;
        ipField.setEnabled(!isDHCP);
        subnetField.setEnabled(!isDHCP);
        gatewayField.setEnabled(!isDHCP);
        saveIPButton.setEnabled(true);
        revertIPButton.setEnabled(true);
    }

    /**
     * Asks the handler to run its test for nucleusNum 0. The constructor hides and disables this
     * button.
     */
    private void testButtonActionPerformed(java.awt.event.ActionEvent evt) {
        xpatchSetupHandler.test(nucleusNum);
    }

}
