package stubs.devices;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in device, not the real hardware: the Nucleus desk's DAW requests on top of the shared
 * ones in Desk. Three DAW layers each run a protocol (1 HUI, 2 MCU, 3 CC) and may hold a profile;
 * profiles are files under /profiles (so backup 100 and restore 130 work on them) holding the
 * protocol, flags, four key maps (keymap0 transport, 15 keys a row; keymap1-3 soft keys, 8 a
 * row, with menu sub keys) and CC scribble strip names. A key map is edited in a per-layer copy
 * until saved (680/920) or dropped (610 "NONE"). A layer's protocol follows its profile only
 * after a restart (760), during which the desk sends no heartbeat.
 */
public class NucleusDesk extends Desk {

    static final int BLANK = 0, MIDI = 1, USB = 2, MENU = 3;
    static final String DIR = "/profiles";

    /** Layers 1..3: profile name ("" none), protocol running since the last restart, auto mode, jog wheel. */
    final String[] layerProfile = {"", "Nucleus MCU", "Pro Tools HUI", "Generic CC"};
    final int[] layerProto = {0, 2, 1, 3};
    final int[] autoMode = {0, 1, 1, 1}, wheel = {0, 5, 5, 5};
    /** Key map in edit per layer ("keymap0".."keymap3" or null), its working copy and unsaved flag. */
    final String[] editMap = new String[4];
    final Properties[] work = new Properties[4];
    final boolean[] unsaved = new boolean[4];
    /** Layer of the last 610: 640, 660 and 670 carry no layer. */
    int editLayer = 1;
    int transportMaster = 0;
    boolean dhcp = false;
    int ip = 0xC0A8010A, mask = 0xFFFFFF00, gw = 0xC0A80101;
    /** No heartbeat before this time: the desk is restarting. */
    long restartUntil;

