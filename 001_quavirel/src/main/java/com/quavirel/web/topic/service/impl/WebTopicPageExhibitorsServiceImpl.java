/*
 * Implements exhibitor queries on top of MyBatis-Plus ServiceImpl. findPage and findList both get
 * their conditions from bulidQueryWrapper, so the two always filter and sort the same way. They
 * differ only in whether pageNum and pageSize from the entity are applied.
 */
package com.quavirel.web.topic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.topic.dao.WebTopicPageExhibitorsDao;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;
import com.quavirel.web.topic.service.WebTopicPageExhibitorsService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 专题页-参展单位管理 Service 实现类
 *
 */
@Service("webTopicPageExhibitorsService")
public class WebTopicPageExhibitorsServiceImpl extends ServiceImpl<WebTopicPageExhibitorsDao, WebTopicPageExhibitors> implements WebTopicPageExhibitorsService {
    /**
     * Because it shares its filter with findList, a page is exactly a slice of what findList
     * returns for the same entity.
     */
    @Override
    public Page<WebTopicPageExhibitors> findPage(WebTopicPageExhibitors webTopicPageExhibitors) {
        LambdaQueryWrapper<WebTopicPageExhibitors> queryWrapper = bulidQueryWrapper(webTopicPageExhibitors);
        return (Page<WebTopicPageExhibitors>) page(new Page<>(webTopicPageExhibitors.getPageNum(), webTopicPageExhibitors.getPageSize()), queryWrapper);
    }

    /**
     * Ignores pageNum and pageSize and returns every matching row.
     */
    @Override
    public List<WebTopicPageExhibitors> findList(WebTopicPageExhibitors webTopicPageExhibitors) {
        LambdaQueryWrapper<WebTopicPageExhibitors> queryWrapper = bulidQueryWrapper(webTopicPageExhibitors);
        return list(queryWrapper);
    }

    /**
     * Matches exhibitorName by substring when it is not blank, so null, empty or whitespace-only
     * skips it. It matches language, exhibitionId and isOnline by equality when they are not
     * empty, and joins the added conditions with AND. For example, exhibitorName "tech" and
     * isOnline true selects rows whose name contains "tech" and that are online.
     */
    private LambdaQueryWrapper<WebTopicPageExhibitors> bulidQueryWrapper(WebTopicPageExhibitors webTopicPageExhibitors){
        LambdaQueryWrapper<WebTopicPageExhibitors> queryWrapper = new LambdaQueryWrapper<WebTopicPageExhibitors>()
                .like(StringUtils.isNotBlank(webTopicPageExhibitors.getExhibitorName()), WebTopicPageExhibitors::getExhibitorName, webTopicPageExhibitors.getExhibitorName())
                .eq(ObjectUtils.isNotEmpty(webTopicPageExhibitors.getLanguage()), WebTopicPageExhibitors::getLanguage, webTopicPageExhibitors.getLanguage())
                .eq(ObjectUtils.isNotEmpty(webTopicPageExhibitors.getExhibitionId()), WebTopicPageExhibitors::getExhibitionId, webTopicPageExhibitors.getExhibitionId())
                .eq(ObjectUtils.isNotEmpty(webTopicPageExhibitors.getIsOnline()), WebTopicPageExhibitors::getIsOnline, webTopicPageExhibitors.getIsOnline());
        // Sorts by creation time, newest first, which also sets the row order used when paging.
        queryWrapper.orderByDesc(WebTopicPageExhibitors::getCreateTime);
        return queryWrapper;
    }

}
