/*
 * Exposes one endpoint that asks the SMS service to send a verification code to a mobile number.
 * It turns the service's response into either a success result or a failure result.
 */
package com.quavirel.web.modules.system.controller;

import com.quavirel.web.common.controller.BaseController;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.sms.resp.SmsResponse;
import com.melritra.sms.service.SmsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 手机短信验证码
 * </p>
 *
 */
@RestController
@Api(tags = "短信验证码 API")
public class SmsController extends BaseController {

    @Resource
    private SmsService smsService;
    
    @GetMapping
    @ApiOperation(value = "获取手机验证码", notes = "获取手机验证码")
    public Result<Boolean> sendCode(@PathVariable("mobile") String mobile) {

        // The mobile number is passed on unchanged, with no checks made here.
        SmsResponse smsResponse = smsService.sendSmsCode(mobile);

        // The result depends only on the response's success flag.
        if (smsResponse.getSuccess()) {
            return R.ok();
        } else {
            // On failure, the service's reason text becomes the failure message, so the caller
            // sees why the send did not succeed.
            return R.failure(smsResponse.getReason());
        }
    }

}
