/*
 * Serves province records over REST by delegating each call to BasicProvinceService, with no logic
 * beyond conversion and validation. Lookups return BasicProvinceVO objects built by
 * BaseVO.conversion and wrapped in R.ok. Inserts and updates are validated against the Insert or
 * Update group and passed through an EntityDateUtil step before being saved. Deletion is offered
 * both as a GET with one id in the path and as a DELETE with a list of ids in the body.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.BasicProvince;
import com.quavirel.basic.service.BasicProvinceService;
import com.quavirel.basic.vo.BasicProvinceVO;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 省份 控制类
 * </p>
 *
 */
@RestController
@Api(tags = "$tableInfo.comment API")
public class BasicProvinceController extends BaseController {

  @Resource
  private BasicProvinceService basicProvinceService;

  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<BasicProvinceVO>> findPage(@RequestBody BasicProvince basicProvince) {
    // The request body doubles as page request and filter. Its pageNum and pageSize build the
    // Page, which counts from 1, so pageNum 3 with pageSize 20 covers rows 41 to 60. The whole
    // entity becomes the LambdaQueryWrapper condition.
    Page<BasicProvince> page = basicProvinceService.page(
        new Page<>(basicProvince.getPageNum(), basicProvince.getPageSize()), new LambdaQueryWrapper<>(basicProvince));
    Page<BasicProvinceVO> pageVOs = BaseVO.conversion(page, BasicProvinceVO.class);
    return R.ok(pageVOs);
  }

  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<BasicProvinceVO> findById(@PathVariable("id") Integer id) {
    BasicProvince basicProvince = basicProvinceService.getById(id);
    BasicProvinceVO vo = BaseVO.conversion(basicProvince, BasicProvinceVO.class);
    return R.ok(vo);
  }

  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(value = {Insert.class}) BasicProvince basicProvince) {
    EntityDateUtil.supplementInsert(basicProvince);
    return R.ok(basicProvinceService.save(basicProvince));
  }

  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(value = {Update.class}) BasicProvince basicProvince) {
    // Applied before updateById so that its changes to the entity are part of the same update.
    EntityDateUtil.supplementUpdate(basicProvince);
    return R.ok(basicProvinceService.updateById(basicProvince));
  }

  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    return R.ok(basicProvinceService.removeById(id));
  }

  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Integer> ids) {
    return R.ok(basicProvinceService.removeByIds(ids));
  }

}
