/*
 * Drives the X-Patch remote against a running unit through its routing matrix panel, setup dialog,
 * backup and handlers. Each check reads what the unit pushed back into the remote's data and
 * controls. startAndSelect connects once through the Find dialog, and clearAll resets the unit
 * before every test, so no fixed test order is set. UI actions run on the event thread through
 * edt, which runs inline when already there so helpers can nest. Modal dialogs are answered from
 * inside the same call by answering's timer. Checks poll with waitFor, where null means not yet.
 */
package com.tellatra.remote.xpatch;

import static com.tellatra.remote.base.RemoteTestBase.get;
import static com.tellatra.remote.base.RemoteTestBase.listen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddress;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddressField;
import com.tellatra.remote.common.controls.MatrixChannelButton;
import com.tellatra.remote.common.data.ChainId;
import com.tellatra.remote.common.data.PresetId;
import com.tellatra.remote.common.dialogs.XpatchSetupDialog;
import com.tellatra.remote.common.handlers.MessageHandler;
import com.tellatra.remote.common.handlers.XpatchSetupHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.devices.DeskProcess;

/**
 * The X-Patch remote, driven through XpatchRemote's own panels, dialogs and
 * handlers against the stand-in unit; every check reads what the unit pushed back.
 */
public class XpatchRemoteTest {

    /**
     * panel and setup are element 0 of the remote's per-tab arrays, the ones for tab 1, and every
     * helper works on that tab.
     */
    static DeskProcess unit;
    static XpatchRemote remote;
    static XpatchRemoteForm form;
    static RoutingMatrixPanel panel;
    static XpatchSetupDialog setup;

    @BeforeClass
    public static void startAndSelect() throws Exception {
        // Clearing preferences leaves no unit saved from an earlier run, so start-up finds none
        // selected.
        Preferences.userNodeForPackage(XpatchRemote.class).clear();
        unit = DeskProcess.start("xpatch");
        remote = new XpatchRemote();
        listen(remote);
        // If several XpatchRemoteForm frames exist, the last one in Frame.getFrames order is kept.
        for (Frame f : Frame.getFrames()) if (f instanceof XpatchRemoteForm) form = (XpatchRemoteForm) f;
        panel = ((RoutingMatrixPanel[]) get(remote, "routingMatrixPanel"))[0];
        setup = ((XpatchSetupDialog[]) get(remote, "xpatchSetupDialog"))[0];

        // Start-up done (its first pass drops unselected units), as before a user clicks Find.
        waitFor(() -> ((JLabel) get(form, "curMessageLabel")).getText().startsWith("No ") ? true : null);
        // The Find dialog lists the unit; ticking Select connects it to tab 1.
        SwingUtilities.invokeLater(() -> form.connectionDialog.setVisible(true));
        // The wait hands back the table itself once it has its single row and the dialog has a
        // title.
        JTable table = waitFor(() -> {
            JTable tb = find(form.connectionDialog, JTable.class, c -> true);
            return tb != null && tb.getRowCount() == 1 && form.connectionDialog.getTitle() != null ? tb : null;
        });
        edt(() -> {
            // Ticks the select column and hides the dialog in the same event-thread call.
            table.setValueAt(Boolean.TRUE, 0, table.getColumnCount() - 1);
            form.connectionDialog.setVisible(false);
            return null;
        });
        // The wait ends once the unit is online, preset 1 is loaded, and the form shows a label
        // built from the serial's low 16 bits. For example, serial 74565 (0x12345) gives "X-Patch
        // 9029".
        waitFor(() -> remote.getDeskId(0) != null && remote.getDeskId(0).isOnline() && remote.getPresetId(1, 0) != null
                && label("X-Patch " + (unit.serial & 0xFFFF)) != null ? true : null);
    }

    @AfterClass
    public static void stop() throws Exception {
        Preferences.userNodeForPackage(XpatchRemote.class).clear();
        unit.close();
    }

