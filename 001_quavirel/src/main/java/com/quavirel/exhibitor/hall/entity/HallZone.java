/*
 * Entity for an exhibition-hall zone with name, introduction, sort order and a listing status; its
 * image URLs live in separate zone-image rows keyed by the zone id.
 */
package com.quavirel.exhibitor.hall.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 展览馆-展区
 */
@Data
public class HallZone implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 展区名称 */
    private String name;

    /** 展区介绍 */
    private String introduction;

    /** 排序 */
    private Integer sort;

    /** 上下架状态：1 上架，0 下架 */
    private Integer status;

    /**
     * Filled by MyBatis-Plus on insert, so callers leave it null when creating a zone.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update, so it tracks the last write.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
