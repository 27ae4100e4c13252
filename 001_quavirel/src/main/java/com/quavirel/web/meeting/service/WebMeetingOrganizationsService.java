/*
 * Declares the organizations service with generic MyBatis-Plus CRUD from IService, paged and
 * full-list lookups filtered by a sample entity, and a batchAdd fed by MeetingDetailDTO, the same
 * argument the attendance, data, guest and image services take.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingOrganizations;

import java.util.List;

/**
 * 主承办单位
 */
public interface WebMeetingOrganizationsService extends IService<WebMeetingOrganizations> {
    Page<WebMeetingOrganizations> findPage(WebMeetingOrganizations webMeetingOrganizations);

    List<WebMeetingOrganizations> findList(WebMeetingOrganizations webMeetingOrganizations);

    void batchAdd(MeetingDetailDTO detailDTO);
}
