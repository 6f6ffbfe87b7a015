package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import jakarta.mail.internet.MimeMessage;

/**
 * Stand-ins for the app's servers, on this machine: the video API (the JDK's HTTP server over
 * stubs/data.json and stubs/posters) and an SMTP receiver (GreenMail). Every answer is computed
 * from the request and the data. Alone: mvn -B test-compile exec:java
 */
public class Stubs {
    public static final int HTTP_PORT = Integer.getInteger("stubs.port", 8765);
    public static final int SMTP_PORT = Integer.getInteger("mail.smtp.port", 2525);
    /** Search results a page. */
    public static final int PAGE_SIZE = 5;
    public static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static JSONObject data;
    static List<JSONObject> titles;
    static final List<String> requests = new ArrayList<>();
    static final List<String> feedback = new ArrayList<>();
    static final Map<Integer, Integer> clicks = new TreeMap<>();
    static GreenMail mail;
    static boolean started;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("API on http://localhost:" + HTTP_PORT + ", SMTP on localhost:" + SMTP_PORT);
    }

    /**
     * Starts both servers once. Where the port is taken already (by another Robolectric sandbox of
     * this JVM, or a stand-in started by hand), that one serves.
     */
    public static synchronized void start() throws IOException {
        if (started) return;
        started = true;
        data = JSON.parseObject(Files.readString(Path.of("stubs/data.json")));
        titles = data.getJSONArray("titles").toJavaList(JSONObject.class);
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", HTTP_PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", Stubs::handle);
        server.start();
        mail = new GreenMail(new ServerSetup(SMTP_PORT, "localhost", "smtp"));
        mail.start();
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        if (!path.equals("/api/requests")) {
            requests.add(path + (query == null ? "" : "?" + URLDecoder.decode(query, StandardCharsets.UTF_8)));
        }
        Object answer;
        switch (path) {
            case "/api/search":
            case "/api/cj":
                if (q.containsKey("ids")) {
                    List<String> ids = List.of(q.get("ids").split(","));
                    answer = Map.of("code", 1, "list", select(t -> ids.contains(t.getString("vod_id"))));
                } else {
                    List<JSONObject> found = select(t -> t.getString("vod_name").contains(q.get("wd")));
                    int from = Math.min(found.size(), (Integer.parseInt(q.get("pg")) - 1) * PAGE_SIZE);
                    answer = Map.of("code", 1, "total", found.size(),
                            "list", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
                }
                break;
            case "/api/rank/tags":
                answer = Map.of("tags", data.getJSONObject("rankTags").getJSONArray(q.get("type")));
                break;
            case "/api/rank/list":
                List<Map<String, Object>> subjects = select(t -> ((List<?>) t.getJSONObject("rank").getOrDefault(q.get("type"), List.of())).contains(q.get("tag")))
                        .stream().map(t -> Map.<String, Object>of("id", t.get("vod_id"), "title", t.get("vod_name"),
                                "cover", t.get("vod_pic"), "rate", t.get("rate"))).collect(Collectors.toList());
                int start = Math.min(subjects.size(), Integer.parseInt(q.get("page_start")));
                answer = Map.of("subjects", subjects.subList(start, Math.min(subjects.size(), start + Integer.parseInt(q.get("page_limit")))));
                break;
            case "/api/feedback":
                if (post) feedback.add(body);
                answer = feedback;
                break;
            case "/api/click":
                if (post) clicks.merge(Integer.parseInt(q.get("vod_id")), 1, Integer::sum);
                answer = clicks;
                break;
            case "/api/config":
                answer = Map.of("code", 1, "data", data.get("config"));
                break;
            case "/api/home":
                answer = Map.of("code", 1, "data", Map.of("categories", home()));
                break;
            case "/api/requests":
                answer = requests;
                break;
            case "/api/mail":
                answer = mails();
                break;
            default:
                Path file = Path.of("stubs", path);
                if (!path.startsWith("/posters/") || path.contains("..") || !Files.exists(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                send(exchange, "image/png", Files.readAllBytes(file));
                return;
        }
        send(exchange, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    static List<JSONObject> select(Predicate<JSONObject> filter) {
        return titles.stream().filter(filter).collect(Collectors.toList());
    }

    /** The home rows of the data, filled with their titles; the schedule groups titles by weekday. */
    static List<JSONObject> home() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject spec : data.getJSONArray("home").toJavaList(JSONObject.class)) {
            JSONObject row = (JSONObject) spec.clone();
            JSONArray ids = spec.getJSONArray("ids");
            row.put("videos", ids == null ? List.of() : select(t -> ids.contains(t.getInteger("vod_id"))));
            if (spec.getIntValue("categoriesType") == 3) {
                List<Map<String, Object>> days = new ArrayList<>();
                for (int d = 1; d <= 7; d++) {
                    int day = d;
                    days.add(Map.of("week", WEEK[d - 1], "videos", select(t -> t.getIntValue("weekday") == day)));
                }
                row.put("videosDate", days);
            }
            rows.add(row);
        }
        return rows;
    }

    static List<Map<String, Object>> mails() {
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            for (MimeMessage m : mail.getReceivedMessages()) {
                list.add(Map.of("to", m.getAllRecipients()[0].toString(), "subject", m.getSubject(), "body", m.getContent()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
