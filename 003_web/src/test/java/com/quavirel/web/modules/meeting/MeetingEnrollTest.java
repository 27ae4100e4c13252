/*
 * Checks meeting enrolment end to end. Enrolment is kept once per mobile and meeting, filled from
 * the session name and the visit registration card number, and confirmed by SMS for free meetings.
 * Lookup by mobile needs a fresh SMS code. Payment goes through WeChat Pay, and the enrolment only
 * counts as paid after a correctly signed success notice for the current order. Sign-in marks an
 * existing enrolment or creates one from a visitor or exhibitor registration of the mobile.
 */
package com.quavirel.web.modules.meeting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;
import com.quavirel.web.WebTestSupport;
import com.quavirel.web.common.constant.WebConstant;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Meeting enrolment: one per mobile and meeting, found again with an SMS code, paid through WeChat
 * pay (whose stand-in leaves every order unpaid) and marked paid only by a signed pay notice; sign-in.
 */
class MeetingEnrollTest extends WebTestSupport {

    /**
     * Visit registrations are read and saved through this Dubbo service; the card number an
     * enrolment carries comes from it.
     */
    @Resource
    private VisitRegisterDubboService visitRegisterDubboService;

    @BeforeEach
    void cleanTables() {
        // Tables are cleared and meetings re-seeded with fixed ids 1 to 3 before each test, so the
        // queries below only see this test's rows.
        clear("web_meeting", "web_meeting_enroll", "web_meeting_charge_mode", "web_meeting_charge_log", "exhibitor_regist_info");
        // Meeting 1 is free and its SMS template has a name placeholder, meeting 2 is paid, and
        // meeting 3 is offline.
        jdbc.update("INSERT INTO web_meeting (id,title,is_online,is_charge,charge_type,sms_content) VALUES"
                + " (1,'free',1,0,0,'{姓名}，报名成功'),(2,'paid',1,1,1,NULL),(3,'off',0,0,0,NULL)");
        // Charge mode 1 (amount 100) belongs to meeting 2 and mode 2 to meeting 1, which lets a
        // mismatched mode be tried.
        jdbc.update("INSERT INTO web_meeting_charge_mode (id,meeting_id,name,amount) VALUES (1,2,'VIP',100),(2,1,'free',0)");
    }

    private List<String> smsTo(String mobile) {
        // The range from 0 to -1 returns the whole list of SMS texts sent to the mobile.
        return redis.opsForList().range("sms:sent:" + mobile, 0, -1);
    }

    private JSONObject enrol(String body) {
        return post("/web/meeting/enroll/insert", body);
    }

    @Test
    void anEnrolmentIsKeptOncePerMobileWithACardNumberAndAnSms() {
        String mobile = mobile();
        // The session carries the name that the enrolment takes over.
        login(7, mobile, "name", "Wang");

        JSONObject first = enrol("{\"meetingId\":1,\"isFormSubmit\":true,\"company\":\"C\"}").getJSONObject("data");
        // A second enrolment with another company returns the first enrolment's id, and only one
        // row exists for the mobile.
        JSONObject again = enrol("{\"meetingId\":1,\"isFormSubmit\":true,\"company\":\"D\"}").getJSONObject("data");

        assertEquals(first.getInteger("id"), again.getInteger("id"));
        assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM web_meeting_enroll WHERE mobile = ? AND create_time IS NOT NULL", Integer.class, mobile));
        assertEquals("Wang", first.getString("name"));
        // The card number matches the one the visit registration service holds for the mobile.
        assertEquals(visitRegisterDubboService.findByMobile(mobile).getCardNo(), first.getString("cardNo"));
        assertNotNull(first.getString("cardNo"));
        // The placeholder in the meeting's template is replaced by the session name, and exactly
        // one SMS is sent.
        assertEquals(List.of("Wang，报名成功"), smsTo(mobile));
        // The free enrolment also writes a charge log row, with pay_status 1. The table was
        // cleared, so this is the only row.
        assertEquals(1, jdbc.queryForObject("SELECT pay_status FROM web_meeting_charge_log", Integer.class));
        // An offline meeting is refused with its own message instead of being enrolled.
        assertEquals("会议未上线", enrol("{\"meetingId\":3,\"isFormSubmit\":true}").getString("message"));

        // Another meeting's form can be prefilled from the last enrolment of the mobile: the
        // company is returned but the meetingId is not.
        JSONObject other = get("/web/meeting/enroll/findOtherMeetingEnrollInfoByMobile").getJSONObject("data");
        assertEquals("C", other.getString("company"));
        assertNull(other.get("meetingId"));
        assertEquals(List.of(first.getInteger("id")), ids(get("/web/meeting/enroll/getByMeetingId?meetingId=1").getJSONArray("data")));
    }

