/*
 * Pages media images for the caller's language: the request body serves as the query filter, its
 * language is overwritten, and the resulting page of entities is converted to a page of view
 * objects.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebImage;
import com.quavirel.web.media.service.WebImageService;
import com.quavirel.web.media.vo.WebImageVO;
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
 * 图片表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "图片表 API")
public class WebImageController extends BaseController {

	@Resource
	private WebImageService webImageService;

	@PostMapping
    @ApiOperation(value = "媒体图片分页查询", httpMethod = "POST")
	public Result<Page<WebImageVO>> findPage(@RequestBody WebImage webImage) {
		// Overwriting the language means the body cannot ask for another language's images.
		webImage.setLanguage(getLanguage());
		Page<WebImage> page = webImageService.findPage(webImage);
		// Conversion is applied to the page itself, so the response keeps the Page shape rather
		// than a bare list.
		Page<WebImageVO> pageVOs = BaseVO.conversion(page, WebImageVO.class);
		return R.ok(pageVOs);
	}

}
