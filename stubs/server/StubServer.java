/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1. It answers
 * each request path from answers a run supplies (a data file, or put by a test), in the envelope
 * the app's Result/NResult parsing reads, records every request it gets, and answers a write that
 * the data gives no answer with success. The app's three base URLs (SDomain: SP keys end_point,
 * pay_point, supply_point) are pointed at it by endPoint(), payPoint() and supplyPoint().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    /** One request as the app sent it. */
    public static class Recorded {
        public String method, path, query, body;
        public Map<String, String> headers = new LinkedHashMap<>();
        /** Query, form and JSON body arguments together, values as text. */
        public Map<String, String> args = new LinkedHashMap<>();

        public String arg(String key) {
            return args.get(key);
        }
    }

    private static final String[] PREFIXES = {"end/", "pay/", "supply/"};

    private final HttpServer http;
    /** "METHOD path" or "path" to an answer: an envelope object, or a list of {when, answer}. */
    private final Map<String, JsonElement> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private Writer log;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String endPoint() {
        return base(0);
    }

    public String payPoint() {
        return base(1);
    }

    public String supplyPoint() {
        return base(2);
    }

    private String base(int i) {
        return "http://127.0.0.1:" + port() + "/" + PREFIXES[i];
    }

    /** Reads a JSON object of answers, keyed "METHOD path" or "path". */
    public StubServer load(Path data) throws IOException {
        JsonObject all = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet())
            answers.put(e.getKey(), e.getValue());
        return this;
    }

    /** Sets the answer for a path (key "METHOD path" or "path"); json is an envelope or a when-list. */
    public StubServer answer(String key, String json) {
        answers.put(key, JsonParser.parseString(json));
        return this;
    }

    /** Also appends each request, one JSON line each, to this file. */
    public StubServer logTo(Path file) throws IOException {
        log = Files.newBufferedWriter(file, StandardCharsets.UTF_8);
        return this;
    }

    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to a path (without base prefix), or null. */
    public Recorded last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--)
            if (requests.get(i).path.equals(path)) return requests.get(i);
        return null;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Recorded r = new Recorded();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        for (String p : PREFIXES)
            if (r.path.startsWith(p)) r.path = r.path.substring(p.length());
        r.query = ex.getRequestURI().getRawQuery();
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), String.join(",", v)));
        parseForm(r.query, r.args);
        String type = r.headers.getOrDefault("content-type", "");
        if (r.body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.body).getAsJsonObject().entrySet())
                r.args.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (type.contains("form") || r.body.contains("=")) {
            parseForm(r.body, r.args);
        }
        requests.add(r);
        if (log != null) synchronized (this) {
            log.write(new Gson().toJson(r) + "\n");
            log.flush();
        }

        JsonElement answer = choose(answers.getOrDefault(r.method + " " + r.path, answers.get(r.path)), r);
        int status = 200;
        if (answer == null) {
            if (r.method.equals("GET")) {
                status = 404;
                answer = JsonParser.parseString("{\"resultCode\":404,\"resultMessage\":\"no data for " + r.path + "\"}");
            } else {
                answer = JsonParser.parseString("{\"resultCode\":200,\"resultMessage\":\"success\"}");
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A when-list answers with the first entry whose "when" arguments all match the request. */
    private static JsonElement choose(JsonElement answer, Recorded r) {
        if (answer == null || !answer.isJsonArray()) return answer;
        for (JsonElement item : (JsonArray) answer) {
            JsonObject o = item.getAsJsonObject();
            JsonObject when = o.has("when") ? o.getAsJsonObject("when") : new JsonObject();
            boolean all = true;
            for (Map.Entry<String, JsonElement> w : when.entrySet())
                all &= w.getValue().getAsString().equals(r.args.get(w.getKey()));
            if (all) return o.get("answer");
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.load(Path.of(args.length > 1 ? args[1] : "stubs/server/data.json"));
        if (args.length > 2) s.logTo(Path.of(args[2]));
        System.out.println("stand-in backend on " + s.endPoint());
    }
}
