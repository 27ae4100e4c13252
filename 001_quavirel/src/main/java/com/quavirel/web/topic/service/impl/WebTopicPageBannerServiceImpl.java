/*
 * Implements banner queries on top of MyBatis-Plus ServiceImpl. findPage and findList share one
 * filter built by buildQueryWrapper, so both apply the same conditions and the same newest-first
 * order. They differ only in whether pageNum and pageSize are applied.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.topic.dao.WebTopicPageBannerDao;
import com.quavirel.web.topic.entity.WebTopicPageBanner;
import com.quavirel.web.topic.service.WebTopicPageBannerService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 专题页轮播图表 Service 实现类
 *
 */
@Service("webTopicPageBannerService")
public class WebTopicPageBannerServiceImpl extends ServiceImpl<WebTopicPageBannerDao, WebTopicPageBanner> implements WebTopicPageBannerService {

    /**
     * The page numbers come from the same entity that carries the filter fields.
     */
    @Override
    public Page<WebTopicPageBanner> findPage(WebTopicPageBanner webTopicPageBanner) {
        LambdaQueryWrapper queryWrapper = buildQueryWrapper(webTopicPageBanner);
        // new Page<>(pageNum, pageSize) asks for one slice of the filtered, ordered result, so
        // pageNum 2 with pageSize 10 gives rows 11 to 20.
        return (Page<WebTopicPageBanner>) page(new Page<>(webTopicPageBanner.getPageNum(), webTopicPageBanner.getPageSize()), queryWrapper);
    }

    /**
     * Ignores any pageNum and pageSize on the entity and returns every matching row in one list.
     */
    @Override
    public List<WebTopicPageBanner> findList(WebTopicPageBanner webTopicPageBanner) {
        LambdaQueryWrapper queryWrapper = buildQueryWrapper(webTopicPageBanner);
        return list(queryWrapper);
    }

    /**
     * Adds each condition only when its field has a value and joins the added conditions with AND.
     * A blank name (null, empty or only spaces) adds no name filter. For example, name "expo" with
     * language set gives name LIKE '%expo%' AND language equal to that value, and if every field
     * is empty all rows match.
     */
    private LambdaQueryWrapper buildQueryWrapper(WebTopicPageBanner webTopicPageBanner){
        LambdaQueryWrapper<WebTopicPageBanner> queryWrapper = new LambdaQueryWrapper<WebTopicPageBanner>()
                .like(StringUtils.isNotBlank(webTopicPageBanner.getName()), WebTopicPageBanner::getName, webTopicPageBanner.getName())
                .eq(ObjectUtils.isNotEmpty(webTopicPageBanner.getLanguage()), WebTopicPageBanner::getLanguage, webTopicPageBanner.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webTopicPageBanner.getExhibitionId()), WebTopicPageBanner::getExhibitionId, webTopicPageBanner.getExhibitionId())
                .eq(ObjectUtils.isNotEmpty(webTopicPageBanner.getIsOnline()), WebTopicPageBanner::getIsOnline, webTopicPageBanner.getIsOnline());
        // Sorts by creation time, newest first, which also fixes the row order that paging slices.
        queryWrapper.orderByDesc(WebTopicPageBanner::getCreateTime);
        return queryWrapper;
    }

}
