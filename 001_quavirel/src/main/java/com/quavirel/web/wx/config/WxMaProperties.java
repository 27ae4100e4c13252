/*
 * Binds the wx.ma properties into a list of mini-program credentials. WxMpConfiguration turns each
 * entry into a WxMaService stored under its appid.
 */
package com.quavirel.web.wx.config;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 微信小程序配置（wx.ma.configs，可配多个小程序，按 appid 取用）
 */
@Data
@ConfigurationProperties(prefix = "wx.ma")
public class WxMaProperties {

    /**
     * 多个小程序配置信息
     */
    private List<MaConfig> configs;

    /**
     * The property key is appid here, not appId as under wx.mp.
     */
    @Data
    public static class MaConfig {

        /** 小程序 appid */
        private String appid;

        /** 小程序 secret */
        private String secret;
    }
}
