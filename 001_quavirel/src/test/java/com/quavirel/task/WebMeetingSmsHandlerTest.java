/*
 * Runs the webMeetingSmsHandler job once by POSTing to /run/<name> on the job executor's own port,
 * then checks the effects in Redis and in the database. Two enrolments and two SMS tasks share a
 * random meeting id, and one enrolment already has a record for the due task. The finally block
 * deletes records, enrolments and tasks by meeting id, plus the Redis lists of the mobiles used,
 * so cleanup runs even when an assertion fails.
 */
package com.quavirel.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quavirel.AdminApiTestBase;
import com.quavirel.web.meeting.dao.WebMeetingEnrollDao;
import com.quavirel.web.meeting.dao.WebMeetingSmsTaskDao;
import com.quavirel.web.meeting.entity.MeetingSmsRecord;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingSmsTask;
import com.quavirel.web.meeting.mapper.MeetingSmsRecordMapper;
import com.welterix.common.job.core.executor.JobExecutor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The meeting-SMS job, run by name the way the scheduler calls the executor: the task due in the
 * coming minute texts every enrolment of its meeting except the one already texted for it, and is
 * marked sent; a task due later waits.
 */
class WebMeetingSmsHandlerTest extends AdminApiTestBase {

    @Autowired
    private JobExecutor jobExecutor;
    @Autowired
    private WebMeetingEnrollDao enrollDao;
    @Autowired
    private WebMeetingSmsTaskDao taskDao;
    @Autowired
    private MeetingSmsRecordMapper recordMapper;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void textsTheEnrolmentsOfTheDueTaskNotYetTexted() {
        int meetingId = ThreadLocalRandom.current().nextInt(1_000_000, Integer.MAX_VALUE);
        List<String> mobiles = new ArrayList<>();
        try {
            WebMeetingEnroll texted = enroll(meetingId, mobiles), waiting = enroll(meetingId, mobiles);
            // The due task is 20 seconds ahead, inside the coming minute. The later task is 5
            // minutes ahead, outside it.
            WebMeetingSmsTask due = task(meetingId, LocalDateTime.now().plusSeconds(20));
            WebMeetingSmsTask later = task(meetingId, LocalDateTime.now().plusMinutes(5));
            // A record tying the first enrolment to the due task marks it as already texted, so
            // the job must skip it.
            MeetingSmsRecord record = new MeetingSmsRecord();
            record.setMeetingEnrollId(texted.getId());
            record.setMeetingSmsTaskId(due.getId());
            recordMapper.insert(record);

            ResponseEntity<String> answer = rest.postForEntity("http://127.0.0.1:" + jobExecutor.getPort() + "/run/webMeetingSmsHandler", "", String.class);
            assertEquals(200, answer.getStatusCodeValue(), answer::toString);

            assertEquals(0, redis.opsForList().size("sms:sent:" + texted.getMobile()));
            // The {…} placeholder at the start of the task content is replaced by the enrolment's
            // name, as the expected text shows.
            assertEquals(List.of(waiting.getName() + "，会议即将开始"), redis.opsForList().range("sms:sent:" + waiting.getMobile(), 0, -1));
            // Two records for the due task: the one inserted beforehand plus the one the job wrote
            // for the waiting enrolment.
            assertEquals(2, jdbc.queryForObject("select count(*) from meeting_sms_record where meeting_sms_task_id = ?", Integer.class, due.getId()));
            // The due task is marked with status 1, while the later task stays at 0.
            assertEquals(List.of(1, 0), List.of(taskDao.selectById(due.getId()).getStatus(), taskDao.selectById(later.getId()).getStatus()));
        } finally {
            // Records go first, because their subquery finds the enrolment ids through rows that
            // the next statement deletes.
            jdbc.update("delete from meeting_sms_record where meeting_enroll_id in (select id from web_meeting_enroll where meeting_id = ?)", meetingId);
            jdbc.update("delete from web_meeting_enroll where meeting_id = ?", meetingId);
            jdbc.update("delete from web_meeting_sms_task where meeting_id = ?", meetingId);
            mobiles.forEach(mobile -> redis.delete("sms:sent:" + mobile));
        }
    }

    private WebMeetingEnroll enroll(int meetingId, List<String> mobiles) {
        WebMeetingEnroll enroll = new WebMeetingEnroll();
        enroll.setMeetingId(meetingId);
        enroll.setName(unique("name"));
        // "13" followed by nine random digits gives an 11-digit mobile, kept for removing its
        // Redis list.
        enroll.setMobile("13" + (100_000_000 + ThreadLocalRandom.current().nextInt(899_999_999)));
        mobiles.add(enroll.getMobile());
        enrollDao.insert(enroll);
        return enroll;
    }

    private WebMeetingSmsTask task(int meetingId, LocalDateTime sendTime) {
        WebMeetingSmsTask task = new WebMeetingSmsTask();
        task.setMeetingId(meetingId);
        task.setSmsType(0);
        task.setSmsContent("{姓名}，会议即将开始");
        task.setSendTime(sendTime);
        taskDao.insert(task);
        return task;
    }
}
