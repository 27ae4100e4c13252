/*
 * Service contract for a meeting's charge modes: list them by meeting id, or save a batch under
 * one id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;

import java.util.List;

public interface WebMeetingChargeModeService extends IService<WebMeetingChargeMode> {

    List<WebMeetingChargeMode> findListByMeetingId(Integer meetingId);

    void saveMeetingChargeMode(List<WebMeetingChargeMode> webMeetingChargeModes, Integer id);
}
