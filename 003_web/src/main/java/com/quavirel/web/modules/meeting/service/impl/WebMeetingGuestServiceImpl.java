package com.quavirel.web.modules.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.meeting.dao.WebMeetingGuestDao;
import com.quavirel.web.modules.meeting.entity.WebMeetingGuest;
import com.quavirel.web.modules.meeting.service.WebMeetingGuestService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 会议嘉宾 服务实现类
 * </p>
 *
 */
@Service("webMeetingGuestService")
public class WebMeetingGuestServiceImpl extends ServiceImpl<WebMeetingGuestDao, WebMeetingGuest> implements WebMeetingGuestService {
    @Override
    public List<WebMeetingGuest> findByMId(Integer meetingId) {
        // Returns the guests of one meeting, in no set order; none gives an empty list.
        LambdaQueryWrapper<WebMeetingGuest> queryWrapper = new LambdaQueryWrapper<WebMeetingGuest>().eq(WebMeetingGuest::getMeetingId, meetingId);
        return list(queryWrapper);
    }
}
