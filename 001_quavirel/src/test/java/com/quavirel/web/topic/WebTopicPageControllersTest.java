/*
 * Exercises the topic page section controllers of an exhibition over HTTP, with crud running the
 * same sequence against each of the four sections. A fresh exhibition is saved before every test
 * and its id ties all section rows to it. After the test every row of the four section tables
 * under that exhibition is deleted, then the exhibition. crud inserts a row and finds it by part
 * of its text and by the online flag. It then switches it online, updates and deletes it, inserts
 * it again and deletes it through the list route.
 */
package com.quavirel.web.topic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.exhibitions.entity.WebExhibitions;
import com.quavirel.web.exhibitions.service.WebExhibitionsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Topic page sections of an exhibition, one test per controller: insert, search by the text part of
 * the name and by online, the exhibition's name on each record, find, update, delete.
 */
class WebTopicPageControllersTest extends AdminApiTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private WebExhibitionsService exhibitionsService;

    private WebExhibitions exhibition;

    @BeforeEach
    void exhibition() {
        exhibition = new WebExhibitions();
        exhibition.setName(unique("exhibition"));
        exhibitionsService.save(exhibition);
    }

    @AfterEach
    void removeMade() {
        // Clears all four tables whatever the test touched, catching rows left behind by a failing
        // assertion.
        for (String section : new String[] {"banner", "dynamic", "exhibitors", "highlight"}) {
            jdbc.update("delete from web_topic_page_" + section + " where exhibition_id = ?", exhibition.getId());
        }
        exhibitionsService.removeById(exhibition.getId());
    }

    @Test
    void banners() {
        crud("banner", "name", true);
    }

    @Test
    void dynamics() {
        crud("dynamic", "title", false);
    }

    @Test
    void exhibitors() {
        crud("exhibitors", "exhibitorName", true);
    }

    @Test
    void highlights() {
        crud("highlight", "title", true);
    }

    private void crud(String section, String textField, boolean hasList) {
        String path = "/web/topic/page/" + section;
        String text = unique("text");
        assertTrue(ok(post(path + "/insert", Map.of("exhibitionId", exhibition.getId(), textField, text, "language", 2))).asBoolean());
        // the text is matched as a part
        JsonNode record = page(path, Map.of(textField, text.substring(3), "language", 2)).path("records").get(0);
        assertEquals(text, record.path(textField).asText());
        assertEquals(exhibition.getName(), record.path("exhibitionName").asText());
        int id = record.path("id").asInt();
        // A new row is not online, so the online search gives no rows until isOnline is set below.
        assertEquals(0, page(path, Map.of(textField, text, "isOnline", true)).path("total").asInt());

        ok(post(path + "/isOnline/" + id + "/true", null));
        assertEquals(1, page(path, Map.of(textField, text, "isOnline", true)).path("total").asInt());
        // The dynamic section has no findList, so its test skips this check.
        if (hasList) {
            assertEquals(id, ok(post(path + "/findList", Map.of("exhibitionId", exhibition.getId()))).get(0).path("id").asInt());
        }
        assertTrue(ok(put(path + "/update", Map.of("id", id, "orderBy", 4))).asBoolean());
        assertEquals(4, ok(get(path + "/findById/" + id)).path("orderBy").asInt());

        assertTrue(ok(get(path + "/delete/" + id)).asBoolean());
        // After the delete the exhibition has no rows left in this section.
        assertEquals(0, page(path, Map.of("exhibitionId", exhibition.getId())).path("total").asInt());
        // Inserted again without language, then deleted through the DELETE route taking a list of
        // ids.
        assertTrue(ok(post(path + "/insert", Map.of("exhibitionId", exhibition.getId(), textField, text))).asBoolean());
        int again = page(path, Map.of(textField, text)).path("records").get(0).path("id").asInt();
        assertTrue(ok(delete(path + "/delete", List.of(again))).asBoolean());
    }

    private JsonNode page(String path, Map<String, Object> filter) {
        // Copied because the callers pass an unmodifiable Map.of and the page fields must be
        // added.
        Map<String, Object> body = new HashMap<>(filter);
        body.put("pageNum", 1);
        body.put("pageSize", 10);
        return ok(post(path + "/findPage", body));
    }
}
