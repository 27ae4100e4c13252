/*
 * Parses WeChat Pay asynchronous callback XML into WxJava result beans, one for payment notices
 * and one for refund notices. Each method logs the raw XML and the parsed object at debug level.
 * Any failure is wrapped in a WxPayException that carries the original message and cause, so
 * callers deal with a single checked exception type.
 */
package com.quavirel.web.common.utils;

import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.bean.notify.WxPayRefundNotifyResult;
import com.github.binarywang.wxpay.exception.WxPayException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @Descriptiona 解析微信支付异步通知请求
 */
public class WxPayOrderNotifyResultUtil {
    private static final Logger log = LogManager.getLogger();

    /**
     * 解析支付异步通知发回的xml参数
     */
    public static WxPayOrderNotifyResult parseOrderNotifyResult(String xmlData) throws WxPayException {
        try {
            log.debug("微信支付异步通知请求参数：{}", xmlData);
            WxPayOrderNotifyResult result = WxPayOrderNotifyResult.fromXML(xmlData);
            log.debug("微信支付异步通知请求解析后的对象：{}", result);
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new WxPayException("发生异常，" + e.getMessage(), e);
        }
    }

    /**
     * 解析微信支付退款异步通知解析
     */
    public static WxPayRefundNotifyResult parseRefundNotifyResult(String xmlData) throws WxPayException {
        try {
            log.debug("微信支付退款异步通知参数：{}", xmlData);
            // Unlike the payment notice, the refund notice is parsed with a merchant key, which
            // fromXML uses to decrypt the refund details in the XML.
            WxPayRefundNotifyResult result = WxPayRefundNotifyResult.fromXML(xmlData,"YOUR_MCH_KEY");
            log.debug("微信支付退款异步通知解析后的对象：{}", result);
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new WxPayException("发生异常，" + e.getMessage(), e);
        }
    }
}
