/*
 * Implements highlight queries on top of MyBatis-Plus ServiceImpl, and these are what the
 * highlight controller's list and page endpoints call. findPage and findList share the filter from
 * buildQueryWrapper. They differ only in whether pageNum and pageSize from the entity are applied.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.topic.dao.WebTopicPageHighlightDao;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;
import com.quavirel.web.topic.service.WebTopicPageHighlightService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 专题页-亮点 Service 实现类
 *
 */
@Service("webTopicPageHighlightService")
public class WebTopicPageHighlightServiceImpl extends ServiceImpl<WebTopicPageHighlightDao, WebTopicPageHighlight> implements WebTopicPageHighlightService {

    /**
     * Runs the shared filter, then returns the requested slice, so pageNum 3 with pageSize 5 gives
     * matching rows 11 to 15.
     */
    @Override
    public Page<WebTopicPageHighlight> findPage(WebTopicPageHighlight webTopicPageHighlight) {
        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = buildQueryWrapper(webTopicPageHighlight);
        return (Page<WebTopicPageHighlight>) page(new Page<>(webTopicPageHighlight.getPageNum(), webTopicPageHighlight.getPageSize()), queryWrapper);
    }

    /**
     * Ignores pageNum and pageSize and returns all matching rows in creation order, newest first.
     */
    @Override
    public List<WebTopicPageHighlight> findList(WebTopicPageHighlight webTopicPageHighlight) {
        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = buildQueryWrapper(webTopicPageHighlight);
        return list(queryWrapper);
    }
    /**
     * Matches the title by substring only when it is not blank, and matches language, exhibitionId
     * and isOnline exactly only when they are not empty, joining the added conditions with AND.
     * For example, title "art" with exhibitionId 4 selects rows whose title contains "art" and
     * whose exhibitionId is 4, and an entity with every field empty matches all rows.
     */
    private LambdaQueryWrapper<WebTopicPageHighlight> buildQueryWrapper(WebTopicPageHighlight webTopicPageHighlight){
        LambdaQueryWrapper<WebTopicPageHighlight> queryWrapper = new LambdaQueryWrapper<WebTopicPageHighlight>()
                .like(StringUtils.isNotBlank(webTopicPageHighlight.getTitle()), WebTopicPageHighlight::getTitle, webTopicPageHighlight.getTitle())
                .eq(ObjectUtils.isNotEmpty(webTopicPageHighlight.getLanguage()), WebTopicPageHighlight::getLanguage, webTopicPageHighlight.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webTopicPageHighlight.getExhibitionId()), WebTopicPageHighlight::getExhibitionId, webTopicPageHighlight.getExhibitionId())
                .eq(ObjectUtils.isNotEmpty(webTopicPageHighlight.getIsOnline()), WebTopicPageHighlight::getIsOnline, webTopicPageHighlight.getIsOnline());
        // Sorts newest first by creation time, so the rows on each page follow a stable order.
        queryWrapper.orderByDesc(WebTopicPageHighlight::getCreateTime);
        return queryWrapper;
    }
}
