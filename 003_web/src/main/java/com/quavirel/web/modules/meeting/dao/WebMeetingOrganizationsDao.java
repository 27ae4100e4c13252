package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingOrganizations;

/**
 * <p>
 * 主（承）办单位 Mapper 接口
 * </p>
 *
 */
public interface WebMeetingOrganizationsDao extends BaseMapper<WebMeetingOrganizations> {

}
