/*
 * Serves the adverts that are both enabled and flagged for the helper, read straight through the
 * MyBatis-Plus service with no caching or paging.
 */
package com.quavirel.web.modules.home.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.quavirel.web.common.enums.StatusEnum;
import com.quavirel.web.modules.home.entity.HomeAdvert;
import com.quavirel.web.modules.home.service.HomeAdvertService;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/home/advert")
public class HomeAdvertController {

    @Resource
    private HomeAdvertService homeAdvertService;

    @GetMapping("/list")
    public Result<List<HomeAdvert>> list() {
        // Both conditions are joined with AND in one lambda query, so an enabled advert whose
        // helper flag is false is left out; no matching rows yields an empty list.
        return R.ok(homeAdvertService.list(Wrappers.<HomeAdvert>lambdaQuery()
                .eq(HomeAdvert::getStatus, StatusEnum.ENABLE.getStatus())
                .eq(HomeAdvert::getIsHelperEnable, true)));
    }
}
