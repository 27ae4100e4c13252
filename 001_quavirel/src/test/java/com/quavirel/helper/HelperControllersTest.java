package com.quavirel.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.extra.qrcode.QrCodeUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.quavirel.AdminApiTestBase;
import com.quavirel.helper.entity.ParkQrCode;
import com.quavirel.helper.service.ParkQrCodeService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.example.common.config.StandInServer;
import org.example.common.oss.OssService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The on-site helper, one test per controller: banners, dynamics, shortcuts, restaurants, and the
 * parking QR codes imported from a zip of images into object storage.
 */
class HelperControllersTest extends AdminApiTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private OssService ossService;
    @Autowired
    private StandInServer standInServer;
    @Autowired
    private ParkQrCodeService parkQrCodeService;

    /** table and id of the rows a test made */
    private final List<Object[]> made = new ArrayList<>();
    /** objects a test stored */
    private final List<String> stored = new ArrayList<>();

    @AfterEach
    void removeMade() throws Exception {
        // Rows are deleted by table name and id joined into the SQL, so each entry must hold a
        // real table name and an id in that table.
        made.forEach(row -> jdbc.update("delete from " + row[0] + " where id = ?", row[1]));
        for (String url : stored) {
            Files.deleteIfExists(standInServer.folder("oss").resolve(url.substring((standInServer.url() + "/oss/").length())));
        }
    }

    /**
     * The insert endpoints used here answer without the new id, so the id is read as the table's
     * max(id) right after the insert. This holds only while nothing else inserts into that table
     * between the two calls.
     */
    private int made(String table) {
        int id = jdbc.queryForObject("select max(id) from " + table, Integer.class);
        made.add(new Object[] {table, id});
        return id;
    }

    @Test
    void banners() {
        String name = unique("banner");
        assertTrue(ok(post("/helper/banner/insert", Map.of("name", name, "type", 1, "linkType", 2))).asBoolean());
        int id = made("helper_banner");
        // searchKey is matched against the name
        JsonNode page = ok(post("/helper/banner/findPage", Map.of("searchKey", name.substring(7), "type", 1, "pageNum", 1, "pageSize", 10)));
        assertEquals(id, page.path("records").get(0).path("id").asInt());
        ok(post("/helper/banner/isOnline/" + id + "/true", null));
        // Once switched online, the row is found by its exact name together with isOnline true,
        // and it is the only match.
        assertEquals(1, ok(post("/helper/banner/findPage", Map.of("name", name, "isOnline", true, "pageNum", 1, "pageSize", 10))).path("total").asInt());
        assertTrue(ok(put("/helper/banner/update", Map.of("id", id, "linkType", 3))).asBoolean());
        assertEquals(3, ok(get("/helper/banner/findById/" + id)).path("linkType").asInt());
        assertTrue(ok(get("/helper/banner/delete/" + id)).asBoolean());
        // The batch delete gets the id that the single delete already removed, and is expected to
        // answer false.
        assertFalse(ok(delete("/helper/banner/delete", List.of(id))).asBoolean());
    }

    @Test
    void dynamicsNewestIssueFirst() {
        // Issue times in 2030 sort these two rows ahead of the existing ones, so a two-row first
        // page holds just them, newest first.
        ok(post("/helper/dynamic/insert", Map.of("issueTime", "2030-01-01T10:00:00")));
        int older = made("helper_dynamic");
        ok(post("/helper/dynamic/insert", Map.of("issueTime", "2030-01-02T10:00:00")));
        int newer = made("helper_dynamic");
        JsonNode records = ok(post("/helper/dynamic/findPage", Map.of("pageNum", 1, "pageSize", 2))).path("records");
        assertEquals(newer, records.get(0).path("id").asInt());
        assertEquals(older, records.get(1).path("id").asInt());
        ok(post("/helper/dynamic/isOnline/" + older + "/true", null));
        assertTrue(ok(get("/helper/dynamic/findById/" + older)).path("isOnline").asBoolean());
        // Moving the newer row back to 2029 puts the older row (2030-01-01) first on a one-row
        // page, showing that the order follows issueTime and not id.
        assertTrue(ok(put("/helper/dynamic/update", Map.of("id", newer, "issueTime", "2029-01-01T10:00:00"))).asBoolean());
        assertEquals(older, ok(post("/helper/dynamic/findPage", Map.of("pageNum", 1, "pageSize", 1))).path("records").get(0).path("id").asInt());
        assertTrue(ok(get("/helper/dynamic/delete/" + older)).asBoolean());
        assertTrue(ok(delete("/helper/dynamic/delete", List.of(newer))).asBoolean());
    }

    @Test
    void shortcutsEnabledFirstThenBySort() {
        String name = unique("shortcut");
        // The enabled row with sort 2 must come before the disabled row with sort 1: enabled rows
        // first, then by sort.
        ok(post("/helper/shortCut/save", Map.of("name", name, "sort", 2, "status", 1)));
        int second = made("short_cut");
        ok(post("/helper/shortCut/save", Map.of("name", name, "sort", 1, "status", 0)));
        int off = made("short_cut");
        JsonNode records = ok(get("/helper/shortCut/page?name=" + name + "&pageNum=1&pageSize=10")).path("records");
        assertEquals(List.of(second, off), List.of(records.get(0).path("id").asInt(), records.get(1).path("id").asInt()));
        // After the second row is enabled and the first is moved to sort 3, both are enabled and
        // sort 1 leads.
        ok(get("/helper/shortCut/updateStatus?id=" + off + "&status=1"));
        assertTrue(ok(post("/helper/shortCut/update", Map.of("id", second, "sort", 3))).asBoolean());
        records = ok(get("/helper/shortCut/page?name=" + name + "&pageNum=1&pageSize=10")).path("records");
        assertEquals(off, records.get(0).path("id").asInt());
        assertEquals(3, ok(get("/helper/shortCut/getById?id=" + second)).path("sort").asInt());
        assertTrue(ok(get("/helper/shortCut/deleteById?id=" + off)).asBoolean());
    }

    @Test
    void restaurantsReadableByAnyone() {
        ok(post("/helper/scene/restaurant/save", Map.of("status", 0)));
        int id = made("scene_restaurant");
        ok(get("/helper/scene/restaurant/updateStatus?id=" + id + "&status=5"));
        // With the token cleared, requests go out without the admin login, showing that page and
        // findById answer anyone. The token is put back before update and remove.
        String adminToken = token;
        token = null;
        assertEquals(id, ok(post("/helper/scene/restaurant/page", Map.of("status", 5, "pageNum", 1, "pageSize", 10))).path("records").get(0).path("id").asInt());
        assertEquals(5, ok(get("/helper/scene/restaurant/findById?id=" + id)).path("status").asInt());
        token = adminToken;
        assertTrue(ok(post("/helper/scene/restaurant/update", Map.of("id", id, "status", 6))).asBoolean());
        assertTrue(ok(get("/helper/scene/restaurant/removeById?id=" + id)).asBoolean());
    }

    @Test
    void parkQrCodesImportedFromAZip() throws Exception {
        // The table is emptied first so that list() and the statistic counts see only the three
        // imported codes.
        jdbc.update("delete from park_qr_code");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        Set<String> contents = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (int i = 0; i < 3; i++) {
                String content = unique("park");
                contents.add(content);
                out.putNextEntry(new ZipEntry("code-" + i + ".jpeg"));
                // Each entry is a 200x200 QR image of a unique text, written as JPEG straight into
                // the open zip entry.
                ImageIO.write(QrCodeUtil.generate(content, 200, 200), "jpeg", out);
                out.closeEntry();
            }
        }
        // The zip goes through the real OssService so that the import endpoint can fetch it by
        // URL. The URL is kept in stored for removal.
        String zipUrl = ossService.uploadObject(new ByteArrayInputStream(zip.toByteArray()), "helper/parkQrCode/" + unique("codes") + ".zip");
        stored.add(zipUrl);

        ok(get("/parkQrCode/import?zipFileUrl=" + zipUrl));
        List<ParkQrCode> codes = parkQrCodeService.list();
        // Imported rows and their image URLs are registered for cleanup before any assertion, so a
        // failing check still leaves nothing behind.
        codes.forEach(code -> {
            made.add(new Object[] {"park_qr_code", code.getId()});
            stored.add(code.getUrl());
        });
        assertEquals(3, codes.size());
        // each image is stored; the last one stored under a key is the one served there
        try (InputStream in = new URL(codes.get(2).getUrl()).openStream()) {
            // The decoded text must be one of the three texts that were encoded.
            assertTrue(contents.contains(QrCodeUtil.decode(ImageIO.read(in))));
        }

        // Marking the first code used, with a mobile, gives total 3, used 1, unUsed 2. The
        // status-0 page then totals 2, and page 2 of size 2 holds the last 1 of 3 records.
        jdbc.update("update park_qr_code set status = 1, mobile = '13800000000' where id = ?", codes.get(0).getId());
        JsonNode statistic = ok(get("/parkQrCode/statistic"));
        assertEquals(List.of(3, 1, 2), List.of(statistic.path("total").asInt(), statistic.path("used").asInt(), statistic.path("unUsed").asInt()));
        JsonNode page = ok(get("/parkQrCode/page?status=0&current=1&size=10"));
        assertEquals(2, page.path("total").asInt());
        assertEquals(1, ok(get("/parkQrCode/page?current=2&size=2")).path("records").size());

        // No code carries this mobile yet. The first call gives it one, a second call returns the
        // same URL, and the row it got is then at status 1.
        String url = parkQrCodeService.findQrCodeByMobile("13800000001");
        assertEquals(url, parkQrCodeService.findQrCodeByMobile("13800000001"));
        assertEquals(1, jdbc.queryForObject("select status from park_qr_code where mobile = '13800000001'", Integer.class));
    }
}
