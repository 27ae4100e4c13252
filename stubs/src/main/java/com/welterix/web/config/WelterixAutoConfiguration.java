package com.welterix.web.config;

import com.welterix.common.job.core.executor.JobExecutor;
import com.welterix.web.redis.RedisManager;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;

/**
 * Stand-in for the in-house framework's own wiring: the RedisManager bean, and the job executor
 * when welterix.job.executor.port is set (0 takes a free port).
 */
@Configuration
@AutoConfigureAfter(RedisAutoConfiguration.class)
public class WelterixAutoConfiguration {

    @Bean
    public RedisManager redisManager(RedisConnectionFactory connectionFactory) {
        return new RedisManager(connectionFactory);
    }

    @Bean
    @ConditionalOnProperty("welterix.job.executor.port")
    public JobExecutor jobExecutor(ApplicationContext context, @Value("${welterix.job.executor.port}") int port) {
        return new JobExecutor(context, port);
    }
}
