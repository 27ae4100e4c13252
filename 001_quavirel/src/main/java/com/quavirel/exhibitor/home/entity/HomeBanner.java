/*
 * Entity for one home-page carousel slide: image URL, jump link, sort order and an
 * enabled/disabled status.
 */
package com.quavirel.exhibitor.home.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 首页-轮播图
 */
@Data
public class HomeBanner implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 图片url */
    private String imgUrl;

    /** 跳转链接 */
    private String linkUrl;

    /** 排序 */
    private Integer sort;

    /** 状态：1 启用，0 停用 */
    private Integer status;

    /**
     * Filled by MyBatis-Plus on insert only.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on insert and on each update, so it records the latest change.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
