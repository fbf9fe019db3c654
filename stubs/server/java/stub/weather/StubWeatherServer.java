// Stand-in weather API server for local runs and tests, not the real service.
package stub.weather;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubWeatherServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> WET = Set.of("3", "4", "7", "8", "9", "14");
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DHM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data = load("/stub/weather/cities.json");
    private final List<JsonObject> cities = data.getAsJsonArray("cities").asList().stream()
            .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    private final JsonObject version = load("/stub/weather/version.json");
    private volatile Headers lastHeaders;

    private StubWeatherServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static StubWeatherServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        ExecutorService pool = Executors.newFixedThreadPool(4);
        StubWeatherServer stub = new StubWeatherServer(http, pool);
        http.createContext("/", stub::handle);
        http.setExecutor(pool);
        http.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String lastHeader(String name) {
        Headers h = lastHeaders;
        return h == null ? null : h.getFirst(name);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        start(port);
        System.out.println("stub weather server on http://localhost:" + port + "/");
    }

    private static JsonObject load(String path) {
        try (InputStream in = StubWeatherServer.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + path);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Aborts a request with an error response. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        lastHeaders = ex.getRequestHeaders();
        int status = 200;
        JsonElement body;
        try {
            body = route(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
        } catch (Fail f) {
            status = f.status;
            body = error(status, f.getMessage());
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(status, "bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String path, Map<String, String> q) {
        switch (path) {
            case "/city/locate": {
                double lat = number(q, "lat");
                double lng = number(q, "lng");
                return ok(city(cities.stream().min(Comparator.comparingDouble(
                        c -> Math.hypot(c.get("lat").getAsDouble() - lat, c.get("lng").getAsDouble() - lng)))
                        .orElseThrow()));
            }
            case "/city/search": {
                String kw = required(q, "keyword").toLowerCase(Locale.ROOT);
                return ok(list(c -> Stream.of("name", "city", "pinyin")
                        .anyMatch(f -> c.get(f).getAsString().toLowerCase(Locale.ROOT).contains(kw))));
            }
            case "/city/default":
                return ok(list(c -> c.get("default").getAsBoolean()));
            case "/weather": {
                String id = required(q, "city_id");
                return ok(weather(cities.stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst()
                        .orElseThrow(() -> new Fail(404, "unknown city_id: " + id))));
            }
            case "/app/version": {
                JsonObject v = version.deepCopy();
                v.remove("_note");
                v.addProperty("download_url", "http://localhost:" + server.getAddress().getPort() + "/download");
                return v;
            }
            default:
                throw new Fail(404, "not found: " + path);
        }
    }

    private JsonArray list(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        cities.stream().filter(filter).map(StubWeatherServer::city).forEach(list::add);
        return list;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isBlank()) {
            throw new Fail(400, "missing parameter: " + name);
        }
        return v.trim();
    }

    private static double number(Map<String, String> q, String name) {
        String v = required(q, name);
        double d;
        try {
            d = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            d = Double.NaN;
        }
        if (!Double.isFinite(d)) {
            throw new Fail(400, "invalid parameter: " + name);
        }
        return d;
    }

    /** Builds an object from key/value pairs; values are JsonElement, String or Number. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return obj("code", 0, "message", "ok", "data", data);
    }

    private static JsonObject error(int code, String message) {
        return obj("code", code, "message", message);
    }

    private static JsonObject city(JsonObject c) {
        return obj("areaId", c.get("id"), "name", c.get("name"), "pinyin", c.get("pinyin"), "city", c.get("city"),
                "province", c.get("province"), "position", obj("lat", c.get("lat"), "lng", c.get("lng")));
    }

    /** Hour-of-day temperature: base +/- 4, warmest at 14:00. */
    private static int hourTemp(int base, int hour) {
        return base + (int) Math.round(4 * Math.cos((hour - 14) * Math.PI / 12));
    }

    private JsonObject weather(JsonObject c) {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        String id = c.get("id").getAsString();
        String code = c.get("c").getAsString();
        int base = c.get("tp").getAsInt();
        int aqi = c.get("aqi").getAsInt();
        int wf = c.get("wf").getAsInt();
        int tpNow = hourTemp(base, now.getHour());
        JsonObject codes = data.getAsJsonObject("codes");
        JsonElement wd = c.get("wd");

        JsonObject r = obj("t", now.format(HM), "w", c.get("w"), "c", code, "d", wd, "f", wf + "级", "tp", tpNow,
                "h", c.get("hum").getAsInt() + "%", "v", c.get("vis").getAsInt() + "km", "s", wf * 4 + "km/h",
                "p", c.get("pm25"), "a", aqi);
        if (c.has("limit")) {
            r.add("ln", c.get("limit"));
        }

        JsonArray hours = new JsonArray();
        LocalDateTime t = now.truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int i = 0; i < 24; i++, t = t.plusHours(1)) {
            hours.add(obj("t", t.format(DHM), "w", codes.get(code), "c", code, "d", wd, "f", wf + "级",
                    "tp", hourTemp(base, t.getHour())));
        }

        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            int seed = new Random(id.hashCode() * 31L + d.toEpochDay()).nextInt(9);
            String dc = seed % 3 == 0 ? c.get("alt").getAsString() : code;
            days.add(obj("d", d.format(DAY), "w", codes.get(dc), "c", dc, "wi", wd, "f", wf + "级",
                    "a", base + 3 + seed % 3, "i", base - 5 + seed / 3 % 3));
        }

        JsonArray alarms = new JsonArray();
        if (c.has("alarms")) {
            for (JsonElement e : c.getAsJsonArray("alarms")) {
                JsonObject a = e.getAsJsonObject();
                alarms.add(obj("p", c.get("province"), "c", c.get("city"), "a", c.get("name"), "ty", a.get("type"),
                        "l", a.get("level"), "pt", today.format(DAY) + " 07:00:00", "t", a.get("title"),
                        "b", a.get("body"), "id", id + "-" + (alarms.size() + 1)));
            }
        }

        boolean wet = WET.contains(code);
        String[][] values = {
            {"穿衣", tpNow >= 28 ? "炎热" : tpNow >= 18 ? "舒适" : tpNow >= 8 ? "较冷" : "寒冷"},
            {"运动", aqi > 150 ? "不宜" : wet ? "较不宜" : "适宜"},
            {"洗车", wet ? "不宜" : aqi > 100 ? "较不宜" : "较适宜"},
            {"紫外线", code.equals("0") ? (tpNow >= 25 ? "强" : "中等") : code.equals("1") ? "弱" : "最弱"}};
        JsonArray idx = new JsonArray();
        for (String[] v : values) {
            idx.add(obj("t", v[0], "v", v[1], "b", data.getAsJsonObject("index").getAsJsonObject(v[0]).get(v[1])));
        }

        return obj("id", id, "c", c.get("city"), "n", c.get("name"), "p", c.get("province"), "r", r, "h", hours,
                "f", days, "a", alarms, "i", idx, "sr", c.get("sr"), "ss", c.get("ss"),
                "updateTimeStamp", System.currentTimeMillis());
    }
}
