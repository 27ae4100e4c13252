/*
 * Builds one MyBatis-Plus lambda query over exhibit rows, and the inherited ServiceImpl runs it
 * through WebLandingPageExhibitsDao. The conditions are combined with AND, only the year condition
 * is optional, and the result is sorted ascending by orderBy.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageExhibitsDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibits;
import com.quavirel.web.modules.landing.service.WebLandingPageExhibitsService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 展品 服务实现类
 * </p>
 */
@Service("webLandingPageExhibitsService")
public class WebLandingPageExhibitsServiceImpl extends ServiceImpl<WebLandingPageExhibitsDao, WebLandingPageExhibits> implements WebLandingPageExhibitsService {

    @Override
    public List<WebLandingPageExhibits> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // The language IN list pairs the requested language with LANGUAGE_PUBLIC so that shared
        // exhibits are included. isNotBlank(year) decides whether the year clause is emitted. For
        // example, "2023" filters to 2023, while a blank or null year returns every year.
        LambdaQueryWrapper<WebLandingPageExhibits> queryWrapper = new LambdaQueryWrapper<WebLandingPageExhibits>()
                .in(WebLandingPageExhibits::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageExhibits::getIsOnline, true)
                .eq(StringUtils.isNotBlank(year), WebLandingPageExhibits::getYear, year)
                .eq(WebLandingPageExhibits::getLandingId, landingId);
        // Sorts ascending by orderBy; rows sharing a value are returned in an order SQL leaves
        // unspecified.
        queryWrapper.orderByAsc(WebLandingPageExhibits::getOrderBy);
        // Runs the query via the mapper and yields an empty list when nothing matches.
        return list(queryWrapper);
    }
}
