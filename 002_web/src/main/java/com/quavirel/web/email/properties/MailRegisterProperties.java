/*
 * Binds the mail.regist.campaignid, mailingid and groupid settings into a Spring bean. Lombok
 * generates its accessors.
 */
package com.quavirel.web.email.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "mail.regist")
public class MailRegisterProperties {

    private Integer campaignid;

    private Integer mailingid;

    private Integer groupid;
}
