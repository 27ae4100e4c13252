/*
 * Pages meeting news items. The wrapper is seeded with the passed entity, so by MyBatis-Plus
 * default its non-null mapped fields become equality conditions. It is further limited to online
 * rows and sorted by the order value.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingDynamicDao;
import com.quavirel.web.meeting.entity.WebMeetingDynamic;
import com.quavirel.web.meeting.service.WebMeetingDynamicService;

import org.springframework.stereotype.Service;

@Service("webMeetingDynamicService")
public class WebMeetingDynamicServiceImpl extends ServiceImpl<WebMeetingDynamicDao, WebMeetingDynamic> implements WebMeetingDynamicService {

    @Override
    public Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic) {
        //默认上线状态的活动
        LambdaUpdateWrapper<WebMeetingDynamic> queryWrapper = new LambdaUpdateWrapper<WebMeetingDynamic>(webMeetingDynamic)
                .eq(WebMeetingDynamic::getIsOnline, true);
        // Items with equal order values have no fixed relative order across pages.
        queryWrapper.orderByAsc(WebMeetingDynamic::getOrderBy);
        // Page number and size are read from the same entity that supplies the criteria. Pages
        // start at 1, so pageNum 3 with size 5 asks for rows 11 to 15.
        Page page = new Page(webMeetingDynamic.getPageNum(), webMeetingDynamic.getPageSize());
        return (Page<WebMeetingDynamic>) this.page(page, queryWrapper);
    }
}
