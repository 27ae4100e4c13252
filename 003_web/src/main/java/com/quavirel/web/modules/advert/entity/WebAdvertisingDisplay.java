package com.quavirel.web.modules.advert.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 广告展示
 */
@Data
public class WebAdvertisingDisplay implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 展示位置
     */
    private String showPosition;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 名称
     */
    private String name;

    /**
     * 网站
     */
    private String website;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
