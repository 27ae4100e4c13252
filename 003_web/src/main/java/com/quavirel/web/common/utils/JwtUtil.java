/*
 * Signs a JWT holding the userId, issue time and expiry with an HMAC key held only in memory.
 */
package com.quavirel.web.common.utils;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.jwt.JWT;

import java.util.Date;

/**
 * 令牌生成：令牌只作为会话的Redis键使用，签名密钥在每次启动时随机生成
 */
public class JwtUtil {

    /**
     * Drawn once per JVM start, so a token signed before a restart cannot be verified with this
     * key afterwards.
     */
    private static final byte[] KEY = RandomUtil.randomBytes(32);

    /**
     * 4小时有效
     */
    private static final long EXPIRE_MILLIS = 4 * 60 * 60 * 1000L;

    public static String generateToken(Integer userId) {
        Date now = new Date();
        // Expiry is issue time plus 4 × 60 × 60 × 1000 = 14,400,000 ms.
        return JWT.create()
                .setPayload("userId", userId)
                .setIssuedAt(now)
                .setExpiresAt(new Date(now.getTime() + EXPIRE_MILLIS))
                .setKey(KEY)
                .sign();
    }
}
