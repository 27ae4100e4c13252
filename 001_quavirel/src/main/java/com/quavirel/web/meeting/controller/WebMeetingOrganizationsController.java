/*
 * REST endpoints that read and change meeting organization records through
 * WebMeetingOrganizationsService. Read endpoints load entities and convert them to
 * WebMeetingOrganizationsVO with BaseVO.conversion before wrapping them in a Result. Writes go
 * straight to the service: creation takes a MeetingDetailDTO whose organization list is handed to
 * batchAdd. Updates pass through EntityDateUtil before being saved. Deletion is offered both for a
 * single id and for a list of ids.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingOrganizations;
import com.quavirel.web.meeting.service.WebMeetingOrganizationsService;
import com.quavirel.web.meeting.vo.WebMeetingOrganizationsVO;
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

import org.apache.commons.collections.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description:会议组织机构 控制层
 */
@RestController
@Api(tags = "会议组织机构 API")
public class WebMeetingOrganizationsController extends BaseController {

    @Resource
    private WebMeetingOrganizationsService webMeetingOrganizationsService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingOrganizationsVO>> findPage(@RequestBody WebMeetingOrganizations webMeetingOrganizations) {
        // The request entity does double duty: its pageNum and pageSize build the Page, and the
        // same object seeds the LambdaQueryWrapper, so MyBatis-Plus builds the WHERE from the
        // entity's populated fields. For example, a body with pageNum 2 and pageSize 10 plus one
        // set filter field returns the second ten matching rows.
        Page<WebMeetingOrganizations> page = webMeetingOrganizationsService.page(
                new Page<>(webMeetingOrganizations.getPageNum(), webMeetingOrganizations.getPageSize()),
                new LambdaQueryWrapper<>(webMeetingOrganizations));
        Page<WebMeetingOrganizationsVO> pageVOs = BaseVO.conversion(page, WebMeetingOrganizationsVO.class);
        return R.ok(pageVOs);
    }

    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingOrganizationsVO>> findList(@RequestBody WebMeetingOrganizations webMeetingOrganizations) {
        // Filtering is left to the service's findList, not to a wrapper built here.
        List<WebMeetingOrganizations> list = webMeetingOrganizationsService.findList(webMeetingOrganizations);
        List<WebMeetingOrganizationsVO> vos = BaseVO.conversion(list, WebMeetingOrganizationsVO.class);
        return R.ok(vos);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingOrganizationsVO> findById(@PathVariable("id") Integer id) {
        WebMeetingOrganizations webMeetingOrganizations = webMeetingOrganizationsService.getById(id);
        WebMeetingOrganizationsVO vo = BaseVO.conversion(webMeetingOrganizations, WebMeetingOrganizationsVO.class);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result insert(@RequestBody MeetingDetailDTO detailDTO) {
        // CollectionUtils.isEmpty is true for both a null and an empty list, so either case
        // returns the bad-parameter result before batchAdd runs and nothing is written.
        if(CollectionUtils.isEmpty(detailDTO.getOrganizationss())){
            return R.badParameter();
        }
        webMeetingOrganizationsService.batchAdd(detailDTO);
        return R.ok();
    }

    @PutMapping
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result update(@RequestBody @Validated(Update.class) WebMeetingOrganizations webMeetingOrganizations) {
        // EntityDateUtil.supplementUpdate runs before updateById so that whatever it sets on the
        // entity is written in the same update.
        EntityDateUtil.supplementUpdate(webMeetingOrganizations);
        // updateById returns whether a row was updated, and that boolean is wrapped in an ok
        // result, so an id that matches nothing still yields ok carrying false.
        return R.ok(webMeetingOrganizationsService.updateById(webMeetingOrganizations));
    }

    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result delete(@PathVariable("id") Integer id) {
        // Single delete by path id; like the batch version below, it reports the removal boolean
        // inside an ok result.
        return R.ok(webMeetingOrganizationsService.removeById(id));
    }

    @DeleteMapping
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result delete(@RequestBody List<Integer> ids) {
        // The body is a JSON array of ids removed in one call; callers read the wrapped boolean to
        // learn whether anything was removed.
        return R.ok(webMeetingOrganizationsService.removeByIds(ids));
    }
}
