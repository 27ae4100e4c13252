package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeeting;

/**
 * <p>
 * 会议表 Mapper 接口
 * </p>
 */
public interface WebMeetingDao extends BaseMapper<WebMeeting> {

}
