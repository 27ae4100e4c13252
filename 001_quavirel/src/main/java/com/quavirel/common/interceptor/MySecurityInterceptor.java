/*
 * Admits a request only if it is an OPTIONS preflight, its handler carries the exclusion
 * annotation, or its Access-Token header names an existing Redis entry. On success the stored JSON
 * is parsed into a MySession and handed to MyContext.session. postHandle then calls
 * MyContext.clear once the handler returns. Rejected requests get a JSON failure body with code
 * 600 and never reach the handler.
 */
package com.quavirel.common.interceptor;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavirel.common.context.MyContext;
import com.quavirel.common.session.MySession;
import com.welterix.web.authentication.annotation.ExculdeAnnotationUtil;
import com.welterix.web.redis.RedisManager;
import com.welterix.web.result.R;

import java.io.OutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class MySecurityInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(MySecurityInterceptor.class);
    @Resource
    private RedisManager redisManager;

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler) throws Exception {
        // Browsers send preflight requests without custom headers such as the token, so they pass
        // unchecked.
        if(HttpMethod.OPTIONS.name().equals(httpServletRequest.getMethod())){//如果是预请求，则直接跳过
            return true;
        }
        //判断路由是否免验证
        if(ExculdeAnnotationUtil.hasExculdeSecurityAnnotation(handler)){
            return true;
        }
        String token = httpServletRequest.getHeader("Access-Token");
        if(StringUtils.isEmpty(token)) {
            writeResponse(httpServletResponse);
            return false;
        }

        // The token is looked up under the key login:admin:token:<token>. A missing or empty value
        // is treated like a missing token.
        Object o = redisManager.get("login:admin:token:" + token);
        if(ObjectUtils.isEmpty(o)) {
            writeResponse(httpServletResponse);
            return false;
        }
        MyContext.session(JSON.parseObject(o.toString(),MySession.class));
        return true;
    }

    /**
     * Spring calls postHandle only when the handler completes without throwing. On an exception
     * path this clear does not run.
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        MyContext.clear();
    }

    /**
     * No status is set, so the response keeps its default status and carries failure code 600 in
     * the JSON body. A new ObjectMapper is built on each call.
     */
    public void writeResponse(HttpServletResponse httpServletResponse) throws Exception{
        httpServletResponse.setHeader("Content-type", "application/json;charset=UTF-8");
        OutputStream out = httpServletResponse.getOutputStream();
        ObjectMapper mapper = new ObjectMapper();
        out.write(mapper.writeValueAsString(R.failure("600")).getBytes("UTF-8"));
    }
}
