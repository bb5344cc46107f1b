/*
 * Stand-in for the app's own back end (the game, task and sign-in server behind HttpService),
 * which cannot be had. It is not part of the app: tests and local runs start it in-process on a
 * free local port and point the app at it through the "zalvovan.server" system property.
 *
 * Every HttpService path answers with the envelope {"code","message","data"} configured for it,
 * by default from data.json beside this file (a run can load its own file or JSON); a key
 * "path?key=value" answers only requests whose body has that value (one path, several models).
 * Sign-in (app/v1/certification) issues a token for an auth_code it hasn't accepted before (the
 * sign-in providers' codes are good once) and refuses an empty or used one; every other path
 * answers HTTP 401 unless the request's Authorization header holds an issued token. List paths
 * are paged by page/limit or pageNo/pageSize, a few writes change what later reads return, every
 * request is recorded, and GET serves files for downloads. "{base}" in answers is replaced by the
 * server's base URL.
 */
package com.zalvovan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    public static final String CERTIFICATION = "app/v1/certification";
    public static final String LOGIN_EXPIRED = "登录失效，请重新登录";
    public static final String AUTH_CODE_REFUSED = "授权码无效或已使用，请重新授权";
    /** Where the default data file is looked for, relative to the working directory. */
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private String source;
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    private final Map<String, Integer> httpStatus = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> authCodes = new HashSet<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;

    /** One recorded request. body is the parsed JSON object (empty when there was none). */
    public static class Request {
        public final String method;
        public final String path;
        public final String authorization;
        public final String bodyText;
        public final Map<String, Object> body;

        Request(String method, String path, String authorization, String bodyText, Map<String, Object> body) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.bodyText = bodyText;
            this.body = body;
        }

        /** A body value as text ("1" for the number 1), or null when absent. */
        public String param(String key) {
            Object value = body.get(key);
            return value == null ? null : value.toString();
        }

        @Override
        public String toString() {
            return method + " /" + path + " " + bodyText;
        }
    }

    /** Loads the default data file (system property zalvovan.stub.data, else DEFAULT_DATA). */
    public StubServer() {
        this(System.getProperty("zalvovan.stub.data", DEFAULT_DATA));
    }

    /** @param data a data file's path, or the data itself as a JSON object text */
    public StubServer(String data) {
        load(data);
    }

    /**
     * Replaces every answer with those in data (a file path or JSON text: path to envelope);
     * reset() goes back to the data loaded last.
     */
    public synchronized void load(String data) {
        source = data;
        JsonObject all = JsonParser.parseString(read(data)).getAsJsonObject();
        answers.clear();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                answers.put(clean(e.getKey()), e.getValue().getAsJsonObject());
            }
        }
    }

    private static String read(String data) {
        String text = data.trim();
        if (text.startsWith("{")) {
            return text;
        }
        try {
            File file = new File(data);
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = StubServer.class.getResourceAsStream("/" + file.getName());
            if (in == null) {
                throw new IllegalArgumentException("no stub data at " + file.getAbsolutePath());
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read stub data " + data, e);
        }
    }

    /** Starts on a free local port; returns the base URL "http://127.0.0.1:PORT/". */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Back to the loaded data: answers, statuses, tokens, accepted auth codes, files and the request log. */
    public synchronized void reset() {
        load(source);
        httpStatus.clear();
        files.clear();
        tokens.clear();
        authCodes.clear();
        requests.clear();
    }

    /**
     * Sets a path's envelope; data may be a JsonElement, any object Gson can write, a String or
     * null. A plain path replaces its "path?key=value" variants too; a variant path sets only
     * itself.
     */
    public synchronized void answer(String path, String code, String message, Object data) {
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
        put(path, envelope(code, message, json));
    }

    /** Sets a path's whole envelope from JSON text. */
    public synchronized void answer(String path, String envelopeJson) {
        put(path, JsonParser.parseString(envelopeJson).getAsJsonObject());
    }

    private void put(String path, JsonObject envelope) {
        String p = clean(path);
        if (!p.contains("?")) {
            answers.keySet().removeIf(k -> k.startsWith(p + "?"));
        }
        answers.put(p, envelope);
    }

    /** The first "path?key=value[&key=value]" variant the body matches, else the plain path's. */
    private JsonObject find(String path, JsonObject body) {
        for (Map.Entry<String, JsonObject> e : answers.entrySet()) {
            if (e.getKey().startsWith(path + "?") && matches(e.getKey().substring(path.length() + 1), body)) {
                return e.getValue();
            }
        }
        return answers.get(path);
    }

    private static boolean matches(String query, JsonObject body) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!value.equals(text(body.get(key)))) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the envelope a path currently answers with (null when none). */
    public synchronized JsonObject envelope(String path) {
        JsonObject envelope = answers.get(clean(path));
        return envelope == null ? null : envelope.deepCopy();
    }

    /** Makes a path answer with this HTTP status (and no envelope) until reset. */
    public synchronized void httpStatus(String path, int status) {
        httpStatus.put(clean(path), status);
    }

    /** A valid token, as if the user had signed in. */
    public synchronized String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    /** Serves bytes at a GET path (e.g. "files/game.apk"). */
    public synchronized void serveFile(String path, byte[] bytes) {
        files.put(clean(path), bytes);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest request to a path, or null. */
    public synchronized Request last(String path) {
        String p = clean(path);
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(p)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = clean(exchange.getRequestURI().getPath());
            String bodyText = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = parseBody(bodyText);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                requests.add(new Request(method, path, auth, bodyText, Collections.unmodifiableMap(toMap(body))));
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                serveGet(exchange, path);
            } else {
                servePost(exchange, path, auth, body);
            }
        } finally {
            exchange.close();
        }
    }

    private void serveGet(HttpExchange exchange, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(path);
        }
        if (bytes == null && path.startsWith("files/")) {
            bytes = placeholderFile(path.substring("files/".length()));
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private void servePost(HttpExchange exchange, String path, String auth, JsonObject body) throws IOException {
        String json;
        int status;
        synchronized (this) {
            Integer forced = httpStatus.get(path);
            JsonObject envelope = find(path, body);
            if (forced != null) {
                status = forced;
                json = "";
            } else if (!CERTIFICATION.equals(path) && !tokens.contains(token(auth))) {
                status = 401;
                json = gson.toJson(envelope("401", LOGIN_EXPIRED, JsonNull.INSTANCE));
            } else if (envelope == null) {
                status = 404;
                json = gson.toJson(envelope("404", "no such path: " + path, JsonNull.INSTANCE));
            } else {
                status = 200;
                JsonObject out = envelope.deepCopy();
                if (CERTIFICATION.equals(path) && "200".equals(code(out))) {
                    String authCode = text(body.get("auth_code"));
                    if (authCode == null || authCode.isEmpty() || !authCodes.add(authCode)) {
                        out = envelope("400", AUTH_CODE_REFUSED, JsonNull.INSTANCE);
                    } else {
                        out.addProperty("data", issueToken());
                    }
                }
                if ("200".equals(code(out))) {
                    applyWrite(path, body, out);
                    out.add("data", page(path, body, out.get("data")));
                }
                json = gson.toJson(out).replace("{base}", baseUrl);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes that change what later reads return; only successful writes count. A payout's
     * "money" is in 元 and the balance in 商币 (1 元 = 1000 商币); a payout above the balance is
     * refused.
     */
    private void applyWrite(String path, JsonObject body, JsonObject out) {
        String member = "app/v1/memberInfo";
        switch (path) {
            case "app/v1/updateNickName":
                setField(member, "nikename", body.get("nickname"));
                break;
            case "app/v1/updateSex":
                setField(member, "sex", body.get("sex"));
                break;
            case "app/v1/updateBirthday":
                setField(member, "birthday", body.get("birthday"));
                break;
            case "app/v1/bindRecommendRelation":
                setField(member, "associateRecommend", new JsonPrimitive("true"));
                setField(member, "recommendName", new JsonPrimitive("邀请人" + text(body.get("recommend_code"))));
                break;
            case "app/v1/relatedAlipay":
                setField(member, "associateAlipay", new JsonPrimitive("true"));
                break;
            case "app/v1/relatedAlipayAccount":
                setField(member, "associateAlipayAccount", new JsonPrimitive("true"));
                break;
            case "app/v1/payout":
                BigDecimal coins = number(body.get("money")).multiply(new BigDecimal(1000));
                if (coins.compareTo(number(dataOf("app/v1/getBalance"))) > 0) {
                    out.addProperty("code", "400");
                    out.addProperty("message", "余额不足");
                } else {
                    addBalance(coins.negate());
                }
                break;
            case "app/v1/pickupMoneyOfDay":
                addBalance(number(out.get("data")));
                break;
            case "app/v1/openVIP":
                setField("app/v1/memberVipInfo", "vip", new JsonPrimitive("true"));
                setField("app/v1/memberVipInfo", "validPeriodStr",
                        new JsonPrimitive(LocalDate.now().plusDays(30).toString()));
                break;
            default:
                break;
        }
    }

    private JsonElement dataOf(String path) {
        JsonObject envelope = answers.get(path);
        return envelope == null ? null : envelope.get("data");
    }

    private void setField(String path, String field, JsonElement value) {
        JsonElement data = dataOf(path);
        if (value != null && data != null && data.isJsonObject()) {
            data.getAsJsonObject().add(field, value);
        }
    }

    private void addBalance(BigDecimal amount) {
        JsonObject envelope = answers.get("app/v1/getBalance");
        if (envelope != null) {
            BigDecimal balance = number(envelope.get("data")).add(amount);
            envelope.addProperty("data", balance.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * The requested page (page/limit or pageNo/pageSize, 10 a page when only the page is given)
     * of a list answer: data itself, or data.records / list / rows / data; other data as is.
     */
    private JsonElement page(String path, JsonObject body, JsonElement data) {
        String name = "app/v1/listGamesPage".equals(path) ? text(body.get("name")) : null;
        int page = (int) number(first(body, "page", "pageNo")).longValue();
        int limit = (int) number(first(body, "limit", "pageSize")).longValue();
        if (data == null || name == null && page <= 0 && limit <= 0) {
            return data;
        }
        JsonObject holder = null;
        String key = null;
        JsonArray list = null;
        if (data.isJsonArray()) {
            list = data.getAsJsonArray();
        } else if (data.isJsonObject()) {
            holder = data.getAsJsonObject();
            for (String k : new String[]{"records", "list", "rows", "data"}) {
                if (holder.has(k) && holder.get(k).isJsonArray()) {
                    key = k;
                    list = holder.getAsJsonArray(k);
                    break;
                }
            }
        }
        if (list == null) {
            return data;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : list) {
            if (name == null || name.isEmpty() || gameName(item).contains(name)) {
                kept.add(item);
            }
        }
        JsonArray slice = kept;
        if (page > 0 || limit > 0) {
            int size = limit > 0 ? limit : 10;
            int from = Math.min(kept.size(), (Math.max(page, 1) - 1) * size);
            int to = Math.min(kept.size(), from + size);
            slice = new JsonArray();
            for (int i = from; i < to; i++) {
                slice.add(kept.get(i));
            }
        }
        if (holder == null) {
            return slice;
        }
        holder.add(key, slice);
        if (holder.has("total")) {
            holder.addProperty("total", kept.size());
        }
        return holder;
    }

    private static String gameName(JsonElement item) {
        if (item.isJsonObject()) {
            for (String k : new String[]{"name", "gameName", "title"}) {
                JsonElement v = item.getAsJsonObject().get(k);
                if (v != null && v.isJsonPrimitive()) {
                    return v.getAsString();
                }
            }
        }
        return "";
    }

    private static JsonElement first(JsonObject body, String a, String b) {
        return body.has(a) ? body.get(a) : body.get(b);
    }

    private static String text(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static BigDecimal number(JsonElement e) {
        try {
            return new BigDecimal(text(e).trim());
        } catch (RuntimeException ex) {
            return BigDecimal.ZERO;
        }
    }

    private static String code(JsonObject envelope) {
        return text(envelope.get("code"));
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    private static String token(String auth) {
        if (auth == null) {
            return "";
        }
        String t = auth.trim();
        return t.startsWith("Bearer ") ? t.substring(7).trim() : t;
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    private static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            map.put(e.getKey(), toJava(e.getValue()));
        }
        return map;
    }

    /** Strings, booleans, numbers (Long when whole, else Double), Lists and Maps. */
    private static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        } else if (e.isJsonObject()) {
            return toMap(e.getAsJsonObject());
        } else if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        } else if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        return p.getAsString();
    }

    /** Stand-in content for a file nobody registered: 16 KiB naming the file. */
    private static byte[] placeholderFile(String name) {
        byte[] line = ("zalvovan stub file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[16 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = line[i % line.length];
        }
        return bytes;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String clean(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /**
     * Runs the stand-in on its own: {@code StubServer [port] [data.json]}. Prints the base URL and
     * a ready token, then serves until the process is ended.
     */
    public static void main(String[] args) {
        StubServer stub = args.length > 1 ? new StubServer(args[1]) : new StubServer();
        String url = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: " + url);
        System.out.println("token: " + stub.issueToken());
    }
}
