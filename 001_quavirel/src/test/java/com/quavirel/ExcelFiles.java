package com.quavirel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * xlsx files for the import routes: made from rows of text, read back as rows of text, and posted
 * as a multipart form.
 */
public final class ExcelFiles {

    private ExcelFiles() {
    }

    /** an xlsx whose first sheet holds the rows (null row = left out) */
    public static byte[] xlsx(String[]... rows) {
        try (Workbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                if (rows[r] != null) {
                    Row row = sheet.createRow(r);
                    for (int c = 0; c < rows[r].length; c++) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            book.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** the text of every row of the first sheet (missing rows left out) */
    public static List<List<String>> rows(byte[] xlsx) {
        try (Workbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            List<List<String>> rows = new ArrayList<>();
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    cells.add(cell == null ? "" : cell.getStringCellValue());
                }
                rows.add(cells);
            }
            return rows;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * the file a download route writes; asked on a connection of its own, because the route goes on
     * to answer after it has closed the response, which leaves the connection unusable
     */
    public static byte[] download(TestRestTemplate rest, String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.setConnection("close");
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), byte[].class).getBody();
    }

    /** posts the file as "file" (name a.xlsx) with the given name/value pairs as a multipart form; the JSON answer */
    public static JsonNode upload(TestRestTemplate rest, String token, String path, byte[] file, String... params) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(file) {
            @Override
            public String getFilename() {
                return "a.xlsx";
            }
        });
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("Access-Token", token);
        String answer = rest.exchange(path, HttpMethod.POST, new HttpEntity<>(form, headers), String.class).getBody();
        try {
            return new ObjectMapper().readTree(answer);
        } catch (IOException e) {
            throw new IllegalStateException(path + " answered " + answer, e);
        }
    }
}
