package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.MeetingInvitationLink;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 邀请码关联表 服务类
 * </p>
 */
public interface MeetingInvitationLinkService extends IService<MeetingInvitationLink> {

    /**
     * 保存邀请码与会议之间的关系
     * @param inviterIds
     * @param meetingId
     */
    void saveMeetingInvitationLink(List<Integer> inviterIds,Integer meetingId);

    /**
     * 重新保存邀请码与会议之间的关系
     * @param meetingId
     * @param inviterIds
     */
    void saveMeetingInvitationLink(Integer meetingId,List<Integer> inviterIds);

    /**
     * 根据会议ids获取邀请码ids
     * @param meetingIds
     */
    Map<Integer, List<Integer>> getMeetingInviterIdByMeetingIdsGroupByMeetingId(List<Integer> meetingIds);

    /**
     * 根据邀请码id获取会议ids
     * @param inviterId
     * @return 会议id列表
     */
    List<Integer> getMeetingIdByInviterId(Integer inviterId);
}
