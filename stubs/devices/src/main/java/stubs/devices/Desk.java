package stubs.devices;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in device, not the real hardware: a console desk (AWS900, AWS924-948, Duality, Matrix,
 * Nucleus) or X-Patch unit on UDP, for the console remote programs in 001_remote. It answers find
 * (5 -> 6), sends heartbeats (7) and serves the requests all products share from state kept in
 * memory. Each product adds its own handlers in its own subclass:
 * {@link #PRODUCTS} names the class that {@link #create} loads for a product.
 * <p>
 * Start: {@code java stubs.devices.Desk PRODUCT [units [serial]]}, e.g. {@code Desk matrix}.
 * Usually started by {@code stubs/run PROGRAM} in a network namespace of its own.
 */
public class Desk {

    /** Program key, product name in 5/6/7, class in this package that plays it. */
    public static final String[][] PRODUCTS = {
        {"aws900", "AWS900", "Aws900Desk"},
        {"aws924948", "AWS924-948", "Aws924948Desk"},
        {"duality", "Duality", "DualityDesk"},
        {"matrix", "Matrix", "MatrixDesk"},
        {"nucleus", "Nucleus", "NucleusDesk"},
        {"xpatch", "X-Patch", "XpatchUnit"},
    };

    public static final int DESK_PORT = 50081, XPATCH_UNIT_PORT = 50082, XPATCH_REMOTE_PORT = 50083;
    public static final int MAX_PACKET = 2048;
    public static final int HEARTBEAT_MS = 2000;

    /** Writes one list entry; index counts the entries from 1. */
    public interface Entry<T> {
        void write(Out o, T item, int index);
    }

    /** Handles one request; {@code in} is positioned at the payload. */
    public interface Handler {
        void handle(In in) throws Exception;
    }

    // ---- identity (sent in 6 and 7)
    public final String product;
    /** Port this device listens on, and the remote's fixed port that every reply goes to. */
    public final int port, remotePort;
    public int serial;
    public int ver = 1, sub = 0, issue = 1;
    public String builtStr = "V1.0/1 (stand-in)", timeStr = "";
    public String ownName = "Stand-in";

    // ---- shared state; every reply is computed from it
    public final Fs fs = new Fs();
    /** Current project and title: directory names under /projects. */
    public String project = "Demo", title = "Take One";
    /** Channel names 1..n (index 0 unused); images only for products that send them in 21. */
    public String[] chanNames;
    public String[] chanImages;
    /** Ext names [ext 1..2][num 1..4]. */
    public final String[][] extNames = new String[3][5];
    public boolean archiveDone = true;
    public int diskSize = 64 * 1024 * 1024;
    /** 0-based position in the TR list (65) of the selected setup, -1 for none. */
    public int trSelected = -1;
    /** Whether each 65 entry carries the "selected" bool (Matrix). */
    public boolean trSelectedFlag = false;

    private final Map<Integer, Handler> handlers = new HashMap<>();
    /** Directories the remote listed with 60, with the mode; changes there are pushed as 61. */
    private final Map<String, Integer> listed = new HashMap<>();
    private boolean mixesAsked, trAsked;

    private DatagramSocket socket;
    /** Sender of the last request: replies and pushes go to its IP on remotePort. */
    protected InetAddress remote;
    protected int remoteSerial;

    public Desk(String product, int serial) {
        this.product = product;
        this.serial = serial;
        boolean xpatch = product.equals("X-Patch");
        port = xpatch ? XPATCH_UNIT_PORT : DESK_PORT;
        remotePort = xpatch ? XPATCH_REMOTE_PORT : DESK_PORT;
        timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Channel tables as the programs ask for them: AWS 48 + 2 masters, Duality 96 with icons,
        // Matrix 32; Matrix's TR list marks the selected setup.
        setChannels(product.equals("Duality") ? 96 : product.equals("Matrix") ? 32 : 50, product.equals("Duality"));
        trSelectedFlag = product.equals("Matrix");
        for (int e = 1; e <= 2; e++)
            for (int n = 1; n <= 4; n++) extNames[e][n] = "X" + e + n;
        seedProjects();
        installShared();
    }

    /** Registers (or replaces) the handler of a request code; null removes it. */
    public final void on(int code, Handler h) {
        if (h == null) handlers.remove(code);
        else handlers.put(code, h);
    }

    /** Sizes the channel name table (and the image table when images is set) to 1..n. */
    protected void setChannels(int n, boolean images) {
        chanNames = new String[n + 1];
        chanImages = images ? new String[n + 1] : null;
        for (int c = 1; c <= n; c++) {
            chanNames[c] = defaultChanName(c);
            if (images) chanImages[c] = "No Picture";
        }
    }

    /** The name that 28 (reset) gives a channel. */
    protected String defaultChanName(int chan) {
        return "Ch " + chan;
    }

    /** Directory the restore (130) unpacks into; profile is set by 130's optional byte 1. */
    protected String restoreDir(boolean profile) {
        return "/projects";
    }

    public String titlePath() {
        return "/projects/" + project + "/" + title;
    }

    /** The starting file tree: two projects, the first with a title holding TR setups and mixes. */
    protected void seedProjects() {
        fs.dir("/tmp", "");
        fs.dir("/projects", "Projects");
        addTitle("Demo", "Take One", new String[] {"Verse", "Chorus"}, new String[] {"Rough", "Final"});
        addTitle("Session B", "Overdubs", new String[] {"Strings"}, new String[] {"Mix A"});
    }

    /** Adds project/title with tr, auto, eyeconix and matrix folders and the named setups. */
    protected void addTitle(String proj, String ttl, String[] trs, String[] mixes) {
        fs.dir("/projects/" + proj, proj + "\n1\n0\nArtist of " + proj + "\nClient of " + proj + "\nProject notes");
        String t = "/projects/" + proj + "/" + ttl;
        fs.dir(t, ttl + "\n1\n0\nProducer\nEngineer\nAssistant\nTitle notes");
        fs.write(t + "/details.txt", "Details of " + ttl, "");
        for (int i = 0; i < trs.length; i++) fs.write(t + "/tr/" + (i + 1) + ".trs", "TR setup " + trs[i], trs[i]);
        for (int i = 0; i < mixes.length; i++) fs.write(t + "/auto/" + (i + 1) + ".aut", "Mix pass " + mixes[i], mixes[i]);
        fs.dir(t + "/eyeconix", "");
        fs.dir(t + "/matrix", "");
    }

    // =====================================================================================
    // Messages

    /** A received request: header fields and sequential payload readers, as the remote writes them. */
    public static class In {
        public final int code, deskSerial, remoteSerial;
        public final InetAddress from;
        private final byte[] buf;
        private final int len;
        private int i = 16;

        In(byte[] b, int len, InetAddress from) {
            buf = b.clone();
            this.len = len;
            this.from = from;
            code = peek(0);
            deskSerial = peek(8);
            remoteSerial = peek(12);
        }

        private int peek(int p) {
            return (buf[p] & 0xff) << 24 | (buf[p + 1] & 0xff) << 16 | (buf[p + 2] & 0xff) << 8 | (buf[p + 3] & 0xff);
        }

        public int remaining() {
            return Math.max(0, len - i);
        }

        /** Signed byte; 0 past the end (as the lists' end markers). */
        public int getByte() {
            return i < len ? buf[i++] : 0;
        }

        public int getUByte() {
            return getByte() & 0xff;
        }

        public boolean getBoolean() {
            return getByte() != 0;
        }

        public int getShort() {
            return (short) (getUByte() << 8 | getUByte());
        }

        public int getInt() {
            return getUByte() << 24 | getUByte() << 16 | getUByte() << 8 | getUByte();
        }

        /** Bytes up to the 0 terminator, in the platform charset like the remote's TxMessage. */
        public String getString() {
            int s = i;
            while (i < len && buf[i] != 0) i++;
            String r = new String(buf, s, i - s);
            i++;
            return r;
        }

        public byte[] getBytes(int n) {
            n = Math.max(0, Math.min(n, len - i));
            byte[] r = new byte[n];
            System.arraycopy(buf, i, r, 0, n);
            i += n;
            return r;
        }
    }

    /** An outgoing datagram: header (code, 2, desk serial, remote serial) then the payload. */
    public class Out {
        private final byte[] buf = new byte[2 * MAX_PACKET];
        private int n;
        private final InetAddress to;

        Out(int code, InetAddress to, int remoteSerial) {
            this.to = to;
            writeInt(code).writeInt(2).writeInt(serial).writeInt(remoteSerial);
        }

        public Out writeByte(int b) {
            buf[n++] = (byte) b;
            return this;
        }

        public Out writeBoolean(boolean b) {
            return writeByte(b ? 1 : 0);
        }

        public Out writeShort(int s) {
            return writeByte(s >> 8).writeByte(s);
        }

        public Out writeInt(int v) {
            return writeByte(v >> 24).writeByte(v >> 16).writeByte(v >> 8).writeByte(v);
        }

        public Out writeString(String s) {
            return writeBytes(s.getBytes()).writeByte(0);
        }

        public Out writeBytes(byte[] b) {
            System.arraycopy(b, 0, buf, n, b.length);
            n += b.length;
            return this;
        }

        /** Bytes written so far, header included. */
        public int size() {
            return n;
        }

        /** Bytes still free in a {@value #MAX_PACKET}-byte datagram. */
        public int room() {
            return MAX_PACKET - n;
        }

        void truncate(int size) {
            n = size;
        }

        public void send() {
            if (n > MAX_PACKET) throw new IllegalStateException("datagram of " + n + " bytes");
            if (to == null) return; // no remote has spoken yet
            try {
                socket.send(new DatagramPacket(buf, n, new InetSocketAddress(to, remotePort)));
            } catch (IOException e) {
                System.out.println(product + " " + serial + ": send " + code() + " failed: " + e);
            }
        }

        private int code() {
            return (buf[0] & 0xff) << 24 | (buf[1] & 0xff) << 16 | (buf[2] & 0xff) << 8 | (buf[3] & 0xff);
        }
    }

    /**
     * A message to the remote that sent the last request (its IP, the fixed remote port, its
     * serial echoed). Used for replies and for unsolicited pushes alike.
     */
    public Out reply(int code) {
        return new Out(code, remote, remoteSerial);
    }

    /** A message to 255.255.255.255 on the remote port, remote serial 0 (heartbeats). */
    public Out broadcast(int code) {
        try {
            return new Out(code, InetAddress.getByName("255.255.255.255"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a list split over as many datagrams as needed. Each datagram holds head, then whole
     * entries, then end (the list's end marker); entries are written in order.
     */
    public <T> void sendList(int code, Consumer<Out> head, List<T> items, Entry<T> entry, Consumer<Out> end) {
        Out o = reply(code);
        head.accept(o);
        int headSize = o.size(), endSize = measure(end);
        for (int i = 0; i < items.size(); i++) {
            int mark = o.size();
            entry.write(o, items.get(i), i + 1);
            if (o.size() + endSize > MAX_PACKET && mark > headSize) {
                o.truncate(mark);
                end.accept(o);
                o.send();
                o = reply(code);
                head.accept(o);
                entry.write(o, items.get(i), i + 1);
            }
        }
        end.accept(o);
        o.send();
    }

    private int measure(Consumer<Out> part) {
        Out o = reply(0);
        int s = o.size();
        part.accept(o);
        return o.size() - s;
    }

    // =====================================================================================
    // Shared requests

    private void installShared() {
        on(5, in -> sendFindReply());
        on(8, in -> {
            ownName = in.getString();
            reply(9).writeString(ownName).send();
        });
        on(10, in -> {
            sendProjectDetails();
            sendDiskInfo();
        });
        on(60, in -> {
            int mode = in.getByte();
            String path = in.getString();
            listed.put(path, mode);
            sendDirList(path, mode);
        });
        on(62, in -> {
            mixesAsked = true;
            sendMixes();
        });
        on(64, in -> {
            trAsked = true;
            sendTRList();
        });
        on(320, in -> {
            int idx = in.getInt();
            trSelected = idx >= 0 && idx < trFiles().size() ? idx : -1;
            sendTRList();
        });
        on(330, in -> {
            int idx = in.getInt();
            List<Fs.Node> l = trFiles();
            if (idx >= 0 && idx < l.size()) {
                if (trSelected == idx) trSelected = -1;
                else if (trSelected > idx) trSelected--;
                fs.delete(titlePath() + "/tr/" + l.get(idx).name);
                changed(titlePath() + "/tr");
            }
        });
        on(70, in -> {
            String path = in.getString();
            Fs.Node n = fs.get(path);
            if (n != null) {
                String name = n.info.split("\n", 2)[0], info = in.getString();
                // A bare name given to a project or title renames it and keeps its details.
                int k = n.info.indexOf('\n');
                n.info = n.dir && k >= 0 && !info.contains("\n") ? info + n.info.substring(k) : info;
                n.time = System.currentTimeMillis();
                // A notes save keeps the name: no push, or the remote would re-read details.txt
                // before the 120 blocks that follow have written it.
                if (name.equals(n.info.split("\n", 2)[0])) touched(path);
                else changed(path);
            }
        });
        on(110, in -> {
            String path = in.getString();
            int pos = in.getInt(), len = Math.min(in.getInt(), 1024);
            byte[] d = fs.read(path, pos, len);
            reply(111).writeString(path).writeInt(pos).writeInt(d.length).writeBytes(d).send();
        });
        on(120, in -> {
            String path = in.getString();
            int pos = in.getInt(), len = in.getInt();
            byte[] d = in.getBytes(len);
            fs.writeBlock(path, pos, d, 0, d.length);
            touched(path);
            reply(121).writeString(path).writeInt(pos).writeInt(d.length).send();
        });
        on(140, in -> {
            String src = in.getString(), dst = in.getString();
            if (fs.move(src, dst)) {
                changed(src);
                changed(dst);
            }
        });
        on(150, in -> {
            String src = in.getString(), dst = in.getString();
            if (fs.copy(src, dst)) changed(dst);
        });
        on(160, in -> {
            String path = in.getString();
            if (fs.delete(path)) changed(path);
        });
        on(180, in -> {
            String src = in.getString(), dir = in.getString();
            String dst = dir + "/" + fs.freeName(dir, Fs.name(src));
            if (fs.copy(src, dst)) changed(dst);
        });
        on(182, in -> {
            String src = in.getString(), dir = in.getString(), name = in.getString();
            String err = fs.get(src) == null ? "Source not found"
                    : name.isEmpty() || name.contains("/") ? "Invalid name"
                    : fs.get(dir + "/" + name) != null ? "Name already exists" : null;
            if (err == null) {
                fs.copy(src, dir + "/" + name);
                Fs.Node n = fs.get(dir + "/" + name);
                int k = n.info.indexOf('\n');
                n.info = k < 0 ? name : name + n.info.substring(k);
                changed(dir + "/" + name);
            }
            reply(183).writeString(err == null ? "OK" : err).send();
        });
        on(100, in -> {
            String path = in.getString(), tmp = in.getString();
            byte[] zip;
            try {
                zip = fs.zip(path);
            } catch (IOException e) {
                reply(101).writeInt(0).writeInt(0).writeInt(0).writeInt(-1).send();
                return;
            }
            fs.write(tmp, zip, "");
            int sum = 0;
            for (byte b : zip) sum = (sum + (b & 0xff)) & 0xffff;
            reply(101).writeInt(0).writeInt(zip.length).writeInt(zip.length).writeInt(0).send();
            reply(101).writeInt(zip.length).writeInt(sum).writeInt(zip.length).writeInt(1).send();
            if (("/projects/" + project).startsWith(path)) archiveDone = true;
            sendDiskInfo();
        });
        on(130, in -> {
            String tmp = in.getString();
            boolean profile = in.remaining() == 5 && in.getByte() == 1;
            Fs.Node f = fs.get(tmp);
            int size = f == null ? 0 : f.data.length;
            try {
                if (f == null || f.dir) throw new IOException("no file " + tmp);
                fs.unzip(f.data, restoreDir(profile));
                reply(131).writeInt(size).writeInt(size).writeInt(1).send();
            } catch (IOException e) {
                reply(131).writeInt(0).writeInt(size).writeInt(-1).send();
            }
            fs.delete(tmp);
            changed(restoreDir(profile) + "/");
        });
        on(20, in -> sendChanNames(21, in.getUByte(), in.getUByte(), chanImages != null));
        on(28, in -> {
            int first = in.getUByte(), last = in.getUByte();
            for (int c : range(first, last)) {
                chanNames[c] = defaultChanName(c);
            }
            sendChanNames(29, first, last, false);
        });
        on(30, in -> {
            List<Integer> set = new ArrayList<>();
            for (int c; (c = in.getUByte()) != 0; ) {
                String name = in.getString();
                if (c < chanNames.length) {
                    chanNames[c] = name;
                    set.add(c);
                }
            }
            sendList(32, o -> {}, set, (o, c, i) -> o.writeByte(c).writeString(chanNames[c]), o -> o.writeByte(0));
        });
        on(50, in -> {
            Out o = reply(51);
            for (int e = 1; e <= 2; e++)
                for (int n = 1; n <= 4; n++) o.writeByte(e).writeByte(n).writeString(extNames[e][n]);
            o.writeByte(0).send();
        });
        on(52, in -> {
            for (int e; (e = in.getByte()) != 0; ) {
                int n = in.getByte();
                String name = in.getString();
                if (e >= 1 && e <= 2 && n >= 1 && n <= 4) extNames[e][n] = name;
            }
        });
    }

    // ---- replies built from the state; products may call them as pushes

    public void sendFindReply() {
        reply(6).writeString(product).writeInt(ver).writeInt(sub).writeInt(issue).writeByte(0)
                .writeString(builtStr).writeString(timeStr).writeByte(0).writeByte(0).writeString(ownName).send();
    }

    public void sendHeartbeat() {
        broadcast(7).writeString(product).writeInt(ver).writeInt(sub).writeInt(issue).writeString(ownName).send();
    }

    /** 11: project name, project info, title name, title info. */
    public void sendProjectDetails() {
        Fs.Node p = fs.get("/projects/" + project), t = fs.get(titlePath());
        reply(11).writeString(p == null ? "" : project).writeString(p == null ? "" : p.info)
                .writeString(t == null ? "" : title).writeString(t == null ? "" : t.info).send();
    }

    /** 72: free, size, archiveDone (1 when the current project is archived). */
    public void sendDiskInfo() {
        reply(72).writeInt(diskSize - fs.used()).writeInt(diskSize).writeInt(archiveDone ? 1 : 0).send();
    }

    /** 61: path, then {short idx, name, info (its first line: the display name), isDir, time, date, size}, short 0. */
    public void sendDirList(String path, int mode) {
        List<Fs.Node> l = new ArrayList<>();
        for (Fs.Node n : fs.list(path))
            if (mode == 0 || (mode == 1) == n.dir) l.add(n);
        sendList(61, o -> o.writeString(path), l, (o, n, i) -> o.writeShort(i).writeString(n.name)
                .writeString(n.info.split("\n", 2)[0]).writeBoolean(n.dir).writeString(time(n)).writeString(date(n)).writeInt(n.size()), o -> o.writeShort(0));
    }

    /** 63: dir, then {short idx, name, int mixNumber, int basedOn, time, date, size}, short 0. */
    public void sendMixes() {
        String dir = titlePath() + "/auto";
        List<Fs.Node> l = new ArrayList<>();
        for (Fs.Node n : fs.list(dir)) if (n.name.endsWith(".aut")) l.add(n);
        sendList(63, o -> o.writeString(dir), l, (o, n, i) -> {
            String num = n.name.substring(0, n.name.length() - 4);
            o.writeShort(i).writeString(n.info.isEmpty() ? num : n.info)
                    .writeInt(num.matches("\\d+") ? Integer.parseInt(num) : 0).writeInt(0)
                    .writeString(time(n)).writeString(date(n)).writeInt(n.size());
        }, o -> o.writeShort(0));
    }

    /** The .trs files of the current title, in list order. */
    public List<Fs.Node> trFiles() {
        List<Fs.Node> l = new ArrayList<>();
        for (Fs.Node n : fs.list(titlePath() + "/tr")) if (n.name.endsWith(".trs")) l.add(n);
        return l;
    }

    /** 65: dir, then {short idx, name.trs, info, bool isDir, time, date, size[, bool selected]}, short 0. */
    public void sendTRList() {
        List<Fs.Node> l = trFiles();
        sendList(65, o -> o.writeString(titlePath() + "/tr"), l, (o, n, i) -> {
            o.writeShort(i).writeString(n.name).writeString(n.info).writeBoolean(false)
                    .writeString(time(n)).writeString(date(n)).writeInt(n.size());
            if (trSelectedFlag) o.writeBoolean(i - 1 == trSelected);
        }, o -> o.writeShort(0));
    }

    /** 21 / 29 / 32: {byte chan, name[, image]}, byte 0 for channels first..last (0, 0 = all). */
    public void sendChanNames(int code, int first, int last, boolean images) {
        sendList(code, o -> {}, range(first, last), (o, c, i) -> {
            o.writeByte(c).writeString(chanNames[c]);
            if (images) o.writeString(chanImages[c]);
        }, o -> o.writeByte(0));
    }

    private List<Integer> range(int first, int last) {
        if (first == 0 && last == 0) last = chanNames.length - 1;
        List<Integer> l = new ArrayList<>();
        for (int c = Math.max(1, first); c <= Math.min(last, chanNames.length - 1); c++) l.add(c);
        return l;
    }

    protected static String time(Fs.Node n) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(n.time));
    }

    protected static String date(Fs.Node n) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(n.time));
    }

    /** Notes a write under path: the current project is no longer archived. */
    protected void touched(String path) {
        if ((path + "/").startsWith("/projects/" + project + "/")) archiveDone = false;
    }

    /**
     * After a change at path, pushes what the remote shows of it: 61 for each listed directory
     * holding or being path, 63 / 65 when the current title's mixes or TR setups changed, 11 when
     * the current project or title changed, and 72.
     */
    public void changed(String path) {
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        touched(path);
        for (String dir : new String[] {Fs.parent(path), path}) {
            Integer mode = listed.get(dir);
            if (mode != null) sendDirList(dir, mode);
        }
        String t = titlePath();
        if (mixesAsked && (path + "/").startsWith(t + "/auto/") || mixesAsked && t.startsWith(path)) sendMixes();
        if (trAsked && (path + "/").startsWith(t + "/tr/") || trAsked && t.startsWith(path)) sendTRList();
        if (path.equals(t) || path.equals("/projects/" + project) || t.startsWith(path + "/")) sendProjectDetails();
        sendDiskInfo();
    }

    // =====================================================================================
    // Running

    void dispatch(In in) {
        Handler h = handlers.get(in.code);
        System.out.println(product + " " + serial + ": rx " + in.code + " from " + in.from.getHostAddress()
                + (h == null ? " (no handler)" : ""));
        if (h == null) return;
        synchronized (this) {
            remote = in.from;
            remoteSerial = in.remoteSerial;
            try {
                h.handle(in);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /** Sends a heartbeat, under the desk's lock like the handlers. Products may override to push more. */
    protected synchronized void tick() {
        sendHeartbeat();
    }

    /** The class named for product (a program key or product name) in {@link #PRODUCTS}, or null. */
    public static String[] lookup(String product) {
        for (String[] p : PRODUCTS)
            if (p[0].equalsIgnoreCase(product) || p[1].equalsIgnoreCase(product)) return p;
        return null;
    }

    /**
     * A device for product: its class from {@link #PRODUCTS} (constructor taking the serial) when
     * that class exists, else a plain Desk with the shared requests only.
     */
    public static Desk create(String product, int serial) throws Exception {
        String[] p = lookup(product);
        if (p == null) throw new IllegalArgumentException("unknown product " + product);
        try {
            Class<?> c = Class.forName(Desk.class.getPackageName() + "." + p[2]);
            return (Desk) c.getConstructor(int.class).newInstance(serial);
        } catch (ClassNotFoundException e) {
            return new Desk(p[1], serial);
        }
    }

    /**
     * Serves the devices on one socket (all on the same port): 5 goes to each, any other request to
     * the device whose serial is in the header. Heartbeats go out every {@link #HEARTBEAT_MS}.
     */
    public static void serve(List<Desk> desks) throws IOException {
        DatagramSocket s = new DatagramSocket(desks.get(0).port);
        s.setBroadcast(true);
        for (Desk d : desks) d.socket = s;
        Thread hb = new Thread(() -> {
            while (true) {
                for (Desk d : desks) d.tick();
                try {
                    Thread.sleep(HEARTBEAT_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "heartbeat");
        hb.setDaemon(true);
        hb.start();
        System.out.println("stand-in " + desks.get(0).product + " listening on UDP " + desks.get(0).port);
        byte[] buf = new byte[MAX_PACKET];
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        while (true) {
            p.setLength(buf.length);
            s.receive(p);
            if (p.getLength() < 16) continue;
            In in = new In(buf, p.getLength(), p.getAddress());
            if (((buf[4] & 0xff) << 24 | (buf[5] & 0xff) << 16 | (buf[6] & 0xff) << 8 | (buf[7] & 0xff)) != 1) continue;
            for (Desk d : desks)
                if (in.code == 5 || in.deskSerial == d.serial) d.dispatch(new In(buf, p.getLength(), p.getAddress()));
        }
    }

    /** java stubs.devices.Desk PRODUCT [units [first serial]] */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Desk PRODUCT [units [serial]]   PRODUCT: aws900 aws924948 duality matrix nucleus xpatch");
            System.exit(2);
        }
        int units = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        int serial = args.length > 2 ? Integer.parseInt(args[2]) : 0x2A01;
        List<Desk> desks = new ArrayList<>();
        for (int i = 0; i < units; i++) desks.add(create(args[0], serial + i));
        serve(desks);
    }
}
