package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.common.session.MySession;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class WxControllerTest extends WxTestSupport {

    private MySession session(String token) {
        return JSON.parseObject(String.valueOf(redisManager.get("login:web:token:" + token)), MySession.class);
    }

    @Test
    void oneManLogsInOnThePhoneAndOnTheWebsiteAsOneUser() {
        String person = someone();
        String authorization = ok(HttpMethod.POST, "/wx/buildAuthorizationURL",
                "{\"redirectURI\":\"http://127.0.0.1/back\",\"scope\":\"snsapi_userinfo\",\"state\":\"s\"}").getString("data");
        ResponseEntity<String> login = restTemplate.getForEntity("/wx/login/" + code(authorization, person), String.class);
        MySession phone = session(login.getHeaders().getFirst("Access-Token"));
        assertEquals(JSON.parseObject(login.getBody()).getString("data"), phone.getOpenId());

        JSONObject param = ok(HttpMethod.GET, "/wx/getScanLoginParam", null).getJSONObject("data");
        String webCode = code(stubUrl + "/connect/qrconnect?appid=" + param.getString("appid") + "&redirect_uri="
                + param.getString("redirectUrl") + "&response_type=code&scope=snsapi_login&state=w", person);
        JSONObject website = ok(HttpMethod.GET, "/wx/scan/login?code=" + webCode, null).getJSONObject("data");
        assertEquals(phone.getUserId(), session(website.getString("token")).getUserId());
        assertEquals(person, jdbc.queryForObject("SELECT nickname FROM basic_user WHERE id = ?", String.class, phone.getUserId()));
    }

    @Test
    void aWeChatBrowserNeedsASessionExceptOnExcludedRoutes() {
        HttpHeaders wechat = new HttpHeaders();
        wechat.set("User-Agent", "Mozilla/5.0 MicroMessenger/8.0.40");
        assertEquals("700", call(HttpMethod.GET, "/wx/getScanLoginParam", null, wechat).getString("code"));
        assertEquals("200", call(HttpMethod.POST, "/wx/buildAuthorizationURL",
                "{\"redirectURI\":\"http://127.0.0.1/back\",\"scope\":\"snsapi_base\"}", wechat).getString("code"));

        String token = someone();
        redisManager.set("login:web:token:" + token, "{\"userId\":1}", 60);
        wechat.set("Access-Token", token);
        assertEquals("200", call(HttpMethod.GET, "/wx/getScanLoginParam", null, wechat).getString("code"));
    }

    @Test
    void drawsQrCodesAndSignsPagesForTheJsSdk() throws IOException {
        String picture = ok(HttpMethod.POST, "/wx/getQrCode?visitGroupUserId=5", null).getString("data");
        assertNotNull(ImageIO.read(new URL(picture)));
        String miniCode = ok(HttpMethod.POST, "/wx/getMiniQrCode", "{\"path\":\"pages/home/index\",\"width\":300,"
                + "\"autoColor\":false,\"lineColor\":{\"r\":\"200\",\"g\":\"0\",\"b\":\"0\"},\"isHyaline\":false}").getString("data");
        BufferedImage image = ImageIO.read(new URL(miniCode));
        assertEquals(300, image.getWidth());

        JSONObject signature = ok(HttpMethod.POST, "/wx/getSignature", "{\"url\":\"http://127.0.0.1/page\"}").getJSONObject("data");
        assertEquals(MP_APPID, signature.getString("appId"));
        assertEquals(40, signature.getString("signature").length());
    }

    @Test
    void pullsTheFollowersIntoTheUsers() {
        follow(someone(), 0);
        Integer id = jdbc.queryForObject("SELECT MAX(id) FROM basic_user WHERE remark = '关注公众号新增'", Integer.class);
        String openId = jdbc.queryForObject("SELECT mp_open_id FROM basic_user WHERE id = ?", String.class, id);
        jdbc.update("UPDATE basic_user SET subscribe_flag = 0, mp_open_id = NULL WHERE id = ?", id);

        restTemplate.postForEntity("/wx/getUserList", null, String.class);
        assertEquals(openId, jdbc.queryForObject("SELECT mp_open_id FROM basic_user WHERE id = ? AND subscribe_flag = 1",
                String.class, id));
    }
}
