/*
 * Implements banner lookups on MyBatis-Plus ServiceImpl, which gives CRUD through
 * WebMeetingBannerDao. Both methods build a LambdaQueryWrapper from the passed entity's fields,
 * skip empty conditions, and sort newest first by createTime.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingBannerDao;
import com.quavirel.web.meeting.entity.WebMeetingBanner;
import com.quavirel.web.meeting.service.WebMeetingBannerService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 会展轮播图 服务实现类
 * </p>
 */
@Service(value = "webMeetingBannerService")
public class WebMeetingBannerServiceImpl extends ServiceImpl<WebMeetingBannerDao, WebMeetingBanner> implements WebMeetingBannerService {

    /**
     * Filters name with LIKE only when it is not null, empty or whitespace, and isOnline by
     * equality only when non-null. A name of "expo" matches any name containing expo.
     */
    @Override
    public Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner) {
        // 条件构造器
        LambdaQueryWrapper<WebMeetingBanner> queryWrapper = new LambdaQueryWrapper<WebMeetingBanner>()
                .like(StringUtils.isNotBlank(webMeetingBanner.getName()), WebMeetingBanner::getName, webMeetingBanner.getName())
                .eq(webMeetingBanner.getIsOnline() != null, WebMeetingBanner::getIsOnline, webMeetingBanner.getIsOnline());
        queryWrapper.orderByDesc(WebMeetingBanner::getCreateTime);
        // The paging values travel on the filter entity. Pages start at 1, so pageNum 2 with
        // pageSize 10 asks for rows 11 to 20.
        return this.page(new Page<>(webMeetingBanner.getPageNum(), webMeetingBanner.getPageSize()), queryWrapper);
    }

    /**
     * Only name filters here, so isOnline is ignored, and a blank name returns every banner.
     */
    @Override
    public List<WebMeetingBanner> findList(WebMeetingBanner webMeetingBanner) {
        // 条件构造器
        LambdaQueryWrapper<WebMeetingBanner> queryWrapper = new LambdaQueryWrapper<WebMeetingBanner>()
                .like(StringUtils.isNotBlank(webMeetingBanner.getName()), WebMeetingBanner::getName, webMeetingBanner.getName());
        // 排序
        queryWrapper.orderByDesc(WebMeetingBanner::getCreateTime);
        return this.list(queryWrapper);
    }
}
