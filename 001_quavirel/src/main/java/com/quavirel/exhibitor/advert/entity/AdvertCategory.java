/*
 * Maps an advert category, holding its name and sort value. AdvertServiceImpl reads these names to
 * label adverts in listings and detail.
 */
package com.quavirel.exhibitor.advert.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 广告类型(AdvertCategory)表实体类
 */
@Data
public class AdvertCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 类型名称 */
    private String name;

    /** 排序 */
    private Integer sort;

    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
