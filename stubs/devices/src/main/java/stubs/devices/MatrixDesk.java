package stubs.devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in device, not the real hardware: a Matrix desk for matrix.MatrixRemote. On top of the
 * shared requests of {@link Desk} it serves titles (212, 220, 266), total recall (300-370), the
 * lower scribble strip and channel name presets (10730-10810), the insert matrix (10400-10680),
 * DAW layers, soft keys and profiles (610-1090) and the CC scribble strips (950/960), all computed
 * from the state below, and pushes what the remote shows after each change. Profiles are files
 * {@code /profiles/<name>/profile.txt} (properties) so that backup and restore move them.
 */
public class MatrixDesk extends Desk {

    static final int CHANS = 16, DEVICES = 16, SLOTS = 6;
    static final String[] FUNCS = {"Play", "PLAY", "Stop", "STOP", "Record", "REC", "Rewind", "REW",
        "Fast Forward", "FFWD", "Loop", "LOOP", "Undo", "UNDO", "Save", "SAVE", "Cut", "CUT", "Copy", "COPY",
        "Paste", "PASTE", "Mute", "MUTE", "Solo", "SOLO", "Marker", "MARK", "Nudge", "NUDGE", "Zoom", "ZOOM",
        "Bank Left", "BANK<", "Bank Right", "BANK>", "Edit Window", "EDIT", "Mix Window", "MIX"};

    // total recall
    boolean trOn = true;
    final int[] live = new int[CHANS + 1];
    // lower scribble strip and channel name presets
    int show1732, flipStrip;
    final Map<String, String[]> namePresets = new LinkedHashMap<>();
    // insert matrix
    final String[] devName = new String[DEVICES + 1];
    final int[] devChan = new int[DEVICES + 1], devPartner = new int[DEVICES + 1];
    final String[] chanChain = new String[CHANS + 1];
    final List<List<Integer>> chanIns = new ArrayList<>();
    final Map<String, List<Integer>> chains = new LinkedHashMap<>();
    final Map<String, String[]> matrixPresets = new LinkedHashMap<>();
    // DAW layers 1-4, soft keys edit session
    final String[] layerProfile = new String[5];
    final int[] layerProtocol = new int[5];
    int transportMaster = 1, editLayer = 1;
    String editMap = "NONE";
    Properties edit = new Properties();
    boolean unsaved;

    public MatrixDesk(int serial) {
        super("Matrix", serial);
        for (int c = 1; c <= CHANS; c++) {
            live[c] = c - 20;
            chanChain[c] = "";
        }
        for (int c = 0; c <= CHANS; c++) chanIns.add(new ArrayList<>());
        String[] kinds = {"Comp", "EQ", "Gate", "Reverb", "Delay", "Chorus", "De-ess", "Limiter"};
        for (int d = 1; d <= DEVICES; d++) devName[d] = kinds[(d - 1) % 8] + " " + d;
        devPartner[7] = 8;
        devPartner[8] = 7;
        chains.put("Vocal", new ArrayList<>(Arrays.asList(1, 2)));
        chains.put("Drums", new ArrayList<>(Arrays.asList(3, 9)));
        namePresets.put("Band", new String[] {"", "Kick", "Snare", "Hat", "Bass", "Gtr L", "Gtr R", "Keys", "Vox"});
        matrixPresets.put("Empty", encodeMatrix());
        fs.dir("/profiles", "");
        seedProfile("HUI Default", 1, true);
        seedProfile("MCU Default", 2, true);
        seedProfile("CC Default", 3, true);
        seedProfile("My HUI", 1, false);
        seedProfile("My MCU", 2, false);
        String[] start = {null, "My HUI", "My MCU", "CC Default", ""};
        for (int l = 1; l <= 4; l++) {
            layerProfile[l] = start[l];
            layerProtocol[l] = start[l].isEmpty() ? 0 : num(profile(start[l]), "protocol");
        }
        installProjects();
        installChannels();
        installMatrix();
        installDaw();
    }

    // ================================================================ projects and total recall

