/*
 * Serves the visitor pre-registration flow: a six-digit SMS code is sent and cached, the code is
 * checked before a registration is looked up by mobile, a new registration is saved with a
 * generated card number, and a questionnaire is later attached to it. sendCode must come before
 * findByMobile, because findByMobile fails unless smsManager accepts the mobile and code pair.
 * Both insert and submitQuestion stamp entity dates through EntityDateUtil before writing. The
 * isPreSuccess flag on returned views is derived only from whether smsStatus is non-blank, and
 * submitQuestion is the one place here that sets smsStatus.
 */
package com.quavirel.web.backup.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.sms.manager.SmsManager;
import com.quavirel.web.sms.session.SmsSession;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.welterix.web.util.IPUtil;
import com.quavirel.web.utils.NumberUtil;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoExtend;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.export.WebPowerEmailServiceExport;
import com.melritra.publicservice.pojo.Resp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 观众登记接口
 *
 */
@RestController
@Api(tags = {"观众登记 API"})
public class BackupVisitRegistInfoController extends BaseController {

    @Resource
    private VisitRegistInfoService visitRegistInfoService;

    @Resource
    private VisitRegistNoService visitRegistNoService;

    @Resource
    private BasicUserService basicUserService;

    // The named bean "backupSmsManager" is injected, so code checks in this controller go through
    // that instance rather than the default SmsManager.
    @Resource(name = "backupSmsManager")
    private SmsManager smsManager;

    // The three exports are Dubbo remote references, so each call here is a network call to
    // another service.
    @Reference
    private SmsServiceExport smsServiceExport;

    @Reference
    private WebPowerEmailServiceExport webPowerEmailServiceExport;

    @Reference
    private IdentityCardServiceExport identityCardServiceExport;


