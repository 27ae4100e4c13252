/*
 * Exercises the advertising type tree, the adverts under a type and the display sites through
 * their admin endpoints. The type test builds a parent and a child type and hangs an advert on the
 * child. It then checks that neither type can be deleted while it has a child or adverts. Teardown
 * goes in dependency order: advert, then child, then parent. Display sites get a simple round of
 * insert, online, filtered list, update and delete.
 */
package com.quavirel.web.advert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Advertising types (a tree), the adverts of a type, and advertising display sites.
 */
class WebAdvertisingControllersTest extends AdminApiTestBase {

    @Test
    void typesTreeDetailsOfATypeAndDeleteRefusedWhileInUse() {
        String name = unique("adtype");
        ok(post("/web/advertising/type/insert", Map.of("name", name, "nameEn", "Type", "isOnline", true)));
        // Insert returns no id, so the parent's id is read back by filtering the page on its
        // unique name.
        int parent = ok(post("/web/advertising/type/findPage", Map.of("name", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        ok(post("/web/advertising/type/insert", Map.of("name", name + "-sub", "parentId", parent)));
        // With levelFlag the result is a tree with one root for the parent, whose subVos holds the
        // child along with its parent's name.
        JsonNode tree = ok(post("/web/advertising/type/findList", Map.of("name", name, "levelFlag", true)));
        assertEquals(1, tree.size());
        int sub = tree.get(0).path("subVos").get(0).path("id").asInt();
        assertEquals(name, tree.get(0).path("subVos").get(0).path("parentName").asText());

        String title = unique("advert");
        String path = "/web/advertising/detail/";
        assertTrue(ok(post(path + "insert", Map.of("title", title, "name", "n", "typeId", sub, "sort", 1))).asBoolean());
        JsonNode detail = ok(post(path + "findPage", Map.of("searchKey", title, "pageNum", 1, "pageSize", 10))).path("records").get(0);
        // The advert's page record shows the name of the type it points to, here the child type.
        assertEquals(name + "-sub", detail.path("typeName").asText());
        int id = detail.path("id").asInt();
        try {
            // a type with a child or with adverts stays
            assertEquals("500", get("/web/advertising/type/delete/" + parent).path("code").asText());
            assertEquals("500", get("/web/advertising/type/delete/" + sub).path("code").asText());

            // After it goes online, the advert is the only one listed when findList filters by the
            // child type and isOnline.
            ok(post(path + "isOnline/" + id + "/true", null));
            assertEquals(1, ok(post(path + "findList", Map.of("typeIds", List.of(sub), "isOnline", true))).size());
            ok(put(path + "update", Map.of("id", id, "name", "renamed")));
            assertEquals("renamed", ok(get(path + "findById/" + id)).path("name").asText());
            ok(post("/web/advertising/type/isOnline/" + sub + "/true", null));
            assertTrue(ok(get("/web/advertising/type/findById/" + sub)).path("isOnline").asBoolean());
        } finally {
            // The advert is deleted in finally because, while it exists, the child type refuses
            // deletion.
            ok(delete(path + "delete", List.of(id)));
        }
        assertTrue(ok(get(path + "findById/" + id)).isNull());
        // The child must go first; the parent keeps answering 500 while the child exists.
        assertTrue(ok(get("/web/advertising/type/delete/" + sub)).asBoolean());
        assertTrue(ok(delete("/web/advertising/type/delete", List.of(parent))).asBoolean());
    }

    @Test
    void displaySitesCrud() {
        String name = unique("display");
        String path = "/web/advertising/display/";
        assertTrue(ok(post(path + "insert", Map.of("name", name, "website", "example.org", "isOnline", false))).asBoolean());
        // The id is read back by searching on the unique name, since insert answers only with a
        // boolean.
        int id = ok(post(path + "findPage", Map.of("searchKey", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        ok(post(path + "isOnline/" + id + "/true", null));
        // findList takes its filter as request parameters
        JsonNode list = ok(post(path + "findList?name=" + name + "&isOnline=true", null));
        assertEquals(id, list.get(0).path("id").asInt());
        // Here isOnline is changed through update instead of the isOnline endpoint.
        ok(put(path + "update", Map.of("id", id, "isOnline", false)));
        assertFalse(ok(get(path + "findById/" + id)).path("isOnline").asBoolean());
        assertTrue(ok(get(path + "delete/" + id)).asBoolean());
    }
}
