// Stands in for the app's PHP backend: the in-memory data, loaded from seed.json at start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * All data the stand-in backend holds: named tables of {@link Rec} rows (banks, users, kehu,
 * kehu_arrange, works, mworks, study, adv, content, jifen, comments …), the issued tokens and the
 * files it serves. Loaded from {@code stubserver/seed.json} (class path) or the file named by the
 * system property {@code stub.seed}. Dates in the seed may be written relative to the day the server
 * starts: {@code "today"}, {@code "today-3"}, {@code "today+1 09:30:00"}.
 */
public final class State {

    /** A file the server hands out under /files/. */
    public static final class FileBlob {
        public final String contentType;
        public final byte[] bytes;

        FileBlob(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern REL = Pattern.compile("^today([+-]\\d+)?(\\s.*)?$");
    public static final int PAGE_SIZE = 10;

    private final StubServer server;
    final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    final Rec settings;
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    private final Map<String, FileBlob> files = new LinkedHashMap<>();

    private State(StubServer server, JsonObject seed) {
        this.server = server;
        Rec settings = new Rec();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String name = e.getKey();
            if (e.getValue().isJsonArray()) {
                List<Rec> rows = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) rows.add((Rec) convert(el));
                tables.put(name, rows);
            } else if (name.equals("images")) {
                for (Map.Entry<String, JsonElement> img : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(img.getKey(), new FileBlob("image/png", png(img.getValue().getAsString())));
                }
            } else if (name.equals("sounds")) {
                for (Map.Entry<String, JsonElement> snd : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(snd.getKey(), new FileBlob("audio/wav", wav(snd.getValue().getAsInt())));
                }
            } else if (name.equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    JsonObject o = f.getValue().getAsJsonObject();
                    files.put(f.getKey(), new FileBlob(o.get("type").getAsString(),
                            o.get("text").getAsString().getBytes(StandardCharsets.UTF_8)));
                }
            } else if (e.getValue().isJsonObject()) {
                settings.put(name, convert(e.getValue()));
            }
        }
        this.settings = settings;
    }

    static State load(StubServer server) {
        try {
            String path = System.getProperty("stub.seed");
            InputStream in = path != null && !path.isEmpty()
                    ? Files.newInputStream(Paths.get(path))
                    : State.class.getResourceAsStream("seed.json");
            if (in == null) throw new IllegalStateException("stubserver/seed.json not found on the class path");
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(server, JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(JsonElement el) {
        if (el == null || el.isJsonNull()) return null;
        if (el.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) r.put(e.getKey(), convert(e.getValue()));
            return r;
        }
        if (el.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) el) l.add(convert(x));
            return l;
        }
        JsonPrimitive p = el.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) (int) d : (Object) d;
        }
        return resolveDate(p.getAsString());
    }

    /** "today-2 10:00:00" → the real date, relative to the day the server runs. */
    static String resolveDate(String s) {
        Matcher m = REL.matcher(s);
        if (!m.matches()) return s;
        LocalDate d = LocalDate.now();
        if (m.group(1) != null) d = d.plusDays(Integer.parseInt(m.group(1)));
        return d.format(DAY) + (m.group(2) == null ? "" : m.group(2));
    }

    // ---------------------------------------------------------------- tables

    public List<Rec> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public Rec find(String table, String key, String id) {
        if (id == null || id.isEmpty()) return null;
        for (Rec r : t(table)) if (id.equals(r.s(key))) return r;
        return null;
    }

    public Rec need(String table, String key, String id, String what) throws StubServer.ApiError {
        Rec r = find(table, key, id);
        if (r == null) throw new StubServer.ApiError(what + "不存在");
        return r;
    }

    public List<Rec> where(String table, Predicate<Rec> p) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** The next id of a table; ids are never handed out twice, even after a delete. */
    public int nextId(String table, String key) {
        int max = lastIds.getOrDefault(table, 0);
        for (Rec r : t(table)) max = Math.max(max, r.i(key));
        lastIds.put(table, max + 1);
        return max + 1;
    }

    /** Adds a row with the next free id under key; returns it. */
    public Rec insert(String table, String key, Rec row) {
        row.put(key, nextId(table, key));
        t(table).add(row);
        return row;
    }

    public static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(1, page) - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    public static void sortDesc(List<Rec> rows, String key) {
        rows.sort(Comparator.comparing((Rec r) -> r.s(key)).reversed());
    }

    public static int percent(int part, int whole) {
        return whole <= 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    // ---------------------------------------------------------------- people and banks

    public Rec user(String id) {
        return find("users", "user_id", id);
    }

    public Rec bank(String id) {
        return find("banks", "bank_id", id);
    }

    public String bankName(String id) {
        Rec b = bank(id);
        return b == null ? "" : b.s("bank_name");
    }

    public String userName(String id) {
        Rec u = user(id);
        return u == null ? "" : u.s("name");
    }

    /** The branches (every bank below head office). */
    public List<Rec> branches() {
        return where("banks", b -> b.i("pid") != 0);
    }

    /** Active users of a bank. */
    public List<Rec> usersOf(String bankId) {
        return where("users", u -> u.s("bank_id").equals(bankId) && u.i("state") == 1);
    }

    /** Active staff (urank 3) of a bank. */
    public List<Rec> staffOf(String bankId) {
        return where("users", u -> u.s("bank_id").equals(bankId) && u.i("state") == 1 && u.i("urank") == 3);
    }

    public static String rankName(int urank) {
        return urank == 1 ? "一级使用者" : urank == 2 ? "二级使用者" : "三级使用者";
    }

    // ---------------------------------------------------------------- tokens

    public String issueToken(Rec user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.s("user_id"));
        return token;
    }

    public Rec userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Rec u = user(tokens.get(token));
        return u != null && u.i("state") == 1 ? u : null;
    }

    /** Ends every session of a user (password reset, account closed). */
    public void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---------------------------------------------------------------- time

    public static String today() {
        return LocalDate.now().format(DAY);
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static final Pattern DATE_IN = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2}).*");

    /** Reads yyyy-MM-dd, yyyy-M-d, yyyy/MM/dd or yyyy年M月d日 (time may follow) as yyyy-MM-dd; "" if none. */
    public static String normDate(String s) {
        if (s == null) return "";
        Matcher m = DATE_IN.matcher(s.trim());
        if (!m.matches()) return "";
        return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
    }

    /** yyyy-MM-dd → "M月d日". */
    public static String cnDate(String day) {
        if (day.length() < 10) return day;
        return Integer.parseInt(day.substring(5, 7)) + "月" + Integer.parseInt(day.substring(8, 10)) + "日";
    }

    /** A yyyy-MM-dd field (the first 10 characters of a date or date-time). */
    public static String day(String dateOrTime) {
        return dateOrTime == null || dateOrTime.length() < 10 ? "" : dateOrTime.substring(0, 10);
    }

    // ---------------------------------------------------------------- points

    /** Books points (jifen) for a user: type 1 登录 … 7 客户 as the app's 积分明细 rows name them. */
    public void addJifen(String userId, int type, int points, String desc) {
        Rec u = user(userId);
        if (u == null || u.i("urank") == 1) return;
        insert("jifen", "id", Rec.of("user_id", Rec.num(userId), "bank_id", u.i("bank_id"), "type", type,
                "jifen", points, "jifen_desc", desc, "addtime", now()));
    }

    public static String jifenTypeName(int type) {
        switch (type) {
            case 1: return "登录积分";
            case 2: return "阅读积分";
            case 3: return "学习积分";
            case 4: return "分享积分";
            case 5: return "维护积分";
            case 6: return "工作积分";
            case 7: return "客户积分";
            default: return "其他积分";
        }
    }

    // ---------------------------------------------------------------- files

    /** Full URL of a served file; a value that already is a URL is returned as it is. */
    public String url(String name) {
        if (name == null || name.isEmpty()) return "";
        if (name.startsWith("http://") || name.startsWith("https://")) return name;
        return server.host() + "/files/" + name;
    }

    /** URL of a generated page under …/api/web/. */
    public String webUrl(String page) {
        return server.baseUrl() + "web/" + page;
    }

    public FileBlob file(String name) {
        return files.get(name);
    }

    /** Keeps an upload and returns the name it is served under. */
    public String store(StubServer.Upload up, String prefix) {
        String ext = "";
        int dot = up.fileName == null ? -1 : up.fileName.lastIndexOf('.');
        if (dot >= 0) ext = up.fileName.substring(dot);
        String name = prefix + "_" + UUID.randomUUID().toString().substring(0, 8) + ext;
        String type = up.contentType == null || up.contentType.isEmpty() ? "application/octet-stream" : up.contentType;
        files.put(name, new FileBlob(type, up.bytes));
        return name;
    }

    private static byte[] png(String colour) {
        try {
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(colour).getRGB();
            for (int y = 0; y < 160; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One second of a sine tone as 8 kHz 16-bit mono WAV. */
    private static byte[] wav(int hz) {
        int rate = 8000, n = rate;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    // ---------------------------------------------------------------- web pages

    /** Pages under …/api/web/: jifen_rule, content/{cont_id}, study/{fid}. */
    String webPage(String name) {
        if (name.equals("jifen_rule")) {
            StringBuilder b = new StringBuilder("<h3>积分规则</h3><ul>");
            for (Object o : settings.rec("jifen_rule") == null ? Collections.emptyList() : settings.rec("jifen_rule").list("rules")) {
                b.append("<li>").append(esc(Rec.text(o))).append("</li>");
            }
            return html("积分规则", b.append("</ul>").toString());
        }
        if (name.startsWith("content/")) {
            Rec c = find("content", "cont_id", name.substring(8));
            if (c == null) return null;
            return html(c.s("title"), "<h3>" + esc(c.s("title")) + "</h3><p>" + esc(c.s("body")) + "</p>");
        }
        if (name.startsWith("study/")) {
            Rec f = find("study", "fid", name.substring(6));
            if (f == null) return null;
            String src = url(f.s("file"));
            String media = f.i("type") == 3 ? "<video controls src=\"" + src + "\"></video>"
                    : f.i("type") == 4 ? "<audio controls src=\"" + src + "\"></audio>"
                    : "<a href=\"" + src + "\">" + esc(f.s("title")) + "</a>";
            return html(f.s("title"), "<h3>" + esc(f.s("title")) + "</h3><p>" + esc(f.s("file_desc")) + "</p>" + media);
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
