/*
 * Provides REST access to employee departments through WebAdminDepartmentService and returns
 * WebAdminDepartmentVO objects converted by BaseVO.conversion. Departments are linked by parent
 * id. One listing returns all rows flat, another passes the same rows to DepartmentUtil to arrange
 * them by level, and the single delete refuses to remove a department that still has children.
 * Paging is delegated to the service, and writes validate the body with the Insert or Update group
 * before an EntityDateUtil step.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.WebAdminDepartment;
import com.quavirel.basic.service.WebAdminDepartmentService;
import com.quavirel.basic.vo.WebAdminDepartmentVO;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.DepartmentUtil;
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

import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 员工部门表 控制类
 * </p>
 *
 */
@RestController
@Api(tags = "员工部门表 API")
public class WebAdminDepartmentController extends BaseController {

  @Resource
  private WebAdminDepartmentService webAdminDepartmentService;

  @GetMapping
  @ApiOperation(value = "查询所有数据", httpMethod = "GET")
  public Result<List<WebAdminDepartmentVO>> findList() {
    // list() with no wrapper loads every department; the result is neither filtered nor sorted
    // here.
    List<WebAdminDepartment> list = webAdminDepartmentService.list();
    List<WebAdminDepartmentVO> vos = BaseVO.conversion(list, WebAdminDepartmentVO.class);
    return R.ok(vos);
  }

  @GetMapping
  @ApiOperation(value = "查询所有数据-分层", httpMethod = "GET")
  public Result<List<WebAdminDepartmentVO>> findLevelList() {
    List<WebAdminDepartment> list = webAdminDepartmentService.list();
    List<WebAdminDepartmentVO> vos = BaseVO.conversion(list, WebAdminDepartmentVO.class);
    // Unlike findList, this hands the converted list to DepartmentUtil.installDepartments, and
    // that call's return value, not vos, becomes the response body.
    return R.ok(DepartmentUtil.installDepartments(vos));
  }

  @PostMapping
  @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
  public Result<Page<WebAdminDepartmentVO>> findPage(@RequestBody WebAdminDepartment webAdminDepartment) {
    // The entity goes to the service's own findPage rather than the generic page method, so the
    // service decides how paging and filtering are applied.
    Page<WebAdminDepartment> page = webAdminDepartmentService.findPage(webAdminDepartment);
    Page<WebAdminDepartmentVO> pageVOs = BaseVO.conversion(page, WebAdminDepartmentVO.class);
    return R.ok(pageVOs);
  }

  @GetMapping
  @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
  public Result<WebAdminDepartmentVO> findById(@PathVariable("id") Long id) {
    WebAdminDepartment webAdminDepartment = webAdminDepartmentService.getById(id);
    WebAdminDepartmentVO vo = BaseVO.conversion(webAdminDepartment, WebAdminDepartmentVO.class);
    return R.ok(vo);
  }

  @PostMapping
  @ApiOperation(value = "新增数据", httpMethod = "POST")
  public Result insert(@RequestBody @Validated(value = {Insert.class}) WebAdminDepartment webAdminDepartment) {
    // Runs before save so that its changes to the entity reach the inserted row.
    EntityDateUtil.supplementInsert(webAdminDepartment);
    return R.ok(webAdminDepartmentService.save(webAdminDepartment));
  }

  @PutMapping
  @ApiOperation(value = "修改数据", httpMethod = "PUT")
  public Result update(@RequestBody @Validated(value = {Update.class}) WebAdminDepartment webAdminDepartment) {
    EntityDateUtil.supplementUpdate(webAdminDepartment);
    return R.ok(webAdminDepartmentService.updateById(webAdminDepartment));
  }

  @GetMapping("delete/{id}")
  @ApiOperation(value = "删除数据", httpMethod = "GET")
  public Result delete(@PathVariable("id") Integer id) {
    // a department that still has child departments cannot be deleted
    List<WebAdminDepartment> list = webAdminDepartmentService.findByParentId(id);
    // Even one child row blocks the delete: the method returns R.failure() and removeById is never
    // reached. CollectionUtils.isEmpty treats null like an empty list, so both fall through to the
    // removal.
    if (!CollectionUtils.isEmpty(list)) {
      return R.failure();
    }
    return R.ok(webAdminDepartmentService.removeById(id));
  }

  @DeleteMapping
  @ApiOperation(value = "删除数据", httpMethod = "DELETE")
  public Result delete(@RequestBody List<Long> ids) {
    // Passes the id list straight to removeByIds.
    return R.ok(webAdminDepartmentService.removeByIds(ids));
  }

}
