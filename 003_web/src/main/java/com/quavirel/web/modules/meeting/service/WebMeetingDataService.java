package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingData;

import java.util.List;

/**
 * <p>
 *  资料分享表
 服务类
 * </p>
 *
 */
public interface WebMeetingDataService extends IService<WebMeetingData> {

    /**
     * 根据活动id获取资料分享
     * @param meetingId
     * @return
     */
    List<WebMeetingData> findByMId(Integer meetingId);
}
