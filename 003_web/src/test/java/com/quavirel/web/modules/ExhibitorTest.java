/*
 * Checks the exhibitor endpoints: paged and filtered exhibitor lists with flattened brand and
 * industry fields, the exhibitor detail, counselling requests guarded by an SMS code and mailed to
 * copy addresses, exhibit, hall and industry lists read from JSON fixtures, and booth
 * reservations. Fixtures are written with keep into the directory the stub server reads. Mail
 * delivery is confirmed by mailed, which searches an IMAP inbox for text in a message body.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

/**
 * Online exhibitors (kept in sync from the exhibitor system), their exhibits, hall areas and
 * industries (exhibitor system stand-ins), counselling with an SMS code, booth reservations
 * mailed to the SMTP stand-in.
 */
class ExhibitorTest extends WebTestSupport {

    /**
     * This is the directory the stub server reads its JSON fixtures from; keep writes into it.
     */
    @Value("${stubs.server.dir:${user.home}/.quavirel/stand-in}")
    private Path standIn;

    @BeforeEach
    void exhibitors() {
        clear("exhibitor_info", "smeb_exhibitor_info_exhibit", "site_activity", "exhibitor_counselling_log");
        // Exhibitor 1 is German with approve_status 1, brands and two industries. Exhibitor 2 is
        // Chinese with status 2, exhibitor 3 has status 3, and exhibitor 4 belongs to the earlier
        // year.
        jdbc.update("INSERT INTO exhibitor_info (id,business_name,year,approve_status,country_name,brand_name,application_industry) VALUES"
                + " (1,'德企',2025,1,'德国','[{\"name\":\"B1\"},{\"name\":\"B2\"}]','[\"机床\",\"模具\"]'),"
                + " (2,'中企',2025,2,'中国',null,'[\"汽车\"]'),(3,'未审',2025,3,'中国',null,null),(4,'旧',2024,1,'日本',null,null)");
        // All four exhibits belong to exhibitor 1 and have types 3, 0, 2 and 1.
        jdbc.update("INSERT INTO smeb_exhibitor_info_exhibit (id,exhibitor_info_id,name,type) VALUES"
                + " (1,1,'e1',3),(2,1,'e2',0),(3,1,'e3',2),(4,1,'e4',1)");
        jdbc.update("INSERT INTO site_activity (id,exhibitor_id,title) VALUES (1,1,'发布会')");
    }

    private JSONObject page(String body) {
        return post("/exhibitor/findPage", body).getJSONObject("data");
    }

    @Test
    void onlineExhibitorsArePagedWithTheOverseasOnesFirstAndFiltered() {
        // The first page holds only exhibitor 1, the overseas one. Exhibitor 3 (status 3) and
        // exhibitor 4 (earlier year) are not on this page or the next.
        JSONObject first = page("{\"pageNum\":1}");
        assertEquals(List.of(1), ids(first.getJSONArray("records")));
        JSONObject exhibitor = first.getJSONArray("records").getJSONObject(0);
        // The stored JSON array of industries is returned joined with commas.
        assertEquals("机床,模具", exhibitor.getString("applicationIndustry"));
        // brand_name holds objects, and only their name values are returned.
        assertEquals(List.of("B1", "B2"), exhibitor.getJSONArray("brandNames").toJavaList(String.class));
        // Exhibits 2, 4 and 3 have types 0, 1 and 2 and come back in that order. Exhibit 1, of
        // type 3, is not in the list, though the detail below has all four.
        assertEquals(List.of(2, 4, 3), ids(exhibitor.getJSONArray("exhibitList")));

        assertEquals(List.of(1, 2), ids(page("{\"pageNum\":2}").getJSONArray("records")));
        // The searchKey is matched against business names, which leaves only exhibitor 2.
        assertEquals(List.of(2), ids(page("{\"pageNum\":1,\"searchKey\":\"中\"}").getJSONArray("records")));
        assertEquals(List.of(1), ids(page("{\"pageNum\":1,\"hasIntroduceEn\":true,\"countryName\":\"德国\"}").getJSONArray("records")));
        // The industry filter matches an element of application_industry, so exhibitor 2 is found.
        assertEquals(List.of(2), ids(page("{\"pageNum\":1,\"applicationIndustry\":\"汽车\"}").getJSONArray("records")));
        // The older exhibitor is only returned when its year is asked for.
        assertEquals(List.of(4), ids(page("{\"pageNum\":1,\"year\":2024,\"searchKey\":\"旧\"}").getJSONArray("records")));
    }

    @Test
    void detailHoldsAllExhibitsAndSiteActivities() {
        JSONObject detail = get("/exhibitor/findById/1").getJSONObject("data");
        // The detail holds every exhibit, including the type 3 one left out of the list page.
        assertEquals(4, detail.getJSONArray("exhibitList").size());
        assertEquals("发布会", detail.getJSONArray("siteActivityDTOList").getJSONObject(0).getString("title"));
    }

