/*
 * Queries news items in two ways: a paged, filtered search for listings, and an unpaged lookup of
 * items not yet online whose issue time falls in a given window. Both build a MyBatis-Plus lambda
 * query and pass it to the inherited page() or list(). The search reads both its filters and its
 * paging from the entity it is given.
 */
package com.quavirel.web.media.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.media.dao.WebNewsDao;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

/**
 * 资讯Service接口实现
 *
 */
@Service("webNewsService")
public class WebNewsServiceImpl extends ServiceImpl<WebNewsDao, WebNews> implements WebNewsService {

    @Override
    public Page<WebNews> findPage(WebNews webNews) {
        // Each condition carries its own guard: ObjectUtils.isNotEmpty treats null and empty
        // strings as unset, so those filters are dropped instead of matching blank values. Flags,
        // type and language match exactly, while keyword, exhibition type, source and title match
        // as substrings. The issue-time range is applied only when both start and end are
        // non-null, and because SQL BETWEEN includes both ends, a single bound on its own adds no
        // filter.
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .eq(ObjectUtils.isNotEmpty(webNews.getTypeId()), WebNews::getTypeId, webNews.getTypeId())
                .eq(ObjectUtils.isNotEmpty(webNews.getTypeId()), WebNews::getTypeId, webNews.getTypeId())
                .eq(ObjectUtils.isNotEmpty(webNews.getType()), WebNews::getType, webNews.getType())
                .eq(ObjectUtils.isNotEmpty(webNews.getIsHomepageBanner()), WebNews::getIsHomepageBanner, webNews.getIsHomepageBanner())
                .eq(ObjectUtils.isNotEmpty(webNews.getIsHomepageDisplay()), WebNews::getIsHomepageDisplay, webNews.getIsHomepageDisplay())
                .eq(ObjectUtils.isNotEmpty(webNews.getIsTop()), WebNews::getIsTop, webNews.getIsTop())
                .eq(ObjectUtils.isNotEmpty(webNews.getIsOnline()), WebNews::getIsOnline, webNews.getIsOnline())
                .like(ObjectUtils.isNotEmpty(webNews.getKeyword()), WebNews::getKeyword, webNews.getKeyword())
                .like(ObjectUtils.isNotEmpty(webNews.getExhibitionType()), WebNews::getExhibitionType, webNews.getExhibitionType())
                .like(ObjectUtils.isNotEmpty(webNews.getComeFrom()), WebNews::getComeFrom, webNews.getComeFrom())
                .like(ObjectUtils.isNotEmpty(webNews.getTitle()), WebNews::getTitle, webNews.getTitle())
                .eq(ObjectUtils.isNotEmpty(webNews.getLanguage()), WebNews::getLanguage, webNews.getLanguage())
                .between(ObjectUtils.allNotNull(webNews.getStartIssueTime(), webNews.getEndIssueTime()),
                        WebNews::getIssueTime, webNews.getStartIssueTime(), webNews.getEndIssueTime());
        // Sorts newest created first, regardless of issue time.
        queryWrapper.orderByDesc(WebNews::getCreateTime);
        return page(new Page<>(webNews.getPageNum(), webNews.getPageSize()), queryWrapper);
    }

    /**
     * Returns items whose online flag is false and whose issue time lies between startTime and
     * endTime, both ends included, with no paging or ordering. Rows whose online flag is null fail
     * the equality test and are not returned.
     */
    @Override
    public List<WebNews> findBeOnlineList(LocalDateTime startTime, LocalDateTime endTime) {
        LambdaQueryWrapper<WebNews> queryWrapper = new LambdaQueryWrapper<WebNews>()
                .eq(WebNews::getIsOnline, Boolean.FALSE)
                .between(WebNews::getIssueTime, startTime, endTime);
        return list(queryWrapper);
    }

}
