package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/**
 * SMS codes and the scene date (the date on-site registration starts).
 */
class SystemTest extends AreasTestSupport {

    @Test
    void anSmsCodeIsSentToTheMobile() {
        String mobile = "136" + System.nanoTime() % 100000000L;
        String code = smsCode(mobile);
        assertNotNull(code);
        assertEquals(1L, redis.opsForList().size("sms:sent:" + mobile));
    }

    @Test
    void theSceneDateIsSetByBothControllers() {
        assertEquals("200", get("/cache/setSceneDateTime/2025-03-26").getString("code"));
        assertEquals("2025-03-26", redisManager.get("scene-date-time"));
        assertEquals("200", get("/data/dictionary/setSceneDate/2025-03-27").getString("code"));
        assertEquals("2025-03-27", redisManager.get("scene-date-time"));
        assertEquals("200", get("/data/dictionary/getSceneDate").getString("code"));
    }
}
