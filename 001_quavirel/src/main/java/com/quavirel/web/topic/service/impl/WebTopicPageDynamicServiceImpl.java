/*
 * Provides the paged query for topic-page dynamic records on top of MyBatis-Plus ServiceImpl. It
 * builds its filter inline rather than in a helper method, and unlike the banner, exhibitor and
 * highlight services it has no unpaged list query.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.topic.dao.WebTopicPageDynamicDao;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;
import com.quavirel.web.topic.service.WebTopicPageDynamicService;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 专题页-动态管理 Service 实现类
 *
 */
@Service("webTopicPageDynamicService")
public class WebTopicPageDynamicServiceImpl extends ServiceImpl<WebTopicPageDynamicDao, WebTopicPageDynamic> implements WebTopicPageDynamicService {

    @Override
    public Page<WebTopicPageDynamic> findPage(WebTopicPageDynamic webTopicPageDynamic) {
        // Matches a fragment of the title when the title is not blank, and matches language,
        // exhibition and online flag exactly, each only when it is set. If every field is empty,
        // the whole table is paged.
        LambdaQueryWrapper<WebTopicPageDynamic> queryWrapper = new LambdaQueryWrapper<WebTopicPageDynamic>()
                .like(StringUtils.isNotBlank(webTopicPageDynamic.getTitle()), WebTopicPageDynamic::getTitle, webTopicPageDynamic.getTitle())
                .eq(ObjectUtils.isNotEmpty(webTopicPageDynamic.getLanguage()), WebTopicPageDynamic::getLanguage, webTopicPageDynamic.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webTopicPageDynamic.getExhibitionId()), WebTopicPageDynamic::getExhibitionId, webTopicPageDynamic.getExhibitionId())
                .eq(ObjectUtils.isNotEmpty(webTopicPageDynamic.getIsOnline()), WebTopicPageDynamic::getIsOnline, webTopicPageDynamic.getIsOnline());
        // Sorts newest first, so page 1 holds the most recently created records.
        queryWrapper.orderByDesc(WebTopicPageDynamic::getCreateTime);
        // Reads pageNum and pageSize from the same entity that carries the filter fields.
        return (Page<WebTopicPageDynamic>) page(new Page<>(webTopicPageDynamic.getPageNum(), webTopicPageDynamic.getPageSize()), queryWrapper);
    }
}
