/*
 * Exposes an endpoint that passes a mobile and code pair to the default SmsManager, which is a
 * different bean from the "backupSmsManager" used by the visitor controller.
 */
package com.quavirel.web.basic.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.sms.manager.SmsManager;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = {"用户 API"})
public class BasicUserController extends BaseController {

    @Resource
    private SmsManager smsManager;


    @GetMapping
    @ApiOperation(value = "验证", httpMethod = "GET",notes = "验证")
    public Result smsCodeValidate(@PathVariable("code") String code, @PathVariable("mobile") String mobile) {
        // The boolean from validation is discarded, so the response is R.ok() whatever the check
        // returns.
        smsManager.validation(mobile, code);
        return R.ok();
    }
}
