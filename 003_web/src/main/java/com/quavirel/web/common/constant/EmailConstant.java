package com.quavirel.web.common.constant;

/**
 * 邮件常量
 */
public interface EmailConstant {

    // 预登记确认邮件标题
    String PRE_REGISTER_EMAIL_SUBJECT = "2025 ITES深圳工业展预登记确认函";

    // 海外预登记确认邮件标题
    String ENGLISH_PRE_REGISTER_EMAIL_SUBJECT = "ITES 2025 Registration Confirmation";

    // 展位预订提醒邮件标题
    String BOOTH_RESERVE_EMAIL_SUBJECT = "展位预订提醒";
}
