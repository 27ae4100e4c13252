package com.quavirel.web.modules.home.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 首页广告
 */
@Data
public class HomeAdvert implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 状态：1 启用
     */
    private Integer status;

    /**
     * 是否在助手中启用
     */
    private Boolean isHelperEnable;

    /**
     * 标题
     */
    private String title;

    /**
     * 图片url
     */
    private String imgUrl;

    /**
     * 跳转链接
     */
    private String linkUrl;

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
