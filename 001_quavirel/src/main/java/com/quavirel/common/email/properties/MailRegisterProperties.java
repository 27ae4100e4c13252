/*
 * Binds the integer settings under the mail.regist prefix into a Spring bean whose
 * Lombok-generated getters let other beans read them.
 */
package com.quavirel.common.email.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 邮件注册信息配置参数
 */
@Data
@Component
@ConfigurationProperties(prefix = "mail.regist")
public class MailRegisterProperties {
    private Integer campaignid;
    private Integer mailingid;
    private Integer groupid;
}
