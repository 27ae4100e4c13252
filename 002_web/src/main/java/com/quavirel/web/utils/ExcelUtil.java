/*
 * Reads uploaded Excel files and writes report workbooks. getWorkbook picks the POI workbook class
 * from the file extension, and isRowEmpty and getStringCellValue turn rows and cells into checks
 * and text during import. exportExcel builds one .xls sheet per content list. Each sheet gets a
 * styled header row from a property-to-title map and one row per object, filled by calling the
 * object's getters reflectively. The bytes are then uploaded through OssUtil and its result is
 * returned.
 */
package com.quavirel.web.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

public class ExcelUtil {
    /**
     * 2003- 版本的excel
     */
    private final static String EXTENSION_XLS = "xls";
    /**
     * 2007+ 版本的excel
     */
    private final static String EXTENSION_XLSX = "xlsx";


    /**
     * 根据文件后缀名类型获取对应的工作簿对象
     *
     * @param file
     * @return 包含文件数据的工作簿对象
     * @throws IOException
     */
    public static Workbook getWorkbook(MultipartFile file) throws IOException {
        // Returns null when the name ends with neither extension. The test is case-sensitive, so
        // "report.XLSX" also gives null. "xlsx" does not end with "xls", so the first branch never
        // takes a 2007+ file.
        Workbook workbook = null;
        String fileName = file.getOriginalFilename();
        InputStream inputStream = file.getInputStream();
        try {
            if (fileName.endsWith(EXTENSION_XLS)) {
                //2003-
                workbook = new HSSFWorkbook(inputStream);
            } else if (fileName.endsWith(EXTENSION_XLSX)) {
                //2007+
                workbook = new XSSFWorkbook(inputStream);
            }
        } finally {
            // The workbook constructors read the stream fully, and the finally block closes the
            // upload stream whether parsing succeeded or threw.
            inputStream.close();
        }
        return workbook;
    }

