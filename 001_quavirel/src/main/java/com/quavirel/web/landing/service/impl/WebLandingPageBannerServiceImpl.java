/*
 * Adds two read queries to the banner service, which otherwise inherits MyBatis-Plus CRUD. Both
 * use the passed banner as a filter and sort results newest createTime first; findList returns
 * every match and findPage returns one page of them.
 */
package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageBannerDao;
import com.quavirel.web.landing.entity.WebLandingPageBanner;
import com.quavirel.web.landing.service.WebLandingPageBannerService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 着陆页banner设定表 服务实现类
 */
@Service("webLandingPageBannerService")
public class WebLandingPageBannerServiceImpl extends ServiceImpl<WebLandingPageBannerDao, WebLandingPageBanner> implements WebLandingPageBannerService {

    /**
     * 查询列表
     */
    @Override
    public List<WebLandingPageBanner> findList(WebLandingPageBanner webLandingPageBanner) {

        // Passing the entity to the wrapper constructor turns its non-null fields into equality
        // conditions under default field strategies, so an empty banner matches all rows.
        LambdaQueryWrapper<WebLandingPageBanner> queryWrapper = new LambdaQueryWrapper<>(webLandingPageBanner);
        queryWrapper.orderByDesc(WebLandingPageBanner::getCreateTime);

        return this.list(queryWrapper);
    }

    /**
     * 分页查询
     */
    @Override
    public Page<WebLandingPageBanner> findPage(WebLandingPageBanner webLandingPageBanner) {

        LambdaQueryWrapper<WebLandingPageBanner> queryWrapper = new LambdaQueryWrapper<>(webLandingPageBanner);
        queryWrapper.orderByDesc(WebLandingPageBanner::getCreateTime);

        // The same object carries the paging request: page 2 with size 10 returns rows 11 to 20 of
        // the sorted result.
        return this.page(new Page<>(webLandingPageBanner.getPageNum(), webLandingPageBanner.getPageSize()), queryWrapper);
    }
}
