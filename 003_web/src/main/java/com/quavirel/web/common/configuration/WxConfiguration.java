/*
 * Binds the wx.* properties through the Lombok setters and builds WeChat service beans from them.
 * Each official account in mp gets its own WxMpService in a map keyed by appid. Single
 * mini-program, enterprise WeChat and pay services are built from ma, cp and pay. The message
 * router is built on the map entry for MpAppIdEnums.MP_APPID, and its rules call the handlers
 * synchronously.
 */
package com.quavirel.web.common.configuration;

import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.api.impl.WxMaServiceImpl;
import cn.binarywang.wx.miniapp.config.impl.WxMaDefaultConfigImpl;

import com.github.binarywang.wxpay.config.WxPayConfig;
import com.github.binarywang.wxpay.service.WxPayService;
import com.github.binarywang.wxpay.service.impl.WxPayServiceImpl;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;
import com.quavirel.web.modules.wx.handler.KeywordHandler;
import com.quavirel.web.modules.wx.handler.SubscribeHandler;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Setter;
import me.chanjar.weixin.common.api.WxConsts;
import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.api.impl.WxCpServiceImpl;
import me.chanjar.weixin.cp.config.impl.WxCpDefaultConfigImpl;
import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.config.impl.WxMpDefaultConfigImpl;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信配置（wx.*）：公众号与网站应用（按 appid 取用的 wxMpServiceMap）、小程序、企业微信、微信支付，
 * 以及公众号消息路由：关注事件 -> SubscribeHandler，文本消息 -> 关键词回复
 */
@Setter
@Configuration
@ConfigurationProperties(prefix = "wx")
public class WxConfiguration {

    /**
     * One entry per official account or website app, each carrying its own appid.
     */
    private List<WxMpDefaultConfigImpl> mp;

    private WxMaDefaultConfigImpl ma;

    private WxCpDefaultConfigImpl cp;

    private WxPayConfig pay;

    @Bean
    public Map<String, WxMpService> wxMpServiceMap() {
        // Collectors.toMap fails at startup if two entries share an appid.
        return mp.stream().collect(Collectors.toMap(WxMpDefaultConfigImpl::getAppId, config -> {
            WxMpService wxMpService = new WxMpServiceImpl();
            wxMpService.setWxMpConfigStorage(config);
            return wxMpService;
        }));
    }

    @Bean
    public WxMaService wxMaService() {
        WxMaService wxMaService = new WxMaServiceImpl();
        wxMaService.setWxMaConfig(ma);
        return wxMaService;
    }

    @Bean
    public WxCpService wxCpService() {
        WxCpService wxCpService = new WxCpServiceImpl();
        wxCpService.setWxCpConfigStorage(cp);
        return wxCpService;
    }

    @Bean
    public WxPayService wxPayService() {
        WxPayService wxPayService = new WxPayServiceImpl();
        wxPayService.setConfig(pay);
        return wxPayService;
    }

    @Bean
    public WxMpMessageRouter wxMpMessageRouter(SubscribeHandler subscribeHandler, KeywordHandler keywordHandler) {
        // Inside a proxied @Configuration this call returns the existing map bean, not a new one.
        // If no account has the MP_APPID appid, the router gets null.
        WxMpMessageRouter router = new WxMpMessageRouter(wxMpServiceMap().get(MpAppIdEnums.MP_APPID.getAppid()));
        // async(false) runs the handler on the calling thread, so the reply it returns can be sent
        // back as the answer to the message.
        router.rule().async(false).msgType(WxConsts.XmlMsgType.EVENT).event(WxConsts.EventType.SUBSCRIBE)
                .handler(subscribeHandler).end();
        // Matches any text message with no content condition; KeywordHandler decides what to
        // answer.
        router.rule().async(false).msgType(WxConsts.XmlMsgType.TEXT).handler(keywordHandler).end();
        return router;
    }
}
