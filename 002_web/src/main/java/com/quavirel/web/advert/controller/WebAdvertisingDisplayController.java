/*
 * Exposes a GET endpoint that returns the online advertisements placed at one display position.
 * The position string goes to WebAdvertisingDisplayService.findByPosition, BaseVO.conversion turns
 * the entities into WebAdvertisingDisplayVO, and R.ok wraps the list.
 */
package com.quavirel.web.advert.controller;

import com.quavirel.web.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.advert.service.WebAdvertisingDisplayService;
import com.quavirel.web.advert.vo.WebAdvertisingDisplayVO;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 广告展示表
 */
@RestController
@Api(tags = "广告展示表 API")
public class WebAdvertisingDisplayController extends BaseController {

    @Resource
    private WebAdvertisingDisplayService webAdvertisingDisplayService;

    /**
     * 根据展示路径名称查询广告集合
     *
     * @param showPosition String 展示路径(UI页面标识)
     * @return Result
     */
    @GetMapping
    @ApiOperation(value = "根据展示路径查询广告", httpMethod = "GET")
    public Result findListByPid(@PathVariable("showPosition") String showPosition) {
        // The service matches the position exactly, keeps only online rows and sorts them by their
        // orderBy value, ascending.
        List<WebAdvertisingDisplay> list = webAdvertisingDisplayService.findByPosition(showPosition);
        List<WebAdvertisingDisplayVO> vos = BaseVO.conversion(list, WebAdvertisingDisplayVO.class);
        return R.ok(vos);
    }
}
