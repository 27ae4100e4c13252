/*
 * Entity for a partner media outlet or association: type 1 is media and 2 is association, with
 * name, logo, link, sort order and status.
 */
package com.quavirel.exhibitor.other.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 媒体-协会（合作媒体与协会）
 */
@Data
public class MediaAssociation implements Serializable {

    /**
     * Serialization version marker.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 类型：1 媒体，2 协会 */
    private Integer type;

    /** 名称 */
    private String name;

    /** logo url */
    private String logoUrl;

    /** 跳转链接 */
    private String linkUrl;

    /** 排序 */
    private Integer sort;

    /** 状态：1 正常（见 WebAdminConstant.STATUS_NORMAL） */
    private Integer status;

    /**
     * Filled by MyBatis-Plus when inserted.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on insert and refreshed on every update.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
