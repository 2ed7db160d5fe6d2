// Stand-in for the app's backend (REST api/v1 + api/v2, GraphQL, media files), which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend the app talks to, in memory: REST under api/v1 and api/v2, GraphQL at {@code <base>graphql}
 * and media under {@code <base>media/}. Every answer is computed from the request and the state that
 * earlier calls left. Start it with {@link #start(int)} (tests) or {@link #main(String[])}.
 */
public class BackendStandIn {

    /** The system property through which the app finds this server (REST relative to it, GraphQL at base + "graphql"). */
    public static final String URL_PROPERTY = "calvavo.backend.url";

    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Gson gson = GSON;
    private final AtomicLong ids = new AtomicLong(100);
    final Users users = new Users(this);
    final Chats chats = new Chats(this);
    final Payments payments = new Payments(this);
    final Content content = new Content(this);
    final Media media = new Media();
    private final GraphQL graphQL = Schema.build(this);
    private final Map<String, String> persistedQueries = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl = "http://localhost/";

    public BackendStandIn() {
        users.routes();
        chats.routes();
        content.routes();
    }

    /** Starts on localhost (port 0 = a free port), sets {@value #URL_PROPERTY} and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        content.seed();
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
        server = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The OTP this server last made for the phone number (null if none is pending). */
    public String lastOtp(String phoneNumber) {
        return users.lastOtp(phoneNumber);
    }

    /** The FCM registration token the app last sent for the user of this device (null if none). */
    public String registrationToken(String deviceId) {
        return users.registrationToken(deviceId);
    }

    /** The advisor application of the user of this device: isAdvisor, advisorStatus, linkedinUrl and advisorTags (their names). */
    public Map<String, Object> advisorApplication(String deviceId) {
        return users.advisorApplication(deviceId);
    }

    /** A test's own call: the service has blacklisted the user of this device; the user's record says so from now on. */
    public void blacklist(String deviceId) {
        users.blacklist(deviceId);
    }

    /** A test's own call: the payment provider has captured this order, so recordPayment now succeeds. */
    public void markPaid(String orderId) {
        payments.markPaid(orderId);
    }

    /** A test's own call: the payment provider will capture the next order created (before the app can know its id). */
    public void markNextOrderPaid() {
        payments.markNextOrderPaid();
    }

    /** The orderId of the last order created (null if none). */
    public String lastOrderId() {
        return payments.lastOrderId();
    }

    /** The chat-server (XMPP) password of a user: the app's chat auth key, as the chat SDK logs in with it. */
    public String chatPassword(String userId) {
        return users.chatPassword(userId);
    }

    /** The command that creates the user's account on the chat server (see Users.chatCommand). */
    public List<String> chatRegisterCommand(String userId) {
        return users.chatCommand("calvavo.chat.register", Users.REGISTER, users.byId(userId));
    }

    /** Command line: {@code [port]} (default 8080, 0 = free port); prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("calvavo.backend.port", 8080);
        String url = new BackendStandIn().start(port);
        System.out.println(url);
    }

    // ---- shared helpers ----

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return Instant.now().toString();
    }

    String url(String path) {
        return baseUrl + path;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** A relay-style connection over the items: edges { node }, totalCount, edgeCount. */
    static Map<String, Object> conn(List<?> items) {
        List<Object> edges = new ArrayList<>();
        for (Object item : items) edges.add(m("node", item));
        return m("edges", edges, "totalCount", items.size(), "edgeCount", edges.size());
    }

    static <T> List<T> page(List<T> items, Integer offset, Integer first) {
        int from = Math.min(items.size(), Math.max(0, offset == null ? 0 : offset));
        int to = first == null ? items.size() : Math.min(items.size(), from + Math.max(0, first));
        return new ArrayList<>(items.subList(from, to));
    }

    static <T> List<Object> map(List<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T item : items) out.add(f.apply(item));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? null : String.valueOf(o);
    }

    static Integer integer(Object o) {
        if (o == null) return null;
        if (o instanceof Number n) return n.intValue();
        return Integer.valueOf(o.toString().trim());
    }

    static boolean bool(Object o) {
        return o instanceof Boolean b ? b : o != null && Boolean.parseBoolean(o.toString());
    }

    /** An error the caller sees: HTTP status, and for REST the body {"error":{"code","message"}}. */
    static class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static Fail notFound(String what) {
        return new Fail(404, "not_found", what + " not found");
    }

    // ---- REST routing ----

    /** One REST call: the path's groups, the JSON body, the query, and the caller (null where none is needed). */
    record Req(String method, Matcher path, Map<String, String> query, Headers headers, byte[] body, Map<String, Object> user) {
        Map<String, Object> json() {
            if (body.length == 0) return new LinkedHashMap<>();
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }

        String group(int i) {
            return path.group(i);
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) { }

    /** Registers a REST route; the pattern is matched against the path after the leading "/". */
    void route(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            try {
                if (path.startsWith("media/")) {
                    byte[] file = media.file(path.substring("media/".length()));
                    if (file == null) throw notFound("Media");
                    send(ex, 200, Media.contentType(path), file);
                } else if (path.equals("graphql") || path.equals("graphql/")) {
                    graphql(ex, body);
                } else {
                    rest(ex, path, body);
                }
            } catch (Fail f) {
                sendJson(ex, f.status, m("error", m("code", f.code, "message", f.getMessage())));
            } catch (Exception e) {
                sendJson(ex, 500, m("error", m("code", "server_error", "message", String.valueOf(e))));
            }
        }
    }

    private void rest(HttpExchange ex, String path, byte[] body) throws Exception {
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Object out;
            synchronized (this) {
                Map<String, Object> user = route.auth ? users.caller(ex.getRequestHeaders(), true) : null;
                out = route.handler.handle(new Req(method, matcher, query, ex.getRequestHeaders(), body, user));
            }
            if (out == null) send(ex, 204, null, null);
            else sendJson(ex, method.equals("POST") ? 201 : 200, out);
            return;
        }
        throw pathKnown ? new Fail(405, "method_not_allowed", method + " not allowed") : notFound("Path " + path);
    }

    private void graphql(HttpExchange ex, byte[] body) throws IOException {
        Map<String, Object> request;
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            request = new HashMap<>(q);
            for (String key : List.of("variables", "extensions")) {
                if (q.get(key) != null) request.put(key, gson.fromJson(q.get(key), Map.class));
            }
        } else {
            request = gson.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        String document = (String) request.get("query");
        Map<String, Object> extensions = obj(request.get("extensions"));
        String hash = extensions != null && extensions.get("persistedQuery") != null
                ? (String) obj(extensions.get("persistedQuery")).get("sha256Hash") : null;
        if (document == null && hash != null) document = persistedQueries.get(hash);
        if (document == null) {
            sendJson(ex, 200, m("errors", List.of(m("message", "PersistedQueryNotFound",
                    "extensions", m("code", "PERSISTED_QUERY_NOT_FOUND")))));
            return;
        }
        if (hash != null) persistedQueries.put(hash, document);
        Map<String, Object> variables = obj(request.get("variables"));
        ExecutionResult result;
        synchronized (this) {
            Map<String, Object> context = new HashMap<>();
            Map<String, Object> user = users.caller(ex.getRequestHeaders(), false);
            if (user != null) context.put("user", user);
            result = graphQL.execute(ExecutionInput.newExecutionInput(document)
                    .operationName((String) request.get("operationName"))
                    .variables(variables == null ? Collections.emptyMap() : variables)
                    .graphQLContext(context)
                    .build());
        }
        sendJson(ex, 200, result.toSpecification());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
