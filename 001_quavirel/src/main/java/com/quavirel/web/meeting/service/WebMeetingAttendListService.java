/*
 * Declares the attendance-list service. IService supplies generic MyBatis-Plus CRUD. It adds paged
 * and full-list lookups filtered by a sample entity, and a batchAdd fed by a MeetingDetailDTO.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingAttendList;

import java.util.List;

public interface WebMeetingAttendListService extends IService<WebMeetingAttendList> {
    
    Page<WebMeetingAttendList> findPage(WebMeetingAttendList webMeetingAttendList);

    List<WebMeetingAttendList> findList(WebMeetingAttendList webMeetingAttendList);

    void batchAdd(MeetingDetailDTO detailDTO);
}
