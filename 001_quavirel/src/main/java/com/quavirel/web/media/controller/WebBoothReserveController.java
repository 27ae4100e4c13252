/*
 * Exposes HTTP endpoints for booth reservation records: paged search, lookup by id, insert,
 * update, and single or batch delete. A dedicated call flips only the contact flag. Each endpoint
 * delegates to WebBoothReserveService, either to its inherited MyBatis-Plus CRUD or to findPage.
 * Read results are mapped to WebBoothReserveVO with BaseVO.conversion, so callers never receive
 * the raw entity.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebBoothReserve;
import com.quavirel.web.media.service.WebBoothReserveService;
import com.quavirel.web.media.vo.WebBoothReserveVO;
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
 * 官网展位预订表 -- API接口
 */
@RestController
@Api(tags = {"官网展位预订 API"})
public class WebBoothReserveController extends BaseController {

    // Injected by name through @Resource; the only data access this controller uses.
    @Resource
    private WebBoothReserveService webBoothReserveService;

    /**
     * 分页列表
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebBoothReserveVO>> findPage(@RequestBody WebBoothReserve webBoothReserve) {
        Page<WebBoothReserve> page = webBoothReserveService.findPage(webBoothReserve);
        Page<WebBoothReserveVO> pageVOs = BaseVO.conversion(page, WebBoothReserveVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 修改是否联络
     */
    @PostMapping
    @ApiOperation(value = "是否联络", httpMethod = "POST")
    public Result isContact(@PathVariable("id") Integer id,
                            @PathVariable("isContact") Boolean isContact) {

        // A fresh entity holding just the id and flag is used on purpose. updateById skips null
        // fields by default, so it changes only isContact and whatever supplementUpdate sets,
        // leaving the rest of the row as stored.
        WebBoothReserve webBoothReserve = new WebBoothReserve();
        webBoothReserve.setId(id);
        webBoothReserve.setIsContact(isContact);
        // Applied after the id and flag are set so that the same single update carries its fields.
        EntityDateUtil.supplementUpdate(webBoothReserve);

        // Unlike update below, the boolean from updateById is not passed back to the caller.
        this.webBoothReserveService.updateById(webBoothReserve);

        return R.ok();
    }


    /**
     * 查询详情
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebBoothReserveVO> findById(@PathVariable("id") Integer id) {
        // MyBatis-Plus getById yields null when no row has this id.
        WebBoothReserve webBoothReserve = webBoothReserveService.getById(id);

        WebBoothReserveVO vo = BaseVO.conversion(webBoothReserve, WebBoothReserveVO.class);

        return R.ok(vo);
    }

    /**
     * 添加数据
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebBoothReserve webBoothReserve) {
        // Runs before the save so its fields are part of the inserted row.
        EntityDateUtil.supplementInsert(webBoothReserve);
        // Returns the boolean from save, true when the row was inserted.
        return R.ok(webBoothReserveService.save(webBoothReserve));
    }

    /**
     * 修改数据
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebBoothReserve webBoothReserve) {
        // Runs before updateById so its fields are written in the same statement.
        EntityDateUtil.supplementUpdate(webBoothReserve);
        // Null request fields are not overwritten, because updateById skips nulls by default.
        return R.ok(webBoothReserveService.updateById(webBoothReserve));
    }

    /**
     * 删除数据
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // False is returned when no row with this id existed to remove.
        return R.ok(webBoothReserveService.removeById(id));
    }

    /**
     * 删除数据
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Removes every listed id with one removeByIds call; an id with no row is simply not
        // counted.
        return R.ok(webBoothReserveService.removeByIds(ids));
    }

}
