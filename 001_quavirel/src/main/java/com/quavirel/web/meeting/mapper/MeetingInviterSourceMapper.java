package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingInviterSource;

/**
 * <p>
 * 邀请人会议权限表 Mapper 接口
 * </p>
 */
public interface MeetingInviterSourceMapper extends BaseMapper<MeetingInviterSource> {

}
