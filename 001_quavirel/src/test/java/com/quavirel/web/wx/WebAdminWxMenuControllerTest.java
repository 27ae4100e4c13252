package com.quavirel.web.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.web.wx.config.WxMpProperties;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The official account's menus, kept by the WeChat stand-in: create, get, the account's own menu
 * settings, delete; and the menu a given user gets among conditional menus.
 */
class WebAdminWxMenuControllerTest extends AdminApiTestBase {

    private static final String PATH = "/web/admin/wx/menu";

    /**
     * Supplies the appid of the first configured account for the OAuth calls in weChatUser.
     */
    @Autowired
    private WxMpProperties wxMpProperties;
    @Value("${wx.stub.url}")
    private String stubUrl;

    private final HttpClient http = HttpClient.newHttpClient();

    @BeforeEach
    void noMenu() {
        // Runs before every test, so no menu from an earlier test can change what findMenu or
        // getMenuByUserId returns.
        ok(post(PATH + "/delete", null));
    }

    @Test
    void createGetAndDelete() {
        // The second button has no type of its own, only subButtons, which makes it a parent of
        // the view button.
        Map<String, Object> menu = Map.of("buttons", List.of(
                Map.of("type", "click", "name", "今日", "key", "TODAY"),
                Map.of("name", "更多", "subButtons", List.of(Map.of("type", "view", "name", "官网", "url", "http://127.0.0.1/")))));
        ok(post(PATH + "/createMenu", menu));
        JsonNode buttons = ok(get(PATH + "/findMenu"));
        assertEquals("TODAY", buttons.get(0).path("key").asText());
        assertEquals("官网", buttons.get(1).path("subButtons").get(0).path("name").asText());

        // open to anyone
        String adminToken = token;
        // Clearing token makes the next request go out without credentials; it is restored
        // straight after so later calls act as the admin again.
        token = null;
        JsonNode self = ok(get(PATH + "/getSelfMenuInfo"));
        token = adminToken;
        assertEquals(1, self.path("isMenuOpen").asInt());
        // In the account's own menu settings the sub buttons sit one level deeper, under
        // subButtons.subButtons, rather than directly in a list.
        assertEquals("http://127.0.0.1/", self.path("selfMenuInfo").path("buttons").get(1).path("subButtons").path("subButtons").get(0).path("url").asText());
        ok(post(PATH + "/delete", null));
        assertEquals(0, ok(get(PATH + "/getSelfMenuInfo")).path("isMenuOpen").asInt());
    }

    @Test
    void aMenuTheStandInRefusesFails() {
        Map<String, Object> button = Map.of("type", "click", "name", "按钮", "key", "K");
        assertEquals("500", post(PATH + "/createMenu", Map.of("buttons", List.of(button, button, button, button))).path("code").asText());
        assertEquals("500", post(PATH + "/createByJson", Map.of("button", List.of(Map.of("type", "view", "name", "无链接")))).path("code").asText());
    }

    @Test
    void tryMatchGivesTheNewestConditionalMenuTheUserMeets() throws Exception {
        String openId = weChatUser();
        // Made without a matchrule, so it becomes the default menu.
        ok(post(PATH + "/createByJson", Map.of("button", List.of(Map.of("type", "click", "name", "默认", "key", "DEFAULT")))));
        // The response body is the new conditional menu's id, kept so this menu alone can be
        // deleted later.
        String chinese = ok(post(PATH + "/createByJson", Map.of("button", List.of(Map.of("type", "click", "name", "中文", "key", "CN")),
                "matchrule", Map.of("language", "zh_CN")))).asText();
        ok(post(PATH + "/createByJson", Map.of("button", List.of(Map.of("type", "click", "name", "男", "key", "MALE")),
                "matchrule", Map.of("sex", "1"))));
        // CN is expected even though the MALE menu was made after it, so the user must meet the
        // language rule and not the sex rule.
        assertEquals("CN", key(ok(get(PATH + "/getMenuByUserId/" + openId))));

        ok(get(PATH + "/deleteByMenuId/" + chinese));
        // With the Chinese menu gone, no conditional menu matches this user and the default menu
        // is returned.
        assertEquals("DEFAULT", key(ok(get(PATH + "/getMenuByUserId/" + openId))));
        assertNotEquals("200", get(PATH + "/getMenuByUserId/unknown-user").path("code").asText());
        ok(post(PATH + "/delete", null));
        // After every menu is deleted, the lookup still succeeds but yields a JSON null.
        assertTrue(ok(get(PATH + "/getMenuByUserId/" + openId)).isNull());
    }

    private static String key(JsonNode menu) {
        return menu.path("buttons").get(0).path("key").asText();
    }

    /** a WeChat user the stand-in knows (through its OAuth page) */
    private String weChatUser() throws Exception {
        String appid = wxMpProperties.getConfigs().get(0).getAppId();
        HttpResponse<String> authorize = http.send(HttpRequest.newBuilder(URI.create(stubUrl + "/connect/oauth2/authorize?response_type=code&appid="
                + appid + "&redirect_uri=http://127.0.0.1/cb&user=" + unique("user"))).build(), HttpResponse.BodyHandlers.ofString());
        // The regex keeps only the value of the code query parameter, whether it follows ? or &.
        String code = authorize.headers().firstValue("Location").orElseThrow().replaceAll(".*[?&]code=([^&]*).*", "$1");
        // Exchanges that code for the user's token answer, whose openid field identifies the user
        // to the menu API.
        String answer = http.send(HttpRequest.newBuilder(URI.create(stubUrl + "/sns/oauth2/access_token?grant_type=authorization_code&secret=s&appid="
                + appid + "&code=" + code)).build(), HttpResponse.BodyHandlers.ofString()).body();
        return read(answer).path("openid").asText();
    }
}
