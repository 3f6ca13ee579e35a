/*
 * Stand-in for the app's REST backend (the service behind ApiConfig's base and lambda URLs), and
 * for the Google geocode / place autocomplete / place details and Facebook Graph me, me/friends
 * URLs the app calls. One plain HTTP server on 127.0.0.1; all state in memory (State), seeded from
 * backend-seed.json. Replies are computed from the request and the state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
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
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Start with {@link #start(int)} (0 = any free port) or {@link #main(String[])} (system property
 * backend.port, default 8089). {@link #state()} gives tests the live state; {@link #setForceUpdate}
 * and {@link #setPushEnabled} are the switches (also at POST /admin/forceUpdate?on=1|0 and
 * /admin/push?on=1|0).
 */
public class BackendServer {

    /** A route: computes the reply for one request. */
    interface Route {
        Reply handle(Req r) throws Exception;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final State state;
    private HttpServer http;
    private ExecutorService pool;
    private String url;
    private static byte[] placeholder;

    private BackendServer() {
        state = new State();
        EventRoutes.register(this);
        UserRoutes.register(this);
        ShopRoutes.register(this);
        OutsideRoutes.register(this);
        on("POST /admin/forceUpdate", r -> { state.forceUpdate = r.flag(); return Reply.json(200, Views.obj("forceUpdate", state.forceUpdate)); });
        on("POST /admin/push", r -> { state.pushEnabled = r.flag(); return Reply.json(200, Views.obj("pushEnabled", state.pushEnabled)); });
        on("POST /admin/push/send", r -> Reply.json(state.sendPush(r.s("Email"), r.all()) ? 200 : 409, Views.obj("sent", state.pushEnabled)));
        on("GET /admin/pushes", r -> Reply.json(200, Views.GSON.toJsonTree(state.pushes)));
        on("POST /admin/reset", r -> { state.reset(); return Reply.json(200, Views.obj("reset", true)); });
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.state.baseUrl = s.url;
        return s;
    }

    public static void main(String[] args) {
        BackendServer s = start(Integer.parseInt(System.getProperty("backend.port", "8089")));
        System.out.println("Backend stand-in serving at " + s.url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    /** Answers HTTP 418 to applicationDidBecomeActive while on. */
    public void setForceUpdate(boolean on) {
        state.forceUpdate = on;
    }

    /** Push messages go to {@link State#pushes} only while on. */
    public void setPushEnabled(boolean on) {
        state.pushEnabled = on;
    }

    void on(String key, Route route) {
        routes.put(key, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Route route = find(r);
            if (route != null) {
                synchronized (state) {
                    reply = route.handle(r);
                }
            } else if ("GET".equals(r.method) && r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                reply = image(r.path);
            } else if ("GET".equals(r.method) && r.path.startsWith("/pages/")) {
                reply = new Reply(200, "text/html; charset=utf-8", ("<html><body><h1>Plans</h1><p>"
                        + r.path.substring(7) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                reply = Reply.json(404, Views.obj("status", false, "code", 404, "messages", "No route " + r.method + " " + r.path));
            }
        } catch (Refuse e) {
            reply = e.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Views.obj("status", false, "code", 500, "messages", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Exact "METHOD /path" first, then patterns whose "*" segments become {@link Req#params}. */
    private Route find(Req r) {
        Route exact = routes.get(r.method + " " + r.path);
        if (exact != null) {
            return exact;
        }
        String[] segs = r.path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] k = e.getKey().split(" ", 2);
            String[] p = k[1].split("/");
            if (!k[0].equals(r.method) || p.length != segs.length || !k[1].contains("*")) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].equals("*")) {
                    params.add(segs[i]);
                } else {
                    ok = p[i].equals(segs[i]);
                }
            }
            if (ok) {
                r.params = params;
                return e.getValue();
            }
        }
        return null;
    }

    /** An uploaded file when the last path segment names one, else the placeholder PNG. */
    private Reply image(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        State.Upload up;
        synchronized (state) {
            up = state.uploads.get(name);
        }
        if (up != null) {
            return new Reply(200, up.type, up.bytes);
        }
        return new Reply(200, "image/png", placeholder());
    }

    static synchronized byte[] placeholder() {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(0x29, 0xbf, 0x9d).getRGB();
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    /** The viewer of a request that a guest may make: null without a key, refused for an unknown key. */
    static State.User guest(State s, Req r) {
        return r.key().isEmpty() ? null : user(s, r);
    }

    /** The session's user; refused (v1 ResponseCode 401) without a valid LoginSessionKey. */
    static State.User user(State s, Req r) {
        State.User u = s.session(r.key());
        if (u == null) {
            throw new Refuse(Reply.json(200, Views.v1("401", "Your session has expired, please log in again")));
        }
        return u;
    }

    /** As {@link #user} for the v2 API: HTTP 401. */
    static State.User user2(State s, Req r) {
        State.User u = s.session(r.key());
        if (u == null) {
            throw new Refuse(Reply.json(401, Views.v2(401, "Unauthorized", null)));
        }
        return u;
    }

    /** x itself; when null the request is answered at once with the v1 code and message. */
    static <T> T need(T x, String code, String message) {
        if (x == null) {
            throw new Refuse(Reply.json(200, Views.v1(code, message)));
        }
        return x;
    }

    /** Page pageNo (from 1) of size items; size below 1 means everything. */
    static <T> List<T> page(List<T> all, int pageNo, int size) {
        if (size < 1) {
            return all;
        }
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Thrown by a route to answer with the given reply at once. */
    static final class Refuse extends RuntimeException {
        final Reply reply;

        Refuse(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** One reply: status, content type, bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", Views.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One uploaded multipart part. */
    static final class Part {
        String name, filename, type;
        byte[] bytes;
    }

    /**
     * One request: query string, plus the body read as JSON (any body starting with "{", whatever
     * its content type), as a form (repeated "X[]" keys become arrays) or as multipart parts.
     */
    static final class Req {
        final String method, path;
        final JsonObject in = new JsonObject();
        final Map<String, Part> parts = new LinkedHashMap<>();
        List<String> params = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    in.add(e.getKey(), e.getValue());
                }
            } else {
                form(text);
            }
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                if (k.endsWith("[]")) {
                    if (!in.has(k)) {
                        in.add(k, new JsonArray());
                    }
                    in.getAsJsonArray(k).add(v);
                } else {
                    in.addProperty(k, v);
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = chunk.substring(0, head);
                String data = chunk.substring(head + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
                Part part = new Part();
                part.name = attr(headers, "name");
                part.filename = attr(headers, "filename");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                part.type = m.find() ? m.group(1).trim() : "text/plain";
                part.bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (part.name == null) {
                    continue;
                }
                parts.put(part.name, part);
                if (part.filename == null) {
                    in.addProperty(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** A field as text; "" when absent or null. Numbers and booleans give their text. */
        String s(String key) {
            JsonElement e = in.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String key) {
            return in.has(key) && !in.get(key).isJsonNull();
        }

        JsonArray a(String key) {
            JsonElement e = in.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject o(String key) {
            JsonElement e = in.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        boolean flag() {
            String v = s("on");
            return v.equals("1") || v.equalsIgnoreCase("true");
        }

        String key() {
            return s("LoginSessionKey");
        }

        Map<String, String> all() {
            Map<String, String> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                JsonElement v = e.getValue();
                m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return m;
        }

        static String text(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? "" : e instanceof JsonPrimitive ? e.getAsString() : e.toString();
        }
    }
}
