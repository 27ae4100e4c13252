/*
 * Exposes create, read, update and delete endpoints for user-role link rows. Each handler
 * delegates to WebAdminUserRoleService and wraps the result with R.ok. Reads convert entities to
 * WebAdminUserRoleVO through BaseVO.conversion. Inserts and updates must pass validation for their
 * group and go through EntityDateUtil before the service writes them.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.WebAdminUserRole;
import com.quavirel.basic.service.WebAdminUserRoleService;
import com.quavirel.basic.vo.WebAdminUserRoleVO;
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
 * 用户&角色关系表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "用户&角色关系表 API")
public class WebAdminUserRoleController extends BaseController {

    /**
     * Service behind every handler in this controller.
     */
    @Resource
    private WebAdminUserRoleService webAdminUserRoleService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebAdminUserRoleVO>> findPage(@RequestBody WebAdminUserRole webAdminUserRole) {
        // Page number and size come from the body's pageNum and pageSize. The same entity doubles
        // as the filter, matched on its non-null fields.
        Page<WebAdminUserRole> page = webAdminUserRoleService.page(new Page<>(webAdminUserRole.getPageNum(), webAdminUserRole.getPageSize()), new LambdaQueryWrapper<>(webAdminUserRole));
        Page<WebAdminUserRoleVO> pageVOs = BaseVO.conversion(page, WebAdminUserRoleVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebAdminUserRoleVO> findById(@PathVariable("id") Integer id) {
        // Ids here are Integer, unlike the Long ids of the role controller.
        WebAdminUserRole webAdminUserRole = webAdminUserRoleService.getById(id);
        WebAdminUserRoleVO vo = BaseVO.conversion(webAdminUserRole, WebAdminUserRoleVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebAdminUserRole webAdminUserRole) {
        // Supplemented after Insert-group validation and before save, so those values are stored
        // with the row.
        EntityDateUtil.supplementInsert(webAdminUserRole);
        return R.ok(webAdminUserRoleService.save(webAdminUserRole));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebAdminUserRole webAdminUserRole) {
        // Supplemented after Update-group validation and ahead of updateById, so those values are
        // written with the change.
        EntityDateUtil.supplementUpdate(webAdminUserRole);
        return R.ok(webAdminUserRoleService.updateById(webAdminUserRole));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Deletes a single link row by its own id, not by user id, and returns removeById's
        // boolean.
        return R.ok(webAdminUserRoleService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Removes every link row whose id is in the body and returns removeByIds's boolean.
        return R.ok(webAdminUserRoleService.removeByIds(ids));
    }
}
