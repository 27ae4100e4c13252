package com.quavirel.web.modules.home.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 官网菜单
 */
@Data
public class WebMenu implements Serializable {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 父菜单id，0 或空为顶级
     */
    private Integer parentId;

    /**
     * 类型：1 目录，2 按钮，3 图片
     */
    private Integer type;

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
