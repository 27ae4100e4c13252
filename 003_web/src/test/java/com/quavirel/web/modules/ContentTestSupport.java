package com.quavirel.web.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import javax.annotation.Resource;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Content pages through the started web program: real HTTP, rows put in its MariaDB by SQL.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class ContentTestSupport {

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    protected void clear(String... tables) {
        for (String table : tables) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    protected JSONObject get(String path, int language) {
        return call(HttpMethod.GET, path, null, language);
    }

    protected JSONObject post(String path, String body, int language) {
        return call(HttpMethod.POST, path, body, language);
    }

    private JSONObject call(HttpMethod method, String path, String body, int language) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("language", String.valueOf(language));
        headers.setContentType(MediaType.APPLICATION_JSON);
        String answer = restTemplate.exchange(path, method, new HttpEntity<>(body, headers), String.class).getBody();
        JSONObject json = JSON.parseObject(answer);
        if (!"200".equals(json.getString("code"))) {
            throw new AssertionError(path + " answered " + answer);
        }
        return json;
    }
}
