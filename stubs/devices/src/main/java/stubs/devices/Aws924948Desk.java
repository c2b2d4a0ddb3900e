package stubs.devices;

/**
 * Stand-in device, not the real hardware: an AWS924-948 desk. Stereo query and channel names as
 * the AWS900 one; it deletes projects (240 -> 241) and titles (230 -> 231), all but the current
 * ones, and restores zips into the projects tree (shared 130).
 */
public class Aws924948Desk extends Aws900Desk {

    public Aws924948Desk(int serial) {
        super("AWS924-948", serial);
        on(240, in -> {
            String p = in.getString();
            delete(241, "/projects/" + p, p.equals(project) ? "Cannot delete the current project" : null);
        });
        on(230, in -> {
            String p = in.getString(), t = in.getString();
            delete(231, "/projects/" + p + "/" + t, p.equals(project) && t.equals(title) ? "Cannot delete the current title" : null);
        });
    }

    private void delete(int code, String path, String err) {
        if (err == null && fs.get(path) == null) err = "Not found";
        reply(code).writeString(err == null ? "OK" : err).send();
        if (err == null && fs.delete(path)) changed(path);
    }
}
