/*
 * Spring-registered service that finds attendance-list rows for a meeting. It builds a
 * MyBatis-Plus lambda condition and runs it through the list method inherited from ServiceImpl.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingAttendListDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.modules.meeting.service.WebMeetingAttendListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 主会场场报名后需提交签到单地址表 服务实现类
 * </p>
 *
 */
@Service("webMeetingAttendListService")
public class WebMeetingAttendListServiceImpl extends ServiceImpl<WebMeetingAttendListDao, WebMeetingAttendList> implements WebMeetingAttendListService {
    @Override
    public List<WebMeetingAttendList> findByMId(Integer meetingId) {
        // No condition flag is passed, so a null meetingId still adds the equality, and SQL
        // matches no rows against NULL.
        LambdaQueryWrapper<WebMeetingAttendList> queryWrapper = new LambdaQueryWrapper<WebMeetingAttendList>().eq(WebMeetingAttendList::getMeetingId, meetingId);
        // Returns every matching row in no set order; an empty list when none match.
        return list(queryWrapper);
    }
}
