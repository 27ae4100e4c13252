/*
 * Before each handled request, reads the token header, looks it up in Redis and stores the
 * resulting MySession in MyContext, or null when no token is sent. Later code then reads the
 * caller's session through MyContext.session().
 */
package com.quavirel.common.interceptor;

import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.context.MyContext;
import com.quavirel.common.session.MySession;
import com.welterix.web.util.IPUtil;
import com.welterix.web.redis.RedisManager;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 全局session
 **/
@Component
public class MyContextInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(MyContextInterceptor.class);

    @Resource
    private RedisManager redisManager;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String token =request.getHeader(WebAdminConstant.TOKEN);
        String ip= IPUtil.getIP(request);
        // Masks the token in the log: a non-blank token prints as ***, while a blank or null one
        // prints as is.
        log.debug("{}===========>preHandle============>Token=============>{}",ip,StringUtils.isNotBlank(token) ? "***" : token);

        /*校验验证信息*/
        if(StringUtils.isNotBlank(token)){
            // The token itself is the Redis key, and the stored value is cast to MySession, so any
            // other stored type throws ClassCastException.
            Object obj = redisManager.get(token);
            MyContext.session((MySession)obj);
        }else {
            // A missing or blank token sets the context session to null instead of leaving it
            // untouched.
            MyContext.session(null);
        }
        if(ObjectUtils.isNotEmpty(MyContext.session())){
            log.debug("Session=================================>{}",MyContext.session().toString());
        }
        // Always continues the chain; rejecting callers without a session is left to other code.
        return true;
    }
}
