package stubs.devices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in device part: the in-memory file system of a stand-in desk. Paths are absolute and
 * '/'-separated ("/projects/P/T/details.txt"). Each node has a name, an info text (the display
 * name or details block that request 70 sets) and a modification time; files hold bytes.
 */
public class Fs {

    /** One file or directory. */
    public static class Node {
        public final boolean dir;
        public String name;
        public String info = "";
        public long time = System.currentTimeMillis();
        public byte[] data = new byte[0];
        public final Map<String, Node> children = new TreeMap<>();

        Node(String name, boolean dir) {
            this.name = name;
            this.dir = dir;
        }

        /** Size in bytes: the file length, or the sum over a directory's subtree. */
        public int size() {
            if (!dir) return data.length;
            int s = 0;
            for (Node c : children.values()) s += c.size();
            return s;
        }

        Node copy(String newName) {
            Node n = new Node(newName, dir);
            n.info = info;
            n.data = data.clone();
            for (Node c : children.values()) n.children.put(c.name, c.copy(c.name));
            return n;
        }
    }

    /** Extra-field id under which a node's info text travels inside backup zips. */
    private static final int INFO_TAG = 0x4944;

    public final Node root = new Node("", true);

    public static String parent(String path) {
        int i = path.lastIndexOf('/');
        return i <= 0 ? "/" : path.substring(0, i);
    }

