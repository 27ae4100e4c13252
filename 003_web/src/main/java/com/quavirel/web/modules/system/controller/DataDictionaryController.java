/*
 * Writes and reads one shared value, the scene-date-time entry in Redis, through a setter endpoint
 * and a getter endpoint. The getter only has something to return after this setter or
 * CacheController has stored a date.
 */
package com.quavirel.web.modules.system.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.advert.vo.WebAdvertisingTypeVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据字典控制器
 *
 */
@RestController
public class DataDictionaryController extends BaseController {

    @Resource
    private RedisManager redisManager;

    @GetMapping
    public Result<List<WebAdvertisingTypeVO>> setSceneDate(@PathVariable String date){
        // This is the same key CacheController writes, so whichever endpoint wrote last sets the
        // value.
        redisManager.set("scene-date-time", date);
        return R.ok();
    }

    @GetMapping
    public Result<String> getSceneDate(){
        // The cast assumes the stored object is a String, which holds for values written by either
        // setter in this package.
        return R.ok((String) redisManager.get("scene-date-time"));
    }


}
