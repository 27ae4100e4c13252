/*
 * Implements the exhibitors lookup with a MyBatis-Plus lambda query, built fresh for each call and
 * run through the inherited list() on the exhibitors Dao.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.topic.dao.WebTopicPageExhibitorsDao;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;
import com.quavirel.web.topic.service.WebTopicPageExhibitorsService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 专题页 exhibitors Service 实现
 *
 */
@Service("webTopicPageExhibitorsService")
public class WebTopicPageExhibitorsServiceImpl extends ServiceImpl<WebTopicPageExhibitorsDao, WebTopicPageExhibitors> implements WebTopicPageExhibitorsService {

    @Override
    public List<WebTopicPageExhibitors> findByExhibitonId(Integer exhibitionId, int language) {
        LambdaQueryWrapper<WebTopicPageExhibitors> queryWrapper = new LambdaQueryWrapper<>();
        // Language must be the requested one or LANGUAGE_PUBLIC, the row must be online, and it
        // must belong to this exhibition. For example, language 3 admits rows in language 3 and
        // public rows. A null exhibitionId is compared as NULL and matches nothing.
        queryWrapper
                .in(WebTopicPageExhibitors::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebTopicPageExhibitors::getIsOnline, true)
                .eq(WebTopicPageExhibitors::getExhibitionId, exhibitionId);
        // Rows are sorted by ascending orderBy. Equal values come back in no fixed order.
        queryWrapper.orderByAsc(WebTopicPageExhibitors::getOrderBy);
        // If nothing matches, the result is an empty list.
        return list(queryWrapper);
    }
}
