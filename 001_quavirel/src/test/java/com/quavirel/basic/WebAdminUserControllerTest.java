/*
 * Tests the admin user endpoints: login and the session it stores in Redis, token checks and
 * logout, password change and reset, and user CRUD with the role and department names the views
 * fill in. It relies on the inherited fixture user, whose login answer and token arrive as
 * loginAnswer and token. It reads the session straight from Redis to compare it with the login
 * answer. Passwords the tests make up are sent as MD5 hashes built with SecureUtil.md5. PASSWORD
 * is sent as it stands.
 */
package com.quavirel.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.basic.dao.WebAdminDepartmentDao;
import com.quavirel.basic.entity.WebAdminDepartment;
import com.quavirel.basic.entity.WebAdminRole;
import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.entity.WebAdminUserRole;
import com.quavirel.common.session.MySession;
import com.welterix.web.redis.RedisManager;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

class WebAdminUserControllerTest extends AdminApiTestBase {

    @Autowired
    private RedisManager redisManager;
    @Autowired
    private WebAdminDepartmentDao departmentDao;
    /**
     * The plain default password from configuration; the tests hash it with md5 before logging in
     * with it.
     */
    @Value("${domain.initPasswd}")
    private String initPasswd;

    @Test
    void logInChecksTokenAndLogsOut() {
        JsonNode data = ok(loginAnswer);
        assertEquals(role.getName(), data.path("user").path("roleName").asText());
        assertEquals(auth.getUrl(), data.path("auths").get(0).path("url").asText());
        assertEquals(menu.getUrl(), data.path("menuAuths").get(0).path("url").asText());
        // The session sits in Redis as JSON text under login:admin:token: plus the token, so it is
        // parsed back into MySession to check the user id and the permission urls.
        MySession session = JSON.parseObject(redisManager.get("login:admin:token:" + token).toString(), MySession.class);
        assertEquals(user.getId(), session.getUserId());
        // The session keeps the urls of the auth and the menu permission, in that order.
        assertEquals(List.of(auth.getUrl(), menu.getUrl()), session.getAuths());

        assertTrue(ok(get("/web/admin/user/checkToken")).asBoolean());
        // After logout the same token no longer checks as valid, and a guarded endpoint answers
        // with code 600.
        ok(post("/web/admin/user/logout", null));
        assertFalse(ok(get("/web/admin/user/checkToken")).asBoolean());
        assertEquals("600", get("/web/admin/user/findList").path("code").asText());
    }

    @Test
    void logInRefusesWrongPasswordAndUserWithoutPermissions() {
        // A wrong password gives code 500, while a user without any role (below) gives code 800,
        // so the two refusals differ by code.
        assertEquals("500", read(login(user.getUsername(), SecureUtil.md5("wrong")).getBody()).path("code").asText());

        WebAdminUser noRole = new WebAdminUser();
        noRole.setUsername(unique("norole"));
        // The user gets the fixture's password but no role, so only the permission check can
        // refuse it.
        noRole.setPassword(SecureUtil.md5(PASSWORD));
        userDao.insert(noRole);
        try {
            assertEquals("800", read(login(noRole.getUsername(), PASSWORD).getBody()).path("code").asText());
        } finally {
            userDao.deleteById(noRole.getId());
        }
    }

    @Test
    void modifiesAndResetsPassword() {
        String newPassword = SecureUtil.md5("new-password");
        // The old password is checked first; a wrong one gives code 500.
        assertEquals("500", post("/web/admin/user/modifyPasswd/" + SecureUtil.md5("wrong") + "/" + newPassword, null).path("code").asText());
        ok(post("/web/admin/user/modifyPasswd/" + PASSWORD + "/" + newPassword, null));
        // A refused login answers without an Access-Token header, so the header's presence tells
        // which password is now current.
        assertNull(login(user.getUsername(), PASSWORD).getHeaders().getFirst("Access-Token"));
        assertNotNull(login(user.getUsername(), newPassword).getHeaders().getFirst("Access-Token"));

        // Reset puts the password back to the configured default, which the next login sends as
        // its md5.
        ok(get("/web/admin/user/resetPasswd/" + user.getId()));
        assertNotNull(login(user.getUsername(), SecureUtil.md5(initPasswd)).getHeaders().getFirst("Access-Token"));
    }

    @Test
    void usersCrudWithRoleAndDepartmentNames() {
        WebAdminDepartment department = new WebAdminDepartment();
        department.setName(unique("dept"));
        departmentDao.insert(department);
        WebAdminRole otherRole = new WebAdminRole();
        otherRole.setName(unique("role"));
        roleDao.insert(otherRole);
        String username = unique("new");
        // The finally block deletes the new user by username, every user-role link to either role,
        // then the extra role and the department, so a failed step leaves none of these rows.
        try {
            assertFalse(ok(get("/web/admin/user/isExist/" + username)).asBoolean());
            ok(post("/web/admin/user/insert", Map.of("username", username, "name", "someone", "roleId", role.getId(),
                    "departmentId", department.getId())));
            assertTrue(ok(get("/web/admin/user/isExist/" + username)).asBoolean());
            // A second insert with the same username is refused with code 500.
            assertEquals("500", post("/web/admin/user/insert", Map.of("username", username)).path("code").asText());

            JsonNode page = ok(post("/web/admin/user/findPage", Map.of("username", username, "pageNum", 1, "pageSize", 10)));
            assertEquals(1, page.path("total").asInt());
            JsonNode record = page.path("records").get(0);
            assertEquals(department.getName(), record.path("departmentName").asText());
            int id = record.path("id").asInt();
            assertTrue(ok(get("/web/admin/user/findList")).findValuesAsText("username").contains(username));
            // the role link is saved without EntityDateUtil: MyMetaObjectHandler fills it from the session
            WebAdminUserRole link = userRoleDao.selectOne(new LambdaQueryWrapper<WebAdminUserRole>().eq(WebAdminUserRole::getUserId, id));
            assertEquals(user.getId(), link.getCreateBy());
            // findById gives the role name through the user-role link that insert created.
            assertEquals(role.getName(), ok(get("/web/admin/user/findById/" + id)).path("roleName").asText());
            // no password given: the default one, sent as md5 like every password
            assertNotNull(login(username, SecureUtil.md5(initPasswd)).getHeaders().getFirst("Access-Token"));

            // Update also moves the user's role link, so findById now shows otherRole's name.
            ok(put("/web/admin/user/update", Map.of("id", id, "name", "renamed", "roleId", otherRole.getId())));
            JsonNode found = ok(get("/web/admin/user/findById/" + id));
            assertEquals(otherRole.getName(), found.path("roleName").asText());
            assertEquals("renamed", found.path("name").asText());

            assertTrue(ok(get("/web/admin/user/delete/" + id)).asBoolean());
            // After delete, isExist turns false and the username is free again.
            assertFalse(ok(get("/web/admin/user/isExist/" + username)).asBoolean());
        } finally {
            userDao.delete(new LambdaQueryWrapper<WebAdminUser>().eq(WebAdminUser::getUsername, username));
            userRoleDao.delete(new LambdaQueryWrapper<WebAdminUserRole>().eq(WebAdminUserRole::getRoleId, otherRole.getId())
                    .or().eq(WebAdminUserRole::getRoleId, role.getId()));
            roleDao.deleteById(otherRole.getId());
            departmentDao.deleteById(department.getId());
        }
    }
}
