/*
 * Runs the two scheduled job handlers by name through the JobExecutor, seeding rows with
 * JdbcTemplate first. Each test asserts that the executor's result code is 200 and then reads back
 * the table the handler should have changed.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.quavirel.web.WebTestSupport;
import com.welterix.common.job.core.executor.JobExecutor;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

/**
 * The two job handlers, run by name as the scheduler's call does.
 */
class VisitJobHandlerTest extends WebTestSupport {

    @Resource
    private JobExecutor jobExecutor;

    @Test
    void fillCardNoHandlerTakesCardNumbersFromThePool() throws Exception {
        String mobile = mobile();
        // Older rows still lacking a card number are removed first, so the single card number put
        // in the pool below is not taken by one of them.
        jdbc.update("DELETE FROM visit_regist_info WHERE card_no IS NULL");
        jdbc.update("INSERT INTO visit_regist_no (card_no, numbers, type) VALUES (?, 26, 1)", "J" + mobile);
        jdbc.update("INSERT INTO visit_regist_info (name, mobile, numbers) VALUES ('乙', ?, 26)", mobile);
        assertEquals(200, jobExecutor.run("fillCardNoHandler", null).getCode());
        assertNotNull(jdbc.queryForObject("SELECT card_no FROM visit_regist_info WHERE mobile = ?", String.class, mobile));
    }

    @Test
    void joinColonToMacHandlerFormatsTwelveCharacterMacs() throws Exception {
        // Deleting mac id -1 first keeps a rerun from leaving a second row with this id.
        jdbc.update("DELETE FROM mac_data WHERE mac_id = -1");
        jdbc.update("INSERT INTO mac_data (mac_id, client_mac) VALUES (-1, 'a2bbccddeeff')");
        assertEquals(200, jobExecutor.run("joinColonToMacHandler", null).getCode());
        // Worked example: a2bbccddeeff split into pairs joined by colons gives a2:bb:cc:dd:ee:ff.
        // The same row must also have is_dynamic set to 1.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM mac_data WHERE mac_id = -1 AND client_mac = 'a2:bb:cc:dd:ee:ff' AND is_dynamic = 1", Integer.class));
    }
}
