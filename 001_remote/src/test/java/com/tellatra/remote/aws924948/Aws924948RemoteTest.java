/*
 * Drives the AWS924948 remote program against a desk process through its projects tree, popup menu
 * actions, detail fields and list panels, then checks what the program shows. Test methods run in
 * name order, so the b tests run before the c tests, and each test builds on the projects the
 * earlier ones left. For example, b1 creates Intro and restores the names Demo and Session B,
 * which b2 and c1 rely on. Tree nodes are found by their shown names from the root and expanded
 * one prefix at a time. A node is acted on by setting the panel's popup path and invoking the menu
 * action, and any dialog that action opens is answered by a thread started beforehand.
 */
package com.tellatra.remote.aws924948;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.base.RemoteTestBase;
import com.tellatra.remote.common.handlers.ProjectsHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipFile;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The AWS924-948 remote's connection, projects, channels, mixes and recalls against the stand-in AWS924-948 desk. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Aws924948RemoteTest extends RemoteTestBase {

    /**
     * Starts the desk process for the aws924948 product and the program, then blocks until the
     * desk is selected and a project title path exists, so every test begins with a filled tree.
     */
    @BeforeClass
    public static void startProgram() throws Exception {
        start("aws924948", AWS924948Remote.class);
    }

    /**
     * Read again by reflection on each call; get searches the remote's class and then its
     * superclasses for the field.
     */
    private static ProjectsPanel projects() {
        return get(remote, "projectsTreePanel");
    }

    /** The tree path through the nodes shown as names, or null. */
    private static TreePath path(String... names) throws Exception {
        // Walks down from the root on the event thread, one name per level, and returns null as
        // soon as a level lacks the name, so callers can poll with waitFor until a node appears or
        // disappears.
        return onEdt(() -> {
            TreeNode n = (TreeNode) remote.getProjectRootNode();
            TreePath p = new TreePath(n);
            for (String name : names) {
                TreeNode next = null;
                // Matches by toString, the text the tree shows; the loop does not stop at a match,
                // so among children with equal names the last one is taken.
                for (int i = 0; i < n.getChildCount(); i++) if (n.getChildAt(i).toString().equals(name)) next = n.getChildAt(i);
                if (next == null) return null;
                // The assignment inside the call moves n down, so the next name is looked for
                // among the children of the node just found.
                p = p.pathByAddingChild(n = next);
            }
            return p;
        });
    }

    /** Expands the nodes along names in turn, as clicks on their handles do. */
    private static void open(String... names) throws Exception {
        JTree tree = get(projects(), "projectsTree");
        // Expands each prefix in turn: for Demo, Take One, Total Recall it expands Demo, then Demo
        // and Take One, then all three, each only once that node exists and has a child, since the
        // deeper prefix cannot be found before then.
        for (int i = 1; i <= names.length; i++) {
            String[] part = Arrays.copyOf(names, i);
            // Inside waitFor this already runs on the event thread, so path's own onEdt calls the
            // walk directly.
            waitFor(() -> path(part) != null && ((DefaultMutableTreeNode) path(part).getLastPathComponent()).getChildCount() > 0);
            onEdt(() -> {
                tree.expandPath(path(part));
                return null;
            });
        }
    }

    /** Runs a popup menu action on the node shown as names. */
    private static void popup(String action, String... names) throws Exception {
        // With no names this is the root's path; with a missing node it is null.
        TreePath p = path(names);
        // The field is set by reflection to the node a right-click would have chosen. press then
        // runs the action on the event thread and, if the action opens a modal dialog, returns
        // only after that dialog closes, which is why each caller starts answer first.
        Field f = ProjectsPanel.class.getDeclaredField("popupTreePath");
        f.setAccessible(true);
        f.set(projects(), p);
        press(projects(), action);
    }

    private static String text(String field) throws Exception {
        // Used inside waitFor, where onEdt runs the read directly.
        return onEdt(() -> ((JTextField) get(projects(), field)).getText());
    }

    /**
     * Runs after the b tests; the project label reads Demo only because b1 renamed the project
     * back to Demo and undid the changes.
     */
    @Test
    public void c1FoundSelectedOnline() throws Exception {
        assertEquals("AWS924-948 SN " + desk.serial + " is online", onEdt(() -> ((JLabel) get(get(remote, "remoteForm"), "curMessageLabel")).getText()));
        assertEquals("Demo", onEdt(() -> ((JLabel) get(get(remote, "remoteForm"), "curProjLabel")).getText()));
    }

    @Test
    public void c2AboutShowsVersions() throws Exception {
        // Only the prefix of the desk's version text is checked.
        assertTrue(onEdt(() -> ((JLabel) get(get(remote, "aboutPanel"), "deskVerLabel")).getText()).startsWith("V1.0/1"));
    }

    @Test
    public void b1ExpandRenameDeleteNotes() throws Exception {
        open("Demo", "Take One", "Total Recall");
        // The node's children can appear after its expansion, so the rename waits for Verse to be
        // listed.
        waitFor(() -> path("Demo", "Take One", "Total Recall", "Verse") != null);
        answer(rename("Intro"));
        popup("renameProjectTreeMenuItemActionPerformed", "Demo", "Take One", "Total Recall", "Verse");
        waitFor(() -> path("Demo", "Take One", "Total Recall", "Intro") != null);
        // Confirms the delete that follows; the wait after it relies on path returning null once
        // Chorus is gone.
        answer(click("OK"));
        popup("delectProjectMenuItemActionPerformed", "Demo", "Take One", "Total Recall", "Chorus");
        waitFor(() -> path("Demo", "Take One", "Total Recall", "Chorus") == null);
        // The desk refuses to delete the current project; the program shows its answer.
        boolean[] shown = new boolean[1];
        // Two steps: OK for the confirmation, then the desk's answer. The answer counts as handled
        // only once the dialog holds some JLabel and its button labelled Ok, not OK, is clicked.
        // shown is an array so the lambda can set it.
        Thread answers = answer(click("OK"), w -> shown[0] = find(w, JLabel.class, null) != null && click("Ok").on(w));
        popup("delectProjectMenuItemActionPerformed", "Demo");
        // Waits up to 10 s for both steps; after join, the answer thread's write to shown is
        // visible to this thread.
        answers.join(10000);
        assertTrue(shown[0]);
        assertTrue(path("Demo") != null);

        // A project that is not the loaded one keeps its own details when renamed (its backup carries them).
        answer(rename("Strings"));
        popup("renameProjectTreeMenuItemActionPerformed", "Session B");
        waitFor(() -> path("Strings") != null);
        // A temporary file takes the backup; the answers choose it in the file dialog and then
        // press Done.
        File zip = File.createTempFile("aws924948", ".zip");
        answer(file(zip), click("Done"));
        popup("backupProjectMenuItemActionPerformed", "Strings");
        try (ZipFile z = new ZipFile(zip)) {
            // The backup's directory entry is named Session B, and its extra field, read as UTF-8,
            // holds the artist on a line of its own.
            assertTrue(new String(z.getEntry("Session B/").getExtra(), StandardCharsets.UTF_8).contains("\nArtist of Session B\n"));
        }
        zip.delete();
        // Renamed back, since b2 backs up and deletes the project under the name Session B.
        answer(rename("Session B"));
        popup("renameProjectTreeMenuItemActionPerformed", "Strings");
        waitFor(() -> path("Session B") != null);

        // Demo's details must be in the fields before the rename, so the edits below start from
        // the loaded project's values.
        waitFor(() -> text("artistTextField").equals("Artist of Demo"));
        // The loaded project, renamed in the tree, keeps its new name when its details are saved.
        answer(rename("Demo 2"));
        popup("renameProjectTreeMenuItemActionPerformed", "Demo");
        // the desk's details of the renamed project come after its listing; they would refill the fields
        waitFor(() -> path("Demo 2") != null && ((JLabel) get(get(remote, "remoteForm"), "curProjLabel")).getText().equals("Demo 2"));
        // Typed on the event thread as a user edit would be, then saved with the save button.
        onEdt(() -> {
            ((JTextField) get(projects(), "artistTextField")).setText("Saved artist");
            return null;
        });
        // FileHandler sends the saved details on a thread of its own, so awaitUploads lets that
        // thread end before the undo below.
        press(projects(), "saveButtonActionPerformed");
        awaitUploads(); // details.txt
        // An unsaved edit, which the undo has to discard.
        onEdt(() -> {
            ((JTextField) get(projects(), "artistTextField")).setText("Unsaved");
            return null;
        });
        // Undo asks before discarding; after Yes the fields return to the saved details, and the
        // name Demo 2 among them shows that the save kept the new name.
        answer(click("Yes"));
        press(projects(), "undoButtonActionPerformed");
        waitFor(() -> text("artistTextField").equals("Saved artist") && text("projectNameTextField").equals("Demo 2"));
        // Renamed back and undone again, so later tests see the project as Demo.
        answer(rename("Demo"));
        popup("renameProjectTreeMenuItemActionPerformed", "Demo 2");
        answer(click("Yes"));
        press(projects(), "undoButtonActionPerformed");
        waitFor(() -> text("projectNameTextField").equals("Demo"));
    }

    /**
     * Relies on b1 having restored Session B and created Intro under Demo's Take One.
     */
    @Test
    public void b2BackupRestoreCopyPasteDrop() throws Exception {
        File zip = File.createTempFile("aws924948", ".zip");
        answer(file(zip), click("Done"));
        popup("backupProjectMenuItemActionPerformed", "Session B");
        // The backup must have written something to the chosen file.
        assertTrue(zip.length() > 0);
        answer(click("OK"));
        popup("delectProjectMenuItemActionPerformed", "Session B");
        waitFor(() -> path("Session B") == null);
        answer(file(zip), click("Done"));
        // With no names the popup path is the tree root, where restore reads the project from the
        // chosen zip.
        popup("restoreProjectMenuItemActionPerformed");
        waitFor(() -> path("Session B") != null);
        zip.delete();

        // Drop a title on another project (what the tree's drop does), then copy and paste a TR setup.
        open("Session B");
        answer(click("OK"));
        // Called on the event thread with the source title path, the destination project path and
        // the destination's shown name; the test then waits for the copied title rather than
        // expecting it on return.
        onEdt(() -> {
            ((ProjectsHandler) get(remote, "projectsHandler")).copySrcToDest("/projects/Demo/Take One", "/projects/Session B", "Session B");
            return null;
        });
        waitFor(() -> path("Session B", "Take One") != null);
        // Both Total Recall nodes are expanded so that the source Intro and the paste target can
        // be found by name.
        open("Demo", "Take One", "Total Recall");
        open("Session B", "Overdubs", "Total Recall");
        popup("copyMenuItemActionPerformed", "Demo", "Take One", "Total Recall", "Intro");
        answer(click("OK"));
        // Pastes the copied Intro onto Session B's Overdubs Total Recall node; the OK queued
        // before answers the dialog this shows.
        popup("pasteMenuItemActionPerformed", "Session B", "Overdubs", "Total Recall");
        waitFor(() -> path("Session B", "Overdubs", "Total Recall", "Intro") != null);
    }

    @Test
    public void b3ChannelsMixesTotalRecallExt() throws Exception {
        JList<?> mixes = get(get(remote, "mixesPanel"), "list");
        JList<?> trs = get(get(remote, "trPanel"), "list");
        // The mixes and total recall lists fill from the desk after start, so the checks wait for
        // exactly two mixes and at least one entry.
        waitFor(() -> mixes.getModel().getSize() == 2 && trs.getModel().getSize() > 0);
        Object chans = get(remote, "chanNamesPanel");
        // Channel fields are reached by their private names, chanNameField followed by the channel
        // number.
        assertFalse(onEdt(() -> ((JTextField) get(chans, "chanNameField48")).isEnabled()));
        assertEquals("Ch 25", onEdt(() -> ((JTextField) get(chans, "chanNameField25")).getText()));
        assertEquals("X11", onEdt(() -> ((JTextField) get(get(remote, "extNamesPanel"), "extaNameField1")).getText()));
        // Clear all asks first; after Yes the wait checks that channel 1's field has been emptied.
        answer(click("Yes"));
        press(chans, "clearAllActionPerformed");
        waitFor(() -> ((JTextField) get(chans, "chanNameField1")).getText().isEmpty());
    }
}
