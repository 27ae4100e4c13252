/*
 * Creates WeChat Pay JSAPI orders for visitor registrations and handles the payment notification
 * that marks them paid. The pay endpoint stores a new order number and unpaid status on the
 * VisitRegistInfo record before calling WeChat Pay, and the notify endpoint later finds that
 * record again by the same order number. Only a record still unpaid is moved to paid, which also
 * sends mail and messages and writes a WebPayLog row. The caller's openId comes from the session
 * looked up by the Access-Token header.
 */
package com.quavirel.web.modules.wx.controller;

import com.github.binarywang.wxpay.bean.notify.WxPayNotifyResponse;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.bean.order.WxPayMpOrderResult;
import com.github.binarywang.wxpay.bean.request.WxPayUnifiedOrderRequest;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.github.binarywang.wxpay.service.WxPayService;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.AppContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.utils.SnUtil;
import com.quavirel.web.common.utils.WxPayOrderNotifyResultUtil;
import com.quavirel.web.modules.log.entity.WebPayLog;
import com.quavirel.web.modules.log.service.WebPayLogService;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.example.common.util.IpUtil;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "微信支付接口")
public class WxPayController extends BaseController {
    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    @Resource
    private WebPayLogService webPayLogService;

    @Resource
    private WxPayService wxPayService;

    @Resource
    private AppContext appContext;

    @PostMapping
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "下单", httpMethod = "POST")
    public Result<WxPayMpOrderResult> pay(@PathVariable("id") Integer id) {
        // 生成订单号
        String orderSn = SnUtil.generate();
        // The registration is expected to exist; a record already marked paid is refused so it
        // cannot be charged twice.
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.getById(id);
        if (ObjectUtils.nullSafeEquals(visitRegistInfo.getOrderStatus(), WebConstant.WX_PAID)) {
            return R.failure();
        }
        // A fresh order number is stored on every attempt, so a retry replaces the previous unpaid
        // number, and the notification can only match the latest one.
        visitRegistInfo.setOrderSn(orderSn);
        visitRegistInfo.setOrderStatus(WebConstant.WX_UNPAID);
        this.visitRegistInfoService.updateById(visitRegistInfo);

        WxPayUnifiedOrderRequest wxPayUnifiedOrderRequest = new WxPayUnifiedOrderRequest();

        String token = this.request.getHeader("Access-Token");

        // The payer's openId is taken from the session tied to the Access-Token header, so the
        // caller must be logged in.
        wxPayUnifiedOrderRequest.setOpenid(appContext.session(token).getOpenId());
        wxPayUnifiedOrderRequest.setBody("深圳工业展门票");
        wxPayUnifiedOrderRequest.setOutTradeNo(orderSn);
        wxPayUnifiedOrderRequest.setProductId(visitRegistInfo.getId().toString());
        // A fixed price for every order; WeChat Pay reads total_fee in fen, so 5000 is 50.00 yuan.
        wxPayUnifiedOrderRequest.setTotalFee(5000);
        wxPayUnifiedOrderRequest.setSpbillCreateIp(IpUtil.getIP());
        // WeChat Pay posts the result to the notify URL from the pay configuration, which must
        // lead to parseOrderNotifyResult.
        wxPayUnifiedOrderRequest.setNotifyUrl(wxPayService.getConfig().getNotifyUrl());
        wxPayUnifiedOrderRequest.setTradeType("JSAPI");
        try {
            WxPayMpOrderResult payResult = this.wxPayService.createOrder(wxPayUnifiedOrderRequest);
            return R.ok(payResult);
        } catch (WxPayException e) {
            // Marks the transaction for rollback so the order number and unpaid status written
            // above are undone when WeChat Pay rejects the order.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            logger.error(e.getMessage(), e);
            return R.failure();
        }
    }

    @PostMapping
    @ExculdeSecurity
    @ApiOperation(value = "支付回调通知处理", httpMethod = "POST")
    public String parseOrderNotifyResult(@RequestBody String xmlData) throws WxPayException {
        // A plain parse is used first to check the return and result codes; anything not reporting
        // success is answered with null.
        WxPayOrderNotifyResult notifyResult = WxPayOrderNotifyResultUtil.parseOrderNotifyResult(xmlData);
        if (ObjectUtils.isEmpty(notifyResult) || !StringUtils.equals("success", notifyResult.getReturnCode().toLowerCase())
                || !StringUtils.equalsIgnoreCase("success", notifyResult.getResultCode())) {
            return null;
        }
        // 校验通知签名
        this.wxPayService.parseOrderNotifyResult(xmlData);
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByOrderSn(notifyResult.getOutTradeNo());
        //判断订单状态
        if (visitRegistInfo != null && ObjectUtils.nullSafeEquals(visitRegistInfo.getOrderStatus(), WebConstant.WX_UNPAID)) {
            //更新订单状态
            EntityDateUtil.supplementUpdate(visitRegistInfo);
            visitRegistInfo.setOrderStatus(WebConstant.WX_PAID);
            visitRegistInfoService.updateById(visitRegistInfo);
            // Mail and messages go out once, on the single switch from unpaid to paid.
            visitRegistInfoService.sendMailAndMessage(visitRegistInfo);
            //保存支付信息
            WebPayLog log = new WebPayLog();
            log.setTransactionId(notifyResult.getTransactionId());
            log.setOrderSn(notifyResult.getOutTradeNo());
            // The return code is stored as the result, and the raw XML is kept alongside it.
            log.setResult(notifyResult.getReturnCode());
            log.setData(xmlData);
            EntityDateUtil.supplementInsert(log);
            webPayLogService.save(log);
        }
        // Acknowledging success tells WeChat Pay to stop resending this notification.
        return WxPayNotifyResponse.success("成功");
    }
}
