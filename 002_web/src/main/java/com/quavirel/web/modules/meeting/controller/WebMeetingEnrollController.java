/*
 * Serves the web endpoints for meeting enrollment: batch enrollment from the current user's
 * visitor registration, SMS-checked lookup, submission, paid enrollment through WeChat Pay, and
 * on-site sign-in. The payment path runs in order: pay checks the request and loads the charge
 * mode and enrollment, buildWxPayRequest builds an order with a fresh out-trade number,
 * addWebMeetingChargeLog saves a charge log and links its id to the enrollment, and only then is
 * the order created. payCallBack later finds that log by out-trade number, marks it paid and flags
 * the enrollment as charged, so the log must exist before the payment service can call back. The
 * current user id and the session openId come from MyContext.
 */
package com.quavirel.web.modules.meeting.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.github.binarywang.wxpay.bean.notify.WxPayNotifyResponse;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.bean.order.WxPayNativeOrderResult;
import com.github.binarywang.wxpay.bean.request.WxPayUnifiedOrderRequest;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.WxPayService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.utils.QrcodeUtil;
import com.quavirel.web.common.utils.SnUtil;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnrollExtend;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeLogService;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.modules.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.modules.meeting.service.WebMeetingService;
import com.quavirel.web.modules.meeting.vo.WebMeetingEnrollPayVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingEnrollVO;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.quavirel.web.modules.visit.entity.ExhibitorRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.service.ExhibitorRegistInfoService;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.util.IpUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler answers with a Result built by R except payCallBack, which must answer the payment
 * service with the library's notify response string instead.
 */
