/*
 * Implements the route URL lookup on top of MyBatis-Plus ServiceImpl by building an equality
 * condition on the routeUrl column and running it through the inherited getOne.
 */
package com.quavirel.web.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.page.dao.WebConfigPageDao;
import com.quavirel.web.page.entity.WebConfigPage;
import com.quavirel.web.page.service.WebConfigPageService;

import org.springframework.stereotype.Service;

/**
 * 页面静态内容配置
 **/
@Service("webConfigPageService")
public class WebConfigPageServiceImpl extends ServiceImpl<WebConfigPageDao, WebConfigPage> implements WebConfigPageService {

    @Override
    public WebConfigPage findByRouteUrl(String routeUrl) {
        LambdaQueryWrapper<WebConfigPage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebConfigPage :: getRouteUrl, routeUrl);
        // getOne with a single wrapper returns null when nothing matches and throws when more than
        // one row has the same route URL.
        return this.getOne(queryWrapper);
    }
}
