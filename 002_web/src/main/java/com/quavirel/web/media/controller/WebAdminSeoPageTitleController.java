/*
 * Serves SEO page-title settings for a requested URL from a list cached in Redis under one shared
 * key, reloading it from the database whenever that entry is empty. findByRequestURL fills the
 * cache for a day, and findByURL picks the record for the caller's language. clean writes null to
 * the same key, which the empty check treats as a miss, so the next lookup rereads the table.
 */
package com.quavirel.web.media.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebAdminSeoPageTitle;
import com.quavirel.web.media.service.WebAdminSeoPageTitleService;
import com.quavirel.web.media.vo.WebAdminSeoPageTitleVO;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * SEO页面标题配置表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "SEO页面标题配置表 API")
public class WebAdminSeoPageTitleController extends BaseController {

	@Resource
	private WebAdminSeoPageTitleService webAdminSeoPageTitleService;

	@GetMapping
	public Result clean() {

		redisManager.set("seo_cache_",null);

		return R.ok();
	}

	@PostMapping
	@ExculdeWxSecurity
	@ApiOperation(value = "根据请求url查询SEO信息", httpMethod = "POST")
	@SuppressWarnings("unchecked")
	public Result findByRequestURL(String requestUrl) {

		// The cast relies on the cached value being the view-object list stored below; the key
		// must stay identical to the one clean overwrites.
		List<WebAdminSeoPageTitleVO> vos = (List<WebAdminSeoPageTitleVO>) redisManager.get("seo_cache_");

		// isEmpty is true for both a missing entry and an empty list, so an empty table is reread
		// on every call.
		if(ObjectUtils.isEmpty(vos)) {

			List<WebAdminSeoPageTitle> webAdminSeoPageTitles = webAdminSeoPageTitleService.list();

			// Converting before caching means the cache holds view objects, which is what the cast
			// above expects.
			vos = BaseVO.conversion(webAdminSeoPageTitles, WebAdminSeoPageTitleVO.class);

			// 缓存一天
			redisManager.set("seo_cache_",vos,86400L);
		}

		WebAdminSeoPageTitleVO vo = findByURL(vos,requestUrl);

		return R.ok(vo);

	}

	/**
	 * Prefers an exact URL and language match, then the default record for that language, else
	 * null; e.g. language 1 asking "/about" with no such record gets the record with isDefault
	 * true and language 1.
	 */
	private WebAdminSeoPageTitleVO findByURL(List<WebAdminSeoPageTitleVO> vos,String requestUrl){

		int language = getLanguage();

		if(CollectionUtils.isEmpty(vos)){
			return null;
		}

		// findFirst means that when several records share URL and language, the earliest in list
		// order wins.
		Optional<WebAdminSeoPageTitleVO> cartOptional = vos.stream().filter((item) -> {
			return requestUrl.equals(item.getRequestUri()) && language == item.getLanguage();
		}).findFirst();

		if(cartOptional.isPresent()){
			return cartOptional.get();
		}

		Optional<WebAdminSeoPageTitleVO> first = vos.stream().filter(item -> item.getIsDefault() && language == item.getLanguage()).findFirst();

		if(first.isPresent()){
			return first.get();
		}

		return null;
	}

}
