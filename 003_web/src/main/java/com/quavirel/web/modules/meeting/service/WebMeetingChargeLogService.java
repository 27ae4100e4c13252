package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;

/**
 * <p>
 *  收款记录
 服务类
 * </p>
 *
 */
public interface WebMeetingChargeLogService extends IService<WebMeetingChargeLog> {

    /**
     * 通过商户订单号获取支付记录
     * @param outTradeNo
     * @return
     */
    WebMeetingChargeLog findByOutTradeNo(String outTradeNo);

    /**
     * 根据活动id和用户id查询记录
     * @param meetingId
     * @param userId
     * @return
     */
    WebMeetingChargeLog findByMeetingIdAndUserId(Integer meetingId, Integer userId);

    /**
     * 保存记录
     * @param meetingEnroll
     * @param outTradeNo
     * @param payStatus 支付状态
     * @return 记录ID
     */
    Integer saveChargeLog(WebMeetingEnroll meetingEnroll, String outTradeNo, Boolean payStatus);
}
