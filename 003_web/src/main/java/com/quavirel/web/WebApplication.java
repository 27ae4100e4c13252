/*
 * Boots the Spring application. MapperScan registers MyBatis mappers from every modules.*.dao
 * package. Component scanning covers only the listed packages, including com.quavirel.mail outside
 * com.quavirel.web, which brings in MailSenderService.
 */
package com.quavirel.web;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * web application
 */
@MapperScan("com.quavirel.web.modules.*.dao")
@SpringBootApplication(scanBasePackages = {"com.quavirel.web.common", "com.quavirel.web.modules", "com.quavirel.web.task", "com.quavirel.web.download", "com.quavirel.web.visit", "com.quavirel.web.backup", "com.quavirel.web.sms", "com.quavirel.web.meeting", "com.quavirel.mail"})
public class WebApplication {

    /**
     * application run main
     * @param args startup parameters
     */
    public static void main(String[] args) {
        SpringApplication.run(WebApplication.class, args);
    }
}
