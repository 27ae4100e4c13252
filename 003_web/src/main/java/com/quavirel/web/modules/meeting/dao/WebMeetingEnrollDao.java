package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;

/**
 * <p>
 * 报名字段 Mapper 接口
 * </p>
 */
public interface WebMeetingEnrollDao extends BaseMapper<WebMeetingEnroll> {

}
