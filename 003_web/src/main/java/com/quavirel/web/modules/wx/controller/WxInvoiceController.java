package com.quavirel.web.modules.wx.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.quavirel.web.modules.wx.enums.MpAppIdEnums;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.common.enums.TicketType;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpMerchantInvoiceService;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.invoice.merchant.InvoiceAuthPageRequest;
import me.chanjar.weixin.mp.bean.invoice.merchant.MakeOutInvoiceRequest;
import me.chanjar.weixin.mp.bean.invoice.merchant.MerchantContactInfo;
import me.chanjar.weixin.mp.bean.invoice.merchant.MerchantInvoicePlatformInfo;

import org.springframework.web.bind.annotation.RestController;

/**
 * @description 微信开票接口
 */
@RestController
@Api(tags = "微信开票接口")
public class WxInvoiceController extends BaseController {

    @Resource
    private Map<String, WxMpService> wxMpServiceMap;

    @GetMapping
    @ExculdeWxSecurity
    @CommonController(description = "获取开票平台")
    @ApiOperation(value = "获取开票平台",notes = "获取开票平台")
    public Result<MerchantInvoicePlatformInfo> getPlatform() throws WxErrorException {
        WxMpService wxMpService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        WxMpMerchantInvoiceService merchantInvoiceService = wxMpService.getMerchantInvoiceService();

        String wxCardTicket = wxMpService.getTicket(TicketType.WX_CARD);

        MerchantContactInfo merchantContactInfo = new MerchantContactInfo();
        merchantContactInfo.setPhone("88888888");
        merchantContactInfo.setTimeout(123456);
        merchantInvoiceService.setMerchantContactInfo(merchantContactInfo);
        MerchantInvoicePlatformInfo merchantInvoicePlatform = merchantInvoiceService.getMerchantInvoicePlatform(new MerchantInvoicePlatformInfo());
        logger.debug("InvoicePlatForm=====================================>"+merchantInvoicePlatform.toString());

        return R.ok(merchantInvoicePlatform);
    }

    @GetMapping
    @ExculdeWxSecurity
    @CommonController(description = "组装微信授权链接")
    @ApiOperation(value = "组装微信授权链接",notes = "组装微信授权链接")
    public Result<String> buildAuthorizationURL() throws WxErrorException {
        WxMpService wxService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        String accessToken = wxService.getAccessToken();
        WxMpMerchantInvoiceService merchantInvoiceService = wxService.getMerchantInvoiceService();
        // 获取服务商商户开票平台信息
        MerchantInvoicePlatformInfo merchantInvoicePlatformInfo = merchantInvoiceService.getMerchantInvoicePlatform(new MerchantInvoicePlatformInfo());

        // 设置服务商商户联系方式设置
        MerchantContactInfo merchantContactInfo = new MerchantContactInfo();
        merchantContactInfo.setPhone("13000000000");
        merchantContactInfo.setTimeout(123456);
        merchantInvoiceService.setMerchantContactInfo(merchantContactInfo);
        // 获取微信api ticket
        String wxCardTicket = wxService.getTicket(TicketType.WX_CARD);

        InvoiceAuthPageRequest invoiceAuthPageRequest = new InvoiceAuthPageRequest();
        invoiceAuthPageRequest.setSPappid("");
        invoiceAuthPageRequest.setOrderId("");
        invoiceAuthPageRequest.setMoney(1L);
        invoiceAuthPageRequest.setTimestamp(System.currentTimeMillis());
        invoiceAuthPageRequest.setSource("web");
        invoiceAuthPageRequest.setRedirectUrl("https://www.expo.example/zh-cn/audience/register/result");
        invoiceAuthPageRequest.setTicket(wxCardTicket);
        invoiceAuthPageRequest.setType(1);
        String url = merchantInvoiceService.getAuthPageUrl(invoiceAuthPageRequest).getAuthUrl();

        MakeOutInvoiceRequest.InvoiceInfo invoiceInfo=new MakeOutInvoiceRequest.InvoiceInfo();
        invoiceInfo.setWxopenid("");
        invoiceInfo.setDdh("订单号");
        invoiceInfo.setFpqqlsh("发票流水号");
        invoiceInfo.setNsrsbh("纳税人识别号");
        invoiceInfo.setNsrmc("纳税人名称");
        invoiceInfo.setNsrdz("纳税人地址");
        invoiceInfo.setNsrdh("纳税人电话");
        invoiceInfo.setNsrbankid("纳税人银行账号");
        invoiceInfo.setGhfmc("购货方名称");
        invoiceInfo.setGhfnsrsbh("购货方识别号");
        invoiceInfo.setGhfdz("购货方地址");
        invoiceInfo.setGhfbank("购货方开户行");
        invoiceInfo.setGhfbankid("购货方银行帐号");
        invoiceInfo.setKpr("开票人");
        invoiceInfo.setSkr("收款人");
        invoiceInfo.setFhr("复核人");
        invoiceInfo.setJshj("价税合计");
        invoiceInfo.setHjse("合计金额");

        List<MakeOutInvoiceRequest.InvoiceDetailItem> invoicedetailList=new ArrayList<>();
        MakeOutInvoiceRequest.InvoiceDetailItem invoiceDetailItem=new MakeOutInvoiceRequest.InvoiceDetailItem();
        invoiceDetailItem.setFphxz("0");
        invoiceDetailItem.setSpbm("19位税收分类编码");
        invoiceDetailItem.setXmmc("示例展会");
        invoiceDetailItem.setXmsl("1");
        invoiceDetailItem.setXmdj("50");
        invoiceDetailItem.setXmje("50.00");
        invoiceDetailItem.setSl("0.01");
        invoiceDetailItem.setSe("0.01");
        invoicedetailList.add(invoiceDetailItem);
        invoiceInfo.setInvoicedetailList(invoicedetailList);

        MakeOutInvoiceRequest invoiceRequest=new MakeOutInvoiceRequest();
        invoiceRequest.setInvoiceinfo(invoiceInfo);
        merchantInvoiceService.makeOutInvoice(invoiceRequest);

        return R.ok(url);
    }
}
