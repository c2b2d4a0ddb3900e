package com.tellatra.remote.common.controls;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.Timer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Lets a long menu show only scrollCount of its items at a time, with an arrow item above and
 * below that scrolls by one item every interval milliseconds while the mouse rests on it. The
 * arrows are in the menu only while it is open; the menu's own items are never removed.
 */
public class MenuScroller {

    private final JPopupMenu popup;
    private final int scrollCount;
    private final ScrollItem upItem;
    private final ScrollItem downItem;
    private int first;

    private final PopupMenuListener listener = new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            // Every opening starts at the top.
            first = 0;
            // Arrows only when the items overflow; with scrollCount or fewer, every item shows.
            if (items().size() > MenuScroller.this.scrollCount) {
                popup.insert(upItem, 0);
                popup.add(downItem);
            }
            refresh();
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            restore();
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
            restore();
        }
    };

    public MenuScroller(JMenu menu, int scrollCount, int interval) {
        this.popup = menu.getPopupMenu();
        this.scrollCount = scrollCount;
        upItem = new ScrollItem("\u25b2", -1, interval);
        downItem = new ScrollItem("\u25bc", 1, interval);
        popup.addPopupMenuListener(listener);
    }

    /** Detaches from the menu, leaving it with all its items shown. */
    public void dispose() {
        popup.removePopupMenuListener(listener);
        restore();
    }

    private List<Component> items() {
        List<Component> items = new ArrayList<Component>();
        for (Component c : popup.getComponents()) {
            // Arrows are left out, so indices and counts refer to the menu's own items.
            if (c != upItem && c != downItem) items.add(c);
        }
        return items;
    }

    private void restore() {
        // Timers stop first so no tick scrolls a closed menu.
        upItem.timer.stop();
        downItem.timer.stop();
        // Removing an arrow that was never added does nothing.
        popup.remove(upItem);
        popup.remove(downItem);
        for (Component c : items()) c.setVisible(true);
    }

    private void refresh() {
        List<Component> items = items();
        // Clamps first to 0..size - scrollCount: with 20 items and 10 shown, a first of 15 becomes
        // 10; with fewer items than scrollCount it is 0.
        first = Math.max(0, Math.min(first, items.size() - scrollCount));
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisible(items.size() <= scrollCount || (i >= first && i < first + scrollCount));
        }
        upItem.setEnabled(first > 0);
        downItem.setEnabled(first + scrollCount < items.size());
        popup.revalidate();
        popup.repaint();
    }

    /** An arrow item: scrolls while armed, and a click on it leaves the menu open. */
    private class ScrollItem extends JMenuItem {
        final Timer timer;

        ScrollItem(String text, final int step, int interval) {
            super(text);
            setHorizontalAlignment(CENTER);
            timer = new Timer(interval, e -> {
                // Steps only while the shown window stays inside the items, the same range refresh
                // clamps to.
                if (first + step >= 0 && first + step + scrollCount <= items().size()) {
                    first += step;
                    refresh();
                }
            });
            getModel().addChangeListener(e -> {
                // Armed means the mouse rests on the arrow; the timer runs only then.
                if (getModel().isArmed() && isShowing()) timer.start();
                else timer.stop();
            });
        }

        @Override
        protected void processMouseEvent(MouseEvent e) {
            // Dropping the release keeps the item from firing, which would close the menu.
            if (e.getID() != MouseEvent.MOUSE_RELEASED) super.processMouseEvent(e);
        }
    }
}
