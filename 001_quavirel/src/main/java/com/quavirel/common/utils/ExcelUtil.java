/*
 * Reads and writes spreadsheets with Apache POI. It opens an upload as an .xls or .xlsx workbook,
 * checks rows for blank cells and renders a cell as text. It also exports object lists either to a
 * freshly styled .xls or onto an .xlsx template. Both exports fetch each cell value by reflection
 * through a public no-argument getter named "get" plus a column key. They then write the workbook
 * to memory and upload it through the OssService bean from the Spring context, returning what the
 * upload returns.
 */
package com.quavirel.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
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
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.example.common.oss.OssService;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel 工具类
 *
 */
public class ExcelUtil {
    private static final String EXTENSION_XLS = "xls";
    private static final String EXTENSION_XLSX = "xlsx";

    /**
     * 根据文件后缀，自适应上传文件的版本
     *
     * @param file
     * @return
     * @throws IOException
     */
    public static Workbook getWorkbook(MultipartFile file) throws IOException {
        Workbook workbook = null;
        String fileName = file.getOriginalFilename();
        try (InputStream is = file.getInputStream()) {
            // The extension checks are case-sensitive, so report.XLS matches neither and the
            // method returns null; the input stream is closed in every case.
            if (fileName.endsWith(EXTENSION_XLS)) {
                workbook = new HSSFWorkbook(is);
            } else if (fileName.endsWith(EXTENSION_XLSX)) {
                workbook = new XSSFWorkbook(is);
            }
        }

        return workbook;
    }

