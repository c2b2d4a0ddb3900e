package com.tellatra.remote.base;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that never holds more than maxChars characters. Text inserted past the limit is
 * cut to the room that is left, so a paste or setText of a longer string keeps its first part.
 */
public class FieldLimitDocument extends PlainDocument {

    private final int maxChars;

    public FieldLimitDocument(int maxChars) {
        this.maxChars = maxChars;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        // Room left under the limit. With maxChars 64 and 60 characters held, room is 4, so
        // pasting "abcdefgh" inserts only "abcd".
        int room = maxChars - getLength();
        // A full document drops the insert whole, and a limit of zero or less rejects all text.
        if (room <= 0) {
            return;
        }
        super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
    }
}
