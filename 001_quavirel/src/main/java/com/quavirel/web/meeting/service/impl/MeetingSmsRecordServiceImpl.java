/*
 * Records which SMS task went to which enrollment, working through the mapper directly instead of
 * a MyBatis-Plus service base. saveMeetingSmsRecord inserts one enrollId and taskId pair, and
 * checkExits reports whether that pair is already stored.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.quavirel.web.meeting.entity.MeetingSmsRecord;
import com.quavirel.web.meeting.mapper.MeetingSmsRecordMapper;
import com.quavirel.web.meeting.service.MeetingSmsRecordService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 短信任务发送表 服务实现类
 * </p>
 *
 */
@Service
public class MeetingSmsRecordServiceImpl implements MeetingSmsRecordService {

    @Resource
    private MeetingSmsRecordMapper meetingSmsRecordMapper;

    /**
     * 保存短信记录
     *
     * @param enrollId
     * @param meetingSmsTaskId
     */
    @Override
    public void saveMeetingSmsRecord(Integer enrollId, Integer meetingSmsTaskId) {
        MeetingSmsRecord msr = new MeetingSmsRecord();
        msr.setMeetingEnrollId(enrollId);
        msr.setMeetingSmsTaskId(meetingSmsTaskId);
        meetingSmsRecordMapper.insert(msr);
        return;
    }

    @Override
    public boolean checkExits(Integer enrollId, Integer meetingSmsTaskId) {
        // Both conditions must match. Example: with enrollment 5 recorded for task 2, the call
        // gives true for (5, 2) and false for (5, 3).
        Integer count = meetingSmsRecordMapper.selectCount(Wrappers.<MeetingSmsRecord>lambdaQuery()
            .eq(MeetingSmsRecord::getMeetingEnrollId, enrollId)
            .eq(MeetingSmsRecord::getMeetingSmsTaskId, meetingSmsTaskId));
        return count > 0;
    }
}
