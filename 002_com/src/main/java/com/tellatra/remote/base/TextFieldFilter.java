/*
 * Document model for a text field that drops any single typed character not found in
 * acceptedCharsOnFirst, at any position in the text.
 */
package com.tellatra.remote.base;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TextFieldFilter extends PlainDocument 
{
    public static final String acceptedCharsOnFirst = "+-0123456789,.";
    
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {
            // Only one-character inserts are checked; a longer string, such as pasted text, is
            // inserted unchanged.
            if ( str.length()==1 && acceptedCharsOnFirst.indexOf(str.charAt(0))==-1) 
            {
                return; 
            }
           
            super.insertString(offs, str, a);
        }
}
