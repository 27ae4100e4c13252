package com.quavirel.web.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 微信关键词
 */
@Data
public class WebAdminWeixinKeyword {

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
}
