package com.quavirel.web.modules.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;

/**
 * <p>
 * 计费方式 Mapper 接口
 * </p>
 */
public interface WebMeetingChargeModeDao extends BaseMapper<WebMeetingChargeMode> {

}
