package com.quavirel.web.modules.media.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 媒体资源打开记录
 */
@Data
public class MediaResourceOpenLog implements Serializable {

    /**
     * 主键
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 媒体资源id
     */
    private Integer mediaResourceId;

    /**
     * 微信openId
     */
    private String openId;

    /**
     * 微信unionId
     */
    private String unionId;

    /**
     * 打开时间
     */
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
}
