/*
 * Handles Excel-based import of group visitor members. One endpoint streams a bundled xlsx
 * template to the response, and another hands an uploaded workbook and group id to
 * WebVisitGroupUserService.importExcel. Two more endpoints save members sent as JSON. Both save
 * paths copy the group's country, province, city and area fields onto each member, and both reject
 * a mobile number already on file. The batch path also assigns a TEAM card number and a QR code to
 * each member and sends each one to the remote VisitRegisterGroupDubboService instead of the local
 * service.
 */
package com.quavirel.web.modules.visit.controller;

import cn.hutool.core.io.IoUtil;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.visit.convert.VisitRegisterGroupConvert;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.WebVisitGroupService;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.hive.dubbo.visit.service.VisitRegisterGroupDubboService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@RestController
@RequestMapping("/web/visit/group/user/excel")
public class WebVisitGroupUserExcelController extends BaseController {
    @Resource
    private WebVisitGroupUserService webVisitGroupUserService;
    @Resource
    private IdGenerateService idGenerateService;
    @Resource
    private WebVisitGroupService webVisitGroupService;
    
    /**
     * check = false lets the application start even when no provider of this Dubbo service is
     * available at startup.
     */
    @Reference(check = false)
    private VisitRegisterGroupDubboService visitRegisterGroupDubboService;

    @GetMapping("/downloadTemplateExhibitorBaseInfo")
    @ApiOperation(value = "下载excel导入模板",httpMethod = "GET",notes = "下载excel导入模板")
    public Result<Boolean> downloadTemplateExhibitorBaseInfo() {
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("static/excel/团体观众预登记模板.xlsx");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "团体观众预登记模板.xlsx";
            // The UTF-8 bytes of the file name are reinterpreted as ISO-8859-1 so the non-ASCII
            // name passes through the header and can be decoded back by the client.
            response.setHeader("Content-Disposition", "attachment;fileName="+new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            IoUtil.copy(inputStream, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // An I/O failure is only logged, so the client may receive a partly written file.
            log.error(e.getMessage(), e);
        } finally {
            // The classpath stream is closed in finally whether or not copying succeeded.
            IoUtil.close(inputStream);
        }
        // The file is written straight to the servlet response, so no Result body is built.
        return null;
    }

    @PostMapping("/importExhibitorBaseInfo")
    @ApiOperation(value = "导入excel",httpMethod = "POST",notes = "导入excel")
    public Result<List<String>> importExhibitorBaseInfo(@RequestParam MultipartFile file,
                                                        @RequestParam Integer groupId) throws IOException {
        String url = webVisitGroupUserService.importExcel(file,groupId);
        // A blank value from importExcel means success. Any other text is returned as the message
        // of a failure with code 500.
        if(StringUtils.isBlank(url)){
            return R.ok();
        }else{
            return R.failure("500",url);
        }
    }

    @PostMapping("/saveGroupUser")
    @CommonController(description = "Excel保存团体观众信息")
    @ApiOperation(value = "Excel保存团体观众信息",httpMethod = "POST")
    public Result<Integer> saveGroupUser(@RequestBody @Validated(Insert.class) WebVisitGroupUser webVisitGroupUser) {
        // The group is loaded because its location fields are copied onto the member below.
        WebVisitGroup visitGroup = webVisitGroupService.findById(webVisitGroupUser.getGroupId());
        WebVisitGroupUser visitGroupUser = webVisitGroupUserService.findByMobile(webVisitGroupUser.getMobile());
        // An existing member with the same mobile stops the save with failure 5202 before anything
        // is written.
        if(ObjectUtils.isNotEmpty(visitGroupUser)){
            return R.failure("5202");
        }
        // Unlike the batch path, this path sets no card number or QR code and saves through the
        // local service. It then returns the group id rather than a member id.
        webVisitGroupUser.setNumber(WebConstant.NUMBER);
        webVisitGroupUser.setCountryId(visitGroup.getCountryId());
        webVisitGroupUser.setCountryName(visitGroup.getCountryName());
        webVisitGroupUser.setProvinceId(visitGroup.getProvinceId());
        webVisitGroupUser.setProvinceName(visitGroup.getProvinceName());
        webVisitGroupUser.setCityId(visitGroup.getCityId());
        webVisitGroupUser.setCityName(visitGroup.getCityName());
        webVisitGroupUser.setAreaId(visitGroup.getAreaId());
        webVisitGroupUser.setAreaName(visitGroup.getAreaName());
        webVisitGroupUserService.saveGroupUser(webVisitGroupUser);
        return R.ok(webVisitGroupUser.getGroupId());
    }
    @PostMapping("/batchSaveGroupUser")
    @CommonController(description = "Excel保存团体观众信息")
    @ApiOperation(value = "Excel保存团体观众信息",httpMethod = "POST")
    public Result<Boolean> batchSaveGroupUser(@RequestBody @Validated(Insert.class) List<WebVisitGroupUser> list){
        // This first pass checks the whole list before anything is saved. Each entry needs a
        // mobile, must not match a stored member, and must not repeat a mobile earlier in the
        // list. For mobiles A, B, A, the Set.add call on the third entry returns false and the
        // request fails with 5202.
        Set<String> mobiles = new HashSet<>();
        for(WebVisitGroupUser groupUser:list){
            if(ObjectUtils.isEmpty(groupUser.getMobile())){
                return R.badParameter();
            }
            if(webVisitGroupUserService.findByMobile(groupUser.getMobile())!=null || !mobiles.add(groupUser.getMobile())){
                return R.failure("5202");
            }
        }
        
        // This second pass re-checks storage just before each save. Because each member is sent to
        // the remote service inside the loop, a failure partway through leaves the earlier entries
        // already saved.
        for(WebVisitGroupUser webVisitGroupUser:list){
            String mobile = webVisitGroupUser.getMobile();
            if(ObjectUtils.isEmpty(mobile)){
                return R.badParameter();
            }
            WebVisitGroup visitGroup = webVisitGroupService.findById(webVisitGroupUser.getGroupId());
            WebVisitGroupUser visitGroupUser = webVisitGroupUserService.findByMobile(mobile);
            if(visitGroupUser!=null){
                return R.failure("5202");
            }
            webVisitGroupUser.setNumber(WebConstant.NUMBER);
            // The card number comes from the TEAM id sequence. It is passed with the member's name
            // to generateQrCode, whose result is stored as the QR code URL.
            String cardNo = idGenerateService.nextIdStr(IdType.TEAM);
            webVisitGroupUser.setCardNo(cardNo);
            webVisitGroupUser.setCountryId(visitGroup.getCountryId());
            webVisitGroupUser.setCountryName(visitGroup.getCountryName());
            webVisitGroupUser.setProvinceId(visitGroup.getProvinceId());
            webVisitGroupUser.setProvinceName(visitGroup.getProvinceName());
            webVisitGroupUser.setCityId(visitGroup.getCityId());
            webVisitGroupUser.setCityName(visitGroup.getCityName());
            webVisitGroupUser.setAreaId(visitGroup.getAreaId());
            webVisitGroupUser.setAreaName(visitGroup.getAreaName());
            webVisitGroupUser.setMobile(mobile);
            String qrCode = webVisitGroupUserService.generateQrCode(webVisitGroupUser.getName(),cardNo);
            webVisitGroupUser.setQrCodeUrl(qrCode);
            // Each member is converted and persisted through the Dubbo service, not through
            // webVisitGroupUserService.
            visitRegisterGroupDubboService.saveTeamBusinessMember(VisitRegisterGroupConvert.convert(webVisitGroupUser));
        }
        return R.ok();
    }

}
