package com.quavirel.web.landing.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.landing.entity.WebLandingPageMeeting;

/**
 * 着陆页会议 服务类
 */
public interface WebLandingPageMeetingService extends IService<WebLandingPageMeeting> {

}
