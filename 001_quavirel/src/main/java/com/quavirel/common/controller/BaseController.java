/*
 * Base for controllers that exposes the request, response, HTTP session and Redis, and resolves
 * the logged-in admin from the token header through Redis.
 */
package com.quavirel.common.controller;

import com.alibaba.fastjson.JSON;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.session.MySession;
import com.welterix.web.redis.RedisManager;

import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 自定义Controller基类
 * (对request、response、session、redis等进行封装，方便调用)
 *
 */
public abstract class BaseController {

    protected Logger logger = LogManager.getLogger();

    /**
     * Spring injects a proxy that resolves to the current request, so a singleton controller can
     * use this field on every call.
     */
    @Autowired
    protected HttpServletRequest request;

    @Autowired
    protected HttpServletResponse response;

    @Autowired
    protected HttpSession httpSession;

    @Resource
    protected RedisManager redisManager;

    protected MySession getSession() {
        String token = request.getHeader(WebAdminConstant.TOKEN);

        // Looks up LOGIN_TOKEN_PREFIX followed by the raw header value; a stored entry is parsed
        // from its JSON text, otherwise the caller gets null.
        Object o = redisManager.get(WebAdminConstant.LOGIN_TOKEN_PREFIX + token);
        if (Objects.nonNull(o)) {
            return JSON.parseObject(o.toString(), MySession.class);
        }
        return null;
    }
}
