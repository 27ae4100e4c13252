package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingInvitationLink;

/**
 * <p>
 * 邀请码关联表 Mapper 接口
 * </p>
 */
public interface MeetingInvitationLinkMapper extends BaseMapper<MeetingInvitationLink> {

}
