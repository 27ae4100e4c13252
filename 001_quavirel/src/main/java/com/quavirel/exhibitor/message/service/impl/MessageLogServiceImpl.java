/*
 * Records which business items have already had a message of a given type sent, keyed by the pair
 * of message type and business id. Callers can fetch the existing logs for many ids at once as a
 * map keyed by business id. They save through a method that first checks for an existing row for
 * the same pair.
 */
package com.quavirel.exhibitor.message.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.message.entity.MessageLog;
import com.quavirel.exhibitor.message.mapper.MessageLogMapper;
import com.quavirel.exhibitor.message.service.MessageLogService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 微信消息日志记录
 */
@Service
public class MessageLogServiceImpl extends ServiceImpl<MessageLogMapper, MessageLog> implements MessageLogService {

    /**
     * 查询消息日志记录
     * @param messageType
     * @param businessIds
     * @return
     */
    @Override
    public Map<Integer, MessageLog> getMapByMessageTypeAndBusinessId(Integer messageType, List<Integer> businessIds) {
        // Matches rows with the given message type whose business id is in the list, in one query.
        List<MessageLog> messageLogs = baseMapper.selectList(Wrappers.<MessageLog>lambdaQuery()
                .eq(MessageLog::getMessageType, messageType)
                .in(MessageLog::getBusinessId, businessIds));
        // Collectors.toMap throws IllegalStateException if two logs share a business id. Saving
        // through saveMessageLog keeps the type and id pair unique, so that does not happen for
        // rows it wrote. Ids with no log are simply absent from the map.
        return messageLogs.stream().collect(Collectors.toMap(MessageLog::getBusinessId,  obj -> obj));
    }

    /**
     * 保存日志
     * @param messageLog
     */
    @Override
    public void saveMessageLog(MessageLog messageLog) {
        // The existence check and the insert are separate statements, so they are not one atomic
        // step.
        if (exists(messageLog)) {
            return;
        }
        save(messageLog);
    }

    /**
     * 查询消息日志是否存在
     * @param messageLog
     * @return
     */
    private boolean exists(MessageLog messageLog) {
        // A row counts as existing when both message type and business id match. Other fields of
        // the log play no part.
        return count(Wrappers.<MessageLog>lambdaQuery()
                .eq(MessageLog::getMessageType, messageLog.getMessageType())
                .eq(MessageLog::getBusinessId, messageLog.getBusinessId())) > 0;
    }

}
