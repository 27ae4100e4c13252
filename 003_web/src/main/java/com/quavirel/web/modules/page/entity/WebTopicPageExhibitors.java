package com.quavirel.web.modules.page.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 专题页代表展商
 */
@Data
public class WebTopicPageExhibitors implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 展会id
     */
    private Integer exhibitionId;

    /**
     * 语言：1 中文，2 英文，0 公用
     */
    private Integer language;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 排序
     */
    private Integer orderBy;

    /**
     * 展商名称
     */
    private String exhibitorName;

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
