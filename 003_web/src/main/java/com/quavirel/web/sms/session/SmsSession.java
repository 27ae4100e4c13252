package com.quavirel.web.sms.session;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 短信验证码会话（存于Redis：web_{mobile}）
 *
 */
@Data
public class SmsSession implements Serializable {

    /**
     * 验证码
     */
    private String code;

    /**
     * 发送时间
     */
    private LocalDateTime sendTime;

    /**
     * 是否已校验
     */
    private Boolean check;
}