    public NucleusDesk(int serial) {
        super("Nucleus", serial);
        fs.dir(DIR, "");
        store("Pro Tools HUI", factory(1, true));
        store("Nucleus MCU", factory(2, true));
        store("Generic CC", factory(3, true));
        store("My Logic", factory(2, false));

        on(610, in -> {
            int l = layer(in.getByte());
            String map = in.getString();
            editLayer = l;
            editMap[l] = map.startsWith("keymap") && !layerProfile[l].isEmpty() ? map : null;
            work[l] = editMap[l] == null ? null : load(layerProfile[l]);
            unsaved[l] = false;
            reply(611).writeString("ok").send();
            reply(601).writeString(editMap[l] == null ? "NONE" : map).writeByte(l).send();
        });
        on(620, in -> sendKeys(in.getUByte(), in.getByte(), in.getByte()));
        on(640, in -> reply(641).writeByte(rowLength(editLayer)).writeBoolean(unsaved[editLayer]).send());
        on(650, in -> {
            int l = layer(in.getByte()), k = in.getByte(), top = in.getByte();
            String cut = in.getString();
            edit(651, l, key(l, top, k), USB, abbrev(cut), cut);
        });
        on(660, in -> {
            int k = in.getByte(), top = in.getByte();
            rename(661, editLayer, key(editLayer, top, k), in.getString());
        });
        on(670, in -> {
            int k = in.getByte(), top = in.getByte();
            edit(671, editLayer, key(editLayer, top, k), BLANK, "");
        });
        on(680, in -> {
            int l = editLayer;
            Properties p = load(layerProfile[l]);
            String err = work[l] == null ? "No key set in edit" : p.getProperty("readonly").equals("1") ? "Profile is read only" : null;
            if (err == null) {
                store(layerProfile[l], work[l]);
                unsaved[l] = false;
            }
            reply(681).writeString(err == null ? "ok" : err).send();
        });
        on(690, in -> {
            List<String[]> f = functions(layerProto[layer(in.getByte())]);
            if (f.isEmpty()) reply(691).writeByte(0).send();
            for (int off = 0; off < f.size(); off += 40) {
                Out o = reply(691).writeByte(Math.min(40, f.size() - off)).writeByte(off);
                for (int i = off; i < Math.min(off + 40, f.size()); i++) o.writeString(f.get(i)[0]).writeString(f.get(i)[1]);
                o.send();
            }
        });
        on(700, in -> {
            int l = layer(in.getByte()), top = in.getByte(), k = in.getByte(), fn = in.getUByte();
            midi(701, l, key(l, top, k), fn);
        });
        on(710, in -> {
            int l = layer(in.getByte()), k = in.getByte();
            String key = key(l, 1, k);
            if (edit(711, l, key, MENU, "Menu"))
                for (int s = 1; s <= 8; s++) work[l].setProperty(sub(key, s), BLANK + "\t");
        });
        on(720, in -> {
            int l = layer(in.getByte()), k = in.getByte(), s = in.getByte();
            rename(721, l, sub(key(l, 1, k), s), in.getString());
        });
        on(730, in -> {
            int l = layer(in.getByte()), k = in.getByte(), s = in.getByte();
            midi(731, l, sub(key(l, 1, k), s), in.getUByte());
        });
        on(740, in -> {
            int l = layer(in.getByte()), k = in.getByte(), s = in.getByte();
            String cut = in.getString();
            edit(741, l, sub(key(l, 1, k), s), USB, abbrev(cut), cut);
        });
        on(750, in -> {
            int l = layer(in.getByte()), k = in.getByte(), s = in.getByte();
            edit(751, l, sub(key(l, 1, k), s), BLANK, "");
        });
        on(760, in -> {
            for (int l = 1; l <= 3; l++) {
                layerProto[l] = layerProfile[l].isEmpty() ? 0 : protocol(layerProfile[l]);
                editMap[l] = null;
                work[l] = null;
                unsaved[l] = false;
            }
            restartUntil = System.currentTimeMillis() + 14000;
            System.out.println("restarting: layer protocols " + layerProto[1] + " " + layerProto[2] + " " + layerProto[3]);
        });
        on(770, in -> {
            int l = layer(in.getByte()), k = in.getByte(), top = in.getByte(), state = in.getByte();
            if (work[l] != null) work[l].setProperty("f" + key(l, top, k), "" + state);
            reply(771).writeString(work[l] == null ? "No key set in edit" : "ok").send();
        });
        on(800, in -> {
            int l = layer(in.getByte());
            reply(801).writeByte(l).writeString(layerProfile[l]).send();
        });
        on(810, in -> {
            String src = in.getString(), dst = in.getString();
            Properties p = load(src);
            String err = p == null ? "No such profile" : readOnly(dst) ? "Cannot overwrite a read only profile" : null;
            if (err == null) {
                p.setProperty("readonly", "0");
                store(dst, p);
            }
            reply(811).writeString(err == null ? "ok" : err).send();
        });
        on(820, in -> {
            int l = layer(in.getByte());
            String name = in.getString();
            boolean ok = load(name) != null;
            if (ok) assign(l, name);
            reply(821).writeString(ok ? "ok" : "No such profile").send();
        });
        on(830, in -> {
            assign(layer(in.getByte()), "");
            reply(831).writeString("ok").send();
        });
        on(840, in -> sendProfiles());
        on(850, in -> {
            String from = in.getString(), to = in.getString();
            String err = load(from) == null ? "No such profile" : readOnly(from) ? "Profile is read only"
                    : to.isEmpty() || to.contains("/") || load(to) != null ? "Invalid or existing name" : null;
            if (err == null) {
                fs.move(DIR + "/" + from, DIR + "/" + to);
                for (int l = 1; l <= 3; l++) if (layerProfile[l].equals(from)) layerProfile[l] = to;
            }
            reply(851).writeString(err == null ? "ok" : err).send();
        });
        on(860, in -> {
            String name = in.getString();
            String err = load(name) == null ? "No such profile" : readOnly(name) ? "Profile is read only"
                    : inUse(name) ? "Profile is in use" : null;
            if (err == null) fs.delete(DIR + "/" + name);
            reply(861).writeString(err == null ? "ok" : err).send();
        });
        on(870, in -> reply(871).writeByte(transportMaster).send());
        on(880, in -> {
            int v = in.getByte();
            boolean ok = v >= 0 && v <= 3;
            if (ok) transportMaster = v;
            reply(881).writeString(ok ? "ok" : "Invalid transport master").send();
        });
        on(910, in -> {
            int l = layer(in.getByte());
            reply(911).writeByte(l).writeByte(layerProto[l]).send();
        });
        on(920, in -> {
            int l = layer(in.getByte());
            String name = in.getString();
            Properties p = work[l] != null ? work[l] : load(layerProfile[l]);
            String err = p == null ? "No profile on this layer" : name.isEmpty() || name.contains("/") ? "Invalid name"
                    : readOnly(name) ? "Cannot overwrite a read only profile" : null;
            if (err == null) {
                p = copy(p);
                p.setProperty("readonly", "0");
                store(name, p);
                layerProfile[l] = name;
                if (work[l] != null) work[l] = load(name);
                unsaved[l] = false;
            }
            reply(921).writeString(err == null ? "ok" : err).send();
        });
        on(940, in -> reply(941).writeString(DIR + "/" + in.getString()).send());
        on(950, in -> {
            int l = layer(in.getByte()), type = in.getByte();
            Properties p = load(layerProfile[l]);
            Out o = reply(951).writeByte(16);
            for (int i = 1; i <= 16; i++) o.writeString(p == null ? "" : p.getProperty("cc" + type + "." + i, "CC " + (ccOffset(type) + i - 1)));
            o.send();
        });
        on(960, in -> {
            int l = layer(in.getByte()), type = in.getByte(), n = in.getUByte();
            Properties p = load(layerProfile[l]);
            if (p != null) {
                for (int i = 1; i <= n; i++) p.setProperty("cc" + type + "." + i, in.getString());
                store(layerProfile[l], p);
            }
            reply(961).writeString(p != null ? "ok" : "No profile on this layer").send();
        });
        setting(1000, "flip", 0);
        setting(1020, "hs", 1);
        on(1040, in -> {
            int l = layer(in.getByte());
            reply(1041).writeByte(l).writeByte(autoMode[l]).send();
        });
        on(1050, in -> {
            autoMode[layer(in.getByte())] = in.getByte();
            reply(1051).writeString("ok").send();
        });
        on(1060, in -> {
            int l = layer(in.getByte());
            reply(1061).writeByte(l).writeByte(wheel[l]).send();
        });
        on(1070, in -> {
            wheel[layer(in.getByte())] = in.getByte();
            reply(1071).writeString("ok").send();
        });
        on(5120, in -> sendNet());
        on(5110, in -> {
            ip = in.getInt();
            mask = in.getInt();
            gw = in.getInt();
            sendNet();
        });
        on(5100, in -> {
            dhcp = in.getBoolean();
            sendNet();
        });
        on(5122, in -> reply(5123).writeInt(1).send());
    }

