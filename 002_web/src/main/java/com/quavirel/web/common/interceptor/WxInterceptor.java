/*
 * Stops requests from WeChat clients that carry no session, unless the target handler is marked as
 * excluded. Requests from other clients pass untouched. The session comes from MyContext, which
 * MyContextInterceptor fills from the Access-Token header. That interceptor therefore has to run
 * first for this check to see a logged-in user.
 */
package com.quavirel.web.common.interceptor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.utils.TerminalUtil;
import com.quavirel.web.wx.annotation.ExculdeWxAnnotationUtil;
import com.welterix.web.result.R;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Slf4j
@Component
public class WxInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws IOException {
        //判断是否微信
        if (!TerminalUtil.JudgeIsWeixin(request)) {
           return true;
        }
        String servletPath = request.getServletPath();
        log.debug("servletPath===========>{}",servletPath);
        if (ExculdeWxAnnotationUtil.hasExculdeWechatSecurityAnnotation(handler)) {
            return true;
        }
        MySession session = MyContext.session();
        // Returning false ends the request here, and no controller runs. The body is the JSON of
        // R.failure with code 700, written by hand under a text/html content type.
        if (ObjectUtils.isEmpty(session)) {
            response.setCharacterEncoding("utf-8");
            response.setContentType("text/html;charset=utf-8");
            PrintWriter out = response.getWriter();
            ObjectMapper objectMapper = new ObjectMapper();
            out.write(objectMapper.writeValueAsString(R.failure("700")));
            log.error("请先授权, servletPath===========>{}",servletPath);
            return false;
        }
        log.info("session===========>{}",session.toString());
        return true;
    }
}
