package com.tellatra.remote.common.dialogs;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/**
 * The shared dialogs answered as their callers read them. Each dialog is modal: it is shown on the
 * event thread and a timer acts on it once it is up.
 */
public class DialogsTest {

    /**
     * Never shown; it only serves as the dialogs' parent.
     */
    private final JFrame frame = new JFrame();

    /** Runs show on the event thread; once a window of the type is showing, action gets it. */
    static void whileShown(Class<? extends Window> type, Consumer<Window> action, Runnable show) throws Exception {
        // show.run blocks in the modal dialog's own event loop, and the timer fires on the event
        // thread inside that loop.
        SwingUtilities.invokeAndWait(() -> {
            Timer timer = new Timer(50, null);
            timer.addActionListener(e -> {
                for (Window w : Window.getWindows()) {
                    // isShowing skips windows of the same type left hidden or disposed by earlier
                    // tests.
                    if (type.isInstance(w) && w.isShowing()) {
                        // Stopped before acting, so the action runs only once.
                        timer.stop();
                        action.accept(w);
                        return;
                    }
                }
            });
            timer.start();
            show.run();
        });
    }

    static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            // Recursive, because buttons sit inside nested containers such as the root and content
            // panes.
            if (child instanceof Container) all((Container) child, type, found);
        }
        return found;
    }

    static void click(Window w, String text) {
        for (AbstractButton b : all(w, AbstractButton.class, new ArrayList<>())) {
            // Hidden buttons are skipped, like the Cancel button hidden by a null label.
            if (text.equals(b.getText()) && b.isVisible()) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static void close(Window w) {
        // Behaves like the title-bar close box, so the dialog's default close operation applies.
        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
    }

    private boolean confirm(ConfirmDialog d, Consumer<Window> action) throws Exception {
        whileShown(ConfirmDialog.class, action, () -> d.setVisible(true));
        // Read after setVisible returns, once the action has answered.
        return d.getOk();
    }

    @Test(timeout = 20000)
    public void confirmIsTrueOnlyAfterOkOfTheLatestShowing() throws Exception {
        // One instance shown again, as in the two-step confirms of aws900 ProjectsPanel.
        ConfirmDialog d = new ConfirmDialog(frame, true, "New Project", "<html><center>This will replace the current project<br> Are you sure?");
        d.setOkText("Yes");
        d.setCancelText("Cancel");
        // The same instance is answered four times, and each result must reflect only its latest
        // showing.
        assertTrue(confirm(d, w -> click(w, "Yes")));
        d.setMessageText("<html><center>The current project has not been saved<br> Are you sure?");
        assertFalse(confirm(d, DialogsTest::close));
        assertTrue(confirm(d, w -> click(w, "Yes")));
        assertFalse(confirm(d, w -> click(w, "Cancel")));
    }

    @Test
    public void longMessageWraps() {
        String text = "<html><center>Changing your IP settings may make your system inoperable if not setup correctly. Are you sure you want to change IP settings?";
        ConfirmDialog d = new ConfirmDialog(frame, true, "Warning!", text);
        // A long message must wrap into a narrower, taller dialog rather than a wider one.
        assertTrue(d.getWidth() < 450);
        assertTrue(d.getHeight() > new ConfirmDialog(frame, true, "Warning!", "Sure?").getHeight());
    }

    private int warning(Consumer<Window> action, String... labels) throws Exception {
        int[] value = new int[1];
        // With no labels, the two-argument form with its default labels is used.
        whileShown(WarningDialog.class, action, () -> value[0] = labels.length == 0
                ? WarningDialog.getValue(frame, "<HTML><p>Save?")
                : WarningDialog.getValue(frame, "<HTML><p>Save?", labels[0], labels[1], labels[2]));
        return value[0];
    }

    @Test(timeout = 20000)
    public void warningAnswersYesNoCancel() throws Exception {
        assertEquals(1, warning(w -> click(w, "Yes")));
        assertEquals(0, warning(w -> click(w, "NO"), "YES", "NO", "CANCEL"));
        assertEquals(-1, warning(w -> click(w, "CANCEL"), "YES", "NO", "CANCEL"));
        assertEquals(-1, warning(DialogsTest::close, "Yes", "No", "Cancel"));
        int[] visible = new int[1];
        // With a null cancel label only two buttons are visible, and Yes still returns 1.
        assertEquals(1, warning(w -> {
            for (AbstractButton b : all(w, AbstractButton.class, new ArrayList<>())) if (b.isVisible()) visible[0]++;
            click(w, "Yes");
        }, "Yes", "No", null));
        assertEquals(2, visible[0]);
    }

    private static List<String> labels(Window w) {
        List<String> texts = new ArrayList<>();
        for (JLabel l : all(w, JLabel.class, new ArrayList<>())) texts.add(l.getText());
        return texts;
    }

    @Test(timeout = 20000)
    public void errorDialogServesBothCallers() throws Exception {
        List<List<String>> seen = new ArrayList<>();
        ErrorDialog report = new ErrorDialog(frame, true, "while editing profiles", "Timed Out waiting for Xdaw to reply!");
        whileShown(ErrorDialog.class, w -> { seen.add(labels(w)); click(w, "Ok"); }, () -> report.setVisible(true));
        ErrorDialog warning = new ErrorDialog(frame, true, "", "Cannot delete this profile");
        warning.setErrorEvent("Warning!");
        whileShown(ErrorDialog.class, w -> { seen.add(labels(w)); close(w); }, () -> warning.setVisible(true));
        // The title gets an "Error " prefix and the message a "<html><center>" prefix.
        assertTrue(seen.get(0).contains("Error while editing profiles"));
        assertTrue(seen.get(0).contains("<html><center>Timed Out waiting for Xdaw to reply!"));
        assertTrue(seen.get(1).contains("Warning!"));

        // madix8's static form labels the one button with its first label.
        int[] value = new int[1];
        // Both labels are "Rename", and clicking that single button returns OK.
        whileShown(ErrorDialog.class, w -> click(w, "Rename"), () -> value[0] = ErrorDialog.getValue(frame, "<HTML><p>Exists", "Rename", "Rename"));
        assertEquals(ErrorDialog.OK, value[0]);
    }

    private static void press(JTextField field, int modifiers, int keyCode) {
        // The listeners are called directly, so the field needs no focus.
        KeyEvent e = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : field.getKeyListeners()) l.keyPressed(e);
    }

    @Test(timeout = 20000)
    public void keyBoardDialogCapturesACombination() throws Exception {
        KeyBoardDialog d = new KeyBoardDialog(frame, true, "");
        whileShown(KeyBoardDialog.class, w -> {
            JTextField field = all(w, JTextField.class, new ArrayList<>()).get(0);
            // The modifier key is pressed alone first, then with S, which must give "shift ctrl
            // S".
            press(field, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL);
            press(field, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_S);
            // The first check box sets follow-key-state, which is checked after OK.
            all(w, JCheckBox.class, new ArrayList<>()).get(0).doClick();
            click(w, "OK");
        }, () -> d.setVisible(true));
        assertTrue(d.getOk());
        assertEquals("shift ctrl S", d.getRawShortCut());
        assertTrue(d.getFollowKeyState());

        KeyBoardDialog cancelled = new KeyBoardDialog(frame, true, "");
        whileShown(KeyBoardDialog.class, w -> click(w, "Cancel"), () -> cancelled.setVisible(true));
        assertFalse(cancelled.getOk());
    }

    @Test(timeout = 20000)
    public void newIconDialogGivesTypedPathAndName() throws Exception {
        NewIconDialog d = new NewIconDialog(frame, true);
        whileShown(NewIconDialog.class, w -> {
            List<JTextField> fields = all(w, JTextField.class, new ArrayList<>());
            fields.get(0).setText("/tmp/kick.png");
            fields.get(1).setText("Kick");
            click(w, "OK");
        }, () -> d.setVisible(true));
        assertEquals("/tmp/kick.png", d.getPath());
        assertEquals("Kick", d.getName());

        NewIconDialog cancelled = new NewIconDialog(frame, true);
        whileShown(NewIconDialog.class, w -> click(w, "Cancel"), () -> cancelled.setVisible(true));
        // Cancel leaves both the path and the name null.
        assertNull(cancelled.getPath());
        assertNull(cancelled.getName());
    }
}
