/*
 * Exposes REST endpoints for English-language visitor registrations, each passing its work to
 * VisitRegistInfoEnService and wrapping the answer in a success result. Besides lookup, insert,
 * update and partner additions, it offers a pull-and-acknowledge pair. The sync endpoint lists
 * registrations waiting to be synced, and ack marks one card number as synced. A client therefore
 * calls sync, handles the records, then acks each card number.
 */
package com.quavirel.web.modules.visit.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;
import com.quavirel.web.modules.visit.service.VisitRegistInfoEnService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoEnVO;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.anno.Idempotent;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 英文 访问登记表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/visit/regist/info/en")
public class VisitRegistInfoEnController extends BaseController {

    @Resource
    private VisitRegistInfoEnService visitRegistInfoEnService;

    @GetMapping("/findByEmail")
    public Result<VisitRegistInfoEnVO> findByEmail(@RequestParam String email) {
        // The service's result is wrapped as is, whether or not a record was found.
        VisitRegistInfoEnVO visitRegistInfoEn = visitRegistInfoEnService.findByEmail(email);
        return R.ok(visitRegistInfoEn);
    }

    @PostMapping("/insert")
    @Idempotent(express = "#visitRegistInfoEn.email", key = "abroad:register:save")
    public Result<Integer> insert(@RequestBody VisitRegistInfoEn visitRegistInfoEn) {
        return R.ok(visitRegistInfoEnService.saveVisitRegisterInfoEn(visitRegistInfoEn));
    }

    @PostMapping("batchAddPartner")
    public Result<Boolean> batchAddPartner(@RequestBody List<VisitRegistInfoEn> visitRegisterInfoEns) {
        visitRegistInfoEnService.batchAddPartner(visitRegisterInfoEns);
        return R.ok(true);
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Validated(Update.class) VisitRegistInfoEn visitRegistInfoEn) {
        return R.ok(visitRegistInfoEnService.updateRegisterInfo(visitRegistInfoEn));
    }

    @PostMapping("/submitQuestion")
    public Result<VisitRegistInfoVO> submitQuestion(@RequestBody @Validated(Update.class) VisitRegistInfo visitRegist) {
        return R.ok(visitRegistInfoEnService.submitQuestion(visitRegist.getQuestion(), visitRegist.getId()));
    }

    @PostMapping("/addPartner")
    public Result<?> addPartner(@RequestBody @Validated(Insert.class) VisitRegistInfoEn visitRegistInfoEn) {
        visitRegistInfoEnService.addPartner(visitRegistInfoEn);
        return R.ok();
    }

    @GetMapping("/sync")
    public Result<List<VisitRegistInfoEn>> sync() {
        // Records are returned without being marked; marking happens only when ack is called for
        // each card number.
        List<VisitRegistInfoEn> list = visitRegistInfoEnService.findWaitSync();
        return R.ok(list);
    }

    @GetMapping("/ack")
    public Result<Boolean> ack(String cardNo) {
        if (ObjectUtils.isNotEmpty(cardNo)) {
            visitRegistInfoEnService.updateSync(cardNo);
        }
        return R.ok();
    }

    @PostMapping("/sendEmail")
    public Result<Boolean> sendEmail(@RequestParam Map<String, String> map) {
        visitRegistInfoEnService.sendEmailFromFs(map);
        return R.ok();
    }
}
