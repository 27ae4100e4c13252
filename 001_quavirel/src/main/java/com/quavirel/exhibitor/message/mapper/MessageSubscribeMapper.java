package com.quavirel.exhibitor.message.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.message.entity.MessageSubscribe;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * 微信小程序消息通知订阅 Mapper 接口
 */
public interface MessageSubscribeMapper extends BaseMapper<MessageSubscribe> {

    /**
     * 消息推送开启的公众号openId（去重）
     */
    @Select("SELECT DISTINCT mp_open_id FROM message_subscribe WHERE status = 1 AND mp_open_id IS NOT NULL AND mp_open_id <> ''")
    List<String> selectMessageSubscribeMpOpenIdList();
}
