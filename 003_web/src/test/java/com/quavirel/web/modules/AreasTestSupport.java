package com.quavirel.web.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welterix.web.redis.RedisManager;

import java.util.function.BooleanSupplier;

import javax.annotation.Resource;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Areas, users, exhibitors, downloads and system jobs through the started web program: real HTTP,
 * rows put in its MariaDB by SQL, SMS codes as the SMS stand-in keeps them in Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class AreasTestSupport {

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    @Resource
    protected StringRedisTemplate redis;

    @Resource
    protected RedisManager redisManager;

    protected void clear(String... tables) {
        for (String table : tables) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    protected JSONObject get(String path) {
        return get(path, null);
    }

    protected JSONObject get(String path, String token) {
        return JSON.parseObject(call(HttpMethod.GET, path, null, token).getBody());
    }

    protected JSONObject post(String path, String body) {
        return post(path, body, null);
    }

    protected JSONObject post(String path, String body, String token) {
        return JSON.parseObject(call(HttpMethod.POST, path, body, token).getBody());
    }

    protected ResponseEntity<String> call(HttpMethod method, String path, String body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("Access-Token", token);
        }
        return restTemplate.exchange(path, method, new HttpEntity<>(body, headers), String.class);
    }

    /**
     * Sends an SMS code to the mobile through the program and answers the code the SMS stand-in kept.
     */
    protected String smsCode(String mobile) {
        JSONObject sent = get("/sms/sendCode/" + mobile);
        if (!"200".equals(sent.getString("code"))) {
            throw new AssertionError("code not sent: " + sent);
        }
        return redis.opsForValue().get("sms:code:" + mobile);
    }

    protected static void await(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 120; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("waited in vain: " + what);
    }
}
