/*
 * Sets createTime and updateTime on entities, such as BaseEntity subclasses, whose fields are
 * marked for fill when MyBatis-Plus inserts or updates them.
 */
package com.quavirel.web.common.configuration;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * 自动填充创建更新时间
 *
 */
@Component
public class MyMetaObjectHandler implements MetaObjectHandler {
    @Override
    public void insertFill(MetaObject metaObject) {
        //插入自动填充
        this.fillStrategy(metaObject, "createTime", LocalDateTime.now());
        // On insert both times are set, from two separate now() calls; fillStrategy fills a field
        // only while it is still null.
        this.fillStrategy(metaObject, "updateTime", LocalDateTime.now());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        //修改自动填充
        this.fillStrategy(metaObject, "updateTime", LocalDateTime.now());
    }
}
