/*
 * Stands in for the app's backend (the API host behind AppConfig's URL_API_PROTOCOL/URL_API_DOMAIN,
 * paths /2.0/...): a small HTTP server on this machine, serving data.json and keeping its state in
 * memory while it runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** The server: start(port) / stop(), routing and the JSON envelope. */
public final class Backend {
    /** The port the app's string resources point at (res/values/strings_backend.xml). */
    public static final int DEFAULT_PORT = 18089;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Store store;
    private static final List<Route> ROUTES = new ArrayList<>();
    private static final Map<String, byte[]> UPLOADS = new java.util.concurrent.ConcurrentHashMap<>();

    private Backend() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the port; a running server is kept. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        store = new Store(Store.loadData());
        if (ROUTES.isEmpty()) {
            Routes.register();
            // A fixed path wins over one with parameters (/recipes/count before /recipes/{id}).
            ROUTES.sort(java.util.Comparator.comparingInt(r -> r.pattern.matcher("").groupCount()));
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", Backend::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend on http://127.0.0.1:" + port + "/");
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A route open to any caller; {name} in the path matches one segment. */
    static void open(String method, String path, Handler h) {
        ROUTES.add(new Route(method, compile(path), false, h));
    }

    /** A route that needs the token of a signed-in user (X-Delish-Token). */
    static void user(String method, String path, Handler h) {
        ROUTES.add(new Route(method, compile(path), true, h));
    }

    private static Pattern compile(String path) {
        return Pattern.compile("/2\\.0" + path.replaceAll("\\{[a-z_]+\\}", "([^/]+)"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = dispatch(ex);
        } catch (Fail f) {
            res = Res.error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.error(500, String.valueOf(e));
        }
        byte[] out = res.bytes != null ? res.bytes
                : (res.body == null ? new byte[0] : GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Res dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getAddress().getPort();
        }
        if (path.startsWith("/images/")) {
            return Res.png(placeholder(path));
        }
        String method = ex.getRequestMethod();
        if (path.startsWith("/uploads/")) {
            // Photos the app uploads (meal records, receipts) to the URLs this server handed out.
            if ("PUT".equals(method)) {
                try (InputStream in = ex.getRequestBody()) {
                    UPLOADS.put(path, in.readAllBytes());
                }
                return Res.ok(null);
            }
            byte[] bytes = UPLOADS.get(path);
            Res r = bytes == null ? Res.error(404, "not found: " + path) : Res.png(bytes);
            if (bytes != null) {
                r.contentType = "image/jpeg";
            }
            return r;
        }
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) {
                params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            }
            Req req;
            synchronized (store) {
                Store.User user = store.userByToken(ex.getRequestHeaders().getFirst("X-Delish-Token"));
                if (route.auth && user == null) {
                    return Res.error(401, "ログインしてください");
                }
                req = new Req(store, method, path, ex.getRequestURI().getRawQuery(), readBody(ex), params, user,
                        "http://" + host);
                Object out = route.handler.handle(req);
                return out instanceof Res ? (Res) out : Res.ok(req.envelope((JsonElement) out));
            }
        }
        return Res.error(pathKnown ? 405 : 404, "not found: " + method + " " + path);
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                return multipart(text, type);
            }
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** The text parts of a multipart body as a JSON object (name -> value); file parts are left out. */
    private static JsonObject multipart(String text, String type) {
        JsonObject o = new JsonObject();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (split < 0 || !m.find()) {
                continue;
            }
            if (part.substring(0, split).contains("filename=")) {
                o.addProperty("_files", (o.has("_files") ? o.get("_files").getAsInt() : 0) + 1);
                continue;
            }
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            // A name sent more than once (a list's parts) gives the array of its values.
            if (o.has(m.group(1))) {
                JsonArray values = o.get(m.group(1)).isJsonArray() ? o.getAsJsonArray(m.group(1)) : new JsonArray();
                if (values.isEmpty()) {
                    values.add(o.get(m.group(1)));
                }
                values.add(value);
                o.add(m.group(1), values);
            } else {
                o.addProperty(m.group(1), value);
            }
        }
        return o;
    }

    /** A solid placeholder image for /images/...: one colour per path, so pictures tell apart. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65535f;
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Thrown by a handler to answer with an error status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Res {
        int status = 200;
        JsonElement body;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res ok(JsonElement body) {
            Res r = new Res();
            r.body = body;
            return r;
        }

        static Res error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", status);
            o.addProperty("message", message);
            Res r = ok(o);
            r.status = status;
            return r;
        }

        static Res png(byte[] bytes) {
            Res r = new Res();
            r.bytes = bytes;
            r.contentType = "image/png";
            return r;
        }
    }

    static Store store() {
        return store;
    }
}
