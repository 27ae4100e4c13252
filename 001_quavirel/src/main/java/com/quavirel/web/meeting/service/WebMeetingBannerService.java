/*
 * Declares the banner service. IService supplies generic MyBatis-Plus CRUD, and two lookups take a
 * WebMeetingBanner as the filter, one paged and one returning a full list.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingBanner;

import java.util.List;

/**
 * <p>
 * 会展轮播图 服务类
 * </p>
 */
public interface WebMeetingBannerService extends IService<WebMeetingBanner> {

    Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner);

    List<WebMeetingBanner> findList(WebMeetingBanner webMeetingBanner);
}