    @Override
    protected String restoreDir(boolean profile) {
        return profile ? DIR : super.restoreDir(false);
    }

    /** A restored profile joins the list at once; the layer's profile follows, as the list resets the remote's choice. */
    @Override
    public void changed(String path) {
        super.changed(path);
        if (path.startsWith(DIR)) {
            sendProfiles();
            reply(801).writeByte(editLayer).writeString(layerProfile[editLayer]).send();
        }
    }

    @Override
    protected synchronized void tick() {
        if (System.currentTimeMillis() >= restartUntil) super.tick();
    }

    // ---- profiles

    /** A factory profile for protocol: every key map filled from the protocol's functions. */
    Properties factory(int proto, boolean readOnly) {
        Properties p = new Properties();
        p.setProperty("protocol", "" + proto);
        p.setProperty("readonly", readOnly ? "1" : "0");
        p.setProperty("flip", "0");
        p.setProperty("hs", "1");
        List<String[]> f = functions(proto);
        int n = 0;
        for (int row = 1; row >= 0; row--)
            for (int k = 1; k <= 15; k++) if (row == 1 || k <= 9) put(p, "k0." + row + "." + k, f.get(n++ % f.size()));
        p.setProperty("k0.0.15", USB + "\tKVM\tctrl alt K");
        for (int row = 1; row >= 0; row--)
            for (int k = 1; k <= 8; k++) put(p, "k1." + row + "." + k, f.get(n++ % f.size()));
        p.setProperty("k1.1.1", MENU + "\tMenu");
        for (int s = 1; s <= 8; s++) put(p, "k1.1.1." + s, f.get(n++ % f.size()));
        for (int m = 2; m <= 3; m++) {
            for (int row = 1; row >= 0; row--)
                for (int k = 1; k <= 8; k++) p.setProperty("k" + m + "." + row + "." + k, BLANK + "\t");
            p.setProperty("k" + m + ".1.1", USB + "\tSave\tctrl S");
        }
        return p;
    }

