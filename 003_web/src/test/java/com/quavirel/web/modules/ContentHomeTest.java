/*
 * Checks the home page, menu, site search and home adverts over HTTP, with rows written by SQL.
 * Home and menu answers are cached, so each test first empties the tables and calls the menu clean
 * endpoint. The cache tests then add a row and still see the old answer. After another clean they
 * see the new row.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Home page, menu (with their caches and the clean job), site search and home adverts.
 */
class ContentHomeTest extends WebTestSupport {

    @BeforeEach
    void cleanCaches() {
        clear("web_home_page_banner", "web_news", "web_menu", "home_advert");
        // Without this clean, a home page or menu cached by an earlier test would hide the rows
        // inserted here.
        ok(get("/web/menu/clean", "language", 1));
    }

    @Test
    void homeShowsTheRequestLanguageAndIsServedFromCacheUntilCleaned() {
        // Banner 1 is language 1 with order 2, 2 is language 2 with order 0, 3 is language 0 with
        // order 1, and 4 is offline. Language 1 gets 3 then 1, and language 2 gets 2 then 3, so
        // language 0 shows in both, sorted by ascending order_by.
        jdbc.update("INSERT INTO web_home_page_banner (id,language,is_online,order_by) VALUES (1,1,1,2),(2,2,1,0),(3,0,1,1),(4,1,0,1)");
        // News 11 is a Chinese homepage banner and is expected on the left. News 12 and 13 are
        // homepage display items, expected on the right for English and Chinese respectively.
        jdbc.update("INSERT INTO web_news (id,title,language,is_homepage_banner,is_homepage_display,is_top,is_online,create_time)"
                + " VALUES (11,'cn',1,1,0,0,1,now()),(12,'en',2,0,1,0,1,now()),(13,'cn right',1,0,1,0,1,now())");

        JSONObject cn = ok(get("/web/home/home", "language", 1)).getJSONObject("data");
        assertEquals(List.of(3, 1), ids(cn.getJSONArray("bannerVos")));
        assertEquals(List.of(11), ids(cn.getJSONArray("leftNewsVos")));
        assertEquals(List.of(13), ids(cn.getJSONArray("rightNewsVos")));
        JSONObject en = ok(get("/web/home/home", "language", 2)).getJSONObject("data");
        assertEquals(List.of(2, 3), ids(en.getJSONArray("bannerVos")));
        assertEquals(List.of(12), ids(en.getJSONArray("rightNewsVos")));

        // Banner 5 with order 0 stays unseen until the clean and then leads the list.
        jdbc.update("INSERT INTO web_home_page_banner (id,language,is_online,order_by) VALUES (5,1,1,0)");
        assertEquals(List.of(3, 1), ids(ok(get("/web/home/home", "language", 1)).getJSONObject("data").getJSONArray("bannerVos")));
        ok(get("/web/menu/clean", "language", 1));
        assertEquals(List.of(5, 3, 1), ids(ok(get("/web/home/home", "language", 1)).getJSONObject("data").getJSONArray("bannerVos")));
    }

    @Test
    void menuIsATreeOfTheLanguageCachedUntilCleaned() {
        // Row 1 is a Chinese root. Its child 2 has type 1 and shows under menus, its child 3 has
        // type 2 and shows under buttons, and row 4 is the English root.
        jdbc.update("INSERT INTO web_menu (id,parent_id,type,language,is_online,order_by) VALUES"
                + " (1,0,1,1,1,1),(2,1,1,1,1,2),(3,1,2,1,1,3),(4,0,1,2,1,1)");

        JSONArray menu = ok(get("/web/menu/menu", "language", 1)).getJSONArray("data");
        assertEquals(List.of(1), ids(menu));
        assertEquals(List.of(2), ids(menu.getJSONObject(0).getJSONArray("menus")));
        assertEquals(List.of(3), ids(menu.getJSONObject(0).getJSONArray("buttons")));
        assertEquals(List.of(4), ids(ok(get("/web/menu/menu", "language", 2)).getJSONArray("data")));

        // Root 5 with order 9 appears only after the clean, placed after root 1 by its larger
        // order.
        jdbc.update("INSERT INTO web_menu (id,parent_id,type,language,is_online,order_by) VALUES (5,0,1,1,1,9)");
        assertEquals(List.of(1), ids(ok(get("/web/menu/menu", "language", 1)).getJSONArray("data")));
        ok(get("/web/menu/clean", "language", 1));
        assertEquals(List.of(1, 5), ids(ok(get("/web/menu/menu", "language", 1)).getJSONArray("data")));
    }

    @Test
    void searchFindsNewsOfTheLanguageAndCountsTheKeywordForTheHotList() {
        // The search log is not among the cleared tables, so earlier counts for these two keywords
        // are deleted here.
        jdbc.update("DELETE FROM web_search_log WHERE keyword IN ('robot', 'cnc')");
        jdbc.update("INSERT INTO web_news (id,title,keyword,language,is_online,create_time) VALUES"
                + " (1,'robot cn','robot',1,1,now()),(2,'robot en','robot',2,1,now()),(3,'other','x',1,1,now())");

        // Only news 1 matches robot in language 1; news 2 is English and news 3 has neither robot
        // in its title nor its keyword.
        JSONObject found = ok(get("/web/search/findListByKeyword/robot", "language", 1)).getJSONObject("data");
        assertEquals(List.of(1), ids(found.getJSONObject("newVos").getJSONArray("records")));
        ok(get("/web/search/findListByKeyword/robot", "language", 1));
        ok(get("/web/search/findListByKeyword/cnc", "language", 1));
        // This English search is logged too, but the language 1 hot list below is not expected to
        // count it.
        ok(get("/web/search/findListByKeyword/robot", "language", 2));

        // Other keywords already in the log are filtered out, so only these two are compared.
        List<JSONObject> hot = ok(get("/web/search/findHotKeyword", "language", 1)).getJSONObject("data").getJSONArray("records")
                .toJavaList(JSONObject.class).stream().filter(o -> List.of("robot", "cnc").contains(o.getString("keyword")))
                .collect(Collectors.toList());
        assertEquals(List.of("robot", "cnc"), hot.stream().map(o -> o.getString("keyword")).collect(Collectors.toList()));
        // In language 1, robot was searched twice and cnc once, and the hot list is expected in
        // that order, by count descending.
        assertEquals(List.of(2, 1), hot.stream().map(o -> o.getInteger("searchCount")).collect(Collectors.toList()));
    }

    @Test
    void homeAdvertsAreTheEnabledHelperOnes() {
        // Only advert 1 has status 1 and the helper enabled; advert 2 lacks the helper flag and
        // advert 3 has status 0.
        jdbc.update("INSERT INTO home_advert (id,status,is_helper_enable) VALUES (1,1,1),(2,1,0),(3,0,1)");

        assertEquals(List.of(1), ids(ok(get("/home/advert/list", "language", 1)).getJSONArray("data")));
    }
}
