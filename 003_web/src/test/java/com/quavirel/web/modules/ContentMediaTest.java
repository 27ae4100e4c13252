package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * News, videos, images, support units, media types and SEO titles.
 */
class ContentMediaTest extends ContentTestSupport {

    @BeforeEach
    void cleanTables() {
        clear("web_news", "web_video", "web_image", "web_support_unit", "web_type", "web_admin_seo_page_title");
    }

    private static List<Integer> ids(JSONArray array) {
        return array.stream().map(o -> ((JSONObject) o).getInteger("id")).collect(Collectors.toList());
    }

    private int openCount(String table, int id) {
        return jdbc.queryForObject("SELECT open_count FROM " + table + " WHERE id = ?", Integer.class, id);
    }

    @Test
    void newsPageIsOfTheRequestLanguageAndDetailCountsOpens() {
        jdbc.update("INSERT INTO web_news (id,title,language,is_top,is_online,create_time) VALUES"
                + " (1,'cn',1,0,1,'2025-01-01'),(2,'en',2,0,1,now()),(3,'cn top',1,1,1,'2024-01-01'),(4,'off',1,0,0,now())");

        assertEquals(List.of(3, 1), ids(post("/web/news/findPage", "{}", 1).getJSONObject("data").getJSONArray("records")));
        assertEquals(List.of(2), ids(post("/web/news/findPage", "{}", 2).getJSONObject("data").getJSONArray("records")));

        assertEquals("cn", get("/web/news/findById/1", 1).getJSONObject("data").getString("title"));
        get("/web/news/findById/1", 1);
        assertEquals(2, openCount("web_news", 1));
    }

    @Test
    void newsNeighboursSkipOtherLanguagesAndOfflineAndRecommendedAreAtMostFour() {
        jdbc.update("INSERT INTO web_news (id,title,language,is_online,create_time) VALUES"
                + " (1,'a',1,1,now()),(2,'b',2,1,now()),(3,'c',1,0,now()),(4,'d',0,1,now()),(5,'e',1,1,now()),(6,'f',1,1,now())");

        assertEquals(4, get("/web/news/findPreviousNews?id=5", 1).getJSONObject("data").getIntValue("id"));
        assertEquals(4, get("/web/news/findNextNews?id=1", 1).getJSONObject("data").getIntValue("id"));
        assertNull(get("/web/news/findPreviousNews?id=2", 2).get("data"));
        assertEquals(2, openCount("web_news", 4));

        assertEquals(4, get("/web/news/findRecommendedNews/1", 1).getJSONArray("data").size());
    }

    @Test
    void videosArePagedInTheLanguageCountedAndRecommendedByLabel() {
        jdbc.update("INSERT INTO web_video (id,label,language,is_online,create_time) VALUES"
                + " (1,'[\"a\",\"b\"]',1,1,'2025-01-01'),(2,'[\"a\"]',1,1,'2025-01-02'),(3,'[\"c\"]',2,1,now()),(4,'[\"b\"]',1,0,now())");

        assertEquals(List.of(2, 1), ids(post("/web/video/findPage", "{}", 1).getJSONObject("data").getJSONArray("records")));
        assertEquals(List.of("a", "b"), get("/web/video/findById/1", 1).getJSONObject("data").getJSONArray("label").toJavaList(String.class));
        assertEquals(1, openCount("web_video", 1));
        assertEquals(List.of(2, 4), ids(get("/web/video/findRecommendedVideo/1", 1).getJSONArray("data")));
    }

    @Test
    void imagesSupportUnitsAndTypesAreTheOnlineOnesAsked() {
        jdbc.update("INSERT INTO web_image (id,year,language,is_online,create_time) VALUES (1,2025,1,1,now()),(2,2024,1,1,now()),(3,2025,1,0,now())");
        jdbc.update("INSERT INTO web_support_unit (id,name,type,language,is_online,create_time) VALUES"
                + " (1,'cn',1,1,1,now()),(2,'en',1,2,1,now()),(3,'all',1,0,1,now())");
        jdbc.update("INSERT INTO web_type (id,is_online) VALUES (1,1),(2,0)");

        assertEquals(List.of(1), ids(post("/web/image/findPage", "{\"year\":2025}", 1).getJSONObject("data").getJSONArray("records")));
        assertEquals(List.of(2, 3), ids(post("/web/support/unit/findPage", "{}", 2).getJSONArray("data")).stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of(1, 3), ids(post("/web/support/unit/findList", "{}", 1).getJSONArray("data")).stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of(1), ids(post("/web/type/findPage", "{}", 1).getJSONArray("data")));
    }

    @Test
    void seoTitleIsByUrlAndLanguageWithDefaultAndCachedUntilCleaned() {
        get("/web/admin/seo/page/title/clean", 1);
        jdbc.update("INSERT INTO web_admin_seo_page_title (id,request_uri,language,is_default) VALUES"
                + " (1,'/news',1,0),(2,'/news',2,0),(3,'/',1,1)");

        assertEquals(1, post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/news", null, 1).getJSONObject("data").getIntValue("id"));
        assertEquals(2, post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/news", null, 2).getJSONObject("data").getIntValue("id"));
        assertEquals(3, post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, 1).getJSONObject("data").getIntValue("id"));

        jdbc.update("INSERT INTO web_admin_seo_page_title (id,request_uri,language,is_default) VALUES (4,'/other',1,0)");
        assertEquals(3, post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, 1).getJSONObject("data").getIntValue("id"));
        get("/web/admin/seo/page/title/clean", 1);
        assertEquals(4, post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, 1).getJSONObject("data").getIntValue("id"));
    }
}
