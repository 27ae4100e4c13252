/*
 * Runtime-visible method marker carrying a key prefix, empty by default, and a
 * duplicate-submission window in milliseconds, defaulting to 3 * 1000 = 3000.
 */
package com.quavirel.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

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
