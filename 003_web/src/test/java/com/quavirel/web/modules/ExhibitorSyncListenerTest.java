/*
 * Checks that exhibitor-sync events published to RocketMQ are applied to the exhibitor, exhibit
 * and site activity tables. event wraps an event type and a data string in a JSON envelope and
 * sends it to TOPIC. Because the listener consumes asynchronously, each step polls the database
 * with await until all three tables show the change. Saves have to land before updates and updates
 * before deletes, so every stage waits before the next is sent.
 */
package com.quavirel.web.modules;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.annotation.Resource;

import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.junit.jupiter.api.Test;

/**
 * Exhibitor-sync events on the RocketMQ topic of the active profile save, update and remove
 * exhibitors, exhibits and site activities.
 */
class ExhibitorSyncListenerTest extends WebTestSupport {

    /**
     * The topic name has to match the one the listener subscribes to under the test profile;
     * otherwise no event arrives and every await times out.
     */
    private static final String TOPIC = "EXHIBITOR_SYNC_ABROAD_TOPIC_TEST";

    @Resource
    private RocketMQTemplate rocketMQTemplate;

    private void event(String type, Object data) {
        JSONObject event = new JSONObject();
        event.put("eventType", type);
        // A Map payload is sent as a JSON string. Anything else, such as the bare id of a delete
        // event, is sent as its string form, so data is always a string inside the envelope.
        event.put("data", data instanceof Map ? JSON.toJSONString(data) : String.valueOf(data));
        // syncSend returns once the broker has the message, not once the listener has handled it,
        // which is why the tests poll afterwards.
        rocketMQTemplate.syncSend(TOPIC, event.toJSONString());
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    private static void await(BooleanSupplier condition, String what) throws InterruptedException {
        // 120 tries with 500 ms sleeps give the listener up to about 60 seconds.
        for (int i = 0; i < 120; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(500);
        }
        // An AssertionError marks the test as failed, and the label says which stage never
        // arrived.
        throw new AssertionError("waited in vain: " + what);
    }

    @Test
    void eventsChangeTheExhibitorTables() throws InterruptedException {
        // A nanoTime-based offset under 100000 in size makes it unlikely that reruns reuse an id
        // that a late event from an earlier run could still touch.
        int id = 800000 + (int) (System.nanoTime() % 100000);
        clear("exhibitor_info", "smeb_exhibitor_info_exhibit", "site_activity");

        // The exhibit and the activity are linked to the exhibitor through the same id, which is
        // what the await queries look them up by.
        event("EXHIBITOR_SYNC_SAVE_EVENT", Map.of("id", id, "businessName", "甲", "year", 2025));
        event("EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT", Map.of("id", id, "exhibitorInfoId", id, "name", "展品"));
        event("SIT_ACTIVITY_SYNC_SAVE_EVENT", Map.of("id", id, "exhibitorId", id, "title", "活动"));
        await(() -> count("SELECT COUNT(*) FROM exhibitor_info WHERE id = ? AND business_name = '甲'", id) == 1
                && count("SELECT COUNT(*) FROM smeb_exhibitor_info_exhibit WHERE exhibitor_info_id = ?", id) == 1
                && count("SELECT COUNT(*) FROM site_activity WHERE exhibitor_id = ?", id) == 1, "saved");

        // The update carries no year, and the check below still expects the saved year, so an
        // update leaves fields it does not carry unchanged.
        event("EXHIBITOR_SYNC_UPDATE_EVENT", Map.of("id", id, "businessName", "乙"));
        event("EXHIBITOR_EXHIBIT_SYNC_UPDATE_EVENT", Map.of("id", id, "name", "新展品"));
        event("SIT_ACTIVITY_SYNC_UPDATE_EVENT", Map.of("id", id, "title", "新活动"));
        await(() -> count("SELECT COUNT(*) FROM exhibitor_info WHERE id = ? AND business_name = '乙' AND year = 2025", id) == 1
                && count("SELECT COUNT(*) FROM smeb_exhibitor_info_exhibit WHERE id = ? AND name = '新展品'", id) == 1
                && count("SELECT COUNT(*) FROM site_activity WHERE id = ? AND title = '新活动'", id) == 1, "updated");

        // Delete events carry only the id.
        event("EXHIBITOR_SYNC_DELETE_EVENT", id);
        event("EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT", id);
        event("SIT_ACTIVITY_SYNC_DELETE_EVENT", id);
        // The three counts are summed, so the wait ends only once every table has lost its row.
        await(() -> count("SELECT COUNT(*) FROM exhibitor_info WHERE id = ?", id)
                + count("SELECT COUNT(*) FROM smeb_exhibitor_info_exhibit WHERE id = ?", id)
                + count("SELECT COUNT(*) FROM site_activity WHERE id = ?", id) == 0, "removed");
    }
}
