/*
 * Checks request rules shared across controllers. Requests with no token or an unknown token get
 * code 600, while routes exempt from the security check answer without one. A failed field
 * validation answers with code -1 and the first violation's message.
 */
package com.quavirel.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quavirel.AdminApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * MySecurityInterceptor and GlobalExceptionHandler.
 */
class RulesTest extends AdminApiTestBase {

    @Test
    void securityRefusesMissingOrUnknownTokenAndLetsExemptRoutesPass() {
        // With token set to null, the next requests go out without a token.
        token = null;
        assertEquals("600", get("/basic/city/findById/1").path("code").asText());
        token = "unknown";
        assertEquals("600", post("/web/admin/role/findList", Map.of()).path("code").asText());
        // @ExculdeSecurity
        assertFalse(ok(get("/web/admin/user/isExist/" + unique("nobody"))).asBoolean());
    }

    @Test
    void validationErrorAnswersWithFirstMessage() {
        var answer = post("/web/admin/user/login", Map.of("username", "", "password", "x"));
        assertEquals(-1, answer.path("code").asInt());
        assertEquals("用户名不能为空", answer.path("msg").asText());
    }
}
