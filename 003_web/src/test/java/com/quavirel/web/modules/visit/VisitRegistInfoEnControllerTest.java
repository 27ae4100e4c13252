/*
 * Covers the English registration endpoints. An email registers once, a second identical submit is
 * refused by message, and a lookup by email returns the record flagged as registered. A form post
 * mails a visa letter as a PDF, which is confirmed by reading the inbox through a local mail
 * server's HTTP API.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

class VisitRegistInfoEnControllerTest extends WebTestSupport {

    @Test
    void registersAnEmailOnceAndFindsIt() {
        // The random UUID keeps each run's email unique, so the first insert is never a repeat.
        String email = UUID.randomUUID() + "@127.0.0.1";
        String body = "{\"firstName\":\"John\",\"lastName\":\"Smith\",\"email\":\"" + email + "\",\"question\":[{\"key\":1,\"values\":[\"x\"]}]}";
        assertEquals("200", post("/visit/regist/info/en/insert", body).getString("code"));
        // The repeated post is recognised by its msg text, not by its code.
        assertEquals("请勿重复提交", post("/visit/regist/info/en/insert", body).getString("msg"));

        JSONObject found = get("/visit/regist/info/en/findByEmail?email=" + email).getJSONObject("data");
        assertEquals("Smith", found.getString("lastName"));
        assertTrue(found.getBooleanValue("regist"));
    }

    @Test
    void mailsTheVisaLetterAsPdf() {
        String email = UUID.randomUUID() + "@127.0.0.1";
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // The nanoTime suffix gives each run a distinct letter number.
        String form = "success=YES&name=John&no=V" + System.nanoTime() + "&email=" + email;
        assertTrue(restTemplate.postForObject("/visit/regist/info/en/sendEmail", new HttpEntity<>(form, headers), String.class).contains("\"200\""));
        // A number starting with ../ must be turned away, and the check looks for that message
        // text in the body.
        assertTrue(restTemplate.postForObject("/visit/regist/info/en/sendEmail", new HttpEntity<>(form.replace("&no=V", "&no=../V"), headers), String.class)
                .contains("invalid invitation letter number"));

        // GreenMail (scripts/services.sh) keeps the mail; its API answers the inbox
        String inbox = new RestTemplate().getForObject("http://127.0.0.1:3080/api/user/" + email + "/messages/INBOX/", String.class);
        // The inbox JSON must hold both the subject and a PDF part, which shows the letter was
        // attached.
        assertTrue(inbox.contains("Invitation Letter for VISA Application") && inbox.contains("application/pdf"));
    }
}
