/*
 * Declares the image service. IService supplies generic MyBatis-Plus CRUD. It adds paged and
 * full-list lookups filtered by a WebMeetingImage, and a batchAdd that takes a MeetingDetailDTO
 * and returns nothing.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingImage;

import java.util.List;

/**
 * <p>
 * 会展图片列表 服务类
 * </p>
 */
public interface WebMeetingImageService extends IService<WebMeetingImage> {

    Page<WebMeetingImage> findPage(WebMeetingImage webMeetingImage);

    List<WebMeetingImage> findList(WebMeetingImage webMeetingImage);

    void batchAdd(MeetingDetailDTO detailDTO);
}
