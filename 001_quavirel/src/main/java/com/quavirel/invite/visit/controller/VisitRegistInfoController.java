/*
 * Serves the visitor pre-registration Excel workflow over HTTP. One endpoint streams the bundled
 * template workbook to the client; the other reads an uploaded workbook row by row into
 * VisitRegistInfo objects. For each row it looks up an existing registrant by mobile. A known
 * person may only gain a missing identity card, while new people are collected and handed to
 * VisitRegistInfoService.batchInsertAndSendMessage. Records that service rejects are written into
 * a copy of the template, and the stored file's URL is returned instead of a plain success.
 */
package com.quavirel.invite.visit.controller;

import com.quavirel.basic.entity.BasicCity;
import com.quavirel.basic.entity.BasicProvince;
import com.quavirel.basic.service.BasicCityService;
import com.quavirel.basic.service.BasicProvinceService;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.DateUtil;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.utils.ExcelUtil;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.quavirel.invite.visit.service.VisitRegistInfoService;
import com.quavirel.invite.visit.service.VisitRegistNoService;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "观众登记表 API")
public class VisitRegistInfoController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(VisitRegistInfoController.class);

    @Resource
    private VisitRegistInfoService visitRegistInfoService;

    @Resource
    private BasicCityService cityService;

    @Resource
    private BasicProvinceService provinceService;

    @Autowired
    private VisitRegistNoService registNoService;

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "下载excel导入模板", httpMethod = "GET", notes = "下载excel导入模板")
    public Result downloadRegistTemplate() {
        response.setContentType("application/zip");        // 设置强制下载不打开
        try (InputStream is = this.getClass().getClassLoader().getResourceAsStream("static/template/预登记字段模板.xlsx");
             OutputStream out = response.getOutputStream()) {
            // The name is encoded as UTF-8 bytes and re-read as ISO-8859-1 for the header, so the
            // Chinese characters reach the browser byte for byte inside a Latin-1 header value.
            String fileName = "预登记字段模板.xlsx";
            //设置下载文件名
            response.setHeader("Content-Disposition", "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));

            int b = 0;
            // Copies in chunks of up to 1,000,000 bytes; read returns how many bytes it actually
            // filled, and only that many are written, so the last partial chunk is not padded.
            byte[] buffer = new byte[1000000];
            while (b != -1) {
                b = is.read(buffer);  //读到流的末尾后，将会返回-1,即结束循环
                if (b != -1) {
                    out.write(buffer, 0, b);  //将缓冲区数据写入输出流
                }
            }
            is.close();
            out.close();
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here and turned into a failure result with code 500 and
            // the exception message.
            return R.failure("500", e.getMessage());
        }

        return R.ok();
    }

    @PostMapping
    @ExculdeLogin
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public Result importRegistList(@ApiParam(required = true, value = "上传文件")MultipartFile file) {
        // Keyed by mobile: when two new rows in one file share a mobile, the later row replaces
        // the earlier, so only one record per mobile reaches the batch insert.
        Map<String, VisitRegistInfo> infoMap = new HashMap<>();
        Boolean excelErrorFlag = true;
        // One timestamp for the whole import, used as the update time of every existing registrant
        // patched below.
        LocalDateTime now = LocalDateTime.now();
        try {
            //加载excel
            Workbook book = ExcelUtil.getWorkbook(file);
            // 获取第一个表，以及该对象中的行数
            Sheet sheet = book.getSheetAt(0);
            // A workbook without a first sheet is treated as not matching the template.
            if (sheet == null) {
                return R.failure("500","上传文件与下载模板不匹配");
            }
            // getLastRowNum is zero-based, which is why the loop bound below is inclusive.
            int rowNum = sheet.getLastRowNum();
            List<VisitRegistInfo> notImportData = new ArrayList<>();
            //第一行为字段行，所以从第二行开始获取数据
            for (int i = 1; i <= rowNum; i++) {
                Row currentRow = sheet.getRow(i);
                // 过滤空行
                if (null == currentRow || ExcelUtil.isRowEmpty(currentRow)) {
                    continue;
                }
                VisitRegistInfo info = new VisitRegistInfo();
                buildRegistList(info, currentRow);
                // Only the database is checked, through findByMobile, which limits matches to the
                // current WebAdminConstant.NUMBER; earlier rows of this same file are not seen
                // here, and infoMap handles those duplicates instead.
                VisitRegistInfo registInfo = visitRegistInfoService.findByMobile(info.getMobile());
                // A known registrant is never re-inserted. The only allowed change is filling a
                // blank identity card with a non-blank one of at most 18 characters; otherwise the
                // row is dropped and does not appear in the rejected list.
                if (ObjectUtils.isNotEmpty(registInfo)) {
                    // 同一个人存在 没有身份证 导入的数据有身份证数据，更新
                    if (StringUtils.isBlank(registInfo.getIdentityCard()) && StringUtils.isNotBlank(info.getIdentityCard()) && info.getIdentityCard().length() <= 18) {
                        log.info("identityCard: {}", info.getIdentityCard());
                        registInfo.setIdentityCard(info.getIdentityCard());
                        registInfo.setIdentityCardType(1);
                        registInfo.setUpdateTime(now);
                        visitRegistInfoService.updateById(registInfo);
                    }
                } else {
                    EntityDateUtil.supplementUpdate(info);
                    infoMap.put(info.getMobile(), info);
                }
            }
            //批量插入新数据，返回未能导入的数据
            List<VisitRegistInfo> objects = infoMap.values().stream().collect(Collectors.toList());
            // Returns the records the service could not save, for example when no card number was
            // left. Saved records get their SMS sent asynchronously, so this call does not wait
            // for them.
            notImportData = visitRegistInfoService.batchInsertAndSendMessage(objects);

            if (CollectionUtils.isEmpty(notImportData)) {
                return R.ok();
            } else {
                // A random UUID directory keeps each import's rejected-row file separate.
                String fileSavePath = "invite/noCompleteExcel/regist/" + UUID.randomUUID() + "/扩邀错误数据.xls";
                //获取输入流
                try (InputStream is = this.getClass().getClassLoader().getResourceAsStream("static/template/预登记字段模板.xlsx")) {
                    // The template stream serves as the base workbook, filled with the rejected
                    // records under the field names from listTitle; the resulting URL is returned
                    // inside the success result.
                    String url = ExcelUtil.exportOrignTemplate(is, listTitle(), notImportData, fileSavePath);
                    return R.ok(url);
                }
            }
        } catch ( IOException e) {
            e.printStackTrace();
            return R.failure("500", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return R.failure("500", e.getMessage());
        }
    }

    /**
     * Maps the first 14 cells of a row onto the entity by column position. The column order must
     * match the template, since nothing here checks header names.
     */
    private void buildRegistList(VisitRegistInfo info, Row row) {
        int CELL_NUM = 14;
        // 设置关联属性
        for (int currCell = 0; currCell < CELL_NUM; currCell++) {
            Cell cell = row.getCell(currCell);
            String value = ExcelUtil.getStringCellValue(cell);
            switch (currCell) {
                case 0:
                    info.setCardNo(value);
                    break;
                case 1:
                    info.setCompany(value);
                    break;
                case 2:
                    info.setName(value);
                    break;
                case 3:
                    info.setMobile(value);
                    break;
                case 4:
                    if (StringUtils.isNotBlank(value)) {
                        info.setProvince(value);
                        // The province name is looked up to find its id; if nothing is found, the
                        // name is still stored but the id stays unset. The city case below works
                        // the same way.
                        BasicProvince province = provinceService.findByName(value);
                        if (ObjectUtils.isNotEmpty(province)) {
                            info.setProvinceId(province.getId());
                        }
                    }
                    break;
                case 5:
                    if (StringUtils.isNotBlank(value)) {
                        info.setCity(value);
                        BasicCity city = cityService.findByName(value);
                        if (ObjectUtils.isNotEmpty(city)) {
                            info.setCityId(city.getId());
                        }
                    }
                    break;
                case 6:
                    info.setEmail(value);
                    break;
                case 7:
                    info.setSource(value);
                    break;
                case 8:
                    // 未填写时间时使用当前时间
                    if (StringUtils.isNotBlank(value)) {
                        // Any exception from DateUtil.stringToLocalDateTime is not caught here and
                        // propagates to importRegistList, failing the whole import.
                        info.setCreateTime(DateUtil.stringToLocalDateTime(value));
                    } else {
                        info.setCreateTime(LocalDateTime.now());
                    }
                    break;
                case 9:
                    info.setDepartment(value);
                    break;
                case 10:
                    info.setPosition(value);
                    break;
                case 11:
                    info.setIdentityCard(value);
                    // The identity card type is set to 1 whenever this column is read, even when
                    // the cell is blank.
                    info.setIdentityCardType(1);
                    break;
                case 12:
                    info.setArea(value);
                    break;
                case 13:
                    info.setAddress(value);
                    break;
            }
        }
    }

    /**
     * 导出表头
     */
    private List<String> listTitle() {
        // Field names for the rejected-rows export: the imported fields plus remark, which carries
        // the reason set by batchInsertAndSendMessage, such as a missing card number.
        List<String> list = new ArrayList<>();
        list.add("cardNo");
        list.add("company");
        list.add("name");
        list.add("mobile");
        list.add("province");
        list.add("city");
        list.add("email");
        list.add("source");
        list.add("createTime");
        list.add("department");
        list.add("position");
        list.add("remark");
        list.add("identityCard");
        list.add("area");
        list.add("address");

        return list;
    }
}
