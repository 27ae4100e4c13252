/*
 * Builds a passive news reply carrying a list of article items, addressed back to the sender of
 * the incoming WeChat message.
 */
package com.quavirel.web.modules.wx.builder;

import java.util.List;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutNewsMessage;

/**
 * 图文回复
 */
public class NewsBuilder {

    public WxMpXmlOutMessage build(List<WxMpXmlOutNewsMessage.Item> items, WxMpXmlMessage wxMessage, WxMpService service) {
        // The items are passed as given, so their number and order become the articles of the
        // reply; from and to users are swapped from the incoming message.
        return WxMpXmlOutMessage.NEWS().articles(items)
                .fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).build();
    }
}
