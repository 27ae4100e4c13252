/*
 * Drives the department admin endpoints end to end over HTTP. It creates a parent and a child
 * department and finds their ids through the paged and flat listings. It then checks that the
 * level listing nests the child under the parent, renames the child, and deletes the child before
 * the parent. Each step uses ids found by the earlier steps, so the calls only work in the order
 * written.
 */
package com.quavirel.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

class WebAdminDepartmentControllerTest extends AdminApiTestBase {

    @Test
    void departmentsCrudFlatAndTree() {
        String parentName = unique("dept");
        ok(post("/web/admin/department/insert", Map.of("name", parentName)));
        int parentId = ok(post("/web/admin/department/findPage", Map.of("name", parentName, "pageNum", 1, "pageSize", 10)))
                .path("records").get(0).path("id").asInt();
        String childName = unique("dept");
        ok(post("/web/admin/department/insert", Map.of("name", childName, "parentId", parentId)));
        // Stays -1 if no flat-list entry carries the child's name, which then fails the nested-id
        // assertion below.
        int childId = -1;
        for (JsonNode node : ok(get("/web/admin/department/findList"))) {
            if (childName.equals(node.path("name").asText())) {
                childId = node.path("id").asInt();
            }
        }
        // Stays null if the level listing has no top entry with the parent's id.
        JsonNode root = null;
        for (JsonNode node : ok(get("/web/admin/department/findLevelList"))) {
            if (node.path("id").asInt() == parentId) {
                root = node;
            }
        }
        assertEquals(childId, root.path("departments").get(0).path("id").asInt());

        ok(put("/web/admin/department/update", Map.of("id", childId, "name", childName + "-x")));
        assertEquals(childName + "-x", ok(get("/web/admin/department/findById/" + childId)).path("name").asText());

        // a department with sub-departments is not deleted
        assertEquals("500", get("/web/admin/department/delete/" + parentId).path("code").asText());
        // Removing the child first is what lets the parent delete on the next line succeed.
        assertTrue(ok(get("/web/admin/department/delete/" + childId)).asBoolean());
        assertTrue(ok(get("/web/admin/department/delete/" + parentId)).asBoolean());
        assertTrue(ok(get("/web/admin/department/findById/" + parentId)).isNull());
    }
}
