/*
 * Read-only lookups of district records: the full list, one district by primary key, or the
 * districts under a parent id. Each handler loads entities from BasicAreaService and converts them
 * to BasicAreaVO with BaseVO.conversion before wrapping them in R.ok.
 */
package com.quavirel.web.basic.controller;

import com.quavirel.web.basic.entity.BasicArea;
import com.quavirel.web.basic.service.BasicAreaService;
import com.quavirel.web.basic.vo.BasicAreaVO;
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
@Api(tags = {"区县管理 API"})
public class BasicAreaController extends BaseController {

    @Resource
    private BasicAreaService basicAreaService;

    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicAreaVO>> findList() {
        // The list is unfiltered and unordered, so every district row is returned in whatever
        // order the service gives.
        List<BasicArea> list = basicAreaService.list();
        List<BasicAreaVO> vos = BaseVO.conversion(list, BasicAreaVO.class);
        return R.ok(vos);
    }


    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicAreaVO> findById(@PathVariable("id") Long id) {
        BasicArea basicArea = basicAreaService.getById(id);
        // The converted view is wrapped in R.ok directly, so an unknown id is not reported as a
        // failure by this method.
        BasicAreaVO vo = BaseVO.conversion(basicArea, BasicAreaVO.class);
        return R.ok(vo);
    }


    @GetMapping
    @ApiOperation(value = "通过父级查询集合数据", httpMethod = "GET")
    public Result<List<BasicAreaVO>> findByParentId(@PathVariable("parentId") Integer parentId) {
        // Filtering by parent is left to the service, and an id with no children gives an empty
        // list.
        List<BasicArea> list = basicAreaService.findByParentId(parentId);
        List<BasicAreaVO> vos = BaseVO.conversion(list, BasicAreaVO.class);
        return R.ok(vos);
    }
}
