package com.quavirel.web.modules.media.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 内容管理（媒体资源）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebAdminMediaResource extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 标题
     */
    private String title;

    /**
     * 媒体类型
     */
    private Integer mediaType;

    /**
     * 跳转地址
     */
    private String mediaUrl;

    /**
     * 点击数
     */
    private Integer openCount;

    /**
     * 跳转（跟踪）地址
     */
    private String trackUrl;
}
