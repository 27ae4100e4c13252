/*
 * Redirects to a stored media resource's address and counts the hit. convert loads the resource by
 * id, and only when it exists and its media type equals the path's type does it increment the
 * resource's counter and send a redirect; otherwise nothing is counted and no redirect is sent.
 */
package com.quavirel.web.media.controller;

import com.quavirel.web.basic.service.BasicUserService;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.media.entity.WebAdminMediaResource;
import com.quavirel.web.media.service.WebAdminMediaResourceService;
import com.quavirel.web.visit.service.WebRedeemCodeService;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.quavirel.web.wx.message.WxTemplateManager;
import com.welterix.web.handler.annotation.GetMapping;

import io.swagger.annotations.Api;

import java.io.IOException;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 新闻表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "新闻表 API")
public class WebUrlController extends BaseController {

    @Resource
    private WebAdminMediaResourceService mediaResourceService;
    @Resource
    private WxTemplateManager wxTemplateManager;
    @Resource
    private WebRedeemCodeService webRedeemCodeService;
    @Resource
    private BasicUserService basicUserService;

    @GetMapping
    @ExculdeWxSecurity
    public String convert(@PathVariable("id") Integer id,@PathVariable("type") Integer type) throws IOException {

        WebAdminMediaResource resource = mediaResourceService.getById(id);

        // Both checks must pass; e.g. a resource of media type 2 requested with type 1 is neither
        // counted nor redirected.
        if(resource!=null && resource.getMediaType().equals(type)){
            mediaResourceService.addCount(id);
            // Uses the response object inherited from the base controller to send the client to
            // the stored media URL.
            response.sendRedirect(resource.getMediaUrl());
        }

        // Returns null in both branches; the redirect, when sent, is the only response content
        // produced.
        return null;
    }

}
