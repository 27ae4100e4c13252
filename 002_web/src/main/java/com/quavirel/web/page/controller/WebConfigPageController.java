/*
 * Serves one GET endpoint that returns the static content configured for a page route. The route
 * URL goes to WebConfigPageService, which loads the matching WebConfigPage row. The entity is then
 * copied into a WebConfigPageVO and wrapped in a success Result.
 */
package com.quavirel.web.page.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.page.entity.WebConfigPage;
import com.quavirel.web.page.service.WebConfigPageService;
import com.quavirel.web.page.vo.WebConfigPageVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

/**
 * 页面静态内容配置
 **/
@RestController
@Api(tags = "页面静态内容配置 API")
public class WebConfigPageController extends BaseController {

    @Resource
    private WebConfigPageService webConfigPageService;

    @GetMapping
    @ApiOperation(value = "根据URL查询配置页面", httpMethod = "GET")
    public Result<WebConfigPageVO> findByRouteURL(String routeUrl) {
        // The lookup is an exact match on the route URL column; the service decides what happens
        // when no row or several rows match.
        WebConfigPage webConfigPage = webConfigPageService.findByRouteUrl(routeUrl);
        WebConfigPageVO vo = BaseVO.conversion(webConfigPage, WebConfigPageVO.class);
        // No failure result is built here, even when no configuration matches the route.
        return R.ok(vo);
    }
}
