package com.quavirel.exhibitor.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.entity.MessageSubscribe;

import java.util.List;

/**
 * 微信小程序消息通知订阅
 */
public interface MessageSubscribeService extends IService<MessageSubscribe> {

    /**
     * 异步发送消息
     */
    void send(MessageNotifyDTO messageNotifyDTO);

    /**
     * 查询消息推送开启的openId列表
     */
    List<String> getMessageSubscribeMpOpenIdList();
}
