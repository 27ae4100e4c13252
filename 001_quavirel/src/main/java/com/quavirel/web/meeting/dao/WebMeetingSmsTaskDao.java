package com.quavirel.web.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.WebMeetingSmsTask;

/**
 * <p>
 * 会议短信提醒表 Mapper 接口
 * </p>
 *
 */
public interface WebMeetingSmsTaskDao extends BaseMapper<WebMeetingSmsTask> {

}
