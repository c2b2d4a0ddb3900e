package com.tellatra.remote.base;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.Timer;
import javax.swing.TransferHandler;

import com.tellatra.remote.common.data.ListItem;

/**
 * The drag side of the insert matrix: lists whose rows are dragged onto insert slots, and a scroll
 * bar that scrolls the channel strip while a drag rests over its ends.
 */
public class DragAndDrop {

    /**
     * A list whose selected row is dragged as its list index in text, the form the insert slots'
     * drop reads. Devices already assigned are not dragged.
     */
    public static class DraggablejList extends JList {

        public DraggablejList() {
            setDragEnabled(true);
            setTransferHandler(new TransferHandler() {
                @Override
                public int getSourceActions(JComponent c) {
                    return COPY_OR_MOVE;
                }

                @Override
                protected Transferable createTransferable(JComponent c) {
                    Object value = getSelectedValue();
                    // Returning null starts no drag, so an empty selection or an assigned device
                    // cannot be dragged.
                    if (value == null || (value instanceof ListItem && ((ListItem) value).getIsAssigned() != 0)) {
                        return null;
                    }
                    // Sent as text, e.g. "5" for the sixth row.
                    return new StringSelection(String.valueOf(getSelectedIndex()));
                }
            });
        }
    }

    /**
     * A scroll bar that moves one step every 200 ms toward the end third a drag rests over. Drops
     * on it are refused.
     */
    public static class DropTargetJScrollBar extends JScrollBar {

        private int step;
        /**
         * The timer only moves the bar; JScrollBar keeps the value within its range, so ticks at
         * an end change nothing.
         */
        private final Timer timer = new Timer(200, e -> setValue(getValue() + step));

        public DropTargetJScrollBar() {
            new DropTarget(this, new DropTargetAdapter() {
                @Override
                public void dragOver(DropTargetDragEvent e) {
                    Point p = e.getLocation();
                    boolean horizontal = getOrientation() == HORIZONTAL;
                    int pos = horizontal ? p.x : p.y;
                    int len = horizontal ? getWidth() : getHeight();
                    // Thirds of the bar: on a 300 px bar, below 100 scrolls back, above 200
                    // forward, and in between stops.
                    step = pos < len / 3 ? -1 : pos > len * 2 / 3 ? 1 : 0;
                    if (step == 0) {
                        timer.stop();
                    } else {
                        timer.start();
                    }
                    // Rejected so the drag cursor shows no drop here while it scrolls.
                    e.rejectDrag();
                }

                @Override
                public void dragExit(DropTargetEvent e) {
                    // Leaving the bar stops scrolling, or the timer would run on after the drag
                    // moved away.
                    timer.stop();
                }

                public void drop(DropTargetDropEvent e) {
                    timer.stop();
                    e.rejectDrop();
                }
            });
        }
    }
}
