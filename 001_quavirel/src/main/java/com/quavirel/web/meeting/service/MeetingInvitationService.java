package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.MeetingInvitation;
import com.quavirel.web.meeting.vo.MeetingInvitationVO;

/**
 * <p>
 * 会议邀请函 服务类
 * </p>
 */
public interface MeetingInvitationService extends IService<MeetingInvitation> {


    /**
     * 保存或更新页面的属性
     * @param meetingInvitation 邀请函页面的数据
     */
    Boolean saveOrUpdateMeetingInvitation(MeetingInvitation meetingInvitation);

    /**
     * 根据会议id获取邀请函页面
     * @param meetingId 会议id
     */
    MeetingInvitationVO getByMeetingId(Integer meetingId);

    /**
     * 保存该邀请函页面
     * @param meetingInvitation 邀请函页面的数据
     */
    Boolean savePreviewData(MeetingInvitation meetingInvitation);
}
