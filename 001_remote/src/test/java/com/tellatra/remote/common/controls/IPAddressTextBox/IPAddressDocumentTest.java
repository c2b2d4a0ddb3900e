/*
 * Checks that IPAddressDocument keeps only digit text up to 255: "2a" and "1234" are refused, "25"
 * is kept, a "6" after it (256) is refused, "5" gives 255, and a following "0" (2550) is refused.
 */
package com.tellatra.remote.common.controls.IPAddressTextBox;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

public class IPAddressDocumentTest {

    @Test
    public void fragmentTakesOnlyDigitsUpTo255() throws Exception {
        Document doc = new IPAddressDocument();
        doc.insertString(0, "2a", null);
        doc.insertString(0, "1234", null);
        assertEquals("", doc.getText(0, doc.getLength()));
        doc.insertString(0, "25", null);
        doc.insertString(2, "6", null);
        assertEquals("25", doc.getText(0, doc.getLength()));
        doc.insertString(2, "5", null);
        doc.insertString(3, "0", null);
        assertEquals("255", doc.getText(0, doc.getLength()));
    }
}
