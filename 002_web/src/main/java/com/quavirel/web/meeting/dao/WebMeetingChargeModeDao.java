package com.quavirel.web.meeting.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;

/**
 * <p>
 * 计费方式 Mapper 接口
 * </p>
 */
public interface WebMeetingChargeModeDao extends BaseMapper<WebMeetingChargeMode> {

}
