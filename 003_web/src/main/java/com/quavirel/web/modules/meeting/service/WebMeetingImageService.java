/*
 * Declares the meeting image service: inherited MyBatis-Plus operations plus a lookup by meeting
 * id.
 */
package com.quavirel.web.modules.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.meeting.entity.WebMeetingImage;

import java.util.List;

/**
 * <p>
 *  动态图片表
 服务类
 * </p>
 *
 */
public interface WebMeetingImageService extends IService<WebMeetingImage> {

    /**
     * Callers pass the meeting id.
     */
    List<WebMeetingImage> findByMId(Integer meetingId);
}
