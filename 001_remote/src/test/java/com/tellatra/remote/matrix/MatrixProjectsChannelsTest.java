/*
 * Drives the Matrix remote's handlers and panels against a running desk and checks what the desk
 * sends back: the connection state, the projects tree with its titles and notes, Total Recall
 * setups, and channel names and their presets. Tests run in name order, c1 and c2 first and then
 * mx1 to mx7, and they share the remote and desk held by the base class, so state one test leaves
 * is seen by the later ones. Replies arrive asynchronously, so checks poll with waitFor, and tree
 * and label reads go through onEdt.
 */
package com.tellatra.remote.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.TRHandler;
import com.tellatra.remote.common.panels.TRPanel;
import com.tellatra.remote.matrix.panel.channelnames.ChanNamesPanel;
import com.tellatra.remote.matrix.panel.projects.ProjectJTreeNode;
import com.tellatra.remote.matrix.panel.projects.ProjectsPanel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Matrix remote's connection, projects and channels against the stand-in desk. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MatrixProjectsChannelsTest extends MatrixRemoteTestBase {

    /**
     * Lists the display names of the children of the node reached by following path's
     * slash-separated parts from the project root. For example, "Live" gives the titles under
     * project Live, and "" gives the projects themselves. A part with no matching child gives an
     * empty list, so a waitFor polling on it just sees the node as not there yet.
     */
    private static List<String> children(String path) throws Exception {
        return onEdt(() -> {
            TreeNode n = (ProjectJTreeNode) remote.getProjectRootNode();
            // The isEmpty guard is needed because "".split("/") gives a one-element array holding
            // "". Without it the loop would look for a child named "" and return an empty list
            // instead of the root's children.
            for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
                TreeNode next = null;
                // The scan does not stop at a match, so when two children share a name the later
                // one is followed.
                for (int i = 0; i < n.getChildCount(); i++) if (n.getChildAt(i).toString().equals(part)) next = n.getChildAt(i);
                if (next == null) return List.<String>of();
                n = next;
            }
            List<String> l = new ArrayList<>();
            for (int i = 0; i < n.getChildCount(); i++) l.add(n.getChildAt(i).toString());
            return l;
        });
    }

    /**
     * Reads the text of the JLabel held in the named field of o on the event thread, where the
     * remote updates it.
     */
    private static String label(Object o, String field) throws Exception {
        return onEdt(() -> ((JLabel) get(o, field)).getText());
    }

    @Test
    public void c1FindSelectOnline() throws Exception {
        // The connection is already made when the tests start; the first desk must be both
        // selected and online, and the status message names its serial.
        ConnectionManager cm = get(remote, "connectionManager");
        assertTrue(cm.getDeskIds().get(0).isSelected() && cm.getDeskIds().get(0).isOnline());
        assertEquals("Matrix SN " + desk.serial + " is online", label(get(remote, "remoteForm"), "curMessageLabel"));
    }

    @Test
    public void c2AboutShowsDeskVersion() throws Exception {
        assertTrue(label(get(remote, "aboutPanel"), "deskVerLabel").startsWith("V1.0/1"));
    }

    @Test
    public void mx1TreeCurrentTitleAndNotes() throws Exception {
        // The tree fills in as the desk's replies come in, so the test waits for at least two
        // projects before looking for Demo.
        waitFor(() -> children("").size() >= 2);
        assertTrue(children("").contains("Demo"));
        assertEquals("Demo", label(get(remote, "remoteForm"), "curProjLabel"));
        JTextArea notes = get(get(remote, "projectsPanel"), "detailTextArea");
        waitFor(() -> notes.getText().contains("Details of Take One"));
        // Save the notes as the Save button does (two 70s and the details file), then read them back.
        FileHandler fh = get(remote, "fileHandler");
        fh.sendFileData("/projects/Demo/Take One/details.txt", "New notes".getBytes());
        // Each poll sends a fresh title-details request and then reads the text area, so the loop
        // keeps asking until a reply carries the notes just written rather than relying on one
        // answer.
        waitFor(() -> {
            remote.sendRequestTitleDetails();
            return notes.getText().equals("New notes");
        });
    }

    @Test
    public void mx2NewTitleOpenRenameDelete() throws Exception {
        ProjectsHandler ph = get(remote, "projectsHandler");
        // Making project Live with title Night also selects that title, as the selected path
        // shows. The new title Day then takes the selection, and sendSelectTitle moves it back to
        // Night.
        ph.sendMakeNewProjPresetOpts("Live", "Night", 1, "", 1, "");
        waitFor(() -> "/projects/Live/Night".equals(remote.getPathToSelectedProjectTitle()));
        ph.sendNewTitleWithName("Live", "Day", 0, "", 0, "");
        waitFor(() -> "/projects/Live/Day".equals(remote.getPathToSelectedProjectTitle()));
        ph.sendSelectTitle("Live", "Night");
        waitFor(() -> "/projects/Live/Night".equals(remote.getPathToSelectedProjectTitle()));
        FileHandler fh = get(remote, "fileHandler");
        // The directory listing of /projects/Live is what puts its titles into the tree, so
        // children("Live") can see Day.
        ph.sendGetDirectoryListPacket("/projects/Live", 1);
        waitFor(() -> children("Live").contains("Day"));
        // After this change to Day's info, the tree shows the entry as Morning, the first line of
        // the info text.
        fh.fileInfoChanged("/projects/Live/Day", "Morning\n1\n0\n\n\n\n");
        waitFor(() -> children("Live").contains("Morning"));
        // The delete names the path used before the change, and the test expects the Morning entry
        // to leave the tree.
        fh.deleteFile("/projects/Live/Day");
        waitFor(() -> !children("Live").contains("Morning"));
    }

    @Test
    public void mx3DuplicateTitle() throws Exception {
        // call invokes the handler method by name, copying title Overdubs of Session B into Demo
        // under the name Overdubs 2.
        call(get(remote, "fileHandler"), "sendSmartCopyWithName", "/projects/Session B/Overdubs", "/projects/Demo", "Overdubs 2");
        waitFor(() -> children("Demo").contains("Overdubs 2"));
    }

    @Test
    public void mx4TotalRecall() throws Exception {
        TRHandler tr = get(remote, "trHandler");
        TRPanel panel = get(remote, "trPanel");
        JList<?> list = get(panel, "list");
        ((ProjectsHandler) get(remote, "projectsHandler")).sendSelectTitle("Demo", "Take One");
        // Selecting Demo/Take One loads its Total Recall list; at least two entries are awaited
        // before anything is toggled.
        waitFor(() -> list.getModel().getSize() >= 2);
        tr.setTREnable(false);
        waitFor(() -> !(Boolean) get(panel, "trEnabled"));
        tr.setTREnable(true);
        // The size is taken before the snap so it is the new entry's index. With 2 entries the new
        // one sits at index 2 and the list grows to 3.
        int before = onEdt(() -> list.getModel().getSize());
        tr.selectTRSnap(0);
        waitFor(() -> list.getModel().getElementAt(0).toString().contains("selected"));
        tr.takeTRSnap();
        waitFor(() -> list.getModel().getSize() == before + 1 && list.getModel().getElementAt(before).toString().contains("selected"));
        // Copy channel 1's data to 2 in the new (selected) setup, swap 2 and 3, then read the setup file.
        tr.copyTRChanData(1, 2);
        tr.swapTRChanData(2, 3);
        TRFileId id = onEdt(() -> (TRFileId) list.getModel().getElementAt(before));
        String path = get(panel, "listPopupFilePath") + "/" + id.getName() + id.getExtension();
        // No panel change follows the copy and swap, so a fixed half-second pause gives both time
        // to reach the desk before its setup file is read.
        Thread.sleep(500);
        byte[] data = new byte[1024];
        // The file is read into a 1024-byte buffer. The part past the file's end stays zero bytes,
        // which decode to NUL characters that trim strips.
        assertTrue(((FileHandler) get(remote, "fileHandler")).requestFileData(path, data));
        String text = new String(data).trim();
        // Tracing the two steps: the copy makes channel 2 equal to channel 1, and the swap then
        // moves that value to 3 and channel 3's old value into 2. Channels 1 and 3 therefore read
        // the same, -19, and 2 reads channel 3's former value. The whole text is the assertion
        // message.
        assertTrue(text, text.startsWith("1=-19\n2=-17\n3=-19\n"));
        // These two channel-selection calls run last, and nothing checks their result.
        tr.setTRAllChans();
        tr.setTRChan(4);
    }

    @Test
    public void mx5ChannelNamesAndLowerStrip() throws Exception {
        ChanSettingsHandler ch = get(remote, "chanSettingsHandler");
        ChanNamesPanel panel = get(remote, "chanNamesPanel");
        // The panel's name for channel 3 only changes when the desk's echo comes back, so the wait
        // proves the desk took the name.
        ch.chanNameChanged(3, "Snare");
        waitFor(() -> panel.getChanName(3).equals("Snare"));
        // Each set is followed by a get, so the panel's lower-strip mode is taken from the desk's
        // answer and not from what was sent.
        ch.sendSetDisplay1732(1);
        ch.sendGetDisplay1732();
        waitFor(panel::lowerScribMode17to32IsSelected);
        ch.sendSetDisplay1732(0);
        ch.sendGetDisplay1732();
        waitFor(() -> !panel.lowerScribMode17to32IsSelected());
    }

    @Test
    public void mx6ChannelNamePresets() throws Exception {
        ChanSettingsHandler ch = get(remote, "chanSettingsHandler");
        ChanNamesPanel panel = get(remote, "chanNamesPanel");
        ch.chanNameChanged(1, "Kick 2");
        waitFor(() -> panel.getChanName(1).equals("Kick 2")); // the desk's echo (32): it holds the name
        // The preset stores the current names, including Kick 2 on channel 1.
        ch.sendSaveChanNamesPreset("Show");
        waitFor(() -> names(remote.getChanNamesPresetList()).contains("Show"));
        ch.sendRenameChanNamesPreset("Show", "Tour");
        waitFor(() -> names(remote.getChanNamesPresetList()).contains("Tour"));
        // Loading Band sets channel 1 back to Kick. Loading Tour then restores Kick 2, which shows
        // the renamed preset kept the names saved under Show.
        ch.sendLoadChanNamesPreset("Band");
        waitFor(() -> panel.getChanName(1).equals("Kick"));
        ch.sendLoadChanNamesPreset("Tour");
        waitFor(() -> panel.getChanName(1).equals("Kick 2"));
        ch.sendDeleteChanNamesPreset("Tour");
        waitFor(() -> !names(remote.getChanNamesPresetList()).contains("Tour"));
        // Show must be gone, which shows the rename replaced the preset rather than copying it.
        assertFalse(names(remote.getChanNamesPresetList()).contains("Show"));
    }

    @Test
    public void mx7RenameOfAProjectNotOpenKeepsItsDetails() throws Exception {
        // The wait needs Session B in the tree and the selected title outside it, since the test
        // is about renaming a project that is not open.
        waitFor(() -> children("").contains("Session B") && !remote.getPathToSelectedProjectTitle().startsWith("/projects/Session B/"));
        ProjectsPanel projects = get(remote, "projectsPanel");
        TreePath sessionB = onEdt(() -> {
            TreeNode root = (TreeNode) remote.getProjectRootNode();
            for (int i = 0; i < root.getChildCount(); i++)
                if (root.getChildAt(i).toString().equals("Session B")) return new TreePath(root).pathByAddingChild(root.getChildAt(i));
            return null;
        });
        // Reflection sets popupTreePath to Session B, as a right-click on that node would, so the
        // rename menu action below works on it.
        Field popupTreePath = ProjectsPanel.class.getDeclaredField("popupTreePath");
        popupTreePath.setAccessible(true);
        popupTreePath.set(projects, sessionB);
        // The reply for the name prompt is set up before the menu action runs.
        answer(rename("Strings"));
        press(projects, "renameProjectTreeMenuItemActionPerformed");
        waitFor(() -> children("").contains("Strings"));
        ((ProjectsHandler) get(remote, "projectsHandler")).sendSelectTitle("Session B", "Overdubs");
        JTextField artist = get(projects, "artistTextField");
        waitFor(() -> "/projects/Session B/Overdubs".equals(remote.getPathToSelectedProjectTitle()) && artist.getText().equals("Artist of Session B"));
    }

    /**
     * Converts any list to its items' toString values. A null list gives an empty one, so waitFor
     * conditions read false instead of throwing before the preset list arrives.
     */
    static List<String> names(List<?> items) {
        List<String> l = new ArrayList<>();
        if (items != null) for (Object o : items) l.add(o.toString());
        return l;
    }
}
