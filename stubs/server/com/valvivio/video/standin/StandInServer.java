/*
 * Stand-in for the app's backend and its OSS bucket: a JDK HttpServer on 127.0.0.1 at a free port.
 * Records live in memory, seeded at start; every answer is computed from them and the request.
 * Success is HTTP 200 with the payload's JSON; a refused call is 4xx with {"code","message"}.
 */
package com.valvivio.video.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

public class StandInServer {
    private static final Gson GSON = new Gson();
    private static StandInServer running;
    private final HttpServer server;
    /** Per path: how many requests came, and the last one with its body. */
    public final Map<String, Integer> counts = new HashMap<>();
    public final Map<String, HttpExchange> last = new HashMap<>();
    public final Map<String, String> lastBody = new HashMap<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    private final List<Map<String, Object>> rank = new ArrayList<>(), videos = new ArrayList<>(), guild = new ArrayList<>(),
            avatars = new ArrayList<>(), customAvatars = new ArrayList<>(), viewed = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> guards = new HashMap<>();
    public String avatar = "userPic/default_1.png";
    private int nextId = 100;

    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StandInServer() throws IOException {
        String[] names = {"Mia", "Leo", "Ava", "Kai"};
        for (int i = 0; i < names.length; i++) {
            rank.add(record("nickname", names[i], "type", "day", "value", 100 * (i + 1)));
            rank.add(record("nickname", names[i], "type", "week", "value", 700 * (4 - i)));
            guild.add(record("name", names[i]));
        }
        for (int i = 1; i <= 20; i++) {
            videos.add(record("id", i, "tab", "hot", "title", "Hot video " + i));
            avatars.add(record("id", i, "key", "userPic/default_" + i + ".png"));
        }
        guards.put("1001", new ArrayList<>(List.of(record("nickname", "Guard Mia"), record("nickname", "Guard Leo"))));
        guards.put("1002", new ArrayList<>());
        customAvatars.add(record("id", nextId++, "key", "userPic/custom_a.png", "selected", false));
        for (int i = 1; i <= 3; i++) {
            viewed.add(record("vid", "v" + i, "title", "Hot video " + i));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in once; its base URL, such as http://127.0.0.1:40123. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        return "http://127.0.0.1:" + running.server.getAddress().getPort();
    }

    public static StandInServer get() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start());
    }

    private static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        counts.merge(path, 1, Integer::sum);
        last.put(path, exchange);
        lastBody.put(path, body);
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange, path, form(body), bytes);
        } catch (RuntimeException e) {
            status = e instanceof Refused ? ((Refused) e).status : 400;
            answer = record("code", status, "message", e instanceof Refused ? e.getMessage() : "Bad request: " + e);
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object answer(HttpExchange exchange, String path, Map<String, String> p, byte[] bytes) {
        switch (path) {
            case "/rank/list":
                return page(rank.stream().filter(r -> r.get("type").equals(p.get("type")))
                        .sorted(Comparator.comparing(r -> -(Integer) r.get("value"))).collect(Collectors.toList()), p).get("list");
            case "/video/list":
                return page(videos.stream().filter(v -> v.get("tab").equals(p.get("tab"))).collect(Collectors.toList()), p);
            case "/video/create":
                required(p, "playUrl");
                videos.add(0, record("id", nextId++, "tab", "new", "title", p.get("title"), "thumb", required(p, "thumb")));
                return record("id", nextId - 1);
            case "/guard/list":
                if (!guards.containsKey(p.get("name"))) {
                    throw new Refused(404, "No such anchor: " + p.get("name"));
                }
                return page(guards.get(p.get("name")), p);
            case "/guild/manager":
                return page(guild, p);
            case "/avatar/alternative":
                int count = Integer.parseInt(p.get("count")), index = Integer.parseInt(p.get("page"));
                int from = Math.min(avatars.size(), (index - 1) * count), to = Math.min(avatars.size(), from + count);
                return record("list", avatars.subList(from, to), "next", to < avatars.size() ? index + 1 : -1);
            case "/avatar/custom/list":
                return record("list", customAvatars, "next", -1);
            case "/avatar/custom/add":
                customAvatars.add(record("id", nextId++, "key", required(p, "file"), "selected", false));
                return record("count", customAvatars.size());
            case "/avatar/custom/check":
                Map<String, Object> chosen = find(customAvatars, "id", Integer.parseInt(p.get("id")));
                customAvatars.forEach(a -> a.put("selected", a == chosen));
                avatar = (String) chosen.get("key");
                return record("avatar", avatar);
            case "/avatar/custom/delete":
                customAvatars.remove(find(customAvatars, "id", Integer.parseInt(p.get("id"))));
                return record("count", customAvatars.size());
            case "/user/logo":
                avatar = required(p, "file");
                return record("avatar", avatar);
            case "/viewed/list":
                return page(viewed, p);
            case "/viewed/delete":
                viewed.remove(find(viewed, "vid", p.get("vid")));
                return record("count", viewed.size());
            case "/viewed/clear":
                viewed.clear();
                return record("count", 0);
            // The key id and secret here are fixed, and the token changes only by a counter. PUTs
            // to the bucket never check them, so anything the app signs with them is accepted.
            case "/oss/sts":
                return record("StatusCode", 200, "AccessKeyId", "STS.standin", "AccessKeySecret", "standin",
                        "SecurityToken", "token" + nextId++, "Expiration", "2099-01-01T00:00:00Z");
            default:
                if (!exchange.getRequestMethod().equals("PUT") || !path.startsWith("/ccvideo/")) {
                    throw new Refused(404, "No such call: " + path);
                }
                return putObject(exchange, path.substring("/ccvideo/".length()), bytes);
        }
    }

    /** OSS: stores the object; with x-oss-callback the callbackBody, ${object} filled in, as JSON (no filename for a non-image outside clipsVideo/). */
    private Object putObject(HttpExchange exchange, String key, byte[] bytes) {
        // Any PUT is stored without reading the Authorization header or checking a signature. OSS,
        // by contrast, refuses an unsigned or wrongly signed PUT. This stub also keeps no content
        // type or other metadata with the object.
        objects.put(key, bytes);
        String callback = exchange.getRequestHeaders().getFirst("x-oss-callback");
        if (callback == null) {
            // Without a callback this stub answers with an empty body and no ETag header. OSS
            // returns the stored object's ETag, so client code that reads the ETag gets nothing
            // here.
            return "";
        }
        boolean image = (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' || (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (!key.startsWith("clipsVideo/") && !image) {
            return record("code", 415, "message", "Not an image");
        }
        // OSS fills in the callbackBody's variables, posts the result to the callbackUrl and
        // returns that server's answer. This stub makes no call at all: it ignores the
        // callbackUrl, substitutes only ${object}, and answers with the filled body's form fields
        // as JSON. The app server's handling of the callback is therefore never exercised, and any
        // other variable stays as literal text.
        String body = GSON.fromJson(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8), JsonObject.class)
                .get("callbackBody").getAsString();
        return form(body.replace("${object}", key));
    }

    private static String required(Map<String, String> p, String name) {
        if (p.getOrDefault(name, "").isEmpty()) {
            throw new Refused(400, "Missing " + name);
        }
        return p.get(name);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String field, Object value) {
        return list.stream().filter(r -> r.get(field).equals(value)).findFirst()
                .orElseThrow(() -> new Refused(404, "No such record: " + value));
    }

    /** A page by start and count (all when not given): {"list": [...], "next": start or -1}. */
    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, String> p) {
        int start = Math.min(list.size(), Integer.parseInt(p.getOrDefault("start", "0")));
        int end = Math.min(list.size(), start + Integer.parseInt(p.getOrDefault("count", "" + list.size())));
        return record("list", new ArrayList<>(list.subList(start, end)), "next", end < list.size() ? end : -1);
    }
}
