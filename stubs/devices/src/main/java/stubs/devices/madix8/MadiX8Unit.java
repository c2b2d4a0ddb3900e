/*
 * Stand-in for a MADI-X8 routing unit (hardware this machine lacks), for the MADI-X8 remote
 * (002_com madix8.RemoteStart). A plain HTTP server speaking the unit's protocol: settings and
 * config as JSON, long polls on the update counter and the port status, config writes checked
 * against the login cookie, preset/device/defaults/chains blobs kept as bytes, and the cgi
 * scripts (salt, passwd, restore, hostname, update, upgrade, backup, backup-restore). All state
 * is in memory and every answer is computed from it; each write bumps the update counter.
 * It announces itself over mDNS (JmDNS) as "MADI-X8 on <name>" of type _logictivity._tcp.
 * Start: MadiX8Unit <name> <http port> <admin password> <user password> [address to announce on]
 */
package stubs.devices.madix8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.apache.commons.codec.digest.Crypt;
import org.json.simple.JSONValue;

public class MadiX8Unit {

    public static final String TYPE = "_logictivity._tcp.local.";
    public static final String PATH = "/cgi-bin/madi-x8";
    public static final String SCRIPTS = "/cgi-bin";
    static final List<String> CLOCKS = Arrays.asList("Internal", "MADI A", "MADI B", "MADI C", "MADI D",
            "MADI E", "MADI F", "MADI G", "MADI H", "Word Clock");
    static final List<String> RATES = Arrays.asList("44.1", "48", "88.2", "96", "176.4", "192");
    static final String[] CONFIG_KEYS = {"varispeed", "ledmode", "clock", "altclock", "rate", "ratemode"};
    static final int DISCONNECTED = 1024, MUTED = 512, WAIT_MS = 25000;

    private final HttpServer server;
    private JmDNS jmdns;
    private ServiceInfo announced;
    private final long started = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();

    // the unit's state
    String name;
    final Map<String, String> hashes = new TreeMap<String, String>(); // user -> crypt(password, salt)
    long update = 1;
    final Map<String, Long> config = new LinkedHashMap<String, Long>();
    final long[][] routes = new long[8][64];
    final long[] muxmode = new long[8], encmode = new long[8];
    /** What is plugged into each MADI input: 4 = audio, 0 = nothing (the unit's rx state). */
    final long[] inputs = {4, 4, 4, 4, 0, 0, 0, 0};
    final Map<String, Map<String, byte[]>> blobs = new TreeMap<String, Map<String, byte[]>>();
    String firmware = "fw_1.00";
    String latest = "fw_1.01"; // the firmware the update server offers

