/*
 * Passes the container-injected admin-user service into VOUtil's static field at application
 * startup, so static helpers can later look up user names.
 */
package com.quavirel.common.utils.vo;

import com.quavirel.basic.service.WebAdminUserService;

import javax.annotation.Resource;

import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Configuration;

/**
 * VO构造配置类
 *
 */
@Configuration
public class VOConfiguration implements CommandLineRunner {

    @Resource
    private WebAdminUserService webAdminUserService;

    @Override
    public void run(String... args) throws Exception {
        VOUtil.init(webAdminUserService);
    }
}
