/*
 * Spring-registered service that returns the shared-material rows for one meeting. It uses a
 * lambda equality on the meeting id and the inherited list method.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingDataDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingData;
import com.quavirel.web.modules.meeting.service.WebMeetingDataService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 资料分享表 服务实现类
 * </p>
 *
 */
@Service("webMeetingDataService")
public class WebMeetingDataServiceImpl extends ServiceImpl<WebMeetingDataDao, WebMeetingData> implements WebMeetingDataService {
    @Override
    public List<WebMeetingData> findByMId(Integer meetingId) {
        // The condition is always added. A null meetingId compares the column with NULL and yields
        // no rows.
        LambdaQueryWrapper<WebMeetingData> queryWrapper = new LambdaQueryWrapper<WebMeetingData>().eq(WebMeetingData::getMeetingId, meetingId);
        // Returns all matches without sorting; an empty list when nothing is shared for the
        // meeting.
        return list(queryWrapper);
    }
}
