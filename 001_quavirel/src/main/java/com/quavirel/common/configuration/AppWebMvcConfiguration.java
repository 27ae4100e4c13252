/*
 * Makes Spring MVC route requests through MyRequestMappingHandlerMapping via WebMvcRegistrations,
 * and imports SpringUtil as a bean.
 */
package com.quavirel.common.configuration;

import cn.hutool.extra.spring.SpringUtil;

import com.welterix.web.handler.mapper.MyRequestMappingHandlerMapping;

import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 自定义WebMvcRegistrations
 *
 */
@Configuration
@Import(SpringUtil.class)
public class AppWebMvcConfiguration implements WebMvcRegistrations {
    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        // Spring Boot uses this returned mapping in place of its default request-mapping handler
        // mapping.
        return new MyRequestMappingHandlerMapping();
    }
}
