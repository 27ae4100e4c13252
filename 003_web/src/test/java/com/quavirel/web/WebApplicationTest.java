/*
 * Starts the web program and probes it through a small controller imported into the context only
 * for these tests. One endpoint returns the user id from the request context and the language from
 * BaseController. The other returns only the language and carries ExculdeWxSecurity. The tests
 * check that a Redis session made by login is found through the token header and that the language
 * header is read. A WeChat user agent without a session is answered with code 700, except on the
 * excluded method.
 */
package com.quavirel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.RestController;

/**
 * The web program starts and answers through the welterix mapping and its two interceptors.
 */
@Import(WebApplicationTest.WebProbeController.class)
class WebApplicationTest extends WebTestSupport {

    /**
     * Both methods use the welterix GetMapping without a path, and the tests reach them at
     * /web/probe/session and /web/probe/language.
     */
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

    @Test
    void answersWithTheSessionOfTheToken() {
        // Stores a session for user 7 and makes every later call send its token.
        login(7, "13800000000");

        JSONObject answer = get("/web/probe/session", "language", 2);

        assertEquals("200", answer.getString("code"));
        assertEquals(7, answer.getJSONObject("data").getIntValue("userId"));
        // The language comes from the language header, set to 2 here.
        assertEquals(2, answer.getJSONObject("data").getIntValue("language"));
    }

    @Test
    void wechatWithoutSessionMustAuthorizeUnlessExcluded() {
        String wechat = "Mozilla/5.0 MicroMessenger/8.0.40";

        // No token is set in this test, so the WeChat user agent alone leads to the 700 answer.
        assertEquals("700", get("/web/probe/session", "User-Agent", wechat).getString("code"));
        JSONObject excluded = get("/web/probe/language", "User-Agent", wechat);
        assertEquals("200", excluded.getString("code"));
        // With no language header the answer is 1.
        assertEquals(1, excluded.getIntValue("data"));
    }
}