    /**
     * 获取手机发送验证码
     *
     * @param mobile
     * @return
     */
    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "获取手机验证码", notes = "获取手机验证码")
    public Result sendCode(@PathVariable("mobile") String mobile) {
        SmsSession session = new SmsSession();
        // The cache key is the mobile prefixed with "web_", so each number has one pending session
        // and a later send overwrites the earlier one.
        String redisKey = "web_" + mobile;
        session.setSendTime(LocalDateTime.now());
        // The code is six random digits, and the same value goes into the SMS text and the cached
        // session.
        String code = NumberUtil.randomNumber(6);

        String content = code + "（验证码十分钟有效）【ITES深圳工业展】";
        //发送验证码
        Resp smsResp = smsServiceExport.sendCode(mobile, content);
        // Anything other than the string "200" from the SMS service returns failure "5001" without
        // caching, so no code is stored for a message that was not accepted.
        if (!"200".equals(smsResp.getCode())) {
            return R.failure("5001");
        }
        session.setCode(code);
        session.setCheck(false);
        // The session is cached with a TTL of 4 * 60 * 60 = 14400 seconds, four hours, and check
        // is false until validated.
        redisManager.set(redisKey, session, 4 * 60 * 60L);
        return R.ok();
    }


    /**
     * 根据手机号码查询预登记
     *
     * @param mobile
     * @return
     */
    @GetMapping
    @ExculdeWxSecurity
    @CommonController(description = "根据手机号码查询预登记")
    @ApiOperation(value = "根据手机号码查询预登记", httpMethod = "GET")
    public Result<VisitRegistInfoVO> findByMobile(@PathVariable("mobile") String mobile, @PathVariable("code") String code) {

        //验证验证码是否正确
        boolean validation = smsManager.validation(mobile, code);
        // A rejected code returns "5002" before any database lookup, so registration data is only
        // returned after a successful code check.
        if (!validation) {
            return R.failure("5002");
        }
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByMobile(mobile);
        VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
        // The flag is set only when a view exists. For example, smsStatus "SMSOK" gives true,
        // while null or blank gives false.
        if (ObjectUtils.isNotEmpty(vo)) {
            vo.setIsPreSuccess(StringUtils.isBlank(vo.getSmsStatus()) ? false : true);
        }
        return R.ok(vo);
    }


    /**
     * 保存预登记信息
     *
     * @param visitRegistInfo
     * @return
     */
    @PostMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "保存观众预登记信息", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) VisitRegistInfoExtend visitRegistInfo) {

        // Each mobile may hold at most one registration, so an existing row makes the insert fail
        // with no error code.
        VisitRegistInfo info = visitRegistInfoService.findByMobile(visitRegistInfo.getMobile());

        //判断电话号码是否已存在
        if (ObjectUtils.isNotEmpty(info)) {
            return R.failure();
        }

        //判断身份证号码是否真实存在
        if (WebConstant.IDENTITY_CARD_TYPE.equals(visitRegistInfo.getIdentityCardType())) {
            // Real-name verification runs only when the card type equals
            // WebConstant.IDENTITY_CARD_TYPE. Other card types skip it, and a non-"200" reply
            // returns "5105" with the service's message.
            Resp resp = identityCardServiceExport.identityCard(visitRegistInfo.getIdentityCard(), visitRegistInfo.getName());
            if (!"200".equals(resp.getCode())) {
                return R.failure("5105", resp.getMessage());
            }
        }

        //补充公共类型
        EntityDateUtil.supplementInsert(visitRegistInfo);

        //获取ip地址
        String ip = IPUtil.getIP(request);
        visitRegistInfo.setIp(ip);

        // Every new registration gets the same fixed WebConstant.NUMBER value.
        visitRegistInfo.setNumbers(WebConstant.NUMBER);

        //生成卡号
        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
        // A blank card number stops the insert before save, so no row is written without a card
        // number.
        if (StringUtils.isBlank(cardNo)) {
            return R.failure();
        }
        visitRegistInfo.setCardNo(cardNo);

        // The isNotEmpty check keeps a null Boolean from being unboxed. Only an explicit true
        // marks the order as WX_PAID at creation.
        if (ObjectUtils.isNotEmpty(visitRegistInfo.getSpecial()) && visitRegistInfo.getSpecial()) {
            visitRegistInfo.setOrderStatus(WebConstant.WX_PAID);
        }

        // On success the saved request object itself, now carrying card number, IP and dates, is
        // returned.
        boolean result = visitRegistInfoService.save(visitRegistInfo);

        if (result) {
            return R.ok(visitRegistInfo);
        }
        return R.failure();
    }


    /**
     * 提交问卷信息
     *
     * @param visitRegist
     * @return
     */
    @PostMapping
    @ExculdeWxSecurity
    @CommonController(description = "提交问卷信息")
    @ApiOperation(value = "提交问卷信息", httpMethod = "POST")
    public Result submitQuestion(@RequestBody @Validated(Update.class) VisitRegistInfo visitRegist) {

        // Only question, smsStatus, sync and update dates are copied onto the stored row, and all
        // other fields of the request are ignored.
        VisitRegistInfo visitRegistDB = visitRegistInfoService.getById(visitRegist.getId());
        if (visitRegistDB == null) {
            return R.failure();
        }
        visitRegistDB.setQuestion(visitRegist.getQuestion());
        // Setting smsStatus marks the registration as pre-registered, which is what isPreSuccess
        // reads.
        visitRegistDB.setSmsStatus("SMSOK");

        // Clearing sync marks the changed row as not yet synchronised.
        visitRegistDB.setSync(false);

        EntityDateUtil.supplementUpdate(visitRegistDB);

        //更新问卷
        boolean result = visitRegistInfoService.updateById(visitRegistDB);

        // Mail and message sending happens before the update result is checked, so it runs even
        // when updateById returns false.
        visitRegistInfoService.sendMailAndMessage(visitRegistDB);

        if (result) {
            VisitRegistInfoVO vo = BaseVO.conversion(visitRegistDB, VisitRegistInfoVO.class);
            // smsStatus was just set to "SMSOK", so isPreSuccess is always true on this path.
            vo.setIsPreSuccess(StringUtils.isBlank(visitRegistDB.getSmsStatus()) ? false : true);
            return R.ok(vo);
        }
        return R.failure();
    }
}
