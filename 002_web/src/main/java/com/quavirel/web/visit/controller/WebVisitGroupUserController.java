/*
 * Provides plain create, read and update endpoints for group members on top of
 * WebVisitGroupUserService, which arrives through the Lombok-generated constructor. Save and
 * update return the member id inside a Result, and lookups return entities as stored. The QR code
 * export writes straight to the servlet response instead of returning a body.
 */
package com.quavirel.web.visit.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 参观者信息 前端控制器
 * </p>
 */
@RestController
@Api(tags = "团体登记用户接口")
@AllArgsConstructor
public class WebVisitGroupUserController extends BaseController {

    private final WebVisitGroupUserService visitGroupUserService;

    @PostMapping("/save")
    @ApiOperation("保存")
    public Result<Integer> save(@RequestBody @Validated WebVisitGroupUser visitGroupUser) {
        // The Integer from saveGroupUser is returned. Unlike the group controller's registration
        // endpoint, no identity, duplicate-mobile or master checks run here.
        return R.ok(visitGroupUserService.saveGroupUser(visitGroupUser));
    }

    @PostMapping("/update")
    @ApiOperation("更新")
    public Result<Integer> update(@RequestBody @Validated WebVisitGroupUser visitGroupUser) {
        visitGroupUserService.updateById(visitGroupUser);
        // The update's boolean result is ignored, and the id echoed back is the one from the
        // request body.
        return R.ok(visitGroupUser.getId());
    }

    @GetMapping("/findById")
    @ApiOperation("根据id查询")
    public Result<WebVisitGroupUser> findById(@RequestParam Integer id) {
        return R.ok(visitGroupUserService.getById(id));
    }

    @GetMapping("/findByGroupId")
    @ApiOperation("查询参观团用户")
    public Result<List<WebVisitGroupUser>> findByGroupId(@RequestParam Integer groupId) {
        // A MyBatis-Plus lambda query lists every member whose groupId equals the parameter. An
        // unknown group gives an empty list.
        return R.ok(visitGroupUserService.list(Wrappers.<WebVisitGroupUser>lambdaQuery()
                .eq(WebVisitGroupUser::getGroupId, groupId)
        ));
    }

    @GetMapping
    @ApiOperation("导出电子入场码")
    public void exportQrCode(@RequestParam Integer groupId, HttpServletResponse response) {
        // The service writes the export to the response itself, which is why this method returns
        // void and writes nothing of its own.
        visitGroupUserService.exportQrCode(groupId, response);
    }


}
