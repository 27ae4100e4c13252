package com.welterix.web.logger.annotation;

import com.welterix.web.logger.enums.ActionType;
import com.welterix.web.logger.enums.BhvType;
import com.welterix.web.logger.enums.ObjType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the in-house web framework's marker of a user action tracked by its logger.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackLog {

    ActionType action();

    BhvType bhvType();

    ObjType objType();
}
