package com.quavirel.web.modules.wx.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeywordMessage;

import java.util.List;

/**
 * <p>
 * 微信关键词回复消息表 服务类
 * </p>
 */
public interface WebAdminWxKeywordMessageService extends IService<WebAdminWeixinKeywordMessage> {
    /**
     * 根据关键词ID查找上线的回复消息列表
     * @param keywordId 关键词ID
     * @return 回复消息列表
     */
    List<WebAdminWeixinKeywordMessage> findList(Integer keywordId);
}
