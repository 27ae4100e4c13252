package com.quavirel.exhibitor.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.message.entity.MessageLog;

import java.util.List;
import java.util.Map;

/**
 * 微信消息日志记录
 */
public interface MessageLogService extends IService<MessageLog> {

    /**
     * 查询消息日志记录，key 为业务id
     */
    Map<Integer, MessageLog> getMapByMessageTypeAndBusinessId(Integer messageType, List<Integer> businessIds);

    /**
     * 保存日志（同一消息类型与业务id只保存一次）
     */
    void saveMessageLog(MessageLog messageLog);
}
