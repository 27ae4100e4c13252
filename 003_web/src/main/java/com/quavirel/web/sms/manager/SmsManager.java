/*
 * Checks an SMS code for a mobile against the session stored in Redis under web_ plus the mobile.
 * The check passes only when a session exists, its code equals the given one and the send time
 * plus ten minutes is still ahead.
 */
package com.quavirel.web.sms.manager;

import com.quavirel.web.sms.session.SmsSession;
import com.welterix.web.redis.RedisManager;

import java.time.LocalDateTime;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 校验预登记（备份）发送的验证码：sendCode 存于Redis的 web_{mobile}，十分钟有效
 *
 */
@Component("backupSmsManager")
public class SmsManager {

    @Resource
    private RedisManager redisManager;

    public boolean validation(String mobile, String code) {
        SmsSession session = (SmsSession) redisManager.get("web_" + mobile);
        // Objects.equals lets a null given code match only a null stored code; with a code sent at
        // 10:00, a check at 10:09:59 passes and one at exactly 10:10:00 fails, because isAfter is
        // strict.
        return session != null && Objects.equals(session.getCode(), code)
                && session.getSendTime().plusMinutes(10).isAfter(LocalDateTime.now());
    }
}