    @Test
    void anEnrolmentIsFoundByItsMobileOnlyWithTheSmsCodeSentToIt() {
        String mobile = mobile();
        login(8, mobile, "name", "Zhao");
        enrol("{\"meetingId\":1,\"isFormSubmit\":true}");
        String path = "/web/meeting/enroll/findByMobile/" + mobile + "/";
        String code = smsCode(mobile);

        // A wrong code gives 5002.
        assertEquals("5002", post(path + "654321", "{\"meetingId\":1}").getString("code"));
        JSONObject found = post(path + code, "{\"meetingId\":1}").getJSONObject("data");
        assertEquals(mobile, found.getString("mobile"));
        assertNotNull(found.getString("cardNo"));
        // Reusing a code that already worked gives 5002 again, so a code is used up on success.
        assertEquals("5002", post(path + code, "{\"meetingId\":1}").getString("code"));
    }

    @Test
    void aPaidEnrolmentStaysUnpaidUntilASignedPayNotice() {
        String mobile = mobile();
        login(9, mobile, "name", "Sun");
        // Charge mode 2 belongs to meeting 1, so it is refused for meeting 2.
        assertEquals("收费模式不属于该会议", enrol("{\"meetingId\":2,\"isFormSubmit\":true,\"chargeModeId\":2}").getString("message"));
        JSONObject enrolment = enrol("{\"meetingId\":2,\"isFormSubmit\":true,\"chargeModeId\":1}").getJSONObject("data");
        assertEquals(100, enrolment.getIntValue("amount"));
        // A paid meeting starts unpaid, with the mode's amount of 100.
        assertFalse(enrolment.getBooleanValue("chargeStatus"));
        // The JSON prefix is completed with a terminal value and a closing brace in each pay call
        // below.
        String pay = "{\"meetingId\":2,\"chargeModeId\":1,\"mobile\":\"" + mobile + "\",\"terminal\":";

        // Without the mode, mobile and terminal the pay call is refused as incomplete.
        assertEquals("参数不完整", post("/web/meeting/enroll/pay", "{\"meetingId\":2}").getString("message"));
        // Terminal 1 gives 501, while terminal 2 returns a QR code image URL with the order.
        assertEquals("501", post("/web/meeting/enroll/pay", pay + "1}").getString("code"));
        // With a mode that does not belong to the meeting, the pay call fails with 500.
        assertEquals("500", post("/web/meeting/enroll/pay", pay.replace("\"chargeModeId\":1", "\"chargeModeId\":2") + "2}").getString("code"));
        JSONObject order = post("/web/meeting/enroll/pay", pay + "2}").getJSONObject("data");
        assertTrue(order.getString("data").matches("http://127.0.0.1:\\d+/oss/qrcode/.*\\.png"));
        assertEquals(100, order.getIntValue("amount"));
        // currentOrder reads the charge log the enrolment points to. Paying again moves the
        // enrolment to a new order, so the first order number becomes stale.
        String earlier = currentOrder(mobile);
        post("/web/meeting/enroll/pay", pay + "2}");
        String outTradeNo = currentOrder(mobile);
        // A notice for the stale order is refused even when signed with the merchant key. It is
        // sent twice to check that repeating it changes nothing.
        for (int i = 0; i < 2; i++) {
            String stale = restTemplate.postForObject("/web/meeting/enroll/payCallBack", notice(earlier, wxPayService.getConfig().getMchKey()), String.class);
            assertTrue(stale.contains("FAIL"), stale);
        }
        assertEquals(0, jdbc.queryForObject("SELECT pay_status FROM web_meeting_charge_log WHERE out_trade_no = ?", Integer.class, earlier));
        assertEquals(0, jdbc.queryForObject("SELECT pay_status FROM web_meeting_charge_log WHERE out_trade_no = ?", Integer.class, outTradeNo));

        // A notice signed with a wrong key is refused, and the enrolment stays unpaid.
        String forged = restTemplate.postForObject("/web/meeting/enroll/payCallBack", notice(outTradeNo, "not-the-merchant-key"), String.class);
        assertTrue(forged.contains("FAIL"), forged);
        assertFalse(findCharge(mobile).getBooleanValue("chargeStatus"));
        // While unpaid the meeting shows enrollStatus 2, and no SMS has been sent.
        assertEquals(2, get("/web/meeting/findById/2").getJSONObject("data").getIntValue("enrollStatus"));
        assertTrue(smsTo(mobile).isEmpty());
        // A correctly signed notice that reports FAIL also leaves the enrolment unpaid.
        restTemplate.postForObject("/web/meeting/enroll/payCallBack", notice(outTradeNo, wxPayService.getConfig().getMchKey(), "FAIL"), String.class);
        assertFalse(findCharge(mobile).getBooleanValue("chargeStatus"));

        // Only a correctly signed success notice for the current order marks it paid: status 1,
        // pay_status 1, and one SMS.
        String answer = restTemplate.postForObject("/web/meeting/enroll/payCallBack", notice(outTradeNo, wxPayService.getConfig().getMchKey()), String.class);
        assertTrue(answer.contains("SUCCESS"), answer);
        assertTrue(findCharge(mobile).getBooleanValue("chargeStatus"));
        assertEquals(1, get("/web/meeting/findById/2").getJSONObject("data").getIntValue("enrollStatus"));
        assertEquals(1, jdbc.queryForObject("SELECT pay_status FROM web_meeting_charge_log WHERE out_trade_no = ?", Integer.class, outTradeNo));
        assertEquals(1, smsTo(mobile).size());
        // Under another user id with the same mobile, the charge lookup returns no data.
        login(10, mobile);
        assertNull(findCharge(mobile));
    }

