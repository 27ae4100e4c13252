/*
 * Exercises the admin meeting controllers over HTTP against the live database and Redis, one test
 * per controller. Rows are made either straight through the DAOs (newMeeting, newEnroll) or
 * through the routes (newInviter, newSource), and each is registered in made as it is created.
 * removeMade runs after every test and deletes those rows in the order they were registered. It
 * then clears the Redis list of sent SMS kept under sms:sent: for every mobile that mobile()
 * handed out. Several tests reset token to null and back to call routes without logging in.
 */
package com.quavirel.web.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.ExcelFiles;
import com.quavirel.web.meeting.dao.WebMeetingDao;
import com.quavirel.web.meeting.dao.WebMeetingEnrollDao;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.welterix.web.redis.RedisManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The meeting core, one test per controller: meetings, enrolments, SMS tasks, invitations,
 * inviters and their sources, pre-registration sources, invoices, meeting lists and index banners.
 */
class MeetingCoreApiTest extends AdminApiTestBase {

    /**
     * Used for the cleanup deletes, for looking up ids by max(id) and for setting columns that no
     * route in these tests changes.
     */
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private WebMeetingDao meetingDao;
    @Autowired
    private WebMeetingEnrollDao enrollDao;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private RedisManager redisManager;

    /** rows made by a test, removed after it: table, column, value */
    private final List<Object[]> made = new ArrayList<>();
    /**
     * Every mobile handed out by mobile(), so removeMade can clear its sent-SMS list whether or
     * not a message went to it.
     */
    private final List<String> mobiles = new ArrayList<>();

    @AfterEach
    void removeMade() {
        // Table and column names are concatenated into the SQL and only the value is bound, so
        // entries must come from the test code itself; rows go in registration order.
        made.forEach(row -> jdbc.update("delete from " + row[0] + " where " + row[1] + " = ?", row[2]));
        // Runs for every generated mobile; deleting a key that was never written is a no-op in
        // Redis.
        mobiles.forEach(mobile -> redis.delete("sms:sent:" + mobile));
    }

    /**
     * Used for rows whose id the test never learns, such as every charge mode or invitation link
     * of one meeting, which are removed by their meeting column.
     */
    private void removeAfter(String table, String column, Object value) {
        made.add(new Object[] {table, column, value});
    }

    /**
     * Returns the id it was given so that a creation call and its registration fit in one
     * expression.
     */
    private int made(String table, int id) {
        removeAfter(table, "id", id);
        return id;
    }

    /**
     * For rows made through a route whose answer carries no id: takes the largest id among rows
     * with that column value, so the newest one. If no row matches, max is null and unboxing it
     * into made's int throws, ending the test there.
     */
    private int madeWhere(String table, String column, Object value) {
        return made(table, jdbc.queryForObject("select max(id) from " + table + " where " + column + " = ?", Integer.class, value));
    }

    /**
     * Goes through the DAO, not the route, so none of the route's checks apply; the DAO fills in
     * the id that is then registered.
     */
    private int newMeeting() {
        WebMeeting meeting = new WebMeeting();
        meeting.setTitle(unique("meeting"));
        meeting.setIsOnline(true);
        meeting.setChargeType(0);
        meeting.setIsAudit(true);
        meetingDao.insert(meeting);
        return made("web_meeting", meeting.getId());
    }

    /**
     * source may be null or any text; each call also draws and records a fresh mobile.
     */
    private int newEnroll(int meetingId, String source, boolean sign) {
        WebMeetingEnroll enroll = new WebMeetingEnroll();
        enroll.setMeetingId(meetingId);
        enroll.setName(unique("name"));
        enroll.setMobile(mobile());
        enroll.setSource(source);
        enroll.setSign(sign);
        enrollDao.insert(enroll);
        return made("web_meeting_enroll", enroll.getId());
    }

    private String mobile() {
        // Gives "13" plus nine digits: 100,000,000 + nextInt(899,999,999) lies in
        // 100,000,000..999,999,998, so the number always has 11 digits, for example 0 gives
        // 13100000000.
        String mobile = "13" + (100_000_000 + ThreadLocalRandom.current().nextInt(899_999_999));
        mobiles.add(mobile);
        return mobile;
    }

