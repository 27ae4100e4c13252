/*
 * Exposes create, read, update and delete endpoints for download log records on top of the
 * injected WebDownloadLogService. Each handler takes the request data, makes one service call and
 * wraps the outcome in R.ok. Reads convert entities to WebDownloadLogVO through BaseVO.conversion
 * before returning them. Inserts and updates pass the entity through EntityDateUtil before the
 * service call, so whatever it sets on the entity is written in the same statement.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebDownloadLog;
import com.quavirel.web.media.service.WebDownloadLogService;
import com.quavirel.web.media.vo.WebDownloadLogVO;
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
 * 下载日志表 前端控制器
 * </p>
 */
@RestController
@Api(tags = {"下载日志表 API"})
public class WebDownloadLogController extends BaseController {

    @Resource
    private WebDownloadLogService webDownloadLogService;

    //    ===========================
    //             增删改查
    //    ===========================

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebDownloadLogVO>> findPage(@RequestBody WebDownloadLog webDownloadLog) {
        // The request entity does double duty. Its page number and size choose the page, and the
        // same object seeds the LambdaQueryWrapper, which in MyBatis-Plus turns the entity's
        // non-null column fields into equality conditions. For example, a body with pageNum 2,
        // pageSize 10 and one filter field set returns matches 11 to 20.
        Page<WebDownloadLog> page = webDownloadLogService.page(
                new Page<>(webDownloadLog.getPageNum(), webDownloadLog.getPageSize()),
                new LambdaQueryWrapper<>(webDownloadLog));
        // The entity page is passed to BaseVO.conversion, so the response is typed as a page of
        // WebDownloadLogVO rather than raw entities.
        Page<WebDownloadLogVO> pageVOs = BaseVO.conversion(page, WebDownloadLogVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebDownloadLogVO> findById(@PathVariable("id") Integer id) {
        WebDownloadLog webDownloadLog = webDownloadLogService.getById(id);
        WebDownloadLogVO vo = BaseVO.conversion(webDownloadLog, WebDownloadLogVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated(Insert.class) WebDownloadLog webDownloadLog) {
        // This runs before save so that any values EntityDateUtil sets reach the insert. R.ok
        // wraps the boolean that save returns.
        EntityDateUtil.supplementInsert(webDownloadLog);
        return R.ok(webDownloadLogService.save(webDownloadLog));
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebDownloadLog webDownloadLog) {
        // This is applied before updateById for the same reason as on insert: its changes must be
        // on the entity when the row is written.
        EntityDateUtil.supplementUpdate(webDownloadLog);
        return R.ok(webDownloadLogService.updateById(webDownloadLog));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // R.ok carries the boolean from removeById, so an id with no row still gets an ok
        // response, with false as the payload.
        return R.ok(webDownloadLogService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Every listed id is removed in one call, and no dependent rows are looked up first.
        return R.ok(webDownloadLogService.removeByIds(ids));
    }
}
