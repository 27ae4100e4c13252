/*
 * Looks up one page configuration row whose route value equals the given route, using a
 * MyBatis-Plus lambda query; all other create, read, update and delete methods come from the
 * inherited ServiceImpl.
 */
package com.quavirel.web.modules.page.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.page.dao.WebConfigPageDao;
import com.quavirel.web.modules.page.entity.WebConfigPage;
import com.quavirel.web.modules.page.service.WebConfigPageService;

import org.springframework.stereotype.Service;

/**
 * @description 页面设置service实现类
 */
@Service("webConfigPageService")
public class WebConfigPageServiceImpl extends ServiceImpl<WebConfigPageDao, WebConfigPage> implements WebConfigPageService {

    /**
     * 根据路由获取页面设置
     * @param routeUrl 路由
     * @return 页面设置
     */
    @Override
    public WebConfigPage findByRouteUrl(String routeUrl){

        // getOne with only a wrapper asks the library to throw when more than one row matches, so
        // route values must be unique. No match returns null, which callers must handle.
        LambdaQueryWrapper<WebConfigPage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebConfigPage::getRouteUrl, routeUrl);
        return getOne(queryWrapper);
    }
}