    private String currentOrder(String mobile) {
        // The subquery expects one enrolment row for the mobile; with more it would fail.
        return jdbc.queryForObject("SELECT out_trade_no FROM web_meeting_charge_log"
                + " WHERE id = (SELECT charge_log_id FROM web_meeting_enroll WHERE mobile = ?)", String.class, mobile);
    }

    private JSONObject findCharge(String mobile) {
        return post("/web/meeting/enroll/findChargeMeetingEnroll", "{\"meetingId\":2,\"mobile\":\"" + mobile + "\"}")
                .getJSONObject("data");
    }

    @Test
    void signInMarksTheEnrolmentOrEnrolsTheVisitorOrExhibitorOfTheMobile() {
        String visitor = mobile();
        VisitRegisterDTO registration = new VisitRegisterDTO();
        registration.setNumbers(WebConstant.NUMBER);
        registration.setMobile(visitor);
        registration.setName("Zhou");
        registration.setUserId(11);
        // The visitor is registered only through the Dubbo service, so the sign-in below has to
        // find the mobile there.
        visitRegisterDubboService.saveRegisterInfo(registration);
        // The exhibitor registration is keyed by mobile, and sign-in reports it with the exhibitor
        // source label.
        jdbc.update("INSERT INTO exhibitor_regist_info (name,mobile,numbers) VALUES ('Wu','13400000001',26)");
        // This enrolment exists unsigned, so the first sign call has only to mark it.
        jdbc.update("INSERT INTO web_meeting_enroll (meeting_id,mobile,name) VALUES (1,'13400000002','Zheng')");

        post("/web/meeting/enroll/sign/1", "{\"meetingId\":1,\"mobile\":\"13400000002\"}");
        assertEquals("现场观众", post("/web/meeting/enroll/sign/1", "{\"meetingId\":1,\"mobile\":\"" + visitor + "\"}").getJSONObject("data").getString("source"));
        assertEquals("现场展商", post("/web/meeting/enroll/sign/1", "{\"meetingId\":1,\"mobile\":\"13400000001\"}").getJSONObject("data").getString("source"));
        // A mobile with no enrolment or registration gets no data and no new row.
        assertNull(post("/web/meeting/enroll/sign/1", "{\"meetingId\":1,\"mobile\":\"13400000009\"}").get("data"));
        // noStatusInsert creates an enrolment that is already signed when a name is given, and
        // fails with 500 without one.
        assertTrue(post("/web/meeting/enroll/noStatusInsert", "{\"meetingId\":1,\"mobile\":\"13400000003\",\"name\":\"Qian\"}").getJSONObject("data").getBooleanValue("sign"));
        assertEquals("500", post("/web/meeting/enroll/noStatusInsert", "{\"meetingId\":1,\"mobile\":\"13400000004\"}").getString("code"));
        // The signed mobiles are the marked enrolment, the visitor, the exhibitor and the direct
        // insert; the unknown mobile is absent.
        assertEquals(List.of("13400000001", "13400000002", "13400000003", visitor),
                jdbc.queryForList("SELECT mobile FROM web_meeting_enroll WHERE sign = 1 ORDER BY mobile", String.class));

        login(11, visitor, "name", "Zhou");
        // Batch enrolment covers meetings 1 and 2 for the session mobile, and the visitor's
        // sign-in enrolment for meeting 1 is not duplicated.
        post("/web/meeting/enroll/batchInsert", "{\"ids\":[1,2],\"source\":\"batch\"}");
        assertEquals(List.of(1, 2), jdbc.queryForList("SELECT meeting_id FROM web_meeting_enroll WHERE mobile = ? ORDER BY meeting_id",
                Integer.class, visitor));
        // Signing in on meeting 2 also enrols the exhibitor mobile with the exhibitor source
        // label.
        assertEquals("现场展商", post("/web/meeting/enroll/sign/2", "{\"meetingId\":2,\"mobile\":\"13400000001\"}").getJSONObject("data").getString("source"));
    }
}
