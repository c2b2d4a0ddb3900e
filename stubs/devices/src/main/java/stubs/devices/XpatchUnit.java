package stubs.devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in device (not the real unit): one X-Patch routing unit for xpatch.XpatchRemote. It keeps
 * the routing of 16 destinations, 128 presets, 128 chains of 6 links, the channel setup, MIDI and
 * network settings, and after each request pushes the state that shows its effect, computed from
 * that state. Sources: 0 none, 1-16 device, 17-144 chain (src - 16).
 */
public class XpatchUnit extends Desk {
    static final int CHANS = 16, PRESETS = 128, CHAINS = 128, LINKS = 6;

    final boolean[] in10 = new boolean[CHANS + 1], out10 = new boolean[CHANS + 1];
    final int[] mode = new int[CHANS + 1];
    final String[] srcName = new String[CHANS + 1], destName = new String[CHANS + 1];
    boolean midiOn;
    int midiChan;
    boolean dhcp = true;
    int ip = 0x0AC80002, mask = 0xFFFFFFFC, gw = 0x0AC80001;
    final boolean[] presetUsed = new boolean[PRESETS + 1];
    final String[] presetName = new String[PRESETS + 1];
    final int[][] presetSrcs = new int[PRESETS + 1][CHANS];
    /** Current source of each destination, index 0 = destination 1. */
    final int[] routes = new int[CHANS];
    int curPreset;
    final boolean[] chainUsed = new boolean[CHAINS + 1];
    final String[] chainName = new String[CHAINS + 1];
    final int[][] chainLinks = new int[CHAINS + 1][LINKS];
    /** Chain being edited (0 none), its links as edited, and the link mode. */
    int editChain;
    final int[] editLinks = new int[LINKS];
    boolean replace;

