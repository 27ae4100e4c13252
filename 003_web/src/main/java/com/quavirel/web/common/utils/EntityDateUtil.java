/*
 * Stamps the audit timestamps on a BaseEntity before it is saved: supplementInsert sets both
 * creation and update time, and supplementUpdate sets only the update time.
 */
package com.quavirel.web.common.utils;

import com.quavirel.web.common.entity.BaseEntity;

import java.time.LocalDateTime;

import org.springframework.util.ObjectUtils;

/**
 * 实体基础字段补充
 **/
public class EntityDateUtil {
    /**
     * 增加BaseEntity的创建时间和更新时间
     * @param entity 实体
     */
    public static void supplementInsert(BaseEntity entity) {
        // A null entity returns without any change instead of failing.
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // One shared now value keeps createTime and updateTime exactly equal on a new record.
        LocalDateTime now = LocalDateTime.now();
        entity.setCreateTime(now);
        entity.setUpdateTime(now);
    }

    /**
     * 增加BaseEntity的更新时间
     * @param entity 实体
     */
    public static void supplementUpdate(BaseEntity entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        entity.setUpdateTime(now);
    }
}
