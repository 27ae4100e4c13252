/*
 * MyBatis-Plus callback that fills audit columns during inserts and updates: timestamps come from
 * the clock, and user ids come from the session that MyContext binds to the current thread.
 */
package com.quavirel.common.configuration;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.quavirel.common.context.MyContext;
import com.quavirel.common.session.MySession;

import java.time.LocalDateTime;
import java.util.Objects;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * 自动填充创建更新时间等
 *
 */
@Component
public class MyMetaObjectHandler implements MetaObjectHandler {
    @Override
    public void insertFill(MetaObject metaObject) {

        //插入自动填充
        this.fillStrategy(metaObject, "createTime", LocalDateTime.now());
        this.fillStrategy(metaObject, "updateTime", LocalDateTime.now());
        MySession mySession = MyContext.session();
        // With no session bound to this thread, the createBy and updateBy fields are not filled at
        // all.
        if (Objects.nonNull(mySession)) {
            this.fillStrategy(metaObject, "createBy", mySession.getUserId());
            this.fillStrategy(metaObject, "updateBy", mySession.getUserId());
        }
    }

    @Override
    public void updateFill(MetaObject metaObject) {

        //修改自动填充
        this.fillStrategy(metaObject, "updateTime", LocalDateTime.now());
        MySession mySession = MyContext.session();
        if (Objects.nonNull(mySession)) {
            this.fillStrategy(metaObject, "updateBy", mySession.getUserId());
        }
    }
}
