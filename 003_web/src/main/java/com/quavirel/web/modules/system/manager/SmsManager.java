/*
 * Checks an SMS verification code and, when it matches, makes sure the caller is logged in, unless
 * the request comes from the WeChat client.
 */
package com.quavirel.web.modules.system.manager;

import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.utils.TerminalUtil;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.melritra.sms.service.SmsService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

/**
 * 提供短信发送的验证等操作
 *
 */
@Component
public class SmsManager {

    @Resource
    private BasicUserService basicUserService;
    @Resource
    private HttpServletRequest request;
    @Resource
    private SmsService smsService;

    /**
     * Returns false only when the code fails validation; every valid code returns true. The login
     * by mobile runs only when the request is not from WeChat and no user is logged in yet.
     */
    public boolean validation(String mobile, String smsCode) {
        boolean result = smsService.validateSmsCode(mobile, smsCode);
        if (result) {
            //是否微信登录操作
            if (TerminalUtil.JudgeIsWeixin(request)) {
                return true;
            } else {
                if (MyContext.isLogin()) {
                    return true;
                }
                //未登录则登录
                basicUserService.login(mobile);
                return true;
            }
        } else {
            return false;
        }
    }
}
