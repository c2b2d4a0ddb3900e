package com.tellatra.remote.matrix;

import static org.junit.Assert.assertTrue;

import com.tellatra.remote.base.ConnectionManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.devices.DeskProcess;

/**
 * Starts the stand-in Matrix desk and MatrixRemote as main does, finds and selects the desk, and
 * waits for the first sync. Tests then drive the program's own panels and handlers.
 */
public abstract class MatrixRemoteTestBase {

    static DeskProcess desk;
    static MatrixRemote remote;

    @BeforeClass
    public static void startDeskAndRemote() throws Exception {
        Preferences.userNodeForPackage(MatrixRemote.class).clear();
        desk = DeskProcess.start("matrix");
        remote = new MatrixRemote();
        Method listen = MatrixRemote.class.getDeclaredMethod("listenToDesk");
        listen.setAccessible(true);
        Thread t = new Thread(() -> {
            try {
                listen.invoke(remote);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        t.setDaemon(true);
        t.start();
        ConnectionManager cm = get(remote, "connectionManager");
        // Find and select in one event so that the start-up clean-up cannot drop the found desk between.
        waitFor(() -> {
            if (!cm.findDesks()) return false;
            cm.selectDesk(0);
            return true;
        });
        waitFor(() -> remote.getPathToSelectedProjectTitle() != null);
    }

    @AfterClass
    public static void stop() throws Exception {
        ((javax.swing.JFrame) get(remote, "remoteForm")).dispose();
        desk.close();
    }

    /** A private field of o (the program's panels, handlers and widgets). */
    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) {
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

    /** Calls a method of o that the test's package cannot see. */
    static void call(Object o, String name, Object... args) throws Exception {
        for (Method m : o.getClass().getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(o, args);
                return;
            }
        throw new IllegalArgumentException(name);
    }

    /** Waits up to 10 s for the condition, evaluated on the event thread. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean ok = false;
        for (int i = 0; i < 100 && !(ok = onEdt(condition)); i++) Thread.sleep(100);
        assertTrue(ok);
    }

    static <T> T onEdt(Callable<T> c) throws Exception {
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
        if (ex[0] != null) throw ex[0];
        @SuppressWarnings("unchecked") T t = (T) r[0];
        return t;
    }
}
