/*
 * Implements the dynamic lookup with a MyBatis-Plus lambda query, built fresh for each call and
 * run through the inherited list() on the dynamic Dao.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.topic.dao.WebTopicPageDynamicDao;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;
import com.quavirel.web.topic.service.WebTopicPageDynamicService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 专题页 dynamic Service 实现
 *
 */
@Service("webTopicPageDynamicService")
public class WebTopicPageDynamicServiceImpl extends ServiceImpl<WebTopicPageDynamicDao, WebTopicPageDynamic> implements WebTopicPageDynamicService {

    @Override
    public List<WebTopicPageDynamic> findByExhibitonId(Integer exhibitionId, int language) {
        LambdaQueryWrapper<WebTopicPageDynamic> queryWrapper = new LambdaQueryWrapper<>();
        // The conditions are ANDed: language IN (requested, LANGUAGE_PUBLIC), online only, and
        // this exhibition. A request for language 1 gets rows in language 1 and public rows. If
        // the requested language equals the public one, the IN list holds a duplicate, which
        // changes nothing.
        queryWrapper
                .in(WebTopicPageDynamic::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebTopicPageDynamic::getIsOnline, true)
                .eq(WebTopicPageDynamic::getExhibitionId, exhibitionId);
        // Rows are sorted by ascending orderBy. Ties have no guaranteed order.
        queryWrapper.orderByAsc(WebTopicPageDynamic::getOrderBy);
        // If nothing matches, the result is an empty list.
        return list(queryWrapper);
    }
}
