/*
 * Handles meeting sign-up over HTTP: bulk and single enrollment, lookup by mobile after an SMS
 * code check, on-site check-in, and paid enrollment through WeChat Pay. A paid enrollment needs
 * three calls in order. First insert saves the enrollment and checks the charge mode. Then pay
 * builds a unified order, saves a charge log linked to the enrollment, and creates the order.
 * Finally payCallBack finds that log by its out-trade number, marks the log and the enrollment
 * paid, and sends the SMS. The methods share the injected request and MyContext's user and
 * session, and client-side state can be polled through findChargeMeetingEnroll.
 */
package com.quavirel.web.meeting.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.binarywang.wxpay.bean.notify.WxPayNotifyResponse;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.bean.order.WxPayNativeOrderResult;
import com.github.binarywang.wxpay.bean.request.WxPayUnifiedOrderRequest;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.WxPayService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingEnrollExtend;
import com.quavirel.web.meeting.service.WebMeetingChargeLogService;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.meeting.service.WebMeetingService;
import com.quavirel.web.meeting.vo.WebMeetingEnrollPayVO;
import com.quavirel.web.meeting.vo.WebMeetingEnrollVO;
import com.quavirel.web.sms.manager.SmsManager;
import com.quavirel.web.utils.EntityDateUtil;
import com.quavirel.web.utils.IPUtil;
import com.quavirel.web.utils.QrcodeUtil;
import com.quavirel.web.utils.SnUtil;
import com.quavirel.web.utils.TerminalUtil;
import com.quavirel.web.visit.entity.ExhibitorRegistInfo;
import com.quavirel.web.visit.entity.VisitRegistInfo;
import com.quavirel.web.visit.service.ExhibitorRegistInfoService;
import com.quavirel.web.visit.service.VisitRegistInfoService;
import com.quavirel.web.visit.service.VisitRegistNoService;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.pojo.Resp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h1>会议报名表</h1>
 **/