    private void installProjects() {
        on(212, in -> reply(213).writeString(newTitle(in, false)).send());
        on(266, in -> reply(267).writeString(newTitle(in, true)).send());
        on(220, in -> {
            String p = in.getString(), t = in.getString();
            boolean ok = fs.get("/projects/" + p + "/" + t) != null;
            if (ok) {
                project = p;
                title = t;
                trSelected = -1;
            }
            reply(221).writeString(ok ? "OK" : "Title not found").send();
            if (ok) changed(titlePath());
        });
        on(300, in -> reply(301).writeBoolean(trOn = in.getBoolean()).send());
        on(302, in -> reply(303).writeBoolean(trOn).send());
        on(310, in -> {
            String dir = titlePath() + "/tr";
            int n = 1;
            while (fs.get(dir + "/" + n + ".trs") != null) n++;
            int[] v = live.clone();
            fs.write(dir + "/" + n + ".trs", trText(v), "Snapshot " + n);
            trSelected = trFiles().indexOf(fs.get(dir + "/" + n + ".trs"));
            changed(dir);
        });
        on(340, in -> trEdit(in.getInt(), in.getInt(), false));
        on(350, in -> trEdit(in.getInt(), in.getInt(), true));
        on(360, in -> trRecall(1, CHANS));
        on(370, in -> {
            int c = in.getInt();
            trRecall(c, c);
        });
    }

    /** 212 / 266: a new title (in a new project for 266) with its channel names and insert matrix. */
    private String newTitle(In in, boolean newProject) {
        String p = in.getString(), t = in.getString();
        int chanFlag = in.getByte();
        String chanPreset = in.getString();
        int matrixFlag = in.getByte();
        String matrixPreset = in.getString();
        String pp = "/projects/" + p, tp = pp + "/" + t;
        if (p.isEmpty() || t.isEmpty() || p.contains("/") || t.contains("/")) return "Invalid name";
        if (newProject && fs.get(pp) != null) return "Project " + p + " already exists";
        if (!newProject && fs.get(pp) == null) return "Project " + p + " not found";
        if (fs.get(tp) != null) return "Title " + t + " already exists";
        if (chanFlag == 2 && !namePresets.containsKey(chanPreset)) return "Channel name preset " + chanPreset + " not found";
        if (matrixFlag == 2 && !matrixPresets.containsKey(matrixPreset)) return "Matrix preset " + matrixPreset + " not found";
        if (newProject) fs.dir(pp, p + "\n1\n0\n\n\n");
        fs.dir(tp, t + "\n1\n0\n\n\n\n");
        fs.write(tp + "/details.txt", "", "");
        for (String d : new String[] {"tr", "auto", "eyeconix", "matrix"}) fs.dir(tp + "/" + d, "");
        if (chanFlag == 1) setChannels(32, false);
        if (chanFlag == 2) loadNames(chanPreset);
        if (matrixFlag == 1) decodeMatrix(new String[0]);
        if (matrixFlag == 2) decodeMatrix(matrixPresets.get(matrixPreset));
        project = p;
        title = t;
        trSelected = -1;
        changed(newProject ? pp : tp);
        sendChanNames(21, 0, 0, false);
        sendDevices(0, 0);
        return "OK";
    }

    private static String trText(int[] v) {
        StringBuilder b = new StringBuilder();
        for (int c = 1; c <= CHANS; c++) b.append(c).append('=').append(v[c]).append('\n');
        return b.toString();
    }

    /** The levels stored in the selected TR setup, or null when none is selected. */
    private int[] trValues() {
        List<Fs.Node> l = trFiles();
        if (trSelected < 0 || trSelected >= l.size()) return null;
        int[] v = new int[CHANS + 1];
        for (String line : new String(l.get(trSelected).data).split("\n")) {
            String[] kv = line.split("=");
            if (kv.length == 2 && kv[0].matches("\\d+") && kv[1].matches("-?\\d+") && Integer.parseInt(kv[0]) <= CHANS)
                v[Integer.parseInt(kv[0])] = Integer.parseInt(kv[1]);
        }
        return v;
    }

    /** 340 / 350: copies or swaps one channel's data inside the selected TR setup. */
    private void trEdit(int from, int to, boolean swap) {
        int[] v = trValues();
        if (v == null || from < 1 || to < 1 || from > CHANS || to > CHANS) return;
        int f = v[from];
        if (swap) v[from] = v[to];
        v[to] = f;
        Fs.Node n = trFiles().get(trSelected);
        n.data = trText(v).getBytes();
        changed(titlePath() + "/tr/" + n.name);
    }

