/*
 * Parses WeChat Pay asynchronous notification XML into the binarywang SDK's payment and refund
 * result beans, logging the raw XML and the parsed object at debug level. Any failure, including a
 * WxPayException, is logged and rethrown as a new WxPayException that carries the cause and its
 * message.
 */
package com.quavirel.web.utils;

import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.bean.notify.WxPayRefundNotifyResult;
import com.github.binarywang.wxpay.exception.WxPayException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 微信通知返回结果的解析类
 */
public class WxPayOrderNotifyResultUtil {

    private static Logger log = LogManager.getLogger();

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

    public static WxPayRefundNotifyResult parseRefundNotifyResult(String xmlData) throws WxPayException {
        try {
            log.debug("微信支付退款异步通知参数：{}", xmlData);
            // The refund variant also passes a merchant key, which the SDK uses to decrypt the
            // encrypted refund details in the notification.
            WxPayRefundNotifyResult result = WxPayRefundNotifyResult.fromXML(xmlData, "YOUR_MCH_KEY");
            log.debug("微信支付退款异步通知解析后的对象：{}", result);
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new WxPayException("发生异常，" + e.getMessage(), e);
        }
    }


}
