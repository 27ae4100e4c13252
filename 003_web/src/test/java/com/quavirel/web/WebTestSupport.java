package com.quavirel.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.binarywang.wxpay.constant.WxPayConstants;
import com.github.binarywang.wxpay.service.WxPayService;
import com.github.binarywang.wxpay.util.SignUtils;
import com.welterix.web.redis.RedisManager;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The started web program as its callers reach it: real HTTP, rows put in its MariaDB by SQL, sessions
 * and SMS codes in its Redis, the WeChat stand-in that its WeChat settings point at (wx.stub.url).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class WebTestSupport {

    protected static final String MP_APPID = "YOUR_MP_APP_ID";

    @Resource
    protected TestRestTemplate restTemplate;

    @Resource
    protected JdbcTemplate jdbc;

    @Resource
    protected StringRedisTemplate redis;

    @Resource
    protected RedisManager redisManager;

    @Resource
    protected WxPayService wxPayService;

    @Value("${wx.stub.url}")
    protected String stubUrl;

    /** The session every call sends as Access-Token once login (or the test) has set it. */
    protected String token;

    protected void clear(String... tables) {
        for (String table : tables) {
            jdbc.update("DELETE FROM " + table);
        }
    }

    /** A JSON call with the session and the given headers (name, value, name, value...). */
    protected JSONObject call(HttpMethod method, String path, String body, Object... headers) {
        HttpHeaders sent = new HttpHeaders();
        sent.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            sent.set("Access-Token", token);
        }
        for (int i = 0; i < headers.length; i += 2) {
            sent.set((String) headers[i], String.valueOf(headers[i + 1]));
        }
        return JSON.parseObject(restTemplate.exchange(path, method, new HttpEntity<>(body, sent), String.class).getBody());
    }

    protected JSONObject get(String path, Object... headers) {
        return call(HttpMethod.GET, path, null, headers);
    }

    protected JSONObject post(String path, String body, Object... headers) {
        return call(HttpMethod.POST, path, body, headers);
    }

    /** The answer, which must be a success. */
    protected static JSONObject ok(JSONObject answer) {
        if (!"200".equals(answer.getString("code"))) {
            throw new AssertionError("answered " + answer);
        }
        return answer;
    }

    /**
     * A signed-in web user: a session kept in Redis as the sign-in does (more fields: name, value...);
     * answers its token, which the calls send from now on.
     */
    protected String login(int userId, String mobile, Object... fields) {
        JSONObject session = new JSONObject();
        session.put("userId", userId);
        session.put("mobile", mobile);
        for (int i = 0; i < fields.length; i += 2) {
            session.put((String) fields[i], fields[i + 1]);
        }
        token = UUID.randomUUID().toString();
        redisManager.set("login:web:token:" + token, session.toJSONString(), 300);
        return token;
    }

    /** Signs in a new web user with this mobile (a basic_user row and its session); returns its id. */
    protected int signUp(String mobile) {
        jdbc.update("INSERT INTO basic_user (mobile, name, unionid, create_time) VALUES (?, ?, ?, NOW())", mobile, "用户" + mobile, "u" + mobile);
        int userId = jdbc.queryForObject("SELECT MAX(id) FROM basic_user WHERE mobile = ?", Integer.class, mobile);
        login(userId, mobile, "unionid", "u" + mobile);
        return userId;
    }

    /** The code the SMS stand-in keeps for this mobile, as after sending one. */
    protected String smsCode(String mobile) {
        redis.opsForValue().set("sms:code:" + mobile, "246810");
        return "246810";
    }

    protected static String mobile() {
        return "139" + ThreadLocalRandom.current().nextInt(10000000, 100000000);
    }

    /** A new WeChat user of the stand-in. */
    protected static String someone() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    protected static List<Integer> ids(JSONArray array) {
        return array.stream().map(o -> ((JSONObject) o).getInteger("id")).collect(Collectors.toList());
    }

    /** The one-time code WeChat hands the person on an authorisation URL (redirect back to the program). */
    protected String code(String authorizationUrl, String person) {
        String url = authorizationUrl.replaceAll("#.*$", "") + "&user=" + person;
        URI location = restTemplate.getForEntity(URI.create(url), String.class).getHeaders().getLocation();
        return UriComponentsBuilder.fromUri(location).build().getQueryParams().getFirst("code");
    }

    /** A follower of the official account by the QR code of the given scene. */
    protected String follow(String person, int visitGroupUserId) {
        String picture = ok(post("/wx/getQrCode?visitGroupUserId=" + visitGroupUserId, null)).getString("data");
        String ticket = UriComponentsBuilder.fromUriString(picture).build().getQueryParams().getFirst("ticket");
        return restTemplate.postForObject(URI.create(stubUrl + "/stub/mp/scan?ticket=" + ticket + "&user=" + person), null, String.class);
    }

    /** A pay notice of WeChat pay for this order, signed with the given key. */
    protected String notice(String outTradeNo, String key) {
        return notice(outTradeNo, key, "SUCCESS");
    }

    protected String notice(String outTradeNo, String key, String resultCode) {
        Map<String, String> fields = new TreeMap<>(Map.of("return_code", "SUCCESS", "result_code", resultCode,
                "appid", wxPayService.getConfig().getAppId(), "mch_id", wxPayService.getConfig().getMchId(),
                "nonce_str", "n1", "out_trade_no", outTradeNo, "transaction_id", "t1", "total_fee", "100"));
        fields.put("sign", SignUtils.createSign(fields, WxPayConstants.SignType.MD5, key, null));
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((name, value) -> xml.append('<').append(name).append('>').append(value).append("</").append(name).append('>'));
        return xml.append("</xml>").toString();
    }
}
