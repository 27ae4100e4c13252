package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebTopicMeeting;

/**
 * web_topic_meeting 
 *
 *
 */
public interface WebTopicMeetingService extends IService<WebTopicMeeting> {
	
}
