package com.quavirel.web.modules.home.entity;

import java.io.Serializable;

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
}
