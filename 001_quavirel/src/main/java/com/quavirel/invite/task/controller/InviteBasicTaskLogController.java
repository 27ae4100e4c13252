/*
 * Serves two POST endpoints over the task log table. findPage pages log rows newest first,
 * filtered by the body's populated fields. It then fills in each VO's task name, and an inviter
 * name whose source depends on the log type. findInvitedList forces type 1 and pages the logs the
 * same way. It then replaces each log with the inviter's registration, with mobile and email
 * partly masked. Both endpoints make further lookups for each row after the page query, so the
 * number of queries grows with the page size.
 */
package com.quavirel.invite.task.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.invite.task.entity.InviteBasicTask;
import com.quavirel.invite.task.entity.InviteBasicTaskLog;
import com.quavirel.invite.task.service.InviteBasicTaskLogService;
import com.quavirel.invite.task.service.InviteBasicTaskService;
import com.quavirel.invite.task.vo.InviteBasicTaskLogVO;
import com.quavirel.invite.user.entity.BasicUser;
import com.quavirel.invite.user.service.BasicUserService;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.quavirel.invite.visit.service.VisitRegistInfoService;
import com.quavirel.invite.visit.vo.VisitRegistInfoVO;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 任务日志表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "任务日志 API")
public class InviteBasicTaskLogController extends BaseController {

    @Resource
    private InviteBasicTaskLogService inviteBasicTaskLogService;

    @Resource
    private InviteBasicTaskService inviteBasicTaskService;

    /**
     * This service looks up the registration for type 1 logs, by inviter user id and the
     * WebAdminConstant.NUMBER value.
     */
    @Resource
    private VisitRegistInfoService visitRegistInfoService;

    /**
     * This service looks up the basic user record for type 6 logs.
     */
    @Resource
    private BasicUserService userService;

    /**
     * 分页查询所有任务数据
     *
     * @param inviteBasicTaskLog
     * @return
     */
    @PostMapping
    @ApiOperation(value = "分页查询所有任务数据", httpMethod = "POST")
    public Result<Page<InviteBasicTaskLogVO>> findPage(@RequestBody InviteBasicTaskLog inviteBasicTaskLog) {
        // 分页查询任务日志数据
        Page<InviteBasicTaskLog> page = (Page<InviteBasicTaskLog>) inviteBasicTaskLogService.page(
                new Page<>(inviteBasicTaskLog.getPageNum(), inviteBasicTaskLog.getPageSize()),
                new LambdaQueryWrapper<>(inviteBasicTaskLog).orderByDesc(InviteBasicTaskLog::getCreateTime));
        // Records are enriched in place after conversion; the page's total and counts come from
        // the log query alone.
        Page<InviteBasicTaskLogVO> pageVOs = (Page) BaseVO.conversion(page, InviteBasicTaskLogVO.class);
        for (InviteBasicTaskLogVO logVO : pageVOs.getRecords()) {
            // 获取任务名称
            InviteBasicTask task = inviteBasicTaskService.getById(logVO.getTaskId());
            // If the task is missing, taskName stays unset and the page is still returned.
            if (ObjectUtils.isNotEmpty(task)) {
                logVO.setTaskName(task.getName());
            }
            // The log type decides where the inviter name comes from: type 1 reads the
            // registration table and type 6 reads the basic user table. Any other type leaves
            // inviteUserName unset.
            switch (logVO.getType()) {
                // 预登记数据查询
                case 1:
                    // 获取邀请人名称
                    VisitRegistInfo registInfo = visitRegistInfoService
                            .findByUserIdAndNumber(logVO.getInviteUserId(), WebAdminConstant.NUMBER);
                    if (ObjectUtils.isNotEmpty(registInfo)) {
                        logVO.setInviteUserName(registInfo.getName());
                    }
                    break;
                case 6:
                    // 获取邀请人名称
                    BasicUser basicUser = userService.getById(logVO.getInviteUserId());
                    if (ObjectUtils.isNotEmpty(basicUser)) {
                        logVO.setInviteUserName(basicUser.getName());
                    }
                    break;
                default:
                    break;
            }
        }
        return R.ok(pageVOs);
    }

    /**
     * 查询所有预登记任务数据
     *
     * @param inviteBasicTaskLog
     * @return
     */
    @PostMapping
    @ApiOperation(value = "查询所有预登记任务数据", httpMethod = "POST")
    public Result<Page<VisitRegistInfoVO>> findInvitedList(@RequestBody InviteBasicTaskLog inviteBasicTaskLog) {
        // Overwrites any type sent in the body, so only type 1 logs are paged.
        inviteBasicTaskLog.setType(1);
        // 根据任务日志类型分页查询数据
        Page<InviteBasicTaskLog> page = (Page<InviteBasicTaskLog>) inviteBasicTaskLogService.page(
                new Page<>(inviteBasicTaskLog.getPageNum(), inviteBasicTaskLog.getPageSize()),
                new LambdaQueryWrapper<>(inviteBasicTaskLog).orderByDesc(InviteBasicTaskLog::getCreateTime));
        Page<InviteBasicTaskLogVO> pageVOs = (Page) BaseVO.conversion(page, InviteBasicTaskLogVO.class);
        // A separate page is needed because its record type differs; its paging fields are copied
        // from the log page further down.
        Page<VisitRegistInfoVO> infoPageVOs = new Page<>();
        List<VisitRegistInfoVO> vos = new ArrayList<>();
        for (InviteBasicTaskLogVO logVO : pageVOs.getRecords()) {
            // Each log row is replaced by its inviter's registration, so two logs with the same
            // inviter produce that registration twice.
            VisitRegistInfo registInfo = visitRegistInfoService.findByUserIdAndNumber(logVO.getInviteUserId(), WebAdminConstant.NUMBER);
            VisitRegistInfoVO vo = BaseVO.conversion(registInfo, VisitRegistInfoVO.class);
            if (StringUtils.isNotBlank(vo.getMobile())) {
                // Keeps the first three and last four digits of an 11-digit run, so 12345678901
                // becomes 123****8901.
                vo.setMobile(vo.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            if (StringUtils.isNotBlank(vo.getEmail())) {
                // Keeps the first character and everything from the @ onward, so a local part such
                // as abcd becomes a****.
                vo.setEmail(vo.getEmail().replaceAll("(^\\w)[^@]*(@.*$)", "$1****$2"));
            }
            vos.add(vo);
        }
        // copyProperties also copies the log records across. setRecords must run afterwards, so
        // that the registration VOs replace those log records.
        BeanUtils.copyProperties(pageVOs, infoPageVOs);
        infoPageVOs.setRecords(vos);
        return R.ok(infoPageVOs);
    }
}
