/*
 * Looks up a login session in Redis by token and parses it into a MySession, for callers that hold
 * a token rather than the per-thread context. The userId and isLogin methods both go through
 * session, so each call makes its own Redis read.
 */
package com.quavirel.web.common.context;

import com.alibaba.fastjson.JSON;
import com.quavirel.web.common.session.MySession;
import com.welterix.web.redis.RedisManager;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 全局上下文（获取登录控制信息）
 * </p>
 *
 */
@Component
public class AppContext implements Serializable {

    @Resource
    private RedisManager redisManager;

    public MySession session(String token){
        // The key prefix must match the one MyContextInterceptor reads, or tokens stored there
        // will not be found here.
        Object object = this.redisManager.get("login:web:token:" + token);
        if (Objects.nonNull(object)) {
            return JSON.parseObject(object.toString(), MySession.class);
        }else{
            // A missing or expired key gives null, which userId and isLogin turn into null and
            // false.
            return null;
        }
    }

    public Integer userId(String token){
        MySession mySession = session(token);
        if(ObjectUtils.isEmpty(mySession)){
            return null;
        }
        return mySession.getUserId();
    }

    public boolean isLogin(String token) {
        MySession mySession = session(token);
        return !ObjectUtils.isEmpty(mySession);
    }

}