    private int newInviter() {
        String name = unique("inviter");
        ok(post("/meeting/inviter/save", Map.of("name", name)));
        // The save answer has no id, so the row is found again by its unique name.
        return madeWhere("meeting_inviter", "name", name);
    }

    /** an inviter source, saved through its route (which also keeps it in the pre-registration sources) */
    private int newSource(int inviterId, String sourceKey) {
        // The source name is always the key plus "-name"; the enroll and source tests compare
        // against that form.
        ok(post("/meeting/inviter/source/save", Map.of("inviterId", inviterId, "source", sourceKey + "-name", "sourceKey", sourceKey)));
        return madeWhere("meeting_inviter_source", "source_key", sourceKey);
    }

    /**
     * Reads the msg field of an error answer; path gives an empty string when the field is absent
     * instead of throwing.
     */
    private static String failure(JsonNode answer) {
        return answer.path("msg").asText();
    }

    @Test
    void meeting() {
        int inviterId = newInviter();
        String title = unique("meeting"), key = unique("key");
        newSource(inviterId, key);
        // A mutable copy because the update further down reuses this body; one empty charge mode
        // in modeList and the inviter in inviterIds make the extra rows registered below.
        Map<String, Object> body = new HashMap<>(Map.of("title", title, "chargeType", 0, "isAudit", false, "hasEntryCode", true,
                "endTime", "2099-01-01T10:00:00", "modeList", List.of(Map.of()), "inviterIds", List.of(inviterId)));
        ok(post("/web/meeting/insert", body));
        int id = madeWhere("web_meeting", "title", title);
        // Child rows written by the insert are removed by meeting id, since their own ids are not
        // known.
        removeAfter("web_meeting_charge_mode", "meeting_id", id);
        removeAfter("meeting_invitation_link", "meeting_id", id);

        JsonNode found = ok(post("/web/meeting/findPage", Map.of("searchKey", title, "meetingStatus", 2, "pageNum", 1, "pageSize", 10))).path("records");
        assertEquals(1, found.size(), found::toString);
        assertEquals(inviterId, found.get(0).path("inviterIds").get(0).asInt());
        assertEquals(1, found.get(0).path("modeList").size());
        // The same title under meetingStatus 1 must give no rows, while status 2 gave exactly one.
        assertEquals(0, ok(post("/web/meeting/findPage", Map.of("searchKey", title, "meetingStatus", 1, "pageNum", 1, "pageSize", 10))).path("total").asInt());

        // One signed enrolment through the inviter's key and one unsigned with source
        // "meetingScene" give the 2, 1, 1, 1 counts below; noSings is spelled as the answer spells
        // it.
        newEnroll(id, key, true);
        newEnroll(id, "meetingScene", false);
        JsonNode one = ok(get("/web/meeting/findById/" + id));
        assertEquals(List.of(2, 1, 1, 1), List.of(one.path("enrolls").asInt(), one.path("signs").asInt(), one.path("noSings").asInt(), one.path("scenes").asInt()));
        // the inviter's page counts only the enrolments that came through its sources
        JsonNode inviterPage = ok(post("/web/meeting/findInviterMeetingPage", Map.of("inviterId", inviterId, "pageNum", 1, "pageSize", 10)));
        assertEquals(1, inviterPage.path("records").size());
        assertEquals(1, inviterPage.path("records").get(0).path("enrolls").asInt());

        // Both flags are switched through path segments before findList filters on isOnline.
        ok(post("/web/meeting/isOnline/" + id + "/true", null));
        ok(post("/web/meeting/isEnroll/" + id + "/true", null));
        assertEquals(1, ok(post("/web/meeting/findList", Map.of("title", title, "isOnline", true))).size());
        // a meeting whose charge type is neither free nor online needs its enrolment process text
        body.putAll(Map.of("id", id, "chargeType", 2));
        // The body still has its old fields, so only chargeType 2 and the missing process text
        // differ from a valid update.
        assertEquals("报名流程描述不能为空", failure(put("/web/meeting/update", body)));
        body.put("enrollProcessDesc", "先付款");
        ok(put("/web/meeting/update", body));
        assertEquals(2, ok(get("/web/meeting/findById/" + id)).path("chargeType").asInt());
        // Delete is a GET here; the later removal of the registered id then affects whatever row
        // is left, if any.
        ok(get("/web/meeting/delete/" + id));
        assertEquals(0, ok(post("/web/meeting/findList", Map.of("title", title))).size());
    }

