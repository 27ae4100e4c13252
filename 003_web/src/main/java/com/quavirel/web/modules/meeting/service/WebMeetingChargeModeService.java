package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;

import java.util.List;

/**
 * <p>
 *  收费模式表
 服务类
 * </p>
 *
 */
public interface WebMeetingChargeModeService extends IService<WebMeetingChargeMode> {

    /**
     * 根据活动ID查询收费模式列表
     * @param meetingId
     * @return
     */
    List<WebMeetingChargeMode> findByMId(Integer meetingId);
}
