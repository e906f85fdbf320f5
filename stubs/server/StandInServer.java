// Stand-in for the app's backend: an HTTP server on loopback answering the paths of
// com.up.sn.model.ApiService from the in-memory Store, and serving uploaded files under /uploads/.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The server stand-in. Every answer is {"code":1,"msg":...,"data":...}; a refusal has code 0 and
 * a msg saying why. Paths that take a token refuse a missing or unknown one.
 */
public class StandInServer {
    /** One endpoint: answers the request or throws Refused. */
    interface Api {
        Answer call(Req req) throws Refused;
    }

    /** A refusal: the answer gets code 0 and this message. */
    static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    /** What an endpoint answers: code, msg and data. */
    static class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static Answer ok(String msg, Object data) {
        return new Answer(1, msg, data);
    }

    static Answer ok(Object data) {
        return new Answer(1, "操作成功", data);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Store STORE = new Store();
    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();
    private static final Map<String, Api> ROUTES = new HashMap<>();

    static {
        Accounts.register(ROUTES);
        Jobs.register(ROUTES);
        Posts.register(ROUTES);
        Messages.register(ROUTES);
        Money.register(ROUTES);
    }

    private final HttpServer http;
    private final int port;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on this loopback port (0: a free one), or returns the one already running
     * there.
     */
    public static synchronized StandInServer start(int port) throws IOException {
        StandInServer server = RUNNING.get(port);
        if (server == null) {
            server = new StandInServer(port);
            RUNNING.put(port, server);
            log("listening on http://127.0.0.1:" + server.port + "/");
        }
        return server;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            RUNNING.values().remove(this);
        }
        http.stop(0);
        log("stopped on port " + port);
    }

    public int port() {
        return port;
    }

    /** The store all servers answer from; tests may read it, change it or reset() it. */
    public static Store store() {
        return STORE;
    }

    public static void main(String[] args) throws IOException {
        URI uri = URI.create(System.getProperty("sn.server", "http://127.0.0.1:8866/"));
        start(uri.getPort() > 0 ? uri.getPort() : 80);
        log(ROUTES.size() + " api paths; seed loaded, " + STORE.rows("users").size() + " users");
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveFile(ex, path.substring("/uploads/".length()));
                return;
            }
            if (path.startsWith("/share/")) {
                String html;
                synchronized (STORE) {
                    html = sharePage(path);
                }
                log("GET " + path + " -> " + (html == null ? 404 : 200));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<p>内容不存在</p>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = ROUTES.get(path);
            if (api == null) {
                log(ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "application/json; charset=utf-8",
                        answerJson(new Answer(0, "接口不存在", null), "").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, STORE);
            Answer answer;
            synchronized (STORE) {
                try {
                    answer = api.call(req);
                } catch (Refused refused) {
                    answer = new Answer(0, refused.getMessage(), null);
                }
            }
            Map<String, String> shown = new HashMap<>(req.params);
            shown.replaceAll((key, value) -> key.contains("password") ? "***" : value);
            log(ex.getRequestMethod() + " " + path + " " + shown + " -> " + answer.code + " " + answer.msg);
            send(ex, 200, "application/json; charset=utf-8", answerJson(answer, req.base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        answerJson(new Answer(0, "服务器错误", null), "").getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    /** The page a share_url opens: /share/position/<id> or /share/information/<id>. */
    private static String sharePage(String path) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].matches("\\d+")) {
            return null;
        }
        int id = Integer.parseInt(parts[3]);
        String title;
        String body;
        if (parts[2].equals("position") && STORE.find("positions", id) != null) {
            JsonObject p = STORE.find("positions", id);
            JsonObject company = STORE.find("companies", Store.i(p, "company_id"));
            title = Store.s(company, "name") + " 招聘 " + Store.s(p, "position_name");
            body = "<p>" + Store.s(p, "work_area") + "</p><p>" + Store.s(p, "salary_explanation") + "</p><div>"
                    + Store.s(p, "work_content") + "</div><p>" + Store.s(p, "person_back") + "</p>";
        } else if (parts[2].equals("information") && STORE.find("posts", id) != null) {
            JsonObject post = STORE.find("posts", id);
            title = escape(Store.s(post, "title"));
            body = Store.s(post, "platform").equals("1") ? Store.s(post, "content") : "<p>" + escape(Store.s(post, "content")) + "</p>";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "<p>来自U聘</p></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Upload file;
        synchronized (STORE) {
            file = STORE.file(name);
        }
        if (file == null) {
            log("GET /uploads/" + name + " -> 404");
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, file.type, file.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The answer as JSON, with the store's "/uploads/..." paths made into URLs on this server. */
    static String answerJson(Answer answer, String base) {
        JsonObject out = new JsonObject();
        out.addProperty("code", answer.code);
        out.addProperty("msg", answer.msg);
        out.add("data", answer.data == null ? JsonNull.INSTANCE : absolute(GSON.toJsonTree(answer.data), base));
        return GSON.toJson(out);
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/uploads/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), absolute(field.getValue(), base));
            }
            return copy;
        }
        return e;
    }
}
