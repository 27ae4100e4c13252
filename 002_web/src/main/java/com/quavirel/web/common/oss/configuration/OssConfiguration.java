/*
 * Hands the bound OssProperties to the static OssUtil.init once the application has started, since
 * Spring Boot calls CommandLineRunner.run only after the context is fully refreshed.
 */
package com.quavirel.web.common.oss.configuration;

import com.quavirel.web.common.oss.properties.OssProperties;
import com.quavirel.web.common.utils.OssUtil;

import javax.annotation.Resource;

import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * Oss配置类
 * </p>
 */
@Configuration
public class OssConfiguration implements CommandLineRunner {

    @Resource
    private OssProperties ossProperties;

    @Override
    public void run(String... args) {
        OssUtil.init(ossProperties);
    }

}
