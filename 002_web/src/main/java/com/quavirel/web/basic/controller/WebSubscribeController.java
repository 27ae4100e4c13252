/*
 * Records newsletter subscriptions keyed by email address. A subscription is saved only when no
 * row with the same email exists, and it is stamped with the current user id from MyContext and
 * the insert dates from EntityDateUtil. The caller gets R.ok() whether a row was written or the
 * email was already present.
 */
package com.quavirel.web.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.basic.entity.WebSubscribe;
import com.quavirel.web.basic.service.WebSubscribeService;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.utils.EntityDateUtil;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = {"咨询订阅 API"})
public class WebSubscribeController extends BaseController {

    @Resource
    private WebSubscribeService webSubscribeService;

    @PostMapping
    @ApiOperation(value = "订阅", httpMethod = "POST",notes = "订阅")
    public Result subscribe(@RequestBody @Validated(Insert.class) WebSubscribe webSubscribe) {

        LambdaQueryWrapper<WebSubscribe> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WebSubscribe::getEmail, webSubscribe.getEmail());
        // The count uses an exact match on email, so addresses that differ only in case or spacing
        // count as different subscribers.
        int count = webSubscribeService.count(queryWrapper);
        if (count == 0) {
            // The user id comes from the request context rather than the request body.
            webSubscribe.setUesrId(MyContext.userId());
            EntityDateUtil.supplementInsert(webSubscribe);
            // The boolean returned by save is not checked, so a failed write still yields R.ok().
            webSubscribeService.save(webSubscribe);
        }
        return R.ok();
    }
}
