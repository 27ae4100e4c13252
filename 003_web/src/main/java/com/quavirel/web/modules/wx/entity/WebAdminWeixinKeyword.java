/*
 * Maps a keyword row for WeChat auto-replies: an auto-increment id, the keyword text, an online
 * flag, and creation and update times that MyBatis-Plus fills on insert and on insert or update.
 */
package com.quavirel.web.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 微信关键词
 */
@Data
public class WebAdminWeixinKeyword {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment column.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 关键词
     */
    private String keyword;

    /**
     * 是否上线
     */
    private Boolean isOnline;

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
