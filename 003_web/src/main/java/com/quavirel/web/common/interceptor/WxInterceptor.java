/*
 * Guards requests made from the WeChat client: non-WeChat requests and handlers carrying the
 * exclude annotation pass straight through. Any other request must already have a session in
 * MyContext, so whatever sets MyContext must run earlier in the same request. Without that, every
 * such request is rejected. A rejected request gets a JSON failure body with code "700", and the
 * handler is skipped.
 */
package com.quavirel.web.common.interceptor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.utils.TerminalUtil;
import com.quavirel.web.modules.wx.annotation.ExcludeWxAnnotationUtil;
import com.welterix.web.result.R;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * <p>
 * 微信访问授权拦截
 * </p>
 *
 */
@Component
public class WxInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(WxInterceptor.class);


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
        //判断是不是微信
        if (!TerminalUtil.JudgeIsWeixin(request)) {
            return true;
        }
        //当前访问的接口路由
        String servletPath = request.getServletPath();
        log.debug("servletPath===========>{}", servletPath);


        //排除不需要拦截的接口路由
        if (ExcludeWxAnnotationUtil.hasExcludeWechatSecurityAnnotation(handler)) {
            return true;
        }

        //没有会话则要求重新授权
        MySession session = MyContext.session();
        // commons-lang3 isEmpty is true here only for a null session, because MySession is not a
        // string, array, collection, map or Optional.
        if (ObjectUtils.isEmpty(session)) {

            // The encoding is set before getWriter is called, because the writer's charset is
            // fixed when it is obtained.
            response.setCharacterEncoding("utf-8");
            response.setContentType("text/html;charset=utf-8");
            PrintWriter out = response.getWriter();
            ObjectMapper objectMapper = new ObjectMapper();
            out.write(objectMapper.writeValueAsString(R.failure("700")));

            log.error("请先授权, servletPath===========>{}", servletPath);
            // Returning false ends the chain; no status is set, so the response keeps its default
            // status.
            return false;
        }
        log.info("session===========>{}", session);

        return true;
    }

}
