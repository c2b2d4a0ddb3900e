package com.tellatra.remote.base;

import static org.junit.Assert.assertTrue;

import com.tellatra.remote.common.handlers.FileHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;

import stubs.devices.DeskProcess;

/**
 * Starts a stand-in desk and the program as its main does, finds and selects the desk and
 * waits for the first sync; tests then drive the program's own panels and handlers, and answer
 * its modal dialogs from another thread.
 */
public abstract class RemoteTestBase {

    protected static DeskProcess desk;
    protected static Remote remote;
    /** Exceptions that escaped to a thread's top, the event thread's included. */
    private static final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    /** One answer to a modal dialog: true once it has handled the showing window w. */
    public interface Step {
        boolean on(Window w) throws Exception;
    }

    protected static void start(String product, Class<? extends Remote> program) throws Exception {
        // Catches exceptions on threads that have no handler of their own, the event thread and
        // upload threads included. stop then fails the class if any were caught.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        // Clears the program's stored preferences so that state saved by earlier runs does not
        // apply.
        Preferences.userNodeForPackage(program).clear();
        desk = DeskProcess.start(product);
        remote = program.getConstructor().newInstance();
        listen(remote);
        ConnectionManager cm = get(remote, "connectionManager");
        // Find and select in one event so that the start-up clean-up cannot drop the found desk between.
        waitFor(() -> {
            if (!cm.findDesks()) return false;
            cm.selectDesk(0);
            return true;
        });
        // The first sync is over once a selected project title has a path.
        waitFor(() -> remote.getPathToSelectedProjectTitle() != null);
    }

    /** Runs the program's listenToDesk loop on a thread of its own, as its main does. */
    public static void listen(Remote program) throws Exception {
        // listenToDesk is private, so it is called by reflection. Its thread is a daemon, so it
        // never holds up JVM exit.
        Method listen = program.getClass().getDeclaredMethod("listenToDesk");
        listen.setAccessible(true);
        Thread t = new Thread(() -> {
            try {
                listen.invoke(program);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        ((JFrame) get(remote, "remoteForm")).dispose();
        desk.close();
        // Checked last, after shutdown, so exceptions raised while closing count too.
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    /** A private field of o. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) {
        // getDeclaredField sees one class only, so this walks up the superclasses. The first match
        // wins, so a subclass field hides one of the same name above it.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Runs a button's action method of o (one ActionEvent argument, here null) on the event thread. */
    protected static void press(Object o, String action) throws Exception {
        // getDeclaredMethod finds only methods declared on o's own class, not inherited ones.
        Method m = o.getClass().getDeclaredMethod(action, java.awt.event.ActionEvent.class);
        m.setAccessible(true);
        onEdt(() -> m.invoke(o, (Object) null));
    }

    /** Waits until the program's file uploads are over: FileHandler sends each on a thread of its own. */
    protected static void awaitUploads() throws InterruptedException {
        // Only threads whose class is nested in FileHandler are waited for. A thread started after
        // this scan is not.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getClass().getEnclosingClass() == FileHandler.class) {
                t.join(10000);
                assertTrue(!t.isAlive());
            }
    }

    /** Waits up to 10 s for the condition, evaluated on the event thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean ok = false;
        // Example: 100 polls 100 ms apart give about 10 s plus the time the polls take. An
        // exception thrown by the condition fails the test instead of counting as false.
        for (int i = 0; i < 100 && !(ok = onEdt(condition)); i++) Thread.sleep(100);
        assertTrue(ok);
    }

    public static <T> T onEdt(Callable<T> c) throws Exception {
        // Called directly on the event thread, because invokeAndWait throws when called from it.
        if (SwingUtilities.isEventDispatchThread()) return c.call();
        Object[] r = new Object[1];
        Exception[] ex = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Exception e) {
                ex[0] = e;
            }
        });
        // Rethrows the callable's exception on the caller's thread.
        if (ex[0] != null) throw ex[0];
        @SuppressWarnings("unchecked") T t = (T) r[0];
        return t;
    }

    /**
     * Answers the next modal dialogs in turn, from a thread of its own (each step waits up to
     * 10 s for its dialog), so that the action that shows them can run on the event thread.
     */
    protected static Thread answer(Step... steps) {
        // Steps run in order, each tried every 100 ms up to 100 times. A step that never succeeds
        // is given up, and the next one starts. Errors are only printed, so a test notices a
        // missed dialog only through its own waits.
        Thread t = new Thread(() -> {
            try {
                for (Step s : steps) {
                    boolean done = false;
                    for (int i = 0; i < 100 && !done; i++) {
                        Thread.sleep(100);
                        for (Window w : Window.getWindows())
                            if (!done && w instanceof Dialog && w.isShowing()) done = onEdt(() -> s.on(w));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Presses the enabled button labelled text. */
    protected static Step click(String text) {
        return w -> {
            AbstractButton b = find(w, AbstractButton.class, text);
            // Returning false lets answer try again later. A disabled button counts as not found.
            if (b == null || !b.isEnabled()) return false;
            b.doClick();
            return true;
        };
    }

    /** Types text into the dialog's text field, then presses OK. */
    protected static Step rename(String text) {
        return w -> {
            JTextComponent f = find(w, JTextComponent.class, null);
            // Needs an OK button in the same window, so it never fires on a dialog that has only a
            // text field.
            if (f == null || find(w, AbstractButton.class, "OK") == null) return false;
            f.setText(text);
            return click("OK").on(w);
        };
    }

    /** Chooses file in a file dialog. */
    protected static Step file(File file) {
        return w -> {
            if (!(w instanceof FileDialog)) return false;
            ((FileDialog) w).setDirectory(file.getParent() + File.separator);
            ((FileDialog) w).setFile(file.getName());
            // Hiding the dialog ends its modal show; the directory and file set above are then
            // what the program reads.
            w.setVisible(false);
            return true;
        };
    }

    /** The first component of type in c, with that text when text is not null. */
    @SuppressWarnings("unchecked")
    protected static <T> T find(Component c, Class<T> type, String text) {
        // Text is compared only with a button's text. With a non-null text, no other kind of
        // component ever matches. The search is depth-first.
        if (type.isInstance(c) && (text == null || text.equals(c instanceof AbstractButton ? ((AbstractButton) c).getText() : null))) return (T) c;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                T r = find(k, type, text);
                if (r != null) return r;
            }
        return null;
    }
}
