package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingGuest;

/**
 * <p>
 * 嘉宾信息 Mapper 接口
 * </p>
 */
public interface WebMeetingGuestDao extends BaseMapper<WebMeetingGuest> {

}
