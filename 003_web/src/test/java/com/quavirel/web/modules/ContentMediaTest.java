/*
 * Checks that the public content endpoints filter rows by the language value sent with each
 * request and by the online flag, order them, and raise open counters when an item is read. Each
 * test seeds fixed ids with jdbc, calls endpoints through the get, post and ok helpers of
 * WebTestSupport, and compares the returned record ids or database counters. The SEO test also
 * shows that answers are cached until the clean endpoint is called.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.quavirel.web.WebTestSupport;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * News, videos, images, support units, media types and SEO titles.
 */
class ContentMediaTest extends WebTestSupport {

    @BeforeEach
    void cleanTables() {
        // Rows are seeded with fixed ids, so leftovers from another test would either collide on
        // insert or show up in the id lists the assertions compare.
        clear("web_news", "web_video", "web_image", "web_support_unit", "web_type", "web_admin_seo_page_title");
    }

    private int openCount(String table, int id) {
        // The table name is joined into the SQL because JDBC placeholders only bind values.
        // queryForObject throws when the id has no row, so a missing row fails the test rather
        // than reading as zero.
        return jdbc.queryForObject("SELECT open_count FROM " + table + " WHERE id = ?", Integer.class, id);
    }

    @Test
    void newsPageIsOfTheRequestLanguageAndDetailCountsOpens() {
        jdbc.update("INSERT INTO web_news (id,title,language,is_top,is_online,create_time) VALUES"
                + " (1,'cn',1,0,1,'2025-01-01'),(2,'en',2,0,1,now()),(3,'cn top',1,1,1,'2024-01-01'),(4,'off',1,0,0,now())");

        // The language 1 rows are 1, 3 and 4. Row 4 is offline and is dropped. Row 3 is older than
        // row 1 but is a top row, so it comes first: the top flag outranks create_time.
        assertEquals(List.of(3, 1), ids(ok(post("/web/news/findPage", "{}", "language", 1)).getJSONObject("data").getJSONArray("records")));
        assertEquals(List.of(2), ids(ok(post("/web/news/findPage", "{}", "language", 2)).getJSONObject("data").getJSONArray("records")));

        // The detail is read twice, once here and once on the next line, and the counter then
        // reads 2, so each detail read adds one open.
        assertEquals("cn", ok(get("/web/news/findById/1", "language", 1)).getJSONObject("data").getString("title"));
        ok(get("/web/news/findById/1", "language", 1));
        assertEquals(2, openCount("web_news", 1));
    }

