package com.quavirel.web.modules.landing.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.landing.entity.WebLandingPageMeeting;

/**
 * <p>
 * 会议管理 Mapper 接口
 * </p>
 */
public interface WebLandingPageMeetingDao extends BaseMapper<WebLandingPageMeeting> {

}
