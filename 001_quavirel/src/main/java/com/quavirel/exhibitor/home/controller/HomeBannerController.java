/*
 * Exposes REST endpoints under /investment/home/banner that list, save, update, change the status
 * of, and delete home-page banners. Each endpoint delegates to the banner service and wraps its
 * outcome in a Result via R.ok. Paging and status changes call the generic MyBatis-Plus methods
 * directly, while save and update go through the service's own banner methods.
 */
package com.quavirel.exhibitor.home.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.home.entity.HomeBanner;
import com.quavirel.exhibitor.home.service.HomeBannerService;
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
 * 首页-轮播图 Controller
 */
@AllArgsConstructor
@RestController
@RequestMapping("/investment/home/banner")
public class HomeBannerController {

    private final HomeBannerService homeBannerService;

    /**
     * 分页获取
     */
    @GetMapping("/page")
    public Result<Page<HomeBanner>> page(@RequestParam Long pageNum,
                                        @RequestParam Long pageSize) {
        // Both paging parameters are required; pageNum is 1-based in MyBatis-Plus, so pageNum=2
        // with pageSize=10 returns rows 11 to 20.
        Page<HomeBanner> page = homeBannerService.page(new Page<>(pageNum, pageSize));
        return R.ok(page);
    }

    /**
     * 获取列表
     */
    @GetMapping("/list")
    public Result<List<HomeBanner>> list() {
        // Returns every banner, whatever its status, with no ordering applied.
        return R.ok(homeBannerService.list());
    }

    /**
     * 保存轮播图
     */
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody HomeBanner homeBanner) {
        boolean result = homeBannerService.saveHomeBanner(homeBanner);
        return R.ok(result);
    }

    /**
     * 更新轮播图
     */
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody HomeBanner homeBanner) {
        boolean result = homeBannerService.updateHomeBanner(homeBanner);
        return R.ok(result);
    }

    /**
     * Writes only the status column of the row with the given id, so the other banner fields are
     * left untouched.
     */
    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {
        homeBannerService.update(Wrappers.<HomeBanner>lambdaUpdate()
                .eq(HomeBanner::getId, id)
                .set(HomeBanner::getStatus, status));
        // Returns success without data even when no row has that id, because the update result is
        // ignored.
        return R.ok();
    }

    /**
     * 删除
     */
    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam Integer id) {
        // The boolean from the service is returned, so false reports that no row was removed.
        boolean result = homeBannerService.removeById(id);
        return R.ok(result);
    }

    /**
     * 批量删除
     */
    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // The ids come as a JSON array in the request body, for example [3, 5] deletes two banners
        // in one call.
        boolean result = homeBannerService.removeByIds(idList);
        return R.ok(result);
    }
}
