/*
 * Serves read-only queries over theme series meetings. Each endpoint passes the request to the
 * injected service and converts the returned page, list or single record into view objects with
 * BaseVO.conversion. It then wraps the converted value with R.ok. Nothing here writes data.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;
import com.quavirel.web.modules.meeting.service.WebMeetingThemeService;
import com.quavirel.web.modules.meeting.vo.WebMeetingThemeVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 主题系列会议 前端控制器
 * </p>
 */
@RestController
@Api(tags = "主题系列会议 API")
public class WebMeetingThemeController extends BaseController {

    @Resource
    private WebMeetingThemeService webMeetingThemeService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingThemeVO>> findPage(@RequestBody WebMeetingTheme webMeetingTheme) {
        // The whole request entity goes to the service, which decides the filter and paging from
        // it.
        Page<WebMeetingTheme> page = webMeetingThemeService.findPage(webMeetingTheme);
        // Entities are converted before leaving the controller, so the response carries
        // WebMeetingThemeVO rather than the persistence entity.
        Page<WebMeetingThemeVO> pageVOs = BaseVO.conversion(page, WebMeetingThemeVO.class);
        return R.ok(pageVOs);
    }


    @PostMapping
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingThemeVO>> findList(@RequestBody WebMeetingTheme webMeetingTheme) {
        List<WebMeetingTheme> list = webMeetingThemeService.findList(webMeetingTheme);
        List<WebMeetingThemeVO> vos = BaseVO.conversion(list, WebMeetingThemeVO.class);
        return R.ok(vos);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingThemeVO> findById(@PathVariable("id") Long id) {
        // The id comes from the path variable, and the getById result is cast to the entity type
        // before conversion.
        WebMeetingTheme webMeetingTheme = (WebMeetingTheme) webMeetingThemeService.getById(id);

        WebMeetingThemeVO vo = (WebMeetingThemeVO) BaseVO.conversion(webMeetingTheme, WebMeetingThemeVO.class);
        return R.ok(vo);
    }


}
