/*
 * Loads home-page banners for one language through a MyBatis-Plus lambda query on the inherited
 * mapper.
 */
package com.quavirel.web.home.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.home.dao.WebHomePageBannerDao;
import com.quavirel.web.home.entity.WebHomePageBanner;
import com.quavirel.web.home.service.WebHomePageBannerService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Description:主页banner图
 */

@Service("webHomePageBannerService")
public class WebHomePageBannerServiceImpl extends ServiceImpl<WebHomePageBannerDao, WebHomePageBanner> implements WebHomePageBannerService {

    @Override
    public List<WebHomePageBanner> findByLanguage(int language) {

        // A row matches when it is online and its language is the requested code or
        // LANGUAGE_PUBLIC. For example, a CN request returns online CN banners together with
        // online public ones, all sorted ascending by orderBy.
        LambdaQueryWrapper<WebHomePageBanner> queryWrapper = new LambdaQueryWrapper<WebHomePageBanner>()
                .in(WebHomePageBanner::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebHomePageBanner::getIsOnline, true);
        queryWrapper.orderByAsc(WebHomePageBanner::getOrderBy);

        return list(queryWrapper);
    }
}
