/*
 * Drives the registration endpoints over HTTP. A signed-in visitor registers, reads back its own
 * record, adds a partner and sees the invite count. A lookup by mobile needs the SMS code. A GET
 * endpoint fills in missing card numbers, and the result is checked directly in the table.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import org.junit.jupiter.api.Test;

class VisitRegistInfoControllerTest extends WebTestSupport {

    @Test
    void registersTheSignedInVisitorWithPartners() {
        String mobile = mobile();
        // signUp returns the user id, which findVisit must report back as userId.
        int userId = signUp(mobile);
        // question is a list of key/values objects, and the first value is read back below to
        // prove it survives the round trip.
        JSONObject saved = post("/visit/regist/info/insert", "{\"name\":\"张三\",\"mobile\":\"" + mobile
                + "\",\"identityCardType\":3,\"identityCard\":\"E1\",\"question\":[{\"key\":1,\"values\":[\"a\"]}]}").getJSONObject("data");
        assertNotNull(saved.getString("cardNo"));

        JSONObject mine = get("/visit/regist/info/findVisit").getJSONObject("data");
        assertEquals(saved.getString("cardNo"), mine.getString("cardNo"));
        assertEquals(userId, mine.getIntValue("userId"));
        assertEquals("a", mine.getJSONArray("question").getJSONObject(0).getJSONArray("values").getString(0));

        // The partner gets a fresh mobile, and agentRegisterId links it to this visitor's
        // registration id, so the invite count read next is 1.
        post("/visit/regist/info/addPartner", "{\"agentRegisterId\":" + mine.getIntValue("id") + ",\"name\":\"李四\",\"mobile\":\"" + mobile() + "\"}");
        assertEquals(1, get("/visit/regist/info/findPartner").getJSONArray("data").size());
        assertEquals(1, get("/visit/regist/info/findVisit").getJSONObject("data").getIntValue("inviteCount"));
    }

    @Test
    void findsByMobileOnlyWithItsSmsCode() {
        String mobile = mobile();
        // A different number is signed up than the one looked up below.
        signUp(mobile());
        String code = smsCode(mobile);
        // Unless the code sent happens to be 000000, this guess is refused with 5002.
        assertEquals("5002", post("/visit/regist/info/findByMobile/" + mobile + "/000000", "{}").getString("code"));
        JSONObject found = post("/visit/regist/info/findByMobile/" + mobile + "/" + code, "{\"source\":\"ad\"}");
        assertEquals("200", found.getString("code"));
        assertEquals("ad", found.getJSONObject("data").getString("source"));
        // The source given in the body is echoed back, and isPreSuccess must be the Boolean false
        // rather than a string or null.
        assertEquals(false, found.getJSONObject("data").get("isPreSuccess"));
    }

    @Test
    void givesCardNumbersToTheEditionsRowsWithoutOne() {
        String mobile = mobile();
        jdbc.update("INSERT INTO visit_regist_info (name, mobile, numbers) VALUES ('甲', ?, 26)", mobile);
        // The row inserted above has no card_no, and this call must give it one.
        assertEquals("200", get("/visit/regist/info/fillCardNo").getString("code"));
        assertNotNull(jdbc.queryForObject("SELECT card_no FROM visit_regist_info WHERE mobile = ?", String.class, mobile));
    }
}
