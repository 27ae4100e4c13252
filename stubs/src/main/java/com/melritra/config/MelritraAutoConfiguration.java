package com.melritra.config;

import com.melritra.sms.service.SmsService;

import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the wiring of the other in-house systems' clients: the SMS client bean, and the
 * stand-in Dubbo providers under com.melritra (classes marked @DubboService), exported in this
 * JVM so that the programs' @Reference fields reach them (settings: each program's dubbo.*).
 */
@Configuration
@AutoConfigureAfter(name = "org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration")
@DubboComponentScan("com.melritra")
public class MelritraAutoConfiguration {

    @Bean
    public SmsService smsService(StringRedisTemplate redisTemplate) {
        return new SmsService(redisTemplate);
    }
}
