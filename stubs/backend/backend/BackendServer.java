/*
 * Stand-in for the My Leads Analytics REST backend (the host AppConfig names, reached by the app
 * through Retrofit). One small HTTP server on loopback (JDK com.sun.net.httpserver + Gson); its
 * data is the seed file beside it (stubs/backend/seed.json), loaded fresh for each server and
 * changed by the actions the app sends. Every answer is computed from that data and the request.
 *
 * Routes live in one class per area (AuthRoutes, ProductRoutes ...), each with a static
 * register(BackendServer) that calls route(...); add a new area's class to AREAS below and its
 * data as a new section of seed.json.
 *
 * Start: java -cp <test classes + gson> backend.BackendServer [port]   (default 8080)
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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class BackendServer {

    /** The route areas; each registers its routes on a new server. */
    static final List<Consumer<BackendServer>> AREAS = List.of(
            AuthRoutes::register,
            HomeRoutes::register,
            ProductRoutes::register,
            LeadRoutes::register, DashboardRoutes::register, CngRoutes::register,
            ManpowerRoutes::register,
            RequestsRoutes::register,
            DrawerRoutes::register,
            ReportRoutes::register,
            RecEddRoutes::register,
            MissedRoutes::register,
            AlertRoutes::register);

    /** Answers one request: returns the reply body (serialised with Gson) or throws a Refusal. */
    public interface Handler {
        Object handle(Request request) throws Refusal;
    }

    /** A refused request: HTTP status, the message (sent as detail and msg) and an error code. */
    public static final class Refusal extends Exception {
        final int status;
        final Integer errorCode;

        public Refusal(int status, String message) {
            this(status, message, null);
        }

        public Refusal(int status, String message, Integer errorCode) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    /** A reply that is not JSON (a web page, a script): sent as it is, readable from any origin. */
    public static final class Page {
        final String contentType;
        final String body;

        public Page(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A reply sent as it is (a file), not as JSON. */
    public static final class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request as the handlers see it. user is the signed-in user of an authorised route. */
    public static final class Request {
        public final BackendServer server;
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams;
        public final String rawBody;
        public JsonObject user;
        final HttpExchange exchange;

        Request(BackendServer server, HttpExchange exchange, String rawBody, Map<String, String> pathParams) {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.pathParams = pathParams;
            this.rawBody = rawBody;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            if (rawBody.isBlank()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(rawBody);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parseForm(rawBody);
        }

        /** A string field of the JSON body, or "" when it is missing. */
        public String field(String name) {
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean authorised;
        final Handler handler;

        Route(String method, String path, boolean authorised, Handler handler) {
            this.method = method;
            this.segments = trim(path).split("/");
            this.authorised = authorised;
            this.handler = handler;
        }

        /** Path parameters when the path matches ({name} segments match any one segment), else null. */
        Map<String, String> match(String method, String path) {
            String[] parts = trim(path).split("/");
            if (!this.method.equals(method) || parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The data: the seed's sections, changed by the actions. */
    public final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public BackendServer() {
        this(loadSeed());
    }

    public BackendServer(JsonObject seed) {
        this.db = seed;
        for (Consumer<BackendServer> area : AREAS) {
            area.accept(this);
        }
    }

    /** Adds a route; an authorised route needs an access token that this server issued. */
    public void route(String method, String path, boolean authorised, Handler handler) {
        routes.add(new Route(method, path, authorised, handler));
    }

    /** Reads stubs/backend/seed.json (from the working directory up), else /seed.json on the class path. */
    public static JsonObject loadSeed() {
        try {
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path seed = dir.resolve("stubs/backend/seed.json");
                if (Files.exists(seed)) {
                    return JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
                }
            }
            try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("seed.json not found");
                }
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes as myleads.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.baseUrl());
    }

    // ---- data helpers for the route areas ----

    public JsonArray section(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first record of a section whose field equals value, or null. */
    public JsonObject find(String section, String field, String value) {
        for (JsonElement element : section(section)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    public static String str(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The user's place: division, dealer, region and zone, derived upwards from the level the user sits at. */
    public Map<String, String> place(JsonObject user) {
        Map<String, String> place = new LinkedHashMap<>();
        String division = str(user, "division");
        String dealer = division != null ? str(find("divisions", "id", division), "dealer") : str(user, "dealer");
        String region = dealer != null ? str(find("dealers", "code", dealer), "region") : str(user, "region");
        String zone = region != null ? str(find("regions", "id", region), "zone") : str(user, "zone");
        place.put("division", division);
        place.put("dealer", dealer);
        place.put("region", region);
        place.put("zone", zone);
        return place;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                params = route.match(exchange.getRequestMethod(), path);
                if (params != null) {
                    found = route;
                    break;
                }
                pathKnown |= route.match(route.method, path) != null;
            }
            if (found == null) {
                throw new Refusal(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + path);
            }
            Request request = new Request(this, exchange, body, params);
            if (found.authorised) {
                request.user = AuthRoutes.userOfToken(this, request.header("Authorization"));
                if (request.user == null) {
                    exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                    throw new Refusal(401, "Invalid or expired access token");
                }
            }
            Object reply;
            synchronized (this) {
                reply = found.handler.handle(request);
            }
            if (reply instanceof Page) {
                exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
                send(exchange, 200, ((Page) reply).body, ((Page) reply).contentType);
                return;
            }
            if (reply instanceof Raw) {
                exchange.getResponseHeaders().set("Content-Type", ((Raw) reply).contentType);
                exchange.sendResponseHeaders(200, ((Raw) reply).body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(((Raw) reply).body);
                }
                return;
            }
            send(exchange, 200, gson.toJson(reply));
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", refusal.getMessage());
            error.addProperty("msg", refusal.getMessage());
            error.addProperty("error_code", refusal.errorCode != null ? refusal.errorCode : refusal.status);
            send(exchange, refusal.status, gson.toJson(error));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("detail", "Bad request: " + e.getMessage());
            error.addProperty("error_code", 400);
            send(exchange, 400, gson.toJson(error));
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, String body, String contentType) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isBlank()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String trim(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
