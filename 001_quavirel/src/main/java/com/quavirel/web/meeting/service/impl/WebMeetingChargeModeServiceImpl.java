/*
 * Keeps the charge-mode rows of a meeting. findListByMeetingId reads every row of one meeting with
 * no ordering. saveMeetingChargeMode replaces that set by deleting the meeting's current rows and
 * then inserting the given list.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.meeting.dao.WebMeetingChargeModeDao;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 收费方式(WebMeetingChargeMode)表服务实现类
 *
 */
@Service("webMeetingChargeModeService")
public class WebMeetingChargeModeServiceImpl extends ServiceImpl<WebMeetingChargeModeDao, WebMeetingChargeMode> implements WebMeetingChargeModeService {

    @Override
    public List<WebMeetingChargeMode> findListByMeetingId(Integer meetingId) {
        LambdaQueryWrapper<WebMeetingChargeMode> queryWrapper = new LambdaQueryWrapper<WebMeetingChargeMode>()
            .eq(WebMeetingChargeMode::getMeetingId, meetingId);
        return list(queryWrapper);
    }

    @Override
    public void saveMeetingChargeMode(List<WebMeetingChargeMode> modeList, Integer meetingId) {
        // Deleting first makes the save a full replacement, so a null or empty list leaves the
        // meeting with no charge modes.
        baseMapper.delete(Wrappers.<WebMeetingChargeMode>lambdaQuery().eq(WebMeetingChargeMode::getMeetingId, meetingId));
        if (CollectionUtils.isEmpty(modeList)) {
            return;
        }
        modeList.forEach(mode -> {
            // Clearing the id makes every row a fresh insert rather than carrying over an id,
            // including one from a row just deleted.
            mode.setId(null);
            mode.setMeetingId(meetingId);
        });
        saveBatch(modeList);
    }
}
