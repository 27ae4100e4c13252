/*
 * Exposes the user integral data over HTTP. The POST endpoint returns a PageInfo page of inviters
 * ranked by how many registrations name them. The GET endpoint lists the registrations that a
 * given user invited. Both endpoints delegate to InviteBasicUserIntegralService and wrap its
 * result with R.ok.
 */
package com.quavirel.invite.integral.controller;

import com.github.pagehelper.PageInfo;
import com.quavirel.common.controller.BaseController;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.integral.service.InviteBasicUserIntegralService;
import com.quavirel.invite.integral.vo.InviteBasicUserIntegralVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户活动积分表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "用户活动积分表 API")
public class InviteBasicUserIntegralController extends BaseController {

    /**
     * This controller keeps no state of its own, so every request reads through this injected
     * service.
     */
    @Resource
    private InviteBasicUserIntegralService inviteBasicUserIntegralService;

    /**
     * 分页查询所有数据
     *
     * @param params
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result findPage(@RequestBody InviteBasicUserIntegral params) {
        // The body serves as both the paging input and the filter: the service reads pageNum,
        // pageSize, minIntegral, maxIntegral and visitName from it.
        PageInfo pageInfo = inviteBasicUserIntegralService.findPage(params);
        return R.ok(pageInfo);
    }

    /**
     * 查询邀请记录
     *
     * @param userId
     * @return
     */
    @GetMapping
    @ApiOperation(value = "查询邀请记录", httpMethod = "GET")
    public Result findInviteRecord(@RequestParam Integer userId) {
        // userId is a required query parameter; if the user invited nobody, the result is an empty
        // list rather than null.
        List<InviteBasicUserIntegralVO> resultList = inviteBasicUserIntegralService.findInviteRecord(userId);
        return R.ok(resultList);
    }
}
