/*
 * Declares the meeting lookup, alongside the CRUD operations inherited from IService.
 */
package com.quavirel.web.modules.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.landing.entity.WebLandingPageMeeting;

import java.util.List;

/**
 * <p>
 * 会议管理 服务类
 * </p>
 */
public interface WebLandingPageMeetingService extends IService<WebLandingPageMeeting> {

    /**
     * Returns online meeting rows for one landing page, in the given language or the public one,
     * optionally limited to a year.
     */
    List<WebLandingPageMeeting> findByLandingIdAndYear(Integer landingId, int language, String year);
}
