package com.quavirel.web.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.extra.qrcode.QrCodeUtil;

import com.quavirel.AdminApiTestBase;
import com.quavirel.web.wx.config.WxMaProperties;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.example.common.config.StandInServer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A mini-program code, drawn by the WeChat stand-in and stored in object storage, open to anyone.
 */
class WxControllerTest extends AdminApiTestBase {

    @Autowired
    private WxMaProperties wxMaProperties;
    @Autowired
    private StandInServer standInServer;

    @Test
    void miniProgramCodeIsStoredAndItsUrlReturned() throws Exception {
        // No token, so this shows the endpoint is open without login.
        token = null;
        String appid = wxMaProperties.getConfigs().get(0).getAppid();
        // The width of 430 sent here is what the downloaded image's width is checked against.
        String url = ok(post("/wx/getMiniQrCode", Map.of("appid", appid, "path", "pages/meeting/index?id=7", "envVersion", "release",
                "width", 430, "autoColor", false, "lineColor", Map.of("r", "0", "g", "0", "b", "160"), "isHyaline", false))).asText();
        assertTrue(url.contains("/web/minipro-qrcode/"), url);
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        assertEquals(430, image.getWidth());
        assertEquals(appid + "/pages/meeting/index?id=7", QrCodeUtil.decode(image));
        Files.delete(standInServer.folder("oss").resolve(url.substring((standInServer.url() + "/oss/").length())));
    }
}