    @Test
    void enroll() {
        int meetingId = newMeeting(), inviterId = newInviter();
        String key = unique("key"), good = mobile(), other = mobile();
        newSource(inviterId, key);
        // The sheet has a title row, then the header, then three people: one with the inviter's
        // key, one with an empty key and one with an unknown key.
        byte[] sheet = ExcelFiles.xlsx(new String[] {"会议报名"}, new String[] {"姓名", "手机号", "来源标识"},
                new String[] {"甲", good, key}, new String[] {"乙", other, ""}, new String[] {"丙", mobile(), "unknown"});
        // The answer is the address of an error workbook, fetched below as bytes.
        String errors = ok(ExcelFiles.upload(rest, token, "/web/meeting/enroll/importInviterEnrollExcel", sheet,
                "meetingId", String.valueOf(meetingId), "inviterId", String.valueOf(inviterId))).asText();
        // Only the row with the valid key is expected to be stored, so the lookup uses that
        // mobile.
        int id = madeWhere("web_meeting_enroll", "mobile", good);
        List<List<String>> errorRows = ExcelFiles.rows(rest.getForObject(URI.create(errors), byte[].class));
        // In the error workbook row 0 is the title and row 1 the header, so rows 2 and 3 are the
        // two refused people; column 9 holds the reason.
        assertEquals(List.of("乙", "来源标识不能为空"), List.of(errorRows.get(2).get(0), errorRows.get(2).get(9)));
        assertEquals(List.of("丙", "来源标识错误"), List.of(errorRows.get(3).get(0), errorRows.get(3).get(9)));

        // the inviter sees the enrolment under its source name; the admin page masks the mobile and names the source
        JsonNode mine = ok(post("/web/meeting/enroll/findInviterMeetingEnrollPage", Map.of("inviterId", inviterId, "pageNum", 1, "pageSize", 10))).path("records");
        assertEquals(List.of(id, key + "-name"), List.of(mine.get(0).path("id").asInt(), mine.get(0).path("source").asText()));
        JsonNode page = ok(post("/web/meeting/enroll/findPage", Map.of("meetingId", meetingId, "pageNum", 1, "pageSize", 10))).path("records");
        assertEquals(List.of(1, key + "-name"), List.of(page.size(), page.get(0).path("source").asText()));
        // The admin page must not return the mobile as entered.
        assertFalse(page.get(0).path("mobile").asText().equals(good));

        // a seat only after the audit has passed
        assertEquals("审核未通过", get("/web/meeting/enroll/updateSeat?id=" + id + "&seat=A1").path("message").asText());
        // Audit status 2 is the one after which the seat can be set.
        ok(get("/web/meeting/enroll/updateAuditStatus?id=" + id + "&auditStatus=2"));
        ok(get("/web/meeting/enroll/updateSeat?id=" + id + "&seat=A1"));
        // The ids go as a JSON list body and the role as a query parameter; role 4 is what the
        // export shows in column 6.
        ok(post("/web/meeting/enroll/batchUpdateRoleByIds?role=4", List.of(id)));
        String export = ok(post("/web/meeting/enroll/downLoadEnroll", Map.of("meetingId", meetingId))).asText();
        // Row 2 is the first person after the title and header rows.
        List<String> exported = ExcelFiles.rows(rest.getForObject(URI.create(export), byte[].class)).get(2);
        assertEquals(List.of("甲", good, "演讲嘉宾", "审核通过", "A1"), List.of(exported.get(0), exported.get(1), exported.get(6), exported.get(7), exported.get(8)));

        // the same mobile again is already enrolled; the template is the header the import reads
        sheet = ExcelFiles.xlsx(new String[] {"会议报名"}, new String[] {"姓名", "手机号"}, new String[] {"甲", good});
        // The plain import takes only name and mobile; the duplicate mobile comes back in the
        // error workbook, again in column 9.
        String again = ok(ExcelFiles.upload(rest, token, "/web/meeting/enroll/importEnrollExcel", sheet, "meetingId", String.valueOf(meetingId))).asText();
        assertEquals("已报名会议", ExcelFiles.rows(rest.getForObject(URI.create(again), byte[].class)).get(2).get(9));
        // Row 1 of the template is the header, after its title row.
        assertEquals(List.of("姓名", "手机号", "公司", "部门", "职位", "来源标识"),
                ExcelFiles.rows(ExcelFiles.download(rest, "/web/meeting/enroll/downloadTemplate")).get(1));

        ok(put("/web/meeting/enroll/update", Map.of("id", id, "company", "丁公司")));
        assertEquals("丁公司", ok(get("/web/meeting/enroll/findById/" + id)).path("company").asText());
        assertEquals(1, ok(post("/web/meeting/enroll/findListByMeetingId/" + meetingId, null)).size());
        // Delete takes the ids as a JSON list body.
        ok(delete("/web/meeting/enroll/delete", List.of(id)));
        assertEquals(0, ok(post("/web/meeting/enroll/findList", Map.of("meetingId", meetingId))).size());
    }

