package com.quavirel.web.meeting.service;

/**
 * SMS send records are saved and checked by meeting id and inviter id together.
 */
public interface MeetingSmsRecordService {
    /**
     * 保存短信发送记录
     * @param meetingId
     * @param inviterId
     */
    void saveMeetingSmsRecord(Integer meetingId,Integer inviterId);

    /**
     * 根据会议id及邀请人id判断短信是否已经发送过
     * @param meetingId
     * @param inviterId
     * @return true 代表已经发送过，否则未发送
     */
    boolean checkExits(Integer meetingId,Integer inviterId);
}