    /**
     * 判断Excel的列是否都为空
     *
     * @param row
     * @return
     */
    public static boolean isRowEmpty(Row row) {
        // getLastCellNum is one past the last cell, so it is an exclusive bound; a row with no
        // cells gives -1 for both and counts as empty.
        for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
            Cell cell = row.getCell(c);
            // Missing cells and BLANK cells both count as empty; a STRING cell holding an empty
            // string does not.
            if (cell != null && cell.getCellType() != CellType.BLANK) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取单元格中的String类型值
     */
    public static String getStringCellValue(Cell cell) {
        if (null == cell) {
            return "";
        }

        String strCell = "";
        // FORMULA and ERROR cells fall to default and yield an empty string; no cached formula
        // result is read.
        switch (cell.getCellType()) {
            case STRING:
                strCell = cell.getStringCellValue();
                break;
            case NUMERIC:
                // Date-formatted numbers become full date-time text; other numbers go through
                // pattern 0, which rounds off the fraction, so 3.7 gives 4 and 12.0 gives 12.
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = cell.getDateCellValue();
                    strCell = sdf.format(date);
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String value = df.format(cell.getNumericCellValue());
                    strCell = value;
                }
                break;
            case BOOLEAN:
                strCell = String.valueOf(cell.getBooleanCellValue());
                break;
            case BLANK:
                strCell = "";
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
     * @param titleList     标题，Map的key用来取值
     * @param CONTENT_LISTS 行内容
     * @return 上传至oss后的文件地址
     * @throws Exception
     */
    public static String exportExcel(List<Map<String, String>> titleList, List<List<?>> CONTENT_LISTS,
                                   String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH,
                                   List<String> SHEET_NAMES, String filePath) throws Exception {
        // CONTENT_LISTS decides the sheet count, and titleList and SHEET_NAMES are read at the
        // same index s, so each needs at least that many entries.
        String url = null;
        // Null or empty content returns null at once, with nothing built or uploaded.
        if (null == CONTENT_LISTS || CONTENT_LISTS.size() < 1) {
            return null;
        }

        // 创建文件
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        // sheet名称
        String SHEET_NAME = "";

        for (int s = 0; s < CONTENT_LISTS.size(); s++) {
            HSSFSheet sheet = hssfWorkBook.createSheet();
            SHEET_NAME = SHEET_NAMES.get(s);
            // A blank name falls back to a fixed name for the first sheet and to Sheet plus the
            // 1-based position for later ones, e.g. s = 2 gives Sheet3.
            if (StringUtils.isBlank(SHEET_NAME)) {
                SHEET_NAME = s == 0 ? "第一页" : "Sheet" + (s + 1);
            }
            hssfWorkBook.setSheetName(s, SHEET_NAME);

            // 获取标题的大小
            int TITLE_LIST_SIZE = titleList.get(s).size();
            // 获取列数
            final int COLUMN_COUNT = (SEQ_INDEX >= 0) ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
            // 列宽，单位为 1/256 字符宽
            short COLUMN_WIDTH = 22 * 256;

            // 设置列宽
            for (int index = 0, j = 0; j < COLUMN_COUNT; j++) {
                // COLUMN_COUNT adds one sequence column when SEQ_INDEX is non-negative, e.g. 3
                // titles with SEQ_INDEX 0 give 4 columns. A negative SEQ_INDEX never equals k, so
                // no column is added. Every column gets 22 * 256 = 5632 units, i.e. 22 characters.
                sheet.setColumnWidth((short) index++, (short) COLUMN_WIDTH);
            }

            // 设置边框和填充色
            short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9;
            short FIRST_ROW_BORDER_COLOR_INDEX = 10;
            short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11;
            short OTHER_ROW_BORDER_COLOR_INDEX = 12;
            // The palette belongs to the workbook, so each sheet rewrites slots 9 to 12 with the
            // same RGB triples, and all sheets share them.
            HSSFPalette palette = hssfWorkBook.getCustomPalette();

            palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
            palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
            palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
            palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

            // 序号
            int sequence = SEQ_START_INDEX;
            // 导出excel时的行数
            int j = CONTENT_LISTS.get(s).size();
            // Only two styles exist per sheet: every header cell shares one and every body cell
            // the other. Each setter below therefore changes all cells using that style, and
            // whatever is set last wins.
            HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
            HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();

            // Row 0 is the header and rows 1 to j hold the records, so the loop runs j + 1 times
            // and row i reads record i - 1.
            for (int i = 0; i < j + 1; i++) {
                // 获取行
                HSSFRow row = sheet.createRow(i);
                int colIndex = 0;
                List<HSSFCell> cellList = new ArrayList<>();

                // 设置每行样式
                HSSFCellStyle cellStyle = (0 == i) ? headerStyle : bodyStyle;
                cellStyle.setWrapText(true);
                cellStyle.setAlignment(HorizontalAlignment.CENTER);
                cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                // 创建列
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    // 获取列
                    HSSFCell cell = row.createCell((short) colIndex++);
                    cell.setCellStyle(cellStyle);
                    cellList.add(cell);

                    // 设置边框
                    cellStyle.setBorderTop(BorderStyle.THIN);
                    cellStyle.setBorderLeft(BorderStyle.THIN);
                    cellStyle.setBorderRight(BorderStyle.THIN);
                    cellStyle.setBorderBottom(BorderStyle.THIN);
                    // These are the body border and fill values, applied to whichever shared style
                    // the row uses; for row 0 they are overwritten after the loop, which is how
                    // the header ends with its own colors.
                    cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);
                    // 设置填充色
                    cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);
                }

                // 设置每行的属性标头
                if (0 == i) {
                    // 设置行高
                    row.setHeight((short) (300 * 2));

                    // 设置每行样式
                    cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);
                    // 设置边框
                    cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    // These calls replace the body colors on the shared header style; the header
                    // row height set above is in twentieths of a point, so 600 is 30 points.
                    cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                    cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);

                    // Columns follow the map's keySet order, so titleList maps need a stable
                    // iteration order for headers and values to line up; the header and the body
                    // walk the keys the same way.
                    Set<String> titlePropertySet = titleList.get(s).keySet();
                    Iterator<String> itTitleProperty = titlePropertySet.iterator();

                    // 设置title name
                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        // 设置字段名称
                        if (SEQ_INDEX == k) {
                            // The sequence column takes slot SEQ_INDEX without consuming a key and
                            // shifts later titles right, so keys Name and Age with SEQ_INDEX 0
                            // give the columns [seq, Name, Age].
                            cellList.get(k).setCellValue(SEQ_TITLE);
                        } else {
                            // hasNext covers a SEQ_INDEX past the last column: 2 keys with
                            // SEQ_INDEX 5 give 3 columns, and the third stays empty.
                            if (itTitleProperty.hasNext()) {
                                cellList.get(k).setCellValue(titleList.get(s).get(itTitleProperty.next()));
                            }
                        }

                        // 应用样式
                        cellList.get(k).setCellStyle(cellStyle);
                    }
                } else {
                    Object dto = CONTENT_LISTS.get(s).get(i - 1);
                    Set<String> titlePropertySet = titleList.get(s).keySet();
                    Iterator<String> itTitleProperty = titlePropertySet.iterator();

                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        // 设置内容
                        if (SEQ_INDEX == k) {
                            // Numbers run from SEQ_START_INDEX by SEQ_STEP_LENGTH per record, e.g.
                            // start 1 and step 2 give 1, 3, 5, and they restart on each sheet.
                            cellList.get(k).setCellValue(sequence);
                            // 步长增长
                            sequence += SEQ_STEP_LENGTH;
                        } else {
                            if (itTitleProperty.hasNext()) {
                                String key = itTitleProperty.next();
                                // The key is appended verbatim, so keys must already be
                                // capitalized property names, e.g. Name calls getName; a missing
                                // getter throws NoSuchMethodException out of this method.
                                Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                                // Numbers become numeric cells and Dates become minute-precision
                                // text. An ArrayList is joined with CRLF after each element,
                                // trailing one included, which wrapText shows as separate lines.
                                // Null becomes a single space, and anything else, including other
                                // List types, uses toString.
                                if (obj instanceof Number) {
                                    cellList.get(k).setCellValue(((Number) obj).doubleValue());
                                } else if (obj instanceof Date) {
                                    cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj));
                                } else if (obj instanceof ArrayList) {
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

        // The workbook is serialized to memory first, because the upload takes an InputStream.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());
        // 上传至oss
        OssService ossService = (OssService) SpringUtil.getBean(OssService.class);
        url = ossService.uploadObject(byteArrayInputStream, filePath);
        os.flush();
        os.close();

        return url;
    }


    /**
     * 原始模版导出
     * @param inputStream
     * @param listTitle
     * @param list
     * @return
     */
    public static String exportOrignTemplate(InputStream inputStream, List<String> listTitle, List<?> list, String fileSavePath){
        try {
            // The template must be .xlsx, and only its first sheet is filled.
            Workbook workbook = new XSSFWorkbook(inputStream);
            Sheet sheet = workbook.getSheetAt(0);

            // 设置备注样式
            CellStyle style = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setColor((short) 0xA);
            font.setFontHeightInPoints((short) 12);
            font.setFontName("宋体");
            style.setFont(font);

            // 从模板中最后一行开始导出数据
            int rowNum = sheet.getLastRowNum();
            Row row = null;

            // getLastRowNum is the 0-based index of the last row, so records start there. A
            // template with rows 0 and 1 puts the first record on row 1, and createRow at an
            // existing index replaces that row.
            for (int i = 0; i < list.size(); i++) {
                row = sheet.createRow(i + rowNum);

                Object dto = list.get(i);

                for (int k = 0; k < listTitle.size(); k++) {
                    String key = listTitle.get(k);
                    // 首字母转大写
                    key = key.substring(0, 1).toUpperCase() + key.substring(1, key.length());
                    // The key's first letter was capitalized, unlike in exportExcel, so remark
                    // calls getRemark; an empty key throws StringIndexOutOfBoundsException. Every
                    // value is written as text through objToString, numbers included.
                    Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                    String value = objToString(obj);

                    Cell cell = row.createCell(k);
                    cell.setCellValue(value);
                    // 备注设置单独样式
                    if ("Remark".equals(key)) {
                        // After capitalizing, both remark and Remark reach this branch and get the
                        // note style.
                        cell.setCellStyle(style);
                    }
                }
            }

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            workbook.write(os);
            InputStream is=new ByteArrayInputStream(os.toByteArray());
            OssService ossService= SpringUtil.getBean(OssService.class);
            return ossService.uploadObject(is, fileSavePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // This is reached only after a caught checked exception from parsing, reflection or IO,
        // each printed above; unchecked exceptions are not caught and propagate.
        return null;
    }

    /**
     * 转换方法
     * @param obj
     * @return
     */
    private static String objToString(Object obj) {
        String value;
        // These are the same conversions as exportExcel, except that numbers go through toString
        // and null becomes an empty string instead of a space.
        if (obj instanceof Date) {
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) obj);
        } else if (obj instanceof ArrayList) {
            List<String> item = (List) obj;
            StringBuffer registNoBuffer = new StringBuffer("");
            for (String str : item) {
                registNoBuffer.append(str + "\r\n");
            }
            value = registNoBuffer.toString();
        } else if (null == obj) {
            value = "";
        } else {
            value = obj.toString();
        }
        return value;
    }
}