    /** Factory state before each test: Clear All, as the Backup tab sends it. */
    @Before
    public void clearAll() throws Exception {
        // doClear runs on the event thread. The wait then needs the unit's pushes: current preset
        // 1, preset 1 and chain 1 unused, and destination 1 empty.
        edt(() -> {
            ((XpatchBackup) get(remote, "backup")).doClear();
            return null;
        });
        waitFor(() -> remote.getCurrentPreset(0) == 1 && !remote.getPresetId(1, 0).isUsed() && !remote.getChainId(1, 0).isUsed()
                && element(1).isEmpty() ? true : null);
    }

    @Test
    public void c1FoundUnitIsSelectedOnlineAndSaved() throws Exception {
        assertEquals("X-Patch online", ((JLabel) get(form, "curMessageLabel")).getText());
        // The serial is saved under serial0. The default 0 is returned when nothing was saved,
        // which fails the check.
        assertEquals(unit.serial, Preferences.userNodeForPackage(XpatchRemote.class).getInt("serial0", 0));
        assertEquals("Source 1", remote.getChanId(1, 0).getDeviceName());
    }

    @Test
    public void c2AboutShowsBothVersions() throws Exception {
        // Both version labels are found in the form by their exact text.
        assertTrue(label("V1.05") != null);
        assertTrue(label("V1.5/1") != null);
    }

    @Test
    public void p1RouteDeviceChainNoneAndClearAll() throws Exception {
        route(1, "deviceMenuItem3");
        waitFor(() -> "Source 3".equals(element(1)) ? true : null);
        route(2, "deviceMenuItem5");
        waitFor(() -> "Source 5".equals(element(2)) ? true : null);
        route(1, "nothingChanItem");
        waitFor(() -> element(1).isEmpty() ? true : null);
        // Clear All asks for confirmation, and the OK answer is what lets it clear destination 2.
        answering("OK", null, () -> route(2, "clearAllItem"));
        waitFor(() -> element(2).isEmpty() ? true : null);
    }

    @Test
    public void p2PresetsSaveRenamePasteMoveDeleteUndo() throws Exception {
        // The routing change leaves preset 1 unsaved, which enables Save As.
        route(1, "deviceMenuItem4");
        waitFor(() -> button("saveAsPresetButton").isEnabled() ? true : null);
        click("saveAsPresetButton");
        // After saving, preset 1 is in use and Save is disabled. Its first source is device 4,
        // taken from the route above.
        waitFor(() -> remote.getPresetId(1, 0).isUsed() && !button("savePresetButton").isEnabled() ? true : null);
        assertEquals(4, remote.getPresetId(1, 0).getSrcs()[0]);

        answering("OK", "Drums", () -> presetMenu(1, "renamePresetMenuItem"));
        waitFor(() -> "Drums".equals(remote.getPresetId(1, 0).getName()) ? true : null);
        presetMenu(1, "copyPresetMenuItem");
        // Pasting into row 3 opens a dialog, answered OK, before Drums appears there.
        answering("OK", null, () -> presetMenu(3, "pastePresetMenuItem"));
        waitFor(() -> "Drums".equals(remote.getPresetId(3, 0).getName()) ? true : null);
        // Down moves the preset from row 3 to row 4 and leaves row 3 unused.
        presetMenu(3, "downPresetMenuItem");
        waitFor(() -> "Drums".equals(remote.getPresetId(4, 0).getName()) && !remote.getPresetId(3, 0).isUsed() ? true : null);
        answering("OK", null, () -> presetMenu(4, "deletePresetMenuItem"));
        waitFor(() -> !remote.getPresetId(4, 0).isUsed() ? true : null);

        // The new route is unsaved, so undo is enabled. Undo restores the saved route, Source 4,
        // and disables itself again.
        route(1, "deviceMenuItem6");
        waitFor(() -> button("undoPresetButton").isEnabled() ? true : null);
        click("undoPresetButton");
        waitFor(() -> "Source 4".equals(element(1)) && !button("undoPresetButton").isEnabled() ? true : null);
    }

