/*
 * Serves the exhibitor-industry list by relaying a GET to the remote service at the configured
 * domain and returning only the data array of its JSON reply; the endpoint is excluded from the
 * security check.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.alibaba.fastjson2.JSONObject;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import org.example.common.util.HttpUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * smeb展商行业表
 */
@RestController
@RequestMapping("/exhibition/application/industry")
public class ExhibitionApplicationIndustryController {

    /**
     * Base address read from the domain.smeb property; the request path is appended to it
     * directly.
     */
    @Value("${domain.smeb}")
    private String exhibitorDomain;

    /**
     * 列表查询
     */
    @GetMapping("/list")
    @ApiOperation("列表查询")
    @ExculdeSecurity
    public Result<?> list() {
        JSONObject data = HttpUtil.get(exhibitorDomain + "/smeb/exhibit/application/industry/findAll", JSONObject.class);
        return R.ok(data.getJSONArray("data"));
    }
}
