/*
 * A thin layer over the WxJava library's payment service that exposes only refund submission and
 * refund callback parsing to this module. Each method passes its argument straight through and
 * lets WxPayException propagate.
 */
package com.quavirel.web.modules.wx.service.impl;

import com.github.binarywang.wxpay.bean.notify.WxPayRefundNotifyResult;
import com.github.binarywang.wxpay.bean.request.WxPayRefundRequest;
import com.github.binarywang.wxpay.bean.result.WxPayRefundResult;
import com.github.binarywang.wxpay.exception.WxPayException;
import com.quavirel.web.modules.wx.service.WxPayService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxPayServiceImpl implements WxPayService {

    /**
     * The library's own WxPayService is written fully qualified because this class implements the
     * module interface with the same simple name.
     */
    @Autowired
    private com.github.binarywang.wxpay.service.WxPayService wxService;

    @Override
    public WxPayRefundResult refund(WxPayRefundRequest wxPayRefundRequest) throws WxPayException {
        return wxService.refund(wxPayRefundRequest);
    }

    @Override
    public WxPayRefundNotifyResult parseRefundNotifyResult(String xmlData) throws WxPayException {
        return wxService.parseRefundNotifyResult(xmlData);
    }
}