    public MadiX8Unit(String aName, int aPort, String adminPassword, String userPassword) throws IOException {
        name = aName;
        // the start-up passwords get salts fixed by name, as a unit keeps them across restarts
        hashes.put("admin", Crypt.crypt(adminPassword, saltFor(aName + "/admin")));
        hashes.put("user", Crypt.crypt(userPassword, saltFor(aName + "/user")));
        factoryDefaults();
        server = HttpServer.create(new InetSocketAddress(aPort), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Announces the unit over mDNS on the given local address (its only multicast interface). */
    public synchronized void announce(InetAddress anAddress) throws IOException {
        if (jmdns == null) {
            jmdns = JmDNS.create(anAddress, "madix8-" + name);
        }
        Map<String, String> txt = new HashMap<String, String>();
        txt.put("type", "madi-x8");
        txt.put("path", PATH);
        txt.put("scriptpath", SCRIPTS);
        announced = ServiceInfo.create(TYPE, "MADI-X8 on " + name, getPort(), 0, 0, txt);
        jmdns.registerService(announced);
    }

    public synchronized void stop() throws IOException {
        if (jmdns != null) {
            jmdns.unregisterAllServices(); // the goodbye that tells browsers the unit is gone
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            jmdns.close();
        }
        server.stop(0);
    }

    private String newSalt() {
        return saltFor(String.valueOf(random.nextLong()));
    }

    private static String saltFor(String aSeed) {
        String chars = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder salt = new StringBuilder("$1$");
        java.util.Random seeded = new java.util.Random(aSeed.hashCode());
        for (int i = 0; i < 8; i++) {
            salt.append(chars.charAt(seeded.nextInt(chars.length())));
        }
        return salt.append('$').toString();
    }

    private static String saltOf(String aHash) {
        return aHash.substring(0, aHash.lastIndexOf('$') + 1);
    }

    synchronized void factoryDefaults() {
        long[] values = {0, 0, 0, 1, 1, 0};
        for (int i = 0; i < CONFIG_KEYS.length; i++) {
            config.put(CONFIG_KEYS[i], values[i]);
        }
        for (int p = 0; p < 8; p++) {
            Arrays.fill(routes[p], DISCONNECTED);
            muxmode[p] = 0;
            encmode[p] = 1;
        }
        for (String folder : new String[] {"presets", "devices", "defaults", "chains"}) {
            blobs.put(folder, new TreeMap<String, byte[]>());
        }
        changed();
    }

    private synchronized void changed() {
        update++;
        notifyAll();
    }

    /** The name of the user whose cookie ("user=<name> <hash>") matches, or null. */
    synchronized String userOf(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.startsWith("user=") || cookie.indexOf(' ') < 0) {
            return null;
        }
        String user = cookie.substring(5, cookie.indexOf(' '));
        String hash = cookie.substring(cookie.indexOf(' ') + 1).trim();
        return hash.equals(hashes.get(user)) ? user : null;
    }

    // ---- state as JSON -------------------------------------------------------------------

    synchronized Map<String, Object> configJson() {
        Map<String, Object> c = new LinkedHashMap<String, Object>(config);
        c.put("variscale", 1000L);
        c.put("update", update);
        for (int p = 0; p < 8; p++) {
            c.put("madi" + p, madiJson(p));
        }
        return c;
    }

    private Map<String, Object> madiJson(int p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("route", routeList(p));
        m.put("muxmode", muxmode[p]);
        m.put("encmode", encmode[p]);
        return m;
    }

    private List<Long> routeList(int p) {
        List<Long> r = new ArrayList<Long>();
        for (long v : routes[p]) {
            r.add(v);
        }
        return r;
    }

    synchronized Object listing(String what) {
        switch (what) {
            case "clocks": return CLOCKS;
            case "rates": return RATES;
            case "muxmodes": return Arrays.asList("48k frame", "96k frame");
            case "encmodes": return Arrays.asList("56ch", "64ch");
            case "ledmodes": return Arrays.asList("Signal", "Clock", "Off");
            case "users": return new ArrayList<String>(hashes.keySet());
            case "package": return "1.0 (" + firmware + ")";
            case "firmware": return firmware;
            case "uptime": return uptime();
            case "presets": case "devices": case "defaults": case "chains":
                return new ArrayList<String>(blobs.get(what).keySet());
            default: return null;
        }
    }

    private String uptime() {
        long min = (System.currentTimeMillis() - started) / 60000;
        return String.format(" %tR up %d days, %d:%02d, 1 user, load average: 0.00", System.currentTimeMillis(),
                min / 1440, (min / 60) % 24, min % 60);
    }

    synchronized Map<String, Object> settings() {
        Map<String, Object> s = new LinkedHashMap<String, Object>();
        for (String key : new String[] {"clocks", "muxmodes", "encmodes", "rates", "ledmodes", "users", "package",
                "firmware", "presets", "devices", "defaults"}) {
            s.put(key, listing(key));
        }
        s.put("config", configJson());
        return s;
    }

    /** 8 x (rx << 2 | tx), the clock lock (0 none, 1 second clock, 2 main clock) and a spare. */
    synchronized List<Long> status() {
        List<Long> s = new ArrayList<Long>();
        for (int p = 0; p < 8; p++) {
            long tx = 0;
            for (long v : routes[p]) {
                tx = Math.max(tx, v < MUTED ? 2 : v < DISCONNECTED ? 1 : 0);
            }
            s.add(inputs[p] << 2 | tx);
        }
        s.add(locked(config.get("clock")) ? 2L : locked(config.get("altclock")) ? 1L : 0L);
        s.add(0L);
        return s;
    }

    private boolean locked(long aClock) {
        return aClock == 0 || aClock == CLOCKS.size() - 1 || inputs[(int) aClock - 1] == 4;
    }

    // ---- writes --------------------------------------------------------------------------

    /** "D:S/W", "D:d/W", "D:m/W", "D:u/W", comma separated, on output port p. */
    synchronized void route(int p, String aQuery) {
        for (String part : aQuery.split(",")) {
            int colon = part.indexOf(':'), slash = part.indexOf('/');
            int dest = Integer.parseInt(part.substring(0, colon));
            String src = part.substring(colon + 1, slash);
            int width = Integer.parseInt(part.substring(slash + 1));
            for (int i = 0; i < width && dest + i < 64; i++) {
                long v = routes[p][dest + i];
                switch (src) {
                    case "d": v = DISCONNECTED; break;
                    case "m": v = v < MUTED ? v + MUTED : v; break;
                    case "u": v = v >= MUTED && v < DISCONNECTED ? v - MUTED : v; break;
                    default: v = Integer.parseInt(src) + i;
                }
                routes[p][dest + i] = v;
            }
        }
        changed();
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith(PATH)) {
                unit(ex, path.substring(PATH.length()), query, body);
            } else if (path.startsWith(SCRIPTS + "/")) {
                script(ex, path.substring(SCRIPTS.length() + 1), query, body);
            } else {
                reply(ex, 404, "not found");
            }
        } catch (Exception e) {
            reply(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void unit(HttpExchange ex, String path, String query, byte[] body) throws Exception {
        String[] parts = path.split("/");
        if (parts.length == 3 && blobs.containsKey(parts[1])) {
            blob(ex, blobs.get(parts[1]), URLDecoder.decode(parts[2], "UTF-8"), body);
        } else if (path.equals("") || path.equals("/")) {
            json(ex, settings());
        } else if (path.equals("/user")) {
            reply(ex, userOf(ex) != null ? 200 : 403, userOf(ex) != null ? "ok" : "Forbidden");
        } else if (path.equals("/config/") || path.equals("/config")) {
            if (query == null) {
                json(ex, configJson());
            } else {
                json(ex, setConfig(userOf(ex), query));
            }
        } else if (path.equals("/config/update")) {
            waitFor(query, () -> String.valueOf(update));
            json(ex, update);
        } else if (path.equals("/config/status")) {
            waitFor(query, () -> status().toString().replace(" ", ""));
            json(ex, status());
        } else if (path.matches("/config/madi[0-7]/route")) {
            json(ex, routeList(path.charAt(12) - '0'));
        } else if (path.matches("/config/madi[0-7]") && query != null) {
            json(ex, setPort(userOf(ex), path.charAt(12) - '0', query));
        } else if (parts.length == 2 && listing(parts[1]) != null) {
            json(ex, listing(parts[1]));
        } else {
            reply(ex, 404, "not found");
        }
    }

    private interface Current {
        String get();
    }

    /** Holds a long poll until the current value differs from "wait=..." or the wait runs out. */
    private synchronized boolean waitFor(String aQuery, Current aCurrent) throws InterruptedException {
        if (aQuery == null || !aQuery.startsWith("wait=")) {
            return false;
        }
        String waited = URLDecoder.decode(aQuery.substring(5), StandardCharsets.UTF_8);
        long end = System.currentTimeMillis() + WAIT_MS;
        while (aCurrent.get().equals(waited) && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return true;
    }

    private synchronized Object setConfig(String aUser, String aQuery) {
        String key = aQuery.substring(0, aQuery.indexOf('='));
        Map<String, Object> result = new HashMap<String, Object>();
        if (!"admin".equals(aUser) || !config.containsKey(key)) {
            result.put("error", "permission denied");
            return result;
        }
        long value = Long.parseLong(aQuery.substring(aQuery.indexOf('=') + 1));
        config.put(key, value);
        changed();
        result.put(key, value);
        return result;
    }

    private synchronized Object setPort(String aUser, int aPort, String aQuery) throws Exception {
        String key = aQuery.substring(0, aQuery.indexOf('='));
        String value = URLDecoder.decode(aQuery.substring(aQuery.indexOf('=') + 1), "UTF-8");
        Map<String, Object> result = new HashMap<String, Object>();
        if (aUser == null) {
            return null;
        } else if (key.equals("route")) {
            route(aPort, value);
            result.put("route", routeList(aPort));
        } else if (aUser.equals("admin") && (key.equals("muxmode") || key.equals("encmode"))) {
            (key.equals("muxmode") ? muxmode : encmode)[aPort] = Long.parseLong(value);
            changed();
            result.put(key, Long.parseLong(value));
        } else {
            result.put("error", "permission denied");
        }
        return result;
    }

    private void blob(HttpExchange ex, Map<String, byte[]> aFolder, String aName, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("GET")) {
            byte[] data = aFolder.get(aName);
            if (data == null) {
                reply(ex, 404, "no such file");
            } else {
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
            }
        } else if (userOf(ex) == null) {
            reply(ex, 403, "Forbidden");
        } else {
            synchronized (this) {
                if (method.equals("PUT")) {
                    aFolder.put(aName, body);
                } else if (aFolder.remove(aName) == null) {
                    reply(ex, 404, "no such file");
                    return;
                }
                changed();
            }
            reply(ex, 200, "ok");
        }
    }

    private void script(HttpExchange ex, String script, String query, byte[] body) throws Exception {
        switch (script) {
            case "salt":
                String hash = hashes.get(query);
                reply(ex, hash == null ? 404 : 200, hash == null ? "no such user" : query + " " + saltOf(hash));
                break;
            case "passwd":
                Map<String, String> form = form(body);
                String user = URLDecoder.decode(form.get("username"), "UTF-8");
                String old = URLDecoder.decode(form.get("password"), "UTF-8");
                String pw = URLDecoder.decode(form.get("new_password"), "UTF-8");
                synchronized (this) {
                    String current = hashes.get(user);
                    if (current == null || !Crypt.crypt(old, saltOf(current)).equals(current)
                            || !pw.equals(URLDecoder.decode(form.get("vfy_password"), "UTF-8"))) {
                        reply(ex, 403, "Wrong password");
                        return;
                    }
                    hashes.put(user, Crypt.crypt(pw, newSalt()));
                }
                reply(ex, 200, "Password changed");
                break;
            case "restore":
                factoryDefaults();
                reply(ex, 200, "ok");
                break;
            case "hostname":
                String newName = URLDecoder.decode(query, "UTF-8");
                synchronized (this) {
                    name = newName;
                    if (jmdns != null) {
                        jmdns.unregisterService(announced);
                        announce(null);
                    }
                }
                reply(ex, 200, "ok");
                break;
            case "update":
                reply(ex, 200, firmware.equals(latest) ? "nothing" : "madi-x8-firmware " + latest);
                break;
            case "upgrade":
                synchronized (this) {
                    String before = firmware;
                    firmware = latest;
                    reply(ex, 200, before.equals(latest) ? "nothing to upgrade" : "upgraded " + before + " to " + latest);
                }
                break;
            case "backup":
                byte[] data = backup();
                ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=" + name + ".mx8");
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
                break;
            case "backup-restore":
                restore(fileOf(body));
                reply(ex, 200, "restored");
                break;
            default:
                reply(ex, 404, "not found");
        }
    }

    /** The setup file: the settings, routes and stored files, serialized. */
    synchronized byte[] backup() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new HashMap<String, Long>(config));
        out.writeObject(routes);
        out.writeObject(muxmode);
        out.writeObject(encmode);
        out.writeObject(new TreeMap<String, Map<String, byte[]>>(blobs));
        out.close();
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(byte[] aFile) throws Exception {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(aFile));
        config.putAll((Map<String, Long>) in.readObject());
        long[][] r = (long[][]) in.readObject();
        for (int p = 0; p < 8; p++) {
            routes[p] = r[p];
        }
        System.arraycopy((long[]) in.readObject(), 0, muxmode, 0, 8);
        System.arraycopy((long[]) in.readObject(), 0, encmode, 0, 8);
        blobs.clear();
        blobs.putAll((Map<String, Map<String, byte[]>>) in.readObject());
        changed();
    }

    /** Fields of a multipart form (name -> value). */
    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<String, String>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--[^\r\n]*\r\n")) {
            int name = part.indexOf("name=\""), start = part.indexOf("\r\n\r\n");
            if (name >= 0 && start >= 0) {
                String value = part.substring(start + 4);
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.replaceAll("\r\n$", ""));
            }
        }
        return fields;
    }

    /** The bytes of the file part: from after its headers up to the closing boundary. */
    private static byte[] fileOf(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf(boundary + "--");
        return Arrays.copyOfRange(body, start, end);
    }

    private void json(HttpExchange ex, Object aValue) throws IOException {
        reply(ex, 200, JSONValue.toJSONString(aValue));
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }

    public static void main(String[] args) throws Exception {
        MadiX8Unit unit = new MadiX8Unit(args[0], Integer.parseInt(args[1]), args[2], args[3]);
        unit.announce(args.length > 4 ? InetAddress.getByName(args[4]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { // switched off: say goodbye
            try {
                unit.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        System.out.println("MADI-X8 stand-in \"" + args[0] + "\" on port " + unit.getPort());
    }
}
