/*
 * Maintains the link rows between meetings and inviters, one row per meeting id and inviter id
 * pair. One write replaces a meeting's whole inviter set by deleting through removeByMeetingId and
 * then batch inserting; the other appends one inviter to many meetings. Reads go both ways:
 * inviter ids grouped by meeting, or meeting ids for one inviter.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.entity.MeetingInvitationLink;
import com.quavirel.web.meeting.mapper.MeetingInvitationLinkMapper;
import com.quavirel.web.meeting.service.MeetingInvitationLinkService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 *
 * 会议邀请中间表(MeetingInvitationLink)表服务实现类
 *
 */
@Service
public class MeetingInvitationLinkServiceImpl extends ServiceImpl<MeetingInvitationLinkMapper, MeetingInvitationLink> implements MeetingInvitationLinkService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMeetingInvitationLink(List<Integer> inviterIds, Integer meetingId) {
        // 删除原有关联数据
        this.removeByMeetingId(meetingId);
        if (CollectionUtils.isEmpty(inviterIds)) {
            return;
        }
        this.saveBatch(inviterIds.stream().map(inviterId -> {
            MeetingInvitationLink meetingInvitationLink = new MeetingInvitationLink();
            meetingInvitationLink.setMeetingInviterId(inviterId);
            meetingInvitationLink.setMeetingId(meetingId);
            return meetingInvitationLink;
        }).collect(Collectors.toList()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMeetingInvitationLink(Integer inviterId, List<Integer> meetingIds) {
        // Unlike the other overload, nothing is removed first. Each meeting id becomes a new row
        // for this inviter, so a pair already stored is inserted again.
        this.saveBatch(meetingIds.stream().map(meetingId -> {
            MeetingInvitationLink meetingInvitationLink = new MeetingInvitationLink();
            meetingInvitationLink.setMeetingInviterId(inviterId);
            meetingInvitationLink.setMeetingId(meetingId);
            return meetingInvitationLink;
        }).collect(Collectors.toList()));
    }

    /**
     * 根据会议id列表统计MeetingId与InviterId之间关系
     *
     * @param meetingIdList meetingIdList
     * @return Map<meetingId, List<inviterId>>
     */
    @Override
    public Map<Integer, List<Integer>> getMeetingInviterIdByMeetingIdsGroupByMeetingId(List<Integer> meetingIdList) {
        // Example: rows (meeting 1, inviter 10), (1, 11) and (2, 10) give {1=[10, 11], 2=[10]}.
        // Meetings without rows are absent from the map and are not mapped to an empty list.
        return lambdaQuery().in(MeetingInvitationLink::getMeetingId, meetingIdList).list().stream()
            .collect(Collectors.groupingBy(MeetingInvitationLink::getMeetingId,
                Collectors.mapping(MeetingInvitationLink::getMeetingInviterId, Collectors.toList())));
    }

    /**
     * 根据邀请人id获取会议id列表
     *
     * @param meetingInviterId meetingInviterId
     * @return List<meetingId>
     */
    @Override
    public List<Integer> getMeetingIdByInviterId(Integer meetingInviterId) {
        // Only the meeting id column is selected, so the entities carry nothing else. The result
        // has one id per link row, with duplicates kept.
        return lambdaQuery().eq(MeetingInvitationLink::getMeetingInviterId, meetingInviterId)
            .select(MeetingInvitationLink::getMeetingId).list()
            .stream()
            .map(MeetingInvitationLink::getMeetingId).collect(Collectors.toList());
    }

    public void removeByMeetingId(Integer meetingId) {
        this.remove(Wrappers.<MeetingInvitationLink>lambdaQuery()
            .eq(MeetingInvitationLink::getMeetingId, meetingId));
    }
}
