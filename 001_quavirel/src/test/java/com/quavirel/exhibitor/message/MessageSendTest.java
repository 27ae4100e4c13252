/*
 * Checks WeChat template pushes end to end against the stub server at wx.stub.url. Before each
 * test, two subscribers are made through the stub's OAuth flow, one with push on and one with push
 * off. After each test, they and the log rows the pushes wrote are removed. push sends a
 * notification and polls the message log until the send appears. It then reads the stub's list of
 * received templates and expects exactly one for the push-on subscriber and none for the push-off
 * one. The hall zone test also checks that a logged push marks the zone as pushed.
 */
package com.quavirel.exhibitor.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.exhibitor.hall.dto.HallZoneDTO;
import com.quavirel.exhibitor.hall.entity.HallZone;
import com.quavirel.exhibitor.hall.service.HallZoneImgService;
import com.quavirel.exhibitor.hall.service.HallZoneService;
import com.quavirel.exhibitor.hall.vo.HallZoneVO;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.entity.MessageLog;
import com.quavirel.exhibitor.message.entity.MessageSubscribe;
import com.quavirel.exhibitor.message.enums.MessageTypeEnum;
import com.quavirel.exhibitor.message.service.MessageLogService;
import com.quavirel.exhibitor.message.service.MessageSubscribeService;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.service.NewsService;
import com.quavirel.web.wx.config.WxMpProperties;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * WeChat template messages: MessageSubscribeService.send picks the sender of the message type, which
 * sends to every subscriber with push switched on through the WeChat stand-in and logs the push; and
 * the hall zone service, which shows a zone as pushed once it is logged.
 */
class MessageSendTest extends AdminApiTestBase {

    @Autowired
    private MessageSubscribeService messageSubscribeService;
    @Autowired
    private MessageLogService messageLogService;
    @Autowired
    private HallZoneService hallZoneService;
    @Autowired
    private HallZoneImgService hallZoneImgService;
    @Autowired
    private NewsService newsService;
    @Autowired
    private WxMpProperties wxMpProperties;
    @Value("${wx.stub.url}")
    private String stubUrl;

    /**
     * One client serves both the OAuth calls and the reads from the stub.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Filled by subscribe and push and read by unsubscribe; JUnit's default of a new instance per
     * test method gives each test fresh lists.
     */
    private final List<MessageSubscribe> subscribers = new ArrayList<>();
    private final List<MessageLog> logs = new ArrayList<>();
    /**
     * openId holds the mpOpenId of the push-on subscriber, and switchedOff holds that of the
     * push-off one.
     */
    private String openId;
    private String switchedOff;

    @BeforeEach
    void subscribers() throws Exception {
        openId = subscribe(1);
        switchedOff = subscribe(0);
    }

    @AfterEach
    void unsubscribe() {
        subscribers.forEach(s -> messageSubscribeService.removeById(s.getId()));
        logs.forEach(l -> messageLogService.removeById(l.getId()));
    }

    @Test
    void hallZonePushReachesSubscribersAndMarksTheZonePushed() throws Exception {
        HallZoneDTO dto = new HallZoneDTO();
        dto.setName(unique("zone"));
        dto.setStatus(1);
        dto.setImgUrlList(List.of("/z1.jpg", "/z2.jpg"));
        // Saving with two image urls also stores the images; queryDetail below reads them back.
        hallZoneService.saveHallZone(dto);
        int id = hallZoneService.lambdaQuery().eq(HallZone::getName, dto.getName()).one().getId();
        try {
            assertEquals(dto.getImgUrlList(), hallZoneService.queryDetail(id).getImgUrlList());
            // Before any push, the zone is not marked as pushed.
            assertFalse(zone(id).getIsPush());

            JsonNode message = push(MessageTypeEnum.THEME_HALL, id);
            // keyword1 is the zone name plus a suffix, and the page path carries isPush=1 and the
            // zone id.
            assertEquals(dto.getName() + "(主题展馆)", message.path("data").path("keyword1").path("value").asText());
            assertEquals("pages/hall/details/index?isPush=1&zoneId=" + id, message.path("miniprogram").path("pagepath").asText());
            assertTrue(zone(id).getIsPush());
            assertEquals(dto.getName(), log(MessageTypeEnum.THEME_HALL, id).getTitle());
        } finally {
            hallZoneImgService.saveHallZoneImg(null, id);
            hallZoneService.removeById(id);
        }
    }

