/*
 * Checks the region lookups, the newsletter subscription and the SMS-code sign-in against fixed
 * rows. Before each test the region and subscription tables are emptied and refilled. The fill is
 * two countries, the provinces 44 and 11, three cities with two under 44, and two districts. The
 * SMS tests put the code in Redis through smsCode and read the Access-Token header of the
 * validation response. That header carries a token only when sign-in succeeds.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/**
 * Regions (country, province, city, district), newsletter subscription and the SMS-code log-in.
 */
class BasicAreasTest extends WebTestSupport {

    @BeforeEach
    void regions() {
        clear("basic_country", "basic_province", "basic_city", "basic_area", "web_subscribe");
        // Country 2 is created now and country 1 in 2020; the tests expect country 2 first in both
        // country lists.
        jdbc.update("INSERT INTO basic_country (id,name,create_time) VALUES (1,'中国','2020-01-01'),(2,'新',now())");
        jdbc.update("INSERT INTO basic_province (id,name) VALUES (44,'广东'),(11,'北京')");
        // Cities 4403 and 4401 both have pid 44, so finding cities by parent 44 returns two, while
        // 1101 belongs to province 11.
        jdbc.update("INSERT INTO basic_city (id,pid,name) VALUES (4403,44,'深圳'),(4401,44,'广州'),(1101,11,'北京')");
        // Each of the cities 4403 and 4401 has exactly one district, and city 1101 has none.
        jdbc.update("INSERT INTO basic_area (id,pid,name) VALUES (440305,4403,'南山'),(440106,4401,'天河')");
    }

    @Test
    void districtsAndCitiesAreFoundByIdAndParent() {
        assertEquals("南山", get("/basic/area/findById/440305").getJSONObject("data").getString("name"));
        // The unfiltered district list returns both inserted districts.
        assertEquals(2, get("/basic/area/findList").getJSONArray("data").size());
        // Only district 440106 has pid 4401, so it is the single and first element.
        assertEquals(440106, get("/basic/area/findByParentId/4401").getJSONArray("data").getJSONObject(0).getIntValue("id"));
        assertEquals(2, get("/basic/city/findByParentId/44").getJSONArray("data").size());
        assertEquals("北京", get("/basic/city/findById/1101").getJSONObject("data").getString("name"));
        // The unfiltered city list returns all three cities.
        assertEquals(3, get("/basic/city/findList").getJSONArray("data").size());
    }

    @Test
    void provincesAndCountries() {
        assertEquals("广东", get("/basic/province/findById/44").getJSONObject("data").getString("name"));
        assertEquals(2, get("/basic/province/findList").getJSONArray("data").size());
        assertEquals("新", get("/basic/country/findList").getJSONArray("data").getJSONObject(0).getString("name"));

        // findListAll nests provinces, cities and districts; the first country is the newest one,
        // and both provinces are expected under it.
        JSONObject newest = get("/basic/country/findListAll").getJSONArray("data").getJSONObject(0);
        JSONArray provinces = newest.getJSONArray("provinces");
        assertEquals(2, provinces.size());
        // Province order is not asserted, so province 44 is picked by its id from either position.
        JSONObject guangdong = provinces.getJSONObject(0).getIntValue("id") == 44 ? provinces.getJSONObject(0) : provinces.getJSONObject(1);
        assertEquals(2, guangdong.getJSONArray("citys").size());
        // Whichever of the two cities of province 44 comes first, it has exactly one district.
        assertEquals(1, guangdong.getJSONArray("citys").getJSONObject(0).getJSONArray("areas").size());
    }

    @Test
    void anEmailIsSubscribedOnceAndMustBeGiven() {
        assertEquals("200", post("/web/subscribe/subscribe", "{\"email\":\"a@b.example\"}").getString("code"));
        // Subscribing the same email a second time still answers 200 but leaves a single row.
        assertEquals("200", post("/web/subscribe/subscribe", "{\"email\":\"a@b.example\"}").getString("code"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM web_subscribe WHERE email = 'a@b.example'", Integer.class));
        // A body without an email must be refused with a code other than 200.
        assertNotEquals("200", post("/web/subscribe/subscribe", "{}").getString("code"));
    }

    private ResponseEntity<String> validate(String code, String mobile) {
        // A raw getForEntity keeps the response headers, which the JSON helpers do not return.
        return restTemplate.getForEntity("/basic/user/smsCodeValidate/" + code + "/" + mobile, String.class);
    }

    @Test
    void aRightSmsCodeLogsTheUserInOnce() {
        String mobile = mobile();
        String code = smsCode(mobile);

        // The token from the header becomes the session that the next call sends.
        token = validate(code, mobile).getHeaders().getFirst("Access-Token");
        assertNotNull(token);
        assertEquals(mobile, get("/basic/user/getLoginUserInfo").getJSONObject("data").getString("mobile"));
        // Using the same code again yields no token, so a code signs a user in once.
        assertNull(validate(code, mobile).getHeaders().getFirst("Access-Token"));
    }

    @Test
    void aWrongOrExpiredSmsCodeIsRefused() throws InterruptedException {
        String mobile = mobile();
        String code = smsCode(mobile);

        // A wrong code yields no token.
        assertNull(validate("000000", mobile).getHeaders().getFirst("Access-Token"));
        // Cutting the code key's life to one second and sleeping 1.5 seconds lets the right code
        // expire before it is used.
        redis.expire("sms:code:" + mobile, 1, TimeUnit.SECONDS);
        Thread.sleep(1500);
        assertNull(validate(code, mobile).getHeaders().getFirst("Access-Token"));
        // Refused attempts create no basic_user row for the mobile.
        assertFalse(jdbc.queryForObject("SELECT COUNT(*) FROM basic_user WHERE mobile = ?", Integer.class, mobile) > 0);
    }
}
