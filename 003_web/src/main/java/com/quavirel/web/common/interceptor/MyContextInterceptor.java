/*
 * Reads the Access-Token header on each request and loads the matching session JSON from Redis. It
 * publishes the session both to MyContext's thread-local and as a request attribute. It never
 * rejects a request: a blank header, unknown token or empty stored value just leaves no session
 * set. Enforcing login is left to other code, such as WxInterceptor's check of
 * MyContext.session().
 */
package com.quavirel.web.common.interceptor;

import com.alibaba.fastjson.JSON;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.welterix.web.redis.RedisManager;

import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 全局上下文
 * </p>
 *
 */
@Component
public class MyContextInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(MyContextInterceptor.class);

    @Resource
    private RedisManager redisManager;


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String token = request.getHeader("Access-Token");
        if (StringUtils.isNotBlank(token)) {
            //走session
            Object obj = this.redisManager.get("login:web:token:" + token);
            // An empty stored string is treated like a missing key, so no empty session is
            // created.
            if (Objects.nonNull(obj) && !obj.toString().isEmpty()) {
                MySession mySession = JSON.parseObject(obj.toString(), MySession.class);

                MyContext.session(mySession);
                // The attribute is named after the header but holds the parsed session object, not
                // the token string.
                request.setAttribute("Access-Token", mySession);
            }
        }

        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

        // postHandle does not run when the handler throws, so afterCompletion clears as well.
        // Clearing twice has no effect.
        MyContext.clear();
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

        MyContext.clear();
    }

}