    @Test
    void smsTaskSentAtOnceToTheEnrolmentsOfItsAuditStatus() {
        int meetingId = newMeeting();
        // The first enrolment made here owns mobiles.get(0), the second mobiles.get(1), which the
        // assertions below rely on.
        int passed = newEnroll(meetingId, null, false);
        newEnroll(meetingId, null, false);
        // Only this enrolment is set to audit status 2 directly in the table; the task of smsType
        // 2 must reach it and not the other.
        jdbc.update("update web_meeting_enroll set audit_status = 2 where id = ?", passed);
        String name = enrollDao.selectById(passed).getName();
        ok(post("/web/meeting/sms/task/insert", Map.of("meetingId", meetingId, "smsType", 2, "smsContent", "{姓名}，审核已通过")));
        // madeWhere registers the task before its send records are registered by task id.
        removeAfter("meeting_sms_record", "meeting_sms_task_id", madeWhere("web_meeting_sms_task", "meeting_id", meetingId));

        // The {姓名} placeholder is replaced by the enrolment's name; the message was written to the
        // list at once, without any later trigger.
        assertEquals(List.of(name + "，审核已通过"), redis.opsForList().range("sms:sent:" + mobiles.get(0), 0, -1));
        assertEquals(0, redis.opsForList().size("sms:sent:" + mobiles.get(1)));
        // After the immediate send the task reports status 1.
        assertEquals(1, ok(get("/web/meeting/sms/task/findByMeetingId?meetingId=" + meetingId)).path("status").asInt());
    }

    @Test
    void invitation() {
        int meetingId = newMeeting();
        Map<String, Object> colours = Map.of("meetingId", meetingId, "pageBtnBgColor", "#111", "pageTitleColor", "#222",
                "pageCardBgColor", "#333", "pageBtnTextColor", "#444");
        // Returns true for a first save; a second save for the same meeting with no id is refused.
        assertTrue(ok(post("/meeting/invitation/saveOrUpdate", colours)).asBoolean());
        int id = madeWhere("meeting_invitation", "meeting_id", meetingId);
        assertEquals("该会议已添加过邀请函配置", failure(post("/meeting/invitation/saveOrUpdate", colours)));
        // an edit that leaves colours out clears them
        ok(post("/meeting/invitation/saveOrUpdate", Map.of("id", id, "meetingId", meetingId, "pageBtnBgColor", "#555")));
        JsonNode invitation = ok(get("/meeting/invitation/getByMeetingId?meetingId=" + meetingId));
        assertEquals(List.of("#555", "null"), List.of(invitation.path("pageBtnBgColor").asText(), invitation.path("pageTitleColor").asText()));
        // These match the meeting made by newMeeting, whose charge type is 0 and audit flag is on.
        assertEquals(List.of(false, true), List.of(invitation.path("isCharge").asBoolean(), invitation.path("isReview").asBoolean()));

        // Saving preview data for a meeting that already has an invitation changes that row,
        // keeping its id and setting status 1.
        ok(post("/meeting/invitation/savePreviewData", Map.of("meetingId", meetingId, "pageTitleColor", "#666")));
        invitation = ok(get("/meeting/invitation/getByMeetingId?meetingId=" + meetingId));
        assertEquals(List.of(id, "#666", 1), List.of(invitation.path("id").asInt(), invitation.path("pageTitleColor").asText(), invitation.path("status").asInt()));
    }

