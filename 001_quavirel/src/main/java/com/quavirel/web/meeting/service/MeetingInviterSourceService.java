package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.MeetingInviterSource;

import java.util.List;

/**
 * <p>
 * 邀请人会议权限表 服务类
 * </p>
 */
public interface MeetingInviterSourceService extends IService<MeetingInviterSource> {

    /**
     * 保存多个会议id
     * @param meetingInviterSource 邀请人数据
     */
    void saveMeetingInviterSource(MeetingInviterSource meetingInviterSource);


    /**
     * 根据inviterid修改会议下的数据
     * @param meetingInviterSource 邀请人信息
     */
    void updateMeetingInviterSource(MeetingInviterSource meetingInviterSource);

    /**
     * 根据inviterid删除会议下的数据
     * @param id 邀请人id
     */
    void removeMeetingInviterSource(Integer id);


    /**
     * 根据inviterId获取邀请人权限
     * @param inviterId 邀请人id
     */
    List<MeetingInviterSource> findByInviterId(Integer inviterId);
}
