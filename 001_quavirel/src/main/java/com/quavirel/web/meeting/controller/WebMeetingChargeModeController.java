/*
 * Serves HTTP endpoints for WebMeetingChargeMode records. Both the paged and the unpaged query
 * build a LambdaQueryWrapper from the posted entity and call the service's generic page or list
 * methods, so the entity acts as the filter. Single-record reads, validated inserts and updates,
 * and deletes by one id or a list of ids go through the same service. Every result is mapped to
 * WebMeetingChargeModeVO.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.meeting.vo.WebMeetingChargeModeVO;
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
public class WebMeetingChargeModeController extends BaseController {

    @Resource
    private WebMeetingChargeModeService webMeetingChargeModeService;


    /**
     * 分页查询所有数据
     *
     * @param webMeetingChargeMode 查询实体
     * @return 所有数据
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingChargeModeVO>> findPage(@RequestBody WebMeetingChargeMode webMeetingChargeMode) {
        // Page size and number come from the posted entity, and the same entity seeds the wrapper,
        // so one request body carries both the filter and the paging values.
        Page<WebMeetingChargeMode> page = webMeetingChargeModeService.page(
                new Page<>(webMeetingChargeMode.getPageNum(), webMeetingChargeMode.getPageSize()),
                new LambdaQueryWrapper<>(webMeetingChargeMode));
        Page<WebMeetingChargeModeVO> pageVOs = BaseVO.conversion(page, WebMeetingChargeModeVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingChargeModeVO>> findList(@RequestBody WebMeetingChargeMode webMeetingChargeMode) {
        // The same entity-seeded wrapper as findPage, but without a Page argument, so list returns
        // every matching charge mode.
        LambdaQueryWrapper<WebMeetingChargeMode> queryWrapper = new LambdaQueryWrapper<>(webMeetingChargeMode);
        List<WebMeetingChargeMode> list = webMeetingChargeModeService.list(queryWrapper);
        // Each entity in the list is mapped to WebMeetingChargeModeVO, so the response has the
        // same length as the query result.
        List<WebMeetingChargeModeVO> vos = BaseVO.conversion(list, WebMeetingChargeModeVO.class);
        return R.ok(vos);
    }


    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingChargeModeVO> findById(@PathVariable("id") Integer id) {
        // The record is fetched by the id from the path and converted before it is returned.
        WebMeetingChargeMode webMeetingChargeMode = webMeetingChargeModeService.getById(id);
        WebMeetingChargeModeVO vo = BaseVO.conversion(webMeetingChargeMode, WebMeetingChargeModeVO.class);
        return R.ok(vo);
    }


    /**
     * 新增数据
     *
     * @param webMeetingChargeMode 实体
     * @return 新增结果
     */
    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody @Validated({Insert.class}) WebMeetingChargeMode webMeetingChargeMode) {
        // Insert-group validation runs first. supplementInsert is applied before save so its
        // values are part of the stored row.
        EntityDateUtil.supplementInsert(webMeetingChargeMode);
        return R.ok(webMeetingChargeModeService.save(webMeetingChargeMode));
    }

    /**
     * 修改数据
     *
     * @param webMeetingChargeMode 实体
     * @return 修改结果
     */
    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingChargeMode webMeetingChargeMode) {
        // Update-group validation runs first. supplementUpdate is applied before updateById so its
        // values are included in the update.
        EntityDateUtil.supplementUpdate(webMeetingChargeMode);
        return R.ok(webMeetingChargeModeService.updateById(webMeetingChargeMode));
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
        // The ok result carries removeById's boolean, which is how callers learn whether a row
        // existed.
        return R.ok(webMeetingChargeModeService.removeById(id));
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
        // Every id in the posted list is removed through one removeByIds call.
        return R.ok(webMeetingChargeModeService.removeByIds(ids));
    }

}
