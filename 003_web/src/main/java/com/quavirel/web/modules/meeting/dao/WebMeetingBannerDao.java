package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingBanner;

/**
 * <p>
 * 会议Banner Mapper 接口
 * </p>
 */
public interface WebMeetingBannerDao extends BaseMapper<WebMeetingBanner> {

}
