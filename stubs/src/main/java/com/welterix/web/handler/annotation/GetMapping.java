package com.welterix.web.handler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the in-house web framework's GET mapping: the path comes from the controller and
 * method names unless a value is given (see MyRequestMappingHandlerMapping).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GetMapping {

    String value() default "";
}