    @Test
    void previewRefusedWhileTheSameMeetingIsBeingSaved() {
        int meetingId = newMeeting();
        // The lock key the route checks before saving preview data for this meeting.
        String key = "RESUBMIT:MeetingInvitationController:savePreviewData:" + meetingId;
        // Held for 3000 ms so the request below sees a save still in progress.
        redisManager.set(key, 1, 3000, TimeUnit.MILLISECONDS);
        try {
            assertEquals("请稍后刷新重试", failure(post("/meeting/invitation/savePreviewData", Map.of("meetingId", meetingId))));
            assertEquals(0, jdbc.queryForObject("select count(*) from meeting_invitation where meeting_id = ?", Integer.class, meetingId));
        } finally {
            // Removed in finally so the save after it, and other tests, are not refused while the
            // key lives.
            redisManager.remove(key);
        }
        ok(post("/meeting/invitation/savePreviewData", Map.of("meetingId", meetingId)));
        // Registers the row the successful save made.
        madeWhere("meeting_invitation", "meeting_id", meetingId);
    }

    @Test
    void inviter() {
        int id = newInviter();
        String name = jdbc.queryForObject("select name from meeting_inviter where id = ?", String.class, id);
        assertEquals("名称重复", failure(post("/meeting/inviter/save", Map.of("name", name))));
        // This refusal also comes back under message, like the seat refusal.
        assertEquals("手机号格式错误", post("/meeting/inviter/save", Map.of("name", unique("x"), "mobile", "123")).path("message").asText());
        assertEquals(1, ok(get("/meeting/inviter/page?pageNum=1&pageSize=10&name=" + name)).path("total").asInt());
        assertEquals(1, ok(get("/meeting/inviter/list?name=" + name)).size());
        String secret = ok(get("/meeting/inviter/getById?id=" + id)).path("secret").asText();

        String admin = token;
        // Calls without a token, showing getBySecret answers without login; the token is put back
        // right after.
        token = null;
        assertEquals(id, ok(get("/meeting/inviter/getBySecret?secret=" + secret)).path("id").asInt());
        token = admin;
        // The update carries the secret; reading by it afterwards shows the new name.
        ok(post("/meeting/inviter/updateById", Map.of("id", id, "name", name + "-2", "mobile", "13800000000", "secret", secret)));
        assertEquals(name + "-2", ok(get("/meeting/inviter/getBySecret?secret=" + secret)).path("name").asText());

        int meetingId = newMeeting();
        ok(post("/meeting/inviter/bindMeeting", Map.of("id", id, "meetingIds", List.of(meetingId))));
        // The link row made by binding is removed by the inviter's id.
        madeWhere("meeting_invitation_link", "meeting_inviter_id", id);
        assertEquals(1, ok(post("/web/meeting/findInviterMeetingPage", Map.of("inviterId", id, "pageNum", 1, "pageSize", 10))).path("total").asInt());
        ok(get("/meeting/inviter/removeById?id=" + id));
        // After removal the secret no longer finds the inviter.
        assertEquals("秘钥错误", failure(get("/meeting/inviter/getBySecret?secret=" + secret)));
    }

    @Test
    void inviterSourceKeptInThePreRegistrationSources() {
        int inviterId = newInviter();
        String key = unique("key");
        int id = newSource(inviterId, key);
        // Same source name with a new key is refused.
        assertEquals("来源标识或来源名称已存在", failure(post("/meeting/inviter/source/save",
                Map.of("inviterId", inviterId, "source", key + "-name", "sourceKey", unique("key")))));
        // No inviter has id -1.
        assertEquals("邀约方不存在", failure(post("/meeting/inviter/source/save", Map.of("inviterId", -1, "source", "s", "sourceKey", "k"))));
        String admin = token;
        token = null;
        JsonNode list = ok(get("/meeting/inviter/source/list?inviterId=" + inviterId));
        token = admin;
        assertEquals(1, list.size());

        // sourceId ties the inviter source to its pre-registration source, whose name is changed
        // through this update.
        Map<String, Object> changed = Map.of("id", id, "sourceId", list.get(0).path("sourceId").asInt(), "source", key + "-new", "sourceKey", key);
        ok(post("/meeting/inviter/source/updateById", changed));
        // typeId 9 lists the pre-registration source under its new name with the same key.
        JsonNode remote = ok(get("/preRegisterSource/list?typeId=9&sourceName=" + key + "-new"));
        assertEquals(List.of(1, key), List.of(remote.size(), remote.get(0).path("sourceKey").asText()));
        ok(get("/meeting/inviter/source/removeById?id=" + id));
        // Removing the inviter source removes its pre-registration source too.
        assertEquals(0, ok(get("/preRegisterSource/list?sourceName=" + key + "-new")).size());
        assertEquals(0, ok(get("/meeting/inviter/source/list?inviterId=" + inviterId)).size());
    }

