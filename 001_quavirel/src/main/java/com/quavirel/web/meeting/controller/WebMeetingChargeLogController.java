/*
 * Serves HTTP endpoints for WebMeetingChargeLog records. Paging is done here directly with
 * MyBatis-Plus: a Page is built from the request's page number and size, and a LambdaQueryWrapper
 * is built from the posted entity. Inserts and updates are validated by group and passed through
 * EntityDateUtil before saving. Each result is mapped to WebMeetingChargeLogVO before it is
 * returned.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeetingChargeLog;
import com.quavirel.web.meeting.service.WebMeetingChargeLogService;
import com.quavirel.web.meeting.vo.WebMeetingChargeLogVO;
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
 * 主题系列会议 
 */
@RestController
@Api(tags = "主题系列会议 API")
public class WebMeetingChargeLogController extends BaseController {

    @Resource
    private WebMeetingChargeLogService webMeetingChargeLogService;


    /**
     * 分页查询所有数据
     *
     * @param webMeetingChargeLog 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingChargeLogVO>> findPage(@RequestBody WebMeetingChargeLog webMeetingChargeLog) {
        // The page number and size are read from the posted entity itself. The same entity seeds
        // the LambdaQueryWrapper, so its filled fields become the query conditions for the page.
        Page<WebMeetingChargeLog> page = webMeetingChargeLogService.page(
                new Page<>(webMeetingChargeLog.getPageNum(), webMeetingChargeLog.getPageSize()),
                new LambdaQueryWrapper<>(webMeetingChargeLog));
        // The converted page keeps the paging data while replacing each record with a
        // WebMeetingChargeLogVO.
        Page<WebMeetingChargeLogVO> pageVOs = BaseVO.conversion(page, WebMeetingChargeLogVO.class);
        return R.ok(pageVOs);
    }


    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingChargeLogVO> findById(@PathVariable("id") Integer id) {
        // The record is looked up by its primary key from the path and mapped to the view type.
        WebMeetingChargeLog webMeetingChargeLog = webMeetingChargeLogService.getById(id);
        WebMeetingChargeLogVO vo = BaseVO.conversion(webMeetingChargeLog, WebMeetingChargeLogVO.class);
        return R.ok(vo);
    }


    /**
     * 新增数据
     *
     * @param webMeetingChargeLog 实体
     * @return 新增结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class}) WebMeetingChargeLog webMeetingChargeLog) {
        // Runs after Insert-group validation and before save, so any values supplementInsert sets
        // are stored with the new log row.
        EntityDateUtil.supplementInsert(webMeetingChargeLog);
        return R.ok(webMeetingChargeLogService.save(webMeetingChargeLog));
    }

    /**
     * 修改数据
     *
     * @param webMeetingChargeLog 实体
     * @return 修改结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingChargeLog webMeetingChargeLog) {
        // Runs after Update-group validation and before updateById, so the update includes
        // whatever supplementUpdate sets.
        EntityDateUtil.supplementUpdate(webMeetingChargeLog);
        return R.ok(webMeetingChargeLogService.updateById(webMeetingChargeLog));
    }

    /**
     * 删除数据
     *
     * @param id 主键
     * @return 删除结果
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Removes one record by id. Success is judged only by the boolean returned inside the ok
        // result.
        return R.ok(webMeetingChargeLogService.removeById(id));
    }

    /**
     * 批量删除数据
     *
     * @param ids 主键
     * @return 删除结果
     */
    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // Removes all ids in the posted list in a single call.
        return R.ok(webMeetingChargeLogService.removeByIds(ids));
    }

}
