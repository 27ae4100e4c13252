/*
 * Builds the whole topic page for one exhibition in a single GET call. The handler reads the
 * request language once. It then asks five services for banners, activity updates, exhibitors, a
 * page of highlights and a page of related news, each keyed by exhibition id and language. Each
 * result is converted to its view type, and the five lists are set on one WebTopicPageVO that is
 * returned as success.
 */
package com.quavirel.web.modules.page.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.quavirel.web.modules.page.entity.WebTopicPageBanner;
import com.quavirel.web.modules.page.entity.WebTopicPageDynamic;
import com.quavirel.web.modules.page.entity.WebTopicPageExhibitors;
import com.quavirel.web.modules.page.entity.WebTopicPageHighlight;
import com.quavirel.web.modules.page.service.WebTopicPageBannerService;
import com.quavirel.web.modules.page.service.WebTopicPageDynamicService;
import com.quavirel.web.modules.page.service.WebTopicPageExhibitorsService;
import com.quavirel.web.modules.page.service.WebTopicPageHighlightService;
import com.quavirel.web.modules.page.vo.WebTopicPageBannerVO;
import com.quavirel.web.modules.page.vo.WebTopicPageDynamicVO;
import com.quavirel.web.modules.page.vo.WebTopicPageExhibitorsVO;
import com.quavirel.web.modules.page.vo.WebTopicPageHighlightVO;
import com.quavirel.web.modules.page.vo.WebTopicPageVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Inherits getLanguage from BaseController, and that value filters every section below.
 */
@RestController
@Api(tags = "官网专题页 API")
public class WebTopicPageController extends BaseController {

    @Resource
    private WebTopicPageBannerService bannerService;
    @Resource
    private WebTopicPageDynamicService dynamicService;
    @Resource
    private WebTopicPageExhibitorsService exhibitorsService;
    @Resource
    private WebTopicPageHighlightService highlightService;
    /**
     * Related news comes from the media module's service rather than a topic-page service.
     */
    @Resource
    private WebNewsService newsService;

    /**
     * 专题页主页
     */
    @GetMapping
    @ApiOperation(value = "专题页", httpMethod = "GET")
    public Result<WebTopicPageVO> home(@PathVariable("exhibitionId") Integer exhibitionId) {
        // Read once so that all five sections are fetched in the same language.
        int language = getLanguage();
        WebTopicPageVO vo = new WebTopicPageVO();
        // 专题轮播
        List<WebTopicPageBanner> banners = bannerService.findByExhibitonId(exhibitionId, language);
        // Banners, updates and exhibitors come back as plain lists and are converted whole.
        List<WebTopicPageBannerVO> bannerVos = BaseVO.conversion(banners, WebTopicPageBannerVO.class);
        // 专题活动动态
        List<WebTopicPageDynamic> dynamics = dynamicService.findByExhibitonId(exhibitionId, language);
        List<WebTopicPageDynamicVO> dynamicVos = BaseVO.conversion(dynamics, WebTopicPageDynamicVO.class);
        // 专题参展机构
        List<WebTopicPageExhibitors> exhibitorss = exhibitorsService.findByExhibitonId(exhibitionId, language);
        List<WebTopicPageExhibitorsVO> exhibitiorsVos = BaseVO.conversion(exhibitorss, WebTopicPageExhibitorsVO.class);
        // 专题内容精选
        Page<WebTopicPageHighlight> highlightPage = highlightService.findPageByExhibitonId(exhibitionId, language);
        // Only the current page's records reach the VO, so totals and page numbers from the Page
        // object are not passed on.
        List<WebTopicPageHighlightVO> highlightVos = BaseVO.conversion(highlightPage.getRecords(), WebTopicPageHighlightVO.class);
        // 专题相关资讯
        Page<WebNews> newsPage = newsService.findPageByExhibitonId(exhibitionId, language);
        // As with highlights, the news Page's paging data is dropped and only its records are
        // kept.
        List<WebNewsVO> newsVos = BaseVO.conversion(newsPage.getRecords(), WebNewsVO.class);

        // The setters run after every lookup has finished, so an exception from any service ends
        // the request before a result is built.
        vo.setBannerVos(bannerVos);
        vo.setDynamicVos(dynamicVos);
        vo.setExhibitiorsVos(exhibitiorsVos);
        vo.setHighlightVos(highlightVos);
        vo.setNewsVos(newsVos);

        return R.ok(vo);
    }
}