    @Test
    public void p3ChainEditLinkSaveAsRenameDelete() throws Exception {
        click(setup, "bRadioButton10"); // device 10 may sit after link 1
        waitFor(() -> setup.getMode(10) == 1 ? true : null);
        // Editing chain 1 shows its number and name in the chain label.
        chainMenu(1, "editChainMenuItem");
        waitFor(() -> "1 - Chain 1".equals(text(get(panel, "chainNameLabel"))) ? true : null);
        // Inserting a link makes the chain differ from its saved state, which enables Save As.
        link(1, "insertMenuItem9");
        waitFor(() -> button("saveAsChainButton").isEnabled() ? true : null);
        link(2, "insertMenuItem26");
        waitFor(() -> "Source 10".equals(button("elementButton2").getText()) ? true : null);
        click("saveAsChainButton");
        waitFor(() -> remote.getChainId(1, 0).isUsed() && !button("saveAsChainButton").isEnabled() ? true : null);
        // Index 1 holds the second link, the device 10 insertion checked above.
        assertEquals(10, remote.getChainId(1, 0).getLinks()[1]);

        click("replaceElemCheckbox");
        waitFor(() -> ((AbstractButton) get(panel, "replaceElemCheckbox")).isSelected() ? true : null);
        // Cancel leaves chain editing, and the label goes back to Chain Setup.
        click("cancelChainButton");
        waitFor(() -> "Chain Setup".equals(text(get(panel, "chainNameLabel"))) ? true : null);

        answering("OK", "Vocal FX", () -> chainMenu(1, "renameChainMenuItem"));
        waitFor(() -> "Vocal FX".equals(remote.getChainId(1, 0).getName()) ? true : null);
        // For chainMenu, route clicks the submenu's first item, the first used chain.
        route(3, "chainMenu"); // the chain is a source now
        // The use count follows the routing: 1 while destination 3 takes the chain, 0 after it is
        // cleared, and only then is the chain deleted.
        waitFor(() -> "Vocal FX".equals(element(3)) && remote.getChainId(1, 0).getUseCount() == 1 ? true : null);
        route(3, "nothingChanItem");
        waitFor(() -> remote.getChainId(1, 0).getUseCount() == 0 ? true : null);
        answering("OK", null, () -> chainMenu(1, "deleteChainMenuItem"));
        waitFor(() -> !remote.getChainId(1, 0).isUsed() ? true : null);
    }

    @Test
    public void p4SetupNamesLevelsModeMidi() throws Exception {
        // The three text fields are set in one event-thread call; the clicks that follow each run
        // in their own.
        edt(() -> {
            ((JTextField) get(setup, "ownNameTextField")).setText("Studio B");
            ((JTextField) get(setup, "deviceTextField2")).setText("Keys");
            ((JTextField) get(setup, "destTextField5")).setText("Monitors");
            return null;
        });
        click(setup, "inputCheckBox3");
        click(setup, "outputCheckBox4");
        click(setup, "cRadioButton6");
        waitFor(() -> label("Studio B") != null ? true : null);
        waitFor(() -> remote.getChanId(6, 0).getMode() == 2 ? true : null);
        // After resync, the assertions read the values the unit pushed again, not what was typed.
        resync();
        assertEquals("Keys", remote.getChanId(2, 0).getDeviceName());
        assertEquals("Monitors", remote.getChanId(5, 0).getDestName());
        assertTrue(remote.getChanId(3, 0).isInputMinus10Db() && remote.getChanId(4, 0).isOutputMinus10Db());
        assertEquals(2, remote.getChanId(6, 0).getMode());

        // MIDI: the unit's echoes (3021/3041) alone set the controls.
        XpatchSetupHandler handler = (XpatchSetupHandler) get(remote, "xpatchSetupHandler");
        handler.setEnableMidi(true, 0);
        handler.setMidiChannel(9, 0);
        waitFor(() -> ((AbstractButton) get(setup, "enableMidiCheckBox")).isSelected()
                && ((JComboBox) get(setup, "midiChannelComboBox")).getSelectedIndex() == 9 ? true : null);
        ((JTextField) get(setup, "ownNameTextField")).setText("X-Patch " + (unit.serial & 0xFFFF));
    }

