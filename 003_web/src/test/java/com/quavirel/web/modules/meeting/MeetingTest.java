/*
 * Checks the meeting page, the meeting detail with its child lists, and the per-meeting
 * statistics. Each test starts from four seeded meetings and one charge mode. It adds enrolments
 * and child rows as needed and may log in as user 7, so that the caller-specific fields can be
 * asserted. The card number on the detail comes from a visitor registration saved through the
 * Dubbo service.
 */
package com.quavirel.web.modules.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.quavirel.web.WebTestSupport;
import com.quavirel.web.common.constant.WebConstant;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Meetings: the page, the detail with its parts, and the statistics.
 */
class MeetingTest extends WebTestSupport {

    /**
     * Used only to save a visitor registration whose mobile matches the enrolment, so the detail
     * can report its card number.
     */
    @Resource
    private VisitRegisterDubboService visitRegisterDubboService;

    @BeforeEach
    void cleanTables() {
        // Empties the meeting table and every child table the detail reads before the fixed ids
        // are inserted again.
        clear("web_meeting", "web_meeting_enroll", "web_meeting_charge_mode", "web_meeting_guest", "web_meeting_image",
                "web_meeting_data", "web_meeting_attend_list", "web_meeting_organizations");
        // Meeting 1 is charged, 2 is pinned to the top, 3 is offline and 4 has another keyword and
        // an end time already past.
        jdbc.update("INSERT INTO web_meeting (id,title,keyword,is_online,is_top,is_charge,charge_type,end_time) VALUES"
                + " (1,'one','ai',1,0,1,1,'2030-01-01'),(2,'two','ai',1,1,0,0,'2030-01-01'),(3,'off','ai',0,0,0,0,'2030-01-01'),"
                + " (4,'other','5g',1,0,0,0,'2020-01-01')");
        // Only meeting 1 has a charge mode, with amount 9900.
        jdbc.update("INSERT INTO web_meeting_charge_mode (id,meeting_id,name,amount) VALUES (1,1,'VIP',9900)");
    }

    @Test
    void pageIsTheOnlineMeetingsTopFirstWithChargeModesAndTheCallersEnrolStatus() {
        // User 7 enrols in meeting 1 with an unpaid charge mode and in meeting 2 with none.
        jdbc.update("INSERT INTO web_meeting_enroll (meeting_id,user_id,mobile,charge_mode_id,charge_status) VALUES (1,7,'13800000001',1,0),(2,7,'13800000001',NULL,0)");
        // Before login, `on` matches only the title `one` among the online meetings, so the search
        // gives [1].
        assertEquals(List.of(1), ids(post("/web/meeting/findPage", "{\"searchKey\":\"on\"}").getJSONObject("data").getJSONArray("records")));
        // From here on the requests act as user 7, so the enrol status reflects that user's rows.
        login(7, "13800000001", "name", "Li");

        JSONArray records = post("/web/meeting/findPage", "{}").getJSONObject("data").getJSONArray("records");

        // Meeting 2 comes first as the top meeting, offline meeting 3 is absent, and ended meeting
        // 4 is still listed.
        assertEquals(List.of(2, 1, 4), ids(records));
        Map<Integer, Integer> status = records.stream().map(o -> (JSONObject) o)
                .collect(Collectors.toMap(o -> o.getInteger("id"), o -> o.getInteger("enrollStatus")));
        // A free enrolment gives status 1, an enrolment with an unpaid charge mode gives 2, and no
        // enrolment gives 0.
        assertEquals(Map.of(2, 1, 1, 2, 4, 0), status);
        // Index 1 is meeting 1 under the order [2, 1, 4], the one meeting with the 9900 charge
        // mode.
        assertEquals(9900, records.getJSONObject(1).getJSONArray("chargeModeVos").getJSONObject(0).getIntValue("amount"));
    }

