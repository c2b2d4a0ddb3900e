/*
 * Drives a DualityRemote end to end against a desk process started once for the class. The tests
 * run in name order and share the static remote, its ConnectionManager and the desk, so later
 * tests start from whatever earlier ones left. Each test reaches private Swing fields through the
 * reflective get/set helpers. It acts on the event thread through onEdt or later, answers modal
 * dialogs with answer, and polls the UI with waitFor until the desk's replies show up.
 */
package com.tellatra.remote.duality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.RemoteTestBase;
import com.tellatra.remote.common.data.DeskId;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.panels.AboutPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stubs.devices.DeskProcess;

/** The whole DualityRemote against the stand-in desk, in order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DualityRemoteTest {

    /**
     * Started in start and closed in stop; its serial is what the status line and the saved
     * preferences must show.
     */
    private static DeskProcess desk;
    private static DualityRemote remote;
    /**
     * Read once from the remote's private field, so the tests drive the same connection manager
     * the remote uses.
     */
    private static ConnectionManager cm;

    @BeforeClass
    public static void start() throws Exception {
        // Points the user preferences root at a directory under target and clears the remote's
        // node before the remote is built, so a desk saved by an earlier run can't be preselected.
        System.setProperty("java.util.prefs.userRoot", new File("target/prefs").getAbsolutePath());
        Preferences.userNodeForPackage(DualityRemote.class).clear();
        desk = DeskProcess.start("duality");
        // The remote is built on the event thread; invokeAndWait returns only after the field is
        // set, so the next line can read it.
        SwingUtilities.invokeAndWait(() -> remote = new DualityRemote());
        cm = get(remote, "connectionManager");
        RemoteTestBase.listen(remote);
    }

    @AfterClass
    public static void stop() throws Exception {
        desk.close();
    }

    @Test
    public void c1FindSelectAndReconnectAtStart() throws Exception {
        JLabel status = get(get(remote, "remoteForm"), "curMessageLabel");
        waitFor(() -> status.getText().equals("No Duality selected - Click on Find"));
        // findDesks reports whether any desk answered; selecting index 0 relies on the one desk
        // started above being the only one found.
        assertTrue(cm.findDesks());
        SwingUtilities.invokeAndWait(() -> cm.selectDesk(0));
        waitFor(() -> status.getText().equals("Duality SN " + desk.serial + " is online"));
        waitFor(() -> ((JLabel) get(get(remote, "remoteForm"), "curProjLabel")).getText().equals("Demo"));
        // The next start loads the selected desk from the preferences.
        ConnectionManager next = new ConnectionManager(remote, 50081, "Duality", "Duality", "Duality", false, false, 1, DualityRemote.class, 10);
        Method load = ConnectionManager.class.getDeclaredMethod("loadPrefs");
        load.setAccessible(true);
        load.invoke(next);
        DeskId saved = next.getDeskIds().get(0);
        assertTrue(saved.isSelected());
        assertEquals(desk.serial, saved.getSerial());
    }

    @Test
    public void c2AboutShowsVersions() throws Exception {
        AboutPanel about = get(remote, "aboutPanel");
        assertEquals("V1.6/2", ((JLabel) get(about, "appVerLabel")).getText());
        assertEquals("V1.0/1 (stand-in)", ((JLabel) get(about, "deskVerLabel")).getText());
        assertTrue(((JButton) get(about, "timeButton")).isEnabled());
    }

    @Test
    public void d1ProjectsTree() throws Exception {
        ProjectsPanel pp = get(remote, "projectsTreePanel");
        JTree tree = get(pp, "projectsTree");
        show(pp);
        // Expands Demo, then Take One, then its tr folder, so the setup nodes below are loaded
        // into the tree.
        expand(tree, "Demo", "Take One", "tr");
        waitFor(() -> node("Demo", "Take One", "tr", "1") != null);

        // Notes: save, change, undo brings back what was saved.
        JTextField artist = get(pp, "artistTextField");
        onEdt(() -> artist.setText("Jane Doe"));
        onEdt(() -> ((JButton) get(pp, "saveButton")).doClick());
        onEdt(() -> artist.setText("Unsaved"));
        // later returns at once, because undo opens a modal confirmation that answer must press
        // while the click is still inside doClick.
        later(get(pp, "undoButton"));
        answer("Yes");
        waitFor(() -> artist.getText().equals("Jane Doe"));

        // Copy a TR setup into another title's tr folder, then rename and delete a project.
        set(pp, "popupTreePath", node("Demo", "Take One", "tr", "1"));
        onEdt(() -> ((AbstractButton) get(pp, "copyMenuItem")).doClick());
        expand(tree, "Session B", "Overdubs", "tr");
        waitFor(() -> node("Session B", "Overdubs", "tr", "1") != null);
        set(pp, "popupTreePath", node("Session B", "Overdubs", "tr"));
        later(get(pp, "pasteMenuItem"));
        answer("OK");
        waitFor(() -> node("Session B", "Overdubs", "tr", "2") != null);

        set(pp, "popupTreePath", node("Session B"));
        later(get(pp, "renameProjectTreeMenuItem"));
        // answer types the new name into the dialog's field before pressing OK. The rename shows
        // in the node's FileId info while its name stays Session B, which is why node still finds
        // it below.
        answer("OK", "Strings");
        waitFor(() -> fileId(node("Session B")).getInfo().equals("Strings"));
        set(pp, "popupTreePath", node("Session B"));
        later(get(pp, "delectProjectMenuItem"));
        answer("OK");
        // node returns null once no child of the root carries the name.
        waitFor(() -> node("Session B") == null);
    }

    @Test
    public void d2ChannelNames() throws Exception {
        // Field 6 of the 25-48 panel is channel 30 (25 + 6 - 1).
        JTextField ch30 = get(get(remote, "chanNamesPanel25To48"), "chanNameField6");
        // The last field of the 73-96 panel holds channel 96's default name.
        assertEquals("Ch 96", ((JTextField) get(get(remote, "chanNamesPanel73To96"), "chanNameField24")).getText());
        onEdt(() -> ch30.setText("Vox"));
        resyncOver(ch30);
        waitFor(() -> ch30.getText().equals("Vox"));
    }

    @Test
    public void d3ChannelIcons() throws Exception {
        ChanNamesPanel p = get(remote, "chanNamesPanel1To24");
        show(p);
        JList<?> lib = get(p, "iconLibList");
        JLabel icon1 = get(p, "iconLabel1"), icon9 = get(p, "iconLabel9");
        // The library shows the desk's four icons, and channel 1 already has an icon while channel
        // 9 is empty.
        waitFor(() -> names(lib).size() == 4 && !blank(icon1));
        assertTrue(blank(icon9));
        // The drag moves the real pointer, so this panel must be the selected tab, which show
        // above makes it.
        drag(lib, names(lib).indexOf("Snare"), icon9);
        waitFor(() -> !blank(icon9));

        // A solid 120x80 PNG gives the add dialog a readable image file.
        File png = new File("target/guitar.png");
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 120, 80);
        ImageIO.write(img, "png", png);
        // Without an image file, OK adds nothing.
        later(get(p, "addButton"));
        waitFor(() -> dialog() != null);
        onEdt(() -> ((JTextField) get(dialog(), "nameField")).setText("NoFile"));
        answer("OK");
        later(get(p, "addButton"));
        waitFor(() -> dialog() != null);
        onEdt(() -> {
            ((JTextField) get(dialog(), "pathField")).setText(png.getAbsolutePath());
            ((JTextField) get(dialog(), "nameField")).setText("Guitar");
        });
        answer("OK");
        waitFor(() -> names(lib).contains("Guitar"));
        // The first add had a name but no path, so it must not have created an entry.
        assertTrue(!names(lib).contains("NoFile"));

        onEdt(() -> lib.setSelectedIndex(names(lib).indexOf("Guitar")));
        later(get(p, "deleteButton"));
        answer("OK");
        // Deleting Guitar brings the library back to the four desk icons.
        waitFor(() -> names(lib).size() == 4 && !names(lib).contains("Guitar"));
    }

    @Test
    public void d4MixesTotalRecallExt() throws Exception {
        JList<?> mixes = get(get(remote, "mixesPanel"), "list");
        // Entries are matched with endsWith below, since a list entry's text can hold more than
        // the mix name.
        waitFor(() -> names(mixes).size() == 2);
        onEdt(() -> mixes.setSelectedIndex(1));
        later(get(get(remote, "mixesPanel"), "renameMixButton"));
        answer("OK", "Master");
        waitFor(() -> names(mixes).get(1).endsWith("Master"));
        onEdt(() -> mixes.setSelectedIndex(0));
        later(get(get(remote, "mixesPanel"), "deleteMixButton"));
        answer("OK");
        // Deleting mix 0 leaves the renamed mix alone at index 0.
        waitFor(() -> names(mixes).size() == 1 && names(mixes).get(0).endsWith("Master"));

        Object tr = get(remote, "trPanel");
        JList<?> trs = get(tr, "list");
        show((Component) tr);
        waitFor(() -> names(trs).equals(List.of("Verse", "Chorus")));
        // Opens the context menu on entry 1, Chorus, so the rename acts on it.
        popup(trs, 1);
        later(get(tr, "renameListMenuItem"));
        answer("OK", "Bridge");
        waitFor(() -> names(trs).equals(List.of("Verse", "Bridge")));
        popup(trs, 0);
        later(get(tr, "deleteListMenuItem"));
        answer("OK");
        waitFor(() -> names(trs).equals(List.of("Bridge")));

        JTextField extB2 = get(get(remote, "extNamesPanel"), "extbNameField2");
        onEdt(() -> extB2.setText("Pad"));
        resyncOver(extB2);
        waitFor(() -> extB2.getText().equals("Pad"));
    }

    @Test
    public void d5TimeSync() throws Exception {
        DeskId d = cm.getDeskIds().get(0);
        // The desk's clock starts on a fixed past day, so a date of today after the click shows
        // the button set it.
        assertTrue(d.getTimeStr().startsWith("2008-01-01"));
        onEdt(() -> ((JButton) get(get(remote, "aboutPanel"), "timeButton")).doClick());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each find's reply (6) carries the desk's time; find again until one has the time set.
        waitFor(() -> cm.findDesks() && d.getTimeStr().startsWith(today));
    }

    // ---- helpers

    /** Changes the field without telling the desk, then resyncs: the desk's value comes back. */
    private static void resyncOver(JTextField f) throws Exception {
        // With transmit off, the x typed into the field is not sent to the desk. requestSync then
        // asks for the desk's values again, and the caller waits for the desk's value to overwrite
        // x.
        onEdt(() -> {
            remote.setTxChangesEnabled(false);
            f.setText("x");
            remote.setTxChangesEnabled(true);
            remote.requestSync();
        });
    }

    /**
     * The prefixes grow one name at a time: for Demo, Take One, tr it expands [Demo], then [Demo,
     * Take One], then all three. It waits for each prefix to exist before expanding it.
     */
    private static void expand(JTree tree, String... names) throws Exception {
        for (int i = 1; i <= names.length; i++) {
            // A new array per step keeps part effectively final, so the lambdas can use it.
            String[] part = java.util.Arrays.copyOf(names, i);
            waitFor(() -> node(part) != null);
            onEdt(() -> tree.expandPath(node(part)));
        }
    }

    /**
     * Descends from the remote's project root by matching each name against the children's FileId
     * names; the first match wins. A missing name gives null, which lets callers poll for a node
     * to appear or vanish.
     */
    private static TreePath node(String... names) {
        DefaultMutableTreeNode n = remote.getProjectRootNode();
        TreePath p = new TreePath(n);
        next: for (String name : names) {
            for (int i = 0; i < n.getChildCount(); i++) {
                DefaultMutableTreeNode c = (DefaultMutableTreeNode) n.getChildAt(i);
                if (((FileId) c.getUserObject()).getName().equals(name)) {
                    n = c;
                    p = p.pathByAddingChild(c);
                    // The labelled continue moves to the next name as soon as a child matches;
                    // falling out of the inner loop means no child matched.
                    continue next;
                }
            }
            return null;
        }
        return p;
    }

    private static FileId fileId(TreePath p) {
        return (FileId) ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
    }

    private static List<String> names(JList<?> l) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getModel().getSize(); i++) r.add(String.valueOf(l.getModel().getElementAt(i)));
        return r;
    }

    /**
     * Samples one pixel of the icon's image, and the mask drops alpha, so only pure black counts
     * as blank. The casts throw unless the label's icon is an ImageIcon backed by a BufferedImage.
     */
    private static boolean blank(JLabel icon) {
        BufferedImage img = (BufferedImage) ((ImageIcon) icon.getIcon()).getImage();
        return (img.getRGB(24, 16) & 0xffffff) == 0;
    }

    private static void show(Component tab) throws Exception {
        onEdt(() -> ((JTabbedPane) get(get(remote, "remoteForm"), "tabPane")).setSelectedComponent(tab));
    }

    private static void popup(JList<?> l, int i) throws Exception {
        onEdt(() -> {
            Rectangle r = l.getCellBounds(i, i);
            // A right-button press marked as popup trigger, 5 px in from the cell's left edge and
            // at its vertical middle, sent straight to the list.
            l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                    r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
        });
    }

    /** Drags list entry i onto target with the mouse. */
    private static void drag(JList<?> list, int i, JComponent target) throws Exception {
        // The Robot moves the real pointer, so both components must be showing on screen. The move
        // is split into 12 steps: from x 100 to x 220 it passes 110, 120 and so on, so the button
        // is held down across many motion events. autoDelay paces every event by 40 ms.
        Robot r = new Robot();
        r.setAutoDelay(40);
        Rectangle cell = list.getCellBounds(i, i);
        Point a = list.getLocationOnScreen(), b = target.getLocationOnScreen();
        a.translate(cell.x + 10, cell.y + cell.height / 2);
        b.translate(target.getWidth() / 2, target.getHeight() / 2);
        r.mouseMove(a.x, a.y);
        r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int k = 1; k <= 12; k++) r.mouseMove(a.x + (b.x - a.x) * k / 12, a.y + (b.y - a.y) * k / 12);
        r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Clicks a button that opens a modal dialog, without waiting for it. */
    private static void later(AbstractButton b) {
        // While the dialog is up, its modal loop keeps serving events, so answer's onEdt calls
        // still run before doClick returns.
        SwingUtilities.invokeLater(b::doClick);
    }

    private static JDialog dialog() {
        // Gives the first showing JDialog in Window.getWindows() order, or null; with one modal
        // dialog open at a time, that is the one to answer.
        for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
        return null;
    }

    /** Answers the modal dialog that opens: fills its text field, then presses the button. */
    private static void answer(String button, String... text) throws Exception {
        waitFor(() -> dialog() != null);
        JDialog d = dialog();
        onEdt(() -> {
            // Every text field in the dialog gets text[0], not only the first; with no text given,
            // the fields are left as they are.
            for (Component c : all(d)) {
                if (c instanceof JTextField && text.length > 0) ((JTextField) c).setText(text[0]);
            }
            for (Component c : all(d)) {
                // Buttons are matched by their exact label text.
                if (c instanceof JButton && button.equals(((JButton) c).getText())) ((JButton) c).doClick();
            }
        });
        // Waiting for the dialog to close keeps the next step from finding this dialog again.
        waitFor(() -> !d.isShowing());
    }

    /**
     * Depth first: each child comes before its own descendants.
     */
    private static List<Component> all(Container c) {
        List<Component> r = new ArrayList<>();
        for (Component k : c.getComponents()) {
            r.add(k);
            if (k instanceof Container) r.addAll(all((Container) k));
        }
        return r;
    }

    private interface Action {
        void run() throws Exception;
    }

    /**
     * A checked exception from the action is wrapped in RuntimeException; invokeAndWait then
     * throws it to the caller inside an InvocationTargetException.
     */
    private static void onEdt(Action a) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                a.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Waits up to 15 s for the condition, read on the event thread that changes what it reads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean ok = false;
        // 150 tries with 100 ms sleeps give the 15 s. A true result returns at once; a false one
        // after the last try fails the assert.
        for (int i = 0; i < 150 && !(ok = RemoteTestBase.onEdt(condition)); i++) Thread.sleep(100);
        assertTrue(ok);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object o, String name) {
        return (T) field(o, name, false, null);
    }

    private static void set(Object o, String name, Object value) {
        field(o, name, true, value);
    }

    /**
     * Walks from the object's class up through its superclasses, so inherited private fields are
     * found too. It returns the value after the optional set, and a name found nowhere throws
     * IllegalArgumentException carrying that name.
     */
    private static Object field(Object o, String name, boolean set, Object value) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                if (set) f.set(o, value);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
