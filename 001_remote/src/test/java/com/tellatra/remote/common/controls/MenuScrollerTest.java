/*
 * Checks that MenuScroller adds items and hides part of the menu only while its popup is open, and
 * that it puts the menu back as it was on close and on dispose.
 */
package com.tellatra.remote.common.controls;

import static org.junit.Assert.assertEquals;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.Test;

public class MenuScrollerTest {

    private static int visibleItems(JMenu menu) {
        int n = 0;
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i).isVisible()) n++;
        }
        return n;
    }

    @Test
    public void showsAWindowOfItemsOnlyWhileOpen() {
        JMenu menu = new JMenu();
        for (int i = 1; i <= 20; i++) menu.add(new JMenuItem("Chain" + i));
        // The listeners are read from the popup after the scroller is built, so they include its
        // own; calling them directly plays the open and close without showing anything.
        MenuScroller scroller = new MenuScroller(menu, 16, 14);
        JPopupMenu popup = menu.getPopupMenu();
        PopupMenuEvent e = new PopupMenuEvent(popup);
        PopupMenuListener[] listeners = popup.getPopupMenuListeners();

        for (PopupMenuListener l : listeners) l.popupMenuWillBecomeVisible(e);
        // While open there are two items more than the 20 added, and 18 of the 22 are visible.
        assertEquals(22, menu.getItemCount());
        assertEquals(18, visibleItems(menu));

        for (PopupMenuListener l : listeners) l.popupMenuWillBecomeInvisible(e);
        assertEquals(20, menu.getItemCount());
        assertEquals(20, visibleItems(menu));

        // Opened again, then disposed while open: the count, the visibility and the first item
        // show the menu is restored even without a close.
        for (PopupMenuListener l : listeners) l.popupMenuWillBecomeVisible(e);
        scroller.dispose();
        assertEquals(20, menu.getItemCount());
        assertEquals(20, visibleItems(menu));
        assertEquals("Chain1", menu.getItem(0).getText());
    }
}
