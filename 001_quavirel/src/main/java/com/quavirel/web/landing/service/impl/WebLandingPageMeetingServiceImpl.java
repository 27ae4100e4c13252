package com.quavirel.web.landing.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.landing.dao.WebLandingPageMeetingDao;
import com.quavirel.web.landing.entity.WebLandingPageMeeting;
import com.quavirel.web.landing.service.WebLandingPageMeetingService;

import org.springframework.stereotype.Service;

/**
 * 着陆页会议 服务实现类
 */
@Service("webLandingPageMeetingService")
public class WebLandingPageMeetingServiceImpl extends ServiceImpl<WebLandingPageMeetingDao, WebLandingPageMeeting> implements WebLandingPageMeetingService {

}
