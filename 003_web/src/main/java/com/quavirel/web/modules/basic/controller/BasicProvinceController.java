/*
 * Serves read-only province data. Each handler reads BasicProvince entities through
 * BasicProvinceService, converts them into BasicProvinceVO with BaseVO.conversion and wraps them
 * with R.ok. findList returns every province and findById returns one province by primary key.
 * Unlike the area and city controllers, there is no lookup by parent id.
 */
package com.quavirel.web.modules.basic.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.BasicProvince;
import com.quavirel.web.modules.basic.service.BasicProvinceService;
import com.quavirel.web.modules.basic.vo.BasicProvinceVO;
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
 * 省 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "$tableInfo.comment API")
public class BasicProvinceController extends BaseController {
    
    @Resource
    private BasicProvinceService basicProvinceService;
    
    /**
     * 查询所有数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicProvinceVO>> findList(){
        // Reads the whole province table with no filter and no ordering.
        List<BasicProvince> list = basicProvinceService.list();
        List<BasicProvinceVO> vos = BaseVO.conversion(list, BasicProvinceVO.class);
        return R.ok(vos);
    }
    
    /**
     * 通过主键查询单条数据
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicProvinceVO> findById(@PathVariable("id") Long id) {
        // Reads one province by its Long key and converts only that entity into a BasicProvinceVO.
        BasicProvince basicProvince = basicProvinceService.getById(id);
        BasicProvinceVO vo = BaseVO.conversion(basicProvince, BasicProvinceVO.class);
        return R.ok(vo);
    }
    
}