    @Test
    public void p5NetworkStaticSaveThenRevert() throws Exception {
        IPAddressField ip = (IPAddressField) get(setup, "ipField");
        edt(() -> {
            ((AbstractButton) get(setup, "staticRadioButton")).doClick();
            ip.setIPAddress(new IPAddress(10, 1, 2, 3));
            return null;
        });
        // The save asks for confirmation. The button turns disabled once the unit has answered.
        answering("OK", null, () -> click(setup, "saveIPButton"));
        waitFor(() -> !button(setup, "saveIPButton").isEnabled() ? true : null);
        // After resync, static mode and the address must come from the unit.
        resync();
        assertTrue(((AbstractButton) get(setup, "staticRadioButton")).isSelected());
        assertEquals("10.1.2.3", edt(() -> ip.getIPAddress().toString()));

        // DHCP, a new address and Revert all happen in one call. Revert then restores the saved
        // static settings and disables itself.
        edt(() -> {
            ((AbstractButton) get(setup, "dhcpRadioButton")).doClick();
            ip.setIPAddress(new IPAddress(10, 9, 9, 9));
            ((AbstractButton) get(setup, "revertIPButton")).doClick();
            return null;
        });
        assertTrue(((AbstractButton) get(setup, "staticRadioButton")).isSelected());
        assertEquals("10.1.2.3", edt(() -> ip.getIPAddress().toString()));
        assertFalse(button(setup, "revertIPButton").isEnabled());
    }

    @Test
    public void p6BackupClearRestoreGivesTheSameState() throws Exception {
        // Sets device 11's mode, saves preset 1 routed to device 7 and renames it Live, and then
        // edits, fills and saves chain 2.
        click(setup, "bRadioButton11");
        route(1, "deviceMenuItem7");
        waitFor(() -> button("saveAsPresetButton").isEnabled() ? true : null);
        click("saveAsPresetButton");
        answering("OK", "Live", () -> presetMenu(1, "renamePresetMenuItem"));
        chainMenu(2, "editChainMenuItem");
        waitFor(() -> "2 - Chain 2".equals(text(get(panel, "chainNameLabel"))) ? true : null);
        link(1, "insertMenuItem8");
        link(2, "insertMenuItem27");
        waitFor(() -> button("saveChainButton").isEnabled() ? true : null);
        click("saveChainButton");
        waitFor(() -> remote.getChainId(2, 0).isUsed() && "Live".equals(remote.getPresetId(1, 0).getName()) ? true : null);

        XpatchBackup backup = (XpatchBackup) get(remote, "backup");
        // The first file holds the backup before clearing and the second the backup after
        // restoring. Exact string equality shows the round trip lost nothing.
        File first = File.createTempFile("xpatch", ".xml"), second = File.createTempFile("xpatch", ".xml");
        backup.doBackup(first);
        String saved = new String(Files.readAllBytes(first.toPath()));
        assertTrue(saved.contains("<name>Live</name>") && saved.contains("<src>11</src>"));

        // clearAll is called directly here, as well as before each test.
        clearAll();
        edt(() -> {
            backup.doRestore(first);
            return null;
        });
        waitFor(() -> "Live".equals(remote.getPresetId(1, 0).getName()) && remote.getCurrentPreset(0) == 1 ? true : null);
        // Resync before the second backup, so it reads the unit's full state.
        resync();
        backup.doBackup(second);
        assertEquals(saved, new String(Files.readAllBytes(second.toPath())));

        // a cut-off file is refused before the desk is cleared
        Files.write(second.toPath(), saved.substring(0, saved.length() / 2).getBytes());
        assertFalse(edt(() -> backup.doRestore(second)));
        resync();
        assertEquals("Live", remote.getPresetId(1, 0).getName());
        // The temporary files are removed only when every check above has passed.
        first.delete();
        second.delete();
    }

