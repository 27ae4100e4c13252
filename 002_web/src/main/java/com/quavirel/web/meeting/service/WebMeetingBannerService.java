/*
 * Banner paging contract. The implementation reads only page number and size from the argument and
 * returns online banners sorted by display order.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingBanner;

/**
 * web_meeting_banner 
 *
 */
public interface WebMeetingBannerService extends IService<WebMeetingBanner> {
	
    Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner);
}
