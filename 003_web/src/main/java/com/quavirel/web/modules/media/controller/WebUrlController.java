/*
 * Redirects a tracked media link to its stored target. It loads the resource by id, and only when
 * the path's type equals the resource's media type does it record a click with the optional code
 * and redirect through the inherited response. The method returns null in every branch, so the
 * redirect is its only output.
 */
package com.quavirel.web.modules.media.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.media.entity.WebAdminMediaResource;
import com.quavirel.web.modules.media.service.WebAdminMediaResourceService;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.handler.annotation.GetMapping;

import io.swagger.annotations.Api;

import java.io.IOException;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 新闻表 API
 * </p>
 *
 */
@RestController
@Api(tags = "新闻表 API")
public class WebUrlController extends BaseController {

    @Resource
    private WebAdminMediaResourceService mediaResourceService;

    /**
     * 网址转换
     *
     * @param id web_media_resource主键
     * @return
     */
    @GetMapping
    @ExculdeWxSecurity
    @ExculdeLogin
    public String convert(@PathVariable("id") Integer id, @PathVariable("type") Integer type, String code) throws IOException {
        // The id is a primary key of the media-resource table, resolved through the service.
        WebAdminMediaResource resource = mediaResourceService.getById(id);

        // An unknown id ends here with no redirect and no click recorded.
        if (resource == null) {
            return null;
        }

        // 判断type是否匹配
        if (resource.getMediaType().equals(type)) {
            // 增加点击量
            mediaResourceService.addCount(id, code);
            // The click is counted before the redirect, so it stays counted even if sendRedirect
            // throws IOException.
            response.sendRedirect(resource.getMediaUrl());
        }

        // When the type does not match, nothing is counted or redirected.
        return null;
    }
}
