package com.welterix.common.job.core.executor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.StreamUtils;

/**
 * Stand-in for the in-house job executor and its scheduler's call: it registers every
 * IJobHandler bean under its @JobHandler name and runs one by name when the scheduler's call
 * arrives: POST http://127.0.0.1:{welterix.job.executor.port}/run/{name} with the parameter as body.
 * The answer is the handler's code and message.
 */
public class JobExecutor implements SmartInitializingSingleton, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(JobExecutor.class);

    private final Map<String, IJobHandler> handlers = new HashMap<>();

    private final ApplicationContext context;

    private final int port;

    private HttpServer server;

    public JobExecutor(ApplicationContext context, int port) {
        this.context = context;
        this.port = port;
    }

    @Override
    public void afterSingletonsInstantiated() {
        context.getBeansOfType(IJobHandler.class).values().forEach(handler -> {
            JobHandler name = AnnotationUtils.findAnnotation(handler.getClass(), JobHandler.class);
            if (name != null) {
                handlers.put(name.value(), handler);
            }
        });
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/run/", this::handle);
            server.start();
            log.info("job executor on port {} with handlers {}", server.getAddress().getPort(), handlers.keySet());
        } catch (IOException e) {
            throw new IllegalStateException("job executor cannot listen on port " + port, e);
        }
    }

    public ReturnT<String> run(String name, String param) throws Exception {
        IJobHandler handler = handlers.get(name);
        if (handler == null) {
            return new ReturnT<>(500, "no job handler named " + name);
        }
        return handler.execute(param);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/run/".length());
        String param = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
        ReturnT<String> result;
        try {
            result = run(name, param);
        } catch (Exception e) {
            log.error("job {} failed", name, e);
            result = new ReturnT<>(500, e.toString());
        }
        byte[] body = (result.getCode() + " " + (result.getMsg() == null ? "" : result.getMsg())).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(result.getCode() == 200 ? 200 : 500, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void destroy() {
        if (server != null) {
            server.stop(0);
        }
    }
}
