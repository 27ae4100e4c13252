package com.melritra.hive.dubbo.wechat.provider;

import com.melritra.hive.dubbo.wechat.service.WeCustomerDubboService;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in provider of the hive system's WeCom customer Dubbo service, exported in this JVM: the
 * customers who added the organiser's WeCom staff are kept by union id in the Redis set
 * "hive:wecom:customer:unionid" (filled by the WeCom side, not by these programs); a union id is
 * bound when it is in that set.
 */
@DubboService
public class WeCustomerDubboServiceImpl implements WeCustomerDubboService {

    private final StringRedisTemplate redisTemplate;

    public WeCustomerDubboServiceImpl(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public Boolean existsByUnionId(String unionId) {
        return unionId != null && Boolean.TRUE.equals(redisTemplate.opsForSet().isMember("hive:wecom:customer:unionid", unionId));
    }
}
