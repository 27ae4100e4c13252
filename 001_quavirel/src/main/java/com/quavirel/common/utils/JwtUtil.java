/*
 * Builds a signed JWT for each login carrying the user id, the issue time and a random id. Because
 * of the random id, two logins by the same user within one second still get different tokens.
 */
package com.quavirel.common.utils;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.jwt.JWT;

import java.util.Date;

/**
 * 生成登录 token（JWT）。token 只作 Redis 键使用，不在服务端校验签名，故签名密钥每次启动随机生成
 */
public class JwtUtil {

    private static final byte[] KEY = RandomUtil.randomBytes(32);

    /**
     * 生成 token：载荷为用户id、签发时间和唯一id
     */
    public static String generateToken(Integer userId) {
        return JWT.create()
                .setPayload("userId", userId)
                .setIssuedAt(new Date())
                .setJWTId(IdUtil.fastSimpleUUID())
                .setKey(KEY)
                .sign();
    }
}