    /** 360 / 370: sets channels first..last of the desk from the selected TR setup. */
    private void trRecall(int first, int last) {
        int[] v = trValues();
        if (v != null) for (int c = Math.max(1, first); c <= Math.min(last, CHANS); c++) live[c] = v[c];
    }

    // ================================================================ channels

    private void installChannels() {
        on(10730, in -> {
            show1732 = in.getByte();
            reply(10731).writeString("ok").send();
        });
        on(10740, in -> reply(10741).writeInt(show1732).send());
        on(10750, in -> {
            flipStrip = in.getByte();
            reply(10751).writeString("ok").send();
        });
        on(10760, in -> reply(10761).writeInt(flipStrip).send());
        on(10790, in -> sendNamePresets());
        on(10800, in -> {
            String name = in.getString();
            namePresets.put(name, chanNames.clone());
            reply(10801).writeString("ok").send();
            sendNamePresets();
        });
        on(10810, in -> {
            String name = in.getString();
            boolean ok = loadNames(name);
            reply(10811).writeString(ok ? "ok" : "Preset " + name + " not found").send();
            if (ok) sendChanNames(21, 0, 0, false);
        });
        on(10770, in -> {
            String old = in.getString(), nw = in.getString();
            reply(10771).writeString(rename(namePresets, old, nw)).send();
            sendNamePresets();
        });
        on(10780, in -> {
            String name = in.getString();
            reply(10781).writeString(namePresets.remove(name) != null ? "ok" : "Preset " + name + " not found").send();
            sendNamePresets();
        });
    }

    private boolean loadNames(String preset) {
        String[] p = namePresets.get(preset);
        if (p == null) return false;
        for (int c = 1; c < chanNames.length; c++) chanNames[c] = c < p.length && p[c] != null ? p[c] : defaultChanName(c);
        return true;
    }

    private void sendNamePresets() {
        sendNames(10791, namePresets);
    }

    private void sendNames(int code, Map<String, ?> m) {
        Out o = reply(code).writeInt(m.size());
        for (String s : m.keySet()) o.writeString(s);
        o.send();
    }

    private static <T> String rename(Map<String, T> m, String old, String nw) {
        if (!m.containsKey(old)) return old + " not found";
        if (nw.isEmpty() || m.containsKey(nw)) return nw + " already exists";
        Map<String, T> copy = new LinkedHashMap<>(m);
        m.clear();
        copy.forEach((k, v) -> m.put(k.equals(old) ? nw : k, v));
        return "ok";
    }

    // ================================================================ insert matrix