    @Test
    public void linkRefusedWhilePresetUnsavedAndRouteWhileChainUnsaved() throws Exception {
        // The route leaves preset 1 unsaved. After editing chain 1, "-" marks its empty first
        // link.
        route(1, "deviceMenuItem4");
        waitFor(() -> button("undoPresetButton").isEnabled() ? true : null);
        chainMenu(1, "editChainMenuItem");
        waitFor(() -> "-".equals(button("elementButton1").getText()) ? true : null);
        // The link is refused while the preset is unsaved, and the dialog is answered with Ok.
        // Undo then clears destination 1, and the link is still "-".
        answering("Ok", null, () -> link(1, "insertMenuItem9"));
        click("undoPresetButton");
        waitFor(() -> element(1).isEmpty() ? true : null);
        assertEquals("-", button("elementButton1").getText());

        // With the preset saved again the link goes in, but now the chain is unsaved and a route
        // change is refused.
        link(1, "insertMenuItem9");
        waitFor(() -> button("saveAsChainButton").isEnabled() ? true : null);
        answering("Ok", null, () -> route(1, "deviceMenuItem3"));
        // An empty call waits for every event queued before it, so a refused route would already
        // show before the check.
        edt(() -> null);
        assertEquals("", element(1));
        click("cancelChainButton");
        waitFor(() -> !button("saveAsChainButton").isEnabled() ? true : null);
    }

    // ---- helpers

    /** Asks the unit for its whole state again and waits until the last push (4071) is in. */
    static void resync() throws Exception {
        @SuppressWarnings("unchecked")
        Map<Integer, MessageHandler> table = (Map<Integer, MessageHandler>) get(get(remote, "messageReceiver"), "messageTable");
        MessageHandler chains = table.get(4071);
        CountDownLatch last = new CountDownLatch(1);
        table.put(4071, m -> {
            chains.receive(m);
            last.countDown();
        });
        try {
            edt(() -> {
                ((XpatchSetupHandler) get(remote, "xpatchSetupHandler")).sendGetSync(0);
                return null;
            });
            assertTrue(last.await(10, TimeUnit.SECONDS));
        } finally {
            table.put(4071, chains);
        }
    }

