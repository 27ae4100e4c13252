/*
 * Describes one spreadsheet row for enrollment import and export with EasyExcel. Each
 * @ExcelProperty gives a two-level header: the shared top cell "会议报名" over the column title, which
 * is why an import expects two header rows. Role and review state are held as display strings
 * rather than codes.
 */
package com.quavirel.web.meeting.entity;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * <p>
 * 会议报名 Excel 行（导入：两行表头；导出：按模板填充）。与 WebMeetingEnroll 同名同类型的属性互相拷贝
 * </p>
 */
@Data
public class WebMeetingExcelRow {

    @ExcelProperty({"会议报名", "姓名"})
    private String name;

    @ExcelProperty({"会议报名", "手机号"})
    private String mobile;

    @ExcelProperty({"会议报名", "公司"})
    private String company;

    @ExcelProperty({"会议报名", "部门"})
    private String department;

    @ExcelProperty({"会议报名", "职位"})
    private String position;

    @ExcelProperty({"会议报名", "来源标识"})
    private String source;

    /**
     * Text label rather than the Integer role code; its name and type both differ from
     * WebMeetingEnroll.role, so it does not line up with that field by name.
     */
    @ExcelProperty({"会议报名", "参会角色"})
    private String roleName;

    @ExcelProperty({"会议报名", "审核状态"})
    private String auditStatusStr;

    @ExcelProperty({"会议报名", "座位号"})
    private String seat;

    @ExcelProperty({"会议报名", "备注"})
    private String remark;

    /**
     * index and errorMsg have no counterparts in WebMeetingEnroll, so they stay only on the sheet
     * row.
     */
    @ExcelProperty({"会议报名", "行号"})
    private Integer index;

    @ExcelProperty({"会议报名", "错误信息"})
    private String errorMsg;
}
