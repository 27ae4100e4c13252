/*
 * Each test seeds keywords and their replies, then sends events through follow() or the text URL
 * at stubUrl and checks the XML reply and the tables. The keyword tables are cleared before every
 * test, so matches come only from that test's rows.
 */
package com.quavirel.web.modules.wx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavirel.web.WebTestSupport;

import cn.hutool.crypto.digest.DigestUtil;

import java.net.URI;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/**
 * The official account's message endpoint, reached as WeChat reaches it: the stand-in pushes a
 * follower's subscribe event or text message, signed with the account's token.
 */
class WxPortalControllerTest extends WebTestSupport {

    @BeforeEach
    void clearKeywords() {
        clear("web_admin_weixin_keyword", "web_admin_weixin_keyword_message");
    }

    /**
     * Inserts an online keyword, takes its generated id and adds one online reply of type 1 with
     * the given text. The id is returned so a test can read the hit count back.
     */
    private int keyword(String keyword, String reply) {
        int id = new SimpleJdbcInsert(jdbc).withTableName("web_admin_weixin_keyword").usingGeneratedKeyColumns("id")
                .usingColumns("keyword", "is_online").executeAndReturnKey(Map.of("keyword", keyword, "is_online", true)).intValue();
        jdbc.update("INSERT INTO web_admin_weixin_keyword_message (keyword_id, type, content, is_online) VALUES (?, 1, ?, 1)", id, reply);
        return id;
    }

    @Test
    void aFollowerIsSavedAndGetsTheSubscribeReply() {
        keyword("关注回复", "欢迎关注");

        String reply = follow(someone(), 0);

        assertTrue(reply.contains("欢迎关注"), reply);
        // The reply is XML, and the regex takes the CDATA of ToUserName, the follower's openId;
        // (?s) lets . cross line breaks.
        String openId = reply.replaceAll("(?s).*<ToUserName><!\\[CDATA\\[(.*?)]]>.*", "$1");
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM basic_user WHERE mp_open_id = ? AND subscribe_flag = 1",
                Integer.class, openId));
    }

    @Test
    void aGroupMemberFollowingByTheQrCodeOfItsSceneJoinsTheGroup() {
        // The group member starts with no open_id, and its id is passed to follow as the scene.
        int groupUserId = new SimpleJdbcInsert(jdbc).withTableName("web_visit_group_user").usingGeneratedKeyColumns("id")
                .usingColumns("name", "mobile").executeAndReturnKey(Map.of("name", "张三", "mobile", "13800000001")).intValue();

        follow(someone(), groupUserId);

        // After the follow, the member row holds the follower's open id, which must match a
        // subscribed user.
        String openId = jdbc.queryForObject("SELECT open_id FROM web_visit_group_user WHERE id = ?", String.class, groupUserId);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM basic_user WHERE mp_open_id = ? AND subscribe_flag = 1",
                Integer.class, openId));
    }

    @Test
    void aTextMatchingAKeywordGetsItsReplyAndAHit() {
        int id = keyword("展位预订", "请致电主办方");
        String person = someone();
        follow(person, 0);

        // URI.create keeps the already percent-encoded content as given, whereas a URL string
        // would be expanded as a template and its % signs encoded again.
        String reply = restTemplate.postForObject(URI.create(stubUrl + "/stub/mp/text?appid=" + MP_APPID + "&user=" + person
                + "&content=%E5%B1%95%E4%BD%8D%E9%A2%84%E8%AE%A2"), null, String.class);

        assertTrue(reply.contains("请致电主办方"), reply);
        // One matching message must leave hit at 1.
        assertEquals(1, jdbc.queryForObject("SELECT hit FROM web_admin_weixin_keyword WHERE id = ?", Integer.class, id));
    }

    @Test
    void answersTheServerCheckOnlyWhenSignedWithTheToken() {
        // The expected signature is the SHA-1 hex of token, timestamp and nonce, sorted as strings
        // and joined, with the same timestamp and nonce as the query.
        String[] parts = {"local-mp-token", "1700000000", "42"};
        Arrays.sort(parts);
        String query = "?timestamp=1700000000&nonce=42&echostr=hello&signature=";
        String path = "/wx/portal/" + MP_APPID;
        assertEquals("hello", restTemplate.getForObject(path + query + DigestUtil.sha1Hex(String.join("", parts)), String.class));
        // A signature made from any other text gets the refusal message instead of the echo.
        assertEquals("非法请求", restTemplate.getForObject(path + query + DigestUtil.sha1Hex("forged"), String.class));
    }
}
