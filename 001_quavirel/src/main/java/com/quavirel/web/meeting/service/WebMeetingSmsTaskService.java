/*
 * Service contract for meeting SMS reminder tasks: find the tasks waiting to send between two
 * times, send one, and save one.
 */
package com.quavirel.web.meeting.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.meeting.entity.WebMeetingSmsTask;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 会议短信提醒表 服务类
 * </p>
 *
 */
public interface WebMeetingSmsTaskService extends IService<WebMeetingSmsTask> {

    List<WebMeetingSmsTask> findWaitSendTask(LocalDateTime startTime, LocalDateTime endTime);

    void sendMessage(WebMeetingSmsTask meetingSmsTask);

    void saveMeetingSmsTask(WebMeetingSmsTask smsTask);
}
