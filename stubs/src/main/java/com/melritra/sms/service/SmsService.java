package com.melritra.sms.service;

import com.melritra.sms.resp.SmsResponse;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the in-house SMS client and its gateway: each message is kept in Redis (list
 * "sms:sent:{mobile}") and logged, and taken (success). A code is six random digits kept per
 * mobile ("sms:code:{mobile}") for CODE_MINUTES and sent by SMS; validateSmsCode passes once for
 * the kept code.
 */
public class SmsService {

    private static final Logger log = LoggerFactory.getLogger(SmsService.class);

    private static final long CODE_MINUTES = 5;

    private final SecureRandom random = new SecureRandom();

    private final StringRedisTemplate redisTemplate;

    public SmsService(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public SmsResponse sendSmsMsg(String mobile, String content) {
        redisTemplate.opsForList().rightPush("sms:sent:" + mobile, content);
        log.info("SMS to {}: {}", mobile, content);
        SmsResponse response = new SmsResponse();
        response.setSuccess(true);
        return response;
    }

    public SmsResponse sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        redisTemplate.opsForValue().set("sms:code:" + mobile, code, CODE_MINUTES, TimeUnit.MINUTES);
        return sendSmsMsg(mobile, "您的验证码为" + code + "，" + CODE_MINUTES + "分钟内有效。");
    }

    public boolean validateSmsCode(String mobile, String code) {
        String key = "sms:code:" + mobile;
        String kept = redisTemplate.opsForValue().get(key);
        if (kept == null || !kept.equals(code)) {
            return false;
        }
        return Boolean.TRUE.equals(redisTemplate.delete(key));
    }
}
