/*
 * Returns the menu tree for the caller's language and can reset cached pages. menu() reads a tree
 * from redis under menu_cache_ plus the language. On a miss it loads menu rows, converts them to
 * VOs, assembles them with MenuUtil.installMenu and caches the result. clean() resets these menu
 * keys and the home page's banner_cache_ keys, so the next reads rebuild.
 */
package com.quavirel.web.home.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.home.entity.WebMenu;
import com.quavirel.web.home.service.WebMenuService;
import com.quavirel.web.home.vo.WebMenuVO;
import com.quavirel.web.utils.MenuUtil;
import com.quavirel.web.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.web.bind.annotation.RestController;

/**
* Description:获取菜单表controller
*/

@RestController
@Api(tags = "菜单表 API")
public class WebMenuController extends BaseController {


    @Resource
    private WebMenuService webMenuService;


    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "获取菜单", httpMethod = "GET")
    public Result menu() {

        Object obj = redisManager.get("menu_cache_" + getLanguage());
        // ObjectUtils.isNotEmpty is false for an empty collection, so a language with no menu rows
        // is treated as a miss and queries the database on every request.
        if(ObjectUtils.isNotEmpty(obj)) {
            return R.ok(obj);
        }
        List<WebMenu> webMenus = webMenuService.findByLanguage(getLanguage());
        List<WebMenuVO> source = BaseVO.conversion(webMenus, WebMenuVO.class);
        List<WebMenuVO> target = MenuUtil.installMenu(source);
        redisManager.set("menu_cache_" + getLanguage(), target, WebConstant.TIME_OUT.intValue());
        return R.ok(target);
    }

    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "清理redis缓存", httpMethod = "GET")
    public Result clean() {

        // Only the CN and EN codes are reset. A cache entry for any other language value stays
        // until its timeout.
        redisManager.set("menu_cache_" + WebConstant.LANGUAGE_CN, null);
        redisManager.set("menu_cache_" + WebConstant.LANGUAGE_EN, null);
        redisManager.set("banner_cache_" + WebConstant.LANGUAGE_CN, null);
        redisManager.set("banner_cache_" + WebConstant.LANGUAGE_EN, null);
        return R.ok();
    }
}
