/*
 * Reads payment charge-log rows through MyBatis-Plus. Both finders load the full matching list and
 * return its first element, or null when it is empty, instead of failing when several rows match.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingChargeLogDao;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.meeting.service.WebMeetingChargeLogService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("webMeetingChargeLogService")
public class WebMeetingChargeLogServiceImpl extends ServiceImpl<WebMeetingChargeLogDao, WebMeetingChargeLog> implements WebMeetingChargeLogService {

    @Override
    public WebMeetingChargeLog findByOutTradeNo(String outTradeNo){
        LambdaQueryWrapper<WebMeetingChargeLog> queryWrapper = new LambdaQueryWrapper<WebMeetingChargeLog>();
        queryWrapper.eq(WebMeetingChargeLog::getOutTradeNo,outTradeNo);
        List<WebMeetingChargeLog> list = this.list(queryWrapper);
        // If several logs share one trade number, all are loaded and the first is returned. With
        // no ORDER BY, which row that is has no fixed order.
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public WebMeetingChargeLog findByMeetingIdAndUserId(Integer meetingId, Integer userId){
        LambdaQueryWrapper<WebMeetingChargeLog> queryWrapper = new LambdaQueryWrapper<WebMeetingChargeLog>();
        queryWrapper.eq(WebMeetingChargeLog::getMeetingId, meetingId).eq(WebMeetingChargeLog::getUserId, userId);
        // Sorting newest first makes list.get(0) the latest log for this meeting and user. For
        // example, of logs created at 09:00 and 10:30, the 10:30 one is returned.
        queryWrapper.orderByDesc(WebMeetingChargeLog::getCreateTime);
        List<WebMeetingChargeLog> list = this.list(queryWrapper);
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }
}
