/*
 * Charge-log finders by trade number, or by meeting and user. Each returns one row, or null when
 * nothing matches.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;

/**
 * web_meeting_charge_log 
 *
 *
 */
public interface WebMeetingChargeLogService extends IService<WebMeetingChargeLog> {

    WebMeetingChargeLog findByOutTradeNo(String outTradeNo);

    /**
     * When several logs match, the newest by creation time is returned.
     */
    WebMeetingChargeLog findByMeetingIdAndUserId(Integer meetingId, Integer userId);
}
