package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebTopicMeeting;

/**
 * <p>
 * 慧客室会议表 Mapper 接口
 * </p>
 */
public interface WebTopicMeetingDao extends BaseMapper<WebTopicMeeting> {

}
