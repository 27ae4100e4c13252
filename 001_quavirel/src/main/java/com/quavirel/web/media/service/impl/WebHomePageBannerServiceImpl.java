/*
 * Builds a filtered, newest-first paged query over home page banners through the inherited
 * MyBatis-Plus page method. Each set field of the passed entity adds one condition, and the
 * conditions are joined with AND, while unset fields add nothing.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebHomePageBannerDao;
import com.quavirel.web.media.entity.WebHomePageBanner;
import com.quavirel.web.media.service.WebHomePageBannerService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("webHomePageBannerService")
public class WebHomePageBannerServiceImpl extends ServiceImpl<WebHomePageBannerDao, WebHomePageBanner> implements WebHomePageBannerService {

    @Override
    public Page<WebHomePageBanner> findPage(WebHomePageBanner webHomePageBanner) {
        LambdaQueryWrapper<WebHomePageBanner> queryWrapper = new LambdaQueryWrapper<>();
        if(StringUtils.isNotBlank(webHomePageBanner.getName())){
            queryWrapper.like(WebHomePageBanner::getName, webHomePageBanner.getName());
        }
        // The search key is also matched against the name column, so when both name and search key
        // are given, a row's name must contain both; for example, name "sale" and key "spring"
        // match "spring sale".
        if(StringUtils.isNotBlank(webHomePageBanner.getSearchKey())){
            queryWrapper.like(WebHomePageBanner::getName, webHomePageBanner.getSearchKey());
        }
        // Language, online flag and type are exact matches, applied only when non-null.
        if(webHomePageBanner.getLanguage() !=null){
            queryWrapper.eq(WebHomePageBanner::getLanguage,webHomePageBanner.getLanguage());
        }
        if (webHomePageBanner.getIsOnline() != null){
            queryWrapper.eq(WebHomePageBanner::getIsOnline,webHomePageBanner.getIsOnline());
        }
        if (webHomePageBanner.getType() != null){
            queryWrapper.eq(WebHomePageBanner::getType,webHomePageBanner.getType());
        }
        queryWrapper.orderByDesc(WebHomePageBanner::getCreateTime);
        // Page number and size come from the same entity as the filters.
        return page(new Page<>(webHomePageBanner.getPageNum(), webHomePageBanner.getPageSize()), queryWrapper);
    }
}