    public XpatchUnit(int serial) {
        super("X-Patch", serial);
        sub = 5; // 1.05: 5121 carries the DHCP-failed flag
        builtStr = "V1.05/1 (stand-in)";
        ownName = "X-Patch " + (serial & 0xFFFF);
        clear();

        on(15, in -> sync());
        on(5000, in -> { clear(); sync(); });
        on(2070, in -> { int c = in.getInt(); in10[c] = in.getBoolean(); reply(2071).writeInt(c).writeBoolean(in10[c]).send(); });
        on(2080, in -> { int c = in.getInt(); out10[c] = in.getBoolean(); reply(2081).writeInt(c).writeBoolean(out10[c]).send(); });
        on(2090, in -> { int c = in.getInt(); mode[c] = in.getInt(); reply(2091).writeInt(c).writeInt(mode[c]).send(); });
        on(3000, in -> { int c = in.getInt(); srcName[c] = in.getString(); reply(3001).writeInt(c).writeString(srcName[c]).send(); });
        on(3010, in -> { int c = in.getInt(); destName[c] = in.getString(); reply(3011).writeInt(c).writeString(destName[c]).send(); });
        on(3020, in -> { midiOn = in.getBoolean(); reply(3021).writeBoolean(midiOn).send(); });
        on(3040, in -> { midiChan = in.getInt(); reply(3041).writeInt(midiChan).send(); });
        on(5100, in -> { dhcp = in.getBoolean(); sendNet(); });
        on(5110, in -> { ip = in.getInt(); mask = in.getInt(); gw = in.getInt(); sendNet(); });
        on(5122, in -> reply(5123).writeInt(0).send());

        on(3060, in -> {
            int dest = in.getInt(), src = in.getInt();
            if (dest == 0) Arrays.fill(routes, 0);
            else routes[dest - 1] = src;
            sendRouting();
            sendPresetState();
        });
        on(2010, in -> {
            curPreset = in.getInt();
            if (curPreset > 0) System.arraycopy(presetSrcs[curPreset], 0, routes, 0, CHANS);
            sendPresetState();
            sendRouting();
        });
        on(2051, in -> {
            int p = in.getInt();
            if (p == 0) p = free(presetUsed);
            if (p > 0) {
                presetUsed[p] = true;
                System.arraycopy(routes, 0, presetSrcs[p], 0, CHANS);
                curPreset = p;
            }
            sendPresets();
            sendPresetState();
            sendRouting();
        });
        on(2020, in -> { presetName[in.getInt()] = in.getString(); sendPresets(); });
        on(2030, in -> {
            int p = in.getInt();
            setPreset(p, false, "", new int[CHANS]);
            if (curPreset == p) curPreset = -1;
            sendPresets();
            sendPresetState();
            sendRouting();
        });
        on(2040, in -> {
            int from = in.getInt(), to = in.getInt();
            setPreset(to, presetUsed[from], presetName[from], presetSrcs[from]);
            sendPresets();
            sendPresetState();
            sendRouting();
        });
        on(2050, in -> {
            int a = in.getInt(), b = in.getInt();
            boolean used = presetUsed[a];
            String name = presetName[a];
            int[] srcs = presetSrcs[a].clone();
            setPreset(a, presetUsed[b], presetName[b], presetSrcs[b]);
            setPreset(b, used, name, srcs);
            if (curPreset == a) curPreset = b;
            else if (curPreset == b) curPreset = a;
            sendPresets();
            sendPresetState();
        });
        on(2005, in -> {
            int p = in.getInt();
            String name = in.getString();
            int[] srcs = new int[CHANS];
            for (int d = 0; d < CHANS; d++) srcs[d] = in.getInt();
            setPreset(p, true, name, srcs);
            sendPresets();
            sendRouting();
        });

        on(4005, in -> {
            int c = in.getInt();
            chainUsed[c] = true;
            chainName[c] = in.getString();
            for (int l = 0; l < LINKS; l++) chainLinks[c][l] = in.getInt();
            sendChains();
            sendRouting();
        });
        on(4030, in -> {
            editChain = in.getInt();
            if (editChain > 0) System.arraycopy(chainLinks[editChain], 0, editLinks, 0, LINKS);
            else Arrays.fill(editLinks, 0);
            sendEditChain();
        });
        on(4060, in -> {
            int link = in.getInt() - 1, src = in.getInt();
            if (editChain > 0) setLink(link, src);
            sendEditChain();
        });
        on(4090, in -> { replace = in.getBoolean(); sendEditChain(); });
        on(4080, in -> {
            int c = in.getInt();
            if (c == 0) c = free(chainUsed);
            if (c > 0 && editChain > 0) {
                chainUsed[c] = true;
                System.arraycopy(editLinks, 0, chainLinks[c], 0, LINKS);
                editChain = c;
            }
            sendChains();
            sendEditChain();
            sendRouting();
        });
        on(4010, in -> {
            chainName[in.getInt()] = in.getString();
            sendChains();
            sendRouting();
        });
        on(4020, in -> {
            int c = in.getInt();
            chainUsed[c] = false;
            chainName[c] = "";
            Arrays.fill(chainLinks[c], 0);
            if (editChain == c) {
                editChain = 0;
                Arrays.fill(editLinks, 0);
            }
            sendChains();
            sendRouting();
            sendEditChain();
        });
    }

    /** Factory settings (5000, Clear All); the unit's name and network settings stay. */
    void clear() {
        Arrays.fill(in10, false);
        Arrays.fill(out10, false);
        Arrays.fill(mode, 0);
        Arrays.fill(srcName, "");
        Arrays.fill(destName, "");
        midiOn = false;
        midiChan = 0;
        for (int p = 1; p <= PRESETS; p++) setPreset(p, false, "", new int[CHANS]);
        Arrays.fill(routes, 0);
        curPreset = 1;
        Arrays.fill(chainUsed, false);
        Arrays.fill(chainName, "");
        for (int[] l : chainLinks) Arrays.fill(l, 0);
        editChain = 0;
        Arrays.fill(editLinks, 0);
        replace = false;
    }

    void setPreset(int p, boolean used, String name, int[] srcs) {
        presetUsed[p] = used;
        presetName[p] = name;
        System.arraycopy(srcs, 0, presetSrcs[p], 0, CHANS);
    }

