/*
 * Exposes admin HTTP endpoints under /investment/news/tag for listing, paging, creating, editing
 * and deleting news tags. Every endpoint calls a MyBatis-Plus IService method on NewsTagService
 * directly. The boolean results of save, update and delete are passed back to the client inside
 * R.ok.
 */
package com.quavirel.exhibitor.news.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.news.entity.NewsTag;
import com.quavirel.exhibitor.news.service.NewsTagService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 动态标签 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/investment/news/tag")
public class NewsTagController {

    private final NewsTagService newsTagService;

    /**
     * 查询新闻动态标签列表
     * @return
     */
    @GetMapping("/list")
    public Result<List<NewsTag>> list() {
        // Returns every tag ordered by the sort field ascending, with no paging, so this list can
        // drive a full tag picker.
        List<NewsTag> list = newsTagService.lambdaQuery().orderByAsc(NewsTag::getSort).list();
        return R.ok(list);
    }

    /**
     * 分页查询新闻动态标签
     * @return
     */
    @GetMapping("/page")
    public Result<Page<NewsTag>> page(@RequestParam Long pageNum, @RequestParam Long pageSize) {
        // Pages in storage order, with no sort applied, unlike the list endpoint. For example,
        // pageNum 2 with pageSize 10 asks for rows 11 to 20.
        Page<NewsTag> page = newsTagService.page(new Page<>(pageNum, pageSize));
        return R.ok(page);
    }

    /**
     * 新闻动态标签添加
     * @param newsTag
     * @return
     */
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody NewsTag newsTag) {
        // The body is inserted as sent, with no validation annotation.
        boolean result = newsTagService.save(newsTag);
        return R.ok(result);
    }

    /**
     * 新闻动态标签修改
     * @param newsTag
     * @return
     */
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody NewsTag newsTag) {
        // updateById uses the id in the body. false comes back when no row matched.
        boolean result = newsTagService.updateById(newsTag);
        return R.ok(result);
    }

    /**
     * 新闻动态标签删除
     * @return
     */
    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {
        // Deletes one tag by id as a POST taking a request parameter. The boolean tells whether a
        // row was removed.
        boolean result = newsTagService.removeById(id);
        return R.ok(result);
    }

    /**
     * 新闻动态标签批量删除
     * @return
     */
    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // Deletes all the listed ids in one call and returns the service's single boolean for the
        // batch.
        boolean result = newsTagService.removeByIds(idList);
        return R.ok(result);
    }

    public NewsTagController(final NewsTagService newsTagService) {
        this.newsTagService = newsTagService;
    }
}
