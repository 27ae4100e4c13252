package com.quavirel.web.modules.wx.service;

import com.github.binarywang.wxpay.bean.notify.WxPayRefundNotifyResult;
import com.github.binarywang.wxpay.bean.request.WxPayRefundRequest;
import com.github.binarywang.wxpay.bean.result.WxPayRefundResult;
import com.github.binarywang.wxpay.exception.WxPayException;

/**
 * Thin wrapper over the binarywang pay library. It shares its simple name with that library's pay
 * service interface, which the implementation therefore names in full.
 */
public interface WxPayService {
    /**
     * 退款
     * @param wxPayRefundRequest    退款所需参数
     * @return 退款结果
     * @throws WxPayException   支付异常
     */
    WxPayRefundResult refund(WxPayRefundRequest wxPayRefundRequest) throws WxPayException;

    /**
     * 解析退款回调参数
     * @param xmlData   回调xml数据
     * @return 退款回调结果
     * @throws WxPayException   支付异常
     */
    WxPayRefundNotifyResult parseRefundNotifyResult(String xmlData) throws WxPayException;
}
