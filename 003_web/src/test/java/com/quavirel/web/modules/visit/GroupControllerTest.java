/*
 * Covers visitor groups: a master creating a group that members join, importing members from a
 * spreadsheet, and reading groups and car numbers from the local tables. Members are found by
 * mobile together with an SMS code, and the import reports rejected rows through a workbook saved
 * to local storage.
 */
package com.quavirel.web.modules.visit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.WebTestSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Groups: WebVisitGroupController, WebVisitGroupUserExcelController, WebVisitGroupUserController.
 */
class GroupControllerTest extends WebTestSupport {

    /**
     * The same ID card is used for everyone; a copy differing only in its final character is
     * rejected.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    void aMasterMakesAGroupThatMembersJoinOnce() {
        signUp(mobile());
        String master = mobile();
        String member = mobile();
        // The master's save creates the group and answers with its id.
        int groupId = post("/web/visit/group/saveGroupUser", "{\"master\":true,\"company\":\"团" + master + "\",\"name\":\"钱\",\"mobile\":\""
                + master + "\",\"identityCard\":\"" + ID_CARD + "\"}").getIntValue("data");
        String join = "{\"master\":false,\"groupId\":" + groupId + ",\"name\":\"孙\",\"mobile\":\"" + member + "\",\"identityCard\":\"" + ID_CARD + "\"}";
        assertEquals("200", post("/web/visit/group/saveGroupUser", join).getString("code"));
        // The same member joining again is refused with 5202.
        assertEquals("5202", post("/web/visit/group/saveGroupUser", join).getString("code"));
        // The altered ID card is refused with 5105.
        assertEquals("5105", post("/web/visit/group/saveGroupUser", join.replace(ID_CARD, "110105194912310021")).getString("code"));

        // Looking up the member returns the whole group, master and member.
        JSONArray users = get("/web/visit/group/findByMobile/" + member + "/" + smsCode(member)).getJSONObject("data").getJSONArray("userVos");
        assertEquals(2, users.size());
        // QR code URLs point at the local `oss/qrcode` path of the running server.
        assertTrue(users.getJSONObject(0).getString("qrCodeUrl").matches("http://127.0.0.1:\\d+/oss/qrcode/.*\\.png"));

        JSONObject joined = users.stream().map(JSONObject.class::cast).filter(user -> member.equals(user.getString("mobile"))).findFirst().get();
        // Passes the master role to the member; afterwards only that member's `master` flag is
        // true.
        assertEquals("200", get("/web/visit/group/updateGroupUserMaster/" + joined.getIntValue("id") + "/" + groupId).getString("code"));
        users = get("/web/visit/group/findByMobile/" + member + "/" + smsCode(member)).getJSONObject("data").getJSONArray("userVos");
        users.forEach(user -> assertEquals(member.equals(((JSONObject) user).getString("mobile")), ((JSONObject) user).getBooleanValue("master")));
    }

    @Test
    void importsTheValidRowsAndReturnsTheOthersInTheErrorWorkbook() throws IOException {
        signUp(mobile());
        String master = mobile();
        int groupId = post("/web/visit/group/save", "{\"company\":\"团" + master + "\",\"mobile\":\"" + master + "\"}").getIntValue("data");
        String imported = mobile();
        // The rows are written into the downloaded template, so the upload keeps its header.
        byte[] template = restTemplate.getForObject("/web/visit/group/user/excel/downloadTemplateExhibitorBaseInfo", byte[].class);
        ByteArrayOutputStream upload = new ByteArrayOutputStream();
        try (Workbook workbook = WorkbookFactory.create(new java.io.ByteArrayInputStream(template))) {
            Sheet sheet = workbook.getSheetAt(0);
            row(sheet, 1, "郑", imported, "z@127.0.0.1");
            // The mobile `123` is malformed, so this row should be rejected.
            row(sheet, 2, "冯", "123", "f@127.0.0.1");
            workbook.write(upload);
        }
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("groupId", groupId);
        // Overriding `getFilename` makes the part go out as a file upload; a plain byte resource
        // has no file name.
        form.add("file", new ByteArrayResource(upload.toByteArray()) {
            @Override
            public String getFilename() {
                return "import.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // This call bypasses the request helpers, so the session token is set on the header by
        // hand.
        headers.set("Access-Token", token);
        JSONObject answer = com.alibaba.fastjson.JSON.parseObject(restTemplate.postForObject(
                "/web/visit/group/user/excel/importExhibitorBaseInfo", new HttpEntity<>(form, headers), String.class));

        // A partial import answers with code 500, and its message carries the URL of the error
        // workbook.
        assertEquals("500", answer.getString("code"));
        // The part of the URL after `/oss/` is decoded and resolved under the local storage folder
        // in the user's home directory.
        Path errors = Paths.get(System.getProperty("user.home"), ".quavirel/stand-in/oss",
                java.net.URLDecoder.decode(answer.getString("message").replaceAll("^.*?/oss/", ""), "UTF-8"));
        try (Workbook workbook = WorkbookFactory.create(Files.newInputStream(errors))) {
            // Row 1 holds the rejected row with the phone-format error in column 4, the first
            // column after the copied data.
            assertEquals("手机号格式错误", workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue());
            // No row 2 exists, so the valid row was not reported.
            assertEquals(null, workbook.getSheetAt(0).getRow(2));
        }
        JSONArray users = get("/web/visit/group/findByMobile/" + imported + "/" + smsCode(imported)).getJSONObject("data").getJSONArray("userVos");
        assertEquals(groupId, users.getJSONObject(0).getIntValue("groupId"));
        // The imported user is found in the new group, which holds two users.
        assertEquals(2, users.size());
    }

    @Test
    void theLocalTablesFindGroupUsersAndKeepCarNumbers() {
        signUp(mobile());
        // The negative group id keeps this row apart from generated groups, and deleting first
        // lets the test run again cleanly.
        jdbc.update("DELETE FROM web_visit_group_user WHERE group_id = -7");
        jdbc.update("INSERT INTO web_visit_group_user (group_id, name, mobile, number) VALUES (-7, '褚', ?, 26)", mobile());
        JSONArray users = get("/web/visit/group/user/findByGroupId?groupId=-7").getJSONArray("data");
        assertEquals(1, users.size());
        assertEquals("褚", users.getJSONObject(0).getString("name"));
        jdbc.update("DELETE FROM web_visit_group WHERE id = 7");
        jdbc.update("INSERT INTO web_visit_group (id, name, number) VALUES (7, '团7', 26)");
        // The car numbers posted for group 7 are stored as given in `car_nos`.
        assertEquals("200", post("/web/visit/group/addCarNos", "{\"id\":7,\"carNos\":\"粤B12345\"}").getString("code"));
        assertEquals("粤B12345", jdbc.queryForObject("SELECT car_nos FROM web_visit_group WHERE id = 7", String.class));
    }

    /**
     * Writes name, mobile, email and the shared ID card into columns 0 to 3 of a new row.
     */
    private static void row(Sheet sheet, int index, String name, String mobile, String email) {
        Row row = sheet.createRow(index);
        row.createCell(0).setCellValue(name);
        row.createCell(1).setCellValue(mobile);
        row.createCell(2).setCellValue(email);
        row.createCell(3).setCellValue(ID_CARD);
    }
}
