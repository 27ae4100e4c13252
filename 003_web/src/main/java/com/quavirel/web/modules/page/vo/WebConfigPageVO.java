package com.quavirel.web.modules.page.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 页面静态内容配置 VO
 */
@Data
public class WebConfigPageVO extends BaseVO {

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
