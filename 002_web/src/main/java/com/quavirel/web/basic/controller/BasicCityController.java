/*
 * Read-only lookups of city records: the full list, one city by primary key, or the cities under a
 * parent id. Each handler loads entities through BasicCityService, converts them to BasicCityVO
 * with BaseVO.conversion and wraps the result in R.ok.
 */
package com.quavirel.web.basic.controller;

import com.quavirel.web.basic.entity.BasicCity;
import com.quavirel.web.basic.service.BasicCityService;
import com.quavirel.web.basic.vo.BasicCityVO;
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
public class BasicCityController extends BaseController {

    @Resource
    private BasicCityService basicCityService;


    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCityVO>> findList() {
        // All city rows are returned with no filter or sort, so the order depends on the service.
        List<BasicCity> list = basicCityService.list();
        List<BasicCityVO> vos = BaseVO.conversion(list, BasicCityVO.class);
        return R.ok(vos);
    }


    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicCityVO> findById(@PathVariable("id") Long id) {
        // An id that matches nothing is not treated as an error here; whatever the conversion
        // yields is returned with R.ok.
        BasicCity basicCity = basicCityService.getById(id);
        BasicCityVO vo = BaseVO.conversion(basicCity, BasicCityVO.class);
        return R.ok(vo);
    }


    @GetMapping
    @ApiOperation(value = "通过父级查询集合数据", httpMethod = "GET")
    public Result<List<BasicCityVO>> findByParentId(@PathVariable("parentId") Integer parentId) {
        // parentId is an Integer while findById takes a Long, so callers pass ids of different
        // types to the two endpoints.
        List<BasicCity> list = basicCityService.findByParentId(parentId);
        List<BasicCityVO> vos = BaseVO.conversion(list, BasicCityVO.class);
        return R.ok(vos);
    }
}
