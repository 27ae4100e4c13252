/*
 * Looks up the reply messages attached to one keyword, keeping only rows flagged online. It builds
 * a MyBatis-Plus lambda condition and hands it to the list query inherited from ServiceImpl, which
 * runs it through the message DAO.
 */
package com.quavirel.web.modules.wx.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.modules.wx.dao.WebAdminWeixinKeywordMessageDao;
import com.quavirel.web.modules.wx.entity.WebAdminWeixinKeywordMessage;
import com.quavirel.web.modules.wx.service.WebAdminWxKeywordMessageService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 微信关键词回复消息表 服务实现类
 * </p>
 */
@Service("webAdminWxKeywordMessageService")
public class WebAdminWxKeywordMessageServiceImpl extends ServiceImpl<WebAdminWeixinKeywordMessageDao, WebAdminWeixinKeywordMessage> implements WebAdminWxKeywordMessageService {

    @Override
    public List<WebAdminWeixinKeywordMessage> findList(Integer keywordId) {
        // Both conditions are joined with AND, so a row comes back only if its keywordId equals
        // the argument and isOnline is true.
        LambdaQueryWrapper<WebAdminWeixinKeywordMessage> queryWrapper = new LambdaQueryWrapper<WebAdminWeixinKeywordMessage>()
                .eq(WebAdminWeixinKeywordMessage::getKeywordId, keywordId)
                .eq(WebAdminWeixinKeywordMessage::getIsOnline,true);
        return list(queryWrapper);
    }
}
