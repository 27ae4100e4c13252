/*
 * Exposes news reads filtered by the caller's language, up to four recommended items, and two
 * endpoints producing a redeem-code registration link. The session variant stores the link on the
 * session and refreshes it through the user service, so repeat calls return the same link without
 * a new code; the openId variant generates a code and sends a message on every call. Detail reads
 * also increment a view counter through the news service.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.basic.service.BasicUserService;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.quavirel.web.media.vo.WebNewsVO;
import com.quavirel.web.visit.service.WebRedeemCodeService;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.quavirel.web.wx.message.WxTemplateManager;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.TrackLog;
import com.welterix.web.logger.enums.ActionType;
import com.welterix.web.logger.enums.BhvType;
import com.welterix.web.logger.enums.ObjType;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.common.utils.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 新闻表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "新闻表 API")
public class WebNewsController extends BaseController {

	@Resource
	private WebNewsService webNewsService;
	@Resource
	private WxTemplateManager wxTemplateManager;
	@Resource
	private WebRedeemCodeService webRedeemCodeService;
	@Resource
	private BasicUserService basicUserService;

	@GetMapping
	@ApiOperation(value = "发送现场登记兑换码", httpMethod = "GET")
	public Result sendExchangeMessage() {

		// With no session no message is sent; a link carrying a freshly generated code is returned
		// and not stored anywhere.
		MySession session = MyContext.session();

		if(ObjectUtils.isEmpty(session)) {

			String code = webRedeemCodeService.generator();

			// The generated code is appended as the redeemCode query parameter of a fixed
			// registration address.
			String url = "https://www.expo.example/zh-cn/audience/register/1?redeemCode=" + code;

			return R.ok(url);
		}

		// First call for this session: generate a code, send it via the template manager, and keep
		// the returned link.
		if(StringUtil.isBlank(session.getRedeemUrl())) {

			String openId = session.getOpenId();

			String code = webRedeemCodeService.generator();

			String url = wxTemplateManager.sendExchangeMessage(openId, code);

			session.setRedeemUrl(url);

			// The session is refreshed after the link is set so that later calls see it and take
			// the cached branch below.
			basicUserService.refreshSession(session);

			return R.ok(url);
		}
		// A link already on the session is returned unchanged, without generating another code.
		return R.ok(session.getRedeemUrl());
	}

	/**
	 * No caching here: each call generates a new code and sends a new message to the given openId.
	 */
	@GetMapping
	@ApiOperation(value = "发送现场登记兑换码", httpMethod = "GET")
	public Result sendExchangeMessage(@PathVariable("openId") String openId) {
		String code = webRedeemCodeService.generator();

		String url = wxTemplateManager.sendExchangeMessage(openId, code);
		return R.ok(url);
	}

	@GetMapping
	@ExculdeWxSecurity
    @ApiOperation(value = "查询推荐新闻", httpMethod = "GET")
	public Result<List<WebNewsVO>> findRecommendedNews(@PathVariable("id") Integer id) {

		// The item may be missing; the removeIf below then removes nothing.
		WebNews webNews = webNewsService.getById(id);

		WebNews query = new WebNews();
		query.setLanguage(getLanguage());
		// Candidates come from the one page the service returns for a language-only query, not
		// from all news.
		Page<WebNews> page = webNewsService.findPage(query);

		List<WebNews> news = page.getRecords();

		// Drops the item being viewed so it is never recommended to itself.
		news.removeIf(n -> webNews != null && Objects.equals(n.getId(), webNews.getId()));

		Collections.shuffle(news);

		// Shuffle then cap at four; e.g. 10 records minus the current one leaves 9, of which 4
		// random are returned, while 3 records are all returned.
		news = news.size() > 4 ? news.subList(0, 4) : news;

		List<WebNewsVO> vos = BaseVO.conversion(news, WebNewsVO.class);

		return R.ok(vos);

	}

	@PostMapping
    @ApiOperation(value = "新闻分页查询", httpMethod = "POST")
	public Result<Page<WebNewsVO>> findPage(@RequestBody WebNews webNews) {
		webNews.setLanguage(getLanguage());
		Page<WebNews> page = webNewsService.findPage(webNews);
		Page<WebNewsVO> vos = BaseVO.conversion(page, WebNewsVO.class);
		return R.ok(vos);
	}

	@GetMapping
	@ExculdeWxSecurity
    @ApiOperation(value = "新闻详情", httpMethod = "GET")
	@TrackLog(action = ActionType.BEHAVIOR, bhvType = BhvType.VIEW, objType = ObjType.NEW)
	public Result<WebNewsVO> findById(@PathVariable("id") Integer id) {

		WebNews webNews = webNewsService.getById(id);

		// The counter is incremented on each detail request after the record is read.
		webNewsService.addCount(id);

		WebNewsVO vo = BaseVO.conversion(webNews, WebNewsVO.class);

		return R.ok(vo);
	}

}
