package com.quavirel.web.modules.page.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.page.entity.WebConfigPage;

/**
 * @description 页面设置service
 */
public interface WebConfigPageService extends IService<WebConfigPage> {


    /**
     * @description 根据路由获取页面设置
     * @param routeUrl 路由
     * @return 页面设置
     */
    WebConfigPage findByRouteUrl(String routeUrl);
}
