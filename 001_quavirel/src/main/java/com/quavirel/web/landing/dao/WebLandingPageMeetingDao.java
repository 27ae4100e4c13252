package com.quavirel.web.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.landing.entity.WebLandingPageMeeting;

/**
 * <p>
 * 着陆页会议 Mapper 接口
 * </p>
 */
public interface WebLandingPageMeetingDao extends BaseMapper<WebLandingPageMeeting> {

}
