/*
 * Schedules and sends meeting enrollment SMS messages. saveMeetingSmsTask replaces any task with
 * the same meeting and SMS type, stores the new one, and sends it at once when it has no send
 * time. Timed tasks are fetched by findWaitSendTask and passed to sendMessage. sendMessage loads
 * the meeting's enrollments, texts each one not yet recorded for the task, records each successful
 * send, and then sets the task status to 1.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.enums.MeetingEnrollSmsType;
import com.quavirel.web.meeting.dao.WebMeetingSmsTaskDao;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingSmsTask;
import com.quavirel.web.meeting.service.MeetingSmsRecordService;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingSmsTaskService;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("webMeetingSmsTaskService")
public class WebMeetingSmsTaskServiceImpl extends ServiceImpl<WebMeetingSmsTaskDao, WebMeetingSmsTask> implements WebMeetingSmsTaskService {
    private final static Logger log = LoggerFactory.getLogger(WebMeetingSmsTaskServiceImpl.class);
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    @Resource
    private WebMeetingSmsTaskService webMeetingSmsTaskService;
    @Resource
    private SmsService smsService;
    @Resource
    private MeetingSmsRecordService meetingSmsRecordService;

    @Override
    public List<WebMeetingSmsTask> findWaitSendTask(LocalDateTime startTime, LocalDateTime endTime) {
        // Only tasks with status 0 and a send time inside the inclusive window are returned; a
        // null send time never matches the range, so immediate tasks are not picked up here.
        LambdaQueryWrapper<WebMeetingSmsTask> wrapper = new LambdaQueryWrapper<WebMeetingSmsTask>()
                .between(WebMeetingSmsTask::getSendTime, startTime, endTime)
                .eq(WebMeetingSmsTask::getStatus, 0);
        return list(wrapper);
    }

    @Override
    public void sendMessage(WebMeetingSmsTask task) {
        // When smsType is null or equals SEND_ALL's value, the audit status condition is dropped
        // and every enrollment of the meeting is loaded; otherwise only enrollments whose audit
        // status equals smsType are loaded.
        List<WebMeetingEnroll> webMeetingEnrolls = webMeetingEnrollService.list(Wrappers.lambdaQuery(WebMeetingEnroll.class)
                .eq(WebMeetingEnroll::getMeetingId, task.getMeetingId())
                .eq(!Objects.isNull(task.getSmsType()) && !task.getSmsType().equals(MeetingEnrollSmsType.SEND_ALL.getValue()),
                        WebMeetingEnroll::getAuditStatus, task.getSmsType())
        );
        // With no enrollments the method returns before the status update, so the task keeps
        // status 0.
        if (CollectionUtils.isEmpty(webMeetingEnrolls)) {
            return;
        }
        for (WebMeetingEnroll webMeetingEnroll : webMeetingEnrolls) {
            // The record check makes a rerun of the same task skip people who already got the
            // message.
            if (StringUtils.isEmpty(webMeetingEnroll.getMobile()) || meetingSmsRecordService.checkExits(
                    webMeetingEnroll.getId(), task.getId())
            ) {
                continue;
            }
            //检查文案中的占位符
            String content = task.getSmsContent().replace("{姓名}", webMeetingEnroll.getName());
            SmsResponse smsResponse = smsService.sendSmsMsg(webMeetingEnroll.getMobile(), content);
            // Failed sends leave no record, so only a rerun of this task would try those numbers
            // again.
            if (smsResponse.getSuccess()) {
                // 添加短信发送记录
                meetingSmsRecordService.saveMeetingSmsRecord(webMeetingEnroll.getId(), task.getId());
            }
        }
        // Status becomes 1 even when some sends failed.
        task.setStatus(1);
        webMeetingSmsTaskService.updateById(task);
    }

    @Override
    public void saveMeetingSmsTask(WebMeetingSmsTask webMeetingSmsTask) {
        //找到数据进行删除
        remove(Wrappers.lambdaQuery(WebMeetingSmsTask.class).eq(WebMeetingSmsTask::getMeetingId, webMeetingSmsTask.getMeetingId()).eq(WebMeetingSmsTask::getSmsType, webMeetingSmsTask.getSmsType()));
        // Saving first gives the task its id, which sendMessage needs for the send records and the
        // status update.
        save(webMeetingSmsTask);
        //如果是立即发送
        if (webMeetingSmsTask.getSendTime() == null) {
            sendMessage(webMeetingSmsTask);
        }
    }
}
