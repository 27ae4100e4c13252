/*
 * Provides the shared executor bean for registration-related background work such as confirmation
 * mail.
 */
package com.quavirel.web.common.configuration;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 线程池
 */
@Configuration
public class ThreadPoolConfiguration {

    /**
     * 登记相关的异步任务（如确认邮件）
     */
    @Bean(destroyMethod = "shutdown")
    public ThreadPoolExecutor registryThreadPool() {
        // Past the 2 core threads, new threads up to 8 start only once the 1000-slot queue is
        // full; beyond that the submitting thread runs the task itself. Idle extra threads end
        // after 60 seconds.
        return new ThreadPoolExecutor(2, 8, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1000),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
