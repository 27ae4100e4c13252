/*
 * Declares the service for dynamic entries. IService brings generic MyBatis-Plus CRUD, and two
 * lookups take a WebMeetingDynamic as the filter, one paged and one unpaged.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingDynamic;

import java.util.List;

/**
 * <p>
 * 会展动态 服务类
 * </p>
 */
public interface WebMeetingDynamicService extends IService<WebMeetingDynamic> {

    Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic);

    List<WebMeetingDynamic> findList(WebMeetingDynamic webMeetingDynamic);
}
