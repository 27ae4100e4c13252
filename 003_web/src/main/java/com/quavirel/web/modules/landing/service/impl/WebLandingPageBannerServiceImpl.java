/*
 * Builds one MyBatis-Plus lambda query over banner rows, and the inherited ServiceImpl runs it
 * through WebLandingPageBannerDao. The conditions are ANDed together, only the year condition is
 * optional, and results are sorted by the orderBy column.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageBannerDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageBanner;
import com.quavirel.web.modules.landing.service.WebLandingPageBannerService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 展会动态Banner轮播图 服务实现类
 * </p>
 */
@Service("webLandingPageBannerService")
public class WebLandingPageBannerServiceImpl extends ServiceImpl<WebLandingPageBannerDao, WebLandingPageBanner> implements WebLandingPageBannerService {

    @Override
    public List<WebLandingPageBanner> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // The IN list lets public rows appear in every language. With a single argument,
        // isNoneBlank is false for a null, empty or whitespace year. So year "2023" adds year =
        // '2023', while "" or " " drops that clause and returns every year.
        LambdaQueryWrapper<WebLandingPageBanner> queryWrapper = new LambdaQueryWrapper<WebLandingPageBanner>()
                .in(WebLandingPageBanner::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageBanner::getIsOnline, true)
                .eq(StringUtils.isNoneBlank(year), WebLandingPageBanner::getYear, year)
                .eq(WebLandingPageBanner::getLandingId, landingId);
        // Sorts ascending by orderBy; SQL gives rows with equal values no fixed relative order.
        queryWrapper.orderByAsc(WebLandingPageBanner::getOrderBy);
        // Runs the query through the mapper; when nothing matches, the result is an empty list.
        return list(queryWrapper);
    }
}
