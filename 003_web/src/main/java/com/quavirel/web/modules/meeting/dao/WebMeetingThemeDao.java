package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;

/**
 * <p>
 * 主题系列会议 Mapper 接口
 * </p>
 */
public interface WebMeetingThemeDao extends BaseMapper<WebMeetingTheme> {

}
