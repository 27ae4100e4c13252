/*
 * Entity for a news tag with a name and sort order; news rows refer to it by tagId.
 */
package com.quavirel.exhibitor.news.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 动态标签
 * </p>
 */
@Data
public class NewsTag implements Serializable {

    /**
     * Version marker for Java serialization of this entity.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 标签名称 */
    private String name;

    /** 排序 */
    private Integer sort;

    /**
     * Filled by MyBatis-Plus on insert.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on insert and on each update.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
