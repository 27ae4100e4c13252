/*
 * Handles site search: one endpoint lists hot keywords from the search log, and the other records
 * a keyword and returns matching news. Both build an entity as a query object carrying the
 * caller's language and hand it to the service's findPage. Each then converts the page of entities
 * into a page of VOs.
 */
package com.quavirel.web.modules.home.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.WebSearchLog;
import com.quavirel.web.modules.basic.service.WebSearchLogService;
import com.quavirel.web.modules.basic.vo.WebSearchLogVO;
import com.quavirel.web.modules.basic.vo.WebSearchVO;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 官网 - 搜索服务
 * </p>
 */
@RestController
@Api(tags = "官网搜索")
public class WebSearchController extends BaseController {

	@Resource
	private WebNewsService webNewsService;

	@Resource
	private WebSearchLogService webSearchLogService;

	@GetMapping
	@ApiOperation(value = "查询热门关键词", httpMethod = "GET")
	public Result<Page<WebSearchLogVO>> findHotKeyword() {
		WebSearchLog webSearchLog = new WebSearchLog();
		webSearchLog.setLanguage(this.getLanguage());
		// Page size 6 caps the hot keyword list at six entries per page.
		webSearchLog.setPageSize(6);
		Page<WebSearchLog> page = webSearchLogService.findPage(webSearchLog);
		Page<WebSearchLogVO> vos = BaseVO.conversion(page, WebSearchLogVO.class);
		return R.ok(vos);
	}

	@GetMapping
	@ApiOperation(value = "根据关键字搜索", httpMethod = "GET")
	public Result<WebSearchVO> findListByKeyword(@PathVariable("keyword") String keyword) {
		int language = this.getLanguage();
		// 更新搜索条数
		webSearchLogService.addCount(keyword, language);

		WebSearchVO vo = new WebSearchVO();
		WebNews webNews = new WebNews();
		// The raw path keyword and the language together form the filter that findPage receives.
		webNews.setSearchKey(keyword);
		webNews.setLanguage(language);
		Page<WebNews> newsPage = webNewsService.findPage(webNews);
		Page<WebNewsVO> newsPageVo = BaseVO.conversion(newsPage, WebNewsVO.class);
		vo.setNewVos(newsPageVo);
		return R.ok(vo);
	}
}
