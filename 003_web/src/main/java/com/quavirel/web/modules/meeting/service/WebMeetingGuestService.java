package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingGuest;

import java.util.List;

/**
 * <p>
 *  我们的基地
 服务类
 * </p>
 *
 */
public interface WebMeetingGuestService extends IService<WebMeetingGuest> {

    /**
     * 我们的基地
     * @param meetingId
     * @return
     */
    List<WebMeetingGuest> findByMId(Integer meetingId);
}
