/*
 * Exposes a GET endpoint that returns the online advertisement details of one category as view
 * objects. The typeId goes to WebAdvertisingDetailService.findByTypeId, BaseVO.conversion turns
 * the entities into WebAdvertisingDetailVO, and R.ok wraps the list.
 */
package com.quavirel.web.advert.controller;

import com.quavirel.web.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.advert.service.WebAdvertisingDetailService;
import com.quavirel.web.advert.vo.WebAdvertisingDetailVO;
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
 * @description: 广告详情表
 */
@RestController
@Api(tags = "广告详情表 API")
public class WebAdvertisingDetailController extends BaseController {

    @Resource
    private WebAdvertisingDetailService webAdvertisingDetailService;

    /**
     * 根据类型查询广告集合
     *
     * @param typeId Integer 广告分类id
     * @return Result
     */
    @GetMapping
    @ApiOperation(value = "根据类型查询广告", httpMethod = "GET")
    public Result<List<WebAdvertisingDetailVO>> findListByTypeId(@PathVariable("typeId") Integer typeId) {
        // Only online rows with a matching type id come back, newest creation time first, and an
        // id with no match yields an empty list.
        List<WebAdvertisingDetail> list = webAdvertisingDetailService.findByTypeId(typeId);
        List<WebAdvertisingDetailVO> vos = BaseVO.conversion(list, WebAdvertisingDetailVO.class);
        return R.ok(vos);
    }
}