@RestController
@RequestMapping("/web/meeting/enroll")
public class WebMeetingEnrollController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(WebMeetingEnrollController.class);

    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    @Resource
    private ExhibitorRegistInfoService exhibitorRegistInfoService;
    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    /**
     * With check disabled, startup does not wait for this remote service; it is only called from
     * findChargeMeetingEnroll to fill in a card number.
     */
    @Reference(check = false)
    private VisitRegisterDubboService visitRegisterDubboService;
    @Resource
    private SmsManager smsManager;
    @Resource
    private WebMeetingChargeModeService webMeetingChargeModeService;
    @Resource
    private WxPayService wxPayService;
    @Resource
    private WebMeetingService webMeetingService;
    /**
     * Injected request of the current call; payCallBack reads the raw notify body from its input
     * stream.
     */
    @Resource
    private HttpServletRequest request;
    @Resource
    private WebMeetingChargeLogService webMeetingChargeLogService;

    /**
     * Trade type for PC orders; pay casts the created order to WxPayNativeOrderResult for PC, so
     * this value must produce that result type.
     */
    @Value("${wx.pay.tradeTypePc}")
    private String tradeTypePc;

    /**
     * Trade type for mobile orders, which buildWxPayRequest sends together with the session
     * openId.
     */
    @Value("${wx.pay.tradeTypeMobile}")
    private String tradeTypeMobile;

    /**
     * 批量报名
     *
     * @param webMeetingEnrollExtend
     * @return
     */
    @PostMapping("/batchInsert")
    public Result<Boolean> batchInsert(@RequestBody WebMeetingEnrollExtend webMeetingEnrollExtend) {
        // Ids are meeting ids the current user wants to enroll in.
        List<Integer> ids = webMeetingEnrollExtend.getIds();
        // Enrollments the user already has for those meetings, so that only missing ones are
        // created.
        List<WebMeetingEnroll> meetingEnrolls = webMeetingEnrollService.findByUIdAndMIds(MyContext.userId(), ids);
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByUserId(MyContext.userId());
        // Without the user's visitor registration there is no profile to copy, so the call fails
        // and nothing is saved.
        if (Objects.isNull(visitRegistInfo)) {
            return R.failure();
        }
        List<WebMeetingEnroll> webMeetingEnrolls = new ArrayList<>();
        // Example: ids [3, 5, 7] with an existing enrollment for 5 creates new rows only for
        // meetings 3 and 7.
        ids.forEach(v -> {
            Optional<WebMeetingEnroll> optional =
                    meetingEnrolls.stream().filter(m -> m.getMeetingId().equals(v)).findFirst();
            if (!optional.isPresent()) {
                WebMeetingEnroll webMeetingEnroll = new WebMeetingEnroll();
                // Profile fields come from the registration, but source is excluded because it is
                // set from the request below.
                BeanUtils.copyProperties(visitRegistInfo, webMeetingEnroll, new String[]{"source"});
                EntityDateUtil.supplementInsert(webMeetingEnroll);
                webMeetingEnroll.setSource(webMeetingEnrollExtend.getSource());
                webMeetingEnroll.setTerminal(webMeetingEnrollExtend.getTerminal());
                webMeetingEnroll.setPreRegistUrl(webMeetingEnrollExtend.getPreRegistUrl());
                webMeetingEnroll.setMeetingId(v);
                webMeetingEnrolls.add(webMeetingEnroll);
            }
        });
        // If the user is already enrolled in every requested meeting, nothing is written and the
        // call still returns ok.
        if (!CollectionUtils.isEmpty(webMeetingEnrolls)) {
            webMeetingEnrollService.saveBatch(webMeetingEnrolls);
        }

        return R.ok();
    }

    /**
     * 验证手机号,查询信息 保存信息
     *
     * @param mobile
     * @param code
     * @return
     */
    @PostMapping("/findByMobile/{mobile}/{code}")
    public Result<WebMeetingEnrollVO> findByMobile(@PathVariable("mobile") String mobile,
                                                   @PathVariable("code") String code, @RequestBody WebMeetingEnroll params) {
        // The SMS code is checked before any lookup or save; a wrong code returns failure code
        // "5002".
        boolean validation = smsManager.validation(mobile, code);

        if (!validation) {
            return R.failure("5002");
        }
        WebMeetingEnrollVO webMeetingEnrollVO = webMeetingEnrollService.findMeetingEnrollWithSave(mobile, params);
        return R.ok(webMeetingEnrollVO);
    }

    @GetMapping("/findOtherMeetingEnrollInfoByMobile")
    public Result<WebMeetingEnroll> findOtherMeetingEnrollInfoByMobile(String mobile) {
        // Unlike findByMobile, no SMS code is checked here; the mobile is taken straight from the
        // query string.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findOtherMeetingEnrollInfoByMobile(mobile);
        return R.ok(webMeetingEnroll);
    }

    /**
     * 提交报名
     *
     * @param webMeetingEnrollDTO
     * @return
     */
    @PostMapping("/insert")
    @Transactional(rollbackFor = Exception.class)
    public Result<WebMeetingEnrollVO> insert(@RequestBody WebMeetingEnrollDTO webMeetingEnrollDTO) {
        // With rollbackFor set to Exception, checked exceptions from submitEnroll also roll back
        // the transaction.
        WebMeetingEnrollVO webMeetingEnrollVO = webMeetingEnrollService.submitEnroll(webMeetingEnrollDTO);
        return R.ok(webMeetingEnrollVO);
    }

    /**
     * 报名收费支付
     *
     * @param params
     * @return
     */
    @PostMapping("/pay")
    public Result<WebMeetingEnrollPayVO> pay(@RequestBody WebMeetingEnroll params) throws WxPayException {
        //验证参数
        if (Objects.isNull(params.getMeetingId()) || Objects.isNull(params.getChargeModeId())
                || Objects.isNull(params.getTerminal()) || Objects.isNull(params.getMobile())) {
            return R.failure("参数不完整");
        }
        //移动端需在微信浏览器内支付
        if (params.getTerminal().equals(WebConstant.TERMAINAL_MOBILE)
                && Objects.isNull(MyContext.session().getOpenId())) {
            // Mobile payments need the session openId because buildWxPayRequest puts it on the
            // order.
            return R.failure("501", "请使用手机微信浏览器进行付款");
        }
        //构建微信参数
        Integer terminal = params.getTerminal();
        // The amount charged comes from this charge mode, so a mode that belongs to a different
        // meeting is rejected.
        WebMeetingChargeMode chargeMode = webMeetingChargeModeService.getById(params.getChargeModeId());
        if (!params.getMeetingId().equals(chargeMode.getMeetingId())) {
            return R.failure();
        }
        // Payment only works for an enrollment that already exists for this mobile and meeting.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(),
                params.getMeetingId());
        if (Objects.isNull(webMeetingEnroll)) {
            return R.failure("报名信息不存在");
        }
        // The chosen mode is stored on the enrollment here and persisted by updateById inside
        // addWebMeetingChargeLog.
        webMeetingEnroll.setChargeModeId(params.getChargeModeId());
        WebMeeting webMeeting = webMeetingService.getById(webMeetingEnroll.getMeetingId());
        // The mode's amount goes into totalFee, which WeChat Pay counts in fen.
        WxPayUnifiedOrderRequest orderRequest = buildWxPayRequest(webMeeting, chargeMode.getAmount(), terminal);
        //插入流水
        addWebMeetingChargeLog(orderRequest, webMeetingEnroll);
        //创建订单
        Object payResult = wxPayService.createOrder(orderRequest);
        // createOrder returns a different object per trade type: for mobile it is passed to the
        // client unchanged, for PC its code URL is drawn as a 300 by 300 QR image.
        WebMeetingEnrollPayVO vo = new WebMeetingEnrollPayVO();
        vo.setTerminal(terminal);
        // For a terminal value that is neither mobile nor PC, data and amount stay unset.
        if (terminal.equals(WebConstant.TERMAINAL_MOBILE)) {
            vo.setData(payResult);
        }
        if (terminal.equals(WebConstant.TERMAINAL_PC)) {
            String codeUrl = ((WxPayNativeOrderResult) payResult).getCodeUrl();
            vo.setData(QrcodeUtil.createPayQRCode(codeUrl, orderRequest.getOutTradeNo(), 300, 300, "cn"));
            // The amount is only returned to PC clients, which show it next to the QR code.
            vo.setAmount(orderRequest.getTotalFee());
        }
        return R.ok(vo);
    }

    /**
     * Writes the charge log that payCallBack later finds by out-trade number, then links it to the
     * enrollment.
     */
    public void addWebMeetingChargeLog(WxPayUnifiedOrderRequest orderRequest, WebMeetingEnroll webMeetingEnroll) {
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
        //更新报名表
        webMeetingEnroll.setChargeLogId(chargeLog.getId());
        webMeetingEnrollService.updateById(webMeetingEnroll);
    }

    /**
     * Builds the unified order request; every call generates a new out-trade number, so each
     * payment attempt gets its own charge log row.
     */
    public WxPayUnifiedOrderRequest buildWxPayRequest(WebMeeting webMeeting, Integer amount, Integer terminal) {
        WxPayUnifiedOrderRequest orderRequest = new WxPayUnifiedOrderRequest();
        orderRequest.setBody(webMeeting.getTitle().concat("-报名费"));  //设置请求标题
        orderRequest.setOutTradeNo(SnUtil.generate());  //设置请求订单号
        orderRequest.setProductId(webMeeting.getId().toString());  //设置产品
        orderRequest.setTotalFee(amount);  //设置支付总额
        // The client IP comes from IpUtil rather than from the injected request.
        orderRequest.setSpbillCreateIp(IpUtil.getIP());  //设置客户端ip地址
        orderRequest.setNotifyUrl("https://web.example/web/meeting/enroll/payCallBack");  //设置支付回调地址
        // If the terminal is neither mobile nor PC, no trade type or openid is set on the request.
        if (terminal.equals(WebConstant.TERMAINAL_MOBILE)) {
            orderRequest.setTradeType(tradeTypeMobile);
            orderRequest.setOpenid(MyContext.session().getOpenId());
        } else if (terminal.equals(WebConstant.TERMAINAL_PC)) {
            orderRequest.setTradeType(tradeTypePc);
        }
        return orderRequest;
    }

    /**
     * 根据会议id 和手机号查询 报名信息
     *
     * @param params
     * @return
     */
    @PostMapping("/findChargeMeetingEnroll")
    public Result<WebMeetingEnrollVO> findChargeMeetingEnroll(@RequestBody WebMeetingEnroll params) {
        // The enrollment is found by mobile and meeting id from the request body.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(),
                params.getMeetingId());
        // An enrollment that is missing, has no user or belongs to another user is hidden by
        // returning ok with no data rather than a failure.
        if (Objects.isNull(webMeetingEnroll) || Objects.isNull(webMeetingEnroll.getUserId())
                || !webMeetingEnroll.getUserId().equals(MyContext.userId())) {
            return R.ok();
        }
        WebMeetingEnrollVO meetingEnrollVO = CglibUtil.copy(webMeetingEnroll, WebMeetingEnrollVO.class);
        // Without a mobile the remote lookup is skipped and the copy is returned as is.
        if (StringUtils.isBlank(meetingEnrollVO.getMobile())) {
            return R.ok(meetingEnrollVO);
        }
        // The card number is added from the remote visitor registration when one exists for the
        // mobile.
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(meetingEnrollVO.getMobile());
        if (Objects.nonNull(visitRegisterDTO)) {
            meetingEnrollVO.setCardNo(visitRegisterDTO.getCardNo());
        }
        return R.ok(meetingEnrollVO);
    }

    /**
     * 无状态插入报名信息并直接签到
     *
     * @param webMeetingEnroll
     * @return
     */
    @PostMapping("/noStatusInsert")
    @ExculdeWxSecurity
    public Result<WebMeetingEnrollVO> noStatusInsert(@RequestBody WebMeetingEnroll webMeetingEnroll) {
        // Mobile and name are required; the body is otherwise saved as a new enrollment already
        // marked as signed in.
        if (StringUtils.isAnyBlank(webMeetingEnroll.getMobile(), webMeetingEnroll.getName())) {
            return R.failure();
        }
        webMeetingEnroll.setSign(true);
        EntityDateUtil.supplementInsert(webMeetingEnroll);
        webMeetingEnrollService.save(webMeetingEnroll);
        WebMeetingEnrollVO vo = BaseVO.conversion(webMeetingEnroll, WebMeetingEnrollVO.class);
        return R.ok(vo);
    }

    /**
     * 会议签到
     *
     * @param type   签到类型,参观者或展商
     * @param params
     * @return
     */
    @PostMapping("/sign/{type}")
    @ExculdeWxSecurity
    public Result<WebMeetingEnrollVO> sign(@PathVariable("type") int type, @RequestBody WebMeetingEnroll params) {
        // An existing enrollment for this mobile and meeting is simply marked as signed.
        WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByMobileAndMeetingId(params.getMobile(),
                params.getMeetingId());
        if (!Objects.isNull(webMeetingEnroll)) {
            webMeetingEnroll.setSign(true);
            webMeetingEnrollService.updateById(webMeetingEnroll);
        } else {
            // The visitor registration is only consulted when type equals MEETING_SIGN_VISIT; for
            // any other type info stays null and the exhibitor branch runs.
            VisitRegistInfo info = WebConstant.MEETING_SIGN_VISIT == type
                    ? visitRegistInfoService.findByMobile(params.getMobile()) : null;
            if (!Objects.isNull(info)) {
                webMeetingEnroll = new WebMeetingEnroll();
                BeanUtils.copyProperties(info, webMeetingEnroll);
                webMeetingEnroll.setMeetingId(params.getMeetingId());
                webMeetingEnroll.setSign(true);
                webMeetingEnroll.setSource("现场观众");
                EntityDateUtil.supplementInsert(webMeetingEnroll);
                webMeetingEnrollService.save(webMeetingEnroll);
            } else {
                //展商
                ExhibitorRegistInfo exhibitorRegistInfo =
                        exhibitorRegistInfoService.findByMobile(params.getMobile());
                if (!Objects.isNull(exhibitorRegistInfo)) {
                    webMeetingEnroll = new WebMeetingEnroll();
                    BeanUtils.copyProperties(exhibitorRegistInfo, webMeetingEnroll);
                    webMeetingEnroll.setMeetingId(params.getMeetingId());
                    webMeetingEnroll.setSign(true);
                    webMeetingEnroll.setSource("现场展商");
                    EntityDateUtil.supplementInsert(webMeetingEnroll);
                    webMeetingEnrollService.save(webMeetingEnroll);
                }
            }
        }
        // When neither an enrollment nor either registration is found, webMeetingEnroll is still
        // null at this point.
        WebMeetingEnrollVO vo = BaseVO.conversion(webMeetingEnroll, WebMeetingEnrollVO.class);
        return R.ok(vo);
    }

    /**
     * 微信支付回调
     */
    @ExculdeLogin
    @ExculdeSecurity
    @PostMapping("/payCallBack")
    @Transactional(rollbackFor = Exception.class)
    public String payCallBack() {

        try {
            //获取Reqeust请求流参数 并且向微信返回结果
            String xmlResult = IOUtils.toString(request.getInputStream(), request.getCharacterEncoding());
            WxPayOrderNotifyResult wxPayOrderNotifyResult = wxPayService.parseOrderNotifyResult(xmlResult);
            // A non-SUCCESS result is acknowledged without changing anything, since WeChat Pay
            // keeps resending a notification until it is acknowledged.
            if (!"SUCCESS".equals(wxPayOrderNotifyResult.getResultCode())) {
                return WxPayNotifyResponse.success("成功");
            }
            //获取交易订单号 支付流水的ID由此关联
            String outTradeNo = wxPayOrderNotifyResult.getOutTradeNo();
            WebMeetingChargeLog meetingChargeLog = webMeetingChargeLogService.findByOutTradeNo(outTradeNo);
            if (meetingChargeLog == null) {
                // An unknown out-trade number is thrown into the catch below, which answers fail.
                throw new RuntimeException("找不到对应点订单编号");
            }
            // An already paid log is acknowledged without changes, so repeated notifications do
            // not update or message twice.
            if (meetingChargeLog.getPayStatus()) {
                return WxPayNotifyResponse.success("成功");
            }
            //更新支付记录状态
            meetingChargeLog.setPayStatus(Boolean.TRUE);
            meetingChargeLog.setUpdateTime(LocalDateTime.now());
            meetingChargeLog.setPayTime(LocalDateTime.now());
            webMeetingChargeLogService.updateById(meetingChargeLog);
            //更新报名状态
            WebMeetingEnroll webMeetingEnroll = webMeetingEnrollService.findByChargeLogId(meetingChargeLog.getId());
            webMeetingEnroll.setChargeStatus(Boolean.TRUE);
            webMeetingEnroll.setUpdateTime(LocalDateTime.now());
            webMeetingEnrollService.updateById(webMeetingEnroll);
            // sendMessage runs inside the try, so an exception here also undoes the paid flags
            // above.
            webMeetingEnrollService.sendMessage(webMeetingEnroll);
        } catch (Exception e) {
            // Marks the transaction rollback-only so neither paid flag is committed, and answers
            // fail so the notification is sent again.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            log.error("微信回调结果异常,异常原因{}", e.getMessage());
            return WxPayNotifyResponse.fail(e.getMessage());
        }
        return WxPayNotifyResponse.success("成功");
    }

    /**
     * 根据会议id查询报名信息
     *
     * @param meetingId
     * @return
     */
    @GetMapping("/getByMeetingId")
    public Result<List<WebMeetingEnroll>> getByMeetingId(@RequestParam Integer meetingId) {
        // Returns every enrollment the service lists for the meeting, without filtering by the
        // current user.
        return R.ok(webMeetingEnrollService.findListByMeetingId(meetingId));
    }
}
