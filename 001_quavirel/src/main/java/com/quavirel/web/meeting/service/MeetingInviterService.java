package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.dto.MeetingInviterDTO;
import com.quavirel.web.meeting.entity.MeetingInviter;

/**
 * <p>
 * 邀请人信息 服务类
 * </p>
 */
public interface MeetingInviterService extends IService<MeetingInviter> {

    /**
     *
     * @param meetingInviterDTO 保存邀请人数据
     */
    void saveMeetingInviter(MeetingInviterDTO meetingInviterDTO);

    /**
     *
     * @param meetingInviterDTO 修改邀请人数据
     */
    void updateMeetingInviter(MeetingInviterDTO meetingInviterDTO);

    /**
     * 删除邀请人
     * @param id
     */
    void removeMeetingInviter(Integer id);


    /**
     * 根据密钥获取邀请人信息
     * @param secretKey
     */
    MeetingInviter getBySecret(String secretKey);
}
