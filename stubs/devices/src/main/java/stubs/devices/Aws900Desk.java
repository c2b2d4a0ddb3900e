package stubs.devices;

/**
 * Stand-in device, not the real hardware: an AWS900 desk (the AWS900 remote also accepts
 * "AWS900+"). On top of the shared requests in Desk it makes a new project (200 -> 201) and
 * answers the stereo query of channels 1-24 (34 -> 35).
 */
public class Aws900Desk extends Desk {
    /** Stereo state of channels 1..24 (index 0 unused); the last four start mono. */
    public final boolean[] stereo = new boolean[25];

    public Aws900Desk(int serial) {
        this("AWS900", serial);
    }

    protected Aws900Desk(String product, int serial) {
        super(product, serial);
        for (int c = 1; c <= 24; c++) stereo[c] = c <= 20;
        on(34, in -> {
            int c = in.getByte();
            reply(35).writeByte(c).writeByte(c >= 1 && c <= 24 && stereo[c] ? 1 : 0).send();
        });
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
    }
}
