/*
 * Builds one MyBatis-Plus lambda query over video rows, and the inherited ServiceImpl runs it
 * through WebLandingPageVideoDao. The conditions are joined by AND, the year condition is the only
 * optional one, and results are sorted ascending by orderBy.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageVideoDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageVideo;
import com.quavirel.web.modules.landing.service.WebLandingPageVideoService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 展会视频 服务实现类
 * </p>
 */
@Service("webLandingPageVideoService")
public class WebLandingPageVideoServiceImpl extends ServiceImpl<WebLandingPageVideoDao, WebLandingPageVideo> implements WebLandingPageVideoService {

    @Override
    public List<WebLandingPageVideo> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // Language may be the caller's value or LANGUAGE_PUBLIC, so public videos are shared by
        // every language. The year clause appears only when isNotBlank(year) is true. For example,
        // "2021" filters to that year, while null or blank returns all years.
        LambdaQueryWrapper<WebLandingPageVideo> queryWrapper = new LambdaQueryWrapper<WebLandingPageVideo>()
                .in(WebLandingPageVideo::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageVideo::getIsOnline, true)
                .eq(StringUtils.isNotBlank(year), WebLandingPageVideo::getYear, year)
                .eq(WebLandingPageVideo::getLandingId, landingId);
        // Ascending by orderBy; videos with equal values come back in no fixed order.
        queryWrapper.orderByAsc(WebLandingPageVideo::getOrderBy);
        // Executes the query through the mapper and returns an empty list when no video matches.
        return list(queryWrapper);
    }
}
