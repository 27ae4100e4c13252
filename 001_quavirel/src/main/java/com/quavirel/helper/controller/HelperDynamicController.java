/*
 * Handles admin CRUD for HelperDynamic records: paging, reading one, inserting, updating, toggling
 * the online flag and deleting, through HelperDynamicService. Unlike the banner controller, paging
 * is built here, with the posted entity serving both as query criteria and as the carrier of the
 * page number and size. Results are converted to HelperDynamicVO by BaseVO.conversion. Insert and
 * update stamp audit fields through EntityDateUtil before writing, after the body passes the
 * Insert or Update validation group.
 */
package com.quavirel.helper.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.helper.entity.HelperDynamic;
import com.quavirel.helper.service.HelperDynamicService;
import com.quavirel.helper.vo.HelperDynamicVO;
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

@RestController
@Api(tags = "动态 API")
public class HelperDynamicController extends BaseController {

    @Resource
    private HelperDynamicService helperDynamicService;

    @PostMapping
    @ApiOperation(value="分页查询所有数据", httpMethod = "POST")
    public Result<Page<HelperDynamicVO>> findPage(@RequestBody HelperDynamic helperDynamic) {
        // Passing the entity to the wrapper makes its set fields the criteria: MyBatis-Plus adds
        // an equality condition for each non-null column field, so fields left out of the body do
        // not filter.
        LambdaQueryWrapper<HelperDynamic> queryWrapper = new LambdaQueryWrapper(helperDynamic);
        // Latest issue time first.
        queryWrapper.orderByDesc(HelperDynamic::getIssueTime);
        // Page number and size are read from the same body; e.g. pageNum 3 with pageSize 20
        // returns rows 41 to 60 of the ordered result.
        Page<HelperDynamic> page = helperDynamicService.page(new Page(helperDynamic.getPageNum(), helperDynamic.getPageSize()),queryWrapper);
        Page<HelperDynamicVO> pageVOs = BaseVO.conversion(page, HelperDynamicVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value="是否上线", httpMethod = "POST")
    public Result isOnline(@PathVariable("id") Integer id, @PathVariable("isOnline") Boolean isOnline) {
        // Only id, flag and update stamp are set, so the update needs no prior read; the boolean
        // result is discarded, so the response is ok even for an unknown id.
        HelperDynamic dynamic = new HelperDynamic();
        dynamic.setId(id);
        dynamic.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(dynamic);
        helperDynamicService.updateById(dynamic);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value="通过主键查询单条数据", httpMethod = "GET")
    public Result<HelperDynamicVO> findById(@PathVariable("id") Integer id) {
        HelperDynamic helperDynamic = helperDynamicService.getById(id);
        HelperDynamicVO vo = BaseVO.conversion(helperDynamic, HelperDynamicVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value="新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class }) HelperDynamic helperDynamic) {
        // The audit fields must be filled before save so they are stored with the new row.
        EntityDateUtil.supplementInsert(helperDynamic);
        return R.ok(helperDynamicService.save(helperDynamic));
    }

    @PutMapping
    @ApiOperation(value="修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated({Update.class }) HelperDynamic helperDynamic) {
        EntityDateUtil.supplementUpdate(helperDynamic);
        return R.ok(helperDynamicService.updateById(helperDynamic));
    }

    /**
     * Single delete is a GET with the id in the path, and the overload below deletes a JSON list
     * of ids.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value="删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        return R.ok(helperDynamicService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value="删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        return R.ok(helperDynamicService.removeByIds(ids));
    }

}
