/*
 * Holds the current request's MySession in a thread-local, so code on the same thread can read the
 * login without a token. MyContextInterceptor stores the session before a handler runs and calls
 * clear afterward. This matters because servlet threads are pooled and a stale session would
 * otherwise leak into the next request on that thread. Every reader returns null, or false for
 * isLogin, when nothing is set.
 */
package com.quavirel.web.common.context;

import com.quavirel.web.common.session.MySession;

import java.io.Serializable;

import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 全局上下文（获取登录控制信息）
 * </p>
 *
 */
public class MyContext implements Serializable {

    /**
     * Each thread sees only its own value, so sessions of concurrent requests never mix.
     */
    private static final ThreadLocal<MySession> currentSession = new ThreadLocal<>();

    public static void session(MySession session) {
        currentSession.set(session);
    }

    public static MySession session(){
        return currentSession.get();
    }

    public static Integer userId(){
        MySession mySession = currentSession.get();
        if(ObjectUtils.isEmpty(mySession)){
            return null;
        }
        return mySession.getUserId();
    }

    public static String mobile(){
        MySession mySession = currentSession.get();
        if(ObjectUtils.isEmpty(mySession)){
            return null;
        }
        return mySession.getMobile();
    }

    public static String unionId(){
        MySession mySession = currentSession.get();
        if(ObjectUtils.isEmpty(mySession)){
            return null;
        }
        return mySession.getUnionid();
    }

    public static boolean isLogin() {
        MySession mySession = currentSession.get();
        return !ObjectUtils.isEmpty(mySession);
    }

    /**
     * remove drops the thread's entry entirely instead of keeping a null value.
     */
    public static void clear() {
        currentSession.remove();
    }

}