    private static void put(Properties p, String key, String[] fn) {
        p.setProperty(key, MIDI + "\t" + fn[1] + "\t" + fn[0]);
    }

    Properties load(String name) {
        return name.isEmpty() ? null : fs.properties(DIR + "/" + name);
    }

    void store(String name, Properties p) {
        fs.write(DIR + "/" + name, p, "Nucleus profile " + name, name);
    }

    static Properties copy(Properties p) {
        Properties c = new Properties();
        c.putAll(p);
        return c;
    }

    int protocol(String name) {
        Properties p = load(name);
        return p == null ? 0 : Integer.parseInt(p.getProperty("protocol", "0"));
    }

    boolean readOnly(String name) {
        Properties p = load(name);
        return p != null && p.getProperty("readonly", "0").equals("1");
    }

    boolean inUse(String name) {
        for (int l = 1; l <= 3; l++) if (layerProfile[l].equals(name)) return true;
        return false;
    }

    void assign(int l, String name) {
        layerProfile[l] = name;
        editMap[l] = null;
        work[l] = null;
        unsaved[l] = false;
    }

    void sendProfiles() {
        List<String> names = new ArrayList<>();
        for (Fs.Node n : fs.list(DIR)) if (!n.dir) names.add(n.name);
        Out o = reply(841).writeInt(names.size());
        for (String s : names) o.writeString(s).writeByte(protocol(s)).writeBoolean(readOnly(s)).writeBoolean(inUse(s));
        o.send();
    }

    /** Flip (1000/1010) and handshake (1020/1030): kept in the layer's profile. */
    private void setting(int code, String name, int none) {
        on(code, in -> {
            int l = layer(in.getByte());
            Properties p = load(layerProfile[l]);
            reply(code + 1).writeByte(l).writeByte(p == null ? none : Integer.parseInt(p.getProperty(name, "" + none))).send();
        });
        on(code + 10, in -> {
            int l = layer(in.getByte()), v = in.getByte();
            Properties p = load(layerProfile[l]);
            if (p != null) {
                p.setProperty(name, "" + v);
                store(layerProfile[l], p);
            }
            reply(code + 11).writeString(p != null ? "ok" : "No profile on this layer").send();
        });
    }

    // ---- key maps

    static int layer(int l) {
        return l >= 1 && l <= 3 ? l : 1;
    }

    int rowLength(int l) {
        return editMap[l] == null ? 0 : editMap[l].equals("keymap0") ? 15 : 8;
    }

    /** Property key of key k on a row (1 top) of the layer's key map in edit. */
    String key(int l, int top, int k) {
        return "k" + (editMap[l] == null ? "" : editMap[l].substring(6)) + "." + (top == 1 ? 1 : 0) + "." + k;
    }

    static String sub(String key, int s) {
        return key + "." + s;
    }

    /** Sets a key (or sub key) of the layer's working copy; a key that stops being a menu loses its sub keys. */
    boolean edit(int ackCode, int l, String key, int type, String cap, String... data) {
        boolean ok = work[l] != null;
        if (ok) {
            work[l].setProperty(key, type + "\t" + cap + (data.length > 0 ? "\t" + String.join("\t", data) : ""));
            if (type != MENU) for (int s = 1; s <= 8; s++) work[l].remove(sub(key, s));
            unsaved[l] = true;
        }
        reply(ackCode).writeString(ok ? "ok" : "No key set in edit").send();
        return ok;
    }

