/*
 * Looks up a meeting's host and organizer rows through MyBatis-Plus: the inherited ServiceImpl
 * supplies the DAO and the list call, and findByMId adds one equality filter on meetingId.
 */
package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingOrganizationsDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingOrganizations;
import com.quavirel.web.modules.meeting.service.WebMeetingOrganizationsService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 会议主（承）办单位 服务实现类
 * </p>
 *
 */
@Service("webMeetingOrganizationsService")
public class WebMeetingOrganizationsServiceImpl extends ServiceImpl<WebMeetingOrganizationsDao, WebMeetingOrganizations> implements WebMeetingOrganizationsService {
    /**
     * The filter is built from the getter reference, so the column name follows the entity's field
     * mapping rather than a hard-coded string.
     */
    @Override
    public List<WebMeetingOrganizations> findByMId(Integer meetingId) {
        // Returns the organizations of one meeting, in no set order; none gives an empty list.
        LambdaQueryWrapper<WebMeetingOrganizations> queryWrapper = new LambdaQueryWrapper<WebMeetingOrganizations>().eq(WebMeetingOrganizations::getMeetingId, meetingId);
        return list(queryWrapper);
    }
}
