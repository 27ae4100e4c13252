/*
 * Spring-registered service that returns banners one page at a time. It keeps only online rows,
 * sorts them, and pages them with the inherited page method.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingBannerDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingBanner;
import com.quavirel.web.modules.meeting.service.WebMeetingBannerService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * banner表 服务实现类
 * </p>
 *
 */
@Service("webMeetingBannerService")
public class WebMeetingBannerServiceImpl extends ServiceImpl<WebMeetingBannerDao, WebMeetingBanner> implements WebMeetingBannerService {
    @Override
    public Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner) {
        // Filters on the online flag only; no other field of the argument narrows the result.
        LambdaQueryWrapper<WebMeetingBanner> queryWrapper = new LambdaQueryWrapper<WebMeetingBanner>().eq(WebMeetingBanner::getIsOnline, true);
        // Lower orderBy values come first; rows with equal values have no defined relative order.
        queryWrapper.orderByAsc(WebMeetingBanner::getOrderBy);
        // MyBatis-Plus page numbers start at 1, so pageNum 2 with pageSize 10 gives the 11th to
        // 20th online banners in sorted order.
        return page(new Page<>(webMeetingBanner.getPageNum(), webMeetingBanner.getPageSize()), queryWrapper);
    }
}
