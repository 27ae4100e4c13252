package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeLog;

/**
 * <p>
 * 会议计费日志 Mapper 接口
 * </p>
 */
public interface WebMeetingChargeLogDao extends BaseMapper<WebMeetingChargeLog> {

}
