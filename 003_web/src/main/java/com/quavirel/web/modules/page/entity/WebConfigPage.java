package com.quavirel.web.modules.page.entity;

import com.quavirel.web.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 页面静态内容配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebConfigPage extends BaseEntity {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 路由地址
     */
    private String routeUrl;

    /**
     * 页面名称
     */
    private String name;
}
