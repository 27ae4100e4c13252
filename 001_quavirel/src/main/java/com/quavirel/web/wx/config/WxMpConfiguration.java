/*
 * Builds the WeChat beans from the two bound property classes. It makes one WxMpService that holds
 * a config per official account, a message router that hands every incoming message to
 * NullHandler, and a map from appid to WxMaService for mini programs. Each builder reads an
 * optional host property that defaults to empty. Entries keep the order of the property list
 * because LinkedHashMap keeps insertion order.
 */
package com.quavirel.web.wx.config;

import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.api.impl.WxMaServiceImpl;
import cn.binarywang.wx.miniapp.config.impl.WxMaDefaultConfigImpl;

import com.quavirel.web.wx.handler.NullHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.config.WxMpConfigStorage;
import me.chanjar.weixin.mp.config.WxMpHostConfig;
import me.chanjar.weixin.mp.config.impl.WxMpDefaultConfigImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信公众号服务：每个 wx.mp.configs 一份配置，按 appid 切换（switchoverTo），第一个为默认。
 * wx.mp.host 不为空时，所有接口都发到这个地址（替代微信的 api/open/mp 域名）。
 * 公众号消息路由：不回复（NullHandler）。
 * 小程序服务：每个 wx.ma.configs 一个，按 appid 取用（wxMaServiceMap）；wx.ma.host 同上。
 */
@Configuration
@EnableConfigurationProperties({WxMpProperties.class, WxMaProperties.class})
public class WxMpConfiguration {

    // An unset wx.mp.configs leaves the list null, and the loop below then throws at startup, so
    // at least the key must be present.
    @Bean
    public WxMpService wxMpService(WxMpProperties wxMpProperties, @Value("${wx.mp.host:}") String host) {
        // A LinkedHashMap keeps the configured order, which decides which account is first in the
        // service.
        Map<String, WxMpConfigStorage> configStorages = new LinkedHashMap<>();
        for (WxMpProperties.MpConfig mpConfig : wxMpProperties.getConfigs()) {
            WxMpDefaultConfigImpl configStorage = new WxMpDefaultConfigImpl();
            configStorage.setAppId(mpConfig.getAppId());
            configStorage.setSecret(mpConfig.getSecret());
            // A blank or absent host keeps the library's default hosts. Otherwise the same host
            // replaces all three host kinds for this account.
            if (StringUtils.isNotBlank(host)) {
                WxMpHostConfig hostConfig = new WxMpHostConfig();
                hostConfig.setApiHost(host);
                hostConfig.setOpenHost(host);
                hostConfig.setMpHost(host);
                configStorage.setHostConfig(hostConfig);
            }
            // A repeated appId replaces the earlier config but keeps the earlier position in the
            // map.
            configStorages.put(mpConfig.getAppId(), configStorage);
        }
        WxMpService wxMpService = new WxMpServiceImpl();
        // Calls go to one of these stored configs, chosen by appid through switchoverTo.
        wxMpService.setMultiConfigStorages(configStorages);
        return wxMpService;
    }

    // The router is tied to the same WxMpService bean, so its handler replies through the
    // configured accounts.
    @Bean
    public WxMpMessageRouter wxMpMessageRouter(WxMpService wxMpService, NullHandler nullHandler) {
        WxMpMessageRouter router = new WxMpMessageRouter(wxMpService);
        // The rule sets no message type or content condition, so it matches every message, and
        // async(false) runs the handler on the calling thread.
        router.rule().async(false).handler(nullHandler).end();
        return router;
    }

    // As for wx.mp, an unset wx.ma.configs leaves the list null and the loop fails at startup.
    @Bean
    public Map<String, WxMaService> wxMaServiceMap(WxMaProperties wxMaProperties, @Value("${wx.ma.host:}") String host) {
        Map<String, WxMaService> services = new LinkedHashMap<>();
        // Unlike the official-account services, each mini program gets a service object of its own
        // rather than one shared multi-config service.
        for (WxMaProperties.MaConfig maConfig : wxMaProperties.getConfigs()) {
            WxMaDefaultConfigImpl config = new WxMaDefaultConfigImpl();
            config.setAppid(maConfig.getAppid());
            config.setSecret(maConfig.getSecret());
            // Only the API host URL is overridden for mini programs, whereas the official-account
            // configs override three hosts.
            if (StringUtils.isNotBlank(host)) {
                config.setApiHostUrl(host);
            }
            WxMaService wxMaService = new WxMaServiceImpl();
            wxMaService.setWxMaConfig(config);
            // A repeated appid overwrites the earlier service in its original slot.
            services.put(maConfig.getAppid(), wxMaService);
        }
        return services;
    }
}
