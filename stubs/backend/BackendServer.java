package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Working replacement for the app's back end, which cannot be had: a small HTTP server on this
 * machine's loopback for the paths the app's Retrofit interfaces name. Its data lives in memory,
 * seeded from the plain data file beside it (data.json); each answer is computed from the
 * request's fields and that data, and writes change the data. The app finds it through the
 * base-URL setting (system property xi6666.base_url), which start() points at it.
 */
public class BackendServer {

    public static final String BASE_URL_PROPERTY = "xi6666.base_url";

    private static BackendServer running;

    /** The tables: name to array of rows (JSON objects), or to one object. */
    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<Request> received = new ArrayList<>();
    final Gson gson = new GsonBuilder().serializeNulls().create();

    /** One server path: computes the reply (serialized to JSON, or a String sent as it is). */
    public interface Endpoint {
        Object answer(Request request);
    }

    /** What the app sent: the path and its fields, from the query, a form or a multipart body. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    BackendServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        Endpoints.register(this);
    }

    /**
     * Starts the server once, on a free port, and points the app's base-URL setting at it.
     * Returns the base URL.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new BackendServer(System.getProperty("xi6666.backend.data", "stubs/backend/data.json"));
            } catch (IOException e) {
                throw new IllegalStateException("back end data file not readable", e);
            }
            running.http.start();
            System.setProperty(BASE_URL_PROPERTY, "http://localhost:" + running.http.getAddress().getPort() + "/");
        }
        return System.getProperty(BASE_URL_PROPERTY);
    }

    public static BackendServer get() {
        return running;
    }

    /** The requests received so far on a path, oldest first. */
    public synchronized List<Request> received(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : received) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Forgets the requests received so far (a test's fresh start). */
    public synchronized void forgetRequests() {
        received.clear();
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(path);
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String reply;
        synchronized (this) {
            received.add(request);
            if (endpoint == null) {
                status = 404;
                reply = "{\"success\":false,\"info\":\"no such path: " + path + "\"}";
            } else {
                try {
                    Object answer = endpoint.answer(request);
                    reply = answer instanceof String ? (String) answer : gson.toJson(answer);
                } catch (RuntimeException e) {
                    status = 500;
                    reply = "{\"success\":false,\"info\":\"" + e + "\"}";
                }
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (reply.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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

    private static void parseForm(String form, Request request) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            request.fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                request.files.put(name, bytes);
            } else {
                request.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** An attribute of a part's Content-Disposition, quoted or not. */
    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("(?:^|[;\\s])" + name + "=\"?([^\";\\r\\n]*)").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The reply shape the app's beans read: success, info and, when given, data. */
    static JsonObject reply(boolean success, String info, Object data, Gson gson) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("info", info);
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return reply;
    }

    JsonObject ok(Object data) {
        return reply(true, "成功", data, gson);
    }

    JsonObject fail(String info) {
        return reply(false, info, null, gson);
    }
}
