/*
 * Stores a date string taken from the request path in Redis under the key scene-date-time.
 * DataDictionaryController in the same package writes that same key and also reads it back.
 */
package com.quavirel.web.modules.system.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.basic.vo.BasicAreaVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "Cache API")
public class CacheController extends BaseController {

    @Resource
    private RedisManager redisManager;

    @GetMapping
    @ApiOperation(value = "设置现场登记开始时间", httpMethod = "GET")
    public Result<BasicAreaVO> setSceneDateTime(@PathVariable("date") String date) {
        // Each call overwrites the earlier value. The string is stored exactly as given, with no
        // parsing or format check.
        redisManager.set("scene-date-time", date);
        return R.ok();
    }
}
