/*
 * Checks that the SMS endpoint stores a code for the mobile in Redis and records one sent message
 * in a Redis list. It also checks that two controllers write the same scene-date key, which
 * getSceneDate reads back.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quavirel.web.WebTestSupport;

import org.junit.jupiter.api.Test;

/**
 * SMS codes and the scene date (the date on-site registration starts).
 */
class SystemTest extends WebTestSupport {

    @Test
    void anSmsCodeIsSentToTheMobile() {
        String mobile = mobile();
        ok(get("/sms/sendCode/" + mobile));
        // The code is kept under sms:code plus the mobile, and one send adds one entry to the
        // sms:sent list of that mobile.
        assertNotNull(redis.opsForValue().get("sms:code:" + mobile));
        assertEquals(1L, redis.opsForList().size("sms:sent:" + mobile));
    }

    @Test
    void theSceneDateIsSetByBothControllers() {
        assertEquals("200", get("/cache/setSceneDateTime/2025-03-26").getString("code"));
        assertEquals("2025-03-26", redisManager.get("scene-date-time"));
        // The dictionary controller overwrites the key set by the cache controller, and
        // getSceneDate returns the later value.
        assertEquals("200", get("/data/dictionary/setSceneDate/2025-03-27").getString("code"));
        assertEquals("2025-03-27", redisManager.get("scene-date-time"));
        assertEquals("2025-03-27", get("/data/dictionary/getSceneDate").getString("data"));
    }
}
