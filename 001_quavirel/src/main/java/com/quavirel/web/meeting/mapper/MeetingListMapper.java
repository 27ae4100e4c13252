package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingList;

/**
 * <p>
 * 会议流水表 Mapper 接口
 * </p>
 */
public interface MeetingListMapper extends BaseMapper<MeetingList> {

}
