/*
 * Relays the exhibition-hall area list from the remote service at the configured domain, with the
 * security check excluded, and returns the parsed JSON array unchanged inside a success result.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.alibaba.fastjson2.JSONArray;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.example.common.util.HttpUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展馆区域划分
 */
@RestController
@Api(tags = "展馆区域划分")
@RequestMapping("/hall/area/divide")
public class HallAreaDivideController {
    @Value("${domain.smeb}")
    private String exhibitorDomain;

    /**
     * 展馆列表
     */
    @GetMapping("/list")
    @ApiOperation("列表查询")
    @ExculdeSecurity
    public Result<?> list() {
        // Unlike the industry list, the reply body is parsed straight as a JSON array, so no data
        // field is unwrapped.
        return R.ok(HttpUtil.get(exhibitorDomain + "/hall/area/divide/list", JSONArray.class));
    }
}
