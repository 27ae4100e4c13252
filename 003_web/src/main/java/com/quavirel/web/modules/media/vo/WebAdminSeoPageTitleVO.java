package com.quavirel.web.modules.media.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * SEO页面标题配置 VO
 */
@Data
public class WebAdminSeoPageTitleVO extends BaseVO {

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

    /**
     * 标题
     */
    private String title;

    /**
     * 关键字
     */
    private String keywords;

    /**
     * 描述
     */
    private String description;
}
