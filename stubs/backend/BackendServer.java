// Stands in for the app's two servers, which cannot be had here: its API server (ServerUrl.BASE_URL, served under
// /api/) and the DMS host (ServerUrl.DMS_URL, served under /udaan/: oauth/token and the bill PDFs). One HTTP server
// on 127.0.0.1 (JDK com.sun.net.httpserver + Gson): a small router of method + path pattern, and handlers that do the
// work on data kept in memory (Store), seeded from backend/seed.json. Text messages it "sends" (OTPs) are kept in
// messages() and printed with a "[backend]" prefix. System properties: backend.token_ttl_seconds (life of an app
// token, default 3600) and backend.seed (seed file when backend/seed.json is not on the class path).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed call, answered with a LoopBack-style error body. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not JSON (the bill PDFs). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(Req req) throws IOException;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: its path parameters, query, body and the session of its token. */
    static final class Req {
        final String method;
        final String host;
        final Headers headers;
        final byte[] body;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        Store.Session session;
        private final String[] parts;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            host = headers.getFirst("Host");
            String raw = exchange.getRequestURI().getRawPath();
            String[] rawParts = raw.replaceAll("^/+|/+$", "").split("/");
            parts = new String[rawParts.length];
            for (int i = 0; i < rawParts.length; i++) {
                parts[i] = decode(rawParts[i].replace("+", "%2B"));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                query.putAll(form(rawQuery));
            }
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        JsonObject filter() {
            return Filter.fromQuery(query);
        }

        /** The JSON body; an empty body reads as {}. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The request body is not a JSON object");
            }
        }

        Map<String, String> form() {
            return form(new String(body, StandardCharsets.UTF_8));
        }

        /** The app's token: the raw Authorization header ("Bearer " is allowed too). */
        String token() {
            String value = headers.getFirst("Authorization");
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            value = value.trim();
            return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
        }

        Store.Session session() {
            return session;
        }

        private static Map<String, String> form(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String pair : text.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            return map;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    Store store;

    private BackendServer(HttpServer http) {
        this.http = http;
        reset();
        http.createContext("/", this::serve);
    }

    /** Forgets everything the app has done: the data are seeded again and the messages emptied. */
    public synchronized void reset() {
        routes.clear();
        messages.clear();
        store = new Store(this);
        new AccountApi(this).register();
        new ServiceApi(this).register();
        new FleetApi(this).register();
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer server = new BackendServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the backend on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The text messages sent so far, oldest first. */
    public List<String> messages() {
        return new ArrayList<>(messages);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] API at http://127.0.0.1:" + server.port() + "/api/, DMS at http://127.0.0.1:"
                + server.port() + "/udaan/");
    }

    /** "Sends" a text message. */
    void text(String message) {
        messages.add(message);
        System.out.println("[backend] " + message);
    }

    /** An API route; the pattern is relative to /api/ and may hold {params}. */
    void api(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, "api/" + pattern, auth, handler));
    }

    /** A DMS route, relative to /udaan/; a last part "{name*}" takes the rest of the path. */
    void dms(String method, String pattern, Handler handler) {
        routes.add(new Route(method, "udaan/" + pattern, false, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Req req = new Req(exchange);
            Route route = match(req);
            req.session = store.session(req.token());
            if (route.auth && req.session == null) {
                throw new ApiError(401, req.token() == null ? "Authorization required" : "Token expired or invalid");
            }
            Object reply = route.handler.handle(req);
            if (reply instanceof Raw) {
                type = ((Raw) reply).type;
                bytes = ((Raw) reply).bytes;
            } else {
                bytes = GSON.toJson(reply == null ? new JsonObject() : (JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            bytes = error(status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            bytes = error(status, "Internal server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] error(int status, String message) {
        JsonObject error = Store.obj("statusCode", status, "name", status == 401 ? "UnauthorizedError" : "Error",
                "message", message);
        return GSON.toJson(Store.obj("error", error)).getBytes(StandardCharsets.UTF_8);
    }

    // The route whose pattern fits the path with the most fixed parts (so "vsm/vehicle-type" wins over "vsm/{id}").
    private Route match(Req req) {
        Route best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            int score = score(route, req.parts);
            if (score < 0) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(req.method) && score > bestScore) {
                best = route;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new ApiError(404, (pathKnown ? "No " + req.method + " method for " : "Unknown path ")
                    + "/" + String.join("/", req.parts));
        }
        req.path.clear();
        for (int i = 0; i < best.parts.length; i++) {
            String part = best.parts[i];
            if (part.endsWith("*}")) {
                String[] rest = Arrays.copyOfRange(req.parts, i, req.parts.length);
                req.path.put(part.substring(1, part.length() - 2), String.join("/", rest));
                break;
            } else if (part.startsWith("{")) {
                req.path.put(part.substring(1, part.length() - 1), req.parts[i]);
            }
        }
        return best;
    }

    private static int score(Route route, String[] parts) {
        boolean rest = route.parts[route.parts.length - 1].endsWith("*}");
        if (rest ? parts.length < route.parts.length : parts.length != route.parts.length) {
            return -1;
        }
        int score = 0;
        for (int i = 0; i < route.parts.length; i++) {
            String part = route.parts[i];
            if (!part.startsWith("{")) {
                if (!part.equals(parts[i])) {
                    return -1;
                }
                score++;
            } else if (parts[i].isEmpty()) {
                return -1;
            }
        }
        return score;
    }
}
