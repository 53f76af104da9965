package com.lm.yuanlingyu.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend, which is not part of this project: a small HTTP server on a free
 * loopback port that keeps accounts, codes and the rest in memory, seeded from the JSON files in
 * stubs/server/data. API replies are {"code":200,"msg":"...","data":...}; any other code is a
 * refusal with its reason in msg. Each area of the API registers its routes in the constructor.
 */
public class StubServer {

    /** Answers one API request with the reply's data, or throws Refusal. */
    public interface Api {
        Object handle(Request request);
    }

    /** A refused request: code other than 200 and a message for the user. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> form;

        Request(Map<String, String> form) {
            this.form = form;
        }

        /** The value of a form field, "" when absent. */
        public String param(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }
    }

    static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    /** Accounts as the data file gives them, changed in place; tokens are issued on login. */
    public final List<JsonObject> accounts = new ArrayList<>();
    /** Everything the server did, one line per request, and each SMS code it "sent". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StubServer() throws IOException {
        for (JsonElement account : data("accounts").getAsJsonArray()) {
            accounts.add(account.getAsJsonObject());
        }
        new EntranceApi(this);
        new AccountApi(this);
        new OrderApi(this);
        new GoodsApi(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The base URL, for HttpApi.BASEURL and HttpApi.BASEURL2. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void api(String path, Api api) {
        apis.put(path, api);
    }

    /** A page or picture served as it is. */
    public void file(String path, String type, byte[] body) {
        files.put(path, body);
        types.put(path, type);
    }

    /** The parsed content of stubs/server/data/NAME.json. */
    public static JsonElement data(String name) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data", name + ".json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(text);
    }

    /** Adds the pairs (name, value, name, value, ...) to the object. */
    public static JsonObject put(JsonObject object, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The first object of the list whose key has this value, or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account that a request's access_token belongs to; refuses a request without one. */
    public JsonObject user(Request request) {
        String token = request.param("access_token");
        for (JsonObject account : accounts) {
            if (!token.isEmpty() && account.has("token") && token.equals(account.get("token").getAsString())) {
                return account;
            }
        }
        throw new Refusal(401, "请先登录");
    }

    public JsonObject account(String phone) {
        for (JsonObject account : accounts) {
            if (phone.equals(account.get("phone").getAsString())) {
                return account;
            }
        }
        return null;
    }

    /** Logs the account in: a new token, which the login replies carry. */
    public String tokenFor(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("token", token);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (files.containsKey(path)) {
            body = files.get(path);
            type = types.get(path);
            log.add(exchange.getRequestMethod() + " " + path);
        } else {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                form.putAll(parse(query));
            }
            log.add("POST " + path + " " + form);
            JsonObject reply = new JsonObject();
            Api api = apis.get(path);
            try {
                if (api == null) {
                    throw new Refusal(404, "没有这个接口: " + path);
                }
                JsonElement data = GSON.toJsonTree(api.handle(new Request(form)));
                reply.addProperty("code", 200);
                reply.addProperty("msg", "成功");
                reply.add("data", data);
            } catch (Refusal refusal) {
                reply.addProperty("code", refusal.code);
                reply.addProperty("msg", refusal.getMessage());
                reply.add("data", new JsonArray());
            }
            body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
