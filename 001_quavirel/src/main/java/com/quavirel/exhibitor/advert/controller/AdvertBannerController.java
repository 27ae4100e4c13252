/*
 * Exposes REST endpoints under /investment/advert/banner that page, list, create, update and
 * delete banner records. Each endpoint delegates straight to the banner service's generic
 * MyBatis-Plus CRUD methods and wraps the outcome in a Result through R.ok. The optional type
 * parameter filters page and list results, and when it is absent every banner is returned. The
 * write endpoints return the service's boolean outcome rather than the stored entity.
 */
package com.quavirel.exhibitor.advert.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.advert.entity.AdvertBanner;
import com.quavirel.exhibitor.advert.service.AdvertBannerService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告Banner(AdvertBanner)表控制层
 *
 */
@RestController
@RequestMapping("/investment/advert/banner")
@AllArgsConstructor
public class AdvertBannerController {

    private final AdvertBannerService advertBannerService;

    @GetMapping("/page")
    public Result<Page<AdvertBanner>> page(@RequestParam("pageNum") Long pageNum,
                                             @RequestParam("pageSize") Long pageSize,
                                             Integer type) {
        // The eq condition is added only when type is non-null, so type=2 restricts rows to that
        // type while omitting it applies no filter; pageNum and pageSize become the page's current
        // index and size.
        Page<AdvertBanner> page =
                advertBannerService.page(new Page<>(pageNum, pageSize),
                        new LambdaQueryWrapper<AdvertBanner>()
                                .eq(Objects.nonNull(type),AdvertBanner::getType,type));
        return R.ok(page);
    }

    @GetMapping("/list")
    public Result<List<AdvertBanner>> list(Integer type){
        return R.ok(advertBannerService.list(new LambdaQueryWrapper<AdvertBanner>()
                        .eq(Objects.nonNull(type),AdvertBanner::getType,type)));
    }

    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody AdvertBanner advertBanner) {
        // Inserts the request body as a new row; the boolean reports whether the insert succeeded.
        boolean result = advertBannerService.save(advertBanner);
        return R.ok(result);
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody AdvertBanner advertBanner) {
        // Chooses the row by the id carried in the body; false means no row was changed, for
        // example when that id does not exist.
        boolean result = advertBannerService.updateById(advertBanner);
        return R.ok(result);
    }

    @PostMapping("/removeById")
    public Result<Boolean> removeById(@RequestParam("id") Integer id) {
        boolean result = advertBannerService.removeById(id);
        return R.ok(result);
    }

    @PostMapping("/batchRemove")
    public Result<Boolean> batchRemove(@RequestBody List<Integer> idList) {
        // Deletes every listed id in one call; true means at least one row was affected.
        boolean result = advertBannerService.removeByIds(idList);
        return R.ok(result);
    }

}
