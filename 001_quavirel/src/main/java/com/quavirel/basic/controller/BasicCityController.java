/*
 * Exposes REST endpoints for city records, each a thin adapter over BasicCityService. Read
 * endpoints fetch entities, convert them to BasicCityVO through BaseVO.conversion and wrap them
 * with R.ok. Write endpoints validate the request body with the Insert or Update group, run an
 * EntityDateUtil step on it and return the service's result. For paging, the request entity
 * carries both the filter fields and the page settings. No state is kept between requests, and the
 * injected service is the only field.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.BasicCity;
import com.quavirel.basic.service.BasicCityService;
import com.quavirel.basic.vo.BasicCityVO;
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
 * 城市 控制类
 * </p>
 *
 */
@RestController
@Api(tags = "$tableInfo.comment API")
public class BasicCityController extends BaseController {

  @Resource
  private BasicCityService basicCityService;

  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<BasicCityVO>> findPage(@RequestBody BasicCity basicCity) {
    // The same BasicCity body supplies the page number and size and, wrapped in a
    // LambdaQueryWrapper, serves as the query conditions. MyBatis-Plus page numbers start at 1, so
    // pageNum 2 with pageSize 10 asks for rows 11 to 20.
    Page<BasicCity> page = basicCityService.page(
        new Page<>(basicCity.getPageNum(), basicCity.getPageSize()), new LambdaQueryWrapper<>(basicCity));
    Page<BasicCityVO> pageVOs = BaseVO.conversion(page, BasicCityVO.class);
    return R.ok(pageVOs);
  }

  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<BasicCityVO> findById(@PathVariable("id") Integer id) {
    BasicCity basicCity = basicCityService.getById(id);
    BasicCityVO vo = BaseVO.conversion(basicCity, BasicCityVO.class);
    return R.ok(vo);
  }

  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(value = {Insert.class}) BasicCity basicCity) {
    // Runs before save so that anything it sets on the entity is written with the new row.
    EntityDateUtil.supplementInsert(basicCity);
    return R.ok(basicCityService.save(basicCity));
  }

  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(value = {Update.class}) BasicCity basicCity) {
    EntityDateUtil.supplementUpdate(basicCity);
    return R.ok(basicCityService.updateById(basicCity));
  }

  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    return R.ok(basicCityService.removeById(id));
  }

  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Integer> ids) {
    return R.ok(basicCityService.removeByIds(ids));
  }

}
