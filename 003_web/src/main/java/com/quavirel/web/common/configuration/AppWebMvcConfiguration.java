/*
 * Adapts Spring MVC for the web app by supplying a custom request-mapping handler mapping in place
 * of Spring Boot's default and by registering two interceptors for every request path. Importing
 * Hutool's SpringUtil makes it a bean, so other code can look up beans statically.
 */
package com.quavirel.web.common.configuration;

import cn.hutool.extra.spring.SpringUtil;

import com.quavirel.web.common.interceptor.MyContextInterceptor;
import com.quavirel.web.common.interceptor.WxInterceptor;
import com.welterix.web.handler.mapper.MyRequestMappingHandlerMapping;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 自定义WebMvcRegistrations，注册拦截器
 *
 */
@Configuration
@Import(SpringUtil.class)
public class AppWebMvcConfiguration implements WebMvcRegistrations, WebMvcConfigurer {

    @Resource
    private MyContextInterceptor myContextInterceptor;

    @Resource
    private WxInterceptor wxInterceptor;

    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        // Spring Boot calls this while building MVC infrastructure, and the returned mapping
        // replaces the default, so routing follows MyRequestMappingHandlerMapping.
        return new MyRequestMappingHandlerMapping();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // WxInterceptor reads the session that MyContextInterceptor puts into MyContext, so the order matters.
        registry.addInterceptor(myContextInterceptor).addPathPatterns("/**");
        registry.addInterceptor(wxInterceptor).addPathPatterns("/**");
    }
}
