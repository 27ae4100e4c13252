/*
 * Binds the wx.mp properties into a list of official-account credentials, which WxMpConfiguration
 * registers in one WxMpService keyed by appId.
 */
package com.quavirel.web.wx.config;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 微信公众号配置（wx.mp.configs，可配多个公众号，第一个为默认）
 */
@Data
@ConfigurationProperties(prefix = "wx.mp")
public class WxMpProperties {

    /**
     * 多个公众号配置信息
     */
    private List<MpConfig> configs;

    /**
     * The property key is appId here, while the mini-program entries use appid.
     */
    @Data
    public static class MpConfig {

        /** 公众号 appid */
        private String appId;

        /** 公众号 secret */
        private String secret;
    }
}
