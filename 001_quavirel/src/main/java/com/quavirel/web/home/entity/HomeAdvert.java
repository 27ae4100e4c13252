/*
 * Home page advert row whose create and update times are stamped by MyBatis-Plus automatic fill
 * rather than set by callers.
 */
package com.quavirel.web.home.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 首页广告
 * </p>
 */
@Data
public class HomeAdvert implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 标题 */
    private String title;

    /** 图片url */
    private String imgUrl;

    /** 跳转链接 */
    private String linkUrl;

    /** 状态：1 启用，0 停用 */
    private Integer status;

    /** 是否在助手中启用 */
    private Boolean isHelperEnable;

    /**
     * Filled on insert only, so it is not changed on later updates.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on insert and again on every update.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
