/*
 * Builds a passive text reply with the given content, addressed back to the sender of the incoming
 * WeChat message.
 */
package com.quavirel.web.modules.wx.builder;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

/**
 * 文本回复
 */
public class TextBuilder {

    public WxMpXmlOutMessage build(String content, WxMpXmlMessage wxMessage, WxMpService service) {
        // The incoming toUser, the account, becomes the sender, and the incoming fromUser becomes
        // the recipient.
        return WxMpXmlOutMessage.TEXT().content(content)
                .fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).build();
    }
}
