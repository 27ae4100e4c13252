/*
 * Exercises the registration template download and the spreadsheet import. Before each test,
 * emptyThePool removes every free card number (numbers 26, type 1, not deleted) and keeps those
 * rows in putAside. restore deletes whatever free numbers a test left, reinserts the saved rows
 * with their own ids, and removes the visitors and Redis text lists for each mobile a test
 * generated. Sheets are built by ExcelFiles from HEADER and row() and uploaded with the admin
 * token. Results are then read back by mobile through registered().
 */
package com.quavirel.invite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.ExcelFiles;
import com.quavirel.invite.visit.dao.VisitRegistInfoDao;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The pre-registration template and import: new visitors are added (card number from the sheet or
 * from the pool of free numbers) and texted; a visitor already known by mobile only gets the missing
 * identity card; rows that find no free number come back as a sheet in object storage.
 */
class VisitRegistImportApiTest extends AdminApiTestBase {

    private static final String[] HEADER = {"预登记编号", "公司", "姓名", "手机号", "省份", "城市", "邮箱", "来源", "登记时间",
            "部门", "职位", "身份证号", "地区", "地址"};

    /**
     * The same query both saves the pool and checks it afterwards. It selects every column that
     * restore needs to reinsert a row unchanged.
     */
    private static final String FREE_NUMBERS = "select id, card_no, numbers, type from visit_regist_no where numbers = 26 and type = 1 and deleted = 0";

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private VisitRegistInfoDao visitRegistInfoDao;
    @Autowired
    private StringRedisTemplate redis;

    /** the free card numbers there were before the test, put aside so that the test decides the pool */
    private List<Map<String, Object>> putAside;

    private final List<String> mobiles = new ArrayList<>();

    @BeforeEach
    void emptyThePool() {
        putAside = jdbc.queryForList(FREE_NUMBERS);
        putAside.forEach(row -> jdbc.update("delete from visit_regist_no where id = ?", row.get("id")));
    }

    @AfterEach
    void restore() {
        // Free numbers a test added but left unused are removed first, so that only the saved rows
        // remain once they are reinserted.
        jdbc.queryForList(FREE_NUMBERS).forEach(row -> jdbc.update("delete from visit_regist_no where id = ?", row.get("id")));
        putAside.forEach(row -> jdbc.update("insert into visit_regist_no (id, card_no, numbers, type) values (?, ?, ?, ?)",
                row.get("id"), row.get("card_no"), row.get("numbers"), row.get("type")));
        mobiles.forEach(mobile -> {
            jdbc.update("delete from visit_regist_info where mobile = ?", mobile);
            // sms:sent:<mobile> is the Redis list in which the tests read the texts sent to that
            // mobile.
            redis.delete("sms:sent:" + mobile);
        });
    }

    private String mobile() {
        // Builds "15" followed by nine digits from 100000000 to 999999998. For example, nextInt
        // returning 0 gives 15100000000. Each mobile is kept for cleanup.
        String mobile = "15" + (100_000_000 + ThreadLocalRandom.current().nextInt(899_999_999));
        mobiles.add(mobile);
        return mobile;
    }

    /** a sheet row: card number, company, name, mobile, then the identity card in its column */
    private static String[] row(String cardNo, String name, String mobile, String identityCard) {
        // Twelve cells, indexes 0 to 11: card number 0, company 1, name 2, mobile 3, identity card
        // 11, in line with HEADER. The last two header columns are left off.
        return new String[] {cardNo, "公司", name, mobile, "", "", "", "", "", "", "", identityCard};
    }

    private VisitRegistInfo registered(String mobile) {
        // Returns null when no visitor has this mobile, which the rejection test relies on.
        return visitRegistInfoDao.selectOne(new LambdaQueryWrapper<VisitRegistInfo>().eq(VisitRegistInfo::getMobile, mobile));
    }

    @Test
    void templateIsTheImportHeader() {
        byte[] file = ExcelFiles.download(rest, "/visit/regist/info/downloadRegistTemplate");
        assertEquals(List.of(HEADER), ExcelFiles.rows(file).get(0));
    }

    @Test
    void importAddsNewVisitorsAndTextsThem() throws InterruptedException {
        String withCard = mobile(), withoutCard = mobile(), known = mobile(), freeNumber = unique("card");
        // One free number goes into the emptied pool, so the row without a card must take exactly
        // it, and the pool is empty afterwards.
        jdbc.update("insert into visit_regist_no (card_no, numbers, type) values (?, 26, 1)", freeNumber);
        // A visitor known only by mobile, with no name. The import must fill in just the identity
        // card and leave the name from the sheet unused.
        VisitRegistInfo knownVisitor = new VisitRegistInfo();
        knownVisitor.setMobile(known);
        knownVisitor.setNumbers(26);
        visitRegistInfoDao.insert(knownVisitor);
        String cardNo = unique("card");

        byte[] sheet = ExcelFiles.xlsx(HEADER, row(cardNo, "甲", withCard, ""), row("", "乙", withoutCard, ""),
                row("", "丙", known, "110101199001011234"));
        // An answer with no text means that no row was rejected.
        assertNull(ok(ExcelFiles.upload(rest, token, "/visit/regist/info/importRegistList", sheet)).textValue());

        assertEquals(cardNo, registered(withCard).getCardNo());
        assertEquals(freeNumber, registered(withoutCard).getCardNo());
        assertEquals(26, registered(withoutCard).getNumbers());
        assertTrue(jdbc.queryForList(FREE_NUMBERS).isEmpty());
        VisitRegistInfo knownNow = registered(known);
        assertEquals("110101199001011234", knownNow.getIdentityCard());
        assertNull(knownNow.getName());

        // the texts go out after the answer
        for (int i = 0; i < 50 && !"SMSOK".equals(registered(withCard).getSmsStatus()); i++) {
            Thread.sleep(100);
        }
        assertEquals("SMSOK", registered(withCard).getSmsStatus());
        assertTrue(redis.opsForList().range("sms:sent:" + withCard, 0, -1).get(0).contains(cardNo));
    }

    @Test
    void rowsWithoutAFreeNumberComeBackAsASheet() {
        String mobile = mobile();
        byte[] sheet = ExcelFiles.xlsx(HEADER, row("", "丁", mobile, ""));
        // With the pool empty the only row is rejected, and the answer is the URL of a rejection
        // sheet fetched with the test's headers.
        JsonNode url = ok(ExcelFiles.upload(rest, token, "/visit/regist/info/importRegistList", sheet));

        assertNull(registered(mobile));
        byte[] rejected = rest.exchange(URI.create(url.asText()), HttpMethod.GET, new HttpEntity<>(headers()), byte[].class).getBody();
        List<List<String>> rows = ExcelFiles.rows(rejected);
        assertEquals(List.of(HEADER), rows.get(0));
        // The rejection sheet keeps the header and the row's first four cells, and puts its reason
        // in index 11, the identity card column.
        assertEquals(List.of("", "公司", "丁", mobile), rows.get(1).subList(0, 4));
        assertEquals("预登记编码不足", rows.get(1).get(11));
    }
}
