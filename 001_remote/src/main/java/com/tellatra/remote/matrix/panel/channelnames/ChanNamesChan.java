package com.tellatra.remote.matrix.panel.channelnames;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * One channel's strip: a label with its 1-based number above an editable name field whose edits
 * are reported to the handler.
 */
public class ChanNamesChan extends JPanel {

    private ChanSettingsHandler chanSettingsHandler = null;   // Used for reacting to events on this channel
    private JTextField chanNameField;
    private JLabel chanNum;

    /** Creates new form ChanNamesChan */
    public ChanNamesChan() {
        initComponents();
    }
    
    /**
     * - Sets the channel name and number for this channel
     * - Adds listener for field name changes
     */
    public void setupChan(MatrixRemote matrixRemote, MatrixRemoteForm matrixRemoteForm, ChanSettingsHandler csh, int zeroBasedChanNum) {
        // Must be called before the field is edited. Until this runs, the handler is null and the
        // document has no "chan" property, so nothing is reported.
        chanSettingsHandler = csh;

        // Replacing the document drops any earlier listener and property, so the "chan" property
        // and the listener must be added after this line, as they are.
        chanNameField.setDocument(new FieldLimitDocument(6));              // Limit input to 6 chars
        // Stored 1-based, e.g. zeroBasedChanNum 0 is reported as channel 1, the same as the number
        // shown in the label.
        chanNameField.getDocument().putProperty("chan", new Integer(zeroBasedChanNum + 1)); // Store the Chan num with the field.
        chanNameField.getDocument().addDocumentListener(new NameDocumentListener());
        
        setChanNumber(zeroBasedChanNum);
    }
    
    // Used to set the visible and enabled state of the component.
    void setChanEnabled(boolean enable) {
        chanNameField.setVisible(enable);   
        chanNum.setVisible(enable);
        chanNameField.setEnabled(enable); 
        chanNum.setEnabled(enable);
    }
    

    class NameDocumentListener implements DocumentListener{
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }
        public void changedUpdate(DocumentEvent evt) {
            // Plain text fields don't fire this event
        }
        
        /**
         * Reports the whole current text on every insert and remove, so setChanName, which
         * replaces the text through setText, can report both an empty name and the new name.
         */
        public void update(DocumentEvent evt) {
            Document doc = evt.getDocument(); 
            try {
                // Only report changes when the 'chan' property is set.
                if (doc.getProperty("chan") != null) {
                    int chan = (Integer)doc.getProperty("chan");
                    String name = doc.getText(0,doc.getLength());
                    chanSettingsHandler.chanNameChanged(chan, name);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();  // Should never happen
            }
        }
    }
    
    // Sets the channel number
    void setChanNumber( int zeroBasedChanNum) {
        // Shown 1-based, and getChanNumber parses this label back, so the label must always hold a
        // plain integer.
        chanNum.setText(Integer.toString(zeroBasedChanNum + 1));             
    }
    
    // Gets the channel number (1 based)
    int getChanNumber() {
        return Integer.parseInt(chanNum.getText());        
    }

    // Sets the channel name
    void setChanName(String name) {
        chanNameField.setText(name);
    }
    
    // Gets the channel name
    String getChanName() {
        return chanNameField.getText();
    }

    // Initializes the component
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        chanNum = new JLabel();
        chanNameField = new JTextField() {
            public void paintComponent( Graphics g ) {
                Graphics2D g2 = (Graphics2D) g;
                // Antialiasing is turned off before the default painting so the text is drawn
                // without smoothing.
                g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);                                    
                super.paintComponent(g);
            }
        };

        setBackground(new Color(0, 0, 0));
        setOpaque(false);
        setLayout(new AbsoluteLayout());
        
        chanNum.setFont(new Font("Tahoma", 1, 11));
        chanNum.setForeground(new Color(255, 255, 255));
        // Absolute positions: the number sits at the top, 20 wide, and the name field starts 20
        // pixels below it.
        add(chanNum, new AbsoluteConstraints(0, 0, 20, -1));
        
        chanNameField.setFont(new Font("Courier New", 1, 15));
        chanNameField.setForeground(new Color(255, 177, 42));
        chanNameField.setHorizontalAlignment(0);
        chanNameField.setBorder(null);
        chanNameField.setCaretColor(new Color(255, 255, 255));
        chanNameField.setOpaque(false);
        chanNameField.requestFocus(false);
        add(chanNameField, new AbsoluteConstraints(0, 20, 90, 35));
    }// </editor-fold>//GEN-END:initComponents


}
