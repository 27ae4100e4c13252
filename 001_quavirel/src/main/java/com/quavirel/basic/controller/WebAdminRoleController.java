/*
 * Exposes create, read, update and delete endpoints for role records. Each handler passes its
 * request to WebAdminRoleService and wraps the result with R.ok. Reads convert entities to
 * WebAdminRoleVO through BaseVO.conversion. Inserts and updates must pass validation for their
 * group and go through EntityDateUtil before the service writes them.
 */
package com.quavirel.basic.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.WebAdminRole;
import com.quavirel.basic.service.WebAdminRoleService;
import com.quavirel.basic.vo.WebAdminRoleVO;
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
 * 角色表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "角色表 API")
public class WebAdminRoleController extends BaseController {

    /**
     * Service that does every read and write in this controller.
     */
    @Resource
    private WebAdminRoleService webAdminRoleService;


    @PostMapping
    @ApiOperation(value = "查询所有数据",httpMethod = "POST")
    public Result<List<WebAdminRoleVO>> findList(@RequestBody WebAdminRole webAdminRole){
        // The request body doubles as the filter: MyBatis-Plus builds the query from the entity
        // and matches on its non-null fields.
        List<WebAdminRole> list=webAdminRoleService.list(new LambdaQueryWrapper<>(webAdminRole));
        List<WebAdminRoleVO> vos = BaseVO.conversion(list, WebAdminRoleVO.class);
        return R.ok(vos);
    }

    @PostMapping
    @ApiOperation(value = "分页查询所有数据",httpMethod = "POST")
    public Result<Page<WebAdminRoleVO>> findPage(@RequestBody WebAdminRole webAdminRole){
        // Paging is left to the service's findPage, which receives the whole request body.
        Page<WebAdminRole> page=webAdminRoleService.findPage(webAdminRole);
        Page<WebAdminRoleVO> pageVOs = BaseVO.conversion(page, WebAdminRoleVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据",httpMethod = "GET")
    public Result<WebAdminRoleVO> findById(@PathVariable("id")Long id){
        // getById returns null when no row has this id.
        WebAdminRole webAdminRole=webAdminRoleService.getById(id);
        WebAdminRoleVO vo = BaseVO.conversion(webAdminRole, WebAdminRoleVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据",httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebAdminRole webAdminRole){
        // Runs after Insert-group validation and before save, so the supplemented values are part
        // of the stored row.
        EntityDateUtil.supplementInsert(webAdminRole);
        return R.ok(webAdminRoleService.save(webAdminRole));
    }

    @PutMapping
    @ApiOperation(value = "修改数据",httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class)WebAdminRole webAdminRole){
        // Supplemented before updateById, so those values are written along with the changed
        // fields.
        EntityDateUtil.supplementUpdate(webAdminRole);
        return R.ok(webAdminRoleService.updateById(webAdminRole));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据",httpMethod = "GET")
    public Result delete(@PathVariable("id")Long id){
        // Deletes by a GET on delete/{id}; the response carries removeById's boolean.
        return R.ok(webAdminRoleService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据",httpMethod = "DELETE")
    public Result delete(@RequestBody List<Long> ids){
        // Removes every id in the body in one call and returns removeByIds's boolean.
        return R.ok(webAdminRoleService.removeByIds(ids));
    }
}
