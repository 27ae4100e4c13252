/*
 * Builds the home page payload for the caller's language: banner entries, the left-hand news list
 * and the first five right-hand news records. The assembled object is cached as JSON under a
 * per-language Redis key and served from there until the entry expires or is removed. The `clean`
 * endpoint in `WebMenuController` removes this key for the CN and EN languages.
 */
package com.quavirel.web.modules.home.controller;

import com.alibaba.fastjson.JSON;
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

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 首页接口
 **/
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
        // 当前语言
        int language = getLanguage();
        // `redisManager` comes from `BaseController`. The key depends on language, so each
        // language has its own cached home page.
        Object obj = redisManager.get("banner_cache_" + language);
        // A null value or an empty string both count as a cache miss, and the page is then rebuilt
        // from the services.
        if (ObjectUtils.isNotEmpty(obj)) {
            return R.ok(JSON.parseObject(obj.toString(), WebHomePageVO.class));
        }
        // 首页
        WebHomePageVO vo = new WebHomePageVO();
        //-------------------- 轮播图 --------------------//
        List<WebHomePageBanner> list = webHomePageBannerService.findByLanguage(language);
        List<WebHomePageBannerVO> vos = BaseVO.conversion(list, WebHomePageBannerVO.class);
        vo.setBannerVos(vos);
        //-------------------- 左侧新闻 --------------------//
        List<WebNews> leftWebNews = webNewsService.findHomeLeftNews(language);
        List<WebNewsVO> leftWebNewsVos = BaseVO.conversion(leftWebNews, WebNewsVO.class);
        vo.setLeftNewsVos(leftWebNewsVos);
        //-------------------- 右侧新闻 --------------------//
        Page<WebNews> rightNews = webNewsService.findHomeRightNews(new Page<>(1, 5), language);
        List<WebNewsVO> rightWebNewsVos = BaseVO.conversion(rightNews.getRecords(), WebNewsVO.class);
        vo.setRightNewsVos(rightWebNewsVos);
        // The cache is written only after all three sections are filled, so a cached entry is
        // always a complete page. It lives for `WebConstant.TIME_OUT`.
        redisManager.set("banner_cache_" + language, JSON.toJSONString(vo), WebConstant.TIME_OUT);
        return R.ok(vo);
    }
}
