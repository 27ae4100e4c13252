/*
 * Runs a booth-lighting and prize-draw activity for users identified by the openId request header,
 * and generates numbered code batches. Lighting a booth stores a PrizeLightPosition row and
 * returns every position recorded for that user. The draw and the draw-status check read
 * PrizeLightLog records through PrizeLightLogService, and verification marks a log as applied by
 * its number. The two POST endpoints split a numeric range into equal steps, draw one random
 * number per step, zero-pad it and save the whole batch. The request and logger come from
 * BaseController.
 */
package com.quavirel.web.prize.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.prize.entity.PrizeLightLog;
import com.quavirel.web.prize.entity.PrizeLightNo;
import com.quavirel.web.prize.entity.PrizeLightPosition;
import com.quavirel.web.prize.service.PrizeLightLogService;
import com.quavirel.web.prize.service.PrizeLightNoService;
import com.quavirel.web.prize.service.PrizeLightPositionService;
import com.quavirel.web.prize.vo.PrizeLightLogVO;
import com.quavirel.web.prize.vo.PrizeLightPositionVO;
import com.quavirel.web.prize.vo.PrizeLightVO;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.visit.entity.WebRedeemCode;
import com.quavirel.web.visit.service.WebRedeemCodeService;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.common.utils.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中奖日志
 */
@RestController
@Api(tags = "中奖日志表 API")
public class PrizeLightLogController extends BaseController {

