/*
 * Tells whether a Spring MVC handler is a controller method that carries ExculdeWxSecurity.
 */
package com.quavirel.web.modules.wx.annotation;

import org.springframework.web.method.HandlerMethod;

/**
 * 判断接口是否带有 @ExculdeWxSecurity
 */
public class ExcludeWxAnnotationUtil {

    public static boolean hasExcludeWechatSecurityAnnotation(Object handler) {
        // The instanceof check runs first, so null or any handler that is not a HandlerMethod
        // returns false before the cast.
        return handler instanceof HandlerMethod && ((HandlerMethod) handler).hasMethodAnnotation(ExculdeWxSecurity.class);
    }
}