    private void installMatrix() {
        on(10400, in -> sendDevices(in.getUByte(), in.getUByte()));
        on(10420, in -> sendChains());
        on(10440, in -> {
            int s = in.getUByte(), e = in.getUByte();
            if (s == 0 && e == 0) e = CHANS;
            Out o = reply(10441);
            for (int c = Math.max(1, s); c <= Math.min(e, CHANS); c++) {
                List<Integer> l = chanIns.get(c);
                o.writeByte(c).writeString(chanChain[c]).writeByte(l.size());
                boolean stereo = false;
                for (int d : l) {
                    o.writeByte(d);
                    stereo |= devPartner[d] != 0;
                }
                o.writeBoolean(stereo);
            }
            o.writeByte(0).send();
        });
        on(10410, in -> {
            int d = in.getUByte();
            String name = in.getString();
            if (d >= 1 && d <= DEVICES && !name.isEmpty()) devName[d] = name;
            reply(10411).writeString(d >= 1 && d <= DEVICES ? "ok" : "No device " + d).send();
        });
        on(10430, in -> {
            int c = in.getUByte(), d = in.getUByte(), slot = in.getUByte();
            String err = c < 1 || c > CHANS || d < 1 || d > DEVICES ? "Invalid channel or device" : null;
            if (err == null) {
                release(d);
                List<Integer> l = chanIns.get(c);
                if (l.size() >= SLOTS) err = "All insert slots are full";
                else {
                    l.add(Math.min(slot, l.size()), d);
                    assign(d, c);
                    chanChain[c] = "";
                }
            }
            reply(10431).writeString(err == null ? "ok" : err).send();
            sendDevices(0, 0);
        });
        on(10600, in -> {
            int c = in.getUByte(), slot = in.getUByte();
            boolean ok = c >= 1 && c <= CHANS && slot < chanIns.get(c).size();
            if (ok) {
                release(chanIns.get(c).get(slot));
                chanChain[c] = "";
            }
            reply(10601).writeString(ok ? "ok" : "No insert in that slot").send();
        });
        on(10510, in -> {
            int c = in.getUByte();
            String name = in.getString();
            List<Integer> l = chains.get(name);
            String err = c < 1 || c > CHANS ? "Invalid channel" : l == null ? "Chain " + name + " not found" : null;
            for (int d : err == null ? l : List.<Integer>of()) if (devChan[d] != 0 && devChan[d] != c) err = "Devices of " + name + " are in use";
            if (err == null) {
                clearChan(c);
                for (int d : l) {
                    chanIns.get(c).add(d);
                    assign(d, c);
                }
                chanChain[c] = name;
            }
            reply(10511).writeString(err == null ? "ok" : err).send();
        });
        on(10520, in -> {
            int c = in.getUByte();
            if (c >= 1 && c <= CHANS) clearChan(c);
            reply(10521).writeString("ok").send();
        });
        on(10570, in -> {
            int c = in.getUByte();
            String name = in.getString();
            String err = c < 1 || c > CHANS || chanIns.get(c).isEmpty() ? "No inserts on that channel"
                : name.isEmpty() ? "Invalid name" : !chains.containsKey(name) && chains.size() >= 16 ? "All chains are used" : null;
            if (err == null) {
                chains.put(name, new ArrayList<>(chanIns.get(c)));
                chanChain[c] = name;
            }
            reply(10571).writeString(err == null ? "ok" : err).send();
        });
        on(10550, in -> {
            String name = in.getString();
            boolean ok = chains.remove(name) != null;
            for (int c = 1; c <= CHANS; c++) if (chanChain[c].equals(name)) chanChain[c] = "";
            reply(10551).writeString(ok ? "ok" : "Chain " + name + " not found").send();
        });
        on(10560, in -> {
            String old = in.getString(), nw = in.getString();
            String r = rename(chains, old, nw);
            if (r.equals("ok")) for (int c = 1; c <= CHANS; c++) if (chanChain[c].equals(old)) chanChain[c] = nw;
            reply(10561).writeString(r).send();
        });
        on(10620, in -> {
            int a = in.getUByte(), b = in.getUByte();
            boolean stereo = in.getBoolean(), ok = a >= 1 && b >= 1 && a <= DEVICES && b <= DEVICES && a != b;
            if (ok) {
                for (int d : new int[] {a, b}) if (devPartner[d] != 0) devPartner[devPartner[d]] = 0;
                devPartner[a] = stereo ? b : 0;
                devPartner[b] = stereo ? a : 0;
            }
            reply(10621).writeString(ok ? "ok" : "Invalid device pair").send();
        });
        on(10680, in -> {
            int n = in.getUByte();
            for (int i = 0; i < n; i++) {
                int d = in.getUByte();
                if (d >= 1 && d <= DEVICES) release(d);
            }
            reply(10681).writeString("ok").send();
        });
        on(10630, in -> sendNames(10631, matrixPresets));
        on(10640, in -> {
            String name = in.getString();
            String[] m = matrixPresets.get(name);
            if (m != null) decodeMatrix(m);
            reply(10641).writeString(m != null ? "ok" : "Preset " + name + " not found").send();
            if (m != null) sendDevices(0, 0);
        });
        on(10650, in -> {
            matrixPresets.put(in.getString(), encodeMatrix());
            reply(10651).writeString("ok").send();
            sendNames(10631, matrixPresets);
        });
        on(10660, in -> {
            String name = in.getString();
            reply(10661).writeString(matrixPresets.remove(name) != null ? "ok" : "Preset " + name + " not found").send();
            sendNames(10631, matrixPresets);
        });
        on(10670, in -> {
            String old = in.getString(), nw = in.getString();
            reply(10671).writeString(rename(matrixPresets, old, nw)).send();
            sendNames(10631, matrixPresets);
        });
    }