    @Resource
    private PrizeLightLogService prizeLightLogService;
    @Resource
    private PrizeLightPositionService prizeLightPositionService;
    @Autowired
    private PrizeLightNoService prizeLightNoService;
    @Autowired
    private WebRedeemCodeService webRedeemCodeService;

    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "点亮ITES", notes = "点亮ITES")
    public Result toLight(@PathVariable("boothId") String boothId) {
        // openId is read from a header, not a parameter; a blank value returns failure 5501 before
        // anything is stored.
        String openId = request.getHeader("openId");
        if (StringUtil.isBlank(openId)) {
            return R.failure("5501");
        }

        PrizeLightPosition prizeLightPosition = new PrizeLightPosition();
        prizeLightPosition.setBoothId(boothId);
        prizeLightPosition.setOpenId(openId);
        EntityDateUtil.supplementInsert(prizeLightPosition);
        prizeLightPositionService.save(prizeLightPosition);

        // The insert runs before this query, so the returned list already includes the booth just
        // lit.
        List<PrizeLightPosition> list = prizeLightPositionService.listByOpenId(openId);
        List<PrizeLightPositionVO> vos = BaseVO.conversion(list, PrizeLightPositionVO.class);

        return R.ok(vos);
    }

    /**
     * Unknown numbers fail with 5502, and logs already marked applied fail with 5503. Otherwise
     * the apply status is updated and the log is returned.
     */
    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "核销", httpMethod = "GET")
    public Result verification(@PathVariable("no") Integer no) {
        PrizeLightLog prizeLightLog = prizeLightLogService.findByNo(no);
        if (prizeLightLog == null) {
            return R.failure("5502");
        }

        if (prizeLightLog.getIsApply()) {
            return R.failure("5503");
        }

        prizeLightLogService.updateApplyStatus(prizeLightLog);
        PrizeLightLogVO vo = BaseVO.conversion(prizeLightLog, PrizeLightLogVO.class);

        return R.ok(vo);
    }

    /**
     * Unlike the other openId endpoints, both a blank header and a null draw result give a failure
     * with no code.
     */
    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "抽奖", httpMethod = "GET")
    public Result goToPrize() {
        String openId = request.getHeader("openId");
        logger.debug("PrizeLightController:openId=================>" + openId);
        if (StringUtil.isBlank(openId)) {
            return R.failure();
        }

        PrizeLightLog prizeLightLog = prizeLightLogService.goToPrize(openId);
        if (prizeLightLog == null) {
            return R.failure();
        }
        PrizeLightLogVO vo = BaseVO.conversion(prizeLightLog, PrizeLightLogVO.class);

        return R.ok(vo);
    }

    /**
     * logVo is filled only when a log exists for the openId, while positionVos is set in every
     * case, so a user with no draw still gets their lit positions.
     */
    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "判断是否抽奖", notes = "判断是否抽奖")
    public Result toPrizeByOpenId() {
        String openId = request.getHeader("openId");
        if (StringUtil.isBlank(openId)) {
            return R.failure("5501");
        }

        PrizeLightVO vo = new PrizeLightVO();
        PrizeLightLog prizeLightLog = prizeLightLogService.findByOpenId(openId);
        if (prizeLightLog != null) {
            PrizeLightLogVO logVo = BaseVO.conversion(prizeLightLog, PrizeLightLogVO.class);
            vo.setLogVo(logVo);
        }

        List<PrizeLightPosition> list = prizeLightPositionService.listByOpenId(openId);
        List<PrizeLightPositionVO> positionVos = BaseVO.conversion(list, PrizeLightPositionVO.class);
        vo.setPositionVos(positionVos);
        return R.ok(vo);
    }

    /**
     * Splits the range into count = (end - begin) / step buckets and takes one random number from
     * each. For example, begin 0, end 100 and step 10 give 10 numbers: one in 0-9, one in 10-19,
     * and so on up to 90-99. Integer division drops a tail shorter than step, so end 105 still
     * gives 10. A step of zero throws ArithmeticException at the division.
     */
    @PostMapping
    @ApiOperation(value = "生成打卡活动礼品兑换码", httpMethod = "POST")
    public Result generatePrizeNo(Integer begin, Integer end, Integer step) {

        int count = (end - begin) / step;
        List<PrizeLightNo> prizeLightNos = new ArrayList<PrizeLightNo>();
        for (int i = 0; i < count; i++) {
            // nextInt(step) returns 0 to step - 1, so cardNo stays inside the current bucket.
            int random = new Random().nextInt(step);
            int cardNo = begin + random;
            // Moving begin forward shifts the window to the next bucket, so numbers from different
            // buckets cannot repeat within one call.
            begin += step;

            PrizeLightNo prizeLightNo = new PrizeLightNo();
            prizeLightNo.setNo(supplementPrizeNo(cardNo));
            prizeLightNos.add(prizeLightNo);
        }

        // The whole list is saved in one batch, and the response carries only saveBatch's boolean.
        boolean result = prizeLightNoService.saveBatch(prizeLightNos);

        return R.ok(result);
    }

    /**
     * Uses the same bucket scheme as generatePrizeNo, but pads codes to six digits and saves each
     * one with status 1.
     */
    @PostMapping
    @ApiOperation(value = "生成线下参观码", httpMethod = "POST")
    public Result generateRedeemCode(Integer begin, Integer end, Integer step) {

        int count = (end - begin) / step;
        List<WebRedeemCode> webRedeemCodes = new ArrayList<WebRedeemCode>();
        for (int i = 0; i < count; i++) {
            int random = new Random().nextInt(step);
            int cardNo = begin + random;
            begin += step;

            WebRedeemCode webRedeemCode = new WebRedeemCode();
            webRedeemCode.setCode(supplementRedeemCode(cardNo));
            webRedeemCode.setStatus(1);
            webRedeemCodes.add(webRedeemCode);
        }

        boolean result = webRedeemCodeService.saveBatch(webRedeemCodes);

        return R.ok(result);
    }

    /**
     * Left-pads the decimal form with zeros to five characters, so 42 becomes 00042. A value of
     * five or more characters makes n zero or negative, the loop does not run, and the number
     * comes back unchanged.
     */
    public String supplementPrizeNo(Integer no) {
        StringBuffer buffer = new StringBuffer(String.valueOf(no));
        StringBuffer supplement = new StringBuffer();

        int n = 5 - buffer.length();
        // This early return covers exactly five digits; the general path would give the same
        // string.
        if (n == 0) {
            return buffer.toString();
        }

        for (int i = 0; i < n; i++) {
            supplement.append("0");
        }

        supplement.append(buffer);

        return supplement.toString();
    }

    /**
     * Pads the same way as supplementPrizeNo but to six characters, so 123 becomes 000123; longer
     * values come back unchanged.
     */
    public String supplementRedeemCode(Integer no) {
        StringBuffer buffer = new StringBuffer(String.valueOf(no));
        StringBuffer supplement = new StringBuffer();

        int n = 6 - buffer.length();
        if (n == 0) {
            return buffer.toString();
        }

        for (int i = 0; i < n; i++) {
            supplement.append("0");
        }

        supplement.append(buffer);

        return supplement.toString();
    }
}
