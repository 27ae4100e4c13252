/*
 * Builds one MyBatis-Plus lambda query over exhibitor rows, and the inherited ServiceImpl runs it
 * through WebLandingPageExhibitorsDao. Every condition is joined with AND, only the year condition
 * depends on the input, and rows come back ordered by orderBy.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageExhibitorsDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibitors;
import com.quavirel.web.modules.landing.service.WebLandingPageExhibitorsService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 展商名录 服务实现类
 * </p>
 */
@Service("webLandingPageExhibitorsService")
public class WebLandingPageExhibitorsServiceImpl extends ServiceImpl<WebLandingPageExhibitorsDao, WebLandingPageExhibitors> implements WebLandingPageExhibitorsService {

    @Override
    public List<WebLandingPageExhibitors> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // Rows tagged with the caller's language or with LANGUAGE_PUBLIC both qualify, so shared
        // entries show in every language. The year equality is appended only for a non-blank year.
        // A value such as "2024" narrows the list, while null, "" or whitespace keeps every year.
        LambdaQueryWrapper<WebLandingPageExhibitors> queryWrapper = new LambdaQueryWrapper<WebLandingPageExhibitors>()
                .in(WebLandingPageExhibitors::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageExhibitors::getIsOnline, true)
                .eq(StringUtils.isNotBlank(year), WebLandingPageExhibitors::getYear, year)
                .eq(WebLandingPageExhibitors::getLandingId, landingId);
        // Ascending by orderBy; equal values have no defined relative order in SQL.
        queryWrapper.orderByAsc(WebLandingPageExhibitors::getOrderBy);
        // The mapper executes the query; no matching rows yields an empty list.
        return list(queryWrapper);
    }
}