    /** 10401: {insert, assigned channel, stereo partner, name}, 0 for inserts s..e (0, 0 = all). */
    void sendDevices(int s, int e) {
        if (s == 0 && e == 0) e = DEVICES;
        Out o = reply(10401);
        for (int d = Math.max(1, s); d <= Math.min(e, DEVICES); d++)
            o.writeByte(d).writeByte(devChan[d]).writeByte(devPartner[d]).writeString(devName[d]);
        o.writeByte(0).send();
    }

    /** 10421: {chain, channel it is assigned to, name, n, inserts}, 0. */
    private void sendChains() {
        Out o = reply(10421);
        int i = 1;
        for (Map.Entry<String, List<Integer>> ch : chains.entrySet()) {
            int on = 0;
            for (int c = 1; c <= CHANS; c++) if (chanChain[c].equals(ch.getKey())) on = c;
            o.writeByte(i++).writeByte(on).writeString(ch.getKey()).writeByte(ch.getValue().size());
            for (int d : ch.getValue()) o.writeByte(d);
        }
        o.writeByte(0).send();
    }

    private void assign(int d, int c) {
        devChan[d] = c;
        if (devPartner[d] != 0) devChan[devPartner[d]] = c;
    }

    /** Takes a device (and its stereo partner) out of the channel it is on. */
    private void release(int d) {
        for (int x : new int[] {d, devPartner[d]}) {
            if (x == 0) continue;
            if (devChan[x] != 0) chanIns.get(devChan[x]).remove(Integer.valueOf(x));
            devChan[x] = 0;
        }
    }

    private void clearChan(int c) {
        for (int d : new ArrayList<>(chanIns.get(c))) release(d);
        chanChain[c] = "";
    }

    /** The insert matrix as one "chain|d,d,..." string per channel. */
    private String[] encodeMatrix() {
        String[] m = new String[CHANS + 1];
        for (int c = 1; c <= CHANS; c++) {
            StringBuilder b = new StringBuilder(chanChain[c]).append('|');
            for (int d : chanIns.get(c)) b.append(d).append(',');
            m[c] = b.toString();
        }
        return m;
    }

    private void decodeMatrix(String[] m) {
        for (int c = 1; c <= CHANS; c++) clearChan(c);
        for (int c = 1; c < m.length; c++) {
            String[] p = m[c].split("\\|", -1);
            for (String d : p[1].split(",")) if (!d.isEmpty()) {
                chanIns.get(c).add(Integer.parseInt(d));
                assign(Integer.parseInt(d), c);
            }
            chanChain[c] = p[0];
        }
    }

    // ================================================================ DAW layers, soft keys, profiles

