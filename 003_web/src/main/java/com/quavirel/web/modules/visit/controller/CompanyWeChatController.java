/*
 * Returns a WeChat Work contact-me QR code for a phone number and caches it in Redis for seven
 * days, so repeat requests for the same phone reuse one code. On a cache miss it builds a
 * single-user contact way in the QR-code scene, registers it through the external contact service,
 * then caches and returns the resulting QR code. The state string attached to that contact way
 * carries the phone and a fixed source key.
 */
package com.quavirel.web.modules.visit.controller;

import com.google.common.collect.Lists;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.bean.external.WxCpContactWayInfo;
import me.chanjar.weixin.cp.bean.external.WxCpContactWayResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 企业微信客户二维码
 *
 */
@RestController
@Api(tags = "企业微信")
@RequestMapping("/company/we/chat")
public class CompanyWeChatController{
    @Resource
    private WxCpService wxCpService;
    @Resource
    private RedisManager redisManager;
    @GetMapping("/qrCode")
    @ApiOperation(value = "生成二维码")
    public Result<String> qrCode(@RequestParam String phone) throws WxErrorException {
        String defaultSourceKey = "2023ydjgytjqw";

        // The key combines the phone with the fixed user id; for example, phone 13800000000 gives
        // addContact:Qrcode:13800000000:dingdanfabu2.
        String key = "addContact:Qrcode"+":"+phone+":"+ "dingdanfabu2";
        Object o = redisManager.get(key);
        if(Objects.nonNull(o)){
           // A cache hit returns the stored value and makes no WeChat call.
           return R.ok(o.toString());
        }else {
            // 创建联系我二维码
            WxCpContactWayInfo wxCpContactWayInfo = new WxCpContactWayInfo();
            WxCpContactWayInfo.ContactWay cw = new WxCpContactWayInfo.ContactWay();
            cw.setType(WxCpContactWayInfo.TYPE.SINGLE);
            cw.setScene(WxCpContactWayInfo.SCENE.QRCODE);
            // For phone 13800000000 the state becomes 13800000000::2023ydjgytjqw, with the two
            // colon pieces joined as written.
            cw.setState(phone+":"+":"+defaultSourceKey);
            List<String> list = Lists.newArrayList("dingdanfabu2");
            // The single user in this list must match the user id in the cache key, so that cached
            // codes belong to the same user.
            cw.setUsers(list);
            wxCpContactWayInfo.setContactWay(cw);
            // If this call throws a WxErrorException, it propagates out of the endpoint and
            // nothing is cached, so the next request tries again.
            final WxCpContactWayResult wxCpContactWayResult = wxCpService.getExternalContactService().addContactWay(wxCpContactWayInfo);
            // The seven-day expiry bounds how long one code is reused before a new contact way is
            // created.
            redisManager.set(key,wxCpContactWayResult.getQrCode(),7L, TimeUnit.DAYS);
            return R.ok(wxCpContactWayResult.getQrCode());
        }


    }


}
