// Server stand-in: a small working replacement for the app's back end (the real server can't be had here).
package com.valtarex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Serves the app's API on a loopback port. State lives in memory ({@link #data}), seeded from seed.json.
 * Each area registers its endpoints in a handler class of its own (see {@link Handler}); every path but
 * login needs a key handed out by login (header ApiKey, or query apikey), else 401.
 */
public class StubServer {

    /** A handler class registers its routes with {@link StubServer#route}. */
    public interface Handler {
        void register(StubServer server);
    }

    /** One endpoint: gets the call, answers with {@link Call#json} or {@link Call#send}. */
    public interface Route {
        void handle(Call call) throws IOException;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The server's whole state: the seed data, changed by the calls. */
    public final JsonObject data;
    /** Keys handed out by login, with the user name each belongs to. */
    public final Map<String, String> keys = new LinkedHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer http;

    public StubServer() {
        data = seed();
        for (Handler h : new Handler[]{new LoginHandler(), new DefaultsHandler()}) h.register(this);
        for (String name : new String[]{"AssetHandler", "WorkOrderHandler", "MoveHandler", "AuditHandler", "SkuHandler"}) {
            try {
                ((Handler) Class.forName("com.valtarex.server." + name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException ignored) {
                // that area's handler is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static JsonObject seed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the seed data, with no key handed out (each test starts from here). State lives in {@link #data} only. */
    public synchronized void reset() {
        for (String k : new HashSet<>(data.keySet())) data.remove(k);
        JsonObject fresh = seed();
        for (String k : fresh.keySet()) data.add(k, fresh.get(k));
        keys.clear();
    }

    /** Registers a route; the path is matched without case, without a trailing "/" and with "//" read as "/". */
    public void route(String path, Route route) {
        routes.put(norm(path), route);
    }

    /** A route that needs no key (login). */
    public void openRoute(String path, Route route) {
        route(path, route);
        open.add(norm(path));
    }

    private static String norm(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/{2,}", "/");
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Starts on a free loopback port (port 0) or the given one; returns the base URL, e.g. http://127.0.0.1:4711 */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call(this, ex);
        try {
            String path = norm(ex.getRequestURI().toString().replaceFirst("[?#].*", "")); // "//api/x" has no authority here
            Route route = routes.get(path);
            if (route == null) {
                call.send(404, "text/plain", "File or directory not found");
                return;
            }
            if (!open.contains(path) && call.user() == null) {
                call.send(401, "text/plain", "Unauthorized");
                return;
            }
            route.handle(call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            call.send(500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** One request and its answer. */
    public static class Call {
        public final StubServer server;
        public final HttpExchange exchange;
        private byte[] body;

        Call(StubServer server, HttpExchange exchange) {
            this.server = server;
            this.exchange = exchange;
        }

        public String method() {
            return exchange.getRequestMethod();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter (case-insensitive name), or null. */
        public String query(String name) {
            String q = exchange.getRequestURI().getRawQuery();
            if (q == null) return null;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                if (k.equalsIgnoreCase(name))
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
            return null;
        }

        public byte[] bytes() throws IOException {
            if (body == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                exchange.getRequestBody().transferTo(out);
                body = out.toByteArray();
            }
            return body;
        }

        public String text() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        /** The JSON body (an empty object when there is none). */
        public JsonElement json() throws IOException {
            String t = text().trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
        }

        /** The user name that the call's key belongs to, or null. */
        public String user() {
            String key = header("ApiKey");
            if (key == null) key = query("apikey");
            return key == null ? null : server.keys.get(key);
        }

        /** The user's record in data.users. */
        public JsonObject userRecord() {
            return LoginHandler.findUser(server, user());
        }

        public void json(Object answer) throws IOException {
            send(200, "application/json; charset=utf-8",
                    answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer));
        }

        public void send(int status, String type, String text) throws IOException {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) try (OutputStream out = exchange.getResponseBody()) {
                out.write(b);
            }
        }
    }

    /** Runs the server alone: java ... com.valtarex.server.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        System.out.println("Server stand-in at " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
