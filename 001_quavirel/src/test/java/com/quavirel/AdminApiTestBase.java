/*
 * Base for the admin API integration tests. Before each test it inserts a role, one permission
 * with isMenu 0 and one with isMenu 1 linked to that role, and a user bound to the role. It then
 * logs that user in over HTTP and keeps the Access-Token header and the parsed answer. Every
 * request helper goes through call, which adds the JSON content type and the current token and
 * parses the body with Jackson, and ok then checks the code field. After each test, the recorded
 * tokens leave Redis and the link rows are deleted before the rows they point to.
 */
package com.quavirel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.SecureUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavirel.basic.dao.WebAdminAuthDao;
import com.quavirel.basic.dao.WebAdminRoleAuthDao;
import com.quavirel.basic.dao.WebAdminRoleDao;
import com.quavirel.basic.dao.WebAdminUserDao;
import com.quavirel.basic.dao.WebAdminUserRoleDao;
import com.quavirel.basic.entity.WebAdminAuth;
import com.quavirel.basic.entity.WebAdminRole;
import com.quavirel.basic.entity.WebAdminRoleAuth;
import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.entity.WebAdminUserRole;
import com.welterix.web.redis.RedisManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Runs the program on a random port against the real MariaDB and Redis, and logs in as an admin
 * user made here: a role with one permission and one menu, the user bound to it. Everything it
 * makes is removed after each test.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AdminApiTestBase {

    /** what the client sends: md5 of the typed password */
    protected static final String PASSWORD = SecureUtil.md5("test-password");

    /**
     * A single mapper is shared by all read calls, since an ObjectMapper that is not reconfigured
     * can be reused across threads.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected WebAdminUserDao userDao;
    @Autowired
    protected WebAdminRoleDao roleDao;
    @Autowired
    protected WebAdminAuthDao authDao;
    @Autowired
    protected WebAdminRoleAuthDao roleAuthDao;
    @Autowired
    protected WebAdminUserRoleDao userRoleDao;
    @Autowired
    private RedisManager redisManager;

    /**
     * Set anew by logInAsNewAdmin, and cleanUp deletes by their ids, so a test must not replace
     * these objects.
     */
    protected WebAdminUser user;
    protected WebAdminRole role;
    protected WebAdminAuth auth;
    protected WebAdminAuth menu;
    /** the token sent as Access-Token (tests may change it) */
    protected String token;
    /** the answer of the log-in made before each test */
    protected JsonNode loginAnswer;
    /** every token handed out, removed from Redis after each test */
    private final List<String> tokens = new ArrayList<>();

    /**
     * Inserts run in dependency order: each insert leaves the generated id on its object, and the
     * link rows read the role and permission ids from there.
     */
    @BeforeEach
    void logInAsNewAdmin() {
        role = new WebAdminRole();
        role.setName(unique("role"));
        roleDao.insert(role);
        // One entry of each kind lets tests see both a permission and a menu entry for the
        // logged-in user.
        auth = newAuth(unique("/auth"), (byte) 0);
        menu = newAuth(unique("/menu"), (byte) 1);
        for (WebAdminAuth a : new WebAdminAuth[] {auth, menu}) {
            WebAdminRoleAuth roleAuth = new WebAdminRoleAuth();
            roleAuth.setRoleId(role.getId());
            roleAuth.setAuthId(a.getId());
            roleAuthDao.insert(roleAuth);
        }
        user = new WebAdminUser();
        user.setUsername(unique("user"));
        user.setName(unique("name"));
        // The row holds md5 applied twice to the typed password, while the client sends it hashed
        // once, as PASSWORD.
        user.setPassword(SecureUtil.md5(PASSWORD));
        userDao.insert(user);
        WebAdminUserRole userRole = new WebAdminUserRole();
        userRole.setUserId(user.getId());
        userRole.setRoleId(role.getId());
        userRoleDao.insert(userRole);
        // If the log-in fails, the header is absent, getFirst returns null and token stays null,
        // so later calls go out without Access-Token.
        ResponseEntity<String> answer = login(user.getUsername(), PASSWORD);
        token = answer.getHeaders().getFirst("Access-Token");
        // A body that is not JSON fails here with an IllegalStateException whose message starts
        // with "login answered".
        loginAnswer = read("login", answer.getBody());
    }

    @AfterEach
    void cleanUp() {
        // Keys are "login:admin:token:" followed by each token, including tokens from extra login
        // calls a test made itself.
        tokens.forEach(t -> redisManager.remove("login:admin:token:" + t));
        // The links are removed first, then the user, the two permissions and the role they
        // referred to.
        userRoleDao.delete(new LambdaQueryWrapper<WebAdminUserRole>().eq(WebAdminUserRole::getUserId, user.getId()));
        roleAuthDao.delete(new LambdaQueryWrapper<WebAdminRoleAuth>().eq(WebAdminRoleAuth::getRoleId, role.getId()));
        userDao.deleteById(user.getId());
        authDao.deleteById(auth.getId());
        authDao.deleteById(menu.getId());
        roleDao.deleteById(role.getId());
    }

    /**
     * Each entry is enabled with sort position 0, and the generated id can be read from the
     * returned object after insert.
     */
    private WebAdminAuth newAuth(String url, byte isMenu) {
        WebAdminAuth a = new WebAdminAuth();
        a.setUrl(url);
        a.setIsMenu(isMenu);
        a.setEnable(true);
        a.setOrderBy(0);
        authDao.insert(a);
        return a;
    }

    /** logs in; the token it hands out is removed from Redis after the test */
    protected ResponseEntity<String> login(String username, String password) {
        Map<String, String> body = Map.of("username", username, "password", password);
        // headers() adds the current token, so a second login in a test sends the first session's
        // token along.
        ResponseEntity<String> answer = rest.exchange("/web/admin/user/login", HttpMethod.POST, new HttpEntity<>(body, headers()), String.class);
        String t = answer.getHeaders().getFirst("Access-Token");
        // A refused log-in returns no header, so nothing is recorded for removal.
        if (t != null) {
            tokens.add(t);
        }
        return answer;
    }

    protected static String unique(String prefix) {
        // fastSimpleUUID gives 32 hex characters without dashes. Keeping the first 12 turns
        // unique("role") into something like role-1a2b3c4d5e6f.
        return prefix + "-" + IdUtil.fastSimpleUUID().substring(0, 12);
    }

    protected HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Setting token to null in a test sends the request unauthenticated.
        if (token != null) {
            headers.set("Access-Token", token);
        }
        return headers;
    }

    protected JsonNode call(HttpMethod method, String path, Object body) {
        // The HTTP status is not checked. Whatever body comes back is parsed, so error answers
        // reach ok as JSON and fail its assertion there.
        return read(path, rest.exchange(path, method, new HttpEntity<>(body, headers()), String.class).getBody());
    }

    /**
     * Passes an empty path, so a parse failure's message starts with " answered".
     */
    protected static JsonNode read(String answer) {
        return read("", answer);
    }

    private static JsonNode read(String path, String answer) {
        try {
            return MAPPER.readTree(answer);
        } catch (Exception e) {
            // The message names the route and the raw body, for example "/basic/city/insert
            // answered <html>…", to show what came back.
            throw new IllegalStateException(path + " answered " + answer, e);
        }
    }

    /**
     * Sends a null body, so only the headers go out.
     */
    protected JsonNode get(String path) {
        return call(HttpMethod.GET, path, null);
    }

    protected JsonNode post(String path, Object body) {
        return call(HttpMethod.POST, path, body);
    }

    protected JsonNode put(String path, Object body) {
        return call(HttpMethod.PUT, path, body);
    }

    /**
     * The body goes with the DELETE, for example a list of ids for routes that delete in bulk.
     */
    protected JsonNode delete(String path, Object body) {
        return call(HttpMethod.DELETE, path, body);
    }

    /** asserts the welterix envelope says ok and returns its data */
    protected static JsonNode ok(JsonNode answer) {
        // code is compared as text, so a numeric 200 and the string "200" both pass. A missing
        // code reads as "" and fails, with the whole answer as the message. A missing data gives a
        // MissingNode rather than null.
        assertEquals("200", answer.path("code").asText(), answer::toString);
        return answer.path("data");
    }
}
