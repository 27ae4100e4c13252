/*
 * Returns the menu for the caller's language and offers an endpoint that clears the menu and home
 * page caches. The menu is cached as a JSON string. A cache hit is parsed back into WebMenuVO
 * objects. A miss loads the menus, converts them and passes them through MenuUtil.installMenu
 * before storing the result.
 */
package com.quavirel.web.modules.home.controller;

import com.alibaba.fastjson.JSON;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.MenuUtil;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.home.entity.WebMenu;
import com.quavirel.web.modules.home.service.WebMenuService;
import com.quavirel.web.modules.home.vo.WebMenuVO;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 菜单表 接口
 * </p>
 */
@RestController
@Api(tags = "菜单表 API")
public class WebMenuController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(WebMenuController.class);

	@Resource
	private WebMenuService webMenuService;

	@GetMapping
	@ExculdeWxSecurity
	@ApiOperation(value = "获取菜单", httpMethod = "GET")
	public Result<List<WebMenuVO>> menu() {
		// 读取缓存
		Object obj = redisManager.get("menu_cache_" + this.getLanguage());
		if (ObjectUtils.isNotEmpty(obj)) {
			// The cached value is the JSON written below from the installed list, so it comes back
			// already arranged and skips a second installMenu pass.
			return R.ok(JSON.parseArray(obj.toString(), WebMenuVO.class));
		}
		List<WebMenu> webMenus = webMenuService.findByLanguage(getLanguage());
		List<WebMenuVO> source = BaseVO.conversion(webMenus, WebMenuVO.class);
		List<WebMenuVO> target = MenuUtil.installMenu(source);
		// 缓存菜单
		redisManager.set("menu_cache_" + this.getLanguage(), JSON.toJSONString(target), WebConstant.TIME_OUT.longValue());
		return R.ok(target);
	}

	@GetMapping
	@ExculdeWxSecurity
	@ApiOperation(value = "清理redis缓存", httpMethod = "GET")
	public Result<Boolean> clean() {
		// Only the CN and EN keys are removed, so a cached entry for any other language code stays
		// until it expires.
		redisManager.remove("menu_cache_" + WebConstant.LANGUAGE_CN);
		redisManager.remove("menu_cache_" + WebConstant.LANGUAGE_EN);
		redisManager.remove("banner_cache_" + WebConstant.LANGUAGE_CN);
		redisManager.remove("banner_cache_" + WebConstant.LANGUAGE_EN);
		return R.ok();
	}

}
