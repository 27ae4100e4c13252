/*
 * Drives the light-up campaign endpoints: users light booths, draw a number from a pool, redeem
 * that number, and batches of prize numbers and visit codes are generated. The user is identified
 * by an `openId` sent with each request. A drawn number is logged against that user and marked
 * deleted in the pool, so the pool shrinks with each draw.
 */
package com.quavirel.web.modules.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The light-up campaign: lighting booths, drawing a prize number, redeeming it, and the numbers
 * and visit codes generated for it.
 */
class PrizeLightTest extends WebTestSupport {

    @BeforeEach
    void cleanTables() {
        // Empties the booth, log, number pool and redeem-code tables, so each test controls
        // exactly how many numbers can be drawn.
        clear("prize_light_position", "prize_light_log", "prize_light_no", "web_redeem_code");
    }

    /**
     * Sends a GET with `openId` set to the given value through the inherited overload, acting as
     * that campaign user.
     */
    private JSONObject asUser(String path, String openId) {
        return get(path, "openId", openId);
    }

    @Test
    void lightingKeepsTheBoothsOfTheUserAndTheDrawGivesEachNumberOnce() {
        // The pool holds one number, so exactly one draw can succeed.
        jdbc.update("INSERT INTO prize_light_no (no) VALUES ('00042')");

        // Without an `openId` the request is refused with code 5501.
        assertEquals("5501", get("/prize/light/log/toLight/B1").getString("code"));
        asUser("/prize/light/log/toLight/B1", "o1");
        // After lighting B1 and B2, user o1 holds two booths.
        assertEquals(2, asUser("/prize/light/log/toLight/B2", "o1").getJSONArray("data").size());
        // o2's booth must not count toward o1's booths, which stay at 2 below.
        asUser("/prize/light/log/toLight/B1", "o2");
        JSONObject before = asUser("/prize/light/log/toPrizeByOpenId", "o1").getJSONObject("data");
        // No prize log exists before o1 draws.
        assertNull(before.get("logVo"));
        assertEquals(2, before.getJSONArray("positionVos").size());

        assertEquals("00042", asUser("/prize/light/log/goToPrize", "o1").getJSONObject("data").getString("prizeNo"));
        assertEquals("00042", asUser("/prize/light/log/toPrizeByOpenId", "o1").getJSONObject("data").getJSONObject("logVo").getString("prizeNo"));
        // The drawn number stays in the pool table but is marked deleted.
        assertEquals(1, jdbc.queryForObject("SELECT deleted FROM prize_light_no", Integer.class));
        // With the single number taken, o2's draw fails with code 500.
        assertEquals("500", asUser("/prize/light/log/goToPrize", "o2").getString("code"));
    }

    @Test
    void aPrizeNumberIsRedeemedOnce() {
        // The logged prize number is zero-padded to five digits.
        jdbc.update("INSERT INTO prize_light_log (open_id,prize_no) VALUES ('o1','00042')");

        // 43 matches no logged number and is refused with 5502; 42 matches `00042` and is
        // redeemed.
        assertEquals("5502", get("/prize/light/log/verification/43").getString("code"));
        assertTrue(get("/prize/light/log/verification/42").getJSONObject("data").getBooleanValue("isApply"));
        // A second redemption of the same number is refused with 5503.
        assertEquals("5503", get("/prize/light/log/verification/42").getString("code"));
    }

    @Test
    void generatedPrizeNumbersAndVisitCodesArePaddedOnePerStepAndSaved() {
        // From 100 to 130 in steps of 10 there are three windows, [100,110), [110,120) and
        // [120,130), and one five-digit number is expected in each.
        post("/prize/light/log/generatePrizeNo?begin=100&end=130&step=10", null);
        // From 5000 to 5020 in steps of 10 there are two windows, so two codes are expected, one
        // in [5000,5010) and one in [5010,5020).
        post("/prize/light/log/generateRedeemCode?begin=5000&end=5020&step=10", null);

        List<String> numbers = jdbc.queryForList("SELECT no FROM prize_light_no ORDER BY id", String.class);
        assertEquals(3, numbers.size());
        for (int i = 0; i < 3; i++) {
            int no = Integer.parseInt(numbers.get(i));
            // For i = 1 the number must be five characters long and lie in [110, 120); the list is
            // printed if the check fails.
            assertTrue(numbers.get(i).length() == 5 && no >= 100 + 10 * i && no < 110 + 10 * i, numbers.toString());
        }
        List<String> codes = jdbc.queryForList("SELECT code FROM web_redeem_code WHERE status = 1 ORDER BY id", String.class);
        assertEquals(2, codes.size());
        // Seven-digit codes padded with zeros, one in each window, all saved with status 1.
        assertTrue(codes.get(0).matches("00500\\d") && codes.get(1).matches("00501\\d"), codes.toString());
    }
}
