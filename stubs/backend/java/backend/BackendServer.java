// Backend stand-in: a small HTTP server on 127.0.0.1 standing in for the shop platform's server,
// which can't be had here. It keeps its data in stubs/backend/data.json (loaded once per start) and
// answers each endpoint that the app calls in the JSON shape the app's models parse:
// {"code": 0, "message": "...", "data": ...}. The start command and the tests start it.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class BackendServer {

    public static final int PORT = 18931;

    private static HttpServer server;
    /** The data the endpoints read and change. */
    public static JSONObject data;
    /** The headers of the last request, as the server received them. */
    public static volatile Map<String, List<String>> lastHeaders;
    /** How many requests were answered since the start. */
    public static final AtomicInteger answered = new AtomicInteger();
    private static final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();

    /** One request: its parameters (query and form body) and its session. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        /** The request's cookies by name. */
        public final Map<String, String> cookies = new HashMap<>();
        public final String path;
        /** The request's body; parsed into params when it is a form. */
        public byte[] body;
        String session;

        Call(String path) {
            this.path = path;
        }

        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The id of the user logged in on this session, or null. */
        public String userId() {
            return sessions.get(session);
        }

        public void login(String userId) {
            sessions.put(session, userId);
        }
    }

    public static synchronized void start() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
        sessions.clear();
        if (server != null) return;
        Endpoints.register();
        // the port may be held for a while by another test run on this machine: wait for it
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException e) {
                if (tries >= 600) throw e;
                System.out.println("backend port " + PORT + " is busy, waiting");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void route(String path, Function<Call, Object> handler) {
        routes.put(path, handler);
    }

    /** The first item of data's list whose key has the value (not null), or null. */
    public static JSONObject find(String list, String key, String value) {
        for (Object item : data.getJSONArray(list)) {
            if (value != null && value.equals(((JSONObject) item).getString(key))) return (JSONObject) item;
        }
        return null;
    }

    /** One page of the list by page[cur_page] and page[page_size]: {page: {cur_page, page_size, page_count, record_count}, list}. */
    public static JSONObject page(Call call, List<?> all) {
        int cur = Math.max(1, number(call.param("page[cur_page]"), 1));
        int size = Math.max(1, number(call.param("page[page_size]"), 10));
        JSONObject page = new JSONObject(true);
        page.put("cur_page", cur);
        page.put("page_size", size);
        page.put("page_count", (all.size() + size - 1) / size);
        page.put("record_count", all.size());
        JSONObject payload = new JSONObject(true);
        payload.put("page", page);
        payload.put("list", new JSONArray(new ArrayList<>(all.subList(Math.min(all.size(), (cur - 1) * size), Math.min(all.size(), cur * size)))));
        return payload;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The standard answer. */
    public static JSONObject answer(int code, String message, Object payload) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("message", message);
        json.put("data", payload);
        return json;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        URI uri = exchange.getRequestURI();
        Call call = new Call(uri.getPath());
        parse(uri.getRawQuery(), call.params);
        call.body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(call.body, StandardCharsets.UTF_8), call.params);
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";\\s*")) {
                if (part.startsWith("SESSION=")) call.session = part.substring(8);
                if (part.indexOf('=') > 0) call.cookies.put(part.substring(0, part.indexOf('=')), part.substring(part.indexOf('=') + 1));
            }
        }
        if (call.session == null) {
            call.session = UUID.randomUUID().toString();
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + call.session + "; Path=/");
        }
        Function<Call, Object> handler = routes.get(call.path);
        if (handler == null) {
            // a route ending in "/" serves every path below it
            handler = routes.get(call.path.substring(0, call.path.lastIndexOf('/') + 1));
        }
        Object result;
        int status = 200;
        synchronized (BackendServer.class) {
            result = handler == null ? null : handler.apply(call);
        }
        if (result == null) {
            status = 404;
            result = answer(-1, "not found: " + call.path, null);
        }
        byte[] body = (result instanceof byte[]) ? (byte[]) result : JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", (result instanceof byte[]) ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
