/*
 * Holds the mail subscription settings that Spring Boot binds from keys under the prefix
 * mail.regist, so mail.regist.campaignid, mail.regist.mailingid and mail.regist.groupid fill the
 * three Integer fields through the setters; a key that is not configured leaves its field null.
 */
package com.quavirel.web.common.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 邮件订阅相关配置
 */
@Component
@ConfigurationProperties(prefix = "mail.regist")
@Data
public class MailRegisterProperties {
    /**
     * 活动ID
     */
    private Integer campaignid;
    /**
     * 邮件广播id
     */
    private Integer mailingid;
    /**
     * 邮件组id
     */
    private Integer groupid;

    public Integer getCampaignid() {
        return campaignid;
    }

    public Integer getMailingid() {
        return mailingid;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setCampaignid(Integer campaignid) {
        this.campaignid = campaignid;
    }

    public void setMailingid(Integer mailingid) {
        this.mailingid = mailingid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }
}
