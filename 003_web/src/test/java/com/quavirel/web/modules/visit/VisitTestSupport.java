package com.quavirel.web.modules.visit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welterix.web.redis.RedisManager;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Resource;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Visitor registration through the started web program: real HTTP, the hive stand-in in the same
 * JVM, rows in its MariaDB, sessions and SMS codes in its Redis. Each test uses mobiles of its own.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class VisitTestSupport {

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    @Resource
    protected StringRedisTemplate stringRedisTemplate;

    @Resource
    private RedisManager redisManager;

    protected String token;

    protected static String mobile() {
        return "139" + ThreadLocalRandom.current().nextInt(10000000, 100000000);
    }

    /**
     * Signs in a new web user with this mobile (a basic_user row and its session); returns its id.
     */
    protected int login(String mobile) {
        jdbc.update("INSERT INTO basic_user (mobile, name, unionid, create_time) VALUES (?, ?, ?, NOW())", mobile, "用户" + mobile, "u" + mobile);
        int userId = jdbc.queryForObject("SELECT MAX(id) FROM basic_user WHERE mobile = ?", Integer.class, mobile);
        token = UUID.randomUUID().toString();
        redisManager.set("login:web:token:" + token, "{\"userId\":" + userId + ",\"mobile\":\"" + mobile + "\",\"unionid\":\"u" + mobile + "\"}", 300);
        return userId;
    }

    /**
     * The code the SMS stand-in keeps for this mobile, as after sending one.
     */
    protected String smsCode(String mobile) {
        stringRedisTemplate.opsForValue().set("sms:code:" + mobile, "246810");
        return "246810";
    }

    protected JSONObject call(HttpMethod method, String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("Access-Token", token);
        }
        return JSON.parseObject(restTemplate.exchange(path, method, new HttpEntity<>(body, headers), String.class).getBody());
    }

    protected JSONObject get(String path) {
        return call(HttpMethod.GET, path, null);
    }

    protected JSONObject post(String path, String body) {
        return call(HttpMethod.POST, path, body);
    }
}
