/*
 * Exercises the permission routes and service. The test creates a parent menu and a child
 * permission, checks the child's sort position and its place in the tree, swaps the two positions,
 * and then checks through the service that the parent cannot be disabled while the child is
 * enabled. The cleanup in finally deletes both ids even when an assertion fails, and the last
 * check confirms the parent is gone.
 */
package com.quavirel.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.basic.entity.WebAdminAuth;
import com.quavirel.basic.service.WebAdminAuthService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WebAdminAuthControllerTest extends AdminApiTestBase {

    /**
     * Used directly because disabledAuth and batchDisabledAuth are called without any route.
     */
    @Autowired
    private WebAdminAuthService webAdminAuthService;

    @Test
    void permissionsCrudTreeAndSwappedSort() {
        String parentUrl = unique("/parent");
        ok(post("/web/admin/auth/insert", Map.of("url", parentUrl, "isMenu", 1, "enable", true)));
        // The unique url filter leaves only the new parent, taken as element 0.
        JsonNode parent = ok(post("/web/admin/auth/findList", Map.of("url", parentUrl))).get(0);
        String childUrl = unique("/child");
        ok(post("/web/admin/auth/insert", Map.of("url", childUrl, "isMenu", 0, "enable", true, "parentId", parent.path("id").asInt())));
        JsonNode child = ok(post("/web/admin/auth/findPage", Map.of("url", childUrl, "pageNum", 1, "pageSize", 10))).path("records").get(0);
        int parentId = parent.path("id").asInt();
        int childId = child.path("id").asInt();
        try {
            // new entries go after the highest sort position
            assertEquals(parent.path("orderBy").asInt() + 1, child.path("orderBy").asInt());

            JsonNode tree = ok(get("/web/admin/auth/findListByLevel"));
            JsonNode root = null;
            // Keeps the last node with the parent's id. If none is found, root stays null and the
            // next line throws, failing the test.
            for (JsonNode node : tree) {
                if (node.path("id").asInt() == parentId) {
                    root = node;
                }
            }
            // The child must be the first entry under the parent's auths.
            assertEquals(childId, root.path("auths").get(0).path("id").asInt());

            // With the parent at position 7 and the child at 8, for example, the swap leaves the
            // parent at 8 and the child at 7, which the next two assertions check.
            assertTrue(ok(get("/web/admin/auth/exchangeSort/" + parentId + "/" + childId)).asBoolean());
            assertEquals(child.path("orderBy").asInt(), ok(get("/web/admin/auth/findById/" + parentId)).path("orderBy").asInt());
            assertEquals(parent.path("orderBy").asInt(), ok(get("/web/admin/auth/findById/" + childId)).path("orderBy").asInt());

            // disabledAuth has no route: a parent is refused while one of its children is enabled
            WebAdminAuth off = new WebAdminAuth();
            // Only id and enable are set, because the service is expected to work from the id.
            off.setId(parentId);
            off.setEnable(false);
            assertFalse(webAdminAuthService.disabledAuth(off));
            // The batch form refuses the same parent while its child is still enabled.
            assertFalse(webAdminAuthService.batchDisabledAuth(List.of(parentId)));
            // Disabling the child through the update route is what allows the parent to be
            // disabled next.
            ok(put("/web/admin/auth/update", Map.of("id", childId, "enable", false)));
            assertEquals(false, ok(get("/web/admin/auth/findById/" + childId)).path("enable").asBoolean());
            assertTrue(webAdminAuthService.disabledAuth(off));
            assertEquals(false, ok(get("/web/admin/auth/findById/" + parentId)).path("enable").asBoolean());
            assertTrue(ok(get("/web/admin/auth/delete/" + childId)).asBoolean());
        } finally {
            ok(delete("/web/admin/auth/delete", List.of(parentId, childId)));
        }
        // Runs after finally, so it checks the cleanup itself: no permission with the parent's url
        // remains.
        assertEquals(0, ok(post("/web/admin/auth/findList", Map.of("url", parentUrl))).size());
    }
}
