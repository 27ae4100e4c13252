/*
 * Exercises role CRUD, the role-to-permission binding and the user-role link endpoints through the
 * admin API. It works from the inherited fixture user, role, auth and menu. Names come from
 * unique(...), so repeated runs do not match each other's rows. Rows inserted straight through the
 * DAOs are removed in finally blocks, so a failed assertion still leaves no extra role behind.
 */
package com.quavirel.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.basic.entity.WebAdminRole;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

/**
 * Roles, the permissions bound to a role, and the user-role links.
 */
class WebAdminRoleControllersTest extends AdminApiTestBase {

    @Test
    void rolesCrud() {
        String name = unique("role");
        assertTrue(ok(post("/web/admin/role/insert", Map.of("name", name))).asBoolean());
        JsonNode list = ok(post("/web/admin/role/findList", Map.of("name", name)));
        // The unique name means the name filter should return exactly one role.
        assertEquals(1, list.size());
        int id = list.get(0).path("id").asInt();
        assertEquals(id, ok(post("/web/admin/role/findPage", Map.of("name", name, "pageNum", 1, "pageSize", 10)))
                .path("records").get(0).path("id").asInt());

        String renamed = unique("role");
        ok(put("/web/admin/role/update", Map.of("id", id, "name", renamed)));
        JsonNode found = ok(get("/web/admin/role/findById/" + id));
        assertEquals(renamed, found.path("name").asText());
        // the VO names the admin who made the change, from the session
        assertEquals(user.getName(), found.path("updateByText").asText());

        assertTrue(ok(get("/web/admin/role/delete/" + id)).asBoolean());
        assertTrue(ok(get("/web/admin/role/findById/" + id)).isNull());
    }

    @Test
    void bindsPermissionsToRoleAndReadsThemBack() {
        String path = "/web/admin/role/auth/";
        // Both sides pass through ids, which sorts them, so the check ignores the order the
        // endpoint returns. The fixture role starts bound to both the auth and the menu
        // permission.
        assertEquals(List.of(auth.getId(), menu.getId()), ids(ok(get(path + "findAuthIdsByRoleId/" + role.getId()))));
        // a new binding replaces the old one
        assertTrue(ok(post(path + "roleAuthBind/" + role.getId(), List.of(menu.getId()))).asBoolean());
        assertEquals(List.of(menu.getId()), ids(ok(get(path + "findAuthIdsByRoleId/" + role.getId()))));
    }

    @Test
    void userRoleLinksCrud() {
        WebAdminRole otherRole = new WebAdminRole();
        otherRole.setName(unique("role"));
        // The DAO insert fills otherRole's id, which the link calls below send as roleId.
        roleDao.insert(otherRole);
        try {
            assertTrue(ok(post("/web/admin/user/role/insert", Map.of("userId", user.getId(), "roleId", otherRole.getId()))).asBoolean());
            JsonNode page = ok(post("/web/admin/user/role/findPage", Map.of("roleId", otherRole.getId(), "pageNum", 1, "pageSize", 10)));
            assertEquals(1, page.path("total").asInt());
            int id = page.path("records").get(0).path("id").asInt();
            assertEquals(user.getId(), ok(get("/web/admin/user/role/findById/" + id)).path("userId").asInt());

            // Moving the link onto the fixture role shows that update changes roleId. After the
            // link is deleted, cleanup only has to remove otherRole.
            ok(put("/web/admin/user/role/update", Map.of("id", id, "roleId", role.getId())));
            assertEquals(role.getId(), ok(get("/web/admin/user/role/findById/" + id)).path("roleId").asInt());
            assertTrue(ok(delete("/web/admin/user/role/delete", List.of(id))).asBoolean());
            assertTrue(ok(get("/web/admin/user/role/findById/" + id)).isNull());
        } finally {
            roleDao.deleteById(otherRole.getId());
        }
    }

    /**
     * Turns a JSON array of numbers into a sorted int list so it can be compared with an expected
     * list, e.g. [5, 3] becomes [3, 5].
     */
    private static List<Integer> ids(JsonNode array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonNode::asInt).sorted().collect(Collectors.toList());
    }
}