    /**
     * 判断行是否为空
     *
     * @param row 行
     * @return boolean true-空
     */
    public static boolean isRowEmpty(Row row) {
        // getLastCellNum is one past the last cell index, so the bound is exclusive. A row without
        // cells reports -1 for both and counts as empty. Missing cells and blank-typed cells both
        // count as empty.
        for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
            Cell cell = row.getCell(c);
            if (cell != null && cell.getCellType() != Cell.CELL_TYPE_BLANK) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取单元格数据内容为字符串类型的数据
     *
     * @param cell Excel单元格
     * @return String 单元格数据内容
     */
    public static String getStringCellValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        String strCell = "";
        // Plain numbers get two decimals, so 3 becomes "3.00" and 0.5 becomes "0.50".
        // Date-formatted numbers become "yyyy-MM-dd HH:mm:ss" text. Formula and error cells reach
        // default and give an empty string.
        switch (cell.getCellType()) {
            case HSSFCell.CELL_TYPE_STRING:
                strCell = cell.getStringCellValue();
                break;
            case HSSFCell.CELL_TYPE_NUMERIC:
                // 判断是否日期
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = cell.getDateCellValue();
                    strCell = sdf.format(date);
                } else {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String value = df.format(cell.getNumericCellValue());
                    strCell = value;
                }
                break;
            case HSSFCell.CELL_TYPE_BLANK:
                strCell = "";
                break;
            case HSSFCell.CELL_TYPE_BOOLEAN:
                strCell = String.valueOf(cell.getBooleanCellValue());
                break;
            default:
                strCell = "";
                break;
        }
        if (strCell.equals("") || strCell == null) {
            return "";
        }
        return strCell;
    }

    /**
     * titleList and SHEET_NAMES are read with the same index as CONTENT_LISTS, so each needs at
     * least as many entries. Each title map gives property keys and their header text. SEQ_INDEX
     * places a running-number column, and a negative value leaves it out. Numbers start at
     * SEQ_START_INDEX and grow by SEQ_STEP_LENGTH per data row. Returns null when there is no
     * content.
     */
    public static String exportExcel(List<Map<String, String>> titleList,
                                   List<List<?>> CONTENT_LISTS, String SEQ_TITLE, final int SEQ_INDEX, int SEQ_START_INDEX,
                                   final int SEQ_STEP_LENGTH, List<String> SHEET_NAMES, String filePath) throws Exception {
        if (null == CONTENT_LISTS || CONTENT_LISTS.size() < 1) {
            return null;
        }
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        String SHEET_NAME = "";
        for (int s = 0; s < CONTENT_LISTS.size(); s++) { //工作表的数量
            HSSFSheet sheet = hssfWorkBook.createSheet();
            SHEET_NAME = SHEET_NAMES.get(s);
            if (StringUtils.isBlank(SHEET_NAME)) {
                // A blank name falls back to the default name. From the second sheet on, the sheet
                // number is appended, so the third sheet gets the default plus "3".
                SHEET_NAME = s == 0 ? "第一页" : "第一页" + (s + 1);
            }
            hssfWorkBook.setSheetName(s, SHEET_NAME);
            int TITLE_LIST_SIZE = titleList.get(s).size(); //标题列数量
            // The number column is added to the title columns: three titles with SEQ_INDEX 0 give
            // four columns, with the number in column 0 and the titles in columns 1 to 3.
            int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
            // POI measures column width in 1/256 of a character, so each column is about 22
            // characters wide.
            short COLUMN_WIDTH = 22 * 256; // 列宽
            int index = 0;
            for (int j = 0; j < COLUMN_COUNT; j++) {
                //列宽Begin
                sheet.setColumnWidth((short) index++, COLUMN_WIDTH);
                //列宽End
            }
            // 自定义颜色
            final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
            final short FIRST_ROW_BORDER_COLOR_INDEX = 10;
            final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
            final short OTHER_ROW_BORDER_COLOR_INDEX = 12;

            // 颜色Begin
            HSSFPalette palette = hssfWorkBook.getCustomPalette();
            palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);// 首行背景颜色
            palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);// 首行边框颜色
            palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);// 其他行背景颜色--白色
            palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);// 其他行边框颜色--灰色
            // 颜色End

            int sequence = SEQ_START_INDEX;
            HSSFCellStyle contentStyle = null;
            // The loop runs size + 1 times: row 0 is the header and row i shows item i - 1, so two
            // items fill rows 0 to 2.
            for (int i = 0, j = CONTENT_LISTS.get(s).size(); i < j + 1; i++) { //内容行数量
                int colIndex = 0;
                HSSFRow row = sheet.createRow(i);
                List<HSSFCell> cellList = new ArrayList<>();
                //单元格Style Begin
                HSSFCellStyle cellStyle = contentStyle != null ? contentStyle : hssfWorkBook.createCellStyle();
                if (i == 1) {
                    contentStyle = cellStyle;
                }
                cellStyle.setWrapText(true);// 自动换行
                cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);//设置居中
                cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);// 居中
                cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                // All cells of the row are created and styled first; values are set afterwards
                // through cellList by column index.
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    //单元格属性Begin
                    HSSFCell cell = row.createCell((short) colIndex++);
                    cell.setCellStyle(cellStyle);
                    cellList.add(cell);

                    // 设置外边框
                    cellStyle.setBorderTop((short) 1);
                    cellStyle.setBorderLeft((short) 1);
                    cellStyle.setBorderRight((short) 1);
                    cellStyle.setBorderBottom((short) 1);
                    cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    // 设置内容单元格背景颜色
                    cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);
                }
                //单元格Style End
                if (0 == i) { //0号(0+1)内容行==行[1]标题行
                    // 设置行单元格标题
                    row.setHeight((short) 600);
                    //标题栏（除：序号列）单元格属性Begin
                    cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);
                    cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    //单元格End
                    //标题
                    Set<String> titlePropertySet = titleList.get(s).keySet();
                    Iterator<String> itTitleProperty = titlePropertySet.iterator();
                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        if (SEQ_INDEX == k) { //标题--序号列
                            cellList.get(k).setCellValue(SEQ_TITLE);
                        } else {
                            if (itTitleProperty.hasNext()) {
                                cellList.get(k).setCellValue(titleList.get(s).get(itTitleProperty.next()));
                            }
                        }
                        cellList.get(k).setCellStyle(cellStyle);
                    }
                } else { //标题行之后内容
                    //根据反射调用方法的规则 必须调用公有的get方法才成功
                    Object dto = CONTENT_LISTS.get(s).get(i - 1);// i - 1每当一行结束，会ListIndex++
                    //内容
                    Set<String> titlePropertySet = titleList.get(s).keySet();
                    Iterator<String> itTitleProperty = titlePropertySet.iterator();
                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        if (SEQ_INDEX == k) { // 标题--序号列
                            cellList.get(k).setCellValue(sequence);
                            sequence += SEQ_STEP_LENGTH;
                        } else {
                            if (itTitleProperty.hasNext()) {
                                String key = itTitleProperty.next();
                                // The key is appended to "get" as it stands: a key "Name" calls
                                // getName(), while "name" would look up getname. A missing getter
                                // throws NoSuchMethodException out of exportExcel.
                                Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                                if (obj instanceof Number) { //数字类型
                                    cellList.get(k).setCellValue(((Number) obj).doubleValue());
                                } else if (obj instanceof Date) { //日期类
                                    cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                                } else if (obj instanceof ArrayList) { //列表--逐项换行

                                    List<String> item = (List<String>) obj;
                                    StringBuffer registNoBuffer = new StringBuffer("");
                                    for (String str : item) {
                                        registNoBuffer.append(str + "\r\n");
                                    }
                                    cellList.get(k).setCellValue(registNoBuffer.toString());
                                } else if (null == obj) {
                                    cellList.get(k).setCellValue(" ");
                                } else {
                                    cellList.get(k).setCellValue(obj.toString());
                                }

                            }
                        }
                    }
                }
            }
        }
        // The workbook is serialised in memory and the bytes go to OssUtil.uploadObject under
        // filePath; its return value is what exportExcel returns.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());
        String url = OssUtil.uploadObject(byteArrayInputStream, filePath);
        os.flush();
        os.close();
        return url;
    }


}
