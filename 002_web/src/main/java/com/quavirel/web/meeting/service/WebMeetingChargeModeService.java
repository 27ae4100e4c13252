/*
 * Charge-mode contract that adds to generic CRUD a lookup of all modes belonging to one meeting
 * id.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;

import java.util.List;

/**
 * web_meeting_charge_mode 
 *
 *
 */
public interface WebMeetingChargeModeService extends IService<WebMeetingChargeMode> {

    List<WebMeetingChargeMode> findByMId(Integer meetingId);
}
