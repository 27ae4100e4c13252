/*
 * Declares the meeting data service. IService supplies generic MyBatis-Plus CRUD. It adds paged
 * and full-list lookups filtered by a WebMeetingData, and a batchAdd taking a MeetingDetailDTO.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingData;

import java.util.List;

/**
 * <p>
 * 会展资料列表 服务类
 * </p>
 */
public interface WebMeetingDataService extends IService<WebMeetingData> {

    Page<WebMeetingData> findPage(WebMeetingData webMeetingData);

    List<WebMeetingData> findList(WebMeetingData webMeetingData);

    void batchAdd(MeetingDetailDTO detailDTO);
}