    private void installDaw() {
        on(870, in -> reply(871).writeByte(transportMaster).send());
        on(880, in -> {
            transportMaster = in.getByte();
            reply(881).writeString("ok").send();
        });
        on(910, in -> {
            int l = layer(in);
            reply(911).writeByte(l).writeByte(layerProtocol[l]).send();
        });
        on(800, in -> {
            int l = layer(in);
            reply(801).writeByte(l).writeString(layerProfile[l]).send();
        });
        on(820, in -> {
            int l = layer(in);
            String name = in.getString();
            boolean ok = profile(name) != null;
            if (ok) layerProfile[l] = name;
            reply(821).writeString(ok ? "ok" : "Profile " + name + " not found").send();
        });
        on(830, in -> {
            layerProfile[layer(in)] = "";
            reply(831).writeString("ok").send();
        });
        on(840, in -> sendProfiles());
        on(810, in -> {
            String src = in.getString(), nw = in.getString();
            Properties p = profile(src);
            String err = p == null ? "Profile " + src + " not found" : badNew(nw);
            if (err == null) {
                p.setProperty("readOnly", "0");
                store(nw, p);
            }
            reply(811).writeString(err == null ? "ok" : err).send();
        });
        on(850, in -> {
            String old = in.getString(), nw = in.getString();
            Properties p = profile(old);
            String err = p == null ? "Profile " + old + " not found" : num(p, "readOnly") == 1 ? "Profile " + old + " is read only" : badNew(nw);
            if (err == null) {
                fs.move("/profiles/" + old, "/profiles/" + nw);
                for (int l = 1; l <= 4; l++) if (layerProfile[l].equals(old)) layerProfile[l] = nw;
            }
            reply(851).writeString(err == null ? "ok" : err).send();
        });
        on(860, in -> {
            String name = in.getString();
            Properties p = profile(name);
            String err = p == null ? "Profile " + name + " not found" : num(p, "readOnly") == 1 ? "Profile " + name + " is read only"
                : Arrays.asList(layerProfile).contains(name) ? "Profile " + name + " is in use" : null;
            if (err == null) fs.delete("/profiles/" + name);
            reply(861).writeString(err == null ? "ok" : err).send();
        });
        on(940, in -> reply(941).writeString("/profiles/" + in.getString()).send());
        on(1000, in -> layerValue(in, 1001, "flip"));
        on(1020, in -> layerValue(in, 1021, "handshake"));
        on(1090, in -> layerValue(in, 1091, "dbReadout"));
        on(1010, in -> setLayerValue(in, 1011, "flip"));
        on(1030, in -> setLayerValue(in, 1031, "handshake"));
        on(1080, in -> setLayerValue(in, 1081, "dbReadout"));
        on(950, in -> {
            Properties p = profile(layerProfile[layer(in)]);
            int type = in.getByte();
            Out o = reply(951).writeByte(p == null ? 0 : CHANS);
            for (int i = 1; p != null && i <= CHANS; i++) o.writeString(p.getProperty("cc" + type + "." + i, "CC " + (i - 1)));
            o.send();
        });
        on(960, in -> {
            String name = layerProfile[layer(in)];
            Properties p = profile(name);
            int type = in.getByte(), n = in.getUByte();
            for (int i = 1; i <= n; i++) {
                String s = in.getString();
                if (p != null) p.setProperty("cc" + type + "." + i, s);
            }
            if (p != null) store(name, p);
            reply(961).writeString(p == null ? "No profile on this layer" : "ok").send();
        });
        // the edit session: 610 opens a key map of a layer's profile, edits stay unsaved until 680 / 920
        on(610, in -> {
            editLayer = layer(in);
            editMap = in.getString();
            Properties p = profile(layerProfile[editLayer]);
            if (p == null) editMap = "NONE";
            edit = p == null ? new Properties() : p;
            unsaved = false;
            reply(611).writeString("ok").send();
            reply(601).writeString(editMap).writeByte(editLayer).send();
        });
        on(640, in -> reply(641).writeByte(map() < 0 ? 0 : map() == 0 ? 15 : 8).writeBoolean(unsaved).send());
        on(620, in -> {
            int key = in.getUByte(), top = in.getByte(), subs = in.getByte(), m = map();
            if (m < 0) {
                reply(621).writeByte(0).send();
                return;
            }
            Out o = reply(621).writeByte(1).writeByte(subs);
            if (subs == 1) for (int s = 1; s <= 8; s++) writeKey(o, "k" + m + ".s" + key + "." + s, key, s, true);
            else for (int i = key == 255 ? 1 : key; i <= (key == 255 ? rowLength(m, top) : key); i++)
                writeKey(o, "k" + m + "." + top + "." + i, i, top, false);
            o.writeByte(0).send();
        });
        on(680, in -> {
            String name = layerProfile[editLayer];
            Properties p = profile(name);
            String err = p == null ? "No profile on this layer" : num(p, "readOnly") == 1 ? "Profile " + name + " is read only" : null;
            if (err == null) {
                store(name, edit);
                unsaved = false;
            }
            reply(681).writeString(err == null ? "ok" : err).send();
        });
        on(920, in -> {
            int l = layer(in);
            String nw = in.getString();
            Properties p = l == editLayer && map() >= 0 ? edit : profile(layerProfile[l]);
            Properties old = profile(nw);
            String err = p == null ? "No profile on this layer" : old == null ? badNew(nw)
                : num(old, "readOnly") == 1 ? "Profile " + nw + " is read only" : null;
            if (err == null) {
                p.setProperty("readOnly", "0");
                store(nw, p);
                layerProfile[l] = nw;
                unsaved = false;
            }
            reply(921).writeString(err == null ? "ok" : err).send();
        });
        on(690, in -> {
            Properties p = profile(layerProfile[layer(in)]);
            if (p == null) {
                reply(691).writeByte(0).send();
                return;
            }
            for (int off = 0; off < FUNCS.length / 2; off += 10) {
                int n = Math.min(10, FUNCS.length / 2 - off);
                Out o = reply(691).writeByte(n).writeByte(off);
                for (int j = off; j < off + n; j++) o.writeString(FUNCS[2 * j]).writeString(FUNCS[2 * j + 1]);
                o.send();
            }
        });
        on(650, in -> {
            layer(in);
            int key = in.getByte(), top = in.getByte();
            setKey("k" + map() + "." + top + "." + key, 2, null, in.getString(), 651);
        });
        on(660, in -> {
            int key = in.getByte(), top = in.getByte();
            String id = "k" + map() + "." + top + "." + key;
            setKey(id, -1, in.getString(), null, 661);
        });
        on(670, in -> {
            int key = in.getByte(), top = in.getByte();
            setKey("k" + map() + "." + top + "." + key, 0, "", "", 671);
        });
        on(700, in -> {
            layer(in);
            int top = in.getByte(), key = in.getByte();
            midi("k" + map() + "." + top + "." + key, in.getUByte(), 701);
        });
        on(710, in -> {
            layer(in);
            int key = in.getByte();
            setKey("k" + map() + ".1." + key, 3, "Menu", "Menu " + key, 711);
            for (int s = 1; s <= 8; s++) edit.setProperty("k" + map() + ".s" + key + "." + s, "0\t\t");
        });
        on(720, in -> {
            layer(in);
            int key = in.getByte(), sub = in.getByte();
            setKey("k" + map() + ".s" + key + "." + sub, -1, in.getString(), null, 721);
        });
        on(730, in -> {
            layer(in);
            int key = in.getByte(), sub = in.getByte();
            midi("k" + map() + ".s" + key + "." + sub, in.getUByte(), 731);
        });
        on(740, in -> {
            layer(in);
            int key = in.getByte(), sub = in.getByte();
            setKey("k" + map() + ".s" + key + "." + sub, 2, null, in.getString(), 741);
        });
        on(750, in -> {
            layer(in);
            int key = in.getByte(), sub = in.getByte();
            setKey("k" + map() + ".s" + key + "." + sub, 0, "", "", 751);
        });
        on(770, in -> {
            layer(in);
            int key = in.getByte(), top = in.getByte();
            edit.setProperty("follow" + map() + "." + top + "." + key, "" + in.getByte());
            unsaved = true;
            reply(771).writeString("ok").send();
        });
    }

