/*
 * Handles exhibitor requests. Paged lists and details go through ExhibitorService, which delegates
 * to a remote service. Consultation submissions must pass an SMS code check before they are saved
 * and emailed. Booth sale data is fetched over HTTP from the configured ERP domain and returned as
 * parsed JSON. The year defaults to WebConstant.YEAR here, unlike the sibling list controllers,
 * which use EXHIBITOR_QUERY_YEAR.
 */
package com.quavirel.web.modules.exhibitor.controller;

import cn.hutool.http.HttpUtil;
import cn.keking.anti_reptile.annotation.AntiReptile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorCounsellingLog;
import com.quavirel.web.modules.exhibitor.service.ExhibitorCounsellingLogService;
import com.quavirel.web.modules.exhibitor.service.ExhibitorService;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * -展商模块
 */
@RestController
@RequestMapping("/exhibitor")
public class ExhibitorController extends BaseController {

    @Resource
    private ExhibitorService exhibitorService;
    @Resource
    private SmsManager smsManager;
    @Resource
    private ExhibitorCounsellingLogService counsellingLogService;
    /**
     * Base address of the ERP system. The booth sale path is appended to it in getBoothSaleVO.
     */
    @Value("${domain.erp}")
    private String erpDomain;

    @PostMapping(value = "/findPage")
    @ExculdeWxSecurity
    @ApiOperation(value = "展商分页查询", httpMethod = "POST")
    public Result<?> findPage(@RequestBody SmebExhibitorInfo smebExhibitorInfo) {
        // Fills in the year only when the request body leaves it null.
        if (Objects.isNull(smebExhibitorInfo.getYear())) {
            smebExhibitorInfo.setYear(WebConstant.YEAR);
        }
        // The service returns a MyBatis-Plus Page built from the remote result, and it is wrapped
        // as is.
        return R.ok(exhibitorService.findExhibitorPage(smebExhibitorInfo));
    }

    @GetMapping(value = "/findById/{id}")
    @AntiReptile
    @ExculdeWxSecurity
    @ApiOperation(value = "展商详情", httpMethod = "GET")
    public Result<ExhibitorInfoVO> findById(@PathVariable("id") Integer id) {
        return R.ok(exhibitorService.findExhibitorDetail(id));
    }

    @PostMapping(value = "/saveCounsellingLog")
    @ApiOperation(value = "提交咨询信息", httpMethod = "POST")
    public Result<Boolean> saveCounsellingLog(@RequestBody @Validated(value = Insert.class) ExhibitorCounsellingLog counsellingLog) {
        // The SMS check comes first, so a wrong or expired code never reaches the save or the
        // email.
        boolean b = smsManager.validation(counsellingLog.getSmsCode(), counsellingLog.getMobile());
        if (!b) {
            // Both this SMS failure and a failed save below return the same generic failure, so
            // the client cannot tell them apart.
            return R.failure();
        }
        // A false result from the save-and-email step is reported as failure.
        boolean result = counsellingLogService.saveAndSendEmail(counsellingLog);
        if (!result) {
            return R.failure();
        }
        return R.ok();
    }


    @GetMapping("/getBoothSaleVO")
    @ExculdeWxSecurity
    public Result<JSONObject> getBoothSaleVO(@RequestParam String boothNo){
        // the booth number is passed as an encoded query parameter
        String s = HttpUtil.get(erpDomain + "/smerp/booth/sale/getBoothSaleVO",
                Collections.<String, Object>singletonMap("boothNo", boothNo));
        // The ERP response body is parsed into a JSONObject and passed through without any field
        // mapping.
        return R.ok(JSON.parseObject(s));
    }

}
