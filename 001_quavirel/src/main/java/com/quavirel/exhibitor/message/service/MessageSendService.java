package com.quavirel.exhibitor.message.service;

import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;

/**
 * 微信模板消息发送（每种消息类型一个实现）
 */
public interface MessageSendService {

    /**
     * 把业务数据作为模板消息发给所有开启推送的用户
     */
    void send(MessageNotifyDTO messageNotifyDTO);
}
