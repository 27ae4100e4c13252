/*
 * Spring-registered service that lists the charge modes set up for one meeting. It builds a
 * MyBatis-Plus lambda equality on the meeting id and runs it with the list method inherited from
 * ServiceImpl.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingChargeModeDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeModeService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 收费模式表 服务实现类
 * </p>
 *
 */
@Service("webMeetingChargeModeService")
public class WebMeetingChargeModeServiceImpl extends ServiceImpl<WebMeetingChargeModeDao, WebMeetingChargeMode> implements WebMeetingChargeModeService {
    @Override
    public List<WebMeetingChargeMode> findByMId(Integer meetingId) {
        // No condition flag is passed, so a null meetingId still becomes an equality and matches
        // no rows.
        LambdaQueryWrapper<WebMeetingChargeMode> queryWrapper = new LambdaQueryWrapper<WebMeetingChargeMode>().eq(WebMeetingChargeMode::getMeetingId, meetingId);
        // Returns every mode for the meeting in database order; an empty list when the meeting has
        // none.
        return list(queryWrapper);
    }
}
