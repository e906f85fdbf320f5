// Stand-in for the app's backend: its database, kept in memory and seeded from seed.json; also the
// SMS gateway's codes, the login tokens and the uploaded files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Tables of JSON records (each with an int "id"), the config and the texts, loaded from the seed.
 * In the seed a time may be written relative to load time, "@-3d", "@-5h", "@+30d", and is
 * stored as unix seconds. Every "/uploads/..." path the seed names is held as a generated picture.
 */
public class Store {
    private static final Pattern AGO = Pattern.compile("@([-+])(\\d+(?:\\.\\d+)?)([dhm])");
    private final SecureRandom random = new SecureRandom();
    private JsonObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();

    /** A kept file: its name, content type and bytes. */
    public static class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Store() {
        reset();
    }

    /** Forgets everything and reloads the seed. */
    public synchronized void reset() {
        db = readSeed();
        codes.clear();
        tokens.clear();
        files.clear();
        long now = now();
        resolveTimes(db, now);
        collectPictures(db);
    }

    // ---- tables ----

    synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = db.has(table) ? db.getAsJsonArray(table) : new JsonArray();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    synchronized List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject find(String table, int id) {
        for (JsonObject row : rows(table)) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    synchronized JsonObject first(String table, Predicate<JsonObject> match) {
        for (JsonObject row : rows(table)) {
            if (match.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row with the next id and, when it has none, a createtime of now. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        int id = 0;
        for (JsonObject r : rows(table)) {
            id = Math.max(id, r.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        if (!row.has("createtime")) {
            row.addProperty("createtime", now());
        }
        db.getAsJsonArray(table).add(row);
        return row;
    }

    synchronized void delete(String table, JsonObject row) {
        db.getAsJsonArray(table).remove(row);
    }

    synchronized JsonObject config() {
        return db.getAsJsonObject("config");
    }

    /** The server's own settings: goals, limits and the app release it offers. */
    synchronized JsonObject settings() {
        return db.getAsJsonObject("settings");
    }

    synchronized String text(String name) {
        return db.getAsJsonObject("texts").get(name).getAsString();
    }

    // ---- users, tokens and codes ----

    public synchronized JsonObject user(int id) {
        return find("users", id);
    }

    synchronized JsonObject userByMobile(String mobile) {
        return first("users", u -> mobile.equals(s(u, "mobile")));
    }

    /** A new login token for this user; earlier tokens stay valid. */
    public synchronized String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    synchronized JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    synchronized void dropTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** The SMS gateway: makes a 4-digit code for this mobile and event, keeps it and logs it. */
    synchronized String sendCode(String mobile, String event) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile + "|" + event, code);
        // Prints the code to standard output instead of texting it to the phone, as an SMS gateway
        // would; a test can also read it back through lastCode.
        System.out.println("SMS " + mobile + " " + event + " " + code);
        return code;
    }

    /** The last code sent to this mobile for this event, or null. */
    public synchronized String lastCode(String mobile, String event) {
        return codes.get(mobile + "|" + event);
    }

    /** True when the code is the one sent for one of the events; it is used up then. */
    synchronized boolean takeCode(String mobile, String code, String... events) {
        for (String event : events) {
            String key = mobile + "|" + event;
            if (code != null && !code.isEmpty() && code.equals(codes.get(key))) {
                codes.remove(key);
                return true;
            }
        }
        return false;
    }

    /** Sets a user's membership level (0 none); a level above 0 runs for a year from now. */
    public synchronized void setLevel(int userId, int level) {
        JsonObject user = user(userId);
        user.addProperty("level", level);
        user.addProperty("vip_endtime", level > 0 ? now() + 365L * 86400 : 0);
    }

    synchronized boolean isMember(JsonObject user) {
        return i(user, "level") > 0 && l(user, "vip_endtime") > now();
    }

    /** Users invited by this one. */
    synchronized List<JsonObject> children(int userId) {
        return rows("users", u -> i(u, "parent_id") == userId);
    }

    /** Everyone below this user in the invite tree, nearest first. */
    synchronized List<JsonObject> team(int userId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> level = children(userId);
        while (!level.isEmpty()) {
            out.addAll(level);
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : level) {
                next.addAll(children(i(u, "id")));
            }
            level = next;
        }
        return out;
    }

    synchronized String newInviteCode() {
        while (true) {
            String code = "UP" + (1000 + random.nextInt(9000));
            if (first("users", u -> code.equals(s(u, "extension_code"))) == null) {
                return code;
            }
        }
    }

    // ---- files ----

    synchronized Upload file(String name) {
        return files.get(name);
    }

    /** Keeps the file and gives back the path it is served at. */
    synchronized String keep(Upload upload) {
        String ext = "";
        int dot = upload.name.lastIndexOf('.');
        if (dot >= 0 && upload.name.length() - dot <= 6) {
            ext = upload.name.substring(dot).toLowerCase();
        }
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext;
        files.put(name, new Upload(name, upload.type, upload.bytes));
        return "/uploads/" + name;
    }

    /** Makes sure a picture is held at this "/uploads/..." path, drawing one when it is not. */
    synchronized String picture(String path) {
        String name = path.substring("/uploads/".length());
        if (!files.containsKey(name)) {
            files.put(name, new Upload(name, "image/png", png(name)));
        }
        return path;
    }

    // ---- paging and time ----

    /** The one page shape: total, per_page, current_page, last_page and data. */
    static JsonObject page(List<JsonObject> rows, int page, int perPage) {
        JsonObject out = new JsonObject();
        int total = rows.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        out.addProperty("total", total);
        out.addProperty("per_page", perPage);
        out.addProperty("current_page", page);
        out.addProperty("last_page", last);
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * perPage; k < Math.min(total, page * perPage); k++) {
            data.add(rows.get(k));
        }
        out.add("data", data);
        return out;
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** Start of a period in unix seconds: "today", "yesterday", "week", "month", "last_month". */
    static long since(String period) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case "yesterday":
                c.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case "week":
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                break;
            case "month":
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "last_month":
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -1);
                break;
            default:
                break;
        }
        return c.getTimeInMillis() / 1000;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前" or the date. */
    static String ago(long seconds) {
        long d = now() - seconds;
        if (d < 60) {
            return "刚刚";
        }
        if (d < 3600) {
            return d / 60 + "分钟前";
        }
        if (d < 86400) {
            return d / 3600 + "小时前";
        }
        if (d < 30 * 86400) {
            return d / 86400 + "天前";
        }
        return date(seconds, "yyyy-MM-dd");
    }

