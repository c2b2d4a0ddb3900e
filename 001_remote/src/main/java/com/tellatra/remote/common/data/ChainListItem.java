/*
 * Holds a list item that also carries up to six insert names and a tooltip built from them; the
 * base ListItem supplies name, index and assignment data.
 */
package com.tellatra.remote.common.data;

public class ChainListItem extends ListItem {

    private String[] inserts = new String[6];
    private String toolTip;
    private int numElements;

    public ChainListItem(int insertNum, int index, int isAssigned, String name, String[] inserts, int numElements) {
        super(insertNum, index, isAssigned, name);

        this.numElements = numElements;
        toolTip = "";
        // numElements must not exceed 6 or inserts.length; with inserts A and B the loop builds
        // "A,  B,  " and the trim below gives "A,  B".
        for (int x = 0; x < numElements; x++) {
            this.inserts[x] = inserts[x];
            toolTip += inserts[x] + ",  ";
        }
        // Drops the trailing comma and two spaces; when numElements is 0 the tooltip stays empty.
        if (toolTip.length() > 3) {
            toolTip = toolTip.substring(0, toolTip.length() - 3);
        }

    }

    public String[] getAllChainInserts() {
        // Returns the internal array itself, so slots past numElements are null.
        return this.inserts;
    }

    public String getChainInserts(int index) {
        return this.inserts[index];
    }

    public int getNumElements() {
        return this.numElements;
    }

    public String getToolTipText() {
        return this.toolTip;
    }
}
