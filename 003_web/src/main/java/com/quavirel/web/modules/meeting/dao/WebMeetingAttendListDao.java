package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingAttendList;

/**
 * <p>
 * 参会名单 Mapper 接口
 * </p>
 */
public interface WebMeetingAttendListDao extends BaseMapper<WebMeetingAttendList> {

}
