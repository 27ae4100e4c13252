/*
 * Organizations contract: generic MyBatis-Plus CRUD plus a lookup returning all organization rows
 * of one meeting id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingOrganizations;

import java.util.List;

/**
 * web_meeting_organizations 
 *
 *
 */
public interface WebMeetingOrganizationsService extends IService<WebMeetingOrganizations> {

    List<WebMeetingOrganizations> findByMId(Integer meetingId);
}