    void rename(int ackCode, int l, String key, String cap) {
        String[] v = work[l] == null ? null : work[l].getProperty(key, BLANK + "\t").split("\t", -1);
        if (v != null) {
            v[1] = cap;
            work[l].setProperty(key, String.join("\t", v));
            unsaved[l] = true;
        }
        reply(ackCode).writeString(v != null ? "ok" : "No key set in edit").send();
    }

    void midi(int ackCode, int l, String key, int fn) {
        List<String[]> f = functions(layerProto[l]);
        if (fn < 1 || fn > f.size()) reply(ackCode).writeString("No such function").send();
        else edit(ackCode, l, key, MIDI, f.get(fn - 1)[1], f.get(fn - 1)[0]);
    }

    /**
     * 621: the keys of a row (key 255 = all), or with showSubs the sub keys of top-row menu key k
     * (each record's second byte is then the sub index).
     */
    void sendKeys(int k, int top, int showSubs) {
        int l = editLayer;
        Out o = reply(621).writeByte(work[l] == null ? 0 : 1);
        if (work[l] == null) {
            o.send();
            return;
        }
        o.writeByte(showSubs);
        if (showSubs == 1) {
            for (int s = 1; s <= 8; s++) {
                String v = work[l].getProperty(sub(key(l, 1, k), s));
                if (v != null) record(o.writeByte(k).writeByte(s), v, false);
            }
        } else {
            for (int i = 1; i <= rowLength(l); i++) {
                String v = work[l].getProperty(key(l, top, i));
                if ((k == 255 || k == i) && v != null) record(o.writeByte(i).writeByte(top), v, true);
            }
        }
        o.writeByte(0).send();
    }

    private static void record(Out o, String value, boolean blankData) {
        String[] v = value.split("\t", -1);
        int type = Integer.parseInt(v[0]);
        o.writeByte(type).writeString(v[1]);
        if (type == MIDI) {
            o.writeByte(v.length - 2);
            for (int i = 2; i < v.length; i++) o.writeString(v[i]);
        } else if (type != BLANK || blankData) {
            o.writeString(v.length > 2 ? v[2] : "");
        }
    }

    /** Keycap for a USB shortcut ("shift ctrl P"): its key, at most 6 characters. */
    static String abbrev(String cut) {
        String s = cut.substring(cut.lastIndexOf(' ') + 1);
        return s.length() > 6 ? s.substring(0, 6) : s;
    }

    static int ccOffset(int type) {
        return type == 5 ? 16 : type == 8 ? 64 : type == 4 ? 80 : 0;
    }

    /** DAW functions (name, keycap) a key can send under a protocol. */
    static List<String[]> functions(int proto) {
        List<String[]> f = new ArrayList<>();
        if (proto == 3) {
            for (int i = 1; i <= 48; i++) f.add(new String[] {"CC Switch " + i, "CC" + i});
            return f;
        }
        String[] names = proto == 1
                ? new String[] {"Save", "Undo", "Edit Mode", "Edit Tool", "Cut", "Copy", "Paste", "Delete", "Mix Window",
                    "Edit Window", "Transport Window", "Memory Locations", "Status", "Audition", "Pre Roll", "Post Roll",
                    "Loop Play", "Quick Punch", "Nudge", "Online", "Shift", "Option", "Control", "Alt"}
                : proto == 2
                ? new String[] {"Save", "Undo", "Cancel", "Enter", "Marker", "Nudge", "Cycle", "Drop", "Replace", "Click",
                    "Solo", "Zoom", "Scrub", "Read", "Write", "Trim", "Touch", "Latch", "Group", "Global View",
                    "MIDI Tracks", "Inputs", "Audio Tracks", "Instruments"}
                : new String[0];
        for (String n : names) f.add(new String[] {n, n.length() > 6 ? n.substring(0, 6) : n});
        return f;
    }

    void sendNet() {
        reply(5121).writeBoolean(dhcp).writeInt(ip).writeInt(mask).writeInt(gw).send();
    }
}
