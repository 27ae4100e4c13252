package cn.eastfair.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.util.StreamUtils;

/**
 * Stand-in for the EastFair ticket API server, on 127.0.0.1:{port} (0 = a free port).
 * POST /api/blade-auth/oauth/token?grant_type=client_credentials&client_secret=..&client_id=..
 * issues a bearer token (access_token, expires_in seconds) for any non-empty client id and
 * secret. With that token in the Blade-Auth header ("bearer {token}"):
 * POST .../thirdParty/ticket-push-save keeps the tickets of ticketList under the body's
 * exhibitionId, each given a ticketId, and answers them in data.sussesList;
 * POST .../thirdParty/ticket-push-update writes the given properties over the kept tickets of the
 * same ticketId; POST .../thirdParty/getTicketList answers the exhibition's tickets, page current
 * (from 1) of size, in data.records. Code 200 when done, 401 without a known token, 400 for a bad
 * request. Run alone: java -cp stubs.jar cn.eastfair.api.EastFairApiServer PORT
 */
public class EastFairApiServer {

    private static final String TOKEN_SECONDS = "7200";

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private final Map<String, List<JSONObject>> tickets = new ConcurrentHashMap<>();

    private final AtomicLong ticketIds = new AtomicLong();

    private final HttpServer server;

    public EastFairApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/blade-auth/oauth/token", this::token);
        server.createContext("/api/ef-third-party/thirdParty/", this::ticket);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        EastFairApiServer server = new EastFairApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("EastFair API stand-in on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (isBlank(query.get("client_id")) || isBlank(query.get("client_secret"))) {
            answer(exchange, 400, new JSONObject().fluentPut("error", "invalid_client"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        answer(exchange, 200, new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", TOKEN_SECONDS));
    }

    private void ticket(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Blade-Auth");
        if (auth == null || !auth.startsWith("bearer ") || !tokens.contains(auth.substring("bearer ".length()))) {
            answer(exchange, 200, result(401, "unauthorized", null));
            return;
        }
        JSONObject body;
        try {
            body = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || isBlank(body.getString("exhibitionId"))) {
            answer(exchange, 200, result(400, "exhibitionId is required", null));
            return;
        }
        List<JSONObject> kept = tickets.computeIfAbsent(body.getString("exhibitionId"), id -> new ArrayList<>());
        JSONArray given = body.getJSONArray("ticketList");
        String path = exchange.getRequestURI().getPath();
        synchronized (kept) {
            if (path.endsWith("/ticket-push-save")) {
                JSONArray saved = new JSONArray();
                for (int i = 0; given != null && i < given.size(); i++) {
                    JSONObject ticket = given.getJSONObject(i);
                    ticket.put("ticketId", ticketIds.incrementAndGet());
                    kept.add(ticket);
                    saved.add(ticket);
                }
                answer(exchange, 200, result(200, "success", new JSONObject().fluentPut("sussesList", saved)));
            } else if (path.endsWith("/ticket-push-update")) {
                for (int i = 0; given != null && i < given.size(); i++) {
                    JSONObject change = given.getJSONObject(i);
                    kept.stream().filter(ticket -> ticket.getLong("ticketId").equals(change.getLong("ticketId")))
                            .forEach(ticket -> change.forEach((key, value) -> {
                                if (value != null) {
                                    ticket.put(key, value);
                                }
                            }));
                }
                answer(exchange, 200, result(200, "success", new JSONObject()));
            } else if (path.endsWith("/getTicketList")) {
                int size = body.getIntValue("size") > 0 ? body.getIntValue("size") : 10;
                int from = (Math.max(body.getIntValue("current"), 1) - 1) * size;
                List<JSONObject> page = kept.subList(Math.min(from, kept.size()), Math.min(from + size, kept.size()));
                answer(exchange, 200, result(200, "success", new JSONObject().fluentPut("records", new ArrayList<>(page))));
            } else {
                answer(exchange, 404, result(404, "not found", null));
            }
        }
    }

    private static JSONObject result(int code, String msg, JSONObject data) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
