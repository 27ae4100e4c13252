/*
 * Covers the media-related admin endpoints. These are news with linked exhibitions and issue-time
 * stamping, images, videos, support units, media resources with their open logs, booth
 * reservations, page configs, download logs, the download type tree and home banners. Most tests
 * insert through the API, read the id back by filtering on a unique value, then toggle online,
 * update and delete. When a test needs data the API doesn't create, such as an exhibition or open
 * log rows, it writes through a DAO or mapper and removes those rows in a finally block. Cache
 * tests seed a Redis key and check that a write clears it.
 */
package com.quavirel.web.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.exhibitions.dao.WebExhibitionsDao;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.media.entity.MediaResourceOpenLog;
import com.quavirel.web.media.mapper.MediaResourceOpenLogMapper;
import com.welterix.web.redis.RedisManager;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Site news, images, videos, support units, media resources, booth reservations, page configs,
 * download logs and types, and home banners.
 */
class WebMediaControllersTest extends AdminApiTestBase {

    @Autowired
    private WebExhibitionsDao exhibitionsDao;
    @Autowired
    private MediaResourceOpenLogMapper openLogMapper;
    @Autowired
    private RedisManager redisManager;

    @Test
    void newsCrudWithExhibitionNames() {
        // The exhibition is inserted directly so the news can link to it by id; findPage then
        // shows the exhibition's name in exhibitionNames.
        WebExhibitions exhibition = new WebExhibitions();
        exhibition.setName(unique("exhibition"));
        exhibitionsDao.insert(exhibition);
        try {
            String title = unique("news");
            assertTrue(ok(post("/web/news/insert", Map.of("title", title, "isOnline", false,
                    "exhibitionIds", List.of(exhibition.getId())))).asBoolean());
            JsonNode news = ok(post("/web/news/findPage", Map.of("title", title, "pageNum", 1, "pageSize", 10))).path("records").get(0);
            assertEquals(exhibition.getName(), news.path("exhibitionNames").get(0).asText());
            int id = news.path("id").asInt();

            String renamed = unique("news");
            assertTrue(ok(put("/web/news/update", Map.of("id", id, "title", renamed))).asBoolean());
            assertEquals(renamed, ok(get("/web/news/findById/" + id)).path("title").asText());
            assertTrue(ok(get("/web/news/delete/" + id)).asBoolean());
            // After deletion findById succeeds with null data.
            assertTrue(ok(get("/web/news/findById/" + id)).isNull());
        } finally {
            // The exhibition goes in finally, after the news that links to it is deleted.
            exhibitionsDao.deleteById(exhibition.getId());
        }
    }

