/*
 * Meeting-image contract: inherited CRUD plus a lookup of all images for one meeting id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingImage;

import java.util.List;

/**
 * web_meeting_image 
 *
 *
 */
public interface WebMeetingImageService extends IService<WebMeetingImage> {
	
    List<WebMeetingImage> findByMId(Integer meetingId);
}
