package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebTopicMeetingDao;
import com.quavirel.web.modules.meeting.entity.WebTopicMeeting;
import com.quavirel.web.modules.meeting.service.WebTopicMeetingService;

import org.springframework.stereotype.Service;

/**
 * 会议针对的专题(WebTopicMeeting)表服务实现类
 */
@Service("webTopicMeetingService")
public class WebTopicMeetingServiceImpl extends ServiceImpl<WebTopicMeetingDao, WebTopicMeeting>
   implements WebTopicMeetingService {

}
