package org.example.common.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.read.listener.ReadListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the in-house common library's Excel helper, over EasyExcel.
 * read: the rows of the first sheet after headRowNumber head rows; each row gets its sheet row
 * number (from 1) in "index" and, when a cell can't be read into its field, a row with only that
 * message in "errorMsg" stands in its place (where the row class has these properties).
 * write: the rows under the class's head, leaving out the named fields.
 * fillExcel: the rows filled into the template ({.field} placeholders), as a new workbook.
 * downLoadTemplate: the template sent as an attachment of the response.
 * getWorkbook: the uploaded workbook (xls or xlsx, told by its content); isRowEmpty: whether a row
 * has no cell that is not blank.
 */
public class ExcelUtil {

    public static <T> List<T> read(InputStream inputStream, Class<T> clazz, int headRowNumber) {
        List<T> rows = new ArrayList<>();
        EasyExcel.read(inputStream, clazz, new ReadListener<T>() {
            @Override
            public void invoke(T row, AnalysisContext context) {
                rows.add(mark(row, context, null));
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) throws Exception {
                if (!(exception instanceof ExcelDataConvertException)) {
                    throw exception;
                }
                ExcelDataConvertException e = (ExcelDataConvertException) exception;
                rows.add(mark(BeanUtils.instantiateClass(clazz), context,
                        "第" + (e.getRowIndex() + 1) + "行第" + (e.getColumnIndex() + 1) + "列数据格式错误"));
            }

            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {
            }
        }).headRowNumber(headRowNumber).sheet().doRead();
        return rows;
    }

    public static <T> void write(OutputStream outputStream, List<T> rows, List<String> excludeColumnFieldNames, Class<T> clazz) {
        EasyExcel.write(outputStream, clazz).excludeColumnFieldNames(excludeColumnFieldNames).sheet().doWrite(rows);
    }

    public static <T> InputStream fillExcel(InputStream template, List<T> rows, Class<T> clazz) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, clazz).withTemplate(template).sheet().doFill(rows);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static void downLoadTemplate(InputStream template, HttpServletResponse response, String fileName) throws IOException {
        String name = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-Disposition", "attachment;filename=" + name + ";filename*=utf-8''" + name);
        try (InputStream in = template) {
            StreamUtils.copy(in, response.getOutputStream());
        }
        response.flushBuffer();
    }

    public static Workbook getWorkbook(MultipartFile file) throws IOException {
        try (InputStream in = file.getInputStream()) {
            return WorkbookFactory.create(in);
        }
    }

    public static boolean isRowEmpty(Row row) {
        for (Cell cell : row) {
            if (cell.getCellType() != CellType.BLANK) {
                return false;
            }
        }
        return true;
    }

    private static <T> T mark(T row, AnalysisContext context, String errorMsg) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(row);
        if (bean.isWritableProperty("index")) {
            bean.setPropertyValue("index", context.readRowHolder().getRowIndex() + 1);
        }
        if (errorMsg != null && bean.isWritableProperty("errorMsg")) {
            bean.setPropertyValue("errorMsg", errorMsg);
        }
        return row;
    }
}
