/*
 * Backs the WeChat-facing endpoints: mini-program and official-account QR codes, OAuth
 * authorization links, official-account and website scan login, JS-SDK signatures, and a bulk sync
 * of official-account followers into BasicUser records. Each endpoint picks a WxMpService from the
 * injected map by an app id from MpAppIdEnums, so the map must hold entries for both the
 * official-account and website app ids. User persistence and session creation are delegated to
 * BasicUserService, and mini-program QR images are pushed to object storage through OssService. No
 * endpoint keeps state between calls beyond these injected services.
 */
package com.quavirel.web.modules.wx.controller;

import cn.binarywang.wx.miniapp.api.WxMaQrcodeService;
import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.bean.WxMaCodeLineColor;
import cn.hutool.core.lang.UUID;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.DateUtil;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.quavirel.web.modules.wx.dto.WxQrCodeDTO;
import com.quavirel.web.modules.wx.entity.WxAuthorization;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import me.chanjar.weixin.common.bean.WxJsapiSignature;
import me.chanjar.weixin.common.bean.WxOAuth2UserInfo;
import me.chanjar.weixin.common.bean.oauth2.WxOAuth2AccessToken;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpQrcodeService;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.result.WxMpQrCodeTicket;
import me.chanjar.weixin.mp.bean.result.WxMpUser;
import me.chanjar.weixin.mp.bean.result.WxMpUserList;
import me.chanjar.weixin.mp.util.WxMpConfigStorageHolder;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.oss.OssService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公众号controller
 * </p>
 *
 */
