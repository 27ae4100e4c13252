/*
 * Stamps audit times on a BaseEntity. supplementInsert sets the creation and update time from one
 * clock reading, so the two match, and supplementUpdate sets only the update time; both return
 * unchanged on a null entity.
 */
package com.quavirel.web.utils;

import com.quavirel.web.common.entity.BaseEntity;

import java.time.LocalDateTime;

import org.springframework.util.ObjectUtils;

public class EntityDateUtil {

    public static void supplementInsert(BaseEntity entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        entity.setCreateTime(now);
        entity.setUpdateTime(now);
    }

    public static void supplementUpdate(BaseEntity entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        entity.setUpdateTime(now);
    }
}
