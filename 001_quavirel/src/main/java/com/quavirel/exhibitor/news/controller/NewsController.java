/*
 * Exposes admin HTTP endpoints under /investment/news for paging, reading, creating, editing,
 * deleting and batch deleting news items, and for switching their status and pinned flag. Most
 * endpoints pass their parameters straight to NewsService. Status and pinning are written here
 * with MyBatis-Plus lambda update wrappers on the id column. All responses are wrapped with R.ok.
 */
package com.quavirel.exhibitor.news.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.news.dto.NewsDTO;
import com.quavirel.exhibitor.news.entity.News;
import com.quavirel.exhibitor.news.service.NewsService;
import com.quavirel.exhibitor.news.vo.NewsVO;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 新闻动态表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/investment/news")
public class NewsController {

    /**
     * Injected through the constructor, and the only collaborator these endpoints use.
     */
    private final NewsService newsService;

    /**
     * 分页查询新闻动态
     * @param pageNum
     * @param pageSize
     * @param title
     * @param tagId
     * @return
     */
    @GetMapping(value = "/page")
    public Result<Page<NewsVO>> page(@RequestParam Long pageNum, @RequestParam Long pageSize, String title, Integer tagId) {
        // The service takes tagId before title, which is the reverse of this method's parameter
        // order. title and tagId are optional and arrive as null when omitted.
        Page<NewsVO> page = newsService.getNewsPageList(pageNum, pageSize, tagId, title);
        return R.ok(page);
    }

    /**
     * 查询新闻动态详情
     * @param id
     * @return
     */
    @GetMapping("/detail")
    public Result<NewsVO> detail(@RequestParam Integer id) {
        // The response carries whatever getNewsDetail returns for the id, null included.
        NewsVO newsVO = newsService.getNewsDetail(id);
        return R.ok(newsVO);
    }

    /**
     * 新闻动态添加
     * @param news
     * @return
     */
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Validated NewsDTO news) {
        // @Validated applies the DTO's constraints before the body runs. The reply is ok with no
        // data unless saveNews throws.
        newsService.saveNews(news);
        return R.ok();
    }

    /**
     * 新闻动态修改
     * @param news
     * @return
     */
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Validated NewsDTO news) {
        // Validated the same way as save. A successful reply only means updateNews did not throw.
        newsService.updateNews(news);
        return R.ok();
    }

    /**
     * 新闻动态状态修改
     * @param id
     * @param status
     * @return
     */
    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {
        // The status column is written directly first. Then the same id and status go to the
        // service's updateStatus, so both steps run on every call, in this order.
        newsService.update(Wrappers.<News>lambdaUpdate()
                .eq(News::getId, id)
                .set(News::getStatus, status));
        newsService.updateStatus(id, status);
        return R.ok();
    }

    /**
     * 新闻动态置顶状态修改
     * @param id
     * @param topping
     * @return
     */
    @GetMapping("/updateTopping")
    public Result<Boolean> updateTopStatus(@RequestParam Integer id, @RequestParam Integer topping) {
        // Only the topping column of the matching row changes. An id that matches no row still
        // gets an ok reply, since the update's boolean result is ignored.
        newsService.update(Wrappers.<News>lambdaUpdate()
                .eq(News::getId, id)
                .set(News::getTopping, topping));
        return R.ok();
    }

    /**
     * 新闻动态删除
     * @return
     */
    @GetMapping("/remove")
    public Result<Boolean> remove(@RequestParam Integer id) {
        // Deletion is left to removeNews. The reply carries no result flag.
        newsService.removeNews(id);
        return R.ok();
    }

    /**
     * 新闻动态批量删除
     * @return
     */
    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // Unlike the single remove, this returns the service's boolean to the client.
        boolean result = newsService.batchRemoveNews(idList);
        return R.ok(result);
    }

    public NewsController(final NewsService newsService) {
        this.newsService = newsService;
    }
}
