/*
 * Routes a push request to the sender for its message type and looks up the mini-program openIds
 * that have push enabled. After construction, a map from message type code to sender bean is
 * filled from the Spring context. A send call picks the sender from that map and runs it on a
 * background thread, so the caller does not wait. Any failure is logged rather than returned.
 */
package com.quavirel.exhibitor.message.service.impl;

import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.message.dto.MessageNotifyDTO;
import com.quavirel.exhibitor.message.entity.MessageSubscribe;
import com.quavirel.exhibitor.message.enums.MessageTypeEnum;
import com.quavirel.exhibitor.message.mapper.MessageSubscribeMapper;
import com.quavirel.exhibitor.message.service.MessageSendService;
import com.quavirel.exhibitor.message.service.MessageSubscribeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 微信小程序消息通知小程序用户ID
 */
@Service
public class MessageSubscribeServiceImpl extends ServiceImpl<MessageSubscribeMapper, MessageSubscribe> implements MessageSubscribeService {

    private static final Logger log = LoggerFactory.getLogger(MessageSubscribeServiceImpl.class);

    /**
     * Filled once in initMap and only read afterwards. It holds four entries: themed hall, advert,
     * news and download.
     */
    private final Map<Integer, MessageSendService> messageSendTypeMap = new HashMap<>();

    /**
     * 按照消息类型Bean放置到Map中
     */
    @PostConstruct
    public void initMap() {
        // This runs as a PostConstruct hook, so all four sender beans must already be resolvable
        // by class through SpringUtil. A missing bean fails startup here.
        messageSendTypeMap.put(MessageTypeEnum.THEME_HALL.getType(), SpringUtil.getBean(HallZoneMessageSendServiceImpl.class));
        messageSendTypeMap.put(MessageTypeEnum.ADVERT.getType(), SpringUtil.getBean(AdvertMessageSendServiceImpl.class));
        messageSendTypeMap.put(MessageTypeEnum.NEWS.getType(), SpringUtil.getBean(NewsMessageSendServiceImpl.class));
        messageSendTypeMap.put(MessageTypeEnum.INFORMATION.getType(), SpringUtil.getBean(InformationMessageSendServiceImpl.class));
    }

    /**
     * 异步发送消息
     * @param messageNotifyDTO
     */
    @Override
    public void send(MessageNotifyDTO messageNotifyDTO) {
        // runAsync with no executor runs on the common ForkJoinPool and returns at once. A message
        // type with no entry yields a null sender, and the resulting NullPointerException is
        // caught by exceptionally and logged like any send failure.
        CompletableFuture.runAsync(() -> messageSendTypeMap.get(messageNotifyDTO.getMessageType()).send(messageNotifyDTO))
                .exceptionally(e -> {
                    // Returning null completes the future normally, so nothing ever rethrows; the
                    // log line is the only trace of a failure.
                    log.error("message send failed, messageType={}", messageNotifyDTO.getMessageType(), e);
                    return null;
                });
    }

    /**
     * 查询消息推送开启的openId列表
     * @return
     */
    @Override
    public List<String> getMessageSubscribeMpOpenIdList() {
        return baseMapper.selectMessageSubscribeMpOpenIdList();
    }
}
