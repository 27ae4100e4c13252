/*
 * Returns one page of banners flagged online, sorted ascending by their order field. Only the
 * argument's page number and size are read; its other fields never filter.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingBannerDao;
import com.quavirel.web.meeting.entity.WebMeetingBanner;
import com.quavirel.web.meeting.service.WebMeetingBannerService;

import org.springframework.stereotype.Service;

@Service("webMeetingBannerService")
public class WebMeetingBannerServiceImpl extends ServiceImpl<WebMeetingBannerDao, WebMeetingBanner> implements WebMeetingBannerService {

    @Override
    public Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner) {
        //默认上线状态的活动
        LambdaQueryWrapper<WebMeetingBanner> queryWrapper = new LambdaQueryWrapper<WebMeetingBanner>().eq(WebMeetingBanner::getIsOnline, true);
        // Banners that share an order value have no defined order relative to each other.
        queryWrapper.orderByAsc(WebMeetingBanner::getOrderBy);
        // MyBatis-Plus pages start at 1, so pageNum 2 with pageSize 10 asks for the 11th to 20th
        // banner in sorted order.
        Page page = new Page(webMeetingBanner.getPageNum(), webMeetingBanner.getPageSize());
        return (Page<WebMeetingBanner>) this.page(page, queryWrapper);
    }
}
