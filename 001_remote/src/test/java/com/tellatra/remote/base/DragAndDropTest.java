/*
 * Checks that DraggablejList exports a dragged item's list index as a string, and exports nothing
 * for an item it will not drag.
 */
package com.tellatra.remote.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

import org.junit.Test;

import com.tellatra.remote.common.data.ListItem;

public class DragAndDropTest {

    /**
     * Exports the selected item into a private clipboard through exportToClipboard, in place of a
     * mouse drag.
     */
    private static Clipboard drag(DragAndDrop.DraggablejList list, int index) {
        Clipboard clipboard = new Clipboard("drag");
        list.setSelectedIndex(index);
        list.getTransferHandler().exportToClipboard(list, clipboard, TransferHandler.COPY);
        return clipboard;
    }

    @Test
    public void dragsTheListIndexOfFreeDevicesOnly() throws Exception {
        DragAndDrop.DraggablejList list = new DragAndDrop.DraggablejList();
        list.setListData(new Object[] {new ListItem(1, 0, 1, "Comp"), new ListItem(2, 1, 0, "EQ")});
        // The second item exports "1", its index; the first leaves the clipboard empty, so
        // getContents returns null.
        assertEquals("1", drag(list, 1).getData(DataFlavor.stringFlavor));
        assertNull(drag(list, 0).getContents(null));
    }
}
