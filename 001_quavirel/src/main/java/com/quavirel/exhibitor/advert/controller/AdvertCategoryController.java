/*
 * Provides REST endpoints under /investment/advert/category to page, list, create, update and
 * delete advert categories. Each endpoint passes directly through to the category service's
 * generic CRUD methods, and R.ok wraps the result. Unlike the banner and advert controllers,
 * neither page nor list accepts a filter, so every category is returned.
 */
package com.quavirel.exhibitor.advert.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.advert.entity.AdvertCategory;
import com.quavirel.exhibitor.advert.service.AdvertCategoryService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告类型(AdvertCategory)表控制层
 *
 */
@RestController
@RequestMapping("/investment/advert/category")
@AllArgsConstructor
public class AdvertCategoryController {

    private final AdvertCategoryService advertCategoryService;

    @GetMapping("/page")
    public Result<Page<AdvertCategory>> page(@RequestParam("pageNum") Long pageNum,
                                             @RequestParam("pageSize") Long pageSize) {
        // Paging has no conditions: pageNum selects the page and pageSize sets its row count, so 2
        // and 10 return the eleventh to twentieth categories.
        Page<AdvertCategory> page =
                advertCategoryService.page(new Page<>(pageNum, pageSize));
        return R.ok(page);
    }

    @GetMapping("/list")
    public Result<List<AdvertCategory>> list(){
        return R.ok(advertCategoryService.list());
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody AdvertCategory advertCategory) {
        boolean result = advertCategoryService.save(advertCategory);
        return R.ok(result);
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody AdvertCategory advertCategory) {
        boolean result = advertCategoryService.updateById(advertCategory);
        return R.ok(result);
    }

    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam("id") Integer id) {
        // Returns false, still inside an ok result, when no category has this id.
        boolean result = advertCategoryService.removeById(id);
        return R.ok(result);
    }

    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // Ids arrive as a JSON array body, for example [3,5].
        boolean result = advertCategoryService.removeByIds(idList);
        return R.ok(result);
    }

}
