/*
 * Asks for a contact QR code for one phone number twice and checks that the result is a readable
 * image whose URL stays the same on the second call.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quavirel.web.WebTestSupport;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class CompanyWeChatControllerTest extends WebTestSupport {

    @Test
    void makesOneContactQrCodePerPhone() throws IOException {
        String phone = mobile();
        String qrCode = ok(get("/company/we/chat/qrCode?phone=" + phone)).getString("data");
        // The returned URL must load and decode as an image.
        assertNotNull(ImageIO.read(new URL(qrCode)));
        assertEquals(qrCode, ok(get("/company/we/chat/qrCode?phone=" + phone)).getString("data"));
    }
}
