/*
 * Serves two GET endpoints for WeChat merchant invoicing, each looking up the WxMpService for the
 * app id from MpAppIdEnums.MP_APPID in an injected map. getPlatform asks WeChat for the merchant
 * invoice platform info and returns it. buildAuthorizationURL first reads that platform info and
 * sets merchant contact info, then gets a WX_CARD ticket. It places that ticket in an auth page
 * request and returns the authorization URL WeChat builds.
 */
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

import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.common.enums.TicketType;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpMerchantInvoiceService;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.invoice.merchant.InvoiceAuthPageRequest;
import me.chanjar.weixin.mp.bean.invoice.merchant.MerchantContactInfo;
import me.chanjar.weixin.mp.bean.invoice.merchant.MerchantInvoicePlatformInfo;

import org.springframework.web.bind.annotation.RestController;

/**
 * @description 微信开票接口
 */
@RestController
@Api(tags = "微信开票接口")
public class WxInvoiceController extends BaseController {

    /**
     * Spring fills this map with WxMpService beans keyed by bean name, so a bean must be
     * registered under the app id string or the lookups below return null.
     */
    @Resource
    private Map<String, WxMpService> wxMpServiceMap;

    @GetMapping
    @ExculdeWxSecurity
    @CommonController(description = "获取开票平台")
    @ApiOperation(value = "获取开票平台",notes = "获取开票平台")
    public Result<MerchantInvoicePlatformInfo> getPlatform() throws WxErrorException {
        // A missing key yields null here, and the next line then fails with a
        // NullPointerException.
        WxMpService wxMpService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        WxMpMerchantInvoiceService merchantInvoiceService = wxMpService.getMerchantInvoiceService();

        String wxCardTicket = wxMpService.getTicket(TicketType.WX_CARD);

        // An empty MerchantInvoicePlatformInfo is passed as the query argument; any WeChat API
        // error surfaces as WxErrorException to the caller.
        MerchantInvoicePlatformInfo merchantInvoicePlatform = merchantInvoiceService.getMerchantInvoicePlatform(new MerchantInvoicePlatformInfo());
        logger.debug("InvoicePlatForm=====================================>"+merchantInvoicePlatform.toString());

        return R.ok(merchantInvoicePlatform);
    }

    @GetMapping
    @ExculdeWxSecurity
    @CommonController(description = "组装微信授权链接")
    @ApiOperation(value = "组装微信授权链接",notes = "组装微信授权链接")
    public Result<String> buildAuthorizationURL() throws WxErrorException {
        // The lookup here has the same precondition as in getPlatform.
        WxMpService wxService = wxMpServiceMap.get(MpAppIdEnums.MP_APPID.getAppid());
        String accessToken = wxService.getAccessToken();
        WxMpMerchantInvoiceService merchantInvoiceService = wxService.getMerchantInvoiceService();
        // 获取服务商商户开票平台信息
        MerchantInvoicePlatformInfo merchantInvoicePlatformInfo = merchantInvoiceService.getMerchantInvoicePlatform(new MerchantInvoicePlatformInfo());

        // 设置服务商商户联系方式设置
        MerchantContactInfo merchantContactInfo = new MerchantContactInfo();
        merchantContactInfo.setPhone("13000000000");
        merchantContactInfo.setTimeout(123456);
        // This remote call runs before the URL is built; if it throws, no URL is produced.
        merchantInvoiceService.setMerchantContactInfo(merchantContactInfo);
        // 获取微信api ticket
        String wxCardTicket = wxService.getTicket(TicketType.WX_CARD);

        InvoiceAuthPageRequest invoiceAuthPageRequest = new InvoiceAuthPageRequest();
        invoiceAuthPageRequest.setSPappid("");
        invoiceAuthPageRequest.setOrderId("");
        invoiceAuthPageRequest.setMoney(1L);
        // Set to epoch milliseconds at the moment the request is built.
        invoiceAuthPageRequest.setTimestamp(System.currentTimeMillis());
        invoiceAuthPageRequest.setSource("web");
        invoiceAuthPageRequest.setRedirectUrl("https://www.expo.example/zh-cn/audience/register/result");
        // This is the WX_CARD ticket fetched above, so that fetch must happen before this step.
        invoiceAuthPageRequest.setTicket(wxCardTicket);
        invoiceAuthPageRequest.setType(1);
        // Only the authUrl field of WeChat's response is kept and returned.
        String url = merchantInvoiceService.getAuthPageUrl(invoiceAuthPageRequest).getAuthUrl();

        return R.ok(url);
    }
}