    /** Changes a key of the map in edit (null keeps a field) and answers ok on replyCode. */
    private void setKey(String id, int type, String cap, String data, int replyCode) {
        if (map() < 0) {
            reply(replyCode).writeString("No key map in edit").send();
            return;
        }
        String[] v = key(edit, id);
        if (type >= 0) v[0] = "" + type;
        if (cap != null) v[1] = cap;
        if (data != null) v[2] = data;
        if (type == 2 && v[1].isEmpty()) v[1] = "USB";
        edit.setProperty(id, String.join("\t", v));
        unsaved = true;
        reply(replyCode).writeString("ok").send();
    }

    /** 700 / 730: adds MIDI function f (1-based in the 691 list) to a key. */
    private void midi(String id, int f, int replyCode) {
        if (f < 1 || f > FUNCS.length / 2) {
            reply(replyCode).writeString("No MIDI function " + f).send();
            return;
        }
        String[] v = key(edit, id);
        String name = FUNCS[2 * f - 2];
        boolean isMidi = v[0].equals("1") && !v[2].isEmpty();
        if (isMidi && Arrays.asList(v[2].split(",")).contains(name)) name = null;
        setKey(id, 1, isMidi ? null : FUNCS[2 * f - 1], name == null ? null : isMidi ? v[2] + "," + name : name, replyCode);
    }

    /** One 621 record: key, top row or sub index, type, keycap, then the type's data. */
    private void writeKey(Out o, String id, int key, int second, boolean subs) {
        String[] v = key(edit, id);
        int type = Integer.parseInt(v[0]);
        o.writeByte(key).writeByte(second).writeByte(type).writeString(v[1]);
        if (type == 2 || type == 3) o.writeString(v[2]);
        if (type == 1) {
            String[] f = v[2].split(",");
            o.writeByte(f.length);
            for (String s : f) o.writeString(s);
        }
        if (type == 0 && !subs) o.writeString("");
    }

