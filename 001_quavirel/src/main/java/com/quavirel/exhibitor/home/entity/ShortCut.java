/*
 * Entity for one shortcut entry on the exhibitor home page, mapped explicitly to the
 * exhibitor_short_cut table so it stays apart from the helper module's shortcut table.
 */
package com.quavirel.exhibitor.home.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 首页快捷栏目（展商首页的；助手的快捷栏目是 helper 的 ShortCut，另一张表）
 */
@Data
@TableName("exhibitor_short_cut")
public class ShortCut implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 名称 */
    private String name;

    /** 图标url */
    private String icon;

    /** 跳转路径 */
    private String path;

    /** 排序 */
    private Integer sort;

    /** 状态：1 启用，0 停用 */
    private Integer status;

    /**
     * Set automatically by MyBatis-Plus when the row is inserted.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Set on insert and refreshed on every update through MyBatis-Plus auto-fill.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
