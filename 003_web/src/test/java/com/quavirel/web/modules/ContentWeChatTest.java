package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;
import com.welterix.web.redis.RedisManager;

import java.net.URI;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The content jobs that reach the WeChat stand-in: the exchange message of the news and the URL convert.
 */
class ContentWeChatTest extends ContentTestSupport {

    private static final String APPID = MpAppIdEnums.MP_APPID.getAppid();

    @Value("${wx.stub.url}")
    private String stubUrl;

    @Resource
    private RedisManager redisManager;

    /** The one-time OAuth code WeChat hands a new person of the official account. */
    private String oauthCode() {
        String url = stubUrl + "/connect/oauth2/authorize?appid=" + APPID + "&redirect_uri=http://127.0.0.1/back"
                + "&response_type=code&user=" + UUID.randomUUID().toString().replace("-", "");
        URI location = restTemplate.getForEntity(URI.create(url), String.class).getHeaders().getLocation();
        return UriComponentsBuilder.fromUri(location).build().getQueryParams().getFirst("code");
    }

    private String openId(String code) {
        String url = stubUrl + "/sns/oauth2/access_token?appid=" + APPID + "&secret=s&grant_type=authorization_code&code=" + code;
        return JSON.parseObject(restTemplate.getForObject(URI.create(url), String.class)).getString("openid");
    }

    @Test
    void exchangeMessageSendsAFreeCodeOnceToTheSessionUser() {
        jdbc.update("DELETE FROM web_redeem_code WHERE code IN ('RC-A', 'RC-B')");
        jdbc.update("UPDATE web_redeem_code SET status = 2 WHERE status = 1");
        jdbc.update("INSERT INTO web_redeem_code (code,status,deleted) VALUES ('RC-A',1,0),('RC-B',1,0)");
        String openId = openId(oauthCode());
        String token = UUID.randomUUID().toString();
        redisManager.set("login:web:token:" + token, "{\"userId\":7,\"openId\":\"" + openId + "\"}", 600);
        HttpHeaders headers = new HttpHeaders();
        headers.set("Access-Token", token);

        String url = JSON.parseObject(restTemplate.exchange("/web/news/sendExchangeMessage", HttpMethod.GET,
                new HttpEntity<>(headers), String.class).getBody()).getString("data");
        String again = JSON.parseObject(restTemplate.exchange("/web/news/sendExchangeMessage", HttpMethod.GET,
                new HttpEntity<>(headers), String.class).getBody()).getString("data");

        assertTrue(url.matches(".*redeemCode=RC-[AB]"), url);
        assertEquals(url, again);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM web_redeem_code WHERE code IN ('RC-A', 'RC-B') AND status = 2", Integer.class));
        assertEquals(url, JSON.parseObject(redisManager.get("login:web:token:" + token).toString()).getString("redeemUrl"));
        String sent = restTemplate.getForObject(URI.create(stubUrl + "/stub/mp/templates"), String.class);
        assertTrue(JSON.parseObject(sent).getJSONArray("list").stream()
                .anyMatch(m -> openId.equals(((JSONObject) m).getString("touser")) && url.equals(((JSONObject) m).getString("url"))));
    }

    @Test
    void urlConvertRedirectsCountsAndLogsTheWeChatOpenerOnlyForItsType() {
        clear("web_admin_media_resource", "media_resource_open_log");
        jdbc.update("INSERT INTO web_admin_media_resource (id,title,media_type,media_url,create_time) VALUES (1,'t',2,'https://example.org/a',now())");

        ResponseEntity<String> answer = restTemplate.getForEntity("/web/url/convert/1/2?code=" + oauthCode(), String.class);
        restTemplate.getForEntity("/web/url/convert/1/3", String.class);

        assertEquals(302, answer.getStatusCodeValue());
        assertEquals("https://example.org/a", answer.getHeaders().getLocation().toString());
        assertEquals(1, jdbc.queryForObject("SELECT open_count FROM web_admin_media_resource WHERE id = 1", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM media_resource_open_log WHERE media_resource_id = 1 AND open_id IS NOT NULL", Integer.class));
    }
}
