package com.quavirel.web.meeting.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.meeting.entity.MeetingSmsRecord;

/**
 * <p>
 * 短信发送记录表 Mapper 接口
 * </p>
 *
 */
public interface MeetingSmsRecordMapper extends BaseMapper<MeetingSmsRecord> {

}
