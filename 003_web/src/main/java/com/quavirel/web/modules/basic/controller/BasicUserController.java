/*
 * Exposes two endpoints under /basic/user. One hands an SMS code and mobile number to SmsManager
 * for checking. The other returns the BasicUser row for the user id held in MyContext. The
 * handlers share nothing but the two injected beans.
 */
package com.quavirel.web.modules.basic.controller;

import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 存储会员用户信息 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "用户 API")
@RequestMapping("/basic/user")
public class BasicUserController extends BaseController {
    // ===========================================声明类===================================================
    @Resource
    private SmsManager smsManager;
    @Resource
    private BasicUserService basicUserService;

    // ===========================================公共方法=================================================
    /**
     * 短信验证
     * @return 结果
     */
    @GetMapping("/smsCodeValidate/{code}/{mobile}")
    @ApiOperation( value = "验证", httpMethod = "GET", notes = "验证")
    public Result<Boolean> smsCodeValidate(@PathVariable("code") String code,@PathVariable("mobile") String mobile){
        // The path lists code before mobile, while validation takes mobile first, so keep this
        // argument order if either side changes. Nothing that validation returns is read, and the
        // reply is R.ok() whenever the call completes.
        smsManager.validation(mobile,code);
        return R.ok();
    }

    /**
     * 获取当前登录用户信息
     * @return 用户信息
     */
    @GetMapping("/getLoginUserInfo")
    public Result<BasicUser> getLoginUserInfo(){
        // The id comes from MyContext.userId() rather than from the request. The BasicUser entity
        // is returned as is, with no conversion to a VO.
        BasicUser basicUser = basicUserService.getById(MyContext.userId());
        return R.ok(basicUser);
    }

}
