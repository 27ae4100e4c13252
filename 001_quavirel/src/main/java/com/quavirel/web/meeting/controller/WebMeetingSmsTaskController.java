/*
 * Endpoints for the group-message send task tied to a meeting: one looks a task up by meeting id,
 * the other creates one through WebMeetingSmsTaskService.saveMeetingSmsTask. Both answer with the
 * shared Result wrapper.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.web.meeting.entity.WebMeetingSmsTask;
import com.quavirel.web.meeting.service.WebMeetingSmsTaskService;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description（企业微信客户消息群发任务 对外接口）
 */
@RestController
@Api(tags = "企业微信客户消息群发任务 API")
public class WebMeetingSmsTaskController extends BaseController {

    @Resource
    private WebMeetingSmsTaskService webMeetingSmsTaskService;

    @GetMapping
    @ApiOperation(value = "根据会议id查询发送任务", httpMethod = "GET")
    public Result<WebMeetingSmsTask> findByMeetingId(Integer meetingId){
        // Matches tasks whose meetingId equals the request value; the query returns a list even
        // though one task per meeting is expected here.
        LambdaQueryWrapper<WebMeetingSmsTask> wrapper = new LambdaQueryWrapper<WebMeetingSmsTask>().eq(WebMeetingSmsTask::getMeetingId, meetingId);
        List<WebMeetingSmsTask> list=webMeetingSmsTaskService.list(wrapper);
        // With several matches only the first row of the list is returned; with none the response
        // is ok with no data, so callers must handle an empty payload.
        if(CollectionUtils.isNotEmpty(list)){
            return R.ok(list.get(0));
        }
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result<Boolean> insert(@RequestBody @Validated(Insert.class) WebMeetingSmsTask webMeetingSmsTask) {
        // The service call's result is not used, so the endpoint answers ok without a value
        // whenever saveMeetingSmsTask returns normally; failures surface only as exceptions.
        webMeetingSmsTaskService.saveMeetingSmsTask(webMeetingSmsTask);
        return R.ok();
    }


}
