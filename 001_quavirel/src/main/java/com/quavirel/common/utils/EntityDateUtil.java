/*
 * Fills the audit fields of an entity before it is stored. An insert sets both the creation and
 * update time and user, an update touches only the update pair, and a null entity is ignored.
 */
package com.quavirel.common.utils;

import com.quavirel.common.context.MyContext;
import com.quavirel.common.entity.BaseEntity;

import java.time.LocalDateTime;

import org.springframework.util.ObjectUtils;

public class EntityDateUtil {

    public static void supplementInsert(BaseEntity entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        // One now value is shared, so createTime and updateTime match exactly on insert.
        LocalDateTime now = LocalDateTime.now();
        entity.setCreateTime(now);
        entity.setUpdateTime(now);
        entity.setCreateBy(MyContext.userId());
        entity.setUpdateBy(MyContext.userId());
    }

    public static void supplementUpdate(BaseEntity entity) {
        if (ObjectUtils.isEmpty(entity)) {
            return;
        }
        entity.setUpdateTime(LocalDateTime.now());
        entity.setUpdateBy(MyContext.userId());
    }
}
