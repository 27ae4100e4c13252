/*
 * Implements the charge-mode lookup. findByMId filters on one meeting id with a lambda equality
 * condition and runs the inherited list query against the bound DAO.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingChargeModeDao;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("webMeetingChargeModeService")
public class WebMeetingChargeModeServiceImpl extends ServiceImpl<WebMeetingChargeModeDao, WebMeetingChargeMode> implements WebMeetingChargeModeService {

    @Override
    public List<WebMeetingChargeMode> findByMId(Integer meetingId) {
        // The result is unordered and is empty when the meeting has no modes. A null id compares
        // against NULL and so matches nothing.
        LambdaQueryWrapper<WebMeetingChargeMode> queryWrapper = new LambdaQueryWrapper<WebMeetingChargeMode>().eq(WebMeetingChargeMode::getMeetingId, meetingId);
        return this.list(queryWrapper);
    }
}
