/*
 * Declares the dynamic-post service: inherited MyBatis-Plus operations plus one paged query.
 */
package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingDynamic;

/**
 * <p>
 *  动态表
 服务类
 * </p>
 *
 */
public interface WebMeetingDynamicService extends IService<WebMeetingDynamic> {

    /**
     * The argument supplies the paging values and, in the shown implementation, extra filter
     * fields.
     */
    Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic);
}
