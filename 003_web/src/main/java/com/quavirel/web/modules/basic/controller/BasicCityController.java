/*
 * Serves read-only city data by fetching BasicCity entities through BasicCityService. The handlers
 * convert them to BasicCityVO with BaseVO.conversion and wrap the result with R.ok. They share
 * only the injected service and hold no state. findList returns every city, findById returns one
 * city by key, and findByParentId returns the cities under a given parent id.
 */
package com.quavirel.web.modules.basic.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.BasicCity;
import com.quavirel.web.modules.basic.service.BasicCityService;
import com.quavirel.web.modules.basic.vo.BasicCityVO;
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
 * <p>
 * 城市 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "$tableInfo.comment API")
public class BasicCityController extends BaseController {
    
    @Resource
    private BasicCityService basicCityService;
    
    /**
     * 查询所有数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicCityVO>> findList(){
        // With no wrapper, all cities are returned, in whatever order the database gives them.
        List<BasicCity> list = basicCityService.list();
        List<BasicCityVO> vos = BaseVO.conversion(list, BasicCityVO.class);
        return R.ok(vos);
    }
    
    /**
     * 通过主键查询单条数据
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicCityVO> findById(@PathVariable("id") Long id) {
        // Fetches one city by its Long primary key and converts only that entity into a
        // BasicCityVO.
        BasicCity basicCity = basicCityService.getById(id);
        BasicCityVO vo = BaseVO.conversion(basicCity, BasicCityVO.class);
        return R.ok(vo);
    }
    
    /**
     * 通过父级查询集合数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "通过父级查询集合数据", httpMethod = "GET")
    public Result<List<BasicCityVO>> findByParentId(@PathVariable("parentId") Integer parentId) {
        // The service does the selection by parent. Each returned entity is then converted element
        // by element into a BasicCityVO.
        List<BasicCity> list = basicCityService.findByParentId(parentId);
        List<BasicCityVO> vos = BaseVO.conversion(list, BasicCityVO.class);
        return R.ok(vos);
    }
    
}
