/*
 * Attend-list contract on top of MyBatis-Plus CRUD, adding a lookup that returns every row for one
 * meeting id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingAttendList;

import java.util.List;

/**
 * web_meeting_attend_list 
 *
 *
 */
public interface WebMeetingAttendListService extends IService<WebMeetingAttendList> {

    List<WebMeetingAttendList> findByMId(Integer meetingId);
}