@RestController
@RequestMapping("/wx")
public class WxController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WxController.class);
    /**
     * Keyed by app id; every lookup below uses MpAppIdEnums values, and a missing key yields null
     * and a NullPointerException on the next call.
     */
    private final Map<String, WxMpService> wxMpServiceMap;
    private final BasicUserService basicUserService;
    private final WxMaService wxMaService;

    /**
     * Base URL of the website, used only to build the scan-login callback address.
     */
    @Value("${domain.web}")
    private String webDomain;


    @Resource
    private OssService ossService;

    public WxController(final Map<String, WxMpService> wxMpServiceMap,
                        final BasicUserService basicUserService, final WxMaService wxMaService) {
        this.wxMpServiceMap = wxMpServiceMap;
        this.basicUserService = basicUserService;
        this.wxMaService = wxMaService;
    }

    /**
     * 获取小程序二维码
     */
    @PostMapping("/getMiniQrCode")
    @ExculdeSecurity
    @ApiOperation("获取小程序二维码")
    @ExculdeLogin
    public Result<?> getMiniQrCode(@RequestBody @Validated WxQrCodeDTO wxQrCodeDTO) throws WxErrorException, IOException {
        // The color map is read by the keys "r", "g" and "b"; a missing key passes null for that
        // channel.
        WxMaQrcodeService qrcodeService = this.wxMaService.getQrcodeService();
        Map<String, String> lineColor = wxQrCodeDTO.getLineColor();
        WxMaCodeLineColor wxMaCodeLineColor;
        if (!CollectionUtils.isEmpty(lineColor)) {
            wxMaCodeLineColor = new WxMaCodeLineColor(lineColor.get("r"), lineColor.get("g"), lineColor.get("b"));
        } else {
            // An absent or empty color map falls back to black (0, 0, 0).
            wxMaCodeLineColor = new WxMaCodeLineColor("0", "0", "0");
        }
        // The library writes the generated image to a local temporary file; the second argument is
        // passed as null.
        File file = qrcodeService.createWxaCode(wxQrCodeDTO.getPath(), null, wxQrCodeDTO.getWidth(), wxQrCodeDTO.getAutoColor(), wxMaCodeLineColor, wxQrCodeDTO.getIsHyaline());
        long timeMillis = System.currentTimeMillis();
        try (InputStream inputStream = Files.newInputStream(file.toPath())) {
            // The object key joins the current millisecond time and a random UUID, for example
            // web/minipro-qrcode/1700000000000-<uuid>.jpeg, so two requests in the same
            // millisecond still get distinct keys.
            String url = this.ossService.uploadObject(inputStream, "web/" + "minipro-qrcode/" + timeMillis + "-" + UUID.randomUUID() + ".jpeg");
            return R.ok(url);
        } finally {
            // Runs whether or not the upload succeeds, so the local temporary file is removed in
            // both cases.
            file.delete();
        }
    }

    /**
     * 获取二维码
     */
    @PostMapping("/getQrCode")
    @ApiOperation("获取公众号二维码")
    @ExculdeWxSecurity
    public Result<?> getQrCode(@RequestParam Integer visitGroupUserId) throws WxErrorException {
        WxMpQrcodeService qrcodeService = this.wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid()).getQrcodeService();
        // The user id becomes the scene string of a temporary ticket lasting 604800 seconds, which
        // is 7 days.
        WxMpQrCodeTicket wxMpQrCodeTicket = qrcodeService.qrCodeCreateTmpTicket(visitGroupUserId.toString(), 604800);
        String ticket = wxMpQrCodeTicket.getTicket();
        // The picture URL is derived from the ticket, so the client can show the image without
        // another call here.
        String pictureUrl = qrcodeService.qrCodePictureUrl(ticket);
        return R.ok(pictureUrl);
    }

    /**
     * 组装授权链接
     */
    @PostMapping("/buildAuthorizationURL")
    @ExculdeWxSecurity
    @CommonController(description = "组装微信授权链接")
    @ApiOperation(value = "组装微信授权链接", notes = "组装微信授权链接")
    public Result<String> buildAuthorizationURL(@RequestBody @Validated({Insert.class}) WxAuthorization authorization) {
        log.info("组装微信授权链接：{}", JSON.toJSONString(authorization));
        WxMpService wxMpService = this.wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        // Redirect URI, scope and state come straight from the validated request body.
        String url = wxMpService.getOAuth2Service().buildAuthorizationUrl(authorization.getRedirectURI(), authorization.getScope(), authorization.getState());
        return R.ok(url);
    }

    /**
     * 通过code 换取微信token，登录并返回openId
     *
     * @param code 微信授权code
     * @return openId
     */
    @GetMapping("/login/{code}")
    @ExculdeWxSecurity
    @CommonController(description = "微信登录")
    @ApiOperation(value = "登录", notes = "登录")
    public Result<String> login(@PathVariable("code") String code) {
        try {
            log.info("wx/login/{}", code);
            WxMpService wxMpService = this.wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
            // Exchanges the one-time authorization code for an OAuth token that carries the openId
            // and unionId.
            WxOAuth2AccessToken accessToken = wxMpService.getOAuth2Service().getAccessToken(code);
            log.info("wx/login/：{}", accessToken == null ? null : accessToken.getOpenId());
            // A missing token or empty openId is reported as failure before any user record is
            // touched.
            if (ObjectUtils.isEmpty(accessToken) || ObjectUtils.isEmpty(accessToken.getOpenId())) {
                return R.failure();
            }
            log.info("accessToken openId: {}", accessToken.getOpenId());
            // The openId and unionId are handed on to BasicUserService, which does the login
            // itself.
            basicUserService.login(accessToken.getOpenId(), accessToken.getUnionId());
            return R.ok(accessToken.getOpenId());
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return R.failure();
        }
    }

    /**
     * 获取微信签名
     */
    @PostMapping("/getSignature")
    @ExculdeWxSecurity
    @ApiOperation(value = "获取微信签名", notes = "获取微信签名")
    public Result<WxJsapiSignature> getSignature(@RequestBody Signature signature) {
        try {
            log.debug("url=============================>{}", signature.getUrl());
            WxMpService wxMpService = this.wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
            // The signature is computed for the exact page URL the client sends, so the client
            // must pass the URL of the page using the JS-SDK.
            WxJsapiSignature wxJsapiSignature = wxMpService.createJsapiSignature(signature.getUrl());
            // Clears the library's thread-bound config selection after the signature is built, so
            // a reused request thread does not carry it into a later request.
            WxMpConfigStorageHolder.remove();
            return R.ok(wxJsapiSignature);
        } catch (WxErrorException e) {
            log.error(e.getMessage(), e);
            return R.failure();
        }
    }


    /**
     * 分页拉取公众号关注者，新增或更新对应客户信息
     */
    @PostMapping("/getUserList")
    @ExculdeWxSecurity
    @CommonController(description = "获取公众号客户列表")
    @ApiOperation(value = "获取公众号客户列表", notes = "获取公众号客户列表")
    public void getUserList() {
        String lang = "zh_CN";
        // A null next-openId requests the first page; each later page starts from the id returned
        // by the previous one.
        String nextOpenId = null;
        while (true) {
            try {
                WxMpService wxMpService = this.wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
                WxMpUserList userData = wxMpService.getUserService().userList(nextOpenId);
                // An empty page ends the loop; this is the normal exit once all followers are
                // read.
                if (CollectionUtils.isEmpty(userData.getOpenids())) {
                    break;
                }
                nextOpenId = userData.getNextOpenid();
                for (String openid : userData.getOpenids()) {
                    System.out.println(openid);
                    // One user-info call per follower supplies the unionId and subscribe flag used
                    // below.
                    WxMpUser wxMpUser = wxMpService.getUserService().userInfo(openid, lang);
                    // Matching is by unionId, so one follower can update several BasicUser rows
                    // that share it.
                    List<BasicUser> list = this.basicUserService.findListByUnionId(wxMpUser.getUnionId());
                    if (org.apache.commons.collections.CollectionUtils.isNotEmpty(list)) {
                        for (BasicUser basicUser : list) {
                            basicUser.setSubscribeFlag(wxMpUser.getSubscribe());
                            basicUser.setMpOpenId(openid);
                            basicUser.setUpdateTime(LocalDateTime.now());
                            this.basicUserService.updateById(basicUser);
                        }
                    } else {
                        // No row with this unionId exists, so a new one is created with the
                        // mpOpenId, unionId and subscribe flag.
                        LocalDateTime now = LocalDateTime.now();
                        BasicUser newUser = new BasicUser();
                        newUser.setUnionid(wxMpUser.getUnionId());
                        newUser.setMpOpenId(wxMpUser.getOpenId());
                        newUser.setSubscribeFlag(wxMpUser.getSubscribe());
                        newUser.setCreateTime(now);
                        newUser.setRemark("获取公众号客户列表-批量新增");
                        this.basicUserService.save(newUser);
                    }
                }
            } catch (WxErrorException e) {
                log.error(e.getMessage(), e);
                break;
            }
        }
    }


    /**
     * 获取网站微信扫码登录参数
     */
    @GetMapping("/getScanLoginParam")
    public Result<JSONObject> getScanLoginParam() throws UnsupportedEncodingException {
        // Callback path on the website that WeChat redirects to after the user scans.
        String redirectUrl = webDomain + "/wx/scan/callback";
        JSONObject object = new JSONObject();
        object.put("appid", MpAppIdEnums.WEB_SIT_APPID.getAppid());
        // The callback is URL-encoded as UTF-8, so characters such as ':' and '/' are
        // percent-encoded before the front end builds the scan-login URL.
        object.put("redirectUrl", URLEncoder.encode(redirectUrl, "utf-8"));
        return R.ok(object);
    }

    /**
     * 微信扫码登录回调
     * <p>
     * 新增或更新客户信息，生成会话并返回当前用户token
     *
     * @param code 微信授权code
     * @return token及过期时间
     */
    @GetMapping("/scan/login")
    public Result<Map<String, String>> scanLogin(@RequestParam String code) {
        try {
            log.info("微信扫码登录临时code：{}", code);
            // Uses the website app id, not the official-account one, because scan codes are issued
            // for the website app.
            WxMpService wxMpService = this.wxMpServiceMap.get(MpAppIdEnums.WEB_SIT_APPID.getAppid());
            WxOAuth2AccessToken accessToken = wxMpService.getOAuth2Service().getAccessToken(code);
            log.info("access-Token openId： {}", accessToken == null ? null : accessToken.getOpenId());
            // A null language argument is passed to the user-info call.
            WxOAuth2UserInfo auth2UserInfo = wxMpService.getOAuth2Service().getUserInfo(accessToken, null);
            // Users are matched by unionId, which links the same person across the official
            // account, website and mini-program.
            BasicUser basicUser = basicUserService.findByUnionId(accessToken.getUnionId());
            if (Objects.isNull(basicUser)) {
                // A first-time user is stored with the full profile: nickname, sex, city,
                // province, country and avatar.
                basicUser = new BasicUser();
                basicUser.setWebOpenId(accessToken.getOpenId());
                basicUser.setUnionid(accessToken.getUnionId());
                basicUser.setNickname(auth2UserInfo.getNickname());
                basicUser.setSex(auth2UserInfo.getSex());
                basicUser.setCity(auth2UserInfo.getCity());
                basicUser.setProvince(auth2UserInfo.getProvince());
                basicUser.setCountry(auth2UserInfo.getCountry());
                basicUser.setAvatarUrl(auth2UserInfo.getHeadImgUrl());
                basicUserService.save(basicUser);
            } else {
                // For an existing user only nickname, avatar and website openId are refreshed;
                // other fields keep their stored values.
                basicUser.setNickname(auth2UserInfo.getNickname());
                basicUser.setAvatarUrl(auth2UserInfo.getHeadImgUrl());
                basicUser.setWebOpenId(accessToken.getOpenId());
                basicUserService.updateById(basicUser);
            }
            // The token is a random UUID; the client must send it back to be tied to the session
            // created below.
            String token = UUID.randomUUID().toString();
            //会话4个小时
            String timeExpire = DateUtil.localDateTimeToString(LocalDateTime.now().plusSeconds(4 * 60 * 60));
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("timeExpire", timeExpire);
            // The session lifetime here and the returned expiry both use 14400 seconds, so the
            // reported timeExpire matches when the session lapses.
            basicUserService.initSession(basicUser, token, 4 * 60 * 60);
            return R.ok(map);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return R.failure();
        }
    }

    /**
     * Request body for getSignature, holding only the page URL to sign.
     */
    public static class Signature {
        private String url;

        public String getUrl() {
            return this.url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            // Together with canEqual, this requires both objects to accept each other as
            // Signature, so a subclass that narrows canEqual is never equal to a plain Signature.
            if (!(o instanceof WxController.Signature)) return false;
            WxController.Signature other = (WxController.Signature) o;
            if (!other.canEqual((Object) this)) return false;
            Object thisUrl = this.getUrl();
            Object otherUrl = other.getUrl();
            // Two null URLs count as equal; a null and a non-null URL do not.
            if (thisUrl == null ? otherUrl != null : !thisUrl.equals(otherUrl)) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof WxController.Signature;
        }

        @Override
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object url = this.getUrl();
            // With a null URL the result is 1 * 59 + 43 = 102; otherwise it is 59 plus the URL's
            // hash.
            result = result * PRIME + (url == null ? 43 : url.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "WxController.Signature(url=" + this.getUrl() + ")";
        }
    }
}