    /** Opens destination dest's source menu as a press on its combo does, then picks item. */
    static void route(int dest, String item) {
        edt(() -> {
            // The press goes straight to the combo's mouse listeners. The popup it opens is hidden
            // again before the item is clicked.
            MatrixChannelButton b = (MatrixChannelButton) get(panel, "matrixChannelButton" + dest);
            Component combo = b.getComboBox();
            for (java.awt.event.MouseListener l : combo.getMouseListeners())
                l.mousePressed(new MouseEvent(combo, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            ((javax.swing.JPopupMenu) get(panel, "chanSubListPopupMenu")).setVisible(false);
            // "chainMenu": its first item, the first used chain
            Object i = get(panel, item);
            (i instanceof JMenu ? ((JMenu) i).getItem(0) : (AbstractButton) i).doClick();
            return null;
        });
    }

    /** A right-click on a preset row, then item of the preset menu. */
    static void presetMenu(int preset, String item) {
        // Preset rows are numbered from 1.
        popup("presetList", preset, "presetPopupMenu", item);
    }

    static void chainMenu(int chain, String item) {
        popup("chainList", chain, "chainListPopupMenu", item);
    }

    static void popup(String list, int row, String menu, String item) {
        edt(() -> {
            JList l = (JList) get(panel, list);
            // The cell bounds are taken for row - 1, because list indices start at 0. The press
            // lands 5 pixels inside that cell as a right-button popup trigger.
            Rectangle r = l.getCellBounds(row - 1, row - 1);
            for (java.awt.event.MouseListener m : l.getMouseListeners())
                m.mousePressed(new MouseEvent(l, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            ((javax.swing.JPopupMenu) get(panel, menu)).setVisible(false);
            ((AbstractButton) get(panel, item)).doClick();
            return null;
        });
    }

    /** A press on chain link button link opens its device menu; then item is picked. */
    static void link(int link, String item) {
        edt(() -> {
            AbstractButton b = (AbstractButton) get(panel, "elementButton" + link);
            // The press goes to the button's listeners. Both chain setup menus are hidden,
            // whichever one opened.
            for (java.awt.event.MouseListener m : b.getMouseListeners())
                m.mousePressed(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            ((javax.swing.JPopupMenu) get(panel, "chainSetupPopupMenu1")).setVisible(false);
            ((javax.swing.JPopupMenu) get(panel, "chainSetupPopupMenu2")).setVisible(false);
            ((AbstractButton) get(panel, item)).doClick();
            return null;
        });
    }

    /** Runs action on the event thread; the modal dialog it opens gets text typed, then button pressed. */
    static void answering(String button, String text, Runnable action) {
        edt(() -> {
            // The action runs inside edt, and a modal dialog it opens keeps pumping events, so the
            // 50 ms timer still fires on the event thread while the dialog is up.
            Timer timer = new Timer(50, null);
            timer.addActionListener(e -> {
                for (Window w : Window.getWindows()) {
                    // The first showing dialog other than setup is answered, and the timer stops
                    // there. An action that opens no dialog leaves the timer running until the
                    // next dialog shows.
                    if (w instanceof JDialog && w.isShowing() && w != setup) {
                        timer.stop();
                        JTextField f = find(w, JTextField.class, c -> true);
                        if (text != null) f.setText(text);
                        // The button text is matched without case, so both "OK" and "Ok" buttons
                        // are found.
                        find(w, AbstractButton.class, b -> button.equalsIgnoreCase(b.getText())).doClick();
                        return;
                    }
                }
            });
            timer.start();
            action.run();
            return null;
        });
    }

    static void click(String name) {
        click(panel, name);
    }

    static void click(Object owner, String name) {
        edt(() -> {
            ((AbstractButton) get(owner, name)).doClick();
            return null;
        });
    }

    static AbstractButton button(String name) {
        return button(panel, name);
    }

    static AbstractButton button(Object owner, String name) {
        return (AbstractButton) get(owner, name);
    }

    static String element(int dest) {
        // Reads the destination button's element name on the event thread.
        return edt(() -> ((MatrixChannelButton) get(panel, "matrixChannelButton" + dest)).getElementName());
    }

    static String text(Object label) {
        // Strips markup tags. For example, "<html><b>1 - Chain 1</b></html>" becomes "1 - Chain
        // 1".
        return ((JLabel) label).getText().replaceAll("<[^>]*>", "");
    }

    /** A showing label of the form with exactly this text, or null. */
    static JLabel label(String text) {
        // Searches the form depth-first for a JLabel whose text equals text exactly.
        return edt(() -> find(form, JLabel.class, l -> text.equals(l.getText())));
    }

    @SuppressWarnings("unchecked")
    static <T> T find(Container c, Class<T> type, java.util.function.Predicate<T> p) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && p.test((T) k)) return (T) k;
            if (k instanceof Container) {
                T t = find((Container) k, type, p);
                if (t != null) return t;
            }
        }
        return null;
    }

    static <T> T edt(Callable<T> c) {
        // invokeAndWait throws an Error when called from the event thread, so calls already there
        // run inline. Helpers such as route can then run inside answering.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                // Checked exceptions are wrapped in IllegalStateException, so callers need no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
        Object[] r = new Object[1];
        try {
            // An exception inside the task comes out of invokeAndWait wrapped, and it is wrapped
            // again here.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    r[0] = c.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        @SuppressWarnings("unchecked")
        T t = (T) r[0];
        return t;
    }

    /** Polls cond on the event thread for up to 10 s until it gives non-null. */
    static <T> T waitFor(Callable<T> cond) throws InterruptedException {
        // There are up to 100 polls, 100 ms apart, about 10 s. The first non-null value is
        // returned, and after the last poll the test fails with "timed out".
        for (int i = 0; i < 100; i++) {
            T t = edt(cond);
            if (t != null) return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
