/*
 * Starts the AWS900 remote once for the whole class through RemoteTestBase.start, then drives its
 * panels through their private fields and action methods, reading Swing state on the event thread.
 * The tests share that one program, so each relies on what earlier ones left; names sort as a1, a4
 * to a8, then c1, c2, then zA2 and zA3, since lowercase letters order a, c, z. Dialogs that a
 * press opens are answered by handlers registered before the press.
 */
package com.tellatra.remote.aws900;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.RemoteTestBase;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.panels.ChanNamesPanel;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The AWS900 remote against the stand-in AWS900 desk; the tests that replace the current project run last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Aws900RemoteTest extends RemoteTestBase {

    @BeforeClass
    public static void startProgram() throws Exception {
        start("aws900", AWS900Remote.class);
    }

    /**
     * Looked up by field name on each call rather than kept.
     */
    private static ProjectsPanel projects() {
        return get(remote, "projectsPanel");
    }

    /**
     * Cast to JTextComponent so one helper reads both text fields and text areas.
     */
    private static String text(Object o, String field) throws Exception {
        return onEdt(() -> ((javax.swing.text.JTextComponent) get(o, field)).getText());
    }

    @Test
    public void c1FoundSelectedOnline() throws Exception {
        ConnectionManager cm = get(remote, "connectionManager");
        // Only the first desk id is checked; it must be both selected and online.
        assertTrue(cm.getDeskIds().get(0).isSelected() && cm.getDeskIds().get(0).isOnline());
        assertEquals("AWS900 SN " + desk.serial + " is online", onEdt(() -> ((JLabel) get(get(remote, "remoteForm"), "curMessageLabel")).getText()));
    }

    @Test
    public void c2AboutShowsVersions() throws Exception {
        assertTrue(onEdt(() -> ((JLabel) get(get(remote, "aboutPanel"), "deskVerLabel")).getText()).startsWith("V1.0/1"));
    }

    @Test
    public void a1SaveAndUndoNotes() throws Exception {
        // Waits for the desk's details to reach the fields before editing, so a late load cannot
        // overwrite the edits.
        waitFor(() -> text(projects(), "artistTextField").equals("Artist of Demo") && text(projects(), "detailTextArea").equals("Details of Take One"));
        onEdt(() -> {
            ((JTextField) get(projects(), "artistTextField")).setText("Saved artist");
            ((JTextArea) get(projects(), "detailTextArea")).setText("Saved notes");
            return null;
        });
        press(projects(), "saveNotesButtonActionPerformed");
        awaitUploads(); // details.txt
        onEdt(() -> {
            ((JTextField) get(projects(), "artistTextField")).setText("Unsaved");
            ((JTextArea) get(projects(), "detailTextArea")).setText("Unsaved");
            return null;
        });
        // The Yes answer is in place before the undo press, which asks to confirm; undo then
        // brings back the saved values, not the typed ones.
        answer(click("Yes"));
        press(projects(), "undoNotesButtonActionPerformed");
        waitFor(() -> text(projects(), "artistTextField").equals("Saved artist") && text(projects(), "detailTextArea").equals("Saved notes"));
    }

    @Test
    public void zA2NewProjectAsksTwiceWhenNotArchived() throws Exception {
        waitFor(() -> !(Boolean) get(projects(), "archiveDone"));
        // Two Yes answers are queued because the archive is not done; a thread still alive a
        // second later would mean a prompt never came.
        Thread answers = answer(click("Yes"), click("Yes"));
        press(projects(), "newProjectButtonActionPerformed");
        answers.join(1000);
        assertFalse(answers.isAlive());
        waitFor(() -> text(projects(), "projectNameTextField").equals("Project 1") && text(projects(), "artistTextField").isEmpty());
    }

    @Test
    public void zA3SaveThenLoadProject() throws Exception {
        // The temp file is picked in the save dialog and then read back as a zip.
        File zip = File.createTempFile("aws900", ".zip");
        answer(file(zip), click("Done"));
        press(projects(), "saveProjectButtonActionPerformed");
        try (ZipFile z = new ZipFile(zip)) {
            // The saved zip holds project, title and details.txt as a folder path.
            assertTrue(z.getEntry("Project 1/Title 1/details.txt") != null);
        }
        // A fresh project replaces it; loading the zip makes Project 1 current again.
        answer(click("Yes"), click("Yes"));
        press(projects(), "newProjectButtonActionPerformed");
        waitFor(() -> text(projects(), "projectNameTextField").equals("Project 2"));
        // Loading answers two Yes prompts, then picks the zip and closes with Done.
        answer(click("Yes"), click("Yes"), file(zip), click("Done"));
        press(projects(), "loadProjectButtonActionPerformed");
        waitFor(() -> text(projects(), "projectNameTextField").equals("Project 1"));
        Files.delete(zip.toPath());
    }

    @Test
    public void a4TrackSheetShowsDetailsAndChannels() throws Exception {
        // A one-element array lets the lambda hand the page text back to the test.
        String[] html = new String[1];
        answer(w -> {
            if (!(w instanceof DisplayNotesDialog)) return false;
            // The page is this label's text.
            html[0] = find(w, JLabel.class, null).getText();
            return click("OK").on(w);
        });
        press(projects(), "viewSelectedButtonActionPerformed");
        assertTrue(html[0].contains("Project Name:</b> " + text(projects(), "projectNameTextField")));
        assertTrue(html[0].contains("48)</b></font> " + remote.getChanName(48)));
        // The trailing < makes this match channel 1's cell only, since channel 11's cell holds
        // 1)</b></font> Ch 1 followed by another 1.
        assertTrue(html[0].contains("1)</b></font> Ch 1<"));
    }

    @Test
    public void a5ChannelNamesEditClearResetStereo() throws Exception {
        ChanNamesPanel panel = get(remote, "chanNamesPanel");
        JTextField ch3 = get(panel, "chanNameField3");
        waitFor(() -> ch3.getText().equals("Ch 3"));
        // Channels 21-24 are mono on the desk: their pair fields 45-48 are off; 1-20 are stereo.
        assertFalse(onEdt(() -> ((JTextField) get(panel, "chanNameField45")).isEnabled()));
        assertTrue(onEdt(() -> ((JTextField) get(panel, "chanNameField25")).isEnabled()));
        onEdt(() -> {
            ch3.setText("Kick");
            // The field now reads Kick while the remote's stored name for channel 3 is empty;
            // after the names are asked from the desk again, the field must read Kick.
            remote.setChanName(3, "");
            return null;
        });
        ((ChanSettingsHandler) get(remote, "chanSettingsHandler")).sendGetChanNamesAndImagesPacket(1, 50);
        waitFor(() -> ch3.getText().equals("Kick"));
        answer(click("Yes"));
        press(panel, "clearAllActionPerformed");
        // Clear All, confirmed with Yes, empties the fields.
        waitFor(() -> ch3.getText().isEmpty());
        answer(click("Yes"));
        press(panel, "resetChanNamesActionPerformed");
        // Reset, confirmed with Yes, brings back the Ch n defaults, checked on channels 3 and 25.
        waitFor(() -> ch3.getText().equals("Ch 3") && ((JTextField) get(panel, "chanNameField25")).getText().equals("Ch 25"));
    }

    @Test
    public void a6MixesRenameDelete() throws Exception {
        // Mixes and TR entries share one rename and delete check.
        listRenameDelete(get(remote, "mixesPanel"), "renameMixButtonActionPerformed", "deleteMixButtonActionPerformed");
    }

    @Test
    public void a7TotalRecallSelectRenameDelete() throws Exception {
        Object panel = get(remote, "trPanel");
        JList<?> list = get(panel, "list");
        waitFor(() -> list.getModel().getSize() == 2);
        onEdt(() -> {
            list.setSelectedIndex(1);
            return null;
        });
        // selectTR is private, so it is called by reflection on the event thread.
        java.lang.reflect.Method select = panel.getClass().getDeclaredMethod("selectTR");
        select.setAccessible(true);
        // Selecting gets the list twice (the desk's push after 320, then the asked-for 65).
        java.util.concurrent.atomic.AtomicInteger lists = new java.util.concurrent.atomic.AtomicInteger();
        // Counts each replacement of the list's model.
        list.addPropertyChangeListener("model", e -> lists.incrementAndGet());
        onEdt(() -> select.invoke(panel));
        waitFor(() -> lists.get() >= 2);
        listRenameDelete(panel, "renameTRButtonActionPerformed", "deleteTRButtonActionPerformed");
    }

    /** Renames the first entry of the panel's list to "Renamed", then deletes it. */
    static void listRenameDelete(Object panel, String rename, String delete) throws Exception {
        JList<?> list = get(panel, "list");
        // Starts from two entries; delete must leave one.
        waitFor(() -> list.getModel().getSize() == 2);
        onEdt(() -> {
            list.setSelectedIndex(0);
            return null;
        });
        answer(rename("Renamed"));
        press(panel, rename);
        // endsWith allows text before the name, such as the leading space a TR entry shows when
        // its info is empty.
        waitFor(() -> list.getModel().getElementAt(0).toString().endsWith("Renamed"));
        onEdt(() -> {
            list.setSelectedIndex(0);
            return null;
        });
        answer(click("OK"));
        press(panel, delete);
        // One entry is left, and it is not the renamed one.
        waitFor(() -> list.getModel().getSize() == 1 && !list.getModel().getElementAt(0).toString().endsWith("Renamed"));
    }

    @Test
    public void a8ExtNameEdit() throws Exception {
        Object panel = get(remote, "extNamesPanel");
        JTextField b2 = get(panel, "extbNameField2");
        // Waits for the field's starting name, X22.
        waitFor(() -> b2.getText().equals("X22"));
        onEdt(() -> {
            b2.setText("Vox12");
            // Five characters are typed and the remote's stored name is cleared before the names
            // are asked again.
            remote.setExtName(2, 2, "");
            return null;
        });
        ((com.tellatra.remote.common.handlers.ExtNamesHandler) get(remote, "extNamesHandler")).sendGetExtNamesPacket();
        // Vox12 comes back as Vox1, four of the five characters.
        waitFor(() -> b2.getText().equals("Vox1"));
    }
}