    @Test
    void preRegisterSource() {
        String key = unique("key");
        ok(post("/preRegisterSource/save", Map.of("sourceKey", key, "sourceName", key + "-name", "typeId", 3)));
        // The same key is refused even with another name and no type.
        assertEquals("来源标识已存在：" + key, failure(post("/preRegisterSource/save", Map.of("sourceKey", key, "sourceName", "n"))));
        assertEquals(1, ok(get("/preRegisterSource/list?typeId=3&sourceName=" + key)).size());
        // The type filter excludes the source saved under type 3.
        assertEquals(0, ok(get("/preRegisterSource/list?typeId=4&sourceName=" + key)).size());
        // by meeting: the sources its enrolments came through
        int meetingId = newMeeting();
        assertEquals(0, ok(get("/preRegisterSource/list?meetingId=" + meetingId)).size());
        // Once an enrolment of the meeting uses the key, listing by meeting returns it.
        newEnroll(meetingId, key, false);
        assertEquals(key, ok(get("/preRegisterSource/list?meetingId=" + meetingId)).get(0).path("sourceKey").asText());
    }

    @Test
    void invoice() {
        // A row made only of column defaults, with no route to create one.
        jdbc.update("insert into meeting_invoice () values ()");
        int id = made("meeting_invoice", jdbc.queryForObject("select max(id) from meeting_invoice", Integer.class));
        JsonNode page = ok(get("/meeting/invoice/page?pageNum=1&pageSize=1000"));
        // The page order is not relied on; the id only has to be among the first 1000 records.
        assertTrue(page.path("records").findValues("id").stream().anyMatch(v -> v.asInt() == id), page::toString);
    }

    @Test
    void meetingList() {
        String link = "http://" + unique("list");
        // Without a link the save is refused with code 400.
        assertEquals("400", post("/meeting/list/save", Map.of("sort", 1)).path("code").asText());
        ok(post("/meeting/list/save", Map.of("link", link, "sort", 2, "status", 0)));
        int id = madeWhere("meeting_list", "link", link);
        ok(get("/meeting/list/updateStatus?id=" + id + "&status=1"));
        ok(post("/meeting/list/update", Map.of("id", id, "fileUrl", link + "/f", "link", link)));
        assertEquals(link + "/f", ok(get("/meeting/list/getById?id=" + id)).path("fileUrl").asText());
        JsonNode records = ok(get("/meeting/list/page?pageNum=1&pageSize=1000")).path("records");
        assertTrue(records.findValues("id").stream().anyMatch(v -> v.asInt() == id));
        ok(post("/meeting/list/batchDelete", List.of(id)));
        // After the batch delete, deleting the same id once more answers with code 500.
        assertEquals("500", get("/meeting/list/deleteById?id=" + id).path("code").asText());
    }

    @Test
    void indexBanner() {
        ok(post("/index/banner/save", Map.of("status", 0)));
        // The save answer has no id and nothing unique was set, so the newest row of the table is
        // taken.
        int id = made("index_banner", jdbc.queryForObject("select max(id) from index_banner", Integer.class));
        ok(get("/index/banner/updateStatus?id=" + id + "&status=1"));
        assertEquals(1, ok(get("/index/banner/getById?id=" + id)).path("status").asInt());
        ok(post("/index/banner/update", Map.of("id", id, "status", 2)));
        JsonNode records = ok(get("/index/banner/page?pageNum=1&pageSize=1000")).path("records");
        assertTrue(records.findValues("id").stream().anyMatch(v -> v.asInt() == id));
        ok(get("/index/banner/deleteById?id=" + id));
        // After deletion getById gives a JSON null rather than an error.
        assertTrue(ok(get("/index/banner/getById?id=" + id)).isNull());
    }
}
