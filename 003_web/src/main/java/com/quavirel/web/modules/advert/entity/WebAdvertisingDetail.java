package com.quavirel.web.modules.advert.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 广告详情
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebAdvertisingDetail extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 广告类型id
     */
    private Integer typeId;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 标题
     */
    private String title;

    /**
     * 名称
     */
    private String name;
}
