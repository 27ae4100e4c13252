/*
 * Abstract base for controllers that gives them the current request, the response and a Redis
 * manager, and reads the request's language from a header.
 */
package com.quavirel.web.common.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.welterix.web.redis.RedisManager;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 自定义Controller基类
 * (对request、response、redis等进行封装，方便调用)
 *
 */
public abstract class BaseController {

    protected Logger logger = LogManager.getLogger();

    /**
     * Spring injects a proxy that resolves to the current thread's request, so a singleton
     * controller sees each call's own request.
     */
    @Autowired
    protected HttpServletRequest request;

    @Autowired
    protected HttpServletResponse response;

    @Resource
    protected RedisManager redisManager;

    /**
     * 当前语言：请求头 language（1 中文，2 英文），缺省为中文
     */
    protected int getLanguage() {
        // A missing or non-numeric header such as "abc" gives LANGUAGE_CN, while any integer, even
        // one other than 1 or 2, is returned unchanged.
        return NumberUtils.toInt(request.getHeader("language"), WebConstant.LANGUAGE_CN);
    }
}
