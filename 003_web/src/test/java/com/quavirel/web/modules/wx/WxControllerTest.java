/*
 * Exercises the WeChat endpoints. An OAuth login on the phone and a QR scan login on the website
 * must resolve to the same user. A WeChat user agent needs a session except on some routes. QR
 * codes, mini-program codes and JS-SDK signatures are produced. Followers are pulled into
 * basic_user. Sessions are read straight from Redis by their token.
 */
package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;
import com.quavirel.web.common.session.MySession;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class WxControllerTest extends WebTestSupport {

    /**
     * Sessions are looked up in Redis under login:web:token: plus the token and parsed into
     * MySession.
     */
    private MySession session(String token) {
        return JSON.parseObject(String.valueOf(redisManager.get("login:web:token:" + token)), MySession.class);
    }

    @Test
    void oneManLogsInOnThePhoneAndOnTheWebsiteAsOneUser() {
        // The same person is used for both logins; code(...) turns an authorization URL and that
        // person into a login code.
        String person = someone();
        String authorization = ok(post("/wx/buildAuthorizationURL",
                "{\"redirectURI\":\"http://127.0.0.1/back\",\"scope\":\"snsapi_userinfo\",\"state\":\"s\"}")).getString("data");
        ResponseEntity<String> login = restTemplate.getForEntity("/wx/login/" + code(authorization, person), String.class);
        // The phone login returns its token in the Access-Token header, and the body's data must
        // equal the session's openId.
        MySession phone = session(login.getHeaders().getFirst("Access-Token"));
        assertEquals(JSON.parseObject(login.getBody()).getString("data"), phone.getOpenId());

        JSONObject param = ok(get("/wx/getScanLoginParam")).getJSONObject("data");
        // The scan-login URL is built by hand from the appid and redirectUrl the server handed
        // out, with scope snsapi_login, and is followed as the same person.
        String webCode = code(stubUrl + "/connect/qrconnect?appid=" + param.getString("appid") + "&redirect_uri="
                + param.getString("redirectUrl") + "&response_type=code&scope=snsapi_login&state=w", person);
        JSONObject website = ok(get("/wx/scan/login?code=" + webCode)).getJSONObject("data");
        // Both sessions must carry the same userId, and that user's nickname must be the person's
        // name.
        assertEquals(phone.getUserId(), session(website.getString("token")).getUserId());
        assertEquals(person, jdbc.queryForObject("SELECT nickname FROM basic_user WHERE id = ?", String.class, phone.getUserId()));
    }

    @Test
    void aWeChatBrowserNeedsASessionExceptOnExcludedRoutes() {
        // A user agent carrying MicroMessenger, as WeChat's built-in browser sends.
        String wechat = "Mozilla/5.0 MicroMessenger/8.0.40";
        // Without a session this route answers 700, while buildAuthorizationURL on the next line
        // still passes.
        assertEquals("700", get("/wx/getScanLoginParam", "User-Agent", wechat).getString("code"));
        assertEquals("200", post("/wx/buildAuthorizationURL",
                "{\"redirectURI\":\"http://127.0.0.1/back\",\"scope\":\"snsapi_base\"}", "User-Agent", wechat).getString("code"));

        login(1, null);
        assertEquals("200", get("/wx/getScanLoginParam", "User-Agent", wechat).getString("code"));
    }

    @Test
    void drawsQrCodesAndSignsPagesForTheJsSdk() throws IOException {
        String picture = ok(post("/wx/getQrCode?visitGroupUserId=5", null)).getString("data");
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result shows that
        // the URL serves an image.
        assertNotNull(ImageIO.read(new URL(picture)));
        String miniCode = ok(post("/wx/getMiniQrCode", "{\"path\":\"pages/home/index\",\"width\":300,"
                + "\"autoColor\":false,\"lineColor\":{\"r\":\"200\",\"g\":\"0\",\"b\":\"0\"},\"isHyaline\":false}")).getString("data");
        BufferedImage image = ImageIO.read(new URL(miniCode));
        // The width of 300 requested must be the width of the decoded image.
        assertEquals(300, image.getWidth());

        JSONObject signature = ok(post("/wx/getSignature", "{\"url\":\"http://127.0.0.1/page\"}")).getJSONObject("data");
        assertEquals(MP_APPID, signature.getString("appId"));
        // A SHA-1 hex digest is 40 characters long, and that length is what is checked here.
        assertEquals(40, signature.getString("signature").length());
    }

    @Test
    void pullsTheFollowersIntoTheUsers() {
        follow(someone(), 0);
        // MAX(id) picks the newest row with that remark, the one this follow just created.
        Integer id = jdbc.queryForObject("SELECT MAX(id) FROM basic_user WHERE remark = '关注公众号新增'", Integer.class);
        String openId = jdbc.queryForObject("SELECT mp_open_id FROM basic_user WHERE id = ?", String.class, id);
        // The flag and open id are wiped so that only getUserList can restore them.
        jdbc.update("UPDATE basic_user SET subscribe_flag = 0, mp_open_id = NULL WHERE id = ?", id);

        // The response is ignored, and the check is made on the row.
        restTemplate.postForEntity("/wx/getUserList", null, String.class);
        assertEquals(openId, jdbc.queryForObject("SELECT mp_open_id FROM basic_user WHERE id = ? AND subscribe_flag = 1",
                String.class, id));
    }
}
