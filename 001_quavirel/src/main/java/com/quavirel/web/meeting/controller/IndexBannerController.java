/*
 * Exposes create, update, paging, status change, lookup and delete for index banners at
 * /index/banner, handing each request straight to IndexBannerService's MyBatis-Plus operations.
 * Write endpoints map the service's boolean to R.ok() or R.failure(), while reads wrap whatever
 * the service returns in R.ok().
 */
package com.quavirel.web.meeting.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.meeting.entity.IndexBanner;
import com.quavirel.web.meeting.service.IndexBannerService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *        首页 banner 
 */
@RestController
@RequestMapping("/index/banner")
@RequiredArgsConstructor
public class IndexBannerController {

    /**
     * Injected through the Lombok-generated constructor because the field is final.
     */
    private final IndexBannerService indexBannerService;

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody IndexBanner indexBanner) {

        boolean result = indexBannerService.save(indexBanner);

        return result ? R.ok() : R.failure();
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody IndexBanner indexBanner) {

        // Writes to the row matched by the body's id, so the body must carry an id; false means no
        // row was updated.
        boolean result = indexBannerService.updateById(indexBanner);

        return result ? R.ok() : R.failure();
    }

    @GetMapping("/page")
    public Result<Page<IndexBanner>> page(@RequestParam Long pageNum, @RequestParam Long pageSize) {

        // pageNum is the current page counted from 1 and pageSize the row count, so pageNum 2 with
        // pageSize 10 asks for rows 11 to 20; no filter or ordering is applied.
        Page<IndexBanner> page = indexBannerService.page(new Page<>(pageNum, pageSize));

        return R.ok(page);
    }

    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {

        // Sets only the status column on the row with the given id, leaving the other columns
        // untouched, unlike update, which sends the whole body.
        boolean result = indexBannerService.lambdaUpdate()
            .eq(IndexBanner::getId, id).set(IndexBanner::getStatus, status)
            .update();

        return result ? R.ok() : R.failure();
    }

    @GetMapping("/getById")
    public Result<IndexBanner> getById(@RequestParam Integer id) {

        // When no row has this id the lookup yields null, and that null is still wrapped in
        // R.ok().
        IndexBanner indexBanner = indexBannerService.getById(id);

        return R.ok(indexBanner);
    }

    @GetMapping("/deleteById")
    public Result<Boolean> deleteById(@RequestParam Integer id) {

        // False when no row with that id was removed.
        boolean result = indexBannerService.removeById(id);

        return result ? R.ok() : R.failure();
    }


}