@Api(tags = "会议报名表 API")
@RestController
public class WebMeetingEnrollController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WebMeetingEnrollController.class);

    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    @Resource
    private ExhibitorRegistInfoService exhibitorRegistInfoService;
    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    @Resource
    private VisitRegistNoService visitRegistNoService;
    @Resource
    private SmsManager smsManager;
    @Autowired
    private WebMeetingChargeModeService webMeetingChargeModeService;
    @Autowired
    private WxPayService wxPayService;
    @Autowired
    private WebMeetingService webMeetingService;
    /**
     * Request proxy shared by all handlers; it supplies the payer IP, the User-Agent used for the
     * terminal value, and the raw body that payCallBack parses.
     */
    @Autowired
    private HttpServletRequest request;
    @Autowired
    private WebMeetingChargeLogService webMeetingChargeLogService;
    /**
     * Trade type used for PC payments; pay casts the createOrder result to WxPayNativeOrderResult
     * for this terminal, so this setting must produce a native (QR code) order.
     */
    @Value("${wx.pay.tradeTypePc}")
    private String tradeTypePc;
    /**
     * Trade type used for mobile payments; buildWxPayRequest pairs it with the session openId,
     * which is why pay refuses mobile payments when there is no openId.
     */
    @Value("${wx.pay.tradeTypeMobile}")
    private String tradeTypeMobile;
    /**
     * Remote service used by insert to check an ID card number against the given name; insert
     * compares its response code with the string "200".
     */
    @Reference
    private IdentityCardServiceExport identityCardServiceExport;
    /**
     * 批量报名
     * 根据当前用户的观众登记信息为多个会议报名, 已报名的会议跳过
     */
    @PostMapping
    @ApiOperation(value = "批量报名", httpMethod = "POST")
    public Result batchInsert(@RequestBody WebMeetingEnrollExtend webMeetingEnrollExtend) {
        // Meeting ids to enroll the current user in; each id that already has an enrollment for
        // this user is skipped.
        List<Integer> ids = webMeetingEnrollExtend.getIds();
        // Existing enrollments are read once for all ids, so if an id appears twice in the
        // request, both copies are treated as new and produce two rows.
        List<WebMeetingEnroll> meetingEnrolls = webMeetingEnrollService.findByUIdAndMIds(MyContext.userId(), ids);
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByUserId(MyContext.userId());
        List<WebMeetingEnroll> webMeetingEnrolls = new ArrayList<>();
        // Linear scan of the existing list for each id; for example, ids [3,5] with an existing
        // enrollment for 5 produce one new row for meeting 3.
        ids.forEach(id -> {
            Optional<WebMeetingEnroll> optional = meetingEnrolls.stream()
                    .filter(enrolled -> enrolled.getMeetingId().equals(id))
                    .findFirst();
            if (!optional.isPresent()) {
                WebMeetingEnroll webMeetingEnroll = new WebMeetingEnroll();
                // Profile data comes from the user's visitor registration, excluding source, which
                // is set from the request below.
                BeanUtils.copyProperties(visitRegistInfo, webMeetingEnroll, "source");
                // Runs after the copy, so whatever it sets on the entity takes precedence over
                // copied values.
                EntityDateUtil.supplementInsert(webMeetingEnroll);
                webMeetingEnroll.setSource(webMeetingEnrollExtend.getSource());
                webMeetingEnroll.setTerminal(webMeetingEnrollExtend.getTerminal());
                webMeetingEnroll.setPreRegistUrl(webMeetingEnrollExtend.getPreRegistUrl());
                webMeetingEnroll.setMeetingId(id);
                webMeetingEnrolls.add(webMeetingEnroll);
            }
        });
        // Writes only when at least one meeting was new; if every id was already enrolled, the
        // call still returns ok with nothing saved.
        if (!CollectionUtils.isEmpty(webMeetingEnrolls)) {
            webMeetingEnrollService.saveBatch(webMeetingEnrolls);
        }
        return R.ok();
    }

    /**
     * <h2>根据手机号查询报名状态</h2>
     * 校验短信验证码后, 查找当前手机号的报名信息, 若有则返回; 若无则查询是否有观众登记信息, 查询到
     * 则自动填充报名信息返回, 免费会议直接落库
     */
    @PostMapping
    @ApiOperation(value = "根据手机号码查询报名状态", httpMethod = "POST")
    public Result findByMobile(@PathVariable("mobile") String mobile, @PathVariable("code")String code,@RequestBody WebMeetingEnroll params) {
        // The SMS code is checked before any lookup, so a wrong code reveals nothing about the
        // mobile number.
        boolean validation = smsManager.validation(mobile, code);
        if (!validation) {
            return R.failure("5002");
        }
        WebMeeting webMeeting = webMeetingService.getById(params.getMeetingId());
        // An existing enrollment for this mobile and meeting is returned unchanged; the visitor
        // data fetched on the next line is used only when there is none.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(mobile, webMeeting.getId());
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByMobile(mobile);
        if (ObjectUtils.isNotEmpty(webMeetingEnroll)) {
            return R.ok(webMeetingEnroll);
        }
        webMeetingEnroll = new WebMeetingEnroll();
        if (ObjectUtils.isNotEmpty(visitRegistInfo)) {
            // Excludes id and userId so the new enrollment does not take on the visitor record's
            // primary key or user binding, and excludes source because it comes from the request.
            BeanUtils.copyProperties(visitRegistInfo, webMeetingEnroll, "source", "userId", "id");
            //补充实体
            EntityDateUtil.supplementInsert(webMeetingEnroll);
            // For a paid meeting the prefilled record is returned without saving; it is saved
            // later through insert, ahead of pay.
            if (webMeeting.getIsCharge()) {
                return R.ok(webMeetingEnroll);
            } else {
                //来源
                webMeetingEnroll.setSource(params.getSource());
                //行业
                webMeetingEnroll.setIndustry(params.getIndustry());
                //会议id
                webMeetingEnroll.setMeetingId(params.getMeetingId());
                //落库
                webMeetingEnrollService.save(webMeetingEnroll);
                return R.ok(webMeetingEnroll);
            }
        }
        // No enrollment and no visitor registration: ok with no data, so the client must collect
        // the details itself.
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "新增会议报名信息", httpMethod = "POST")
    public Result insert(@RequestBody WebMeetingEnroll webMeetingEnroll) {
        // Makes insert repeatable per user and meeting: a second call returns the stored
        // enrollment instead of adding a row.
        WebMeetingEnroll byUIdAndMId = webMeetingEnrollService.findByUIdAndMId(MyContext.userId(), webMeetingEnroll.getMeetingId());
        if (ObjectUtils.isNotEmpty(byUIdAndMId)) {
            return R.ok(byUIdAndMId);
        }

        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnroll.getMeetingId());
        if (Objects.isNull(webMeeting)) {
            return R.failure();
        }
        // Only null fields fail validation; empty strings pass.
        if (!validateData(webMeetingEnroll)) {
            return R.failure("5302");
        }
        //校验身份证信息
        if (!Objects.isNull(webMeeting.getIsIdentity())
                && webMeeting.getIsIdentity()
                && (WebConstant.IDENTITY_CARD_TYPE).equals(webMeetingEnroll.getIdentityCardType())) {
            // Runs only when the meeting requires identity checks and the card type matches the
            // constant; other card types skip the remote call.
            Resp resp = identityCardServiceExport.identityCard(webMeetingEnroll.getIdentityCard(), webMeetingEnroll.getName());
            if (!"200".equals(resp.getCode())) {
                return R.failure("5105", resp.getMessage());
            }
        }

        //补充实体
        EntityDateUtil.supplementInsert(webMeetingEnroll);
        //用户Id
        webMeetingEnroll.setUserId(MyContext.userId());
        // The charge mode must belong to this meeting, otherwise nothing is saved; an amount of 0
        // marks the enrollment paid at once, because no order will be created.
        if (webMeeting.getIsCharge()) {
            WebMeetingChargeMode chargeMode = webMeetingChargeModeService.getById(webMeetingEnroll.getChargeModeId());
            if (!webMeeting.getId().equals(chargeMode.getMeetingId())) {
                return R.failure();
            }
            if (chargeMode.getAmount() == 0) {
                webMeetingEnroll.setChargeStatus(true);
            }
        }
        //落库
        webMeetingEnrollService.save(webMeetingEnroll);
        // If no visitor registration exists for this mobile, one is built from the enrollment, so
        // later lookups by mobile in findByMobile and sign can find it.
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByMobile(webMeetingEnroll.getMobile());
        if (ObjectUtils.isEmpty(visitRegistInfo)) {
            visitRegistInfo = buildVisit(webMeetingEnroll);
            visitRegistInfoService.save(visitRegistInfo);
        }
        //发送短信
        if (!webMeeting.getIsCharge()) {
            // The SMS goes out here only for free meetings; for paid meetings payCallBack sends it
            // once payment is confirmed.
            webMeetingEnrollService.sendMessage(webMeetingEnroll);
        }
        // The saved entity is converted to the view object, so the response carries whatever save
        // populated.
        WebMeetingEnrollVO vo = (WebMeetingEnrollVO) BaseVO.conversion(webMeetingEnroll, WebMeetingEnrollVO.class);
        return R.ok(vo);
    }


    /**
     * 验证信息完整性
     */
    private boolean validateData(WebMeetingEnroll webMeetingEnroll) {
        // All nine profile fields must be non-null; mobile, identity and charge fields are not
        // checked here.
        return Objects.nonNull(webMeetingEnroll.getName()) &&
                Objects.nonNull(webMeetingEnroll.getEmail()) &&
                Objects.nonNull(webMeetingEnroll.getCompany()) &&
                Objects.nonNull(webMeetingEnroll.getIndustry()) &&
                Objects.nonNull(webMeetingEnroll.getPosition()) &&
                Objects.nonNull(webMeetingEnroll.getProvince()) &&
                Objects.nonNull(webMeetingEnroll.getCity()) &&
                Objects.nonNull(webMeetingEnroll.getAddress()) &&
                Objects.nonNull(webMeetingEnroll.getDepartment());

    }

    private VisitRegistInfo buildVisit(WebMeetingEnroll webMeetingEnroll) {
        VisitRegistInfo visitRegistInfo = new VisitRegistInfo();
        // Copies every matching property from the just-saved enrollment before the
        // registration-specific fields below are set.
        BeanUtils.copyProperties(webMeetingEnroll, visitRegistInfo);
        // The card number comes from the generator for the visitor type, so each new registration
        // gets its own number.
        String cardNo = visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN);
        visitRegistInfo.setNumbers(WebConstant.NUMBER);
        visitRegistInfo.setCardNo(cardNo);
        // Terminal is derived from the User-Agent of the current request, not from the
        // enrollment's terminal field.
        visitRegistInfo.setTerminal(TerminalUtil.termainal(request.getHeader("User-Agent")));
        visitRegistInfo.setUserId(MyContext.userId());
        visitRegistInfo.setIp(IPUtil.getIP(request));
        // Falls back to a fixed source when the copied source is blank, so every registration
        // created here has a source.
        if (StringUtils.isBlank(visitRegistInfo.getSource())) {
            visitRegistInfo.setSource("meeting_enroll");
        }
        return visitRegistInfo;
    }

    /**
     * <h2>收费会议缴费接口</h2>
     *
     * @param params 会议报名信息
     */
    @PostMapping
    @ApiOperation(value = "缴费", httpMethod = "POST")
    public Result pay(@RequestBody WebMeetingEnroll params) throws WxPayException, IOException {
        // All four fields are required because each one is used below to find the charge mode, the
        // enrollment and the trade type.
        if (Objects.isNull(params.getMeetingId()) ||
                Objects.isNull(params.getChargeModeId()) ||
                Objects.isNull(params.getTerminal()) ||
                Objects.isNull(params.getMobile())) {
            return R.failure("参数不完整");
        }
        //手机端付款需要微信openId
        if (params.getTerminal().equals(WebConstant.TERMAINAL_MOBILE)
                && Objects.isNull(MyContext.session().getOpenId())) {
            return R.failure("501", "请使用手机微信浏览器进行付款");
        }
        Integer terminal = params.getTerminal();
        //1.根据收费模式id获取收费模式
        WebMeetingChargeMode chargeMode = webMeetingChargeModeService.getById(params.getChargeModeId());
        // Rejects a charge mode that belongs to a different meeting, so the client cannot pay
        // another meeting's price.
        if (!params.getMeetingId().equals(chargeMode.getMeetingId())) {
            return R.failure();
        }
        //2.根据手机号码和会议id获取报名表
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(), params.getMeetingId());
        //3.根据报名表获取到当前收费会议信息
        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnroll.getMeetingId());
        //4.根据"会议收费金额"和"终端"构建支付对象
        WxPayUnifiedOrderRequest orderRequest = buildWxPayRequest(webMeeting, chargeMode.getAmount(), terminal);
        //5.记录收费日志
        addWebMeetingChargeLog(orderRequest, webMeetingEnroll);
        //6.生成微信订单
        Object payResult = wxPayService.createOrder(orderRequest);
        WebMeetingEnrollPayVO vo = new WebMeetingEnrollPayVO();
        vo.setTerminal(terminal);
        // On mobile, the raw order result is passed to the client unchanged.
        if (terminal.equals(WebConstant.TERMAINAL_MOBILE)) {
            vo.setData(payResult);
        }
        if (terminal.equals(WebConstant.TERMAINAL_PC)) {
            // On PC, the code URL from the native order is rendered as a 300x300 QR image labelled
            // with the order number, and the amount is returned too.
            String codeUrl = ((WxPayNativeOrderResult) payResult).getCodeUrl();
            vo.setData(QrcodeUtil.createPayQRCode(codeUrl
                    , orderRequest.getOutTradeNo()
                    , 300
                    , 300
                    , "cn"));
            vo.setAmount(orderRequest.getTotalFee());
        }
        return R.ok(vo);
    }

    /**
     * 构建收费会议日志对象
     */
    public WebMeetingChargeLog addWebMeetingChargeLog(WxPayUnifiedOrderRequest orderRequest, WebMeetingEnroll webMeetingEnroll) {
        // The log stores the same outTradeNo and amount as the order request; payCallBack later
        // finds the log by that outTradeNo.
        WebMeetingChargeLog chargeLog = WebMeetingChargeLog.builder()
                .chargeModelId(webMeetingEnroll.getChargeModeId())
                .userId(MyContext.userId())
                .meetingId(webMeetingEnroll.getMeetingId())
                .amount(orderRequest.getTotalFee())
                .outTradeNo(orderRequest.getOutTradeNo())
                .productId(orderRequest.getProductId())
                .tradeType(orderRequest.getTradeType())
                .createTime(LocalDateTime.now()).build();
        webMeetingChargeLogService.save(chargeLog);
        // Points the enrollment at the log just saved. Each pay call creates a new log, so the
        // enrollment always refers to the newest one.
        webMeetingEnroll.setChargeLogId(chargeLog.getId());
        //修改报名表中的chargeLogId
        webMeetingEnrollService.updateById(webMeetingEnroll);
        return chargeLog;
    }

    /**
     * <h2>构建微信支付请求对象</h2>
     * <p>
     *
     * @param webMeeting 收费会议参数
     * @param amount     收费金额
     * @param terminal   终端(区分是pc扫码还是手机端)
     * @return 微信支付请求对象
     */
    public WxPayUnifiedOrderRequest buildWxPayRequest(WebMeeting webMeeting, Integer amount, Integer terminal) {
        WxPayUnifiedOrderRequest orderRequest = new WxPayUnifiedOrderRequest();
        // Order description is the meeting title followed by a fixed suffix.
        orderRequest.setBody(webMeeting.getTitle().concat("-报名费"));
        //订单号设置
        orderRequest.setOutTradeNo(SnUtil.generate());
        //设置产品id
        orderRequest.setProductId(webMeeting.getId().toString());
        //单位: 分
        orderRequest.setTotalFee(amount);
        //设置支付人的ip地址
        orderRequest.setSpbillCreateIp(IPUtil.getIP(request));
        //支付完毕后,微信回调的url
        orderRequest.setNotifyUrl("https://pay.example/web/meeting/enroll/payCallBack");
        // Mobile orders need the payer's openId; PC orders do not. A terminal value matching
        // neither constant leaves the trade type unset.
        if (terminal.equals(WebConstant.TERMAINAL_MOBILE)) {
            orderRequest.setTradeType(tradeTypeMobile);
            orderRequest.setOpenid(MyContext.session().getOpenId());
        } else if (terminal.equals(WebConstant.TERMAINAL_PC)) {
            orderRequest.setTradeType(tradeTypePc);
        }
        return orderRequest;
    }

    /**
     * <h2>查询支付状态</h2>
     * <p>
     *
     * @param params 会议报名信息
     */
    @PostMapping
    @ApiOperation(value = "查询支付状态", httpMethod = "POST")
    public Result findChargeMeetingEnroll(@RequestBody WebMeetingEnroll params) {
        //查询收费信息
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(), params.getMeetingId());
        // An enrollment is returned only to the user who owns it; a missing record or one owned by
        // another user yields an empty ok rather than an error.
        if (Objects.isNull(webMeetingEnroll) || Objects.isNull(webMeetingEnroll.getUserId())
                || !webMeetingEnroll.getUserId().equals(MyContext.userId())) {
            return R.ok();
        }
        return R.ok(webMeetingEnroll);
    }

    @PostMapping
    @ApiOperation(value = "会议报名-用于非展期签到系统（不校验手机号码、无登录态）", httpMethod = "POST")
    @ExculdeWxSecurity
    public Result noStatusInsert(@RequestBody WebMeetingEnroll webMeetingEnroll) {
        // Only mobile and name are required, and blank values are rejected. There is no duplicate
        // check, so repeated calls add repeated rows.
        if (StringUtils.isAnyBlank(webMeetingEnroll.getMobile(), webMeetingEnroll.getName())) {
            return R.failure();
        }
        // Records made through this endpoint are marked as signed in as soon as they are created.
        webMeetingEnroll.setSign(true);
        //补充实体
        EntityDateUtil.supplementInsert(webMeetingEnroll);
        //落库
        webMeetingEnrollService.save(webMeetingEnroll);

        WebMeetingEnrollVO vo = (WebMeetingEnrollVO) BaseVO.conversion(webMeetingEnroll, WebMeetingEnrollVO.class);

        return R.ok(vo);
    }

    /**
     * <h2>签到接口</h2>
     * <p>
     * 未报名时, 按观众或展商登记信息补录报名并签到
     */
    @PostMapping
    @ApiOperation(value = "会议签到", httpMethod = "POST")
    @ExculdeWxSecurity
    public Result sign(@PathVariable("type") int type, @RequestBody WebMeetingEnroll params) {
        //根据手机号码和会议id获取报名表信息
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(), params.getMeetingId());
        // An existing enrollment just gets its sign flag set and is updated.
        if (!Objects.isNull(webMeetingEnroll)) {
            webMeetingEnroll.setSign(true);
            webMeetingEnrollService.updateById(webMeetingEnroll);
        } else {
            // The visitor lookup runs only for the visitor sign type; for any other type, info is
            // null and control falls through to the exhibitor lookup.
            VisitRegistInfo info = WebConstant.MEETING_SIGN_VISIT == type
                    ? visitRegistInfoService.findByMobile(params.getMobile()) : null;
            if (!Objects.isNull(info)) {
                webMeetingEnroll = new WebMeetingEnroll();
                BeanUtils.copyProperties(info, webMeetingEnroll);
                webMeetingEnroll.setMeetingId(params.getMeetingId());
                webMeetingEnroll.setSign(true);
                webMeetingEnroll.setSource("现场观众");
                //补充实体
                EntityDateUtil.supplementInsert(webMeetingEnroll);
                //落库
                webMeetingEnrollService.save(webMeetingEnroll);
            } else {
                // Also reached for the visitor type when that mobile has no visitor registration,
                // so an exhibitor can be signed in through either type.
                ExhibitorRegistInfo exhibitorRegistInfo = exhibitorRegistInfoService.findByMobile(params.getMobile());
                if (!Objects.isNull(exhibitorRegistInfo)) {
                    webMeetingEnroll = new WebMeetingEnroll();
                    BeanUtils.copyProperties(exhibitorRegistInfo, webMeetingEnroll);
                    webMeetingEnroll.setMeetingId(params.getMeetingId());
                    webMeetingEnroll.setSign(true);
                    webMeetingEnroll.setSource("现场展商");
                    //补充实体
                    EntityDateUtil.supplementInsert(webMeetingEnroll);
                    //落库
                    webMeetingEnrollService.save(webMeetingEnroll);
                }
            }
        }
        // Returns the enrollment that was updated or created; when neither lookup finds a
        // registration, nothing is written.
        WebMeetingEnrollVO vo = (WebMeetingEnrollVO) BaseVO.conversion(webMeetingEnroll, WebMeetingEnrollVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "微信支付结果回调", httpMethod = "POST")
    @ExculdeLogin
    @ExculdeSecurity
    @Transactional(rollbackFor = Exception.class)
    public String payCallBack() {
        try {
            // Reads the raw XML notification body using the request's own character encoding
            // before it is parsed.
            String xmlResult = IOUtils.toString(request.getInputStream(),
                    request.getCharacterEncoding());
            WxPayOrderNotifyResult wxPayOrderNotifyResult = wxPayService.parseOrderNotifyResult(xmlResult);
            String outTradeNo = wxPayOrderNotifyResult.getOutTradeNo();
            WebMeetingChargeLog meetingChargeLog = webMeetingChargeLogService.findByOutTradeNo(outTradeNo);
            // An unknown order number throws, which the catch turns into a rollback and a failure
            // response.
            if (meetingChargeLog == null) {
                throw new RuntimeException("找不到对应点订单编号");
            }

            //检查这个订单是否已经处理过了
            if (meetingChargeLog.getPayStatus()) {
                return WxPayNotifyResponse.success("成功");
            }

            //更新订单信息
            meetingChargeLog.setPayStatus(Boolean.TRUE);
            meetingChargeLog.setUpdateTime(LocalDateTime.now());
            meetingChargeLog.setPayTime(LocalDateTime.now());
            webMeetingChargeLogService.updateById(meetingChargeLog);

            //根据收费日志Id获取报名信息
            WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByChargeLogId(meetingChargeLog.getId());
            webMeetingEnroll.setChargeStatus(Boolean.TRUE);
            //更新信息
            meetingChargeLog.setUpdateTime(LocalDateTime.now());
            webMeetingEnrollService.updateById(webMeetingEnroll);
            //发送短信
            webMeetingEnrollService.sendMessage(webMeetingEnroll);
        } catch (Exception e) {
            // The exception is caught rather than rethrown, so the transaction must be marked
            // rollback-only by hand or the proxy would commit the partial updates.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            log.error("微信回调结果异常,异常原因{}", e.getMessage());
            return WxPayNotifyResponse.fail(e.getMessage());
        }
        return WxPayNotifyResponse.success("成功");
    }


}
