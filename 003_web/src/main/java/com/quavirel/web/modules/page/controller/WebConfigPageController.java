/*
 * Serves a GET endpoint that looks up the static page-content configuration for a route URL. It
 * returns that configuration converted to its view object and wrapped in a success result.
 */
package com.quavirel.web.modules.page.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.page.entity.WebConfigPage;
import com.quavirel.web.modules.page.service.WebConfigPageService;
import com.quavirel.web.modules.page.vo.WebConfigPageVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

/**
 * 页面静态内容configPage控制层对象
 */
@RestController
@Api(tags = "页面静态内容配置 API")
public class WebConfigPageController extends BaseController {

    /**
     * 注入的服务类：
     * <p>
     * 页面静态内容configPage服务层对象
     */
    @Resource
    private WebConfigPageService webConfigPageService;

    /**
     * 根据ROUTE URL查找页面静态内容configPage
     */
    @GetMapping
    @ApiOperation(value = "根据URL查询配置页面", httpMethod = "GET")
    public Result<WebConfigPageVO> findByRouteURL(String routeUrl) {
        // The matching rule for routeUrl, and the result when no row matches, are decided by the
        // service.
        WebConfigPage webConfigPage = webConfigPageService.findByRouteUrl(routeUrl);
        // Maps the persistence entity onto the view type, so the response exposes only the VO's
        // fields.
        WebConfigPageVO vo = BaseVO.conversion(webConfigPage, WebConfigPageVO.class);
        // Always wraps the converted value as success, because this method has no separate
        // not-found branch.
        return R.ok(vo);
    }

}
