/*
 * Paging contract for meeting news items. The same argument supplies the filter values and the
 * page number and size, and only online rows are returned.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingDynamic;

/**
 * web_meeting_dynamic 
 *
 *
 */
public interface WebMeetingDynamicService extends IService<WebMeetingDynamic> {

    Page<WebMeetingDynamic> findPage(WebMeetingDynamic webMeetingDynamic);
}
