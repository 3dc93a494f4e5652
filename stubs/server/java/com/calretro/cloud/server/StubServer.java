package com.calretro.cloud.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The back-end stand-in: a small in-memory replacement for the app's server (which can't be had),
 * on the JDK's HTTP server, bound to 127.0.0.1 only.
 *
 * <p>Wire: always HTTP 200 with {@code {"code":200,"message":"操作成功","content":...}}, failures
 * {@code {"code":c,"message":m}}; 404 for an unknown path, 500 when a handler throws, 2007 when a
 * route that needs a session gets no valid {@code token} header. Paths are matched exactly,
 * without the leading slash.
 *
 * <p>Also stands in for the object store the app uploads files to ({@code PUT/GET
 * /oss/<bucket>/<key>}) and for the SMS gateway (codes kept per mobile, {@link #lastSms}).
 *
 * <p>Tests: {@code StubServer server = StubServer.start(0);} ... {@code server.stop();}.
 * By hand: {@code java -cp ... com.calretro.cloud.server.StubServer 8080}.
 */
public class StubServer {
    /** The request header that carries the session token. */
    public static final String TOKEN_HEADER = "token";

    private final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> modules = new LinkedHashMap<>();
    private final Random random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private boolean verbose;

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private StubServer() {
        // The modules: one line each.
        add(new AccountModule(this));
        add(new TenderModule(this));
        add(new ProfileModule(this));
        add(new HomeModule(this));
        add(new OrderModule(this));
        add(new CustomerModule(this));
        add(new WorkflowModule(this));
        add(new ContractModule(this));
        add(new ContactsModule(this));
        add(new BusinessModule(this));
        add(new OfficeModule(this));
        add(new BoardModule(this));
    }

    /** Starts a stand-in on 127.0.0.1 at the port (0 = any free port). */
    public static StubServer start(int port) {
        StubServer server = new StubServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the app's server address (ip_config). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- modules and routes ----

    private <T> T add(T module) {
        modules.put(module.getClass(), module);
        return module;
    }

    /** A registered module, for tests and for modules that use each other. */
    public <T> T module(Class<T> type) {
        return type.cast(modules.get(type));
    }

    public AccountModule accounts() {
        return module(AccountModule.class);
    }

    public Store store() {
        return store;
    }

    /** A POST endpoint that needs a session. Path with or without the leading slash. */
    public void post(String path, Handler handler) {
        route("POST", path, handler, false);
    }

    /** A GET endpoint that needs a session. */
    public void get(String path, Handler handler) {
        route("GET", path, handler, false);
    }

    /** A POST endpoint used before login (no token needed). */
    public void publicPost(String path, Handler handler) {
        route("POST", path, handler, true);
    }

    /** A GET endpoint used before login (no token needed). */
    public void publicGet(String path, Handler handler) {
        route("GET", path, handler, true);
    }

    private void route(String method, String path, Handler handler, boolean open) {
        String key = method + " " + strip(path);
        if (routes.putIfAbsent(key, new Route(handler, open)) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    // ---- sessions ----

    /** Opens a session for the user in the org and returns its token. */
    public String openSession(String userId, String orgId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, userId, orgId));
        return token;
    }

    /** The session of a token, or null. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session of the user (their tokens then answer 2007). */
    public void endSessions(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
    }

    // ---- SMS gateway ----

    /** "Sends" a new 4-digit code to the mobile and returns it. */
    public String sendSms(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        sms.put(mobile, code);
        if (verbose) {
            System.out.println("SMS to " + mobile + ": " + code);
        }
        return code;
    }

    /** The last code sent to the mobile, or null. */
    public String lastSms(String mobile) {
        return mobile == null ? null : sms.get(mobile);
    }

    /** Whether the code is the last one sent to the mobile. */
    public boolean checkSms(String mobile, String code) {
        return code != null && code.equals(lastSms(mobile));
    }

    // ---- file store ----

    /** A stored file's bytes by "bucket/key", or null. */
    public byte[] file(String bucketAndKey) {
        return files.get(bucketAndKey);
    }

    /** The URL the file store serves "bucket/key" at. */
    public String fileUrl(String bucketAndKey) {
        StringBuilder url = new StringBuilder(baseUrl()).append("oss");
        for (String segment : bucketAndKey.split("/", -1)) {
            url.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return url.toString();
    }

    private void fileExchange(HttpExchange ex, String method, String key) throws IOException {
        if (method.equals("PUT")) {
            if (key.indexOf('/') <= 0 || key.endsWith("/")) {
                send(ex, 200, fail(404, "文件路径应为 /oss/<bucket>/<key>"));
                return;
            }
            files.put(key, ex.getRequestBody().readAllBytes());
            send(ex, 200, envelope(200, "操作成功", fileUrl(key)));
            return;
        }
        byte[] data = method.equals("GET") ? files.get(key) : null;
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = strip(ex.getRequestURI().getPath());
            if (path.startsWith("oss/")) {
                fileExchange(ex, method, path.substring(4));
                return;
            }
            JsonObject answer;
            Route route = routes.get(method + " " + path);
            if (route == null) {
                answer = fail(404, "接口不存在: " + method + " /" + path);
            } else {
                Session session = session(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (session == null && !route.open) {
                    answer = fail(2007, "身份过期");
                } else {
                    answer = call(route, new Req(method, path, parse(ex), query(ex.getRequestURI().getRawQuery()), session, this));
                }
            }
            if (verbose) {
                System.out.println(method + " /" + path + " -> " + answer.get("code"));
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Route route, Req req) {
        try {
            Object out;
            synchronized (store) {
                out = route.handler.handle(req);
            }
            if (out instanceof Reply) {
                Reply r = (Reply) out;
                return envelope(r.code, r.message, r.content);
            }
            return envelope(200, "操作成功", out);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return fail(500, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private static JsonElement parse(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
        return out;
    }

    private static JsonObject envelope(int code, String message, Object content) {
        JsonObject o = Json.obj("code", code, "message", message);
        if (content != null) {
            o.add("content", Json.tree(content));
        }
        return o;
    }

    private static JsonObject fail(int code, String message) {
        return Json.obj("code", code, "message", message);
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
