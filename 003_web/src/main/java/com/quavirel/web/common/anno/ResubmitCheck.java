package com.quavirel.web.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复提交
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResubmitCheck {
    /**
     * key 前缀
     */
    String value() default "";

    /**
     * 防重时间间隔 --单位 millisecond
     */
    long expire() default 3 * 1000L;
}
