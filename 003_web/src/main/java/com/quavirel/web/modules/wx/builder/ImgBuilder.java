/*
 * Builds a passive image reply from a media id, addressed back to the sender of the incoming
 * WeChat message.
 */
package com.quavirel.web.modules.wx.builder;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

/**
 * 图片回复（素材 media_id）
 */
public class ImgBuilder {

    public WxMpXmlOutMessage build(String mediaId, WxMpXmlMessage wxMessage, WxMpService service) {
        // The incoming toUser, the account, becomes the sender, and the incoming fromUser becomes
        // the recipient.
        return WxMpXmlOutMessage.IMAGE().mediaId(mediaId)
                .fromUser(wxMessage.getToUser()).toUser(wxMessage.getFromUser()).build();
    }
}
