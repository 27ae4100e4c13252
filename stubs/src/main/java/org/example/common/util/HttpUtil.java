package org.example.common.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/**
 * Stand-in for the in-house common library's HTTP helper: a GET or a JSON POST, the answer's
 * body read as JSON into the class asked for (fastjson2 for fastjson2 types, else fastjson;
 * String gives the body as is). An answer other than 2xx is an error.
 */
public class HttpUtil {

    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(10))
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    public static <T> T get(String url, Class<T> clazz) {
        return parse(send(HttpRequest.newBuilder(URI.create(url)).GET()), clazz);
    }

    public static <T> T post(String url, String jsonBody, Class<T> clazz) {
        return parse(send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(jsonBody))), clazz);
    }

    private static String send(HttpRequest.Builder request) {
        try {
            HttpResponse<String> response = CLIENT.send(request.timeout(Duration.ofSeconds(30)).build(),
                    HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + response.statusCode() + " from " + response.uri());
            }
            return response.body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) body;
        }
        if (body == null || body.isBlank()) {
            return null;
        }
        if (clazz.getName().startsWith("com.alibaba.fastjson2.")) {
            return com.alibaba.fastjson2.JSON.parseObject(body, clazz);
        }
        return com.alibaba.fastjson.JSON.parseObject(body, clazz);
    }
}
