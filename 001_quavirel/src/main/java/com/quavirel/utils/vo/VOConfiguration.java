/*
 * Spring configuration that, once the application has started, passes the injected admin user
 * service into VOUtil's static field.
 */
package com.quavirel.utils.vo;

import com.quavirel.basic.service.WebAdminUserService;

import javax.annotation.Resource;

import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Configuration;

/**
 * @description: VO 工具初始化
 **/
@Configuration
public class VOConfiguration implements CommandLineRunner {

    @Resource
    private WebAdminUserService webAdminUserService;

    @Override
    public void run(String... args) throws Exception {
        // VOUtil's lookup methods depend on this call having run first.
        VOUtil.init(webAdminUserService);
    }
}
