/*
 * Serves the home page as one WebHomePageVO per language: banners, an unpaged left news list and
 * the first right-hand news page. The assembled object is cached in redis under banner_cache_ plus
 * the language code. Later requests skip all three queries until the entry times out or
 * WebMenuController.clean overwrites it.
 */
package com.quavirel.web.home.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.home.entity.WebHomePageBanner;
import com.quavirel.web.home.service.WebHomePageBannerService;
import com.quavirel.web.home.vo.WebHomePageBannerVO;
import com.quavirel.web.home.vo.WebHomePageVO;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.quavirel.web.media.vo.WebNewsVO;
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
* Description:主页controller
*/

@RestController
@Api(tags = "首页 API")
public class WebHomeController extends BaseController {

    @Resource
    private WebHomePageBannerService webHomePageBannerService;
    @Resource
    private WebNewsService webNewsService;

    @GetMapping
    @ApiOperation(value = "首页API", httpMethod = "GET", notes = "首页API")
    public Result<WebHomePageVO> home() {

        int language = getLanguage();
        // This key holds the whole home-page object, not only the banners, and
        // WebMenuController.clean resets the same string for the CN and EN codes.
        Object obj = redisManager.get("banner_cache_" + language);
        if(ObjectUtils.isNotEmpty(obj)) {
            // The cast assumes only a WebHomePageVO is ever stored under this key; a value of any
            // other type throws ClassCastException.
            return R.ok((WebHomePageVO) obj);
        }

        WebHomePageVO vo = new WebHomePageVO();
        // 1.banner图
        List<WebHomePageBanner> list = webHomePageBannerService.findByLanguage(language);

        List<WebHomePageBannerVO> vos = BaseVO.conversion(list, WebHomePageBannerVO.class);
        vo.setBannerVos(vos);
        // 2.左边新闻列表(不分页)
        List<WebNews> leftWebNews = webNewsService.findHomeLeftNews(language);
        List<WebNewsVO> leftWebNewsVos = BaseVO.conversion(leftWebNews, WebNewsVO.class);
        vo.setLeftNewsVos(leftWebNewsVos);

        // 3.右边新闻列表(分页)
        Page<WebNews> rightNews = webNewsService.findHomeRightNews(new Page(1, 5), language);
        List<WebNewsVO> rightWebNewsVos = BaseVO.conversion(rightNews.getRecords(), WebNewsVO.class);
        vo.setRightNewsVos(rightWebNewsVos);

        // 存入缓存中
        redisManager.set("banner_cache_" + language, vo, WebConstant.TIME_OUT.intValue());
        return R.ok(vo);
    }
}
