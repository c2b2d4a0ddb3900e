/*
 * Shows two rows of four text fields where the names of external sources A and B are edited, and
 * forwards each edit to an ExtNamesHandler. The constructor gives every field a FieldLimitDocument
 * built with 4 and tags that document with a property ("extaNum" or "extbNum") holding the field's
 * index 1 to 4. The inner listener reads that tag to call extNameChanged(row, index, fullText) on
 * each insert or remove. setExtName pushes names in from outside under the blockUpdate flag, so
 * those changes are not echoed back to the handler. setExtNamesHandler must be called before any
 * field's text changes outside setExtName, because the listener calls the handler without checking
 * it.
 */
package com.tellatra.remote.common.panels;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.handlers.ExtNamesHandler;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class ExtNamesPanel extends JPanel {
    
    /**
     * Stays null until setExtNamesHandler is called. Any user edit, or any clearing by
     * setupPanel(false), that happens before then reaches a null handler inside the listener.
     */
    private ExtNamesHandler extNamesHandler = null;
    /**
     * True only while setExtName is running. Document events fire synchronously inside setText on
     * the same thread, so the listener sees this flag and skips the handler for programmatic
     * updates.
     */
    private boolean blockUpdate = false;
    
    
    /**
     * Creates new form ExtNamesPanel
     */
    public ExtNamesPanel() {
        // Must run first: it creates the eight text fields, and until then getExtNameField would
        // hand back null fields to the loop below.
        initComponents();

        // The index runs 1 to 4 to match the cases in getExtNameField; row 1 is Ext A and row 2 is
        // Ext B.
        for (int i=1; i<=4; i++) {
            JTextField extaNameField = getExtNameField(1, i);
            // Replacing the document discards any listeners and properties on the old one, so the
            // listener and the index tag must be attached after this call, to the new document.
            extaNameField.setDocument(new FieldLimitDocument(4));
            extaNameField.getDocument().addDocumentListener(new NameDocumentListener());
            // Row A documents carry only "extaNum" and row B documents only "extbNum". The
            // listener tells the row apart by which key is present and uses the key's value as the
            // index.
            extaNameField.getDocument().putProperty("extaNum", new Integer(i));
            
            
            JTextField extbNameField = getExtNameField(2, i);
            extbNameField.setDocument(new FieldLimitDocument(4));
            extbNameField.getDocument().addDocumentListener(new NameDocumentListener());
            extbNameField.getDocument().putProperty("extbNum", new Integer(i));
        }
    }
    
    /**
     * Sets the receiver of name edits; it is kept even if the panel is later disabled.
     */
    public void setExtNamesHandler(ExtNamesHandler extNamesHandler) {
        this.extNamesHandler = extNamesHandler;
    }
    
    @Override
    public void paintComponent(Graphics g) {
        
        Graphics2D g2 = (Graphics2D) g;
        
        // The hint is set on the Graphics before super.paintComponent, so the panel's own
        // background painting is antialiased. The child fields set the same hint again in their
        // own overrides.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
        
    }
    
    /**
     * Non-static inner class, so each instance reads the enclosing panel's blockUpdate flag and
     * extNamesHandler at the moment an event arrives.
     */
    class NameDocumentListener implements DocumentListener {
        public void insertUpdate(DocumentEvent e) {
            update(e);
        }
        public void removeUpdate(DocumentEvent e) {
            update(e);
        }
        /**
         * Attribute-only changes do not alter the text of these plain fields, so only insert and
         * remove events are forwarded.
         */
        public void changedUpdate(DocumentEvent e) {
            
        }
        /**
         * Sends the whole current text each time, not the inserted or removed piece. For example,
         * typing "A" then "B" into Ext B field 3 gives extNameChanged(2, 3, "A") and then
         * extNameChanged(2, 3, "AB"). Deleting the "B" then gives extNameChanged(2, 3, "A").
         */
        public void update(DocumentEvent e) {
            Document doc = e.getDocument();
            try {
                if (!blockUpdate) {
                    // If a document carries neither key, nothing is sent.
                    if (doc.getProperty("extaNum") != null) {
                        extNamesHandler.extNameChanged(1, (Integer)doc.getProperty("extaNum"), doc.getText(0, doc.getLength()));
                    } else if (doc.getProperty("extbNum") != null) {
                        extNamesHandler.extNameChanged(2, (Integer)doc.getProperty("extbNum"), doc.getText(0, doc.getLength()));
                    }
                    
                }
                
            } catch (BadLocationException ex) {
                // getText(0, getLength()) stays within the document's bounds, so this path is not
                // expected. If it is reached, the trace is printed and the handler is not called
                // for that event.
                ex.printStackTrace();
            }
        }
        
    }
    
    /**
     * Visits all eight fields: i selects the row (1 = A, 2 = B) and j the index. Passing true
     * enables them and leaves their text alone.
     */
    public void setupPanel(boolean enabled) {
        for (int i=1; i<=2; i++) {
            for (int j=1; j<=4; j++) {
                getExtNameField(i,j).setEnabled(enabled);
                // Clearing happens only on disable, and blockUpdate is not set here. Every field
                // that held text therefore fires a remove event, and the handler receives
                // extNameChanged(row, index, "") for it.
                if (!enabled) getExtNameField(i,j).setText("");
            }
        }
        
    }
    
    /**
     * ext must be 1 or 2 and num 1 to 4. Any other value makes getExtNameField return null, and
     * the next call throws NullPointerException. The flag wraps setText because setText can fire
     * remove and insert events. Without the flag, each incoming name would be reported back to the
     * handler as a user edit.
     */
    public void setExtName(int ext, int num, String name) {
        blockUpdate = true;
        // A field the user is currently typing in is left untouched, so an incoming name cannot
        // overwrite text being edited. That update is simply dropped, not queued.
        if (!getExtNameField(ext, num).isFocusOwner())
            getExtNameField(ext, num).setText(name);
        blockUpdate = false;
    }
    
    /**
     * Maps (row, index) to one of the eight fields, for example (1, 3) to extaNameField3 and (2,
     * 1) to extbNameField1. Out-of-range pairs such as (3, 1) or (1, 5) fall through to null.
     */
    public JTextField getExtNameField(int ext, int n) {
        if (ext==1) {
            switch (n) {
                case 1: return extaNameField1; 
                case 2: return extaNameField2; 
                case 3: return extaNameField3; 
                case 4: return extaNameField4; 
            }
        } else if (ext == 2) {
            switch (n) {
                case 1: return extbNameField1; 
                case 2: return extbNameField2; 
                case 3: return extbNameField3; 
                case 4: return extbNameField4; 
            }
        }
        return null;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the layout: the panel uses absolute positioning for a header label, an icon label
        // and extPanel. extPanel stacks the Ext A and Ext B titled panels, and each of those lays
        // out four numbered label and field pairs in one row.
        extPanel = new javax.swing.JPanel();
        extaPanel = new javax.swing.JPanel();
        // Each of the eight fields is an anonymous subclass that turns on antialiasing before the
        // normal text painting, matching the panel's own paintComponent.
        extaNameField1 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extaNameField2 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extaNameField3 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extaNameField4 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extaLabel1 = new javax.swing.JLabel();
        extaLabel2 = new javax.swing.JLabel();
        extaLabel3 = new javax.swing.JLabel();
        extaLabel4 = new javax.swing.JLabel();
        extbPanel2 = new javax.swing.JPanel();
        extbNameField1 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extbNameField2 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extbNameField3 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extbNameField4 = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {

                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);

            }
        };
        extbLabel1 = new javax.swing.JLabel();
        extbLabel2 = new javax.swing.JLabel();
        extbLabel3 = new javax.swing.JLabel();
        extbLabel4 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        // Minimum and preferred size are both fixed at 940 by 451, and children are placed by
        // absolute coordinates rather than flowed.
        setMinimumSize(new java.awt.Dimension(940, 451));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(940, 451));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        extPanel.setBackground(new java.awt.Color(240, 240, 240));
        extPanel.setOpaque(false);

        extaPanel.setBackground(new java.awt.Color(240, 240, 240));
        extaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Ext A Names", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        extaPanel.setFont(new java.awt.Font("Tahoma", 1, 14));
        // All eight fields start disabled; they become editable only through setupPanel(true).
        extaNameField1.setEnabled(false);

        extaNameField2.setEnabled(false);

        extaNameField3.setEnabled(false);

        extaNameField4.setEnabled(false);

        extaLabel1.setText("1");
        extaLabel2.setText("2");
        extaLabel3.setText("3");
        extaLabel4.setText("4");

        org.jdesktop.layout.GroupLayout extaPanelLayout = new org.jdesktop.layout.GroupLayout(extaPanel);
        extaPanel.setLayout(extaPanelLayout);
        // Field 1 requests 80 pixels and fields 2 to 4 request 60, with 40-pixel gaps between each
        // field and the next number label. The trailing container gap can grow without limit, so
        // the row stays left-packed.
        extaPanelLayout.setHorizontalGroup(
            extaPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(extaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(extaLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extaNameField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extaLabel2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extaNameField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extaLabel3)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extaNameField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extaLabel4)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extaNameField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linking the widths makes all four Ext A fields as wide as the widest request, so the 80
        // given to field 1 effectively applies to the whole row.
        extaPanelLayout.linkSize(new java.awt.Component[] {extaNameField1, extaNameField2, extaNameField3, extaNameField4}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // The BASELINE group aligns every label with the text baseline of the fields. Listing
        // order inside it does not affect placement.
        extaPanelLayout.setVerticalGroup(
            extaPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, extaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(extaPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(extaLabel1)
                    .add(extaNameField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extaNameField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extaNameField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extaLabel2)
                    .add(extaNameField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extaLabel3)
                    .add(extaLabel4))
                .addContainerGap())
        );

        extbPanel2.setBackground(new java.awt.Color(240, 240, 240));
        extbPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Ext B Names", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        extbPanel2.setFont(new java.awt.Font("Tahoma", 1, 14));
        extbNameField1.setEnabled(false);

        extbNameField2.setEnabled(false);

        extbNameField3.setEnabled(false);

        extbNameField4.setEnabled(false);

        extbLabel1.setText("1");
        extbLabel2.setText("2");
        extbLabel3.setText("3");
        extbLabel4.setText("4");

        org.jdesktop.layout.GroupLayout extbPanel2Layout = new org.jdesktop.layout.GroupLayout(extbPanel2);
        extbPanel2.setLayout(extbPanel2Layout);
        // Only Ext B field 1 requests an explicit 80. Fields 2 to 4 use their default size, and
        // the linkSize below evens the row out to the widest of the four.
        extbPanel2Layout.setHorizontalGroup(
            extbPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(extbPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(extbLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extbNameField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extbLabel2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extbNameField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extbLabel3)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extbNameField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(extbLabel4)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extbNameField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        extbPanel2Layout.linkSize(new java.awt.Component[] {extbNameField1, extbNameField2, extbNameField3, extbNameField4}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        extbPanel2Layout.setVerticalGroup(
            extbPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(extbPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(extbPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(extbNameField4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extbNameField3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extbLabel1)
                    .add(extbNameField1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(extbLabel2)
                    .add(extbLabel3)
                    .add(extbLabel4)
                    .add(extbNameField2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        org.jdesktop.layout.GroupLayout extPanelLayout = new org.jdesktop.layout.GroupLayout(extPanel);
        extPanel.setLayout(extPanelLayout);
        // The non-resizable trailing group holds both titled panels at the same width, the wider
        // of their preferred widths. The trailing gap of at least 153 can absorb extra space.
        extPanelLayout.setHorizontalGroup(
            extPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(extPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(extPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, extaPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, extbPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(153, Short.MAX_VALUE))
        );
        // Ext A sits above Ext B at preferred heights, and the bottom gap of at least 160 takes
        // any leftover vertical space.
        extPanelLayout.setVerticalGroup(
            extPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(extPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(extaPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(extbPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(160, Short.MAX_VALUE))
        );

        // extPanel is placed at x 20, y 80 with its preferred width (-1) and a fixed height of
        // 340.
        add(extPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, 340));

        // The icon is loaded from the classpath root and placed at x 0, y 30, below the header
        // label.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ext_tab.png")));
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel3.setForeground(new java.awt.Color(33, 33, 33));
        // The header text is placed at the panel's top-left corner (0, 0), above the icon.
        jLabel3.setText(" External Source Names");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

    }//GEN-END:initComponents
    
    private javax.swing.JPanel extPanel;
    private javax.swing.JLabel extaLabel1;
    private javax.swing.JLabel extaLabel2;
    private javax.swing.JLabel extaLabel3;
    private javax.swing.JLabel extaLabel4;
    private javax.swing.JTextField extaNameField1;
    private javax.swing.JTextField extaNameField2;
    private javax.swing.JTextField extaNameField3;
    private javax.swing.JTextField extaNameField4;
    private javax.swing.JPanel extaPanel;
    private javax.swing.JLabel extbLabel1;
    private javax.swing.JLabel extbLabel2;
    private javax.swing.JLabel extbLabel3;
    private javax.swing.JLabel extbLabel4;
    private javax.swing.JTextField extbNameField1;
    private javax.swing.JTextField extbNameField2;
    private javax.swing.JTextField extbNameField3;
    private javax.swing.JTextField extbNameField4;
    private javax.swing.JPanel extbPanel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    // End of variables declaration//GEN-END:variables
    
}