    public static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The node at path, or null. */
    public Node get(String path) {
        Node n = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (n == null || !n.dir) return null;
            n = n.children.get(part);
        }
        return n;
    }

    /** The directory at path, made with its parents where missing. */
    public Node mkdirs(String path) {
        Node n = root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            Node c = n.children.get(part);
            if (c == null) n.children.put(part, c = new Node(part, true));
            n = c;
        }
        return n;
    }

    /** Sets the info text of the directory at path, made where missing. */
    public Node dir(String path, String info) {
        Node n = mkdirs(path);
        n.info = info;
        return n;
    }

    /** Writes a whole file, making its parents; returns the node. */
    public Node write(String path, byte[] data, String info) {
        Node p = mkdirs(parent(path));
        Node f = p.children.get(name(path));
        if (f == null || f.dir) p.children.put(name(path), f = new Node(name(path), false));
        f.data = data;
        f.info = info;
        f.time = System.currentTimeMillis();
        return f;
    }

    public Node write(String path, String text, String info) {
        return write(path, text.getBytes(StandardCharsets.UTF_8), info);
    }

    /** Writes len bytes at pos; pos 0 truncates the file first. */
    public void writeBlock(String path, int pos, byte[] buf, int off, int len) {
        Node f = get(path);
        if (f == null || f.dir || pos == 0) f = write(path, new byte[0], f == null || f.dir ? "" : f.info);
        byte[] d = f.data;
        if (d.length < pos + len) {
            byte[] nd = new byte[pos + len];
            System.arraycopy(d, 0, nd, 0, d.length);
            d = nd;
        }
        System.arraycopy(buf, off, d, pos, len);
        f.data = d;
        f.time = System.currentTimeMillis();
    }

    /** Up to len bytes of the file from pos; empty at or past its end or when there is no file. */
    public byte[] read(String path, int pos, int len) {
        Node f = get(path);
        if (f == null || f.dir || pos >= f.data.length || pos < 0) return new byte[0];
        int n = Math.min(len, f.data.length - pos);
        byte[] out = new byte[n];
        System.arraycopy(f.data, pos, out, 0, n);
        return out;
    }

    public boolean delete(String path) {
        Node p = get(parent(path));
        return p != null && p.dir && p.children.remove(name(path)) != null;
    }

    /** Moves src to the full path dst (replacing what is there); false if src is missing. */
    public boolean move(String src, String dst) {
        Node n = get(src);
        if (n == null || dst.startsWith(src + "/")) return false;
        delete(src);
        n.name = name(dst);
        n.time = System.currentTimeMillis();
        mkdirs(parent(dst)).children.put(n.name, n);
        return true;
    }

    /** Copies src to the full path dst; false if src is missing or dst lies inside it. */
    public boolean copy(String src, String dst) {
        Node n = get(src);
        if (n == null || dst.startsWith(src + "/")) return false;
        mkdirs(parent(dst)).children.put(name(dst), n.copy(name(dst)));
        return true;
    }

    /** The file at path read as properties, or null when it is missing, a folder or unreadable. */
    public Properties properties(String path) {
        Node n = get(path);
        if (n == null || n.dir) return null;
        Properties p = new Properties();
        try {
            p.load(new ByteArrayInputStream(n.data));
        } catch (IOException e) {
            return null;
        }
        return p;
    }

    /** Writes p to the file at path (Properties' own ISO 8859-1 form, as properties() reads it). */
    public Node write(String path, Properties p, String comment, String info) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            p.store(b, comment);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return write(path, b.toByteArray(), info);
    }

    /**
     * A name not yet used in dir, made from base: a numbered file ("3.trs") takes the next free
     * number ("1.trs", "2.trs", ...), as the lists of mixes and setups show only numbered files;
     * anything else becomes "T", "T copy", "T copy 2", ...
     */
    public String freeName(String dir, String base) {
        Node d = mkdirs(dir);
        String n = base;
        int dot = base.lastIndexOf('.');
        boolean numbered = dot > 0 && base.substring(0, dot).matches("\\d+");
        for (int i = 1; d.children.containsKey(n); i++)
            n = numbered ? i + base.substring(dot) : base + " copy" + (i > 1 ? " " + i : "");
        return n;
    }

    /** Children of the directory at path, in name order; empty when it is missing. */
    public List<Node> list(String path) {
        Node d = get(path);
        return d == null || !d.dir ? new ArrayList<>() : new ArrayList<>(d.children.values());
    }

    /** Total bytes of all files. */
    public int used() {
        return root.size();
    }

    /** Zips the node at path; entry names start with its own name. */
    public byte[] zip(String path) throws IOException {
        Node n = get(path);
        if (n == null) throw new IOException("no such file: " + path);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zip(zos, n, n.name);
        }
        return bos.toByteArray();
    }

    private void zip(ZipOutputStream zos, Node n, String entry) throws IOException {
        ZipEntry e = new ZipEntry(n.dir ? entry + "/" : entry);
        byte[] info = n.info.getBytes(StandardCharsets.UTF_8);
        byte[] extra = new byte[4 + info.length];
        extra[0] = (byte) INFO_TAG;
        extra[1] = (byte) (INFO_TAG >> 8);
        extra[2] = (byte) info.length;
        extra[3] = (byte) (info.length >> 8);
        System.arraycopy(info, 0, extra, 4, info.length);
        e.setExtra(extra);
        e.setTime(n.time);
        zos.putNextEntry(e);
        if (!n.dir) zos.write(n.data);
        zos.closeEntry();
        for (Node c : n.children.values()) zip(zos, c, entry + "/" + c.name);
    }

    /** Unpacks a zip made by {@link #zip} (or any zip) into the directory destDir. */
    public void unzip(byte[] zip, String destDir) throws IOException {
        int entries = 0;
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = zis.getNextEntry()) != null; entries++) {
                String name = e.getName().replace('\\', '/');
                if (name.contains("..")) throw new IOException("bad entry " + name);
                String path = destDir + "/" + (name.endsWith("/") ? name.substring(0, name.length() - 1) : name);
                Node n = name.endsWith("/") ? mkdirs(path) : write(path, zis.readAllBytes(), "");
                byte[] x = e.getExtra();
                for (int i = 0; x != null && i + 4 <= x.length; ) {
                    int tag = (x[i] & 0xff) | (x[i + 1] & 0xff) << 8, len = (x[i + 2] & 0xff) | (x[i + 3] & 0xff) << 8;
                    if (tag == INFO_TAG) n.info = new String(x, i + 4, Math.min(len, x.length - i - 4), StandardCharsets.UTF_8);
                    i += 4 + len;
                }
            }
        }
        if (entries == 0) throw new IOException("empty or not a zip");
    }
}
