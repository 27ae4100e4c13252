/*
 * Serves read-only district/county data. Each handler reads BasicArea entities through the
 * injected BasicAreaService, turns them into BasicAreaVO with BaseVO.conversion and wraps the
 * result with R.ok. The controller keeps no state of its own. findList reads the whole table,
 * findById reads one row by key, and findByParentId reads the rows under a parent id.
 */
package com.quavirel.web.modules.basic.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.BasicArea;
import com.quavirel.web.modules.basic.service.BasicAreaService;
import com.quavirel.web.modules.basic.vo.BasicAreaVO;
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
 * 区/县 Controller控制类
 * </p>
 */
@RestController
@Api(tags = "区县管理 API")
public class BasicAreaController extends BaseController {
    
    @Resource
    private BasicAreaService basicAreaService;
    
    /**
     * 查询所有数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "GET")
    public Result<List<BasicAreaVO>> findList(){
        // No query wrapper is passed, so every row comes back with no filter or ordering, and the
        // response grows with the table.
        List<BasicArea> list = basicAreaService.list();
        List<BasicAreaVO> vos = BaseVO.conversion(list, BasicAreaVO.class);
        return R.ok(vos);
    }
    
    /**
     * 通过主键查询单条数据
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicAreaVO> findById(@PathVariable("id") Long id) {
        // Looks up one row by its Long primary key and converts that single entity into a
        // BasicAreaVO.
        BasicArea basicArea = basicAreaService.getById(id);
        BasicAreaVO vo = BaseVO.conversion(basicArea, BasicAreaVO.class);
        return R.ok(vo);
    }
    
    /**
     * 通过父级查询集合数据
     * @return 集合数据
     */
    @GetMapping
    @ApiOperation(value = "通过父级查询集合数据", httpMethod = "GET")
    public Result<List<BasicAreaVO>> findByParentId(@PathVariable("parentId") Integer parentId) {
        // The parent filtering happens inside the service. The parent id is an Integer here,
        // unlike the Long key used by findById, and is passed through unchanged.
        List<BasicArea> list = basicAreaService.findByParentId(parentId);
        List<BasicAreaVO> vos = BaseVO.conversion(list, BasicAreaVO.class);
        return R.ok(vos);
    }
    
}
