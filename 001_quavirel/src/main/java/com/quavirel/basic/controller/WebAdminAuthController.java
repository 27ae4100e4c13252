/*
 * Serves the permission table over REST through WebAdminAuthService and adds ordering on top of
 * plain CRUD. Each permission carries an orderBy position. Inserts take the position after the
 * current maximum, exchangeSort hands two ids to the service, and the hierarchical listing reads
 * rows sorted by that position before AuthUtil arranges them. Other reads convert entities to
 * WebAdminAuthVO through BaseVO.conversion and wrap them with R.ok. Writes first validate the body
 * with the Insert or Update group.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.WebAdminAuth;
import com.quavirel.basic.service.WebAdminAuthService;
import com.quavirel.basic.vo.WebAdminAuthVO;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.AuthUtil;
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
 * 权限表 控制类
 * </p>
 *
 */
@RestController
@Api(tags = "权限表 API")
public class WebAdminAuthController extends BaseController {

  @Resource
  private WebAdminAuthService webAdminAuthService;

  @GetMapping
  @ApiOperation(value = "查询所有权限分层级", httpMethod = "GET", notes = "查询所有权限分层级信息")
  public Result<List<WebAdminAuthVO>> findListByLevel() {
    // Loads every permission with no filter, ascending by orderBy, so the flat list passed on
    // below is already in orderBy order.
    List<WebAdminAuth> list = webAdminAuthService.list(Wrappers.<WebAdminAuth>lambdaQuery().orderByAsc(WebAdminAuth::getOrderBy));
    List<WebAdminAuthVO> vos = BaseVO.conversion(list, WebAdminAuthVO.class);
    // AuthUtil.installAuth receives the converted flat list, and its return value replaces vos, so
    // the response is whatever structure that call builds.
    vos = AuthUtil.installAuth(vos);
    return R.ok(vos);
  }

  @GetMapping
  @ApiOperation(value = "调整权限顺序", httpMethod = "GET", notes = "调整权限顺序")
  public Result exchangeSort(@PathVariable("id") Integer id, @PathVariable("targetId") Integer targetId) {
    // Both ids go to the service unchanged, and whatever it returns is wrapped by R.ok.
    return R.ok(webAdminAuthService.exchangeSort(id, targetId));
  }

  @PostMapping
  @ApiOperation(value = "查询所有数据", httpMethod = "POST")
  public Result<List<WebAdminAuthVO>> findList(@RequestBody WebAdminAuth webAdminAuth) {
    // Filtering is left to the service's findList, which receives the whole request entity as
    // criteria.
    List<WebAdminAuth> list = webAdminAuthService.findList(webAdminAuth);
    List<WebAdminAuthVO> pageVOs = BaseVO.conversion(list, WebAdminAuthVO.class);
    return R.ok(pageVOs);
  }

  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<WebAdminAuthVO>> findPage(@RequestBody WebAdminAuth webAdminAuth) {
    Page<WebAdminAuth> page = webAdminAuthService.page(
        new Page<>(webAdminAuth.getPageNum(), webAdminAuth.getPageSize()), new LambdaQueryWrapper<>(webAdminAuth));
    Page<WebAdminAuthVO> pageVOs = BaseVO.conversion(page, WebAdminAuthVO.class);
    return R.ok(pageVOs);
  }

  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<WebAdminAuthVO> findById(@PathVariable("id") Integer id) {
    WebAdminAuth webAdminAuth = webAdminAuthService.getById(id);
    WebAdminAuthVO vo = BaseVO.conversion(webAdminAuth, WebAdminAuthVO.class);
    return R.ok(vo);
  }

  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(value = {Insert.class}) WebAdminAuth webAdminAuth) {
    EntityDateUtil.supplementInsert(webAdminAuth);
    // new entries are placed after the current highest sort position
    Integer maxSort = webAdminAuthService.selectMaxSort();
    // A null maximum is treated as 0, so the first entry gets orderBy 1; with a current maximum of
    // 7, the new entry gets 8.
    maxSort = maxSort == null ? 0 : maxSort;
    // Overwrites any orderBy value the client sent in the body.
    webAdminAuth.setOrderBy(maxSort + 1);
    return R.ok(webAdminAuthService.save(webAdminAuth));
  }

  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(value = {Update.class}) WebAdminAuth webAdminAuth) {
    EntityDateUtil.supplementUpdate(webAdminAuth);
    return R.ok(webAdminAuthService.updateById(webAdminAuth));
  }

  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    return R.ok(webAdminAuthService.removeById(id));
  }

  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Integer> ids) {
    return R.ok(webAdminAuthService.removeByIds(ids));
  }

}
