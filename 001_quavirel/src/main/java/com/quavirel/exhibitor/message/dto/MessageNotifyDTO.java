package com.quavirel.exhibitor.message.dto;

import lombok.Data;

/**
 * 微信模板消息推送参数
 */
@Data
public class MessageNotifyDTO {

    /** 消息类型，见 MessageTypeEnum */
    private Integer messageType;

    /** 业务id（展区、广告、新闻或资料的id） */
    private Integer businessId;

    /** 推送的标题，由发送方按业务数据填写 */
    private String title;

    /** 发送方取到的业务数据 */
    private Object obj;
}
