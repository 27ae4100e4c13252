package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingInviter;

/**
 * <p>
 * 邀请人信息 Mapper 接口
 * </p>
 */
public interface MeetingInviterMapper extends BaseMapper<MeetingInviter> {

}
