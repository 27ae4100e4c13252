/*
 * Tests the admin endpoints for labels, media types and site menus. The menu test inserts three
 * language 1 menus (one of them a child) and one language 2 menu. It checks their order, the two
 * level trees and paging. It then swaps the order of two menus and puts one online, each time
 * after seeding the menuCN and menuEN Redis keys, to prove that the write clears both. All
 * inserted menu ids are deleted by list in a finally block.
 */
package com.quavirel.web.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.basic.dao.WebMenuDao;
import com.quavirel.web.basic.entity.WebMenu;
import com.welterix.web.redis.RedisManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Labels, media types and the site menus (CN/EN trees, order swap, menu caches).
 */
class WebBasicControllersTest extends AdminApiTestBase {

    @Autowired
    private WebMenuDao menuDao;
    @Autowired
    private RedisManager redisManager;

    @Test
    void labelsCrud() {
        String name = unique("label");
        assertTrue(ok(post("/web/label/insert", Map.of("name", name))).asBoolean());
        // Insert returns only a boolean, so the id is found by filtering on the unique name.
        int id = ok(post("/web/label/findPage", Map.of("name", name, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt();
        String renamed = unique("label");
        ok(put("/web/label/update", Map.of("id", id, "name", renamed)));
        assertEquals(id, ok(post("/web/label/findList", Map.of("name", renamed))).get(0).path("id").asInt());
        assertEquals(renamed, ok(get("/web/label/findById/" + id)).path("name").asText());
        assertTrue(ok(get("/web/label/delete/" + id)).asBoolean());
        // Once deleted, the renamed label no longer matches findList.
        assertEquals(0, ok(post("/web/label/findList", Map.of("name", renamed))).size());
    }

    @Test
    void typesCrudAndOnline() {
        String name = unique("type");
        assertTrue(ok(post("/web/type/insert", Map.of("name", name, "isOnline", false))).asBoolean());
        // For types, findList takes its filter as a JSON body.
        int id = ok(post("/web/type/findList", Map.of("name", name))).get(0).path("id").asInt();
        ok(post("/web/type/isOnline/" + id + "/true", null));
        assertEquals(1, ok(post("/web/type/findPage", Map.of("name", name, "isOnline", true, "pageNum", 1, "pageSize", 10))).path("total").asInt());
        assertTrue(ok(get("/web/type/findById/" + id)).path("isOnline").asBoolean());
        assertTrue(ok(delete("/web/type/delete", List.of(id))).asBoolean());
        assertTrue(ok(get("/web/type/findById/" + id)).isNull());
    }

    @Test
    void menusTreesOrderSwapAndCaches() {
        List<Integer> ids = new ArrayList<>();
        try {
            int first = insertMenu(Map.of("language", 1), ids);
            int second = insertMenu(Map.of("language", 1), ids);
            int child = insertMenu(Map.of("language", 1, "parentId", first), ids);
            int english = insertMenu(Map.of("language", 2), ids);
            // The order of the first menu is the baseline; the asserts compare only relative
            // positions, so existing menus don't affect them.
            int firstOrder = menuDao.selectById(first).getOrderBy();
            // each new menu goes last
            assertEquals(firstOrder + 1, menuDao.selectById(second).getOrderBy());

            // In the language 1 tree the child sits in its parent's menuVOS. The English tree only
            // needs to contain the language 2 menu among its roots.
            JsonNode cn = find(ok(post("/web/menu/findListByLevel", null)), first);
            assertEquals(child, cn.path("menuVOS").get(0).path("id").asInt());
            assertNotNull(find(ok(post("/web/menu/findEnListByLevel", null)), english));
            assertEquals(english, ok(post("/web/menu/findPage", Map.of("id", english, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt());

            cacheMenus();
            // exchangeSort swaps the two orderBy values. With first at n and second at n+1, first
            // ends at n+1 and second at n.
            assertTrue(ok(get("/web/menu/exchangeSort/" + first + "/" + second)).asBoolean());
            assertEquals(firstOrder + 1, menuDao.selectById(first).getOrderBy());
            assertEquals(firstOrder, menuDao.selectById(second).getOrderBy());
            assertMenusUncached();

            cacheMenus();
            ok(post("/web/menu/isOnline/" + second + "/true", null));
            assertTrue(ok(get("/web/menu/findById/" + second)).path("isOnline").asBoolean());
            assertMenusUncached();

            // a menu with children stays
            assertEquals("500", get("/web/menu/delete/" + first).path("code").asText());
            // Once its only child is deleted, the parent can be deleted.
            assertTrue(ok(get("/web/menu/delete/" + child)).asBoolean());
            assertTrue(ok(get("/web/menu/delete/" + first)).asBoolean());
        } finally {
            // The finally block passes every inserted id, including ones already deleted above.
            ok(delete("/web/menu/delete", ids));
        }
    }

    /**
     * Insert answers only with a boolean, so the new id is taken as the largest menu id in the
     * table. This assumes no other menu is inserted at the same time.
     */
    private int insertMenu(Map<String, Object> menu, List<Integer> ids) {
        assertTrue(ok(post("/web/menu/insert", menu)).asBoolean());
        int id = menuDao.selectList(null).stream().mapToInt(WebMenu::getId).max().getAsInt();
        ids.add(id);
        return id;
    }

    /**
     * Returns the root node with the matching id, or null; child nodes are not searched.
     */
    private static JsonNode find(JsonNode roots, int id) {
        return StreamSupport.stream(roots.spliterator(), false).filter(m -> m.path("id").asInt() == id).findFirst().orElse(null);
    }

    /**
     * Seeds both menu cache keys, so a later assertMenusUncached shows that the endpoint called in
     * between removed them.
     */
    private void cacheMenus() {
        redisManager.set("menuCN", "cached");
        redisManager.set("menuEN", "cached");
    }

    private void assertMenusUncached() {
        assertFalse(redisManager.exists("menuCN"));
        assertFalse(redisManager.exists("menuEN"));
    }
}
