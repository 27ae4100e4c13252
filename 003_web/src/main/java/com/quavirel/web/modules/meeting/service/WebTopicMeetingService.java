package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebTopicMeeting;

/**
 * <p>
 *  活动主题关联表，一对多
 服务类
 * </p>
 *
 */
public interface WebTopicMeetingService extends IService<WebTopicMeeting> {

}
