package com.welterix.web.authentication.annotation;

import org.springframework.web.method.HandlerMethod;

/**
 * Stand-in for the in-house web framework's check of the exemption markers on a handler.
 */
public class ExculdeAnnotationUtil {

    public static boolean hasExculdeSecurityAnnotation(Object handler) {
        return handler instanceof HandlerMethod && ((HandlerMethod) handler).hasMethodAnnotation(ExculdeSecurity.class);
    }
}
