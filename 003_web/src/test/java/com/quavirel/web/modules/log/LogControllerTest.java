/*
 * Checks that the log controller changes the root Logback level and writes tracking lines to
 * standard output. Track entries from a JSON body and from a form are both checked in the captured
 * output, with their fields joined by the &-& separator.
 */
package com.quavirel.web.modules.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.LoggerFactory;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * OutputCaptureExtension captures standard output for each test, so the track lines can be read
 * through the CapturedOutput parameter.
 */
@ExtendWith(OutputCaptureExtension.class)
class LogControllerTest extends WebTestSupport {

    @Test
    void changesTheLogLevel() {
        // The cast only holds when SLF4J is bound to Logback, which is what lets the root logger's
        // level be read.
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        ok(get("/log/changeLevel/debug"));
        assertEquals(Level.DEBUG, context.getLogger("root").getLevel());
        ok(get("/log/changeLevel/info"));
        // The level is set back to INFO so later tests in the same JVM do not run with debug
        // logging.
        assertEquals(Level.INFO, context.getLogger("root").getLevel());
    }

    @Test
    void writesTheTracksToTheTrackLog(CapturedOutput output) {
        ok(post("/log/track", "{\"action\":\"click\",\"url\":\"/zh-cn/news\"}"));
        // Track fields are joined with &-&, so the action shows up between two separators.
        assertTrue(output.getOut().contains("&-&click&-&"), output.getOut());

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("action", "view");
        assertEquals("200", restTemplate.postForObject("/log/form/track", new HttpEntity<>(form, headers), JSONObject.class).getString("code"));
        // A form track line holds the client address, then null for a field the form did not send,
        // then the action, in that order.
        assertTrue(output.getOut().contains("&-&127.0.0.1&-&null&-&view&-&"), output.getOut());
        // The test endpoint answers 200 even without a body.
        assertEquals("200", restTemplate.postForObject("/log/form/test", null, JSONObject.class).getString("code"));
    }
}
