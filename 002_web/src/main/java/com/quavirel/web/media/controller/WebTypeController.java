/*
 * Returns the online media types matching the fields set in the request body, as a plain list
 * despite the paging name; unlike the neighbouring controllers it applies no language filter.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebType;
import com.quavirel.web.media.service.WebTypeService;
import com.quavirel.web.media.vo.WebTypeVO;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 媒体类型表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "媒体类型表 API")
public class WebTypeController extends BaseController {

    @Resource
    private WebTypeService webTypeService;

    @PostMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "分页查询媒体类型", httpMethod = "POST")
    public Result<List<WebTypeVO>> findPage(@RequestBody WebType webType) {
        // Forcing isOnline means clients only ever see online types, whatever they send.
        webType.setIsOnline(true);
        // A wrapper built from an entity turns its non-null fields into equality conditions, so an
        // otherwise empty body returns every online type.
        List<WebType> webTypes = webTypeService.list(new LambdaQueryWrapper<>(webType));
        List<WebTypeVO> webTypeVOS = BaseVO.conversion(webTypes, WebTypeVO.class);
        return R.ok(webTypeVOS);
    }

}