    /** Replace mode overwrites the link; insert mode shifts the later links on (None takes the link out). */
    void setLink(int l, int src) {
        if (replace) editLinks[l] = src;
        else if (src == 0) {
            System.arraycopy(editLinks, l + 1, editLinks, l, LINKS - l - 1);
            editLinks[LINKS - 1] = 0;
        } else {
            System.arraycopy(editLinks, l, editLinks, l + 1, LINKS - l - 1);
            editLinks[l] = src;
        }
    }

    static int free(boolean[] used) {
        for (int i = 1; i < used.length; i++) if (!used[i]) return i;
        return 0;
    }

    /** 15: the whole state, device names before the use counts, chains before the counts. */
    void sync() {
        Out o = reply(2061);
        for (int c = 1; c <= CHANS; c++)
            o.writeInt(c).writeBoolean(in10[c]).writeBoolean(out10[c]).writeInt(mode[c]).writeString(srcName[c]).writeString(destName[c]);
        o.send();
        reply(3016).writeBoolean(midiOn).writeInt(midiChan).send();
        sendNet();
        sendChains();
        sendPresets();
        sendPresetState();
        sendRouting();
        sendEditChain();
    }

    void sendNet() {
        reply(5121).writeBoolean(dhcp).writeInt(ip).writeInt(mask).writeInt(gw).writeBoolean(false).send();
    }

    static List<Integer> range(int n) {
        List<Integer> l = new ArrayList<>();
        for (int i = 1; i <= n; i++) l.add(i);
        return l;
    }

    /** 2001: presets 1..128 in order, each datagram ending with -1. */
    void sendPresets() {
        sendList(2001, o -> {}, range(PRESETS), (o, p, i) -> {
            o.writeInt(p).writeBoolean(presetUsed[p]).writeString(presetName[p]);
            for (int s : presetSrcs[p]) o.writeInt(s);
        }, o -> o.writeInt(-1));
    }

    /** 4001: chains 1..128 in order, each datagram ending with -1. */
    void sendChains() {
        sendList(4001, o -> {}, range(CHAINS), (o, c, i) -> {
            o.writeInt(c).writeBoolean(chainUsed[c]).writeString(chainName[c]);
            for (int l : chainLinks[c]) o.writeInt(l);
        }, o -> o.writeInt(-1));
    }

    /** 2012 current preset, 2014 edited: the routing differs from the loaded preset. */
    void sendPresetState() {
        reply(2012).writeInt(curPreset).send();
        reply(2014).writeBoolean(curPreset > 0 && !Arrays.equals(routes, presetSrcs[curPreset])).send();
    }

    /** 4050 chain being edited with its links and mode, 4071 touched: links differ from the saved chain. */
    void sendEditChain() {
        Out o = reply(4050).writeInt(editChain);
        for (int l = 0; l < LINKS; l++) o.writeInt(l + 1).writeInt(editLinks[l]);
        o.writeBoolean(replace).send();
        reply(4071).writeBoolean(editChain > 0 && !Arrays.equals(editLinks, chainLinks[editChain])).send();
    }

    /**
     * 3051: each destination's source; sources that can't be routed (unused chains); how often
     * each source is used by the routing and the presets; how many chains link each device.
     */
    void sendRouting() {
        int[] uses = new int[CHANS + CHAINS + 1];
        for (int s : routes) uses[s]++;
        for (int p = 1; p <= PRESETS; p++) if (presetUsed[p]) for (int s : presetSrcs[p]) uses[s]++;
        Out o = reply(3051);
        for (int d = 0; d < CHANS; d++) o.writeInt(d + 1).writeInt(routes[d]).writeInt(routes[d]).writeBoolean(false);
        for (int s = 1; s <= CHANS + CHAINS; s++) o.writeBoolean(s > CHANS && !chainUsed[s - CHANS]);
        for (int s = 1; s <= CHANS + CHAINS; s++) o.writeInt(uses[s]);
        for (int dev = 1; dev <= CHANS; dev++) {
            int n = 0;
            for (int c = 1; c <= CHAINS; c++) if (chainUsed[c]) for (int l : chainLinks[c]) if (l == dev) n++;
            o.writeInt(n);
        }
        o.send();
    }
}
