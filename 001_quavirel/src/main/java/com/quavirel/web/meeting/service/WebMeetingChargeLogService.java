package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;

/**
 * <p>
 * 收费记录表 服务类
 * </p>
 */
public interface WebMeetingChargeLogService extends IService<WebMeetingChargeLog> {
}
