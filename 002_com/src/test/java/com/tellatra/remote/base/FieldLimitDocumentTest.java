package com.tellatra.remote.base;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

public class FieldLimitDocumentTest {

    @Test
    public void textPastTheLimitIsRefused() throws Exception {
        JTextField field = new JTextField();
        field.setDocument(new FieldLimitDocument(4));
        // Text longer than the limit of 4 keeps its first 4 characters.
        field.setText("abcdef");
        assertEquals("abcd", field.getText());
        // A full field refuses the insert and leaves the text unchanged.
        field.getDocument().insertString(2, "x", null);
        assertEquals("abcd", field.getText());
        field.getDocument().remove(0, 1);
        // After one removal only one character fits, so only "x" of "xyz" goes in.
        field.getDocument().insertString(0, "xyz", null);
        assertEquals("xbcd", field.getText());
    }
}
