/*
 * Follows one registration through WeChat Pay. Paying creates a prepay package and a new order
 * number, and a FAIL notice leaves the order unpaid. A signed success notice marks it paid and
 * logs it, and a second payment is refused. Another signed-in user cannot pay a registration.
 * registration() reads the order fields straight from the table.
 */
package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavirel.web.WebTestSupport;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WxPayControllerTest extends WebTestSupport {

    private Map<String, Object> registration(int id) {
        return jdbc.queryForMap("SELECT order_sn, order_status FROM visit_regist_info WHERE id = ?", id);
    }

    @Test
    void aVisitorOrderIsPaidBySignedNoticeAndARefusedOrderRollsBack() {
        String mobile = mobile();
        // Both rows share the mobile and start with order_sn OLD, so a changed value shows that
        // pay issued a new number.
        jdbc.update("INSERT INTO visit_regist_info (name, mobile, numbers, order_sn) VALUES ('甲', ?, 26, 'OLD'), ('乙', ?, 26, 'OLD')", mobile, mobile);
        List<Integer> ids = jdbc.queryForList("SELECT id FROM visit_regist_info WHERE mobile = ? ORDER BY id", Integer.class, mobile);

        // This login carries an openId. The later login has the same mobile, a different user id
        // and no openId, and its payment is refused.
        login(31, mobile, "openId", someone());
        assertTrue(ok(post("/wx/pay/pay/" + ids.get(0), null)).getJSONObject("data").getString("packageValue").startsWith("prepay_id=wx"));
        String orderSn = (String) registration(ids.get(0)).get("order_sn");
        assertNotEquals("OLD", orderSn);
        assertEquals(0, registration(ids.get(0)).get("order_status"));
        // notice(...) is signed with the merchant key, and a FAIL result must leave order_status
        // at 0.
        restTemplate.postForObject("/wx/pay/parseOrderNotifyResult", notice(orderSn, wxPayService.getConfig().getMchKey(), "FAIL"), String.class);
        assertEquals(0, registration(ids.get(0)).get("order_status"));
        // The same notice without FAIL marks the order paid, and the reply must contain SUCCESS.
        String answer = restTemplate.postForObject("/wx/pay/parseOrderNotifyResult", notice(orderSn, wxPayService.getConfig().getMchKey()), String.class);
        assertTrue(answer.contains("SUCCESS"), answer);
        assertEquals(1, registration(ids.get(0)).get("order_status"));
        // Exactly one pay log row is written for the order number.
        assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM web_pay_log WHERE order_sn = ?", Integer.class, orderSn));
        // Paying again after success is refused with 500 and keeps the order number, so a paid
        // order is not reissued.
        assertEquals("500", post("/wx/pay/pay/" + ids.get(0), null).getString("code"));
        assertEquals(orderSn, registration(ids.get(0)).get("order_sn"));

        login(32, mobile);
        assertEquals("500", post("/wx/pay/pay/" + ids.get(1), null).getString("code"));
        assertEquals("OLD", registration(ids.get(1)).get("order_sn"));
    }
}
