/*
 * Holds the current user's session per thread in a TransmittableThreadLocal, so it can pass on to
 * child threads and TTL-wrapped pool tasks; callers set it, read it, and clear it when done,
 * because a pooled thread otherwise keeps the previous user.
 */
package com.quavirel.common.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.quavirel.common.session.MySession;

import java.io.Serializable;

import org.springframework.util.ObjectUtils;

/**
 * session持有者
 * （全局获取当前登录用户信息）
 *
 */
public class MyContext implements Serializable {

    /**
     * 当前用户
     */
    private static final ThreadLocal<MySession> currentSession = new TransmittableThreadLocal<>();

    /**
     * 设置当前用户
     */
    public static void session(MySession session) {
        currentSession.set(session);
    }

    /**
     * 获取当前用户
     */
    public static MySession session() {
        return currentSession.get();
    }

    /**
     * 业务逻辑中获取当前登录用户id，未登录时返回null
     **/
    public static Integer userId() {
        MySession session = currentSession.get();
        // A missing session yields a null id instead of throwing.
        if (ObjectUtils.isEmpty(session)) {
            return null;
        }
        return session.getUserId();
    }

    public static boolean isLogin() {
        MySession session = currentSession.get();
        return !ObjectUtils.isEmpty(session);
    }

    public static void clear() {
        currentSession.remove();
    }
}