    @Test
    void newsNeighboursSkipOtherLanguagesAndOfflineAndRecommendedAreAtMostFour() {
        // Row 2 is in language 2, row 3 is offline and row 4 has language 0, which lets the
        // neighbour steps below show which rows are skipped.
        jdbc.update("INSERT INTO web_news (id,title,language,is_online,create_time) VALUES"
                + " (1,'a',1,1,now()),(2,'b',2,1,now()),(3,'c',1,0,now()),(4,'d',0,1,now()),(5,'e',1,1,now()),(6,'f',1,1,now())");

        // From id 5 the previous row in language 1 is 4. From id 1 the next is also 4, because 2
        // (language 2) and 3 (offline) are skipped. So a language 0 row is a neighbour in language
        // 1.
        assertEquals(4, ok(get("/web/news/findPreviousNews?id=5", "language", 1)).getJSONObject("data").getIntValue("id"));
        assertEquals(4, ok(get("/web/news/findNextNews?id=1", "language", 1)).getJSONObject("data").getIntValue("id"));
        // Row 1, the only lower id, is in language 1, so no previous row exists for a language 2
        // request and data is null.
        assertNull(ok(get("/web/news/findPreviousNews?id=2", "language", 2)).get("data"));
        // Row 4 was returned by both neighbour calls and now counts two opens, so neighbour
        // lookups count as reads of the row they return.
        assertEquals(2, openCount("web_news", 4));

        // The candidates for row 1 are the other online rows of language 1 or 0 (4, 5 and 6).
        // Three is within the limit of four, and the list is sorted before comparing because its
        // order is not asserted.
        assertEquals(List.of(4, 5, 6), ids(ok(get("/web/news/findRecommendedNews/1", "language", 1)).getJSONArray("data")).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void videosArePagedInTheLanguageCountedAndRecommendedByLabel() {
        jdbc.update("INSERT INTO web_video (id,label,language,is_online,create_time) VALUES"
                + " (1,'[\"a\",\"b\"]',1,1,'2025-01-01'),(2,'[\"a\"]',1,1,'2025-01-02'),(3,'[\"c\"]',2,1,now()),(4,'[\"b\"]',1,0,now())");

        // Row 3 is in another language and row 4 is offline, so only 2 and 1 remain, with the
        // newer row 2 first.
        assertEquals(List.of(2, 1), ids(ok(post("/web/video/findPage", "{}", "language", 1)).getJSONObject("data").getJSONArray("records")));
        // The label column comes back as a parsed JSON array, not as the stored text.
        assertEquals(List.of("a", "b"), ok(get("/web/video/findById/1", "language", 1)).getJSONObject("data").getJSONArray("label").toJavaList(String.class));
        assertEquals(1, openCount("web_video", 1));
        // These rows are added after row 1 was opened. Row 5 is online in language 1 with the
        // label ab, and row 6 shares label b but is in language 2.
        jdbc.update("INSERT INTO web_video (id,label,language,is_online,create_time) VALUES (5,'[\"ab\"]',1,1,now()),(6,'[\"b\"]',2,1,now())");
        // Row 2 shares a, row 4 shares b but is offline, and row 6 is in another language. Row 5
        // differs from row 2 only in its label ab, and it is left out, so a label has to match
        // whole, not as part of a longer label.
        assertEquals(List.of(2), ids(ok(get("/web/video/findRecommendedVideo/1", "language", 1)).getJSONArray("data")));
    }

    @Test
    void imagesSupportUnitsAndTypesAreTheOnlineOnesAsked() {
        jdbc.update("INSERT INTO web_image (id,year,language,is_online,create_time) VALUES (1,2025,1,1,now()),(2,2024,1,1,now()),(3,2025,1,0,now())");
        jdbc.update("INSERT INTO web_support_unit (id,name,type,language,is_online,create_time) VALUES"
                + " (1,'cn',1,1,1,now()),(2,'en',1,2,1,now()),(3,'all',1,0,1,now())");
        jdbc.update("INSERT INTO web_type (id,is_online) VALUES (1,1),(2,0)");

        // Row 2 fails the year filter and row 3 is offline, so only row 1 is left.
        assertEquals(List.of(1), ids(ok(post("/web/image/findPage", "{\"year\":2025}", "language", 1)).getJSONObject("data").getJSONArray("records")));
        // A language 2 request gets row 2 and also row 3, which has language 0. This findPage
        // returns a plain array under data, not a page object.
        assertEquals(List.of(2, 3), ids(ok(post("/web/support/unit/findPage", "{}", "language", 2)).getJSONArray("data")).stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of(1, 3), ids(ok(post("/web/support/unit/findList", "{}", "language", 1)).getJSONArray("data")).stream().sorted().collect(Collectors.toList()));
        // Types have no language column, so only the online flag decides, and row 2 drops out.
        assertEquals(List.of(1), ids(ok(post("/web/type/findPage", "{}", "language", 1)).getJSONArray("data")));
    }

    @Test
    void seoTitleIsByUrlAndLanguageWithDefaultAndCachedUntilCleaned() {
        // Clearing first drops any title cached by an earlier test, so the lookups below read the
        // rows inserted next.
        ok(get("/web/admin/seo/page/title/clean", "language", 1));
        jdbc.update("INSERT INTO web_admin_seo_page_title (id,request_uri,language,is_default) VALUES"
                + " (1,'/news',1,0),(2,'/news',2,0),(3,'/',1,1)");

        assertEquals(1, ok(post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/news", null, "language", 1)).getJSONObject("data").getIntValue("id"));
        assertEquals(2, ok(post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/news", null, "language", 2)).getJSONObject("data").getIntValue("id"));
        // No row exists for /other, so the default row of language 1 (id 3) is returned.
        assertEquals(3, ok(post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, "language", 1)).getJSONObject("data").getIntValue("id"));

        jdbc.update("INSERT INTO web_admin_seo_page_title (id,request_uri,language,is_default) VALUES (4,'/other',1,0)");
        // Row 4 now matches /other, yet the answer stays 3 because the earlier lookup for /other
        // is still cached.
        assertEquals(3, ok(post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, "language", 1)).getJSONObject("data").getIntValue("id"));
        ok(get("/web/admin/seo/page/title/clean", "language", 1));
        // After the clean call the cache is empty, and the new row 4 is found.
        assertEquals(4, ok(post("/web/admin/seo/page/title/findByRequestURL?requestUrl=/other", null, "language", 1)).getJSONObject("data").getIntValue("id"));
    }
}
