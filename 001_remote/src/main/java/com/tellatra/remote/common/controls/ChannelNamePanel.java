/*
 * Builds a fixed-size, transparent channel tile on an absolute layout: a grey etched box, a
 * placeholder "-" label and an editable name field, all stacked over a background image read from
 * the classpath. The parts are created and placed once in the constructor, and the class offers no
 * methods to reach them afterwards.
 */
package com.tellatra.remote.common.controls;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextField;

public class ChannelNamePanel extends javax.swing.JPanel
{
    private javax.swing.JLabel backgroundLabel;
    private javax.swing.JLabel chanLabel;
    private javax.swing.JTextField chanNameField;
    private javax.swing.JLabel iconLabel;

    public ChannelNamePanel()
    {
     this.initComponents();
    }

    private void initComponents()
    {
        iconLabel = new javax.swing.JLabel();
        chanLabel = new javax.swing.JLabel();

        // The name field turns on antialiasing before the normal paint, so its text is drawn
        // smoothed.
        chanNameField = new JTextField()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        backgroundLabel = new javax.swing.JLabel();

        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(120, 75));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        iconLabel.setBackground(new java.awt.Color(215, 214, 214));
        iconLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        iconLabel.setOpaque(true);
        add(iconLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 8, 48, 32));

        chanLabel.setText("-");
        // A width or height of -1 in these constraints lets the component use its preferred size.
        add(chanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 40, -1));
        add(chanNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 46, 80, -1));

        backgroundLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_name_panel.png")));
        // Added last so it sits beneath the earlier children: Swing paints later-added children
        // first and earlier ones on top.
        add(backgroundLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 120, -1));
    }
}
