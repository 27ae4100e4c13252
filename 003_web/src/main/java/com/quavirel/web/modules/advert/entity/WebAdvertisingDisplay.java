package com.quavirel.web.modules.advert.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 广告展示
 */
@Data
public class WebAdvertisingDisplay implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 展示位置
     */
    private String showPosition;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;
}
