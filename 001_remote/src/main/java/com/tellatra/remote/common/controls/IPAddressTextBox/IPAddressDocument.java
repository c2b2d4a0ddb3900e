package com.tellatra.remote.common.controls.IPAddressTextBox;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The text of one IP address fragment: digits only, at most three of them and no value above
 * 255. An insert that would break this is refused whole.
 */
class IPAddressDocument extends PlainDocument {

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // An empty insert changes nothing.
        if (str == null || str.isEmpty()) {
            return;
        }
        // Checks the text as it would read after the insert: 25 plus 6 gives 256, which is
        // refused.
        String text = new StringBuilder(getText(0, getLength())).insert(offs, str).toString();
        // Leading zeros such as 007 still pass.
        if (!text.matches("[0-9]{1,3}") || Integer.parseInt(text) > 255) {
            return;
        }
        super.insertString(offs, str, a);
    }
}
