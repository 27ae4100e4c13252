package org.example.common.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.example.common.anno.IdempotentAspect;
import org.example.common.cache.RedisCacheService;
import org.example.common.enums.ShortLinkChannelEnum;
import org.example.common.id.IdGenerateService;
import org.example.common.mq.MessageSenderService;
import org.example.common.oss.OssService;
import org.example.common.thirty.IdentityCardService;
import org.example.common.thirty.ShortLinkService;
import org.example.common.thirty.TycService;
import org.example.common.thirty.factory.ShortLinkFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the in-house common library's own wiring: its beans, the small server standing in
 * for object storage and short links (stubs.server.dir, stubs.server.port), and the message sender
 * when RocketMQ is set up.
 */
@Configuration
@AutoConfigureAfter(name = {"org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration",
        "org.apache.rocketmq.spring.autoconfigure.RocketMQAutoConfiguration"})
public class CommonAutoConfiguration {

    @Bean
    public RedisCacheService redisCacheService(RedisConnectionFactory connectionFactory) {
        return new RedisCacheService(connectionFactory);
    }

    @Bean
    public IdGenerateService idGenerateService(StringRedisTemplate redisTemplate) {
        return new IdGenerateService(redisTemplate);
    }

    @Bean
    public StandInServer standInServer(@Value("${stubs.server.dir:${user.home}/.quavirel/stand-in}") String dir,
                                       @Value("${stubs.server.port:8088}") int port) throws IOException {
        return new StandInServer(Path.of(dir), port);
    }

    @Bean
    public OssService ossService(StandInServer standInServer) {
        return new OssService(standInServer);
    }

    @Bean
    public IdempotentAspect idempotentAspect(StringRedisTemplate redisTemplate) {
        return new IdempotentAspect(redisTemplate);
    }

    @Bean
    public TycService tycService() {
        return new TycService();
    }

    @Bean
    public IdentityCardService identityCardService() {
        return new IdentityCardService();
    }

    @Bean
    public ShortLinkFactory shortLinkFactory(StandInServer standInServer) {
        return new ShortLinkFactory(Collections.singletonMap(ShortLinkChannelEnum.Baidu, new ShortLinkService(standInServer)));
    }

    @Configuration
    @ConditionalOnClass(name = "org.apache.rocketmq.spring.core.RocketMQTemplate")
    static class MessageSenderConfiguration {

        @Bean
        @ConditionalOnBean(RocketMQTemplate.class)
        public MessageSenderService messageSenderService(RocketMQTemplate rocketMQTemplate) {
            return new MessageSenderService(rocketMQTemplate);
        }
    }
}