    @Test
    void counsellingIsSavedOnlyWithTheRightSmsCode() throws Exception {
        String mobile = mobile();
        // The copy address is built from a fresh mobile, so each run reads a mailbox no earlier
        // run wrote to.
        String cc = "cc" + mobile + "@127.0.0.1";
        // The fixture maps exhibitor 1 to its copy addresses, and the counselling mail goes to
        // this address.
        keep("erp/exhibitor-email.json", "{\"1\":[\"" + cc + "\"]}");
        String code = smsCode(mobile);
        String log = "{\"exhibitorId\":1,\"name\":\"张三\",\"content\":\"询价\",\"mobile\":\"" + mobile + "\",\"smsCode\":\"%s\"}";

        // A wrong code gives 500 and saves nothing.
        assertEquals("500", post("/exhibitor/saveCounsellingLog", String.format(log, "000000")).getString("code"));
        assertEquals("200", post("/exhibitor/saveCounsellingLog", String.format(log, code)).getString("code"));
        // Reusing the right code fails, so a code is used up by its first successful save, and the
        // count stays at one row.
        assertEquals("500", post("/exhibitor/saveCounsellingLog", String.format(log, code)).getString("code"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM exhibitor_counselling_log WHERE mobile = ?", Integer.class, mobile));
        assertTrue(mailed(cc, "联系电话：" + mobile));
    }

    private void keep(String file, String json) throws IOException {
        // Parent folders are created first; writeString overwrites a fixture left by an earlier
        // run.
        Files.createDirectories(standIn.resolve(file).getParent());
        Files.writeString(standIn.resolve(file), json, StandardCharsets.UTF_8);
    }

    @Test
    void exhibitsHallAreasAndIndustriesComeFromTheExhibitorSystem() throws IOException {
        // Exhibits 1 and 3 belong to exhibitor 7 and both names contain the searched word; exhibit
        // 2 belongs to exhibitor 8.
        keep("smeb/exhibits.json", "[{\"id\":1,\"exhibitorInfoId\":7,\"name\":\"数控机床\"},{\"id\":2,\"exhibitorInfoId\":8,\"name\":\"模具\"},"
                + "{\"id\":3,\"exhibitorInfoId\":7,\"name\":\"机床附件\",\"nameEn\":\"tool\"}]");
        keep("smeb/hall-area-divide.json", "[{\"id\":7,\"name\":\"7号馆\"}]");
        keep("smeb/application-industry.json", "[{\"id\":1,\"name\":\"机床\"},{\"id\":2,\"name\":\"模具\"}]");

        // Filtering by exhibitor 7 and name gives exhibits 1 and 3, a total of 2. With page size
        // 1, page 2 holds exhibit 3.
        JSONObject exhibits = post("/exhibit/findPage", "{\"exhibitorInfoId\":7,\"name\":\"机床\",\"pageNum\":2,\"pageSize\":1}").getJSONObject("data");
        assertEquals(2, exhibits.getIntValue("total"));
        assertEquals(List.of(3), ids(exhibits.getJSONArray("list")));
        assertEquals(List.of(7), ids(get("/hall/area/divide/list").getJSONArray("data")));
        assertEquals(List.of(1, 2), ids(get("/exhibition/application/industry/list").getJSONArray("data")));
    }

    private boolean mailed(String to, String text) throws MessagingException, IOException {
        Store store = Session.getInstance(new Properties()).getStore("imap");
        // The mail server is reached over IMAP with the address used as both user name and
        // password.
        store.connect("127.0.0.1", 3143, to, to);
        try {
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            for (Message message : inbox.getMessages()) {
                // getContent returns a String for a plain-text body, while multipart content
                // prints only its object name, so only plain-text mails can match.
                if (String.valueOf(message.getContent()).contains(text)) {
                    return true;
                }
            }
            return false;
        } finally {
            // The store is closed in finally, so it is closed on a match, on no match, and on
            // failure.
            store.close();
        }
    }

    @Test
    void boothReservationsAreSavedAndMailed() throws Exception {
        // A nanoTime suffix makes the company unique, so the LIKE count below only sees this run's
        // rows.
        String company = "展位" + System.nanoTime();
        assertEquals("200", post("/web/booth/reserve/save", "{\"company\":\"" + company + "\",\"contact\":\"李\",\"mobile\":\"139\"}").getString("code"));
        // The English form sends first and last names; it is stored as type 2 with the contact
        // joined as first-last.
        assertEquals("200", post("/web/booth/reserve/saveEn", "{\"company\":\"" + company + "en\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}").getString("code"));
        // Without contact and mobile the save gets code -1, and the count of 2 below shows it was
        // not stored.
        assertEquals("-1", post("/web/booth/reserve/save", "{\"company\":\"" + company + "\"}").getString("code"));

        assertEquals("Ann-Lee", jdbc.queryForObject("SELECT contact FROM web_booth_reserve WHERE company = ? AND type = 2", String.class, company + "en"));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM web_booth_reserve WHERE company LIKE ?", Integer.class, company + "%"));
        // The mail body lists the company and name on separate lines, and the English reservation
        // is mailed with the joined name.
        assertTrue(mailed("booth@expo.example", "公司名：" + company + "\n姓名：李"));
        assertTrue(mailed("booth@expo.example", "公司名：" + company + "en\n姓名：Ann-Lee"));
    }
}
