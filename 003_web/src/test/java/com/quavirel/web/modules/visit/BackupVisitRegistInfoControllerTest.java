/*
 * Walks one visitor through the backup registration: send an SMS code, register locally with a
 * card number taken from the pool, submit the questionnaire, then look the record up with the
 * code. The SMS texts are read back from a Redis list keyed by mobile.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class BackupVisitRegistInfoControllerTest extends WebTestSupport {

    @Test
    void registersLocallyWithAPooledCardNumberAndTakesTheQuestionnaire() {
        String mobile = mobile();
        // Signs up with a separate fresh number; `mobile` is the one registered here.
        signUp(mobile());
        assertEquals("200", get("/backup/visit/regist/info/sendCode/" + mobile).getString("code"));
        // The sent text is recorded in Redis under `sms:sent:<mobile>` and contains the
        // verification-code wording.
        assertTrue(redis.opsForList().range("sms:sent:" + mobile, 0, -1).get(0).contains("验证码"));

        // Puts a card number into the pool with type 1, ready for the insert to take it.
        jdbc.update("INSERT INTO visit_regist_no (card_no, numbers, type) VALUES (?, 26, 1)", "B" + mobile);
        JSONObject saved = post("/backup/visit/regist/info/insert", "{\"name\":\"备份\",\"mobile\":\"" + mobile + "\",\"identityCardType\":3}").getJSONObject("data");
        assertTrue(saved.getString("cardNo").length() > 0);

        JSONObject vo = post("/backup/visit/regist/info/submitQuestion", "{\"id\":" + saved.getIntValue("id")
                + ",\"question\":[{\"key\":9,\"values\":[\"z\"]}]}").getJSONObject("data");
        assertTrue(vo.getBooleanValue("isPreSuccess"));
        Map<String, Object> row = jdbc.queryForMap("SELECT question, sms_status FROM visit_regist_info WHERE id = ?", saved.getIntValue("id"));
        // Submitting the questionnaire marks the record's SMS status `SMSOK` and stores the
        // answers as JSON.
        assertEquals("SMSOK", row.get("sms_status"));
        assertTrue(row.get("question").toString().contains("\"key\":9"));

        // Takes the first six characters of the list's first entry as the code.
        String code = redis.opsForList().range("sms:sent:" + mobile, 0, -1).get(0).substring(0, 6);
        assertEquals("200", get("/backup/visit/regist/info/findByMobile/" + mobile + "/" + code).getString("code"));
        // The same code with a leading `x` is rejected with 5002.
        assertEquals("5002", get("/backup/visit/regist/info/findByMobile/" + mobile + "/x" + code).getString("code"));
    }
}
