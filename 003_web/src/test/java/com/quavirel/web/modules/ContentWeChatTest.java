/*
 * Covers two content flows that call a WeChat-like OAuth and template-message server reached
 * through stubUrl. The first sends a redeem-code link to the person in the session, and the second
 * redirects through the URL convert endpoint while logging the opener. oauthCode gets an
 * authorisation code, and openId trades a code for the openid at the access-token path. The tests
 * use those values to build a session or to pass a code as a query parameter.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/**
 * The content jobs that reach the WeChat stand-in: the exchange message of the news and the URL convert.
 */
class ContentWeChatTest extends WebTestSupport {

    /** The one-time OAuth code WeChat hands a new person of the official account. */
    private String oauthCode() {
        return code(stubUrl + "/connect/oauth2/authorize?appid=" + MP_APPID + "&redirect_uri=http://127.0.0.1/back&response_type=code", someone());
    }

    private String openId(String code) {
        // The code is traded at the OAuth access-token path, and the openid field of the JSON
        // reply is returned. A code is single-use, so each flow asks oauthCode for a fresh one.
        String url = stubUrl + "/sns/oauth2/access_token?appid=" + MP_APPID + "&secret=s&grant_type=authorization_code&code=" + code;
        return JSON.parseObject(restTemplate.getForObject(URI.create(url), String.class)).getString("openid");
    }

    @Test
    void exchangeMessageSendsAFreeCodeOnceToTheSessionUser() {
        // Earlier runs may have left RC-A or RC-B in the table, so they are deleted before being
        // inserted again.
        jdbc.update("DELETE FROM web_redeem_code WHERE code IN ('RC-A', 'RC-B')");
        // Every other free code (status 1) is marked taken (status 2). The endpoint then has only
        // RC-A and RC-B to pick from, which the pattern check below relies on.
        jdbc.update("UPDATE web_redeem_code SET status = 2 WHERE status = 1");
        jdbc.update("INSERT INTO web_redeem_code (code,status,deleted) VALUES ('RC-A',1,0),('RC-B',1,0)");
        String openId = openId(oauthCode());
        // The openid is stored in the session so the endpoint knows whom to send the template
        // message to.
        login(7, null, "openId", openId);

        String url = get("/web/news/sendExchangeMessage").getString("data");
        // A second call returns the same URL, and only one code changes status, so the code is
        // handed out once per session.
        String again = get("/web/news/sendExchangeMessage").getString("data");

        assertTrue(url.matches(".*redeemCode=RC-[AB]"), url);
        assertEquals(url, again);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM web_redeem_code WHERE code IN ('RC-A', 'RC-B') AND status = 2", Integer.class));
        // The URL is also kept in the session JSON held in Redis under the login token key, which
        // is where the repeated call finds it.
        assertEquals(url, JSON.parseObject(redisManager.get("login:web:token:" + token).toString()).getString("redeemUrl"));
        // The template messages received by the OAuth server are read back to check that one went
        // to this openid with this URL.
        String sent = restTemplate.getForObject(URI.create(stubUrl + "/stub/mp/templates"), String.class);
        assertTrue(JSON.parseObject(sent).getJSONArray("list").stream()
                .anyMatch(m -> openId.equals(((JSONObject) m).getString("touser")) && url.equals(((JSONObject) m).getString("url"))));
    }

    @Test
    void urlConvertRedirectsCountsAndLogsTheWeChatOpenerOnlyForItsType() {
        clear("web_admin_media_resource", "media_resource_open_log");
        // The resource has media type 2, which decides which of the two requests below is counted.
        jdbc.update("INSERT INTO web_admin_media_resource (id,title,media_type,media_url,create_time) VALUES (1,'t',2,'https://example.org/a',now())");

        // The path holds the resource id and a type. This request uses type 2 and sends an OAuth
        // code, so the opener's openid can be looked up.
        ResponseEntity<String> answer = restTemplate.getForEntity("/web/url/convert/1/2?code=" + oauthCode(), String.class);
        // A request for type 3, which does not match the resource, and without a code.
        restTemplate.getForEntity("/web/url/convert/1/3", String.class);

        assertEquals(302, answer.getStatusCodeValue());
        assertEquals("https://example.org/a", answer.getHeaders().getLocation().toString());
        // Two requests were made, but open_count is 1, so only the request whose type matches the
        // resource's media type is counted.
        assertEquals(1, jdbc.queryForObject("SELECT open_count FROM web_admin_media_resource WHERE id = 1", Integer.class));
        // The counted open is logged with the openid that the OAuth code resolved to.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM media_resource_open_log WHERE media_resource_id = 1 AND open_id IS NOT NULL", Integer.class));
    }
}
