package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.MeetingList;

/**
 * <p>
 * 会议流水表 服务类
 * </p>
 */
public interface MeetingListService extends IService<MeetingList> {

}
