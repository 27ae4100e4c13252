/*
 * Declares the banner service: the generic MyBatis-Plus operations it inherits, plus one paged
 * query over banners.
 */
package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingBanner;

/**
 * <p>
 *  banner表
 服务类
 * </p>
 *
 */
public interface WebMeetingBannerService extends IService<WebMeetingBanner> {

    /**
     * The shown implementation reads only the paging fields from this argument.
     */
    Page<WebMeetingBanner> findPage(WebMeetingBanner webMeetingBanner);

}
