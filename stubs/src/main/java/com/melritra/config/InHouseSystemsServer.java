package com.melritra.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the HTTP APIs of the other in-house systems that the programs reach by URL
 * (domain.smeb: the exhibitor system; domain.erp: the ERP): a small HTTP server on
 * 127.0.0.1:{port} that answers the paths the programs call from the JSON files kept in a folder
 * of this machine ({dir}/smeb, {dir}/erp):
 * GET /smeb/exhibit/application/industry/findAll answers {"code":"200","data":[...]} with the
 * industries of smeb/application-industry.json; GET /hall/area/divide/list answers the hall areas
 * of smeb/hall-area-divide.json (a JSON array); POST /smdm/exhibitor/base/info/getEmailByExhibitorId
 * with {"exhibitorId":n} answers {"code":"200","data":[...]} with the e-mail addresses kept for n
 * in erp/exhibitor-email.json (an object: exhibitor id to addresses); GET (domain.hive)
 * /businessStaffBaseinfo/mobile/{mobile}/openId/{openId} gives the hive group member with that
 * mobile the openId and answers {"code":"200"}. A file not there holds
 * nothing. When the port is already taken (the other program on this machine answers from the same
 * folder), this one serves nothing itself.
 */
public class InHouseSystemsServer implements DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(InHouseSystemsServer.class);

    private final Path root;

    private HttpServer server;

    public InHouseSystemsServer(Path root, int port, BiConsumer<String, String> staffOpenId) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            log.info("in-house systems stand-in: port {} is taken, the server already there answers", port);
            return;
        }
        server.createContext("/smeb/exhibit/application/industry/findAll",
                exchange -> answer(exchange, envelope(array("smeb/application-industry.json"))));
        server.createContext("/hall/area/divide/list", exchange -> answer(exchange, array("smeb/hall-area-divide.json")));
        server.createContext("/smdm/exhibitor/base/info/getEmailByExhibitorId", this::exhibitorEmail);
        server.createContext("/businessStaffBaseinfo/mobile/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            staffOpenId.accept(path[3], path[5]);
            answer(exchange, envelope(null));
        });
        server.start();
        log.info("in-house systems stand-in on 127.0.0.1:{} over {}", port, this.root);
    }

    private void exhibitorEmail(HttpExchange exchange) throws IOException {
        JSONObject param = JSON.parseObject(StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JSONObject emails = JSON.parseObject(read("erp/exhibitor-email.json", "{}"));
        JSONArray kept = param == null ? null : emails.getJSONArray(param.getString("exhibitorId"));
        answer(exchange, envelope(kept == null ? new JSONArray() : kept));
    }

    private JSONArray array(String file) throws IOException {
        return JSON.parseArray(read(file, "[]"));
    }

    private String read(String file, String nothing) throws IOException {
        Path path = root.resolve(file);
        return Files.isRegularFile(path) ? Files.readString(path, StandardCharsets.UTF_8) : nothing;
    }

    private static JSONObject envelope(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", "200");
        answer.put("data", data);
        return answer;
    }

    private static void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
        }
    }
}