    // ---- field access ----

    static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static long l(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    static double d(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    // ---- loading ----

    private static JsonObject readSeed() {
        try (InputStream in = openSeed(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in != null) {
            return in;
        }
        Path file = Paths.get("stubs", "server", "seed.json");
        if (!Files.exists(file)) {
            throw new IOException("seed.json is neither on the class path nor at " + file.toAbsolutePath());
        }
        return Files.newInputStream(file);
    }

    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(resolveTimes(f.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                a.set(k, resolveTimes(a.get(k), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = AGO.matcher(e.getAsString());
            if (m.matches()) {
                double amount = Double.parseDouble(m.group(2));
                long unit = m.group(3).equals("d") ? 86400 : m.group(3).equals("h") ? 3600 : 60;
                return new JsonPrimitive(now + (m.group(1).equals("-") ? -1 : 1) * (long) (amount * unit));
            }
        }
        return e;
    }

    private void collectPictures(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                collectPictures(f.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collectPictures(item);
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/uploads/")) {
            picture(e.getAsString());
        }
    }

    /**
     * A 240x160 PNG (240x584 for an invite card's background, card-shaped) in a colour taken from
     * the name, with a lighter diagonal band.
     */
    private static byte[] png(String name) {
        int w = 240;
        int h = name.startsWith("seed/card-") ? 584 : 160;
        int hash = name.hashCode();
        int r = 80 + (hash & 0x7f);
        int g = 80 + ((hash >> 8) & 0x7f);
        int b = 80 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs((x - y * w / h) % 80) < 20;
                raw[p++] = (byte) (band ? Math.min(255, r + 60) : r);
                raw[p++] = (byte) (band ? Math.min(255, g + 60) : g);
                raw[p++] = (byte) (band ? Math.min(255, b + 60) : b);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(header);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                packed.write(buffer, 0, deflater.deflate(buffer));
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
