package com.obdarex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (every HTTP host the code names): a JDK HttpServer on a free
 * loopback port with in-memory state. It answers in the envelope the app reads
 * ({@code {"c":code,"m":message,"d":data}}). SMS codes are made per number and written to its log
 * (the SMS gateway's part); tokens are fresh random strings. {@code qcall.server} points the app at
 * it (see {@link #start()}).
 */
public class StandInServer {
    /** A request: its form, query and header values, and the user its token names (or null). */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public Headers headers;
        public String token;
        public User user;
        public byte[] body;
        /** Set by a handler whose answer is not the envelope (e.g. an image): sent as it is. */
        public byte[] answer;
        public String answerType;

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** A user of the service, one per mobile number. */
    public static class User {
        public long id;
        public String mobile;
        public String nickname = "";
        public String avatar = "";
        public int type = 1;
        public final Map<Long, Contact> contacts = new LinkedHashMap<>();
    }

    /** One entry of a user's contact list. */
    public static class Contact {
        public long id;
        public User target;
        public String remark = "";
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Resource packs, upgrade packages and network reports (ResourceRoutes). */
    public ResourceRoutes resources;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    final Map<Long, User> usersById = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Set<String> boundMobiles = ConcurrentHashMap.newKeySet();
    private long nextId = 10001;
    /** The core's endpoints and the socket listener (CoreRoutes). */
    public CoreRoutes core;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        VoipRoutes.register(this);
        // Each area's routes register here, one line each.
        DeviceRoutes.register(this);
        FeedRoutes.register(this);
        CoreRoutes.register(this);
        ResourceRoutes.register(this);
        ProfileRoutes.register(this);
        CallRoutes.register(this);
        QLoveRoutes.register(this);
        GroupRoutes.register(this);
    }

    /** Starts a server on a free port and points {@code qcall.server} at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        System.setProperty("qcall.server", server.address());
        return server;
    }

    private static StandInServer shared;

    /** One server for the whole run (tests share it), started on first use. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start();
        System.out.println("stand-in server at " + server.address());
    }

    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A raw handler for the paths under a prefix (downloads, paths with a variable part). */
    public void context(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** What the server wrote to its log, one line each (SMS codes among them). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        System.out.println("[stand-in server] " + line);
    }

    synchronized User user(String mobile) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User();
            user.id = nextId++;
            user.mobile = mobile;
            usersByMobile.put(mobile, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    synchronized long nextId() {
        return nextId++;
    }

    static String randomKey(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String smsCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    public static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("c", 0);
        envelope.addProperty("m", "ok");
        envelope.add("d", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return envelope;
    }

    public static JsonObject error(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("c", code);
        envelope.addProperty("m", message);
        return envelope;
    }

    public static JsonArray array() {
        return new JsonArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int status = 200;
        Request request = new Request();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            request.body = read(exchange.getRequestBody());
            request.headers = exchange.getRequestHeaders();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            request.token = exchange.getRequestHeaders().getFirst("token");
            request.user = request.token == null ? null : usersByToken.get(request.token);
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                answer = error(404, "no such path: " + path);
            } else {
                answer = handler.handle(request);
            }
            log(exchange.getRequestMethod() + " /" + path + " " + request.params + " -> " + answer.get("c"));
        } catch (Exception e) {
            status = 500;
            answer = error(500, String.valueOf(e));
            log("error: " + e);
        }
        byte[] bytes = request.answer != null ? request.answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", request.answer != null ? request.answerType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
