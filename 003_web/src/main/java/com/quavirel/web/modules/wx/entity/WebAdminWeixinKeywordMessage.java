/*
 * Maps one reply message of a keyword, linked by keywordId, so a keyword can own several messages.
 * Next to the type it holds content for text and title, description, image and url for the other
 * kinds. It also has its own online flag and the same MyBatis-Plus filled timestamps as the
 * keyword entity.
 */
package com.quavirel.web.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 微信关键词回复消息
 */
@Data
public class WebAdminWeixinKeywordMessage {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment column.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 关键词id
     */
    private Integer keywordId;

    /**
     * 消息类型：1 文本，2 图文，3 图片
     */
    private Integer type;

    /**
     * 文本内容
     */
    private String content;

    /**
     * 图文标题
     */
    private String title;

    /**
     * 图文描述
     */
    private String description;

    /**
     * 图片地址
     */
    private String image;

    /**
     * 图文链接
     */
    private String url;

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
