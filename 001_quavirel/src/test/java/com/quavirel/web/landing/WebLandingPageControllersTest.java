/*
 * Runs one create, read, update and delete round for each landing page section controller, all
 * through the shared crud method, which varies only the URL section and extra fields. Each round
 * uses a random landing id, so its findPage results hold just its own two rows. Each round also
 * records the table and landing id, so removeMade deletes those rows after every test, even when
 * an assert fails. The meeting test first inserts a meeting and checks that its section rows show
 * that meeting's titles.
 */
package com.quavirel.web.landing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.meeting.dao.WebMeetingDao;
import com.quavirel.web.meeting.entity.WebMeeting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Landing page sections, one test per controller: insert, page by landing id, online, find, update,
 * delete one and delete a list.
 */
class WebLandingPageControllersTest extends AdminApiTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private WebMeetingDao meetingDao;

    /** table and landing id of the rows a test made */
    private final List<Object[]> made = new ArrayList<>();
    /**
     * Set only by the meeting test; when it is non-null, crud checks the meeting titles and
     * removeMade deletes the meeting.
     */
    private Integer meetingId;

    @AfterEach
    void removeMade() {
        // The table name comes from the section, for example section case gives
        // web_landing_page_case, and rows are matched by landing id rather than row id.
        made.forEach(row -> jdbc.update("delete from " + row[0] + " where landing_id = ?", row[1]));
        // JUnit makes a fresh instance per test, so meetingId is null here for every test except
        // the meeting one.
        if (meetingId != null) {
            meetingDao.deleteById(meetingId);
        }
    }

    @Test
    void banners() {
        crud("banner", Map.of());
    }

    @Test
    void cases() {
        crud("case", Map.of());
    }

    @Test
    void exhibitors() {
        crud("exhibitors", Map.of());
    }

    @Test
    void exhibits() {
        crud("exhibits", Map.of());
    }

    @Test
    void videos() {
        crud("video", Map.of());
    }

    @Test
    void meetingsShowTheTitlesOfTheirMeeting() {
        WebMeeting meeting = new WebMeeting();
        meeting.setTitle(unique("title"));
        meeting.setBigTitle(unique("big"));
        meetingDao.insert(meeting);
        meetingId = meeting.getId();
        // The meeting id is sent with each section row so that findPage can return the meeting's
        // title and bigTitle.
        crud("meeting", Map.of("meetingId", meetingId));
    }

    private void crud(String section, Map<String, Object> extra) {
        String path = "/web/landing/page/" + section;
        // A landing id between 1,000,000 and Integer.MAX_VALUE makes a clash with existing rows
        // unlikely.
        int landingId = ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);
        // The row is recorded before the inserts, so cleanup still runs if an insert assert fails.
        made.add(new Object[] {"web_landing_page_" + section, landingId});
        Map<String, Object> row = new HashMap<>(extra);
        row.put("landingId", landingId);
        row.put("year", 2025);
        row.put("language", 1);
        // The same row is inserted twice, giving one record for the single delete and one for the
        // list delete.
        assertTrue(ok(post(path + "/insert", row)).asBoolean());
        assertTrue(ok(post(path + "/insert", row)).asBoolean());
        JsonNode records = page(path, Map.of("landingId", landingId)).path("records");
        assertEquals(2, records.size());
        int id = records.get(0).path("id").asInt();
        int other = records.get(1).path("id").asInt();
        if (meetingId != null) {
            assertEquals(meetingDao.selectById(meetingId).getTitle(), records.get(0).path("title").asText());
            assertEquals(meetingDao.selectById(meetingId).getBigTitle(), records.get(0).path("bigTitle").asText());
        }

        ok(post(path + "/isOnline/" + id + "/true", null));
        // Only the row just put online matches the isOnline filter, so total is 1 out of the 2.
        assertEquals(1, page(path, Map.of("landingId", landingId, "isOnline", true)).path("total").asInt());
        // Of all the sections, only the banner's findList is checked.
        if (section.equals("banner")) {
            assertEquals(id, ok(post(path + "/findList", Map.of("landingId", landingId, "isOnline", true))).get(0).path("id").asInt());
        }
        assertTrue(ok(put(path + "/update", Map.of("id", id, "orderBy", 7))).asBoolean());
        JsonNode found = ok(get(path + "/findById/" + id));
        assertEquals(7, found.path("orderBy").asInt());
        assertTrue(found.path("isOnline").asBoolean());
        // updateByText carries the name of the logged-in user who made the update.
        assertEquals(user.getName(), found.path("updateByText").asText());

        assertTrue(ok(get(path + "/delete/" + id)).asBoolean());
        assertTrue(ok(delete(path + "/delete", List.of(other))).asBoolean());
        // Both delete forms together leave no rows under this landing id.
        assertEquals(0, page(path, Map.of("landingId", landingId)).path("total").asInt());
    }

    /**
     * Adds page 1 and size 10 to a copy of the filter; 10 is enough for the two rows each round
     * makes.
     */
    private JsonNode page(String path, Map<String, Object> filter) {
        Map<String, Object> body = new HashMap<>(filter);
        body.put("pageNum", 1);
        body.put("pageSize", 10);
        return ok(post(path + "/findPage", body));
    }
}
