package com.quavirel.common.configuration;

import com.quavirel.common.interceptor.MyContextInterceptor;
import com.quavirel.common.interceptor.MySecurityInterceptor;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册拦截器（所有路由）
 */
@Configuration
public class InterceptorConfiguration implements WebMvcConfigurer {

    @Resource
    private MyContextInterceptor myContextInterceptor;

    @Resource
    private MySecurityInterceptor mySecurityInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // MyContextInterceptor first: it sets the session from the raw token key (null when absent);
        // MySecurityInterceptor then sets it from login:admin:token:<token>. The other order would wipe it.
        registry.addInterceptor(myContextInterceptor).addPathPatterns("/**");
        registry.addInterceptor(mySecurityInterceptor).addPathPatterns("/**");
    }
}
