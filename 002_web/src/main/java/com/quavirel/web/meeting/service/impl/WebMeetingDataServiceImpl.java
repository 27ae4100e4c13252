/*
 * Serves meeting-data rows. findByMId applies a single meeting-id equality filter and delegates to
 * the inherited MyBatis-Plus list query.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingDataDao;
import com.quavirel.web.meeting.entity.WebMeetingData;
import com.quavirel.web.meeting.service.WebMeetingDataService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("webMeetingDataService")
public class WebMeetingDataServiceImpl extends ServiceImpl<WebMeetingDataDao, WebMeetingData> implements WebMeetingDataService {

    @Override
    public List<WebMeetingData> findByMId(Integer meetingId) {
        // Rows come back unordered, and the list is empty when nothing matches. A null meetingId
        // matches no row.
        LambdaQueryWrapper<WebMeetingData> queryWrapper = new LambdaQueryWrapper<WebMeetingData>().eq(WebMeetingData::getMeetingId, meetingId);
        return this.list(queryWrapper);
    }
}
