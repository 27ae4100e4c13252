package com.quavirel.web.wx.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.wx.entity.WebAdminWeixinKeywordMessage;

import java.util.List;

/**
 * 微信关键字回复消息 服务类
 */
public interface WebAdminWxKeywordMessageService extends IService<WebAdminWeixinKeywordMessage> {

    /**
     * 关键字的全部回复消息
     */
    List<WebAdminWeixinKeywordMessage> findList(Integer keywordId);
}
