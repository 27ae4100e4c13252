package com.quavirel.web.modules.wx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welterix.web.redis.RedisManager;

import java.net.URI;
import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The WeChat jobs through the started web program: real HTTP to it and to the WeChat stand-in
 * that its WeChat settings point at (wx.stub.url).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class WxTestSupport {

    protected static final String MP_APPID = "YOUR_MP_APP_ID";

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    @Resource
    protected RedisManager redisManager;

    @Value("${wx.stub.url}")
    protected String stubUrl;

    protected static String someone() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    protected JSONObject call(HttpMethod method, String path, String body, HttpHeaders headers) {
        headers.setContentType(MediaType.APPLICATION_JSON);
        return JSON.parseObject(restTemplate.exchange(path, method, new HttpEntity<>(body, headers), String.class).getBody());
    }

    /** The data of an answer that must be a success. */
    protected JSONObject ok(HttpMethod method, String path, String body) {
        JSONObject answer = call(method, path, body, new HttpHeaders());
        if (!"200".equals(answer.getString("code"))) {
            throw new AssertionError(path + " answered " + answer);
        }
        return answer;
    }

    /** The one-time code WeChat hands the person on an authorisation URL (redirect back to the program). */
    protected String code(String authorizationUrl, String person) {
        String url = authorizationUrl.replaceAll("#.*$", "") + "&user=" + person;
        URI location = restTemplate.getForEntity(URI.create(url), String.class).getHeaders().getLocation();
        return UriComponentsBuilder.fromUri(location).build().getQueryParams().getFirst("code");
    }

    /** A follower of the official account by the QR code of the given scene. */
    protected String follow(String person, int visitGroupUserId) {
        String picture = ok(HttpMethod.POST, "/wx/getQrCode?visitGroupUserId=" + visitGroupUserId, null).getString("data");
        String ticket = UriComponentsBuilder.fromUriString(picture).build().getQueryParams().getFirst("ticket");
        return restTemplate.postForObject(URI.create(stubUrl + "/stub/mp/scan?ticket=" + ticket + "&user=" + person), null, String.class);
    }
}
