/*
 * Lets clients download the group-visitor pre-registration xlsx template, upload a filled copy,
 * and save group visitors from JSON one at a time or as a list. An import reads the first sheet
 * from its second row on and maps seven columns into a WebVisitGroupUser. Each row is then checked
 * for required fields, formats, an existing mobile number and an identity-card match from a remote
 * service. Valid rows get a default number, a generated card number, the group's id and the
 * group's region fields, and are saved one by one. Rejected rows come back with their error text
 * in remark. Both JSON save endpoints repeat the duplicate check and enrichment.
 */
package com.quavirel.web.visit.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.utils.ExcelUtil;
import com.quavirel.web.utils.ValidateUtil;
import com.quavirel.web.visit.entity.WebVisitGroup;
import com.quavirel.web.visit.entity.WebVisitGroupUser;
import com.quavirel.web.visit.service.VisitRegistNoService;
import com.quavirel.web.visit.service.WebVisitGroupService;
import com.quavirel.web.visit.service.WebVisitGroupUserService;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.common.utils.StringUtil;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.pojo.Resp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 导入团体观众
 */
@RestController
@Api(tags = "导入团体观众")
public class WebVisitGroupUserExcelController extends BaseController {

    /**
     * Spring-injected services: one stores and looks up visitors by mobile, one generates card
     * numbers, one supplies the group whose region fields are copied onto visitors.
     */
    @Autowired
    private WebVisitGroupUserService webVisitGroupUserService;
    @Autowired
    private VisitRegistNoService visitRegistNoService;
    @Autowired
    private WebVisitGroupService webVisitGroupService;

    /**
     * Dubbo remote reference, used only by the import to check an identity-card number together
     * with the visitor's name.
     */
    @Reference
    private IdentityCardServiceExport identityCardServiceExport;

