package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingData;

/**
 * <p>
 * 会议资料 Mapper 接口
 * </p>
 */
public interface WebMeetingDataDao extends BaseMapper<WebMeetingData> {

}
