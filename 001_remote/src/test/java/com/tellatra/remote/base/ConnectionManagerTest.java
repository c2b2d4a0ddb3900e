/*
 * Exercises ConnectionManager together with a MessageReceiver listening on the same port and a
 * desk process. The receiver's thread passes the desk's traffic to the manager, which reports
 * through the fake Remote's setMessage and enableRemote into two recorded lists. The test finds
 * and selects the desk and keeps it online past a 3 s heartbeat timeout. It then checks that the
 * desk goes offline when its process closes and comes back online when a new process starts.
 */
package com.tellatra.remote.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.common.data.DeskId;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.devices.DeskProcess;

/** Finds the desk, selects it, and follows it online and offline by its heartbeats. */
public class ConnectionManagerTest {

    /**
     * Copy-on-write lists, since the callbacks can come from the listener or event thread while
     * the test thread reads them.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * Entries read selected/online/deskNumber, so true/true/0 means desk 0 is selected and online.
     */
    private final List<String> enables = new CopyOnWriteArrayList<>();
    private final int mySerial = new Random().nextInt();

    /**
     * Records what the manager reports instead of showing it.
     */
    private final Remote remote = new Remote() {
        public int getMySerial() {
            return mySerial;
        }

        public void setMessage(String message, boolean error) {
            messages.add(message);
        }

        public void enableRemote(boolean selected, boolean online, int deskNumber) {
            enables.add(selected + "/" + online + "/" + deskNumber);
        }
    };

    /**
     * Polls every 100 ms for up to 100 tries, about 10 s, then checks once more so that a late
     * success still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void findSelectAndHeartbeat() throws Exception {
        // The manager is given this class; its package's preference node is cleared so that no
        // saved state from an earlier run applies.
        Preferences.userNodeForPackage(ConnectionManagerTest.class).clear();
        // As MatrixRemote builds them, with a 3 s heartbeat timeout instead of 10 s.
        ConnectionManager cm = new ConnectionManager(remote, 50081, "Matrix", "Matrix", "Matrix", false, false, 1, ConnectionManagerTest.class, 3);
        // Given the same port and the manager; without this listening thread no answer from the
        // desk would reach cm.
        MessageReceiver receiver = new MessageReceiver(remote, 50081, cm);
        Thread listener = new Thread(receiver::listen);
        // Daemon, so the listen thread does not keep the JVM running after the test.
        listener.setDaemon(true);
        listener.start();

        DeskProcess desk = DeskProcess.start("matrix");
        try {
            // The first entry is expected to be this desk process, online but not yet selected.
            assertTrue(cm.findDesks());
            DeskId deskId = cm.getDeskIds().get(0);
            assertEquals(desk.serial, deskId.getSerial());
            assertEquals("Matrix SN " + desk.serial, deskId.toString());
            assertTrue(deskId.isOnline() && !deskId.isSelected());
            assertTrue(deskId.getVerStr().startsWith("V"));

            // selectDesk runs on the event thread through invokeAndWait, so its callbacks have
            // been recorded before the assertions read them.
            SwingUtilities.invokeAndWait(() -> cm.selectDesk(0));
            assertTrue(deskId.isSelected());
            assertEquals("true/true/0", enables.get(enables.size() - 1));
            assertEquals("Matrix SN " + desk.serial + " is online", messages.get(messages.size() - 1));
            // Unicast traffic once the desk answered the second (unicast) find.
            assertEquals(deskId.getAddress(), deskId.getAddressToUse());

            // Heartbeats keep it online past the timeout.
            Thread.sleep(4500);
            // 4.5 s exceeds the 3 s timeout, so the desk is still online only because its
            // heartbeats kept resetting it.
            assertTrue(deskId.isOnline());
        } finally {
            // Closing the process stops its heartbeats; the manager must then mark the desk
            // offline within about 10 s.
            desk.close();
        }
        // The desk id is read from the manager on each poll, since the local from inside the try
        // is out of scope here.
        waitFor(() -> !deskId(cm).isOnline());
        waitFor(() -> messages.get(messages.size() - 1).endsWith(" is offline"));
        // Still selected, but now offline.
        assertEquals("true/false/0", enables.get(enables.size() - 1));

        // The desk comes back: its next heartbeat brings it online with a resync.
        enables.clear();
        // enables was cleared just before, so true/true/0 can only come from the reconnect.
        try (DeskProcess again = DeskProcess.start("matrix")) {
            waitFor(() -> deskId(cm).isOnline());
            waitFor(() -> enables.contains("true/true/0"));
        }
    }

    private static DeskId deskId(ConnectionManager cm) {
        return cm.getDeskIds().get(0);
    }
}
