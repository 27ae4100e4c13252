/*
 * Maps one banner row: a type, an image URL, a link URL and a sort value. Creation time is filled
 * on insert and update time on both insert and update.
 */
package com.quavirel.exhibitor.advert.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 广告Banner(AdvertBanner)表实体类
 */
@Data
public class AdvertBanner implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 轮播图类型 */
    private Integer type;

    /** 图片url */
    private String imgUrl;

    /** 跳转链接 */
    private String linkUrl;

    /** 排序 */
    private Integer sort;

    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
