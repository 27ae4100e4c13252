package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quavirel.web.modules.wx.WxTestSupport;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class CompanyWeChatControllerTest extends WxTestSupport {

    @Test
    void makesOneContactQrCodePerPhone() throws IOException {
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        String qrCode = ok(HttpMethod.GET, "/company/we/chat/qrCode?phone=" + phone, null).getString("data");
        assertNotNull(ImageIO.read(new URL(qrCode)));
        assertEquals(qrCode, ok(HttpMethod.GET, "/company/we/chat/qrCode?phone=" + phone, null).getString("data"));
    }
}
