/*
 * Returns online media types that match the posted fields. The request body itself becomes the
 * query entity, so its set fields turn into filter conditions, and the list comes back unpaged.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebType;
import com.quavirel.web.modules.media.service.WebTypeService;
import com.quavirel.web.modules.media.vo.WebTypeVO;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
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
 * 媒体类型表 API
 * </p>
 *
 */
@RestController
@Api(tags = "媒体类型表 API")
public class WebTypeController extends BaseController {

    @Resource
    private WebTypeService webTypeService;

    /**
     * 分页查询媒体类型
     *
     * @param webType
     * @return
     */
    @PostMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "分页查询媒体类型", httpMethod = "POST")
    public Result<List<WebTypeVO>> findPage(@RequestBody WebType webType) {
        // isOnline is forced to true whatever the client sends, so offline types are never
        // returned. Unlike the other controllers, no language is set here.
        webType.setIsOnline(true);
        // Built from the entity, the wrapper adds an equality condition for each non-null field
        // under MyBatis-Plus's default field strategy. service.list then returns every match.
        List<WebType> webTypes = webTypeService.list(new LambdaQueryWrapper<>(webType));

        List<WebTypeVO> webTypeVOS = BaseVO.conversion(webTypes, WebTypeVO.class);
        return R.ok(webTypeVOS);
    }
}
