/*
 * Shows three dialogs modally on the event thread, works each from a Swing timer, and checks what
 * the dialog caused. The total recall dialogs' commands are read back from a local datagram socket
 * and decoded into a code and int arguments. The download dialog's Cancel is checked to reach its
 * handler. The connection dialog is checked to list and select a desk process. The fake Remote
 * gives 16 channels and loopback as the desk address, and it records enableRemote calls, which the
 * last test checks.
 */
package com.tellatra.remote.common.dialogs;

import static org.junit.Assert.*;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.MessageReceiver;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.TRHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import stubs.devices.DeskProcess;

/**
 * The 001 dialogs driven as their callers show them. The total recall commands are read from a
 * loopback socket standing where the desk would be; the Find dialog finds the stand-in desk.
 */
public class RemoteDialogsTest {

    /**
     * Owner for every dialog; it is never shown.
     */
    private final JFrame frame = new JFrame();
    /**
     * Bound to a free loopback port with a 3 s timeout, so received fails instead of blocking when
     * no command comes.
     */
    private final DatagramSocket desk;
    /**
     * Records enableRemote and cancelDownload calls in order; JUnit makes a new instance for each
     * test, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    private final int mySerial = new Random().nextInt();

    /**
     * Enough of Remote for the dialogs: 16 channels named Ch followed by the number, desk serial 2
     * at loopback, and setMessage discards its text.
     */
    private final Remote remote = new Remote() {
        public int getNumChans() { return 16; }
        public String getChanName(int chan) { return "Ch" + chan; }
        public int getMySerial() { return mySerial; }
        public int getDeskSerial(int clientNum) { return 2; }
        public InetAddress getDeskAddress(int clientNum) { return InetAddress.getLoopbackAddress(); }
        public void setMessage(String message, boolean error) { }
        public void enableRemote(boolean enable, boolean enableDetails, int detailsId) { calls.add("enable " + enable + " " + detailsId); }
    };

    public RemoteDialogsTest() throws Exception {
        desk = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        desk.setSoTimeout(3000);
    }

    @After
    public void closeDesk() {
        // Each test instance binds its own socket, so each closes it here.
        desk.close();
    }

