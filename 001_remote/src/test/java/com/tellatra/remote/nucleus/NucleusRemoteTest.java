/*
 * Starts the Nucleus remote through its own main against a running desk and drives it only through
 * its window, as a user would. Mouse events are posted to components, buttons are found by their
 * text, and modal dialogs are answered from the test thread. Tests run in name order and share one
 * running application, so each builds on what earlier ones left, such as the selected desk and the
 * current layer and profile. Any action that may open a modal dialog is queued with invokeLater,
 * which keeps the test thread free to find that dialog with dialog or window and answer it. Every
 * check polls through waitFor, which reads the UI on the event thread.
 */
package com.tellatra.remote.nucleus;

import static com.tellatra.remote.base.RemoteTestBase.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.common.controls.CustomToggleButton;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddress;
import com.tellatra.remote.common.controls.IPAddressTextBox.IPAddressField;
import com.tellatra.remote.common.dialogs.MessageDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stubs.devices.DeskProcess;

/** The Nucleus remote as its main starts it, driven through its window, against the stand-in desk. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NucleusRemoteTest {

    /**
     * These fields are shared by every test: the desk process, the main window, the remote taken
     * from the window's remote field, and the soft-key panel most tests drive.
     */
    static DeskProcess desk;
    static NucleusRemoteForm form;
    static NucleusRemote remote;
    static SoftKeysPanel keys;

    @BeforeClass
    public static void start() throws Exception {
        // Clearing the saved preferences makes the remote start with no desk selected. c1 depends
        // on this when it waits for the "No Nucleus selected" message.
        Preferences.userNodeForPackage(NucleusRemote.class).clear();
        desk = DeskProcess.start("nucleus");
        // main runs on its own daemon thread, so the test thread carries on while the application
        // starts and this thread does not keep the JVM alive.
        Thread main = new Thread(() -> NucleusRemote.main(new String[0]));
        main.setDaemon(true);
        main.start();
        // The first frame is taken to be the remote's form once it is showing.
        waitFor(() -> Frame.getFrames().length > 0 && Frame.getFrames()[0].isShowing());
        form = (NucleusRemoteForm) Frame.getFrames()[0];
        remote = get(form, "remote");
        keys = get(remote, "softKeysPanel");
    }

    @AfterClass
    public static void stop() throws Exception {
        desk.close();
    }

    @Test
    public void c1FindAndSelect() throws Exception {
        waitFor(() -> text(form, "curMessageLabel").equals("No Nucleus selected - Click on Find"));
        // Layer buttons stay disabled until a desk is connected.
        assertFalse(button(keys, "dawRadioButton2").isEnabled()); // nothing to send to yet
        JLabel find = get(form, "find");
        // The mouse-entered event goes before the release, the order a real click delivers. Both
        // are queued, so the Find dialog can open modally without blocking this thread.
        post(find, MouseEvent.MOUSE_ENTERED);
        post(find, MouseEvent.MOUSE_RELEASED);
        JDialog dialog = dialog("Find");
        JTable table = find(dialog, JTable.class);
        waitFor(() -> table.getRowCount() == 1);
        // Ticks the last column of the only row, the select column, through the table model.
        edt(() -> table.getModel().setValueAt(true, 0, table.getColumnCount() - 1));
        press(dialog, "Close");
        waitFor(() -> text(form, "curMessageLabel").equals("Nucleus SN " + desk.serial + " is online"));
        // Once online, layer 1's profile and protocol arrive from the desk. The Undo label is the
        // last part of the sync.
        waitFor(() -> profile().equals("Nucleus MCU") && text(keys, "curProtocolLabel").equals("MCU"));
        waitFor(() -> text(keys, "softKeyEditLabel18").equals("Undo")); // the Default set's keys, last of the sync
    }

    @Test
    public void c2About() throws Exception {
        Object about = get(remote, "aboutPanel");
        assertEquals("V1.1/1", text(about, "appVerLabel"));
        assertEquals("V1.0/1 (stand-in)", text(about, "deskVerLabel"));
    }

    @Test
    public void n1LayersProfilesRestartTransport() throws Exception {
        // Pressing layer 2's button switches the panel to that layer; the desk's answer changes
        // the profile and the protocol label.
        post(get(keys, "dawRadioButton2"), MouseEvent.MOUSE_PRESSED);
        waitFor(() -> profile().equals("Pro Tools HUI") && text(keys, "curProtocolLabel").equals("HUI"));

        post(get(keys, "transMasRadioButton4"), MouseEvent.MOUSE_PRESSED);
        // The transport layer is set to 0 locally before the sync. The wait can then only pass
        // once the desk's own value, button 4, comes back.
        edt(() -> keys.setTransportLayer(0));
        edt(remote::requestSync);
        waitFor(() -> button(keys, "transMasRadioButton4").isSelected());

        // "none" on layer 2 changes its protocol: restart now, and the desk comes back with layer 2 off.
        post(get(keys, "dawRadioButton2"), MouseEvent.MOUSE_PRESSED);
        waitFor(() -> profile().equals("Pro Tools HUI"));
        JComboBox<?> combo = get(keys, "profileComboBox");
        // The popup is shown around the change, as when a user picks the item; the last item is
        // the none choice.
        edt(() -> {
            combo.showPopup();
            combo.setSelectedIndex(combo.getItemCount() - 1);
            combo.hidePopup();
        });
        // The combo's listeners are also called with a full action event, queued on the event
        // thread. The handler opens the modal "Layer Protocol Changed" dialog, and press answers
        // it from this thread.
        SwingUtilities.invokeLater(() -> {
            for (ActionListener l : combo.getActionListeners())
                l.actionPerformed(new ActionEvent(combo, ActionEvent.ACTION_PERFORMED, "comboBoxChanged", 16));
        });
        press(dialog("Layer Protocol Changed"), "Now");
        waitFor(() -> text(form, "curMessageLabel").endsWith("is offline"));
        // While the desk restarts, the remote still holds layer 2's old protocol, 1. After the
        // desk is back online it reports 0.
        assertEquals(1, keys.getProtocolForDawLayer(2));
        waitFor(() -> text(form, "curMessageLabel").endsWith("is online") && keys.getProtocolForDawLayer(2) == 0);
    }

    @Test
    public void n2FlipHandshakeAutoModeJogWheel() throws Exception {
        waitFor(() -> text(keys, "curProtocolLabel").equals("MCU"));
        for (String b : new String[] {"flipCheckBox", "hSCheckBox", "showAutoModeOff", "jogWheelTracks"})
            edt(() -> button(keys, b).doClick());
        // The local values are set to the opposite of what the desk should hold, and then a sync
        // is requested. The wait can only pass once the desk's values replace them, wheel mode 4
        // included, which shows the four clicks reached it.
        edt(() -> {
            keys.setFlipScribbleSelect(false);
            keys.setHandShakeSelect(false);
            keys.setAutoModeOnScribs(true);
            keys.setDefaultWheelMode(5);
            remote.requestSync();
        });
        waitFor(() -> keys.getFlipScribbleSelect() && keys.getHandShakeSelect() && !keys.getAutoModeOnScribs() && keys.getDefaultWheelMode() == 4);
    }

    @Test
    public void n3SoftKeys() throws Exception {
        post(get(keys, "softKeySetButton3"), MouseEvent.MOUSE_PRESSED); // User 1
        waitFor(() -> text(keys, "softKeyEditLabel1").equals("Save"));

        popup(2, "keyAssignMenuItem");
        JDialog usb = dialog("USB Key");
        JTextField field = find(usb, JTextField.class);
        // Ctrl+P goes straight to the field's key listeners, one call each on the event thread.
        // The key then shows as P, and the set is marked Unsaved.
        for (KeyListener l : field.getKeyListeners())
            edt(() -> l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_P, 'p')));
        press(usb, "OK");
        waitFor(() -> text(keys, "softKeyEditLabel2").equals("P") && text(keys, "savedDataStatusLabelSoft").equals("Unsaved"));

        rename(2, "Keycap Name", "Play");
        waitFor(() -> text(keys, "softKeyEditLabel2").equals("Play"));

        // No item is given, so the popup stays open and the DAW MIDI submenu can be opened by
        // selecting it; that fills it with 24 commands.
        popup(3, null);
        JMenu daw = get(keys, "dawMidiMenu");
        edt(() -> daw.setSelected(true));
        waitFor(() -> daw.getItemCount() == 24);
        // The release is queued first, and the popup is hidden in a later event, after the item's
        // handler has run.
        post(daw.getItem(10), MouseEvent.MOUSE_RELEASED); // 11th MCU command
        SwingUtilities.invokeLater(NucleusRemoteTest::hidePopup);
        waitFor(() -> text(keys, "softKeyEditLabel3").equals("Solo"));

        popup(4, "menuMenuItem");
        waitFor(() -> text(keys, "softKeyEditLabel4").equals("Menu"));
        // With sub keys shown, only menu keys stay active: sub key 9 is disabled and key 1 is
        // blank. Pressing menu key 4 then loads its sub keys on the bottom row, where 9 becomes
        // editable.
        edt(() -> button(keys, "showSubKeysCheckBox").doClick());
        CustomToggleButton sub1 = get(keys, "softKeyEditButton9");
        waitFor(() -> sub1.getDisabled() && text(keys, "softKeyEditLabel1").equals("")); // menu keys only
        post(get(keys, "softKeyEditButton4"), MouseEvent.MOUSE_PRESSED); // its sub keys on the bottom row
        waitFor(() -> !sub1.getDisabled());
        rename(9, "Keycap Name", "Sub1");
        waitFor(() -> text(keys, "softKeyEditLabel9").equals("Sub1"));
        edt(() -> button(keys, "showSubKeysCheckBox").doClick());
        waitFor(() -> text(keys, "softKeyEditLabel9").equals(""));

        popup(2, "unassignMenuItem");
        waitFor(() -> text(keys, "softKeyEditLabel2").equals(""));

        // Undo, once confirmed, drops the unsaved edits, so key 3 is blank again and the status
        // returns to Saved.
        click(keys, "softKeyCancelButton"); // undo
        press(dialog("Confirm Undo"), "OK");
        waitFor(() -> text(keys, "softKeyEditLabel3").equals("") && text(keys, "savedDataStatusLabelSoft").equals("Saved"));

        // Nucleus MCU is read only: Save goes to Save As, and the layer takes the new profile.
        rename(2, "Keycap Name", "Rec");
        waitFor(() -> text(keys, "softKeyEditLabel2").equals("Rec"));
        // Saving a read-only profile opens Save As. The name typed there becomes the layer's
        // profile.
        click(keys, "softKeySaveButton");
        answer(dialog("Save Profile As"), "Studio A");
        waitFor(() -> profile().equals("Studio A"));
        // The label is cleared locally, so the following wait only passes on the desk's reply to
        // the set button and not on the text left by the rename.
        edt(() -> ((JLabel) get(keys, "softKeyEditLabel2")).setText("")); // so the wait below sees the desk's answer
        post(get(keys, "softKeySetButton3"), MouseEvent.MOUSE_PRESSED);
        waitFor(() -> text(keys, "softKeyEditLabel2").equals("Rec"));
    }

    @Test
    public void n4CcScribbleStripNames() throws Exception {
        post(get(keys, "dawRadioButton3"), MouseEvent.MOUSE_PRESSED);
        waitFor(() -> text(keys, "curProtocolLabel").equals("CC"));
        click(keys, "ccScribbleCheckBox");
        // The CC dialog's first name starts as CC 0. After Save and OK, reopening the dialog must
        // read back Kick.
        CCScribbleStripDialog cc = window(CCScribbleStripDialog.class);
        JTextField first = get(cc, "ccNameField1");
        waitFor(() -> first.getText().equals("CC 0"));
        edt(() -> first.setText("Kick"));
        press(cc, "Save");
        press(cc, "OK");
        waitFor(() -> !cc.isShowing());
        click(keys, "ccScribbleCheckBox");
        CCScribbleStripDialog again = window(CCScribbleStripDialog.class);
        waitFor(() -> ((JTextField) get(again, "ccNameField1")).getText().equals("Kick"));
        press(again, "OK");
    }

    @Test
    public void n5ManageProfiles() throws Exception {
        click(keys, "manageProfilesButton");
        ManageProfileDialog dialog = window(ManageProfileDialog.class);
        JList<?> list = find(dialog, JList.class);
        select(list, "My Logic");
        // Copy A is made from My Logic and then renamed Copy B; the second wait also checks the
        // old name is gone.
        click(dialog, "copyButton");
        answer(dialog("Copy Profile"), "Copy A");
        waitFor(() -> index(list, "Copy A") >= 0);
        select(list, "Copy A");
        click(dialog, "renameButton");
        answer(dialog("Rename Profile"), "Copy B");
        waitFor(() -> index(list, "Copy B") >= 0 && index(list, "Copy A") < 0);

        // The zip goes in a new temporary directory. fileDialog is armed before Backup is pressed,
        // because that press opens the file dialog.
        File zip = new File(Files.createTempDirectory("nucleus").toFile(), "copy.zip");
        select(list, "Copy B");
        fileDialog(zip);
        press(dialog, "Backup");
        JDialog backup = dialog("Project Backup");
        // A non-empty zip means the backup was written; the progress dialog is then closed with
        // Done.
        waitFor(() -> zip.length() > 0);
        press(backup, "Done");

        select(list, "Copy B");
        click(dialog, "deleteButton");
        press(dialog("Confirm Delete"), "OK");
        waitFor(() -> index(list, "Copy B") < 0);

        // Restore reads the same zip, again with the file dialog armed first. Copy B comes back,
        // and the current layer 3 keeps its profile.
        fileDialog(zip);
        click(dialog, "restoreButton");
        JDialog restore = dialog("Project Load");
        waitFor(() -> index(list, "Copy B") >= 0 && profile().equals("Generic CC")); // layer 3 keeps its profile
        press(restore, "Done");
        press(dialog, "OK");
    }

    @Test
    public void n6NetworkSetup() throws Exception {
        NetPanel net = get(remote, "netPanel");
        IPAddressField ip = get(net, "ipField");
        waitFor(() -> ip.getIPAddress().toString().equals("192.168.1.10"));
        edt(() -> setIp(ip, "192.168.1.20"));
        // Revert restores the address last received from the desk, replacing the edited one.
        edt(() -> button(net, "revertIPButton").doClick());
        assertEquals("192.168.1.10", ip.getIPAddress().toString());

        // an emptied part is reported before anything is sent
        edt(() -> ((JTextField) ((Object[]) get(ip, "ipAddressFragmentFields"))[3]).setText(""));
        click(net, "saveIPButton");
        JDialog warning = dialog("Warning!");
        // The plain warning and the confirmation share the title "Warning!"; only the dialog's
        // class tells them apart. Save stays enabled because nothing was sent.
        assertEquals(MessageDialog.class, warning.getClass()); // not the confirmation: nothing goes out
        press(warning, "OK");
        waitFor(() -> !warning.isShowing());
        assertTrue(button(net, "saveIPButton").isEnabled());

        edt(() -> setIp(ip, "192.168.1.20"));
        click(net, "saveIPButton");
        press(dialog("Warning!"), "OK");
        // Save turns disabled once the desk has sent back its new settings.
        waitFor(() -> !button(net, "saveIPButton").isEnabled()); // the desk sent its new settings
        edt(() -> button(net, "dhcpRadioButton").doClick());
        click(net, "saveIPButton");
        press(dialog("Warning!"), "OK");
        // The local settings are overwritten with zeros and static mode, and then a sync is
        // requested. The wait can only pass on the desk's values: the new address with DHCP
        // selected.
        edt(() -> {
            net.setIPSettings(false, 0, 0, 0, false);
            remote.requestSync();
        });
        waitFor(() -> ip.getIPAddress().toString().equals("192.168.1.20") && button(net, "dhcpRadioButton").isSelected());
    }

    // ---- helpers

    /** Presses soft key button n (a popup opens) and clicks the popup item, if any, later (it may open a modal dialog). */
    void popup(int n, String item) throws Exception {
        CustomToggleButton key = get(keys, "softKeyEditButton" + n);
        post(key, MouseEvent.MOUSE_PRESSED);
        // The item is clicked in a later event, after the press has opened the popup. The popup is
        // hidden first, as a click elsewhere would close it.
        if (item != null) SwingUtilities.invokeLater(() -> {
            hidePopup();
            button(keys, item).doClick();
        });
    }

    void rename(int n, String title, String name) throws Exception {
        // Opens the key's rename dialog with the given title and types name into it.
        popup(n, "renameMenuItem");
        answer(dialog(title), name);
    }

    static void answer(JDialog dialog, String text) throws Exception {
        // Types text into the dialog's first text field and then clicks OK in a later event.
        edt(() -> find(dialog, JTextField.class).setText(text));
        press(dialog, "OK");
    }

    static void setIp(IPAddressField field, String ip) {
        // Wraps the checked exception from IPAddress so the call fits inside a plain lambda.
        try {
            field.setIPAddress(new IPAddress(ip));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String profile() {
        Object p = ((JComboBox<?>) get(keys, "profileComboBox")).getSelectedItem();
        // Gives an empty string when nothing is selected, so equals checks on the result never
        // throw.
        return p == null ? "" : p.toString();
    }

    static int index(JList<?> list, String name) {
        // Gives the first entry whose toString equals name, or -1 when there is none.
        for (int i = 0; i < list.getModel().getSize(); i++) if (list.getModel().getElementAt(i).toString().equals(name)) return i;
        return -1;
    }

    static void select(JList<?> list, String name) throws Exception {
        edt(() -> list.setSelectedIndex(index(list, name)));
    }

    /** Answers the next file dialog with file, as a user picking it would. */
    static void fileDialog(File file) {
        // A separate thread is needed because the file dialog's modal loop only returns once the
        // dialog is hidden. The thread waits for the dialog, sets the directory with a trailing
        // separator and the file name, and then hides it after a short pause.
        Thread t = new Thread(() -> {
            try {
                FileDialog d = window(FileDialog.class);
                d.setDirectory(file.getParent() + File.separator);
                d.setFile(file.getName());
                Thread.sleep(300);
                d.setVisible(false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // As a daemon, this thread does not keep the JVM alive if no file dialog ever appears.
        t.setDaemon(true);
        t.start();
    }

    static String text(Object owner, String label) {
        return ((JLabel) get(owner, label)).getText();
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return (T) child;
            if (child instanceof Container) {
                T t = find((Container) child, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the button with this text in c, later (it may open a modal dialog). */
    static void press(Container c, String text) throws Exception {
        // A one-slot array lets the lambda hand its match out. The scan keeps the last matching
        // button in depth-first order.
        AbstractButton[] b = new AbstractButton[1];
        waitFor(() -> {
            for (Component child : all(c)) if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) b[0] = (AbstractButton) child;
            return b[0] != null;
        });
        // The click is queued, so a modal dialog it opens does not block this thread.
        SwingUtilities.invokeLater(b[0]::doClick);
    }

    static AbstractButton button(Object owner, String name) {
        return get(owner, name);
    }

    /** Clicks a button field of owner, later (it may open a modal dialog). */
    static void click(Object owner, String name) {
        SwingUtilities.invokeLater(() -> button(owner, name).doClick());
    }

    /** Closes the soft key popup menu as a click elsewhere does (the key it opened on is released). */
    static void hidePopup() {
        ((javax.swing.JPopupMenu) get(keys, "softKeyPopupMenu")).setVisible(false);
    }

    /**
     * Lists every component under c in pre-order: each child is followed by its own descendants.
     */
    static java.util.List<Component> all(Container c) {
        java.util.List<Component> l = new java.util.ArrayList<>();
        for (Component child : c.getComponents()) {
            l.add(child);
            if (child instanceof Container) l.addAll(all((Container) child));
        }
        return l;
    }

    static JDialog dialog(String title) throws Exception {
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) found[0] = (JDialog) w;
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Window> T window(Class<T> type) throws Exception {
        // The window is looked up again after the wait. A condition met inside waitFor cannot hand
        // its value back.
        waitFor(() -> showing(type) != null);
        return showing(type);
    }

    static <T extends Window> T showing(Class<T> type) {
        // Returns the first showing window of the given type, or null if there is none.
        for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
        return null;
    }

    static void post(Component c, int id) {
        // Builds a left-button event at (5, 10) with one click and dispatches it through the
        // component itself, in a later event on the event thread, so its listeners handle it as
        // mouse input.
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, 5, 10, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Lets lambdas passed to edt throw checked exceptions.
     */
    interface Step {
        void run() throws Exception;
    }

    static void edt(Step step) throws Exception {
        // The exception is carried out of invokeAndWait and rethrown as itself on the calling
        // thread, so it does not arrive wrapped.
        Exception[] e = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception x) {
                e[0] = x;
            }
        });
        if (e[0] != null) throw e[0];
    }

    /** Waits up to 30 s for condition, read on the event thread (a half-updated field reads as false). */
    static void waitFor(BooleanSupplier condition) throws Exception {
        boolean[] met = new boolean[1];
        // There are up to 300 tries, each after a 100 ms sleep except the first, which runs at
        // once; that gives the 30 s limit.
        for (int i = 0; i < 300 && !met[0]; i++) {
            if (i > 0) Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                try {
                    met[0] = condition.getAsBoolean();
                } catch (RuntimeException e) {
                    // A runtime exception while reading counts as the condition not yet met.
                    met[0] = false;
                }
            });
        }
        // If the last try still fails, the test fails with a plain assertion.
        assertTrue(met[0]);
    }
}
