// Stands in for the app's PHP backend: a small in-memory HTTP server answering the app's form POSTs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import manage.breathe.com.utils.AESUtils;

/**
 * HTTP side of the stand-in backend: routing, the {"encrypt_data": …} envelope, the token check and
 * form / multipart parsing. Each area of the API lives in its own handler class, which registers its
 * paths through {@link #route(String, Handler)}; the data they work on is in {@link State}.
 *
 * <p>Answers {@code POST /index.php/api/<path>}; {@code GET /files/<name>} serves uploaded and seeded
 * files, {@code GET /index.php/api/web/...} serves the small HTML pages the app opens in its web view.
 */
public final class StubServer {

    /** Key the app's LogInterceptor decrypts with. */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String API = "/index.php/api/";

    /** One API call: gets the request, returns the {@code data} part (or a {@link Reply}). */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A non-200 answer. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(201, msg);
        }
    }

    /** A 200 answer with its own msg. */
    public static final class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final int port;
    private boolean stopped;
    final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new LinkedHashMap<>();

    private StubServer(int port, State kept) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        state = kept != null ? kept : State.load(this);
        new SessionApi(this);
        new HomeApi(this);
        new StudyApi(this);
        new WorkApi(this);
        new KehuApi(this);
        new ManageApi(this);
        new JifenApi(this);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on the given port (0 = any free port), with state fresh from seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, null);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /**
     * Stops this server (if still running) and starts a new one on the same port over the same
     * state: data and sessions are kept, as when the backend comes back after the network was lost.
     */
    public StubServer restart() {
        stop();
        try {
            return new StubServer(port, state);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not restart", e);
        }
    }

    public int port() {
        return port;
    }

    public String host() {
        return "http://127.0.0.1:" + port();
    }

    public String baseUrl() {
        return host() + API;
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The in-memory data (for a test that wants to look at what a call changed). */
    public State state() {
        return state;
    }

    /** Registers a path that needs a valid token. Paths are matched without regard to case. */
    void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Registers a path that is answered without a token. */
    void openRoute(String path, Handler h) {
        route(path, h);
        open.put(path.toLowerCase(Locale.ROOT), true);
    }

    /** Paths this server answers (for the report / a test). */
    public List<String> paths() {
        return new ArrayList<>(routes.keySet());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String api = path.substring(API.length());
            while (api.endsWith("/")) api = api.substring(0, api.length() - 1);
            Req req = new Req(this, api);
            parseBody(ex, req);
            String json;
            synchronized (state) {
                json = answer(api, req);
            }
            Map<String, String> env = new LinkedHashMap<>();
            env.put("encrypt_data", AESUtils.encrypt(AES_KEY, json));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the handler and builds the plain {code,msg,data} JSON. */
    String answer(String api, Req req) {
        String key = api.toLowerCase(Locale.ROOT);
        Handler h = routes.get(key);
        Map<String, Object> out = new LinkedHashMap<>();
        if (h == null) {
            out.put("code", 404);
            out.put("msg", "接口不存在: " + api);
            return GSON.toJson(out);
        }
        try {
            if (!open.containsKey(key)) {
                // The token alone names the caller (the app sometimes sends another user's id as
                // user_id, e.g. kehu/edit_kehu sends the customer's manager).
                req.user = state.userByToken(req.str("token"));
                if (req.user == null) throw new ApiError(202, "登录已失效，请重新登录");
            }
            Object data = h.handle(req);
            out.put("code", 200);
            if (data instanceof Reply) {
                out.put("msg", ((Reply) data).msg);
                out.put("data", ((Reply) data).data);
            } else {
                out.put("msg", "成功");
                out.put("data", data);
            }
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
        }
        return GSON.toJson(out);
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            String name = URLDecoder.decode(path.substring("/files/".length()), "UTF-8");
            State.FileBlob f;
            synchronized (state) {
                f = state.file(name);
            }
            if (f != null) {
                send(ex, 200, f.contentType, f.bytes);
                return;
            }
        } else if (path.startsWith(API + "web/")) {
            String page;
            synchronized (state) {
                page = state.webPage(path.substring((API + "web/").length()));
            }
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- request bodies

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.params);
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = unquote(p.substring(9));
            }
            if (boundary != null) parseMultipart(body, boundary, req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null, fileName = null, ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    ctype = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    req.files.add(new Upload(name, fileName, ctype, content));
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) return unquote(p.substring(name.length() + 1));
        }
        return null;
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
