/*
 * Stores and reads one shared value, the home page scene date, under the Redis key
 * scene-date-time. The setter writes the path value as a String and replies with no data. The
 * getter casts what it reads back to String, which holds as long as only the setter writes that
 * key.
 */
package com.quavirel.web.dict.controller;

import com.quavirel.web.advert.vo.WebAdvertisingTypeVO;
import com.quavirel.web.common.controller.BaseController;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 数据字典前端控制器
 * </p>
 */
@RestController
public class DataDictionaryController extends BaseController {

    @Resource
    private RedisManager redisManager;

    /**
     * 设置首页场景式日期
     *
     * @return 结果
     */
    @GetMapping
    public Result<List<WebAdvertisingTypeVO>> setSceneDate(@PathVariable String date) {
        redisManager.set("scene-date-time", date);
        return R.ok();
    }

    /**
     * 获取首页场景式日期
     *
     * @return 结果
     */
    @GetMapping
    public Result<String> getSceneDate() {
        return R.ok((String) redisManager.get("scene-date-time"));
    }

}
