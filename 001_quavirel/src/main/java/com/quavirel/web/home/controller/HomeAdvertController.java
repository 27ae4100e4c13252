/*
 * Exposes home-page advert maintenance over HTTP under /home/advert: save, update, fetch by id,
 * newest-first paging, delete and a status toggle. Each handler hands straight to the injected
 * HomeAdvertService, whose MyBatis-Plus IService methods do the SQL. The service's return value is
 * wrapped in R.ok, so a false boolean from a write still comes back as an ok Result.
 */
package com.quavirel.web.home.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.home.entity.HomeAdvert;
import com.quavirel.web.home.service.HomeAdvertService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 首页广告 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/home/advert")
public class HomeAdvertController {

    @Resource
    private HomeAdvertService homeAdvertService;


    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody @Valid HomeAdvert homeAdvert) {
        return R.ok(homeAdvertService.save(homeAdvert));
    }

    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody @Valid HomeAdvert homeAdvert) {
        return R.ok(homeAdvertService.updateById(homeAdvert));
    }

    @GetMapping("/getById")
    public Result<HomeAdvert> getById(@RequestParam Integer id) {
        return R.ok(homeAdvertService.getById(id));
    }

    @GetMapping("/page")
    public Result<Page<HomeAdvert>> page(@RequestParam Integer pageNum, @RequestParam Integer pageSize) {
        // Rows are ordered newest first by createTime. pageNum is the 1-based page, so pageNum 2
        // with pageSize 10 returns rows 11 to 20 of that order.
        LambdaQueryWrapper<HomeAdvert> wrapper = Wrappers.<HomeAdvert>lambdaQuery()
                .orderByDesc(HomeAdvert::getCreateTime);
        return R.ok(homeAdvertService.page(new Page<>(pageNum, pageSize), wrapper));
    }

    @GetMapping("/deleteById")
    public Result<Boolean> deleteById(@RequestParam Integer id) {
        return R.ok(homeAdvertService.removeById(id));
    }

    @GetMapping("/updateStatus")
    public Result<Boolean> updateStatus(@RequestParam Integer id, @RequestParam Integer status) {
        // Only id and status are set, and every other field stays null. Under MyBatis-Plus's
        // default null-skipping update strategy, updateById then writes just the status of that
        // row.
        HomeAdvert homeAdvert = new HomeAdvert();
        homeAdvert.setId(id);
        homeAdvert.setStatus(status);
        return R.ok(homeAdvertService.updateById(homeAdvert));
    }

}
