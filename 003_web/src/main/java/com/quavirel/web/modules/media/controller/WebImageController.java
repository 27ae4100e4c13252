/*
 * Pages image records for the caller's language. findPage puts the language from BaseController on
 * the posted filter, queries through the service and converts the page to VOs.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebImage;
import com.quavirel.web.modules.media.service.WebImageService;
import com.quavirel.web.modules.media.vo.WebImageVO;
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
 * 图片表 API
 * </p>
 *
 */
@RestController
@Api(tags = "图片表 API")
public class WebImageController extends BaseController {

    @Resource
    private WebImageService webImageService;

    /**
     * 媒体图片分页查询
     *
     * @param webImage
     * @return
     */
    @PostMapping
    @ApiOperation(value = "媒体图片分页查询", httpMethod = "POST")
    public Result<Page<WebImageVO>> findPage(@RequestBody WebImage webImage) {
        // This overwrites any language in the body, so a client only gets images in the language
        // its request resolves to.
        webImage.setLanguage(getLanguage());
        Page<WebImage> page = webImageService.findPage(webImage);

        Page<WebImageVO> pageVOs = BaseVO.conversion(page, WebImageVO.class);
        return R.ok(pageVOs);
    }
}
