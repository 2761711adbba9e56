// Stands in for the Songtext web API (https://app.songtext.example/api/v1/...): a small HTTP server on
// 127.0.0.1 over a JSON data file, serving every call of app.api.SongtextApi with real paging.
package songtext.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Endpoints (all JSON; lists take ?page=N, default 1, and answer with the X-Pagination header):
 * GET /api/v1/tags/featured, GET /api/v1/tags/{id}, GET /api/v1/tags/{id}/lyrics,
 * GET /api/v1/lyrics, GET /api/v1/lyrics/featured, GET /api/v1/lyrics/search?q=, GET /api/v1/lyrics/{id},
 * POST /api/v1/devices, and GET /images/... (a generated PNG, for the image fields).
 * Settings (system properties): songtext.server.port, songtext.server.data, songtext.server.pageSize.
 */
public final class ApiServer {
    public static final String PORT_PROPERTY = "songtext.server.port";
    public static final String DATA_PROPERTY = "songtext.server.data";
    public static final String PAGE_SIZE_PROPERTY = "songtext.server.pageSize";
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/songtext/server/songtext-data.json";
    public static final int DEFAULT_PAGE_SIZE = 10;

    private static final Pattern PATH = Pattern.compile("/api/v1/(tags|lyrics)(?:/(featured|search|\\d+))?(/lyrics)?/?");
    private static final String[] IMAGE_KEYS = {"image", "image_url", "thumbnail", "standard_image"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final int pageSize;
    private final JsonObject data;
    private final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> lyrics = new LinkedHashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public ApiServer(Path dataFile, int pageSize) throws IOException {
        this.pageSize = pageSize;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Starts on the given port (0 picks a free one) with the data file and page size settings. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)),
                Integer.getInteger(PAGE_SIZE_PROPERTY, DEFAULT_PAGE_SIZE));
        api.listen(port);
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("Songtext API stand-in at " + api.getBaseUrl());
    }

    /** Binds to 127.0.0.1, then makes the data's image paths absolute URLs on this server. */
    public synchronized void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (JsonElement tag : data.getAsJsonArray("tags")) {
            tags.put(tag.getAsJsonObject().get("id").getAsInt(), withImageUrls(tag.getAsJsonObject()));
        }
        for (JsonElement element : data.getAsJsonArray("lyrics")) {
            JsonObject lyric = withImageUrls(element.getAsJsonObject());
            JsonArray lyricTags = new JsonArray();
            for (JsonElement id : lyric.getAsJsonArray("tag_ids")) {
                lyricTags.add(tags.get(id.getAsInt()));
            }
            lyric.remove("tag_ids");
            lyric.add("tags", lyricTags);
            lyrics.put(lyric.get("id").getAsInt(), lyric);
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL to give the app as songtext.api.url, ending in a slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The registrations received by POST /api/v1/devices, each with the id given to it. */
    public List<JsonObject> getDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices);
        }
    }

    /** Every request so far as "METHOD /path?query". */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private JsonObject withImageUrls(JsonObject source) {
        JsonObject copy = source.deepCopy();
        for (String key : IMAGE_KEYS) {
            JsonElement value = copy.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                copy.addProperty(key, baseUrl + value.getAsString().substring(1));
            }
        }
        return copy;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String raw = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(method + " " + path + (raw == null ? "" : "?" + raw));
        }
        try {
            if (path.startsWith("/images/")) {
                sendImage(exchange, path);
            } else if (path.equals("/api/v1/devices") || path.equals("/api/v1/devices/")) {
                if (!method.equals("POST")) {
                    sendError(exchange, 405, "Method not allowed");
                } else {
                    registerDevice(exchange);
                }
            } else {
                Matcher m = PATH.matcher(path);
                if (!m.matches()) {
                    sendError(exchange, 404, "Not found");
                } else if (!method.equals("GET")) {
                    sendError(exchange, 405, "Method not allowed");
                } else {
                    route(exchange, m.group(1), m.group(2), m.group(3) != null, query);
                }
            }
        } catch (NumberFormatException e) {
            sendError(exchange, 400, "Bad number: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String kind, String which, boolean lyricsOfTag,
                       Map<String, String> query) throws IOException {
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        boolean isId = which != null && Character.isDigit(which.charAt(0));
        if (lyricsOfTag && !(kind.equals("tags") && isId)) {
            sendError(exchange, 404, "Not found");
        } else if (which == null && kind.equals("tags")) {
            sendError(exchange, 404, "Not found");
        } else if (which == null) {
            sendPage(exchange, new ArrayList<JsonElement>(lyrics.values()), page);
        } else if (which.equals("featured")) {
            boolean ofTags = kind.equals("tags");
            sendPage(exchange, featured(ofTags ? "featured_tags" : "featured_lyrics",
                    ofTags ? "tag" : "lyric", ofTags ? tags : lyrics), page);
        } else if (which.equals("search")) {
            if (kind.equals("tags")) {
                sendError(exchange, 404, "Not found");
                return;
            }
            String text = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<JsonElement> found = new ArrayList<>();
            for (JsonObject lyric : lyrics.values()) {
                if (!text.isEmpty() && lyric.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(lyric);
                }
            }
            sendPage(exchange, found, page);
        } else {
            int id = Integer.parseInt(which);
            JsonObject item = (kind.equals("tags") ? tags : lyrics).get(id);
            if (item == null) {
                sendError(exchange, 404, (kind.equals("tags") ? "Tag" : "Lyric") + " " + id + " not found");
            } else if (lyricsOfTag) {
                List<JsonElement> ofTag = new ArrayList<>();
                for (JsonObject lyric : lyrics.values()) {
                    if (lyric.getAsJsonArray("tags").contains(item)) {
                        ofTag.add(lyric);
                    }
                }
                sendPage(exchange, ofTag, page);
            } else {
                send(exchange, 200, item, null);
            }
        }
    }

    /** A featured list ordered by position, each row holding its tag or lyric under `key`. */
    private List<JsonElement> featured(String listName, String key, Map<Integer, JsonObject> items) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(listName)) {
            rows.add(row.getAsJsonObject());
        }
        rows.sort(Comparator.comparingInt(row -> row.get("position").getAsInt()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.add("id", row.get("id"));
            item.add("position", row.get("position"));
            item.add(key, items.get(row.get(key + "_id").getAsInt()));
            out.add(item);
        }
        return out;
    }

    private void sendPage(HttpExchange exchange, List<JsonElement> all, int page) throws IOException {
        int total = all.size();
        int totalPages = (total + pageSize - 1) / pageSize;
        int lastPage = Math.max(totalPages, 1);
        boolean outOfRange = page < 1 || page > lastPage;
        JsonArray rows = new JsonArray();
        if (!outOfRange) {
            for (JsonElement row : all.subList((page - 1) * pageSize, Math.min(page * pageSize, total))) {
                rows.add(row);
            }
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("first_page", page == 1);
        pagination.addProperty("last_page", page == lastPage);
        pagination.add("next_page", !outOfRange && page < totalPages ? gson.toJsonTree(page + 1) : JsonNull.INSTANCE);
        pagination.add("prev_page", !outOfRange && page > 1 ? gson.toJsonTree(page - 1) : JsonNull.INSTANCE);
        pagination.addProperty("out_of_range", outOfRange);
        pagination.addProperty("total", total);
        pagination.addProperty("total_pages", totalPages);
        send(exchange, 200, rows, gson.toJson(pagination));
    }

    private void registerDevice(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = new JsonParser().parse(reader);
        } catch (RuntimeException e) {
            sendError(exchange, 400, "Body is not JSON");
            return;
        }
        JsonElement token = body.isJsonObject() ? body.getAsJsonObject().get("token") : null;
        if (token == null || !token.isJsonPrimitive() || token.getAsString().trim().isEmpty()) {
            sendError(exchange, 422, "token is required");
            return;
        }
        JsonObject device = body.getAsJsonObject().deepCopy();
        int id;
        synchronized (devices) {
            id = devices.size() + 1;
            device.addProperty("id", id);
            devices.add(device);
        }
        JsonObject message = new JsonObject();
        message.addProperty("message", "Device registered");
        message.addProperty("resource_id", id);
        message.addProperty("resource_type", "Device");
        message.addProperty("resource_url", baseUrl + "api/v1/devices/" + id);
        message.addProperty("subject", token.getAsString());
        send(exchange, 201, message, null);
    }

    private void sendImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xffffff);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        write(exchange, 200, png.toByteArray());
    }

    private void sendError(HttpExchange exchange, int status, String text) throws IOException {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        send(exchange, status, message, null);
    }

    private void send(HttpExchange exchange, int status, JsonElement body, String pagination) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (pagination != null) {
            exchange.getResponseHeaders().set("X-Pagination", pagination);
        }
        write(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
