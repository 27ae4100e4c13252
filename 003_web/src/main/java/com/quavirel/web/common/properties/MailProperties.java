package com.quavirel.web.common.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 邮件发送账号配置
 */
@Component
@ConfigurationProperties(prefix = "mail")
@Data
public class MailProperties {
    /**
     * 发件地址
     */
    private String from;
    /**
     * 发件人名称
     */
    private String fromname;
    /**
     * 账号
     */
    private String username;
    /**
     * 密码
     */
    private String passwd;
}
