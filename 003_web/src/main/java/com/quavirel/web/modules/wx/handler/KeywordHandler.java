/*
 * Answers an incoming WeChat text message by passing its whole content as the keyword, together
 * with the service and the message, to the inherited buildMessage. It returns whatever reply that
 * builds.
 */
package com.quavirel.web.modules.wx.handler;

import java.util.Map;

import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.springframework.stereotype.Component;

/**
 * 文本消息：以消息内容为关键词回复
 */
@Component
public class KeywordHandler extends AbstractHandler {

    @Override
    public WxMpXmlOutMessage handle(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxService,
                                    WxSessionManager sessionManager) {
        // The content goes through as received, with no trimming or case change here.
        return buildMessage(wxService, wxMessage, wxMessage.getContent());
    }
}
