/*
 * Hands out pre-generated registration card numbers and bulk-loads card numbers from a
 * spreadsheet, all through VisitRegistNoService. The four GET endpoints differ only in the
 * WebConstant type they pass to the service's generator, and each returns the number it gets back
 * or failure code 5101. The POST import reads the first sheet row by row, checks each card number
 * against the stored rows and saves only the ones not found, as type-2 entries.
 */
package com.quavirel.web.visit.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.modules.visit.entity.VisitRegistNo;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.example.common.util.ExcelUtil;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "证件编码接口")
public class VisitRegistNoController extends BaseController {

    @Resource
    private VisitRegistNoService visitRegistNoService;

    @GetMapping
    @CommonController(description = "获取海外观众证件编号")
    @ApiOperation(value = "获取海外观众证件编号", httpMethod = "GET")
    public Result<String> generatorEnNo() {
        // The type constant decides which pool the service draws from. The same constants are used
        // by the batch creation endpoints.
        final String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_EN);
        // Both a null and a whitespace-only result count as "no number available", so a used-up
        // pool comes back as 5101 rather than as an empty success.
        if (StringUtils.isNotBlank(cardNo)) return R.ok(cardNo);
        return R.failure("5101");
    }

    @GetMapping
    @CommonController(description = "获取国内团体证件编号")
    @ApiOperation(value = "获取国内团体证件编号", httpMethod = "GET")
    public Result<String> generatorTeamNo() {
        final String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);
        if (StringUtils.isNotBlank(cardNo)) return R.ok(cardNo);
        return R.failure("5101");
    }

    @GetMapping
    @CommonController(description = "获取国内专业观众证件编号")
    @ApiOperation(value = "获取国内专业观众证件编号", httpMethod = "GET")
    public Result<String> generatorNo() {
        final String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
        if (StringUtils.isNotBlank(cardNo)) return R.ok(cardNo);
        return R.failure("5101");
    }

    @GetMapping
    @CommonController(description = "获取参展商证件编号")
    @ApiOperation(value = "获取参展商证件编号", httpMethod = "GET")
    public Result<String> exhibitorNo() {
        // EXHIBITOR_TYPE_EN is the type used for exhibitors, so this endpoint serves a separate
        // pool from the visitor endpoints.
        final String cardNo = visitRegistNoService.generator(WebConstant.EXHIBITOR_TYPE_EN);
        if (StringUtils.isNotBlank(cardNo)) return R.ok(cardNo);
        return R.failure("5101");
    }

    @PostMapping
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Result<Object> importRegistList(@ApiParam(required = true, value = "上传文件") MultipartFile file) {
        try {
            // Any read or parse failure from the upload, and any runtime error inside the loop,
            // falls to the catch blocks at the end and is returned as 500 with the exception
            // message.
            final Workbook wb = ExcelUtil.getWorkbook(file);
            final Sheet sheet = wb.getSheetAt(0);
            if (sheet == null) {
                return R.failure("500", "上传文件与下载模板不匹配");
            } else {
                // getLastRowNum is a zero-based index, so the loop compares with <= to include the
                // last row. The loop starts at 0, so the first row is treated as data like the
                // others.
                final int rowNum = sheet.getLastRowNum();
                final List<VisitRegistNo> list = new ArrayList<>();
                for (int i = 0; i <= rowNum; i++) {
                    final Row currentRow = sheet.getRow(i);
                    // Rows that were never written come back null, and rows whose cells are all
                    // blank are skipped. Either way the first column of such rows is never read.
                    if (null != currentRow) {
                        if (!ExcelUtil.isRowEmpty(currentRow)) {
                            final Cell cell = currentRow.getCell(0);
                            // Only column 0 is read. A numeric or formula cell makes
                            // getStringCellValue throw, and so does a missing cell, which gives a
                            // null pointer. The generic catch turns either into a 500 response,
                            // and rows saved before that point stay saved.
                            final String stringCellValue = cell.getStringCellValue();
                            final LambdaQueryWrapper<VisitRegistNo> visitRegistNoLambdaQueryWrapper = new LambdaQueryWrapper<VisitRegistNo>()
                                .eq(VisitRegistNo::getCardNo, stringCellValue);
                            final List<VisitRegistNo> existing = visitRegistNoService.list(visitRegistNoLambdaQueryWrapper);
                            // only card numbers not yet stored are inserted
                            if (!CollectionUtils.isNotEmpty(existing)){
                                VisitRegistNo visitRegistNo = new VisitRegistNo();
                                visitRegistNo.setCardNo(cell.getStringCellValue());
                                // Imported rows get the shared WebConstant.NUMBER value and the
                                // fixed type 2, whatever type the GET endpoints use.
                                visitRegistNo.setNumbers(WebConstant.NUMBER);
                                visitRegistNo.setType(2);
                                // The entity's insert-time date fields are filled in here before
                                // the save.
                                EntityDateUtil.supplementInsert(visitRegistNo);
                                visitRegistNoService.save(visitRegistNo);
                            }
                        }
                    }
                }
                // Success carries no count, so the caller cannot tell how many rows were new and
                // how many were skipped as existing.
                return R.ok();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return R.failure("500", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return R.failure("500", e.getMessage());
        }
    }

}
