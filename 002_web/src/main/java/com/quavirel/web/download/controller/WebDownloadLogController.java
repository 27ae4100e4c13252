/*
 * Records a download after the user fills in their details. The request body updates the stored
 * BasicUser, and the updated user is copied into the current session, which is then saved through
 * refreshSession. Finally a WebDownloadLog row is saved and the file URL returned. The user row is
 * updated before the session copy, so the session carries the saved values.
 */
package com.quavirel.web.download.controller;

import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.download.dto.WebDownloadLogDTO;
import com.quavirel.web.modules.download.entity.WebDownload;
import com.quavirel.web.modules.download.entity.WebDownloadLog;
import com.quavirel.web.modules.download.service.WebDownloadLogService;
import com.quavirel.web.modules.download.service.WebDownloadService;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 下载日志表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "下载日志表 API")
public class WebDownloadLogController extends BaseController {

    @Resource
    private WebDownloadLogService webDownloadLogService;

    @Autowired
    private BasicUserService basicUserService;

    @Autowired
    private WebDownloadService webDownloadService;

    @Resource
    private SmsManager smsManager;

    /**
     * 保存下载记录
     */
    @PostMapping
    @ApiOperation(value = "保存下载记录", httpMethod = "POST")
    public Result save(@RequestBody @Validated(Insert.class) WebDownloadLogDTO dto) {
        WebDownload webDownload = webDownloadService.getById(dto.getDownloadId());
        // An unknown downloadId throws before any user data changes. The GlobalExceptionHandler
        // catch-all turns it into a failure carrying this message.
        if (webDownload == null) {
            throw new IllegalArgumentException("下载资源不存在");
        }
        //更新用户详情
        BasicUser basicUser = basicUserService.getById(MyContext.userId());
        // copyProperties copies every property with a matching name and a compatible type,
        // including null values from the dto. Fields absent from the body are therefore set to
        // null on the user.
        BeanUtils.copyProperties(dto, basicUser);
        basicUserService.updateById(basicUser);
        MySession session = MyContext.session();
        BeanUtils.copyProperties(basicUser, session);
        basicUserService.refreshSession(session);

        WebDownloadLog webDownloadLog = new WebDownloadLog();
        // The user id is read from the session just refreshed, which was copied from the BasicUser
        // loaded by MyContext.userId().
        webDownloadLog.setUserId(session.getUserId());
        webDownloadLog.setDownloadId(dto.getDownloadId());
        webDownloadLog.setCreateTime(LocalDateTime.now());
        webDownloadLogService.save(webDownloadLog);
        return R.ok(webDownload.getFileUrl());
    }
}
