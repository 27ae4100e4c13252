package org.example.common.config;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;

/**
 * Stand-in for the outside servers behind the common library's object storage and short links:
 * a small HTTP server on 127.0.0.1:{port} over a folder of this machine. GET /oss/{path} answers
 * the object stored at oss/{path}; GET /s/{code} redirects to the long URL kept in s/{code}.
 * When the port is already taken (the other program on this machine serves the same folder), this
 * one serves nothing itself.
 */
public class StandInServer implements DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(StandInServer.class);

    private final Path root;

    private final int port;

    private HttpServer server;

    public StandInServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.port = port;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            log.info("stand-in server: port {} is taken, the server already there answers", port);
            return;
        }
        server.createContext("/oss/", this::object);
        server.createContext("/s/", this::redirect);
        server.start();
        log.info("stand-in server on {} over {}", url(), this.root);
    }

    public Path folder(String name) {
        return root.resolve(name);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    private void object(HttpExchange exchange) throws IOException {
        Path file = folder("oss").resolve(exchange.getRequestURI().getPath().substring("/oss/".length())).normalize();
        if (!file.startsWith(folder("oss")) || !Files.isRegularFile(file)) {
            answer(exchange, 404, null);
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        answer(exchange, 200, Files.readAllBytes(file));
    }

    private void redirect(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/s/".length());
        Path file = folder("s").resolve(code).normalize();
        if (code.isEmpty() || !file.getParent().equals(folder("s")) || !Files.isRegularFile(file)) {
            answer(exchange, 404, null);
            return;
        }
        exchange.getResponseHeaders().set("Location", Files.readString(file, StandardCharsets.UTF_8));
        answer(exchange, 302, null);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        boolean withBody = body != null && !"HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, withBody ? body.length : -1);
        if (withBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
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
