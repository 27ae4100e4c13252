/*
 * Subscription row linking a mini-program user's openId to the official-account openId that
 * receives template messages, plus an on/off push status.
 */
package com.quavirel.exhibitor.message.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 微信小程序消息通知订阅（小程序用户与其公众号openId）
 */
@Data
public class MessageSubscribe implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 小程序openId */
    private String openId;

    /** 公众号openId，模板消息发给它 */
    private String mpOpenId;

    /** 消息推送是否开启：1 开启，0 关闭 */
    private Integer status;

    /**
     * Filled automatically on insert.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on insert and refreshed on each update, such as a status toggle.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
