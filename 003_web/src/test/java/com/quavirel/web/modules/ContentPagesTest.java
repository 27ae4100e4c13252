/*
 * Checks the endpoints that build config pages, exhibition topic pages, landing pages and advert
 * lists out of seeded rows. Each test checks how rows are picked by route, exhibition or landing
 * id, year, language, online flag, parent id and sort column. Composite pages are read as one JSON
 * object whose arrays are compared by id.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Config pages, topic and landing pages, and adverts.
 */
class ContentPagesTest extends WebTestSupport {

    @BeforeEach
    void cleanTables() {
        // web_news is cleared with the page tables because the topic page also pulls news tagged
        // with the exhibition.
        clear("web_config_page", "web_topic_page_banner", "web_topic_page_highlight", "web_news",
                "web_landing_page_banner", "web_landing_page_meeting",
                "web_advertising_detail", "web_advertising_display", "web_advertising_type");
    }

    @Test
    void configPageIsFoundByItsRoute() {
        jdbc.update("INSERT INTO web_config_page (id,route_url) VALUES (1,'/about'),(2,'/contact')");

        // Only the row whose route equals the routeUrl parameter is returned, here id 2.
        assertEquals(2, ok(get("/web/config/page/findByRouteURL?routeUrl=/contact", "language", 1)).getJSONObject("data").getIntValue("id"));
    }

    @Test
    void topicPageHoldsTheExhibitionInTheRequestLanguage() {
        // Exhibition 7 has a banner in each of languages 1 and 2. The banner of exhibition 8 must
        // not appear on exhibition 7's page.
        jdbc.update("INSERT INTO web_topic_page_banner (id,exhibition_id,language,is_online,order_by) VALUES (1,7,1,1,1),(2,7,2,1,1),(3,8,1,1,1)");
        // The only highlight has language 0, and it appears in the language 2 response below, so
        // language 0 rows are shown in every language.
        jdbc.update("INSERT INTO web_topic_page_highlight (id,exhibition_id,language,is_online,order_by) VALUES (1,7,0,1,1)");
        // Row 4 lists exhibition 17. That text contains the digit 7, but the row is left out
        // below, so the id is matched as an array element, not by text search.
        jdbc.update("INSERT INTO web_news (id,title,exhibition_ids,language,is_online,create_time) VALUES"
                + " (1,'cn','[7]',1,1,now()),(2,'en','[7]',2,1,now()),(3,'other','[8]',1,1,now()),(4,'17','[17]',2,1,now())");

        // The page is requested in language 2, so the language 1 banner and news of exhibition 7
        // must be missing.
        JSONObject en = ok(get("/web/topic/page/home/7", "language", 2)).getJSONObject("data");
        assertEquals(List.of(2), ids(en.getJSONArray("bannerVos")));
        assertEquals(List.of(1), ids(en.getJSONArray("highlightVos")));
        assertEquals(List.of(2), ids(en.getJSONArray("newsVos")));
    }

    @Test
    void landingPageHoldsItsSectionsInTheRequestLanguageWithTheMeetingsFilledIn() {
        jdbc.update("INSERT INTO web_landing_page_banner (id,landing_id,year,language,is_online,order_by) VALUES"
                + " (1,3,2025,1,1,1),(2,3,2025,2,1,1),(3,3,2024,1,1,1),(4,4,2025,1,1,1)");
        // The meeting row is deleted and re-inserted with fixed id 9901 because cleanTables does
        // not clear web_meeting, and a leftover row would make the insert fail.
        jdbc.update("INSERT INTO web_landing_page_meeting (id,landing_id,year,meeting_id,language,is_online,order_by) VALUES (1,3,2025,9901,1,1,1)");
        jdbc.update("DELETE FROM web_meeting WHERE id = 9901");
        jdbc.update("INSERT INTO web_meeting (id,title,big_title,address,year,is_online) VALUES (9901,'forum','FORUM','hall 1',2025,1)");

        // The path carries the year and then the landing id. Banner 3 has the other year and
        // banner 4 another landing, so only banner 1 fits language 1.
        JSONObject cn = ok(get("/web/landing/page/home/2025/3", "language", 1)).getJSONObject("data");
        assertEquals(List.of(1), ids(cn.getJSONArray("bannerVos")));
        JSONObject meeting = cn.getJSONArray("meetingVos").getJSONObject(0);
        // The meeting section is filled from web_meeting: its id and address come from row 9901,
        // not from the landing row.
        assertEquals(9901, meeting.getIntValue("meetingId"));
        assertEquals("hall 1", meeting.getString("address"));
        assertEquals(List.of(2), ids(ok(get("/web/landing/page/home/2025/3", "language", 2)).getJSONObject("data").getJSONArray("bannerVos")));
    }

    @Test
    void advertsAreTheOnlineOnesOfTheTypePositionAndTree() {
        // Type 5 has rows 1 (sort 2), 2 (sort 1) and 3 (offline); row 4 is type 6. Ascending sort
        // gives 2 then 1.
        jdbc.update("INSERT INTO web_advertising_detail (id,type_id,sort,is_online,create_time) VALUES (1,5,2,1,now()),(2,5,1,1,now()),(3,5,0,0,now()),(4,6,0,1,now())");
        // The two home rows come back ordered by order_by ascending, which puts 2 before 1.
        jdbc.update("INSERT INTO web_advertising_display (id,show_position,is_online,order_by) VALUES (1,'home',1,2),(2,'home',1,1),(3,'news',1,1)");
        // Type 1 is the root, 2 is its child, 3 is a child of 2, and 4 is an offline child of 1.
        jdbc.update("INSERT INTO web_advertising_type (id,parent_id,is_online,create_time) VALUES (1,0,1,now()),(2,1,1,now()),(3,2,1,now()),(4,1,0,now())");

        assertEquals(List.of(2, 1), ids(ok(get("/web/advertising/detail/findListByTypeId/5", "language", 1)).getJSONArray("data")));
        assertEquals(List.of(2, 1), ids(ok(get("/web/advertising/display/findListByPid/home", "language", 1)).getJSONArray("data")));
        JSONArray tree = ok(post("/web/advertising/type/findList", "{}", "language", 1)).getJSONArray("data");
        // Only the root is at the top level; children are nested under each node's list key.
        assertEquals(List.of(1), ids(tree));
        // The path root, then its first child (2), then that child's list reaches type 3, so the
        // tree goes more than one level deep.
        assertEquals(List.of(3), ids(tree.getJSONObject(0).getJSONArray("list").getJSONObject(0).getJSONArray("list")));
        // Only direct children of 1 are listed, and the offline type 4 is dropped.
        assertEquals(List.of(2), ids(ok(get("/web/advertising/type/findListByPId/1", "language", 1)).getJSONArray("data")));
    }
}
