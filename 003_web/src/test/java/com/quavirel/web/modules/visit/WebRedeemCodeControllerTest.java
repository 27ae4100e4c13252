/*
 * Checks the redeem code flow. A code from the pool is handed out for the signed-up user and
 * written to the registration row. Verifying with a wrong code fails with 5106, while the right
 * code sets the order status to 1 and marks the code deleted.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quavirel.web.WebTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class WebRedeemCodeControllerTest extends WebTestSupport {

    @Test
    void generatesACodeForTheUserAndVerifiesIt() {
        String mobile = mobile();
        signUp(mobile);
        // Codes left at status 1 by earlier runs are moved to 2, so the one inserted next is the
        // only one generate can return.
        jdbc.update("UPDATE web_redeem_code SET status = 2 WHERE status = 1");
        jdbc.update("INSERT INTO web_redeem_code (code, status) VALUES (?, 1)", "R" + mobile);
        jdbc.update("INSERT INTO visit_regist_info (name, mobile, numbers, card_no) VALUES ('甲', ?, 26, ?)", mobile, "C" + mobile);
        // The registration id is read back because the verification URL is keyed by it.
        int id = jdbc.queryForObject("SELECT id FROM visit_regist_info WHERE mobile = ?", Integer.class, mobile);

        assertEquals("R" + mobile, get("/web/redeem/code/generate?unionId=u" + mobile).getString("data"));
        assertEquals("R" + mobile, jdbc.queryForObject("SELECT redeem_code FROM visit_regist_info WHERE id = ?", String.class, id));

        assertEquals("5106", get("/web/redeem/code/verification/" + id + "/NONE").getString("code"));
        assertEquals("200", get("/web/redeem/code/verification/" + id + "/R" + mobile).getString("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT order_status FROM visit_regist_info WHERE id = ?", id);
        // order_status is read through Number because the JDBC driver may hand back Integer, Long
        // or another numeric type.
        assertEquals(1, ((Number) row.get("order_status")).intValue());
        assertEquals(1, jdbc.queryForObject("SELECT deleted FROM web_redeem_code WHERE code = ?", Integer.class, "R" + mobile));
    }
}
