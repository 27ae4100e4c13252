package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingAttendList;

import java.util.List;

/**
 * <p>
 *  主会场场报名后需提交签到单地址表
 服务类
 * </p>
 *
 */
public interface WebMeetingAttendListService extends IService<WebMeetingAttendList> {

    /**
     * 主会场场报名后需提交签到单地址
     * @param meetingId
     * @return
     */
    List<WebMeetingAttendList> findByMId(Integer meetingId);
}
