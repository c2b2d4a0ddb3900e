package stubs.devices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in device, not the real hardware: a Duality desk for duality.DualityRemote. On top of the
 * shared requests in Desk it keeps 96 channel names with icon names, an icon library in /eyeconix
 * (40 -> 41; files added with 120 + 140 and deleted with 160 are pushed as 41), sets channel icons
 * (31 -> 33, the icon file copied into the current title's eyeconix folder, where the remote reads
 * it with 110) and keeps a clock that 170 sets (shown as the time string of 6). A rename (70) that
 * gives a project or title its name alone keeps its details; a pasted numbered file (180) that
 * meets one of the same name takes the next free number.
 * <p>
 * Icon file: 00 00 00 01 00 00 00 02, the name in 64 zero-padded bytes, then 96x64 RGB565 pixels,
 * big-endian: 12360 bytes.
 */
public class DualityDesk extends Desk {

    static final String LIB = "/eyeconix";
    static final String NO_PICTURE = "No Picture";

    /** Desk clock minus this machine's clock, in ms; the desk starts with its clock unset. */
    private long clockOffset = new GregorianCalendar(2008, Calendar.JANUARY, 1).getTimeInMillis() - System.currentTimeMillis();
    private boolean libAsked;

    public DualityDesk(int serial) {
        super("Duality", serial);
        setChannels(96, true);
        String[][] seed = {{"Kick", "f800", "ffe0"}, {"Snare", "07e0", "001f"}, {"Bass", "001f", "f81f"}, {"Vocal", "ffff", "07ff"}};
        for (int i = 0; i < seed.length; i++) {
            fs.write(LIB + "/0000000" + (i + 1) + ".pic", icon(seed[i][0], Integer.parseInt(seed[i][1], 16), Integer.parseInt(seed[i][2], 16)), "");
            setImage(i + 1, seed[i][0]);
        }
        on(40, in -> {
            libAsked = true;
            sendLibrary();
        });
        on(31, in -> {
            List<Integer> set = new ArrayList<>();
            for (int c; (c = in.getUByte()) != 0; ) {
                String name = in.getString();
                if (c < chanImages.length) {
                    setImage(c, name);
                    set.add(c);
                }
            }
            sendList(33, o -> {}, set, (o, c, i) -> o.writeByte(c).writeString(chanImages[c]), o -> o.writeByte(0));
        });
        on(170, in -> {
            int h = in.getInt(), min = in.getInt(), s = in.getInt(), d = in.getInt(), mon = in.getInt(), y = in.getInt();
            clockOffset = new GregorianCalendar(2000 + y, mon - 1, d, h, min, s).getTimeInMillis() - System.currentTimeMillis();
            System.out.println("clock set to " + clock());
        });
    }

    /** A library icon: name in the header, two colours in diagonal stripes. */
    static byte[] icon(String name, int c1, int c2) {
        byte[] b = new byte[12360];
        b[3] = 1;
        b[7] = 2;
        byte[] n = name.getBytes();
        System.arraycopy(n, 0, b, 8, Math.min(64, n.length));
        for (int y = 0, m = 72; y < 64; y++)
            for (int x = 0; x < 96; x++, m += 2) {
                int c = (x + y) / 16 % 2 == 0 ? c1 : c2;
                b[m] = (byte) (c >> 8);
                b[m + 1] = (byte) c;
            }
        return b;
    }

    /** The icon name held in a library file's header. */
    static String iconName(Fs.Node f) {
        int e = 8;
        while (e < Math.min(72, f.data.length) && f.data[e] != 0) e++;
        return e <= 8 ? f.name : new String(f.data, 8, e - 8);
    }

    /** Gives channel c the named icon, and puts its file where the remote reads it: the title's eyeconix folder. */
    private void setImage(int c, String name) {
        chanImages[c] = name;
        for (Fs.Node f : fs.list(LIB))
            if (!f.dir && iconName(f).equals(name)) {
                String dst = titlePath() + "/eyeconix/" + f.name;
                fs.copy(LIB + "/" + f.name, dst);
                changed(dst);
                return;
            }
    }

    /** 41: str dir, {short idx, image name, file name}, short 0. */
    public void sendLibrary() {
        List<Fs.Node> l = new ArrayList<>();
        for (Fs.Node f : fs.list(LIB)) if (!f.dir) l.add(f);
        sendList(41, o -> o.writeString(LIB), l, (o, f, i) -> o.writeShort(i).writeString(iconName(f)).writeString(f.name), o -> o.writeShort(0));
    }

    @Override
    public void changed(String path) {
        super.changed(path);
        if (libAsked && (path + "/").startsWith(LIB + "/")) sendLibrary();
    }

    private String clock() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + clockOffset));
    }

    @Override
    public void sendFindReply() {
        timeStr = clock();
        super.sendFindReply();
    }
}
