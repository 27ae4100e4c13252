/*
 * Declares the organizations service: inherited MyBatis-Plus operations plus one lookup keyed by
 * meeting id.
 */
package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingOrganizations;

import java.util.List;

/**
 * <p>
 * 其他活动
 服务类
 * </p>
 *
 */
public interface WebMeetingOrganizationsService extends IService<WebMeetingOrganizations> {

    /**
     * Callers pass the meeting id.
     */
    List<WebMeetingOrganizations> findByMId(Integer meetingId);
}
