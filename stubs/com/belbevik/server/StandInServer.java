// Stand-in for the app's server: a small HTTP server on this machine that answers the app's
// requests in the {"status","msg","data"} form, from the JSON data files in data/ beside it, and
// keeps what clients change (sessions, codes, ...) in memory.
package com.belbevik.server;

import com.belbevik.core.net.ApiConstance;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** Answers one request; the result is sent as JSON. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** What the app sent. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> cookies;
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        final List<String> setCookies = new ArrayList<>();

        Request(String method, String path, Map<String, String> query, Map<String, String> form,
                Map<String, String> cookies, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.cookies = cookies;
            this.body = body;
        }

        /** A value from the query or the form. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public void setCookie(String name, String value) {
            setCookies.add(name + "=" + value + "; Path=/");
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** What the server logged, in order (a code sent by SMS is written here). */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = bind(port);
        http.createContext("/", this::handle);
        CoreEndpoints.register(this);
        LoginEndpoints.register(this);
        TvEndpoints.register(this);
        NewsEndpoints.register(this);
        PoliticsEndpoints.register(this);
        WebEndpoints.register(this);
        UsersEndpoints.register(this);
        SubsEndpoints.register(this);
        HomeEndpoints.register(this);
        UserCentreEndpoints.register(this);
    }

    /** Binds the port; a server stopped a moment ago may still hold it, so this waits a little. */
    private static HttpServer bind(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (attempt == 50) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /** Starts the server on the port of the app's setting, with the data files beside it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(readData(new File(System.getProperty(
                "standin.data", "stubs/com/belbevik/server/data"))), URI.create(ApiConstance.HOST).getPort());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Merges the top-level keys of every JSON file in the folder. */
    public static JsonObject readData(File dir) throws IOException {
        JsonObject merged = new JsonObject();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder: " + dir);
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                    merged.add(e.getKey(), e.getValue());
                }
            }
        }
        return merged;
    }

    public JsonObject data() {
        return data;
    }

    public void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    public static JsonObject ok(Object payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", GSON.toJsonTree(payload));
        return answer;
    }

    public static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Opens a session for the user; the token goes back in the "token" cookie. */
    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        sessions.put(token, user);
        return token;
    }

    public void signOut(Request request) {
        String token = request.cookies.get("token");
        if (token != null) sessions.remove(token);
    }

    /** The signed-in user of the request, or null. */
    public JsonObject user(Request request) {
        String token = request.cookies.get("token");
        return token == null ? null : sessions.get(token);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                ? parsePairs(new String(body, StandardCharsets.UTF_8), "&") : new HashMap<>();
        Map<String, String> cookies = new HashMap<>();
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) for (String header : cookieHeaders) cookies.putAll(parsePairs(header, ";"));
        Request request = new Request(exchange.getRequestMethod(), uri.getPath(),
                parsePairs(uri.getRawQuery(), "&"), form, cookies, body);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        Endpoint endpoint = endpoints.get(request.method + " " + request.path);
        int code = 200;
        String answer;
        if (endpoint == null) {
            code = 404;
            answer = GSON.toJson(fail("no such endpoint: " + request.method + " " + request.path));
        } else {
            try {
                answer = GSON.toJson(endpoint.answer(request));
            } catch (Exception e) {
                code = 500;
                answer = GSON.toJson(fail(String.valueOf(e)));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        for (String cookie : request.setCookies) exchange.getResponseHeaders().add("Set-Cookie", cookie);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parsePairs(String text, String separator) {
        Map<String, String> pairs = new HashMap<>();
        if (text == null || text.isEmpty()) return pairs;
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            pairs.put(URLDecoder.decode(pair.substring(0, eq).trim(), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1).trim(), StandardCharsets.UTF_8));
        }
        return pairs;
    }
}
