/*
 * Provides the right-aligned text field used for one part of an address. Each of the four
 * constructors runs init, which right-aligns the text and installs a focus listener that selects
 * the whole content when the field gains focus. Because JTextField's constructors call
 * createDefaultModel when no document is given, every instance is backed by an IPAddressDocument.
 * Painting turns on antialiasing before the normal text field drawing.
 */
package com.tellatra.remote.common.controls.IPAddressTextBox;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

class IPAddressFragmentField extends JTextField {

    public IPAddressFragmentField() {
        super();
        init();
    }

    public IPAddressFragmentField(String text) {
        super(text);
        init();
    }

    public IPAddressFragmentField(String text, int columns) {
        super(text, columns);
        init();
    }

    public IPAddressFragmentField(int columns) {
        super(columns);
        init();
    }

    /**
     * Must run after the superclass constructor, since it relies on the field's text and caret
     * being set up.
     */
    private void init() {
        setHorizontalAlignment(SwingConstants.RIGHT);
        addFocusListener(new FocusListener() {

            // select the whole text when focus arrives
            public void focusGained(FocusEvent e) {
                // For "192" the caret goes to 3 and moveCaretPosition(0) drags the dot back to 0,
                // selecting 0 to 3, so typed digits replace the value.
                setCaretPosition(getText().length());
                moveCaretPosition(0);
            }

            public void focusLost(FocusEvent e) {
                // do nothing at this time
            }
        });
        
    }

    @Override
    protected Document createDefaultModel() {
        // Called by the JTextField constructors, so every fragment uses an IPAddressDocument as
        // its model.
        return new IPAddressDocument();
    }
    
    @Override
    public void paintComponent(Graphics g) {
       
        Graphics2D g2 = (Graphics2D)g;
        // The hint is set on the same Graphics that super.paintComponent then draws with, so it
        // applies to the drawn text.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
       
        super.paintComponent(g);
    }
}