    @Test
    void goingOnlineStampsIssueTime() {
        // A date far in the past makes a kept issue time easy to tell from one reset to now.
        String past = "2000-01-01T00:00:00";
        String title = unique("news");
        ok(post("/web/news/insert", Map.of("title", title, "isOnline", false, "issueTime", past)));
        int offline = ok(post("/web/news/findPage", Map.of("title", title, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        // inserted online: the issue time sent is replaced by now
        String onlineTitle = unique("news");
        ok(post("/web/news/insert", Map.of("title", onlineTitle, "isOnline", true, "issueTime", past)));
        int online = ok(post("/web/news/findPage", Map.of("title", onlineTitle, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        try {
            // Saved offline, the news keeps the issue time it was sent with.
            assertEquals(LocalDateTime.parse(past), LocalDateTime.parse(ok(get("/web/news/findById/" + offline)).path("issueTime").asText()));
            assertRecent(ok(get("/web/news/findById/" + online)).path("issueTime"));

            // Switching to online replaces the issue time with the current time.
            ok(post("/web/news/isOnline/" + offline + "/true", null));
            JsonNode news = ok(get("/web/news/findById/" + offline));
            assertTrue(news.path("isOnline").asBoolean());
            assertRecent(news.path("issueTime"));
            // going offline keeps the issue time
            ok(post("/web/news/isOnline/" + offline + "/false", null));
            JsonNode off = ok(get("/web/news/findById/" + offline));
            assertFalse(off.path("isOnline").asBoolean());
            assertEquals(news.path("issueTime"), off.path("issueTime"));
        } finally {
            ok(delete("/web/news/delete", List.of(offline, online)));
        }
    }

    /**
     * Accepts a time within one minute either side of now; the text must parse as an ISO local
     * date-time, or the parse throws.
     */
    private static void assertRecent(JsonNode time) {
        LocalDateTime t = LocalDateTime.parse(time.asText());
        assertTrue(t.isAfter(LocalDateTime.now().minusMinutes(1)) && t.isBefore(LocalDateTime.now().plusMinutes(1)), time::toString);
    }

    @Test
    void imagesInsertOneRowPerUrl() {
        String keyword = unique("image");
        // One insert with two URLs joined by a semicolon creates two image rows with the same
        // keyword, so findPage's total is 2.
        ok(post("/web/image/insert", Map.of("imgUrl", "/a.jpg;/b.jpg", "keyword", keyword, "isOnline", false)));
        JsonNode page = ok(post("/web/image/findPage", Map.of("keyword", keyword, "pageNum", 1, "pageSize", 10)));
        assertEquals(2, page.path("total").asInt());
        int id = page.path("records").get(0).path("id").asInt();
        int other = page.path("records").get(1).path("id").asInt();

        ok(post("/web/image/isOnline/" + id + "/true", null));
        // Only the image put online matches the isOnline filter.
        assertEquals(1, ok(post("/web/image/findPage", Map.of("keyword", keyword, "isOnline", true, "pageNum", 1, "pageSize", 10))).path("total").asInt());
        ok(put("/web/image/update", Map.of("id", id, "title", "renamed")));
        assertEquals("renamed", ok(get("/web/image/findById/" + id)).path("title").asText());
        assertTrue(ok(delete("/web/image/delete", List.of(id, other))).asBoolean());
        assertEquals(0, ok(post("/web/image/findPage", Map.of("keyword", keyword, "pageNum", 1, "pageSize", 10))).path("total").asInt());
    }

    @Test
    void videosCrud() {
        String keyword = unique("video");
        assertTrue(ok(post("/web/video/insert", Map.of("keyword", keyword, "year", 2024, "isOnline", false))).asBoolean());
        // The year given on insert is also part of the filter used to find the row again.
        int id = ok(post("/web/video/findPage", Map.of("keyword", keyword, "year", 2024, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        ok(post("/web/video/isOnline/" + id + "/true", null));
        assertTrue(ok(get("/web/video/findById/" + id)).path("isOnline").asBoolean());
        assertTrue(ok(get("/web/video/delete/" + id)).asBoolean());
        assertTrue(ok(get("/web/video/findById/" + id)).isNull());
    }

    @Test
    void supportUnitsCrud() {
        String name = unique("unit");
        assertTrue(ok(post("/web/support/unit/insert", Map.of("name", name, "type", 1, "isOnline", false))).asBoolean());
        int id = ok(post("/web/support/unit/findPage", Map.of("name", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        ok(post("/web/support/unit/isOnline/" + id + "/true", null));
        // After the switch, the unit is the only match for its name with isOnline true.
        assertEquals(1, ok(post("/web/support/unit/findPage", Map.of("name", name, "isOnline", true, "pageNum", 1, "pageSize", 10))).path("total").asInt());
        assertTrue(ok(delete("/web/support/unit/delete", List.of(id))).asBoolean());
        assertTrue(ok(get("/web/support/unit/findById/" + id)).isNull());
    }

    @Test
    void mediaResourcesGetTrackUrlAndOpenLogPage() {
        String title = unique("resource");
        ok(post("/web/admin/media/resource/insert", Map.of("title", title, "mediaType", 2)));
        JsonNode resource = ok(post("/web/admin/media/resource/findPage", Map.of("searchKey", title, "pageNum", 1, "pageSize", 10))).path("records").get(0);
        int id = resource.path("id").asInt();
        // trackUrl ends with the convert path, the id and the media type; for id 15 and type 2
        // that is /web/url/convert/15/2.
        assertTrue(resource.path("trackUrl").asText().endsWith("/web/url/convert/" + id + "/2"), resource::toString);
        try {
            // Two open logs are written straight through the mapper, at 2 and 1 minutes ago, with
            // the nanoseconds dropped.
            for (int minutesAgo : new int[] {2, 1}) {
                MediaResourceOpenLog log = new MediaResourceOpenLog();
                log.setMediaResourceId(id);
                log.setCreateTime(LocalDateTime.now().withNano(0).minusMinutes(minutesAgo));
                openLogMapper.insert(log);
            }
            // open to callers without a token; newest first
            JsonNode page = ok(read(rest.getForObject("/web/admin/media/resource/findOpenLogPage?id=" + id + "&pageNum=1&pageSize=1", String.class)));
            // With pageSize 1 only one record comes back, but total still counts both logs. The
            // newest one, from a minute ago, falls within the last 90 seconds, and the
            // two-minute-old log would not.
            assertEquals(2, page.path("total").asInt());
            JsonNode newest = page.path("records").get(0);
            assertTrue(LocalDateTime.parse(newest.path("createTime").asText()).isAfter(LocalDateTime.now().minusSeconds(90)), newest::toString);
        } finally {
            // The logs pointing at the resource are deleted before the resource itself.
            openLogMapper.delete(new LambdaQueryWrapper<MediaResourceOpenLog>().eq(MediaResourceOpenLog::getMediaResourceId, id));
            assertTrue(ok(get("/web/admin/media/resource/delete/" + id)).asBoolean());
        }
    }

    @Test
    void boothReservationsMarkedContacted() {
        String company = unique("company");
        assertTrue(ok(post("/web/booth/reserve/insert", Map.of("company", company, "contact", "Li", "source", "web"))).asBoolean());
        // The same contacted filter is used before and after the marking, so its result changes
        // from no rows to this row.
        Map<String, Object> contacted = Map.of("searchKey", company, "isContact", true, "pageNum", 1, "pageSize", 10);
        assertEquals(0, ok(post("/web/booth/reserve/findPage", contacted)).path("total").asInt());
        // The id is found by filtering on the company field rather than searchKey.
        int id = ok(post("/web/booth/reserve/findPage", Map.of("company", company, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        ok(post("/web/booth/reserve/isContact/" + id + "/true", null));
        assertEquals(id, ok(post("/web/booth/reserve/findPage", contacted)).path("records").get(0).path("id").asInt());
        assertTrue(ok(get("/web/booth/reserve/delete/" + id)).asBoolean());
    }

    @Test
    void pageConfigsCrud() {
        String name = unique("page");
        assertTrue(ok(post("/web/config/page/insert", Map.of("name", name))).asBoolean());
        int id = ok(post("/web/config/page/findPage", Map.of("searchKey", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        String renamed = unique("page");
        ok(put("/web/config/page/update", Map.of("id", id, "name", renamed)));
        assertEquals(renamed, ok(get("/web/config/page/findById/" + id)).path("name").asText());
        assertTrue(ok(get("/web/config/page/delete/" + id)).asBoolean());
    }

    @Test
    void downloadLogsCrud() {
        // An empty body is enough to insert a download log.
        assertTrue(ok(post("/web/download/log/insert", Map.of())).asBoolean());
        // the body is an example: the logs made by this admin
        JsonNode page = ok(post("/web/download/log/findPage", Map.of("createBy", user.getId(), "pageNum", 1, "pageSize", 10)));
        // One log is expected, so the test user must have no other download logs.
        assertEquals(1, page.path("total").asInt());
        int id = page.path("records").get(0).path("id").asInt();
        assertEquals(id, ok(get("/web/download/log/findById/" + id)).path("id").asInt());
        assertTrue(ok(get("/web/download/log/delete/" + id)).asBoolean());
    }

    @Test
    void downloadTypesTreeAndDeleteRefusedWhileInUse() {
        String name = unique("type");
        ok(post("/web/download/type/insert", Map.of("name", name, "isOnline", true)));
        int parent = ok(post("/web/download/type/findPage", Map.of("name", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        // The child type is inserted under the parent read back just above.
        ok(post("/web/download/type/insert", Map.of("name", name + "-sub", "parentId", parent)));
        try {
            JsonNode tree = ok(post("/web/download/type/findList", Map.of("name", name, "levelFlag", true)));
            assertEquals(1, tree.size());
            JsonNode sub = tree.get(0).path("subVos").get(0);
            assertEquals(name + "-sub", sub.path("name").asText());
            assertEquals(name, sub.path("parentName").asText());

            // The parent refuses deletion with 500 while its child exists.
            assertEquals("500", get("/web/download/type/delete/" + parent).path("code").asText());
            assertTrue(ok(get("/web/download/type/delete/" + sub.path("id").asInt())).asBoolean());
            ok(post("/web/download/type/isOnline/" + parent + "/false", null));
            assertFalse(ok(get("/web/download/type/findById/" + parent)).path("isOnline").asBoolean());
        } finally {
            // The parent is deleted in finally; by then the child is gone unless an earlier assert
            // failed.
            ok(delete("/web/download/type/delete", List.of(parent)));
        }
        // After both are deleted, findList by the name prefix matches neither type.
        assertEquals(0, ok(post("/web/download/type/findList", Map.of("name", name))).size());
    }

    @Test
    void homeBannersClearTheBannerCache() {
        String name = unique("banner");
        // The banner cache key is seeded before each write, to show that both insert and isOnline
        // remove it.
        redisManager.set("banner_cache_2", "cached");
        ok(post("/web/home/page/banner/insert", Map.of("name", name, "isOnline", false)));
        assertFalse(redisManager.exists("banner_cache_2"));
        int id = ok(post("/web/home/page/banner/findPage", Map.of("searchKey", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();

        redisManager.set("banner_cache_2", "cached");
        ok(post("/web/home/page/banner/isOnline/" + id + "/true", null));
        assertFalse(redisManager.exists("banner_cache_2"));
        assertTrue(ok(get("/web/home/page/banner/findById/" + id)).path("isOnline").asBoolean());
        assertTrue(ok(get("/web/home/page/banner/delete/" + id)).asBoolean());
    }
}
