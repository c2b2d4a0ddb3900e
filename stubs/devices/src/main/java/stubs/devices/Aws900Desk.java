package stubs.devices;

import java.io.IOException;

/**
 * Stand-in device, not the real hardware: an AWS900 desk (the AWS900 remote also accepts
 * "AWS900+"). On top of the shared requests in Desk it answers the stereo query of channels 1-24
 * (34 -> 35), makes a new project (200 -> 201) and loads a project zip (130 -> 131) as the
 * current project.
 */
public class Aws900Desk extends Desk {
    /** Stereo state of channels 1..24 (index 0 unused); the last four start mono. */
    public final boolean[] stereo = new boolean[25];

    public Aws900Desk(int serial) {
        this("AWS900", serial);
        // New project: "Project n" with one empty title becomes the current one, not yet archived.
        on(200, in -> {
            if (fs.used() >= diskSize) {
                reply(201).writeString("Disk full").send();
                return;
            }
            int n = 1;
            while (fs.get("/projects/Project " + n) != null) n++;
            project = "Project " + n;
            title = "Title 1";
            fs.dir("/projects/" + project, project + "\n1\n0\n\n\n");
            fs.dir(titlePath(), title + "\n1\n0\n\n\n\n");
            fs.write(titlePath() + "/details.txt", "", "");
            for (String d : new String[] {"tr", "auto", "eyeconix", "matrix"}) fs.dir(titlePath() + "/" + d, "");
            reply(201).writeString("OK").send();
            changed("/projects/" + project);
        });
        // Load project: the zipped project replaces the one of that name and becomes current.
        on(130, in -> {
            String tmp = in.getString();
            Fs.Node f = fs.get(tmp);
            int size = f == null || f.dir ? 0 : f.data.length;
            try {
                if (size == 0) throw new IOException("no file " + tmp);
                fs.unzip(f.data, "/tmp/load");
                Fs.Node p = fs.list("/tmp/load").get(0);
                fs.move("/tmp/load/" + p.name, "/projects/" + p.name);
                project = p.name;
                title = "";
                for (Fs.Node t : p.children.values()) if (t.dir && title.isEmpty()) title = t.name;
                reply(131).writeInt(size).writeInt(size).writeInt(1).send();
            } catch (IOException e) {
                reply(131).writeInt(0).writeInt(size).writeInt(-1).send();
            }
            fs.delete(tmp);
            fs.delete("/tmp/load");
            changed("/projects/" + project);
        });
    }

    protected Aws900Desk(String product, int serial) {
        super(product, serial);
        for (int c = 1; c <= 24; c++) stereo[c] = c <= 20;
        on(34, in -> {
            int c = in.getByte();
            reply(35).writeByte(c).writeByte(c >= 1 && c <= 24 && stereo[c] ? 1 : 0).send();
        });
    }

    /** Channels 1-24, the two masters (25, 26), then channels 25-48 (27-50). */
    @Override
    protected String defaultChanName(int chan) {
        return chan == 25 ? "Mix L" : chan == 26 ? "Mix R" : "Ch " + (chan > 26 ? chan - 2 : chan);
    }
}