    @Test
    void newsArticlePushOpensTheArticleInAWebview() throws Exception {
        News news = new News();
        news.setTitle(unique("news"));
        // Type 4 with an article url makes the push open a webview. The url is URL-encoded in the
        // page path, so its & becomes %26 and does not split the path's own parameters.
        news.setType(4);
        news.setGzhArticleUrl("https://mp.example/s?a=1&b=2");
        newsService.save(news);
        try {
            JsonNode message = push(MessageTypeEnum.NEWS, news.getId());
            assertEquals("/pages/webview/index?isPush=1&id=" + news.getId() + "&url="
                    + URLEncoder.encode(news.getGzhArticleUrl(), StandardCharsets.UTF_8), message.path("miniprogram").path("pagepath").asText());
            assertEquals(news.getTitle() + "(新闻动态)", message.path("data").path("keyword1").path("value").asText());
        } finally {
            newsService.removeById(news.getId());
        }
    }

    private HallZoneVO zone(int id) {
        // Finds the zone in getHallZoneList(1) and throws if it is not there.
        return hallZoneService.getHallZoneList(1).stream().filter(z -> z.getId() == id).findFirst().orElseThrow();
    }

    /** sends, waits for the push to be logged, and answers the one message the subscriber got */
    private JsonNode push(MessageTypeEnum type, int businessId) throws Exception {
        MessageNotifyDTO dto = new MessageNotifyDTO();
        dto.setMessageType(type.getType());
        dto.setBusinessId(businessId);
        messageSubscribeService.send(dto);
        // Polls up to 100 times at 100 ms intervals, about ten seconds, for a log row that may
        // appear after send returns.
        for (int i = 0; i < 100 && log(type, businessId) == null; i++) {
            Thread.sleep(100);
        }
        MessageLog pushed = log(type, businessId);
        assertNotNull(pushed, "the push was not logged");
        logs.add(pushed);
        List<JsonNode> mine = new ArrayList<>();
        // The stub lists every template it has received, so messages for other users are skipped
        // by touser. None may target the push-off subscriber.
        for (JsonNode message : read(fetch(stubUrl + "/stub/mp/templates")).path("list")) {
            if (message.path("touser").asText().equals(openId)) {
                mine.add(message);
            }
            assertFalse(message.path("touser").asText().equals(switchedOff), message::toString);
        }
        assertEquals(1, mine.size(), mine::toString);
        // The message must carry the appid of the first configured account.
        assertEquals(wxMpProperties.getConfigs().get(0).getAppId(), mine.get(0).path("appid").asText());
        return mine.get(0);
    }

    /**
     * one() throws if more than one row matches, so each type and business id must have at most
     * one log row.
     */
    private MessageLog log(MessageTypeEnum type, int businessId) {
        return messageLogService.lambdaQuery().eq(MessageLog::getMessageType, type.getType())
                .eq(MessageLog::getBusinessId, businessId).one();
    }

    /** a WeChat user the stand-in knows (through its OAuth page), subscribed with push on or off */
    private String subscribe(int status) throws Exception {
        // The stub's authorize endpoint redirects with a code in the Location query, which the
        // regex extracts. For example, a Location ending in ?code=abc&state=x gives abc. The code
        // is then exchanged for the openid.
        String appid = wxMpProperties.getConfigs().get(0).getAppId();
        HttpResponse<String> authorize = http.send(HttpRequest.newBuilder(URI.create(stubUrl + "/connect/oauth2/authorize?response_type=code&appid="
                + appid + "&redirect_uri=http://127.0.0.1/cb&user=" + unique("user"))).build(), HttpResponse.BodyHandlers.ofString());
        String code = authorize.headers().firstValue("Location").orElseThrow().replaceAll(".*[?&]code=([^&]*).*", "$1");
        String mpOpenId = read(fetch(stubUrl + "/sns/oauth2/access_token?grant_type=authorization_code&secret=s&appid=" + appid + "&code=" + code))
                .path("openid").asText();
        MessageSubscribe subscriber = new MessageSubscribe();
        // openId is made unique for each subscriber, while mpOpenId is the value that the template
        // messages carry as touser.
        subscriber.setOpenId(unique("mini"));
        subscriber.setMpOpenId(mpOpenId);
        subscriber.setStatus(status);
        messageSubscribeService.save(subscriber);
        subscribers.add(subscriber);
        return mpOpenId;
    }

    /**
     * A plain GET that returns the response body as text.
     */
    private String fetch(String url) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
