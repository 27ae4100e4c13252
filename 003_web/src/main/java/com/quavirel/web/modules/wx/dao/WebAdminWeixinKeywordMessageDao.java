package com.quavirel.web.modules.wx.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeywordMessage;

/**
 * <p>
 * 关键词消息 Mapper 接口
 * </p>
 */
public interface WebAdminWeixinKeywordMessageDao extends BaseMapper<WebAdminWeixinKeywordMessage> {

}
