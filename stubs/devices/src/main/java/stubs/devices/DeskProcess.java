package stubs.devices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * Test support for the stand-in desk: starts {@link Desk} as its own process in the network
 * namespace named by DESK_NETNS (set by stubs/testjvm/bin/java, which runs the test JVM in the peer namespace),
 * so that the program under test and the desk can both bind their UDP port.
 */
public class DeskProcess implements AutoCloseable {

    private final Process process;
    /** Serial of the first unit. */
    public final int serial;

    private DeskProcess(Process process, int serial) {
        this.process = process;
        this.serial = serial;
    }

    public static DeskProcess start(String product) throws IOException {
        return start(product, 1, 0x2A01);
    }

    /** Starts units devices of product with serials serial, serial+1, ...; returns once it listens. */
    public static DeskProcess start(String product, int units, int serial) throws IOException {
        String ns = System.getenv("DESK_NETNS");
        if (ns == null) throw new IllegalStateException("DESK_NETNS unset: run the test JVM through stubs/testjvm/bin/java");
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder("ip", "netns", "exec", ns, java, "-cp", cp, Desk.class.getName(), product,
                "" + units, "" + serial).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        PrintWriter log = new PrintWriter(new FileWriter("target/desk-" + product + ".log", true), true);
        String line;
        while ((line = r.readLine()) != null) {
            log.println(line);
            if (line.contains("listening")) break;
        }
        if (line == null) {
            log.close();
            throw new IOException("stand-in desk did not start, see target/desk-" + product + ".log");
        }
        Thread t = new Thread(() -> {
            try (log) {
                for (String l; (l = r.readLine()) != null; ) log.println(l);
            } catch (IOException e) {
                // process gone
            }
        });
        t.setDaemon(true);
        t.start();
        return new DeskProcess(p, serial);
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
