/*
 * Implements the banner lookup with a MyBatis-Plus lambda query, built fresh for each call and run
 * through the inherited list() on the banner Dao.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.topic.dao.WebTopicPageBannerDao;
import com.quavirel.web.topic.entity.WebTopicPageBanner;
import com.quavirel.web.topic.service.WebTopicPageBannerService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 专题页 banner Service 实现
 *
 */
@Service("webTopicPageBannerService")
public class WebTopicPageBannerServiceImpl extends ServiceImpl<WebTopicPageBannerDao, WebTopicPageBanner> implements WebTopicPageBannerService {

    @Override
    public List<WebTopicPageBanner> findByExhibitonId(Integer exhibitionId, int language) {
        LambdaQueryWrapper<WebTopicPageBanner> queryWrapper = new LambdaQueryWrapper<>();
        // Three ANDed conditions: language IN (requested, LANGUAGE_PUBLIC), isOnline true, and a
        // matching exhibition id. With language 2, rows in language 2 and rows in the public
        // language both pass. A null exhibitionId is bound as NULL and matches no row.
        queryWrapper
                .in(WebTopicPageBanner::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebTopicPageBanner::getIsOnline, true)
                .eq(WebTopicPageBanner::getExhibitionId, exhibitionId);
        // Ascending orderBy sets the display order. Rows with equal orderBy come back in no
        // guaranteed order.
        queryWrapper.orderByAsc(WebTopicPageBanner::getOrderBy);
        // If no row matches, the result is an empty list, not null.
        return list(queryWrapper);
    }
}
