package com.quavirel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The web program starts and answers through the welterix mapping and its two interceptors.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Import(WebApplicationTest.WebProbeController.class)
class WebApplicationTest {

    @RestController
    static class WebProbeController extends BaseController {

        @GetMapping
        public Result<Map<String, Object>> session() {
            Map<String, Object> data = new HashMap<>();
            data.put("userId", MyContext.userId());
            data.put("language", getLanguage());
            return R.ok(data);
        }

        @GetMapping
        @ExculdeWxSecurity
        public Result<Integer> language() {
            return R.ok(getLanguage());
        }
    }

    @Resource
    private TestRestTemplate restTemplate;

    @Resource
    private RedisManager redisManager;

    private JSONObject get(String path, HttpHeaders headers) {
        String body = restTemplate.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody();
        return JSON.parseObject(body);
    }

    @Test
    void answersWithTheSessionOfTheToken() {
        String token = UUID.randomUUID().toString();
        redisManager.set("login:web:token:" + token, "{\"userId\":7,\"mobile\":\"13800000000\"}", 60);
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", token);
        headers.set("language", "2");

        JSONObject answer = get("/web/probe/session", headers);

        assertEquals("200", answer.getString("code"));
        assertEquals(7, answer.getJSONObject("data").getIntValue("userId"));
        assertEquals(2, answer.getJSONObject("data").getIntValue("language"));
    }

    @Test
    void wechatWithoutSessionMustAuthorizeUnlessExcluded() {
        HttpHeaders headers = new HttpHeaders();
        headers.set("User-Agent", "Mozilla/5.0 MicroMessenger/8.0.40");

        assertEquals("700", get("/web/probe/session", headers).getString("code"));
        JSONObject excluded = get("/web/probe/language", headers);
        assertEquals("200", excluded.getString("code"));
        assertEquals(1, excluded.getIntValue("data"));
    }
}
