/*
 * Declares the guest service. IService supplies generic MyBatis-Plus CRUD. It adds paged and
 * full-list lookups filtered by a WebMeetingGuest, and a batchAdd that takes a MeetingDetailDTO
 * and returns nothing.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingGuest;

import java.util.List;

/**
 * <p>
 * 会展嘉宾列表 服务类
 * </p>
 */
public interface WebMeetingGuestService extends IService<WebMeetingGuest> {

    Page<WebMeetingGuest> findPage(WebMeetingGuest webMeetingGuest);

    List<WebMeetingGuest> findList(WebMeetingGuest webMeetingGuest);

    void batchAdd(MeetingDetailDTO detailDTO);
}
