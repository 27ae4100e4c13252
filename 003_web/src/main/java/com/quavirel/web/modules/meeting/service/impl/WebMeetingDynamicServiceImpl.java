/*
 * Spring-registered service that pages dynamic posts. It filters to online rows and sorts them by
 * their order value, then hands the page request to the page method inherited from ServiceImpl.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingDynamicDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingDynamic;
import com.quavirel.web.modules.meeting.service.WebMeetingDynamicService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 动态表 服务实现类
 * </p>
 *
 */
@Service("webMeetingDynamicService")
public class WebMeetingDynamicServiceImpl extends ServiceImpl<WebMeetingDynamicDao, WebMeetingDynamic> implements WebMeetingDynamicService {

    @Override
    public Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic) {
        // The wrapper is built from the argument, so MyBatis-Plus also turns each non-null mapped
        // field of it into an equality condition, on top of isOnline true. The update wrapper type
        // still works as the query condition here.
        LambdaUpdateWrapper<WebMeetingDynamic> queryWrapper = new LambdaUpdateWrapper<>(webMeetingDynamic)
                .eq(WebMeetingDynamic::getIsOnline, true);
        // Ascending orderBy puts lower values first; ties keep no defined order.
        queryWrapper.orderByAsc(WebMeetingDynamic::getOrderBy);
        // Page numbers start at 1: pageNum 3 with pageSize 5 returns the 11th to 15th matching
        // rows.
        return page(new Page<>(webMeetingDynamic.getPageNum(), webMeetingDynamic.getPageSize()),queryWrapper);
    }
}
