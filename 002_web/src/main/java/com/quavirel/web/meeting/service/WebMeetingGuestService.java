/*
 * Meeting-guest contract: generic CRUD plus a lookup of all guests for one meeting id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingGuest;

import java.util.List;

/**
 * web_meeting_guest 会议嘉宾
 *
 */
public interface WebMeetingGuestService extends IService<WebMeetingGuest> {

    List<WebMeetingGuest> findByMId(Integer meetingId);
}
