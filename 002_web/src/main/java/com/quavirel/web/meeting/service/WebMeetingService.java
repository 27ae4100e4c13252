/*
 * Meeting queries: a paged search that takes the extended entity with status, date and enrollment
 * filters, plus list searches by example, by a set of ids and by theme. The enrollment service
 * reads SMS templates through the inherited getById.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingExtend;

import java.util.List;

/**
 * web_meeting 
 *
 *
 */
public interface WebMeetingService extends IService<WebMeeting> {

    Page<WebMeeting> findPage(WebMeetingExtend webMeetingExtend);

    List<WebMeeting> findList(WebMeeting webMeeting);

    List<WebMeeting> findListByIds(List<Integer> ids);

	List<WebMeeting> findThemeList(WebMeeting webMeeting, String theme);
}
