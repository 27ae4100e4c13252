/*
 * Serves one POST endpoint that pages invite tasks. The request body supplies pageNum and
 * pageSize, and it is also passed as the wrapper's entity, so MyBatis-Plus builds the WHERE
 * conditions from its populated fields. Each resulting page is converted to InviteBasicTaskVO
 * records before it is returned.
 */
package com.quavirel.invite.task.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.invite.task.entity.InviteBasicTask;
import com.quavirel.invite.task.service.InviteBasicTaskService;
import com.quavirel.invite.task.vo.InviteBasicTaskVO;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务
 */
@RestController
@Api(tags = "任务 API")
public class InviteBasicTaskController extends BaseController {

    /**
     * The only call this controller makes is to the service's inherited page method.
     */
    @Resource
    private InviteBasicTaskService inviteBasicTaskService;

    /**
     * 分页查询所有数据
     *
     * @param inviteBasicTask
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<InviteBasicTaskVO>> findPage(@RequestBody InviteBasicTask inviteBasicTask) {
        // 分页查询
        Page<InviteBasicTask> page = (Page<InviteBasicTask>) inviteBasicTaskService.page(
                new Page<>(inviteBasicTask.getPageNum(), inviteBasicTask.getPageSize()),
                new LambdaQueryWrapper<>(inviteBasicTask));
        // The raw Page cast accepts the converted result as a page of VOs without any compile-time
        // type check.
        Page<InviteBasicTaskVO> pageVOs = (Page) BaseVO.conversion(page, InviteBasicTaskVO.class);
        return R.ok(pageVOs);
    }
}
