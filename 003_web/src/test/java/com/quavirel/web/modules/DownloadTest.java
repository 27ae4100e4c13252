/*
 * Checks the download endpoints: child types of a type, the download list of a type, the URL
 * lookup and the download log. Downloads marked is_write hide their URL until the logged-in user
 * has a name. Saving a log with a name writes that name to basic_user, after which the URL lookup
 * returns the download's URL.
 */
package com.quavirel.web.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.quavirel.web.WebTestSupport;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Downloads: types, the list of the request language, the URL (behind the user's name where the
 * file asks for it) and the download log that fills that name in.
 */
class DownloadTest extends WebTestSupport {

    @BeforeEach
    void downloads() {
        clear("web_download", "web_download_type", "web_download_log");
        // Type 1 is the root with children 2 and 3 (3 is offline); type 4 is a child of 2.
        jdbc.update("INSERT INTO web_download_type (id,parent_id,name,is_online) VALUES (1,0,'资料',1),(2,1,'手册',1),(3,1,'旧',0),(4,2,'孙',1)");
        // All four downloads are of type 2. Row 1 is open, row 2 asks for a name (is_write 1), row
        // 3 is in language 2 and row 4 is offline.
        jdbc.update("INSERT INTO web_download (id,title,type_id,file_url,is_write,language,is_online,create_by) VALUES"
                + " (1,'公开',2,'/f/1.pdf',0,1,1,1),(2,'填写',2,'/f/2.pdf',1,1,1,2),(3,'EN',2,'/f/3.pdf',0,2,1,3),(4,'下线',2,'/f/4.pdf',0,1,0,4)");
    }

    @Test
    void typesAndTheListOfTheLanguage() {
        // Only the online direct children of 1 are returned, so 3 (offline) and 4 (grandchild) are
        // missing.
        assertEquals(List.of(2), ids(get("/web/download/type/findByPid/1").getJSONArray("data")));
        JSONArray list = post("/web/download/findList", "{\"typeId\":2}").getJSONArray("data");
        assertEquals(List.of(2, 1), ids(list));
        // List entries carry no fileUrl; the URL is only given by findURLById, which is where the
        // name rule is applied.
        assertNull(list.getJSONObject(0).get("fileUrl"));
    }

    @Test
    void aFileToFillInIsGivenOnceTheUserHasANameAndIsLogged() {
        assertEquals("/f/1.pdf", get("/web/download/findURLById/1").getString("data"));
        // Row 2 asks for a name, so an anonymous request gets no URL.
        assertNull(get("/web/download/findURLById/2").get("data"));
        // The next free user id keeps the insert clear of existing basic_user rows.
        int userId = jdbc.queryForObject("SELECT COALESCE(MAX(id), 0) + 1 FROM basic_user", Integer.class);
        jdbc.update("INSERT INTO basic_user (id,mobile) VALUES (?,'13900000000')", userId);
        login(userId, "13900000000");
        // Logging in is not enough: the user row has a mobile but no name.
        assertNull(get("/web/download/findURLById/2").get("data"));

        // A save without a name is rejected with a code other than 200.
        assertNotEquals("200", post("/web/download/log/save", "{\"downloadId\":2}").getString("code"));
        // A save with a name returns the URL and also stores the name on the user.
        assertEquals("/f/2.pdf", post("/web/download/log/save", "{\"downloadId\":2,\"name\":\"王五\"}").getString("data"));
        assertEquals("王五", jdbc.queryForObject("SELECT name FROM basic_user WHERE id = ?", String.class, userId));
        // With the name now stored, the plain lookup returns the URL as well.
        assertEquals("/f/2.pdf", get("/web/download/findURLById/2").getString("data"));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM web_download_log WHERE user_id = ? AND download_id = 2", Integer.class, userId));
    }
}
