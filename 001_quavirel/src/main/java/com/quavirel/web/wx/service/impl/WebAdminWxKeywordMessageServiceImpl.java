/*
 * Reads the reply messages of a keyword through the MyBatis-Plus base service, which uses
 * WebAdminWeixinKeywordMessageDao underneath. findList is the only query added to the inherited
 * CRUD methods.
 */
package com.quavirel.web.wx.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.wx.dao.WebAdminWeixinKeywordMessageDao;
import com.quavirel.web.wx.entity.WebAdminWeixinKeywordMessage;
import com.quavirel.web.wx.service.WebAdminWxKeywordMessageService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 微信关键字回复消息 服务实现类
 */
@Service("webAdminWxKeywordMessageService")
public class WebAdminWxKeywordMessageServiceImpl extends ServiceImpl<WebAdminWeixinKeywordMessageDao, WebAdminWeixinKeywordMessage> implements WebAdminWxKeywordMessageService {

    @Override
    public List<WebAdminWeixinKeywordMessage> findList(Integer keywordId) {
        // Builds one equality filter on keywordId and sorts by id ascending, so messages come back
        // in insertion order of their generated ids, for example ids 5, 9, 12. A null keywordId
        // becomes an SQL equality with null, which matches no row, so the list is empty, not an
        // error.
        return this.list(new LambdaQueryWrapper<WebAdminWeixinKeywordMessage>()
                .eq(WebAdminWeixinKeywordMessage::getKeywordId, keywordId)
                .orderByAsc(WebAdminWeixinKeywordMessage::getId));
    }
}
