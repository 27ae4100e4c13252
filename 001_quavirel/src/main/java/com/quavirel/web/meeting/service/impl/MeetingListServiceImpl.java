package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.entity.MeetingList;
import com.quavirel.web.meeting.mapper.MeetingListMapper;
import com.quavirel.web.meeting.service.MeetingListService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 会议列表 服务实现类
 * </p>
 *
 */
@Service
public class MeetingListServiceImpl extends ServiceImpl<MeetingListMapper, MeetingList> implements MeetingListService {

}
