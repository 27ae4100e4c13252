package com.quavirel.web.modules.meeting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welterix.web.redis.RedisManager;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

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
 * Meetings and the prize campaign through the started web program: real HTTP, rows put in its
 * MariaDB by SQL, sessions and SMS codes in its Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class MeetingTestSupport {

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    @Resource
    protected StringRedisTemplate stringRedisTemplate;

    @Resource
    private RedisManager redisManager;

    protected void clear(String... tables) {
        for (String table : tables) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    /**
     * A signed-in web user: the token of a session kept in Redis as the sign-in does.
     */
    protected String login(int userId, String mobile, String name) {
        String token = UUID.randomUUID().toString();
        redisManager.set("login:web:token:" + token,
                "{\"userId\":" + userId + ",\"mobile\":\"" + mobile + "\",\"name\":\"" + name + "\"}", 300);
        return token;
    }

    protected static HttpHeaders headers(String name, String value) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (name != null) {
            headers.set(name, value);
        }
        return headers;
    }

    protected JSONObject call(HttpMethod method, String path, String body, HttpHeaders headers) {
        return JSON.parseObject(restTemplate.exchange(path, method, new HttpEntity<>(body, headers), String.class).getBody());
    }

    protected JSONObject get(String path) {
        return call(HttpMethod.GET, path, null, headers(null, null));
    }

    protected JSONObject post(String path, String body) {
        return call(HttpMethod.POST, path, body, headers(null, null));
    }

    protected static List<Integer> ids(JSONArray array) {
        return array.stream().map(o -> ((JSONObject) o).getInteger("id")).collect(Collectors.toList());
    }
}
