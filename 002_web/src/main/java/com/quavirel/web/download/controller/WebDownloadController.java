/*
 * Serves the download list and the file URL of a single download. The list is filtered by the
 * caller's language and online status and sorted by the createBy column. The URL lookup gives
 * files flagged as not requiring registration to anyone. For all other files it needs a logged-in
 * session with a name, and it records a WebDownloadLog row for each such download.
 */
package com.quavirel.web.download.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.download.entity.WebDownload;
import com.quavirel.web.modules.download.entity.WebDownloadLog;
import com.quavirel.web.modules.download.service.WebDownloadLogService;
import com.quavirel.web.modules.download.service.WebDownloadService;
import com.quavirel.web.modules.download.vo.WebDownloadVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "资料下载表 API")
public class WebDownloadController extends BaseController {

    @Resource
    private WebDownloadService webDownloadService;

    @Autowired
    private WebDownloadLogService webDownloadLogService;

    /**
     * 查询下载资料列表
     */
    @PostMapping
    @ApiOperation(value = "查询下载资料列表", httpMethod = "POST")
    public Result<List<WebDownloadVO>> findList(@RequestBody WebDownload webDownload) {
        // Language and online flag are overwritten on the request body, so clients cannot ask for
        // another language or for offline items. The body's other non-null fields become equality
        // conditions through the entity-based wrapper.
        webDownload.setLanguage(getLanguage());
        webDownload.setIsOnline(true);
        //按创建人降序排序
        LambdaQueryWrapper<WebDownload> webDownloadLambdaQueryWrapper = new LambdaQueryWrapper<>(webDownload);
        webDownloadLambdaQueryWrapper.orderByDesc(WebDownload::getCreateBy);
        List<WebDownload> webDownloads = webDownloadService.list(webDownloadLambdaQueryWrapper);
        List<WebDownloadVO> webDownloadVOS = BaseVO.conversion(webDownloads, WebDownloadVO.class);
        return R.ok(webDownloadVOS);
    }

    /**
     * 根据id获取URL
     */
    @GetMapping
    @ApiOperation(value = "根据id获取URL", httpMethod = "GET")
    public Result findURLById(@PathVariable("id") Integer id) {
        WebDownload webDownload = webDownloadService.getById(id);
        if (webDownload == null) {
            // An unknown id answers success with no data rather than an error.
            return R.ok();
        }
        // Only an explicit false skips the login check; a null isWrite, like true, goes down the
        // logged-in path.
        if (Boolean.FALSE.equals(webDownload.getIsWrite())) {
            return R.ok(webDownload.getFileUrl());
        }
        // Without a login, or with a blank name, the caller gets success with no URL, and nothing
        // is logged.
        if (!MyContext.isLogin() || StringUtils.isBlank(MyContext.session().getName())) {
            return R.ok();
        } else {
            WebDownloadLog log = new WebDownloadLog();
            log.setUserId(MyContext.userId());
            log.setDownloadId(id);
            log.setCreateTime(LocalDateTime.now());
            webDownloadLogService.save(log);
            return R.ok(webDownload.getFileUrl());
        }
    }


}
