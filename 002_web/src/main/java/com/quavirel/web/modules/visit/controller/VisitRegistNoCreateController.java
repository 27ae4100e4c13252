/*
 * Exposes GET endpoints that call VisitRegistNoService.batchAdd to create card numbers inside
 * fixed numeric ranges and return the count the service reports. There is one fixed endpoint for
 * each visitor or exhibitor type constant. Those four endpoints hard-code begin, end and a third
 * argument of 100. generateCardNo instead forwards five request values to a five-argument
 * overload.
 */
package com.quavirel.web.modules.visit.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import jdk.nashorn.internal.ir.annotations.Ignore;

import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 证件编码接口
 */
@Api(tags = "证件编码接口")
@RestController
public class VisitRegistNoCreateController extends BaseController {

    @Resource
    private VisitRegistNoService visitRegistNoService;

    @Ignore
    @GetMapping
    @CommonController(description = "生成国内参观团证件编号")
    public Result<Integer> teamCardNo() {
        // The bounds here are 9,999,999 apart. The other fixed endpoints start at 200000001,
        // 400000001 and 800000001 and end below the next start, so no two ranges overlap.
        int begin = 100000001;
        int end = 110000000;
        int count = visitRegistNoService.batchAdd(begin,end,100, WebConstant.VISIT_TYPE_CN_TEAM);
        return R.ok(count);
    }

    @Ignore
    @GetMapping
    @CommonController(description = "生成国内专业观众证件编号")
    public Result<Integer> cardNo() {
        int begin = 200000001;
        int end = 220000000;
        int count = visitRegistNoService.batchAdd(begin,end,100, WebConstant.VISIT_TYPE_CN);
        return R.ok(count);
    }

    @Ignore
    @GetMapping
    @CommonController(description = "生成海外观众证件编号")
    public Result<Integer> cardNoEn() {
        int begin = 400000001;
        int end = 401000000;
        int count = visitRegistNoService.batchAdd(begin,end,100, WebConstant.VISIT_TYPE_EN);
        return R.ok(count);
    }


    @Ignore
    @GetMapping
    @CommonController(description = "生成参展商证件编号")
    public Result<Integer> exhibitorCardNo() {
        int begin = 800000001;
        int end = 805000000;
        int count = visitRegistNoService.batchAdd(begin,end,100, WebConstant.EXHIBITOR_TYPE_EN);
        return R.ok(count);
    }

    @GetMapping
    public Result<Integer> generateCardNo(Integer begin,Integer end,Integer step,Integer type,Integer number) {
        // All five boxed parameters go to the service without any check, so range validity depends
        // entirely on batchAdd.
        int count = visitRegistNoService.batchAdd(begin,end,step,type,number);
        return R.ok(count);
    }



}
