/*
 * Record of one mass push: the message type, business id and title sent, with the insert time
 * filled automatically.
 */
package com.quavirel.exhibitor.message.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 群发信息记录
 */
@Data
public class MessageLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Integer id;

    /** 消息类型，见 MessageTypeEnum */
    private Integer messageType;

    /** 业务id */
    private Integer businessId;

    /** 推送的标题 */
    private String title;

    /**
     * Filled on insert; there is no update time because a log row is written once.
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
