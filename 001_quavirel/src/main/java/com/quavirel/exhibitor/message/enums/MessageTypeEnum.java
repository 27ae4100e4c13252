/*
 * Template message types, each with the integer code stored in messageType fields.
 */
package com.quavirel.exhibitor.message.enums;

/**
 * 微信模板消息类型
 */
public enum MessageTypeEnum {

    /** 主题展馆 */
    THEME_HALL(1),
    /** 广告展品 */
    ADVERT(2),
    /** 新闻动态 */
    NEWS(3),
    /** 资料下载 */
    INFORMATION(4);

    /**
     * Integer code saved in DTOs and log rows.
     */
    private final Integer type;

    MessageTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
