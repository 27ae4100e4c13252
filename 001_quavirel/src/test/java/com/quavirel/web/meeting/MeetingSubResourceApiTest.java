/*
 * Exercises the meeting sub-resource controllers over HTTP, each test making its rows through the
 * route and removing them again itself. meetingId is drawn per test instance and is not a stored
 * meeting; it only groups the rows of one test. onlyId asserts that findPage gives exactly one row
 * for a filter and returns its id. updateAndDelete then changes one field, reads it back and
 * deletes the row by GET or by a DELETE with a list of ids. insertDetail covers the sub-resources
 * inserted as a list under a meeting.
 */
package com.quavirel.web.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.ExcelFiles;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
/**
 * The meeting sub-resources, one test per controller: each makes its rows through the route,
 * finds them through findPage, changes them and deletes them again.
 */
class MeetingSubResourceApiTest extends AdminApiTestBase {

    /**
     * Drawn from 1,000,000 up so that meetingId - 1 in chargeMode stays positive; JUnit makes a
     * new instance for each test, so each test gets its own value.
     */
    private final int meetingId = ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);

    /**
     * Takes the filter as alternating names and values, so an odd count fails on filter[i + 1];
     * always asks for the first page of ten.
     */
    private static Map<String, Object> page(Object... filter) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < filter.length; i += 2) {
            body.put((String) filter[i], filter[i + 1]);
        }
        body.put("pageNum", 1);
        body.put("pageSize", 10);
        return body;
    }

    /** the id of the one row findPage gives for the filter */
    private int onlyId(String base, Object... filter) {
        JsonNode records = ok(post(base + "/findPage", page(filter))).path("records");
        assertEquals(1, records.size(), records::toString);
        return records.get(0).path("id").asInt();
    }

    /** sets one field through update, reads it back by id, deletes the row (GET or DELETE) and checks it is gone */
    private void updateAndDelete(String base, int id, String field, Object value, boolean batch) {
        ok(put(base + "/update", Map.of("id", id, field, value)));
        // The value is compared as text, so a number such as meetingId - 1 is checked against its
        // string form.
        assertEquals(String.valueOf(value), ok(get(base + "/findById/" + id)).path(field).asText());
        // batch picks a DELETE with a JSON list of ids; otherwise the id goes in a GET path.
        ok(batch ? delete(base + "/delete", List.of(id)) : get(base + "/delete/" + id));
        assertTrue(ok(get(base + "/findById/" + id)).isNull());
    }

    /** the sub-resources added through a MeetingDetailDTO: an empty list is refused, one row is added under the meeting */
    private int insertDetail(String base, String list, Map<String, Object> row) {
        // The list is sent empty first, and the 400 code is checked before the real insert.
        assertEquals("400", post(base + "/insert", Map.of("meetingId", meetingId, list, List.of())).path("code").asText());
        ok(post(base + "/insert", Map.of("meetingId", meetingId, list, List.of(row))));
        // findList by meetingId must see just the one row added, since the meeting id is random
        // for this test.
        assertEquals(1, ok(post(base + "/findList", Map.of("meetingId", meetingId))).size());
        return onlyId(base, "meetingId", meetingId);
    }

    @Test
    void banner() {
        String base = "/web/meeting/banner", name = unique("banner");
        ok(post(base + "/insert", Map.of("name", name, "isOnline", false)));
        int id = onlyId(base, "name", name, "isOnline", false);
        ok(post(base + "/isOnline/" + id + "/true", null));
        assertTrue(ok(post(base + "/findList", Map.of("name", name))).get(0).path("isOnline").asBoolean());
        updateAndDelete(base, id, "name", name + "-2", false);
    }

    @Test
    void dynamic() {
        String base = "/web/meeting/dynamic", title = unique("dynamic");
        ok(post(base + "/insert", Map.of("title", title, "language", 2, "isOnline", true)));
        int id = onlyId(base, "title", title, "language", 2);
        ok(post(base + "/isOnline/" + id + "/false", null));
        // After being set offline the dynamic no longer matches an isOnline true search.
        assertEquals(0, ok(post(base + "/findPage", page("title", title, "isOnline", true))).path("records").size());
        updateAndDelete(base, id, "title", title + "-2", true);
    }

    @Test
    void theme() {
        String base = "/web/meeting/theme", name = unique("theme");
        ok(post(base + "/insert", Map.of("name", name, "landingYear", "2031", "isOnline", false)));
        int id = onlyId(base, "name", name, "landingYear", "2031");
        ok(post(base + "/isOnline/" + id + "/true", null));
        assertEquals(id, onlyId(base, "name", name, "isOnline", true));
        assertEquals(1, ok(post(base + "/findList", Map.of("name", name))).size());
        updateAndDelete(base, id, "landingYear", "2032", false);
    }

    @Test
    void chargeLog() {
        String base = "/web/meeting/charge/log";
        // Sent with an empty body; the row gets its creator from the logged-in session.
        ok(post(base + "/insert", Map.of()));
        // the log has no column of its own: the row is found by its maker, set from the session
        int id = onlyId(base, "createBy", user.getId());
        ok(put(base + "/update", Map.of("id", id)));
        // The update also stamps updateBy with the session user.
        assertEquals(user.getId().intValue(), ok(get(base + "/findById/" + id)).path("updateBy").asInt());
        ok(get(base + "/delete/" + id));
        assertTrue(ok(get(base + "/findById/" + id)).isNull());
    }

    @Test
    void chargeMode() {
        String base = "/web/meeting/charge/mode";
        ok(post(base + "/insert", Map.of("meetingId", meetingId)));
        int id = onlyId(base, "meetingId", meetingId);
        assertEquals(1, ok(post(base + "/findList", Map.of("meetingId", meetingId))).size());
        // Moving the mode to meetingId - 1 is the field change checked before its removal by list.
        updateAndDelete(base, id, "meetingId", meetingId - 1, true);
    }

    @Test
    void data() {
        String base = "/web/meeting/data", title = unique("data");
        int id = insertDetail(base, "datas", Map.of("title", title));
        assertEquals(meetingId, ok(get(base + "/findById/" + id)).path("meetingId").asInt());
        updateAndDelete(base, id, "title", title + "-2", false);
    }

    @Test
    void guest() {
        String base = "/web/meeting/guest";
        int id = insertDetail(base, "guests", Map.of("name", unique("guest")));
        updateAndDelete(base, id, "name", unique("guest"), true);
    }

    @Test
    void image() {
        String base = "/web/meeting/image";
        int id = insertDetail(base, "images", Map.of("title", unique("image")));
        updateAndDelete(base, id, "title", unique("image"), false);
    }

    @Test
    void organizations() {
        String base = "/web/meeting/organizations";
        // The list is named organizationss as the route expects it.
        int id = insertDetail(base, "organizationss", Map.of("name", unique("org")));
        updateAndDelete(base, id, "name", unique("org"), true);
    }

    @Test
    void attendList() {
        String base = "/web/meeting/attend/list";
        int id = insertDetail(base, "attendLists", Map.of("name", unique("attend"), "description", "d"));
        updateAndDelete(base, id, "description", "d2", false);
    }

    @Test
    void attendListTemplateIsTheImportHeader() {
        byte[] file = ExcelFiles.download(rest, "/web/meeting/attend/list/downloadMeetingAttendTemplate");
        // The template holds only the header row, with no title row above it.
        assertEquals(List.of(List.of("名称", "描述")), ExcelFiles.rows(file));
    }

    @Test
    void attendListImportAddsNewNamesAndUpdatesKnownOnes() {
        String base = "/web/meeting/attend/list", alice = unique("alice"), bob = unique("bob");
        String path = base + "/importMeetingAttendList";
        // The first upload adds alice and bob, with a null entry between them; the second upload
        // changes alice's description to a2.
        byte[] first = ExcelFiles.xlsx(new String[] {"名称", "描述"}, new String[] {alice, "a1"}, null, new String[] {bob, "b1"});
        ok(ExcelFiles.upload(rest, token, path, first, "meetingId", String.valueOf(meetingId)));
        byte[] second = ExcelFiles.xlsx(new String[] {"名称", "描述"}, new String[] {alice, "a2"});
        ok(ExcelFiles.upload(rest, token, path, second, "meetingId", String.valueOf(meetingId)));

        JsonNode rows = ok(post(base + "/findList", Map.of("meetingId", meetingId)));
        Map<String, String> descriptions = new HashMap<>();
        rows.forEach(row -> descriptions.put(row.path("name").asText(), row.path("description").asText()));
        // Two rows only: alice updated in place, not added twice, and bob untouched.
        assertEquals(Map.of(alice, "a2", bob, "b1"), descriptions);
        // Removes the imported rows by hand, as they were never registered anywhere else.
        rows.forEach(row -> ok(get(base + "/delete/" + row.path("id").asInt())));

        // without the meeting the upload is refused
        assertEquals("400", ExcelFiles.upload(rest, token, path, second).path("code").asText());
    }
}