    private static String[] key(Properties p, String id) {
        String[] v = p.getProperty(id, "0\t\t").split("\t", -1);
        return v.length == 3 ? v : new String[] {"0", "", ""};
    }

    /** The key map in edit: 0 transport, 1-5 soft key sets, -1 none. */
    private int map() {
        return editMap.matches("keymap[0-5]") ? editMap.charAt(6) - '0' : -1;
    }

    /** Keys per row the panel shows: transport 10 (top, 11 and 12 have no key) and 12, soft keys 8. */
    private static int rowLength(int map, int top) {
        return map == 0 ? (top == 1 ? 10 : 12) : 8;
    }

    private int layer(In in) {
        int l = in.getByte();
        return l >= 1 && l <= 4 ? l : 1;
    }

    private void layerValue(In in, int code, String key) {
        int l = layer(in);
        Properties p = profile(layerProfile[l]);
        reply(code).writeByte(l).writeByte(p == null ? (key.equals("handshake") ? 1 : 0) : num(p, key)).send();
    }

    private void setLayerValue(In in, int code, String key) {
        int l = layer(in), v = in.getByte();
        Properties p = profile(layerProfile[l]);
        if (p != null) {
            p.setProperty(key, "" + v);
            store(layerProfile[l], p);
            if (l == editLayer && map() >= 0) edit.setProperty(key, "" + v);
        }
        reply(code).writeString(p == null ? "No profile on this layer" : "ok").send();
    }

    /** 841: n, {name, protocol, read only, in use}. */
    private void sendProfiles() {
        List<Fs.Node> l = fs.list("/profiles");
        Out o = reply(841).writeInt(l.size());
        for (Fs.Node n : l) {
            Properties p = profile(n.name);
            o.writeString(n.name).writeByte(p == null ? 0 : num(p, "protocol")).writeBoolean(p != null && num(p, "readOnly") == 1)
                    .writeBoolean(Arrays.asList(layerProfile).contains(n.name));
        }
        o.send();
    }

    private String badNew(String name) {
        return name.isEmpty() || name.contains("/") ? "Invalid profile name" : profile(name) != null ? "Profile " + name + " already exists" : null;
    }

    private static int num(Properties p, String key) {
        String v = p.getProperty(key, "0");
        return v.matches("-?\\d+") ? Integer.parseInt(v) : 0;
    }

    /** A copy of the profile's properties, or null when there is no such profile. */
    Properties profile(String name) {
        return name == null || name.isEmpty() ? null : fs.properties("/profiles/" + name + "/profile.txt");
    }

    void store(String name, Properties p) {
        fs.write("/profiles/" + name + "/profile.txt", p, name, "");
    }

    /** A profile with a transport map, a menu key with sub keys, MIDI and USB keys. */
    private void seedProfile(String name, int protocol, boolean readOnly) {
        Properties p = new Properties();
        p.setProperty("protocol", "" + protocol);
        p.setProperty("readOnly", readOnly ? "1" : "0");
        p.setProperty("handshake", "1");
        for (int i = 1; i <= 8; i++) p.setProperty("k0.1." + i, "1\t" + FUNCS[2 * i - 1] + "\t" + FUNCS[2 * i - 2]);
        p.setProperty("k1.1.1", "3\tEdit\tMenu 1");
        p.setProperty("k1.s1.1", "1\tCUT\tCut");
        p.setProperty("k1.s1.2", "1\tCOPY\tCopy");
        p.setProperty("k1.s1.3", "1\tPASTE\tPaste");
        p.setProperty("k1.1.2", "1\tMUTE\tMute");
        p.setProperty("k1.1.3", "1\tSOLO\tSolo");
        p.setProperty("k1.0.1", "2\tSAVE\tCtrl+S");
        p.setProperty("k1.0.2", "1\tMARK\tMarker,Nudge");
        store(name, p);
    }

    @Override
    protected String restoreDir(boolean profile) {
        return profile ? "/profiles" : super.restoreDir(false);
    }

    /** A profile restore (into /profiles) also pushes the profile list and the layer's profile. */
    @Override
    public void changed(String path) {
        super.changed(path);
        if ((path + "/").startsWith("/profiles/")) {
            sendProfiles();
            reply(801).writeByte(editLayer).writeString(layerProfile[editLayer]).send();
        }
    }
}
