/*
 * Builds the home page payload for the caller's language from three reads: banners, the left-hand
 * news list and the first five right-hand news items, each converted to its VO. The assembled
 * WebHomePageVO is cached in Redis under one key per language. A later call in the same language
 * returns the cached object and skips all three queries until the entry expires.
 */
package com.quavirel.web.modules.home.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.home.entity.WebHomePageBanner;
import com.quavirel.web.modules.home.service.WebHomePageBannerService;
import com.quavirel.web.modules.home.vo.WebHomePageBannerVO;
import com.quavirel.web.modules.home.vo.WebHomePageVO;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.cache.RedisCacheService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 官网-首页 接口
 * </p>
 */
@RestController
@Api(tags = "首页 API")
public class WebHomeController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(WebHomeController.class);

	@Resource
	private WebHomePageBannerService webHomePageBannerService;

	@Resource
	private WebNewsService webNewsService;

	@Resource
	private RedisCacheService redisCacheService;

	/**
	 * 首页API
	 */
	@GetMapping
	@ApiOperation(value = "首页API", httpMethod = "GET", notes = "首页API")
	public Result<WebHomePageVO> home() {
		log.info("查询官网首页资源");
		int language = this.getLanguage();

		// The key is a fixed prefix plus the language code, so each language has its own cached
		// page; the menu controller's clean endpoint removes keys with this same prefix.
		WebHomePageVO homePageVO = redisCacheService.getObject("banner_cache_" + language, WebHomePageVO.class);
		if (ObjectUtils.isNotEmpty(homePageVO)) {
			log.info("查询官网首页资源=======》命中缓存");
			return R.ok(homePageVO);
		}

		WebHomePageVO vo = new WebHomePageVO();
		// 1、查询Banner
		List<WebHomePageBanner> list = webHomePageBannerService.findByLanguage(language);
		List<WebHomePageBannerVO> vos = BaseVO.conversion(list, WebHomePageBannerVO.class);
		vo.setBannerVos(vos);

		// 2、查询首页左侧新闻
		List<WebNews> leftWebNews = webNewsService.findHomeLeftNews(language);
		List<WebNewsVO> leftWebNewsVos = BaseVO.conversion(leftWebNews, WebNewsVO.class);
		vo.setLeftNewsVos(leftWebNewsVos);

		// 3、查询首页右侧新闻（前五条）
		Page<WebNews> rightNews = webNewsService.findHomeRightNews(new Page<>(1, 5),
				language);
		List<WebNewsVO> rightWebNewsVos = BaseVO.conversion(rightNews.getRecords(), WebNewsVO.class);
		vo.setRightNewsVos(rightWebNewsVos);

		// Written only after all three parts are set, with WebConstant.TIME_OUT read as seconds.
		redisCacheService.set("banner_cache_" + language, vo, WebConstant.TIME_OUT, TimeUnit.SECONDS);
		return R.ok(vo);
	}

}
