/*
 * Scheduled job, registered with the job framework as webMeetingSmsHandler, that asks
 * WebMeetingSmsTaskService for meeting SMS tasks waiting to be sent in the coming minute and
 * passes each one to sendMessage in turn. The job parameter is ignored, and SUCCESS is returned
 * once the loop finishes.
 */
package com.quavirel.task;

import com.quavirel.web.meeting.entity.WebMeetingSmsTask;
import com.quavirel.web.meeting.service.WebMeetingSmsTaskService;
import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 会议短信定时任务
 */
@Slf4j
@Component
@JobHandler(value = "webMeetingSmsHandler")
public class WebMeetingSmsHandler extends IJobHandler {

  @Resource
  private WebMeetingSmsTaskService webMeetingSmsTaskService;

  @Override
  public ReturnT<String> execute(String s) {
    log.info("会议短信任务=======》开始");
    LocalDateTime startTime = LocalDateTime.now();
    // The window passed to findWaitSendTask runs from now to one minute later, e.g. a run at
    // 10:00:20 asks for 10:00:20 to 10:01:20.
    LocalDateTime endTime = startTime.plusMinutes(1);
    List<WebMeetingSmsTask> webMeetingSmsTasks = this.webMeetingSmsTaskService.findWaitSendTask(startTime, endTime);
    // A null or empty result skips the loop.
    if (!CollectionUtils.isEmpty(webMeetingSmsTasks)) {
      for (WebMeetingSmsTask webMeetingSmsTask : webMeetingSmsTasks) {
        webMeetingSmsTaskService.sendMessage(webMeetingSmsTask);
      }
    }
    log.info("会议短信任务=======》结束");
    return SUCCESS;
  }

}
