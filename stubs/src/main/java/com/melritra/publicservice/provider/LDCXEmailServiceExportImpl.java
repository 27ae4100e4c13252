package com.melritra.publicservice.provider;

import com.alibaba.fastjson.JSON;
import com.melritra.publicservice.export.LDCXEmailServiceExport;
import com.melritra.publicservice.pojo.ldcx.EmailDTO;

import org.apache.dubbo.config.annotation.DubboService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in provider of the public-service system's notify-mail service, exported in this JVM:
 * each mail request is kept in Redis (list "email:sent:{recipient}", as JSON) for every recipient
 * and logged.
 */
@DubboService
public class LDCXEmailServiceExportImpl implements LDCXEmailServiceExport {

    private static final Logger log = LoggerFactory.getLogger(LDCXEmailServiceExportImpl.class);

    private final StringRedisTemplate redisTemplate;

    public LDCXEmailServiceExportImpl(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public void sendNotifyEmail(EmailDTO emailDTO) {
        String mail = JSON.toJSONString(emailDTO);
        if (emailDTO.getContackList() != null) {
            emailDTO.getContackList().forEach(to -> redisTemplate.opsForList().rightPush("email:sent:" + to, mail));
        }
        log.info("notify mail: {}", mail);
    }
}