    @Test
    void detailHoldsItsPartsRelatedMeetingsAndTheCallersCardNumber() {
        // Guest 2 belongs to meeting 2, so it must not appear among meeting 1's guests.
        jdbc.update("INSERT INTO web_meeting_guest (id,meeting_id,name) VALUES (1,1,'guest'),(2,2,'elsewhere')");
        jdbc.update("INSERT INTO web_meeting_image (id,meeting_id,url) VALUES (1,1,'/a.png')");
        jdbc.update("INSERT INTO web_meeting_data (id,meeting_id,title) VALUES (1,1,'slides')");
        jdbc.update("INSERT INTO web_meeting_attend_list (id,meeting_id,name) VALUES (1,1,'list')");
        // Organizations 1 and 3 share the name `host`, so the detail groups them together under
        // that name and leaves `co` on its own.
        jdbc.update("INSERT INTO web_meeting_organizations (id,meeting_id,name,company) VALUES (1,1,'host','A'),(2,1,'co','B'),(3,1,'host','C')");
        // This enrolment is paid (`charge_status` 1), and the detail reports it as status 1.
        jdbc.update("INSERT INTO web_meeting_enroll (meeting_id,user_id,mobile,charge_mode_id,charge_status) VALUES (1,7,'13800000002',1,1)");
        // The saved registration shares the enrolled mobile, which is how card number T0000042
        // reaches the detail.
        VisitRegisterDTO visitor = new VisitRegisterDTO();
        visitor.setNumbers(WebConstant.NUMBER);
        visitor.setMobile("13800000002");
        visitor.setCardNo("T0000042");
        visitRegisterDubboService.saveRegisterInfo(visitor);
        // Asked for before login, the detail of offline meeting 3 carries no data.
        assertNull(get("/web/meeting/findById/3").get("data"));
        login(7, "13800000002", "name", "Li");

        JSONObject meeting = get("/web/meeting/findById/1").getJSONObject("data");

        assertEquals(1, meeting.getIntValue("enrollStatus"));
        assertEquals("T0000042", meeting.getString("cardNo"));
        assertEquals(List.of(1), ids(meeting.getJSONArray("chargeModeVos")));
        assertEquals(List.of(1), ids(meeting.getJSONArray("guestVos")));
        assertEquals(List.of(1), ids(meeting.getJSONArray("meetingImageVos")));
        assertEquals(List.of(1), ids(meeting.getJSONArray("dataVos")));
        assertEquals(List.of(1), ids(meeting.getJSONArray("attendListVos")));
        Map<String, List<Integer>> groups = meeting.getJSONArray("organizationsVos").stream().map(o -> (JSONObject) o)
                .collect(Collectors.toMap(o -> o.getString("name"), o -> ids(o.getJSONArray("organizationsVos"))));
        // Organizations grouped by name: `host` holds [1, 3] and `co` holds [2].
        assertEquals(Map.of("host", List.of(1, 3), "co", List.of(2)), groups);
        // Among the other meetings, only meeting 2 is online, shares the keyword `ai` and has not
        // ended, so the related list holds it alone.
        assertEquals(List.of(2), ids(meeting.getJSONArray("meetingVos")));
    }

    @Test
    void statisticsCountEnrolmentsSignsSceneAndSeats() {
        // Four rows belong to meeting 3 and one to meeting 1. Signs are 1,1,0,0, which gives 2
        // signed and 2 not. `meetingScene` appears twice, and two seats are non-empty (`A1`,
        // `B2`), while `''` and NULL do not count.
        jdbc.update("INSERT INTO web_meeting_enroll (meeting_id,sign,source,seat) VALUES"
                + " (3,1,'meetingScene','A1'),(3,1,NULL,''),(3,0,'meetingScene',NULL),(3,0,'web','B2'),(1,1,'meetingScene','C3')");

        JSONObject statistics = get("/web/meeting/findStatisticsById/3").getJSONObject("data");

        // The row for meeting 1 is excluded, so there are 4 enrolments; the statistics are also
        // served for an offline meeting.
        assertEquals(4, statistics.getIntValue("enrolls"));
        assertEquals(2, statistics.getIntValue("signs"));
        assertEquals(2, statistics.getIntValue("noSings"));
        assertEquals(2, statistics.getIntValue("scenes"));
        assertEquals(2, statistics.getIntValue("seatNum"));
    }
}
