/*
 * Serves one read-only GET endpoint that builds an exhibition's topic page from five separate
 * queries: banners, dynamics, exhibitors, highlights and news. Each service gets the same
 * exhibition id and the same language, which is read from the base controller. Each entity list is
 * turned into its VO list through BaseVO.conversion. The five lists are then set on one
 * WebTopicPageVO, and R.ok wraps it. The queries share no state and none uses another's result, so
 * their order does not matter.
 */
package com.quavirel.web.topic.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebNews;
import com.quavirel.web.media.service.WebNewsService;
import com.quavirel.web.media.vo.WebNewsVO;
import com.quavirel.web.topic.entity.WebTopicPageBanner;
import com.quavirel.web.topic.entity.WebTopicPageDynamic;
import com.quavirel.web.topic.entity.WebTopicPageExhibitors;
import com.quavirel.web.topic.entity.WebTopicPageHighlight;
import com.quavirel.web.topic.service.WebTopicPageBannerService;
import com.quavirel.web.topic.service.WebTopicPageDynamicService;
import com.quavirel.web.topic.service.WebTopicPageExhibitorsService;
import com.quavirel.web.topic.service.WebTopicPageHighlightService;
import com.quavirel.web.topic.vo.WebTopicPageBannerVO;
import com.quavirel.web.topic.vo.WebTopicPageDynamicVO;
import com.quavirel.web.topic.vo.WebTopicPageExhibitorsVO;
import com.quavirel.web.topic.vo.WebTopicPageHighlightVO;
import com.quavirel.web.topic.vo.WebTopicPageVO;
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
 * 官网专题页 api
 *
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
    @Resource
    private WebNewsService newsService;

    /**
     * The exhibitionId path variable goes to every service without a check. An id with no rows, or
     * a null id, gives queries that match nothing, not an error from this method.
     */
    @GetMapping
    @ApiOperation(value = "专题页", httpMethod = "GET")
    public Result<WebTopicPageVO> home(@PathVariable("exhibitionId") Integer exhibitionId) {
        // Read once here so that all five queries filter on the same language value.
        int language = getLanguage();
        WebTopicPageVO vo = new WebTopicPageVO();
        // banner
        List<WebTopicPageBanner> banners = bannerService.findByExhibitonId(exhibitionId, language);
        // The banner list already comes back sorted by orderBy from the service, so the conversion
        // only changes the element type.
        List<WebTopicPageBannerVO> bannerVos = BaseVO.conversion(banners, WebTopicPageBannerVO.class);
        // dynamic
        List<WebTopicPageDynamic> dynamics = dynamicService.findByExhibitonId(exhibitionId, language);
        List<WebTopicPageDynamicVO> dynamicVos = BaseVO.conversion(dynamics, WebTopicPageDynamicVO.class);
        // exhibitors
        List<WebTopicPageExhibitors> exhibitorss = exhibitorsService.findByExhibitonId(exhibitionId, language);
        List<WebTopicPageExhibitorsVO> exhibitiorsVos = BaseVO.conversion(exhibitorss, WebTopicPageExhibitorsVO.class);
        // highlight
        Page<WebTopicPageHighlight> highlightPage = highlightService.findPageByExhibitonId(exhibitionId, language);
        // Only the records of the highlight page reach the response. The page's total and page
        // counts are dropped, so the client gets at most the six rows the highlight service asks
        // for.
        List<WebTopicPageHighlightVO> highlightVos = BaseVO.conversion(highlightPage.getRecords(), WebTopicPageHighlightVO.class);
        // news
        Page<WebNews> newsPage = newsService.findPageByExhibitonId(exhibitionId, language);
        // As with highlights, news comes from a paged query and only the current page's records
        // are kept. Paging totals are discarded.
        List<WebNewsVO> newsVos = BaseVO.conversion(newsPage.getRecords(), WebNewsVO.class);
        // 封装数据返回
        vo.setBannerVos(bannerVos);
        vo.setDynamicVos(dynamicVos);
        vo.setExhibitiorsVos(exhibitiorsVos);
        vo.setHighlightVos(highlightVos);
        vo.setNewsVos(newsVos);
        // Every path through this method ends here with a success result. No branch builds a
        // failure.
        return R.ok(vo);
    }


}
