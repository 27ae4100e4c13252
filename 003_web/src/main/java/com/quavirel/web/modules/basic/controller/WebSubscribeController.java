/*
 * Saves subscriptions at most once per email. The posted WebSubscribe is validated with the Insert
 * group, then a count of rows with the same email decides whether to save it. Before a save, the
 * current user id from MyContext and the fields filled by EntityDateUtil.supplementInsert are set
 * on the entity.
 */
package com.quavirel.web.modules.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.basic.entity.WebSubscribe;
import com.quavirel.web.modules.basic.service.WebSubscribeService;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 咨询订阅 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "咨询订阅 API")
public class WebSubscribeController extends BaseController {
    // ===========================================声明类===================================================
    @Resource
    private WebSubscribeService webSubscribeService;

    // ===========================================公共方法=================================================
    /**
     * 订阅，同一邮箱只保存一次
     * @param webSubscribe 订阅信息
     * @return 结果
     */
    @PostMapping
    @ApiOperation( value = "订阅", httpMethod = "POST", notes = "订阅")
    public Result subscribe(@RequestBody @Validated(Insert.class) WebSubscribe webSubscribe){
        LambdaQueryWrapper<WebSubscribe> queryWrapper = new LambdaQueryWrapper<WebSubscribe>().eq(WebSubscribe::getEmail, webSubscribe.getEmail());
        // Counts rows whose email equals the posted one. A non-zero count skips the insert, so a
        // repeat request leaves the first row unchanged.
        int count = webSubscribeService.count(queryWrapper);
        if (count == 0){
            // The user id and insert fields are filled only on the save path, after the duplicate
            // check.
            webSubscribe.setUesrId(MyContext.userId());
            EntityDateUtil.supplementInsert(webSubscribe);
            webSubscribeService.save(webSubscribe);
        }
        // The same empty success reply is sent whether the row was saved or skipped, so a caller
        // cannot tell a new subscription from a duplicate.
        return R.ok();
    }

}
