/*
 * Maps an advert row: category, title, cover image, content, listing status and topping flag.
 * Creation and update times are filled by MyBatis-Plus on insert and update. The advert's images
 * are kept in separate AdvertImg rows keyed by its id.
 */
package com.quavirel.exhibitor.advert.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 广告(Advert)表实体类
 */
@Data
public class Advert implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 广告类型id */
    private Integer categoryId;

    /** 标题 */
    private String title;

    /** 封面图 */
    private String coverUrl;

    /** 详情 */
    private String content;

    /** 状态：1 上架，0 下架 */
    private Integer status;

    /** 置顶：1 置顶，0 不置顶 */
    private Integer topping;

    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
