/*
 * Checks the two invoice endpoints. The platform data must carry the merchant id, and the
 * authorisation URL must lead to stubUrl's bizmall/authinvoice page for the list action with the
 * official account's appid.
 */
package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import org.junit.jupiter.api.Test;

class WxInvoiceControllerTest extends WebTestSupport {

    @Test
    void answersThePlatformAndBuildsTheAuthorisationUrl() {
        JSONObject platform = ok(get("/wx/invoice/getPlatform")).getJSONObject("data");
        assertEquals("1900000109", platform.getString("mchid"));

        String url = ok(get("/wx/invoice/buildAuthorizationURL")).getString("data");
        // The URL is passed as the failure message, so a mismatch shows the whole address.
        assertTrue(url.startsWith(stubUrl + "/bizmall/authinvoice?action=list&appid=" + MP_APPID), url);
    }
}
