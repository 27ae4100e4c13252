package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingDynamic;

/**
 * <p>
 * 会议动态 Mapper 接口
 * </p>
 */
public interface WebMeetingDynamicDao extends BaseMapper<WebMeetingDynamic> {

}
