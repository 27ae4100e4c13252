/*
 * Service contract for page content configuration, adding a lookup by route URL to the generic
 * MyBatis-Plus CRUD operations.
 */
package com.quavirel.web.page.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.page.entity.WebConfigPage;

/**
 * 页面静态内容配置
 **/
public interface WebConfigPageService extends IService<WebConfigPage> {
    WebConfigPage findByRouteUrl(String routeUrl);

}
