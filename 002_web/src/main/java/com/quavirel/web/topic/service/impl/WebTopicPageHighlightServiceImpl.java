/*
 * Implements two highlight lookups with MyBatis-Plus lambda queries on the highlight Dao. One is a
 * full list for an exhibition with no other filter. The other is a first page of six online rows
 * in the requested language or the public language. Both sort by orderBy ascending and run through
 * inherited ServiceImpl methods.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.topic.dao.WebTopicPageHighlightDao;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;
import com.quavirel.web.topic.service.WebTopicPageHighlightService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 专题页 highlight Service 实现
 *
 */
@Service("webTopicPageHighlightService")
public class WebTopicPageHighlightServiceImpl extends ServiceImpl<WebTopicPageHighlightDao, WebTopicPageHighlight> implements WebTopicPageHighlightService {

    @Override
    public List<WebTopicPageHighlight> findByExhibitonId(Integer exhibitionId) {
        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = new LambdaQueryWrapper<>();
        // Only the exhibition id is matched, so offline rows and rows in every language are
        // included.
        queryWrapper
                .eq(WebTopicPageHighlight::getExhibitionId, exhibitionId);
        // Sorted by ascending orderBy, the same order as the paged lookup.
        queryWrapper.orderByAsc(WebTopicPageHighlight::getOrderBy);
        return list(queryWrapper);
    }

    @Override
    public Page<WebTopicPageHighlight> findPageByExhibitonId(Integer exhibitionId, int language) {
        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = new LambdaQueryWrapper<>();
        // Uses the same filter as the other topic services: language IN (requested, public),
        // online only, and this exhibition.
        queryWrapper
                .in(WebTopicPageHighlight::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebTopicPageHighlight::getIsOnline, true)
                .eq(WebTopicPageHighlight::getExhibitionId, exhibitionId);
        // The page is cut after this sort, so the six rows are the ones with the lowest orderBy
        // values.
        queryWrapper.orderByAsc(WebTopicPageHighlight::getOrderBy);
        // MyBatis-Plus computes an offset of 0 for any current value of 1 or less, so Page(0, 6)
        // asks for the first six matching rows. page() returns the same Page it was given, now
        // filled, which is why the cast holds.
        return (Page<WebTopicPageHighlight>) page(new Page<>(0, 6), queryWrapper);
    }
}
