/*
 * Drives the admin keyword-reply API over HTTP through the AdminApiTestBase helpers, then removes
 * what it made straight from the tables with JdbcTemplate. The single test saves a keyword with
 * two messages and finds it by paging. It then renames it, changes its first message, puts it
 * online, reads it back and deletes it twice. The fields keyword and id carry what the test made
 * over to removeMade.
 */
package com.quavirel.web.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Keyword replies of the official account: a keyword saved with its messages, paged with them,
 * updated (messages too), online, deleted.
 */
class WebAdminWxKeywordControllerTest extends AdminApiTestBase {

    private static final String PATH = "/web/admin/wx/keyword";

    @Autowired
    private JdbcTemplate jdbc;

    private String keyword;
    private int id;

    @AfterEach
    void removeMade() {
        // deleting a keyword leaves its messages
        jdbc.update("delete from web_admin_weixin_keyword_message where keyword_id = ?", id);
        // The like pattern keyword + "%" matches both the saved name and the renamed keyword +
        // "-2", so one statement removes either.
        jdbc.update("delete from web_admin_weixin_keyword where keyword like ?", keyword + "%");
    }

    @Test
    void keywordWithMessages() {
        keyword = unique("keyword");
        ok(post(PATH + "/insert", Map.of("keyword", keyword, "isOnline", false, "messageList", List.of(
                Map.of("type", 1, "content", "五月开幕"),
                Map.of("type", 2, "title", "参观指南", "url", "http://127.0.0.1/guide")))));
        JsonNode found = page(Map.of("keyword", keyword)).path("records").get(0);
        // Kept in the field so removeMade can delete this keyword's messages even when a later
        // assertion fails.
        id = found.path("id").asInt();
        JsonNode messages = found.path("messageVos");
        assertEquals(2, messages.size());
        assertEquals("五月开幕", messages.get(0).path("content").asText());
        // The second message must point back at the saved keyword, which shows messages are linked
        // to the keyword when it is inserted.
        assertEquals(id, messages.get(1).path("keywordId").asInt());

        int first = messages.get(0).path("id").asInt();
        // Only the first message is sent, by its id, so the update changes that message's content
        // in place.
        ok(put(PATH + "/update", Map.of("id", id, "keyword", keyword + "-2", "messageList", List.of(Map.of("id", first, "content", "六月开幕")))));
        ok(post(PATH + "/isOnline/" + id + "/true", null));
        // Filtering on the new name together with isOnline true checks the rename and the online
        // switch at once.
        found = page(Map.of("keyword", keyword + "-2", "isOnline", true)).path("records").get(0);
        assertEquals("六月开幕", found.path("messageVos").get(0).path("content").asText());
        assertEquals(user.getName(), ok(get(PATH + "/findById/" + id)).path("updateByText").asText());

        // The first delete, by path id, reports true; the batch delete of the same id below must
        // then report false because nothing is left.
        assertTrue(ok(get(PATH + "/delete/" + id)).asBoolean());
        assertFalse(ok(delete(PATH + "/delete", List.of(id))).asBoolean());
        assertEquals(0, page(Map.of("keyword", keyword + "-2")).path("total").asInt());
    }

    private JsonNode page(Map<String, Object> filter) {
        // Copied into a HashMap because Map.of results are immutable and the page fields must be
        // added; this always asks for page 1 of 10.
        Map<String, Object> body = new HashMap<>(filter);
        body.put("pageNum", 1);
        body.put("pageSize", 10);
        return ok(post(PATH + "/findPage", body));
    }
}
