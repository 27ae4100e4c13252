/*
 * Accepts a booth reservation posted as a JSON body, validated against the Insert group, and saves
 * it through the booth reservation service. It then sends a notification email about the
 * reservation before answering with a success result.
 */
package com.quavirel.web.exhibitor.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.email.manager.EmailManager;
import com.quavirel.web.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.exhibitor.service.WebBoothReserveService;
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

/**
 * <p>
 * 展位预定 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "官网展位预订 API")
public class WebBoothReserveController extends BaseController{

    @Resource
    private WebBoothReserveService webBoothReserveService;

    @Resource
    private EmailManager emailManager;

    /**
     * 新增展位预定
     */
    @PostMapping
    @ApiOperation(value = "展位预定", httpMethod = "POST")
    public Result<?> save(@RequestBody @Validated(Insert.class)
                                      WebBoothReserve webBoothReserve) {
        // Runs before save so whatever it fills into the entity is persisted along with it.
        EntityDateUtil.supplementInsert(webBoothReserve);
        webBoothReserveService.save(webBoothReserve);
        // Sent only after save returns; if save throws, the exception leaves the method and no
        // email goes out.
        emailManager.sendBoothReserveEmail("booth-reserve@company.example", webBoothReserve);
        return R.ok();
    }
}
