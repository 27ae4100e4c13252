package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.vo.WebMeetingEnrollVO;

import java.util.List;

/**
 * <p>
 *  报名表
 服务类
 * </p>
 *
 */
public interface WebMeetingEnrollService extends IService<WebMeetingEnroll> {

    /**
     * 根据会议ID和用户ID查询当前用户是否已经报名过会议
     * @param userId
     * @param meetingId
     * @return
     */
    WebMeetingEnroll findByUIdAndMId(Integer userId, Integer meetingId);

    /**
     * 查询用户所有参与的会议报名记录
     * @param userId
     * @return
     */
    List<WebMeetingEnroll> findByUId(Integer userId);

    /**
     * 查询用户参加多个活动的情况
     * @param userId 用户ID
     * @param meetingIds 活动ID列表
     * @return
     */
    List<WebMeetingEnroll> findByUIdAndMIds(Integer userId, List<Integer> meetingIds);

    /**
     * 发送短信
     * @param meetingEnroll
     */
    void sendMessage(WebMeetingEnroll meetingEnroll);

    /**
     * 通过收费记录查询
     * @param chargeLogId 收费记录ID
     * @return
     */
    WebMeetingEnroll findByChargeLogId(Integer chargeLogId);

    /**
     * 通过手机号查询某一活动记录
     * @param mobile
     * @param meetingId
     * @return
     */
    WebMeetingEnroll findByMobileAndMeetingId(String mobile, Integer meetingId);

    /**
     * 根据活动ID查询活动报名列表
     * @param meetingId
     * @return
     */
    List<WebMeetingEnroll> findListByMeetingId(Integer meetingId);

    /**
     * 通过手机号查询报名记录
     * @param mobile 手机号
     * @return
     */
    WebMeetingEnrollVO findMeetingEnrollWithSave(String mobile, WebMeetingEnroll enroll);

    /**
     * 提交定向会议报名信息
     * @param webMeetingEnrollDTO
     */
    WebMeetingEnrollVO submitEnroll(WebMeetingEnrollDTO webMeetingEnrollDTO);

    /**
     * 获取当前活动是否使用线上支付
     * @param meetings
     * @return
     */
    boolean isOnlineCharge(WebMeeting meetings);

    /**
     * 通过手机号查询活动动态报名信息
     * @param mobile 手机号码
     * @return
     */
    WebMeetingEnroll findOtherMeetingEnrollInfoByMobile(String mobile);
}
