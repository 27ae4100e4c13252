/*
 * Implements the attend-list lookup with MyBatis-Plus. findByMId builds one equality condition on
 * the meeting id and runs it through the inherited list query, so the DAO bound by ServiceImpl
 * issues the SQL.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingAttendListDao;
import com.quavirel.web.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.meeting.service.WebMeetingAttendListService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("webMeetingAttendListService")
public class WebMeetingAttendListServiceImpl extends ServiceImpl<WebMeetingAttendListDao, WebMeetingAttendList> implements WebMeetingAttendListService {

    @Override
    public List<WebMeetingAttendList> findByMId(Integer meetingId) {
        // No ordering is applied, so rows come back in database order. A null meetingId binds an
        // equality against NULL, which matches no row.
        LambdaQueryWrapper<WebMeetingAttendList> queryWrapper = new LambdaQueryWrapper<WebMeetingAttendList>().eq(WebMeetingAttendList::getMeetingId, meetingId);
        return this.list(queryWrapper);
    }
}
