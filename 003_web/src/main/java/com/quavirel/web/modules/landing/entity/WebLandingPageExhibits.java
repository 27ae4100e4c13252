package com.quavirel.web.modules.landing.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 着陆页代表展品
 */
@Data
public class WebLandingPageExhibits implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 着陆页id
     */
    private Integer landingId;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;
}
