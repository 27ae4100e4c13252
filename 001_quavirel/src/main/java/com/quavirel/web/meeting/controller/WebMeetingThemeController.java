/*
 * Endpoints under /web/meeting/theme for managing theme series meetings through
 * WebMeetingThemeService. Reads convert entities to WebMeetingThemeVO via BaseVO.conversion.
 * Paging is built inside the service's findPage rather than here. Besides insert, update and
 * delete, an online switch updates a single flag by building a partial entity. Insert and update
 * bodies are checked against the Insert and Update validation groups.
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.web.meeting.entity.WebMeetingTheme;
import com.quavirel.web.meeting.service.WebMeetingThemeService;
import com.quavirel.web.meeting.vo.WebMeetingThemeVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description:主题系列会议 控制层
 */
@RestController
@Api(tags = "主题系列会议 API")
@RequestMapping("/web/meeting/theme")
public class WebMeetingThemeController extends BaseController {

    @Resource
    private WebMeetingThemeService webMeetingThemeService;

    @PostMapping("/findPage")
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingThemeVO>> findPage(@RequestBody WebMeetingTheme webMeetingTheme) {
        // The whole request entity is passed on, so the service decides which fields act as
        // filters and which carry paging.
        Page<WebMeetingTheme> page = webMeetingThemeService.findPage(webMeetingTheme);
        return R.ok(BaseVO.conversion(page, WebMeetingThemeVO.class));
    }

    @PostMapping("/findList")
    @ApiOperation(value = "查询所有数据", httpMethod = "POST")
    public Result<List<WebMeetingThemeVO>> findList(@RequestBody WebMeetingTheme webMeetingTheme) {
        List<WebMeetingTheme> list = webMeetingThemeService.findList(webMeetingTheme);
        List<WebMeetingThemeVO> vos = BaseVO.conversion(list, WebMeetingThemeVO.class);
        return R.ok(vos);
    }

    /**
     * Both values come from the path, e.g. POST /web/meeting/theme/isOnline/5/true marks theme 5
     * as online.
     */
    @PostMapping("/isOnline/{id}/{isOnline}")
    @ApiOperation(value = "是否上线", httpMethod = "POST")
    public Result<Boolean> isOnline(@PathVariable("id")Integer id,@PathVariable("isOnline")Boolean isOnline) {
        // A fresh entity carries only the id, the flag and what supplementUpdate adds; under
        // MyBatis-Plus's default not-null update strategy the other columns stay as stored.
        WebMeetingTheme webMeetingTheme = new WebMeetingTheme();
        webMeetingTheme.setId(id);
        webMeetingTheme.setIsOnline(isOnline);
        EntityDateUtil.supplementUpdate(webMeetingTheme);
        // The updated-row boolean is discarded, so an unknown id still gets an ok reply.
        webMeetingThemeService.updateById(webMeetingTheme);
        return R.ok();
    }

    @GetMapping("/findById/{id}")
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingThemeVO> findById(@PathVariable("id") Integer id) {
        WebMeetingTheme webMeetingTheme = webMeetingThemeService.getById(id);
        WebMeetingThemeVO vo = BaseVO.conversion(webMeetingTheme, WebMeetingThemeVO.class);
        return R.ok(vo);
    }

    @PostMapping("/insert")
    @ApiOperation(value = "新增数据", httpMethod = "POST")
    public Result<Boolean> insert(@RequestBody @Validated(Insert.class) WebMeetingTheme webMeetingTheme) {
        // The wrapped value is save's boolean, true when the row was inserted.
        return R.ok(webMeetingThemeService.save(webMeetingTheme));
    }

    @PutMapping("/update")
    @ApiOperation(value = "修改数据", httpMethod = "PUT")
    public Result<Boolean> update(@RequestBody @Validated(Update.class) WebMeetingTheme webMeetingTheme) {
        // The entity is written as received once it passes the Update validation group.
        return R.ok(webMeetingThemeService.updateById(webMeetingTheme));
    }

    /**
     * Resolves under the class prefix to /web/meeting/theme/delete/{id}, sharing that path prefix
     * with the DELETE batch endpoint below but differing by HTTP method and by taking the id from
     * the path.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除数据", httpMethod = "GET")
    public Result<Boolean> delete(@PathVariable("id") Integer id) {
        return R.ok(webMeetingThemeService.removeById(id));
    }

    @DeleteMapping("/delete")
    @ApiOperation(value = "删除数据", httpMethod = "DELETE")
    public Result<Boolean> delete(@RequestBody List<Integer> ids) {
        // Takes a JSON array of ids in the body and removes them in one call, returning the
        // removal boolean.
        return R.ok(webMeetingThemeService.removeByIds(ids));
    }
}