    @GetMapping
    @ApiOperation(value = "下载excel导入模板", httpMethod = "GET", notes = "下载excel导入模板")
    public Result downloadTemplateExhibitorBaseInfo() {
        // The template comes from the classpath, so a missing resource gives a null stream rather
        // than an exception.
        InputStream is = getClass().getClassLoader().getResourceAsStream("static/excel/团体观众预登记模板.xlsx");
        // The content type is set before the null check, so it is already on the response when the
        // failure result is returned.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        if (is == null) {
            return R.failure();
        }
        // Try-with-resources closes both the classpath stream and the servlet output stream,
        // including when an IOException is thrown.
        try (InputStream in = is; OutputStream os = response.getOutputStream()) {
            String fileName = "团体观众预登记模板.xlsx";
            // Re-reading the UTF-8 bytes of the Chinese name as ISO-8859-1 puts those raw bytes
            // into the header, since header values are written byte per char.
            response.setHeader("Content-Disposition", "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
            int temp = 0;
            // Each read fills at most 1,000,000 bytes of the buffer and returns how many it
            // filled. Only that many are written, and the loop stops when read returns -1 at end
            // of stream.
            byte[] b = new byte[1000000];
            while (temp != -1) {
                temp = is.read(b);
                if (temp != -1) {
                    os.write(b, 0, temp);
                }
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return R.failure();
        }

        return R.ok();
    }

    /**
     * 导入excel
     */
    @PostMapping
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Result importExhibitorBaseInfo(@ApiParam(required = true, value = "上传文件") MultipartFile file,
                                          Integer groupId) {
        // The group id is required because every imported row is stamped with it.
        if (groupId == null) {
            return R.failure();
        }

        // The group is fetched once, and its country, province, city and area are copied onto
        // every valid row.
        WebVisitGroup visitGroup = webVisitGroupService.getById(groupId);

        //导入失败的数据
        List<WebVisitGroupUser> notImportData = new ArrayList<>();
        try {
            // Only the first sheet is read; any other sheets are ignored.
            Workbook workbook = ExcelUtil.getWorkbook(file);
            Sheet sheet = workbook.getSheetAt(0);
            if (sheet == null) {
                return R.failure("500", "上传文件与下载模板不匹配");
            }
            // getLastRowNum is the zero-based index of the last row, so the loop runs up to and
            // including it and starts at 1 to skip the header. For example, a header plus three
            // data rows gives rowNum 3, and i runs 1, 2, 3.
            int rowNum = sheet.getLastRowNum(); //最后一行
            for (int i = 1; i <= rowNum; i++) {
                Row currentRow = sheet.getRow(i);
                // Missing or empty rows are skipped silently: they are neither saved nor reported
                // back.
                if (null == currentRow || ExcelUtil.isRowEmpty(currentRow)) {
                    continue;
                }
                WebVisitGroupUser webVisitGroupUser = new WebVisitGroupUser();
                this.buildWebVisitGroupUser(webVisitGroupUser, currentRow);
                // Every failed check appends a message, so one row can collect several. Any
                // non-blank result sends the row to the rejected list.
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isBlank(webVisitGroupUser.getCompany())) {
                    sb.append("企业名不能为空，");
                }
                if (StringUtils.isBlank(webVisitGroupUser.getName())) {
                    sb.append("姓名不能为空，");
                }
                if (StringUtils.isBlank(webVisitGroupUser.getDepartment())) {
                    sb.append("部门不能为空，");
                }
                if (StringUtils.isBlank(webVisitGroupUser.getPosition())) {
                    sb.append("职位不能为空，");
                }
                if (StringUtils.isBlank(webVisitGroupUser.getMobile())) {
                    sb.append("手机号码不能为空，");
                } else if (!ValidateUtil.isTelphone(webVisitGroupUser.getMobile())) {
                    sb.append("手机号码格式不正确，");
                }
                // The lookup runs whatever the mobile's format, so a row can report both a format
                // error and an existing number.
                WebVisitGroupUser visitGroupUser = webVisitGroupUserService.findByMobile(webVisitGroupUser.getMobile());
                if (visitGroupUser != null) {
                    sb.append("手机号码已存在，");
                }
                if (StringUtils.isBlank(webVisitGroupUser.getEmail())) {
                    sb.append("邮箱不能为空，");
                } else if (!ValidateUtil.isEmail(webVisitGroupUser.getEmail())) {
                    sb.append("邮箱格式不正确，");
                }
                if (StringUtil.isBlank(webVisitGroupUser.getIdentityCard())) {
                    sb.append("身份证号码不能为空");
                } else {
                    // The remote check runs only when an ID number is present and receives the
                    // name too. Any code other than "200" marks the ID as incorrect.
                    Resp resp = identityCardServiceExport.identityCard(webVisitGroupUser.getIdentityCard(), webVisitGroupUser.getName());
                    if (!"200".equals(resp.getCode())) {
                        sb.append("身份证号码不正确");
                    }
                }

                // The joined messages go into remark so the caller can show each rejected row with
                // its reasons.
                if (StringUtils.isNotBlank(sb.toString())) {
                    webVisitGroupUser.setRemark(sb.toString());
                    notImportData.add(webVisitGroupUser);
                } else {
                    // Only rows with no messages reach this branch and are written.
                    webVisitGroupUser.setGroupId(groupId);
                    //默认人数
                    webVisitGroupUser.setNumber(WebConstant.NUMBER);

                    //生成入场证号码
                    String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);
                    // A fresh card number is generated for each saved row, in sheet order.
                    webVisitGroupUser.setCardNo(cardNo);
                    //冗余信息
                    webVisitGroupUser.setCountryId(visitGroup.getCountryId());
                    webVisitGroupUser.setCountryName(visitGroup.getCountryName());

                    webVisitGroupUser.setProvinceId(visitGroup.getProvinceId());
                    webVisitGroupUser.setProvinceName(visitGroup.getProvinceName());

                    webVisitGroupUser.setCityId(visitGroup.getCityId());
                    webVisitGroupUser.setCityName(visitGroup.getCityName());

                    webVisitGroupUser.setAreaId(visitGroup.getAreaId());
                    webVisitGroupUser.setAreaName(visitGroup.getAreaName());

                    //保存到数据库
                    webVisitGroupUserService.save(webVisitGroupUser);
                }
            }
            // Both outcomes are success responses. When no row was rejected the result has no
            // data; otherwise it carries the rejected rows with their remarks.
            if (CollectionUtils.isEmpty(notImportData)) {
                return R.ok();
            }
            return R.ok(notImportData);
        } catch (IOException e) {
            // IO and any other exception, including one from the remote ID check, both map to the
            // same "5204" failure code.
            e.printStackTrace();
            logger.info(e);
            return R.failure("5204");
        } catch (Exception e) {
            e.printStackTrace();
            logger.info(e);
            return R.failure("5204");
        }
    }

    /**
     * excel
     * 保存团体观众信息
     */
    @PostMapping
    @CommonController(description = "Excel保存团体观众信息")
    @ApiOperation(value = "Excel保存团体观众信息", httpMethod = "POST")
    public Result saveGroupUser(@RequestBody @Validated(Insert.class) WebVisitGroupUser webVisitGroupUser) {

        // The Insert validation group is applied to the body before this line runs. The group
        // comes from the visitor's own groupId.
        WebVisitGroup visitGroup = webVisitGroupService.getById(webVisitGroupUser.getGroupId());

        // The duplicate check comes before card-number generation, so a rejected request never
        // asks for a number.
        WebVisitGroupUser visitGroupUser = webVisitGroupUserService.findByMobile(webVisitGroupUser.getMobile());

        //查询手机号是否存在
        if (ObjectUtils.isNotEmpty(visitGroupUser)) {
            // 手机号已存在
            return R.failure("5202");
        }
        //默认人数
        webVisitGroupUser.setNumber(WebConstant.NUMBER);
        //生成入场证号码
        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);

        webVisitGroupUser.setCardNo(cardNo);
        //冗余信息
        webVisitGroupUser.setCountryId(visitGroup.getCountryId());
        webVisitGroupUser.setCountryName(visitGroup.getCountryName());

        webVisitGroupUser.setProvinceId(visitGroup.getProvinceId());
        webVisitGroupUser.setProvinceName(visitGroup.getProvinceName());

        webVisitGroupUser.setCityId(visitGroup.getCityId());
        webVisitGroupUser.setCityName(visitGroup.getCityName());

        webVisitGroupUser.setAreaId(visitGroup.getAreaId());
        webVisitGroupUser.setAreaName(visitGroup.getAreaName());
        webVisitGroupUserService.save(webVisitGroupUser);

        // On success the result carries the group id of the saved visitor.
        return R.ok(webVisitGroupUser.getGroupId());
    }

    /**
     * excel
     * 批量保存团体观众信息
     */
    @PostMapping
    @CommonController(description = "Excel保存团体观众信息")
    @ApiOperation(value = "Excel保存团体观众信息", httpMethod = "POST")
    public Result batchSaveGroupUser(@RequestBody @Validated(Insert.class) List<WebVisitGroupUser> list) {
        // Enriched entries are collected here and written in one saveBatch call after the loop.
        List<WebVisitGroupUser> users = new ArrayList<>();
        for (WebVisitGroupUser webVisitGroupUser : list) {
            String mobile = webVisitGroupUser.getMobile();
            // A null or empty mobile on any entry ends the whole request, before saveBatch, so no
            // entry from the list is saved.
            if (ObjectUtils.isEmpty(mobile)) {
                return R.badParameter();
            }

            // The group is fetched per entry, since each entry carries its own groupId.
            WebVisitGroup visitGroup = webVisitGroupService.getById(webVisitGroupUser.getGroupId());

            WebVisitGroupUser visitGroupUser = webVisitGroupUserService.findByMobile(mobile);

            //查询手机号是否存在
            if (visitGroupUser != null) {
                // 手机号已存在
                return R.failure("5202");
            }
            //默认人数
            webVisitGroupUser.setNumber(WebConstant.NUMBER);
            //生成入场证号码
            String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN_TEAM);

            webVisitGroupUser.setCardNo(cardNo);
            //冗余信息
            webVisitGroupUser.setCountryId(visitGroup.getCountryId());
            webVisitGroupUser.setCountryName(visitGroup.getCountryName());

            webVisitGroupUser.setProvinceId(visitGroup.getProvinceId());
            webVisitGroupUser.setProvinceName(visitGroup.getProvinceName());

            webVisitGroupUser.setCityId(visitGroup.getCityId());
            webVisitGroupUser.setCityName(visitGroup.getCityName());

            webVisitGroupUser.setAreaId(visitGroup.getAreaId());
            webVisitGroupUser.setAreaName(visitGroup.getAreaName());
            users.add(webVisitGroupUser);
        }
        // Reached only when every entry passed both checks.
        webVisitGroupUserService.saveBatch(users);

        return R.ok();
    }

    /**
     * Column order must match the template: 0 company, 1 name, 2 department, 3 position, 4 mobile,
     * 5 email, 6 identity card. Columns past index 6 are never read.
     */
    private void buildWebVisitGroupUser(WebVisitGroupUser webVisitGroupUser, Row row) {
        for (int j = 0, size = 7; j < size; j++) {
            Cell cell = row.getCell(j);
            // The mobile column is forced to string type, so a phone number typed as a numeric
            // cell is read as its text and not as a number.
            if (cell != null && j == 4) {
                cell.setCellType(Cell.CELL_TYPE_STRING);
            }
            String cellContent = ExcelUtil.getStringCellValue(cell);
            switch (j) {
                case 0:
                    webVisitGroupUser.setCompany(cellContent);
                    break;
                case 1:
                    webVisitGroupUser.setName(cellContent);
                    break;
                case 2:
                    webVisitGroupUser.setDepartment(cellContent);
                    break;
                case 3:
                    webVisitGroupUser.setPosition(cellContent);
                    break;
                case 4:
                    webVisitGroupUser.setMobile(cellContent);
                    break;
                case 5:
                    webVisitGroupUser.setEmail(cellContent);
                    break;
                case 6:
                    webVisitGroupUser.setIdentityCard(cellContent);
                    break;
                default:
                    break;
            }
        }
    }

}
