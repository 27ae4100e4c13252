/*
 * Checks the listing, lookup and upkeep endpoints for meeting banners, meeting news, meeting
 * themes and topic meetings. Each test starts from emptied tables, seeds rows straight through
 * `jdbc`, calls the endpoints through the inherited request helpers and compares the returned ids
 * or names with what the seed implies. The write paths are checked by reading the table back after
 * insert, update and the two delete forms.
 */
package com.quavirel.web.modules.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Meeting banners, meeting news, meeting themes and topic meetings.
 */
class MeetingListsTest extends WebTestSupport {

    /**
     * Runs before every test so the fixed ids each test inserts never collide with rows left by
     * another test.
     */
    @BeforeEach
    void cleanTables() {
        clear("web_meeting_banner", "web_meeting_dynamic", "web_meeting_theme", "web_topic_meeting");
    }

    /**
     * Returns one string per row of the query's single column; the tests use it to see what
     * survives the deletes.
     */
    private List<String> column(String sql) {
        return jdbc.queryForList(sql, String.class);
    }

    @Test
    void bannersAreTheOnlineOnesInOrderAndAreKeptByInsertUpdateAndDelete() {
        // Banner 2 has a lower `order_by` than banner 1 and banner 3 is offline, so a page of
        // online banners in ascending order reads [2, 1].
        jdbc.update("INSERT INTO web_meeting_banner (id,name,is_online,order_by) VALUES (1,'a',1,2),(2,'b',1,1),(3,'c',0,0)");

        assertEquals(List.of(2, 1), ids(post("/web/meeting/banner/findPage", "{}").getJSONObject("data").getJSONArray("records")));
        // The offline banner is still returned by id, so the online filter belongs to the page
        // query only.
        assertEquals("c", get("/web/meeting/banner/findById/3").getJSONObject("data").getString("name"));

        // The new banner `d` gets `orderBy` 0; moving banner 1 to -1 next makes the order a(-1),
        // d(0), b(1).
        post("/web/meeting/banner/insert", "{\"name\":\"d\",\"isOnline\":true,\"orderBy\":0}");
        call(HttpMethod.PUT, "/web/meeting/banner/update", "{\"id\":1,\"orderBy\":-1}");
        assertEquals(List.of("a", "d", "b"), post("/web/meeting/banner/findPage", "{}").getJSONObject("data").getJSONArray("records")
                .stream().map(o -> ((JSONObject) o).getString("name")).collect(Collectors.toList()));

        get("/web/meeting/banner/delete/1");
        // The single delete by path removes 1 and this body array removes 2 and 3, which leaves
        // only `d`.
        call(HttpMethod.DELETE, "/web/meeting/banner/delete", "[2,3]");
        assertEquals(List.of("d"), column("SELECT name FROM web_meeting_banner"));
    }

    @Test
    void meetingNewsAreTheOnlineOnesInOrderMatchingTheGivenFields() {
        // Rows 1 and 3 share the title `a`, but 3 is offline, so the title filter below yields [1]
        // and not [1, 3].
        jdbc.update("INSERT INTO web_meeting_dynamic (id,title,is_online,order_by) VALUES (1,'a',1,2),(2,'b',1,1),(3,'a',0,0)");

        assertEquals(List.of(2, 1), ids(post("/web/meeting/dynamic/findPage", "{}").getJSONObject("data").getJSONArray("records")));
        assertEquals(List.of(1), ids(post("/web/meeting/dynamic/findPage", "{\"title\":\"a\"}").getJSONObject("data").getJSONArray("records")));
    }

    @Test
    void themesAreTheOnlineOnesOfTheLandingYearInOrder() {
        // Theme 3 lies in another landing year and theme 4 is offline; this lets the list and the
        // year-filtered page be told apart.
        jdbc.update("INSERT INTO web_meeting_theme (id,name,is_online,landing_year,order_by) VALUES"
                + " (1,'a',1,'2025',2),(2,'b',1,'2025',1),(3,'c',1,'2024',0),(4,'d',0,'2025',0)");

        // With no year given, every online theme comes back ordered by `order_by`: 3 (0), 2 (1), 1
        // (2).
        assertEquals(List.of(3, 2, 1), ids(post("/web/meeting/theme/findList", "{}").getJSONArray("data")));
        // For 2025 only themes 1 and 2 are online, so `total` is 2, and a page size of 1 holds
        // just theme 2, the lower `order_by`.
        JSONObject page = post("/web/meeting/theme/findPage", "{\"landingYear\":\"2025\",\"pageSize\":1}").getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(List.of(2), ids(page.getJSONArray("records")));
        // An offline theme is still readable by id.
        assertEquals("d", get("/web/meeting/theme/findById/4").getJSONObject("data").getString("name"));
    }

    @Test
    void topicMeetingsOfADayAreRunningThenComingThenEndedAndAreKeptByInsertUpdateAndDelete() {
        // The times are built from the current clock, so the running, coming and ended states hold
        // whenever the test runs.
        LocalDate day = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();
        // Meeting 1 ended two hours ago, 2 starts in an hour, 3 started an hour ago and ends in an
        // hour, and 4 is held tomorrow.
        jdbc.update("INSERT INTO web_topic_meeting (id,title,hold_date,start_time,end_time) VALUES (1,'ended',?,?,?),(2,'coming',?,?,?),"
                        + "(3,'running',?,?,?),(4,'other day',?,?,?)",
                day, now.minusHours(3), now.minusHours(2), day, now.plusHours(1), now.plusHours(2),
                day, now.minusHours(1), now.plusHours(1), day.plusDays(1), now.plusDays(1), now.plusDays(1).plusHours(1));

        // For today the order is running, then coming, then ended, giving [3, 2, 1]; meeting 4 is
        // left out by its hold date.
        assertEquals(List.of(3, 2, 1), ids(post("/web/topic/meeting/findList", "{\"holdDate\":\"" + day + "\"}").getJSONArray("data")));
        // The page is filtered by title alone, without a hold date.
        assertEquals(List.of(2), ids(post("/web/topic/meeting/findPage", "{\"title\":\"coming\"}").getJSONObject("data").getJSONArray("records")));
        assertEquals("other day", get("/web/topic/meeting/findById/4").getJSONObject("data").getString("title"));

        // The inserted meeting gets an id above 4, which fixes its place in the final id-ordered
        // check.
        post("/web/topic/meeting/insert", "{\"title\":\"new\",\"holdDate\":\"" + day + "\"}");
        call(HttpMethod.PUT, "/web/topic/meeting/update", "{\"id\":4,\"title\":\"renamed\"}");
        assertEquals("renamed", get("/web/topic/meeting/findById/4").getJSONObject("data").getString("title"));
        get("/web/topic/meeting/delete/1");
        call(HttpMethod.DELETE, "/web/topic/meeting/delete", "[2,3]");
        // Rows 1 to 3 are gone, so ordering by id gives the renamed meeting 4 and then the new
        // one.
        assertEquals(List.of("renamed", "new"), column("SELECT title FROM web_topic_meeting ORDER BY id"));
    }
}
