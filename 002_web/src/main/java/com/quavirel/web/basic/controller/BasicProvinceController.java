/*
 * Read-only lookups of province records: every province, or one province by primary key. Each
 * handler loads entities through BasicProvinceService and converts them to BasicProvinceVO with
 * BaseVO.conversion before returning them through R.ok.
 */
package com.quavirel.web.basic.controller;

import com.quavirel.web.basic.entity.BasicProvince;
import com.quavirel.web.basic.service.BasicProvinceService;
import com.quavirel.web.basic.vo.BasicProvinceVO;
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

@RestController
@Api(tags = {"$tableInfo.comment API"})
public class BasicProvinceController extends BaseController {

    @Resource
    private BasicProvinceService basicProvinceService;


    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicProvinceVO>> findList() {
        // No filter or ordering is applied, so all province rows come back in the service's order.
        List<BasicProvince> list = basicProvinceService.list();
        List<BasicProvinceVO> vos = BaseVO.conversion(list, BasicProvinceVO.class);
        return R.ok(vos);
    }


    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicProvinceVO> findById(@PathVariable("id") Long id) {
        BasicProvince basicProvince = basicProvinceService.getById(id);
        // No existence check is made, so an unknown id still returns R.ok with whatever the
        // conversion produces.
        BasicProvinceVO vo = BaseVO.conversion(basicProvince, BasicProvinceVO.class);
        return R.ok(vo);
    }

}
