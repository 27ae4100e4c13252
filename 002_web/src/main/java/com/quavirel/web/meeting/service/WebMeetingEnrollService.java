/*
 * Enrollment lookups by user, meeting, mobile or charge log, plus the confirmation SMS.
 * findByUIdAndMId throws if more than one row matches, while the other single-row finders return
 * the first match or null.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;

import java.util.List;

/**
 * web_meeting_enroll 
 *
 *
 */
public interface WebMeetingEnrollService extends IService<WebMeetingEnroll> {

    WebMeetingEnroll findByUIdAndMId(Integer userId, Integer meetingId);

    List<WebMeetingEnroll> findByUId(Integer userId);

    List<WebMeetingEnroll> findByUIdAndMIds(Integer userId, List<Integer> meetingIds);

    /**
     * The enrollment's meeting must exist, because its SMS template is read before anything is
     * sent.
     */
    void sendMessage(WebMeetingEnroll webMeetingEnroll);

    WebMeetingEnroll findByChargeLogId(Integer id);

    WebMeetingEnroll findByMobileAndMeetingId(String mobile, Integer meetingId);

    List<WebMeetingEnroll> findListByMeetingId(Integer meetingId);
}
