/*
 * One spreadsheet row read or written by EasyExcel, with columns matched by fixed index rather
 * than by header text.
 */
package com.quavirel.web.modules.visit.dto;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 团体观众Excel导入行（模板：姓名、手机号、邮箱、身份证号）；导入错误的行带错误信息写入错误模板
 *
 */
@Data
public class VisitGroupUserExcelImportDTO {

    @ExcelProperty(value = "姓名", index = 0)
    private String name;

    @ExcelProperty(value = "手机号", index = 1)
    private String mobile;

    @ExcelProperty(value = "邮箱", index = 2)
    private String email;

    @ExcelProperty(value = "身份证号", index = 3)
    private String identityCard;

    /**
     * Fifth column; it stays null on rows read from a four-column sheet.
     */
    @ExcelProperty(value = "错误信息", index = 4)
    private String errorMsg;
}
