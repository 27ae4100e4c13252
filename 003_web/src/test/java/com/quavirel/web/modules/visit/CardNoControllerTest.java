/*
 * Fills the card-number pool for type 3 and takes from it twice. The test checks that each number
 * taken lies in the generated range, that the two differ, and that no undeleted number of that
 * type is left.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavirel.web.WebTestSupport;

import org.junit.jupiter.api.Test;

/**
 * VisitRegistNoCreateController fills the pool of card numbers; VisitRegistNoController takes them.
 */
class CardNoControllerTest extends WebTestSupport {

    @Test
    void takesEachGeneratedCardNumberOnce() {
        // Clears earlier type-3 numbers so the pool holds only what this test generates.
        jdbc.update("DELETE FROM visit_regist_no WHERE type = 3");
        // From 400000001 to 400000201 in steps of 100 there are two windows, so two numbers are
        // created.
        assertEquals(2, get("/visit/regist/no/create/generateCardNo?begin=400000001&end=400000201&step=100&type=3&number=26").getIntValue("data"));

        String first = get("/visit/regist/no/generatorEnNo").getString("data");
        String second = get("/visit/regist/no/generatorEnNo").getString("data");
        assertTrue(Integer.parseInt(first) > 400000000 && Integer.parseInt(first) <= 400000201);
        assertTrue(Integer.parseInt(second) > 400000000 && Integer.parseInt(second) <= 400000201);
        assertNotEquals(first, second);
        // Both taken numbers are marked deleted, so no live type-3 number remains.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM visit_regist_no WHERE type = 3 AND deleted = 0", Integer.class));
    }
}
