/*
 * Exposes a single paged query over meeting dynamics. The service's page is converted to
 * WebMeetingDynamicVO before being wrapped in a success result.
 */
package com.quavirel.web.modules.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.entity.WebMeetingDynamic;
import com.quavirel.web.modules.meeting.service.WebMeetingDynamicService;
import com.quavirel.web.modules.meeting.vo.WebMeetingDynamicVO;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议动态 前端控制器
 * </p>
 */
@RestController
@Api(tags = "会议动态 API")
public class WebMeetingDynamicController extends BaseController {

    @Resource
    private WebMeetingDynamicService webMeetingDynamicService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingDynamicVO>> findPage(@RequestBody WebMeetingDynamic webMeetingDynamic) {
        // The posted WebMeetingDynamic carries both the filters and the page parameters; which
        // fields filter, and how, is decided inside the service's findPage.
        Page<WebMeetingDynamic> page = this.webMeetingDynamicService.findPage(webMeetingDynamic);
        // Conversion changes only the record type; nothing is added per record, unlike in the
        // meeting list.
        Page<WebMeetingDynamicVO> pageVOs = BaseVO.conversion(page, WebMeetingDynamicVO.class);
        return R.ok(pageVOs);
    }

}
