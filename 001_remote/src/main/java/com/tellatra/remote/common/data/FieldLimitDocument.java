package com.tellatra.remote.common.data;

/**
 * The name the console programs import; the limiting itself is in
 * com.tellatra.remote.base.FieldLimitDocument.
 */
public class FieldLimitDocument extends com.tellatra.remote.base.FieldLimitDocument {

    public FieldLimitDocument(int maxChars) {
        // maxChars goes unchanged to the base document.
        super(maxChars);
    }
}
