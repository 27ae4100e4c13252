/*
 * Builds one MyBatis-Plus lambda query over case rows, and the inherited ServiceImpl runs it
 * through WebLandingPageCaseDao. The conditions are ANDed together, the year condition is the only
 * optional one, and results come back sorted by orderBy.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageCaseDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageCase;
import com.quavirel.web.modules.landing.service.WebLandingPageCaseService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 炫彩案例 服务实现类
 * </p>
 */
@Service("webLandingPageCaseService")
public class WebLandingPageCaseServiceImpl extends ServiceImpl<WebLandingPageCaseDao, WebLandingPageCase> implements WebLandingPageCaseService {

    @Override
    public List<WebLandingPageCase> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // Matching language against both the requested value and LANGUAGE_PUBLIC keeps shared rows
        // visible. The year clause is added only when isNotBlank(year) holds. For example, "2022"
        // filters to that year, while null or "  " leaves all years in.
        LambdaQueryWrapper<WebLandingPageCase> queryWrapper = new LambdaQueryWrapper<WebLandingPageCase>()
                .in(WebLandingPageCase::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageCase::getIsOnline, true)
                .eq(StringUtils.isNotBlank(year), WebLandingPageCase::getYear, year)
                .eq(WebLandingPageCase::getLandingId, landingId);
        // Ascending display order; ties on orderBy come back in no guaranteed order.
        queryWrapper.orderByAsc(WebLandingPageCase::getOrderBy);
        // The inherited list call executes the query through the mapper and returns an empty list
        // when no row matches.
        return list(queryWrapper);
    }
}
