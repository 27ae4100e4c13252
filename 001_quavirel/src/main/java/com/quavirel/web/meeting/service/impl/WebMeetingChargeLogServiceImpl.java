package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingChargeLogDao;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.meeting.service.WebMeetingChargeLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 收费记录表 服务实现类
 * </p>
 */
@Service(value = "webMeetingChargeLogService")
public class WebMeetingChargeLogServiceImpl extends ServiceImpl<WebMeetingChargeLogDao, WebMeetingChargeLog> implements WebMeetingChargeLogService {

}
