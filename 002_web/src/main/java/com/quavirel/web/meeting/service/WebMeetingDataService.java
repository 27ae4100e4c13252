/*
 * Meeting-data contract that adds to the inherited CRUD a lookup of every row tied to one meeting
 * id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingData;

import java.util.List;

/**
 * web_meeting_data 
 *
 *
 */
public interface WebMeetingDataService extends IService<WebMeetingData> {

    List<WebMeetingData> findByMId(Integer meetingId);
}
