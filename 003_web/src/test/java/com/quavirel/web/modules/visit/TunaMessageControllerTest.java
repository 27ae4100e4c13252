/*
 * Pushes a signed message to `/receiveMessage` and checks that only a correctly signed one leads
 * to a visitor registration. The signature is computed over the `message` parameter with HMAC-SHA1
 * and sent hex-encoded beside it.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.tuna.util.SignatureUtil;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.quavirel.web.WebTestSupport;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

class TunaMessageControllerTest extends WebTestSupport {

    /**
     * Used to read back whether a visitor was registered for the message's mobile.
     */
    @Resource
    private VisitRegisterDubboService visitRegisterDubboService;

    /**
     * Builds a form-style body by hand, with the message URL-encoded and the signature appended as
     * is, and sends it as plain text.
     */
    private String push(String message, String signature) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        String body = "message=" + URLEncoder.encode(message, StandardCharsets.UTF_8) + "&_aop_signature=" + signature;
        return restTemplate.postForObject("/receiveMessage", new HttpEntity<>(body, headers), String.class);
    }

    @Test
    void registersTheVisitorOfASignedMessageOnly() {
        String mobile = mobile();
        String message = "{\"data\":{\"phoneNumber\":\"" + mobile + "\",\"userName\":\"阿里\",\"companyName\":\"某厂\"}}";
        // The hex HMAC-SHA1 of the single `message` parameter, computed with the shared sign key.
        String signature = SignatureUtil.encodeHexStr(SignatureUtil.hmacSha1(Collections.singletonMap("message", message), "YOUR_SIGN_KEY"));

        // Changing the first character invalidates the signature, so the push is refused with a
        // signature-error message and nothing is saved.
        assertEquals("签名错误", com.alibaba.fastjson.JSON.parseObject(push(message, "X" + signature.substring(1))).getString("msg"));
        assertNull(visitRegisterDubboService.findByMobile(mobile));

        push(message, signature);
        VisitRegisterDTO saved = visitRegisterDubboService.findByMobile(mobile);
        // The accepted push saves the visitor with the company name from the message and the
        // source `ali_1688`.
        assertEquals("某厂", saved.getCompany());
        assertEquals("ali_1688", saved.getSource());
    }
}
