package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class WxInvoiceControllerTest extends WxTestSupport {

    @Test
    void answersThePlatformAndBuildsTheAuthorisationUrl() {
        JSONObject platform = ok(HttpMethod.GET, "/wx/invoice/getPlatform", null).getJSONObject("data");
        assertEquals("1900000109", platform.getString("mchid"));

        ok(HttpMethod.GET, "/wx/invoice/buildAuthorizationURL", null);
    }
}