    /** Runs show on the event thread; once a window of the type is showing, action gets it. */
    static void whileShown(Class<? extends Window> type, Consumer<Window> action, Runnable show) throws Exception {
        // The whole call runs inside invokeAndWait, and a modal show blocks there. The modal loop
        // keeps dispatching events, though, so the timer still fires every 50 ms and hands the
        // showing dialog to action. invokeAndWait returns only once the dialog is hidden.
        SwingUtilities.invokeAndWait(() -> {
            Timer timer = new Timer(50, null);
            timer.addActionListener(e -> {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        // Stopped before action runs, so action runs once even if the dialog stays
                        // up.
                        timer.stop();
                        action.accept(w);
                        return;
                    }
                }
            });
            // Started before show, so it is already running when the modal loop takes over.
            timer.start();
            show.run();
        });
    }

    static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
        // Depth first in component order, with a container added before its children, so get(0) is
        // the first match met.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) all((Container) child, type, found);
        }
        return found;
    }

    static void click(Window w, String text) {
        // Clicks only the first button whose text matches exactly.
        for (AbstractButton b : all(w, AbstractButton.class, new ArrayList<>())) {
            if (text.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Reads one command from the desk socket as its code followed by its int arguments. */
    private List<Integer> received(int numArgs) throws Exception {
        // A 2048-byte buffer holds one datagram. The code is the big-endian int at byte 0 and the
        // arguments are ints from byte 16 on, so received(2) gives the code, then the int at 16,
        // then the int at 20.
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        // Throws SocketTimeoutException after 3 s if no command arrives.
        desk.receive(packet);
        ByteBuffer data = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
        List<Integer> command = new ArrayList<>();
        command.add(data.getInt(0));
        for (int i = 0; i < numArgs; i++) command.add(data.getInt(16 + 4 * i));
        return command;
    }

    /**
     * The timeout fails the test instead of letting it hang when a dialog is never answered.
     */
    @Test(timeout = 20000)
    public void trDialogsSendTheChosenChannels() throws Exception {
        // The handler gets this socket's port, and the fake Remote gives loopback as the desk
        // address, so its commands arrive at received.
        TRHandler trHandler = new TRHandler(remote, desk.getLocalPort(), true);
        SetTRChan set = new SetTRChan(frame, true, remote, trHandler);
        whileShown(SetTRChan.class, w -> {
            // Index 2 in the first channel box is expected on the wire as 3, one more than the
            // index.
            all(w, JComboBox.class, new ArrayList<>()).get(0).setSelectedIndex(2);
            click(w, "OK");
        }, () -> set.setVisible(true));
        assertEquals(List.of(370, 3), received(1));

        // A new dialog for each action; indices 1 and 15 are expected as 2 and 16, one more than
        // each index as above.
        for (String action : new String[] {"Copy", "Swap"}) {
            CopySwapTR copySwap = new CopySwapTR(frame, true, remote, trHandler);
            whileShown(CopySwapTR.class, w -> {
                List<JComboBox> chans = all(w, JComboBox.class, new ArrayList<>());
                chans.get(0).setSelectedIndex(1);
                chans.get(1).setSelectedIndex(15);
                click(w, action);
            }, () -> copySwap.setVisible(true));
            assertEquals(List.of(action.equals("Copy") ? 340 : 350, 2, 16), received(2));
        }
    }

    @Test(timeout = 20000)
    public void downloadCancelGoesToTheHandler() throws Exception {
        // The subclass records the cancel in calls instead of cancelling anything.
        DownloadHandler handler = new DownloadHandler(frame, null, remote, 0) {
            public void cancelDownload() { calls.add("cancel"); }
        };
        DownloadDialog d = new DownloadDialog(frame, true, handler);
        // The action also hides the dialog, so setVisible returns whether or not Cancel closes it.
        whileShown(DownloadDialog.class, w -> { click(w, "Cancel"); w.setVisible(false); }, () -> d.setVisible(true));
        // calls holds nothing but cancel, so the download dialog made no enableRemote call.
        assertEquals(List.of("cancel"), calls);
    }

    @Test(timeout = 60000)
    public void findListsTheDeskAndSelectConnects() throws Exception {
        // The manager is given this class, and its package's preference node is cleared so that no
        // saved state from an earlier run applies.
        Preferences.userNodeForPackage(RemoteDialogsTest.class).clear();
        // As MatrixRemote builds them: the dialog is the only caller of findDesks.
        ConnectionManager cm = new ConnectionManager(remote, 50081, "Matrix", "Matrix", "Matrix", false, false, 1, RemoteDialogsTest.class, 10);
        // The receiver on the same port passes the desk's answers to cm; it runs as a daemon
        // thread, so it does not keep the JVM running.
        Thread listener = new Thread(new MessageReceiver(remote, 50081, cm)::listen);
        listener.setDaemon(true);
        listener.start();
        List<String> listed = new ArrayList<>();
        // try-with-resources closes the desk process even when an assertion fails.
        try (DeskProcess standIn = DeskProcess.start("matrix")) {
            ConnectionDialog d = new ConnectionDialog(frame, true, cm);
            whileShown(ConnectionDialog.class, w -> {
                JTable table = all(w, JTable.class, new ArrayList<>()).get(0);
                Timer poll = new Timer(100, null);
                poll.addActionListener(e -> {
                    // The table is back on the model, with the desk's row, once the search is over.
                    if (table.getColumnCount() == 4 && table.getRowCount() == 1) {
                        poll.stop();
                        // Joins the desk's name, its status and the select column's header into
                        // one string, so a single assertEquals checks all three.
                        listed.add(table.getValueAt(0, 0) + "|" + table.getValueAt(0, 2) + "|" + table.getColumnName(3));
                        // Ticking the Select cell selects the desk through the table as a click
                        // would; Close then hides the dialog, so whileShown returns.
                        table.setValueAt(true, 0, 3);
                        click(w, "Close");
                    }
                });
                poll.start();
            }, () -> d.setVisible(true));
            // The leading spaces are part of the text the table shows.
            assertEquals(List.of(" Matrix SN " + standIn.serial + "| Online|Select"), listed);
            assertTrue(cm.getDeskIds().get(0).isSelected());
            // The selection led to an enableRemote call with true and desk 0.
            assertTrue(calls.contains("enable true 0"));
        }
    }
}
