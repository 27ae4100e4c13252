package com.quavirel.web.modules.media.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * SEO页面标题配置
 */
@Data
public class WebAdminSeoPageTitle implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 请求地址
     */
    private String requestUri;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否默认模板
     */
    private Boolean isDefault;
}
