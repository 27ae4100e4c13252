package com.quavirel.exhibitor.message.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.message.entity.MessageLog;

/**
 * 群发信息记录 Mapper 接口
 */
public interface MessageLogMapper extends BaseMapper<MessageLog> {
}
