/*
 * Drives the admin endpoints for home adverts, SEO page titles and newsletter subscriptions over
 * HTTP. Besides the results, it checks side effects in Redis and the database. The SEO tests seed
 * a cache key, call a write endpoint and assert that the key is gone. They keep their rows apart
 * with unique URIs and a random language, so the one-default-per-language rule can be checked
 * without touching other data. Created rows are removed at the end, in finally blocks where later
 * asserts could fail.
 */
package com.quavirel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.home.entity.HomeAdvert;
import com.quavirel.web.home.service.HomeAdvertService;
import com.welterix.web.redis.RedisManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Home adverts, SEO page titles and newsletter subscriptions.
 */
class HomeAdvertSeoSubscribeControllersTest extends AdminApiTestBase {

    /**
     * Shared prefix of the SEO title endpoints; each call appends the action name and, for some
     * actions, a path id.
     */
    private static final String SEO = "/web/admin/seo/page/title/";

    @Autowired
    private HomeAdvertService homeAdvertService;
    @Autowired
    private RedisManager redisManager;

    @Test
    void homeAdvertsCrudAndStatus() {
        String title = unique("advert");
        assertTrue(ok(post("/home/advert/save", Map.of("title", title, "imgUrl", "/ad.jpg", "status", 0))).asBoolean());
        // The save endpoint answers only with a boolean, so the new id is looked up through the
        // service by the unique title.
        int id = homeAdvertService.lambdaQuery().eq(HomeAdvert::getTitle, title).one().getId();
        assertTrue(ok(get("/home/advert/updateStatus?id=" + id + "&status=1")).asBoolean());
        assertTrue(ok(post("/home/advert/update", Map.of("id", id, "linkUrl", "/to"))).asBoolean());
        JsonNode advert = ok(get("/home/advert/getById?id=" + id));
        assertEquals(1, advert.path("status").asInt());
        assertEquals("/ad.jpg", advert.path("imgUrl").asText());
        assertEquals("/to", advert.path("linkUrl").asText());
        assertTrue(ok(get("/home/advert/page?pageNum=1&pageSize=10")).path("total").asInt() > 0);
        assertTrue(ok(get("/home/advert/deleteById?id=" + id)).asBoolean());
        // After deletion getById still succeeds, but with null data.
        assertTrue(ok(get("/home/advert/getById?id=" + id)).isNull());
    }

    @Test
    void seoTitlesClearTheCacheAndHaveOneDefaultPerLanguage() {
        String uri = unique("/seo");
        String other = unique("/seo");
        // a language of its own, so that no other row's default is touched
        int language = ThreadLocalRandom.current().nextInt(1000, Integer.MAX_VALUE);
        // The key is seeded before the insert, so the next check proves the insert removed it.
        redisManager.set("seo_cache_", "cached", 60);
        assertTrue(ok(post(SEO + "insert", Map.of("requestUri", uri, "title", uri, "language", language))).asBoolean());
        assertFalse(redisManager.exists("seo_cache_"));
        ok(post(SEO + "insert", Map.of("requestUri", other, "title", other, "language", language)));
        JsonNode page = ok(post(SEO + "findPage", Map.of("language", language, "pageNum", 1, "pageSize", 10)));
        int first = id(page, uri);
        int second = id(page, other);
        try {
            // Both rows share the language, so making the second one default clears the flag on
            // the first. The isDefault page then holds exactly one record, the second row.
            ok(get(SEO + "setDefault/" + first));
            ok(get(SEO + "setDefault/" + second));
            assertFalse(ok(get(SEO + "findById/" + first)).path("isDefault").asBoolean());
            JsonNode defaults = ok(post(SEO + "findPage", Map.of("language", language, "isDefault", true, "pageNum", 1, "pageSize", 10)));
            assertEquals(1, defaults.path("total").asInt());
            assertEquals(second, defaults.path("records").get(0).path("id").asInt());

            redisManager.set("seo_cache_", "cached", 60);
            // The key is seeded again to show that update clears the cache just as insert does.
            assertTrue(ok(put(SEO + "update", Map.of("id", first, "title", "renamed"))).asBoolean());
            assertFalse(redisManager.exists("seo_cache_"));
            assertEquals("renamed", ok(get(SEO + "findById/" + first)).path("title").asText());
        } finally {
            // Cleanup uses both delete forms: one by path id, one by a JSON id list in a DELETE
            // body.
            assertTrue(ok(get(SEO + "delete/" + first)).asBoolean());
            assertTrue(ok(delete(SEO + "delete", List.of(second))).asBoolean());
        }
    }

    @Test
    void seoDuplicateUriAndTitleChecks() {
        String uri = unique("/seo");
        ok(post(SEO + "insert", Map.of("requestUri", uri, "title", uri, "language", 1)));
        int id = id(ok(post(SEO + "findPage", Map.of("title", uri, "pageNum", 1, "pageSize", 10))), uri);
        try {
            // the uri and title are checked against the rows other than the one named by id
            assertFalse(ok(post(SEO + "isExist?id=" + id + "&requestUri=" + uri, null)).asBoolean());
            // Id 0 matches no row, so the row just inserted counts as a duplicate.
            assertTrue(ok(post(SEO + "isExist?id=0&requestUri=" + uri, null)).asBoolean());
            // Without the id parameter the call fails with code -1 instead of returning a boolean.
            assertEquals(-1, post(SEO + "isExist?requestUri=" + uri, null).path("code").asInt());
            // without an id the title is checked against every row
            assertTrue(ok(post(SEO + "isExistTitle?title=" + uri, null)).asBoolean());
            assertFalse(ok(post(SEO + "isExistTitle?title=" + uri + "-other", null)).asBoolean());
        } finally {
            ok(get(SEO + "delete/" + id));
        }
    }

    @Test
    void subscriptionsCrudAndEmailRequired() {
        String email = unique("mail") + "@example.org";
        assertTrue(ok(post("/web/subscribe/insert", Map.of("email", email, "language", 1))).asBoolean());
        // This insert leaves out the email and is rejected, with the validation message in msg.
        assertEquals("邮箱不能为空", post("/web/subscribe/insert", Map.of("language", 1)).path("msg").asText());
        JsonNode page = ok(post("/web/subscribe/findPage", Map.of("searchKey", email, "language", 1, "pageNum", 1, "pageSize", 10)));
        assertEquals(1, page.path("total").asInt());
        // The email is unique, so the search returns one row, and that row is the one inserted
        // above.
        int id = page.path("records").get(0).path("id").asInt();
        assertTrue(ok(put("/web/subscribe/update", Map.of("id", id, "language", 2))).asBoolean());
        JsonNode subscription = ok(get("/web/subscribe/findById/" + id));
        assertEquals(2, subscription.path("language").asInt());
        // createByText carries the name of the logged-in test user who made the row.
        assertEquals(user.getName(), subscription.path("createByText").asText());
        assertTrue(ok(get("/web/subscribe/delete/" + id)).asBoolean());
        // The row is already gone, so deleting it again through the list form reports false.
        assertFalse(ok(delete("/web/subscribe/delete", List.of(id))).asBoolean());
    }

    /**
     * Scans only the records on the given page for a matching requestUri and returns its id; if no
     * record matches, the test fails with the whole page in the message.
     */
    private static int id(JsonNode page, String requestUri) {
        for (JsonNode row : page.path("records")) {
            if (row.path("requestUri").asText().equals(requestUri)) {
                return row.path("id").asInt();
            }
        }
        throw new AssertionError(requestUri + " not in " + page);
    }
}
