/*
 * Handles the /web/news routes. These cover language-filtered paging and recommendations,
 * single-article detail with a view-count increment, and previous/next lookups passed straight to
 * the service. List and detail results go through BaseVO.conversion, but previous/next return the
 * raw entity.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebNews;
import com.quavirel.web.modules.media.service.WebNewsService;
import com.quavirel.web.modules.media.vo.WebNewsVO;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/news")
public class WebNewsController extends BaseController {

    @Resource
    private WebNewsService webNewsService;

    /**
     * 查询推荐新闻
     *
     * @return
     */
    @GetMapping({"/findRecommendedNews/{id}"})
    @ExculdeWxSecurity
    @ApiOperation(value = "查询推荐新闻", httpMethod = "GET")
    public Result<List<WebNewsVO>> findRecommendedNews(@PathVariable("id") Integer id) {
        // Candidates come only from the single page returned for a filter on the caller's language.
        // The article with the path id is left out of this set.
        WebNews query = new WebNews();
        query.setLanguage(getLanguage());
        Page<WebNews> page = webNewsService.findPage(query);
        List<WebNews> news = page.getRecords();
        // removeIf changes the page's record list in place, so getRecords must return a modifiable
        // list.
        news.removeIf(n -> id.equals(n.getId()));

        // Shuffling before truncation makes the four picks a random sample of the page that
        // changes from call to call.
        Collections.shuffle(news);

        // Example: a page of 10 records that includes the current article leaves 9 after removal,
        // and the first 4 after shuffling are returned. A page of 3 returns all 3.
        news = news.size() > 4 ? news.subList(0, 4) : news;

        List<WebNewsVO> vos = BaseVO.conversion(news, WebNewsVO.class);

        return R.ok(vos);
    }

    /**
     * 新闻分页查询
     *
     * @param webNews
     * @return
     */
    @PostMapping({"/findPage"})
    @ApiOperation(value = "新闻分页查询", httpMethod = "POST")
    public Result<Page<WebNewsVO>> findPage(@RequestBody WebNews webNews) {
        // This overwrites any language in the body, so the posted fields filter only within the
        // caller's language.
        webNews.setLanguage(getLanguage());
        Page<WebNews> page = webNewsService.findPage(webNews);

        Page<WebNewsVO> vos = BaseVO.conversion(page, WebNewsVO.class);

        return R.ok(vos);
    }

    /**
     * 新闻详情
     *
     * @param id
     * @return
     */
    @GetMapping({"/findById/{id}"})
    @ExculdeWxSecurity
    @ApiOperation(value = "新闻详情", httpMethod = "GET")
    public Result<WebNewsVO> findById(@PathVariable("id") Integer id) {
        // 新闻详情
        WebNews webNews = webNewsService.getById(id);
        // 增加浏览数
        webNewsService.addCount(id);

        // The article is read before addCount runs, so its count field holds the value from before
        // this visit.
        WebNewsVO vo = BaseVO.conversion(webNews, WebNewsVO.class);

        return R.ok(vo);
    }

    /**
     * 查询上一篇
     *
     * @param id
     * @return
     */
    @GetMapping({"/findPreviousNews"})
    public Result<WebNews> findPreviousNews(@RequestParam Integer id) {
        // The id is passed on as given; no language filter is applied here, and the entity is
        // returned without VO conversion.
        return R.ok(webNewsService.findPreviousNews(id));
    }

    /**
     * 查询下一篇
     *
     * @param id
     * @return
     */
    @GetMapping({"/findNextNews"})
    public Result<WebNews> findNextNews(@RequestParam Integer id) {
        // This mirrors findPreviousNews: same id handling and an entity result.
        return R.ok(webNewsService.findNextNews(id));
    }

}
